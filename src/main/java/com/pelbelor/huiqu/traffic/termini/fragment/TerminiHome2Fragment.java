/*
 * Builds a scenic spot's home screen from fixed local data: a Banner, a BannerLayout carousel, a
 * four-tab grid and several lists. layoutInit fills the shared string list first and then sets up
 * the banner, the views and two bottom dialogs, so the banner and every adapter built on that list
 * start with the same three entries. A tap on a ticket row opens the add dialog, and the live text
 * opens a full-screen live dialog. Views are injected through ViewInject annotations, and clicks
 * on tv_termini_live reach onclik through the OnClick annotation.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseFragment;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.bean.TabBean;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.traffic.widget.layoutmanager.BannerLayout;
import com.pelbelor.huiqu.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.aisen.android.support.inject.OnClick;
import org.aisen.android.support.inject.ViewInject;

public class TerminiHome2Fragment extends BaseFragment {

    @ViewInject(id = R.id.ban_termini_home2)
    Banner banner;
    @ViewInject(id = R.id.rv_termin_home2_tab)
    RecyclerView rvTerminHome2Tab;
    @ViewInject(id = R.id.lv_termini_home2_mp)
    ListViewForScrollView lvTerminiHome2Mp;
    @ViewInject(id = R.id.rv_termin_home2_list1)
    RecyclerView rvTerminHome2list1;
    @ViewInject(id = R.id.lv_termini_home2_list2)
    ListViewForScrollView lvTerminiHome2list2;
    @ViewInject(id = R.id.lv_termini_home2_list3)
    ListViewForScrollView lvTerminiHome2list3;
    @ViewInject(id = R.id.tv_termini_live)
    TextView tv_termini_live;

    @ViewInject(id = R.id.msv_status)
    MultipleStatusView msvStatus;

    @ViewInject(id = R.id.fresh_main)
    PullToRefreshLayout freshMain;

    @ViewInject(id = R.id.recycler)
    BannerLayout recycler;

    /**
     * The member id travels in the arguments bundle under the key "memberId", which initView
     * reads.
     */
    public static TerminiHome2Fragment newInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        TerminiHome2Fragment fragment = new TerminiHome2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_termini_home2;
    }

    protected void obtainData() {
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        // Clearing first means a repeated layoutInit on the same instance does not add the three
        // entries twice. The banner and the adapters hold this same list.
        list.clear();
        list.add("http://img0.imgtn.bdimg.com/it/u=1352823040,1166166164&fm=27&gp=0.jpg");
        list.add("http://img3.imgtn.bdimg.com/it/u=2293177440,3125900197&fm=27&gp=0.jpg");
        list.add("http://img3.imgtn.bdimg.com/it/u=3967183915,4078698000&fm=27&gp=0.jpg");
        // The banner and the adapters read list, so it must be filled before these calls. The
        // dialogs are built last because only click handlers use them.
        initBannar();
        initView();
        creatAddDialog();
        creatLiveDialog();

    }

    /**
     * Both dialogs are built once in layoutInit and reused on every show.
     */
    private Dialog addDialog, liveDialog;

    private void creatAddDialog() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_termini_ydxz, null);
        // showDownDialog builds the dialog from the inflated root with the BottomDialog style, and
        // it is kept for the ticket row taps.
        addDialog = showDownDialog(R.style.BottomDialog, root);
    }

    private void creatLiveDialog() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_termini_live, null);
        LinearLayout llImage = (LinearLayout) root.findViewById(R.id.ll_image);
        LinearLayout llVideo = (LinearLayout) root.findViewById(R.id.ll_video);
        llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍照

            }
        });
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //录像
            }
        });
        liveDialog = new Dialog(getActivity(), R.style.BottomDialog);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        // The display's width and height become the content size, so the dialog covers the whole
        // screen; on a 1080 by 1920 display the layout is 1080 by 1920.
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        liveDialog.setContentView(root, layoutParams);
        ImageView iv_live_end = (ImageView) root.findViewById(R.id.iv_live_end);
        iv_live_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog, so the same instance can be shown
                // again.
                liveDialog.dismiss();
            }
        });
    }

    /**
     * The banner and five adapters share this list, so they all show the same three entries.
     */
    List<String> list = new ArrayList<>();

    protected void initView() {
        getArguments().getString("memberId");
        // The carousel rows load each URL into their image view through GlideUtils.
        BaseAdapter<String> adapter = new BaseAdapter<String>(getActivity(), R.layout.item_termini_ban, list) {
            @Override
            protected void convert(BaseHolder holder, String s, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), s, imageView);
            }
        };
        recycler.setAdapter(adapter);
        List<TabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new TabBean(R.drawable.termini_h_a, "门票", R.drawable.icon_termini_round1));
        tabBeans.add(new TabBean(R.drawable.termini_h_b, "住宿", R.drawable.icon_termini_round2));
        tabBeans.add(new TabBean(R.drawable.termini_h_c, "餐饮", R.drawable.icon_termini_round3));
        tabBeans.add(new TabBean(R.drawable.termini_h_d, "交通", R.drawable.icon_termini_round4));
        final BaseAdapter<TabBean> tabAdapter = new BaseAdapter<TabBean>(getActivity(), R.layout.item_termini_tab, tabBeans) {
            @Override
            protected void convert(BaseHolder holder, TabBean tabBean, int position) {
                holder.setImageResource(R.id.iv_tab, tabBean.getImage());
                holder.setText(R.id.tv_tab, tabBean.getName());
            }
        };
        tabAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });


        // Four columns, so the four tabs fill a single row.
        rvTerminHome2Tab.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvTerminHome2Tab.setAdapter(tabAdapter);
        rvTerminHome2Tab.setHasFixedSize(true);
        rvTerminHome2Tab.setNestedScrollingEnabled(false);
        // The rows inflate item_termini_mp but bind no data, so the list shows one blank layout
        // for each entry in list, three here.
        CommonAdapter<String> mpAdapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_termini_mp) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        };
        lvTerminiHome2Mp.setAdapter(mpAdapter);
        lvTerminiHome2Mp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every row opens the same dialog; the tapped position plays no part.
                addDialog.show();
            }
        });


        BaseAdapter<String> list1Adapter = new BaseAdapter<String>(getActivity(), R.layout.item_termini_home2_l1, list) {
            @Override
            protected void convert(BaseHolder holder, String s, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), s, imageView);
            }
        };
        // This list scrolls horizontally and loads the same URLs as the carousel.
        rvTerminHome2list1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTerminHome2list1.setAdapter(list1Adapter);
        CommonAdapter<String> list2adapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_termini_home2_l2) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        };
        lvTerminiHome2list2.setAdapter(list2adapter);
        lvTerminiHome2list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        CommonAdapter<String> list3adapter = new CommonAdapter<String>(getActivity(), list, R.layout.item_termini_home2_l3) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        };
        lvTerminiHome2list3.setAdapter(list3adapter);
    }

    @OnClick(R.id.tv_termini_live)
    void onclik(View view) {
        // Only tv_termini_live is handled; any other id falls through to the default case and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_termini_live:
                liveDialog.show();

                break;
            default:
                break;
        }

    }

    private void initBannar() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // While autoplay is on, each page stays for 2500 ms.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        // start is called after the images, loader and options are set, because the banner builds
        // its pages from them when it starts.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

    }


}
