/*
 * Shows the user's saved addresses in a pull-to-refresh list, fetched by a remote call into
 * infoList, which backs the adapter. Each row can delete its address through another remote call
 * or open the edit screen with that address passed along. A successful delete posts a
 * UserInfoEvent of type 103 on the default EventBus; this activity subscribes to that event and
 * then clears and reloads the list, just as a pull-to-refresh does. initAdapter must run before
 * any refresh or event handling, since both use the adapter.
 */
package com.garvetor.client.ui.activity.user.address;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseObject;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseParam;
import com.garvetor.client.utils.model.joggle.user.address.EditAddressRequestObject;
import com.garvetor.client.utils.model.joggle.user.address.EditAddressRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class AddressListActivity extends BaseActivity {

    @Bind(R.id.recycler_address)
    RecyclerView recyclerAddress;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;

    /**
     * The adapter is given this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<AddressListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<AddressListResponseParam, BaseViewHolder> adapter;

    /**
     * Scratch flag rewritten for every row bound in convert; it only carries the current row's
     * default state from the color step to the icon step.
     */
    private boolean isAlways;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(UserInfoEvent event) {

        // Other event types are ignored. Clearing first matters because requestAddress appends, so
        // a reload without it would show every address twice.
        if (event.getType() == 103) {
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestAddress();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViewsAndEvents() {

        initAdapter();
        refreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is hidden at once; requestAddress shows its own loading indicator
            // while the request runs.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            adapter.notifyDataSetChanged();
            requestAddress();
        });
    }

    private void initAdapter() {
        recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AddressListResponseParam, BaseViewHolder>(R.layout.item_address_list, infoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AddressListResponseParam addressListResponseParam) {

                baseViewHolder.setText(R.id.item_name, addressListResponseParam.getLinkname());
                baseViewHolder.setText(R.id.item_phone, addressListResponseParam.getLinkphone());
                baseViewHolder.setText(R.id.item_address, addressListResponseParam.getAddr());
                baseViewHolder.setText(R.id.item_address_type, addressListResponseParam.getLabelname());

                TextView tv = baseViewHolder.getView(R.id.item_always);
                // Any value other than "0", including an empty string, counts as the default
                // address; a null isdefault would throw here.
                if (addressListResponseParam.getIsdefault().equals("0")) {

                    isAlways = false;
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                } else {

                    isAlways = true;
                    tv.setTextColor(getResources().getColor(R.color.colorMain));
                }

                Drawable drawable;

                if (isAlways)
                    drawable = getResources().getDrawable(R.drawable.icon_mrdz);
                else
                    drawable = getResources().getDrawable(R.drawable.icon_mrdz_grey);

                // Bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
                // variant, draws nothing for a drawable with empty bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                tv.setCompoundDrawables(drawable, null, null, null);

                baseViewHolder.getView(R.id.item_delete).setOnClickListener(v -> {

                    showLoading();

                    EditAddressRequestParam param = new EditAddressRequestParam();
                    // Only the record id is sent; the row is not removed locally but disappears
                    // when the list is rebuilt through the type 103 event.
                    param.setRecordId(addressListResponseParam.getId());

                    EditAddressRequestObject requestObject = new EditAddressRequestObject();
                    requestObject.setParam(param);

                    httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/address/del", new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject responseObject) {
                            hideLoading();
                            showToast("已删除");
                            // Posted only on success; on error the list is left as it was.
                            EventBus.getDefault().post(new UserInfoEvent(103));
                        }

                        @Override
                        public void onError(String msg, String code) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
                });

                baseViewHolder.getView(R.id.item_edit).setOnClickListener(v -> {

                    Bundle bundle = new Bundle();
                    // The row object is passed whole as a Serializable, so
                    // AddressListResponseParam must implement Serializable.
                    bundle.putSerializable("addressInfo", addressListResponseParam);
                    go(AddAddressActivity.class, bundle);

                });

            }

        };

        adapter.openLoadAnimation(1);

        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(emptyView);

        recyclerAddress.setAdapter(adapter);
        // The first load happens here, after the adapter is attached, so results land in the
        // visible list.
        requestAddress();
    }


    private void requestAddress() {

        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/address/getAddressListByUserId", new HttpTool.HttpCallBack<AddressListResponseObject>() {
            @Override
            public void onSuccess(AddressListResponseObject responseObject) {
                hideLoading();

                // Appends rather than replacing; null or empty data leaves the list untouched, so
                // the empty view stays visible.
                if (null != responseObject.getData() && responseObject.getData().size() > 0) {
                    infoList.addAll(responseObject.getData());
                    adapter.notifyDataSetChanged();
                }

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
        // ButterKnife fills the @Bind fields and wires the @OnClick method through the generated
        // binder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.add_new_address)
    public void onViewClicked() {
        go(AddAddressActivity.class);
    }
}
