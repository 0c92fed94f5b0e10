/*
 * Shows a destination's location on a Baidu TextureMapView inside a MultipleStatusView. initView
 * configures the map with the normal type and zoom 14. setData or the first-visible hook then
 * draws one marker at the traffic bean's coordinates and centers the map on it. The fragment
 * forwards pause, resume and destroy to the map view, and onDestroyView drops its references.
 */
package com.pelbelor.huiqu.traffic.termini.fragment.productlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;

/**
 * 目的地 交通fragment
 */

public class TrafficFragment extends BaseFragment {
    private CustomViewpager customViewpager;
    private View                     view;
    private MultipleStatusView       msvStatus;
    private TextureMapView           mapView;
    private BaiduMap                 mBaiduMap;
    /**
     * Holds the coordinates that showMapView reads, and stays null until a non-null bean is set.
     */
    private SpotDetailsBean.DataBean.TrafficBean trafficData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_termini_traffic, container, false);
        initView(view);
        initEvent();
        return view;
    }
    @Override
    public void onPause() {
        // TextureMapView needs the host lifecycle forwarded to it, so pause and resume go to the
        // map first.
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
        // The location layer is switched off before the map is destroyed. mapView is nulled
        // afterwards, so nothing may use the map after onDestroyView.
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        mBaiduMap = null;
        msvStatus = null;
        super.onDestroyView();
    }

    /**
     * Shown at once if the view exists, else on the first showing. A null argument leaves the
     * current value.
     */
    public void setData(SpotDetailsBean.DataBean.TrafficBean trafficData) {
        if (trafficData!=null){
            this.trafficData = trafficData;
            // onDestroyView nulls msvStatus, so after the view is gone setData only stores the
            // bean and nothing touches the destroyed map.
            if (msvStatus != null) {
                initData();
            }
        }

    }
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initData runs straight after, so the loading state is brief.
        msvStatus.showLoading();
        initData();
    }

    private void initData() {
        // Only null is checked here. Any non-null bean draws a marker, whatever its coordinates.
        if (trafficData!=null){
            showMapView();
            msvStatus.showContent();
        }else {
            msvStatus.showEmpty();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    private void initEvent() {

    }

    private void initView(View view) {
        SDKInitializer.getCoordType();
        msvStatus = (MultipleStatusView)view.findViewById(R.id.msv_status);
        mapView = (TextureMapView) view.findViewById(R.id.content_view);
        // The map object comes from the view, so these settings apply before any data arrives. The
        // zoom of 14 stays in effect when showMapView later moves only the center.
        mBaiduMap= mapView.getMap();
        //地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //设置地图缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(14).build()));
    }

    @Override
    public String getName() {
        return "交通";
    }
    /**
     * Each call replaces the previous marker with one at the current coordinates. It runs through initData.
     */
    private void showMapView() {
        // For example, a bean at latitude 30.5 and longitude 114.3 puts the marker at LatLng(30.5,
        // 114.3) and centers the map there.
        double latitude = trafficData.getLatitude();
        double longitude = trafficData.getLongitude();
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_openmap_mark);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //地图上添加Marker，并显示
        mBaiduMap.clear();
        // clear() runs first and removes every overlay, so repeated setData calls leave exactly
        // one marker.
        mBaiduMap.addOverlay(option);
        //移动中心位置
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(point);
        // newLatLng changes only the center, so the zoom set in initView is kept.
        mBaiduMap.setMapStatus(u);
    }
    public void setCustomViewpager(CustomViewpager customViewpager) {
        this.customViewpager = customViewpager;
        // Index 3 is the traffic tab. view must already be inflated by onCreateView.
        customViewpager.setObjectForPosition(view,3);
    }
}
