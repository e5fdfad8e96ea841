// Stand-in for the audio output class of the native video player library
// com.example.androidvideoplayer (served by no registry). MediaPlayer plays the sound itself in
// the VideoPlayer stand-in, so this object has nothing to drive.
package com.example.androidvideoplayer;

public class Aout {
}
