/*
 * Shows pickup rows in a RecyclerView: each ArticleListResponseParam fills a row with the place to
 * collect from, its phone, address, pickup time, pickup code, id and a QR image.
 * onCreateViewHolder inflates item_article and the holder finds its views once; onBindViewHolder
 * fills them from data at the row's position.
 */
package com.garvetor.client.ui.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albefen.model.utils.always.StringUtils;
import com.albefen.model.utils.image.GlideUtils;
import com.garvetor.client.R;
import com.garvetor.client.utils.model.joggle.user.article.ArticleListResponseParam;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    private List<ArticleListResponseParam> data = new ArrayList<>();

    /**
     * The passed list replaces the empty default and is kept by reference, so the adapter must be
     * notified after the caller changes it.
     */
    public MyAdapter(List<ArticleListResponseParam> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The username is shown as the place to collect from, as in "please go to 「name」 to pick
        // up".
        holder.name.setText("请您前往「" + data.get(position).getUsername() + "」进行取货");
        holder.phone.setText("电话：" + data.get(position).getPhone());
        holder.address.setText("地址：" + data.get(position).getWareHouseAddr());
        holder.getTime.setText("取货时间：" + data.get(position).getTakestarttime());
        holder.getCode.setText(data.get(position).getPickcode());
        holder.getId.setText(data.get(position).getId());
        String qrcode = data.get(position).getQrcode();
        // An empty QR address shows the default icon; otherwise the QR address is loaded with the
        // default icon passed along.
        if (StringUtils.isEmpty(qrcode)) {
            GlideUtils.showImg(holder.imageScan, R.drawable.icon_default);
        } else {
            GlideUtils.concerImg(holder.imageScan, R.drawable.icon_default, qrcode);
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views so each bind sets text and images without searching the row again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView name, phone, address, getTime, getCode, getId;
        ImageView imageScan;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            phone = (TextView) itemView.findViewById(R.id.tv_shop_phone);
            address = (TextView) itemView.findViewById(R.id.tv_shop_address);
            getTime = (TextView) itemView.findViewById(R.id.tv_get_time);
            getCode = (TextView) itemView.findViewById(R.id.tv_get_code);
            getId = (TextView) itemView.findViewById(R.id.tv_get_id);
            imageScan = (ImageView) itemView.findViewById(R.id.image_scan);
        }

    }
}
