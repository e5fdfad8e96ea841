/*
 * Writes each buffer it receives as one sample of a single H.264 track in the given MediaMuxer.
 * The first write builds the track format from the sps and pps captured by TestDecodeThread, adds
 * the track and starts the muxer. Later writes go straight to writeSampleData with timestamps
 * spaced for 30 frames per second. decode and endtest are synchronized, so stopping the muxer
 * cannot overlap a write. Once the muxer is nulled or videoisEnd is set, frames are ignored.
 */
package com.alretra.decode.saveVideo;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.decode.saveVideo.decodeUtils.TestDecodeThread;

import java.nio.ByteBuffer;

public class VideoToMp4 {
    int trackIndex;
    MediaMuxer mediaMuxer;
    long time = 0;
    int offset,length;
    byte[] save;
    /**
     * x is 1 until the track is set up, 2 afterwards, and 0 after endtest, so setup runs at most
     * once before the muxer is stopped.
     */
    int x =1;

    public VideoToMp4( MediaMuxer mediaMuxer )   {
        this.mediaMuxer = mediaMuxer;
    }
    public  void VideoToMp(byte[] temp,int offset,int length ){
        save = temp;
        this.offset = offset;
        this.length = length;
        decode();
    }
    public synchronized  void decode( ){
        if (TestActivity5.videoisEnd || mediaMuxer == null){
            return;
        }
        if (x == 1) {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc",
                            720,1280);

            // The first call comes from TestDecodeThread only after sps, pps and an IDR frame are
            // all stored, so these arrays are non-null here.
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(TestDecodeThread.sps));
            mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(TestDecodeThread.pps));
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 720 * 1280);
            mediaFormat.setInteger(MediaFormat.KEY_CAPTURE_RATE, 30);


            trackIndex = mediaMuxer.addTrack(mediaFormat);
            mediaMuxer.start();
            x ++;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        byteBuffer.clear();
        byteBuffer.put(save,offset,length);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        bufferInfo.offset = 0;
        bufferInfo.size = length;
        time++;
        // Every sample is flagged as a key frame, whatever its NAL type.
        bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
        // Example: the 1st sample gets 33333 µs and the 30th gets 1000000 µs.
        bufferInfo.presentationTimeUs = (time * 1000000  ) / 30;

        mediaMuxer.writeSampleData(trackIndex,byteBuffer,bufferInfo);
    }
    public synchronized void endtest(){
        LogX.e("结束2");
        time = 0;
        x = 0;
        mediaMuxer.stop();
        mediaMuxer.release();
        // Nulling the muxer makes every later decode call return at its first check.
        mediaMuxer = null;
        LogX.e("结束");
    }


}
