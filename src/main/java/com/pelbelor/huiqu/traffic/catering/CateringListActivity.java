/*
 * Shows a vertical list of catering entries built from a local list of image addresses, under a
 * header with a title, a back button and a search entry. initData fills the list, and initEvent
 * sets up the RecyclerView with a layout manager, a divider and an adapter. Tapping an entry shows
 * a toast with its position. No network request is made, since requestNetData is empty.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.recycleview.CateringListAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.RecycleViewDivider;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.widget.DrawableCenterTextView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐饮列表
 */

public class CateringListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.dtv_search)
    DrawableCenterTextView dtvSearch;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.loading_view)
    PullToRefreshLayout loadingView;
    @Bind(R.id.ms_list_content)
    MultipleStatusView msListContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_list;
    }

    /**
     * The data source passed to the adapter; its size sets how many rows appear, nine after
     * initData.
     */
    private List<String> images = new ArrayList<>();
    @Override
    protected void initView() {

        tvTitle.setText("餐饮列表");
    }

    @Override
    protected void initData() {
        // Every entry is the same image address, so all nine rows load the same picture.
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
        images.add("http://p2.so.qhimgs1.com/t01873c1228eec19232.jpg");
    }

    @Override
    protected void initEvent() {
        // Fixed size lets the RecyclerView skip measuring itself again when items change, because
        // its size does not depend on the adapter content.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The divider gets an orientation constant, a size of 10 and a colour read from resources
        // through the application context.
        rvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 10,
                MyApplication.getContext().getResources().getColor(R.color.colorBluePrimaryDark)));
        // The adapter receives the images list object and the row layout used for each entry.
        CateringListAdapter cateringListAdapter =  new CateringListAdapter(this,R.layout.item_catering_list2,images);
        cateringListAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The toast puts the position passed by the adapter's click listener into its
                // message.
                ToastUtils.showShortToast(CateringListActivity.this,"餐饮列表第"+postion+"个");
            }
        });

        rvList.setAdapter(cateringListAdapter);
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.dtv_search})
    public void onViewClicked(View view) {
        // Back and search clicks both reach this switch, and each case breaks without changing any
        // state.
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.dtv_search:
                break;
        }
    }
}
