/*
 * Lets the user pick a province, city and district and saves the matching company id. Tapping
 * tvChoose fetches the area list, indexes cities by province id and districts by city id, and
 * opens MyCityPicker with them; a valid pick requests the district's detail, which sets companyId,
 * areaName and the shown address. Save refuses until companyId is set, then stores the three
 * values in MyApplication, posts HomeEvent(405), opens MainActivity and finishes.
 */
package com.garvetor.client.ui.activity.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.utils.model.joggle.login.areas.AreaListResponseParam;
import com.garvetor.client.utils.model.joggle.login.areas.CityListResponseParam;
import com.garvetor.client.utils.model.joggle.login.areas.CompanyIdRequestObject;
import com.garvetor.client.utils.model.joggle.login.areas.CompanyIdRequestParam;
import com.garvetor.client.utils.model.joggle.login.areas.CompanyIdResponseObject;
import com.garvetor.client.utils.model.joggle.login.areas.ProvinceResponseObject;
import com.garvetor.client.utils.model.joggle.login.areas.ProvinceResponseParam;
import com.garvetor.client.utils.view.MyCityPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择地区
 */
public class ChooseAreaActivity extends BaseActivity {

    @Bind(R.id.tv_choose)
    TextView tvChoose;

    /**
     * Filled by requestArea; the picker listener indexes into it, so it must be loaded before
     * selectAddress runs.
     */
    protected List<ProvinceResponseParam> mProvinceDatas;
    /**
     * Keyed by province id, and provinces with no cities get no entry; mDistrictDatasMap is keyed
     * by city id in the same way.
     */
    protected Map<String, List<CityListResponseParam>> mCitisDatasMap = new HashMap<>();
    protected Map<String, List<AreaListResponseParam>> mDistrictDatasMap = new HashMap<>();

    /**
     * Stays null until a detail request succeeds.
     */
    private String companyId;
    private String areaName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_area;
    }

    @Override
    protected void initViewsAndEvents() {
        // Shows the previously saved address if there is one; it does not restore companyId, so
        // save still needs a new pick.
        if (!StringUtils.isEmpty(MyApplication.getAreaAddress())) {
            tvChoose.setText(MyApplication.getAreaAddress());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_choose, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // 选择区域
                requestArea();
                break;
            case R.id.tv_save:
                // 保存
                if (StringUtils.isEmpty(companyId)) {
                    showToast("请选择区域");
                    return;
                }
                MyApplication.setCompanyId(companyId);
                MyApplication.setAreaName(areaName);
                // The saved address is the shown text: the joined names from the last pick, or the
                // one restored at start.
                MyApplication.setAreaAddress(tvChoose.getText().toString().trim());
                EventBus.getDefault().post(new HomeEvent(405));
                go(MainActivity.class);
                finish();
                break;
        }
    }

    /**
     * 请求地区列表
     */
    private void requestArea() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/area/getList",
                new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                    @Override
                    public void onSuccess(ProvinceResponseObject o) {
                        hideLoading();
                        // Null or empty data only hides the loading, so no picker appears.
                        if (o.getData() != null && o.getData().size() > 0) {
                            mProvinceDatas = o.getData();
                            // Fresh maps on every load, so entries from an earlier response never
                            // linger.
                            mCitisDatasMap = new HashMap<>();
                            mDistrictDatasMap = new HashMap<>();
                            for (ProvinceResponseParam province : o.getData()) {
                                if (province.getCityList() != null && province.getCityList().size() > 0) {
                                    mCitisDatasMap.put(province.getId(), province.getCityList());
                                    for (CityListResponseParam city : province.getCityList()) {
                                        if (city.getAreaList() != null && city.getAreaList().size() > 0) {
                                            mDistrictDatasMap.put(city.getId(), city.getAreaList());
                                        }
                                    }
                                }
                            }

                            // The picker opens only after both maps are rebuilt from this
                            // response.
                            chooseArea(tvChoose);
                        }
                    }

                    @Override
                    public void onError(String msg, String type) {
                        hideLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 选择地区
     */
    public void chooseArea(View view) {
        // The view argument is not used.
        selectAddress();
    }

    /**
     * 地址选择
     */
    @SuppressLint("SetTextI18n")
    private void selectAddress() {
        MyCityPicker mCityPicker = new MyCityPicker.Builder(this).textSize(16)
                .title("地址选择").titleBackgroundColor("#FFFFFF").confirTextColor("#45C461").
                        cancelTextColor("#999999").textColor(Color.parseColor("#000000")).
                        provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .visibleItemsCount(7).itemPadding(15).onlyShowProvinceAndCity(false).
                        build();
        mCityPicker.setmProvinceDatas(mProvinceDatas);
        mCityPicker.setmCitisDatasMap(mCitisDatasMap);
        mCityPicker.setmDistrictDatasMap(mDistrictDatasMap);
        mCityPicker.show();
        // citySelected holds the picked indexes: [0] province, [1] city, [2] district.
        mCityPicker.setOnCityItemClickListener(citySelected -> {
            // Each level must have a non-empty id and the next level a non-empty list; any failure
            // shows the same toast and sends nothing. Example: a province with an id but a null
            // city list fails the second check.
            if (!StringUtils.isEmpty(mProvinceDatas.get(citySelected[0]).getId())) {
                if (mProvinceDatas.get(citySelected[0]).getCityList() == null ||
                        mProvinceDatas.get(citySelected[0]).getCityList().size() <= 0 ||
                        StringUtils.isEmpty(mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).getId())) {
                    showToast("该区域暂未开通~");
                    return;
                }
                if (mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).getAreaList() == null ||
                        mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).getAreaList().size() <= 0 ||
                        StringUtils.isEmpty(mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).
                                getAreaList().get(citySelected[2]).getId())) {
                    showToast("该区域暂未开通~");
                    return;
                }
            } else {
                showToast("该区域暂未开通~");
                return;
            }

            showLoading();
            CompanyIdRequestParam param = new CompanyIdRequestParam();
            // recordId is the picked district's id, which passed the checks above.
            param.setRecordId(mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).
                    getAreaList().get(citySelected[2]).getId());
            CompanyIdRequestObject object = new CompanyIdRequestObject();
            object.setParam(param);
            httpTool.post(object, "https://203.0.113.10/app_interface/api/area/getDetail",
                    new HttpTool.HttpCallBack<CompanyIdResponseObject>() {
                        @Override
                        public void onSuccess(CompanyIdResponseObject o) {
                            hideLoading();
                            // companyId comes from the response, while areaName is just the
                            // district's name.
                            companyId = o.getData().getCompanyid();
                            areaName = mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).
                                    getAreaList().get(citySelected[2]).getName();
                            // Names are joined with no separator, so province "A", city "B" and
                            // district "C" show as "ABC".
                            tvChoose.setText(mProvinceDatas.get(citySelected[0]).getName() +
                                    mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).getName() +
                                    mProvinceDatas.get(citySelected[0]).getCityList().get(citySelected[1]).
                                            getAreaList().get(citySelected[2]).getName());
                        }

                        @Override
                        public void onError(String msg, String type) {
                            // On error, companyId and the label keep their earlier values.
                            hideLoading();
                            showToast(msg);
                        }
                    });
        });
    }
}
