/*
 * Base activity that gives every screen shared UI helpers: a centred custom toast, a reusable
 * loading dialog, a separate upload dialog, and title-bar title and back-button wiring. It also
 * owns the HTTP tool lifecycle, creating it in initHttp and clearing it in onDestroy.
 * requestDicDataIndex fetches a key list into the application-wide data index and derives baseUrl
 * from it. getOssInstance reads the same index, so it only sees those values once a dictionary
 * request has succeeded.
 */
package com.albefen.model.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.albefen.model.R;
import com.albefen.model.base.BaseApplication;
import com.albefen.model.joggle.index.DataIndexRequestObject;
import com.albefen.model.joggle.index.DataIndexRequestParam;
import com.albefen.model.joggle.index.DataIndexResponseObject;
import com.albefen.model.joggle.index.DataIndexResponseParam;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.oss.OSSUploadFile;
import com.albefen.model.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements IBaseView {
    /**
     * Initialised from BaseActivity rather than the runtime class, so log lines from every
     * subclass share this tag unless a subclass reassigns it.
     */
    protected String TAG = BaseActivity.class.getSimpleName();
    /**
     * onDestroy calls clear on this without a null check, so initHttp must have run before the
     * activity is destroyed.
     */
    protected HttpTool httpTool;
    /**
     * Only assigned in the dictionary success callback; until then it stays null.
     */
    public String baseUrl;
    /**
     * Created lazily by showLoading and reused for every later call instead of being rebuilt.
     */
    protected Dialog loadingPop;
    /**
     * Rebuilt on each showUploadLoading call, so its text can differ per upload.
     */
    protected Dialog uploadPop;//上传图片loading
    /**
     * Keys requested from the dictionary service; filled once and reused unchanged by retries.
     */
    protected List<String> paramList;
    /**
     * Cached by getOssInstance after its first call.
     */
    protected OSSUploadFile ossUploadFile;

    @Override
    protected void initHttp() {
        httpTool = HttpTool.newInstance(this);
    }

    @Override
    protected boolean hasTitleBar() {
        // Checked at call time, so it only reports correctly after the content view has been set.
        return findViewById(R.id.title_bar) != null;
    }

    @Override
    protected void setCustomTitle(CharSequence title) {
        if (hasTitleBar()) {
            TextView tvTitle = ButterKnife.findById(this, R.id.title_tv_message);
            if (tvTitle != null) {
                tvTitle.setText(title);
                // Clears the activity's own title once the custom title view holds the text.
                this.setTitle("");
            }
        }
    }

    @Override
    public void showToast(String message) {
        // A null message shows nothing; an empty string still shows an empty toast.
        if (message != null) {
            Toast toast = new Toast(this);
            View view = getLayoutInflater().inflate(R.layout.toast_view, null);
            TextView messageView = (TextView) view.findViewById(R.id.message_tv);
            messageView.setText(message);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void showError(String message) {
        // Errors surface only as the same custom toast.
        showToast(message);
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return false;
    }

    /**
     * 标题栏返回按钮点击时关闭当前页面
     */
    @Override
    protected void onNavigateClick() {
        if (hasTitleBar()) {
            ImageButton iBtnBack = ButterKnife.findById(this, R.id.actionbar_back);
            if (iBtnBack != null) {
                // Wires the back button to finish rather than handling a click itself; nothing
                // happens if the layout lacks either view.
                iBtnBack.setOnClickListener(view -> finish());
            }
        }
    }

    @Override
    protected void onPause() {
        // Dismisses the loading dialog before pausing so it is not left visible when the screen
        // returns.
        hideLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Showing dialogs are dismissed before destruction, since a dialog still attached to a
        // destroyed activity leaks its window.
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
        if (uploadPop != null && uploadPop.isShowing()) {
            uploadPop.dismiss();
        }
        httpTool.clear();
        super.onDestroy();
    }

    /**
     * 隐藏数据加载过程loading
     */
    public synchronized void hideLoading() {
        Log.e(TAG, ">>>>>>  hideLoading");
        if (loadingPop != null) {
            // Dismisses but keeps the instance, so the next showLoading reuses it.
            loadingPop.dismiss();
        }
    }

    /**
     * 显示loading动画
     */
    public synchronized void showLoading() {
        Log.e(TAG, ">>>>>>  showLoading");
        if (loadingPop == null) {
            // Touches outside don't close it, though the back key still can because setCancelable
            // is not called here.
            loadingPop = new Dialog(this, R.style.NoTitleDialogStyle);
            loadingPop.setContentView(R.layout.popup_loading);
            loadingPop.setCanceledOnTouchOutside(false);
        }
        loadingPop.show();
    }

    /**
     * 显示上传图片loading动画
     */
    public void showUploadLoading(String content) {
        // Any earlier upload dialog is dismissed and dropped, so at most one is held at a time.
        if (uploadPop != null) {
            uploadPop.dismiss();
            uploadPop = null;
        }
        uploadPop = new Dialog(this, R.style.NoTitleDialogStyle);
        uploadPop.setContentView(R.layout.popup_loading);
        // Unlike loadingPop, this one cannot be dismissed with the back key.
        uploadPop.setCancelable(false);
        TextView contentTxt = (TextView) uploadPop.findViewById(R.id.pl_content_txt);
        // A null or empty content keeps the layout's default text.
        if (contentTxt != null && !TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        uploadPop.show();
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVerName(Context context) {
        // Falls back to the empty string if the package lookup fails.
        String verName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Shared across calls and not reset on success, so retries used by one request reduce those
     * left for later ones.
     */
    private int retryCount;

    /**
     * 数据字典
     */
    protected void requestDicDataIndex() {
        // Built only on the first call; retries and later requests send the same list.
        if (paramList == null) {
            paramList = new ArrayList<>();
            paramList.add("ALIYUN_UPLOAD_BUCKETNMAE");
            paramList.add("ALIYUN_UPLOAD_ENDPOINT");
            paramList.add("ALIYUN_UPLOAD_ID");
            paramList.add("ALIYUN_UPLOAD_KEY");
            paramList.add("SERVICE_PHONE");
            paramList.add("ABOUT_US");
            paramList.add("MEMBER_IMG");
            paramList.add("SYSUSER_HIDE_PROTOL");
            paramList.add("SYSUSER_PROTOL");
            paramList.add("RIDER_IN_INFO");
            paramList.add("GOODS_IN_INFO");
            paramList.add("RIDER_DOWNLOAD");
            paramList.add("SHARE_LINK");
            paramList.add("INTEGRAL_SWAP_MONEY");
            paramList.add("ORDER_IMG");
            paramList.add("SHARE_IMG_REGISTER");
            paramList.add("SHARE_IMG_GOODS");
            paramList.add("SHARE_IMG_TEAMGOODS");
        }

        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(paramList);
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);

        httpTool.post(object, "https://203.0.113.1/app_interface/api/dicList", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject response) {
                hideLoading();
                // Cleared first so the index holds only this response's records.
                BaseApplication.getDataIndex().clear();
                for (DataIndexResponseParam data : response.getRecordList()) {
                    BaseApplication.getDataIndex().put(data.getName(), data.getContent());
                }
                baseUrl = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
                String endpoint = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
                // 将 bucket 名拼接到 endpoint 的主机名前
                if (endpoint.startsWith("http://")) {
                    baseUrl = endpoint.replace("http://", "http://" + baseUrl + ".");
                } else {
                    baseUrl = endpoint.replace("https://", "https://" + baseUrl + ".");
                }
                Log.e("baseUrl", "baseUrl===" + baseUrl);

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                // Hides loading before deciding whether to retry.
                hideLoading();
                // 失败后最多重试 5 次
                if (retryCount < 5) {
                    retryCount++;
                    requestDicDataIndex();
                } else {
                    // After the first failure plus five retries, the counter returns to 0, so a
                    // later call again gets up to five retries.
                    retryCount = 0;
                }
            }
        });
    }


    /**
     * 阿里云服务文件上传
     */
    protected OSSUploadFile getOssInstance() {
        // Values are read from the data index only on the first call, so a later dictionary
        // refresh does not change the cached uploader.
        if (ossUploadFile == null) {
            String ossEndPoint = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String openID = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String openKey = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String bucketName = BaseApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile = new OSSUploadFile(this, ossEndPoint, openID, openKey, bucketName);
        }
        return ossUploadFile;
    }

}
