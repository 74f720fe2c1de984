/*
 * Checks that MainActivity, on finding a team invite on the clipboard, shows an offer dialog for
 * that team's goods. Joining from the offer either starts AssembleGoodsBuyActivity with the team's
 * data or, for the member's own team, refuses with a toast. startWithInvite sets the area and the
 * clipboard, launches the screen and waits for the offer.
 */
package com.garvetor.client.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.home.AssembleGoodsBuyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestCase {

    private MainActivity main;

    private ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Starts with the invite on the clipboard and waits for the team offer. */
    private Dialog startWithInvite(String teamId) {
        chooseArea();
        // Marks the first-run agreement as accepted, so its dialog does not come up instead of the
        // offer.
        MyApplication.setIsNew("not");
        // The team id sits between two ￥ signs inside surrounding text.
        clipboard().setPrimaryClip(ClipData.newPlainText("invite", "快来一起拼团 ￥" + teamId + "￥ 复制打开"));
        main = launch(MainActivity.class, new Intent());
        // A dialog counts only if it holds go_buy, so any other dialog shown first is waited past.
        await("offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.go_buy) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void inviteOnTheClipboardOffersTheTeamAndJoinsIt() {
        loggedIn("13800000001");
        Dialog offer = startWithInvite("t1");
        assertEquals("红富士苹果", ((TextView) offer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5.59元/斤", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("6.99元/斤", ((TextView) offer.findViewById(R.id.tv_old_price)).getText().toString());
        offer.findViewById(R.id.go_buy).performClick();
        Intent join = nextStarted(main);
        assertEquals(AssembleGoodsBuyActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("t1", join.getStringExtra("teamId"));
        // The price travels as a long in hundredths: 559 for the 5.59 shown in the dialog.
        assertEquals(559L, join.getLongExtra("price", 0));
        assertEquals("斤", join.getStringExtra("mainUnit"));
        assertEquals("红富士苹果", join.getStringExtra("name"));
        // The clip is replaced by empty text rather than removed, since item 0 must still exist
        // for this read.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ownTeamCannotBeJoined() {
        loggedIn("13800000001");
        startWithInvite("t5").findViewById(R.id.go_buy).performClick();
        awaitToast("不可参与自己的拼团哦~");
    }
}
