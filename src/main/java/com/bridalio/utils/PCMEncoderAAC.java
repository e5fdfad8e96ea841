package com.bridalio.utils;

/**
 * The AAC encoder slot of the audio recorder. The live stream hands the recorded PCM to ffmpeg,
 * which encodes it (see LiveStreamModel), so the recorder keeps no encoder of its own.
 */
public class PCMEncoderAAC {
}
