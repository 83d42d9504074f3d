package com.dorlato.yolo.utils;

import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.dorlato.yolo.application.Yolo;

/**
 * S3 access shared by the uploads (BaseDataSource, ChatMediaService) and the post media delete.
 */
public class Util {

    /**
     * Setting (system property) naming an S3-compatible endpoint, e.g. "http://127.0.0.1:8080".
     * Unset means the real S3 of region AP_SOUTHEAST_1.
     */
    public static final String S3_ENDPOINT = "yolo.s3.endpoint";

    private static final String S3_URL = "https://s3.ap-southeast-1.amazonaws.com";

    /**
     * A new TransferUtility on each call, over an S3 client with AWSMobileClient's credentials.
     */
    public static TransferUtility getTransferUtility() {
        AmazonS3Client s3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        return TransferUtility.builder()
                .context(Yolo.getContext())
                .s3Client(useEndpoint(s3Client))
                .build();
    }

    /**
     * Sets the listener of a transfer that the TransferUtility has already started. A transfer
     * that ends before its listener is set tells that listener nothing, and one that completes
     * with no listener has its record deleted. So the end is then read from the record, a missing
     * record meaning completed, and told from here. Both run on the main thread, as the SDK's own
     * calls do, and the listener hears of the end once.
     */
    public static void setTransferListener(final TransferUtility transferUtility, final TransferObserver observer,
                                           final TransferListener listener) {
        final TransferListener once = new TransferListener() {
            private boolean ended;

            @Override
            public void onStateChanged(int id, TransferState state) {
                if (!ended) {
                    ended = isEnd(state);
                    listener.onStateChanged(id, state);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                listener.onProgressChanged(id, bytesCurrent, bytesTotal);
            }

            @Override
            public void onError(int id, Exception ex) {
                listener.onError(id, ex);
            }
        };
        observer.setTransferListener(once);
        new Handler(Looper.getMainLooper()).post(() -> {
            TransferObserver record = transferUtility.getTransferById(observer.getId());
            TransferState state = record == null ? TransferState.COMPLETED : record.getState();
            if (isEnd(state)) {
                once.onStateChanged(observer.getId(), state);
            }
        });
    }

    private static boolean isEnd(TransferState state) {
        return state == TransferState.COMPLETED || state == TransferState.FAILED || state == TransferState.CANCELED;
    }

    /**
     * With the endpoint setting, the client talks to that endpoint with path-style access
     * (<endpoint>/<bucket>/<key>). Must follow setRegion, which resets the endpoint.
     */
    public static AmazonS3Client useEndpoint(AmazonS3Client s3Client) {
        String endpoint = System.getProperty(S3_ENDPOINT);
        if (endpoint != null) {
            s3Client.setEndpoint(endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return s3Client;
    }

    /**
     * Public URL of an object: <base>/<bucket>/<key>.
     */
    public static String getS3Url(String bucket, String key) {
        return System.getProperty(S3_ENDPOINT, S3_URL) + "/" + bucket + "/" + key;
    }
}
