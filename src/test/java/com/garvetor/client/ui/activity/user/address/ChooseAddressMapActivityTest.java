/*
 * Walks the map picker opened from the address form's area field by calling its SDK callbacks
 * directly: a location fix, a reverse-geocode result and two keyword-search results. Nearby rows
 * are then tapped. A place outside the company's delivery fence is refused with a toast. A place
 * inside finishes the picker with RESULT_OK, and that result is handed back to the form, whose
 * save stores the place as the area name.
 */
package com.garvetor.client.ui.activity.user.address;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.albefen.model.view.ClearEditText;
import com.garvetor.client.AppTestCase;
import com.garvetor.client.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChooseAddressMapActivityTest extends AppTestCase {

    /**
     * Builds a point whose address is the city plus its name; this address is what the form later
     * shows, e.g. the second point gives 杭州市文三路100号.
     */
    private static PoiInfo poi(String name, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.name = name;
        p.address = "杭州市" + name;
        p.location = new LatLng(lat, lng);
        return p;
    }

    /**
     * Writes a field by reflection for result fields the test cannot assign directly;
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones.
     */
    private static void set(Object o, String field, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void aPlaceInsideTheCompanysFenceGoesBackToTheForm() throws Exception {
        chooseArea();
        String me = loggedIn("13800000001").getMemberId();
        AddAddressActivity form = launch(AddAddressActivity.class, new Intent());
        click(form, R.id.tv_area_name);
        // The form starts the picker for a result; this record is kept so the result can later be
        // returned against the same request.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        ChooseAddressMapActivity map = launch(ChooseAddressMapActivity.class, opened.intent);
        // 定位 SDK 报一次定位，页面随即取公司的配送围栏
        map.onReceiveLocation(new BDLocation());
        // Waits for the dialog shown while the fence is fetched to close, so the fence is known
        // before places are checked.
        await("com/param", () -> !ShadowDialog.getLatestDialog().isShowing());

        // 检索替身不编造地点
        ((ClearEditText) map.findViewById(R.id.address_search)).setText("文三路");
        // Typing a keyword does not fill the search list by itself; its adapter stays null.
        assertEquals(null, ((ListView) map.findViewById(R.id.search_address)).getAdapter());

        // 逆地理编码 SDK 给出附近地点：围栏外的一个、围栏内的一个
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
        detail.city = "杭州市";
        set(result, "addressDetail", detail);
        set(result, "poiList", Arrays.asList(poi("良渚文化村", 30.40, 120.00), poi("文三路100号", 30.28, 120.13)));
        // The first point lies outside the fence and the second inside, so rows 0 and 1 of the
        // nearby list exercise both branches.
        map.onGetReverseGeoCodeResult(result);
        ListView nearby = map.findViewById(R.id.address_list);
        // 关键字检索失败（如断网）、再检索到一个地点：附近列表的行仍是它自己的地点
        PoiResult failed = new PoiResult();
        failed.error = SearchResult.ERRORNO.NETWORK_ERROR;
        // A failed search must leave the nearby list's rows untouched.
        map.onGetPoiResult(failed);
        // Row 0 is the point outside the fence, hence the refusal toast.
        nearby.performItemClick(null, 0, 0);
        awaitToast("请选择电子围栏内的收货地址");
        PoiResult found = new PoiResult();
        found.error = SearchResult.ERRORNO.NO_ERROR;
        set(found, "allPoi", Arrays.asList(poi("文三路", 30.29, 120.14)));
        map.onGetPoiResult(found);
        // After a successful search, row 1 still maps to the inside nearby point, not to the
        // searched place.
        nearby.performItemClick(null, 1, 1);
        assertTrue(map.isFinishing() && shadowOf(map).getResultCode() == Activity.RESULT_OK);
        // Results are not delivered on their own here; receiveResult hands the picker's result
        // intent to the form against the original request.
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("杭州市文三路100号", text(form, R.id.tv_area_name));
        // 保存的所在地区是选的位置
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_address_detail)).setText("1幢");
        click(form, R.id.tv_save);
        awaitToast("保存成功");
        // The server copy of the saved address must carry the picked place as its area name.
        assertTrue(serverCall("address/getAddressListByUserId", me, "{}").toString()
                .contains("\"areaname\":\"杭州市文三路100号\""));
    }
}
