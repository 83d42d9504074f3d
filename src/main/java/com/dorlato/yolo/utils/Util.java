package com.dorlato.yolo.utils;

import com.amazonaws.mobile.client.AWSMobileClient;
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
