/*
 * Collects a written comment and two star ratings for one order's courier, then submits them to
 * the rider comment endpoint. The rating bars update speedNum and serviceNum through change
 * listeners set in initViewsAndEvents. onViewClicked checks those values and the text before
 * posting, and on success notifies other screens through EventBus and closes.
 */
package com.garvetor.client.ui.activity.user.order;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseResponseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.garvetor.client.R;
import com.garvetor.client.utils.StartBarView;
import com.garvetor.client.utils.model.UserOrderEvent;
import com.garvetor.client.utils.model.joggle.user.order.OrderEvaluateRequestObject;
import com.garvetor.client.utils.model.joggle.user.order.OrderEvaluateRequestParam;

import org.greenrobot.eventbus.EventBus;

public class EvaluateDriverActivity extends BaseActivity {
    @Bind(R.id.start_service)
    StartBarView startService;
    @Bind(R.id.start_speed)
    StartBarView startSpeed;
    @Bind(R.id.et_content)
    EditText etContent;
    /**
     * Zero means not yet rated; the listeners overwrite these with the star value truncated to an
     * int.
     */
    private int speedNum = 0, serviceNum = 0;
    private String orderId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // orderId comes from the launching extras and is sent as ordersid.
        orderId = extras.getString("orderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_driver;
    }

    @Override
    protected void initViewsAndEvents() {
        startSpeed.setIntegerMark(true);
        startService.setIntegerMark(true);
        startSpeed.setOnStarChangeListener(rating -> {
            speedNum = (int) rating;
        });
        startService.setOnStarChangeListener(rating -> {
            serviceNum = (int) rating;
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        // Checks run in the order text, speed, service, and only the first missing one is reported
        // as a toast; the request is sent only when all three are present.
        String content = StringUtils.getEditString(etContent);
        if (StringUtils.isEmpty(content)) {
            showToast("请输入评价内容");
        } else if (speedNum == 0) {
            showToast("请为配送速度打分");
        } else if (serviceNum == 0) {
            showToast("请为服务态度打分");
        } else {
            showLoading();
            OrderEvaluateRequestParam param = new OrderEvaluateRequestParam();
            param.setContent(content);
            param.setOrdersid(orderId);
            param.setSendscore(speedNum);
            param.setServerscore(serviceNum);
            OrderEvaluateRequestObject object = new OrderEvaluateRequestObject();
            object.setParam(param);
            httpTool.post(object, "https://203.0.113.10/app_interface/api/rider/saveComment",
                    new HttpTool.HttpCallBack<BaseResponseObject>() {
                @Override
                public void onSuccess(BaseResponseObject response) {
                    hideLoading();
                    showToast("评价成功");
                    // Posts a UserOrderEvent with code 101 on the default EventBus before finish,
                    // so any subscribers to that event type learn the evaluation was saved.
                    EventBus.getDefault().post(new UserOrderEvent(101));
                    finish();
                }

                @Override
                public void onError(String error, String errorcode) {
                    // On error the screen stays open with its inputs intact, so the user can tap
                    // upload again.
                    hideLoading();
                    showToast(error);
                }
            });
        }
    }
}
