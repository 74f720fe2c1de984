/*
 * Tests the team-buy detail screen opened by goods id. It checks the shown prices and open teams,
 * which screen a tap on a team row or on either bottom button starts, and that nothing starts when
 * the server reports the goods missing. Started intents are read with nextStarted and not run, so
 * assertions inspect only their target and extras.
 */
package com.garvetor.client.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.home.assemble.AssembleDetailResponseParam;

import org.junit.Test;

import static com.garvetor.client.ui.activity.home.GoodsNormalActivityTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AssembleDetailActivityTest extends AppTestCase {

    /**
     * A non-empty goods name marks the detail response as applied, and every assertion after open
     * relies on that.
     */
    private AssembleDetailActivity open(String goodsId) {
        AssembleDetailActivity activity = launch(AssembleDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
        await("detail", () -> text(activity, R.id.goods_name).length() > 0);
        return activity;
    }

    /**
     * Taps the status label inside the first team row, not the row itself. As the tests show, the
     * screen this opens depends on whether the logged-in account's own team is in that row.
     */
    private static void clickTeam(AssembleDetailActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_status).performClick();
    }

    @Test
    public void detailShowsPricesAndOpenTeamsBuysAloneAndOpensTheTeamOrder() {
        loggedIn("13800000001");
        chooseArea();
        AssembleDetailActivity activity = open("tg01");
        assertEquals("红富士苹果", text(activity, R.id.goods_name));
        assertEquals("2人拼团价", text(activity, R.id.tv_assemble_people));
        assertEquals("5.59元/斤", text(activity, R.id.tv_price));
        assertEquals("单买价：6.99元/斤", text(activity, R.id.tv_only_price));
        assertEquals("6.99元/斤", text(activity, R.id.tv_only_buy_price));
        assertEquals("1/2", text(activity, R.id.banner_number));
        assertEquals("1人正在开团，可直接参与", text(activity, R.id.tv_people_sum));
        assertEquals("小红", rowText(activity, 0, R.id.tv_name));
        assertEquals("还差1人", rowText(activity, 0, R.id.tv_people));
        // Only the tens digit of the team's remaining hours is checked.
        assertEquals("09", rowText(activity, 0, R.id.tv_hour_decade));
        assertEquals("去参团", rowText(activity, 0, R.id.tv_status));

        // Joining passes the team id under the key "teamOderId", spelled as the receiving screen
        // reads it, together with the whole detail as "param".
        clickTeam(activity);
        Intent join = nextStarted(activity);
        assertEquals(AssembleGoodsBuyActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("t1", join.getStringExtra("teamOderId"));
        assertEquals("tg01", ((AssembleDetailResponseParam) join.getSerializableExtra("param")).getId());

        // Starting a new team sends the detail under "infos" instead and carries no team id.
        click(activity, R.id.layout_assemble);
        Intent start = nextStarted(activity);
        assertEquals(AssembleGoodsBuyActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("tg01", ((AssembleDetailResponseParam) start.getSerializableExtra("infos")).getId());

        // Buying alone adds the plain goods g01 to the cart, not the team-buy id tg01.
        long inCart = cartNum("m1", "g01");
        click(activity, R.id.layout_only_buy);
        awaitToast("加入购物车成功");
        assertEquals(inCart + 1, cartNum("m1", "g01"));
    }

    @Test
    public void ownTeamInvitesInsteadOfJoining() {
        // For this account the first row is its own team, so the status reads differently and the
        // tap opens PTOrderDetailActivity with the team id as recordId.
        loggedIn("13800000002");
        chooseArea();
        AssembleDetailActivity activity = open("tg01");
        assertEquals("去邀请", rowText(activity, 0, R.id.tv_status));
        clickTeam(activity);
        Intent invite = nextStarted(activity);
        assertEquals(PTOrderDetailActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("t1", invite.getStringExtra("recordId"));
    }

    @Test
    public void buttonsDoNothingWhenTheTeamBuyIsGone() {
        loggedIn("13800000001");
        chooseArea();
        // Launched directly rather than through open, because for an unknown id the goods name
        // never fills and open would wait forever.
        AssembleDetailActivity activity = launch(AssembleDetailActivity.class, new Intent().putExtra("goodsId", "tg99"));
        awaitToast("拼团商品不存在");
        click(activity, R.id.layout_only_buy);
        click(activity, R.id.layout_assemble);
        // A null from nextStarted shows that neither click started any screen.
        assertNull(nextStarted(activity));
    }
}
