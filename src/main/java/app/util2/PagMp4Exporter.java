/*
 * Renders a PAG composition frame by frame into the input surface of a hardware AVC encoder and
 * muxes the encoded stream into a silent MP4. Both export methods follow one order: prepareEncoder
 * creates and configures the encoder, binds a new PAGPlayer to its input surface and opens the
 * muxer. The frame loop then alternates drainEncoder(false) with updateProgress, which draws one
 * frame into that surface, and drainEncoder(true) ends the input and collects the rest.
 * releaseEncoder runs in finally. Encoder, muxer, player and buffer state are fields of the single
 * shared instance, so overlapping exports would overwrite each other's state.
 */
package app.util2;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import callback.ResultCallback2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGPlayer;
import org.libpag.PAGSurface;

public class PagMp4Exporter {

    private static final String TAG = "n0";

    private MediaMuxer muxer;
    private PAGPlayer pagPlayer;
    /**
     * True only after the encoder has reported its output format and the muxer has started.
     * Samples may be written only then, and releaseEncoder calls muxer.stop only when this is set.
     */
    private boolean muxerStarted;
    private MediaCodec encoder;
    private PAGFile pagFile;
    private PAGImage pagImage;
    /**
     * Track returned by muxer.addTrack; it stays -1 until the encoder's output format arrives.
     */
    private int trackIndex;
    private MediaCodec.BufferInfo bufferInfo;
    /**
     * 8,000,000 bits per second, written into the encoder format.
     */
    private int bitRate = 8 * 1000 * 1000; // 比特率

    private static PagMp4Exporter INSTANCE = new PagMp4Exporter();

    public static PagMp4Exporter getInstance() {
        return INSTANCE;
    }

    /**
     * 核心方法：加载pag文件并替换其中的图片，导出为无声的MP4文件
     *
     * @param pagFilePath pag文件路径
     * @param list        替换用图片的路径列表
     * @param outPutPath  mp4输出路径
     * @param listener    进度回调接口
     * @return true once every frame is encoded, false when loading, encoder setup or encoding failed
     */
    public boolean exportWithImages(String pagFilePath, ArrayList<String> list, String outPutPath, ResultCallback2<Float> listener) {
        boolean exported = false;
        try {
            Logger.info("orin", TAG + " -> pagExportToMP4 : pagFilePath : " + pagFilePath);
            pagFile = PAGFile.Load(pagFilePath);
            // replaceImages returns null when the list is empty or the file has no replaceable
            // images. prepareEncoder then returns early and the duration() call below throws, so
            // the method returns false.
            pagFile = replaceImages(pagFile, list);
            prepareEncoder(outPutPath);
            // duration() is in microseconds, so frames = seconds × frame rate, truncated. For
            // example, 3,000,000 µs at 24 fps gives 72,000,000 / 1,000,000 = 72 frames.
            int totalFrames = (int) (pagFile.duration() * pagFile.frameRate() / 1000000);
            Logger.info("orin", TAG + " -> totalFrames : " + totalFrames);
            for (int i = 0; i < totalFrames; i++) {
                // Output is collected before each new frame is drawn. The non-final drain returns
                // as soon as the encoder has nothing ready, so it never waits for the frame just
                // queued.
                drainEncoder(false);
                // This equals i / totalFrames because i < totalFrames. For 72 frames it runs 0,
                // 1/72 … 71/72 and never reports 1.0, and the same value picks the frame to draw.
                float progress = (i % totalFrames) * 1.0f / totalFrames;
                updateProgress(progress);
                // Notify the listener about the progress.
                listener.onResult(progress);
            }
            // Signals end of input, then polls in 20 ms waits until the encoder emits its
            // end-of-stream buffer, which flushes the frames still inside the codec.
            drainEncoder(true);
            exported = true;
        } catch (Exception e) {
            Logger.info("orin", TAG + " -> e : " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs after success and after failure. A failure is logged and returned as false.
            releaseEncoder();
        }
        Logger.info(TAG, "encode finished!!! \n");
        return exported;
    }


    /**
     * 核心方法：将pag文件导出为无声的MP4文件
     *
     * @param pagFile    文件
     * @param outPutPath mp4输出路径
     * @param listener   进度回调接口
     * @return true once every frame is encoded, false when encoder setup or encoding failed
     */
    public boolean exportPagFile(PAGFile pagFile, String outPutPath, ResultCallback2<Float> listener) {
        boolean exported = false;
        try {
            Logger.info("orin", TAG + " -> pagExportToMP4");
            // The given file is used as it is, with no image replacement, and prepareEncoder still
            // requires it to hold at least one replaceable image.
            this.pagFile = pagFile;
            prepareEncoder(outPutPath);
            int totalFrames = (int) (this.pagFile.duration() * this.pagFile.frameRate() / 1000000);
            Logger.info("orin", TAG + " -> totalFrames : " + totalFrames);
            for (int i = 0; i < totalFrames; i++) {
                drainEncoder(false);
                float progress = (i % totalFrames) * 1.0f / totalFrames;
                updateProgress(progress);
                // A null listener throws here, and the export then ends with false.
                listener.onResult(progress);
            }
            drainEncoder(true);
            exported = true;
        } catch (Exception e) {
            Logger.info("orin", TAG + " -> e : " + e.getMessage());
            e.printStackTrace();
        } finally {
            releaseEncoder();
        }

        Logger.info(TAG, "encode finished!!! \n");
        return exported;
    }

    /**
     * 收集编码器中的结果，释放缓存
     *
     * @param endOfStream 是否是最后一次执行（以便收集完后关闭编码器）
     */
    @SuppressWarnings("deprecation")
    private void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            // With surface input, this call is how the encoder learns there are no more frames.
            // Without it, the final drain would never see BUFFER_FLAG_END_OF_STREAM.
            encoder.signalEndOfInputStream();
        }
        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        while (true) {
            // Waits up to 20,000 µs (20 ms) for an output buffer.
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 20000);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Mid-export drains return on an empty poll so that rendering can continue, while
                // the final drain keeps polling until end of stream.
                if (!endOfStream) {
                    break;
                }
                // no output available yet, keep waiting for end of stream
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The muxer accepts tracks only before start, so a second format change cannot be
                // handled and aborts the export.
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = encoder.getOutputFormat();
                Logger.info(TAG, "encoder output format changed: " + newFormat);
                Logger.info("orin", "INFO_OUTPUT_FORMAT_CHANGED");
                // now that we have the output format, start the muxer
                trackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus < 0) {
                Logger.info(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + encoderStatus);
                // let's ignore it
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus + " was null");
                }
                // Codec config buffers carry data already contained in the format given to
                // addTrack. Their size is therefore zeroed, and they are not written as samples.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    bufferInfo.size = 0;
                }
                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }
                    ((Buffer) encodedData).position(bufferInfo.offset);
                    ((Buffer) encodedData).limit(bufferInfo.offset + bufferInfo.size);
                    // The position and limit set above restrict the write to the bytes bufferInfo
                    // describes, and its presentation time becomes the sample time.
                    muxer.writeSampleData(trackIndex, encodedData, bufferInfo);
                }
                // Every dequeued buffer, written or not, must go back to the codec; otherwise the
                // encoder runs out of output buffers and stalls.
                encoder.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        Logger.info(TAG, "reached end of stream unexpectedly");
                    }
                    break;      // out of while
                }
            }
        }
    }

    /**
     * 设置播放进度并渲染当前帧
     *
     * @param progress 一个0到1之间的进度
     */
    private void updateProgress(double progress) {
        pagPlayer.setProgress(progress);
        // flush renders the frame at the new progress into the encoder's input surface, which
        // queues that frame for encoding.
        pagPlayer.flush();
    }

    /**
     * 配置初始化编码器：文件名称、分辨率、帧率等
     *
     * @param output 导出的视频文件路径
     */
    private void prepareEncoder(String output) {
        // Without a file, or without a replaceable image, no encoder is created, so the export's
        // first drain throws and the export returns false.
        if (pagFile == null || !(pagFile.numImages() > 0)) {
            return;
        }
        bufferInfo = new MediaCodec.BufferInfo();
        int width = pagFile.width();
        int height = pagFile.height();
        // YUV 4:2:0 encoding needs even dimensions, so an odd size is cut by one pixel; for
        // example, 721×1281 becomes 720×1280.
        if ((width % 2) == 1) {
            width -= 1;
        }
        if ((height % 2) == 1) {
            height -= 1;
        }
        // The encoder is told 30 fps and a key frame every 10 seconds, whatever the PAG frame rate
        // is. COLOR_FormatSurface is required for input through createInputSurface.
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // Set some properties.  Failing to specify some of these can cause the MediaCodec
        // configure() call to throw an unhelpful exception.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 比特率
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // 帧率
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        // I帧间隔
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 按格式配置编码器，第四个参数表示作为编码器使用
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // Any leftover player is released, so each export binds a new player to the current
        // encoder's surface.
        if (pagPlayer != null) {
            pagPlayer.release();
        }
        // createInputSurface must come after configure and before start, which fixes this order of
        // steps.
        PAGSurface pagSurface = PAGSurface.FromSurface(encoder.createInputSurface());
        pagPlayer = new PAGPlayer();
        pagPlayer.setSurface(pagSurface);
        pagPlayer.setComposition(pagFile);
        pagPlayer.setProgress(0);

        encoder.start();
        String outputPath = new File(output).toString();
        Logger.info(TAG, "video output file is " + outputPath);
        try {
            // A muxer failure is rethrown unchecked, and the export methods catch it and return
            // false after releasing the already started encoder.
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException ioe) {
            throw new RuntimeException("MediaMuxer creation failed", ioe);
        }
        trackIndex = -1;    // 视频轨道尚未添加
        // Reset for each export so that this encoder's format change starts the new muxer.
        muxerStarted = false;
    }

    /**
     * 编码完成资源释放
     */
    public void releaseEncoder() {
        // Each resource is checked for null, so this also works after a partial prepareEncoder or
        // a second call. muxer.stop is skipped for a muxer that never started, because stopping an
        // unstarted MediaMuxer throws.
        try {
            Logger.info("orin", " -> releaseEncoder");
            if (encoder != null) {
                encoder.stop();
                Logger.info("orin", " -> mEncoder release");
                encoder.release();
                encoder = null;
            }
            if (muxer != null) {
                if (muxerStarted) {
                    muxer.stop();
                }
                Logger.info("orin", " -> mMuxer release");
                muxer.release();
                muxer = null;
            }

            if (bufferInfo != null) {
                bufferInfo = null;
            }

            if (pagPlayer != null) {
                pagPlayer.release();
                pagPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PAG替换图片内容函数
     *
     * @param sourceFile pag文件
     * @param urls       图片地址列表
     */
    public PAGFile replaceImages(PAGFile sourceFile, ArrayList<String> urls) {
        // Returns null for a missing file, a file with no replaceable images, or an empty list.
        // URL i replaces image index i, in list order.
        if (sourceFile == null || !(sourceFile.numImages() > 0) || !(urls.size() >= 1)) {
            return null;
        }
        for (int i = 0; i < urls.size(); i++) {
            pagImage = PAGImage.FromPath(urls.get(i));
            pagImage.setScaleMode(3);
            sourceFile.replaceImage(i, pagImage);
        }
        return sourceFile;
    }
}
