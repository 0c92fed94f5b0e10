/*
 * Shows one member's collected articles as a paged list. obtainData sends a page request for the
 * member id stored in the arguments, and the reply either fills the list through showData or turns
 * the status view to error or empty. netType holds the reason for the request and steers the page
 * number sent, whether rows are replaced or appended, and which indicator is finished. The
 * refresh, load-more and retry listeners set netType and page before calling obtainData, and
 * tapping a row opens ArticleDetailActivity for that article.
 */
package com.pelbelor.huiqu.traffic.community.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.listview.MyCollectionAdapter;
import com.pelbelor.huiqu.traffic.base.BaseFragment;
import com.pelbelor.huiqu.traffic.bean.response.community.MyCollectBean;
import com.pelbelor.huiqu.traffic.community.ArticleDetailActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionFragment extends BaseFragment {

    @Bind(R.id.lv_my_collection)
    ListView lvMyCollection;
    @Bind(R.id.pf_my_collection)
    PullToRefreshLayout pfArticle;
    @Bind(R.id.monitor_my_collection)
    MultipleStatusView monitorArticle;

    private MyCollectionAdapter comHomeAdapter;
    /**
     * Next page to request; starts at 1 and showData raises it after each successful page.
     */
    private int page = 1;
    private int num = 10;
    /**
     * 0 means a first load or retry, 1 a pull-to-refresh and 2 a load more; only the listeners and
     * retry change it.
     */
    private int netType = 0;
    /**
     * Body of the last successful reply; its count is compared with the adapter's rows before
     * loading more.
     */
    private MyCollectBean.BodyBean bodyBean;
    /**
     * Rows are cleared and added on this same list, and then the adapter built from it is told to
     * redraw.
     */
    private List<MyCollectBean.BodyBean.CollectBean> myCommunintyBeans = new ArrayList<>();
    /**
     * Set from the arguments in obtainData and sent to the detail screen on tap.
     */
    private String memberId;

    public static MyCollectionFragment newInstance(String memberId) {
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my_collection;
    }

    @Override
    protected void initView() {
        comHomeAdapter = new MyCollectionAdapter(getContext(), R.layout.item_my_collection, myCommunintyBeans);
        lvMyCollection.setAdapter(comHomeAdapter);
        lvMyCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!Utils.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("url", myCommunintyBeans.get(position).getThumb());
                    intent.putExtra("title", myCommunintyBeans.get(position).getTitle());
                    intent.putExtra("id", String.valueOf(myCommunintyBeans.get(position).getId()));
                    intent.putExtra("memberid", memberId);
                    // From Lollipop on, the row's image is passed as the "bookImage" shared
                    // element; earlier versions open the screen without a transition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_article_c);
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "bookImage").toBundle());
                    } else {
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void obtainData() {
        // The full-screen loading state is shown only for a first load or retry, not while the
        // pull-to-refresh indicator is active.
        if (netType == 0) {
            monitorArticle.showLoading();
        }
        memberId = getArguments().getString("memberId");
        Map<String, String> params = new HashMap<>();
        // A refresh always requests page 1; a first load or load more sends the stored page, e.g.
        // 3 after two pages have loaded.
        params.put("page", (netType == 1 ? 1 : page) + "");
        params.put("num", num + "");
        params.put("memberid", memberId);
        LogUtils.e(params.toString());
        RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);

        apiService.requestMyCollect(params)
                .compose(RxSchedulersHelper.<MyCollectBean>ioMain())
                .subscribe(new RxSubscriberHelper<MyCollectBean>() {
                    @Override
                    public void error(Throwable e) {
                        // After onDestroyView unbinds the views this field is null, so a reply
                        // that arrives late changes no views.
                        if (pfArticle != null) {
                            // A failed refresh ends the header and shows the error view; a failed
                            // load more only ends the footer and keeps the loaded rows; a failed
                            // first load shows the error view with its retry action.
                            if (netType == 1) {
                                pfArticle.finishRefresh();
                                monitorArticle.showError();
                            } else if (netType == 2) {
                                pfArticle.finishLoadMore();
                            } else {
                                monitorArticle.showError();
                            }
                        }
                        ToastUtils.showShortToast(getContext(), "加载失败！");
                    }

                    @Override
                    public void successful(MyCollectBean s) {
                        if (pfArticle != null) {
                            if (netType == 1) {
                                pfArticle.finishRefresh();
                            } else if (netType == 2) {
                                pfArticle.finishLoadMore();
                            }
                            // Any code other than 1 toasts the server message, and only a first
                            // load falls back to the empty view.
                            if (s.getCode() == 1) {
                                showData(s);
                            } else {
                                if (netType == 0) {
                                    monitorArticle.showEmpty();
                                }
                                ToastUtils.showShortToast(getContext(), s.getMsg());
                            }
                        }
                    }
                });
    }

    private void showData(MyCollectBean s) {
        bodyBean = s.getBody();
        // Page 1 (first load, retry or refresh) replaces the rows; a later page is appended.
        if (netType == 1 || page == 1) {
            page = 1;
            myCommunintyBeans.clear();
        }
        // With 12 collected items: the first load fetches page 1 (10 rows) and leaves page 2, then
        // one load more fetches page 2 (2 rows) and leaves page 3.
        page++;
        myCommunintyBeans.addAll(s.getBody().getCollect());
        comHomeAdapter.notifyDataSetChanged();
        // A count of 0 shows the empty view only for a first load or refresh; otherwise the
        // content view is shown.
        if (s.getBody().getCount() == 0) {
            if (netType == 0 || netType == 1) {
                monitorArticle.showEmpty();
            }
        } else {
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
                // Continues only while the count exceeds the rows in the adapter, e.g. 12 > 10
                // loads page 2 and 12 > 12 stops; before any reply it stops with the end-of-list
                // toast.
                if (bodyBean != null && bodyBean.getCount() > comHomeAdapter.getCount()) {
                    netType = 2;
                    obtainData();
                } else {
                    pfArticle.finishLoadMore();
                    ToastUtils.showShortToast(getContext(), "我是有底线的!");
                }
            }
        });
        monitorArticle.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting page and netType makes the next reply replace the rows and brings the
                // loading view back.
                page = 1;
                netType = 0;
                obtainData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by the base class.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response callbacks detect through pfArticle.
        ButterKnife.unbind(this);
    }
}
