/*
 * Confirms a completed payment by showing the amount received in the bundle under "price". It
 * offers two exits. The see-order button closes only this screen. The back-home button posts
 * HomeEvent(0) on the default EventBus and then opens MainActivity.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @Bind(R.id.pay_price)
    TextView payPrice;
    private String price;

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // ChoosePayActivity.goSuccess fills this key; if the key is absent, price is null.
        price = bundle.getString("price");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        // For example, a price of "200" is shown as "¥200".
        payPrice.setText("¥" + price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_see_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_order:
                finish();
                break;
            case R.id.tv_back_home:
                // The event is posted before the navigation, so subscribers receive HomeEvent(0)
                // before MainActivity is started.
                EventBus.getDefault().post(new HomeEvent(0));
                go(MainActivity.class);
                break;
        }
    }
}
