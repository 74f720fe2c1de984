/*
 * Shows a paged goods list for one menu or for hot goods, with promotion tags, add-to-cart buttons
 * and a cart badge. On start it fills the badge and builds the adapter, then requests company
 * parameters; whether that call succeeds or fails, it then loads the first page, so the promotion
 * flags and amounts are set before rows are bound. Pull-to-refresh resets the page and the list,
 * and the adapter's load-more callback fetches the next page into the same infoList the adapter
 * shows. Adding an item posts it to the server, raises the shared cart count and flies a copy of
 * the item image to the cart icon, after which a HomeEvent refreshes the subscribed badges, this
 * activity's included.
 */
package com.garvetor.client.ui.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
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
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseParam;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 普通商品结果页
 */

public class GoodsNormalActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; layoutFather is the RelativeLayout that hosts the
     * flying image, and myCar is both the animation target and the cart button.
     */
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

    private String classTypeId; //分类ID
    private String classType; //分类类型
    /**
     * Built once in initAdapter around infoList, so infoList is cleared and appended in place and
     * never replaced.
     */
    private BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder> adapter;
    private List<GoodsListResponseParam> infoList = new ArrayList<>();
    /**
     * Page sent with each list request: reset to 1 on refresh and advanced by one only when a
     * response brings rows, so an empty page is asked for again at the same number.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Set to "1" by requestCompanyInfo and never set back here; the adapter reads these flags and
     * the amounts below each time it binds a row.
     */
    private String isFull = "0";//是否满减
    private String isFree = "0";//是否包邮
    private int fullMoney; //满减多少（分）
    private int money; //减多少（分）
    private int freeMoney; //包邮多少（分）
    //获取贝塞尔上点坐标
    private float[] mCurrentPosition = new float[2];

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Reacts only to type 101: the badge shows the shared count when a user is logged in and the
     * count is above zero, and is hidden otherwise, so a count of 0 hides it even for a logged-in
     * user.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCar(HomeEvent event) {
        switch (event.getType()) {
            case 101: //刷新购物车数量
                if(MyApplication.getUser()!=null&&MyApplication.getShopNumber()>0){
                    carNumber.setText(MyApplication.getShopNumber()+"");
                    carNumber.setVisibility(View.VISIBLE);
                } else {
                    carNumber.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        classTypeId = extras.getString("classTypeId");
        classType = extras.getString("classType"); //0 普通商品列表 1 热销商品列表
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_normal;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initViewsAndEvents() {
        if(MyApplication.getUser()!=null&&MyApplication.getShopNumber()>0){
            carNumber.setText(MyApplication.getShopNumber()+"");
            carNumber.setVisibility(View.VISIBLE);
        } else {
            carNumber.setVisibility(View.GONE);
        }
        initAdapter();
        // The spinner is stopped at once rather than when the response arrives; the list is
        // cleared and notified before the request so stale rows disappear, and the page goes back
        // to 1.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            getGoodsList();
        });

        // The first goods page is requested from this call's callbacks rather than here, so
        // promotion tags are known before the first rows are bound.
        requestCompanyInfo();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder>(R.layout.item_goods_normal_list, infoList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder holder, GoodsListResponseParam data) {
                ImageView image = holder.getView(R.id.item_image);
                if (StringUtils.isEmpty(data.getImgurl())) {
                    GlideUtils.showImg(image, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(image, R.drawable.icon_default, data.getImgurl());
                }
                if (data.getStock() <= 0) {
                    holder.setGone(R.id.is_over, true);
                } else {
                    holder.setGone(R.id.is_over, false);
                }
                holder.setText(R.id.item_name, data.getName());
                //判断关于显示那个可用的标签
                if (isFull.equals("1")) {
                    holder.setGone(R.id.item_tv_one, true);
                    // Amounts are in cents and divided by 100.0 so the division stays floating
                    // point: fullMoney 10000 and money 1500 give formatDouble(100.0) and
                    // formatDouble(15.0) joined by 减.
                    holder.setText(R.id.item_tv_one, StringUtils.formatDouble(fullMoney/100.0)+"减"+StringUtils.formatDouble(money/100.0));
                } else {
                    holder.setGone(R.id.item_tv_one, false);
                }
                if (isFree.equals("1")) {
                    holder.setGone(R.id.item_tv_two, true);
                    holder.setText(R.id.item_tv_two, "实付"+StringUtils.formatDouble(freeMoney/100.0)+"免配送费");
                } else {
                    holder.setGone(R.id.item_tv_two, false);
                }
                // An activity value of "0" hides the third tag; any other value shows it.
                if(data.getActivity().equals("0")){ //没有活动
                    holder.setGone(R.id.item_tv_three, false);
                } else {
                    holder.setGone(R.id.item_tv_three, true);
                }
                holder.setText(R.id.item_see_num, data.getShowLookNum() + "次浏览");
                // A saleprice of 1250 becomes formatDouble(12.5), followed by 元/ and the main
                // unit.
                holder.setText(R.id.item_now_money, StringUtils.formatDouble(data.getSaleprice() / 100.0) + "元/" + data.getMainUnit());
                TextView item_old_money = holder.getView(R.id.item_old_money);
                item_old_money.setText(StringUtils.formatDouble(data.getPrice() / 100.0) + "元/" + data.getMainUnit());
                // The flags are replaced outright, so the old price is struck through and
                // anti-aliased.
                item_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView item_add_car = holder.getView(R.id.item_add_car);
                // Each bind sets a new listener that captures this row's data and views:
                // logged-out users are sent to login, goods with no stock get only a toast, and
                // otherwise the request receives the row's image and button so the animation
                // starts from this row.
                item_add_car.setOnClickListener(v -> {
                            if(MyApplication.getUser()==null){
                                go(LoginActivity.class);
                            } else {
                                if (data.getStock() <= 0) {
                                    showToast("库存不足~");
                                } else {
                                    requestAddShopCar(data.getId(), image, item_add_car);
                                }
                            }
                        }
                );
            }
        };
        View notDataView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(notDataView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        // Load-more reuses getGoodsList with the page that the last successful load already
        // advanced.
        adapter.setOnLoadMoreListener(() -> getGoodsList(), recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes infoList directly, because the adapter shows that same list.
            bundle.putString("recordId", infoList.get(position).getId());
            go(GoodsNormalDetailActivity.class, bundle);
        });
    }

    private void getGoodsList() {
        showLoading();
        GoodsListRequestParam param = new GoodsListRequestParam();
        // "0" filters by the menu id and "1" asks for hot goods; any other value sends neither,
        // and the sort type is set in every case.
        switch (classType) {
            case "0":
                param.setMenuId(classTypeId);
                break;
            case "1":
                param.setIshot("1");
                break;
        }
        param.setSortType("1");
        GoodsListRequestObject object = new GoodsListRequestObject();
        object.setParam(param);
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/goods/allGoods", new HttpTool.HttpCallBack<GoodsListResponseObject>() {
            @Override
            public void onSuccess(GoodsListResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }

                // Load-more ends once the held rows reach the server's total: with totalCount 25,
                // holding 25 rows calls loadMoreEnd, while 20 rows calls loadMoreComplete so the
                // next scroll asks again. An empty response with fewer rows than the total also
                // calls loadMoreComplete, which retries the same page.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // The list and page stay as they were, so a retried load asks for the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    /**
     * Scans the parameter list by type: "3" and "4" with value "1" turn on the full-reduction and
     * free-delivery flags, while "5", "6" and "7" are parsed as integer cents into fullMoney,
     * money and freeMoney. A later entry of the same type overwrites an earlier one. On error the
     * defaults stay ("0" flags, zero amounts) and the goods list is still loaded.
     */
    private void requestCompanyInfo() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @Override
            public void onSuccess(CompanyInfoResponseObject object) {
                if (object.getData() != null && object.getData().size() > 0) {
                    List<CompanyInfoResponseParam> param = new ArrayList<>(object.getData());
                    for (int i = 0; i < param.size(); i++) {
                        if (param.get(i).getType().equals("3") && param.get(i).getVal().equals("1")) {
                            isFull = "1";
                        }
                        if (param.get(i).getType().equals("5")) {
                            fullMoney = Integer.parseInt(param.get(i).getVal());
                        }
                        if (param.get(i).getType().equals("6")) {
                            money = Integer.parseInt(param.get(i).getVal());
                        }
                        if (param.get(i).getType().equals("4") && param.get(i).getVal().equals("1")) {
                            isFree = "1";
                        }
                        if (param.get(i).getType().equals("7")) {
                            freeMoney = Integer.parseInt(param.get(i).getVal());
                        }
                    }
                }
                getGoodsList();
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
                getGoodsList();
            }
        });
    }

    /**
     * The type "0" marks an ordinary item. On success the shared cart count is raised before the
     * animation starts, because the animation's end reads it to fill the badge; on error only a
     * toast is shown.
     */
    private void requestAddShopCar(String recordId, ImageView image, ImageView item_add_car) {
        showLoading();
        AddShopCarRequestParam param = new AddShopCarRequestParam();
        param.setGoodsid(recordId);
        param.setType("0"); //0 普通商品
        AddShopCarRequestObject object = new AddShopCarRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject baseResponseObject) {
                hideLoading();
                // 设置数量
                MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                //启动动画
                addGoods2CartAnim(image, item_add_car);
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the my_car click handler after BaseActivity's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_car)
    public void onViewClicked() {
        if (MyApplication.getUser() == null) {
            go(LoginActivity.class);
        } else {
            EventBus.getDefault().post(new HomeEvent(3));
            finish();
        }
    }

    public void addGoods2CartAnim(ImageView goodsImage, ImageView start) {
        // A 100 by 100 copy of the row image is added to layoutFather, moved along a curve from
        // the add button to the cart icon, and removed at the end.
        final ImageView goods = new ImageView(this);
        goods.setImageDrawable(goodsImage.getDrawable());
        goods.setImageDrawable(goodsImage.getDrawable());
        final RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(100, 100);
        layoutFather.addView(goods, mParams);

        int[] mParentLocation = new int[2];
        layoutFather.getLocationInWindow(mParentLocation);

        int[] startLoc = new int[2];
        start.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        myCar.getLocationInWindow(endLoc);

        // Window positions are made relative to layoutFather, because the copy sits at the
        // layout's top-left corner and its translation is measured from there.
        int startX = startLoc[0] - mParentLocation[0];
        int startY = startLoc[1] - mParentLocation[1];
        int endX = endLoc[0] - mParentLocation[0];
        int endY = endLoc[1] - mParentLocation[1];

        Path path = new Path();
        path.moveTo(startX, startY);

        // The control point lies halfway across at the start's height, so the path leaves the
        // button level and then curves into the cart.
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // The animator runs over the path's length; each update turns that distance into a point
        // with getPosTan, written into the shared mCurrentPosition buffer and applied as
        // translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        int distanceX = Math.abs(startX - endX);
        int distanceY = Math.abs(startY - endY);
        // Duration is 0.45 ms per pixel of straight-line distance: from (100, 500) to (400, 900)
        // the distance is 500, giving 225 ms.
        long duration = (int) (Math.sqrt(distanceY * distanceY + distanceX * distanceX) * 0.45);

        valueAnimator.setDuration(duration);
        valueAnimator.start();
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animator animation) {
                // The badge shows the count raised in requestAddShopCar, and the 101 event also
                // reaches refreshCar here and in any other subscriber.
                layoutFather.removeView(goods);
                carNumber.setText(MyApplication.getShopNumber()+"");
                carNumber.setVisibility(View.VISIBLE);
                //发送更新购物车数量事件
                EventBus.getDefault().post(new HomeEvent(101));
            }
        });
    }
}
