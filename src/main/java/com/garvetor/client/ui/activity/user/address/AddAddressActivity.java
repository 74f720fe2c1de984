/*
 * Edits an existing delivery address or creates a new one, then saves it to the server.
 * getBundleExtras takes an optional stored address. When one is present, initViewsAndEvents copies
 * its id, default flag, label, coordinates and area into fields and fills the form. onViewClicked
 * keeps labelName and isDefault in step with the highlighted views and opens a map picker for the
 * area, whose result comes back through onActivityResult. On save it checks the three text inputs,
 * posts the request, broadcasts an update event and closes the screen.
 */
package com.garvetor.client.ui.activity.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.UserInfoEvent;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseParam;
import com.garvetor.client.utils.model.joggle.user.address.EditAddressRequestObject;
import com.garvetor.client.utils.model.joggle.user.address.EditAddressRequestParam;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_area_name)
    TextView tvAreaName;
    @Bind(R.id.et_address_detail)
    EditText etAddressDetail;
    @Bind(R.id.type_home)
    TextView typeHome;
    @Bind(R.id.type_company)
    TextView typeCompany;
    @Bind(R.id.type_family)
    TextView typeFamily;
    @Bind(R.id.image_always)
    ImageView imageAlways;

    /**
     * Null when creating a new address; in that case every field below keeps its initial value.
     */
    private AddressListResponseParam addressInfo;

    /**
     * Stays empty for a new address, and then the save request carries no record id.
     */
    private String recordId = "";
    /**
     * Default flag sent as isdefault: "0" pairs with the switch_off image and "1" with switch_on,
     * and the image click toggles between them.
     */
    private String isDefault = "0";

    /**
     * Starts as the same value the type_home click sets, and is sent unchanged as labelname on
     * save.
     */
    private String labelName = "家";

    /**
     * Area text from the map picker or the stored address; if it is empty at save time,
     * MyApplication.getAreaAddress() is sent instead.
     */
    private String address;
    /**
     * The coordinates stay 0 until a stored address or the map picker supplies them.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        addressInfo = (AddressListResponseParam) extras.getSerializable("addressInfo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViewsAndEvents() {
        if (addressInfo != null) {
            recordId = addressInfo.getId();
            isDefault = addressInfo.getIsdefault();
            // Any value other than "0" shows the switch on, while the click only ever toggles
            // between "0" and "1".
            if (isDefault.equals("0")) {
                imageAlways.setImageResource(R.drawable.switch_off);
            } else {
                imageAlways.setImageResource(R.drawable.switch_on);
            }

            etAddressDetail.setText(addressInfo.getAddr());
            etName.setText(addressInfo.getLinkname());
            etPhone.setText(addressInfo.getLinkphone());

            labelName = addressInfo.getLabelname();
            // Only the three known labels restyle the views; any other label is kept in labelName
            // and sent on save without any view being highlighted here.
            switch (labelName) {
                case "家":
                    typeHome.setTextColor(getResources().getColor(R.color.colorWhite));
                    typeHome.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                    typeCompany.setTextColor(getResources().getColor(R.color.color_666666));
                    typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    typeFamily.setTextColor(getResources().getColor(R.color.color_666666));
                    typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    break;
                case "公司":
                    typeHome.setTextColor(getResources().getColor(R.color.color_666666));
                    typeHome.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    typeCompany.setTextColor(getResources().getColor(R.color.colorWhite));
                    typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                    typeFamily.setTextColor(getResources().getColor(R.color.color_666666));
                    typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    break;
                case "父母家":
                    typeHome.setTextColor(getResources().getColor(R.color.color_666666));
                    typeHome.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    typeCompany.setTextColor(getResources().getColor(R.color.color_666666));
                    typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                    typeFamily.setTextColor(getResources().getColor(R.color.colorWhite));
                    typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                    break;
            }

            // Keeping the stored coordinates means that saving without picking a new area resends
            // them unchanged.
            latitude = addressInfo.getLat();
            longitude = addressInfo.getLng();

            // Seeding address means a save without a new pick resends the stored area rather than
            // the app's current area.
            address = addressInfo.getAreaname();
            tvAreaName.setText(addressInfo.getAreaname());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_area_name, R.id.tv_save, R.id.type_home, R.id.type_company, R.id.type_family, R.id.image_always})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_always:
                // Flips the flag and the image together, so the picture always matches the value
                // that will be sent.
                if (isDefault.equals("0")) {
                    imageAlways.setImageResource(R.drawable.switch_on);
                    isDefault = "1";
                } else {
                    imageAlways.setImageResource(R.drawable.switch_off);
                    isDefault = "0";
                }
                break;
            // Each label case highlights its own view and resets the other two to the plain style,
            // so one view looks selected and labelName matches it.
            case R.id.type_home:
                typeHome.setTextColor(getResources().getColor(R.color.colorWhite));
                typeHome.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                typeCompany.setTextColor(getResources().getColor(R.color.color_666666));
                typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                typeFamily.setTextColor(getResources().getColor(R.color.color_666666));
                typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                labelName = "家";
                break;
            case R.id.type_company:
                typeHome.setTextColor(getResources().getColor(R.color.color_666666));
                typeHome.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                typeCompany.setTextColor(getResources().getColor(R.color.colorWhite));
                typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                typeFamily.setTextColor(getResources().getColor(R.color.color_666666));
                typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                labelName = "公司";
                break;
            case R.id.type_family:
                typeHome.setTextColor(getResources().getColor(R.color.color_666666));
                typeHome.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                typeCompany.setTextColor(getResources().getColor(R.color.color_666666));
                typeCompany.setBackground(getResources().getDrawable(R.drawable.bg_address_type));
                typeFamily.setTextColor(getResources().getColor(R.color.colorWhite));
                typeFamily.setBackground(getResources().getDrawable(R.drawable.bg_button_man_13dp));
                labelName = "父母家";
                break;
            case R.id.tv_save:
                // The inputs are read fresh at save time; the checks stop at the first empty one
                // in the order name, phone, detail, and nothing is sent in that case.
                String linkname = StringUtils.getEditString(etName);
                String linkphone = StringUtils.getEditString(etPhone);
                String addr = StringUtils.getEditString(etAddressDetail);
                if (StringUtils.isEmpty(linkname)) {
                    showToast("请输入收货人姓名");
                } else if (StringUtils.isEmpty(linkphone)) {
                    showToast("请输入收货人手机号");
                } else if (StringUtils.isEmpty(addr)) {
                    showToast("请输入详细地址");
                } else {
                    showLoading();
                    EditAddressRequestParam param = new EditAddressRequestParam();
                    // Only an edited address sends its record id; a new address omits it.
                    if (!StringUtils.isEmpty(recordId)) {
                        param.setRecordId(recordId);
                    }
                    param.setIsdefault(isDefault);

                    param.setAddr(addr);
                    param.setLinkname(linkname);
                    param.setLinkphone(linkphone);
                    // Example: for a new address with no picker result, address is still null, so
                    // the app's current area address is sent.
                    param.setAreaname(StringUtils.isEmpty(address) ? MyApplication.getAreaAddress() : address);
                    param.setLabelname(labelName);
                    param.setLat(latitude);
                    param.setLng(longitude);

                    EditAddressRequestObject object = new EditAddressRequestObject();
                    object.setParam(param);

                    // The loading indicator started above stays visible until one of the two
                    // callbacks hides it.
                    httpTool.post(object, "https://203.0.113.10/lvyeyouxuan_interface/api/address/saveAddr",
                            new HttpTool.HttpCallBack<BaseResponseObject>() {
                        @Override
                        public void onSuccess(BaseResponseObject result) {
                            hideLoading();
                            showToast("保存成功");
                            // Posts a UserInfoEvent with code 103 so subscribers can react before
                            // this screen closes.
                            EventBus.getDefault().post(new UserInfoEvent(103));
                            finish();
                        }

                        @Override
                        public void onError(String msg, String code) {
                            // On failure the screen stays open with the entered values, so the
                            // user can correct them and save again.
                            hideLoading();
                            showToast(msg);
                        }
                    });
                }
                break;
            case R.id.tv_area_name:
                // Request code 16 is matched in onActivityResult to read back the picked area and
                // coordinates.
                goForResult(ChooseAddressMapActivity.class, 16);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous area, coordinates and area text untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                    address = data.getStringExtra("address");
                    // A missing coordinate extra defaults to 0.
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    tvAreaName.setText(address);
                    break;
            }
        }
    }
}
