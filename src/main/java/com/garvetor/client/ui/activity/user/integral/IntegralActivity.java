/*
 * Shows the user's integral total and a paged history of record entries fetched from the
 * money-record list endpoint. initViewsAndEvents builds the list adapter over infoList and starts
 * the first request. requestMoneyList appends each returned page to infoList and advances the
 * shared page counter, and the adapter's load-more callback calls it again as the user scrolls.
 * Choosing a period in the picker from onViewClicked changes queryType, empties infoList, resets
 * the page to 1 and fetches again, so all three paths share infoList, page and queryType.
 */
package com.garvetor.client.ui.activity.user.integral;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.utils.http.HttpTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListRequestObject;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListRequestParam;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListResponseObject;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backs the adapter directly: it grows with each successful page and is cleared on a filter
     * change, and the adapter is notified after each.
     */
    private List<MoenyListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder> adapter;
    /**
     * Period filter sent to the server: the picker sets "0" for 近一个月 and "1" for 全部, so this
     * default matches the picker's first option.
     */
    private String queryType = "0";
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        tvNumber.setText(MyApplication.getUser().getIntegral() + "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder>(R.layout.item_recharge_detail, infoList) {
            @Override
protected void convert(BaseViewHolder helper, MoenyListResponseParam item) {
                helper.setText(R.id.tv_title, item.getInfo());
                helper.setText(R.id.tv_date, item.getCreatedate());
                TextView tvMoney = helper.getView(R.id.tv_moeny);
                // Type "0" entries are shown as a deduction with a minus sign and the red-toned
                // colour; any other type is shown as an addition in the main colour.
                if (item.getType().equals("0")) {
                    tvMoney.setText("-" + item.getNum());
                    tvMoney.setTextColor(getResources().getColor(R.color.color_E65D63));
                } else {
                    tvMoney.setText("+" + item.getNum());
                    tvMoney.setTextColor(getResources().getColor(R.color.colorMain));
                }
                helper.setText(R.id.tv_my_money, "余额:" + item.getBalance());
            }
        };
        adapter.openLoadAnimation(1);
        View empty = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        // Scrolling to the end of the list triggers the next page request with the current page
        // counter.
        adapter.setOnLoadMoreListener(() -> requestMoneyList(), recyclerView);
        requestMoneyList();
    }

    /**
     * 获取金币/余额流水
     */
    private void requestMoneyList() {
        showLoading();
        MoenyListRequestParam param = new MoenyListRequestParam();
        param.setObjtype("1");
        param.setQueryType(queryType);
        MoenyListRequestObject object = new MoenyListRequestObject();
        object.setPagination(page);
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/app_interface/api/moneyrecord/list",
                new HttpTool.HttpCallBack<MoenyListResponseObject>() {
            @Override
            public void onSuccess(MoenyListResponseObject response) {
                hideLoading();
                // A null or empty page leaves infoList and the page counter unchanged, so a later
                // request asks for the same page again.
                if (response.getData() != null && response.getData().size() > 0) {
                    infoList.addAll(response.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Stops load-more once the loaded count reaches the server total; e.g. with a
                // total of 25, a page that brings infoList to 25 calls loadMoreEnd, while 20 of 25
                // calls loadMoreComplete so the next scroll fetches again.
                if (infoList.size() >= response.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String error, String errorcode) {
                hideLoading();
                // Ends the pending load-more in its failed state; infoList and page stay as they
                // were, so the next attempt repeats the same page.
                adapter.loadMoreFail();
                showToast(error);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.layout_more)
    public void onViewClicked() {
        List<String> housed_type = new ArrayList<>();
        housed_type.add("近一个月");
        housed_type.add("全部");
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v1) -> {
            if (housed_type.get(options1).equals("全部")) {
                queryType = "1";
            } else {
                queryType = "0";
            }
            tvMore.setText(housed_type.get(options1));
            // Clearing the list and resetting the page before the request makes the new first page
            // replace the old entries rather than append to them.
            infoList.clear();
            page.setPage(1);
            adapter.notifyDataSetChanged();
            requestMoneyList();
        }).setCancelText("取消").setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setCancelColor(getResources().getColor(R.color.colorHint))

                .build();
        pvCustomOptions.setPicker(housed_type);
        pvCustomOptions.show();
    }
}
