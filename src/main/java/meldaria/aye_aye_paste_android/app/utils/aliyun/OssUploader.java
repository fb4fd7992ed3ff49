package meldaria.aye_aye_paste_android.app.utils.aliyun;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import meldaria.aye_aye_paste_android.app.base.BaseApplication;
import meldaria.aye_aye_paste_android.app.constants.ApiEndpoints;

/**
 * detail: 上传文件到阿里云 OSS (Aliyun OSS Android SDK)
 * <p>
 * One client for the whole app, made on first use. The uploads go to {@link #BUCKET} under the
 * key the caller made with {@link OssKeyGenerator}; the SDK answers on its own thread.
 * <p>
 * The endpoint and the access key are placeholders: this copy of the app has no OSS account, so
 * uploads reach the file host named in ApiEndpoints.FILE_BASE and fail there unless a server
 * answers; the callers show their "上传失败" message then.
 */
public final class OssUploader {

    /** Upload kind of the registration and group pictures. */
    public static final int TYPE_PICTURE = 101;
    /** Upload kind of the team member photos. */
    public static final int TYPE_PHOTO = 102;

    public static final String BUCKET = "aiaitie-bucket";
    public static final String ENDPOINT = ApiEndpoints.FILE_BASE;
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSS client;

    private OssUploader() {
    }

    /**
     * detail: 上传结果, 在 SDK 的线程上回调
     */
    public interface OssUploadCallback {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }

    /** The client all uploads share. */
    public static synchronized OSS getClient() {
        if (client == null) {
            OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            client = new OSSClient(BaseApplication.getAppContext(), ENDPOINT, credentials, conf);
        }
        return client;
    }

    /** Replaces the shared client (a test's own client, or null to make a new one). */
    public static synchronized void setClient(OSS oss) {
        client = oss;
    }

    /** The bucket of an upload kind; every kind goes to the app's one bucket. */
    public static String bucketOf(int type) {
        return BUCKET;
    }

    /**
     * Uploads the file at filePath under objectKey and reports the outcome to callback (which may
     * be null). Returns the SDK's task, which can cancel the upload, or null when the file path
     * or key is empty (the callback then gets onFailure at once).
     */
    public static OSSAsyncTask<PutObjectResult> upload(int type, String objectKey, String filePath, final OssUploadCallback callback) {
        if (objectKey == null || objectKey.isEmpty() || filePath == null || filePath.isEmpty()) {
            if (callback != null) {
                callback.onFailure(null, new ClientException("empty object key or file path"), null);
            }
            return null;
        }
        PutObjectRequest put = new PutObjectRequest(bucketOf(type), objectKey, filePath);
        return getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (callback != null) {
                    callback.onSuccess(request, result);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (callback != null) {
                    callback.onFailure(request, clientException, serviceException);
                }
            }
        });
    }
}
