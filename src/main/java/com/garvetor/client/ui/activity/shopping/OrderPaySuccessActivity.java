/*
 * Shows the confirmation after an order is paid, with every value taken from the launching extras.
 * It always shows the amount. For appointment orders it also shows either the delivery time or the
 * pickup time and store address. Two buttons leave the screen, one to the order list and one to
 * the main screen, and both finish this activity so it is removed from the back stack.
 */
package com.garvetor.client.ui.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.utils.always.StringUtils;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.user.order.OrderListActivity;

public class OrderPaySuccessActivity extends BaseActivity {

    @Bind(R.id.pay_price)
    TextView payPrice;
    private String sendType, wishTime, storeAddress;
    @Bind(R.id.tv_get_time)
    TextView tvGetTime;
    @Bind(R.id.tv_get_address)
    TextView tvGetAddress;
    @Bind(R.id.layout_get)
    LinearLayout layoutGet;
    @Bind(R.id.tv_send_time)
    TextView tvSendTime;
    @Bind(R.id.layout_send)
    LinearLayout layoutSend;
    @Bind(R.id.layout_view)
    RelativeLayout layoutView;
    /**
     * forWhere 0 hides the whole appointment block. Any other value shows it and lets sendType
     * choose its contents.
     */
    private int forWhere;
    /**
     * Already in yuan. It is formatted for display without dividing by 100.
     */
    private double price;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        sendType = extras.getString("sendType");
        wishTime = extras.getString("wishTime");
        storeAddress = extras.getString("storeAddress");
        forWhere = extras.getInt("forWhere");
        // Missing keys read as 0 for forWhere and 0.0 for the price, so a bundle without them
        // shows a zero amount and hides the appointment block.
        price = extras.getDouble("payPrice");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        payPrice.setText(StringUtils.formatDouble(price));
        if (forWhere == 0) {
            layoutView.setVisibility(View.GONE);
        } else {
            layoutView.setVisibility(View.VISIBLE);
            // Only sendType "1" selects the delivery layout. Any other string, including an empty
            // one, falls through to the pickup layout.
            if (sendType.equals("1")) {
                //预约送
                layoutGet.setVisibility(View.GONE);
                layoutSend.setVisibility(View.VISIBLE);
                tvSendTime.setText(wishTime);
            } else {
                //预约取
                layoutGet.setVisibility(View.VISIBLE);
                layoutSend.setVisibility(View.GONE);
                tvGetTime.setText(wishTime);
                tvGetAddress.setText(storeAddress);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_see_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id decides the destination. Other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.tv_see_order:
                Bundle bundle = new Bundle();
                // The order list is opened with an empty orderStatus string.
                bundle.putString("orderStatus", "");
                go(OrderListActivity.class, bundle);
                finish();
                break;
            case R.id.tv_back_home:
                go(MainActivity.class);
                finish();
                break;
        }
    }
}
