/*
 * Shows the shopping cart: cart rows with select, quantity and delete controls, a check-all
 * toggle, the selected total, and the shortfall against a freight threshold. A full reload runs
 * through the event bus. A HomeEvent of type 111 reaches refreshCar, which empties infoList and
 * chooseInfo. requestCompanyInfo then reads the gift and freight settings and only afterwards
 * calls requestCarList, so totals are computed with those settings in place. Selection and
 * quantity changes go to the server first and are applied locally only in the success callbacks,
 * after which both totals are recomputed from chooseInfo.
 */
package com.garvetor.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.fragment.BaseFragment;
import com.albefen.model.joggle.HomeEvent;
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
import com.garvetor.client.ui.activity.home.GoodsNormalDetailActivity;
import com.garvetor.client.ui.activity.shopping.SureOrderActivity;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.SelectCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.SelectCarRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarEditRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarEditRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseObject;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ShopCartFragment extends BaseFragment {


    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.image_check_all)
    ImageView imageCheckAll;
    @Bind(R.id.tv_sum_money)
    TextView tvSumMoney;
    @Bind(R.id.tv_freight)
    TextView tvFreight;

    /**
     * Starts at 0, so the first click after the fragment is created always passes the 1000 ms
     * window.
     */
    private long lastClickTime;
    private BaseQuickAdapter<ShopCarListResponseParam, BaseViewHolder> adapter;
    /**
     * This is the adapter's own backing list. It is changed in place and each change is followed
     * by a notify call, rather than being handed to the adapter again.
     */
    private List<ShopCarListResponseParam> infoList = new ArrayList<>();
    /**
     * Holds the same row objects as infoList, not copies, so setIsselected on a row affects both
     * lists. The totals count only entries whose isselected is still "1".
     */
    private List<ShopCarListResponseParam> chooseInfo = new ArrayList<>();//选中的商品
    /**
     * Compared with memberSize to decide whether the check-all icon shows as selected.
     */
    private int chooseSize;
    private int memberSize;//非失效商品
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.tv_full)
    TextView tvFull;
    @Bind(R.id.layout_full)
    LinearLayout layoutFull;
    @Bind(R.id.tv_cha)
    TextView tvCha;
    @Bind(R.id.tv_fee)
    TextView tvFee;
    private int isFull; //是否满赠  0-否，1-是
    private int isFee; //是否运费 0-否，1-是
    /**
     * All three amounts stay 0 until the first config response sets them in requestCompanyInfo.
     */
    private double fullStartMoney = 0;//满多少
    private double fullEndMoney = 0;//满赠多少
    private double fullMoney = 0;//运费门槛金额

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initViewsAndEvents() {
        actionbarBack.setVisibility(View.GONE);
        titleTvMessage.setText("购物车");
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("删除");

        initAdapter();

        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once instead of when data arrives. The loading dialog opened by
            // requestCompanyInfo covers the reload.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Posting type 111 instead of calling requestCompanyInfo directly means refreshCar
            // first empties infoList and chooseInfo, so the reload does not append to old rows.
            EventBus.getDefault().post(new HomeEvent(111));
        });
    }

    /**
     * Builds the row adapter over infoList. convert runs on every bind and creates new listeners
     * that capture that row's param. setOnClickListener keeps only one listener, so a recycled
     * row's old handlers are replaced.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<ShopCarListResponseParam, BaseViewHolder>(
                R.layout.item_shop_car_list, infoList) {
            @Override
            protected void convert(BaseViewHolder holder, ShopCarListResponseParam param) {


                ImageView mItemHead = holder.getView(R.id.item_head);
                if (StringUtils.isEmpty(param.getImgurl())) {
                    GlideUtils.showImg(mItemHead, R.drawable.icon_default);
                } else {
                    GlideUtils.concerImg(mItemHead, R.drawable.icon_default, param.getImgurl());
                }

                holder.setText(R.id.item_name, param.getName());
                holder.setText(R.id.item_price, StringUtils.formatDouble(param.getShowPrice()) + "元");
                holder.setText(R.id.item_num, param.getNum() + "");

                //选择
                ImageView itemCheck = holder.getView(R.id.item_check);

                //是否失效
                if (param.getIsFailure().equals("1")) {
                    // Failed and active rows swap which of the two layouts shows. A failed row's
                    // check box is INVISIBLE rather than GONE, so the row keeps its layout.
                    // isFailure must be non-null, because equals is called on it.
                    holder.setGone(R.id.layout_have, false);
                    holder.setGone(R.id.layout_null, true);
                    holder.setGone(R.id.item_type, true);
                    itemCheck.setVisibility(View.INVISIBLE);
                } else {
                    holder.setGone(R.id.layout_have, true);
                    holder.setGone(R.id.layout_null, false);
                    holder.setGone(R.id.item_type, false);
                    itemCheck.setVisibility(View.VISIBLE);
                }

                // The icon follows isselected only. It changes after selectCar's success callback
                // sets that field and the adapter redraws.
                if (param.getIsselected().equals("1")) {
                    itemCheck.setImageResource(R.drawable.icon_checkbox_select);
                } else {
                    itemCheck.setImageResource(R.drawable.icon_checkbox_default);
                }

                itemCheck.setOnClickListener(v -> {
                    // lastClickTime is shared by every row button and by onViewClicked, so a click
                    // within 1000 ms of any accepted click anywhere in this fragment is ignored.
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        // The type sent is the row's current state. A selected row sends "1" and
                        // selectCar's success branch clears it; an unselected row sends "0" and it
                        // gets set. param is the object held in infoList, so that callback edits
                        // the list entry directly.
                        if (param.getIsselected().equals("1")) {
                            List<String> select = new ArrayList<>();
                            select.add(param.getId());
                            selectCar(select, "1", param);
                        } else {
                            List<String> select = new ArrayList<>();
                            select.add(param.getId());
                            selectCar(select, "0", param);
                        }
                    }
                });

                //减少
                ImageView item_reduce = holder.getView(R.id.item_reduce);
                // A num of 1 or less greys the minus icon. The click handler repeats the check, so
                // a greyed button only shows a toast.
                if (param.getNum() <= 1) {
                    item_reduce.setImageResource(R.drawable.btn_jian_grey);
                } else {
                    item_reduce.setImageResource(R.drawable.btn_jian);
                }
                item_reduce.setOnClickListener(v -> {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();

                        if (param.getNum() <= 1) {
                            showToast("不能再少了~");
                        } else {
                            // Passes the holder's layout position as read at click time, with type
                            // "1" and delta -1. The request callback reuses this position to
                            // update infoList.
                            requestGoodsUpdateList(holder.getLayoutPosition(), "1", -1);
                        }
                    }
                });

                //增加
                ImageView item_add = holder.getView(R.id.item_add);

                // Once num reaches stock, add is greyed and blocks the request.
                if (param.getNum() >= param.getStock()) {
                    item_add.setImageResource(R.drawable.btn_jia_grey);
                } else {
                    item_add.setImageResource(R.drawable.btn_jia);
                }
                item_add.setOnClickListener(v -> {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();

                        if (param.getNum() >= param.getStock()) {
                            showToast("库存不足~");
                        } else {
                            // Type "0" with delta +1. Stock is checked against the local num,
                            // which the last successful update of this row has already adjusted.
                            requestGoodsUpdateList(holder.getLayoutPosition(), "0", 1);
                        }
                    }
                });

                //删除
                holder.getView(R.id.item_delete).setOnClickListener(v -> {
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();

                        List<String> deleteMember = new ArrayList<>();
                        deleteMember.add(param.getId());

                        // Sends a one-id list plus the row's num, which deleteGoods subtracts from
                        // the app-wide cart count on success.
                        deleteGoods(deleteMember, param.getNum());
                    }
                });

            }
        };
        adapter.openLoadAnimation(1);
        // Inflated with a null parent. The adapter shows it whenever infoList is empty, for
        // example between the clear in refreshCar and the list response.
        View mEmptyView = getLayoutInflater().inflate(
                R.layout.root_nodata_empty, null);
        adapter.setEmptyView(mEmptyView);
        recyclerView.setAdapter(adapter);
        // i is used directly as an index into infoList. The row's goods id, not its cart record
        // id, goes to the detail screen under the key recordId.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("recordId", infoList.get(i).getGoodsid());
            go(GoodsNormalDetailActivity.class, bundle);
        });
    }

    /**
     * 查询配置表
     */
    private void requestCompanyInfo() {
        // First step of every reload. The dialog shown here is hidden in this callback and again
        // in requestCarList's callback.
        showLoading();
        BaseRequestObject requestObject = new BaseRequestObject();
        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @Override
            public void onSuccess(CompanyInfoResponseObject object) {

                hideLoading();

                // A null or empty config list leaves isFull, isFee and the amounts at their
                // previous values, since nothing here resets them, and still goes on to load the
                // list.
                if (object.getData() != null && object.getData().size() > 0) {
                    List<CompanyInfoResponseParam> response = new ArrayList<>(object.getData());

                    // Each setting is matched by its type code, and a later entry with the same
                    // code overwrites an earlier one. The amount settings must be integer strings;
                    // otherwise Integer.parseInt throws NumberFormatException inside this callback
                    // and requestCarList is never reached.
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).getType().equals("3")) {
                            //是否有满赠
                            if (response.get(i).getVal().equals("1")) {
                                isFull = 1;
                            } else {
                                isFull = 0;
                            }
                        }
                        if (response.get(i).getType().equals("5")) {
                            // 满额才有赠
                            int start = Integer.parseInt(response.get(i).getVal());
                            // The integer is divided by 100.0; for example "2500" becomes 25.0.
                            // The same scaling is used for codes 6, 7 and 8.
                            fullStartMoney = start / 100.0;
                        }
                        if (response.get(i).getType().equals("6")) {
                            // 赠送多少钱
                            int end = Integer.parseInt(response.get(i).getVal());
                            fullEndMoney = end / 100.0;
                        }
                        if (response.get(i).getType().equals("4")) {
                            //是否有运费
                            if (response.get(i).getVal().equals("1")) {
                                isFee = 1;
                            } else {
                                isFee = 0;
                            }
                        }
                        if (response.get(i).getType().equals("7")) {
                            // 运费门槛金额
                            int fee = Integer.parseInt(response.get(i).getVal());
                            fullMoney = fee / 100.0;
                            // tvFull and tvFee are set only from the config. They keep these texts
                            // until the next config response.
                            tvFull.setText(StringUtils.formatDouble(fullMoney));
                        }
                        if (response.get(i).getType().equals("8")) {
                            // 运费金额
                            int cha = Integer.parseInt(response.get(i).getVal());
                            double mo = cha / 100.0;
                            tvFee.setText(StringUtils.formatDouble(mo));
                        }
                    }
                }

                // Runs only after the settings loop, so chaTotalPrice in requestCarList sees the
                // current isFee, isFull and amounts. On error the list is not requested.
                requestCarList();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }


    /**
     * 购物车列表
     */
    private void requestCarList() {
        // No loading dialog is opened here; the one from requestCompanyInfo is still showing.
        BaseRequestObject requestObject = new BaseRequestObject();
        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/shopcart/list", new HttpTool.HttpCallBack<ShopCarListResponseObject>() {
            @Override
            public void onSuccess(ShopCarListResponseObject object) {
                hideLoading();
                // The icon is reset before counting, so it ends up selected only if the loop finds
                // chooseSize equal to memberSize.
                imageCheckAll.setImageResource(R.drawable.icon_checkbox_default);
                if (object.getData() != null && object.getData().size() > 0) {
                    chooseSize = 0;

                    // Appends rather than replaces. refreshCar empties infoList before each reload,
                    // and any other caller would duplicate rows.
                    infoList.addAll(object.getData());
                    adapter.notifyDataSetChanged();

                    // chooseInfo is rebuilt from the rows the server marks as selected, so the
                    // server's selection replaces any local one.
                    chooseInfo.clear();

                    // memberSize starts at the full row count and drops by one for each row with
                    // isFailure "1". For example, 5 rows with 2 failed give 3.
                    memberSize = infoList.size();
                    for (int i = 0; i < infoList.size(); i++) {
                        if (infoList.get(i).getIsFailure().equals("1")) {
                            memberSize--;
                        }
                        if (infoList.get(i).getIsselected().equals("1")) {
                            chooseSize++;
                            chooseInfo.add(infoList.get(i));

                            if (chooseSize == memberSize) {
                                imageCheckAll.setImageResource(R.drawable.icon_checkbox_select);
                            }
                        }

                    }
                }

                // Also runs when the response has no rows, so both texts are refreshed after a
                // reload that finds an empty cart.
                tvSumMoney.setText(calculateTotalPrice());
                tvCha.setText(chaTotalPrice());
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 改变商品数量
     */
    protected void requestGoodsUpdateList(int position, String type, int num) {
        // position is used to build the request and again in the callback, so infoList must keep
        // the same order until the response arrives.
        showLoading();
        ShopCarEditRequestObject requestObject = new ShopCarEditRequestObject();

        ShopCarEditRequestParam param = new ShopCarEditRequestParam();
        param.setRecordId(infoList.get(position).getId());
        param.setType(type);//0增加 1减少
        requestObject.setParam(param);

        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/shopcar/addOrReduceShopCar", new HttpTool.HttpCallBack<ShopCarListResponseObject>() {
            @Override
            public void onSuccess(ShopCarListResponseObject object) {

                hideLoading();
                // The local count changes by the num delta only on success; for example, a row at
                // 3 with -1 becomes 2. The response body is not read.
                infoList.get(position).setNum(infoList.get(position).getNum() + num);
                //刷新单条数据
                adapter.notifyItemChanged(position);

                // The totals read chooseInfo, which holds this same row object, so a selected
                // row's new quantity is counted at once. The same delta then adjusts
                // MyApplication's cart count before type 101 is posted.
                tvSumMoney.setText(calculateTotalPrice());
                tvCha.setText(chaTotalPrice());

                /**
                 * 发送刷新消息
                 */
                MyApplication.setShopNumber(MyApplication.getShopNumber() + num);
                EventBus.getDefault().post(new HomeEvent(101));
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 批量删除商品
     */
    private void deleteGoods(List<String> shopcartIdList, int number) {

        // shopcartIdList holds cart record ids. number is the total quantity removed, and it is
        // subtracted from MyApplication's count only after the server confirms.
        showLoading();
        SelectCarRequestParam param = new SelectCarRequestParam();
        param.setShopcartIdList(shopcartIdList);

        SelectCarRequestObject requestObject = new SelectCarRequestObject();
        requestObject.setParam(param);

        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/shopcar/removeShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {

                hideLoading();
                // Deletion is not applied locally. chooseSize is reset and a HomeEvent of type
                // 111, the type refreshCar handles, clears and reloads everything.
                chooseSize = 0;

                /**
                 * 删除所有的item
                 */
                EventBus.getDefault().post(new HomeEvent(111));

                // For example, deleting two selected rows with num 2 and 3 subtracts 5. Type 101
                // is then posted; refreshCar in this class ignores it.
                MyApplication.setShopNumber(MyApplication.getShopNumber() - number);
                EventBus.getDefault().post(new HomeEvent(101));
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread and acts on types 111 and 103 only. For 111, the lists are emptied
     * and the adapter is notified before the reload starts, so the empty view shows during the
     * requests and requestCarList's addAll starts from nothing. For 103, it only hides the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCar(HomeEvent event) {
        if (event.getType() == 111) {
            chooseInfo.clear();
            infoList.clear();
            adapter.notifyDataSetChanged();

            requestCompanyInfo();
        }

        if (event.getType() == 103) {
            hideLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view built by super.onCreateView. The fields stay set until onDestroyView
        // unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Single-row variant. Type "1" clears the row's selection and "0" sets it, both applied only
     * on success. Deselecting always resets the check-all icon; selecting turns it on once
     * chooseSize reaches memberSize.
     */
    private void selectCar(List<String> shopcartIdList, String type, ShopCarListResponseParam item) {
        showLoading();
        SelectCarRequestParam param = new SelectCarRequestParam();
        param.setShopcartIdList(shopcartIdList);
        param.setType(type);

        SelectCarRequestObject requestObject = new SelectCarRequestObject();
        requestObject.setParam(param);

        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/shopcar/updateSelectShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();

                if (type.equals("1")) {
                    chooseSize--;
                    // remove(Object) drops one entry equal to item, which is the same row object
                    // that requestCarList or an earlier select added.
                    chooseInfo.remove(item);
                    item.setIsselected("0");
                    imageCheckAll.setImageResource(R.drawable.icon_checkbox_default);
                } else {
                    chooseSize++;
                    chooseInfo.add(item);
                    item.setIsselected("1");
                    if (chooseSize == memberSize) {
                        imageCheckAll.setImageResource(R.drawable.icon_checkbox_select);
                    }
                }

                tvSumMoney.setText(calculateTotalPrice());
                tvCha.setText(chaTotalPrice());
                // The whole list is redrawn so the row's check icon shows the new isselected.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field through the generated binder.
        ButterKnife.unbind(this);
    }

    /**
     * Sums showPrice × num over chooseInfo, skipping entries whose isselected is not "1". For
     * example, 12.5 × 2 plus 3 × 1 gives 28, shown after a ¥ sign. An empty selection gives 0.
     */
    private String calculateTotalPrice() {
        double sum = 0;
        for (ShopCarListResponseParam order : chooseInfo) {
            if (order.getIsselected().equals("1")) {
                double price = order.getShowPrice();
                sum += price * order.getNum();
            }
        }
        return "¥" + StringUtils.formatDouble(sum);
    }

    /**
     * Returns how far the selected total, after any gift deduction, falls short of the freight
     * threshold, and shows layoutFull only when that shortfall is above 0. Example with isFull 1,
     * start 100, gift 10, threshold 150: a sum of 120 becomes 110, so 40 is shown. A sum of 200
     * becomes 190, the result is negative, and the layout hides.
     */
    private String chaTotalPrice() {
        if (isFee == 0) {
            layoutFull.setVisibility(View.GONE);
            return "0";
        } else {
            double sum = 0;
            for (ShopCarListResponseParam order : chooseInfo) {
                if (order.getIsselected().equals("1")) {
                    double price = order.getShowPrice();
                    sum += price * order.getNum();
                }
            }

            double moneyall;
            if (isFull == 1) {
                if (sum >= fullStartMoney) {
                    moneyall = sum - fullEndMoney;
                } else {
                    moneyall = sum;
                }
            } else {
                moneyall = sum;
            }

            moneyall = fullMoney - moneyall;
            if (moneyall <= 0) {
                layoutFull.setVisibility(View.GONE);
                return "0";
            } else {
                layoutFull.setVisibility(View.VISIBLE);
                return StringUtils.formatDouble(moneyall);
            }
        }
    }

    /**
     * One handler for four ids, reached through the binder's listeners. Every click must pass the
     * 1000 ms window before the switch on the id.
     */
    @OnClick({R.id.title_right, R.id.layout_check_all, R.id.tv_pay, R.id.layout_full})
    public void onViewClicked(View view) {
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.title_right:
                    // Sends every id in chooseInfo and the sum of their nums. With nothing
                    // selected it only shows a toast; with an empty list it does nothing.
                    if (infoList.size() > 0) {
                        if (chooseSize <= 0) {
                            showToast("请选择需要删除的商品");
                        } else {
                            //批量删除购物单
                            List<String> deleteMember = new ArrayList<>();
                            int number = 0;
                            for (int i = 0; i < chooseInfo.size(); i++) {
                                deleteMember.add(chooseInfo.get(i).getId());
                                number = number + chooseInfo.get(i).getNum();
                            }
                            deleteGoods(deleteMember, number);
                        }
                    }

                    break;
                case R.id.layout_check_all:
                    // Sends every row id, failed rows included. infoList is a List, so the List
                    // overload of selectCar is chosen. When all non-failed rows are selected it
                    // sends "1" to clear all; otherwise it sends "0" to select all.
                    if (infoList.size() > 0) {
                        List<String> select = new ArrayList<>();
                        for (int i = 0; i < infoList.size(); i++) {
                            select.add(infoList.get(i).getId());
                        }
                        if (chooseSize == memberSize) {
                            selectCar(select, "1", infoList);
                        } else {
                            selectCar(select, "0", infoList);
                        }
                    }
                    break;
                case R.id.tv_pay:
                    if (infoList.size() > 0) {
                        if (chooseSize <= 0) {
                            showToast("请先选择商品~");
                        } else {
                            // allPrice is the selected total and newPrice is the part from rows
                            // with isnew "1". The cast of chooseInfo to Serializable holds because
                            // the field is the ArrayList created with the fragment and is never
                            // reassigned.
                            double allMoney = 0;
                            double newMoney = 0;
                            for (ShopCarListResponseParam order : chooseInfo) {
                                if (order.getIsselected().equals("1")) {
                                    allMoney = allMoney + (order.getShowPrice() * order.getNum());
                                    if (order.getIsnew().equals("1")) {
                                        double price = order.getShowPrice();
                                        newMoney = newMoney + (price * order.getNum());
                                    }
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putDouble("allPrice", allMoney);
                            bundle.putDouble("newPrice", newMoney);
                            bundle.putSerializable("goods", (Serializable) chooseInfo);
                            go(SureOrderActivity.class, bundle);
                        }
                    }
                    break;
                case R.id.layout_full:
                    // Only posts type 0; refreshCar in this class does not act on it.
                    EventBus.getDefault().post(new HomeEvent(0));
                    break;
            }
        }
    }

    /**
     * List variant used by check-all. Type "1" clears every row's selection and empties
     * chooseInfo. Type "0" selects only the rows whose isFailure is not "1".
     */
    private void selectCar(List<String> shopcartIdList, String type, List<ShopCarListResponseParam> items) {
        showLoading();
        SelectCarRequestParam param = new SelectCarRequestParam();
        param.setShopcartIdList(shopcartIdList);
        param.setType(type);

        SelectCarRequestObject requestObject = new SelectCarRequestObject();
        requestObject.setParam(param);

        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/shopcar/updateSelectShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();

                if (type.equals("1")) {
                    chooseSize = 0;
                    chooseInfo.clear();
                    for (ShopCarListResponseParam item : infoList) {
                        item.setIsselected("0");
                    }
                    imageCheckAll.setImageResource(R.drawable.icon_checkbox_default);
                } else {
                    // requestCarList counted memberSize as the rows that are not failed, which is
                    // the same set the loop below selects, so the two counts agree.
                    chooseSize = memberSize;
                    chooseInfo.clear();
                    for (int i = 0; i < infoList.size(); i++) {
                        if (!infoList.get(i).getIsFailure().equals("1")) {
                            infoList.get(i).setIsselected("1");
                            chooseInfo.add(infoList.get(i));
                        }
                    }
                    imageCheckAll.setImageResource(R.drawable.icon_checkbox_select);
                }

                tvSumMoney.setText(calculateTotalPrice());
                tvCha.setText(chaTotalPrice());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
