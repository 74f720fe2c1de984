/*
 * Shows a paged list of new-member discount goods, lets a logged-in user add an item to the cart,
 * and keeps a cart badge count in step. initViewsAndEvents sets the badge and builds the adapter,
 * and that setup sends the first page request. Pull-to-refresh and load-more both call
 * requestNewGoods, which shares infoList and page with the adapter. A successful cart add
 * increments the app-wide cart count and flies a copy of the item image to the cart icon. When the
 * animation ends, the badge updates and a type-101 HomeEvent is broadcast, which refreshCar also
 * handles.
 */
package com.garvetor.client.ui.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.model.joggle.home.news.NewGoodsListRequestObject;
import com.garvetor.client.utils.model.joggle.home.news.NewGoodsListResponseObject;
import com.garvetor.client.utils.model.joggle.home.news.NewGoodsListResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;
import com.garvetor.client.utils.poup.UniversalPop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Describe:新人特惠商品列表
 */
public class NewMemberGoodsListActivity extends BaseActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.car_number)
    TextView carNumber;
    @Bind(R.id.layout_father)
    RelativeLayout layoutFather;
    @Bind(R.id.my_car)
    ImageView myCar;

    /**
     * Rows shown by the adapter; it is cleared on refresh and appended to on each page, then
     * notifyDataSetChanged is called.
     */
    private List<NewGoodsListResponseParam> infoList = new ArrayList<>();
    /**
     * Cursor for the next page to request; refresh resets it to 1 and each non-empty response
     * moves it forward by one.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Scratch x/y buffer that each animation frame fills and reads back, so frames allocate no
     * arrays.
     */
    private float[] mCurrentPosition = new float[2];
    /**
     * Not-a-new-user popup, built on first need and reused after that.
     */
    private UniversalPop notNews;

    private BaseQuickAdapter<NewGoodsListResponseParam, BaseViewHolder> adapter;

    /**
     * Opts in to event bus binding; refreshCar only receives HomeEvent posts while the activity is
     * registered.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCar(HomeEvent event) {
        // Only type-101 events touch the badge; it is hidden when no user is logged in or the
        // count is zero or below.
        if (event.getType() == 101) {
            if (MyApplication.getUser() != null && MyApplication.getShopNumber() > 0) {
                carNumber.setText(MyApplication.getShopNumber() + "");
                carNumber.setVisibility(View.VISIBLE);
            } else {
                carNumber.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_normal;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initViewsAndEvents() {
        // Same badge rule as refreshCar, applied once when the screen opens.
        if (MyApplication.getUser() != null && MyApplication.getShopNumber() > 0) {
            carNumber.setText(MyApplication.getShopNumber() + "");
            carNumber.setVisibility(View.VISIBLE);
        } else {
            carNumber.setVisibility(View.GONE);
        }
        initAdapter();
        // Stops the spinner at once, empties the list, resets the cursor to page 1 and refetches;
        // notifying first shows the empty state while the request runs.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestNewGoods();
        });
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NewGoodsListResponseParam, BaseViewHolder>(R.layout.item_goods_new_member_list, infoList) {

            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, NewGoodsListResponseParam item) {
                ImageView imageView = helper.getView(R.id.item_image);
                // An empty image URL falls back to the default drawable, which also serves as the
                // placeholder for URL loads.
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.showImg(imageView, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(imageView, R.drawable.icon_default, item.getImgurl());
                }
                // The is_over marker is visible only when stock is zero or below.
                if (item.getGoodsStock() <= 0) {
                    helper.setGone(R.id.is_over, true);
                } else {
                    helper.setGone(R.id.is_over, false);
                }
                helper.setText(R.id.item_name, item.getName());
                // Prices are divided by 100 before formatting, so a sale price of 1250 is shown as
                // 12.5 followed by 元/ and the unit.
                helper.setText(R.id.item_now_money, StringUtils.formatDouble(item.getSaleprice() / 100.0) + "元/" + item.getMainUnit());
                TextView tv_oldPrice = helper.getView(R.id.item_old_money);
                tv_oldPrice.setText(StringUtils.formatDouble(item.getPrice() / 100.0) + "元/" + item.getMainUnit());
                // setFlags replaces all paint flags, so anti-aliasing is passed again alongside
                // strike-through.
                tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView addCarView = helper.getView(R.id.item_add_car);
                // Only the value "0" hides the purchase-limit label; any other value shows it with
                // the 1 in the accent colour.
                if (item.getIslimit().equals("0")) {
                    helper.setGone(R.id.tv_can_buy, false);
                } else {
                    helper.setGone(R.id.tv_can_buy, true);
                    SpanUtils.create()
                            .addSection("限购")
                            .addForeColorSection("1", getResources().getColor(R.color.color_E65D63))
                            .addSection("份")
                            .showIn((TextView) helper.getView(R.id.tv_can_buy));
                }
                // The listener is set on every bind, so a recycled row acts on its current item.
                // Login is checked before stock, and only then is the request sent; the row image
                // and button are passed on to the animation.
                addCarView.setOnClickListener(v -> {
                    if (MyApplication.getUser() == null) {
                        go(LoginActivity.class);
                    } else if (item.getGoodsStock() <= 0) {
                        showToast("库存不足~");
                    } else {
                        requestAddShopCar(item.getId(), imageView, addCarView);
                    }
                });

            }
        };
        // This view is shown in place of rows whenever infoList is empty.
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        // Load-more requests whatever page the cursor currently holds.
        adapter.setOnLoadMoreListener(() -> {
            requestNewGoods();
        }, recyclerView);
        // The detail screen gets getGoodsid, while the cart request uses getId, so the two ids are
        // not interchangeable.
        adapter.setOnItemClickListener((adapter12, view1, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("recordId", infoList.get(position).getGoodsid());
            bundle.putString("isNew", "1");
            go(GoodsNormalDetailActivity.class, bundle);
        });
        // First fetch, run after the adapter exists so onSuccess can notify it.
        requestNewGoods();
    }

    private void requestNewGoods() {
        showLoading();
        NewGoodsListRequestObject object = new NewGoodsListRequestObject();
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/goodsNewin/list", new HttpTool.HttpCallBack<NewGoodsListResponseObject>() {

            @Override
            public void onSuccess(NewGoodsListResponseObject object) {
                hideLoading();
                // The cursor advances only when items arrive, so an empty page leaves it in place.
                if (object.getGoodsList() != null && object.getGoodsList().size() > 0) {
                    infoList.addAll(object.getGoodsList());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // With totalCount 25, holding 20 calls loadMoreComplete and keeps paging on. A
                // later page of 5 gives 25 ≥ 25, so loadMoreEnd stops load-more; an empty first
                // result with totalCount 0 also ends it.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String errorStatus) {
                hideLoading();
                // Marks the load-more footer as failed; the cursor is unchanged, so a retry asks
                // for the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    private void requestAddShopCar(String id, ImageView imageView, ImageView car_imageview) {
        showLoading();
        AddShopCarRequestParam addShopCarRequestParam = new AddShopCarRequestParam();
        // The row's id goes in as goodsNewinid, with type "1".
        addShopCarRequestParam.setGoodsNewinid(id);
        addShopCarRequestParam.setType("1");
        AddShopCarRequestObject object = new AddShopCarRequestObject();
        object.setParam(addShopCarRequestParam);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {

            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                // The local count goes up by one without reading it back from the server; the
                // badge shows it only when the animation ends.
                MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                addGoods2CartAnim(imageView, car_imageview);
            }

            @Override
            public void onError(String msg, String errorStatus) {
                hideLoading();
                switch (errorStatus) {
                    case "1001":  //提示不是新用户
                        initNotNewUserPop();
                        break;
                    case "1002": //限购一份
                        // The dialog_wrong_phone layout is reused as a one-button message box,
                        // with its title hidden and its content replaced.
                        Dialog dialog = new Dialog(NewMemberGoodsListActivity.this, R.style.dialog_style);
                        dialog.setContentView(R.layout.dialog_wrong_phone);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        ((TextView) dialog.findViewById(R.id.tv_content)).setText("特惠商品限购1份");
                        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
                        break;
                    case "1003": //超出数量限制
                        Dialog dialog2 = new Dialog(NewMemberGoodsListActivity.this, R.style.dialog_style);
                        dialog2.setContentView(R.layout.dialog_wrong_phone);
                        dialog2.setCanceledOnTouchOutside(false);
                        dialog2.show();
                        dialog2.findViewById(R.id.tv_title).setVisibility(View.GONE);
                        ((TextView) dialog2.findViewById(R.id.tv_content)).setText("特惠商品数量超出限制");
                        dialog2.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog2.dismiss());
                        break;
                    default:
                        showToast(msg);
                        break;
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder on this activity, filling the @Bind fields and the my_car
        // click handler.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_car)
    public void onViewClicked() {
        // A logged-out user is sent to login; otherwise a type-3 HomeEvent is posted and this
        // screen closes.
        if (MyApplication.getUser() == null) {
            go(LoginActivity.class);
        } else {
            EventBus.getDefault().post(new HomeEvent(3));
            finish();
        }
    }

    private void initNotNewUserPop() {
        // Built lazily, so repeated 1001 errors reuse one popup. Cancel has no action; submit
        // posts a type-0 HomeEvent and opens MainActivity.
        if (notNews == null) {
            notNews = new UniversalPop(mContext);
            notNews.setTitle("提示");
            notNews.setContent("您不是新用户，无法购买首单特惠商品");
            notNews.setCancelClick("仍然浏览", null);
            notNews.setSubmitClick("浏览其他商品", () -> {
                EventBus.getDefault().post(new HomeEvent(0));
                go(MainActivity.class);
            });
        }
        notNews.showPopupWindow();
    }

    public void addGoods2CartAnim(ImageView imageView, ImageView car_imageview) {
        // The flying copy is a 100×100 px view with no position rules, so it sits at the parent's
        // top-left and its translation equals its position.
        ImageView goodsImg = new ImageView(this);
        goodsImg.setImageDrawable(imageView.getDrawable());
        goodsImg.setImageDrawable(imageView.getDrawable());
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(100, 100);
        layoutFather.addView(goodsImg, imgLayoutParams);
        int[] father_location = new int[2];
        // Window coordinates are made relative to layoutFather. For example, a parent at (0,200)
        // and a button at (600,900) give a start of (600,700).
        layoutFather.getLocationInWindow(father_location);
        // 开始位置(加入购物车按钮的位置)
        int[] goods = new int[2];
        car_imageview.getLocationInWindow(goods);
        // 购物车的位置(终点)
        int[] cart = new int[2];
        myCar.getLocationInWindow(cart);
        int x = goods[0] - father_location[0];
        int y = goods[1] - father_location[1];
        int cart_x = cart[0] - father_location[0];
        int cart_y = cart[1] - father_location[1];
        // 初始化动画相关
        Path path = new Path();
        path.moveTo(x, y);
        // 控制点为起点与终点x的中点，起点的y值
        path.quadTo((x + cart_x) / 2, y, cart_x, cart_y);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path, from 0 to its full length.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        // 时长与移动距离成正比
        int delX = Math.abs(x - cart_x);
        int delY = Math.abs(y - cart_y);
        // 0.45 ms per pixel of straight-line distance; dx 300 and dy 400 give 500 px, so 225 ms.
        valueAnimator.setDuration((int) (0.45 * Math.sqrt(delX * delX + delY * delY)));
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 当前点的实时位置
                float value = (Float) animation.getAnimatedValue();
                // Fills mCurrentPosition with the path point at the current distance; the tangent
                // is not needed.
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                goodsImg.setTranslationX(mCurrentPosition[0]);
                goodsImg.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the copy, shows the already incremented count and posts type 101, which
                // refreshCar and any other subscribers act on.
                layoutFather.removeView(goodsImg);
                carNumber.setText(MyApplication.getShopNumber() + "");
                carNumber.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new HomeEvent(101));
            }

        });
    }
}
