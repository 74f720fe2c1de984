package com.garvetor.client.ui.activity.user;

import android.content.Intent;

import com.albefen.model.ui.activity.WebActivity;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserApplyActivityTest extends AppTestCase {

    @Test
    public void riderDownloadOpensWebActivityWithTheLink() {
        MyApplication.setIsNew("not");
        launch(MainActivity.class, new Intent());
        await("dictionary", () -> MyApplication.getDataIndex().containsKey("RIDER_DOWNLOAD"));
        Intent intent = new Intent().putExtra("forWhere", 0)
                .putExtra("webContent", MyApplication.getDataIndex().get("RIDER_IN_INFO"));
        UserApplyActivity apply = launch(UserApplyActivity.class, intent);
        click(apply, R.id.upload_driver);
        Intent web = nextStarted(apply);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("showType", -1));
        assertEquals("http://203.0.113.1/download/rider.apk", web.getStringExtra("content"));
    }
}
