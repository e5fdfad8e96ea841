// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), which no registry serves:
// one line of ffmpeg's output.
package com.arthenica.mobileffmpeg;

/**
 * No log level here, unlike mobile-ffmpeg's LogMessage.
 */
public class LogMessage {
    private final long executionId;
    private final String text;

    public LogMessage(long executionId, String text) {
        this.executionId = executionId;
        this.text = text;
    }

    public long getExecutionId() {
        return executionId;
    }

    public String getText() {
        return text;
    }
}
