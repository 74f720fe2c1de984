package com.garvetor.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.albefen.model.base.fragment.BaseFragment;
import com.albefen.model.joggle.HomeEvent;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.activity.notice.OrderNoticeListActivity;
import com.garvetor.client.ui.activity.notice.SystemNoticeListActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends BaseFragment {

    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private List<String> infoList = new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNoticeNumber(HomeEvent event) {
        if (event.getType() == 102) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_list_title;
    }

    @Override
    protected void initViewsAndEvents() {
        actionbarBack.setVisibility(View.GONE);
        titleTvMessage.setText("消息");
        initAdapter();
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initAdapter() {
        infoList.clear();
        infoList.add("系统消息");
        infoList.add("订单消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_notice, infoList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView iv = helper.getView(R.id.image_item);
                if (helper.getAdapterPosition() == 0) {
                    iv.setImageResource(R.drawable.ic_xitongxiaoxi);
                } else {
                    iv.setImageResource(R.drawable.ic_dingdanxiaoxi);
                }
                helper.setText(R.id.tv_name, item);
                if (helper.getAdapterPosition() == 0) {
                    if (MyApplication.getSysNoticeNumber() > 0) {
                        helper.setGone(R.id.tv_number, true);
                        helper.setText(R.id.tv_number, MyApplication.getSysNoticeNumber() + "");
                    } else {
                        helper.setGone(R.id.tv_number, false);
                    }
                } else if (helper.getAdapterPosition() == 1) {
                    if (MyApplication.getOrderNoticeNumber() > 0) {
                        helper.setGone(R.id.tv_number, true);
                        helper.setText(R.id.tv_number, MyApplication.getOrderNoticeNumber()+"");
                    } else {
                        helper.setGone(R.id.tv_number, false);
                    }
                }
            }
        };
        adapter.openLoadAnimation(1);
        View rootView = getLayoutInflater().inflate(R.layout.root_nodata_empty, null);
        adapter.setEmptyView(rootView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (position == 0) {
                go(SystemNoticeListActivity.class);
            } else {
                go(OrderNoticeListActivity.class);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
