/*
 * Shows a home screen of product categories. initView fills a six-column category grid from six
 * TabBean entries. It also fills three three-column grids from a shared three-item list whose rows
 * bind no data. The @Bind fields are set only by ButterKnife.bind in onCreate, so code that uses
 * them must run after that call. Clicks come in through onViewClicked: back closes the screen,
 * search opens CateringSearchActivity, and the other ids do nothing.
 */
package com.pelbelor.huiqu.traffic.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.catering.CateringSearchActivity;
import com.pelbelor.huiqu.traffic.catering.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyHomeActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_header)
    LinearLayout llHeader;
    @Bind(R.id.ban_termini_home)
    Banner banTerminiHome;
    @Bind(R.id.rv_speciaty_hot)
    RecyclerView rvSpeciatyHot;
    @Bind(R.id.tv_rxgh)
    TextView tvRxgh;
    @Bind(R.id.rv_speciaty_ganhuo)
    RecyclerView rvSpeciatyGanhuo;
    @Bind(R.id.tv_rxjl)
    TextView tvRxjl;
    @Bind(R.id.rv_speciaty_jiangliao)
    RecyclerView rvSpeciatyJiangliao;
    @Bind(R.id.tv_rxss)
    TextView tvRxss;
    @Bind(R.id.rv_speciaty_shusi)
    RecyclerView rvSpeciatyShusi;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * Only the category grid's adapter and the first three-column grid's adapter are kept in
     * fields; the other two adapters live only inside initView.
     */
    private BaseAdapter adapter1;
    private BaseAdapter ganHuoadapter;
    /**
     * initView appends to this list and never clears it, so each call to initView adds another six
     * entries.
     */
    List<TabBean> tabBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_specialty_home;
    }

    @Override
    protected void initView() {
        // Placeholder items for the three product grids
        List<String> strings = new ArrayList<>();
        // Three items give each three-column grid exactly one full row; convert never reads the
        // string values.
        strings.add("");
        strings.add("");
        strings.add("");

        // The last three entries reuse the same two drawables, so only their labels differ on
        // screen.
        tabBeans.add(new TabBean(R.drawable.termini_h_a, "干货", R.drawable.icon_termini_round1));
        tabBeans.add(new TabBean(R.drawable.termini_h_b, "酱料", R.drawable.icon_termini_round2));
        tabBeans.add(new TabBean(R.drawable.termini_h_c, "熟食", R.drawable.icon_termini_round3));
        tabBeans.add(new TabBean(R.drawable.termini_h_d, "饮品", R.drawable.icon_termini_round4));
        tabBeans.add(new TabBean(R.drawable.termini_h_d, "水果", R.drawable.icon_termini_round4));
        tabBeans.add(new TabBean(R.drawable.termini_h_d, "艺术", R.drawable.icon_termini_round4));

        // Each cell first runs the base convert, then sets two images and the label from its
        // TabBean.
        adapter1 = new BaseAdapter<TabBean>(this, R.layout.item_specialty_home1,
                tabBeans) {
            @Override
            protected void convert(BaseHolder holder, final TabBean item, int position) {
                super.convert(holder, item, position);
                holder.setImageResource(R.id.iv_tab, item.getImage());
                holder.setImageResource(R.id.iv_round, item.getIcon());
                holder.setText(R.id.tv_tab, item.getName());
            }

        };
        // Six columns for the six entries puts every category on a single row.
        rvSpeciatyHot.setLayoutManager(new GridLayoutManager(this, 6));
        rvSpeciatyHot.setAdapter(adapter1);
        // Fixed size means the RecyclerView need not measure itself again when its items change.
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // parent.
        rvSpeciatyHot.setHasFixedSize(true);
        rvSpeciatyHot.setNestedScrollingEnabled(false);


        // convert only calls the base method, so each cell shows item_specialty_home2 exactly as
        // inflated.
        ganHuoadapter = new BaseAdapter<String>(this, R.layout.item_specialty_home2,
                strings) {
            @Override
            protected void convert(BaseHolder holder, final String item, int position) {
                super.convert(holder, item, position);

            }

        };
        // 3 items in 3 columns make one row, matching the other two product grids.
        rvSpeciatyGanhuo.setLayoutManager(new GridLayoutManager(this, 3));
        rvSpeciatyGanhuo.setAdapter(ganHuoadapter);
        rvSpeciatyGanhuo.setHasFixedSize(true);
        rvSpeciatyGanhuo.setNestedScrollingEnabled(false);


        // This adapter is a local variable, so the activity keeps no reference to it once initView
        // returns.
        BaseAdapter<String> jiangLiaoadapter = new BaseAdapter<String>(this, R.layout.item_specialty_home2,
                strings) {
            @Override
            protected void convert(BaseHolder holder, final String item, int position) {
                super.convert(holder, item, position);

            }

        };
        rvSpeciatyJiangliao.setLayoutManager(new GridLayoutManager(this, 3));
        rvSpeciatyJiangliao.setAdapter(jiangLiaoadapter);
        rvSpeciatyJiangliao.setHasFixedSize(true);
        rvSpeciatyJiangliao.setNestedScrollingEnabled(false);

        // This is built the same way as the two grids above, again on the same shared strings
        // list.
        BaseAdapter<String> shuShiadapter = new BaseAdapter<String>(this, R.layout.item_specialty_home2,
                strings) {
            @Override
            protected void convert(BaseHolder holder, final String item, int position) {
                super.convert(holder, item, position);

            }

        };
        rvSpeciatyShusi.setLayoutManager(new GridLayoutManager(this, 3));
        rvSpeciatyShusi.setAdapter(shuShiadapter);
        rvSpeciatyShusi.setHasFixedSize(true);
        rvSpeciatyShusi.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call sets the @Bind fields and wires the @OnClick listeners. Before it runs, those
        // fields are null.
        ButterKnife.bind(this);
    }

    /**
     * These six ids are exactly the views the binder gives a debouncing listener that calls this
     * method.
     */
    @OnClick({R.id.tv_location, R.id.iv_back, R.id.dtv_search, R.id.tv_specialty_ganhuo_m, R.id.tv_specialty_jiangliao_m, R.id.tv_specialty_shushi_m})
    public void onViewClicked(View view) {
        // tv_location has no case here, so clicking it passes through the switch and does nothing.
        // The three *_m cases also do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.dtv_search:
                // The search screen gets the type "11" and whatever text the location label shows
                // when the search is tapped.
                Intent intent = new Intent(this, CateringSearchActivity.class);
                intent.putExtra("type", "11");
                intent.putExtra("Address",tvLocation.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_specialty_ganhuo_m:
                break;
            case R.id.tv_specialty_jiangliao_m:
                break;
            case R.id.tv_specialty_shushi_m:
                break;
        }
    }
}
