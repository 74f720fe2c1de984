/*
 * Shows a two-level category browser with a goods list, scoped by the parentId passed in the
 * extras. Data flows in a chain: getFirstList fills the left first-level list, secondSort turns
 * the chosen first-level category's children into tabs, and selecting a tab starts a paged
 * getGoodsList. curPosition, tabList, goodsList and page are shared by the adapters, listeners and
 * HTTP callbacks. The second-level and goods callbacks drop responses whose category no longer
 * matches the current selection. A foldable grid mirrors the tabs for quicker picking, and
 * logged-in users can add goods to the cart.
 */
package com.garvetor.client.ui.activity.classification;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;
import com.garvetor.client.ui.activity.home.SearchGoodsActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListRequestObject;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListRequestParam;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListResponseObject;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListResponseParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ClassificationListActivity extends BaseActivity {


    @Bind(R.id.recycler_sort)
    RecyclerView recyclerSort;
    @Bind(R.id.tabLayout_sort)
    TabLayout tabLayoutSort;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_cart)
    ImageView ivCart;
    @Bind(R.id.layout_father)
    RelativeLayout layoutFather;
    @Bind(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.image_more)
    ImageView imageMore;
    @Bind(R.id.title_iv_right)
    ImageButton titleIvRight;
    private BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder> sortAdapter;
    /**
     * The adapters are built over the same lists the callbacks fill, so every screen update is a
     * change to a list followed by notifyDataSetChanged.
     */
    private List<ClassificationListResponseParam> sortList = new ArrayList<>();
    private BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder> moreAdapter;
    //    第一个选中
    private int curPosition = 0;
    /**
     * Second-level categories; index i matches tab i in tabLayoutSort and item i in the grid,
     * which the click and load handlers rely on.
     */
    private List<ClassificationListResponseParam> tabList = new ArrayList<>();

    private BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder> goodsAdapter;
    private List<GoodsListResponseParam> goodsList = new ArrayList<>();
    //    一级分类
    private String parentId;
    /**
     * Next page to request; it is reset to 1 whenever the category changes and advanced only after
     * a non-empty page arrives.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getFirstList sends this value as the parent id of the first-level request.
        parentId = extras.getString("parentId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_classification_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // The right title button shows a cart icon; its click goes to onViewClicked().
        titleIvRight.setVisibility(View.VISIBLE);
        titleIvRight.setImageResource(R.drawable.icon_gwc_white);
        initView();
    }

    private void initView() {
        //        一级标题
        recyclerSort.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter = new BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder>(R.layout.item_classification_sort, sortList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationListResponseParam item) {
                helper.setText(R.id.tv_sort, item.getName());
                // The highlight depends only on curPosition, so after changing it the whole
                // adapter must be refreshed to clear the previous row.
                if (curPosition == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.view_choose, true);
                    helper.setTextColor(R.id.tv_sort, getResources().getColor(R.color.colorMain));
                } else {
                    helper.setTextColor(R.id.tv_sort, getResources().getColor(R.color.color_333333));
                    helper.setVisible(R.id.view_choose, false);
                }
            }
        };
        recyclerSort.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            // While the grid overlay is open, a tap on the left list only closes it and does not
            // switch category.
            if (layoutTitle.getVisibility() == View.VISIBLE) {
                layoutTitle.setVisibility(View.GONE);
                imageMore.setImageResource(R.drawable.ar_down);
            } else {
                // Switching category clears tabs, goods and paging before asking for the new
                // children, so stale rows are not shown. Tapping the already selected row does
                // nothing.
                if (curPosition != position) {
                    for (ClassificationListResponseParam i : sortList) {
                        i.setSelect(false);
                    }
                    curPosition = position;
                    sortAdapter.notifyDataSetChanged();
                    tabList.clear();
                    tabLayoutSort.removeAllTabs();
                    goodsList.clear();
                    page.setPage(1);
                    goodsAdapter.notifyDataSetChanged();
                    showLoading();
                    // The loading indicator shown above is hidden in secondSort's callbacks.
                    secondSort(sortList.get(position).getId());
                }
            }
        });
        //        商品

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder>(R.layout.item_classification_goods, goodsList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, GoodsListResponseParam bean) {
                ImageView imageView = helper.getView(R.id.item_image);
                if (!StringUtils.isEmpty(bean.getImgurl())) {
                    GlideUtils.concerImg(imageView, bean.getImgurl());
                } else {
                    GlideUtils.showImg(imageView, R.drawable.icon_default);
                }

                // A stock of zero or below shows the sold-out marker.
                if (bean.getStock() > 0d) {
                    helper.setGone(R.id.is_over, false);
                } else {
                    helper.setGone(R.id.is_over, true);
                }

                helper.setText(R.id.tv_goods_name, bean.getName());
                helper.setText(R.id.tv_see_number, "浏览" + bean.getShowLookNum() + "次");
                // Prices are divided by 100 before StringUtils.formatDouble, so a stored 1250
                // becomes 12.5, followed by the unit. The old price is drawn struck through.
                helper.setText(R.id.tv_new_price, StringUtils.formatDouble(bean.getSaleprice() / 100.0) + "元/" + bean.getMainUnit());
                TextView oldPrice = helper.getView(R.id.tv_old_price);
                oldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                oldPrice.setText(StringUtils.formatDouble(bean.getPrice() / 100.0) + "元/" + bean.getMainUnit());

                // A user who is not logged in is sent to login. Otherwise out-of-stock items are
                // refused before any request is sent.
                helper.getView(R.id.iv_add_cart).setOnClickListener(v -> {
                    if (MyApplication.getUser() == null) {
                        go(LoginActivity.class);
                    } else {
                        if (bean.getStock() <= 0d) {
                            showToast("库存不足~");
                        } else {
                            showLoading();
                            AddShopCarRequestParam param = new AddShopCarRequestParam();
                            param.setGoodsid(bean.getId());
                            param.setType("0");
                            AddShopCarRequestObject object = new AddShopCarRequestObject();
                            object.setParam(param);

                            httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar",
                                    new HttpTool.HttpCallBack<BaseResponseObject>() {
                                        @Override
                                        public void onSuccess(BaseResponseObject object) {
                                            hideLoading();
                                            // Only the locally kept cart count is raised by one;
                                            // no cart data is reloaded here.
                                            MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                                            showToast("加入购物车成功");
                                        }

                                        @Override
                                        public void onError(String error, String code) {
                                            hideLoading();
                                            showToast(error);
                                        }
                                    });
                        }
                    }
                });
            }
        };
        // The adapter shows this view when goodsList is empty, for example for a category with no
        // goods.
        View noData = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        goodsAdapter.setEmptyView(noData);
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(goodsAdapter);
        // Load-more asks for the next page of whichever tab is currently selected, using the
        // shared page counter.
        goodsAdapter.setOnLoadMoreListener(() -> getGoodsList(tabList.get(tabLayoutSort.getSelectedTabPosition()).getId()), recyclerView);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Opens the detail screen with the goods id under the key recordId.
            bundle.putString("recordId", goodsList.get(position).getId());
            go(GoodsNormalDetailActivity.class, bundle);
        });
//        更多列表
        recyclerTitle.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        moreAdapter = new BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder>(R.layout.item_more_classification, tabList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationListResponseParam item) {
                TextView textView = helper.getView(R.id.tv_name);
                // Grid item i is highlighted when tab i is selected; onTabSelected refreshes this
                // adapter so the highlight follows the tabs.
                if (helper.getAdapterPosition() == tabLayoutSort.getSelectedTabPosition()) {
                    textView.setTextColor(getResources().getColor(R.color.colorMain));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
                textView.setText(item.getName());
            }
        };
        recyclerTitle.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener((adapter, view, position) -> {
            layoutTitle.setVisibility(View.GONE);
            imageMore.setImageResource(R.drawable.ar_down);
            // Selecting the tab lets onTabSelected load the goods, so nothing is loaded here.
            tabLayoutSort.getTabAt(position).select();
        });
        //一级分类
        getFirstList();
        //        tab的切换
        tabLayoutSort.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            // Each new tab selection closes the grid, repaints its highlight, resets goods and
            // page, then loads page one for that tab's category. Goods also first appear through
            // here, because TabLayout selects the first tab that secondSort adds.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (layoutTitle.getVisibility() == View.VISIBLE) {
                    layoutTitle.setVisibility(View.GONE);
                    imageMore.setImageResource(R.drawable.ar_down);
                }
                moreAdapter.notifyDataSetChanged();
                showLoading();
                goodsList.clear();
                page.setPage(1);
                goodsAdapter.notifyDataSetChanged();
                getGoodsList(tabList.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload anything.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //    获取一级分类 然后有默认
    private void getFirstList() {
        showLoading();
        ClassificationListRequestParam param = new ClassificationListRequestParam();
        param.setParentid(parentId);
        ClassificationListRequestObject object = new ClassificationListRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/category/cateList", new HttpTool.HttpCallBack<ClassificationListResponseObject>() {
            @Override
            public void onSuccess(ClassificationListResponseObject object) {
                hideLoading();
                // A missing or empty list leaves the screen without tabs or goods. Otherwise the
                // first row, which curPosition 0 already highlights, drives the second-level
                // request.
                if (object.getData() != null && object.getData().size() > 0) {
                    sortList.addAll(object.getData());
                    sortAdapter.notifyDataSetChanged();

                    secondSort(sortList.get(0).getId());
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
            }
        });

    }

    //    获取二级分类
    private void secondSort(String categoryId) {
        ClassificationListRequestParam requestParam = new ClassificationListRequestParam();
        requestParam.setParentid(categoryId);
        ClassificationListRequestObject requestObject = new ClassificationListRequestObject();
        requestObject.setParam(requestParam);
        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/category/cateList", new HttpTool.HttpCallBack<ClassificationListResponseObject>() {
            @Override
            public void onSuccess(ClassificationListResponseObject object) {
                hideLoading();
                // curPosition may have moved while this request was in flight. For example, if row
                // 2 is tapped while row 1's request is pending, row 1's children are discarded and
                // never become tabs.
                if (!categoryId.equals(sortList.get(curPosition).getId())) return; // 已切换到别的一级分类
                if (object.getData() != null && object.getData().size() > 0) {
                    tabList.addAll(object.getData());
                    // Tabs are rebuilt from the whole tabList in order, which keeps tab and grid
                    // positions aligned.
                    tabLayoutSort.removeAllTabs();
                    for (int i = 0; i < tabList.size(); i++) {
                        tabLayoutSort.addTab(tabLayoutSort.newTab().setText(tabList.get(i).getName()));
                    }

                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                showToast(error);
            }
        });
    }

    //    获取商品列表
    private void getGoodsList(String categoryId) {
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.setCategoryId(categoryId);
        param.setSortType("1");
        GoodsListRequestObject object = new GoodsListRequestObject();
        object.setParam(param);
        // The shared page object is attached, so its current value decides which page is fetched.
        object.setPagination(page);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/goods/allGoods", new HttpTool.HttpCallBack<GoodsListResponseObject>() {
            @Override
            public void onSuccess(GoodsListResponseObject object) {
                hideLoading();
                int selected = tabLayoutSort.getSelectedTabPosition();
                // Drops the result when no tab is selected or the selected tab is now a different
                // category, so goods of an old tab are never appended.
                if (selected < 0 || !categoryId.equals(tabList.get(selected).getId())) return; // 已切换到别的分类
                if (object.getData() != null && object.getData().size() > 0) {
                    goodsList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    goodsAdapter.notifyDataSetChanged();
                }
                // For a total count of 25 and pages of 20 items, the first reply leaves 20 < 25
                // and allows more loading, while the second reaches 25 and ends it. An empty page
                // below the total keeps the same page number.
                if (goodsList.size() >= object.getTotalCount()) {
                    goodsAdapter.loadMoreEnd();
                } else {
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String error, String code) {
                hideLoading();
                // Marks the load-more footer as failed so the same page, which was not advanced,
                // can be retried.
                goodsAdapter.loadMoreFail();
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the @OnClick handlers through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.title_iv_right)
    public void onViewClicked() {
        // Posts a HomeEvent built with 3 on the default EventBus for its subscribers, then closes
        // this screen.
        EventBus.getDefault().post(new HomeEvent(3));
        finish();
    }

    @OnClick({R.id.layout_title, R.id.image_more, R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the open overlay area closes it.
            case R.id.layout_title:
                layoutTitle.setVisibility(View.GONE);
                imageMore.setImageResource(R.drawable.ar_down);
                break;
            // The arrow toggles the overlay and switches between the down and up icons to show its
            // state.
            case R.id.image_more:
                if (layoutTitle.getVisibility() == View.VISIBLE) {
                    layoutTitle.setVisibility(View.GONE);
                    imageMore.setImageResource(R.drawable.ar_down);
                } else {
                    layoutTitle.setVisibility(View.VISIBLE);
                    imageMore.setImageResource(R.drawable.ar_up);
                }
                break;
            case R.id.layout_search:
                // Search, like adding to the cart, needs a logged-in user.
                if (MyApplication.getUser() == null) {
                    go(LoginActivity.class);
                } else {
                    go(SearchGoodsActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
