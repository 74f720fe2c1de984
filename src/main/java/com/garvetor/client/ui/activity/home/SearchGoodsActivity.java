/*
 * Lets the user search goods by keyword and page through the results, with hot keywords and the
 * user's search history shown as tappable tags. initViewsAndEvents wires the search box, builds
 * the tag lists and the result list, and loads hot keywords and history from the server. Every way
 * of starting a search (the keyboard search key, a hot or history tag, or a sort button) clears
 * infoList, resets page to 1 and calls refresh. refresh posts the keyword, sort type and page,
 * then swaps the search panel for the result panel. Later pages arrive through the adapter's
 * load-more callback, which calls refresh again with the page the previous answer advanced.
 */
package com.garvetor.client.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListRequestParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsListResponseParam;
import com.garvetor.client.utils.model.joggle.home.search.HotSearchResponseObject;
import com.garvetor.client.utils.model.joggle.home.search.HotSearchResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {

    /**
     * These fields are package-private so that the generated ViewBinder in the same package can
     * assign them after ButterKnife.bind in onCreate.
     */
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tag_hot)
    TagFlowLayout tagHot;
    @Bind(R.id.tag_history)
    TagFlowLayout tagHistory;
    @Bind(R.id.layout_search)
    LinearLayout layoutSearch;
    @Bind(R.id.tv_see)
    TextView tvSee;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.layout_search_over)
    LinearLayout layoutSearchOver;

    // 热门搜索
    private List<HotSearchResponseParam> hotList = new ArrayList<>();
    // 搜索历史
    private List<HotSearchResponseParam> historyList = new ArrayList<>();

    /**
     * Backing list of the result adapter; it is changed in place, cleared on each new search and
     * appended per page, so the adapter shows the changes after notifyDataSetChanged.
     */
    private List<GoodsListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder> adapter;

    /**
     * Shared page cursor sent with every goods request; each new search resets it to 1 and each
     * non-empty answer advances it by one.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    private String searchName;
    /**
     * An empty sortType means no sort has been picked yet. searchName stays null until the first
     * search sets it.
     */
    private String sortType = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initViewsAndEvents() {
        // initTag creates adapter, which every search path below calls notifyDataSetChanged on, so
        // it must run first.
        initTag();

        // 搜索键
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 点击软键盘搜索按钮，键盘收起，并开始搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String editString = StringUtils.getEditString(etSearch);
                // An empty box shows a prompt and returns true, marking the action as handled
                // without starting a search.
                if (StringUtils.isEmpty(editString)) {
                    showToast("请输入商品名称");
                    return true;
                } else {
                    // 键盘收起，并开始搜索
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    // Clearing the list, resetting the page and notifying before refresh makes the
                    // first answer land in an empty list as page 1; without the reset a new
                    // keyword would continue from the previous search's page number.
                    infoList.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();
                    // searchName is kept after this search, so load-more and the sort buttons
                    // re-run this same keyword.
                    searchName = editString;
                    refresh();
                    return false;
                }
            }
            return false;
        });
    }

    private void initTag() {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        // 热门搜索
        tagHot.setAdapter(new TagAdapter<HotSearchResponseParam>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchResponseParam param) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, tagHot, false);
                tv.setText(param.getName());
                return tv;
            }
        });

        // 热门点击查询
        tagHot.setOnTagClickListener((view, position, parent) -> {
            // Tapping a tag searches its name from page 1 in the same way as the keyboard search;
            // the text in etSearch is left unchanged.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            searchName = hotList.get(position).getName();
            refresh();
            return false;
        });

        // requestHot shows the loading indicator and requestHistory does not, so whichever of the
        // two answers first hides it.
        requestHot();

        // 搜索历史
        tagHistory.setAdapter(new TagAdapter<HotSearchResponseParam>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, HotSearchResponseParam param) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, tagHistory, false);
                tv.setText(param.getName());
                return tv;
            }
        });

        // 历史点击查询
        tagHistory.setOnTagClickListener((view, position, parent) -> {
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            searchName = historyList.get(position).getName();
            refresh();
            return false;
        });

        requestHistory();

        // The tag listeners above refer to adapter before it is assigned here, but they only use
        // it on a tap, after this method has finished.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GoodsListResponseParam, BaseViewHolder>(R.layout.item_goods_normal_list, infoList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder holder, GoodsListResponseParam param) {
                // 商品图标
                ImageView imageView = holder.getView(R.id.item_image);
                // A missing image URL falls back to the bundled default icon; otherwise the URL is
                // loaded as a circle.
                if (StringUtils.isEmpty(param.getImgurl())) {
                    GlideUtils.showImg(imageView, R.drawable.icon_default);
                } else {
                    GlideUtils.circleImg(imageView, param.getImgurl());
                }

                // 是否售空
                if (param.getStock() <= 0) {
                    // The boolean is visibility: true shows is_over and false removes it from the
                    // layout, so the sold-out mark appears only when stock is zero or below.
                    holder.setGone(R.id.is_over, true);
                } else {
                    holder.setGone(R.id.is_over, false);
                }

                // 商品名称
                holder.setText(R.id.item_name, param.getName());

                // 是否参与活动
                if (param.getActivity().equals("0")) {
                    // item_tv_three is hidden when activity equals "0" and shown for any other
                    // value.
                    holder.setGone(R.id.item_tv_three, false);
                } else {
                    holder.setGone(R.id.item_tv_three, true);
                }

                // 浏览次数
                holder.setText(R.id.item_see_num, param.getShowLookNum() + "次浏览");

                // 现价
                holder.setText(R.id.item_now_money, StringUtils.formatDouble(param.getSaleprice() / 100.0) + "元/" + param.getMainUnit());

                // 原价
                TextView tvOldMoney = holder.getView(R.id.item_old_money);
                // The flags are set on every bind, so a recycled row always shows the old price
                // struck through.
                tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Prices are divided by 100.0 before formatting, so a stored 1999 reaches
                // formatDouble as 19.99 and is followed by 元/ and the unit.
                tvOldMoney.setText(StringUtils.formatDouble(param.getPrice() / 100.0) + "元/" + param.getMainUnit());

                // 加入购物车
                holder.getView(R.id.item_add_car).setOnClickListener(v -> {
                    // Stock is checked on the client before posting, so a sold-out item only shows
                    // a toast and sends no request.
                    if (param.getStock() <= 0) {
                        showToast("库存不足~");
                    } else {
                        showLoading();

                        AddShopCarRequestParam addCarParam = new AddShopCarRequestParam();
                        addCarParam.setGoodsid(param.getId());
                        addCarParam.setType("0");

                        AddShopCarRequestObject object = new AddShopCarRequestObject();
                        object.setParam(addCarParam);

                        httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject object) {
                                hideLoading();
                                // On success the app-wide cart count is raised by one locally
                                // rather than read again from the server.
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
                });
            }
        };
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        // The empty view is shown while infoList has no items, for example before the first search
        // or after an empty result.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // Load-more calls refresh with the page that the previous successful answer already
        // advanced, so it fetches the next page with the same keyword and sort.
        adapter.setOnLoadMoreListener(() -> refresh(), recyclerView);

        // position indexes infoList directly, and the chosen goods id is passed to the detail
        // screen as recordId.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("recordId", infoList.get(position).getId());
            go(GoodsNormalDetailActivity.class, bundle);
        });
    }

    // 获取历史记录
    private void requestHistory() {
        // hideLoading in both callbacks ends the indicator started by requestHot or by the
        // clear-history click.
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/searchistory/dataList", new HttpTool.HttpCallBack<HotSearchResponseObject>() {
            @Override
            public void onSuccess(HotSearchResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    // Data is appended rather than replaced, so a reload must clear historyList
                    // first, as the clear-history path does.
                    historyList.addAll(object.getData());
                    tagHistory.getAdapter().notifyDataChanged();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    // 获取热门搜索
    private void requestHot() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/keywords/list", new HttpTool.HttpCallBack<HotSearchResponseObject>() {
            @Override
            public void onSuccess(HotSearchResponseObject object) {
                hideLoading();
                // Null or empty data leaves the hot tags unchanged and only hides the indicator.
                if (object.getData() != null && object.getData().size() > 0) {
                    hotList.addAll(object.getData());
                    tagHot.getAdapter().notifyDataChanged();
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
     * Posts a goods query for searchName and sortType at the current page and appends the answer
     * to infoList, then tells the adapter whether more pages remain.
     */
    private void refresh() {
        showLoading();
        GoodsListRequestParam param = new GoodsListRequestParam();
        param.setName(searchName);
        param.setSortType(sortType);

        GoodsListRequestObject object = new GoodsListRequestObject();
        object.setParam(param);
        // The shared page object itself is attached, so the request carries whatever page number
        // it holds at call time.
        object.setPagination(page);

        httpTool.post(object, "https://203.0.113.10/shop_interface/api/goods/allGoods", new HttpTool.HttpCallBack<GoodsListResponseObject>() {
            @Override
            public void onSuccess(GoodsListResponseObject object) {
                hideLoading();
                // Only a non-empty answer advances page, so after an empty answer the next
                // load-more asks for the same page number again.
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }

                // With totalCount 25 and pages of 10, infoList grows to 10 and 20
                // (loadMoreComplete), then 25 (loadMoreEnd). An empty first answer with totalCount
                // 0 ends load-more at once.
                if (infoList.size() >= object.getTotalCount()) {
                    //数据全部加载完毕
                    adapter.loadMoreEnd();
                } else {
                    //成功获取更多数据
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // page is not advanced on failure, so a retried load-more asks for the same page
                // again.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });

        // These lines run right after the post, before any answer, so the result panel appears
        // under the loading indicator; nothing in this class switches back to the search panel.
        layoutSearch.setVisibility(View.GONE);
        layoutSearchOver.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @Bind fields through the generated ViewBinder and attaches the
        // @OnClick handler to its four views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.del_history, R.id.tv_price, R.id.tv_see})
    public void onViewClicked(View view) {
        // A single handler serves all four ids that the binder wired, telling them apart by view
        // id.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.del_history:
                showLoading();
                // 清除搜索历史
                httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/searchistory/clearSearch", new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject object) {
                        // On success the tags are cleared and reloaded; hideLoading is left to
                        // requestHistory's callback, which ends the indicator shown above.
                        historyList.clear();
                        tagHistory.getAdapter().notifyDataChanged();
                        requestHistory();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        hideLoading();
                        showToast(msg);
                    }
                });
                break;
            case R.id.tv_see:
                // 浏览
                tvSee.setTextColor(getResources().getColor(R.color.colorMain));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999999));
                // "1" and "2" are the sort codes sent to the server. The keyword in searchName is
                // kept, so the same search is re-run from page 1 in the new order.
                sortType = "1";
                // The same reset as a new search, so results in the new order start again at page
                // 1.
                infoList.clear();
                page.setPage(1);
                adapter.notifyDataSetChanged();
                refresh();
                break;
            case R.id.tv_price:
                // 价格
                tvSee.setTextColor(getResources().getColor(R.color.color_999999));
                tvPrice.setTextColor(getResources().getColor(R.color.colorMain));
                sortType = "2";
                infoList.clear();
                page.setPage(1);
                adapter.notifyDataSetChanged();
                refresh();
                break;
        }
    }
}
