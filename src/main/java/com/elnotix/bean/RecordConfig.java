/*
 * Maps a record's config.txt onto one object whose EncryptInfo tells which record files must be
 * decrypted before reading.
 */
package com.elnotix.bean;

/**
 * The config.txt of one flight record: which of its files are encrypted.
 */
public class RecordConfig {
    private EncryptInfo encryptInfo;

    public EncryptInfo getEncryptInfo() {
        return encryptInfo;
    }

    public void setEncryptInfo(EncryptInfo encryptInfo) {
        this.encryptInfo = encryptInfo;
    }
}
