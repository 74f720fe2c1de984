/*
 * Shows and edits the user profile. On start, and whenever a type-102 UserInfoEvent arrives, it
 * fetches the user, caches and saves it, and fills the avatar, name, phone and identity views. Row
 * clicks open the image picker or the nickname and phone editors, and those editors post the event
 * on success, which triggers the reload here. A picked image goes from onActivityResult through
 * headPath to uploadHead, which uploads it on a new thread, then to uploadUser, which saves the
 * path and posts the same event.
 */
package com.garvetor.client.ui.activity.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.utils.image.PictureUtils;
import com.albefen.model.utils.oss.OSSFileBean;
import com.albefen.model.utils.oss.OSSFileResultBean;
import com.albefen.model.utils.oss.OSSUploadFile;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestObject;
import com.garvetor.client.utils.model.joggle.user.info.UpdateUserRequestParam;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseActivity {

    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_identity)
    TextView tvIdentity;

    @Override
    protected boolean isBindEventBusHere() {
        // Answers true to BaseActivity's EventBus hook; refreshUser only receives events while
        // this activity is registered with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(UserInfoEvent event) {
        // Runs on the main thread. Other event types are ignored, and 102 is the value the editors
        // and uploadUser post.
        if(event.getType() == 102)
            getUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViewsAndEvents() {
        getUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_head, R.id.layout_nick_name, R.id.layout_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_head:
                // onActivityResult handles the pick only when it returns RESULT_OK with
                // PictureConfig.CHOOSE_REQUEST.
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.layout_nick_name:
                go(UpdateNickNameActivity.class);
                break;
            case R.id.layout_phone:
                go(UpdatePhoneActivity.class);
                break;
        }
    }

    private void getUserInfo() {
        showLoading();

        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/user/info", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // The fetched user replaces the in-memory copy and is persisted, so the nickname
                // editor prefills from it.
                MyApplication.setUser(object.getData());
                SaveUserTool.saveObject(object.getData());

                // An empty image path shows the default drawable. Otherwise the remote image is
                // drawn as a circle, with the default drawable passed alongside.
                if(StringUtils.isEmpty(object.getData().getImage())) {
                    GlideUtils.showImg(imageHead, R.drawable.default_memb);
                } else {
                    GlideUtils.circleImg(imageHead, R.drawable.default_memb, object.getData().getImage());
                }

                tvNickName.setText(object.getData().getUsername());
                tvPhone.setText(object.getData().getPhone());
                // An isrec of "0" gets one identity label, and any other value gets the second.
                if(object.getData().getIsrec().equals("0")) {
                    tvIdentity.setText("会员");
                } else {
                    tvIdentity.setText("推广员");
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Local path of the picked avatar. It is set in onActivityResult and read by uploadHead both
     * on the main thread and on its upload thread.
     */
    private String headPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

            // A null or empty selection does nothing, and only the first item is used.
            if(mediaList != null && mediaList.size() > 0) {
                LocalMedia media = mediaList.get(0);
                // Uses the compressed copy when the picker made one, otherwise the original file
                // path.
                if (media.isCompressed()) {
                    headPath = media.getCompressPath();
                } else {
                    headPath = media.getPath();
                }

                // The loading indicator stays up across both uploads until the failure callback or
                // uploadUser's callbacks hide it.
                showLoading();
                uploadHead();
            }
        }
    }

    private void uploadHead() {
        // Shows the local file at once, before the upload finishes.
        GlideUtils.showImg(imageHead, headPath);
        new Thread(() -> {
            OSSFileBean bean = new OSSFileBean();
            bean.setFile(new File(headPath));
            // The upload target comes from the MEMBER_IMG entry of MyApplication's data index.
            getOssInstance().upload(bean, MyApplication.getDataIndex().get("MEMBER_IMG"), new OSSUploadFile.OSSResultCallback() {
                @Override
                public void onSuccess(LinkedList<OSSFileResultBean> images) {
                    GlideUtils.showImg(imageHead, headPath);
                    // Only the first result path is saved, matching the single chosen file.
                    uploadUser(images.get(0).getFilePath());
                }

                @Override
                public void onFailure(String msg) {
                    hideLoading();
                    showToast(msg);
                }
            });
        }).start();
    }

    private void uploadUser(String image) {
        UpdateUserRequestParam param = new UpdateUserRequestParam();
        // Only the image is set on this param, so the update carries just the new avatar path.
        param.setImage(image);

        UpdateUserRequestObject object = new UpdateUserRequestObject();
        object.setParam(param);

        httpTool.post(object, "https://203.0.113.10/app_interface/api/user/updateUser", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                showToast("已上传");
                // Posts the event this activity subscribes to itself, so a successful upload
                // re-runs getUserInfo.
                EventBus.getDefault().post(new UserInfoEvent(102));
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }
}
