/*
 * Lets the user choose a recharge amount and passes it to ChoosePayActivity. The user can tap one
 * of four preset amounts in a grid or type an amount. The two inputs exclude each other: tapping a
 * preset clears the typed text, and typing clears the preset selection. Each onResume reloads user
 * info from the server, refreshes the cached user and counters in MyApplication, and redraws the
 * balance. The title's right button opens RechargeDetailActivity.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.ClassificationModel;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {


    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.recycler_moeny)
    RecyclerView recyclerMoeny;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.tv_content)
    TextView tvContent;

    /**
     * Holds the four preset amounts. The select flag of each model controls how the adapter draws
     * that item.
     */
    private List<ClassificationModel> infoList = new ArrayList<>();
    private BaseQuickAdapter<ClassificationModel, BaseViewHolder> adapter;
    /**
     * A null value means the amount must come from editMoney.
     */
    private ClassificationModel chooseWhich;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("明细");
        tvContent.setText("1.账户充值支持微信支付、支付宝支付（小程序中仅），充值金额实时到账，目前不支持其它支付方式；\n" +
                "2.账户充值返现金额即时到账；\n" +
                "3.账户金额不支持提现。");
        initMoney();

        editMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the selection. The editMoney.setText("") call in the
                // item click handler therefore leaves the preset the user just tapped selected.
                if (s.length() > 0) {
                    if (s.length() > 0) {
                        chooseWhich = null;
                        for (int i = 0; i < infoList.size(); i++) {
                            infoList.get(i).setSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance updates when the user returns from a payment.
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/user/info", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // The user is stored in MyApplication and through SaveUserTool. HomeEvent 101 is
                // posted after the cart count is set, and HomeEvent 102 after both notice counts
                // are set.
                MyApplication.setUser(object.getData());
                SaveUserTool.saveObject(object.getData());
                MyApplication.setShopNumber(object.getData().getShopcartNum());
                EventBus.getDefault().post(new HomeEvent(101));
                MyApplication.setSysNoticeNumber(object.getData().getNoticeSysNum());
                MyApplication.setOrderNoticeNumber(object.getData().getNoticeOrderNum());
                EventBus.getDefault().post(new HomeEvent(102));
                // The balance is divided by 100.00; for example, 12345 becomes 123.45 before
                // StringUtils.formatDouble formats it.
                tvMoney.setText(StringUtils.formatDouble(MyApplication.getUser().getBalance() / 100.00));
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                showToast(msg);
            }
        });
    }


    private void initMoney() {
        infoList.add(new ClassificationModel("100"));
        infoList.add(new ClassificationModel("200"));
        infoList.add(new ClassificationModel("300"));
        infoList.add(new ClassificationModel("500"));
        // Four columns, so the four presets fill one row.
        recyclerMoeny.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new BaseQuickAdapter<ClassificationModel, BaseViewHolder>(R.layout.item_recharge_price, infoList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, ClassificationModel item) {
                TextView view = helper.getView(R.id.tv_price);
                // For example, a model named "100" is shown as "100元".
                view.setText(item.getName() + "元");
                if (item.isSelect()) {
                    view.setBackground(getResources().getDrawable(R.drawable.bg_czje));
                    view.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.bg_item_recharge));
                    view.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        };
        recyclerMoeny.setAdapter(adapter);
        // The lambda's adapter parameter hides the field, so the refresh below uses this.adapter.
        // Only the tapped position is set to selected; all others are cleared.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            chooseWhich = infoList.get(position);
            for (int i = 0; i < infoList.size(); i++) {
                if (position == i) {
                    infoList.get(i).setSelect(true);
                } else {
                    infoList.get(i).setSelect(false);
                }
            }
            // Clears any typed amount; as noted in afterTextChanged, empty text does not undo the
            // selection.
            editMoney.setText("");
            this.adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_right, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                go(RechargeDetailActivity.class);
                break;
            case R.id.tv_recharge:
                String str_price;
                str_price = StringUtils.getEditString(editMoney);
                // The code continues when either a typed amount or a preset exists. Otherwise it
                // shows a toast and returns before any navigation.
                if (!StringUtils.isEmpty(str_price) || chooseWhich != null) {

                } else {
                    showToast("请选择或输入充值金额");
                    return;
                }
                Bundle bundle = new Bundle();
                // A preset takes precedence when one is set. For example, tapping "200" sends
                // "200", while typing "150" with no preset sends "150".
                if (chooseWhich == null) {
                    bundle.putString("price", str_price);
                } else {
                    bundle.putString("price", chooseWhich.getName());
                }
                go(ChoosePayActivity.class, bundle);
                break;
        }
    }
}
