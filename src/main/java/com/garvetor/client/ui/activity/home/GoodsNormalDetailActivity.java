/*
 * Shows one goods record (banner images, prices, purchase limit, promotion tags and HTML
 * description) and lets a logged-in user collect or uncollect it, share it, open the cart or add
 * it to the cart. Loading runs as a fixed chain: initViewsAndEvents calls requestCompanyInfo, both
 * of whose callbacks call requestDetail, whose success fills infos and banners and then calls
 * initDetail. This order puts the promotion fields set from company parameters in place before
 * initDetail reads them. onViewClicked handles the four clickable views and needs infos for every
 * action except opening the cart. Banner auto-scrolling follows onResume and onPause, and a
 * HomeEvent updates the page counter.
 */
package com.garvetor.client.ui.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.image.FileUtils;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.garvetor.client.utils.BannerViewImageHolder;
import com.garvetor.client.utils.model.joggle.home.goods.CollectGoodsRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.CollectGoodsRequestParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsInfoRequestObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsInfoRequestParam;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsInfoResponseObject;
import com.garvetor.client.utils.model.joggle.home.goods.GoodsInfoResponseParam;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseParam;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestObject;
import com.garvetor.client.utils.model.joggle.shopping.AddShopCarRequestParam;
import com.garvetor.client.utils.poup.UniversalPop;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses inherited members (httpTool, showLoading, hideLoading, showToast, go, mContext) and
 * overrides the base hooks for extras, layout id, view setup and EventBus registration.
 */
public class GoodsNormalDetailActivity extends BaseActivity {


    @Bind(R.id.title_iv_right)
    ImageButton titleIvRight;
    @Bind(R.id.detail_banner)
    ConvenientBanner detailBanner;
    @Bind(R.id.banner_number)
    TextView bannerNumber;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.image_collect)
    ImageView imageCollect;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.tv_now_money)
    TextView tvNowMoney;
    @Bind(R.id.tv_old_price)
    TextView tvOldPrice;
    @Bind(R.id.tv_only_buy)
    TextView tvOnlyBuy;
    @Bind(R.id.tv_see_number)
    TextView tvSeeNumber;
    @Bind(R.id.item_tv_one)
    TextView itemTvOne;
    @Bind(R.id.item_tv_two)
    TextView itemTvTwo;
    @Bind(R.id.item_tv_three)
    TextView itemTvThree;
    @Bind(R.id.item_tv_four)
    TextView itemTvFour;
    @Bind(R.id.tv_get_dou)
    TextView tvGetDou;


    /**
     * Image URLs for the banner. requestDetail appends to this list, so a reload must clear it
     * first, as both collect callbacks do.
     */
    private List<String> banners = new ArrayList<>();
    /**
     * Goods record id from the launching extras; it is sent as-is in the detail request.
     */
    private String recordId;
    /**
     * Detail data from the last successful requestDetail. It is null until then, which the guard
     * in onViewClicked checks.
     */
    private GoodsInfoResponseParam infos;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    /**
     * Created on the first 1001 add-to-cart error and reused after that.
     */
    private UniversalPop notNews;
    /**
     * Path of the logo PNG written by saveMyBitmap and handed to the share dialog.
     */
    private String sharePath;
    /**
     * Any non-null value other than "0" switches the page to new-user mode: only the fourth tag
     * shows, the share link uses type 0, and add-to-cart sends type 1 with goodsNewinid.
     */
    private String isNew;

    /**
     * Both values are read as strings; a missing key leaves its field null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        recordId = extras.getString("recordId");
        isNew = extras.getString("isNew");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Promotion settings filled by requestCompanyInfo. isFull and isFree become "1" only when
     * parameter types 3 and 4 carry "1", and the money strings stay null when their types are
     * absent. initDetail reads all five, which is why requestDetail runs only after the company
     * request returns.
     */
    private String isFull = "0";
    private String fullMoney;
    private String money;
    private String isFree = "0";
    private String freeMoney;

    /**
     * Runs on the main thread for each posted HomeEvent and acts only on type 100001.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refreshBanner(HomeEvent homeEvent) {
        if (homeEvent.getType() == 100001) {
            // Addition runs left to right, so the zero-based index and 1 are summed as ints before
            // the slash is appended. With three images on the second page, item 1 gives "2/3", not
            // "11/3".
            bannerNumber.setText(detailBanner.getCurrentItem() + 1 + "/" + banners.size());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_goods_normal_detail;
    }

    /**
     * Starts the load chain and writes the share logo to disk synchronously, so sharePath is set
     * before any share click. The cart badge shows only for a logged-in user with a positive
     * count.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        titleIvRight.setVisibility(View.VISIBLE);
        titleIvRight.setImageResource(R.drawable.ic_share);
        requestCompanyInfo();
        saveMyBitmap();
        if (MyApplication.getUser() != null && MyApplication.getShopNumber() > 0) {
            tvCarNumber.setText(MyApplication.getShopNumber() + "");
            tvCarNumber.setVisibility(View.VISIBLE);
        } else {
            tvCarNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        // Each detail load pairs this showLoading with hideLoading in either callback. The collect
        // callbacks rely on this to hide the indicator they showed, and so does the company
        // request's success path.
        showLoading();
        GoodsInfoRequestParam param = new GoodsInfoRequestParam();
        param.setRecordId(recordId);
        GoodsInfoRequestObject object = new GoodsInfoRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/shop_interface/api/goods/goodsInfo", new HttpTool.HttpCallBack<GoodsInfoResponseObject>() {
            @Override
            public void onSuccess(GoodsInfoResponseObject goodsInfoResponseObject) {
                hideLoading();
                // infos is replaced on each success while banners is appended to. A second load
                // without clearing would therefore repeat every image.
                infos = goodsInfoResponseObject.getData();
                // A null or empty file list leaves banners unchanged, and initDetail then hides
                // the counter.
                if (goodsInfoResponseObject.getFileList() != null && goodsInfoResponseObject.getFileList().size() > 0) {
                    for (int i = 0; i < goodsInfoResponseObject.getFileList().size(); i++) {
                        banners.add(goodsInfoResponseObject.getFileList().get(i).getFileurl());
                    }
                }
                initDetail();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Fills every view from infos and banners. It must run only after infos is set, and it reads
     * the promotion fields left by requestCompanyInfo.
     */
    @SuppressLint("SetTextI18n")
    private void initDetail() {
        if (banners != null && banners.size() > 0) {
            // With one image the counter is hidden and looping is off. With several images the
            // counter shows, manual paging is turned off, and refreshBanner keeps the counter in
            // step as the banner turns.
            if (banners.size() == 1) {
                bannerNumber.setVisibility(View.GONE);
                detailBanner.setPages(() -> new BannerViewImageHolder(), banners).setCanLoop(false);
            } else {
                detailBanner.setPages(() -> new BannerViewImageHolder(), banners).setManualPageable(false);
                bannerNumber.setVisibility(View.VISIBLE);
            }
        } else {
            bannerNumber.setVisibility(View.GONE);
        }
        goodsName.setText(infos.getName());
        tvNowMoney.setText(StringUtils.formatDouble(StringUtils.toFloat(infos.getSaleprice(), 100).doubleValue()) + "元/" + infos.getMainUnit());
        tvOldPrice.setText(StringUtils.formatDouble(StringUtils.toFloat(infos.getPrice(), 100).doubleValue()) + "元/" + infos.getMainUnit());
        // setFlags replaces all paint flags, so anti-aliasing is passed together with
        // strike-through to keep the crossed-out old price smooth.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // "0" hides the limit label with INVISIBLE, which keeps its space in the row. Any other
        // value shows the limit count followed by the main unit.
        if (infos.getIslimit().equals("0")) {
            tvOnlyBuy.setVisibility(View.INVISIBLE);
        } else {
            tvOnlyBuy.setVisibility(View.VISIBLE);
            tvOnlyBuy.setText("限购" + infos.getLimitnum() + infos.getMainUnit());
        }
        tvSeeNumber.setText("浏览量:" + infos.getShowLookNum());
        // New-user mode hides the three promotion tags and shows only the fourth. Otherwise each
        // of the first three follows its own flag and the fourth stays hidden.
        if (isNew != null && !isNew.equals("0")) {
            itemTvOne.setVisibility(View.GONE);
            itemTvTwo.setVisibility(View.GONE);
            itemTvThree.setVisibility(View.GONE);
            itemTvFour.setVisibility(View.VISIBLE);
        } else {
            if (isFull.equals("1")) {
                itemTvOne.setVisibility(View.VISIBLE);
                // Example: company values 10000 and 1000 for types 5 and 6 are formatted from
                // 100.0 and 10.0, and the tag joins them around the fixed text. If either type was
                // absent, the text contains "null".
                itemTvOne.setText(fullMoney + "减" + money);
            } else {
                itemTvOne.setVisibility(View.GONE);
            }

            if (isFree.equals("1")) {
                itemTvTwo.setVisibility(View.VISIBLE);
                itemTvTwo.setText("实付" + freeMoney + "免配送费");
            } else {
                itemTvTwo.setVisibility(View.GONE);

            }
            // Unlike the other two tags, this one depends on the detail record itself and not on
            // the company parameters.
            if (infos.getActivity().equals("0")) {
                itemTvThree.setVisibility(View.GONE);
            } else {
                itemTvThree.setVisibility(View.VISIBLE);
            }
            itemTvFour.setVisibility(View.GONE);
        }
        tvGetDou.setText("购买可获得" + infos.getIntegral() + "优选金豆");
        // A null base URL makes the WebView load the wrapped description with about:blank as its
        // origin.
        webView.loadDataWithBaseURL(null, StringUtils.getHtmlData(infos.getContent()), "text/html", "utf-8", null);
        // The same flag decides in onViewClicked whether a tap saves or removes the collection, so
        // the icon and the action always agree after a reload.
        if (infos.getIsShoucang().equals("0")) {
            imageCollect.setImageResource(R.drawable.icon_sc_default);
        } else {
            imageCollect.setImageResource(R.drawable.icon_sc_select);
        }
    }

    /**
     * 获取公司相关参数
     */
    private void requestCompanyInfo() {
        // Runs before the detail request because initDetail's promotion tags depend on its
        // results. Both callbacks continue to requestDetail, so a failure here only leaves those
        // tags at their defaults.
        showLoading();
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/shop_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @Override
            public void onSuccess(CompanyInfoResponseObject companyInfoResponseObject) {
                // Null or empty data leaves isFull and isFree at "0" and the money strings null.
                if (companyInfoResponseObject.getData() != null && companyInfoResponseObject.getData().size() > 0) {
                    List<CompanyInfoResponseParam> params = new ArrayList<>(companyInfoResponseObject.getData());
                    for (int i = 0; i < params.size(); i++) {
                        // Entries are matched by type in list order. A later entry of the same
                        // type overwrites the money strings, while isFull and isFree are only ever
                        // set to "1" and never back.
                        if (params.get(i).getType().equals("3")) {
                            if (params.get(i).getVal().equals("1")) {
                                isFull = "1";
                            }
                        }
                        if (params.get(i).getType().equals("5")) {
                            // Values are integers in hundredths: a val of "2550" becomes 25.5
                            // before formatting. A value that is not an integer makes parseInt
                            // throw NumberFormatException inside this callback.
                            fullMoney = StringUtils.formatDouble(Integer.parseInt(params.get(i).getVal()) / 100.0);
                        }
                        if (params.get(i).getType().equals("6")) {
                            money = StringUtils.formatDouble(Integer.parseInt(params.get(i).getVal()) / 100.0);
                        }
                        if (params.get(i).getType().equals("4")) {
                            if (params.get(i).getVal().equals("1")) {
                                isFree = "1";
                            }
                        }
                        if (params.get(i).getType().equals("7")) {
                            freeMoney = StringUtils.formatDouble(Integer.parseInt(params.get(i).getVal()) / 100.0);
                        }
                    }
                }
                // No hideLoading here; the indicator stays up until requestDetail's own callbacks
                // hide it.
                requestDetail();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
                // Continues to the detail load after the error toast, so the page still shows
                // without the company promotions.
                requestDetail();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Without a logged-in user, every click opens the login screen instead. With a user, every
     * action except opening the cart needs infos, so those clicks are ignored before the detail
     * loads or after the load fails.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.layout_collect, R.id.title_iv_right, R.id.tv_my_car, R.id.tv_add_car})
    public void onViewClicked(View view) {
        if (MyApplication.getUser() == null) {
            go(LoginActivity.class);
        } else {
            if (infos == null && view.getId() != R.id.tv_my_car) return; // 详情未加载或加载失败
            switch (view.getId()) {
                case R.id.layout_collect:
                    // "0" calls the save endpoint and any other value calls remove. On success the
                    // banner list is cleared and the detail reloaded, so the icon follows the
                    // server state; the reload's callbacks hide the loading shown here.
                    if (infos.getIsShoucang().equals("0")) {
                        showLoading();
                        CollectGoodsRequestParam param = new CollectGoodsRequestParam();
                        param.setRecordId(infos.getId());
                        CollectGoodsRequestObject object = new CollectGoodsRequestObject();
                        object.setParam(param);
                        httpTool.post(object, "https://203.0.113.10/shop_interface/api/collections/save", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject baseResponseObject) {
                                showToast("已收藏");
                                banners.clear();
                                requestDetail();
                            }

                            @Override
                            public void onError(String message, String errorCode) {
                                hideLoading();
                                showToast(message);
                            }
                        });
                    } else {
                        showLoading();
                        CollectGoodsRequestParam param = new CollectGoodsRequestParam();
                        param.setRecordId(infos.getId());
                        CollectGoodsRequestObject object = new CollectGoodsRequestObject();
                        object.setParam(param);
                        httpTool.post(object, "https://203.0.113.10/shop_interface/api/collections/remove", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject baseResponseObject) {
                                showToast("取消收藏成功");
                                banners.clear();
                                requestDetail();
                            }

                            @Override
                            public void onError(String message, String errorCode) {
                                hideLoading();
                                showToast(message);
                            }
                        });
                    }

                    break;
                case R.id.title_iv_right:
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle("示例优选");
                    // The link is a template from the application's data index. Each placeholder
                    // present is replaced in every occurrence: ${code} with the goods id,
                    // ${companyId} with the company id, and ${type} with 0 in new-user mode or 1
                    // otherwise.
                    String shareUrl = MyApplication.getDataIndex().get("SHARE_IMG_GOODS");
                    if (shareUrl.contains("${code}")) {
                        shareUrl = shareUrl.replace("${code}", infos.getId());
                    }
                    if (shareUrl.contains("${companyId}")) {
                        shareUrl = shareUrl.replace("${companyId}", MyApplication.getCompanyId());
                    }
                    if (shareUrl.contains("${type}")) {
                        if (isNew != null && !isNew.equals("0")) {
                            shareUrl = shareUrl.replace("${type}", "0");
                        } else {
                            shareUrl = shareUrl.replace("${type}", "1");
                        }
                    }
                    oks.setTitleUrl(shareUrl);// 标题的超链接
                    oks.setText(infos.getName());
                    try{
                        oks.setImagePath(sharePath);//分享图片
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // The same resolved link serves as title link, page URL and site URL.
                    oks.setUrl(shareUrl);
                    oks.setSite("示例优选");
                    oks.setSiteUrl(shareUrl);
                    // 启动分享GUI
                    oks.show(this);
                    break;
                // This branch does not read infos, which is why the guard above lets it through.
                // It posts HomeEvent type 3 for its subscribers before opening MainActivity.
                case R.id.tv_my_car:
                    EventBus.getDefault().post(new HomeEvent(3));
                    go(MainActivity.class);
                    break;
                case R.id.tv_add_car:
                    // Stock of zero or below stops here with a toast and sends no request.
                    if (infos.getStock() <= 0) {
                        showToast("库存不足~");
                    } else {
                        showLoading();
                        AddShopCarRequestParam param = new AddShopCarRequestParam();
                        // New-user mode sends type 1 with goodsNewinid; otherwise it sends type 0
                        // with the goods id.
                        if (isNew != null && !isNew.equals("0")) {
                            param.setType("1");
                            param.setGoodsNewinid(infos.getGoodsNewinid());
                        } else {
                            param.setType("0");
                            param.setGoodsid(infos.getId());
                        }
                        AddShopCarRequestObject object = new AddShopCarRequestObject();
                        object.setParam(param);
                        httpTool.post(object, "https://203.0.113.10/shop_interface/api/shopcar/addShopCar", new HttpTool.HttpCallBack<BaseResponseObject>() {
                            @Override
                            public void onSuccess(BaseResponseObject baseResponseObject) {
                                hideLoading();
                                // The badge count is raised locally by one for each successful add
                                // and is not read back from the server. HomeEvent 101 is then
                                // posted for other subscribers.
                                MyApplication.setShopNumber(MyApplication.getShopNumber() + 1);
                                showToast("加入购物车成功");
                                tvCarNumber.setText(MyApplication.getShopNumber() + "");
                                tvCarNumber.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new HomeEvent(101));
                            }

                            @Override
                            public void onError(String message, String errorCode) {
                                hideLoading();
                                // Known codes get specific UI: 1001 shows the not-new-user popup,
                                // while 1002 and 1003 show a one-button dialog with a fixed
                                // message. Any other code falls back to a toast with the server
                                // message.
                                switch (errorCode) {
                                    case "1001":
                                        initNotNewUserPop();
                                        break;
                                    case "1002": {
                                        final Dialog dialog = new Dialog(GoodsNormalDetailActivity.this, R.style.dialog_style);
                                        dialog.setContentView(R.layout.dialog_wrong_phone);
                                        // Outside touches do not close the dialog; its sure button
                                        // dismisses it.
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                                        ((TextView) dialog.findViewById(R.id.tv_content)).setText("特惠商品限购1份");
                                        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
                                    }
                                    break;
                                    case "1003": {
                                        final Dialog dialog = new Dialog(GoodsNormalDetailActivity.this, R.style.dialog_style);
                                        dialog.setContentView(R.layout.dialog_wrong_phone);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                        dialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
                                        ((TextView) dialog.findViewById(R.id.tv_content)).setText("特惠商品数量超出限制");
                                        dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> dialog.dismiss());
                                    }
                                    break;
                                    default:
                                        showToast(message);
                                        break;
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes the app logo and writes it as share.png in the temp directory from FileUtils. PNG is
     * lossless, so the quality value 60 has no effect. Any failure is only printed, and because
     * sharePath is assigned before the file is opened, it can then point at a missing or partial
     * file.
     */
    public void saveMyBitmap() {
        //生成path这个绝对路径
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            sharePath = FileUtils.getTempDir(this).getAbsolutePath() + "/share.png";
            FileOutputStream fOut = new FileOutputStream(sharePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The popup is built once and reused. Its cancel action has no callback, and its submit action
     * posts HomeEvent type 0 and opens MainActivity.
     */
    private void initNotNewUserPop() {
        if (notNews == null) {
            notNews = new UniversalPop(mContext);
            notNews.setTitle("提示");
            notNews.setContent("您不是新用户，无法购买首单特惠商品");
            notNews.setCancelClick("仍然浏览", null);
            notNews.setSubmitClick("浏览其他商品", () -> {
                EventBus.getDefault().post(new HomeEvent(0));
                go(MainActivity.class);
            });
        }
        notNews.showPopupWindow();
    }

    /**
     * Auto-turning runs every 5000 ms only while the screen is in the foreground; onPause stops it
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        detailBanner.startTurning(5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailBanner.stopTurning();
    }

}
