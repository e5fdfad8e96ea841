/*
 * Holds the metadata of one firmware component, filled by fastjson through the public setters from
 * one JSON entry of the update manifest. The caller then sets firmwarepath and softwareName.
 * Identity rests only on file: equals and hashCode both use that field alone, so two entries with
 * the same file but different versions count as equal.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean;

import java.util.Objects;

public class FirmwareBean {


    String file;

    String version;

    String release_time;

    String firmwarepath;

    String softwareName;
    long file_size;



    @Override
    public String toString() {
        // softwareName and file_size are not part of this text.
        return "FirmwareBean{" +
                "file='" + file + '\'' +
                ", version='" + version + '\'' +
                ", release_time='" + release_time + '\'' +
                ", firmwarepath='" + firmwarepath + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        FirmwareBean that = (FirmwareBean) o;
        // Only file is compared, which keeps equals consistent with hashCode.
        return file.equals(that.file);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null file and hashes the single field.
        return Objects.hash(file);
    }

    public String getFile() {
        return file;
    }

    public long getFile_size() {
        return file_size;
    }

    public String getFirmwarepath() {
        return firmwarepath;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getSoftwareName() {
        return softwareName;
    }

    public String getVersion() {
        return version;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public void setFirmwarepath(String firmwarepath) {
        this.firmwarepath = firmwarepath;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public void setSoftwareName(String softwareName) {
        this.softwareName = softwareName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
