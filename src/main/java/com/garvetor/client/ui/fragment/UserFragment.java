/*
 * Shows the account tab: login state, profile, balance, coupon and points totals, and per-status
 * order badges, and routes each tap to the screen for that entry. On every onResume it reads
 * MyApplication.getUser(): with no user it shows zeros and hides the badges. With a user it posts
 * to the user info endpoint, stores the returned data as the current user in MyApplication and
 * through SaveUserTool, then fills the views and pushes cart and notice counts to MyApplication,
 * each followed by a HomeEvent on the default EventBus. Views are bound in onCreateView and
 * released in onDestroyView, and onViewClicked sends any tap to LoginActivity while no user is
 * stored.
 */
package com.garvetor.client.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.fragment.BaseFragment;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.albefen.model.utils.image.GlideUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.ui.activity.user.UserApplyActivity;
import com.garvetor.client.ui.activity.user.UserEvaluateActivity;
import com.garvetor.client.ui.activity.user.address.AddressListActivity;
import com.garvetor.client.ui.activity.user.article.GetArticleActivity;
import com.garvetor.client.ui.activity.user.collect.UserCollectActivity;
import com.garvetor.client.ui.activity.user.coupon.UserCouponActivity;
import com.garvetor.client.ui.activity.user.info.UserInfoActivity;
import com.garvetor.client.ui.activity.user.integral.IntegralActivity;
import com.garvetor.client.ui.activity.user.order.OrderListActivity;
import com.garvetor.client.ui.activity.user.recharge.RechargeActivity;
import com.garvetor.client.ui.activity.user.setting.SettingActivity;
import com.garvetor.client.ui.activity.user.share.ReceivablesInfoActivity;
import com.garvetor.client.ui.activity.user.share.ShareActivity;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.user.share.MemberRecResponseObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息界面
 */

public class UserFragment extends BaseFragment {

    //标题栏内容
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;
    /**
     * Header text is set once in initViewsAndEvents.
     */
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    //用户头像
    @Bind(R.id.user_head)
    ImageView userHead;
    //待付款数量
    @Bind(R.id.count_wait_pay)
    TextView countWaitPay;
    //待取货数量
    @Bind(R.id.count_wait_send)
    TextView countWaitSend;
    //配送中数量
    @Bind(R.id.count_sending)
    TextView countSending;
    //交易成功数量
    @Bind(R.id.count_success)
    TextView countSuccess;
    //送达数量
    @Bind(R.id.count_send_success)
    TextView countSendSuccess;
    //个人信息布局
    @Bind(R.id.layout_is_login)
    LinearLayout layoutIsLogin;
    //登录提示
    @Bind(R.id.tv_not_login)
    TextView tvNotLogin;
    //用户昵称
    @Bind(R.id.tv_name)
    TextView tvName;
    //手机号码
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    //余额
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    //优惠券
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    //积分
    @Bind(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * Every id that the ViewBinder looks up must exist in this layout, or binding throws.
     */
    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_user;
    }

    /**
     * Only fixed header state is set here; the views that depend on user data are refilled in
     * onResume instead.
     */
    @Override
    protected void initViewsAndEvents() {
        actionbarBack.setVisibility(View.GONE);
        titleTvMessage.setText("我的");
    }

    /**
     * Re-checks the stored user on every resume, so a login or logout done on another screen shows
     * up when the user comes back to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Logged out: the view is reset to a default avatar, a login prompt and zero totals
        // without any network call.
        if (MyApplication.getUser()==null){
            GlideUtils.showImg(userHead,R.drawable.default_memb);
            layoutIsLogin.setVisibility(View.GONE);
            tvNotLogin.setVisibility(View.VISIBLE);
            // Totals are set as the text "0" rather than hidden, so the rows keep their layout.
            tvBalance.setText("0");
            tvCoupon.setText("0");
            tvIntegral.setText("0");
            countWaitPay.setVisibility(View.GONE);
            countWaitSend.setVisibility(View.GONE);
            countSending.setVisibility(View.GONE);
            countSendSuccess.setVisibility(View.GONE);
        }else {
            layoutIsLogin.setVisibility(View.VISIBLE);
            tvNotLogin.setVisibility(View.GONE);
            // Logged in: the info layout is shown at once, and getUserInfo fills it
            // asynchronously.
            getUserInfo();
        }
    }

    /**
     * Fetches the current user and, on success, treats the response as the new stored user before
     * deciding whether the account is usable.
     */
    private void getUserInfo(){
        // The loading indicator is hidden in both callbacks, so every request ends with it
        // dismissed.
        showLoading();
        // A plain BaseRequestObject with no fields set here is sent as the request body.
        BaseRequestObject object = new BaseRequestObject();
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/user/info", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LoginResponseObject object) {
                hideLoading();
                // The user is stored in memory and saved through SaveUserTool before the phone
                // check, and the check below clears both again when it fails.
                MyApplication.setUser(object.getData());
                SaveUserTool.saveObject(object.getData());

                // An empty phone counts as an unusable account: the user is removed from memory
                // and storage, then LoginActivity is opened instead of filling the views.
                if (StringUtils.isEmpty(object.getData().getPhone())){
                    MyApplication.setUser(null);
                    SaveUserTool.deleteUserInfo();
                    SaveUserTool.saveObject(null);
                    go(LoginActivity.class);
                }else {
                    // With an image URL the avatar is loaded as a circle with default_memb as
                    // placeholder; without one the default drawable is shown.
                    if (!StringUtils.isEmpty(object.getData().getImage())){
                        GlideUtils.circleImg(userHead,R.drawable.default_memb,object.getData().getImage());
                    }else {
                        GlideUtils.showImg(userHead,R.drawable.default_memb);
                    }
                    tvName.setText(object.getData().getUsername());
                    tvMobile.setText("账号:"+object.getData().getPhone());
                    // Balance is divided by 100.0 before formatting, so a balance of 1234 reaches
                    // formatDouble as 12.34.
                    tvBalance.setText(StringUtils.formatDouble(object.getData().getBalance()/100.0));
                    // Concatenating with an empty string passes text to setText, so a numeric
                    // count is not read as a string resource id.
                    tvCoupon.setText(""+object.getData().getCouponNum());
                    tvIntegral.setText(""+object.getData().getIntegral());
                    //待付款
                    if (object.getData().getDfkNum()>0){
                        countWaitPay.setVisibility(View.VISIBLE);
                        countWaitPay.setText(""+object.getData().getDfkNum());
                    }else {
                        countWaitPay.setVisibility(View.GONE);
                    }
                    //待取货
                    if (object.getData().getDqhNum()>0){
                        countWaitSend.setVisibility(View.VISIBLE);
                        countWaitSend.setText(""+object.getData().getDqhNum());
                    }else {
                        countWaitSend.setVisibility(View.GONE);
                    }
                    //配送中
                    if (object.getData().getPszNum()>0){
                        countSending.setVisibility(View.VISIBLE);
                        countSending.setText(""+object.getData().getPszNum());
                    }else {
                        countSending.setVisibility(View.GONE);
                    }
                    //送达
                    if (object.getData().getYsdNum()>0){
                        countSendSuccess.setVisibility(View.VISIBLE);
                        countSendSuccess.setText(""+object.getData().getYsdNum());
                    }else {
                        countSendSuccess.setVisibility(View.GONE);
                    }

                    //购物车数量
                    MyApplication.setShopNumber(object.getData().getShopcartNum());
                    EventBus.getDefault().post(new HomeEvent(101));

                    //消息数量
                    MyApplication.setSysNoticeNumber(object.getData().getNoticeSysNum());
                    MyApplication.setOrderNoticeNumber(object.getData().getNoticeOrderNum());
                    EventBus.getDefault().post(new HomeEvent(102));
                }
            }

            // On failure only the message is shown; the views keep whatever the previous resume
            // set.
            @Override
            public void onError(String message,String code) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Binds after super.onCreateView returns the view, so the view fields are set before any later
     * lifecycle method reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Unbinds after the superclass call; after this the view fields are null until the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * These 20 ids are the ones the ViewBinder wires to this method through debouncing listeners.
     */
    @OnClick({R.id.layout_is_login,R.id.layout_recharge, R.id.layout_coupon, R.id.layout_integral,
                R.id.layout_all_order, R.id.tv_wait_pay, R.id.tv_wait_get, R.id.tv_sending, R.id.tv_success,
                R.id.tv_send_success,R.id.tv_get_article,R.id.tv_my_collect,R.id.tv_my_evaluate,R.id.tv_my_address,
                R.id.tv_apply_invoice,R.id.tv_apply_driver,R.id.tv_apply_goods,R.id.tv_share,R.id.tv_setting,R.id.user_head})
    public void onViewClicked(View view) {
        // Any of the entries opens the login screen when no user is stored, so no branch below
        // needs its own login check.
        if (MyApplication.getUser()==null){
            go(LoginActivity.class);
        }else {
            // One Bundle is created for each click and only some branches fill it, so each screen
            // gets only the extras its own branch puts in.
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.layout_is_login:
                case R.id.user_head:
                    go(UserInfoActivity.class);
                    break;
                case R.id.layout_recharge://充值
                    go(RechargeActivity.class);
                    break;
                case R.id.layout_coupon://优惠券
                    go(UserCouponActivity.class);
                    break;
                case R.id.layout_integral://积分
                    go(IntegralActivity.class);
                    break;
                case R.id.layout_all_order://全部订单
                    // All orders passes an empty orderStatus; the status entries below pass fixed
                    // strings, which reach OrderListActivity unchanged.
                    bundle.putString("orderStatus","");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_wait_pay://待付款
                    bundle.putString("orderStatus","0");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_wait_get://待取货
                    bundle.putString("orderStatus","2");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_sending://配送中
                    bundle.putString("orderStatus","3");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_send_success://送达
                    bundle.putString("orderStatus","4");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_success://交易成功
                    bundle.putString("orderStatus","6");
                    go(OrderListActivity.class,bundle);
                    break;
                case R.id.tv_get_article://提物品
                    go(GetArticleActivity.class);
                    break;
                case R.id.tv_my_collect://我的收藏
                    go(UserCollectActivity.class);
                    break;
                case R.id.tv_my_evaluate://我的评论
                    go(UserEvaluateActivity.class);
                    break;
                case R.id.tv_my_address://常用地址
                    go(AddressListActivity.class);
                    break;
                case R.id.tv_apply_invoice://发票申请
                    // This entry only shows a toast and opens no screen.
                    showToast("敬请期待～");
                    break;
                case R.id.tv_apply_driver://骑手申请
                    // Both apply entries open UserApplyActivity, which is told apart by forWhere
                    // (0 here, 1 for goods) and given page content looked up by key in
                    // MyApplication's data index.
                    bundle.putInt("forWhere",0);
                    bundle.putString("webContent",MyApplication.getDataIndex().get("RIDER_IN_INFO"));
                    go(UserApplyActivity.class,bundle);
                    break;
                case R.id.tv_apply_goods://货商申请
                    bundle.putInt("forWhere",1);
                    bundle.putString("webContent",MyApplication.getDataIndex().get("GOODS_IN_INFO"));
                    go(UserApplyActivity.class,bundle);
                    break;
                case R.id.tv_share://分享赚钱
                    // When isrec is "0" the share screen opens directly; any other value first
                    // fetches the member record detail.
                    if (MyApplication.getUser().getIsrec().equals("0")){
                        go(ShareActivity.class);
                    }else {
                        showLoading();
                        BaseRequestObject object1 = new BaseRequestObject();
                        // The request is asynchronous, so which screen opens is decided later in
                        // the callback, after this switch has already returned.
                        httpTool.post(object1, "https://203.0.113.10/shop_interface/api/memberRec/detail", new HttpTool.HttpCallBack<MemberRecResponseObject>() {
                            @Override
                            public void onSuccess(MemberRecResponseObject object) {
                                hideLoading();
                                // An empty bank number sends the user to ReceivablesInfoActivity
                                // with the record id; otherwise the share screen opens.
                                if (StringUtils.isEmpty(object.getData().getBankno())){
                                    // The outer bundle is used inside the callback, which is
                                    // allowed because it is never reassigned.
                                    bundle.putString("recordId",object.getData().getId());
                                    go(ReceivablesInfoActivity.class,bundle);
                                }else {
                                    go(ShareActivity.class);
                                }
                            }

                            // On failure the loading indicator is dismissed and no screen opens.
                            @Override
                            public void onError(String message,String code) {
                                hideLoading();
                                showToast(message);
                            }
                        });
                    }
                    // This break runs before the request completes; only the callback navigates.
                    break;
                // Last branch; an id not listed in any case falls through the switch with no
                // effect.
                case R.id.tv_setting://设置
                    go(SettingActivity.class);
                    break;
            }
        }
    }
}
