/*
 * Shows money records in a RecyclerView, one page at a time. initViewsAndEvents builds the adapter
 * over infoList and sends the first request, and the adapter's load-more listener sends each later
 * one. requestMoneyList posts the shared page object, appends any rows it gets back to infoList
 * and moves the page forward. It then tells the adapter whether more rows remain by comparing the
 * row count with the server's total. infoList and page are shared by every request, and the
 * adapter reads infoList directly, so rows must be in it before notifyDataSetChanged runs.
 */
package com.garvetor.client.ui.activity.user.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.PaginationBaseObject;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListRequestObject;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListRequestParam;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListResponseObject;
import com.garvetor.client.utils.model.joggle.user.money.MoenyListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class RechargeDetailActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Set in initViewsAndEvents before any request is sent, because both request callbacks call
     * into it.
     */
    private BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder> adapter;

    /**
     * The same list instance the adapter displays; this screen only appends to it and never clears
     * it.
     */
    private List<MoenyListResponseParam> infoList = new ArrayList<>();
    /**
     * Page cursor sent with every request; it advances by one only after a non-empty reply, so an
     * error or an empty reply asks for the same page again.
     */
    private PaginationBaseObject page = new PaginationBaseObject();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder>(R.layout.item_recharge_detail, infoList) {
            @Override
            @SuppressLint("SetTextI18n")
            protected void convert(BaseViewHolder helper, MoenyListResponseParam item) {
                helper.setText(R.id.tv_title, item.getInfo());
                helper.setText(R.id.tv_date, item.getCreatedate());
                TextView tvMoeny=helper.getView(R.id.tv_moeny);
                // Type "0" shows the amount with a minus in the red-toned colour, and any other
                // type shows it with a plus in the main colour; for example num 50 shows "-50" for
                // type "0" and "+50" otherwise.
                if (item.getType().equals("0")) {
                    tvMoeny.setText("-"+item.getNum());
                    tvMoeny.setTextColor(getResources().getColor(R.color.color_E65D63));
                }else {
                    tvMoeny.setText("+"+item.getNum());
                    tvMoeny.setTextColor(getResources().getColor(R.color.colorMain));
                }

                helper.setText(R.id.tv_my_money,"余额:"+ StringUtils.formatDouble(item.getBalance()));

            }
        };
        adapter.openLoadAnimation(1);
        // Inflating with a null parent leaves the view unattached, so the adapter can show it
        // itself while infoList is empty.
        View view = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // Passing recyclerView lets the adapter fire this when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(() -> {
            requestMoneyList();
        }, recyclerView);


        requestMoneyList();

    }

    private void requestMoneyList() {
        showLoading();
        MoenyListRequestParam param = new MoenyListRequestParam();
        param.setObjtype("0");
        param.setQueryType("0");

        MoenyListRequestObject requestObject = new MoenyListRequestObject();
        requestObject.setPagination(page);
        requestObject.setParam(param);
        httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/moneyrecord/list", new HttpTool.HttpCallBack<MoenyListResponseObject>() {
            @Override
            public void onSuccess(MoenyListResponseObject object) {
                hideLoading();
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Stops further loading once the held rows reach the server's total: 20 held of a
                // total of 20 ends loading, while 10 of 25 lets the next scroll request again.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg, String code) {
                hideLoading();
                // Marks the attempt as failed so the adapter can offer another try, and page stays
                // unchanged, so that try asks for the same page.
                adapter.loadMoreFail();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
