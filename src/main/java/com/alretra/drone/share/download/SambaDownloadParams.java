/*
 * Holds the three status codes a download thread puts in Message.what; each must stay distinct
 * from the others.
 */
package com.alretra.drone.share.download;

/**
 * What SambaDownloadThread reports to its handler (Message.what); the download list
 * (DownloadFragment) reads 1 as progress ("size" = bytes written) and 2 as paused.
 */
public class SambaDownloadParams {
    public static final int SAMBA_STATUS_DOWNLOAD = 1;
    public static final int SAMBA_STATUS_PAUSE = 2;
    public static final int SAMBA_STATUS_ERROR = 3;
}
