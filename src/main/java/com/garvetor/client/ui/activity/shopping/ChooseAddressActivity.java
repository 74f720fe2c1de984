/*
 * Lets the user pick a delivery address and returns it to the caller as an activity result. On
 * setup it fetches the user's address list and splits it by area. Entries whose area name contains
 * the app's current area fill the selectable list, and the rest fill a greyed list that only shows
 * a toast when tapped. Pull-to-refresh does not reload directly: it posts a type-103
 * UserInfoEvent, and the subscriber for that event clears both lists and fetches again. Any screen
 * that posts the same event therefore refreshes this one too. The address id passed in the extras
 * marks the currently chosen entry.
 */
package com.garvetor.client.ui.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.user.address.AddAddressActivity;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseObject;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ChooseAddressActivity extends BaseActivity {

    @Bind(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.recycler_not)
    RecyclerView recyclerNot;
    /**
     * Both adapters read their backing lists directly, so every change to a list must be followed
     * by a notify call on its adapter.
     */
    private BaseQuickAdapter<AddressListResponseParam, BaseViewHolder> adapter;
    private BaseQuickAdapter<AddressListResponseParam, BaseViewHolder> notAdapter;
    /**
     * Addresses in the current area; positions in the row click handler index into this list.
     */
    private List<AddressListResponseParam> infoList = new ArrayList<>();
    //不允许配送的地址
    private List<AddressListResponseParam> notList = new ArrayList<>();

    /**
     * Id of the address the caller already chose, read from the extras. It is null when that extra
     * is absent, and then no row gets a chosen or unchosen icon.
     */
    private String addressId;


    /**
     * Tells the base class this activity uses the event bus, which refreshAddress needs in order
     * to receive UserInfoEvent posts.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        addressId = extras.getString("addressId");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(UserInfoEvent event) {
        // Type 103 is the reload signal that this screen posts from pull-to-refresh, and other
        // types are ignored. Both lists are cleared and notified first, because requestAddress
        // only appends.
        if (event.getType() == 103) {
            infoList.clear();
            adapter.notifyDataSetChanged();
            notList.clear();
            notAdapter.notifyDataSetChanged();
            requestAddress();
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initAdapter();

        // The pull spinner is stopped at once; the loading indicator shown by requestAddress takes
        // its place.
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            // Reloading goes through the event bus so that refreshAddress does the clearing.
            // Calling requestAddress directly here would append duplicates to both lists.
            EventBus.getDefault().post(new UserInfoEvent(103));
        });
    }

    private void initAdapter() {
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerAddress.setNestedScrollingEnabled(false);

        adapter = new BaseQuickAdapter<AddressListResponseParam, BaseViewHolder>(R.layout.item_choose_address, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListResponseParam item) {
                //收货人名称
                helper.setText(R.id.item_name, item.getLinkname());
                //收货人电话
                helper.setText(R.id.item_phone, item.getLinkphone());
                //地址
                helper.setText(R.id.item_address, item.getAddr());
                //标签名称
                helper.setText(R.id.item_address_type, item.getLabelname());
                //选择地址
                ImageView imageCheck = helper.getView(R.id.image_check);
                // The check image is always made visible. When addressId is empty it keeps
                // whatever drawable the layout or a recycled holder gave it. Otherwise the row
                // whose id equals addressId gets the filled icon and every other row gets the grey
                // one.
                imageCheck.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(addressId)) {
                    // getId() is dereferenced here, so each item needs a non-null id whenever
                    // addressId is set.
                    if (item.getId().equals(addressId)) {
                        imageCheck.setImageResource(R.drawable.icon_mrdz);
                    } else {
                        imageCheck.setImageResource(R.drawable.icon_mrdz_grey);
                    }
                }
            }
        };
        recyclerAddress.setAdapter(adapter);
        // Tapping a row returns its name, phone, address and id with RESULT_OK and closes the
        // screen. Position indexes infoList, which backs this adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", infoList.get(position).getLinkname());
            intent.putExtra("phone", infoList.get(position).getLinkphone());
            intent.putExtra("address", infoList.get(position).getAddr());
            intent.putExtra("addressId", infoList.get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        });

        recyclerNot.setLayoutManager(new LinearLayoutManager(this));
        recyclerNot.setNestedScrollingEnabled(false);
        // The unavailable list reuses the same row layout but greys the text and swaps the label
        // background. Its check image is left untouched, so it shows the layout's default.
        notAdapter = new BaseQuickAdapter<AddressListResponseParam, BaseViewHolder>(R.layout.item_choose_address, notList) {
            @Override
            protected void convert(BaseViewHolder helper, AddressListResponseParam item) {
                TextView itemName = helper.getView(R.id.item_name);
                TextView itemPhone = helper.getView(R.id.item_phone);
                TextView itemAddress = helper.getView(R.id.item_address);
                TextView typeName = helper.getView(R.id.item_address_type);

                //收货人名称
                itemName.setText(item.getLinkname());
                //收货人电话
                itemPhone.setText(item.getLinkphone());
                //地址
                itemAddress.setText(item.getAddr());
                //标签名称
                typeName.setText(item.getLabelname());

                itemName.setTextColor(getResources().getColor(R.color.color_999999));
                itemPhone.setTextColor(getResources().getColor(R.color.color_999999));
                itemAddress.setTextColor(getResources().getColor(R.color.color_999999));
                typeName.setBackground(getResources().getDrawable(R.drawable.bg_not_address_name));
            }
        };
        recyclerNot.setAdapter(notAdapter);
        // Addresses outside the current area cannot be chosen: a tap only shows a toast and
        // returns nothing.
        notAdapter.setOnItemClickListener((adapter, view, position) -> showToast("当前地址不可用"));

        // Runs only after both adapters exist, because the request callback notifies both of them.
        requestAddress();
    }

    /**
     * 请求地址列表
     */
    private void requestAddress() {
        // Each callback below calls hideLoading, so the indicator ends on both success and error.
        showLoading();
        String url = "https://203.0.113.75/shop_interface/api/address/getAddressListByUserId";
        BaseRequestObject requestObject = new BaseRequestObject();
        httpTool.post(requestObject, url, new HttpTool.HttpCallBack<AddressListResponseObject>() {
            @Override
            public void onSuccess(AddressListResponseObject result) {
                hideLoading();
                // A null or empty data list leaves both lists unchanged.
                if (result.getData() != null && result.getData().size() > 0) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        // The split uses substring containment. An address whose area name
                        // contains the app's area name (for example, an exact match) goes to
                        // infoList, and any other address goes to notList. A null area name on an
                        // item would throw here.
                        if (result.getData().get(i).getAreaname().contains(MyApplication.getAreaName())) {
                            infoList.add(result.getData().get(i));
                        } else {
                            notList.add(result.getData().get(i));
                        }
                    }
                    // Each adapter is notified once after the whole loop rather than once per
                    // item.
                    adapter.notifyDataSetChanged();
                    notAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                hideLoading();
                // The toast shows the error code, and both lists stay as they were.
                showToast(errorCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields against this activity's views; those fields are null before this
        // call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_new_address)
    public void onViewClicked() {
        // This list reloads only when a type-103 UserInfoEvent arrives, not simply on returning
        // from the add-address screen.
        go(AddAddressActivity.class);
    }
}
