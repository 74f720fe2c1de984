/*
 * Shows the user's share-money balance and a paged list of money records from the server, filtered
 * by direction and time range. initViewsAndEvents sets up the title action, balance text and list
 * adapter, then fetches the first page; the adapter's load-more callback fetches later pages
 * through the same requestMoneyList. Each successful non-empty response appends to infoList and
 * advances page, so the two must change together. Picking a new filter sets type or queryType,
 * clears the list, resets page to 1 and fetches again.
 */
package com.garvetor.client.ui.activity.user.share;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ShareMoneyActivity extends BaseActivity {

    @Bind(R.id.title_right)
    TextView titleRight;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Total balance read from the "totalMoney" extra; it is converted with a factor of 100 before
     * it is formatted for display.
     */
    private long totalMoney;

    /**
     * Backing list shared with the adapter; rows are only appended or cleared here and the adapter
     * is then notified, the list object itself is never replaced.
     */
    private List<MoenyListResponseParam> infoList = new ArrayList<>();
    private BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder> adapter;
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Direction filter sent with each request: "" for all, "1" for income and "0" for expense, as
     * set by the type picker.
     */
    private String type = "";
    /**
     * Time-range filter: "0" for the last month, which is the default, and "1" for all records.
     */
    private String queryType = "0";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getLong returns 0 when the key is absent, so a missing extra shows a zero
        // balance.
        totalMoney = extras.getLong("totalMoney");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_money;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("收款设置");
        tvMoney.setText("¥" + StringUtils.formatDouble(StringUtils.toFloat(totalMoney, 100).doubleValue()));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MoenyListResponseParam, BaseViewHolder>(R.layout.item_share_money, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, MoenyListResponseParam item) {
                helper.setText(R.id.tv_title, item.getInfo());
                TextView tvMoney = helper.getView(R.id.tv_money);
                // Type "0" rows are shown as outgoing with a minus sign in colorMain; any other
                // type is shown as incoming with a plus sign in color_E65D63.
                if (item.getType().equals("0")) {
                    helper.setText(R.id.tv_money, "-" + item.getNum());
                    tvMoney.setTextColor(getResources().getColor(R.color.colorMain));
                } else {
                    helper.setText(R.id.tv_money, "+" + item.getNum());
                    tvMoney.setTextColor(getResources().getColor(R.color.color_E65D63));
                }
                helper.setText(R.id.tv_date, item.getCreatedate());
                // tv_end shows the balance carried with the record, not a running total computed
                // here.
                helper.setText(R.id.tv_end, "¥" + StringUtils.formatDouble(item.getBalance()));
            }
        };
        adapter.openLoadAnimation(1);
        View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        // Load-more reuses requestMoneyList, which reads the current page, so it relies on page
        // having been advanced after each filled response.
        adapter.setOnLoadMoreListener(this::requestMoneyList, recyclerView);
        requestMoneyList();
    }

    private void requestMoneyList() {
        showLoading();
        MoenyListRequestParam moenyListRequestParam = new MoenyListRequestParam();
        moenyListRequestParam.setObjtype("2");
        moenyListRequestParam.setQueryType(queryType);
        moenyListRequestParam.setType(type);

        MoenyListRequestObject moenyListRequestObject = new MoenyListRequestObject();
        moenyListRequestObject.setPagination(page);
        moenyListRequestObject.setParam(moenyListRequestParam);

        httpTool.post(moenyListRequestObject, "https://203.0.113.10/example_interface/api/moneyrecord/list", new HttpTool.HttpCallBack<MoenyListResponseObject>() {
            @Override
            public void onSuccess(MoenyListResponseObject object) {
                hideLoading();
                // An empty or null data list leaves page unchanged, so a later load-more asks for
                // the same page again.
                if (object.getData() != null && object.getData().size() > 0) {
                    infoList.addAll(object.getData());
                    page.setPage(page.getPage() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Once infoList holds totalCount rows, load-more is ended; otherwise it is
                // re-armed. For example, with totalCount 25 and 10 rows per page, the third
                // response brings infoList to 25 and ends loading.
                if (infoList.size() >= object.getTotalCount()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String backMsg, String code) {
                hideLoading();
                // page was not advanced, so retrying load-more requests the same page.
                adapter.loadMoreFail();
                showToast(backMsg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the click bindings; the view fields are null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_more, R.id.layout_type, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right:
                go(MoneySetActivity.class);
                break;
            case R.id.layout_type:
                List<String> typeList = new ArrayList<>();
                typeList.add("全部");
                typeList.add("收入");
                typeList.add("支出");
                // options1 is the index of the chosen entry in typeList, and the chosen text
                // decides the type code.
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    switch (typeList.get(options1)) {
                        case "收入":
                            type = "1";
                            break;
                        case "支出":
                            type = "0";
                            break;
                        case "全部":
                            type = "";
                            break;
                    }
                    tvType.setText(typeList.get(options1));
                    // Clearing, resetting page to 1 and notifying before the request empties the
                    // list while loading and makes the new filter start from its first page.
                    infoList.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();
                    requestMoneyList();

                }).setCancelText("取消").setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.colorMain)).setCancelColor(getResources().getColor(R.color.colorHint)).build();
                pvOptions.setPicker(typeList);
                pvOptions.show();
                break;
            case R.id.layout_more:
                List<String> moreList = new ArrayList<>();
                moreList.add("近一个月");
                moreList.add("全部");
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions1 = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    // Any choice other than "全部" (all) means the last month.
                    if (moreList.get(options1).equals("全部")) {
                        queryType = "1";
                    } else {
                        queryType = "0";
                    }
                    tvMore.setText(moreList.get(options1));
                    infoList.clear();
                    page.setPage(1);
                    adapter.notifyDataSetChanged();
                    requestMoneyList();
                }).setCancelText("取消").setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.colorMain)).setCancelColor(getResources().getColor(R.color.colorHint)).build();
                pvOptions1.setPicker(moreList);
                pvOptions1.show();
                break;
        }
    }
}
