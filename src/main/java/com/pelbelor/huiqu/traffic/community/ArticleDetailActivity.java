/*
 * Shows one community article with its comment list and lets the user comment, reply, collect and
 * praise. initView takes the image url, title, article id and member id from the launching intent,
 * and initEvent wires pull-to-refresh, the newest/sort radio group, the adapter's comment
 * callbacks and the comment input. Every load goes through requestNetData, where the shared fields
 * page, num, value and mCurrentStatus pick the page and decide whether the returned comments
 * replace or extend the list. Posting sets keyboardStatus before the input opens, and a successful
 * post reloads all loaded rows in one call. Collect and praise read and update articleData, which
 * a detail response fills.
 */
package com.pelbelor.huiqu.traffic.community;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.traffic.adapter.recycleview.CommentAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.bean.response.TongYongBean;
import com.pelbelor.huiqu.traffic.bean.response.community.ArticleDetailBean;
import com.pelbelor.huiqu.traffic.bean.response.community.MyInfoBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.utils.ScrollLinearLayoutManager;
import com.pelbelor.huiqu.traffic.widget.CustomEditText;
import com.pelbelor.huiqu.traffic.widget.MImageGetter;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overridden hooks, along with showAlert and dismissAlert, come from BaseActivity, which this
 * class does not define itself.
 */
public class ArticleDetailActivity extends BaseActivity {
    /**
     * Each Bind annotation maps a field to a layout id. The binder writes these fields directly,
     * which is why they carry no access modifier.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_comments)
    TextView tvComments;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.rb_star)
    RadioButton rbStar;
    @Bind(R.id.rb_praise)
    RadioButton rbPraise;
    @Bind(R.id.cb_newest)
    RadioButton cbNewest;
    @Bind(R.id.cb_sort)
    RadioButton cbSort;
    @Bind(R.id.rg_switch)
    RadioGroup rgSwitch;
    @Bind(R.id.lv_comments_info)
    RecyclerView lvCommentsInfo;
    @Bind(R.id.ms_article_content)
    MultipleStatusView msArticleContent;
    @Bind(R.id.loading_view)
    PullToRefreshLayout loadingView;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.rl_sort)
    RelativeLayout rlSort;
    @Bind(R.id.et_comment)
    CustomEditText etComment;
    @Bind(R.id.ll_comment_container)
    LinearLayout llCommentContainer;
    @Bind(R.id.rl_comment_container)
    RelativeLayout rlCommentContainer;
    @Bind(R.id.sv_container)
    ScrollView svContainer;
    /**
     * Holds the kind of load in flight, one of REFRESH, LOADINGMORE, NEW or SORT. The success and
     * error handlers read it to choose between replacing rows, appending them or rolling page
     * back. It starts at 1, which equals REFRESH, so a first load replaces the list.
     */
    private int mCurrentStatus = 1;
    private String article_id;
    private String memberid;
    /**
     * The article part of the last successful detail response. checkStar and checkParise read its
     * status strings, and requestStar and requestPraise set them to "1".
     */
    private ArticleDetailBean.BodyBean.ArticleBean articleData;
    /**
     * The rows the adapter shows. Replacing loads assign the response's own list to this field, so
     * later appends go into that list.
     */
    private List<ArticleDetailBean.BodyBean.CommentBean> comments = new ArrayList<ArticleDetailBean.BodyBean.CommentBean>();
    private CommentAdapter commentAdapter;
    /**
     * page is 1-based and num is the page size. count is the server's total number of comments,
     * and loadMore uses it to work out how many pages exist.
     */
    private int page = 1;
    private int num = 5;
    private int count;
    private int value = 0;//0最新菜单，1排序菜单

    /**
     * REFRESH to SORT are load kinds kept in mCurrentStatus. COMMENT to ADDCOMMENT are input
     * targets kept in keyboardStatus.
     */
    private static final int REFRESH = 1;
    private static final int LOADINGMORE = 2;
    private static final int NEW = 3;
    private static final int SORT = 4;
    private static final int COMMENT = 5;
    private static final int REPLY = 6;
    private static final int ADDCOMMENT = 7;
    private int keyboardStatus;//COMMENT：评论  REPLY：回复  ADDCOMMENT：发表评论
    /**
     * fromId, id and commentId are set by onReplyClick and sent by requestReply as toid, id and
     * comment_id. commentPosition is an index into comments, set by onCommentClick and read by
     * requestComment.
     */
    private int fromId;
    private int id;
    private int commentId;
    private int commentPosition;
    /**
     * Kept in a field so that moveToPosition can ask it for the visible item range after a load.
     */
    private ScrollLinearLayoutManager scrollLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_article;
    }

    @Override
    protected void initView() {
        tvTitle.setText("文章页");
        // Starts on the newest order, which matches the initial value 0.
        rgSwitch.check(R.id.cb_newest);
        // The url feeds only the header image and the title feeds only the article title. The body
        // text arrives later, from requestArticleDetailData.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        article_id = getIntent().getStringExtra("id");
        memberid = getIntent().getStringExtra("memberid");
        tvArticleTitle.setText(title);
        GlideUtils.loadImageView(this, url, ivImage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // A pull-down goes back to page 1 and marks REFRESH, so the success handler replaces the
        // list instead of appending to it.
        loadingView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                mCurrentStatus = REFRESH;
                requestNetData();
            }

            @Override
            public void loadMore() {
                // The page count is count divided by num, rounded up. With count 12 and num 5 the
                // remainder is 2, giving 12 / 5 + 1 = 3 pages. With count 10 the remainder is 0,
                // giving exactly 2. With count 0 there are 0 pages, so load-more only shows the
                // toast.
                int i = count % num;
                int mPageCount = 0;
                if (i > 0) {
                    mPageCount = count / num + 1;
                } else {
                    mPageCount = count / num;
                }
                LogUtils.e("mPageCount ： " + mPageCount);
                // page is raised before the request is sent. The error and non-success paths lower
                // it again for LOADINGMORE, so the same page can be asked for on the next try.
                if (page < mPageCount) {
                    page++;
                    mCurrentStatus = LOADINGMORE;
                    requestNetData();
                } else {
                    // No request is made on this branch, so finishLoadMore has to be called here
                    // to end the loading indicator.
                    ToastUtils.showShortToast(getApplicationContext(), "已经到底了，别扯了");
                    loadingView.finishLoadMore();
                }
            }
        });
        // The adapter starts over the comments field. Because later loads may reassign that field,
        // they pass the current list in again through setData.
        commentAdapter = new CommentAdapter(this, R.layout.item_comarticle_comments, comments);
        commentAdapter.setOnCommentClickListener(new CommentAdapter.CommentClickListener() {
            @Override
            public void onReplyClick(int fromId, int id, int commentId, int position, int sonPosition) {
                // A reply click stores the three ids that requestReply will send and marks REPLY
                // before the input opens, so pressing send routes to requestReply.
                ArticleDetailActivity.this.fromId = fromId;
                ArticleDetailActivity.this.id = id;
                ArticleDetailActivity.this.commentId = commentId;
                keyboardStatus = REPLY;
                LogUtils.e("keyboardStatus : " + keyboardStatus);
                showKeyboard();
            }

            @Override
            public void onCommentClick(int position) {
                // A comment click stores only the row position. requestComment looks up that row's
                // from_id and id in comments when the text is sent.
                commentPosition = position;
                keyboardStatus = COMMENT;
                LogUtils.e("keyboardStatus : " + keyboardStatus);
                showKeyboard();
            }
        });
        scrollLinearLayoutManager = new ScrollLinearLayoutManager(this);
        scrollLinearLayoutManager.setScrollEnabled(false);

        lvCommentsInfo.setLayoutManager(scrollLinearLayoutManager);
        lvCommentsInfo.setAdapter(commentAdapter);

        rgSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the order goes back to page 1 and sets value, which
                // requestArticleDetailData sends to the server. NEW and SORT both replace the list
                // with the first page in the new order.
                switch (checkedId) {
                    case R.id.cb_newest:
                        page = 1;
                        value = 0;
                        mCurrentStatus = NEW;
                        requestNetData();
                        break;
                    case R.id.cb_sort:
                        page = 1;
                        value = 1;
                        mCurrentStatus = SORT;
                        requestNetData();
                        break;
                }
            }
        });
        etComment.setOnCancelDialogImp(new CustomEditText.OnCancelDialogImp() {
            @Override
            public void onCancelDialog() {
                LogUtils.e("onCancelDialog");
                // Cancelling clears the draft, removes the input bar with GONE and hides the soft
                // keyboard. When the bar is not visible nothing happens, so a second cancel has no
                // effect.
                if (rlCommentContainer.getVisibility() == View.VISIBLE) {
                    etComment.setText("");
                    rlCommentContainer.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                }
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled here. Returning false leaves the event to the
                // editor's default handling in every case.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // nothing is sent.
                    String comment = etComment.getText().toString().trim();
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtils.showShortToast(ArticleDetailActivity.this, "输入内容为空");
                    } else {
                        // hideKeyboard clears the field, so the text has to be read into comment
                        // before it is called.
                        hideKeyboard();
                        // keyboardStatus was set by whichever action opened the input. At its
                        // default 0 none of the branches run.
                        if (keyboardStatus == COMMENT) {
                            requestComment(comment);
                        } else if (keyboardStatus == REPLY) {
                            requestReply(comment);
                        } else if (keyboardStatus == ADDCOMMENT) {
                            requestAddComment(comment);
                        }
                    }
                }
                return false;
            }
        });
    }

    // 发表评论
    private void requestAddComment(String comment) {
        // The alert opened here is closed on every outcome. Error and non-success responses call
        // dismissAlert directly, and a success leaves it to requestRefreshComment.
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberid);
        params.put("content", comment);
        params.put("article_id", article_id);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestCommentAdd(params).compose(RxSchedulersHelper.<MyInfoBean>ioMain()).subscribe(new RxSubscriberHelper<MyInfoBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
            }

            @Override
            public void successful(MyInfoBean data) {
                if (data != null) {
                    // Only code 1 counts as success. Any other code shows the server's msg.
                    if (1 == data.getCode()) {
                        // number uses the field num (the page size) because the local num is
                        // declared after it. It equals the loaded rows, so the next load-more
                        // page starts after them: page 2 with num 5 asks for 10.
                        int number = page * num;
                        int num = 1;
                        requestRefreshComment(number, num);
                    } else {
                        dismissAlert();
                        ToastUtils.showShortToast(ArticleDetailActivity.this, data.getMsg());
                    }
                } else {
                    dismissAlert();
                    ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
                }
            }
        });
    }

    // 子级回复
    private void requestReply(String comment) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberid);
        // toid, id and comment_id carry the values stored by the last onReplyClick.
        params.put("toid", String.valueOf(fromId));
        params.put("content", comment);
        params.put("article_id", article_id);
        params.put("id", String.valueOf(id));
        params.put("comment_id", String.valueOf(commentId));
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestReply(params).compose(RxSchedulersHelper.<MyInfoBean>ioMain()).subscribe(new RxSubscriberHelper<MyInfoBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
            }

            @Override
            public void successful(MyInfoBean data) {
                if (data != null) {
                    if (1 == data.getCode()) {
                        // Same reload as after a new comment: every loaded page is fetched again
                        // as one page.
                        int number = page * num;
                        int num = 1;
                        requestRefreshComment(number, num);
                    } else {
                        dismissAlert();
                        ToastUtils.showShortToast(ArticleDetailActivity.this, data.getMsg());
                    }
                } else {
                    dismissAlert();
                    ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
                }
            }
        });
    }

    // 评论
    private void requestComment(String comment) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("memberid", memberid);
        // This uses the same requestReply endpoint as a nested reply. toid and comment_id are
        // taken from the row at commentPosition, so that row has to still be in comments when send
        // is pressed.
        params.put("toid", String.valueOf(comments.get(commentPosition).getFrom_id()));
        params.put("content", comment);
        params.put("article_id", article_id);
        // Unlike requestReply, id is sent here as an empty string.
        params.put("id", "");
        params.put("comment_id", String.valueOf(comments.get(commentPosition).getId()));
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestReply(params).compose(RxSchedulersHelper.<MyInfoBean>ioMain()).subscribe(new RxSubscriberHelper<MyInfoBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
            }

            @Override
            public void successful(MyInfoBean data) {
                if (data != null) {
                    if (1 == data.getCode()) {
                        int number = page * num;
                        int num = 1;
                        requestRefreshComment(number, num);
                    } else {
                        dismissAlert();
                        ToastUtils.showShortToast(ArticleDetailActivity.this, data.getMsg());
                    }
                } else {
                    dismissAlert();
                    ToastUtils.showShortToast(ArticleDetailActivity.this, "评论失败！");
                }
            }
        });
    }

    /**
     * Reloads the first number comments in one request: num goes out as the page and number as the
     * page size, so (10, 1) asks for page 1 holding 10 rows. The result replaces the list instead
     * of appending, and the ScrollView is then scrolled to the bottom.
     */
    private void requestRefreshComment(int number, int num) {
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("id", article_id);
        requestParam.put("memberid", memberid);
        requestParam.put("page", String.valueOf(num));
        requestParam.put("num", String.valueOf(number));
        requestParam.put("value", String.valueOf(value));
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestArticleDetail(requestParam).compose(RxSchedulersHelper.<ArticleDetailBean>ioMain()).subscribe(new RxSubscriberHelper<ArticleDetailBean>() {
            @Override
            public void error(Throwable e) {
                // On failure only the alert is closed, and the list keeps the rows it had.
                dismissAlert();
            }

            @Override
            public void successful(ArticleDetailBean bean) {
                dismissAlert();
                if (bean != null) {
                    int code = bean.getCode();
                    if (1 == code) {
                        if (null != bean.getBody()) {
                            // count is refreshed so that loadMore's page count includes the
                            // comment just posted.
                            count = bean.getBody().getComment_count();
                            List<ArticleDetailBean.BodyBean.CommentBean> comment = bean.getBody().getComment();
                            if (comment != null) {
                                if (rlSort.getVisibility() != View.VISIBLE) {
                                    if (comment.size() > 0) {
                                        rlSort.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The list is replaced whatever mCurrentStatus holds, because the
                                // response covers every row from the first one through number.
                                comments.clear();
                                if (comment != null && comment.size() > 0) {
                                    comments = comment;
                                    commentAdapter.setData(comments);
                                    commentAdapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.e("评论列表数据为空");
                                }
                            }
                        }
                        // Scrolls the outer ScrollView for every code-1 response, including one
                        // without a body.
                        scrollToBottom(svContainer);
                    } else {
                        ToastUtils.showShortToast(ArticleDetailActivity.this, bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void requestNetData() {
        // Each load opens the alert first, and each callback of requestArticleDetailData closes it
        // as its first step.
        showAlert(null, false);
        requestArticleDetailData();
    }

    private void requestArticleDetailData() {
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("id", article_id);
        requestParam.put("memberid", memberid);
        // page, num and value are read from the shared fields, so callers set page and
        // mCurrentStatus before calling requestNetData.
        requestParam.put("page", String.valueOf(page));
        requestParam.put("num", String.valueOf(num));
        requestParam.put("value", String.valueOf(value));
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestArticleDetail(requestParam).compose(RxSchedulersHelper.<ArticleDetailBean>ioMain()).subscribe(new RxSubscriberHelper<ArticleDetailBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                // A failed load-more undoes the page++ and stops its indicator. Any other failed
                // load switches msArticleContent to its error view.
                if (mCurrentStatus == LOADINGMORE) {
                    page--;
                    loadingView.finishLoadMore();
                } else {
                    msArticleContent.showError();
                }
            }

            @Override
            public void successful(ArticleDetailBean bean) {
                dismissAlert();
                if (bean != null) {
                    int code = bean.getCode();
                    if (1 == code) {
                        if (null != bean.getBody()) {
                            // count arrives with every page, so loadMore always works from the
                            // server's latest total.
                            count = bean.getBody().getComment_count();
                            articleData = bean.getBody().getArticle();
                            List<ArticleDetailBean.BodyBean.CommentBean> comment = bean.getBody().getComment();
                            if (articleData != null) {
                                // The divider and the share, praise and star views appear once an
                                // article arrives. The visibility checks avoid calling
                                // setVisibility again when a view is already shown.
                                if (line.getVisibility() != View.VISIBLE) {
                                    line.setVisibility(View.VISIBLE);
                                }
                                if (tvShare.getVisibility() != View.VISIBLE) {
                                    tvShare.setVisibility(View.VISIBLE);
                                }
                                if (rbPraise.getVisibility() != View.VISIBLE) {
                                    rbPraise.setVisibility(View.VISIBLE);
                                }
                                if (rbStar.getVisibility() != View.VISIBLE) {
                                    rbStar.setVisibility(View.VISIBLE);
                                }
                                String content = articleData.getContent();
                                // Html.fromHtml asks the MImageGetter for a drawable for each img
                                // tag in the content, and the result is shown in tvDetail.
                                tvDetail.setText(Html.fromHtml(content, new MImageGetter(tvDetail, ArticleDetailActivity.this), null));
                                int share_total = articleData.getShare_total();
                                tvShare.setText(String.valueOf(share_total));
                                int agree_total = articleData.getAgree_total();
                                String pariseSatus = articleData.getPariseSatus();
                                // Only "0" and "1" change the checked state, and any other value
                                // leaves it as it was. The label shows agree_total, and the star
                                // below follows the same rule with collect_total.
                                if (pariseSatus.equals("0")) {
                                    rbPraise.setChecked(false);
                                } else if (pariseSatus.equals("1")) {
                                    rbPraise.setChecked(true);
                                }
                                rbPraise.setText(String.valueOf(agree_total));
                                int collect_total = articleData.getCollect_total();
                                String collectSatus = articleData.getCollectSatus();
                                if (collectSatus.equals("0")) {
                                    rbStar.setChecked(false);
                                } else if (collectSatus.equals("1")) {
                                    rbStar.setChecked(true);
                                }
                                rbStar.setText(String.valueOf(collect_total));
                            } else {
                                tvDetail.setText("无详情");
                            }
                            // A null comment list shows the empty view. An empty list only logs
                            // and keeps the current rows.
                            if (comment != null) {
                                if (rlSort.getVisibility() != View.VISIBLE) {
                                    if (comment.size() > 0) {
                                        rlSort.setVisibility(View.VISIBLE);
                                    }
                                }
                                // REFRESH, NEW and SORT replace the rows with the returned page,
                                // while LOADINGMORE appends it. The first load runs with status 1,
                                // which is REFRESH, so it replaces the rows too.
                                if (mCurrentStatus == REFRESH) {
                                    comments.clear();
                                    if (comment != null && comment.size() > 0) {
                                        comments = comment;
                                        commentAdapter.setData(comments);
                                        commentAdapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e("评论列表数据为空");
                                    }
                                } else if (mCurrentStatus == LOADINGMORE) {
                                    if (comment != null && comment.size() > 0) {
                                        comments.addAll(comment);
                                        commentAdapter.setData(comments);
                                        commentAdapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e("评论列表数据为空");
                                    }
                                } else if (mCurrentStatus == NEW || mCurrentStatus == SORT) {
                                    comments.clear();
                                    if (comment != null && comment.size() > 0) {
                                        comments = comment;
                                        commentAdapter.setData(comments);
                                        commentAdapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.e("评论列表数据为空");
                                    }
                                }
                            } else {
                                msArticleContent.showEmpty();
                            }
                        } else {
                            msArticleContent.showEmpty();
                        }
                        // Ends the indicator that matches the status. Load-more and order changes
                        // also move the list to position page * num: page 2 with num 5 targets 10,
                        // and a NEW load on page 1 targets 5.
                        if (mCurrentStatus == REFRESH) {
                            loadingView.finishRefresh();
                        } else if (mCurrentStatus == LOADINGMORE) {
                            loadingView.finishLoadMore();
                            moveToPosition(scrollLinearLayoutManager, lvCommentsInfo, page * num);
                            LogUtils.e("LOADINGMORE page:" + page + " num:" + num);
                        } else if (mCurrentStatus == NEW || mCurrentStatus == SORT) {
                            moveToPosition(scrollLinearLayoutManager, lvCommentsInfo, page * num);
                            LogUtils.e("NEW page:" + page + " num:" + num);
                        }
                    } else {
                        // A non-success code shows the server's msg and then rolls back the same
                        // way as the error callback.
                        ToastUtils.showShortToast(ArticleDetailActivity.this, bean.getMsg());
                        if (mCurrentStatus == LOADINGMORE) {
                            page--;
                            loadingView.finishLoadMore();
                        } else {
                            msArticleContent.showError();
                        }
                    }
                }
            }
        });
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param manager       设置RecyclerView对应的manager
     * @param mRecyclerView 当前的RecyclerView
     * @param n             要跳转的位置
     */
    public void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        // Positions are adapter positions. Above the visible range, scrollToPosition brings n into
        // view. Inside it, n - firstItem indexes the attached children, which begin at firstItem,
        // and the list scrolls down by that child's top edge. Below the range, scrollToPosition
        // is used again.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // Example: with positions 3 to 8 visible and n 5, child index 2 is used, and the list
            // scrolls by that child's top offset.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * ScrollView滚动到底部，
     */
    public void scrollToBottom(final ScrollView scrollView) {
        // new Handler() uses the calling thread's looper. Posting runs fullScroll after the work
        // already queued there, such as laying out rows that were just set.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The ids listed here are the ones the binder wires to this method. Each id needs a case
     * below, or its click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_comments, R.id.tv_share, R.id.rb_star, R.id.rb_praise, R.id.rl_comment_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_comments:
                ToastUtils.showShortToast(this, "评论点击");
                // ADDCOMMENT makes the next send go to requestAddComment, which posts a comment on
                // the article itself.
                keyboardStatus = ADDCOMMENT;
                LogUtils.e("keyboardStatus : " + keyboardStatus);
                showKeyboard();
                break;
            case R.id.tv_share:
                ToastUtils.showShortToast(this, "分享点击");
                break;
            case R.id.rb_star:
                checkStar();
                break;
            case R.id.rb_praise:
                checkParise();
                break;
            case R.id.rl_comment_container:
                // hideKeyboard leaves the bar INVISIBLE, while the cancel callback uses GONE.
                hideKeyboard();
                break;
        }
    }

    private void checkStar() {
        // A collect status of "1" only shows a toast. Otherwise the request is sent with the
        // article's id. The status comes from the last detail load or from a successful
        // requestStar.
        if (articleData.getCollectSatus().equals("1")) {
            ToastUtils.showShortToast(this, "已收藏");
        } else {
            requestStar(articleData.getId());
        }
    }

    private void requestStar(int id) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("memberid", memberid);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestAjaxCollect(params).compose(RxSchedulersHelper.<TongYongBean>ioMain()).subscribe(new RxSubscriberHelper<TongYongBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                ToastUtils.showShortToast(ArticleDetailActivity.this, "收藏失败！");
            }

            @Override
            public void successful(TongYongBean data) {
                dismissAlert();
                if (data != null) {
                    if (1 == data.getCode()) {
                        // On success the status and checked state are updated locally, and the
                        // label shows collect_total + 1 (7 becomes 8). collect_total itself is not
                        // changed, so the label stays at that value until the next detail load.
                        articleData.setCollectSatus("1");
                        rbStar.setChecked(true);
                        rbStar.setText(String.valueOf(articleData.getCollect_total() + 1));
                    } else {
                        ToastUtils.showShortToast(ArticleDetailActivity.this, data.getMsg());
                    }
                } else {
                    ToastUtils.showShortToast(ArticleDetailActivity.this, "收藏失败！");
                }
            }
        });
    }

    private void checkParise() {
        // Same rule as checkStar, applied to the praise status and the praise request.
        if (articleData.getPariseSatus().equals("1")) {
            ToastUtils.showShortToast(this, "已点赞");
        } else {
            requestPraise(articleData.getId());
        }
    }


    private void requestPraise(int articleId) {
        showAlert(null, false);
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(articleId));
        params.put("memberid", memberid);
        LogUtils.e(params.toString());
        RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
        client.requestAjaxpraise(params).compose(RxSchedulersHelper.<TongYongBean>ioMain()).subscribe(new RxSubscriberHelper<TongYongBean>() {
            @Override
            public void error(Throwable e) {
                dismissAlert();
                ToastUtils.showShortToast(ArticleDetailActivity.this, "点赞失败！");
            }

            @Override
            public void successful(TongYongBean data) {
                dismissAlert();
                if (data != null) {
                    if (1 == data.getCode()) {
                        // As with collect: the status becomes "1", and the label shows agree_total
                        // + 1 without changing agree_total.
                        articleData.setPariseSatus("1");
                        rbPraise.setChecked(true);
                        rbPraise.setText(String.valueOf(articleData.getAgree_total() + 1));
                    } else {
                        ToastUtils.showShortToast(ArticleDetailActivity.this, data.getMsg());
                    }
                } else {
                    ToastUtils.showShortToast(ArticleDetailActivity.this, "点赞失败！");
                }
            }
        });
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it open. The bar is then
        // shown and the field is given focus so that typing goes into it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        rlCommentContainer.setVisibility(View.VISIBLE);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
    }

    private void hideKeyboard() {
        // The visibility check makes repeated calls have no effect. Clearing the field means the
        // next time the input opens it starts empty.
        if (rlCommentContainer.getVisibility() == View.VISIBLE) {
            etComment.setText("");
            rlCommentContainer.setVisibility(View.INVISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }
}
