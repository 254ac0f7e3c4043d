package app.util2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Re-encodes a ring's audio track as AAC (ADTS frames) on a background thread, reporting the
 * progress in microseconds of the track. On failure the result path is null.
 */
public class ProgressTask {

    public interface ProgressCallback {
        void onProgress(long progress, long total);

        void onComplete(String outputPath);
    }

    private static final long TIMEOUT_US = 10000;
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    private final ProgressCallback callback;

    public ProgressTask(ProgressCallback callback) {
        this.callback = callback;
    }

    public void execute(final String inputPath, final String outputPath) {
        AppExecutors.executeInBackground(() -> {
            boolean done = false;
            try {
                done = transcode(inputPath, outputPath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            callback.onComplete(done ? outputPath : null);
        });
    }

    private boolean transcode(String inputPath, String outputPath) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        try (OutputStream out = new FileOutputStream(outputPath)) {
            extractor.setDataSource(inputPath);
            MediaFormat inFormat = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    inFormat = format;
                    break;
                }
            }
            if (inFormat == null) {
                return false;
            }
            long total = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            int sampleRate = inFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = inFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inFormat, null, null, 0);
            MediaFormat outFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
            outFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            outFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            decoder.start();
            encoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decodeDone = false;
            while (true) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (outIndex >= 0) {
                        ByteBuffer pcm = decoder.getOutputBuffer(outIndex);
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        int encIn = encoder.dequeueInputBuffer(-1);
                        ByteBuffer encBuffer = encoder.getInputBuffer(encIn);
                        encBuffer.clear();
                        pcm.position(info.offset).limit(info.offset + info.size);
                        encBuffer.put(pcm);
                        encoder.queueInputBuffer(encIn, 0, info.size, info.presentationTimeUs,
                                end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        decoder.releaseOutputBuffer(outIndex, false);
                        callback.onProgress(info.presentationTimeUs, total);
                        decodeDone = end;
                    }
                }
                int encOut = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (encOut >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        byte[] frame = new byte[info.size + 7];
                        writeAdtsHeader(frame, sampleRate, channels);
                        ByteBuffer aac = encoder.getOutputBuffer(encOut);
                        aac.position(info.offset);
                        aac.get(frame, 7, info.size);
                        out.write(frame);
                    }
                    boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(encOut, false);
                    if (end) {
                        callback.onProgress(total, total);
                        return true;
                    }
                }
            }
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
        }
    }

    /**
     * The 7-byte ADTS header of an AAC-LC frame; frame holds the header and the payload.
     */
    private static void writeAdtsHeader(byte[] frame, int sampleRate, int channels) {
        int rateIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                rateIndex = i;
                break;
            }
        }
        int length = frame.length;
        int profile = 2;
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) (((profile - 1) << 6) + (rateIndex << 2) + (channels >> 2));
        frame[3] = (byte) (((channels & 3) << 6) + (length >> 11));
        frame[4] = (byte) ((length & 0x7FF) >> 3);
        frame[5] = (byte) (((length & 7) << 5) + 0x1F);
        frame[6] = (byte) 0xFC;
    }
}
