/*
 * Changes a member's avatar, nickname and phone through the profile screen and its two edit
 * screens. It checks both what the profile shows and what the server holds. For the avatar, a
 * faked picker result returns a content Uri whose bytes are registered with the shadow content
 * resolver, and the uploaded image is downloaded again to compare bytes. For the phone, the code
 * sent by SMS is read back from the test server.
 */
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

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTestCase {

    @Test
    public void avatarNicknameAndPhoneAreStoredAndShown() throws Exception {
        chooseArea();
        loggedIn("13800000001");
        launch(MainActivity.class, new Intent());
        // The profile's identity label depends on dictionary data, so the main screen must load it
        // first.
        await("dicList", () -> !MyApplication.getDataIndex().isEmpty());
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
        await("user/info", () -> "小明 13800000001 推广员".equals(text(info, R.id.tv_nick_name) + " "
                + text(info, R.id.tv_phone) + " " + text(info, R.id.tv_identity)));

        click(info, R.id.layout_head);
        // The picker request is read before receiveResult, so the result is delivered against that
        // same request.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // 系统选图给回一个 content Uri
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3};
        Uri picked = Uri.parse("content://gallery/photos/7");
        // Registering a stream lets the content resolver open the picked Uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        awaitToast("已上传");
        // The uploaded image's URL must sit under the member folder on the test server.
        String folder = server.baseUrl() + "/oss/garvetor/member/";
        await("user/info again", () -> MyApplication.getUser().getImage().startsWith(folder));
        // Downloads the stored image so its bytes can be compared with the picked ones.
        try (InputStream in = new URL(MyApplication.getUser().getImage()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }

        click(info, R.id.layout_nick_name);
        UpdateNickNameActivity nick = launch(UpdateNickNameActivity.class, nextStarted(info));
        ((EditText) nick.findViewById(R.id.new_nick)).setText("明明");
        click(nick, R.id.sure_change);
        awaitToast("修改成功");
        // The edit screen finishing and the profile showing the new name are awaited together.
        await("nickname shown", () -> nick.isFinishing() && "明明".equals(text(info, R.id.tv_nick_name)));

        click(info, R.id.layout_phone);
        UpdatePhoneActivity phone = launch(UpdatePhoneActivity.class, nextStarted(info));
        ((EditText) phone.findViewById(R.id.new_phone)).setText("13900000009");
        click(phone, R.id.get_code);
        awaitToast("验证码已发送");
        ((EditText) phone.findViewById(R.id.edit_code)).setText(server.lastSmsCode("13900000009"));
        // The code typed in is the one the test server holds for the new number.
        click(phone, R.id.sure_change);
        awaitToast("修改成功");
        await("phone shown", () -> phone.isFinishing() && "13900000009".equals(text(info, R.id.tv_phone)));
    }
}
