/*
 * Lets the user pick a receiving address on a Baidu map and returns it only when it lies inside a
 * server-supplied polygon geofence. Startup wires the map, reverse geocoder, location client and
 * POI search. The first location fix then centres the map and fetches the fence vertices. Those
 * vertices feed an SDK geofence registration, whose success is handed through the handler to draw
 * the outline, and a vertex list used for an inside test. Panning reverse-geocodes the map centre
 * into the nearby list and typing fills the search list. Picking a nearby entry runs a ray-casting
 * test before latitude, longitude and address are returned with setResult.
 */
package com.garvetor.client.ui.activity.user.address;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.GeoFenceListener;
import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.albefen.model.base.activity.BaseActivity;
import com.albefen.model.joggle.base.BaseRequestObject;
import com.albefen.model.utils.http.HttpTool;
import com.albefen.model.view.ClearEditText;
import com.garvetor.client.R;
import com.garvetor.client.base.MyApplication;
import com.garvetor.client.ui.adapter.PoiAdapter;
import com.garvetor.client.utils.Point;
import com.garvetor.client.utils.model.joggle.main.CompanyInfoResponseObject;
import com.garvetor.client.utils.model.joggle.main.LatLon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity registers itself for geofence creation, location fixes, map taps and camera
 * changes, reverse geocoding and POI search. Every SDK result therefore arrives in one of the
 * callbacks below, which all share the pick fields.
 */
public class ChooseAddressMapActivity extends BaseActivity implements GeoFenceListener, BDLocationListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    @Bind(R.id.address_map)
    MapView mapView;
    @Bind(R.id.address_list)
    ListView addressList;
    @Bind(R.id.address_search)
    ClearEditText addressSearch;
    @Bind(R.id.search_address)
    ListView searchList;
    @Bind(R.id.address_now)
    TextView addressNow;

    //定位
    private String address = "";
    private String city;
    /**
     * The current pick. It is overwritten by the location fix, map taps, the end of each camera
     * move and both list clicks. The nearby-list click reads it for the inside test and for the
     * returned result.
     */
    private double longitude;
    private double latitude;
    private GeoCoder geoCoder;
    private BaiduMap baiduMap;
    private LocationClient client;
    /**
     * The search results that searchList shows; each search result replaces it. The nearby list
     * reads its rows from its own adapter.
     */
    private List<PoiInfo> poiInfos;
    private PoiSearch search;
    /**
     * City scope of every keyword search. It is taken from the application's area name at startup,
     * not from the location fix.
     */
    private String chooseCity;
    private Marker centerMarker;

    // 存放多边形数据
    private List<LatLng> polygonPoints = new ArrayList<>();
    // 存放电子围栏顶点，用于判断收货地址是否在围栏内
    private List<Point> mPoints = new ArrayList<>();

    /******************电子围栏********************/

    private static final String GEOFENCE_BROADCAST_ACTION = "com.garvetor.client";
    //添加地理围栏
    private GeoFenceClient fenceClient = null;
    // 地理围栏触发广播的接收器
    private BroadcastReceiver mGeoFenceReceiver;
    //存放所有坐标点，用来计算中心点和缩放比例
    private LatLngBounds.Builder boundsBuilder;
    //用来存放中心点marker和所有围栏节点的maker
    private List<Marker> markerList;
    // 多边形marker
    private MarkerOptions markerOption = null;
    // 电子围栏id
    private String customId = "";
    //存放选择位置marker
    private List<Marker> optionsList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_address_map;
    }

    @Override
    protected void initViewsAndEvents() {
        chooseCity = MyApplication.getAreaName();
        addressNow.setText(chooseCity);
        // Order matters here. initLocation creates client and baiduMap before client.start, and
        // fenceClient and markerOption must exist before init runs and before the first fix
        // reaches addPolygonMarker.
        initLocation();
        // The indicator stays up until the fence request in requestCompanyInfo succeeds or fails,
        // since both callbacks hide it.
        showLoading();
        client.start();
        fenceClient = new GeoFenceClient(getApplicationContext());//创建地理围栏客户端
        markerOption = new MarkerOptions().draggable(true);
        boundsBuilder = new LatLngBounds.Builder();
        markerList = new ArrayList<>();

        if (polygonPoints == null) {
            polygonPoints = new ArrayList<>();
        }
        init();

    }

    private void requestCompanyInfo() {
        // Emptying the list first keeps a repeated request from appending a second copy of the
        // vertices to polygonPoints.
        polygonPoints.clear();
        // The post is asynchronous, so the callbacks run later.
        httpTool.post(new BaseRequestObject(), "https://203.0.113.10/example_interface/api/com/param", new HttpTool.HttpCallBack<CompanyInfoResponseObject>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(CompanyInfoResponseObject companyInfoResponseObject) {
                hideLoading();
                if (companyInfoResponseObject.getCompany() != null) {
                    // Stored before the vertices are processed so that addGeoFence, reached
                    // through addPolygonMarker below, receives it as the custom id.
                    customId = companyInfoResponseObject.getCompany().getFenceid();

                    // An empty or missing list skips everything. One or two vertices still get
                    // markers, but addPolygonMarker then shows the incomplete-parameters toast
                    // instead of registering a fence.
                    if (companyInfoResponseObject.getCompany().getList() != null
                            && companyInfoResponseObject.getCompany().getList().size() > 0) {
                        //存放所有点的经纬度
                        List<LatLng> lngs = new ArrayList<>();

                        // Each server vertex is copied twice: as a LatLng for the map and geofence
                        // SDK, and as a Point for the ray-casting test in the nearby-list click
                        // handler.
                        for (int i = 0; i < companyInfoResponseObject.getCompany().getList().size(); i++) {
                            //根据经纬度创建点
                            lngs.add(new LatLng(companyInfoResponseObject.getCompany().getList().get(i).getLat(),
                                    companyInfoResponseObject.getCompany().getList().get(i).getLon()));
                            // 存放围栏顶点
                            mPoints.add(new Point(companyInfoResponseObject.getCompany().getList().get(i).getLat(),
                                    companyInfoResponseObject.getCompany().getList().get(i).getLon()));
                        }
                        polygonPoints.addAll(lngs);
                        addPolygonMarker(lngs);
                    }
                }
            }

            @Override
            public void onError(String errorInfo, String errorCode) {
                hideLoading();
                showToast(errorInfo);
            }
        });
    }

    /**
     * 初始化广播
     */
    void init() {
        //定义接收广播的action字符串
        IntentFilter filter = new IntentFilter();
        // This action must match the one passed to createPendingIntent below so that geofence
        // trigger broadcasts reach this receiver.
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        mGeoFenceReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                    Bundle bundle = intent.getExtras();
                    String customId = bundle.getString("2");
                    String fenceId = bundle.getString("1");
                    GeoFence fence = bundle.getParcelable("5");
                    int status = bundle.getInt("3");
                    bundle.getInt("4");
                    String fenceStatusStr = "";
                    StringBuffer sb = new StringBuffer();

                    // Maps the SDK status code to the description in each case. A code outside
                    // these cases leaves the text empty apart from the ids appended below.
                    switch (status) {
                        case 18:
                            sb.append("定位失败,无法判定目标当前位置和围栏之间的状态");
                            break;
                        case 15:
                            sb.append("进入围栏 ");
                            break;
                        case 16:
                            sb.append("离开围栏 ");
                            break;
                        case 17:
                            sb.append("在围栏内停留超过10分钟 ");
                            break;
                        case 24:
                            sb.append("围栏初始状态:在围栏内");
                            break;
                        case 25:
                            sb.append("围栏初始状态:在围栏外");
                            break;
                        default:
                            break;
                    }

                    // 定位失败时不附带围栏信息
                    if (status != 18) {
                        if (!TextUtils.isEmpty(customId)) {
                            sb.append(" customId: " + customId);
                        }
                        sb.append(" fenceId: " + fenceId);
                    }
                    fenceStatusStr = sb.toString();

                    // The text goes to the handler with what 2 instead of being handled inside
                    // onReceive.
                    Message msg = Message.obtain();
                    msg.obj = fenceStatusStr;
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        };
        //注册广播
        registerReceiver(mGeoFenceReceiver, filter);

        //创建pendingIntent
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        fenceClient.isHighAccuracyLoc(true);//是否提升地理围栏定位精度

        // With the activity as listener, the result of each addGeoFence call arrives in
        // onGeoFenceCreateFinished.
        fenceClient.setGeoFenceListener(this);//设置地理围栏的触发事件监听器

        // 设置围栏触发行为
        fenceClient.setActivateAction(1);

        mapView.invalidate();
    }

    /**
     * 绘制多边形围栏的marker
     */

    private void addPolygonMarker(List<LatLng> list) {
        // One MarkerOptions instance is reused, with icon and position reset before each
        // addOverlay. Each resulting Marker is kept in markerList so removeMarkers can take it off
        // once the fence outline is drawn.
        for (int i = 0; i < list.size(); i++) {
            // 设置Marker图标
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_location));
            // 设置Marker坐标
            markerOption.position(list.get(i));
            Marker marker = (Marker) baiduMap.addOverlay(markerOption);
            markerList.add(marker);
        }

        // A polygon fence needs at least three vertices. Any registered fence is removed first so
        // that only the latest vertex set is active. With two vertices, for example, the markers
        // appear but no fence is added.
        if (polygonPoints != null && polygonPoints.size() >= 3) {
            if (fenceClient != null) {
                // 清除电子围栏
                fenceClient.removeGeoFence();
            }
            final ArrayList<DPoint> pointList = new ArrayList<>();
            for (LatLng point : polygonPoints) {
                pointList.add(new DPoint(point.latitude, point.longitude));
            }

            // Coordinates are passed as bd09ll, the same type the location client is set to
            // return. customId comes back in onGeoFenceCreateFinished.
            fenceClient.addGeoFence(pointList, "bd09ll", customId);
        } else {
            showToast("参数不全");
        }
    }

    // 存放用于绘制的围栏
    List<GeoFence> fenceList = new ArrayList<>();
    /**
     * Monitor held by the drawing thread while it walks fenceList.
     */
    Object lock = new Object();

    /**
     * Each call starts a new thread that draws every fence in fenceList not yet drawn. fenceMap,
     * keyed by fence id, is checked before drawing and filled after, so a second call skips fences
     * already on the map.
     */
    void drawFence2Map() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList != null && !fenceList.isEmpty()) {
                            for (GeoFence fence : fenceList) {
                                if (!fenceMap.containsKey(fence.getFenceId())) {
                                    drawFence(fence);
                                    fenceMap.put(fence.getFenceId(), fence);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A failure while drawing is logged and ends this pass over the fences without
                    // reaching the caller.
                    Log.e("绘制电子围栏失败", e.toString(), e);
                }
            }
        }

                .

                        start();
    }

    /**
     * fenceMap,存放已有的fence,用于判断fence是否已经加过
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<>();

    /**
     * 绘制单个围栏
     */
    private void drawFence(GeoFence fence) {
        // Only type 21 is drawn as a polygon. Other types draw nothing but still run the marker
        // removal below.
        switch (fence.getType()) {
            case 21:
                drawPolygon(fence);
                break;
            default:
                break;
        }
        boundsBuilder.build();

        // Runs after each fence, so the vertex markers from addPolygonMarker disappear once an
        // outline has been handled.
        removeMarkers();
    }

    /**
     * 绘制多边形围栏
     */
    private void drawPolygon(GeoFence fence) {
        // A fence without points returns before touching boundsBuilder or adding an overlay.
        final List<DPoint> pointList = fence.getPoints();
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        List<LatLng> polygonOptionList = new ArrayList<>();
        // Each vertex is converted and added to boundsBuilder, which accumulates across every
        // fence drawn.
        for (DPoint point : pointList) {
            polygonOptionList.add(new LatLng(point.getLatitude(), point
                    .getLongitude()));
            boundsBuilder.include(new LatLng(point.getLatitude(), point
                    .getLongitude()));
        }

        PolygonOptions polygonOption = new PolygonOptions();
        // The overlay is built from polygonPoints, the vertex list received from the server, with
        // a fixed fill colour and a stroke of width 5.
        polygonOption.points(polygonPoints).fillColor(0xAAFFFF00).stroke(new Stroke(5, 0xAA00FF00));
        baiduMap.addOverlay(polygonOption);
    }

    /**
     * 移除中心marker和所有围栏节点marker
     */
    private void removeMarkers() {
        // Both centerMarker and markerList are reset after removal, so a later call finds nothing
        // to remove.
        if (centerMarker != null) {
            centerMarker.remove();
            centerMarker = null;
        }
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
    }


    private void initLocation() {
        // Sets baiduMap and creates client, geoCoder and search. These are needed by every later
        // callback and by client.start.
        baiduMap = mapView.getMap();
        mapView.setClickable(true);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setMyLocationEnabled(true);//开启定位图层
        MyLocationConfiguration config =
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                        false, null);

        baiduMap.setMyLocationConfigeration(config);//定位图标修改
        // Initial zoom until the first fix animates to 17.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15));//缩放地图

        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        client = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.
                Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的经纬度类型
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // With a 1000 ms scan span the client would report every second, but onReceiveLocation
        // stops it after the first fix.
        client.setLocOption(option);
        client.registerLocationListener(this);

        //地址搜索
        search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(this);
        addressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString().trim();
                // Blank or whitespace-only text starts no search and leaves the search list as it
                // was. Deleting all text therefore keeps the previous results shown.
                if (!TextUtils.isEmpty(keyword)) {
                    searchList.setVisibility(View.VISIBLE);
                    PoiCitySearchOption option = new PoiCitySearchOption();
                    option.city(chooseCity).keyword(keyword);
                    search.searchInCity(option);
                }
            }
        });

        searchList.setOnItemClickListener((parent, view, position, id) -> {
            // poiInfos holds the latest search results, so position indexes the same list that
            // MyAdapter drew the rows from.
            PoiInfo poiInfo = poiInfos.get(position);
            address = poiInfo.address;
            latitude = poiInfo.location.latitude;
            longitude = poiInfo.location.longitude;
            addressSearch.setText(poiInfo.name);
            searchList.setVisibility(View.GONE);
            // Every overlay is cleared, fence outline and markers included, before the camera
            // moves to the chosen place.
            baiduMap.clear();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            baiduMap.animateMapStatus(u);
        });
        addressList.setOnItemClickListener((parent, view, position, id) -> {
            // Relies on PoiAdapter returning a PoiInfo from getItem, unlike MyAdapter, which
            // returns the position.
            PoiInfo poiInfo = (PoiInfo) parent.getItemAtPosition(position);
            address = poiInfo.address;
            latitude = poiInfo.location.latitude;
            longitude = poiInfo.location.longitude;

            Point point = new Point(latitude, longitude);
            // 射线法，统计射线与多边形各边的交点数
            int flag = 0;

            // Counts the fence edges crossed by a ray from the point toward larger getX values; an
            // odd count means inside. With mPoints empty the loop never runs, flag stays 0 and the
            // pick is rejected.
            for (int i = 0; i < mPoints.size(); i++) {

                // The modulo closes the polygon: at the last index it pairs the final vertex with
                // the first.
                Point pointOne = mPoints.get(i), pointTwo = mPoints.get((i + 1) % mPoints.size());
                // 跳过水平边及与射线不相交的边
                if (pointOne.getY() == pointTwo.getY()
                        || point.getY() < Math.min(pointOne.getY(), pointTwo.getY())
                        || point.getY() >= Math.max(pointOne.getY(), pointTwo.getY())) {
                    continue;
                }
                // 求交点的 X 坐标
                double x = (point.getY() - pointOne.getY()) * (pointTwo.getX() - pointOne.getX())
                        / (pointTwo.getY() - pointOne.getY());
                // x is an offset from pointOne. Example: square (0,0),(2,0),(2,2),(0,2) in
                // (getX,getY) and point (1,1). The right edge gives x 0 and 2+0 > 1, which counts;
                // the left edge gives 0+0 > 1, which does not; the horizontal edges are skipped.
                // flag ends at 1.
                if (pointOne.getX() + x > point.getX()) {
                    flag++;
                }
            }
            // An even count, including zero when there is no fence, only shows a toast. An odd
            // count returns the pick with RESULT_OK and closes the screen.
            if (flag % 2 == 0) {
                showToast("请选择电子围栏内的收货地址");
            } else {
                Intent intent = new Intent();
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap places no marker itself. It clears the previous selection marker and moves the
        // camera, and marker placement is left to onMapStatusChangeFinish.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        if (optionsList != null && optionsList.size() > 0) {
            for (Marker marker : optionsList) {
                marker.remove();
            }
            optionsList.clear();
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(u);
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Runs when the camera settles after a drag, zoom or programmatic move, so the map centre
        // becomes the pick. The reverse geocode answers later in onGetReverseGeoCodeResult.
        latitude = mapStatus.target.latitude;
        longitude = mapStatus.target.longitude;
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mapStatus.target);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        if (optionsList != null && optionsList.size() > 0) {
            for (Marker marker : optionsList) {
                marker.remove();
            }
            optionsList.clear();
        }

        // 设置Marker图标
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_map_location));
        // 设置Marker坐标
        markerOption.position(new LatLng(latitude, longitude));
        Marker marker = (Marker) baiduMap.addOverlay(markerOption);
        optionsList.add(marker);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error shows a toast and keeps the previous nearby list.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            showToast("抱歉，未找到结果");
        } else {
            // The address changes even when no nearby list is shown.
            address = reverseGeoCodeResult.getAddress();
            List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
            if (poiList != null && poiList.size() > 0) {
                PoiAdapter adapter = new PoiAdapter(ChooseAddressMapActivity.this, poiList);
                // The nearby list is replaced only when the result also carries a non-empty city;
                // otherwise the previous adapter stays.
                if (reverseGeoCodeResult.getAddressDetail() != null &&
                        !TextUtils.isEmpty(reverseGeoCodeResult.getAddressDetail().city)) {
                    city = reverseGeoCodeResult.getAddressDetail().city;
                    addressList.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The first fix seeds the pick. The client is then stopped, so this callback and the fence
        // request below run once for each client.start.
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
        address = bdLocation.getAddrStr();
        client.stop();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 17);
        baiduMap.animateMapStatus(u);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(latitude)
                .longitude(longitude)
                .build();

        // 设置定位数据
        baiduMap.setMyLocationData(locData);
        city = bdLocation.getCity();
        // 获取电子围栏
        requestCompanyInfo();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Only a null result or RESULT_NOT_FOUND is ignored. Other results replace the list, and a
        // null getAllPoi simply shows zero rows through MyAdapter.getCount.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        } else {
            poiInfos = poiResult.getAllPoi();
            // A new adapter for each result makes the list redraw from the replaced poiInfos.
            searchList.setAdapter(new MyAdapter());
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through this class's ViewBinder.
        ButterKnife.bind(this);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // what 0 is creation success, with customId in obj. 1 is failure, with the SDK error
            // code in arg1. 2 carries the trigger text built in the receiver.
            switch (msg.what) {
                case 0:
                    StringBuffer sb = new StringBuffer();
                    sb.append("添加围栏成功");
                    String customId = (String) msg.obj;
                    if (!TextUtils.isEmpty(customId)) {
                        sb.append("customId: ").append(customId);
                    }
                    Log.e("添加电子围栏成功", sb.toString());
                    // Drawing starts only after creation succeeds, when fenceList already holds
                    // the new fences.
                    drawFence2Map();
                    break;
                case 1:
                    int errorCode = msg.arg1;
                    showToast("添加围栏失败,errorcode = " + errorCode);
                    break;
                case 2:
                    String str = (String) msg.obj;
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
        Message msg = Message.obtain();

        // 7 is the only code treated as success. The fences are added to fenceList before the
        // message is sent, so drawFence2Map finds them.
        if (errorCode == 7) {//判断围栏是否创建成功
            fenceList.addAll(geoFenceList);
            msg.obj = customId;
            msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        handler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws when the receiver is not registered, for example if init
            // never ran, so that failure is swallowed.
            unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {

        }
        // The fences are removed before clear tears down the geofence client.
        if (fenceClient != null) {
            //移除围栏
            fenceClient.removeGeoFence();
            //销毁围栏客户端
            fenceClient.clear();
        }
        // 注销定位监听并释放检索和地图
        client.unRegisterLocationListener(this);
        // Location updates, the geocoder, POI search and the map view are released last; none of
        // them is used after this.
        client.stop();
        geoCoder.destroy();
        search.destroy();
        mapView.onDestroy();
    }

    /**
     * Rows for searchList are read directly from poiInfos at draw time. Replacing poiInfos and
     * setting a new adapter is how results change.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return poiInfos == null ? 0 : poiInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the PoiInfo. The search click handler reads poiInfos directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered. Recycled rows just get new
            // text.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_map_list, null);
            }
            TextView text1 = convertView.findViewById(R.id.text1);
            TextView text2 = convertView.findViewById(R.id.text2);
            text1.setText(poiInfos.get(position).name);
            text2.setText(poiInfos.get(position).address);
            return convertView;
        }

    }
}
