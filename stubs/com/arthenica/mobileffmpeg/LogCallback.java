// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), which no registry serves:
// receives ffmpeg's output line by line.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
