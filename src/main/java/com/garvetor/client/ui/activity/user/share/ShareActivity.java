/*
 * Shows the member's referral share screen: a QR code of a registration link carrying the member
 * id, plus the invite count and earnings fetched from the server for members whose referral flag
 * is not "0". initViewsAndEvents loads the earnings, writes a logo PNG to a temp path, builds the
 * link and renders the QR image. onViewClicked then opens the friends or money screens, saves the
 * QR image to external storage, or opens a share sheet. totalMoney and sharePath are filled during
 * setup and read later by the click handler.
 */
package com.garvetor.client.ui.activity.user.share;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.image.FileUtils;
import com.albefen.model.view.image.QRCodeTool;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.user.share.MemberRecResponseObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Describe: 分享
 */
public class ShareActivity extends BaseActivity {

  @Bind(R.id.image_share) ImageView imageShare;
  @Bind(R.id.tv_friends) TextView tvFriends;
  @Bind(R.id.tv_money) TextView tvMoney;
  @Bind(R.id.tv_explain) TextView tvExplain;
  @Bind(R.id.layout_is_rec) LinearLayout layoutIsRec;

  private String sharePath;
  /**
   * Raw money value from the detail response, kept to pass on to ShareMoneyActivity. It stays 0
   * until that request succeeds.
   */
  private long totalMoney;

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_share;
  }

  @Override protected void initViewsAndEvents() {
    // Members whose referral flag is "0" get the earnings layout hidden and no detail request. Any
    // other value triggers the fetch.
    if (MyApplication.getUser().getIsrec().equals("0")) {

      layoutIsRec.setVisibility(View.GONE);
    } else {
      showLoading();
      httpTool.post(new BaseRequestObject(), "https://203.0.113.10/app_interface/api/memberRec/detail",
          new HttpTool.HttpCallBack<MemberRecResponseObject>() {
            @SuppressLint("SetTextI18n") @Override
            public void onSuccess(MemberRecResponseObject response) {
              hideLoading();

              layoutIsRec.setVisibility(View.VISIBLE);
              tvFriends.setText(MyApplication.getUser().getRecNum() + "");
              tvMoney.setText(
                  StringUtils.formatDouble(StringUtils.toFloat(response.getData().getTotalmoney(), 100).doubleValue()));
              totalMoney = response.getData().getMoney();
            }

            @Override public void onError(String msg, String code) {
              hideLoading();
              showToast(msg);
            }
          });
    }

    // The logo file is written before any share tap can happen, so sharePath is set by the time
    // the tv_share branch reads it.
    saveMyBitmap();

    final String url = MyApplication.getDataIndex().get("SHARE_IMG_REGISTER");
    final String shareUrl;
    // The ${recId} placeholder in the configured link is replaced with the member id. For example,
    // a link ending in ?rec=${recId} for member 42 becomes ?rec=42. A link without the placeholder
    // is used as is.
    if (url.contains("${recId}")) {

      shareUrl = url.replace("${recId}", MyApplication.getUser().getMemberId());
    } else {
      shareUrl = url;
    }
    // createQRImage reports success as a boolean, and the image is read back from
    // QRCodeTool.USER_SCAN_CODE_FILE. The view is set only when creation reports success.
    if (QRCodeTool.createQRImage(shareUrl, 800, 800, null)) {
      Bitmap bitmap = BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE);
      imageShare.setImageBitmap(bitmap);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.layout_friends, R.id.layout_money, R.id.tv_share, R.id.tv_save_share })
  public void onViewClicked(View view) {
    // Four ids share this handler, which switches on the tapped view's id.
    switch (view.getId()) {
      case R.id.layout_friends:
        go(ShareFriendsActivity.class);
        break;
      case R.id.layout_money:
        Bundle bundle = new Bundle();
        // Passes the stored totalMoney under the key totalMoney to the money screen.
        bundle.putLong("totalMoney", totalMoney);
        go(ShareMoneyActivity.class, bundle);
        break;
      case R.id.tv_save_share:

        // When write permission is missing, the permission is requested and nothing is saved on
        // this tap. Saving happens on a later tap once the permission is held.
        String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //判断是否具有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
          //请求权限
          ActivityCompat.requestPermissions(this, permission, 1);
        } else {

          // The QR image is taken from the ImageView's drawing cache and encoded in memory as PNG
          // at quality 100 before writing.
          imageShare.buildDrawingCache();
          Bitmap bitmap = imageShare.getDrawingCache();
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
          byte[] byteArray = baos.toByteArray();

          File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/picture");
          //新建文件夹
          if (!dirFile.isFile()) {
            dirFile.mkdir();
          }

          // The file name is fixed, so each save overwrites the previous image in that folder.
          File file = new File(dirFile, "鲜享优选" + ".png");// 将要保存图片的路径
          try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(byteArray, 0, byteArray.length);
            fos.flush();

            //通知相册更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media scanner broadcast for this file URI makes the saved image appear in the
            // gallery.
            Uri contentUri = Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            ShareActivity.this.sendBroadcast(mediaScanIntent);
            Log.e("通知相册更新成功", "------>通知相册更新成功");

            showToast("保存成功");
          } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
          } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
          }
        }
        break;
      case R.id.tv_share:
        // The share sheet uses the same member-specific link for the title link, the body link and
        // the site link. Its image is the logo file written by saveMyBitmap.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        String title = "鲜享优选";
        oks.setTitle(title);

        final String url = MyApplication.getDataIndex().get("SHARE_IMG_REGISTER");
        final String shareUrl;
        if (url.contains("${recId}")) {

          shareUrl = url.replace("${recId}", MyApplication.getUser().getMemberId());
        } else {
          shareUrl = url;
        }
        oks.setTitleUrl(shareUrl);

        //分享内容
        String content = "鲜享优选，新鲜到家";
        oks.setText(content);

        try {
          //分享内容上的图片
          oks.setImagePath(sharePath);
        } catch (Exception e) {
          e.printStackTrace();
        }

        oks.setUrl(shareUrl);
        oks.setSite("鲜享优选");
        oks.setSiteUrl(shareUrl);

        oks.show(this);
        break;
    }
  }

  //保存之后的图片路径
  public void saveMyBitmap() {
    try {
      // Decodes the app logo and writes it to share.png in the temp directory at PNG quality 60.
      // Any exception is printed and swallowed, so setup continues either way.
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
      sharePath = FileUtils.getTempDir(this).getAbsolutePath() + "/share.png";
      FileOutputStream fos = new FileOutputStream(sharePath);
      bitmap.compress(Bitmap.CompressFormat.PNG, 60, fos);
      fos.flush();
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
