package ads.adapters;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.nio.ByteBuffer;

import ads.callbacks.RewardedCallbackHolder;
import ads.manager.AdList;
import app.util.CommonUtils;

/**
 * Encodes the replay frames (bitmaps read through the list's cursor) into a 1080 x 1080 H.264
 * MP4 at outPath, each frame shown for a quarter second, and copies it to the gallery. The holder's
 * handler gets 10011 once the file is written, or -10011 with the error message.
 */
public final class ImageAdapter extends AsyncTask<Void, Void, String> {
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 4;
    private static final long TIMEOUT_US = 10000L;
    /** Side of the video, the size SVGImageView draws its frames at; other frames are scaled. */
    private static final int SIZE = 1080;

    public final AdList frames;
    public final RewardedCallbackHolder holder;
    public final String outPath;

    public ImageAdapter(AdList frames, RewardedCallbackHolder holder, String outPath) {
        this.frames = frames;
        this.holder = holder;
        this.outPath = outPath;
    }

    /** Returns null when the video is written, else the error message. */
    @Override
    protected final String doInBackground(Void... params) {
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        try {
            int width = SIZE;
            int height = SIZE;
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int[] pixels = new int[width * height];
            int track = -1;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        long timeUs = frames.position * 1000000L / FRAME_RATE;
                        if (frames.position < frames.items.size()) {
                            Bitmap frame = Bitmap.createScaledBitmap((Bitmap) frames.items.get(frames.position++), width, height, true);
                            frame.getPixels(pixels, 0, width, 0, 0, width, height);
                            writeNv12(codec.getInputBuffer(in), pixels, width, height);
                            codec.queueInputBuffer(in, 0, width * height * 3 / 2, timeUs, 0);
                        } else {
                            codec.queueInputBuffer(in, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
            muxer.stop();
            // The finished video goes to the gallery, as the holder's context, path and item say.
            CommonUtils.copyToMediaStore(holder.context, holder.videoPath, holder.itemId);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // A part-written file would pass for a finished video with the next save.
            new File(outPath).delete();
            return String.valueOf(e.getMessage());
        } finally {
            if (codec != null) {
                codec.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /** Writes ARGB pixels as BT.601 YUV 4:2:0 semi-planar (NV12): the Y plane, then U and V pairs. */
    private static void writeNv12(ByteBuffer buffer, int[] pixels, int width, int height) {
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = pixels[y * width + x];
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;
                buffer.put(y * width + x, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                if ((x & 1) == 0 && (y & 1) == 0) {
                    buffer.put(uv++, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    buffer.put(uv++, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
    }

    @Override
    protected final void onPostExecute(String error) {
        Message message = Message.obtain();
        message.what = error == null ? 10011 : -10011;
        message.obj = error;
        ((Handler) holder.handler).sendMessage(message);
    }
}
