/*
 * Shows one theme guide: it loads the guide's author, cover, title, HTML body, ticket list and
 * favorite state from the server, then lets a logged-in user mark it as a favorite. The overridden
 * setup hooks read the theme id and the saved login, prepare the ticket list, and start the detail
 * request. That request's response fills the views through refreshUI. Both requests send the same
 * head/data JSON envelope and save the token returned in the response head. The fields id,
 * registerEntity, isShouCang and ticketData are shared between setup, the callbacks and the click
 * handler.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.ThemeDetailBean;
import com.pelbelor.huiqu.traffic.termini.fragment.ThemeDetailAdapter;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.widget.MImageGetter;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single theme guide, driven by the base class hooks overridden below.
 */
public class TerminiStrategyActivity extends BaseActivity {


    /**
     * These view fields are filled by the view binder, so they must keep package visibility.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_bg)
    ImageView ivTitleBg;
    @Bind(R.id.tv_author)
    TextView tvAuthor;
    @Bind(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_detail)
    TextView tvDetail;
    @Bind(R.id.iv_shoucang)
    ImageView ivShoucang;
    @Bind(R.id.rl_shoucang)
    RelativeLayout rlShoucang;
    @Bind(R.id.rv_tickets)
    RecyclerView rvTickets;
    @Bind(R.id.sv_container)
    NestedScrollView svContainer;
    @Bind(R.id.ms_article_content)
    MultipleStatusView msvStatus;


    /**
     * The theme id comes from the intent extra "id". If the extra is absent it is 0, and both
     * requests send that value unchanged.
     */
    private int id;
    /**
     * This one list instance is handed to the adapter and later passed back through setData, so
     * refreshUI can append to it in place.
     */
    private List<ThemeDetailBean.DataBean.TicketBean> ticketData = new ArrayList<>();
    private ThemeDetailAdapter themeDetailAdapter;
    private RegisterEntity registerEntity; //登录信息
    /**
     * Set from the server's favorite flag or after a successful favorite request. The click
     * handler reads it to decide whether to send a request at all.
     */
    private boolean isShouCang = false;//是否是已经收藏的
    /**
     * Set in onDestroy; the detail callbacks then leave the views and toasts alone.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_strategy;
    }

    @Override
    protected void initView() {
        tvTitle.setText("主题攻略");
    }

    @Override
    protected void initData() {
        // A null result means nobody is logged in. The detail request then omits user_id, and the
        // favorite button only shows a login prompt.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initEvent() {
        rvTickets.setHasFixedSize(true);
        rvTickets.setNestedScrollingEnabled(false);//防止滑动打架效果
        rvTickets.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on ticketData, which is still empty at this point. It fills only
        // when refreshUI appends the server's tickets.
        themeDetailAdapter = new ThemeDetailAdapter(this, R.layout.item_termini_strategy, ticketData);

        themeDetailAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }
        });
        rvTickets.setAdapter(themeDetailAdapter);
    }

    @Override
    protected void requestNetData() {
        // The status view stays in its loading state until a callback switches it to content,
        // empty or error.
        msvStatus.showLoading();

        requestThemeDetails();
    }

    private void requestThemeDetails() {
        try {
            // The request is a JSON object with a "head" holding the token, time, version and
            // platform, and a "data" holding the request fields.
            JSONObject object = new JSONObject();
            JSONObject object_head = new JSONObject();
            object_head.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            // The time is sent in whole seconds. For example, 1700000000123 ms becomes
            // "1700000000".
            object_head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            object_head.put("version", "1.2.0");
            object_head.put("platform", "20");

            JSONObject object_body = new JSONObject();
            object_body.put("id", id);
            // user_id is sent only when a login is stored, so guests still receive the guide
            // details.
            if (registerEntity != null) {
                object_body.put("user_id", registerEntity.getBody().getMember_id());
            }

            object.put("head", object_head);
            object.put("data", object_body);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
            RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            apiService.requestTerminiThemeDetails(body)
                    .compose(RxSchedulersHelper.<ThemeDetailBean>ioMain())
                    .subscribe(new RxSubscriberHelper<ThemeDetailBean>() {
                        @Override
                        public void error(Throwable e) {
                            // The response can arrive after onDestroy. Returning early keeps the
                            // callbacks from touching the views or showing toasts for a finished
                            // screen.
                            if (destroyed) {
                                return;
                            }
                            msvStatus.showError();
                            ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(ThemeDetailBean themeDetailBean) {
                            if (destroyed) {
                                return;
                            }
                            if (themeDetailBean != null) {//1.响应的对象不是空的
                                ThemeDetailBean.HeadBean headBean = themeDetailBean.getHead();
                                if (headBean != null) {
                                    // The returned token is saved before the code is checked, so
                                    // even a non-zero code replaces the stored token. The next
                                    // request then sends the new one.
                                    BaseConfig.getInstance(TerminiStrategyActivity.this).setStringValue("token", headBean.getToken());
                                    String code = headBean.getCode();
                                    // A head code of "0" counts as success. With data present, the
                                    // content is shown and filled in; with null data, the empty
                                    // view is shown. Any other code shows the error view and the
                                    // server's message.
                                    if (Integer.parseInt(code) == 0) {//成功
                                        ThemeDetailBean.DataBean dataBean = themeDetailBean.getData();
                                        if (dataBean != null) {
                                            msvStatus.showContent();
                                            refreshUI(dataBean);
                                        } else {
                                            msvStatus.showEmpty();
                                        }

                                    } else {
                                        msvStatus.showError();
                                        ToastUtils.showShortToast(TerminiStrategyActivity.this, headBean.getMessage());
                                    }
                                } else {
                                    msvStatus.showError();
                                    ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                                }

                            } else {
                                msvStatus.showError();
                                ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects getUser() and getTheme() to be non-null. It fills the header views, the HTML body,
     * the ticket list and the favorite icon from a single successful detail response.
     */
    private void refreshUI(ThemeDetailBean.DataBean dataBean) {
        GlideUtils.loadRoundImageView(this, dataBean.getUser().getLitpic(), ivAuthorHead);
        tvAuthor.setText(dataBean.getUser().getNickname());
        tvArticleTitle.setText(dataBean.getTheme().getTitle());
        GlideUtils.loadImageView(this, dataBean.getTheme().getThumb(), ivTitleBg, true);

        // The body is rendered as HTML. MImageGetter is bound to tvDetail to supply images for img
        // tags, and passing null as the tag handler leaves unknown tags to the default handling.
        tvDetail.setText(Html.fromHtml(dataBean.getTheme().getContent(), new MImageGetter(tvDetail, TerminiStrategyActivity.this), null));

        // The tickets are appended to the shared list, and that same list is passed to setData.
        // notifyDataSetChanged then redraws every row.
        ticketData.addAll(dataBean.getTicket());
        themeDetailAdapter.setData(ticketData);
        themeDetailAdapter.notifyDataSetChanged();

        // The favorite flag is compared as a string, so it must be exactly "0" or "1". Any other
        // value, including null, leaves both isShouCang and the icon as they were.
        if ("0".equals(dataBean.getFavorite())) {//未收藏
            isShouCang = false;
            ivShoucang.setImageResource(R.drawable.main_tab_shoucang);
        } else if ("1".equals(dataBean.getFavorite())) {//已收藏
            isShouCang = true;
            ivShoucang.setImageResource(R.drawable.main_tab_shoucang_yes);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy(), so any detail callback that runs afterwards
        // already sees it.
        destroyed = true;
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.rl_shoucang})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_shoucang:
                // Favoriting needs a stored login. Tapping again on a guide already marked as
                // favorite only shows a toast and sends no request.
                if (registerEntity == null) {
                    ToastUtils.showShortToast(this, "请先登录");
                } else {
                    if (isShouCang) {//已收藏
                        ToastUtils.showShortToast(this, "已收藏");
                    } else {
                        //收藏
                        requestFavoriteTheme();
                    }

                }
                break;
        }
    }
    //收藏攻略

    private void requestFavoriteTheme() {
        try {
            // The alert is shown before the request is built. Both the success and the error
            // callback dismiss it before doing anything else.
            showAlert(null, false);
            JSONObject object = new JSONObject();
            JSONObject object_head = new JSONObject();
            object_head.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            object_head.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            object_head.put("version", "1.2.0");
            object_head.put("platform", "20");

            JSONObject object_body = new JSONObject();
            object_body.put("id", id);
            // registerEntity is non-null here because onViewClicked only calls this method after
            // checking the login.
            object_body.put("user_id", registerEntity.getBody().getMember_id());

            object.put("head", object_head);
            object.put("data", object_body);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
            RetrofitApiService apiService = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            apiService.requestFavoriteTheme(body)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            dismissAlert();
                            if (addVideoBean != null) {//1.响应的对象不是空的
                                AddVideoBean.HeadBean headBean = addVideoBean.getHead();
                                if (headBean != null) {
                                    // As with the detail request, the token from the response head
                                    // is stored whatever the code turns out to be.
                                    BaseConfig.getInstance(TerminiStrategyActivity.this).setStringValue("token", headBean.getToken());
                                    String code = headBean.getCode();
                                    // On success, isShouCang and the icon are updated locally,
                                    // with no reload. A second tap then shows the "already
                                    // favorited" toast instead of sending another request.
                                    if (Integer.parseInt(code) == 0) {//成功
                                        isShouCang = true;
                                        ivShoucang.setImageResource(R.drawable.main_tab_shoucang_yes);
                                    } else {
                                        ToastUtils.showShortToast(TerminiStrategyActivity.this, headBean.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                                }

                            } else {
                                ToastUtils.showShortToast(TerminiStrategyActivity.this, "请求失败");
                            }
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
