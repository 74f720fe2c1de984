/*
 * Shows one order, fetched by id from the server, and lets the user act on it. requestDetail posts
 * the id, and its success callback stores the reply in orderDetail. initDetail then fills the
 * amounts, payment and delivery info, builds both list adapters and picks the status text and
 * which of twelve action views are visible, from order type, send type, status and sub-statuses.
 * Clicks land in onViewClicked, which opens another screen with a Bundle built from orderDetail,
 * shows a pick-up code dialog or calls editOrder. A successful edit posts UserOrderEvent 101,
 * which refreshList handles by clearing both lists and loading the detail again.
 */
package com.garvetor.client.ui.activity.user.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.CallPhoneUtils;
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.PTOrderDetailActivity;
import com.garvetor.client.ui.activity.shopping.UploadOrderActivity;
import com.garvetor.client.utils.model.UserOrderEvent;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.EditOrderRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.OrderDetailRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.OrderDetailRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.OrderDetailResponseObject;
import com.garvetor.client.utils.model.joggle.user.order.OrderDetailResponseParam;
import com.garvetor.client.utils.model.joggle.user.order.OrdersDealinfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {


    @Bind(R.id.tv_which)
    TextView tvWhich;  //自提or快递
    @Bind(R.id.tv_date)
    TextView tvDate;   //日期
    @Bind(R.id.tv_phone)
    TextView tvPhone;  //电话
    @Bind(R.id.tv_address)
    TextView tvAddress;  //地址
    @Bind(R.id.goods_list)
    RecyclerView goodsList;  //商品列表
    @Bind(R.id.tv_show_all_goods)
    TextView tvShowAllGoods;  //查看所有商品
    @Bind(R.id.tv_sum_price)
    TextView tvSumPrice;  //商品总价
    @Bind(R.id.tv_full_money)
    TextView tvFullMoney;  //满减金额
    @Bind(R.id.tv_quan_money)
    TextView tvQuanMoney;  //优惠券金额
    @Bind(R.id.tv_dou_money)
    TextView tvDouMoney;  //积分金额
    @Bind(R.id.tv_jia_money)
    TextView tvJiaMoney;  //加急费
    @Bind(R.id.tv_send_money)
    TextView tvSendMoney;  //快递费(元)不是积分
    @Bind(R.id.tv_sure_money)
    TextView tvSureMoney;  //实付款金额
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;  //订单id
    @Bind(R.id.tv_get_date)
    TextView tvGetDate;  //下单时间
    @Bind(R.id.tv_remarks)
    TextView tvRemarks;  //备注
    @Bind(R.id.tv_pay_which)
    TextView tvPayWhich;  //支付种类
    @Bind(R.id.tv_odd_number)
    TextView tvOddNumber;  //交易流水号
    @Bind(R.id.tv_pay_date)
    TextView tvPayDate;  //支付时间
    @Bind(R.id.tv_send_which)
    TextView tvSendWhich;  //自提或者送货上门
    @Bind(R.id.tv_want_date)
    TextView tvWantDate;  //快递时间

    @Bind(R.id.order_recycler)
    RecyclerView orderRecycler; //订单动态列表

    @Bind(R.id.tv_cancel)
    TextView tvCancel; //取消订单
    @Bind(R.id.tv_pay)
    TextView tvPay; //去支付
    @Bind(R.id.tv_status)
    TextView tvStatus;//订单状态
    @Bind(R.id.tv_evaluate)
    TextView tvEvaluate; //去评价
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;//确认
    @Bind(R.id.show_all_goods)
    LinearLayout showAllGoods;//控制显示所有商品
    @Bind(R.id.tv_over_evaluate)
    TextView tvOverEvaluate;//已评价
    @Bind(R.id.tv_apply_over)
    TextView tvApplyOver;//申请退款
    @Bind(R.id.tv_apply_detail)
    TextView tvApplyDetail;//退款详情
    @Bind(R.id.tv_receiving)
    TextView tvReceiving;//确认收货
    @Bind(R.id.tv_want)
    TextView tvWant; //期望时间与预约取货时间
    @Bind(R.id.tv_driver_location)
    TextView tvDriverLocation; //配送员位置
    @Bind(R.id.tv_call_driver)
    TextView tvCallDriver; //联系配送员
    /**
     * Shown only for group orders whose team status is "0" and whose status is not 0. A click
     * opens the group order screen with the team order id.
     */
    @Bind(R.id.tv_assemble)
    TextView tvAssemble;
    /**
     * Shown only for ordinary pickup orders in status 2; a click opens the pick-up code dialog.
     */
    @Bind(R.id.tv_pick)
    TextView tvPick;

    @Bind(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;  //支付信息显示隐藏
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;  //收货地址
    @Bind(R.id.layout_address)
    LinearLayout layoutAddress;//收货地址跟电话一体的显示隐藏
    /**
     * Declared as a LinearLayout despite its prefix. initDetail only changes its visibility,
     * together with layoutAddress and layoutWishTime.
     */
    @Bind(R.id.tv_wish_time)
    LinearLayout tvWishTime; //快递时间显示隐藏
    /**
     * Shown or hidden together with tvWishTime and layoutAddress, depending on whether the order
     * has a send type.
     */
    @Bind(R.id.layout_wish_time)
    LinearLayout layoutWishTime;

    /**
     * Starts true, so a long goods list opens collapsed to three rows. The value survives reloads,
     * so initAdapter restores whichever state the user last chose.
     */
    private boolean mIsShowOnlyThree = true; //控制显示全部商品
    /**
     * Recreated by every initAdapter call, that is, on each successful detail load. The expand
     * toggle in onViewClicked acts on the current instance.
     */
    private OrderListGoodsAdapter adapter; //商品列表适配器
    /**
     * Data for the goods adapter. initDetail appends to it with addAll and refreshList clears it
     * before a reload, so rows never appear twice.
     */
    private List<OrderDetailResponseParam.OrdersDetailListBean> infoList = new ArrayList<>(); //列表数据
    /**
     * Set from the launch extras and sent as the record id on every detail request.
     */
    private String orderId;
    /**
     * Null until the first successful response. Every click branch except the goods toggle reads
     * it.
     */
    private OrderDetailResponseParam orderDetail;//订单详情
    /**
     * Order activity entries shown in orderRecycler. They are appended in requestDetail's success
     * callback and cleared in refreshList.
     */
    private List<OrdersDealinfo> orderList = new ArrayList<>(); //动态信息
    /**
     * Created in initAdapter. refreshList and the success callback both call notifyDataSetChanged
     * on it, so it must exist before either runs.
     */
    private BaseQuickAdapter<OrdersDealinfo,BaseViewHolder> orderAdapter;

    /**
     * Runs on the main thread, as the subscription requests. It can therefore touch views and
     * adapters directly, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(UserOrderEvent event) {
        // Only type 101 triggers a reload. editOrder posts this type after a successful status
        // change, so the screen reloads itself after a cancel, confirm or receipt.
        if (event.getType() == 101) {
            // Both lists are emptied and their adapters notified before the new request.
            // initDetail and the success callback append with addAll, so without this a reload
            // would show every goods row and activity entry twice.
            infoList.clear();
            adapter.notifyDataSetChanged();
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            // The fresh response rebuilds the adapters, amounts and action buttons from scratch.
            requestDetail();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // refreshList can only receive events while this screen is registered with EventBus;
        // returning true turns on that base-activity option.
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must pass the order id under "orderId". If the key is missing, orderId stays
        // null and that null is what setRecordId receives.
        orderId = extras.getString("orderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts the first detail load; every later load comes from refreshList.
        requestDetail();
    }

    /**
     * 请求订单详情
     */
    private void requestDetail() {
        // hideLoading is called in both callbacks below, so the indicator is dismissed on success
        // and on error alike.
        showLoading(); //显示加载对话框
        final OrderDetailRequestParam param = new OrderDetailRequestParam();
        // The request is a param holding only the order id, wrapped in a request object, which is
        // the shape httpTool.post is given.
        param.setRecordId(orderId);
        OrderDetailRequestObject object = new OrderDetailRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/orders/detail",
                new HttpTool.HttpCallBack<OrderDetailResponseObject>() {


            @Override
            public void onSuccess(OrderDetailResponseObject object) {
                hideLoading();
                // orderDetail is replaced before initDetail runs, because initDetail reads it
                // throughout.
                orderDetail = object.getData();
                // initDetail runs before the activity entries are added because its initAdapter
                // call creates orderAdapter. Notifying before that would hit the previous adapter,
                // or none on the first load.
                initDetail();
                // A null or empty activity list leaves orderList empty and its adapter untouched.
                if (object.getOrdersDealinfoList() != null && object.getOrdersDealinfoList().size() > 0) {
                    orderList.addAll(object.getOrdersDealinfoList());
                    orderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                // On failure the server message is shown and the views keep what they held. For a
                // reload after refreshList, that means both lists stay empty.
                showToast(message);
            }
        });
    }

    /**
     * 初始化订单详情
     */
    @SuppressLint("SetTextI18n")
    private void initDetail() {
        //获取商品数据
        if (orderDetail.getOrdersDetailList() != null && orderDetail.getOrdersDetailList().size() > 0) {
            // Goods rows are appended rather than replaced, so infoList must be empty on entry;
            // refreshList guarantees this before each reload.
            infoList.addAll(orderDetail.getOrdersDetailList());
        }
        // Adapters are built only after infoList is filled, because initAdapter reads its size to
        // decide whether to show the expand control.
        initAdapter(); //加载适配器
        //赋值金额
        tvSureMoney.setText("¥" + StringUtils.formatDouble((double) orderDetail.getMoney() / 100));
        // Stored amounts are divided by 100 before display; for example, a stored 1250 becomes
        // 12.5 before formatDouble.
        tvSumPrice.setText("¥" + StringUtils.formatDouble(orderDetail.getTotalPrice() / 100));
        tvFullMoney.setText("-¥" + orderDetail.getManjian() / 100);
        // The cast to double keeps the division fractional, so a coupon price of 250 is formatted
        // from 2.5 rather than 2.
        tvQuanMoney.setText("-¥" + StringUtils.formatDouble((double) orderDetail.getCouponprice() / 100));
        //积分与金额转换
        double integralMoney = Double.parseDouble(MyApplication.getDataIndex().get("INTEGRAL_SWAP_MONEY"));
        // The points discount is the app-wide conversion rate multiplied by the order's points.
        // With a rate of 0.01 and 500 points, the line reads -¥5.0. The rate comes from
        // MyApplication's data map under INTEGRAL_SWAP_MONEY, and the Double.parseDouble just
        // before throws if that entry is missing or not a number.
        tvDouMoney.setText("-¥" + integralMoney * orderDetail.getIntegral());
        tvJiaMoney.setText("¥" + orderDetail.getJiajifee() / 100);
        tvSendMoney.setText("¥" + StringUtils.formatDouble((double) orderDetail.getKdfee() / 100));
        // The order id, order time and remark are shown exactly as returned.
        tvOrderId.setText(orderDetail.getId()); //订单id
        tvGetDate.setText(orderDetail.getOrdertime()); //下单时间
        tvRemarks.setText(orderDetail.getInfo()); //备注
        //支付信息
        if (orderDetail.getPaytype() != null && !StringUtils.isEmpty(orderDetail.getPaytype())) {
            layoutOrderInfo.setVisibility(View.VISIBLE); //显示
            // Codes "0", "1" and "2" map to three fixed payment labels. Any other code still shows
            // the block but leaves tvPayWhich unchanged.
            switch (orderDetail.getPaytype()) {
                case "0":
                    tvPayWhich.setText("余额");
                    break;
                case "1":
                    tvPayWhich.setText("微信");
                    break;
                case "2":
                    tvPayWhich.setText("支付宝");
                    break;
            }
        } else {
            layoutOrderInfo.setVisibility(View.GONE); //隐藏
        }
        // The serial number and pay date are written even when the payment block is hidden.
        tvOddNumber.setText(orderDetail.getPayorderid()); //流水号
        tvPayDate.setText(orderDetail.getPaydate()); //支付日期
        //期望时间
        if (orderDetail.getSendtype() != null) {
            tvWishTime.setVisibility(View.VISIBLE);
            layoutAddress.setVisibility(View.VISIBLE);
            layoutWishTime.setVisibility(View.VISIBLE);
            // Send type "0" is pickup: the time fields show the pickup start time, the phone comes
            // from getPhone and the address from the warehouse. Every other non-null value takes
            // the delivery path, with the wish time, link phone and delivery address.
            if (orderDetail.getSendtype().equals("0")) {
                tvWant.setText("预约取货时间：");
                tvSendWhich.setText("自提");
                tvWantDate.setText(orderDetail.getTakestarttime());
                tvWhich.setText("预约取货时间");
                tvDate.setText(orderDetail.getTakestarttime());
                // The pickup label is styled text: a fixed prefix followed by getUsername in the
                // color_333333 resource, written into tvOrderAddress.
                SpanUtils.create()
                        .addSection("取货地址：")
                        .addForeColorSection(orderDetail.getUsername(), getResources().getColor(R.color.color_333333))
                        .showIn(tvOrderAddress);
                tvPhone.setText(orderDetail.getPhone());
                tvAddress.setText(orderDetail.getWareHouseAddr());
            } else {
                tvWant.setText("期望配送时间：");
                tvSendWhich.setText("送货上门");
                tvWantDate.setText(orderDetail.getWishsendtime());
                tvWhich.setText("期望配送时间");
                tvDate.setText(orderDetail.getWishsendtime());
                // On the delivery path the label is plain text with no coloured section.
                tvOrderAddress.setText("收货地址：");
                tvPhone.setText(orderDetail.getLinkphone());
                tvAddress.setText(orderDetail.getAddr());
            }
        } else {
            tvWishTime.setVisibility(View.GONE);
            layoutAddress.setVisibility(View.GONE);
            tvSendWhich.setText("自提");
            layoutWishTime.setVisibility(View.GONE);
        }

        //不同状态时显示界面
        if (orderDetail.getType() == 0) { //普通订单
            // The pickup table applies when the send type is anything but "1", null included, and
            // the status is neither 5 nor 7. Statuses 5 and 7 always use the delivery table, which
            // holds the refund and cancel cases. For example, send type "0" with status 7 falls to
            // the else branch and shows as cancelled or refunded.
            if (!"1".equals(orderDetail.getSendtype()) && orderDetail.getStatus() != 5 && orderDetail.getStatus() != 7) { //自提；退款、取消同送货上门
                // Pickup orders handle statuses 0, 1, 2 and 6, and any other status changes
                // nothing. Status 2 is the only one that shows the pick-up code button.
                switch (orderDetail.getStatus()) { //订单状态
                    case 0: //待付款
                        tvStatus.setText("待付款");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 1: //待确认
                        tvStatus.setText("待确认");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 2: //待核销
                        tvStatus.setText("待核销");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.VISIBLE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 6: //已核销
                        tvStatus.setText("已核销");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                }
            } else { //送货上门
                // In the delivery table, status 0 offers cancel and pay, 1 offers confirm and 3
                // depends on the rider status. Status 4 offers a refund request and receipt, 5 and
                // 7 show refund details when a refund exists, and 6 offers or marks the rider
                // review.
                switch (orderDetail.getStatus()) { //订单状态
                    case 0: //待付款
                        tvStatus.setText("待付款");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 1: //待确认
                        tvStatus.setText("待确认");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.VISIBLE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 2: //待配送
                        tvStatus.setText("待配送");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 3: //配送中
                        // Status 3 is refined by riderStatus. "0" is waiting for pickup with no
                        // actions, "1" is in transit with location and call buttons, and "2" is
                        // delivered with refund request and receipt. Any other value leaves the
                        // view unchanged.
                        switch (orderDetail.getRiderStatus()) {
                            case "0": //骑手待取货
                                tvStatus.setText("骑手待取货");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvRefresh.setVisibility(View.GONE);
                                tvDriverLocation.setVisibility(View.GONE);
                                tvCallDriver.setVisibility(View.GONE);
                                tvApplyOver.setVisibility(View.GONE);
                                tvReceiving.setVisibility(View.GONE);
                                tvApplyDetail.setVisibility(View.GONE);
                                tvAssemble.setVisibility(View.GONE);
                                tvPick.setVisibility(View.GONE);
                                tvEvaluate.setVisibility(View.GONE);
                                tvOverEvaluate.setVisibility(View.GONE);
                                break;
                            case "1": //配送中
                                tvStatus.setText("配送中");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvRefresh.setVisibility(View.GONE);
                                tvDriverLocation.setVisibility(View.VISIBLE);
                                tvCallDriver.setVisibility(View.VISIBLE);
                                tvApplyOver.setVisibility(View.GONE);
                                tvReceiving.setVisibility(View.GONE);
                                tvApplyDetail.setVisibility(View.GONE);
                                tvAssemble.setVisibility(View.GONE);
                                tvPick.setVisibility(View.GONE);
                                tvEvaluate.setVisibility(View.GONE);
                                tvOverEvaluate.setVisibility(View.GONE);
                                break;
                            case "2": //骑手已送达
                                tvStatus.setText("骑手已送达");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvRefresh.setVisibility(View.GONE);
                                tvDriverLocation.setVisibility(View.GONE);
                                tvCallDriver.setVisibility(View.GONE);
                                tvApplyOver.setVisibility(View.VISIBLE);
                                tvReceiving.setVisibility(View.VISIBLE);
                                tvApplyDetail.setVisibility(View.GONE);
                                tvAssemble.setVisibility(View.GONE);
                                tvPick.setVisibility(View.GONE);
                                tvEvaluate.setVisibility(View.GONE);
                                tvOverEvaluate.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    case 4: //已送达
                        tvStatus.setText("已送达");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.VISIBLE);
                        tvReceiving.setVisibility(View.VISIBLE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 5: //退款中
                        tvStatus.setText("退款中");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.VISIBLE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        break;
                    case 6: //已完成
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                        // All actions are hidden first, then the review pair is set.
                        // riderCommentStatus "0" shows the review button; any other value shows
                        // the already-reviewed label.
                        if (orderDetail.getRiderCommentStatus().equals("0")) {
                            tvEvaluate.setVisibility(View.VISIBLE); //待评价骑手
                            tvOverEvaluate.setVisibility(View.GONE);
                        } else {
                            tvEvaluate.setVisibility(View.GONE);
                            tvOverEvaluate.setVisibility(View.VISIBLE); //已评价骑手
                        }
                        break;
                    case 7: //退款或已取消
                        // Status 7 splits on orderBackStatus: null means cancelled, "1" means
                        // refunded and "2" means refund failed. The last two offer refund details,
                        // and any other non-null value changes nothing.
                        if (orderDetail.getOrderBackStatus() != null) {
                            if (orderDetail.getOrderBackStatus().equals("1")) {//已退款
                                tvStatus.setText("已退款");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvRefresh.setVisibility(View.GONE);
                                tvDriverLocation.setVisibility(View.GONE);
                                tvCallDriver.setVisibility(View.GONE);
                                tvApplyOver.setVisibility(View.GONE);
                                tvReceiving.setVisibility(View.GONE);
                                tvApplyDetail.setVisibility(View.VISIBLE);
                                tvAssemble.setVisibility(View.GONE);
                                tvPick.setVisibility(View.GONE);
                                tvEvaluate.setVisibility(View.GONE);
                                tvOverEvaluate.setVisibility(View.GONE);
                            } else if (orderDetail.getOrderBackStatus().equals("2")) {//退款失败
                                tvStatus.setText("退款失败");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                                tvCancel.setVisibility(View.GONE);
                                tvPay.setVisibility(View.GONE);
                                tvRefresh.setVisibility(View.GONE);
                                tvDriverLocation.setVisibility(View.GONE);
                                tvCallDriver.setVisibility(View.GONE);
                                tvApplyOver.setVisibility(View.GONE);
                                tvReceiving.setVisibility(View.GONE);
                                tvApplyDetail.setVisibility(View.VISIBLE);
                                tvAssemble.setVisibility(View.GONE);
                                tvPick.setVisibility(View.GONE);
                                tvEvaluate.setVisibility(View.GONE);
                                tvOverEvaluate.setVisibility(View.GONE);
                            }
                        } else {
                            tvStatus.setText("已取消");
                            tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                            tvCancel.setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            tvRefresh.setVisibility(View.GONE);
                            tvDriverLocation.setVisibility(View.GONE);
                            tvCallDriver.setVisibility(View.GONE);
                            tvApplyOver.setVisibility(View.GONE);
                            tvReceiving.setVisibility(View.GONE);
                            tvApplyDetail.setVisibility(View.GONE);
                            tvAssemble.setVisibility(View.GONE);
                            tvPick.setVisibility(View.GONE);
                            tvEvaluate.setVisibility(View.GONE);
                            tvOverEvaluate.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        } else if (orderDetail.getType() == 1) { //拼团订单
            // Group orders are driven by teamStatus first: "0" is unfinished, "1" succeeded and
            // "2" failed with a refund to the balance. Any other value leaves the view as it was.
            switch (orderDetail.getTeamStatus()) {
                case "0": //未完成
                    // Within an unfinished group, status 0 still needs payment. Any other status
                    // counts as waiting for the group and shows the button to the group screen.
                    if (orderDetail.getStatus() == 0) { //待付款
                        tvStatus.setText("待付款");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPay.setVisibility(View.VISIBLE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.GONE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                    } else { //拼团中
                        tvStatus.setText("拼团中");
                        tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                        tvCancel.setVisibility(View.GONE);
                        tvPay.setVisibility(View.GONE);
                        tvRefresh.setVisibility(View.GONE);
                        tvDriverLocation.setVisibility(View.GONE);
                        tvCallDriver.setVisibility(View.GONE);
                        tvApplyOver.setVisibility(View.GONE);
                        tvReceiving.setVisibility(View.GONE);
                        tvApplyDetail.setVisibility(View.GONE);
                        tvAssemble.setVisibility(View.VISIBLE);
                        tvPick.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                    }
                    break;
                case "1": //拼团成功
                    tvStatus.setText("拼团成功");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_E65D63));
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvRefresh.setVisibility(View.GONE);
                    tvDriverLocation.setVisibility(View.GONE);
                    tvCallDriver.setVisibility(View.GONE);
                    tvApplyOver.setVisibility(View.GONE);
                    tvReceiving.setVisibility(View.GONE);
                    tvApplyDetail.setVisibility(View.GONE);
                    tvAssemble.setVisibility(View.GONE);
                    tvPick.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    tvOverEvaluate.setVisibility(View.GONE);
                    // Here a null riderCommentStatus is handled explicitly, by hiding both review
                    // views.
                    if (orderDetail.getRiderCommentStatus() != null) {
                        if (orderDetail.getRiderCommentStatus().equals("0")) {
                            tvEvaluate.setVisibility(View.VISIBLE); //待评价骑手
                            tvOverEvaluate.setVisibility(View.GONE);
                        } else {
                            tvEvaluate.setVisibility(View.GONE);
                            tvOverEvaluate.setVisibility(View.VISIBLE); //已评价骑手
                        }
                    } else {
                        tvEvaluate.setVisibility(View.GONE);
                        tvOverEvaluate.setVisibility(View.GONE);
                    }
                    break;
                case "2": //拼团失败
                    tvStatus.setText("拼团失败，已退款到余额");
                    tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                    tvCancel.setVisibility(View.GONE);
                    tvPay.setVisibility(View.GONE);
                    tvRefresh.setVisibility(View.GONE);
                    tvDriverLocation.setVisibility(View.GONE);
                    tvCallDriver.setVisibility(View.GONE);
                    tvApplyOver.setVisibility(View.GONE);
                    tvReceiving.setVisibility(View.GONE);
                    tvApplyDetail.setVisibility(View.GONE);
                    tvAssemble.setVisibility(View.GONE);
                    tvPick.setVisibility(View.GONE);
                    tvEvaluate.setVisibility(View.GONE);
                    tvOverEvaluate.setVisibility(View.GONE);
                    break;
            }
        } else if (orderDetail.getType() == 2) {
            // Type 2 shows a fixed completed state with no actions.
            tvStatus.setText("已完成");
            tvStatus.setTextColor(getResources().getColor(R.color.color_333333));
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvRefresh.setVisibility(View.GONE);
            tvDriverLocation.setVisibility(View.GONE);
            tvCallDriver.setVisibility(View.GONE);
            tvApplyOver.setVisibility(View.GONE);
            tvReceiving.setVisibility(View.GONE);
            tvApplyDetail.setVisibility(View.GONE);
            tvAssemble.setVisibility(View.GONE);
            tvPick.setVisibility(View.GONE);
            tvEvaluate.setVisibility(View.GONE);
            tvOverEvaluate.setVisibility(View.GONE);
            tvOverEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * 加载适配器
     */
    @SuppressLint("SetTextI18n")
    private void initAdapter() {
        //商品适配器
        adapter = new OrderListGoodsAdapter();
        // The goods adapter is rebuilt on every detail load and given infoList as its data.
        adapter.setNewData(infoList);
        // The expand control appears only when there are more than three goods; with three or
        // fewer, the new adapter shows every row and the control is hidden. Example: 5 goods with
        // mIsShowOnlyThree true show 3 rows, and the text gives the total of 5 with the expand
        // hint.
        if (infoList.size() > 3) {
            adapter.setShowOnlyThree(mIsShowOnlyThree);
            showAllGoods.setVisibility(View.VISIBLE);
            tvShowAllGoods.setText("共" + infoList.size() + (mIsShowOnlyThree ? "个商品/点击展开" : "个商品/点击收起"));
        } else showAllGoods.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list take the height of all its rows instead of a fixed height.
        linearLayoutManager.setAutoMeasureEnabled(true);
        goodsList.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size. Turning
        // off nested scrolling keeps the list from claiming scroll gestures for itself.
        goodsList.setHasFixedSize(true);
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setAdapter(adapter);
        //动态列表
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setNestedScrollingEnabled(false);
        // The activity list uses an inline adapter over orderList that shows each entry's creation
        // date and info. requestDetail fills orderList after this runs and then notifies the
        // adapter.
        orderAdapter = new BaseQuickAdapter<OrdersDealinfo, BaseViewHolder>(R.layout.item_order_recycler, orderList) {
            @Override
            protected void convert(BaseViewHolder helper, OrdersDealinfo item) {
                helper.setText(R.id.item_date, item.getCreatedate());
                helper.setText(R.id.item_info, item.getInfo());
            }
        };
        orderRecycler.setAdapter(orderAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder, which fills every @Bind field and routes the twelve clickable ids
        // to onViewClicked. The fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * 商品列表适配器
     */
    private class OrderListGoodsAdapter extends BaseQuickAdapter<OrderDetailResponseParam.OrdersDetailListBean, BaseViewHolder> {
        /**
         * Row limit used while mIsShowOnlyCount is on; setShowOnlyThree always sets it to 3.
         */
        private int mCount = 3;
        /**
         * Defaults to false, so a new adapter shows every row until setShowOnlyThree or
         * setShowOnlyCount turns the limit on.
         */
        private boolean mIsShowOnlyCount;

        public OrderListGoodsAdapter() {
            super(R.layout.item_order_goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailResponseParam.OrdersDetailListBean bean) {
            ImageView iv = helper.getView(R.id.iv_goods_img);
            // With no image URL the default icon is shown. Otherwise the URL is loaded, with the
            // default icon passed alongside it.
            if (StringUtils.isEmpty(bean.getImgurl())) {
                GlideUtils.showImg(iv, R.drawable.icon_default);
            } else GlideUtils.concerImg(iv, R.drawable.icon_default, bean.getImgurl());
            helper.setText(R.id.tv_goods_name, bean.getName());
            helper.setText(R.id.tv_new_price, StringUtils.formatDouble(bean.getPrice() / 100) + "元/" + bean.getMainUnit());
            // In this adapter library, setGone's boolean means visible. An old price of 0 hides
            // the view; any other value shows it with the old price divided by 100.
            if (bean.getOldPrice() == 0)
                helper.setGone(R.id.tv_old_price, false);
            else {
                helper.setGone(R.id.tv_old_price, true);
                // The strike-through flag applied after this branch affects the old-price view
                // whether it is shown or hidden.
                helper.setText(R.id.tv_old_price, StringUtils.formatDouble((double) bean.getOldPrice() / 100) + "元/" +
                        bean.getMainUnit());
            }
            ((TextView) helper.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The quantity is shown with a prefix, for example "x 2" for two units.
            helper.setText(R.id.tv_number, "x " + bean.getNum());
        }

        /**
         * Shorthand for a three-row limit, the count the expand text in the activity assumes.
         */
        public void setShowOnlyThree(boolean showOnlyThree) {
            setShowOnlyCount(showOnlyThree, 3);
        }

        /**
         * Stores both settings and redraws all rows, so a toggle takes effect at once.
         */
        public void setShowOnlyCount(boolean showOnlyCount, int count) {
            mIsShowOnlyCount = showOnlyCount;
            mCount = count;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Caps the reported count only while the limit is on. With 5 goods and a limit of 3 it
            // returns 3; with the limit off it returns 5; with 2 goods it returns 2 either way.
            return mIsShowOnlyCount ? (super.getItemCount() > mCount ? mCount : super.getItemCount()) : super.getItemCount();
        }
    }

    /**
     * 控件监听事件
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.show_all_goods, R.id.tv_cancel, R.id.tv_pay, R.id.tv_refresh, R.id.tv_driver_location
            , R.id.tv_call_driver, R.id.tv_apply_over, R.id.tv_receiving,
            R.id.tv_apply_detail, R.id.tv_assemble, R.id.tv_pick, R.id.tv_evaluate})
    public void onViewClicked(View view) {
        // One Bundle is made per click and filled only by the branches that open another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.show_all_goods: //展开收起
                // Flips the collapsed state, applies it to the adapter, then updates the arrow and
                // the hint text to match.
                mIsShowOnlyThree = !mIsShowOnlyThree;
                adapter.setShowOnlyThree(mIsShowOnlyThree);
                Drawable drawable;
                if (mIsShowOnlyThree)
                    drawable = getResources().getDrawable(R.drawable.ar_down);
                else drawable = getResources().getDrawable(R.drawable.ar_up);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; without bounds the arrow would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvShowAllGoods.setCompoundDrawables(null, null, drawable, null);
                tvShowAllGoods.setText("共" + infoList.size() +
                        (mIsShowOnlyThree ? "个商品/点击展开" : "个商品/点击收起"));
                break;
            case R.id.tv_cancel: //取消订单
                // Cancelling sends status "0" for this order through editOrder. On success the
                // screen reloads itself through the 101 event.
                editOrder(orderDetail.getId(), "0");
                break;
            case R.id.tv_pay: //去支付
                bundle.putInt("forWhere", 1);
                bundle.putString("orderId", orderDetail.getId());
                // The sendType extra is inverted from the order's send type: send type "1" passes
                // "0", and anything else, null included, passes "1". Group orders then always pass
                // "1".
                if (!"1".equals(orderDetail.getSendtype()))
                    bundle.putString("sendType", "1");
                else bundle.putString("sendType", "0");
                if (orderDetail.getType() == 1) //拼团订单
                    bundle.putString("sendType", "1");
                // The price extra is the order money divided by 100; for example, 1250 is passed
                // as 12.5.
                bundle.putDouble("price", (double) orderDetail.getMoney() / 100);
                go(UploadOrderActivity.class, bundle);
                break;
            case R.id.tv_refresh: //确认下单
                // Confirming sends status "1".
                editOrder(orderDetail.getId(), "1");
                break;
            case R.id.tv_driver_location: //配送员位置
                // A coordinate of exactly 0 is treated as missing, so both latitude and longitude
                // must be non-zero. Otherwise a toast is shown instead of the map screen.
                if (orderDetail.getRidersDO().getLat() != 0 && orderDetail.getRidersDO().getLon() != 0) {
                    bundle.putString("name", orderDetail.getRidersDO().getTruename());
                    bundle.putString("phone", orderDetail.getRidersDO().getPhone());
                    bundle.putDouble("lat", orderDetail.getRidersDO().getLat());
                    bundle.putDouble("lon", orderDetail.getRidersDO().getLon());
                    bundle.putString("wishTime", orderDetail.getWishsendtime());
                    go(DriverLocationActivity.class, bundle);
                } else showToast("获取配送员位置失败,请稍后再试~");
                break;
            case R.id.tv_call_driver: //联系配送员
                // Hands the rider's phone number to CallPhoneUtils.
                CallPhoneUtils.ShowTelPhone(this, orderDetail.getRidersDO().getPhone());
                break;
            case R.id.tv_apply_over: //申请退款
                // The refund request screen receives the order id and the order money.
                bundle.putString("orderId", orderDetail.getId());
                bundle.putDouble("money", orderDetail.getMoney());
                go(OrderRefreshActivity.class, bundle);
                break;
            case R.id.tv_receiving: //确认收货
                // Confirming receipt sends status "3".
                editOrder(orderDetail.getId(), "3");
                break;
            case R.id.tv_apply_detail: //退款详情
                bundle.putString("orderId", orderDetail.getId());
                go(RefreshDetailActivity.class, bundle);
                break;
            //拼团操作
            case R.id.tv_assemble: //继续拼团
                // The group screen is opened with the team order id, not this order's id, under
                // "recordId".
                bundle.putString("recordId", orderDetail.getTeamorderid());
                go(PTOrderDetailActivity.class, bundle);
                break;
            case R.id.tv_pick:  //取货码弹框
                // The dialog opens only if qrcode is non-null and pickcode is non-empty. An empty
                // qrcode still passes and shows the placeholder image below.
                if (orderDetail.getQrcode() == null || StringUtils.isEmpty(orderDetail.getPickcode())) {
                    showToast("获取取货码失败,请稍后再试~");
                    break;
                }
                Dialog dialog = new Dialog(this, R.style.Teldialog);
                dialog.setContentView(R.layout.dialog_order_pick);
                // Touching outside does not close the dialog; the close image does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                ImageView imagePick = dialog.findViewById(R.id.image_pick);
                // A non-empty qrcode is loaded as the code image; otherwise the default icon is
                // shown.
                if (!StringUtils.isEmpty(orderDetail.getQrcode()))
                    GlideUtils.concerImg(imagePick, R.drawable.icon_default, orderDetail.getQrcode());
                else GlideUtils.showImg(imagePick, R.drawable.icon_default);
                TextView tvPickCode = dialog.findViewById(R.id.tv_pick_code);
                tvPickCode.setText(orderDetail.getPickcode());
                // The lambda captures the dialog local so the close image can dismiss it.
                dialog.findViewById(R.id.image_close).setOnClickListener(v -> dialog.dismiss());
                break;
            case R.id.tv_evaluate: //去评价
                // The review screen receives only the order id.
                bundle.putString("orderId", orderDetail.getId());
                go(EvaluateDriverActivity.class, bundle);
                break;
        }
    }

    /**
     * 修改订单状态
     */
    private void editOrder(String orderId, final String status) {
        // hideLoading is called in both callbacks below.
        showLoading(); //显示加载对话框
        EditOrderRequestParam param = new EditOrderRequestParam();
        param.setRecordId(orderId);
        // status is the target value chosen by the caller: "0" from cancel, "1" from confirm and
        // "3" from receipt.
        param.setStatus(status);
        EditOrderRequestObject object = new EditOrderRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/orders/update",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject object) {
                hideLoading();
                // Success does not update views directly. It posts UserOrderEvent 101, which this
                // activity's refreshList receives before reloading the detail.
                EventBus.getDefault().post(new UserOrderEvent(101));
            }

            @Override
            public void onError(String message, String code) {
                hideLoading();
                // On failure nothing is reloaded and the server message is shown.
                showToast(message);
            }
        });
    }

}
