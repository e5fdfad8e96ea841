/*
 * Builds an S3 TransferUtility for anonymous uploads and turns a transfer's progress into display
 * values. getTransferUtility gives the client its endpoint and default bucket. fillMap reads a
 * TransferObserver and writes its state into a map for one list row, using getUploadSize once so
 * that progress and percentage always agree.
 */
package com.quaneno.utils;

import android.content.Context;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.quaneno.vodupload.util.VodUtil;

import java.util.Map;

/**
 * The S3 upload helpers of the community posts. Uploads go to the storage service named by the
 * system property "aws.s3.endpoint" (default http://127.0.0.1:9000), bucket VodUtil.bucket.
 */
public class AWSUtil {

    /** Upload progress in percent (0..100). */
    public static int getUploadSize(long uploadedSize, long totalSize) {
        // A zero or negative total would divide by zero, so it reads as 0%. Otherwise integer
        // division truncates: 1 of 3 bytes gives 100 / 3 = 33.
        if (totalSize <= 0) {
            return 0;
        }
        return (int) (uploadedSize * 100 / totalSize);
    }

    public TransferUtility getTransferUtility(Context context) {
        // Anonymous credentials send unsigned requests, and the endpoint set next replaces the
        // region's host.
        AmazonS3Client s3 = new AmazonS3Client(new AnonymousAWSCredentials(), Region.getRegion(Regions.US_EAST_1));
        s3.setEndpoint(System.getProperty("aws.s3.endpoint", "http://127.0.0.1:9000"));
        // Path-style access puts the bucket in the URL path instead of the host name, which an
        // endpoint given as a bare host and port needs.
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(s3)
                .defaultBucket(VodUtil.INSTANCE.getBucket())
                .build();
    }

    /** Puts the state of one transfer into map: id, checked, fileName, progress, bytes, state, percentage. */
    public void fillMap(Map<String, Object> map, TransferObserver observer, boolean isChecked) {
        int progress = getUploadSize(observer.getBytesTransferred(), observer.getBytesTotal());
        map.put("id", observer.getId());
        map.put("checked", isChecked);
        map.put("fileName", observer.getAbsoluteFilePath());
        map.put("progress", progress);
        map.put("bytes", observer.getBytesTransferred() + "/" + observer.getBytesTotal());
        map.put("state", observer.getState());
        map.put("percentage", progress + "%");
    }
}
