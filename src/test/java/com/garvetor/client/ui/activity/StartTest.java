/*
 * Tests the app's start screens and covers five areas. These are: where the splash leads with and
 * without a stored area, choosing an area in the picker dialog and keeping it, and the main
 * screen's bottom tabs and their login gate. They also include the first-run agreement dialog and
 * leaving by pressing back twice. Helpers launch the splash and follow it to its next screen, set
 * the area picker's wheels to given positions, and click a tab before letting the looper run.
 */
package com.garvetor.client.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.login.ChooseAreaActivity;
import com.garvetor.client.ui.activity.login.LoginActivity;
import com.lljjcoder.citypickerview.widget.wheel.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    private String splashGoesTo() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Two seconds of main-looper time let the splash start its next screen and finish. The
        // started intent is then read, which also takes it off the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(splash.isFinishing());
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void splashOpensAreaChoiceWithoutAnAreaAndMainWithOne() {
        // Before chooseArea no company is set, so the splash goes to area choice; after it, the
        // splash goes to MainActivity.
        assertEquals(ChooseAreaActivity.class.getName(), splashGoesTo());
        chooseArea();
        assertEquals(MainActivity.class.getName(), splashGoesTo());
    }

    private ChooseAreaActivity pickArea(int city, int area) {
        ChooseAreaActivity screen = launch(ChooseAreaActivity.class, new Intent());
        click(screen, R.id.tv_choose);
        // The picker dialog is recognised by its province wheel, not just by being the latest
        // dialog.
        await("area picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_province) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheel_province)).setCurrentItem(0);
        ((WheelView) picker.findViewById(R.id.wheel_city)).setCurrentItem(city);
        ((WheelView) picker.findViewById(R.id.wheel_area)).setCurrentItem(area);
        // Confirms only after all three wheels are set. With (0, 0) the screen shows 浙江省杭州市西湖区, as
        // the next test checks, while (0, 2) picks an area that is not open.
        picker.findViewById(R.id.tv_confirm).performClick();
        return screen;
    }

    @Test
    public void choosingAnOpenAreaSavesItsCompanyForTheNextStart() {
        ChooseAreaActivity screen = pickArea(0, 0);
        // Awaited because the chosen area's company comes back from a server request.
        await("company", () -> text(screen, R.id.tv_choose).equals("浙江省杭州市西湖区"));
        click(screen, R.id.tv_save);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("C1", MyApplication.getCompanyId());
        assertEquals("西湖区", MyApplication.getAreaName());

        // Reloading the application state shows that the company was stored for the next start,
        // not only held in memory.
        MyApplication.init(screen.getApplication());
        assertEquals("C1", MyApplication.getCompanyId());
        assertEquals(MainActivity.class.getName(), splashGoesTo());
    }

    @Test
    public void anAreaThatIsNotOpenIsRefused() {
        ChooseAreaActivity screen = pickArea(0, 2);
        // Picking the unopened area already shows a toast. Saving is then refused for lack of a
        // chosen area, and no company is stored.
        awaitToast("该区域暂未开通~");
        click(screen, R.id.tv_save);
        awaitToast("请选择区域");
        assertNull(MyApplication.getCompanyId());
    }

    @Test
    public void tabsSwitchPagesAndCartAndNoticeAskForLogin() {
        chooseArea();
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.view_page);
        // the bottom bar's cells (the home page has a layout_classification of its own)
        View[] tabs = {(View) main.tvHome.getParent(), (View) main.tvClassification.getParent(),
                (View) main.tvShopCar.getParent(), (View) main.tvNotice.getParent(), (View) main.tvMine.getParent()};
        // Without a login, the mine and classification tabs switch pages directly.
        tap(tabs[4]);
        assertEquals(4, pager.getCurrentItem());
        tap(tabs[1]);
        assertEquals(1, pager.getCurrentItem());
        tap(tabs[2]);
        // The cart and notice tabs start LoginActivity instead of switching. The pager stays on
        // page 1, as checked below.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(tabs[3]);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());
        tap(tabs[0]);
        assertEquals(0, pager.getCurrentItem());

        // Once the member is logged in, the same two tabs switch to pages 2 and 3.
        loggedIn("13800000001");
        tap(tabs[2]);
        assertEquals(2, pager.getCurrentItem());
        tap(tabs[3]);
        assertEquals(3, pager.getCurrentItem());
    }

    private void tap(View tab) {
        tab.performClick();
        // 50 ms of looper time runs what the click posted before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void firstRunAgreementIsStoredOnceAcceptedAndDecliningCloses() {
        // isNew is left unset here, so the agreement dialog is the latest dialog right after
        // launch.
        chooseArea();
        MainActivity main = launch(MainActivity.class, new Intent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tv_sure).performClick();
        assertFalse(agreement.isShowing());
        // Accepting stores "not"; init reloads it, showing that the choice survives a restart.
        assertEquals("not", MyApplication.getIsNew());
        MyApplication.init(main.getApplication());
        assertEquals("not", MyApplication.getIsNew());

        // Reset to a first run so the dialog shows again, this time to be declined.
        MyApplication.setIsNew(null);
        MainActivity again = launch(MainActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        chooseArea();
        MyApplication.setIsNew("not");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The first back press only shows a toast and keeps the screen. The second press falls
        // within two seconds, because only a few 20 ms looper steps pass while awaiting the toast.
        main.onBackPressed();
        awaitToast("再按一次退出");
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
