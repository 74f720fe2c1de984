/*
 * Tests the team order screen opened by team id. It checks the goods, prices, how many members are
 * still missing, the countdown and the member grid. It also checks that share starts nothing when
 * the team is missing, and how an eleven-member team folds its grid. tapMember taps a member's
 * head image and idles the looper, so adapter changes appear before the item count is read.
 */
package com.garvetor.client.ui.activity.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PTOrderDetailActivityTest extends AppTestCase {

    @Test
    public void teamShowsGoodsMembersWhatIsMissingAndCountdown() {
        loggedIn("13800000001");
        chooseArea();
        // The team share URL template is set before launch. In both share tests, the share click
        // starts no activity.
        MyApplication.getDataIndex().put("SHARE_IMG_TEAMGOODS", "http://203.0.113.1/share/team.html?teamId=${teamId}&companyId=${companyId}");
        PTOrderDetailActivity activity = launch(PTOrderDetailActivity.class, new Intent().putExtra("recordId", "t2"));
        await("team", () -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("赣南脐橙", text(activity, R.id.tv_title));
        assertEquals("4.79元", text(activity, R.id.tv_price));
        assertEquals("/斤", text(activity, R.id.tv_main_unit));
        assertEquals("5.99元/斤", text(activity, R.id.tv_old_price));
        assertEquals("还差1人，赶快邀请好友加入吧", text(activity, R.id.tv_less));
        assertEquals("19", text(activity, R.id.tv_hour_decade));
        RecyclerView members = activity.findViewById(R.id.recycler_view);
        assertEquals(1, members.getAdapter().getItemCount());
        // The only member row shows its is_tuan marker.
        assertEquals(View.VISIBLE, members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_tuan).getVisibility());

        click(activity, R.id.tv_share);
        assertNull(nextStarted(activity));
    }

    @Test
    public void shareWaitsForTheTeam() {
        loggedIn("13800000001");
        chooseArea();
        MyApplication.getDataIndex().put("SHARE_IMG_TEAMGOODS", "http://203.0.113.1/share/team.html?teamId=${teamId}&companyId=${companyId}");
        PTOrderDetailActivity activity = launch(PTOrderDetailActivity.class, new Intent().putExtra("recordId", "t99"));
        awaitToast("拼团不存在");
        click(activity, R.id.tv_share);
        assertNull(nextStarted(activity));
    }

    @Test
    public void elevenMembersCollapseToTenAndTheTenthCellToggles() {
        loggedIn("13800000001");
        chooseArea();
        PTOrderDetailActivity activity = launch(PTOrderDetailActivity.class, new Intent().putExtra("recordId", "t7"));
        await("team", () -> text(activity, R.id.tv_title).length() > 0);
        assertEquals("还差1人，赶快邀请好友加入吧", text(activity, R.id.tv_less));
        RecyclerView members = activity.findViewById(R.id.recycler_view);
        // The eleven-member team is shown as 10 cells.
        assertEquals(10, members.getAdapter().getItemCount());
        // A tap on the first cell leaves the count unchanged. The tenth cell (position 9) toggles
        // between 10 and 11 cells.
        tapMember(members, 0);
        tapMember(members, 9);
        assertEquals(11, members.getAdapter().getItemCount());
        tapMember(members, 9);
        assertEquals(10, members.getAdapter().getItemCount());
    }

    private void tapMember(RecyclerView members, int position) {
        row(members, position).findViewById(R.id.image_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
