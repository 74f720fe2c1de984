package com.garvetor.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.utils.image.GlideUtils;
import com.albefen.model.view.MyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvetor.client.R;
import com.garvetor.client.ui.activity.classification.ClassificationListActivity;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListRequestObject;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListRequestParam;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListResponseObject;
import com.garvetor.client.utils.model.joggle.classification.ClassificationListResponseParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassificationFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @Bind(R.id.title_tv_message)
    TextView titleTvMessage;
    @Bind(R.id.actionbar_back)
    ImageButton actionbarBack;

    private BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder> adapter;
    private List<ClassificationListResponseParam> infoList=new ArrayList<>();

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hide(HomeEvent event){
        if (event.getType()==103){
            hideLoading();
        }
        if (event.getType()==405){
            infoList.clear();
            adapter.notifyDataSetChanged();
            showLoading();
            getFirstList();
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_list_title;
    }

    @Override
    protected void initViewsAndEvents() {
        actionbarBack.setVisibility(View.GONE);
        titleTvMessage.setText("分类");
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshLayout.isRefreshing()){
                refreshLayout.setRefreshing(false);
            }
            infoList.clear();
            adapter.notifyDataSetChanged();
            showLoading();
            getFirstList();
        });
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        adapter = new BaseQuickAdapter<ClassificationListResponseParam, BaseViewHolder>(R.layout.item_home_class_type,infoList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationListResponseParam item) {
                ImageView iv = helper.getView(R.id.item_img);
                if (item.getImgurl()!=null && !StringUtils.isEmpty(item.getImgurl())){
                    GlideUtils.circleImg(iv,item.getImgurl());
                }else {
                    GlideUtils.showImg(iv,R.drawable.default_img_circular);
                }
                helper.setText(R.id.item_content,item.getName());
            }
        };
        adapter.openLoadAnimation(1);
        View rootView=getLayoutInflater().inflate(R.layout.root_nodata_empty,null);
        adapter.setEmptyView(rootView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putString("parentId",infoList.get(position).getId());
            go(ClassificationListActivity.class,bundle);
        });
        getFirstList();
    }

    /**
     * 获取一级列表
     */
    private void getFirstList() {
        ClassificationListRequestParam param=new ClassificationListRequestParam();
        param.setParentid("0");
        ClassificationListRequestObject object=new ClassificationListRequestObject();
        object.setParam(param);
        httpTool.post(object, "https://203.0.113.10/example_interface/api/category/cateList", new HttpTool.HttpCallBack<ClassificationListResponseObject>() {
            @Override
            public void onSuccess(ClassificationListResponseObject data) {
                hideLoading();
                if (data.getData()!=null && data.getData().size()>0){
                    infoList.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String msg, String flag) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
