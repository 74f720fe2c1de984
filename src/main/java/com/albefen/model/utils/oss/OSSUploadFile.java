/*
 * Uploads local files by HTTP PUT on a new daemon thread and reports the outcome on the main
 * thread. uploadFileList sends the files one at a time through put, which builds a new address
 * under endpoint, bucket and folder. The first failure stops the batch and calls onFailure with a
 * fixed message; otherwise onSuccess gets one result per file, in input order. upload wraps a
 * single file in a one-element list.
 */
package com.albefen.model.utils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.albefen.model.utils.http.HttpTool;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * 文件存储上传：把文件以 PUT 上传到 endpoint/bucket/目录/文件名，结果回到主线程
 */
public class OSSUploadFile {

    private static final String TAG = "OSSUploadFile";
    private static final String UPLOAD_ERROR = "图片上传失败，请稍后重试";

    private final Context context;
    private final String endpoint;
    private final String accessId;
    private final String accessKey;
    private final String bucket;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OSSUploadFile(Context context, String endpoint, String accessId, String accessKey, String bucket) {
        this.context = context;
        this.endpoint = endpoint;
        this.accessId = accessId;
        this.accessKey = accessKey;
        this.bucket = bucket;
    }

    /**
     * 上传一个文件
     */
    public void upload(OSSFileBean fileBean, String folder, OSSResultCallback callback) {
        uploadFileList(Collections.singletonList(fileBean), folder, callback);
    }

    /**
     * 依次上传多个文件，全部成功后按顺序返回地址
     */
    public void uploadFileList(List<OSSFileBean> fileList, String folder, OSSResultCallback callback) {
        Thread thread = new Thread(() -> {
            LinkedList<OSSFileResultBean> results = new LinkedList<>();
            try {
                // Uploads run one after another; files sent before a failure are neither reported
                // nor removed.
                for (OSSFileBean bean : fileList) {
                    results.add(new OSSFileResultBean(put(bean, folder)));
                }
            } catch (Exception e) {
                Log.e(TAG, "upload failed", e);
                handler.post(() -> callback.onFailure(UPLOAD_ERROR));
                // Returning here keeps onSuccess from running after a failure.
                return;
            }
            // An empty list reaches this point at once and reports an empty result list.
            handler.post(() -> callback.onSuccess(results));
        });
        thread.setDaemon(true);
        thread.start();
    }

    private String put(OSSFileBean bean, String folder) throws Exception {
        String name = bean.getFile().getName();
        int dot = name.lastIndexOf('.');
        // The suffix keeps its dot: "photo.jpg" gives ".jpg", and a name without a dot gives "".
        String suffix = dot >= 0 ? name.substring(dot) : "";
        // Passed through HttpTool.rewriteUrl, so SERVER_PROPERTY redirects uploads the same way it
        // redirects requests.
        String base = HttpTool.rewriteUrl(endpoint);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        // folder is joined without a separator, so it needs its own trailing slash: "img/" gives
        // base/bucket/img/ plus a 32-character hex name and the suffix. The random part makes each
        // upload get a new name.
        String fileUrl = base + "/" + bucket + "/" + folder
                + UUID.randomUUID().toString().replace("-", "") + suffix;

        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(bean.getFile());
            byte[] bytes = new byte[8192];
            int length;
            while ((length = in.read(bytes)) != -1) {
                out.write(bytes, 0, length);
            }
            in.close();
            out.close();
            int code = connection.getResponseCode();
            // Any 2xx status counts as success; any other status throws and fails the whole batch.
            if (code < 200 || code >= 300) {
                throw new Exception("HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
        // Returns the address exactly as built above, the one just written to.
        return fileUrl;
    }

    /**
     * 上传结果回调（主线程）
     */
    public interface OSSResultCallback {

        void onSuccess(LinkedList<OSSFileResultBean> results);

        void onFailure(String msg);
    }
}
