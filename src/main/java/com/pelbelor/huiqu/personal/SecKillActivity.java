/*
 * Screen with a back arrow, a title, a banner and a pull-to-refresh list. Its layout comes from
 * getLayoutId and its views are bound in onCreate through ButterKnife. Only initView and the back
 * tap do anything here: the list gets a four-row adapter whose rows keep the item_seckill layout
 * as inflated, and the back arrow closes the screen. The data, event and network hooks are empty.
 */
package com.pelbelor.huiqu.personal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/*
    秒杀
 */
public class SecKillActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.banner_welfare)
    Banner bannerWelfare;
    @Bind(R.id.lv_seckill_list)
    ListViewForScrollView lvSeckillList;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initView() {
        // Four entries give four rows; their contents never reach the screen because convert sets
        // nothing on the holder.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(this, list, R.layout.item_seckill) {
            @Override
            public void convert(ViewHolder holder, String s, int position) {

            }
        };
        lvSeckillList.setAdapter(commonAdapter);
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
        // Fills the @Bind fields; they stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
