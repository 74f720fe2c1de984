package com.garvetor.client.ui.activity.user.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AddressListActivityTest extends AppTestCase {

    /**
     * Set by the test before any helper runs; both helpers read this screen.
     */
    private AddressListActivity list;

    /** 等各行成为 "联系人|地址|标签;"，marks 逐行：* 默认（高亮），- 非默认 */
    private void awaitRows(String expected, String marks) {
        // awaitRows polls until the row texts and the default markers match together, so a list
        // that is still partly bound never passes.
        RecyclerView rv = list.findViewById(R.id.recycler_address);
        await("rows " + expected, () -> {
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                // A row with no marker view adds nothing to marks, so marks would then be shorter
                // than the row count.
                TextView always = row(rv, i).findViewById(R.id.item_always);
                // Gives "*" when the marker's text colour equals colorMain and "-" otherwise; with
                // the first of two rows as default this builds "*-".
                shown.append(always == null ? "" : always.getCurrentTextColor() == list.getResources().getColor(R.color.colorMain) ? "*" : "-");
            }
            return expected.equals(rows(rv, R.id.item_name, R.id.item_address, R.id.item_address_type)) && marks.equals(shown.toString());
        });
    }

    /**
     * Presses save once per given field before filling that field. Each press on the still-empty
     * field i must show messages[i], and then fields[i] is typed in, so at most three fields fit
     * ids and messages. With no fields, as in the edit case, it only launches the form.
     */
    private AddAddressActivity form(Intent opened, String... fields) {
        AddAddressActivity form = launch(AddAddressActivity.class, opened);
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_address_detail};
        String[] messages = {"请输入收货人姓名", "请输入收货人手机号", "请输入详细地址"};
        // Fields are filled in name, phone, detail order, matching the order in which the form
        // reports them missing.
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.tv_save);
            awaitToast(messages[i]);
            ((EditText) form.findViewById(ids[i])).setText(fields[i]);
        }
        return form;
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        chooseArea();
        MyApplication.setAreaAddress("浙江省杭州市西湖区");
        String me = loggedIn("13800000001").getMemberId();
        list = launch(AddressListActivity.class, new Intent());
        awaitRows("王小明|文三路100号1幢101室|家;王小明|古墩路88号5楼|公司;", "*-");

        click(list, R.id.add_new_address);
        // The three save presses show the name, phone and detail prompts in turn before each value
        // is entered.
        AddAddressActivity form = form(nextStarted(list), "王大明", "13900000001", "天目山路1号");
        click(form, R.id.type_family);
        // image_always marks the new address as the default, so the refreshed list shows it first
        // with the only "*".
        click(form, R.id.image_always);
        click(form, R.id.tv_save);
        awaitToast("保存成功");
        awaitRows("王大明|天目山路1号|父母家;王小明|文三路100号1幢101室|家;王小明|古墩路88号5楼|公司;", "*--");

        // 会员后来选了别的区域：编辑的地址仍保留它自己的所在地区
        MyApplication.setAreaAddress("浙江省杭州市滨江区");
        row(list.findViewById(R.id.recycler_address), 2).findViewById(R.id.item_edit).performClick();
        // The edit form gets no fields, so no save is pressed before its prefilled values are
        // checked.
        form = form(nextStarted(list));
        // The phone comes from the stored address, and the area shows the address's own district
        // rather than the area set just above.
        assertEquals("13800000001|古墩路88号5楼|浙江省杭州市西湖区", text(form, R.id.et_phone) + "|"
                + text(form, R.id.et_address_detail) + "|" + text(form, R.id.tv_area_name));
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("古墩路88号6楼");
        // Makes the edited address the default; after saving, it heads the list and is the only
        // row marked.
        click(form, R.id.image_always);
        click(form, R.id.tv_save);
        awaitToast("保存成功");
        awaitRows("王小明|古墩路88号6楼|公司;王小明|文三路100号1幢101室|家;王大明|天目山路1号|父母家;", "*--");
        // A direct server call for this member confirms the first stored address kept its old area
        // name.
        assertEquals("浙江省杭州市西湖区", serverCall("address/getAddressListByUserId", me, "{}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("areaname").getAsString());

        // Deletes the second row; the default mark stays on the first row.
        row(list.findViewById(R.id.recycler_address), 1).findViewById(R.id.item_delete).performClick();
        awaitToast("已删除");
        awaitRows("王小明|古墩路88号6楼|公司;王大明|天目山路1号|父母家;", "*-");
    }
}
