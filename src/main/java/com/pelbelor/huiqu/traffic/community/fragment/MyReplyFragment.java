/*
 * Shows a member's replies as a paged list, with pull-to-refresh and a status view for loading,
 * empty and error states. obtainData sends page, num and memberid to the reply request, and
 * netType selects the mode: 0 for first load or retry, 1 for pull-down refresh, 2 for load more.
 * On success, showData replaces or appends rows in the list the adapter shares and moves page
 * forward. initEvent sets netType before each call, so obtainData acts on whatever mode its caller
 * last set.
 */
package com.pelbelor.huiqu.traffic.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.MyReplyAdapter;
import com.pelbelor.huiqu.traffic.base.BaseFragment;
import com.pelbelor.huiqu.traffic.bean.response.community.MeReplyBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的回复
 */

public class MyReplyFragment extends BaseFragment {

    @Bind(R.id.lv_my_reply)
    ListView lvMyReply;
    @Bind(R.id.pf_my_reply)
    PullToRefreshLayout pfArticle;
    @Bind(R.id.monitor_my_reply)
    MultipleStatusView monitorArticle;
    /**
     * Read again from the fragment arguments on every request.
     */
    private String memberId;
    private MyReplyAdapter comHomeAdapter;
    /**
     * Page numbers start at 1. A page only advances after a successful response. Refresh requests
     * page 1 and resets it only on success, and retry sets it back to 1.
     */
    private int page = 1;
    /**
     * Page size sent as num, so each request asks for 10 rows.
     */
    private int num = 10;
    /**
     * Body of the last successful response. loadMore compares its count with the rows shown to
     * decide whether another page exists.
     */
    private MeReplyBean.BodyBean bodyBean;
    /**
     * Stays at the value of the last call until a listener or retry sets it again.
     */
    private int netType = 0;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my_reply;
    }

    /**
     * Backing list shared with the adapter. showData changes it in place and then notifies the
     * adapter.
     */
    private List<MeReplyBean.BodyBean.ReplyBean> myCommunintyBeans= new ArrayList<>();
    /**
     * obtainData reads memberId back from these arguments, so the fragment needs to be created
     * through this method.
     */
    public static MyReplyFragment newInstance(String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", memberId);
        MyReplyFragment fragment = new MyReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated view fields stay null until this bind runs on the inflated view.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initView() {
        comHomeAdapter = new MyReplyAdapter(getContext(),R.layout.item_my_reply,myCommunintyBeans);
        lvMyReply.setAdapter(comHomeAdapter);
    }

    @Override
    protected void obtainData() {
        // Only a first load or a retry covers the screen with the loading view. Refresh and load
        // more rely on the pull layout's own indicators.
        if (netType == 0){
            monitorArticle.showLoading();
        }
        memberId = getArguments().getString("memberId");
        Map<String, String> params = new HashMap<>();
        // Refresh always asks for page 1 but leaves page unchanged until it succeeds. For example,
        // after two loaded pages page is 3. A refresh sends 1, and then showData resets page to 1
        // and raises it to 2.
        params.put("page", "" + (netType == 1 ? 1 : page));
        params.put("num", "" + num);
        params.put("memberid", memberId);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService
                (RetrofitApiService.class);
        client.requestMeReply(params)
                .compose(RxSchedulersHelper.ioMain())
                .subscribe(new RxSubscriberHelper<MeReplyBean>() {
                    @Override
                    public void error(Throwable e) {
                        // pfArticle is null once the view is unbound, so a response that arrives
                        // after onDestroyView changes no views.
                        if (pfArticle!=null){
                            if (netType == 1) {
                                pfArticle.finishRefresh();
                                monitorArticle.showError();
                            } else if(netType==2){
                                pfArticle.finishLoadMore();
                            }else{
                                monitorArticle.showError();
                            }
                        }
                        ToastUtils.showShortToast(getContext(), "加载失败！");
                    }

                    @Override
                    public void successful(MeReplyBean response) {
                        if (pfArticle != null) {
                            if (netType == 1) {
                                pfArticle.finishRefresh();
                            } else if (netType == 2) {
                                pfArticle.finishLoadMore();
                            }
                            // Code 1 counts as success. Any other code leaves the list as it is
                            // and shows the server message, with the empty screen shown only on a
                            // first load or retry.
                            if (response.getCode() == 1) {
                                showData(response);
                            } else {
                                if (netType == 0){
                                    monitorArticle.showEmpty();
                                }
                                ToastUtils.showShortToast(getContext(), response.getMsg());
                            }
                        }
                    }
                });
    }

    private void showData(MeReplyBean response) {
        bodyBean = response.getBody();
        // Page 1 (first load, retry or refresh) replaces the old rows; a later page is appended.
        if (netType == 1 || page == 1) {
            page = 1;
            myCommunintyBeans.clear();
        }
        // page now names the next page to request. After page 1 arrives it becomes 2.
        page++;
        myCommunintyBeans.addAll(response.getBody().getReply());
        comHomeAdapter.notifyDataSetChanged();
        // count is the total reported by the server. Zero shows the empty screen only on a first
        // load or refresh, and a load more with zero leaves the current view in place.
        if (response.getBody().getCount() == 0){
            if (netType == 0 || netType == 1){
                monitorArticle.showEmpty();
            }
        }else{
            monitorArticle.showContent();
        }
    }

    @Override
    protected void initEvent() {
        pfArticle.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                netType = 1;
                obtainData();
            }

            @Override
            public void loadMore() {
                // Another page exists only while the server's total is larger than the rows the
                // adapter holds. With count 25 and 20 rows, page 3 is loaded. With count 20 and 20
                // rows, loading stops and the end toast appears.
                if (bodyBean != null && bodyBean.getCount() > comHomeAdapter.getCount()) {
                    netType = 2;
                    obtainData();
                }else{
                    pfArticle.finishLoadMore();
                    ToastUtils.showShortToast(getContext(), "我是有底线的!");
                }
            }

        });
        monitorArticle.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts over from page 1, in the mode that shows the loading and empty or
                // error screens.
                page = 1;
                netType = 0;
                obtainData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is what the null checks on pfArticle in the
        // callbacks rely on.
        ButterKnife.unbind(this);
    }
}
