/*
 * Page fragment that shows a spot's location as a single marker on a Baidu TextureMapView.
 * onCreateView inflates the page, registers it with the pager at position 3 and sets up the map.
 * setData stores the traffic data and draws it at once if the map is up; otherwise initView draws
 * it later. onPause, onResume and onDestroyView pass the fragment's lifecycle on to the map view.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

/**
 * The pager is passed through a constructor, so the lint check for that is suppressed; the system
 * recreates this fragment through the no-argument constructor, which leaves the pager unset.
 */
@SuppressLint("ValidFragment")
public class TrafficFragment1 extends Fragment {
    private View view;
    private TextureMapView mapView;
    /**
     * Non-null only between initView and onDestroyView, and setData checks it to decide whether to
     * draw now.
     */
    private BaiduMap mBaiduMap;
    private MultipleStatusView msvStatus;
    private CustomViewpager customViewpager;
    public TrafficFragment1() {
    }

    public TrafficFragment1(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view= inflater.inflate(R.layout.fragment_termini_traffic1, container,false);
        if (customViewpager != null) {
            customViewpager.setObjectForPosition(view,3);
        }
        initView(view);
        initEvent();
        return view;
    }

    @Override
    public void onPause() {
        // The map view pauses and resumes along with the fragment.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        //在Fragment执行onDestroyView时执行mapView.onDestroy()，实现地图生命周期管理
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // With both references cleared, a later setData only stores its data, and initView draws
        // it when a new view is built.
        mapView = null;
        mBaiduMap = null;
        super.onDestroyView();
    }

    private SpotDetailsBean.DataBean.TrafficBean trafficData;

    /**
     * 设置数据
     *
     * @param trafficData
     */
    public void setData(SpotDetailsBean.DataBean.TrafficBean trafficData) {
        // A null value is ignored. Before onCreateView, initView draws the marker from it; after,
        // it is drawn here.
        if (trafficData != null) {
            this.trafficData = trafficData;
            if (mBaiduMap != null) {
                showMapView();
            }
        }
    }

    private void initEvent() {

    }



    private void initView(View view) {
        SDKInitializer.getCoordType();
        msvStatus = (MultipleStatusView) view.findViewById(R.id.msv_status);
        mapView = (TextureMapView) view.findViewById(R.id.content_view);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Zoom is fixed at 14 before any marker is drawn. showMapView later moves the centre but
        // keeps this zoom.
        MapStatus mapStatus = new MapStatus.Builder().zoom(14).build();
        //设定缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Data that arrived before the view existed is drawn here.
        if (trafficData != null) {
            showMapView();
        }

    }

    private void showMapView() {

        // Both callers check trafficData for null first, so it is set here.
        double latitude = trafficData.getLatitude();
        double longitude = trafficData.getLongitude();
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_openmap_mark);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);

        // Clearing first keeps a single marker, so a second setData replaces the earlier marker
        // instead of adding another.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(point);
        // Centres the map on the marker; newLatLng changes only the centre, not the zoom.
        mBaiduMap.setMapStatus(u);

    }

}
