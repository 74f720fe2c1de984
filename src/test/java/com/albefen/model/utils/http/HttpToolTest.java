/*
 * Checks HttpTool against the server that AppTestCase starts for each test. It covers three cases:
 * a success answer parsed into the callback's response type, a server error reaching onError with
 * the message before the code, and an expired login posting a HomeEvent while clear() drops the
 * callback's answer. Callbacks and the EventBus subscriber all append to one list. Each test runs
 * the main looper through await until that list is non-empty, then asserts on what it holds.
 */
package com.albefen.model.utils.http;

import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.joggle.index.DataIndexRequestObject;
import com.albefen.model.joggle.index.DataIndexRequestParam;
import com.albefen.model.joggle.index.DataIndexResponseObject;
import com.albefen.model.joggle.index.DataIndexResponseParam;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.utils.model.joggle.login.areas.CompanyIdRequestObject;
import com.garvetor.client.utils.model.joggle.login.areas.CompanyIdRequestParam;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpToolTest extends AppTestCase {

    /**
     * Filled from callbacks and from EventRecorder. JUnit makes a new test object per test method,
     * so each test starts with an empty list.
     */
    private final List<String> answers = new ArrayList<>();

    private HttpTool http() {
        // Builds a new HttpTool on every call. The expired-login test keeps one instance, so that
        // clear() acts on the one that sent the request.
        return HttpTool.newInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void answerIsParsedIntoTheCallbacksTypeOnTheConfiguredHost() {
        DataIndexRequestParam param = new DataIndexRequestParam();
        // Only one dictionary entry is requested, so a single answer line is expected. An error
        // would add a line starting with "error" and fail the prefix check.
        param.setRequestType(Collections.singletonList("SERVICE_PHONE"));
        DataIndexRequestObject request = new DataIndexRequestObject();
        request.setParam(param);
        // The URL names another host, yet the test expects the answer to come from the server
        // configured in AppTestCase.
        http().post(request, "http://203.0.113.1/app_interface/api/dicList", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject response) {
                for (DataIndexResponseParam data : response.getRecordList()) {
                    answers.add(data.getName() + "=" + data.getContent());
                }
            }

            @Override
            public void onError(String message, String code) {
                answers.add("error " + code);
            }
        });
        await("answer", () -> !answers.isEmpty());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).startsWith("SERVICE_PHONE="));
    }

    @Test
    public void serverErrorReachesOnErrorWithTheMessageFirst() {
        CompanyIdRequestParam param = new CompanyIdRequestParam();
        param.setRecordId("330110");
        CompanyIdRequestObject request =
                new CompanyIdRequestObject();
        request.setParam(param);
        http().post(request, "http://203.0.113.10/app_interface/api/area/getDetail", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject response) {
                answers.add("success");
            }

            @Override
            public void onError(String message, String code) {
                answers.add(message + "|" + code);
            }
        });
        await("answer", () -> !answers.isEmpty());
        // The joined text pins the argument order; with message and code swapped, the line would
        // begin with 2003.
        assertEquals("该区域暂未开通~|2003", answers.get(0));
    }

    @Test
    public void expiredLoginPostsHomeEvent8080AndClearDropsTheAnswer() {
        EventRecorder subscriber = new EventRecorder();
        EventBus.getDefault().register(subscriber);
        HttpTool http = http();
        http.post(new BaseRequestObject(), "http://203.0.113.10/app_interface/api/user/info", new HttpTool.HttpCallBack<BaseResponseObject>() {
            @Override
            public void onSuccess(BaseResponseObject response) {
                answers.add("success");
            }

            @Override
            public void onError(String message, String code) {
                answers.add("error " + code);
            }
        });
        // Called before any answer can arrive. The expected list holding only the event shows that
        // neither onSuccess nor onError ran.
        http.clear();
        await("event", () -> !answers.isEmpty());
        // Unregistered before asserting, so a failing assertion still leaves the default bus
        // without this subscriber.
        EventBus.getDefault().unregister(subscriber);
        assertEquals(Collections.singletonList("event 8080"), answers);
    }

    /**
     * A non-static inner class, so its handler can append to the enclosing test's list; each
     * posted HomeEvent lands there as "event" followed by its type.
     */
    public class EventRecorder {
        @Subscribe
        public void onEvent(HomeEvent event) {
            answers.add("event " + event.getType());
        }
    }
}
