/*
 * Confirms an order for cart goods passed in the launch extras and submits it. Start-up fills the
 * goods list and sends three requests: the user's addresses, shop parameters and usable coupons.
 * Each reply writes shared price fields and reruns calculateToJian and calculateToEndPrice, which
 * turn those fields, the delivery/pickup tab and the points and rush switches into the discount
 * text and the payable total. Address, pickup-store and coupon screens return through
 * onActivityResult with codes 16, 32 and 48. Time pickers built once business hours arrive feed
 * onTimeSelect, and the submit click posts the order and opens a payment or success screen.
 */
package com.garvetor.client.ui.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.adapter.OrderGoodsAdapter;
import com.garvetor.client.ui.dialog.PickerDialog;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleOrderResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddOrderRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddOrderRequestParam;
import com.garvetor.client.utils.model.joggle.shopping.ShopCarListResponseParam;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseObject;
import com.garvetor.client.utils.model.joggle.user.address.AddressListResponseParam;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseObject;
import com.garvetor.client.utils.model.joggle.user.coupon.MyCouponListResponseParam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.PickerView;
import org.greenrobot.eventbus.EventBus;

/**
 * onViewClicked is the one handler for every clickable view. The activity is also the
 * OnTimeSelectListener for both pickers, so onTimeSelect gets picks from each and tells them apart
 * only by sendType.
 */
public class SureOrderActivity extends BaseActivity implements TimePicker.OnTimeSelectListener {
    /**
     * Shared "yyyy-MM-dd HH:mm:ss" format. onTimeSelect uses it to cut dates down to whole seconds
     * and to write the chosen time into tvWantTime, whose text is later sent with the order
     * exactly as shown.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;
    @Bind(R.id.show_all_goods)
    LinearLayout showAllGoods;
    @Bind(R.id.layout_delivery)
    RelativeLayout layoutDelivery;
    @Bind(R.id.layout_mention)
    LinearLayout layoutMention;
    @Bind(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @Bind(R.id.tv_man_name)
    TextView tvManName;
    @Bind(R.id.tv_man_phone)
    TextView tvManPhone;
    @Bind(R.id.tv_man_address)
    TextView tvManAddress;
    @Bind(R.id.tv_mention_address)
    TextView tvMentionAddress;
    @Bind(R.id.layout_choose_address)
    LinearLayout layoutChooseAddress;
    @Bind(R.id.tv_want_time)
    TextView tvWantTime;
    @Bind(R.id.tv_goods_all_price)
    TextView tvGoodsAllPrice;
    @Bind(R.id.tv_full_price)
    TextView tvFullPrice;
    /**
     * layoutIsFull and tvNotFull are shown alternately. requestCompanyInfo shows layoutIsFull when
     * parameter type 3 equals "1", and calculateToEndPrice switches back to tvNotFull when only
     * new-user goods remain.
     */
    @Bind(R.id.layout_is_full)
    RelativeLayout layoutIsFull;
    @Bind(R.id.tv_mention_name)
    TextView tvMentionName;
    @Bind(R.id.layout_want_time)
    LinearLayout layoutWantTime;
    @Bind(R.id.tv_not_full)
    TextView tvNotFull;
    @Bind(R.id.tv_full_money)
    TextView tvFullMoney;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.image_have_coupon)
    ImageView imageHaveCoupon;
    /**
     * Used as an on/off toggle image; onViewClicked changes the image and isDou together.
     */
    @Bind(R.id.switch_dou)
    ImageView switchDou;
    @Bind(R.id.switch_fright)
    ImageView switchFright;
    /**
     * Besides showing the freight fee, its visibility is read on submit. The freight fee is sent
     * only for delivery while this view is visible, so calculateToEndPrice must have run after the
     * last price change.
     */
    @Bind(R.id.tv_fright_money)
    TextView tvFrightMoney;
    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.tv_sum_price)
    TextView tvSumPrice;
    @Bind(R.id.tv_jian_money)
    TextView tvJianMoney;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_full_jian_money)
    TextView tvFullJianMoney;
    @Bind(R.id.tv_quick)
    TextView tvQuick;
    @Bind(R.id.tv_dou)
    TextView tvDou;
    @Bind(R.id.layout_warehouse)
    RelativeLayout layoutWarehouse;
    @Bind(R.id.tv_choose_mention)
    TextView tvChooseMention;
    @Bind(R.id.tv_wish_type)
    TextView tvWishType;
    @Bind(R.id.layout_quick)
    LinearLayout layoutQuick;
    @Bind(R.id.layout_fright)
    LinearLayout layoutFright;
    /**
     * Picker used for pickup (sendType "0"). It spans from build time to 48 hours later in
     * 10-minute steps and is null until initTime runs.
     */
    private TimePicker mTimePicker;
    /**
     * Picker used for delivery. Its range starts 61 minutes after it was built, and its title
     * shows business hours shifted one hour later.
     */
    private TimePicker timePicker;
    /**
     * true while the adapter shows only the first three goods. It is toggled by the show-all row,
     * which is visible only when there are more than three goods.
     */
    private boolean mIsShowOnlyThree = true;
    /**
     * Cart entries from the launch extras. initAdapter calls size() on it, so the extras must
     * contain "goods".
     */
    private List<ShopCarListResponseParam> goods;
    private OrderGoodsAdapter adapter;
    /**
     * Sum of all goods prices in currency units, from the extras. newPrice is the part at new-user
     * prices, and normalPrice is the rest.
     */
    private double allPrice;
    private double newPrice;
    /**
     * Id of the chosen delivery address; empty means none and blocks delivery orders. It comes
     * from the default address in requestAddress or from the picker result with code 16.
     */
    private String addressId = "";
    /**
     * Id of the chosen pickup store, set only by the result with code 32; empty blocks pickup
     * orders.
     */
    private String mentionId = "";
    /**
     * 1 when parameter type 3 has value "1", which turns on the threshold discount; otherwise 0.
     */
    private int isFull = 0;
    /**
     * Order amount the threshold discount requires, from parameter type 5 in cents; for example
     * "8000" becomes 80.0.
     */
    private double fullStartMoney = 0;
    /**
     * Amount taken off once the threshold is reached, from parameter type 6 in cents.
     * requestCompanyInfo zeroes it when the discount is off or allPrice is below fullStartMoney,
     * and calculateToEndPrice zeroes it when there are no normal-price goods.
     */
    private double fullEndMoney = 0;
    /**
     * Freight-free threshold from parameter type 7 in cents. When isNotFright is "1" and the
     * discounted goods amount reaches it, no freight is added.
     */
    private double frightEndMoney = 0;
    /**
     * String flag, "1" when parameter type 4 equals "1"; any other value means delivery always
     * adds freight.
     */
    private String isNotFright = "0";
    /**
     * Money value of usableIntegral points; it is subtracted only while isDou is 1.
     */
    private double douMoney = 0;
    /**
     * Points switch. It starts at 1, so points are applied until the user turns the switch off.
     */
    private int isDou = 1;
    /**
     * Rush switch, starting at 0. At 1, delivery totals add quickMoney and submit sends the rush
     * fee.
     */
    private int isQuick = 0;
    /**
     * Selected coupon id. The coupon request preselects the first coupon returned, code 48
     * replaces it, and it is cleared when only new-user goods are priced.
     */
    private String couponId = "";
    /**
     * Coupon amount in currency units; 0 means no coupon is applied.
     */
    private double couponPrice = 0;
    /**
     * "1" for delivery (tab 0) and "0" for pickup (tab 1). It starts as "1" because the first tab
     * added is selected without firing the listener.
     */
    private String sendType = "1";
    /**
     * Phone of the chosen pickup store; tapping the store name dials it only when it is not empty.
     */
    private String mentionPhone = "";
    /**
     * Opening time taken from the shop reply after dropping its first 11 characters. It stays
     * empty until then, which keeps the time row from opening a picker.
     */
    private String startTime = "";
    /**
     * Closing time, in the same form as startTime.
     */
    private String endTime = "";
    /**
     * Column flags for the pickers. initTime ORs in date, hour and minute, so repeated calls leave
     * the value unchanged.
     */
    private int type = 0;
    /**
     * Points to spend, capped by the user's balance and by the points needed to cover allPrice. It
     * is sent on submit only while isDou is 1.
     */
    private double usableIntegral;
    /**
     * allPrice minus newPrice, set in initViewsAndEvents. Zero or less means every item is a
     * new-user item.
     */
    private double normalPrice;
    /**
     * Rush fee from parameter type 9 in cents.
     */
    private double quickMoney;
    /**
     * Freight fee from parameter type 8 in cents.
     */
    private double frightMoney;
    /**
     * Total from the last calculateToEndPrice run, never below 0. Submit sends it in cents and
     * treats 0 as already paid.
     */
    private double endPayMoney;

    /**
     * Reads what the caller put in the launch bundle; a missing price key yields 0.0 from
     * getDouble.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Unchecked cast of a serialized object. It must be a List of ShopCarListResponseParam, or
        // later use fails with ClassCastException.
        goods = (List<ShopCarListResponseParam>) extras.getSerializable("goods");
        allPrice = extras.getDouble("allPrice");
        newPrice = extras.getDouble("newPrice");

    }

    /**
     * The layout must contain every ID the ViewBinder looks up, since each lookup is required.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sure_order;
    }

    /**
     * Runs once the views are bound. The adapter needs goods, requestCoupon needs normalPrice
     * already computed, and the points text needs the current user and the app's data index to be
     * loaded.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        initTablayout();
        initAdapter();
        requestAddress();
        requestCompanyInfo();
        // Normal-price share; for example allPrice 100 and newPrice 30 give 70. requestCoupon
        // reads it, so it must be set before that call.
        normalPrice = allPrice - newPrice;
        requestCoupon();
        tvGoodsAllPrice.setText("¥" + StringUtils.formatDouble(allPrice));
        // Money value of one point, read from the app's data index. The entry must parse as a
        // double, or parseDouble throws and start-up stops here.
        double integralMoney = Double.parseDouble(MyApplication.getDataIndex().get("INTEGRAL_SWAP_MONEY"));
        // Caps points at what covers the goods total. With allPrice 25 and one point worth 0.01,
        // round(25/0.01) = 2500, so a user with 1000 points gets 1000 and one with 5000 gets 2500.
        usableIntegral = Math.min(MyApplication.getUser().getIntegral(), Math.round(allPrice / integralMoney)); //积分最多抵扣到商品总价
        // Continuing the example, 1000 points at 0.01 give douMoney 10.0.
        douMoney = integralMoney * usableIntegral;
        tvDou.setText(StringUtils.formatDouble(usableIntegral) + "积分可减" + StringUtils.formatDouble(douMoney) + "元");
    }

    /**
     * Builds both pickers from startTime and endTime, so it is called only from requestCompanyInfo
     * after those are set. Each call creates new pickers and replaces the old ones.
     */
    @SuppressLint("SetTextI18n")
    private void initTime() {
        type |= TimePicker.TYPE_MIXED_DATE | TimePicker.TYPE_HOUR | TimePicker.TYPE_MINUTE;
        Calendar calendarStartTime = Calendar.getInstance();
        Calendar calendarEndTime = Calendar.getInstance();
        // Upper bound shared by both pickers, 48 hours after now, so the day column has at most
        // three entries.
        calendarEndTime.add(Calendar.HOUR_OF_DAY, 48);
        long startTimeMillis = calendarStartTime.getTimeInMillis();
        long endTimeMillis = calendarEndTime.getTimeInMillis();
        // Pickup picker: it starts at the current time and steps minutes by 10.
        mTimePicker = new TimePicker.Builder(this, type, this)
                .setRangeDate(startTimeMillis, endTimeMillis)//限制最小和最大时间
                .setTimeMinuteOffset(10)  //限制时间间隔
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(3);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int index, long time) {
                        if (type == TimePicker.TYPE_MIXED_DATE) {
                            // Day column labels by position: 0 is today, 1 tomorrow, and anything
                            // later the day after. Other columns keep the default text.
                            return index == 0 ? "今天" : index == 1 ? "明天" : "后天";
                        }
                        return super.format(picker, type, index, time);
                    }
                })
                .create();
        // The cast relies on the picker's dialog being a PickerDialog; its title is set to the
        // opening hours.
        final PickerDialog dialog = (PickerDialog) mTimePicker.getPickerDialog();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            // Parses and reformats as HH:mm. Trailing seconds such as "08:30:00" are ignored by
            // parse, giving "08:30". Text that does not start with a time throws ParseException,
            // caught below, and the title text stays unset.
            dialog.getTitleView().setText("营业时间:" + format.format(format.parse(startTime)) + "-" + format.format(format.parse(endTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.getTitleView().setTextSize(15);
        Calendar calendarStartTime1 = Calendar.getInstance();
        // The delivery picker starts 61 minutes ahead, so its earliest pick already meets the
        // one-hour gap onTimeSelect requires.
        calendarStartTime1.add(Calendar.MINUTE, 61);
        long startTimeMillis1 = calendarStartTime1.getTimeInMillis();
        // No minute offset is set here, so this picker uses the library's default minute step.
        timePicker = new TimePicker.Builder(this, type, this)
                .setRangeDate(startTimeMillis1, endTimeMillis)//限制最小和最大时间
                .setInterceptor(new BasePicker.Interceptor() {
                    @Override
                    public void intercept(PickerView pickerView, LinearLayout.LayoutParams params) {
                        pickerView.setVisibleItemCount(3);
                    }
                })
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int index, long time) {
                        if (type == TimePicker.TYPE_MIXED_DATE) {
                            return index == 0 ? "今天" : index == 1 ? "明天" : "后天";
                        }
                        return super.format(picker, type, index, time);
                    }
                })
                .create();
        final PickerDialog dialog1 = (PickerDialog) timePicker.getPickerDialog();
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        try {
            Date parse1 = format1.parse(startTime);
            // Adds one hour to both ends, so opening hours 08:00-20:00 show as 09:00-21:00. This
            // matches the window onTimeSelect accepts for delivery.
            long startTimeLong = 1000 * 60 * 60 + parse1.getTime();
            Date parse = format1.parse(endTime);
            long endTimeLong = 1000 * 60 * 60 + parse.getTime();
            String startTimeString = format1.format(startTimeLong);
            String endTimeString = format1.format(endTimeLong);
            dialog1.getTitleView().setText("营业时间:" + startTimeString + "-" + endTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog1.getTitleView().setTextSize(15);


    }

    /**
     * Hands the goods to the adapter and decides whether the expand row is needed.
     */
    @SuppressLint("SetTextI18n")
    private void initAdapter() {
        adapter = new OrderGoodsAdapter();
        adapter.setNewData(goods);
        // Only lists longer than three start collapsed. With three or fewer, the adapter's default
        // is left as it is and the row is hidden.
        if (goods.size() > 3) {
            adapter.setShowOnlyThree(mIsShowOnlyThree);
            showAllGoods.setVisibility(View.VISIBLE);
            // For example, 5 goods show "共5个商品/点击展开", meaning 5 items, tap to expand.
            tvShowAllGoods.setText("共" + goods.size() + "个商品/点击展开");
        } else {
            showAllGoods.setVisibility(View.GONE);
        }
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //滚动平滑
        layoutManager.setSmoothScrollbarEnabled(true);
        //自动测量
        layoutManager.setAutoMeasureEnabled(true);
        goodsList.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not scroll by itself and scroll gestures go to
        // its parent.
        goodsList.setHasFixedSize(true);
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setAdapter(adapter);
    }

    /**
     * Adds the two tabs, delivery at position 0 and pickup at position 1.
     */
    private void initTablayout() {
        tabLayout.addTab(tabLayout.newTab().setText("快递配送"));
        tabLayout.addTab(tabLayout.newTab().setText("到店自提"));
        // The listener is added after the tabs, so the automatic selection of the first tab does
        // not call it. The delivery defaults of the fields match that starting state.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching mode shows the matching address block and, for delivery, the rush and
                // freight rows. It sets sendType, which every price branch and the submit payload
                // read.
                if (tab.getPosition() == 0) {
                    layoutDelivery.setVisibility(View.VISIBLE);
                    layoutWarehouse.setVisibility(View.GONE);
                    sendType = "1";
                    tvWishType.setText("期望送达时间");
                    layoutQuick.setVisibility(View.VISIBLE);
                    layoutFright.setVisibility(View.VISIBLE);
                } else {
                    layoutDelivery.setVisibility(View.GONE);
                    layoutWarehouse.setVisibility(View.VISIBLE);
                    sendType = "0";
                    tvWishType.setText("预约取货时间");
                    layoutQuick.setVisibility(View.GONE);
                    layoutFright.setVisibility(View.GONE);
                }
                // Clears the chosen time because the two modes use different pickers and validity
                // rules. The user must pick again before submitting.
                tvWantTime.setText("");
                // Recomputes the total, since pickup totals never include rush or freight.
                tvSumPrice.setText(calculateToEndPrice());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Binds views only after super.onCreate returns, through the ViewBinder in this package.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sums the discounts shown to the user: threshold discount plus coupon, plus points money
     * unless isDou is 0. For example 10 + 5 + 3 gives 18 after the "优惠减免" label.
     */
    private String calculateToJian() {
        double calculateToJianMoney;
        if (isDou == 0) {
            calculateToJianMoney = fullEndMoney + couponPrice;
        } else {
            calculateToJianMoney = fullEndMoney + couponPrice + douMoney;
        }
        return "优惠减免" + StringUtils.formatDouble(calculateToJianMoney) + "元";
    }

    /**
     * Works out the payable total from the shared price fields and also updates tvFrightMoney, so
     * it is rerun after any change to them. Pickup takes allPrice minus the threshold discount
     * (when on and reached), the coupon and the points. Delivery starts from normalPrice plus
     * newPrice when both exist, newPrice alone when only new-user goods exist, or allPrice when
     * there are none. It subtracts the discounts, adds quickMoney when isQuick is 1, and adds
     * frightMoney unless isNotFright is "1" and the discounted amount reaches frightEndMoney.
     */
    @SuppressLint("SetTextI18n")
    private String calculateToEndPrice() {
        double calculateToEndPrice;
        if (sendType.equals("0")) {
            if (isFull == 1) {
                // The threshold test compares the undiscounted allPrice with fullStartMoney.
                if (allPrice >= fullStartMoney) {
                    if (isDou == 1) {
                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney;
                    } else {
                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice;
                    }
                } else {
                    if (isDou == 1) {
                        calculateToEndPrice = allPrice - couponPrice - douMoney;
                    } else {
                        calculateToEndPrice = allPrice - couponPrice;
                    }
                }
            } else {
                // With the threshold discount off, pickup still subtracts coupon and points and
                // never adds freight or rush. The freight rules still decide whether tvFrightMoney
                // is shown.
                if (isDou == 1) {
                    if (isQuick == 1) {
                        if (isNotFright.equals("1")) {
                            // For example allPrice 50, coupon 5, points 3 and frightEndMoney 40:
                            // 42 reaches 40, so the freight label is hidden.
                            if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                tvFrightMoney.setVisibility(View.GONE);
                                calculateToEndPrice = allPrice - couponPrice - douMoney;
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice - douMoney;
                            }
                        } else {
                            tvFrightMoney.setVisibility(View.VISIBLE);
                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                            calculateToEndPrice = allPrice - couponPrice - douMoney;
                        }
                    } else {
                        if (isNotFright.equals("1")) {
                            if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                tvFrightMoney.setVisibility(View.GONE);
                                calculateToEndPrice = allPrice - couponPrice - douMoney;
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice - douMoney;
                            }
                        } else {
                            tvFrightMoney.setVisibility(View.VISIBLE);
                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                            calculateToEndPrice = allPrice - couponPrice - douMoney;
                        }
                    }
                } else {
                    if (isQuick == 1) {
                        if (isNotFright.equals("1")) {
                            if (allPrice - couponPrice >= frightEndMoney) {
                                tvFrightMoney.setVisibility(View.GONE);
                                calculateToEndPrice = allPrice - couponPrice;
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice;
                            }
                        } else {
                            tvFrightMoney.setVisibility(View.VISIBLE);
                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                            calculateToEndPrice = allPrice - couponPrice;
                        }
                    } else {
                        if (isNotFright.equals("1")) {
                            if (allPrice - couponPrice >= frightEndMoney) {
                                tvFrightMoney.setVisibility(View.GONE);
                                calculateToEndPrice = allPrice - couponPrice;
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice;
                            }
                        } else {
                            tvFrightMoney.setVisibility(View.VISIBLE);
                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                            calculateToEndPrice = allPrice - couponPrice;
                        }
                    }
                }
            }
        } else {
            // Delivery with some new-user goods: discounts apply only to the normal-price part.
            if (newPrice > 0) {
                // While normal-price goods remain, the threshold test and the freight-free test
                // use normalPrice.
                if (normalPrice > 0) {
                    if (isFull == 1) {
                        if (normalPrice >= fullStartMoney) {
                            if (isDou == 1) {
                                if (isQuick == 1) {
                                    if (isNotFright.equals("1")) {
                                        // Example: normalPrice 100, fullEndMoney 10, coupon 5,
                                        // points 3, frightEndMoney 90, rush on. 82 is below 90, so
                                        // the else branch adds freight 6 and rush 4 for 92, before
                                        // newPrice is added.
                                        if (normalPrice - fullEndMoney - couponPrice - douMoney >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney + quickMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney + quickMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney + quickMoney + frightMoney;
                                    }
                                } else {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - fullEndMoney - couponPrice - douMoney >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - fullEndMoney - couponPrice - douMoney + frightMoney;
                                    }
                                }
                            } else {
                                if (isQuick == 1) {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - fullEndMoney - couponPrice >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice + quickMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice + quickMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - fullEndMoney - couponPrice + quickMoney + frightMoney;
                                    }
                                } else {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - fullEndMoney - couponPrice >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - fullEndMoney - couponPrice + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - fullEndMoney - couponPrice + frightMoney;
                                    }
                                }
                            }
                        } else {
                            if (isDou == 1) {
                                if (isQuick == 1) {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - couponPrice - douMoney >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                    }
                                } else {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - couponPrice - douMoney >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - couponPrice - douMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - couponPrice - douMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney + frightMoney;
                                    }
                                }
                            } else {
                                if (isQuick == 1) {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - couponPrice >= frightEndMoney) {
                                            calculateToEndPrice = normalPrice - couponPrice + quickMoney;
                                            tvFrightMoney.setVisibility(View.GONE);
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - couponPrice + quickMoney + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice + quickMoney + frightMoney;
                                    }
                                } else {
                                    if (isNotFright.equals("1")) {
                                        if (normalPrice - couponPrice >= frightEndMoney) {
                                            tvFrightMoney.setVisibility(View.GONE);
                                            calculateToEndPrice = normalPrice - couponPrice;
                                        } else {
                                            tvFrightMoney.setVisibility(View.VISIBLE);
                                            tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                            calculateToEndPrice = normalPrice - couponPrice + frightMoney;
                                        }
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice + frightMoney;
                                    }
                                }
                            }
                        }
                    } else {
                        if (isDou == 1) {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    if (normalPrice - couponPrice - douMoney >= frightEndMoney) {
                                        tvFrightMoney.setVisibility(View.GONE);
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney;
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = normalPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (normalPrice - couponPrice - douMoney >= frightEndMoney) {
                                        tvFrightMoney.setVisibility(View.GONE);
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney;
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice - douMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = normalPrice - couponPrice - douMoney + frightMoney;
                                }
                            }
                        } else {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    if (normalPrice - couponPrice >= frightEndMoney) {
                                        tvFrightMoney.setVisibility(View.GONE);
                                        calculateToEndPrice = normalPrice - couponPrice + quickMoney;
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = normalPrice - couponPrice + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (normalPrice - couponPrice >= frightEndMoney) {
                                        tvFrightMoney.setVisibility(View.GONE);
                                        calculateToEndPrice = normalPrice - couponPrice;
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = normalPrice - couponPrice + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = normalPrice - couponPrice + frightMoney;
                                }
                            }
                        }
                    }
                    // New-user goods are added at their full price after the discounts; for
                    // example 92 plus newPrice 20 gives 112. The freight-free test above never
                    // includes newPrice.
                    calculateToEndPrice = calculateToEndPrice + newPrice; //新人商品按新人价另计
                } else {
                    // Only new-user goods: the coupon and threshold discount are dropped, and the
                    // coupon row is made unclickable. These are lasting changes to the fields, so
                    // later recalculations and submit also see no coupon.
                    couponPrice = 0;
                    couponId = "";
                    fullEndMoney = 0;
                    tvNotFull.setVisibility(View.VISIBLE);
                    layoutIsFull.setVisibility(View.GONE);
                    tvCoupon.setText("暂无可用优惠券");
                    tvCoupon.setClickable(false);
                    if (isDou == 1) {
                        if (isQuick == 1) {
                            if (isNotFright.equals("1")) {
                                // The freight-free test uses newPrice less points; for example 30
                                // - 3 = 27 is compared with frightEndMoney.
                                if (newPrice - douMoney >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = newPrice - douMoney + quickMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = newPrice - douMoney + quickMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = newPrice - douMoney + quickMoney + frightMoney;
                            }
                        } else {
                            if (isNotFright.equals("1")) {
                                if (newPrice - douMoney >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = newPrice - douMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = newPrice - douMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = newPrice - douMoney + frightMoney;
                            }
                        }
                    } else {
                        if (isQuick == 1) {
                            if (isNotFright.equals("1")) {
                                if (newPrice >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = newPrice + quickMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = newPrice + quickMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = newPrice + quickMoney + frightMoney;
                            }
                        } else {
                            if (isNotFright.equals("1")) {
                                if (newPrice >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = newPrice;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = newPrice + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = newPrice + frightMoney;
                            }
                        }
                    }
                }
            } else {
                // No new-user goods: the same rules as above apply to allPrice.
                if (isFull == 1) {
                    if (allPrice >= fullStartMoney) {
                        if (isDou == 1) {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    // Example: allPrice 100 with fullStartMoney 80 reached,
                                    // fullEndMoney 10, coupon 5, points 3, rush 4, frightEndMoney
                                    // 80. 82 reaches 80, so freight is skipped and the total is
                                    // 86.
                                    if (allPrice - fullEndMoney - couponPrice - douMoney >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney + quickMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - fullEndMoney - couponPrice - douMoney >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - fullEndMoney - couponPrice - douMoney + frightMoney;
                                }
                            }
                        } else {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - fullEndMoney - couponPrice >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice + quickMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - fullEndMoney - couponPrice + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - fullEndMoney - couponPrice >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - fullEndMoney - couponPrice + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - fullEndMoney - couponPrice + frightMoney;
                                }
                            }
                        }
                    } else {
                        if (isDou == 1) {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - couponPrice - douMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - couponPrice - douMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice - douMoney + frightMoney;
                                }
                            }
                        } else {
                            if (isQuick == 1) {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - couponPrice >= frightEndMoney) {
                                        calculateToEndPrice = allPrice - couponPrice + quickMoney;
                                        tvFrightMoney.setVisibility(View.GONE);
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - couponPrice + quickMoney + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice + quickMoney + frightMoney;
                                }
                            } else {
                                if (isNotFright.equals("1")) {
                                    if (allPrice - couponPrice >= frightEndMoney) {
                                        tvFrightMoney.setVisibility(View.GONE);
                                        calculateToEndPrice = allPrice - couponPrice;
                                    } else {
                                        tvFrightMoney.setVisibility(View.VISIBLE);
                                        tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                        calculateToEndPrice = allPrice - couponPrice + frightMoney;
                                    }
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice + frightMoney;
                                }
                            }
                        }
                    }
                } else {
                    if (isDou == 1) {
                        if (isQuick == 1) {
                            if (isNotFright.equals("1")) {
                                if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice - douMoney + quickMoney + frightMoney;
                            }
                        } else {
                            if (isNotFright.equals("1")) {
                                if (allPrice - couponPrice - douMoney >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = allPrice - couponPrice - douMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice - douMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice - douMoney + frightMoney;
                            }
                        }
                    } else {
                        if (isQuick == 1) {
                            if (isNotFright.equals("1")) {
                                if (allPrice - couponPrice >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = allPrice - couponPrice + quickMoney;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice + quickMoney + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice + quickMoney + frightMoney;
                            }
                        } else {
                            if (isNotFright.equals("1")) {
                                if (allPrice - couponPrice >= frightEndMoney) {
                                    tvFrightMoney.setVisibility(View.GONE);
                                    calculateToEndPrice = allPrice - couponPrice;
                                } else {
                                    tvFrightMoney.setVisibility(View.VISIBLE);
                                    tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                    calculateToEndPrice = allPrice - couponPrice + frightMoney;
                                }
                            } else {
                                tvFrightMoney.setVisibility(View.VISIBLE);
                                tvFrightMoney.setText("+¥" + StringUtils.formatDouble(frightMoney));
                                calculateToEndPrice = allPrice - couponPrice + frightMoney;
                            }
                        }
                    }
                }
            }
        }
        // Discounts larger than the amount give 0 instead of a negative total. For example a
        // pickup with allPrice 20, coupon 15 and points 10 gives -5, stored as 0.
        if (calculateToEndPrice < 0) { //优惠加积分超过应付时只付0元
            calculateToEndPrice = 0;
        }
        // Kept for submission; 0 here sends the user to the success screen instead of payment.
        endPayMoney = calculateToEndPrice;
        return StringUtils.formatDouble(calculateToEndPrice) + "元";
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tv_upload, R.id.layout_want_time, R.id.show_all_goods, R.id.switch_dou, R.id.switch_fright,
            R.id.layout_choose_address, R.id.tv_choose_address, R.id.tv_coupon, R.id.layout_mention, R.id.tv_choose_mention,
            R.id.tv_mention_name})
    public void onViewClicked(View view) {
        // A new bundle for each click. The submit callback fills it later, so the anonymous
        // callback captures it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_upload:
                String wishSendTime = tvWantTime.getText().toString().trim();
                // Checks run in order: first the address or store for the current mode, then the
                // wanted time. The first failure shows a toast and returns before anything is
                // sent.
                if (sendType.equals("1")) {
                    if (StringUtils.isEmpty(addressId)) {
                        showToast("请选择收货地址");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(mentionId)) {
                        showToast("请选择取货地址");
                        return;
                    }
                }
                if (StringUtils.isEmpty(wishSendTime)) {
                    showToast("请选择期望送达时间");
                    return;
                }
                //将实体解析出商品id即可
                List<String> goodsIds = new ArrayList<>();
                // Only each entry's id goes into the request.
                for (ShopCarListResponseParam good : goods) {
                    goodsIds.add(good.getId());
                }
                showLoading();
                AddOrderRequestParam param = new AddOrderRequestParam();
                param.setSendType(sendType);
                param.setCouponId(couponId);
                // Amounts are sent in cents, for example coupon 5.0 becomes 500.0, the same unit
                // the shop parameters and coupons arrive in.
                param.setCouponMoney(couponPrice * 100);
                param.setManjianMoney(fullEndMoney * 100);
                // The number of points is sent, not their money value, and it is 0.0 while the
                // points switch is off.
                if (isDou == 0) {
                    param.setIntegral(0.0);
                } else {
                    param.setIntegral(usableIntegral);
                }
                // The rush fee is sent only for delivery with the switch on. Pickup always sends
                // "0" even if the switch was left on.
                if (isQuick == 0 || sendType.equals("0")) {
                    param.setIsJiaji("0");
                } else {
                    param.setIsJiaji("1");
                    param.setJiajiFee(quickMoney * 100);
                }
                // Payable total from the last recalculation, in cents.
                param.setMoney(endPayMoney * 100);
                // Freight is sent only for delivery while the freight label is visible, and
                // calculateToEndPrice sets that visibility from the freight-free rules.
                if (sendType.equals("1") && tvFrightMoney.getVisibility() == View.VISIBLE) {
                    param.setKdFee(frightMoney * 100);
                } else {
                    param.setKdFee(0.0);
                }
                param.setGoodsList(goodsIds);
                param.setInfo(StringUtils.getEditString(etInfo));
                // The same address field carries the address id for delivery and the store id for
                // pickup. The wanted time goes to a different field for each mode.
                if (sendType.equals("1")) {
                    param.setAddrId(addressId);
                    param.setWishSendTime(wishSendTime);
                } else {
                    param.setTakestarttime(wishSendTime);
                    param.setAddrId(mentionId);
                }
                AddOrderRequestObject object = new AddOrderRequestObject();
                object.setParam(param);
                // Both callbacks undo the showLoading above.
                httpTool.post(object, "https://203.0.113.10/shop_interface/api/orders/appOrdersAdd", new HttpTool.HttpCallBack<AssembleOrderResponseObject>() {
                    @Override
                    public void onSuccess(AssembleOrderResponseObject result) {
                        hideLoading();
                        // A zero total skips payment: the success screen gets the mode, the time
                        // and, for pickup, the store name.
                        if (endPayMoney == 0) {
                            bundle.putString("sendType", sendType);
                            bundle.putString("wishTime", wishSendTime);
                            if (sendType.equals("0")) {
                                bundle.putString("storeAddress", tvMentionName.getText().toString().trim());
                            }
                            bundle.putInt("forWhere", 1);
                            bundle.putDouble("payPrice", endPayMoney);
                            go(OrderPaySuccessActivity.class, bundle);
                            EventBus.getDefault().post(new HomeEvent(111));
                            finish();
                        } else {
                            bundle.putInt("forWhere", 1);
                            bundle.putString("orderId", result.getOrderid());
                            bundle.putString("sendType", sendType);
                            bundle.putDouble("price", endPayMoney);
                            if (sendType.equals("0")) {
                                bundle.putString("storeAddress", tvMentionName.getText().toString().trim());
                            }
                            bundle.putString("wishTime", wishSendTime);
                            go(UploadOrderActivity.class, bundle);
                            // Posts a HomeEvent with code 111 on the default EventBus, then
                            // finishes this screen so going back does not return to the submitted
                            // order.
                            EventBus.getDefault().post(new HomeEvent(111));
                            finish();
                        }
                    }

                    // On failure the screen stays open with its state, so the user can submit
                    // again.
                    @Override
                    public void onError(String errorInfo, String msg) {
                        hideLoading();
                        showToast(errorInfo);
                    }
                });
                break;
            // Switches between the first three items and the full list, swapping the arrow and the
            // count text.
            case R.id.show_all_goods:
                mIsShowOnlyThree = !mIsShowOnlyThree;
                adapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable drawable = getResources().getDrawable(mIsShowOnlyThree ? R.drawable.ar_down : R.drawable.ar_up);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText("共" + goods.size() + (mIsShowOnlyThree ? "个商品/点击展开" : "个商品/点击收起"));
                break;
            // Both times are needed. Before the shop reply they are empty and the pickers are
            // null, so the click does nothing; pickup opens mTimePicker and delivery opens
            // timePicker.
            case R.id.layout_want_time:
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                    if (sendType.equals("0")) {
                        mTimePicker.show();
                    } else {
                        timePicker.show();
                    }
                }
                break;
            // Flips the points switch and its image. The discount text and the total both depend
            // on isDou, so both are recomputed.
            case R.id.switch_dou:
                if (isDou == 0) {
                    switchDou.setImageResource(R.drawable.switch_on);
                    isDou = 1;
                } else {
                    switchDou.setImageResource(R.drawable.switch_off);
                    isDou = 0;
                }
                tvJianMoney.setText(calculateToJian());
                tvSumPrice.setText(calculateToEndPrice());
                break;
            // The rush fee changes only the total, so the discount text is left as it is.
            case R.id.switch_fright:
                if (isQuick == 0) {
                    switchFright.setImageResource(R.drawable.switch_on);
                    isQuick = 1;
                } else {
                    switchFright.setImageResource(R.drawable.switch_off);
                    isQuick = 0;
                }
                tvSumPrice.setText(calculateToEndPrice());
                break;
            // Both address views open the address picker with the current id, and its result comes
            // back with request code 16.
            case R.id.tv_choose_address:
            case R.id.layout_choose_address:
                bundle.putString("addressId", addressId);
                goForResult(ChooseAddressActivity.class, bundle, 16);
                break;
            // The coupon picker gets the price split and the current coupon; its result comes back
            // with code 48.
            case R.id.tv_coupon:
                bundle.putDouble("newPrice", newPrice);
                bundle.putDouble("allPrice", allPrice);
                bundle.putString("couponId", couponId);
                goForResult(ChooseUseCouponActivity.class, bundle, 48);
                break;
            // The store picker's result comes back with code 32.
            case R.id.tv_choose_mention:
            case R.id.layout_mention:
                goForResult(ChooseMentionAddressActivity.class, 32);
                break;
            // Dials only after a store with a phone has been chosen.
            case R.id.tv_mention_name:
                if (!StringUtils.isEmpty(mentionPhone)) {
                    CallPhoneUtils.ShowTelPhone(this, mentionPhone);
                }
                break;
        }
    }

    /**
     * Shows the default address in the app's current area if one exists; otherwise the prompt to
     * choose an address stays visible.
     */
    private void requestAddress() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/address/getAddressListByUserId", new HttpTool.HttpCallBack<AddressListResponseObject>() {
            @Override
            public void onSuccess(AddressListResponseObject result) {
                hideLoading();
                if (result.getData() != null && result.getData().size() > 0) {
                    List<AddressListResponseParam> addresses = new ArrayList<>(result.getData());
                    for (int i = 0; i < addresses.size(); i++) {
                        // An address qualifies when its area name contains
                        // MyApplication.getAreaName() and its isdefault flag is "1". The first
                        // such entry wins.
                        if (addresses.get(i).getAreaname().contains(MyApplication.getAreaName())) {
                            if (addresses.get(i).getIsdefault().equals("1")) {
                                tvChooseAddress.setVisibility(View.GONE);
                                layoutChooseAddress.setVisibility(View.VISIBLE);
                                tvManName.setText(addresses.get(i).getLinkname());
                                tvManPhone.setText(addresses.get(i).getLinkphone());
                                tvManAddress.setText(addresses.get(i).getAddr());
                                // Reads the id from the reply's list at the same index; the copy
                                // keeps the same order.
                                addressId = result.getData().get(i).getId();
                                // Stops the scan at the first match so later entries cannot
                                // overwrite it; hideLoading has already run.
                                return;
                            } else {
                                // Each entry that does not qualify resets the prompt, so it stays
                                // visible when none match. A null or empty list leaves the views
                                // as they were.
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
            public void onError(String errorInfo, String msg) {
                hideLoading();
                showToast(errorInfo);
            }
        });

    }

    /**
     * Handles results from the three pickers; other request codes and results other than OK are
     * ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16://选择地址
                    tvChooseAddress.setVisibility(View.GONE);
                    layoutChooseAddress.setVisibility(View.VISIBLE);
                    tvManName.setText(data.getStringExtra("name"));
                    tvManPhone.setText(data.getStringExtra("phone"));
                    tvManAddress.setText(data.getStringExtra("address"));
                    addressId = data.getStringExtra("addressId");
                    break;
                // Switches the pickup block from the prompt to the chosen store's details and
                // keeps its id and phone.
                case 32://选择自取地址
                    tvChooseMention.setVisibility(View.GONE);
                    layoutMention.setVisibility(View.VISIBLE);
                    tvMentionName.setText(data.getStringExtra("mentionName"));
                    tvMentionAddress.setText(data.getStringExtra("mentionAddress"));
                    mentionId = data.getStringExtra("mentionId");
                    mentionPhone = data.getStringExtra("mentionPhone");
                    break;
                // The returned coupon replaces the preselected one. couponMoney defaults to 0 when
                // absent, which shows "不使用优惠券" (no coupon). This value is taken as currency units
                // directly, without the division by 100 applied to the server reply.
                case 48://使用优惠券
                    couponId = data.getStringExtra("couponId");
                    couponPrice = data.getDoubleExtra("couponMoney", 0);
                    // A zero amount shows grey text; any other amount shows it as a red minus
                    // value.
                    if (couponPrice == 0) {
                        tvCoupon.setText("不使用优惠券");
                        tvCoupon.setTextColor(getResources().getColor(R.color.color_999999));
                    } else {
                        tvCoupon.setText("-¥" + couponPrice);
                        tvCoupon.setTextColor(getResources().getColor(R.color.color_E65D63));
                    }
                    // The discount text and the total are recomputed with the new coupon.
                    tvJianMoney.setText(calculateToJian());
                    tvSumPrice.setText(calculateToEndPrice());
                    break;
            }
        }
    }

    /**
     * Scans shop parameters and stores each by its type code: 3 turns the threshold discount on or
     * off, 5 and 6 set its threshold and amount, 9 the rush fee, 4 the freight-free flag, 7 the
     * freight-free threshold and 8 the freight fee. Values for 5 to 9 are integer cents.
     */
    private void requestCompanyInfo() {
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(CompanyInfoResponseObject result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    List<CompanyInfoResponseParam> param = new ArrayList<>(result.getData());
                    for (int i = 0; i < param.size(); i++) {
                        // Only val "1" turns the discount on; anything else turns it off and shows
                        // tvNotFull.
                        if (param.get(i).getType().equals("3")) {
                            if (param.get(i).getVal().equals("1")) {
                                isFull = 1;
                                layoutIsFull.setVisibility(View.VISIBLE);
                                tvNotFull.setVisibility(View.GONE);
                            } else {
                                isFull = 0;
                                layoutIsFull.setVisibility(View.GONE);
                                tvNotFull.setVisibility(View.VISIBLE);
                            }
                        }
                        if (param.get(i).getType().equals("5")) {
                            // parseInt throws NumberFormatException on a value that is not an
                            // integer, which stops the rest of this callback.
                            int start = Integer.parseInt(param.get(i).getVal());
                            // For example "8000" cents becomes 80.0; the 100.0 literal keeps the
                            // division in floating point.
                            fullStartMoney = start / 100.0;
                            tvFullMoney.setText("满" + StringUtils.formatDouble(fullStartMoney));
                        }
                        if (param.get(i).getType().equals("6")) {
                            int end = Integer.parseInt(param.get(i).getVal());
                            fullEndMoney = end / 100.0;
                            tvFullJianMoney.setText("减" + StringUtils.formatDouble(fullEndMoney));
                            // Reads isFull and fullStartMoney as they stand at this point, so it
                            // relies on types 3 and 5 coming earlier in the list. For example
                            // allPrice 60 against a threshold of 80 zeroes fullEndMoney.
                            if (isFull == 1 && allPrice >= fullStartMoney) {
                                tvFullPrice.setText("-¥" + StringUtils.formatDouble(fullEndMoney));
                            } else {
                                tvFullPrice.setText("-¥0.0");
                                fullEndMoney = 0;
                            }

                            // Recomputed here and again after the loop, since parameters that come
                            // later still change the result.
                            tvJianMoney.setText(calculateToJian());
                            tvSumPrice.setText(calculateToEndPrice());
                        }
                        if (param.get(i).getType().equals("9")) {
                            int quick = Integer.parseInt(param.get(i).getVal());
                            quickMoney = quick / 100.0;
                            tvQuick.setText("加急费用" + StringUtils.formatDouble(quickMoney) + "元");
                        }
                        if (param.get(i).getType().equals("4")) {
                            if (param.get(i).getVal().equals("1")) {
                                isNotFright = "1";
                            } else {
                                isNotFright = "0";
                            }
                        }
                        if (param.get(i).getType().equals("7")) {
                            int end = Integer.parseInt(param.get(i).getVal());
                            frightEndMoney = end / 100.0;
                        }
                        // Recomputes the total as soon as the freight fee is known.
                        if (param.get(i).getType().equals("8")) {
                            int end = Integer.parseInt(param.get(i).getVal());
                            frightMoney = end / 100.0;
                            tvSumPrice.setText(calculateToEndPrice());
                        }

                    }
                }
                // Final recomputation once every parameter is stored.
                tvJianMoney.setText(calculateToJian());
                tvSumPrice.setText(calculateToEndPrice());
                if (result.getCompany() != null) {
                    // Drops the first 11 characters. A value laid out as yyyy-MM-dd HH:mm:ss
                    // leaves HH:mm:ss, which initTime and onTimeSelect parse as HH:mm.
                    startTime = result.getCompany().getStarttime().substring(11);
                    endTime = result.getCompany().getEndtime().substring(11);
                    // Pickers are built only when the reply includes company data; without it they
                    // stay null and the time row does nothing.
                    initTime();
                }

            }

            @Override
            public void onError(String errorInfo, String msg) {
                hideLoading();
                showToast(errorInfo);
            }
        });
    }

    /**
     * Asks for the coupons usable on this order and preselects the first one returned.
     */
    private void requestCoupon() {
        showLoading();
        ChooseCouponRequestParam param = new ChooseCouponRequestParam();
        // Flags follow the price split: isnew is "0" when new-user goods exist and "1" otherwise,
        // and isnormal works the same way for normal goods. Amounts are cents, for example
        // newPrice 20 sends StringUtils.formatDouble(2000.0).
        if (newPrice > 0) {
            param.setIsnew("0");
            param.setNewPrice(StringUtils.formatDouble(newPrice * 100));
            if (normalPrice > 0) {
                param.setIsnormal("0");
                param.setPrice(StringUtils.formatDouble(normalPrice * 100));
            } else {
                param.setIsnormal("1");
                param.setPrice("0");
            }
        } else {
            param.setIsnew("1");
            param.setNewPrice("0");
            if (normalPrice > 0) {
                param.setIsnormal("0");
                param.setPrice(StringUtils.formatDouble(normalPrice * 100));
            } else {
                param.setIsnormal("1");
                param.setPrice("0");
            }
        }
        ChooseCouponRequestObject object = new ChooseCouponRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/coupon/chooseList", new HttpTool.HttpCallBack<MyCouponListResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(MyCouponListResponseObject result) {
                hideLoading();
                if (result.getData() != null && result.getData().size() > 0) {
                    imageHaveCoupon.setVisibility(View.VISIBLE);
                    // The first coupon in the reply is applied automatically; the user can change
                    // it through the coupon picker.
                    couponId = result.getData().get(0).getMycouponId();
                    // Server amounts are in cents, for example 500 becomes 5.0.
                    couponPrice = result.getData().get(0).getMoney() / 100.0;
                    tvCoupon.setText("-¥" + couponPrice);
                    tvCoupon.setTextColor(getResources().getColor(R.color.color_E65D63));
                    tvJianMoney.setText(calculateToJian());
                    tvSumPrice.setText(calculateToEndPrice());
                } else {
                    tvCoupon.setText("暂无可用优惠券");
                    tvCoupon.setTextColor(getResources().getColor(R.color.color_999999));
                    imageHaveCoupon.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String errorInfo, String msg) {
                hideLoading();
                showToast(errorInfo);
            }
        });

    }

    /**
     * Called by both pickers. Delivery accepts a time at least one hour from now whose time of day
     * lies from one hour after opening to one hour after closing. Pickup accepts any time not
     * before now within opening hours. A rejection shows a toast and keeps the previous
     * tvWantTime.
     */
    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        try {
            // Formatting and parsing again cuts the date down to whole seconds, so milliseconds
            // play no part in the comparisons.
            Date selectedTimePre = sSimpleDateFormat.parse(sSimpleDateFormat.format(date));
            Date currentTimePre = new Date();
            Date currentTime = sSimpleDateFormat.parse(sSimpleDateFormat.format(currentTimePre));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // Both bounds are parsed as times of day on the same base date as selectedTime, so the
            // checks below compare only hours and minutes.
            Date startTimeDate = format.parse(startTime);
            Date endTimeDate = format.parse(endTime);
            // The formatted date from index 11 on is HH:mm:ss; parsing it with HH:mm keeps hours
            // and minutes.
            Date selectedTime = format.parse(sSimpleDateFormat.format(date).substring(11));
            if (sendType.equals("1")) {
                if (selectedTimePre.before(currentTime)) {
                    showToast("送达时间不可早于当前时间");
                } else {
                    // For example, now 10:00 and a pick at 10:50: 50 minutes is under one hour, so
                    // it is rejected.
                    if (((selectedTimePre.getTime() - currentTime.getTime()) < 1000 * 60 * 60)) {
                        showToast("配送间隔至少一小时");
                    } else {
                        // After the two checks above, this holds for every remaining pick.
                        if (selectedTimePre.after(currentTime)) {
                            if (selectedTime.before(startTimeDate)) {
                                showToast("送达时间不可早于营业时间");
                            } else if (selectedTime.getTime() - startTimeDate.getTime() < (1000 * 60 * 60)) {
                                showToast("请选择配送时间内的时间");
                            } else if (endTimeDate.getTime() + (1000 * 60 * 60) < selectedTime.getTime()) {
                                showToast("请选择配送时间内的时间");
                            } else {
                                tvWantTime.setText(sSimpleDateFormat.format(date));
                            }
                        }
                    }
                }
            } else {
                // Pickup only requires a time not before now; no minimum gap applies.
                if (selectedTimePre.before(currentTime)) {
                    showToast("自提时间不可早于当前时间");
                } else {
                    // Both bounds are inclusive: with 08:00-20:00, picks at 08:00 and at 20:00 are
                    // both accepted.
                    if (selectedTime.before(startTimeDate)) {
                        showToast("请选择营业时间内的取货时间");
                    } else if (selectedTime.after(endTimeDate)) {
                        showToast("请选择营业时间内的取货时间");
                    } else {
                        tvWantTime.setText(sSimpleDateFormat.format(date));
                    }
                }
            }
        } catch (ParseException e) {
            // A time that fails to parse, such as an unexpected startTime, is only logged, and
            // tvWantTime keeps its value.
            e.printStackTrace();
        }


    }
}
