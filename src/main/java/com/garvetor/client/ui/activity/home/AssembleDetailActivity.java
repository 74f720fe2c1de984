/*
 * Shows a group-buy product's details, fetched by the goodsId passed in extras: a banner of
 * images, prices, an HTML description and a list of open teams. initViewsAndEvents sends the
 * detail request, and its success callback fills banners, infoList and infos before initDetail
 * pushes them into the views. onViewClicked reads infos for buying alone, starting a group order
 * or expanding the team list. AssemblePeopleAdapter renders teams with countdowns and can cap the
 * rows at three. onResume/onPause start and stop banner paging, and onDestroy stops every
 * countdown the adapter started.
 */
package com.garvetor.client.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.DateUtils;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.BannerViewImageHolder;
import com.garvetor.client.utils.downTimer.SnapUpCountDownTimerView;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailRequestObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailRequestParam;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailResponseObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailResponseParam;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleTeamModel;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssembleDetailActivity extends BaseActivity {

    @Bind(R.id.detail_banner)
    ConvenientBanner detailBanner;
    @Bind(R.id.banner_number)
    TextView bannerNumber;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.tv_assemble_people)
    TextView tvAssemblePeople;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_only_price)
    TextView tvOnlyPrice;
    @Bind(R.id.tv_people_sum)
    TextView tvPeopleSum;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;
    @Bind(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.tv_only_buy_price)
    TextView tvOnlyBuyPrice;
    @Bind(R.id.tv_assemble_price)
    TextView tvAssemblePrice;
    @Bind(R.id.layout_people)
    LinearLayout layoutPeople;
    /**
     * Stays null until the detail request succeeds; onViewClicked and the adapter's row clicks
     * forward it to the next screen.
     */
    private AssembleDetailResponseParam infos;
    private AssemblePeopleAdapter adapter;
    /**
     * Image URLs in server order; their count drives both the banner mode and the "n/total"
     * counter.
     */
    private List<String> banners = new ArrayList<>();
    private String goodsId;
    /**
     * Starts true so the first tap on the show-all row expands the list, since the tap flips it
     * before use.
     */
    private boolean mIsShowOnlyThree = true;
    private List<AssembleTeamModel> infoList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Read once here and sent later as the request's recordId.
        this.goodsId = extras.getString("goodsId");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBanner(HomeEvent event) {
        // Only event type 100001 updates the counter; getCurrentItem is zero-based, so item 0 of 4
        // images shows "1/4".
        switch (event.getType()) {
            default:
                break;
            case 100001:
                bannerNumber.setText((detailBanner.getCurrentItem() + 1) + "/" + banners.size());
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_assemble_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        requestDetail();

    }

    /**
     * Appends to banners and infoList instead of replacing them, so a single successful request
     * per activity gives one copy of each image and team.
     */
    private void requestDetail() {
        showLoading();
        AssembleDetailRequestParam param = new AssembleDetailRequestParam();
        param.setRecordId(goodsId);
        AssembleDetailRequestObject object = new AssembleDetailRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/team_goods_detail", new HttpTool.HttpCallBack<AssembleDetailResponseObject>() {
            @Override
            public void onSuccess(AssembleDetailResponseObject obj) {
                hideLoading();
                infos = obj.getData();

                //商品图
                if (obj.getFileList() != null && obj.getFileList().size() > 0) {
                    // Each file entry contributes only its URL; an absent or empty file list
                    // leaves banners empty, which hides the counter in initDetail.
                    for (int i = 0; i < obj.getFileList().size(); i++) {
                        banners.add(obj.getFileList().get(i).getFileurl());
                    }
                }
                //成团用户
                if (obj.getTeamOrderList() != null && obj.getTeamOrderList().size() > 0) {
                    infoList.addAll(obj.getTeamOrderList());
                }

                // Runs only after infos and both lists are filled, because initDetail reads all
                // three.
                initDetail();

            }

            // On failure infos stays null, which makes onViewClicked ignore the buy buttons.
            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * With zero images the banner gets no pages; with one it is shown without looping or counter;
     * with two or more it shows the counter and turns off manual paging, relying on startTurning
     * to advance it.
     */
    @SuppressLint("SetTextI18n")
    private void initDetail() {
        //商品轮播
        if (banners.size() == 0) {
            bannerNumber.setVisibility(View.GONE);
        } else if (banners.size() == 1) {
            bannerNumber.setVisibility(View.GONE);
            detailBanner.setPages(BannerViewImageHolder::new, banners).setCanLoop(false);
        } else {
            detailBanner.setPages(BannerViewImageHolder::new, banners).setManualPageable(false);
            bannerNumber.setVisibility(View.VISIBLE);
        }

        goodsName.setText(infos.getName());
        tvAssemblePeople.setText(infos.getNum() + "人拼团价");
        // Prices arrive in hundredths and are divided by 100.0 before formatting, e.g. 1990
        // becomes 19.9, followed by the unit.
        tvPrice.setText(StringUtils.formatDouble(infos.getPrice() / 100.0) + "元/" + infos.getMainUnit());
        tvOnlyPrice.setText("单买价：" + StringUtils.formatDouble(infos.getSalePrice() / 100.0) + "元/" + infos.getMainUnit());

        // The team-count row appears only when at least one team exists, e.g. two teams give the
        // text "2人正在开团，可直接参与".
        if (infoList.size() > 0) {
            layoutPeople.setVisibility(View.VISIBLE);
            tvPeopleSum.setText(infoList.size() + "人正在开团，可直接参与");
        } else {
            layoutPeople.setVisibility(View.GONE);
        }

        //商品详情
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(infos.getGoodsInfo()), "text/html", "utf-8", null);

        //价格
        tvOnlyBuyPrice.setText(StringUtils.formatDouble(infos.getSalePrice() / 100.0) + "元/" + infos.getMainUnit());
        tvAssemblePrice.setText(StringUtils.formatDouble(infos.getPrice() / 100.0) + "元/" + infos.getMainUnit());

        //拼团列表
        adapter = new AssemblePeopleAdapter();
        // The list is handed over as the adapter's data, so the row cap below applies to it.
        adapter.setNewData(infoList);

        // With more than three teams the adapter is capped and the show-all row appears; with
        // three or fewer the adapter keeps its default uncapped state and the toggle is hidden.
        if (infoList.size() > 3) {
            adapter.setShowOnlyThree(mIsShowOnlyThree);
            showAllGoods.setVisibility(View.VISIBLE);
        } else {
            showAllGoods.setVisibility(View.GONE);
        }

        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure together with disabled nested scrolling lets the list size to its rows and
        // scroll with the page instead of inside itself.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.show_all_goods, R.id.layout_only_buy, R.id.layout_assemble})
    public void onViewClicked(View view) {
        // Guards every button, including the show-all toggle, against the case where no detail has
        // arrived.
        if (infos == null) return; // 详情未加载或加载失败
        switch (view.getId()) {
            case R.id.layout_assemble: {
                Bundle bundle = new Bundle();
                // This path passes the detail as "infos" with no team id, while a row's join
                // button uses the keys "param" and "teamOderId".
                bundle.putSerializable("infos", infos);
                go(AssembleGoodsBuyActivity.class, bundle);
            }
            break;
            case R.id.layout_only_buy: {
                showLoading();
                AddShopCarRequestParam param = new AddShopCarRequestParam();
                param.setGoodsid(infos.getGoodsid());
                // Type "0" goes with the buy-alone action; the product id comes from the detail,
                // not from goodsId.
                param.setType("0");
                AddShopCarRequestObject object = new AddShopCarRequestObject();
                object.setParam(param);
                httpTool.post(
                        object,
                        "https://203.0.113.10/shop_interface/api/shopcar/addShopCar",
                        new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject obj) {
                                hideLoading();
                                // The cart count kept in MyApplication is raised by one only after
                                // the server confirms.
                                MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                                showToast("加入购物车成功");
                            }

                            @Override
                            public void onError(String msg, String code) {
                                hideLoading();
                                showToast(msg);
                            }
                        });
            }
            break;
            // Toggling re-caps or uncaps the adapter and swaps the arrow: down while collapsed, up
            // while expanded.
            case R.id.show_all_goods:
                // 处理显示箭头
                mIsShowOnlyThree = !mIsShowOnlyThree;
                adapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable down = getResources().getDrawable(mIsShowOnlyThree ? R.drawable.ar_down : R.drawable.ar_up);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size first.
                down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, down, null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages advance every 5000 ms while visible; onPause stops this so the banner does not
        // turn in the background.
        detailBanner.startTurning(5000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailBanner.stopTurning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止所有倒计时
        if (adapter != null) {
            // The adapter is null if the detail never loaded, so no timers exist to stop then.
            for (SnapUpCountDownTimerView timerView : adapter.downTimerViews) {
                timerView.stop();
            }
        }
    }

    /**
     * Inner so row clicks can open screens with go and pass the outer infos.
     */
    public class AssemblePeopleAdapter extends BaseQuickAdapter<AssembleTeamModel, BaseViewHolder> {

        private boolean mIsShowOnlyCount;

        /**
         * Only read while mIsShowOnlyCount is true.
         */
        private int mCount = 3;

        /**
         * Collects the timer view of each bound row so onDestroy can stop them; a view is added
         * again each time a row is bound.
         */
        private List<SnapUpCountDownTimerView> downTimerViews = new ArrayList<>();

        AssemblePeopleAdapter() {
            super(R.layout.item_assemble_people);
        }

        @Override
        protected void convert(BaseViewHolder helper, AssembleTeamModel info) {
            //头像
            ImageView head = helper.getView(R.id.image_people);
            // An empty image shows the default avatar directly; otherwise the URL loads as a
            // circle with the default as placeholder.
            if (StringUtils.isEmpty(info.getImage())) {
                GlideUtils.showImg(head, R.drawable.default_memb);
            } else {
                GlideUtils.circleImg(head, R.drawable.default_memb, info.getImage());
            }

            //姓名
            helper.setText(R.id.tv_name, info.getUsername());

            //差几人
            SpanUtils
                    .create()
                    .addSection("还差")
                    .addForeColorSection(info.getEndnum() - info.getNum() + "", mContext.getResources().getColor(R.color.color_E65D63))
                    .addForeColorSection("人", mContext.getResources().getColor(R.color.color_E65D63))
                    .showIn(((TextView) helper.getView(R.id.tv_people)));

            //时间
            SnapUpCountDownTimerView timerView = helper.getView(R.id.item_count_time);
            // The remaining time is divided by 1000 and truncated to whole seconds; a past
            // deadline, e.g. -3000, gives -3 and is clamped to 0 below.
            int time = (int) (DateUtils.getTimeWithNow(info.getValidTime()) / 1000);
            timerView.setTime(time < 0 ? 0 : time);
            timerView.start();
            downTimerViews.add(timerView);

            //去邀请 / 去参团
            TextView status = helper.getView(R.id.tv_status);
            // A positive isCantuan value switches the row to the invite action; zero or less
            // offers joining.
            if (info.getIsCantuan() > 0) {
                status.setText("去邀请");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_e6_13dp));
            } else {
                status.setText("去参团");
                status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_man_13dp));
            }
            // The flag is re-read at click time from the same model, so the button's text and
            // action agree.
            status.setOnClickListener(view -> {
                if (info.getIsCantuan() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("recordId", info.getId());
                    go(PTOrderDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("teamOderId", info.getId());
                    bundle.putSerializable("param", infos);
                    go(AssembleGoodsBuyActivity.class, bundle);
                }
            });
        }

        /**
         * 仅仅显示3条目
         *
         * @param showOnlyThree true代表仅仅显示3条目，否则全部显示
         */
        public void setShowOnlyThree(boolean showOnlyThree) {
            // A shortcut that fixes the limit at three rows.
            setShowOnlyCount(showOnlyThree, 3);
        }

        /**
         * 仅仅显示count条目
         *
         * @param showOnlyCount true代表仅仅显示count条目，否则全部显示
         * @param count         最多显示的条目数量
         */
        public void setShowOnlyCount(boolean showOnlyCount, int count) {
            mIsShowOnlyCount = showOnlyCount;
            mCount = count;
            // A full refresh is needed because the visible row count changes, not just the row
            // contents.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Capped: 7 teams with a limit of 3 give 3, and 2 teams give 2; uncapped: all 7.
            return mIsShowOnlyCount ? super.getItemCount() > mCount ? mCount : super.getItemCount() : super.getItemCount();
        }
    }

}
