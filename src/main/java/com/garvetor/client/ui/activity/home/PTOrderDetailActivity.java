/*
 * Shows the details of one order record, identified by the recordId extra, and lets the user share
 * it. On start the activity posts a detail request, sets up a five-column member grid and writes a
 * logo image for sharing. A successful response fills userList and refreshes the grid, then
 * initRecord fills the header, prices, countdown and missing-member text. The grid can collapse to
 * ten cells, with the tenth cell toggling between collapsed and expanded. Sharing needs record, so
 * the button does nothing until the detail has loaded, and onDestroy stops the countdown that
 * initRecord starts.
 */
package com.garvetor.client.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.DateUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.image.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.downTimer.SnapUpCountDownTimerRedView;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailResponseObject;
import com.garvetor.client.utils.model.joggle.user.order.PTRecordResponse;
import com.garvetor.client.utils.model.joggle.user.order.PTUserResponse;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PTOrderDetailActivity extends BaseActivity {
    @Bind(R.id.image_goods)
    ImageView imageGoods;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_main_unit)
    TextView tvMainUnit;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.item_count_time)
    SnapUpCountDownTimerRedView timerView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_less)
    TextView tvLess;
    /**
     * Taken from the launching intent and sent as the record id in the detail request.
     */
    private String recordId;
    /**
     * Stays null until the detail request succeeds; initRecord and onViewClicked both read it.
     */
    private PTRecordResponse record;
    /**
     * Members returned by the server; the grid shows them, and the list size also feeds the
     * missing-member count.
     */
    private List<PTUserResponse> userList = new ArrayList<>();
    private MemberAdapter adapter;
    /**
     * True while the grid is collapsed to ten cells; a click on the tenth cell flips it.
     */
    private boolean mIsShowOnlyTen = true;
    /**
     * Cleared on a tap and set again by a runnable posted to recyclerView, so any tap arriving
     * before that runnable runs is ignored.
     */
    private boolean isShow = true;//重复点击标记
    /**
     * Timers started by this screen, kept here so onDestroy can stop them.
     */
    private List<SnapUpCountDownTimerRedView> downTimerViews = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        recordId = extras.getString("recordId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pt_order_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        requestDetail();
        initAdapter();

        saveMyBitmap();
    }

    private void initAdapter() {
        adapter = new MemberAdapter();
        //设置布局管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(userList);
        if (userList.size() > 10) {
            adapter.setShowOnlyTen(mIsShowOnlyTen);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the record id with type "0". On success the members are appended before initRecord
     * runs, so the missing-member count uses the new list size. On error only the loading view is
     * hidden and the message shown, so record stays null.
     */
    private void requestDetail() {
        showLoading();
        PTDetailRequestParam requestParam = new PTDetailRequestParam();
        requestParam.setRecordId(recordId);
        requestParam.setType("0");
        PTDetailRequestObject requestObject = new PTDetailRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "https://203.0.113.75/shop_interface/api/teamOrder_detail", new HttpTool.HttpCallBack<PTDetailResponseObject>() {
            @Override
            public void onSuccess(PTDetailResponseObject result) {
                hideLoading();
                record = result.getRecord();
                if (result.getUserList() != null) {
                    if (result.getUserList().size() > 0) {
                        userList.addAll(result.getUserList());
                        // Collapsing is switched on only when more than ten members arrive; with
                        // ten or fewer, getItemCount keeps returning every member.
                        if (userList.size() > 10) adapter.setShowOnlyTen(mIsShowOnlyTen);
                        adapter.notifyDataSetChanged();
                    }
                }
                initRecord();

            }

            @Override
            public void onError(String msg, String t) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initRecord() {
        if (StringUtils.isEmpty(record.getImgurl())) {
            GlideUtils.showImg(imageGoods, R.drawable.icon_default);
        } else {
            GlideUtils.concerImg(imageGoods, R.drawable.icon_default, record.getImgurl());
        }
        tvTitle.setText(record.getName());
        tvPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(record.getPrice(), 100).doubleValue()) + "元");
        tvMainUnit.setText("/" + record.getMainUnit());
        tvOldPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(record.getSalePrice(), 100).doubleValue()) + "元/" + record.getMainUnit());
        // setFlags replaces the paint's existing flags, so anti-aliasing is set again together
        // with the strike-through line.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);


        // The gap in milliseconds is divided by 1000 before the int cast, so 90,000 ms gives 90.
        // A past valid time shows 0.
        int timeWithNow = (int) (DateUtils.getTimeWithNow(record.getValidTime()) / 1000);
        if (timeWithNow < 0) timeWithNow = 0;
        // The timer is started with whole seconds and registered in downTimerViews so that
        // onDestroy can stop it.
        timerView.setTime(timeWithNow);
        timerView.start();
        downTimerViews.add(timerView);

        // The missing count is endnum minus the members received; for example, endnum 5 with 3
        // members gives 还差2人.
        tvLess.setText("还差" + (record.getEndnum() - userList.size()) + "人，赶快邀请好友加入吧");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the tv_share click through the ViewBinder, after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        if (record == null) return; // 详情未加载或加载失败
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("优选商城");
        // Needs the "SHARE_IMG_TEAMGOODS" entry to be a non-null String.
        // The same resolved URL is used as the title, page and site URL.
        String shareUrl = MyApplication.getDataIndex().get("SHARE_IMG_TEAMGOODS");
        // Placeholders are replaced only when present: ${teamId} becomes the record's id and
        // ${companyId} the application's company id.
        if (shareUrl.contains("${teamId}")) {
            shareUrl = shareUrl.replace("${teamId}", record.getId());
        }
        if (shareUrl.contains("${companyId}")) {
            shareUrl = shareUrl.replace("${companyId}", MyApplication.getCompanyId());
        }


        oks.setTitleUrl(shareUrl);
        oks.setText("快来和我一起拼团，优惠多多");
        try {
            // sharePath points to the PNG that saveMyBitmap writes during initViewsAndEvents.
            oks.setImagePath(sharePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        oks.setUrl(shareUrl);

        oks.setSite("优选商城");
        oks.setSiteUrl(shareUrl);
        oks.show(this);

    }

    private String sharePath;

    /**
     * Writes the logo to share.png in the temp dir for the share image. PNG is lossless, so the
     * quality value 60 has no effect.
     */
    public void saveMyBitmap() {
        try {
            //手动获取到Bitmap对象
            Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            // sharePath is assigned here, and onViewClicked reads it later as the share image.
            sharePath = FileUtils.getTempDir(this).getAbsolutePath() + "/share.png";
            FileOutputStream fOut = new FileOutputStream(sharePath);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each member to an avatar cell and can cap the item count. The activity's
     * mIsShowOnlyTen decides whether position 9 shows the more icon, while the adapter's own
     * mIsShowOnlyCount decides how many cells exist.
     */
    public class MemberAdapter extends BaseQuickAdapter<PTUserResponse, BaseViewHolder> {

        MemberAdapter() {
            super(R.layout.item_pt_user);
        }

        @Override
        protected void convert(BaseViewHolder holder, PTUserResponse item) {
            ImageView imageHead = (ImageView) holder.getView(R.id.image_head);
            if (StringUtils.isEmpty(item.getImage())) {
                GlideUtils.showImg(imageHead,R.drawable.default_memb);
            }else {
                GlideUtils.circleImg(imageHead,R.drawable.default_memb,item.getImage());
            }

            // setGone with false hides the leader badge, so only a member whose isleader is not
            // "0" shows it.
            if (item.getIsleader().equals("0")) {
                holder.setGone(R.id.is_tuan, false);
            } else {
                holder.setGone(R.id.is_tuan, true);
            }

            //规定长度的时候显示更多
            if (mIsShowOnlyTen) {
                if (holder.getAdapterPosition() == 9) {
                    GlideUtils.showImg(imageHead, R.drawable.ic_more_pintuan);
                }
            } else {
                if (StringUtils.isEmpty(item.getImage())) {
                    GlideUtils.showImg(imageHead, R.drawable.default_memb);
                } else {
                    GlideUtils.circleImg(imageHead,R.drawable.default_memb,item.getImage());
                }
            }
            // Only a tap on position 9 toggles the grid. The flag is flipped first and then passed
            // to the adapter, which refreshes every cell so position 9 redraws.
            holder.setOnClickListener(R.id.image_head, view -> {
                if (isShow) {
                    isShow = false;
                    recyclerView.post(() -> isShow = true);
                    if ((holder.getAdapterPosition()) == 9) {
                        mIsShowOnlyTen = !mIsShowOnlyTen;
                        adapter.setShowOnlyTen(mIsShowOnlyTen);
                    }
                }


            });
        }

        /**
         * 这个方法是加入展示部分数据的开关
         */
        void setShowOnlyTen(boolean isShowOnly) {
            setShowOnlyCount(isShowOnly, 10);
        }

        /**
         * @param onlyCount 仅展示前几个。。。
         */
        void setShowOnlyCount(boolean isShowOnly, int onlyCount) {
            mIsShowOnlyCount = isShowOnly;
            mCount = onlyCount;
            notifyDataSetChanged();
        }

        private boolean mIsShowOnlyCount;
        /**
         * Ten by default; setShowOnlyCount overwrites it.
         */
        private int mCount = 10;


        @Override
        public int getItemCount() {
            // With the cap on, the count is the smaller of the list size and mCount, so 14 members
            // give 10 and 7 give 7. With the cap off, every item counts.
            return mIsShowOnlyCount ? super.getItemCount() > mCount ? mCount : super.getItemCount() : super.getItemCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each registered timer is stopped, and then the list is dropped.
        if (downTimerViews != null && downTimerViews.size() > 0) {
            for (int i = 0; i < downTimerViews.size(); i++) {
                downTimerViews.get(i).stop();
            }
            downTimerViews = null;
        }

    }
}
