/*
 * Shows a paged list of comments for the item whose id arrives in the launching intent, and lets
 * the user like a comment. Pull-to-refresh, load-more and the first load all go through
 * requestGetMoreComment. That method reads mCurrentStatus and page to choose the page it asks for
 * and how to merge the reply into commentBeans, the list the ListView adapter draws from. The
 * status view switches between loading, content, empty and error, depending on the reply and on
 * whether any rows are already shown. Liking posts to a second endpoint and, on success, marks
 * that comment and raises its count in place. Every request carries a head with the stored token,
 * and each reply that has a head writes its token back.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiMoreCommentsAdapter;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.MoreCommentBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminiMoreCommentsActivity extends BaseActivity {
    /**
     * Request modes kept in mCurrentStatus; the reply handlers use the mode to pick which
     * indicator to finish and whether to clear, append or show the empty state.
     */
    private static final int INIT = 0;
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_termini_comments)
    ListView lvTerminiComments;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    /**
     * Never reassigned; replies clear and refill it in place, and notifyDataSetChanged then
     * redraws the rows.
     */
    private List<MoreCommentBean.DataBeanX.CommentBean.DataBean> commentBeans = new ArrayList<>();
    private CommonAdapter commentsAdapter;
    /**
     * Holds the mode of the latest list request and is not reset when its reply arrives, so it
     * stays until the next refresh or load-more sets it.
     */
    private int mCurrentStatus = INIT;
    /**
     * One-based number of the last page appended; sent as data.page except during refresh, which
     * sends 1.
     */
    private int page = 1;
    /**
     * Page size, sent as data.limit and used to turn count into a number of pages.
     */
    private int num = 10;
    /**
     * Total from the last successful reply; it stays 0 until one arrives, so a load-more before
     * then reports the end.
     */
    private int count;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_more_comments;
    }

    @Override
    protected void initView() {
        tvTitle.setText("更多评论");

    }

    @Override
    protected void initData() {
        // Sent unchanged as data.id in every list request; a missing extra leaves it null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvent() {
        // Enables the pull-up gesture that calls loadMore below.
        freshMain.setCanLoadMore(true);
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                mCurrentStatus = REFRESH;
                // Refresh asks for the first page. page goes back to 1 only when its rows come,
                // so after a failed refresh a load-more continues after the rows still shown.
                requestGetMoreComment();

            }

            @Override
            public void loadMore() {
                // Ceiling division of count by num: count 23 with num 10 gives 23 % 10 = 3 > 0, so
                // 2 + 1 = 3 pages; count 20 gives exactly 2, and count 0 gives 0.
                int mPageCount = count % num > 0 ? count / num + 1 : count / num;
                LogUtils.e("mPageCount ： " + mPageCount);
                // Once page has reached the last page (e.g. page 3 of 3), no request is made, so
                // the indicator is closed here because no reply will close it.
                if (page < mPageCount) {
                    // page is raised before the request so the new value is sent; the error
                    // handler lowers it again on failure.
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestGetMoreComment();
                } else {
                    ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "已经到底了，别扯了");
                    freshMain.finishLoadMore();
                }

            }
        });


        // Each row binding fills the texts, the like color, a nested image grid and a tap handler
        // for liking.
        commentsAdapter = new CommonAdapter<MoreCommentBean.DataBeanX.CommentBean.DataBean>(this, commentBeans, R.layout.item_termini_home2_l3) {
            @Override
            public void convert(ViewHolder holder, MoreCommentBean.DataBeanX.CommentBean.DataBean bean, int position) {
                ImageView imageView = holder.getView(R.id.iv_item_termini_home2_l3_img);
                TextView textView = holder.getView(R.id.tv_item_termini_home2_l3_dz);


                //加载图片
                GlideUtils.loadRoundImageView(TerminiMoreCommentsActivity.this, bean.getLitpic(), imageView);

                //设置用户名
                holder.setText(R.id.tv_item_termini_home2_l3_name, bean.getNickname());

                //设置时间
                holder.setText(R.id.tv_item_termini_home2_l3_sj, bean.getCreate_at());

                //点赞数量
                holder.setText(R.id.tv_item_termini_home2_l3_dz, bean.getPraise_num());
                //评论内容
                holder.setText(R.id.tv_item_termini_home2_l3_pl, bean.getContent());



                // Captured at bind time for the click handler; after a like succeeds,
                // notifyDataSetChanged rebinds the row so the handler sees the new value.
                final String is_parise = bean.getIs_parise();
                //点赞是否变化
                if ("1".equals(is_parise)) {
                    textView.setTextColor(Color.parseColor("#ff3e40"));
                } else {
                    textView.setTextColor(Color.parseColor("#a9abba"));
                }


                //设置里面的列表
                TerminiMoreCommentsAdapter terminiAdpter = new TerminiMoreCommentsAdapter(TerminiMoreCommentsActivity.this, bean.getImage());
                // A new adapter and a four-column GridLayoutManager are set on every bind, so a
                // recycled row shows only the current comment's images.
                RecyclerView rv_item_list3 = holder.getView(R.id.rv_item_list3);
                rv_item_list3.setLayoutManager(new GridLayoutManager(TerminiMoreCommentsActivity.this, 4));
                rv_item_list3.setAdapter(terminiAdpter);



                //给控件添加监听
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(is_parise)) {
                            ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "已点过赞");
                        } else {

                            //点赞
                            requestDianZan(position);
                        }
                    }
                });


            }
        };
        lvTerminiComments.setAdapter(commentsAdapter);
    }

    @Override
    protected void requestNetData() {
        //显示加载
        msvStatus.showLoading();
        // The first load runs in INIT mode with page 1; the loading view stays up until the reply
        // switches it.
        requestGetMoreComment();

    }

    private void requestGetMoreComment() {
        try {
            /******************封装最外层json开始**********************/
            JSONObject jsonObject = new JSONObject();
            /***********************封装heads开始************************/
            JSONObject jsonObjectHead = new JSONObject();

            // Token saved from the last reply, or empty before any; time is Unix seconds.
            jsonObjectHead.put("token", BaseConfig.getInstance((this)).getStringValue("token", ""));
            jsonObjectHead.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            jsonObjectHead.put("version", "1.2.0");
            jsonObjectHead.put("platform", "20");

            /***********************封装heads结束************************/
            /***********************封装data开始************************/
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("id", id);
            // REFRESH always asks for page 1 without changing page; INIT and LOADINGMORE send page
            // as it stands.
            jsonObjectData.put("page", mCurrentStatus == REFRESH ? 1 : page);
            jsonObjectData.put("limit", num);
            /***********************封装data结束************************/
            jsonObject.put("head", jsonObjectHead);
            jsonObject.put("data", jsonObjectData);
            /******************封装最外层json结束**********************/
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            apiService.requestGetMoreComment(requestBody).compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<MoreCommentBean>() {
                        @Override
                        public void error(Throwable e) {
                            // Only the indicator of the current mode is closed; INIT has no
                            // indicator.
                            if (mCurrentStatus == REFRESH) {
                                freshMain.finishRefresh();
                            } else if (mCurrentStatus == LOADINGMORE) {
                                freshMain.finishLoadMore();
                                // Undoes the increment made in loadMore, so the next pull asks for
                                // the same page again.
                                page--;
                            }
                            dismissAlert();

                            // The error view replaces the list only when no rows are shown;
                            // existing rows stay visible and only the toast appears.
                            if (commentBeans.isEmpty()) {
                                msvStatus.showError();
                            }
                            ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(MoreCommentBean moreCommentBean) {
                            dismissAlert();
                            if (mCurrentStatus == REFRESH) {
                                freshMain.finishRefresh();
                            } else if (mCurrentStatus == LOADINGMORE) {
                                freshMain.finishLoadMore();
                            }
                            if (moreCommentBean != null) {
                                MoreCommentBean.HeadBean head = moreCommentBean.getHead();
                                if (head != null) {
                                    // The returned token is saved before code is checked, so it is
                                    // stored even when the code reports a failure.
                                    BaseConfig.getInstance((TerminiMoreCommentsActivity.this)).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // code must be a decimal integer string, since
                                    // Integer.parseInt throws on null or other text; 0 means
                                    // success.
                                    if (Integer.parseInt(code) == 0) {
                                        MoreCommentBean.DataBeanX data = moreCommentBean.getData();
                                        if (data != null) {
                                            MoreCommentBean.DataBeanX.CommentBean comment = data.getComment();
                                            if (comment != null) {
                                                String total = comment.getTotal();
                                                // Updates the total that loadMore divides into
                                                // pages; total must also parse as an integer.
                                                count = Integer.parseInt(total);
                                                List<MoreCommentBean.DataBeanX.CommentBean.DataBean> dataBeanList = comment.getData();
                                                // An empty or missing list shows the empty state, but
                                                // an empty further page keeps the rows shown.
                                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                                    // The pull indicator was already finished above.
                                                    // INIT has no indicator and switches from loading
                                                    // to content instead.
                                                    if (mCurrentStatus == REFRESH) {
                                                        page = 1;
                                                        // Clearing happens only once page-1 rows have
                                                        // arrived, so the old rows are swapped for the new
                                                        // ones in one step.
                                                        commentBeans.clear();
                                                    } else if (mCurrentStatus == LOADINGMORE) {
                                                        // Appends without clearing.
                                                    } else if (mCurrentStatus == INIT) {
                                                        msvStatus.showContent();
                                                        commentBeans.clear();
                                                    }
                                                    // Example: a load-more of page 2 with 10 rows
                                                    // already shown appends the 10 new rows, giving 20.
                                                    commentBeans.addAll(dataBeanList);

                                                    commentsAdapter.notifyDataSetChanged();

                                                } else if (mCurrentStatus != LOADINGMORE) {
                                                    msvStatus.showEmpty();
                                                }
                                            } else if (mCurrentStatus != LOADINGMORE) {
                                                msvStatus.showEmpty();
                                            }
                                        } else if (mCurrentStatus != LOADINGMORE) {
                                            msvStatus.showEmpty();
                                        }
                                    } else {
                                        // A nonzero code shows the server's message text instead
                                        // of the generic toast.
                                        if (commentBeans.isEmpty()) {
                                            msvStatus.showError();
                                        }
                                        ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, head.getMessage());
                                    }
                                } else {
                                    if (commentBeans.isEmpty()) {
                                        msvStatus.showError();
                                    }
                                    ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "请求失败");
                                }
                            } else {
                                if (commentBeans.isEmpty()) {
                                    msvStatus.showError();
                                }
                                ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "请求失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, only the trace is printed; no request is sent and no
            // indicator or status view changes.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the @Bind fields are set only from this point on.
        ButterKnife.bind(this);
    }





    /**
     * Called through the binder's debounced listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void requestDianZan(final int position) {
        // The progress alert stays up until one of the reply callbacks dismisses it.
        showAlert("",true);
        try {
            /******************封装最外层json开始**********************/
            JSONObject jsonObject = new JSONObject();
            /***********************封装heads开始************************/
            JSONObject jsonObjectHead = new JSONObject();

            jsonObjectHead.put("token", BaseConfig.getInstance((this)).getStringValue("token", ""));
            jsonObjectHead.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            jsonObjectHead.put("version", "1.2.0");
            jsonObjectHead.put("platform", "20");

            /***********************封装heads结束************************/
            /***********************封装data开始************************/
            JSONObject jsonObjectData = new JSONObject();
            // The chain dereferences both the saved user_info object and its body, so both must be
            // present.
            jsonObjectData.put("user_id", SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class).getBody().getMember_id());

            // position indexes commentBeans, the same list the adapter draws from, so it names the
            // tapped comment. It is taken now, as a refresh may refill the list before the answer.
            final MoreCommentBean.DataBeanX.CommentBean.DataBean dataBean = commentBeans.get(position);
            jsonObjectData.put("comment_id", dataBean.getId());
            /***********************封装data结束************************/
            jsonObject.put("head", jsonObjectHead);
            jsonObject.put("data", jsonObjectData);
            /******************封装最外层json结束**********************/
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

            RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            apiService.requestAddPraise(requestBody).compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            // A failure leaves the row unchanged, so the user can tap again.
                            dismissAlert();
                            ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            dismissAlert();
                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(TerminiMoreCommentsActivity.this).setStringValue("token", head.getToken());
                                    String code = head.getCode();
                                    // Here code is compared as the string "0", so any other value,
                                    // including null, counts as failure without an exception.
                                    if ("0".equals(code)) {
                                        // Changes the bean captured when the request was built;
                                        // praise_num must parse as an integer, for example "7"
                                        // becomes "8".
                                        dataBean.setIs_parise("1");
                                        dataBean.setPraise_num(String.valueOf(Integer.parseInt(dataBean.getPraise_num()) + 1));
                                        // The redraw turns the count red and rebinds is_parise as
                                        // "1", so a second tap shows a toast instead of posting
                                        // again.
                                        commentsAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "点赞失败");

                                    }
                                } else {
                                    ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "点赞失败");

                                }
                            } else {
                                ToastUtils.showShortToast(TerminiMoreCommentsActivity.this, "点赞失败");

                            }
                        }
                    });
        } catch (JSONException e) {
            // If building the body fails, no request is sent.
            e.printStackTrace();
        }
    }
}
