/*
 * Shows the order confirmation screen for a group-buy item and submits the order. The goods shown
 * come from one of three sources in the launching extras: a full "infos" object, a "param" object,
 * or loose fields (imageUrl, name, mainUnit, price). initViewsAndEvents starts the address request
 * and fills in the goods views. The address request, or a result from ChooseAddressActivity, sets
 * addressId. Submitting requires addressId, posts the order and, on success, moves to
 * UploadOrderActivity and closes this screen.
 */
package com.garvetor.client.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.shopping.ChooseAddressActivity;
import com.garvetor.client.ui.activity.shopping.UploadOrderActivity;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailResponseParam;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleOrderRequestObject;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleOrderRequestParam;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleOrderResponseObject;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseObject;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class AssembleGoodsBuyActivity extends BaseActivity {
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.image_goods)
    ImageView imageGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @Bind(R.id.tv_sum_price)
    TextView tvSumPrice;
    @Bind(R.id.tv_all_price)
    TextView tvAllPrice;
    @Bind(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @Bind(R.id.layout_choose_address)
    LinearLayout layoutChooseAddress;
    @Bind(R.id.tv_main_unit)
    TextView tvMainUnit;
    /**
     * infos is used first, then item, and the loose fields only when both are null; submission and
     * display follow the same order.
     */
    private AssembleDetailResponseParam infos;
    private AssembleDetailResponseParam item;
    /**
     * Starts empty so that submitting before an address is chosen shows a toast instead of sending
     * the order.
     */
    private String addressId = "";
    private String teamOrderId;
    private String imageUrl;
    private String name;
    private String mainUnit;
    private long price;
    private String teamId;

    //获取值
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Every extra is read whether or not it is present, so the unused sources stay null, or 0
        // for price.
        super.getBundleExtras(extras);
        infos = (AssembleDetailResponseParam) extras.getSerializable("infos");
        item = (AssembleDetailResponseParam) extras.getSerializable("param");
        teamOrderId = extras.getString("teamOderId");
        imageUrl = extras.getString("imageUrl");
        name = extras.getString("name");
        mainUnit = extras.getString("mainUnit");
        price = extras.getLong("price");
        teamId = extras.getString("teamId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_assemble_buy;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        requestAddress();
        // The first non-null source decides what is displayed. Prices are divided by 100 before
        // formatting, so 1250 becomes 12.5 and the text is built from that.
        if (infos != null) {
            if (StringUtils.isEmpty(infos.getImgurl()))
                GlideUtils.showImg(imageGoods, R.drawable.icon_default);
            else
                GlideUtils.concerImg(imageGoods, R.drawable.icon_default, infos.getImgurl());
            tvGoodsName.setText(infos.getName());
            tvGoodsPrice.setText(StringUtils.formatDouble(infos.getPrice() / 100d) + "元");
            tvMainUnit.setText("/" + infos.getMainUnit());
            tvSumPrice.setText("¥" + StringUtils.formatDouble(infos.getPrice() / 100d));
            tvAllPrice.setText(StringUtils.formatDouble(infos.getPrice() / 100d) + "元");
        } else if (item != null) {
            // item is read again from the launching intent's "param" extra before its values are
            // used.
            item = (AssembleDetailResponseParam) getIntent().getSerializableExtra("param");
            if (StringUtils.isEmpty(item.getImgurl()))
                GlideUtils.showImg(imageGoods, R.drawable.icon_default);
            else
                GlideUtils.concerImg(imageGoods, R.drawable.icon_default, item.getImgurl());
            tvGoodsName.setText(item.getName());
            tvGoodsPrice.setText(StringUtils.formatDouble(item.getPrice() / 100d) + "元");
            tvMainUnit.setText("/" + item.getMainUnit());
            tvSumPrice.setText("¥" + StringUtils.formatDouble(item.getPrice() / 100d));
            tvAllPrice.setText(StringUtils.formatDouble(item.getPrice() / 100d) + "元");
        } else {
            // Neither object was passed, so the loose extras are shown. A missing imageUrl falls
            // back to the default icon.
            if (StringUtils.isEmpty(imageUrl))
                GlideUtils.showImg(imageGoods, R.drawable.icon_default);
            else
                GlideUtils.concerImg(imageGoods, R.drawable.icon_default, imageUrl);
            tvGoodsName.setText(name);
            tvGoodsPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(price, 100).doubleValue()) + "元");
            tvMainUnit.setText("/" + mainUnit);
            tvSumPrice.setText("¥" + StringUtils.formatDouble(StringUtils.toFloat(price, 100).doubleValue()));
            tvAllPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(price, 100).doubleValue()) + "元");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //布局的点击事件
    @OnClick({R.id.tv_sure_upload, R.id.tv_choose_address, R.id.layout_choose_address})
    public void onViewClicked(View view) {
        // The same bundle is used by the success callback below and by the address-picker branch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //提交订单
            case R.id.tv_sure_upload:
                // The order needs a delivery address id, which comes from requestAddress or from
                // onActivityResult.
                if (StringUtils.isEmpty(addressId))
                    showToast("请选择收货地址");
                else {
                    showLoading();
                    AssembleOrderRequestParam param = new AssembleOrderRequestParam();
                    param.setAddrid(addressId);
                    // The money field is formatted from the source's raw price value, without the
                    // division by 100 used for display.
                    if (infos != null) {
                        param.setMoney(StringUtils.formatDouble(infos.getPrice()));
                        // The type and the id field depend on the source. "infos" sends type "1"
                        // with teamGoodsid. The other two send type "0" with teamOrderid, taken
                        // from teamOrderId or teamId.
                        param.setType("1");
                        param.setTeamGoodsid(infos.getId());
                    } else if (item != null) {
                        param.setMoney(StringUtils.formatDouble(item.getPrice()));
                        param.setType("0");
                        param.setTeamOrderid(teamOrderId);
                    } else {
                        param.setMoney(StringUtils.formatDouble(price));
                        param.setType("0");
                        param.setTeamOrderid(teamId);
                    }
                    AssembleOrderRequestObject orderRequestObject = new AssembleOrderRequestObject();
                    orderRequestObject.setParam(param);
                    // The loading indicator stays up until one of the two callbacks hides it.
                    httpTool.post(orderRequestObject, "https://203.0.113.10/shop_interface/api/user/teamOrderAdd", new HttpTool.HttpCallBack<AssembleOrderResponseObject>() {
                        @Override
                        public void onSuccess(AssembleOrderResponseObject data) {
                            hideLoading();
                            // The next screen receives the price divided by 100, picked from the
                            // same source order as the request.
                            if (infos != null)
                                bundle.putDouble("price", infos.getPrice() / 100d);
                            else if (item != null)
                                bundle.putDouble("price", item.getPrice() / 100d);
                            else
                                bundle.putDouble("price", price / 100d);
                            bundle.putInt("forWhere", 0);
                            bundle.putString("orderId", data.getOrderid());
                            bundle.putString("sendType", "1");
                            // go starts UploadOrderActivity with orderId from the response. finish
                            // then removes this screen, so going back does not return to the
                            // confirmation page.
                            go(UploadOrderActivity.class, bundle);
                            finish();
                        }

                        @Override
                        public void onError(String msg, String errCode) {
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
                break;
            //选择收货地址
            case R.id.tv_choose_address:
            // Both address views fall through to the same picker launch. The current addressId is
            // passed along, possibly empty.
            case R.id.layout_choose_address:
                bundle.putString("addressId", addressId);
                // Request code 16 must match the check in onActivityResult, or the chosen address
                // is ignored.
                goForResult(ChooseAddressActivity.class, bundle, 16);
                break;
        }
    }

    /**
     * 请求收货地址信息
     */
    private void requestAddress() {
        // Posts a bare request object for the address list and selects the first entry that is
        // both in the current area and marked default.
        showLoading();
        BaseRequestObject requestObject = new BaseRequestObject();
        httpTool.post(requestObject, "https://203.0.113.10/shop_interface/api/address/getAddressListByUserId", new HttpTool.HttpCallBack<AddressListResponseObject>() {
            @Override
            public void onSuccess(AddressListResponseObject data) {
                hideLoading();
                // An empty or null list changes nothing, so the layout's initial visibility of the
                // two address views remains.
                if (data.getData() != null && data.getData().size() > 0) {
                    List<AddressListResponseParam> list = new ArrayList<>(data.getData());
                    for (int i = 0; i < list.size(); i++) {
                        // An entry matches when its area name contains MyApplication.getAreaName()
                        // and getIsdefault() equals "1". Every non-matching entry shows the choose
                        // prompt. For example, with three entries where only the second matches,
                        // the loop shows the prompt for the first, shows the address for the
                        // second and stops there.
                        if (list.get(i).getAreaname().contains(MyApplication.getAreaName())) {
                            if (list.get(i).getIsdefault().equals("1")) {
                                tvChooseAddress.setVisibility(View.GONE);
                                layoutChooseAddress.setVisibility(View.VISIBLE);
                                tvPhone.setText(list.get(i).getLinkphone());
                                tvAddress.setText(list.get(i).getAddr());
                                // The id is read from data.getData() at index i. list is a copy of
                                // that list, so the index points to the same entry.
                                addressId = data.getData().get(i).getId();
                                break;
                            } else {
                                tvChooseAddress.setVisibility(View.VISIBLE);
                                layoutChooseAddress.setVisibility(View.GONE);
                            }
                        } else {
                            tvChooseAddress.setVisibility(View.VISIBLE);
                            layoutChooseAddress.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg, String errCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 16 is used. The phone, address and addressId extras
        // replace the displayed address and the id used when submitting.
        if (resultCode == RESULT_OK && requestCode == 16) {
            tvChooseAddress.setVisibility(View.GONE);
            layoutChooseAddress.setVisibility(View.VISIBLE);
            tvPhone.setText(data.getStringExtra("phone"));
            tvAddress.setText(data.getStringExtra("address"));
            addressId = data.getStringExtra("addressId");
        }
    }
}
