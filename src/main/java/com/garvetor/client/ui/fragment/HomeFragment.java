/*
 * Builds the shop's home screen inside a pull-to-refresh scroll view: a banner carousel, a
 * category grid, a group-buying strip and one goods section per goods group, each filled from its
 * own HTTP request. initViewsAndEvents issues the first round of requests. Pull-to-refresh and
 * HomeEvent types 404 and 405 clear the shared lists and repeat the banner, category, goods and
 * company-info requests. The company-info reply decides whether the two entry images and the
 * group-buying strip are shown. Each adapter wraps one of the fragment's own lists, so every reply
 * appends to that list and then notifies the adapter. Adding an item to the cart posts a request,
 * raises the app-wide cart count, posts a HomeEvent and flies a copy of the product image to the
 * cart icon.
 */
package com.garvetor.client.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albefen.model.base.fragment.BaseFragment;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.classification.ClassificationListActivity;
import com.garvetor.client.ui.activity.home.AssembleDetailActivity;
import com.garvetor.client.ui.activity.home.AssembleListActivity;
import com.garvetor.client.ui.activity.home.GoodsNormalActivity;
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;
import com.garvetor.client.ui.activity.home.NewMemberGoodsListActivity;
import com.garvetor.client.ui.activity.home.SearchGoodsActivity;
import com.garvetor.client.ui.activity.login.ChooseAreaActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.ui.activity.user.coupon.UserGetCouponActivity;
import com.garvetor.client.utils.BannerViewImageHolder;
import com.garvetor.client.utils.SpaceItemDecoration;
import com.garvetor.client.utils.WindowUtils;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListRequestObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListResponseObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleListResponseParam;
import com.garvetor.client.utils.model.joggle.home.banner.BannerRequestObject;
import com.garvetor.client.utils.model.joggle.home.banner.BannerRequestParam;
import com.garvetor.client.utils.model.joggle.home.banner.BannerResponseObject;
import com.garvetor.client.utils.model.joggle.home.banner.BannerResponseParam;
import com.garvetor.client.utils.model.joggle.home.classification.HomeClassRequestObject;
import com.garvetor.client.utils.model.joggle.home.classification.HomeClassRequestParam;
import com.garvetor.client.utils.model.joggle.home.classification.HomeClassResponseObject;
import com.garvetor.client.utils.model.joggle.home.classification.HomeClassResponseParam;
import com.garvetor.client.utils.model.joggle.home.classification.HomeGoodsResponseObject;
import com.garvetor.client.utils.model.joggle.home.classification.HomeGoodsResponseParam;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.layout_title_bar)
    LinearLayout layoutTitleBar;
    @Bind(R.id.home_banner)
    ConvenientBanner homeBanner;
    @Bind(R.id.recycler_class)
    RecyclerView recyclerClass;
    @Bind(R.id.layout_classification)
    LinearLayout layoutClassification;
    @Bind(R.id.recycler_assemble)
    RecyclerView recyclerAssemble;
    @Bind(R.id.layout_add_view)
    LinearLayout layoutAddView;
    @Bind(R.id.layout_father)
    RelativeLayout layoutFather;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.banner_number)
    TextView bannerNumber;
    @Bind(R.id.layout_assemble)
    LinearLayout layoutAssemble;
    @Bind(R.id.image_one)
    ImageView imageOne;
    @Bind(R.id.image_two)
    ImageView imageTwo;
    @Bind(R.id.layout_back)
    LinearLayout layoutBack;
    /**
     * Created in initAdapter over classList. The refresh paths and requestClassification's
     * callback call notifyDataSetChanged on it, so it must exist before they run.
     */
    private BaseQuickAdapter<HomeClassResponseParam, BaseViewHolder> classAdapter;
    private BaseQuickAdapter<AssembleListResponseParam, BaseViewHolder> assembleAdapter;
    /**
     * The adapters hold these lists themselves rather than copies. Every success callback appends
     * with addAll, so each reload clears the list first; without the clear, a refresh would show
     * every entry twice.
     */
    private List<HomeClassResponseParam> classList = new ArrayList<>();
    private List<AssembleListResponseParam> assembleList = new ArrayList<>();
    private List<HomeGoodsResponseParam> goodsList = new ArrayList<>();
    /**
     * banners, bannerResponse and backInfo are parallel lists: requestBanner fills them in one
     * loop, so index i in each belongs to the same banner (image URL, full record, background
     * colour).
     */
    private List<String> banners = new ArrayList<>();
    private List<BannerResponseParam> bannerResponse = new ArrayList<>();
    private List<String> backInfo = new ArrayList<>();
    /**
     * Pagination for the group-buying list. The company-info callback resets it to page 1, and
     * requestAssemble fixes it at 3 rows.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread because every branch touches views. Type 100001 syncs the page
     * indicator and title-area colour with the banner's current page. Types 404 and 405 do the
     * same full reload. Type 103 only hides the loading indicator. Any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refresh(HomeEvent event) {
        // The size check guards the indexing below, because backInfo is empty between a reload's
        // clear and the banner reply. Example: current page 0 of 3 banners sets the indicator to
        // "1/3".
        if (event.getType() == 100001 && homeBanner.getCurrentItem() < backInfo.size()) {
            bannerNumber.setText((homeBanner.getCurrentItem() + 1) + "/" + banners.size());
            // An empty colour string is skipped and the previous background is kept.
            // Color.parseColor would throw IllegalArgumentException on an empty string.
            if (!StringUtils.isEmpty(backInfo.get(homeBanner.getCurrentItem()))) {
                layoutBack.setBackgroundColor(Color.parseColor(backInfo.get(homeBanner.getCurrentItem())));
            }
        }
        if (event.getType() == 404) {
            banners.clear();
            bannerResponse.clear();
            backInfo.clear();
            requestBanner();

            // The list is cleared and the adapter notified at once, so the RecyclerView never
            // holds positions that no longer exist while the new request is pending.
            classList.clear();
            classAdapter.notifyDataSetChanged();
            requestClassification();

            // Only the data is cleared here. The old goods sections stay in layoutAddView until
            // the reply arrives, and addViewItem then removes them and builds new ones.
            goodsList.clear();
            requestGoodsList();

            requestCompanyInfo();
        }
        if (event.getType() == 103) {
            hideLoading();
        }
        if (event.getType() == 405) {
            banners.clear();
            bannerResponse.clear();
            backInfo.clear();
            requestBanner();

            classList.clear();
            classAdapter.notifyDataSetChanged();
            requestClassification();

            goodsList.clear();
            requestGoodsList();

            requestCompanyInfo();
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Order of the first load: scroll listener, company info, banner, then adapters
        // (initAdapter also requests categories), then goods.
        initView();
        requestCompanyInfo();
        requestBanner();
        initAdapter();
        requestGoodsList();
        // The layout's own spinner is stopped at once and the fragment's loading indicator is
        // shown instead. The banner reply or any request error hides it.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            showLoading();
            banners.clear();
            bannerResponse.clear();
            backInfo.clear();
            requestBanner();
            classList.clear();
            classAdapter.notifyDataSetChanged();
            requestClassification();
            goodsList.clear();
            requestGoodsList();
            requestCompanyInfo();
        });
    }

    /**
     * Sends the same request type as the category list, but with type "1" and to the goods-group
     * path. A non-empty reply is appended and every section is rebuilt. An empty or null reply
     * removes all goods sections.
     */
    private void requestGoodsList() {
        HomeClassRequestParam param = new HomeClassRequestParam();
        param.setType("1");
        HomeClassRequestObject object = new HomeClassRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/indexGroup/goodsList", new HttpTool.HttpCallBack<HomeGoodsResponseObject>() {
            @Override
            public void onSuccess(HomeGoodsResponseObject object) {
                if (object.getData() != null && object.getData().size() > 0) {
                    goodsList.addAll(object.getData());
                    addViewItem();
                } else {
                    layoutAddView.removeAllViews();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * The reply is a list of type/value settings. Type "2" controls imageTwo, "11" controls
     * imageOne and "10" controls the group-buying strip. A value of "1" shows the element and any
     * other value hides it; info, if set, is an image URL loaded over the default drawable. A type
     * that is absent from the reply leaves its element as it was. A null or empty reply hides all
     * three elements.
     */
    private void requestCompanyInfo() {
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @Override
            public void onSuccess(CompanyInfoResponseObject object) {
                if (object.getData() != null && object.getData().size() > 0) {
                    List<CompanyInfoResponseParam> list = new ArrayList<>(object.getData());
                    for (int i = 0; i < list.size(); i++) {
                        //2为新会员推荐
                        if (list.get(i).getType().equals("2")) {
                            if (list.get(i).getVal().equals("1")) {
                                imageTwo.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(list.get(i).getInfo())) {
                                    GlideUtils.showImg(imageTwo, R.drawable.img_rediantuijian);
                                } else {
                                    GlideUtils.concerImg(imageTwo, R.drawable.img_rediantuijian, list.get(i).getInfo());
                                }
                            } else {
                                imageTwo.setVisibility(View.GONE);
                            }
                        }
                        if (list.get(i).getType().equals("11")) {
                            if (list.get(i).getVal().equals("1")) {
                                imageOne.setVisibility(View.VISIBLE);
                                if (StringUtils.isEmpty(list.get(i).getInfo())) {
                                    GlideUtils.showImg(imageOne, R.drawable.img_rediantuijian);
                                } else {
                                    GlideUtils.concerImg(imageOne, R.drawable.img_rediantuijian, list.get(i).getInfo());
                                }
                            } else {
                                imageOne.setVisibility(View.GONE);
                            }
                        }
                        //10为拼团模块
                        if (list.get(i).getType().equals("10")) {
                            if (list.get(i).getVal().equals("1")) {
                                // The group-buying strip is shown only to a logged-in user. Before
                                // the request, its list is emptied and the page reset to 1, so the
                                // appended results start from the first page.
                                if (MyApplication.getUser() != null) {
                                    layoutAssemble.setVisibility(View.VISIBLE);
                                    assembleList.clear();
                                    page.setPage(1);
                                    assembleAdapter.notifyDataSetChanged();
                                    requestAssemble();
                                } else {
                                    layoutAssemble.setVisibility(View.GONE);
                                }
                            } else {
                                layoutAssemble.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    layoutAssemble.setVisibility(View.GONE);
                    imageOne.setVisibility(View.GONE);
                    imageTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void addViewItem() {
        // The old goods sections are removed first, because each call inflates one new section for
        // every group in goodsList. Example: two groups give two sections, each with a header
        // image and its own two-column grid backed by that group's goods list.
        layoutAddView.removeAllViews();
        for (int i = 0; i < goodsList.size(); i++) {
            //商品分类
            List<HomeGoodsResponseParam.GoodsListBean> goodsListBeans = goodsList.get(i).getGoodsList();
            View view = View.inflate(getContext(), R.layout.item_home_goods_view, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_view);
            ImageView headImg = (ImageView) view.findViewById(R.id.item_home_image);
            if (StringUtils.isEmpty(goodsList.get(i).getImgurl())) {
                GlideUtils.showImg(headImg, R.drawable.default_sy_bannerb);
            } else {
                GlideUtils.concerImg(headImg, R.drawable.default_sy_bannerb, goodsList.get(i).getImgurl());
            }
            // The id is copied into a local so the click lambda captures this iteration's group
            // rather than reading goodsList later.
            String recordId = goodsList.get(i).getRecordId();
            headImg.setOnClickListener(view12 -> {
                Bundle bundle = new Bundle();
                bundle.putString("classTypeId", recordId);
                bundle.putString("classType", "0");
                go(GoodsNormalActivity.class, bundle);
            });
            //对商品列表进行显示
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // Each new RecyclerView gets the 5dp spacing exactly once, because its view was
            // inflated fresh on this call.
            recyclerView.addItemDecoration(new SpaceItemDecoration(WindowUtils.dp2px(5f)));
            BaseQuickAdapter adapter = new BaseQuickAdapter<HomeGoodsResponseParam.GoodsListBean, BaseViewHolder>(R.layout.item_goods_list, goodsListBeans) {
                @Override
                protected void convert(BaseViewHolder helper, HomeGoodsResponseParam.GoodsListBean item) {
                    ImageView headImg = (ImageView) helper.getView(R.id.item_head_img);
                    if (StringUtils.isEmpty(item.getImgurl())) {
                        GlideUtils.showImg(headImg, R.drawable.icon_default);
                    } else {
                        GlideUtils.concerImg(headImg, R.drawable.icon_default, item.getImgurl());
                    }
                    helper.setText(R.id.item_name, item.getName());
                    // Both prices are divided by 100.0 for display. Example: a salePrice of 1250
                    // is shown as formatDouble(12.5) followed by "元/" and the main unit.
                    helper.setText(R.id.item_now_money, StringUtils.formatDouble(item.getSalePrice() / 100.0));
                    helper.setText(R.id.item_unit, "元/" + item.getMainUnit());
                    helper.setText(R.id.item_old_money, StringUtils.formatDouble(item.getPrice() / 100.0) + "元/" + item.getMainUnit());
                    ImageView addCar = (ImageView) helper.getView(R.id.item_add_car);
                    TextView tvPrice = (TextView) helper.getView(R.id.item_old_money);
                    // setFlags replaces all paint flags rather than adding to them, so a recycled
                    // holder ends up with the same strike-through and anti-alias flags on every
                    // bind.
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    //点击图片进入商品详情
                    headImg.setOnClickListener(view1 -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("recordId", item.getGoodsid());
                        go(GoodsNormalDetailActivity.class, bundle);
                    });
                    //加入购物车
                    addCar.setOnClickListener(view1 -> {
                        if (MyApplication.getUser() == null) {
                            go(LoginActivity.class);
                        } else {
                            // The product image and the cart button are passed on so the success
                            // callback can start the fly-to-cart animation from the button.
                            requestAddShopCar(item.getGoodsid(), headImg, addCar);
                        }
                    });
                }
            };
            recyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
            recyclerView.setAdapter(adapter);
            layoutAddView.addView(view);
        }
    }

    //加入购物车
    private void requestAddShopCar(String goodsid, ImageView goodImage, ImageView addCar) {
        // The loading indicator is shown first; both callbacks hide it. The cart count rises by
        // one only on success, and only after that are HomeEvent(101) posted and the animation
        // started.
        showLoading();
        AddShopCarRequestParam param = new AddShopCarRequestParam();
        param.setGoodsid(goodsid);
        param.setType("0");
        AddShopCarRequestObject object = new AddShopCarRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                //添加成功后购物车的数量自增
                MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                //通知刷新购物车数量
                EventBus.getDefault().post(new HomeEvent(101));
                //执行动画
                addGoods2CartAnim(goodImage, addCar);
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    //首页分类与拼团列表
    private void initAdapter() {
        //分类
        recyclerClass.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // Categories appear in a five-column grid. The adapter wraps classList itself, so the
        // click handler below can read the same list by position.
        classAdapter = new BaseQuickAdapter<HomeClassResponseParam, BaseViewHolder>(R.layout.item_home_class_type, classList) {
            @Override
            protected void convert(BaseViewHolder helper, HomeClassResponseParam item) {
                ImageView img = (ImageView) helper.getView(R.id.item_img);
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.showImg(img, R.drawable.default_sy_entrance);
                } else {
                    GlideUtils.circleImg(img, R.drawable.default_sy_entrance, item.getImgurl());
                }
                helper.setText(R.id.item_content, item.getName());
            }
        };
        classAdapter.openLoadAnimation(1);
        recyclerClass.setAdapter(classAdapter);
        //点击
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the goods list for the clicked category, passing its id with classType "0".
            // The header images in addViewItem open the same screen with a group recordId.
            Bundle bundle = new Bundle();
            bundle.putString("classTypeId", classList.get(position).getId());
            bundle.putString("classType", "0");
            go(GoodsNormalActivity.class, bundle);
        });
        // The first category request is sent here, after classAdapter exists, because its success
        // callback notifies that adapter.
        requestClassification();
        //拼团
        recyclerAssemble.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Three columns, matching the 3 rows per page that requestAssemble asks for, so one page
        // fills one row.
        assembleAdapter = new BaseQuickAdapter<AssembleListResponseParam, BaseViewHolder>(R.layout.item_home_assemble, assembleList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, AssembleListResponseParam item) {
                ImageView image = (ImageView) helper.getView(R.id.item_image);
                if (StringUtils.isEmpty(item.getImgurl())) {
                    GlideUtils.showImg(image, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(image, R.drawable.icon_default, item.getImgurl());
                }
                helper.setText(R.id.tv_people, item.getNum() + "人团");//参团人数
                helper.setText(R.id.item_assemble_price, "¥" + StringUtils.formatDouble(StringUtils.toFloat(item.getPrice(), 100)));
                TextView oldPrice = (TextView) helper.getView(R.id.item_old_price);
                oldPrice.setText("¥" + StringUtils.formatDouble(StringUtils.toFloat(item.getSalePrice(), 100)));
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        assembleAdapter.openLoadAnimation(1);
        recyclerAssemble.setAdapter(assembleAdapter);
        // A user who is not logged in is sent to login. Otherwise the item's recordId is passed to
        // the detail screen under the key "goodsId".
        assembleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MyApplication.getUser() == null) {
                go(LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", assembleList.get(position).getRecordId());
                go(AssembleDetailActivity.class, bundle);
            }
        });
    }

    //拼团商品
    private void requestAssemble() {
        // Rows are fixed at 3, but the page number comes from the caller. The load-more state
        // compares the whole list with the server total. Example: totalCount 5 with 3 items loaded
        // calls loadMoreComplete; 3 loaded of 3 calls loadMoreEnd. An empty reply hides the strip.
        page.setRows(3);
        AssembleListRequestObject object = new AssembleListRequestObject();
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/team_goods_list", new HttpTool.HttpCallBack<AssembleListResponseObject>() {
            @Override
            public void onSuccess(AssembleListResponseObject object) {
                if (object.getData() != null && object.getData().size() > 0) {
                    layoutAssemble.setVisibility(View.VISIBLE);
                    assembleList.addAll(object.getData());
                    assembleAdapter.notifyDataSetChanged();
                } else {
                    layoutAssemble.setVisibility(View.GONE);
                }
                if (assembleList.size() >= object.getTotalCount()) {
                    assembleAdapter.loadMoreEnd();
                } else {
                    assembleAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                assembleAdapter.loadMoreFail();
                showToast(message);
            }
        });
    }

    //首页分类
    private void requestClassification() {
        // Type "0" selects the category list on the index-group path. Visibility follows the size
        // of the whole list, not just this reply, so an empty reply hides the section only when
        // nothing is loaded.
        HomeClassRequestParam param = new HomeClassRequestParam();
        param.setType("0");
        HomeClassRequestObject object = new HomeClassRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/indexGroup/list", new HttpTool.HttpCallBack<HomeClassResponseObject>() {
            @Override
            public void onSuccess(HomeClassResponseObject object) {
                if (object.getData() != null && object.getData().size() > 0) {
                    classList.addAll(object.getData());
                    classAdapter.notifyDataSetChanged();
                }
                if (classList != null && classList.size() > 0) {
                    layoutClassification.setVisibility(View.VISIBLE);
                } else {
                    layoutClassification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    //请求轮播图
    private void requestBanner() {
        BannerRequestParam param = new BannerRequestParam();
        param.setType("0");
        BannerRequestObject object = new BannerRequestObject();
        object.setParam(param);
        // The success callback hides the loading indicator even when the reply is empty, because
        // this is the request that ends a pull-to-refresh.
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/ad/getList", new HttpTool.HttpCallBack<BannerResponseObject>() {
            @Override
            public void onSuccess(BannerResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    bannerResponse.addAll(object.getData());
                    for (int i = 0; i < object.getData().size(); i++) {
                        banners.add(object.getData().get(i).getImgurl());
                        backInfo.add(object.getData().get(i).getBackgroundcolor());
                    }
                }
                // The carousel is set up by banner count. With none, the indicator is hidden,
                // looping is off and the title area falls back to a fixed colour. With one, the
                // indicator is hidden and looping is off. With more, the indicator is shown and
                // manual paging is switched off, leaving the carousel to auto-turn.
                if (banners.size() <= 0) {
                    bannerNumber.setVisibility(View.GONE);
                    homeBanner.setPages(BannerViewImageHolder::new, banners).setCanLoop(false);
                    layoutBack.setBackgroundColor(Color.parseColor("#ABE09B"));
                } else if (banners.size() == 1) {
                    bannerNumber.setVisibility(View.GONE);
                    homeBanner.setPages(BannerViewImageHolder::new, banners).setCanLoop(false);
                } else {
                    homeBanner.setPages(BannerViewImageHolder::new, banners).setManualPageable(false);
                    bannerNumber.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
        // The click listener is installed on every call, even before the reply arrives, and
        // replaces the previous one. Banner type "0" and "2" open WebActivity with showType 0 or
        // 1, "1" opens a category list, "3" opens goods details and "4" opens coupons after a
        // login check. Any other type does nothing.
        homeBanner.setOnItemClickListener(position -> {
            // Guards against a click during a reload, when bannerResponse has just been cleared
            // but the carousel still shows the old pages.
            if (bannerResponse != null && bannerResponse.size() > 0) {
                BannerResponseParam bannerResponseParam = bannerResponse.get(position);
                Bundle bundle = new Bundle();
                switch (bannerResponseParam.getType()) {
                    case "0":
                        bundle.putString("title", "详情");
                        bundle.putInt("showType", 0);
                        bundle.putString("content", bannerResponseParam.getContent());
                        go(WebActivity.class, bundle);
                        break;
                    case "1":
                        bundle.putString("parentId", bannerResponseParam.getContent());
                        go(ClassificationListActivity.class, bundle);
                        break;
                    case "2":
                        bundle.putString("title", "详情");
                        bundle.putInt("showType", 1);
                        bundle.putString("content", bannerResponseParam.getContent());
                        go(WebActivity.class, bundle);
                        break;
                    case "3":
                        bundle.putString("recordId", bannerResponseParam.getContent());
                        go(GoodsNormalDetailActivity.class, bundle);
                        break;
                    case "4":
                        if (MyApplication.getUser() == null) {
                            go(LoginActivity.class);
                        } else {
                            go(UserGetCouponActivity.class);
                        }
                        break;
                }
            }
        });
    }

    private void initView() {
        //标题栏背景随滚动变化
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > oldScrollY) {
                layoutTitleBar.setBackgroundColor(getResources().getColor(R.color.colorMain));
            }
            if (scrollY == 0) {
                layoutTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel turns every 5000 ms only while the fragment is resumed and is stopped in
        // onPause. The area name is re-read on every resume, so an area chosen elsewhere shows
        // when the user returns.
        homeBanner.startTurning(5000);
        tvAddress.setText(MyApplication.getAreaName());
    }

    @Override
    public void onPause() {
        super.onPause();
        homeBanner.stopTurning();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //购物车动画
    private float[] mCurrentPosition = new float[2];

    /**
     * A 100x100 px copy of the product image is added to layoutFather. Its start (the add button)
     * and end (the cart icon, a fifth of the icon's width to the right of its left edge) are
     * turned into coordinates relative to layoutFather by subtracting layoutFather's window
     * position. The copy then moves along a quadratic curve between the two points and is removed
     * when the animation ends.
     */
    public void addGoods2CartAnim(ImageView imageView, ImageView image) {
        final ImageView goods = new ImageView(getActivity());
        goods.setImageDrawable(imageView.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        layoutFather.addView(goods, params);
        //父布局在窗口中的位置
        int[] tempLocation = new int[2];
        layoutFather.getLocationInWindow(tempLocation);
        //动画的开始点x,y起点
        int[] mStartLocation = new int[2];
        image.getLocationInWindow(mStartLocation);
        //购物车的位置，即动画终点
        int[] cartLocation = new int[2];
        ivCart.getLocationInWindow(cartLocation);
        // Example: with layoutFather at window (0, 200) and the button at (600, 900), the start
        // point is (600, 700).
        int startX = mStartLocation[0] - tempLocation[0];
        int startY = mStartLocation[1] - tempLocation[1];
        int endX = cartLocation[0] - tempLocation[0] + ivCart.getWidth() / 5;
        int endY = cartLocation[1] - tempLocation[1];
        final Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint but at the start height, so the arc
        // leaves the button level and then bends toward the cart. Example: start (600, 700), end
        // (100, 100) gives control (350, 700).
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        //沿路径移动的属性动画
        final ValueAnimator animator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        int distanceX = Math.abs(startX - endX);
        int distanceY = Math.abs(startY - endY);
        // The duration is 0.6 ms per pixel of straight-line distance. Example: dx 300 and dy 400
        // give a distance of 500, so the animation lasts 300 ms.
        animator.setDuration((int) (Math.sqrt(distanceY * distanceY + distanceX * distanceX) * 0.6));
        animator.start();
        animator.setInterpolator(new AccelerateInterpolator());
        //更新移动中商品图片的位置
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前点坐标封装到mCurrentPosition
                float value = (Float) animation.getAnimatedValue();
                // The animated value is a distance along the curve; getPosTan turns it into x,y in
                // the shared array. Those coordinates can be used directly as translations because
                // the copy was added with no layout rules and so sits at layoutFather's top-left.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy at the end keeps each add-to-cart from leaving a stray view in
                // layoutFather.
                layoutFather.removeView(goods);
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.tv_search, R.id.layout_assemble, R.id.image_one, R.id.image_two})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_address:
                go(ChooseAreaActivity.class);
                break;
            case R.id.tv_search:
                if (MyApplication.getUser() == null) {
                    go(LoginActivity.class);
                } else {
                    go(SearchGoodsActivity.class);
                }
                break;
            case R.id.layout_assemble:
                if (MyApplication.getUser() == null) {
                    go(LoginActivity.class);
                } else {
                    go(AssembleListActivity.class);
                }
                break;
            case R.id.image_one:
                bundle.putString("classType", "1");
                go(GoodsNormalActivity.class, bundle);
                break;
            case R.id.image_two:
                go(NewMemberGoodsListActivity.class);
                break;
        }
    }
}
