package com.garvetor.client.ui.activity.user.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressListActivityTest extends AppTestCase {

    private AddressListActivity list;

    /** 各行 "联系人|地址|标签|默认" */
    private String rows() {
        RecyclerView rv = list.findViewById(R.id.recycler_address);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(i);
            if (row.findViewById(R.id.item_name) == null) {
                continue;
            }
            boolean always = ((TextView) row.findViewById(R.id.item_always)).getCurrentTextColor()
                    == list.getResources().getColor(R.color.colorMain);
            out.append(show(row, R.id.item_name)).append('|').append(show(row, R.id.item_address)).append('|')
                    .append(show(row, R.id.item_address_type)).append(always ? "|默认" : "").append(';');
        }
        return out.toString();
    }

    private View row(int position) {
        RecyclerView rv = list.findViewById(R.id.recycler_address);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String show(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void awaitRows(String expected) {
        await("rows " + expected, () -> expected.equals(rows()));
    }

    private static void type(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        chooseArea();
        MyApplication.setAreaAddress("浙江省杭州市西湖区");
        loggedIn("13800000001");
        list = launch(AddressListActivity.class, new Intent());
        awaitRows("王小明|文三路100号1幢101室|家|默认;王小明|古墩路88号5楼|公司;");

        // 新增：空字段的提示，然后存为默认
        click(list, R.id.add_new_address);
        AddAddressActivity form = launch(AddAddressActivity.class, nextStarted(list));
        click(form, R.id.tv_save);
        awaitToast("请输入收货人姓名");
        type(form, R.id.et_name, "王大明");
        click(form, R.id.tv_save);
        awaitToast("请输入收货人手机号");
        type(form, R.id.et_phone, "13900000001");
        click(form, R.id.tv_save);
        awaitToast("请输入详细地址");
        type(form, R.id.et_address_detail, "天目山路1号");
        click(form, R.id.type_family);
        click(form, R.id.image_always);
        click(form, R.id.tv_save);
        awaitToast("保存成功");
        assertTrue(form.isFinishing());
        awaitRows("王大明|天目山路1号|父母家|默认;王小明|文三路100号1幢101室|家;王小明|古墩路88号5楼|公司;");

        // 编辑第三行，设为默认：只有它是默认
        row(2).findViewById(R.id.item_edit).performClick();
        Intent edit = nextStarted(list);
        form = launch(AddAddressActivity.class, edit);
        assertEquals("王小明|13800000001|古墩路88号5楼|浙江省杭州市西湖区", text(form, R.id.et_name) + "|"
                + text(form, R.id.et_phone) + "|" + text(form, R.id.et_address_detail) + "|" + text(form, R.id.tv_area_name));
        type(form, R.id.et_address_detail, "古墩路88号6楼");
        click(form, R.id.image_always);
        click(form, R.id.tv_save);
        awaitToast("保存成功");
        awaitRows("王小明|古墩路88号6楼|公司|默认;王小明|文三路100号1幢101室|家;王大明|天目山路1号|父母家;");

        // 删除
        row(1).findViewById(R.id.item_delete).performClick();
        awaitToast("已删除");
        awaitRows("王小明|古墩路88号6楼|公司|默认;王大明|天目山路1号|父母家;");
    }
}
