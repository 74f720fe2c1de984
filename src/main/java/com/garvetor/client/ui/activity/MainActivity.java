/*
 * Hosts a five-page view pager. The pager is switched by tapping bottom tab layouts or by
 * HomeEvent messages from EventBus, which also update the cart and notice badges and bind or
 * unbind the push account. At startup it may show a terms dialog. For a logged-in user it also
 * reads the clipboard for text wrapped in a marker character, fetches that team-order record and
 * offers a dialog to join it. Tab state is kept by hand: each switch marks one label selected and
 * moves the pager to the matching index, from 0 for home through 4 for mine.
 */
package com.garvetor.client.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.ui.activity.WebActivity;
import com.albefen.model.ui.adapter.BaseFragmentPagerAdapter;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.DisabledScrollViewPager;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.AssembleGoodsBuyActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.ui.fragment.ClassificationFragment;
import com.garvetor.client.ui.fragment.HomeFragment;
import com.garvetor.client.ui.fragment.NoticeFragment;
import com.garvetor.client.ui.fragment.ShopCartFragment;
import com.garvetor.client.ui.fragment.UserFragment;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailRequestParam;
import com.garvetor.client.utils.model.joggle.user.order.PTDetailResponseObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Runs on the main thread because every branch touches views. Types 0 and 103 select home, 3
     * selects the cart, 101 and 102 refresh the two badges, 404 binds the push account, and 8080
     * logs out. Any other type changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refreshMenu(HomeEvent event) { //type=101购物车角标update type=103跳转首页
        if (event.getType() == 0) {
            tvHome.setSelected(true);
            tvClassification.setSelected(false);
            tvShopCar.setSelected(false);
            tvNotice.setSelected(false);
            tvMine.setSelected(false);
            viewPage.setCurrentItem(0);
        } else if (event.getType() == 3) {
            tvHome.setSelected(false);
            tvClassification.setSelected(false);
            tvShopCar.setSelected(true);
            tvNotice.setSelected(false);
            tvMine.setSelected(false);
            viewPage.setCurrentItem(2);
            // Posts type 111 the same way the cart tab click does, so both routes notify other
            // subscribers alike; this method has no branch for 111 itself.
            EventBus.getDefault().post(new HomeEvent(111));
        } else if (event.getType() == 101) {
            // The badge is hidden whenever no user is set, whatever the stored count, and
            // otherwise shows only counts above zero.
            if (MyApplication.getUser() == null) {
                tvCarNumber.setVisibility(View.GONE);
            } else {
                if (MyApplication.getShopNumber() > 0) {
                    tvCarNumber.setVisibility(View.VISIBLE);
                    // Appending "" turns the count into text; passing the int alone to setText
                    // would select the resource-id overload.
                    tvCarNumber.setText(MyApplication.getShopNumber() + "");
                } else {
                    tvCarNumber.setVisibility(View.GONE);
                }
            }
        } else if (event.getType() == 102) {
            if (MyApplication.getUser() == null) {
                tvNoticeNumber.setVisibility(View.GONE);
            } else {
                // The badge is visible if either count is positive and shows their sum, e.g. 2
                // system plus 3 order notices displays 5.
                if (MyApplication.getSysNoticeNumber() > 0 || MyApplication.getOrderNoticeNumber() > 0) {
                    tvNoticeNumber.setVisibility(View.VISIBLE);
                    int noticeNumber = MyApplication.getSysNoticeNumber() + MyApplication.getOrderNoticeNumber();
                    tvNoticeNumber.setText(noticeNumber + "");
                } else {
                    tvNoticeNumber.setVisibility(View.GONE);
                }
            }
        } else if (event.getType() == 404) {
            // Precondition: a user must be set, since getUser() is dereferenced directly. Both
            // callbacks only log.
            PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getUser().getMemberId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "bind success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                }
            });
        }

        // These two checks sit outside the else-if chain, but because each branch tests a
        // different type value, at most one branch runs per event.
        if (event.getType() == 103) {
            tvHome.setSelected(true);
            tvClassification.setSelected(false);
            tvShopCar.setSelected(false);
            tvNotice.setSelected(false);
            tvMine.setSelected(false);
            viewPage.setCurrentItem(0);
        }

        if (event.getType() == 8080) {
            // Local user data is cleared and login opened once the push unbind answers, whether it
            // succeeds or fails.
            PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "unBind success");
                    // The saved object, the in-memory user and the stored user info are all
                    // cleared before login opens, so later getUser() checks see a logged-out
                    // state.
                    SaveUserTool.saveObject(null);
                    MyApplication.setUser(null);
                    SaveUserTool.deleteUserInfo();
                    go(LoginActivity.class);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                    SaveUserTool.saveObject(null);
                    MyApplication.setUser(null);
                    SaveUserTool.deleteUserInfo();
                    go(LoginActivity.class);
                }
            });

        }

    }

    /**
     * These fields are filled in onCreate by ButterKnife.bind through MainActivity$$ViewBinder and
     * set to null again by its unbind.
     */
    @Bind(R.id.view_page)
    DisabledScrollViewPager viewPage;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.tv_classification)
    TextView tvClassification;
    @Bind(R.id.tv_shop_car)
    TextView tvShopCar;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.tv_mine)
    TextView tvMine;
    /**
     * The two number views are badges whose visibility and text only refreshMenu changes.
     */
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_notice_number)
    TextView tvNoticeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler; any id missing from the layout
        // fails here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must hold every id that MainActivity$$ViewBinder looks up.
        return R.layout.activity_main;
    }


    @Override
    protected void initViewsAndEvents() {
        requestDicDataIndex();
        // An empty isNew value opens the terms dialog, whose agree button stores a value through
        // MyApplication.setIsNew.
        if (StringUtils.isEmpty(MyApplication.getIsNew())) {
            showDialog();
        }
        // The clipboard invite check runs only with a user set, which ptDialog's buy button relies
        // on when it compares member ids.
        if (MyApplication.getUser() != null) {
            GangUpInvite(MainActivity.this);

        }
        // Selecting the home label matches the pager's initial item 0, which addFragments sets.
        tvHome.setSelected(true);
        addFragments();

        // Binds the push account to the current member at startup; failures are only logged.
        if (MyApplication.getUser() != null) {
            PushServiceFactory.getCloudPushService().bindAccount(MyApplication.getUser().getMemberId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "bind success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                }
            });
        }
    }


    /**
     * 检测剪贴板,有匹配指定格式的抛出弹窗
     *
     * @param context
     */
    public void GangUpInvite(Context context) {
        // Only the first item of a plain-text primary clip is examined, and a null item text skips
        // everything.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip.hasPrimaryClip() && clip.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData cdText = clip.getPrimaryClip();
            ClipData.Item item = cdText.getItemAt(0);
            //处理空指针异常
            if (null != item.getText()) {
                String content = item.getText().toString();

                // True only when the marker occurs at least twice: with no marker both indexes are
                // -1, and with one they are equal. E.g. with X as the marker, "abXid7Xcd" gives
                // recordId "id7", the text between the first and last marker.
                if (content.indexOf("\uffe5") < content.lastIndexOf("\uffe5")) {
                    String recordId = content.substring(content.indexOf("\uffe5") + 1, content.lastIndexOf("\uffe5"));
                    showLoading();
                    PTDetailRequestParam detailparam = new PTDetailRequestParam();
                    detailparam.setRecordId(recordId);
                    detailparam.setType("1");
                    PTDetailRequestObject teamOrderDetailRequestObject = new PTDetailRequestObject();
                    teamOrderDetailRequestObject.setParam(detailparam);
                    // The loading indicator shown above is hidden in both callbacks. Errors show
                    // the server message as a toast.
                    httpTool.post(teamOrderDetailRequestObject, "https://203.0.113.10/example_interface/api/teamOrder_detail", new HttpTool.HttpCallBack<PTDetailResponseObject>() {
                        @Override
                        public void onSuccess(PTDetailResponseObject data) {
                            hideLoading();
                            // The dialog opens only when getIsCantuan() is zero or less; otherwise
                            // the response is dropped and the clipboard left as it is.
                            if (data.getRecord().getIsCantuan() <= 0) {
                                ptDialog(data.getRecord().getId(), data.getRecord().getImgurl(), data.getRecord().getName(), data.getRecord().getPrice(), data.getRecord().getMainUnit(), data.getRecord().getSalePrice(), data.getRecord().getLeaderid());
                            }
                        }

                        @Override
                        public void onError(String msg, String errCode) {
                            hideLoading();
                            showToast(msg);
                        }
                    });

                }


            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void ptDialog(String teamId, String imgUrl, String goodsName, long price, String unit, long oldPrice, String leaderId) {
        Dialog ptDialog = new Dialog(this, R.style.Teldialog);
        ptDialog.setContentView(R.layout.dialog_main_pt);
        ptDialog.setCanceledOnTouchOutside(false);
        ptDialog.show();
        ImageView imageView = (ImageView) ptDialog.findViewById(R.id.image_view);
        // An empty url shows the default icon directly; otherwise the url is loaded with
        // icon_default passed along.
        if (StringUtils.isEmpty(imgUrl)) {
            GlideUtils.showImg(imageView, R.drawable.icon_default);
        } else {
            GlideUtils.concerImg(imageView, R.drawable.icon_default, imgUrl);
        }
        TextView tvName = (TextView) ptDialog.findViewById(R.id.tv_name);
        tvName.setText(goodsName);

        TextView tvPrice = (TextView) ptDialog.findViewById(R.id.tv_price);
        // Both prices go through StringUtils.toFloat with 100 and then formatDouble, followed by
        // the per-unit suffix.
        tvPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(price, 100).doubleValue()) + "元/" + unit);

        TextView tvOldPrice = (TextView) ptDialog.findViewById(R.id.tv_old_price);
        tvOldPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(oldPrice, 100).doubleValue()) + "元/" + unit);
        // setFlags replaces the paint's flags, so anti-aliasing is set again alongside the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ptDialog.findViewById(R.id.image_close).setOnClickListener(v -> {
            ptDialog.dismiss();
            clearClipboard(MainActivity.this);
        });
        ptDialog.findViewById(R.id.go_buy).setOnClickListener(v -> {
            ptDialog.dismiss();
            // Compares the record's leader id with the current member and refuses a user's own
            // team with a toast.
            if (leaderId.equals(MyApplication.getUser().getMemberId())) {
                showToast("不可参与自己的拼团哦~");
                clearClipboard(MainActivity.this);
            } else {
                // Hands the dialog's values to AssembleGoodsBuyActivity under these keys, with
                // prices kept as the raw long values received.
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", imgUrl);
                bundle.putString("name", goodsName);
                bundle.putLong("price", price);
                bundle.putLong("oldPrice", oldPrice);
                bundle.putString("mainUnit", unit);
                bundle.putString("teamId", teamId);
                go(AssembleGoodsBuyActivity.class, bundle);
                clearClipboard(MainActivity.this);


            }
        });
    }

    /**
     * 清空剪贴板
     *
     * @param context
     */
    public static void clearClipboard(Context context) {
        // Acts only when the primary clip is plain text; other clip types are left alone.
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // setText replaces the whole primary clip, so its earlier content is no longer there
            // for GangUpInvite to read.
            cmb.setText("");
            Log.e("剪贴板", "已清空");
        }


    }

    /**
     * The order in which pages are added defines the pager indexes used everywhere else: 0 home, 1
     * classification, 2 cart, 3 notice, 4 mine.
     */
    private void addFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new ClassificationFragment());
        fragments.add(new ShopCartFragment());
        fragments.add(new NoticeFragment());
        fragments.add(new UserFragment());
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(adapter);
        // With exactly five pages, an offscreen limit of 5 keeps every page retained rather than
        // recreating distant ones on a tab switch.
        viewPage.setOffscreenPageLimit(5);
        viewPage.setCurrentItem(0);
    }

    /**
     * Holds the page fragments in tab order and is handed to the pager adapter in addFragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @TargetApi(23)
    private void checkPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showToast("请开启权限，否则可能无法使用部分功能");
            requestPermissions(new String[]{Manifest.permission.CAMERA
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        }
    }

    /**
     * The cart and notice tabs need a user and otherwise open login without changing the selected
     * tab. Home, classification and mine switch for anyone.
     */
    @OnClick({R.id.layout_home, R.id.layout_classification, R.id.layout_shop_car, R.id.layout_notice, R.id.layout_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
                tvHome.setSelected(true);
                tvClassification.setSelected(false);
                tvShopCar.setSelected(false);
                tvNotice.setSelected(false);
                tvMine.setSelected(false);
                viewPage.setCurrentItem(0);
                break;
            case R.id.layout_classification:
                tvHome.setSelected(false);
                tvClassification.setSelected(true);
                tvShopCar.setSelected(false);
                tvNotice.setSelected(false);
                tvMine.setSelected(false);
                viewPage.setCurrentItem(1);
                break;
            case R.id.layout_shop_car:
                if (MyApplication.getUser() == null) {
                    go(LoginActivity.class);
                } else {
                    tvHome.setSelected(false);
                    tvClassification.setSelected(false);
                    tvShopCar.setSelected(true);
                    tvNotice.setSelected(false);
                    tvMine.setSelected(false);
                    viewPage.setCurrentItem(2);
                    EventBus.getDefault().post(new HomeEvent(111));
                }
                break;
            case R.id.layout_notice:
                if (MyApplication.getUser() == null) {
                    go(LoginActivity.class);
                } else {
                    tvHome.setSelected(false);
                    tvClassification.setSelected(false);
                    tvShopCar.setSelected(false);
                    tvNotice.setSelected(true);
                    tvMine.setSelected(false);
                    viewPage.setCurrentItem(3);
                }
                break;
            case R.id.layout_mine:
                tvHome.setSelected(false);
                tvClassification.setSelected(false);
                tvShopCar.setSelected(false);
                tvNotice.setSelected(false);
                tvMine.setSelected(true);
                viewPage.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    private long exitTime = 0; //上一次单击返回键的时间

    /**
     * Trace: on the first press exitTime is 0, so the gap exceeds 2000 ms and only the toast
     * shows. A second press 1500 ms later reaches the else branch and leaves through super.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            exitTime = System.currentTimeMillis();//更新exitTime
            showToast("再按一次退出");
        } else {//否则退出
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // checkSelfPermission and requestPermissions need API 23, hence the guard. Because the
        // check runs on every onStart, the toast and request repeat each time the activity starts
        // until the camera is granted.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermission();
        }
    }

    /**
     * The dialog is neither cancelable nor closed by an outside touch, so the user must pick a
     * button. Cancel finishes the activity, and agree stores "not" through setIsNew, the value
     * initViewsAndEvents tests.
     */
    private void showDialog() {
        Dialog locDialog = new Dialog(this, R.style.Teldialog);
        locDialog.setContentView(R.layout.dialog_show);
        locDialog.setCanceledOnTouchOutside(false);
        locDialog.setCancelable(false);
        locDialog.show();

        TextView tvContent = (TextView) locDialog.findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。");
        String clickString = "《用户协议》";
        // indexOf finds the first occurrence, and 6 equals the marker's length including both
        // brackets, so the span covers exactly the bracketed title.
        int start = builder.toString().indexOf(clickString);
        int end = start + 6;
        // A click opens WebActivity with a title, showType 0 and the agreement text read from the
        // data index. updateDrawState colours the link with colorMain and drops the underline.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_PROTOL"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, start, end, 0);

        clickString = "《隐私政策》";
        // lastIndexOf locates the second marker, and its span is built the same way with the other
        // data index key.
        start = builder.toString().lastIndexOf(clickString);
        end = start + 6;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putInt("showType", 0);
                bundle.putString("content", MyApplication.getDataIndex().get("SYSUSER_HIDE_PROTOL"));
                go(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorMain));
                ds.setUnderlineText(false);
            }
        }, start, end, 0);
        // LinkMovementMethod lets touches on the text reach the ClickableSpan onClick handlers.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);

        locDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            locDialog.dismiss();
            finish();
        });
        locDialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            locDialog.dismiss();
            MyApplication.setIsNew("not");
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns true to BaseActivity for EventBus binding here; refreshMenu only gets HomeEvents
        // through EventBus delivery.
        return true;
    }
}
