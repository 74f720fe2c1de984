/*
 * Bottom dialog with three linked wheels for picking a province, city and district. Builder
 * gathers text, colour, cycling and visibility options, and build() creates the dialog and wires
 * its views once. The caller then sets the province list and the two id-keyed maps and calls
 * show(), which binds the province wheel and cascades to cities and districts. Turning the
 * province wheel reloads cities, turning the city wheel reloads districts, and each reload resets
 * the lower wheel to its first item. Confirm reports wheel indices, not ids, so the caller
 * resolves them against the same lists it supplied.
 */
package com.garvetor.client.utils.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garvetor.client.R;
import com.garvetor.client.ui.adapter.AreaWheelAdapter;
import com.garvetor.client.ui.adapter.CityWheelAdapter;
import com.garvetor.client.ui.adapter.ProvinceWheelAdapter;
import com.garvetor.client.utils.model.joggle.login.areas.AreaListResponseParam;
import com.garvetor.client.utils.model.joggle.login.areas.CityListResponseParam;
import com.garvetor.client.utils.model.joggle.login.areas.ProvinceResponseParam;
import com.lljjcoder.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 省市区三级滚轮选择弹窗
 */
public class MyCityPicker {

    private Context context;
    private Builder builder;
    private Dialog dialog;
    private WheelView wheelProvince;
    private WheelView wheelCity;
    private WheelView wheelArea;

    /**
     * Starts as an empty list so currentCities can check sizes before any data is set; the two
     * maps stay null until set, and both lookups treat null as no data.
     */
    private List<ProvinceResponseParam> mProvinceDatas = new ArrayList<>();
    // 省 id -> 市列表
    private Map<String, List<CityListResponseParam>> mCitisDatasMap;
    // 市 id -> 区列表
    private Map<String, List<AreaListResponseParam>> mDistrictDatasMap;

    private OnCityItemClickListener onCityItemClickListener;

    /**
     * The title, dialog colours, cycling and visible rows are applied here once; text size, colour
     * and padding are read from the kept Builder whenever style() builds an adapter.
     */
    private MyCityPicker(Builder builder) {
        this.builder = builder;
        this.context = builder.context;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_city_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // colour options need values like the "#FFFFFF" default.
        dialog.findViewById(R.id.layout_title).setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        tvTitle.setText(builder.title);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setTextColor(Color.parseColor(builder.confirTextColor));
        // Dismisses, then sends the province, city and district indices in that order; the
        // district index is sent even when that wheel is hidden.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCityItemClickListener != null) {
                onCityItemClickListener.onSelected(wheelProvince.getCurrentItem(), wheelCity.getCurrentItem(),
                        wheelArea.getCurrentItem());
            }
        });

        wheelProvince = (WheelView) dialog.findViewById(R.id.wheel_province);
        wheelCity = (WheelView) dialog.findViewById(R.id.wheel_city);
        wheelArea = (WheelView) dialog.findViewById(R.id.wheel_area);
        wheelProvince.setCyclic(builder.provinceCyclic);
        wheelCity.setCyclic(builder.cityCyclic);
        wheelArea.setCyclic(builder.districtCyclic);
        wheelProvince.setVisibleItems(builder.visibleItems);
        wheelCity.setVisibleItems(builder.visibleItems);
        wheelArea.setVisibleItems(builder.visibleItems);
        if (builder.onlyShowProvinceAndCity) {
            wheelArea.setVisibility(View.GONE);
        }

        // A province change reloads cities and, through updateCities, districts; a city change
        // reloads only districts.
        wheelProvince.addChangingListener((wheel, oldValue, newValue) -> updateCities());
        wheelCity.addChangingListener((wheel, oldValue, newValue) -> updateAreas());
    }

    /**
     * Kept by reference, not copied; set it before show(), which binds the province wheel to
     * whatever list is held at that moment.
     */
    public void setmProvinceDatas(List<ProvinceResponseParam> mProvinceDatas) {
        this.mProvinceDatas = mProvinceDatas;
    }

    /**
     * Keyed by province getId(); a missing key or a null map gives an empty city wheel.
     */
    public void setmCitisDatasMap(Map<String, List<CityListResponseParam>> mCitisDatasMap) {
        this.mCitisDatasMap = mCitisDatasMap;
    }

    public void setmDistrictDatasMap(Map<String, List<AreaListResponseParam>> mDistrictDatasMap) {
        this.mDistrictDatasMap = mDistrictDatasMap;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener onCityItemClickListener) {
        this.onCityItemClickListener = onCityItemClickListener;
    }

    public void show() {
        wheelProvince.setViewAdapter(style(new ProvinceWheelAdapter(context, mProvinceDatas)));
        updateCities();
        dialog.show();
    }

    /**
     * 省变了：换成该省的市，选第一个
     */
    private void updateCities() {
        // Example: provinces A ("p1") and B ("p2") with only "p2" in the map; at index 1 the wheel
        // shows B's cities, and at index 0 an empty list takes the place of the null.
        List<CityListResponseParam> cities = currentCities();
        wheelCity.setViewAdapter(style(new CityWheelAdapter(context, cities == null ? new ArrayList<>() : cities)));
        wheelCity.setCurrentItem(0);
        // Called directly because the city index may already be 0, so the city wheel's listener
        // cannot be relied on to refresh the districts.
        updateAreas();
    }

    /**
     * 市变了：换成该市的区，选第一个
     */
    private void updateAreas() {
        List<CityListResponseParam> cities = currentCities();
        List<AreaListResponseParam> areas = null;
        // The size check covers an index past the end, such as 3 when the province has only 2
        // cities; the district wheel is then emptied.
        if (cities != null && wheelCity.getCurrentItem() < cities.size() && mDistrictDatasMap != null) {
            areas = mDistrictDatasMap.get(cities.get(wheelCity.getCurrentItem()).getId());
        }
        wheelArea.setViewAdapter(style(new AreaWheelAdapter(context, areas == null ? new ArrayList<>() : areas)));
        wheelArea.setCurrentItem(0);
    }

    /**
     * 当前省的市列表，没有时为 null
     */
    private List<CityListResponseParam> currentCities() {
        // Returns null, not an exception, when no city map is set or the province index is past
        // the end, as with index 0 of an empty list.
        if (mCitisDatasMap == null || wheelProvince.getCurrentItem() >= mProvinceDatas.size()) {
            return null;
        }
        return mCitisDatasMap.get(mProvinceDatas.get(wheelProvince.getCurrentItem()).getId());
    }

    /**
     * 滚轮文字的大小、颜色和上下间距
     */
    private AbstractWheelTextAdapter style(AbstractWheelTextAdapter adapter) {
        adapter.setTextSize(builder.textSize);
        adapter.setTextColor(builder.textColor);
        adapter.setPadding(builder.itemPadding);
        return adapter;
    }

    /**
     * 点确定时回调选中的省、市、区下标
     */
    public interface OnCityItemClickListener {
        /**
         * The varargs hold three indices, for province, city and district, each into the list that
         * wheel showed.
         */
        void onSelected(int... citySelected);
    }

    /**
     * Defaults: text size 18, black text, empty title, white title bar, black button text, five
     * visible rows, no padding, no cycling and all wheels shown.
     */
    public static class Builder {
        private Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#FFFFFF";
        private String confirTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int visibleItems = 5;
        private int itemPadding;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder confirTextColor(String confirTextColor) {
            this.confirTextColor = confirTextColor;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        public Builder visibleItemsCount(int visibleItems) {
            this.visibleItems = visibleItems;
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean onlyShowProvinceAndCity) {
            this.onlyShowProvinceAndCity = onlyShowProvinceAndCity;
            return this;
        }

        public MyCityPicker build() {
            return new MyCityPicker(this);
        }
    }
}
