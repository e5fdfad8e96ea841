/*
 * Carries one File reference to subscribers; the reference cannot change after construction.
 */
package com.priroLin.bean;

import java.io.File;

/**
 * Sent (sticky, on RxBus) when the video editor has written a new video, so the lists show it.
 */
public class CreateFileBus {
    private final File file;

    public CreateFileBus(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
