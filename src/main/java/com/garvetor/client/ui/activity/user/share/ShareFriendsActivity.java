/*
 * Lists the customers the member has invited, page by page, filtered to either the last month or
 * all time. initAdapter sets up the list and the load-more hook, and requestRec posts the current
 * type and page and appends the results. Picking a period in onViewClicked clears the list, resets
 * the page to 1 and fetches again. The adapter, the request and the picker all share infoList,
 * page and type.
 */
package com.garvetor.client.ui.activity.user.share;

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
import com.albefen.model.utils.always.SpanUtils;
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.utils.model.joggle.user.share.RecManRequestObject;
import com.garvetor.client.utils.model.joggle.user.share.RecManRequestParam;
import com.garvetor.client.utils.model.joggle.user.share.RecManResponseObject;
import com.garvetor.client.utils.model.joggle.user.share.RecManResponseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 已邀客户
 */
public class ShareFriendsActivity extends BaseActivity {

  @Bind(R.id.tv_people) TextView tvPeople;
  @Bind(R.id.tv_more) TextView tvMore;
  @Bind(R.id.recycler_view) RecyclerView recyclerView;

  /**
   * The adapter's backing list. It is changed in place and followed by notifyDataSetChanged so the
   * adapter sees the change.
   */
  private List<RecManResponseParam> infoList = new ArrayList<>();
  private BaseQuickAdapter<RecManResponseParam, BaseViewHolder> adapter;
  private PaginationBaseObject page = new PaginationBaseObject();
  /**
   * The picker sets "1" for the last month and "0" for all time.
   */
  private String type = "1";

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_share_frineds;
  }

  @Override protected void initViewsAndEvents() {
    SpanUtils.create().addSection("已邀请:").addForeColorSection(MyApplication.getUser().getRecNum() + "",
        getResources().getColor(R.color.color_E65D63)).addSection("人").showIn(tvPeople);

    initAdapter();
  }

  private void initAdapter() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter =
        new BaseQuickAdapter<RecManResponseParam, BaseViewHolder>(R.layout.item_share_friends, infoList) {

          @Override protected void convert(BaseViewHolder helper, RecManResponseParam info) {

            // Shows the username when it is non-empty, otherwise a masked phone number. For
            // 13812345678 the first three characters and everything from index 7 are kept, giving
            // 138****5678. Numbers shorter than 11 characters are shown unmasked.
            if (info.getUsername() != null && !StringUtils.isEmpty(info.getUsername())) {
              helper.setText(R.id.tv_name, info.getUsername());
            } else {
              String phone = info.getPhone();
              helper.setText(R.id.tv_name,
                  phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            }

            helper.setText(R.id.tv_date, info.getCreatedate());
          }
        };
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    //初始化空布局
    View emptyView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
    adapter.setEmptyView(emptyView);
    recyclerView.setAdapter(adapter);
    // Reaching the end of the list calls requestRec with the current page, which moves forward
    // only after a non-empty response.
    adapter.setOnLoadMoreListener(() -> requestRec(), recyclerView);

    // The first page is fetched once the adapter is attached.
    requestRec();
  }

  private void requestRec() {
    showLoading();
    RecManRequestParam param = new RecManRequestParam();
    param.setType(type);

    RecManRequestObject requestObject = new RecManRequestObject();
    requestObject.setPagination(page);
    requestObject.setParam(param);
    httpTool.post(requestObject, "https://203.0.113.10/app_interface/api/user/recUserList", new HttpTool.HttpCallBack<RecManResponseObject>() {
      @Override public void onSuccess(RecManResponseObject response) {
        hideLoading();
        if (response.getData() != null && response.getData().size() > 0) {
          infoList.addAll(response.getData());
          // The page moves forward only when rows arrive, so an empty reply leaves the same page
          // for the next request.
          page.setPage(page.getPage() + 1);
          adapter.notifyDataSetChanged();
        }

        // Loading stops once the collected row count reaches the server's totalCount. For example,
        // 20 rows against a total of 20 ends further requests, while fewer rows lets the next
        // scroll load more.
        if (infoList.size() >= response.getTotalCount()) {
          adapter.loadMoreEnd();
        } else {
          adapter.loadMoreComplete();
        }
      }

      @Override public void onError(String msg, String code) {
        hideLoading();
        // loadMoreFail lets the user retry, and the retry asks for the same page because page was
        // not advanced.
        adapter.loadMoreFail();
        showToast(msg);
      }
    });
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.layout_more)
  public void onViewClicked() {

    final List<String> timeList = new ArrayList<>();
    timeList.add("近一个月");
    timeList.add("全部");
    OptionsPickerView pvTime = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

      // The first option maps to type "1" and any other choice to "0".
      if (timeList.get(options1).equals("近一个月")) {
        type = "1";
      } else {
        type = "0";
      }
      tvMore.setText(timeList.get(options1));
      // Clearing the rows and resetting page to 1 before the request makes the new filter start
      // from the first page instead of appending to the old results.
      infoList.clear();
      page.setPage(1);
      adapter.notifyDataSetChanged();
      requestRec();
    }).setCancelText("取消").setSubmitText("确定").setSubmitColor(getResources().getColor(R.color.colorMain))
        .setCancelColor(getResources().getColor(R.color.colorHint)).build();

    pvTime.setPicker(timeList);
    pvTime.show();
  }
}
