/*
 * Shared plumbing for the data sources: it wraps service Single calls with threading and
 * response-code checks, builds multipart parts from local file paths, and uploads or deletes media
 * in S3. Subclasses pass each service call through execute, so the work runs on the network
 * executor, results arrive on the main thread, and error codes in the body surface as errors.
 * Uploads report through UploadCallBack with the stored file name, or an empty string on failure.
 * deletes3 removes files by that same name from the folders the post uploads use.
 */
package com.dorlato.yolo.data.datasource;

import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.exception.AuthenticationException;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.utils.DebugLog;
import com.dorlato.yolo.utils.Util;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BaseDataSource {

    /**
     * Supplies the network executor and main-thread executor used by execute.
     */
    private final AppExecutors appExecutors;

    /**
     * Replaced on each uploads3 call; the listener reads this field to cancel the current
     * transfer.
     */
    private TransferUtility transferUtility;

    public BaseDataSource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    /**
     * doOnSuccess sits after observeOn, so the code check runs on the main thread. An exception
     * thrown there turns the success into onError for the subscriber. A response with code 1, or
     * any other code not listed, passes through unchanged.
     */
    protected <T extends ResponseBody> Single<T> execute(Single<T> single) {
        return single
                .subscribeOn(Schedulers.from(appExecutors.networkIO()))
                .observeOn(Schedulers.from(appExecutors.mainThread()))
                .doOnSuccess(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        // Server error codes become a ServerException; -1 means the session is no longer valid
                        if (t.responseCode == 0
                                || t.responseCode == 2
                                || t.responseCode == 3
                                || t.responseCode == 4
                                || t.responseCode == 11) {
                            throw new ServerException(t.message, t.responseCode);
                        } else if (t.responseCode == -1) {
                            throw new AuthenticationException();
                        }
                    }
                });
    }

    protected List<MultipartBody.Part> arrayImagePart(String param, List<String> media) {
        // Returns null, not an empty list, when there is nothing to send.
        if (null == media || media.isEmpty()) {
            return null;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file;
        RequestBody requestFile;
        for (int i = 0; i < media.size(); i++) {
            file = new File(media.get(i));
            requestFile = MultipartBody.create(MediaType.parse("image/*"), file);
            // Parts are indexed so the server receives an array. For example, param images with
            // two paths yields images[0] and images[1], each carrying its file's own name.
            parts.add(MultipartBody.Part.createFormData(param + "[" + i + "]", file.getName(), requestFile));
        }
        return parts;
    }

    protected RequestBody formRequestBody(String value) {
        // Wraps a plain text value so it can be sent as a form field alongside file parts.
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    protected MultipartBody.Part singleImagePart(String param, String image) {
        // A null or empty path yields null, so the caller can leave the part out.
        if (TextUtils.isEmpty(image)) {
            return null;
        }
        File file = new File(image);
        RequestBody requestFile = MultipartBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(param, file.getName(), requestFile);
    }

    public void uploads3(String folder, String filePath, final UploadCallBack callBack) {
        transferUtility = Util.getTransferUtility();
        // The object key is the folder plus the last path segment: folder yolo/post_media/ with
        // /sdcard/a/pic.jpg gives yolo/post_media/pic.jpg. A path without a slash is used whole,
        // since lastIndexOf returns -1 and the substring starts at 0.
        String fileName = folder + filePath.substring(filePath.lastIndexOf("/") + 1);
        final TransferObserver observer = transferUtility.upload(
                "media-bucket",
                fileName,
                new File(filePath), CannedAccessControlList.PublicRead);
        Util.setTransferListener(transferUtility, observer, new TransferListener() {
            // FAILED and onError can both fire for one transfer. This flag keeps those two paths
            // from delivering more than one empty result to the callback.
            private boolean failureReported;

            private void reportFailure() {
                if (!failureReported) {
                    failureReported = true;
                    callBack.onComplete("");
                }
            }

            @Override
            public void onStateChanged(int id, TransferState state) {
                DebugLog.e("onStateChanged: " + id + ", " + state);
                if (state == TransferState.COMPLETED) {
                    // Only the bare file name is reported, not the full key, so callers and
                    // deletes3 must add the folder back themselves.
                    callBack.onComplete(filePath.substring(filePath.lastIndexOf("/") + 1));
                } else if (state == TransferState.FAILED) {
                    reportFailure();
                } else if (state == TransferState.WAITING_FOR_NETWORK) {
                    // The transfer is cancelled instead of waiting for connectivity; the CANCELED
                    // branch then reports the empty string that callers treat as failure.
                    transferUtility.cancel(observer.getId());
                } else if (state == TransferState.CANCELED) {
                    callBack.onComplete("");
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                DebugLog.e(String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesCurrent));
            }

            @Override
            public void onError(int id, Exception ex) {
                DebugLog.e("Error during upload: " + id + ex.toString());
                reportFailure();
            }
        });
    }

    /**
     * Removes a file, given its bare name, from both the post media folder and its thumb
     * subfolder, matching the keys uploads3 creates for post images. It runs on the io scheduler
     * with an observer that ignores the outcome, so callers get no result or error.
     */
    public void deletes3(String url) {
        Single.<String>create(emitter -> {
            AmazonS3Client s3Client = new AmazonS3Client(AWSMobileClient.getInstance().getCredentialsProvider());
            s3Client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
            Util.useEndpoint(s3Client);
            try {
                // Both deletes share one try block, so if deleting the original throws, the thumb
                // delete is skipped.
                s3Client.deleteObject(new DeleteObjectRequest("media-bucket", "yolo/post_media/" + url));
                s3Client.deleteObject(new DeleteObjectRequest("media-bucket", "yolo/post_media/thumb/" + url));
            } catch (AmazonServiceException ase) {
                DebugLog.e("Caught an AmazonServiceException.");
                DebugLog.e("Error Message:    " + ase.getMessage());
                DebugLog.e("HTTP Status Code: " + ase.getStatusCode());
                DebugLog.e("AWS Error Code:   " + ase.getErrorCode());
                DebugLog.e("Error Type:       " + ase.getErrorType());
                DebugLog.e("Request ID:       " + ase.getRequestId());
            } catch (AmazonClientException ace) {
                DebugLog.e("Caught an AmazonClientException.");
                DebugLog.e("Error Message: " + ace.getMessage());
            }
            // Success is emitted even after a caught S3 error, because failures here are only
            // logged.
            emitter.onSuccess("");
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public interface UploadCallBack {
        /**
         * Receives the stored file name on success, or an empty string on failure or cancellation.
         */
        void onComplete(String imageUrl);
    }
}
