/*
 * Shows one catering shop's page: a header with name, rating, average spend and distance, plus a
 * tab strip over a pager holding menu, comments and merchant fragments. initData reads the shop id
 * from the intent and loads the saved user and location, and requestNetData then posts a JSON
 * request with head and data parts. On a code-0 reply the header is filled, vouchers and menu
 * sections are flattened into categoryList and goodsList, and the pager is built from them.
 * Failures along the way show the error state of msContent. initData must run before
 * requestNetData, because the request reads baseConfig, userInfo and the coordinates it sets.
 */
package com.pelbelor.huiqu.traffic.catering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.widget.PagerSlidingTabStrip;
import com.pelbelor.huiqu.traffic.adapter.fragment.CateringStoreAdapter;
import com.pelbelor.huiqu.traffic.base.BaseActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.fragment.catering.store.CommentsFragment;
import com.pelbelor.huiqu.traffic.fragment.catering.store.MenuFragment;
import com.pelbelor.huiqu.traffic.fragment.catering.store.MerchantsFragment;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Category;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Goods;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringStoreActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_store_header)
    ImageView ivStoreHeader;
    @Bind(R.id.rb_comment_number)
    RatingBar rbCommentNumber;
    @Bind(R.id.iv_comment_number)
    TextView ivCommentNumber;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.psts_indicator)
    PagerSlidingTabStrip pstsIndicator;
    @Bind(R.id.vp_store_type)
    ViewPager vpStoreType;
    @Bind(R.id.ms_content)
    MultipleStatusView msContent;
    /**
     * Shop id from the launching intent's "id" extra, 0 when the extra is missing; it is sent as a
     * string in the request.
     */
    private int id;
    private RegisterEntity userInfo;
    /**
     * Every voucher and menu item in category order; disposeData rebuilds it on each call.
     */
    private List<Goods> goodsList;
    /**
     * One Category per voucher group or menu section, holding the same Goods objects that
     * goodsList holds.
     */
    private List<Category> categoryList;
    /**
     * Records that a category has already been flagged selected, so later menu sections are not
     * flagged too.
     */
    private boolean haveFirstItem = false;
    private BaseConfig baseConfig;
    /**
     * Coordinates read as strings from BaseConfig, empty when none are stored, and passed
     * unchanged to the request.
     */
    private String latitude;
    private String longitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catering_store;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        //获取用户信息
        initLocationInfo();
    }

    private void initLocationInfo() {
        // The user object saved under "user_info"; its member id goes into the request's user_id.
        userInfo = SaveObjectUtils.getInstance(this).getObject("user_info",
                RegisterEntity.class);
        baseConfig = new BaseConfig(this);
        latitude = baseConfig.getStringValue("latitude", "");
        longitude = baseConfig.getStringValue("longitude", "");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void requestNetData() {
        requestShowData();
    }

    private void requestShowData() {
        // Loading dialog that both the error and successful callbacks dismiss.
        showAlert("..正在加载..", false);
        try {
            JSONObject requestParam = new JSONObject();
            JSONObject headParam = new JSONObject();
            // The stored token, or empty when none is stored; each reply's head token replaces it.
            headParam.put("token", baseConfig.getStringValue("token", ""));
            // Seconds since the epoch, so 12345678 ms becomes "12345".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            JSONObject dataParam = new JSONObject();
            dataParam.put("id", String.valueOf(id));
            dataParam.put("user_id", userInfo.getBody().getMember_id());
            dataParam.put("longitude", longitude);
            dataParam.put("latitude", latitude);
            dataParam.put("entity_type", "30");
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            // Serialised as {"head":{...},"data":{...}} and sent with the application/json content
            // type.
            RequestBody requestBody = RequestBody.create(MediaType.parse
                            ("application/json"),
                    requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService
                    (RetrofitApiService.class);
            // The reply arrives in either successful or error; both update views and dismiss the
            // loading dialog.
            client.requestStoreShow(requestBody).compose(RxSchedulersHelper.ioMain())
                    .subscribe(new RxSubscriberHelper<CateringStoreBean>() {

                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            msContent.showError();
                        }

                        @Override
                        public void successful(CateringStoreBean cateringStoreBean) {
                            //请求的数据
                            if (cateringStoreBean != null) {
                                CateringStoreBean.HeadBean head = cateringStoreBean.getHead();
                                if (head != null) {
                                    // The token is saved before the code is checked, so even a
                                    // rejected reply updates the stored token.
                                    baseConfig.setStringValue("token", head.getToken());
                                    int code = head.getCode();
                                    // Only code 0 counts as success; any other code toasts the
                                    // head's message and shows the error state.
                                    if (code == 0) {
                                        CateringStoreBean.DataBean body = cateringStoreBean.getData();
                                        if (body != null) {
                                            // 展示数据
                                            CateringStoreBean.DataBean.ShopBean shopData = body
                                                    .getShop();
                                            CateringStoreBean.DataBean.ListBean list = body
                                                    .getList();
                                            // 展示商铺信息
                                            showShopUI(shopData);
                                            //对获取的子视图数据进行处理
                                            disposeData(list);
                                            // Must come after disposeData, because it hands
                                            // categoryList and goodsList to the menu fragment.
                                            initViewPager(shopData, cateringStoreBean);
                                        } else {
                                            msContent.showError();
                                        }
                                    } else {
                                        ToastUtils.showShortToast(CateringStoreActivity.this,
                                                cateringStoreBean.getHead().getMessage());
                                        msContent.showError();
                                    }
                                } else {
                                    msContent.showError();
                                }
                            } else {
                                msContent.showError();
                            }
                            // Runs after every branch above, so the dialog closes whether the data
                            // shows or not.
                            dismissAlert();
                        }
                    });
        } catch (JSONException e) {
            // Only the put calls throw this; when one does, no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Converts vouchers (type 0) into one category placed first, then each menu section into its
     * own category of foods (type 1). For example, 2 vouchers plus section A with 3 foods and
     * section B with 1 food give categories [vouchers(2), A(3), B(1)] and a goodsList of 6 with
     * the voucher category selected. With no vouchers, A is selected instead.
     */
    private void disposeData(CateringStoreBean.DataBean.ListBean list) {
        List<CateringStoreBean.DataBean.ListBean.VoucherBean> voucher = list.getVoucher();
        List<CateringStoreBean.DataBean.ListBean.MenuBean> menu = list.getMenu();

        // Fresh lists on each call, so a repeated response replaces the old items instead of
        // appending to them.
        categoryList = new ArrayList<>();
        goodsList = new ArrayList<>();

        if (voucher != null && voucher.size() > 0) {
            Goods good;
            List<Goods> voucherList = new ArrayList<>();
            for (CateringStoreBean.DataBean.ListBean.VoucherBean voucherBean : voucher) {
                good = new Goods();
                // Voucher entries get no thumb or selection count, only id, name, price, sale
                // figures and spec.
                good.setType(0);
                good.setId(voucherBean.getId());
                good.setName(voucherBean.getV_name());
                good.setPrice(voucherBean.getPrice());
                good.setSale_num(voucherBean.getSale_num());
                good.setTotal_amount(voucherBean.getTotal_amount());
                good.setV_spec(voucherBean.getV_spec());
                voucherList.add(good);
            }
            goodsList.addAll(voucherList);
            Category categoryVoucher = new Category("代金券", voucherList);
            categoryVoucher.setSeleted(true);
            categoryList.add(categoryVoucher);
            haveFirstItem = true;
        }

        if (menu != null && menu.size() > 0) {
            Goods good;
            for (CateringStoreBean.DataBean.ListBean.MenuBean menuBean : menu) {
                List<Goods> menuList = new ArrayList<>();
                List<CateringStoreBean.DataBean.ListBean.MenuBean.FoodsBean> foods = menuBean
                        .getFoods();
                for (CateringStoreBean.DataBean.ListBean.MenuBean.FoodsBean foodsBean : foods) {
                    good = new Goods();
                    good.setType(1);
                    good.setId(foodsBean.getId());
                    good.setName(foodsBean.getFood_name());
                    good.setPrice(foodsBean.getPrice());
                    good.setFood_spec(foodsBean.getFood_spec());
                    good.setSale_num(foodsBean.getSale_num());
                    good.setThumb(foodsBean.getThumb());
                    // Items already in the cart come back with a positive goods_num. For example,
                    // 2 makes the item selected with selectCount 2, while 0 leaves it unselected
                    // with selectCount 0.
                    int goods_num = foodsBean.getGoods_num();
                    if (goods_num > 0) {
                        good.setSelected(true);
                    } else {
                        good.setSelected(false);
                    }
                    good.setSelectCount(goods_num);
                    menuList.add(good);
                }
                goodsList.addAll(menuList);
                // The section's type string becomes the category title.
                Category categoryMenu = new Category(menuBean.getType(), menuList);
                if (!haveFirstItem) {
                    haveFirstItem = true;
                    categoryMenu.setSeleted(true);
                }
                categoryList.add(categoryMenu);
            }
            // These logs run only when at least one menu section exists.
            LogUtils.e("categoryList : " + categoryList.toString());
            LogUtils.e("goodsList : " + goodsList.toString());
        }
    }

    /**
     * Each empty text falls back to a placeholder message. A null shop puts placeholders in every
     * text field and a zero rating, and leaves the image untouched.
     */
    private void showShopUI(CateringStoreBean.DataBean.ShopBean shopData) {
        if (shopData != null) {
            // 商铺名称
            String shop_name = shopData.getShop_name();
            tvTitle.setText(TextUtils.isEmpty(shop_name) ? "暂无名称" : shop_name);
            // 人均消费
            String consume_avg = shopData.getConsume_avg();
            tvPrice.setText(TextUtils.isEmpty(consume_avg) ? "暂无人均消费" : "人均" + "\u00a5" + consume_avg);
            // 商家头像
            String thumb = shopData.getThumb();
            // An empty or null thumb is passed as "" to the image loader.
            GlideUtils.loadImageView(this, TextUtils.isEmpty(thumb) ? "" :
                    thumb, ivStoreHeader, true);
            // 商家评分
            String score = shopData.getScore();
            ivCommentNumber.setText(TextUtils.isEmpty(score) ? "暂无评分" : score);
            // The same score text is shown and parsed as the star value, for example "4.5" gives
            // 4.5f stars and empty gives 0.
            rbCommentNumber.setStar(TextUtils.isEmpty(score) ? 0f : Float.valueOf(score));
            // 与店铺的距离
            String distance = shopData.getDistance();
            // The server's distance string gets a "km" suffix, so "1.2" shows as 1.2km.
            StringBuilder sb = new StringBuilder(distance);
            sb.append("km");
            tvDistance.setText(sb);
        } else {
            tvTitle.setText("暂无数据");
            tvPrice.setText("暂无人均消费");
            ivCommentNumber.setText("暂无评分");
            rbCommentNumber.setStar(0f);
            tvDistance.setText("暂无数据");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 1 or 2 closes this page as well; any other result
        // keeps it open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Called through the debounced listener the view binder sets on the back image, and closes the
     * page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager(CateringStoreBean.DataBean.ShopBean shopData, CateringStoreBean cateringStoreBean) {
        // White strip background, transparent tabs stretched to fill the width, an accented
        // indicator, and the same text colour whether a tab is selected or not.
        pstsIndicator.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color
                .white));
        pstsIndicator.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        pstsIndicator.setShouldExpand(true);
        pstsIndicator.setIndicatorColor(ContextCompat.getColor(this, R.color.color_ec8434));
        pstsIndicator.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        pstsIndicator.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_666666));
        pstsIndicator.setDividerColor(ContextCompat.getColor(this, android.R.color.white));
        pstsIndicator.setUnderlineColor(ContextCompat.getColor(this, R.color.plane_line));
        pstsIndicator.setUnderlineHeight(1);
        pstsIndicator.setTextSize(14);
        // The order of this list sets the tab order: menu, comments, merchants.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        MenuFragment menuFragment = new MenuFragment();
        CommentsFragment commentsFragment = new CommentsFragment();
        MerchantsFragment merchantsFragment = new MerchantsFragment();
        fragments.add(menuFragment);
        fragments.add(commentsFragment);
        fragments.add(merchantsFragment);
        // getData is non-null here because this method runs only in the branch that checked the
        // body.
        String totalPrice = cateringStoreBean.getData().getTotalPrice();
        // The menu fragment receives the same list objects this activity holds, not copies.
        menuFragment.setData(categoryList, goodsList, shopData, userInfo, totalPrice);
        commentsFragment.setData(cateringStoreBean);
        merchantsFragment.setData(shopData);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CateringStoreAdapter cateringStoreAdapter = new CateringStoreAdapter(supportFragmentManager,
                fragments);
        vpStoreType.setAdapter(cateringStoreAdapter);
        // The strip is attached only after the pager has its adapter, because the strip builds its
        // tabs from the pager's content.
        pstsIndicator.setViewPager(vpStoreType);
    }
}
