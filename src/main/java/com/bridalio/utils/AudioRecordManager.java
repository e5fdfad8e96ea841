/*
 * Captures 16-bit stereo PCM at 44100 Hz from the microphone and hands it out in chunks. The
 * caller checks permission first, then calls start (or startRecord), then calls readAudioData
 * repeatedly, and finally calls stop. The recorder and the read buffer are shared between these
 * calls.
 */
package com.bridalio.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

public class AudioRecordManager {

    /**
     * Request code passed to requestPermissions; the activity gets it back in its permission
     * result callback and can match the answer to this request.
     */
    private static final int GET_RECODE_AUDIO = 1;
    private static String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};

    private final int sampleRateInHz = 44100;
    private final int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private AudioRecord record;
    byte[] buffer;
    private PCMEncoderAAC pcmEncoderAAC;

    /**
     * Check for recording permissions
     */
    public static void verifyAudioPermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);
        // Asks only when the permission is not already granted; the request is asynchronous, so
        // the permission may still be missing when this method returns.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        }
    }


    public AudioRecordManager() {
    }

    /**
     * Get the audio
     */
    public void startRecord() {
        // The platform minimum for these three settings sizes both the recorder's internal buffer
        // and the read buffer, so one read returns at most that many bytes.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        buffer = new byte[bufferSize];
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSize);
        record.startRecording();
    }

    public void start() {
        startRecord();
    }

    public void stop() {
        if (record.getState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
        // Leaves record null, so calling stop or readAudioData again before another start throws
        // NullPointerException.
        record.release();
        record = null;
    }

    public byte[] readAudioData() {

        int ret = record.read(buffer, 0, buffer.length);
        // Copies only the bytes actually read; for example, 2048 bytes read into a larger buffer
        // give a 2048-byte array. An error code or a zero-length read yields null.
        if (AudioRecord.ERROR_INVALID_OPERATION != ret) {
            if (ret > 0) {
                byte[] data = new byte[ret];
                System.arraycopy(buffer, 0, data, 0, data.length);
                return data;
            }
        }

        return null;
    }

}
