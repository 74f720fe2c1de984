package com.garvetor.client.ui.activity.user.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTestCase {

    private UserInfoActivity openProfile() {
        chooseArea();
        loggedIn("13800000001");
        launch(MainActivity.class, new Intent());
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
        await("user/info", () -> "小明".equals(text(info, R.id.tv_nick_name)));
        assertEquals("13800000001|推广员", text(info, R.id.tv_phone) + "|" + text(info, R.id.tv_identity));
        return info;
    }

    @Test
    public void avatarIsPickedUploadedToStorageAndStored() throws Exception {
        UserInfoActivity info = openProfile();
        click(info, R.id.layout_head);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // 系统选图的结果：一个 content Uri
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4};
        Uri picked = Uri.parse("content://gallery/photos/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));

        awaitToast("已上传");
        await("user/info again", () -> MyApplication.getUser().getImage().contains("/oss/garvetor/member/"));
        String image = MyApplication.getUser().getImage();
        assertTrue(image, image.startsWith(server.baseUrl()));
        try (InputStream in = new URL(image).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            assertArrayEquals(photo, out.toByteArray());
        }
    }

    @Test
    public void nicknameAndPhoneAreChangedAndShown() {
        UserInfoActivity info = openProfile();
        click(info, R.id.layout_nick_name);
        UpdateNickNameActivity nick = launch(UpdateNickNameActivity.class, nextStarted(info));
        assertEquals("小明", text(nick, R.id.new_nick));
        ((EditText) nick.findViewById(R.id.new_nick)).setText("");
        click(nick, R.id.sure_change);
        awaitToast("请输入昵称");
        ((EditText) nick.findViewById(R.id.new_nick)).setText("明明");
        click(nick, R.id.sure_change);
        awaitToast("修改成功");
        assertTrue(nick.isFinishing());
        await("nickname shown", () -> "明明".equals(text(info, R.id.tv_nick_name)));

        click(info, R.id.layout_phone);
        UpdatePhoneActivity phone = launch(UpdatePhoneActivity.class, nextStarted(info));
        EditText newPhone = phone.findViewById(R.id.new_phone);
        newPhone.setText("13800000002");
        click(phone, R.id.get_code);
        // 已被别的会员绑定：弹窗提示，不发码
        await("bound dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        newPhone.setText("13900000009");
        click(phone, R.id.get_code);
        awaitToast("验证码已发送");
        ((EditText) phone.findViewById(R.id.edit_code)).setText(server.lastSmsCode("13900000009"));
        click(phone, R.id.sure_change);
        awaitToast("修改成功");
        assertTrue(phone.isFinishing());
        await("phone shown", () -> "13900000009".equals(text(info, R.id.tv_phone)));
        assertEquals("13900000009", MyApplication.getUser().getPhone());
    }
}
