/*
 * Covers the share area: earnings and the invite QR code, saving the share image, the
 * invited-friends list with its period picker, the earnings records with paging and a type filter,
 * and editing the payout bank account. The row helper lays the list out itself so that off-screen
 * positions get a view holder. The pick helper turns the option picker that the screen opens and
 * confirms it. Money passed between screens is in cents: 5600 is shown as ¥56.
 */
package com.garvetor.client.ui.activity.user.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.albefen.model.view.image.QRCodeTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends AppTestCase {

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row's text after scrolling to the row and laying the list out. */
    private String row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Turns the open option picker's wheel (under the cancel/confirm bar) to the index and confirms. */
    private void pick(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareShowsEarningsInvitesAndSavesTheInviteCode() throws Exception {
        loggedIn("13800000001");
        MyApplication.setIsNew("not");
        launch(MainActivity.class, new Intent());
        // The share screen needs the SHARE_IMG_REGISTER dictionary entry, which MainActivity
        // loads.
        await("dictionary", () -> MyApplication.getDataIndex().containsKey("SHARE_IMG_REGISTER"));
        ShareActivity share = launch(ShareActivity.class, new Intent());
        await("earnings", () -> text(share, R.id.tv_money).equals("128"));
        assertEquals("2", text(share, R.id.tv_friends));
        // The screen writes its QR image to this file; ZXing reads it with the PURE_BARCODE hint
        // and must find the register link carrying the user's id.
        BufferedImage qr = ImageIO.read(new File(QRCodeTool.USER_SCAN_CODE_FILE));
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        assertEquals("http://203.0.113.1/share/register.html?recId=m1", link);
        // Storage write permission is granted before the share image is saved to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share, R.id.tv_save_share);
        awaitToast("保存成功");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "picture/鲜享优选.png").length() > 0);
        click(share, R.id.tv_share);
        click(share, R.id.layout_money);
        Intent money = nextStarted(share);
        assertEquals(ShareMoneyActivity.class.getName(), money.getComponent().getClassName());
        // The earnings total is passed as a long in cents.
        assertEquals(5600L, money.getLongExtra("totalMoney", 0));
    }

    @Test
    public void invitedFriendsAndEarningsRecordsByPeriodAndPage() {
        loggedIn("13800000001");
        ShareFriendsActivity friends = launch(ShareFriendsActivity.class, new Intent());
        assertEquals("已邀请:2人", text(friends, R.id.tv_people));
        // The default period shows one friend; picker index 1 ("全部") shows both.
        await("last month", () -> ((BaseQuickAdapter<?, ?>) list(friends).getAdapter()).getData().size() == 1);
        assertEquals("小红", row(list(friends), 0, R.id.tv_name));
        click(friends, R.id.layout_more);
        pick(1);
        await("all", () -> list(friends).getAdapter().getItemCount() == 2);
        assertEquals("全部", text(friends, R.id.tv_more));

        ShareMoneyActivity money = launch(ShareMoneyActivity.class, new Intent().putExtra("totalMoney", 5600L));
        assertEquals("¥56", text(money, R.id.tv_money));
        RecyclerView records = list(money);
        // The first page holds at least 10 records; bringing up row 9 loads the 11th.
        await("first page", () -> records.getAdapter().getItemCount() >= 10);
        assertEquals("-72", row(records, 0, R.id.tv_money));
        row(records, 9, R.id.tv_money);
        await("second page", () -> records.getAdapter().getItemCount() == 11);
        assertEquals("+5.6", row(records, 10, R.id.tv_money));
        click(money, R.id.layout_type);
        // Type index 2 keeps only expenses, which leaves the single withdrawal.
        pick(2);
        await("expenses", () -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 1);
        assertEquals("提现", row(records, 0, R.id.tv_title));
    }

    @Test
    public void payoutAccountFieldsAreShownStoredAndRefreshed() {
        loggedIn("13800000001");
        MoneySetActivity set = launch(MoneySetActivity.class, new Intent());
        await("bank", () -> text(set, R.id.tv_bank_name).equals("工商银行杭州文三路支行"));
        assertEquals("6222020000000000001", text(set, R.id.tv_bank_number));
        assertEquals("王小明", text(set, R.id.tv_user_name));
        click(set, R.id.layout_bank_name);
        Intent edit = nextStarted(set);
        assertEquals("mr1", edit.getStringExtra("recordId"));
        MoneyUserSetActivity user = launch(MoneyUserSetActivity.class, edit);
        assertEquals("银行卡开户行修改", text(user, R.id.title_tv_message));
        // An empty bank branch is refused; a valid one is saved, and the set screen, still open,
        // shows the new value.
        type(user, R.id.clear_edit, "");
        click(user, R.id.tv_sure);
        awaitToast("请输入银行卡开户行");
        type(user, R.id.clear_edit, "建设银行西湖支行");
        click(user, R.id.tv_sure);
        await("refreshed", () -> text(set, R.id.tv_bank_name).equals("建设银行西湖支行"));
        assertTrue(user.isFinishing());

        // The info form checks the card number first; after it saves, it opens ShareActivity, and
        // a new set screen reads the stored values.
        ReceivablesInfoActivity info = launch(ReceivablesInfoActivity.class, new Intent().putExtra("recordId", "mr1"));
        click(info, R.id.tv_upload);
        awaitToast("请输入卡号");
        type(info, R.id.et_bank_number, "6217000000000000002");
        type(info, R.id.et_bank_name, "农业银行滨江支行");
        type(info, R.id.et_user_name, "王明");
        click(info, R.id.tv_upload);
        awaitToast("已保存");
        assertEquals(ShareActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        MoneySetActivity again = launch(MoneySetActivity.class, new Intent());
        await("stored", () -> text(again, R.id.tv_bank_number).equals("6217000000000000002"));
        assertEquals("农业银行滨江支行", text(again, R.id.tv_bank_name));
        assertEquals("王明", text(again, R.id.tv_user_name));
    }
}
