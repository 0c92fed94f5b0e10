/*
 * Shows a paged list of tickets for one theme in a RecyclerView, with pull-to-refresh, load-more
 * and a status view for loading, empty and retry states. onCreateView binds the views, builds the
 * adapter, starts the first load and then wires refresh, load-more and retry. Each load runs
 * getTicketData in the background with theme_id and the page number start. Its callbacks stop the
 * matching spinner, then either pass rows to showList or show the empty state and a toast. The
 * shared fields start and netType carry the page and the kind of load from the trigger to those
 * callbacks.
 */
package com.pelbelor.huiqu.main.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseFragment;
import com.pelbelor.huiqu.base.ContainerActivity;
import com.pelbelor.huiqu.main.ProductDetailActivity;
import com.pelbelor.huiqu.main.bean.SearchBean;
import com.pelbelor.huiqu.recyclebase.CommonAdapter;
import com.pelbelor.huiqu.recyclebase.ViewHolder;
import com.pelbelor.huiqu.sdk.SDK;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.SupportMultipleScreensUtil;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.aisen.android.network.task.TaskException;
import org.aisen.android.network.task.WorkTask;
import org.aisen.android.ui.activity.container.FragmentArgs;

public class TicksListFragment2 extends BaseFragment {
    @Bind(R.id.lv_details)
    RecyclerView lvDetails;
    @Bind(R.id.pf_details)
    PullToRefreshLayout pfArticle;
    @Bind(R.id.monitor_details)
    MultipleStatusView monitorArticle;
    @Bind(R.id.top_left)
    LinearLayout topLeft;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.top_layout)
    RelativeLayout topLayout;

    private CommonAdapter gAdapter;
    private List<TickInfo> mainInfo;
    /**
     * One-based page number sent to the server; refresh and retry reset it to 1, and only a
     * successful page advances it.
     */
    private int start = 1;
    /**
     * Kind of load in flight: 0 for first load or retry, 1 for pull refresh, 2 for load-more.
     * Callbacks read it when the result arrives, so a newer trigger before then changes how an
     * earlier result is handled.
     */
    private int netType = 0;
    private String theme_id;

    /**
     * A type of "1" makes obtainData show the header with a fixed title and hide its left area;
     * any other value, including none, hides the header.
     */
    public static TicksListFragment2 newInstance(String theme_id,String type) {
        Bundle args = new Bundle();
        args.putString("theme_id",theme_id);
        args.putString("type",type);
        TicksListFragment2 fragment = new TicksListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstance, this adds only theme_id and no type entry.
     */
    public static void launch(Activity from, String theme_id){
        FragmentArgs args = new FragmentArgs();
        args.add("theme_id",theme_id);
        ContainerActivity.launch(from,TicksListFragment2.class,args);
    }

    @Override
    public void setContentView(ViewGroup view) {
        super.setContentView(view);
        SupportMultipleScreensUtil.init(getActivity());
        SupportMultipleScreensUtil.scale(view);
    }

    @Override
    public int inflateContentView() {
        return R.layout.ui_recycle2;
    }

    protected void initView() {
        mainInfo = new ArrayList<>();
        // The adapter holds mainInfo itself, so showList edits that same list and then calls
        // notifyDataSetChanged.
        gAdapter = new CommonAdapter<TickInfo>(getActivity(),R.layout.item_product_part,mainInfo) {
            @Override
            protected void convert(ViewHolder holder, final TickInfo tickInfo, int position) {
                holder.setText(R.id.title,tickInfo.getTitle());
                holder.setText(R.id.comment,"暂无评论");
                StringBuilder priceText = new StringBuilder();
                // The price string is parsed as a float and rounded to the nearest whole number,
                // e.g. "12.5" gives 13 and "12.4" gives 12; a null or non-numeric price makes
                // parseFloat throw while the row binds.
                priceText.append("￥").append(String.valueOf(Math.round(Float.parseFloat(tickInfo.getShop_price()))));
                holder.setText(R.id.price,""+priceText);
                holder.setText(R.id.manyidu,tickInfo.getCsr());
                holder.setText(R.id.desc,tickInfo.getDesc());
                ImageView photo = (ImageView)holder.getView(R.id.photo);
                GlideUtils.loadYJImageView(getActivity(),tickInfo.getThumb(),photo);
                holder.setOnClickListener(R.id.ll_team_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                        // The id is concatenated into a String, so a null id arrives as the text
                        // "null".
                        intent.putExtra("shop_spot_id", ""+ tickInfo.getShop_spot_id());
                        startActivity(intent);
                    }
                });
            }
        };
        gAdapter.setHasStableIds(true);
        lvDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        lvDetails.addItemDecoration(new SimpleDividerItemDecoration(getActivity(),null,1));
        lvDetails.setAdapter(gAdapter);
    }

    protected void obtainData() {
        // Arguments are re-read on every load, so refresh, load-more and retry all use the same
        // theme and header setup.
        theme_id = getArguments().getString("theme_id");
        if ("1".equals(getArguments().getString("type"))){
            topLayout.setVisibility(View.VISIBLE);
            topLeft.setVisibility(View.INVISIBLE);
            topTitle.setText("周边");
        }else{
            topLayout.setVisibility(View.GONE);
        }
        // The full-screen loading state appears only for first load and retry; refresh and
        // load-more rely on the pull layout's own indicators.
        if (netType == 0){
            monitorArticle.showLoading();
        }
        new getTicketData().execute();
    }

    protected void initEvent() {
        pfArticle.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to page 1 before loading makes showList replace the rows instead of
                // appending.
                start = 1;
                netType = 1;
                obtainData();
            }

            @Override
            public void loadMore() {
                // start is left as showList last set it, which is already the next unfetched page.
                netType = 2;
                obtainData();
            }
        });
        monitorArticle.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start = 1;
                netType = 0;
                obtainData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * start moves on only here, so a failed load-more asks for the same page again. Refresh,
     * first load and retry replace the rows, and load-more appends.
     */
    private void showList(List<TickInfo> infos){
        // Trace: first load asks page 1, succeeds, start becomes 2; load-more asks page 2 and
        // appends, start becomes 3; refresh resets to 1, replaces the rows with page 1 and leaves
        // start at 2.
        start += 1;
        if (netType != 2){
            mainInfo.clear();
        }
        mainInfo.addAll(infos);
        gAdapter.notifyDataSetChanged();
        // Content is shown even when infos is empty, so an empty first page gives a blank list
        // rather than the empty state.
        monitorArticle.showContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        SupportMultipleScreensUtil.init(getActivity());
        SupportMultipleScreensUtil.scale(rootView);
        // Binding must come first because initView and obtainData use the bound views, and
        // initView must come before any result reaches showList.
        ButterKnife.bind(this,rootView);
        initView();
        obtainData();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once unbound, the views are null; task callbacks that arrive later skip their UI work
        // through the pfArticle null check.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class getTicketData  extends WorkTask<Void, Void,SearchBean> {
        @Override
        protected void onPrepare() {
            super.onPrepare();
        }

        @Override
        public SearchBean workInBackground(Void... voids) throws TaskException {
            // Runs off the main thread and reads theme_id and start when it executes, sending the
            // page as a decimal string.
            return SDK.newInstance(getActivity()).getTicketData(theme_id,""+start);
        }

        @Override
        protected void onSuccess(SearchBean info) {
            super.onSuccess(info);
            // A null pfArticle means the view was unbound, so a late result is dropped without
            // touching the UI.
            if (pfArticle != null){
                if (netType == 1){
                    pfArticle.finishRefresh();
                }else {
                    if (netType == 2){
                        pfArticle.finishLoadMore();
                    }
                }
                // Code "1" counts as success. Otherwise refresh and load-more keep their current
                // rows and only toast the server message, while a first load also shows the empty
                // state.
                if (info.getCode().equals("1")){
                    showList(info.getBody());
                }else{
                    if (netType == 0){
                        monitorArticle.showEmpty();
                    }
                    ToastUtils.showShortToast(getActivity(),info.getMsg());
                }
            }
        }

        @Override
        protected void onFailure(TaskException exception) {
            if (pfArticle != null){
                // start does not change on failure, so the next load-more asks for the same page.
                // A failed refresh or first load shows the empty state, and a failed load-more
                // keeps the list as it is.
                if (netType == 1){
                    ToastUtils.showShortToast(getActivity(),"暂无数据！");
                    pfArticle.finishRefresh();
                    monitorArticle.showEmpty();
                }else{
                    if (netType == 2){
                        pfArticle.finishLoadMore();
                        ToastUtils.showShortToast(getActivity(),"暂无数据！");
                    }else {
                        monitorArticle.showEmpty();
                        ToastUtils.showShortToast(getActivity(),"暂无数据！");
                    }
                }
            }
        }
    }

}
