/*
 * Screen showing one destination: image banner, a four-tab pager, theme guides, specialty and stay
 * lists, user posts and comments. requestInde posts a JSON envelope with the destination id from
 * the intent. On code "0", changeUI clears and refills the list fields that the adapters created
 * in initEvent were built on, and refreshUI hands the ticket, hotel, food and traffic lists to the
 * four pager fragments. Every request stores the token returned in the response head for the next
 * call. Side actions (praise, read count, notice, poster) reuse the same envelope. Login is
 * checked against the "user_info" object in SaveObjectUtils.
 */
package com.pelbelor.huiqu.traffic.termini;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.previewlibrary.GPreviewBuilder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.catering.CateringCommentActivity;
import com.pelbelor.huiqu.traffic.catering.bean.TabBean;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.plane.listener.RecyclerViewItemClickListener;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.share.ShareDiaog;
import com.pelbelor.huiqu.traffic.share.ShareUtils;
import com.pelbelor.huiqu.traffic.specialty.SpecialStoreActivity;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiAdpter;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiDetailsFragmentAdpter;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.termini.bean.GetnoticeByIdBean;
import com.pelbelor.huiqu.traffic.termini.bean.ShareBean;
import com.pelbelor.huiqu.traffic.termini.bean.SpotDetailsBean;
import com.pelbelor.huiqu.traffic.termini.bean.zoom.UserViewInfo;
import com.pelbelor.huiqu.traffic.termini.fragment.FoodFragment1;
import com.pelbelor.huiqu.traffic.termini.fragment.LiveFragment1;
import com.pelbelor.huiqu.traffic.termini.fragment.TicketsFragment1;
import com.pelbelor.huiqu.traffic.termini.fragment.TrafficFragment1;
import com.pelbelor.huiqu.traffic.termini.play.VideoPlayerDetailedActivity;
import com.pelbelor.huiqu.traffic.termini.upload.video.MovieRecorderActivity;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.CustomViewpager;
import com.pelbelor.huiqu.traffic.widget.ListViewForScrollView;
import com.pelbelor.huiqu.traffic.widget.layoutmanager.BannerLayout;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:目的地详情
 */

public class TerminiDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * Four fixed tabs; clicking one selects the pager page with the same index and highlights that
     * tab's icon.
     */
    @Bind(R.id.rv_termin_detail_tabs)
    RecyclerView rvTerminTabs;//顶部分类
    /**
     * Sliding is turned off in initViewpager, so pages change only through tab clicks. The pager's
     * height is reset to the selected page on each change.
     */
    @Bind(R.id.vp_termini_details)
    CustomViewpager vpTerminiDetails;
    @Bind(R.id.bl_theme_strategy)
    BannerLayout blThemeStrategy;//主题攻略
    /**
     * Its background switches between two drawables to show whether specialties or stays are
     * selected, following selectStatus.
     */
    @Bind(R.id.ll_techan_zhusu_bg)
    LinearLayout llTechanZhusuBg;
    @Bind(R.id.rv_termin_techans)
    RecyclerView rvTerminiTeChan;//特产推荐
    @Bind(R.id.rv_termin_zhusus)
    RecyclerView rvTerminiZhusu;//住宿推荐
    @Bind(R.id.rv_termini_lives)
    RecyclerView rvTerminiLives;
    @Bind(R.id.lv_termini_comments)
    ListViewForScrollView lvTerminiComments;

    /**
     * Views inside noticeDialog. They are looked up once in creatAddDialog and filled in
     * showNotice, so they are null until initView has run.
     */
    private ImageView iv_pop_termini_img;

    private TextView tv_pop_termini_name;
    private TextView tv_pop_termini_info;
    private TextView tv_pop_termini_fybh;
    private TextView tv_pop_termini_syfs;
    private TextView tv_pop_termini_ydsj;


    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    /**
     * The same instances go into the pager adapter, so refreshUI can push new data into exactly
     * the fragments on screen.
     */
    private TicketsFragment1 ticketsFragment;
    private LiveFragment1 liveFragment;
    private FoodFragment1 foodFragment;
    private TrafficFragment1 trafficFragment;
    /**
     * Banner URLs. changeUI refills it with exactly three entries when the response has a banner
     * object; shareWechat uses the first one as the share image and treats an empty list as no
     * data.
     */
    private List<String> imges = new ArrayList<>();
    /**
     * Each adapter is built on one of the list fields, so changeUI clears and refills those lists
     * in place. Assigning a new list object would leave its adapter showing the old one.
     */
    private BaseAdapter themeStrategyAdapter;
    private BaseAdapter techanAdapter;
    private BaseAdapter zhusuAdapter;
    private BaseAdapter<SpotDetailsBean.DataBean.VideoBean> livesAdapter;
    private CommonAdapter commentsAdapter;
    /**
     * Destination id from the intent's "id" extra. It is sent by requestInde and requestShareCode
     * and passed on to child screens.
     */
    private String id;
    private List<SpotDetailsBean.DataBean.CommentBean> commentBeans = new ArrayList<>();
    /**
     * selectStatus holds one of these two values. It changes only on tv_techan and tv_zhusu clicks
     * and decides what tv_termini_techan_more reports.
     */
    private static final int TECHAN = 0;
    private static final int ZHUSU = 1;
    private int selectStatus = TECHAN;
    private List<SpotDetailsBean.DataBean.VideoBean> livesBeans = new ArrayList<>();
    /**
     * Recomputed at the start of each requestInde: the stored member id, or "" when no user was
     * saved when initData ran. requestDianZan sends the value from the last load.
     */
    private String membId;
    private List<SpotDetailsBean.DataBean.ThemeBean> themeBeans = new ArrayList<>();
    private List<SpotDetailsBean.DataBean.SpecialityBean> specialityBeans = new ArrayList<>();
    private List<SpotDetailsBean.DataBean.StayBean> stayBeans = new ArrayList<>();
    /**
     * Set only when the intent type is "normal". It is sent as goodsName and shopname and also
     * passed as the share title.
     */
    private String title;//标题
    private Dialog noticeDialog;
    private Dialog liveDialog;
    /**
     * Snapshot of the saved user taken once in initData. The live dialog and membId use it, while
     * several click paths re-read "user_info" on each click instead.
     */
    private RegisterEntity registerEntity;
    private String goodsImg;
    /**
     * Null until the first successful load, so poster generation reports no data before then.
     */
    private List<SpotDetailsBean.DataBean.TicketBean> ticketDatas;

    private ShareDiaog.ShareClickListener shareClickListener = new ShareDiaog.ShareClickListener() {
        @Override
        public void shareWechat() {//微信分享
            // Fails with a toast when no banner images are loaded: no load has succeeded, or the
            // last response had no banner.
            if (imges == null || imges.size() == 0) {
                ToastUtils.showShortToast(TerminiDetailsActivity.this, "暂无数据，无法分享");
            } else {
                ShareUtils.shareWechatProgram(title, imges.get(0), id, platformActionListener);
            }
        }

        @Override
        public void shareHaiBao() {//生成海报
            // Finds the lowest b2bPrice and sends it as the poster price. For example, prices
            // 99.0, 59.5, 80.0 start at 99.0, then 59.5 replaces it, and 80.0 is higher, so 59.5
            // goes on.
            if (ticketDatas != null && ticketDatas.size() > 0) {
                float b2b = ticketDatas.get(0).getB2bPrice();
                for (int i = 1; i < ticketDatas.size(); i++) {
                    float b2b1 = ticketDatas.get(i).getB2bPrice();
                    if (b2b1 < b2b) {
                        b2b = b2b1;
                    }
                }
                requestShareCode(b2b);
            } else {
                ToastUtils.showShortToast(TerminiDetailsActivity.this, "暂无数据可以生成海报");
            }
        }
    };
    
 // 创建回调
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Only logs the result. It is handed to ShareUtils so the share call has a callback.
        @Override
        public void onComplete(Platform platform, int i,
                               HashMap<String, Object> hashMap) {
            LogUtils.e("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            LogUtils.e("分享失败"+throwable.toString());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.e("分享取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate: the @Bind fields are null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_details_about, R.id.tv_termini_details_more, R.id.tv_theme_strategy_more,
            R.id.tv_techan, R.id.tv_zhusu, R.id.tv_live_more, R.id.tv_add_comments, R.id.tv_termini_all_comments, R.id
            .tv_termini_add_live, R.id.tv_termini_techan_more})
    public void onViewClicked(View view) {
        // The ids handled here must match both the @OnClick list and the binder's listeners. An id
        // missing from either never reaches this switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share://分享
                // The listener is attached after show. Its shareWechat and shareHaiBao methods
                // read imges, title and ticketDatas at click time, so they reflect the latest
                // load.
                ShareDiaog shareDiaog = new ShareDiaog(TerminiDetailsActivity.this);
                shareDiaog.builder().show();
                shareDiaog.setShareClickListener(shareClickListener);
                break;
            case R.id.tv_details_about://关于%s
                Intent intent = new Intent(TerminiDetailsActivity.this, TerminiAboutActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_termini_details_more://更多产品
                Intent intent1 = new Intent(TerminiDetailsActivity.this, TerminiProductActivity.class);
                intent1.putExtra("id", id);
                intent1.putExtra("title", title);
                startActivity(intent1);
                break;
            case R.id.tv_theme_strategy_more: //更多攻略
                Intent intent2 = new Intent(TerminiDetailsActivity.this, TerminiMoreStrategyActivity.class);
                intent2.putExtra("id", id);
                startActivity(intent2);
                break;
            // This only acts when stays are currently selected, so repeated taps on the active
            // option do nothing. Only rvTerminiTeChan's visibility is changed; rvTerminiZhusu
            // keeps whatever the layout gives it.
            case R.id.tv_techan: //特产
                if (selectStatus == ZHUSU) {
                    selectStatus = TECHAN;
                    llTechanZhusuBg.setBackgroundResource(R.drawable.termini_home2_a);
                    rvTerminiTeChan.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_zhusu: //住宿
                if (selectStatus == TECHAN) {
                    selectStatus = ZHUSU;
                    llTechanZhusuBg.setBackgroundResource(R.drawable.termini_home2_b);
                    rvTerminiTeChan.setVisibility(View.GONE);
                }
                break;
            // It only shows a toast naming the selected section, chosen by selectStatus.
            case R.id.tv_termini_techan_more: //更多特产or住宿
                if (selectStatus == TECHAN) {
                    //跳入更多特产
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "进入特产界面");

                } else {
                    //跳入住宿
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "进入住宿界面");
                }
                break;
            case R.id.tv_live_more:
                Intent intent3 = new Intent(TerminiDetailsActivity.this, LiveListActivity.class);
                intent3.putExtra("id", id);
                startActivity(intent3);
                break;
            case R.id.tv_termini_add_live://发表直播
                // liveDialog is built in initView by creatLiveDialog. Its two options check login
                // themselves.
                liveDialog.show();
                break;
            case R.id.tv_termini_all_comments:
                // The saved user is re-read on every click, so a login completed elsewhere after
                // this screen opened is honoured here.
                RegisterEntity entity = SaveObjectUtils.getInstance(TerminiDetailsActivity.this).getObject("user_info",
                        RegisterEntity.class);
                if (entity != null) {
                    Intent intent4 = new Intent(TerminiDetailsActivity.this, TerminiMoreCommentsActivity.class);
                    intent4.putExtra("id", id);
                    startActivity(intent4);
                } else {
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "请先登录");
                }
                break;
            case R.id.tv_add_comments:
                // The comment screen gets a fixed entity_type "10" and order_id "0", an empty shop
                // image, this destination's id and title, and the member id of the user read just
                // now.
                RegisterEntity registerEntity = SaveObjectUtils.getInstance(TerminiDetailsActivity.this).getObject
                        ("user_info",
                                RegisterEntity.class);
                if (registerEntity != null) {
                    Intent intent5 = new Intent(TerminiDetailsActivity.this, CateringCommentActivity.class);
                    intent5.putExtra("entity_type", "10");
                    intent5.putExtra("memberId", registerEntity.getBody().getMember_id());
                    intent5.putExtra("order_id", "0");
                    intent5.putExtra("entity_id", id);
                    intent5.putExtra("shopImg", "");
                    intent5.putExtra("shopname", title);
                    startActivity(intent5);
                } else {
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "请先登录");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_termini_details;
    }

    @Override
    protected void initView() {
        creatAddDialog();
        creatLiveDialog();

    }

    @Override
    protected void initData() {
        // Type "qr_code" hides sharing and shows a generic title. Type "normal" takes title and
        // goodsImg from the intent. Any other or missing type leaves title and goodsImg null and
        // the share button visible.
        registerEntity = SaveObjectUtils.getInstance(this).getObject("user_info", RegisterEntity.class);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        String type = intent.getStringExtra("type");
        if ("qr_code".equals(type)) {
            tvShare.setVisibility(View.GONE);
            tvTitle.setText("目的地详情");
        } else if ("normal".equals(type)) {
            title = intent.getStringExtra("title");
            if (!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
            goodsImg = intent.getStringExtra("goodsImg");
        }
    }

    @Override
    protected void initEvent() {
        // changeUI and refreshUI use the adapters and fragments created by these calls. A response
        // handled before this method ran would reach null fields.
        initThemeStrategy();
        initTabs();
        initTechan();
        initZhusu();
        initLives();
        initComments();
        initBannar();
        initViewpager();
        initRefresh();
    }

    private void initRefresh() {
        // Retry goes through requestNetData so the loading state is shown first. Pull-to-refresh
        // calls requestInde directly and leaves the status view as it is.
        msvStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNetData();
            }
        });
        // Load-more is turned off, so loadMore below is never expected to run.
        freshMain.setCanLoadMore(false);
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                requestInde();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initBannar() {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Banner clicks are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    private void initViewpager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragments start with null data and get real lists only in refreshUI. Their order must
        // match the tab order: tickets, stay, food, traffic, which is why liveFragment later
        // receives the hotel list.
        ticketsFragment = new TicketsFragment1(vpTerminiDetails);
        ticketsFragment.setData(null);
        liveFragment = new LiveFragment1(vpTerminiDetails);
        liveFragment.setData(null);
        foodFragment = new FoodFragment1(vpTerminiDetails);
        foodFragment.setData(null);
        trafficFragment = new TrafficFragment1(vpTerminiDetails);
        trafficFragment.setData(null);
        fragments.add(ticketsFragment);
        fragments.add(liveFragment);
        fragments.add(foodFragment);
        fragments.add(trafficFragment);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TerminiDetailsFragmentAdpter terminiProductAdapter = new TerminiDetailsFragmentAdpter(supportFragmentManager,
                fragments);
        vpTerminiDetails.setAdapter(terminiProductAdapter);
        // The pager is sized to page 0 first, then to each newly selected page, so pages of
        // different heights fit inside the scrolling layout.
        vpTerminiDetails.resetHeight(0);
        vpTerminiDetails.setSlide(false);
        vpTerminiDetails.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                vpTerminiDetails.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initComments() {
        // Each row shows the avatar, name, time, praise count and text, plus a four-column grid of
        // the comment's images in a fresh TerminiAdpter. The grid is rebuilt each time the row is
        // rebound.
        commentsAdapter = new CommonAdapter<SpotDetailsBean.DataBean.CommentBean>(TerminiDetailsActivity.this,
                commentBeans, R.layout.item_termini_home2_l3) {

            @Override
            public void convert(ViewHolder holder, SpotDetailsBean.DataBean.CommentBean s, final int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_item_termini_home2_l3_img);
                final TextView textView = (TextView) holder.getView(R.id.tv_item_termini_home2_l3_dz);
                GlideUtils.loadRoundImageView(TerminiDetailsActivity.this, s.getLitpic(), imageView);
                holder.setText(R.id.tv_item_termini_home2_l3_name, s.getNickname());
                holder.setText(R.id.tv_item_termini_home2_l3_sj, s.getCreate_at());
                holder.setText(R.id.tv_item_termini_home2_l3_dz, s.getPraise_num());
                holder.setText(R.id.tv_item_termini_home2_l3_pl, s.getContent());
                final String is_parise = s.getIs_parise();
                // A praise flag of "1" shows the count in red; any other value, including null,
                // shows it in grey.
                if ("1".equals(is_parise)) {
                    textView.setTextColor(Color.parseColor("#ff3e40"));
                } else {
                    textView.setTextColor(Color.parseColor("#a9abba"));
                }
                TerminiAdpter terminiAdpter = new TerminiAdpter(TerminiDetailsActivity.this, s.getImage());
                RecyclerView rv_item_list3 = (RecyclerView) holder.getView(R.id.rv_item_list3);
                rv_item_list3.setLayoutManager(new GridLayoutManager(TerminiDetailsActivity.this, 4));
                rv_item_list3.setAdapter(terminiAdpter);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is the one captured when the row was bound. After a successful
                        // praise, requestInde reloads the page and rebinds the row with the new
                        // flag, which is how a second tap is turned into a toast.
                        if ("1".equals(is_parise)) {
                            ToastUtils.showShortToast(TerminiDetailsActivity.this, "已点过赞");
                        } else {
                            requestDianZan(position);
                        }
                    }
                });
            }
        };
        lvTerminiComments.setAdapter(commentsAdapter);
    }

    private void initLives() {
        // Horizontal list of posts. The tapped position indexes livesBeans as it is at tap time.
        livesAdapter = new BaseAdapter<SpotDetailsBean.DataBean.VideoBean>(TerminiDetailsActivity.this, R.layout
                .item_termini_home2_l2_1, livesBeans) {
            @Override
            public void convert(BaseHolder holder, SpotDetailsBean.DataBean.VideoBean s, int position) {
                holder.setText(R.id.tv_item_termini_home2_l2name, s.getTitle());
                holder.setText(R.id.tv_item_termini_home2_l2num, s.getRead_num() + " 人");
                String imgUrl = "";
                // For media type 1, the thumbnail is the last media URL with a snapshot query
                // appended, so the storage service returns a still frame. For example,
                // ["a.mp4","b.mp4"] uses "b.mp4?x-oss-process=…". Type 2 uses the cover URL; any
                // other type loads an empty URL.
                if (1 == s.getMedia_type()) {// 视频
                    imgUrl = s.getMedia_urls().get(s.getMedia_urls().size() - 1) + "?x-oss-process=video/snapshot," +
                            "t_1000,f_png,h_227,m_fast";
                } else if (2 == s.getMedia_type()) {
                    imgUrl = s.getCover_img_url();
                }
                ImageView view = (ImageView) holder.getView(R.id.iv_item_termini_home2_l2img);
                GlideUtils.loadYJImageView(getmContext(), imgUrl, view);
            }
        };

        livesAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opening the post and counting the read happen together. The count request runs
                // whether or not showLive started anything.
                showLive(view, postion);
                requestAddReadNum(postion);
            }
        });
        rvTerminiLives.setLayoutManager(new LinearLayoutManager(TerminiDetailsActivity.this, LinearLayoutManager
                .HORIZONTAL, false));
        rvTerminiLives.setAdapter(livesAdapter);
    }

    private void initZhusu() {
        // Stay items only show a toast on tap.
        zhusuAdapter = new BaseAdapter<SpotDetailsBean.DataBean.StayBean>(TerminiDetailsActivity.this, R.layout
                .item_termini_detail_techan, stayBeans) {
            @Override
            public void convert(BaseHolder holder, SpotDetailsBean.DataBean.StayBean s, int position) {
                holder.setText(R.id.tv, s.getTitle());
                ImageView view = (ImageView) holder.getView(R.id.iv);
                GlideUtils.loadYJImageView(getmContext(), s.getThumb(), view);
            }
        };
        zhusuAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ToastUtils.showShortToast(TerminiDetailsActivity.this, "进入住宿页面");
            }
        });
        rvTerminiZhusu.setLayoutManager(new LinearLayoutManager(TerminiDetailsActivity.this, LinearLayoutManager
                .HORIZONTAL, false));
        rvTerminiZhusu.setAdapter(zhusuAdapter);
    }

    private void initTechan() {
        techanAdapter = new BaseAdapter<SpotDetailsBean.DataBean.SpecialityBean>(TerminiDetailsActivity.this, R
                .layout.item_termini_detail_techan, specialityBeans) {
            @Override
            public void convert(BaseHolder holder, SpotDetailsBean.DataBean.SpecialityBean s, int position) {
                holder.setText(R.id.tv, s.getFood_name());
                ImageView view = (ImageView) holder.getView(R.id.iv);
                GlideUtils.loadYJImageView(getmContext(), s.getThumb(), view);
            }
        };
        // Opening a specialty store requires a saved user, re-read on each tap. The item's id is
        // taken from specialityBeans at the tapped position.
        techanAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                RegisterEntity entity = SaveObjectUtils.getInstance(TerminiDetailsActivity.this).getObject
                        ("user_info", RegisterEntity.class);
                if (entity != null) {

                    Intent intent = new Intent(TerminiDetailsActivity.this, SpecialStoreActivity.class);
                    intent.putExtra("id",specialityBeans.get(postion).getId());
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "请先登录");
                }

            }
        });
        rvTerminiTeChan.setLayoutManager(new LinearLayoutManager(TerminiDetailsActivity.this, LinearLayoutManager
                .HORIZONTAL, false));
        rvTerminiTeChan.setAdapter(techanAdapter);
    }

    /**
     * Backing list for the tab grid. Initially only the first tab carries its highlighted icon,
     * round1_1.
     */
    private List<TabBean> tabBeans = new ArrayList<>();

    private void initTabs() {
        tabBeans.add(new TabBean(R.drawable.termini_h_a, "门票", R.drawable.icon_termini_round1_1));
        tabBeans.add(new TabBean(R.drawable.termini_h_b, "住宿", R.drawable.icon_termini_round2));
        tabBeans.add(new TabBean(R.drawable.termini_h_c, "餐饮", R.drawable.icon_termini_round3));
        tabBeans.add(new TabBean(R.drawable.termini_h_d, "交通", R.drawable.icon_termini_round4));
        tabAdapter = new BaseAdapter<TabBean>(TerminiDetailsActivity.this, R.layout.item_termini_tab, tabBeans) {

            @Override
            protected void convert(BaseHolder holder, TabBean item, int position) {
                holder.setImageResource(R.id.iv_tab, item.getImage());
                holder.setImageResource(R.id.iv_round, item.getIcon());
                holder.setText(R.id.tv_tab, item.getName());
            }
        };
        tabAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // setCurrentItem fires onPageSelected, which resizes the pager to the new page.
                vpTerminiDetails.setCurrentItem(postion);
                // The list is rebuilt with every plain icon and then the clicked tab gets its
                // highlighted icon. For example, clicking position 2 gives round1, round2,
                // round3_3, round4.
                tabBeans.clear();
                tabBeans.add(new TabBean(R.drawable.termini_h_a, "门票", R.drawable.icon_termini_round1));
                tabBeans.add(new TabBean(R.drawable.termini_h_b, "住宿", R.drawable.icon_termini_round2));
                tabBeans.add(new TabBean(R.drawable.termini_h_c, "餐饮", R.drawable.icon_termini_round3));
                tabBeans.add(new TabBean(R.drawable.termini_h_d, "交通", R.drawable.icon_termini_round4));
                int resouce = R.drawable.icon_termini_round1_1;
                switch (postion) {
                    case 0:
                        resouce = R.drawable.icon_termini_round1_1;
                        break;
                    case 1:
                        resouce = R.drawable.icon_termini_round2_2;
                        break;
                    case 2:
                        resouce = R.drawable.icon_termini_round3_3;
                        break;
                    case 3:
                        resouce = R.drawable.icon_termini_round4_4;
                        break;
                    default:
                        break;
                }
                // postion is always 0 to 3 here, since the grid has exactly four items, so get
                // never goes out of range.
                tabBeans.get(postion).setIcon(resouce);
                tabAdapter.notifyDataSetChanged();
            }
        });
        rvTerminTabs.setLayoutManager(new GridLayoutManager(TerminiDetailsActivity.this, 4));
        rvTerminTabs.setAdapter(tabAdapter);
        rvTerminTabs.setHasFixedSize(true);
        rvTerminTabs.setNestedScrollingEnabled(false);
    }

    private BaseAdapter<TabBean> tabAdapter;

    //主题攻略
    private void initThemeStrategy() {
        // Theme guides shown in the BannerLayout. A tap opens the guide screen with the id of the
        // theme at that position.
        themeStrategyAdapter = new BaseAdapter<SpotDetailsBean.DataBean.ThemeBean>(TerminiDetailsActivity.this, R
                .layout.item_termini_ban, themeBeans) {
            @Override
            protected void convert(BaseHolder holder, SpotDetailsBean.DataBean.ThemeBean item, int position) {
                ImageView view = (ImageView) holder.getView(R.id.image);
                GlideUtils.loadYJImageView(getmContext(), item.getThumb(), view);
                holder.setText(R.id.tv_nnn, item.getTitle());
            }
        };
        themeStrategyAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(TerminiDetailsActivity.this, TerminiStrategyActivity.class);
                intent.putExtra("id", themeBeans.get(postion).getId());
                startActivity(intent);
            }
        });
        blThemeStrategy.setAdapter(themeStrategyAdapter);
    }

    @Override
    protected void requestNetData() {
        // Loading is shown here and replaced by content, empty or error when requestInde's
        // response arrives.
        msvStatus.showLoading();//加载中尽量不要忘记
        requestInde();
    }

    private void requestInde() {
        // No saved user gives an empty membId rather than null, so the "user_id" key is always
        // present in the body.
        if (registerEntity==null){
            membId="";
        }else {
            membId=registerEntity.getBody().getMember_id();
        }
        showAlert("加载中..", false);

        // Envelope shared by all requests: head carries the stored token, time in whole seconds
        // (for example 12345678 ms gives "12345"), version and platform; data carries the call's
        // own fields.
        JSONObject mainData = new JSONObject();
        JSONObject headData = new JSONObject();
        try {
            headData.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headData.put("time", String.valueOf(System.currentTimeMillis() / 1000));//时间戳
            headData.put("version", "1.2.0");//接口版本号
            headData.put("platform", "20");//客户端标记
            JSONObject body = new JSONObject();
            body.put("id", id);
            body.put("user_id", membId);//用户id
            mainData.put("head", headData);
            mainData.put("data", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mainData.toString());
        RetrofitApiService stringObservable = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);

        stringObservable.requestTerminiSpotDetails(requestBody)
                .compose(RxSchedulersHelper.<SpotDetailsBean>ioMain())
                .subscribe(new RxSubscriberHelper<SpotDetailsBean>() {
                    @Override
                    public void error(Throwable e) {
                        // Both callbacks end the pull-to-refresh and the blocking alert. The error
                        // path also switches the status view to its error state, which offers
                        // retry.
                        freshMain.finishRefresh();
                        dismissAlert();
                        msvStatus.showError();
                    }

                    @Override
                    public void successful(SpotDetailsBean bean) {
                        freshMain.finishRefresh();
                        // Each response carries a new token, stored for the next request. This
                        // line reads getHead without a null check.
                        BaseConfig.getInstance(TerminiDetailsActivity.this).setStringValue("token",
                                bean.getHead().getToken());
                        dismissAlert();
                        // Only code "0" refreshes the lists. Any other code shows the empty state
                        // and leaves the previously loaded data in the list fields.
                        if (bean.getHead().getCode().equals("0")) {
                            msvStatus.showContent();
                            changeUI(bean);
                        } else {
                            msvStatus.showEmpty();
                        }
                    }
                });
    }

    /**
     * Sends the comment's id with the member id from the last load. On code "0" it reloads the
     * whole page through requestInde instead of changing the row locally.
     */
    private void requestDianZan(final int position) {
        //点赞只可以点一次
        showAlert("", true);
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject headData = new JSONObject();
            headData.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headData.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headData.put("version", "1.2.0");
            headData.put("platform", "20");
            JSONObject body = new JSONObject();
            body.put("user_id", membId);//会员id
            // position indexes commentBeans as it was when the row was bound. It is read before
            // the request is sent.
            body.put("comment_id", commentBeans.get(position).getId());
            jsonObject.put("head", headData);
            jsonObject.put("data", body);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            RetrofitApiService stringObservable = RetrofitClient.getInstance(MyApplication.getContext())
                    .createApiService(RetrofitApiService.class);

            stringObservable.requestAddPraise(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(TerminiDetailsActivity.this, "请求失败");
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(TerminiDetailsActivity.this).setStringValue("token", head
                                            .getToken());
                                    String code = head.getCode();
                                    if ("0".equals(code)) {//获取数据成功
                                        // The alert is not dismissed on this path, because
                                        // requestInde's own callbacks dismiss it when the reload
                                        // ends.
                                        requestInde();
                                    } else {
                                        dismissAlert();
                                        ToastUtils.showShortToast(TerminiDetailsActivity.this, "点赞失败");
                                    }
                                } else {
                                    dismissAlert();
                                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "点赞失败");
                                }
                            } else {
                                dismissAlert();
                                ToastUtils.showShortToast(TerminiDetailsActivity.this, "点赞失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored and no alert is shown. On code "0" the read count is raised by one
     * locally, e.g. 12 becomes 13, and the page is not reloaded. position indexes livesBeans as it
     * is when the item is tapped.
     */
    private void requestAddReadNum(final int position) {
        try {
            JSONObject mainData = new JSONObject();
            JSONObject headData = new JSONObject();
            headData.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headData.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headData.put("version", "1.2.0");
            headData.put("platform", "20");
            JSONObject body = new JSONObject();
            // The bean is captured before the request, so the increment below changes this object
            // even if a reload has refilled livesBeans meanwhile.
            final SpotDetailsBean.DataBean.VideoBean clickedBean = livesBeans.get(position);
            body.put("id", clickedBean.getId());
            mainData.put("head", headData);
            mainData.put("data", body);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mainData.toString());
            RetrofitApiService stringObservable = RetrofitClient.getInstance(MyApplication.getContext())
                    .createApiService(RetrofitApiService.class);

            stringObservable.requestAddReadNum(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {
                        @Override
                        public void error(Throwable e) {
                        }

                        @Override
                        public void successful(AddVideoBean addVideoBean) {
                            if (addVideoBean != null) {
                                AddVideoBean.HeadBean head = addVideoBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(TerminiDetailsActivity.this).setStringValue("token", head
                                            .getToken());
                                    String code = head.getCode();
                                    if ("0".equals(code)){
                                        SpotDetailsBean.DataBean.VideoBean videoBean = clickedBean;
                                        int reaum = videoBean.getRead_num();
                                        videoBean.setRead_num(reaum+1);
                                        livesAdapter.setData(livesBeans);
                                        livesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The int parameter hides the destination id field, so the notice is looked up by the id
     * passed to showDailog.
     */
    private void requestGetnotice(int id) {
        showAlert("加载中..", false);

        JSONObject mainData = new JSONObject();
        JSONObject headData = new JSONObject();
        try {
            headData.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headData.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headData.put("version", "1.2.0");
            headData.put("platform", "20");
            JSONObject body = new JSONObject();
            body.put("id", id);
            mainData.put("head", headData);
            mainData.put("data", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mainData.toString());
        RetrofitApiService stringObservable = RetrofitClient.getInstance(MyApplication.getContext())
                .createApiService(RetrofitApiService.class);

        stringObservable.requestGetnoticeById(requestBody)
                .compose(RxSchedulersHelper.<GetnoticeByIdBean>ioMain())
                .subscribe(new RxSubscriberHelper<GetnoticeByIdBean>() {
                    @Override
                    public void error(Throwable e) {
                        // On failure only the alert and refresh indicator are cleared; no message
                        // is shown.
                        freshMain.finishRefresh();
                        dismissAlert();
                    }

                    @Override
                    public void successful(GetnoticeByIdBean bean) {
                        BaseConfig.getInstance(TerminiDetailsActivity.this).setStringValue("token", bean.getHead().getToken());
                        dismissAlert();
                        // Code "0" fills and shows the notice dialog. Any other code shows the
                        // server's message.
                        if (bean.getHead().getCode().equals("0")) {
                            showNotice(bean);
                        } else {
                            ToastUtils.showShortToast(TerminiDetailsActivity.this, bean.getHead().getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the destination id, title, goodsImg and the lowest ticket price as a string. For
     * example, 59.5f becomes "59.5" and 60f becomes "60.0".
     */
    private void requestShareCode(float b2b) {
        try {
            showAlert("..正在生成..", true);
            JSONObject mainData = new JSONObject();
            JSONObject headData = new JSONObject();
            headData.put("token", BaseConfig.getInstance(this).getStringValue("token", ""));
            headData.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headData.put("version", "1.2.0");
            headData.put("platform", "20");
            JSONObject body = new JSONObject();
            body.put("product_id", id);
            body.put("goodsName", title);
            body.put("sellPrice", String.valueOf(b2b));
            body.put("goodsImg", goodsImg);
            body.put("type", "1");
            mainData.put("head", headData);
            mainData.put("data", body);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mainData.toString());
            RetrofitApiService stringObservable = RetrofitClient.getInstance(MyApplication.getContext())
                    .createApiService(RetrofitApiService.class);

            stringObservable.requestShareCode(requestBody)
                    .compose(RxSchedulersHelper.<ShareBean>ioMain())
                    .subscribe(new RxSubscriberHelper<ShareBean>() {
                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(TerminiDetailsActivity.this, "请求出错");
                        }

                        @Override
                        public void successful(ShareBean shareBean) {
                            dismissAlert();
                            if (shareBean != null) {
                                ShareBean.HeadBean head = shareBean.getHead();
                                if (head != null) {
                                    BaseConfig.getInstance(TerminiDetailsActivity.this).setStringValue("token", head
                                            .getToken());
                                    String code = head.getCode();
                                    // On success it opens the poster screen with the title and the
                                    // returned poster URL. A non-zero code shows the server's
                                    // message; a missing body or head shows a generic failure.
                                    if ("0".equals(code)){//获取数据成功
                                        Intent intent = new Intent(TerminiDetailsActivity.this,TerminiSharePosterActivity.class);
                                        intent.putExtra("title",title);
                                        intent.putExtra("imgUrl",shareBean.getData().getPosterUrl());
                                        startActivity(intent);
                                    }else{
                                        ToastUtils.showShortToast(TerminiDetailsActivity.this,head.getMessage());
                                    }
                                }else{
                                    ToastUtils.showShortToast(TerminiDetailsActivity.this,"生成失败");
                                }
                            }else{
                                ToastUtils.showShortToast(TerminiDetailsActivity.this,"生成失败");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showNotice(GetnoticeByIdBean data) {
        // When data or notice is null the fields are not touched, but the dialog still opens with
        // whatever they last held.
        if (data.getData() != null) {
            if (data.getData().getNotice() != null) {
                GetnoticeByIdBean.DataBean.NoticeBean noticeBean = data.getData().getNotice();
                tv_pop_termini_name.setText(noticeBean.getGoodsName());
                tv_pop_termini_info.setText(noticeBean.getImportentPoint());
                tv_pop_termini_fybh.setText(noticeBean.getFeeInclude());
                tv_pop_termini_syfs.setText(noticeBean.getNotice());
                tv_pop_termini_ydsj.setText(noticeBean.getVisitAddress());
                GlideUtils.loadImageView(TerminiDetailsActivity.this, noticeBean.getUrl(), iv_pop_termini_img);
            }
        }
        noticeDialog.show();
    }

    private void creatAddDialog() {
        // Builds the notice dialog through showDownDialog and keeps references to its text and
        // image views for showNotice. The close icon only dismisses it.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_termini_ydxz, null);
        noticeDialog = showDownDialog(R.style.BottomDialog, root);
        iv_pop_termini_img = (ImageView) root.findViewById(R.id.iv_pop_termini_img);
        ImageView iv_pop_termini_cancle = (ImageView) root.findViewById(R.id.iv_pop_termini_cancle);
        tv_pop_termini_name = (TextView) root.findViewById(R.id.tv_pop_termini_name);
        tv_pop_termini_info = (TextView) root.findViewById(R.id.tv_pop_termini_info);
        tv_pop_termini_fybh = (TextView) root.findViewById(R.id.tv_pop_termini_fybh);
        tv_pop_termini_syfs = (TextView) root.findViewById(R.id.tv_pop_termini_syfs);
        tv_pop_termini_ydsj = (TextView) root.findViewById(R.id.tv_pop_termini_ydsj);

        iv_pop_termini_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });

    }

    private void creatLiveDialog() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_termini_live, null);
        LinearLayout llImage = (LinearLayout) root.findViewById(R.id.ll_image);
        LinearLayout llVideo = (LinearLayout) root.findViewById(R.id.ll_video);

        llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login is judged by the registerEntity snapshot from initData. The dialog closes
                // only when the upload screen is opened.
                if (registerEntity == null) {
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "请先登录");
                } else {
                    Intent intent = new Intent(TerminiDetailsActivity.this, ImageUploadActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    liveDialog.dismiss();
                }
            }
        });
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerEntity == null) {
                    ToastUtils.showShortToast(TerminiDetailsActivity.this, "请先登录");
                } else {
                    Intent intent = new Intent(TerminiDetailsActivity.this, MovieRecorderActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    liveDialog.dismiss();
                }
            }
        });

        // The dialog's content is sized to the display's full width and height.
        liveDialog = new Dialog(this, R.style.BottomDialog);
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(width, height);
        liveDialog.setContentView(root, layout);

        ImageView iv_live_end = (ImageView) root.findViewById(R.id.iv_live_end);
        iv_live_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveDialog.dismiss();
            }
        });
    }

    private void showLive(View view, int postion) {
        // Type 1 plays the last media URL. Type 2 previews every image, starting at the first one,
        // and all share the tapped view's on-screen bounds as the preview's origin. Any other type
        // does nothing.
        int media_type = livesBeans.get(postion).getMedia_type();
        if (1 == media_type) {// 视频
            Intent intent = new Intent(TerminiDetailsActivity.this, VideoPlayerDetailedActivity.class);
            List<String> media_urls = livesBeans.get(postion).getMedia_urls();
            intent.putExtra("url", media_urls.get(media_urls.size() - 1));//取最后一张
            startActivity(intent);
        } else if (2 == media_type) {
            List<String> media_urls = livesBeans.get(postion).getMedia_urls();
            List<UserViewInfo> urls = new ArrayList<>();
            Rect bounds = new Rect();
            view.getGlobalVisibleRect(bounds);
            for (String url : media_urls) {
                UserViewInfo user = new UserViewInfo(url);
                user.setBounds(bounds);
                urls.add(user);
            }
            GPreviewBuilder.from(this)
                    .setData(urls)
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();

        }

    }

    /**
     * Public entry to the notice request.
     */
    public void showDailog(int id) {
        requestGetnotice(id);
    }

    private void changeUI(SpotDetailsBean bean) {
        // All lists are emptied first, so a response without a banner leaves imges empty and
        // sharing reports no data. The banner itself keeps its old images.
        imges.clear();
        livesBeans.clear();
        commentBeans.clear();
        themeBeans.clear();
        specialityBeans.clear();
        stayBeans.clear();

        if (bean.getData().getBanner() != null) {
            imges.add(bean.getData().getBanner().getImg1());
            imges.add(bean.getData().getBanner().getImg2());
            imges.add(bean.getData().getBanner().getImg3());
            // The banner is not started once the activity is finishing, since the response can
            // arrive after the user has left.
            if (!this.isFinishing()) {
                banner.setImages(imges);
                banner.start();
            }
        }
        // Lists are refilled in place and each adapter is notified, keeping the adapters bound to
        // the same list objects.
        themeBeans.addAll(bean.getData().getTheme());
        livesBeans.addAll(bean.getData().getVideo());
        commentBeans.addAll(bean.getData().getComment());
        specialityBeans.addAll(bean.getData().getSpeciality());
        stayBeans.addAll(bean.getData().getStay());

        themeStrategyAdapter.notifyDataSetChanged();
        livesAdapter.notifyDataSetChanged();
        commentsAdapter.notifyDataSetChanged();
        techanAdapter.notifyDataSetChanged();
        zhusuAdapter.notifyDataSetChanged();
        refreshUI(bean.getData());
    }

    private void refreshUI(SpotDetailsBean.DataBean dataBean) {
        // ticketDatas is kept for poster pricing and also given to the tickets fragment. Each
        // fragment gets the matching list from the same response.
        ticketDatas = dataBean.getTicket();
        ticketsFragment.setData(ticketDatas);
        liveFragment.setData(dataBean.getHotel());
        foodFragment.setData(dataBean.getFood());
        trafficFragment.setData(dataBean.getTraffic());
    }

}
