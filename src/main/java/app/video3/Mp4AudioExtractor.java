/*
 * Pulls the audio out of an MP4 source and writes it as its own MP4 file at toSave. mergeAudio
 * first tries the mp4parser library, joining every sound track into one. On any exception it
 * deletes the partial output, logs, and falls back to extractAudioTrack. That method remuxes audio
 * samples with Android's MediaExtractor and MediaMuxer, and its boolean becomes the caller's
 * result.
 */
package app.video3;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.Logger;

public class Mp4AudioExtractor implements Mp4AudioProcessor {
    public static final String TAG = "a";

    @Override
    public boolean mergeAudio(String path, String toSave, boolean isMp4) {
        FileChannel fco = null;
        File temp = null;
        try {
            List<Track> videoTracks = new ArrayList<>();
            Movie video;
            // Any path starting with http, https included, is downloaded to a temp file and built
            // from there; the finally block deletes that file.
            if (path.startsWith("http") || path.startsWith("https")) {
                temp = File.createTempFile("video", "icshow");
                FileOutputStream fos = new FileOutputStream(temp);
                FileUtils.copyStream(new URL(path).openStream(), fos);
                fos.close();
                video = MovieCreator.build(temp.getAbsolutePath());
            } else {
                video = MovieCreator.build(path);
            }
            for (Track t : video.getTracks()) {
                // soun is the ISO media handler type for audio, so only sound tracks are kept and
                // video and other tracks are dropped.
                if ("soun".equals(t.getHandler())) {
                    videoTracks.add(t);
                }
            }
            Movie result = new Movie();
            // AppendTrack joins the sound tracks end to end into one track; with none found, the
            // movie written has no tracks and the method still returns true.
            if (!videoTracks.isEmpty()) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            Container out = new DefaultMp4Builder().build(result);
            // RandomAccessFile in rw mode creates toSave if it is absent; the channel is closed in
            // finally, and close errors are only printed.
            fco = new RandomAccessFile(toSave, "rw").getChannel();
            out.writeContainer(fco);
            return true;
        } catch (Exception e) {
            // The partial output is removed and the error logged, then the MediaExtractor route is
            // tried with the original path, URL or not.
            FileUtil.deleteRecursively(new File(toSave));
            Logger.warnWithError(TAG, Mp4AudioExtractor.class.getSimpleName(), e);
            return extractAudioTrack(path, toSave, isMp4);
        } finally {
            if (fco != null) {
                try {
                    fco.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (temp != null) {
                temp.delete();
            }
        }
    }

    /**
     * Fallback path that copies each audio track's samples into an MP4 at toSave. It returns true
     * even when no track is audio, and then nothing is written. Any exception deletes toSave, is
     * logged under a label ending in 2, and yields false.
     */
    private boolean extractAudioTrack(String path, String toSave, boolean isMp4) {
        MediaExtractor mediaExtractor = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(path);
            System.out.println("==========getTrackCount()===================" + mediaExtractor.getTrackCount());
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Tracks are chosen by MIME prefix: audio/mp4a-latm matches, video/avc does not.
                if (mime.startsWith("audio")) {
                    // One 102400-byte buffer serves both the frame-gap probe and the copy loop.
                    ByteBuffer inputBuffer = ByteBuffer.allocate(100 * 1024);
                    mediaExtractor.selectTrack(i);
                    // 这里需要读取两次音轨帧，
                    // 读取第一帧
                    mediaExtractor.readSampleData(inputBuffer, 0);
                    long sampleTime1 = mediaExtractor.getSampleTime();
                    mediaExtractor.advance();
                    // 读取第二帧
                    long sampleTime2 = mediaExtractor.getSampleTime();
                    // Gap between the first two sample times: 0 and 23219 µs give 23219, and abs
                    // keeps the gap positive whatever their order.
                    long mFrameDelay = Math.abs(sampleTime2 - sampleTime1);
                    mediaExtractor.unselectTrack(i);
                    mediaExtractor.selectTrack(i);
                    // A new muxer is opened on toSave for each audio track found, holding that
                    // track's format as its only track.
                    MediaMuxer mediaMuxer = new MediaMuxer(toSave, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    int atrack = mediaMuxer.addTrack(format);
                    mediaMuxer.start();
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    info.presentationTimeUs = 0;
                    while (true) {
                        int sampleSize = mediaExtractor.readSampleData(inputBuffer, 0);
                        // readSampleData returns a negative value once no samples remain, which
                        // ends the copy; a zero-size read also stops it.
                        if (sampleSize <= 0) {
                            break;
                        }
                        info.offset = 0;
                        info.size = sampleSize;
                        info.flags = mediaExtractor.getSampleFlags();
                        // Timestamps are made up here, not copied, and the counter rises before
                        // each write: a gap of 23219 gives samples at 23219, 46438, 69657 µs.
                        info.presentationTimeUs += mFrameDelay;
                        mediaMuxer.writeSampleData(atrack, inputBuffer, info);
                        mediaExtractor.advance();
                    }
                    // stop() finalizes the MP4 and release() frees the muxer before the next audio
                    // track, if there is one.
                    mediaMuxer.stop();
                    mediaMuxer.release();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtil.deleteRecursively(new File(toSave));
            Logger.warnWithError(TAG, Mp4AudioExtractor.class.getSimpleName() + "2", e);
            return false;
        } finally {
            if (mediaExtractor != null) {
                try {
                    mediaExtractor.release();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
