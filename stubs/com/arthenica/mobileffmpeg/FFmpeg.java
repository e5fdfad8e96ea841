// Stand-in for mobile-ffmpeg (com.arthenica.mobileffmpeg), which no registry serves:
// runs the command with an ffmpeg program of the system (the system property "ffmpeg.path",
// default "ffmpeg" on the PATH) instead of the bundled native library. Its output goes to the log
// callback line by line and is kept as the last command output; the exit code is returned, 255
// after cancel(), 1 when no ffmpeg program can be started.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static volatile Process current;
    private static volatile boolean cancelled;
    private static long executionId;

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("ffmpeg.path", "ffmpeg"));
        command.addAll(Arrays.asList(arguments));
        StringBuilder output = new StringBuilder();
        long id;
        synchronized (FFmpeg.class) {
            id = ++executionId;
            cancelled = false;
        }
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            current = process;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    LogCallback callback = Config.getLogCallback();
                    if (callback != null) {
                        callback.apply(new LogMessage(id, line));
                    }
                }
            }
            int rc = process.waitFor();
            Config.setLastCommandOutput(output.toString());
            return cancelled ? Config.RETURN_CODE_CANCEL : rc;
        } catch (Exception e) {
            output.append(e);
            Config.setLastCommandOutput(output.toString());
            return cancelled ? Config.RETURN_CODE_CANCEL : 1;
        } finally {
            current = null;
        }
    }

    /** Stops the running command; execute then returns RETURN_CODE_CANCEL. */
    public static void cancel() {
        cancelled = true;
        Process process = current;
        if (process != null) {
            process.destroy();
        }
    }
}
