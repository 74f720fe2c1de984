/*
 * Gives each Robolectric test a freshly started ShopServer, with its base URL placed in the system
 * property named by HttpTool.SERVER_PROPERTY. Helpers drive the app: logging a member in through
 * the server, choosing an area, launching screens, clicking, waiting, and reading texts and list
 * rows. Network answers arrive on background threads, so the waits alternate between idling the
 * main looper and sleeping for real. Screens opened through launch are recorded and torn down
 * after each test, before the server stops and the property is cleared, so no screen or address
 * carries into the next test.
 */
package com.garvetor.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.http.SaveUserTool;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.LoginRequestParam;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseObject;
import com.garvetor.client.utils.model.joggle.login.login.LoginResponseParam;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestObject;
import com.garvetor.client.utils.model.joggle.login.login.SendCodeRequestParam;
import com.garvetor.server.ShopServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh shop server stand-in for each test, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ShopServer server;
    /**
     * Holds every controller that launch creates, so stopServer can destroy the screens a test
     * left open.
     */
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startServer() {
        server = ShopServer.start();
        // Set in @Before, ahead of every test body; stopServer clears it again.
        System.setProperty(HttpTool.SERVER_PROPERTY, server.baseUrl());
    }

    /** ButterKnife's click debouncing is static: a re-enabling post left over from another test would swallow clicks. */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // The field is static, so set takes null as its target. setAccessible is needed because
        // the field cannot be reached from this package.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        // the screens a test opened unsubscribe from EventBus, so that they hear no later test's events
        for (ActivityController<?> controller : launched) {
            // Skips screens the test already destroyed itself.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
        System.clearProperty(HttpTool.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds (answers arrive from background threads). */
    protected void await(String what, BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time, not looper time. idleFor only advances the
        // shadow clock, while answers come from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each round first advances the main looper by 20 ms, so callbacks posted from
            // background threads run before the check. A condition that never holds fails after
            // roughly 500 rounds, since only the 20 ms sleep takes real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds in the last round still
            // passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the latest toast says the text. */
    protected void awaitToast(String text) {
        // Either a plain toast with matching text or a toast with a custom view showing the text
        // counts.
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()) || toastViewShows(text));
    }

    private boolean toastViewShows(String text) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return false;
        }
        // Custom toasts carry their text in message_tv from the model module's resources; a custom
        // view without that id does not match.
        TextView message = toast.getView().findViewById(com.albefen.model.R.id.message_tv);
        return message != null && text.contentEquals(message.getText());
    }

    /** Chooses the open area the seed's member lives in, as ChooseAreaActivity stores it. */
    protected void chooseArea() {
        MyApplication.setCompanyId("C1");
        MyApplication.setAreaName("西湖区");
    }

    /** Logs the phone in through the server as LoginActivity does, and stores the member. */
    protected LoginResponseParam loggedIn(String phone) {
        // One-element arrays hold the results, because the anonymous callbacks can only capture
        // effectively final locals.
        LoginResponseParam[] user = new LoginResponseParam[1];
        HttpTool http = HttpTool.newInstance(RuntimeEnvironment.getApplication());
        SendCodeRequestParam send =
                new SendCodeRequestParam();
        send.setPhone(phone);
        send.setType("0");
        SendCodeRequestObject sendObject =
                new SendCodeRequestObject();
        sendObject.setParam(send);
        boolean[] sent = new boolean[1];
        http.post(sendObject, "http://203.0.113.10/app_interface/api/user/sendSMS",
                new HttpTool.HttpCallBack<BaseResponseObject>() {
                    @Override
                    public void onSuccess(BaseResponseObject response) {
                        sent[0] = true;
                    }

                    @Override
                    public void onError(String message, String code) {
                        // A refused step fails the test with the server's message.
                        throw new AssertionError(message);
                    }
                });
        // Awaited before the login request, because the login needs the code the server issued for
        // this SMS.
        await("sms", () -> sent[0]);
        LoginRequestParam param =
                new LoginRequestParam();
        param.setLoginType("0");
        param.setPhone(phone);
        param.setCaptcha(server.lastSmsCode(phone));
        LoginRequestObject object =
                new LoginRequestObject();
        object.setParam(param);
        http.post(object, "http://203.0.113.10/app_interface/api/user/login",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject response) {
                        user[0] = response.getData();
                    }

                    @Override
                    public void onError(String message, String code) {
                        throw new AssertionError(message);
                    }
                });
        await("login", () -> user[0] != null);
        MyApplication.setUser(user[0]);
        SaveUserTool.saveObject(user[0]);
        return user[0];
    }

    /** Creates, starts and resumes the activity with the extras. */
    protected <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible. The
        // idle then runs any work those lifecycle calls posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        launched.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity the screen opened last. */
    protected Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so a second call only sees a later start, and
        // gets null if there was none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails with the view id when the screen lacks the view, instead of a NullPointerException
        // on the click.
        assertTrue("no view " + id, view != null);
        view.performClick();
        // a frame passes, so that the click listeners' re-enabling runs behind the layout pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Asks the server stand-in directly as the member (to check what it now holds); answers its JSON. */
    protected JsonObject serverCall(String path, String memberId, String paramJson) {
        try {
            // Bypasses HttpTool and sends a raw POST to the server's base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app_interface/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The body is built by concatenation, with companyId fixed to the area that chooseArea
            // selects. paramJson is inserted as raw JSON; for example, "{}" gives param:{}.
            String body = "{\"memberId\":\"" + memberId + "\",\"companyId\":\"C1\",\"param\":" + paramJson + "}";
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // For an error status, getInputStream throws an IOException, which becomes an
            // AssertionError below.
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many of the goods the member's cart holds on the server. */
    protected long cartNum(String memberId, String goodsId) {
        long n = 0;
        // Sums num over every cart row for the goods. For example, two rows of that goods with num
        // 2 and 3 give 5, and no matching row gives 0.
        for (JsonElement row : serverCall("shopcart/list", memberId, "{}").getAsJsonArray("data")) {
            if (goodsId.equals(row.getAsJsonObject().get("goodsid").getAsString())) {
                n += row.getAsJsonObject().get("num").getAsLong();
            }
        }
        return n;
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 列表第 position 行（先按 480 宽排版，各行都绑上；绑到最后一行会触发加载更多） */
    protected View row(View list, int position) {
        // EXACTLY specs fix the size whatever the list's layout params are. layout uses the
        // measured size, so measure must come first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** 列表各行这些 id 的文字，以 | 连接、每行以 ; 结尾；空表视图不算 */
    protected String rows(View list, int... ids) {
        StringBuilder out = new StringBuilder();
        // Bounded by the adapter's item count; row() lays out and binds each position in turn.
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // A row without the first id's view, such as an empty-list view, adds nothing. For
            // example, ids for name and price over rows "A","1" and "B","2" give "A|1;B|2;".
            for (int k = 0; k < ids.length && row.findViewById(ids[0]) != null; k++) {
                out.append(((TextView) row.findViewById(ids[k])).getText()).append(k < ids.length - 1 ? "|" : ";");
            }
        }
        return out.toString();
    }
}
