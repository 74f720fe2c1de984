/*
 * Lets a user request a refund for an order by choosing a reason from a bottom popup, entering an
 * amount and an explanation, and attaching one to nine images. photoPaths and choosePic together
 * drive the image grid, and the grid adapter, its delete buttons and onActivityResult all edit
 * that shared list. Pressing send validates the inputs, disables the button and uploads the chosen
 * images on a background thread. Only after the upload succeeds is the refund request sent with
 * the returned paths. Any failure re-enables the send button, while success posts an order event
 * and closes the screen.
 */
package com.garvetor.client.ui.activity.user.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.utils.image.PictureUtils;
import com.albefen.model.utils.oss.OSSFileBean;
import com.albefen.model.utils.oss.OSSFileResultBean;
import com.albefen.model.utils.oss.OSSUploadFile;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.UserOrderEvent;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestParam;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * 订单退款
 */
public class OrderRefreshActivity extends BaseActivity {
    /**
     * photoPaths holds the chosen image paths, then one "" placeholder that shows as the upload
     * button while fewer than 9 images are chosen. It never grows past 9 entries.
     */
    private List<String> photoPaths = new ArrayList<>();
    /**
     * Paths returned by the image upload, rebuilt on each successful upload and joined into the
     * request's image field.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Reason texts shown in the popup; showPopWindow appends four entries to it, so callers clear
     * it first.
     */
    private List<String> reasonList = new ArrayList<>();
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_more_money)
    TextView tvMoreMoney;

    /**
     * mAdapter renders photoPaths in the grid; reasonAdapter is created again each time the reason
     * popup opens.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter, reasonAdapter;
    /**
     * Count of chosen images, which is also the placeholder's index in photoPaths. For example, 3
     * images give photoPaths of size 4 with the placeholder at index 3.
     */
    private int choosePic;
    private String orderId;
    /**
     * Largest refundable amount in hundredths of a yuan, as read from the extras; the screen
     * divides it by 100 to show yuan and compares entered amounts after multiplying them by 100.
     */
    private double money;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        orderId = extras.getString("orderId");
        money = extras.getDouble("money");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_refresh;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // Besides setting up the image grid, this sets the limit text from money divided by 100,
        // so 12345 appears as 123.45 yuan before formatDouble formats it.
        initPhoto();
        //显示最多退款金额
        tvMoreMoney.setText("最多可退款" + StringUtils.formatDouble(money / 100) + "元");
    }

    private void initPhoto() {
        // The list starts with only the placeholder, matching choosePic 0, so the grid first shows
        // a single upload button.
        photoPaths.add("");
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_upload_photo, photoPaths) {
            @Override
            protected void convert(final BaseViewHolder holder, String imgId) {
                // A row shows an image unless its position equals choosePic, which is where the
                // placeholder sits; the placeholder shows the upload drawable and hides its delete
                // button.
                if (choosePic != holder.getPosition()) {
                    GlideUtils.showImg(holder.getView(R.id.ig_pic_img), imgId);
                    holder.getView(R.id.ig_delete_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ig_delete_img).setOnClickListener(view -> {
                        // Deleting removes that path. If nine images were chosen, there was no
                        // placeholder, so one is appended. choosePic then drops by one to stay
                        // equal to the placeholder's index, so nine images become eight images
                        // plus the placeholder at index 8.
                        photoPaths.remove(holder.getPosition());
                        if (choosePic == 9) {
                            photoPaths.add("");
                        }
                        choosePic--;
                        mAdapter.notifyDataSetChanged();
                    });
                } else {
                    GlideUtils.showImg(holder.getView(R.id.ig_pic_img), R.drawable.btn_uploadpic);
                    holder.getView(R.id.ig_delete_img).setVisibility(View.GONE);
                }
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the placeholder opens the picker, which is limited to the remaining slots: with
            // 3 images chosen, up to 6 more may be picked.
            if (position == choosePic) {
                PictureUtils.chooseMultiplePic(OrderRefreshActivity.this, 9 - choosePic, null);
            }
        });
        mAdapter.openLoadAnimation(1);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and hooks up the @OnClick method through the generated
        // ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_reason, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_reason:
                // Clearing first keeps the popup from listing the four reasons again on top of
                // earlier ones.
                reasonList.clear();
                showPopWindow();
                break;
            case R.id.tv_send:
                String reason = tvReason.getText().toString().trim();
                // This local money holds the entered text and shadows the field; this.money below
                // is the refundable limit.
                String money = StringUtils.getEditString(etMoney);
                String text = StringUtils.getEditString(etContent);
                // The checks run in order and stop at the first failure: a reason is chosen, an
                // amount is present, the amount is within the limit, an explanation is present,
                // and at least one image is attached.
                if (reason.equals("请选择") || StringUtils.isEmpty(reason)) {
                    showToast("请选择退款原因");
                } else if (StringUtils.isEmpty(money) || money.equals(".")) {
                    showToast("请输入退款金额");
                } else if (Math.round(Double.parseDouble(money) * 100) > this.money) {
                    showToast("退款金额不能超过" + StringUtils.formatDouble(this.money / 100) + "元");
                } else if (StringUtils.isEmpty(text)) {
                    showToast("请输入退款说明");
                } else if (choosePic == 0) {
                    showToast("请上传图片");
                } else {
                    view.setEnabled(false); //上传和提交中不可再点
                    showLoading();
                    // The same rounded amount in hundredths is passed on, so the request carries
                    // the value that passed the limit check.
                    uploadPic(reason, text, Math.round(Double.parseDouble(money) * 100));
                }
                break;
        }
    }

    private void uploadPic(final String reason, final String text, final long refundMoney) {
        // The upload runs on a new thread, and its callbacks continue the flow either to
        // requestRefund or back to an enabled send button.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OSSFileBean> fileScreenShot = new ArrayList<>();
                // Iterating up to choosePic takes only the chosen images and leaves out the
                // trailing placeholder.
                for (int i = 0; i < choosePic; i++) {
                    OSSFileBean fileBean = new OSSFileBean();
                    fileBean.setFile(new File(photoPaths.get(i)));
                    fileScreenShot.add(fileBean);
                }
                // The upload target comes from the application's data index under the key
                // ORDER_IMG.
                getOssInstance().uploadFileList(fileScreenShot, MyApplication.getDataIndex().get("ORDER_IMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(LinkedList<OSSFileResultBean> fileResultBeanArrayList) {
                        picList.clear();
                        // Result paths are copied in the order the result list gives them,
                        // replacing any paths from an earlier attempt.
                        for (int i = 0; i < fileResultBeanArrayList.size(); i++) {
                            picList.add(fileResultBeanArrayList.get(i).getFilePath());
                        }

                        requestRefund(reason, text, refundMoney);
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        // The send button was disabled before the upload, so it is enabled again
                        // here to allow another attempt.
                        findViewById(R.id.tv_send).setEnabled(true);
                        showToast(msg);
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the refund request with status "2", the refund amount in hundredths of a yuan and the
     * uploaded image paths joined into one string.
     */
    private void requestRefund(String reason, String text, long refundMoney) {
        // Loading is shown again here, and each callback below hides it.
        showLoading();
        EditOrderRequestParam param = new EditOrderRequestParam();
        param.setRecordId(orderId);
        param.setBackinfo(reason);
        param.setInfo(text);
        param.setImgs(StringUtils.listToString(picList));
        param.setMoney(refundMoney);
        param.setStatus("2");
        EditOrderRequestObject object = new EditOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/orders/update", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject data) {
                hideLoading();
                showToast("申请已提交,请耐心等待~");
                // EventBus subscribers receive a UserOrderEvent with code 101 before this screen
                // finishes.
                EventBus.getDefault().post(new UserOrderEvent(101));
                finish();
            }

            @Override
            public void onError(String errorCode, String error) {
                hideLoading();
                findViewById(R.id.tv_send).setEnabled(true);
                // Only the error code is shown to the user, not the error text.
                showToast(errorCode);
            }
        });
    }

    private void showPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.pop_refresh_reason, null);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The popup spans the screen width, wraps its content height and is focusable, so a touch
        // outside it dismisses it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);// 使其聚集
        popupWindow.setAnimationStyle(R.style.popupWindow);// 设置动画
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));// 设置背景颜色
        // Any dismissal, including choosing a reason or pressing cancel, restores full window
        // opacity and undoes the 0.5 dimming applied after showing.
        popupWindow.setOnDismissListener(() -> StringUtils.backgroundAlpha(OrderRefreshActivity.this, 1.0f));
        // 在底部显示
        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        StringUtils.backgroundAlpha(OrderRefreshActivity.this, 0.5f);
        reasonList.add("商品质量有问题");
        reasonList.add("商品少发或错发");
        reasonList.add("商品有破损");
        reasonList.add("其他");

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pop_reason, reasonList) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                holder.setText(R.id.tv_name, s);
                ImageView ivCheck = holder.getView(R.id.iv_check);
                // The entry matching the reason currently shown in tvReason gets the checked icon;
                // all the others get the grey one.
                if (tvReason.getText().toString().trim().equals(s)) {
                    ivCheck.setImageResource(R.drawable.icon_mrdz);
                } else {
                    ivCheck.setImageResource(R.drawable.icon_mrdz_grey);
                }
            }
        };
        recyclerView.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener((adapter, view12, position) -> {
            // Picking an entry writes it into tvReason, which the send check later reads, then
            // closes the popup.
            tvReason.setText(reasonList.get(position));
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves photoPaths and choosePic unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // The trailing placeholder is removed before the new paths are appended,
                        // so the images stay contiguous from index 0.
                        if (photoPaths.size() <= 9 && photoPaths.size() > 0) {
                            photoPaths.remove(photoPaths.size() - 1);
                        }
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            String path;
                            // The path of a compressed copy is preferred over the original when
                            // the picker produced one.
                            if (media.isCompressed()) {
                                path = media.getCompressPath();
                            } else {
                                path = media.getPath();
                            }
                            photoPaths.add(path);
                        }
                        // choosePic is set before the placeholder is re-added, so it equals the
                        // placeholder's index. For example, 3 images plus 2 picked give choosePic
                        // 5 and photoPaths of size 6.
                        choosePic = photoPaths.size();
                        // With fewer than nine images, the placeholder goes back at the end. At
                        // nine there is no placeholder, so the upload button disappears and the
                        // picker can no longer be opened.
                        if (photoPaths.size() < 9) {
                            photoPaths.add("");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
