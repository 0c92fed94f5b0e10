/*
 * Shows a store menu as two linked lists: categories on the left, and goods grouped under sticky
 * category headers on the right. It also keeps a running cart total and cart icon state in the
 * bottom bar. setData is expected before onCreateView, because initEvent hands categoryList and
 * goodsList to both adapters, and onFragmentFirstVisible then creates the config, fills the
 * adapters and builds the cart and description dialogs. Every add or remove, whether from a menu
 * row, the description dialog or the cart dialog, edits the shared Goods objects, recomputes the
 * price text locally and sends the new count with requestAddCar. Viewing the cart and going to the
 * order page both fetch the cart through requestGoodsCar, and the type field decides which of the
 * two happens when the reply arrives.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.BaseConfig;
import com.pelbelor.huiqu.base.MyApplication;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.catering.CateringSubmitOrderActivity;
import com.pelbelor.huiqu.traffic.catering.CateringVouchersActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CateringStoreBean;
import com.pelbelor.huiqu.traffic.catering.bean.response.GoodCarBean;
import com.pelbelor.huiqu.traffic.fragment.catering.store.adapter.CategoryAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.adapter.GoodCarListAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.adapter.TeamsAndHeaderAdapter;
import com.pelbelor.huiqu.traffic.fragment.catering.store.base.BaseFragment;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Category;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Goods;
import com.pelbelor.huiqu.traffic.networkclient.RetrofitClient;
import com.pelbelor.huiqu.traffic.networkclient.RxSchedulersHelper;
import com.pelbelor.huiqu.traffic.networkclient.RxSubscriberHelper;
import com.pelbelor.huiqu.traffic.retrofit.RetrofitApiService;
import com.pelbelor.huiqu.traffic.termini.bean.AddVideoBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.traffic.widget.ButtomDialogView;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuFragment extends BaseFragment implements CategoryAdapter.OnItemClickListener{

    /**
     * Values for type. The success handler in requestGoodsCar reads them to choose between opening
     * the cart dialog and starting the order page; TOORDER is also used as the request code for
     * the vouchers page.
     */
    private static final int SHOWCAR = 0;
    private static final int TOORDER = 1;
    /**
     * Each click handler writes this just before calling requestGoodsCar, and it is read only when
     * that request's reply arrives.
     */
    private int type = SHOWCAR;

    /**
     * Index into categoryList of the category currently flagged as selected. changeSelected clears
     * this entry's flag before flagging the new one, so it must stay a valid index.
     */
    private int oldSelectedPosition = 0;//当前一级ViewHolder的位置

    private LinearLayoutManager mTeamsLayoutManager;

    /**
     * Set by moveToPosition when the target row lies below the visible range. The next scroll
     * callback consumes it and performs a second, exact scroll.
     */
    private boolean needMove = false;//是否需要移动
    /**
     * Set by onItemClick so that the scroll it triggers does not recompute the selection from the
     * first visible row; the next scroll callback clears it.
     */
    private boolean isChangeByCategoryClick = false;//判断事件触发是否是点击二级分类触发的
    /**
     * Flat adapter position in the right list of the first goods of the clicked category, as
     * computed by moveToThisSortFirstItem.
     */
    private int movePosition = 0;//需要移动到的位置

    private RecyclerView rvTypeLeft, rvTypeRight;
    private TextView tvSubmit, tvPrice;

    /**
     * categoryList and goodsList come from setData and are shared by reference with both adapters,
     * so changing a Goods here changes what the adapters draw.
     */
    private List<Category> categoryList;
    private CategoryAdapter categoryAdapter;
    private List<Goods> goodsList;
    /**
     * Cart rows rebuilt from each server reply in requestGoodsCar. It is the same list the cart
     * dialog adapter shows, so clearing it empties the dialog's data.
     */
    private List<Goods> goodsListData = new ArrayList<>();
    private TeamsAndHeaderAdapter teamsAndHeaderAdapter;

    /**
     * True while at least one goods counts as chosen. It drives the cart icon and the submit
     * button colour; it is set on the first addition and reset when no selection remains or the
     * cart is cleared.
     */
    private boolean isHaveGoods = false;
    private ImageView ivCar, ivDesc;
    private Dialog carDialog, descDialog;
    private GoodCarListAdapter goodCarListAdapter;
    //商品描述
    private TextView tvDescTitle, tvDesc, tvDescNumber, tvDescPrice, tvDescSelectNum;
    /**
     * Index into goodsList, not into a per-category list; the add and remove buttons of the
     * description dialog act on the goods at this index.
     */
    private int imageClickPosition;//商品描述弹框显示商品的 position
    private RegisterEntity userInfo;
    private CateringStoreBean.DataBean.ShopBean shopData;
    /**
     * Price string from setData, shown by initData only when some goods is already selected.
     */
    private String totalPrice;
    /**
     * Created lazily in onFragmentFirstVisible. Every request reads the token from it and every
     * successful reply writes the returned token back.
     */
    private BaseConfig baseConfig;
    /**
     * Cart dialog total. requestGoodsCar sets it from the server's total, and the cart dialog's
     * add and remove handlers use it as the base for their arithmetic.
     */
    private TextView tvDialogPrice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.e("menu onCreateView");
        View view = inflater.inflate(R.layout.fragment_catering_store_menu, container, false);
        // initView must run first, because initEvent attaches adapters and listeners to the views
        // it looks up.
        initView(view);
        initEvent();

        return view;
    }

    /**
     * Only stores references and refreshes nothing. The lists are read later by initEvent and
     * initData, and shopData and userInfo are read by every request.
     */
    public void setData(List<Category> categoryList, List<Goods> goodsList, CateringStoreBean.DataBean.ShopBean shop, RegisterEntity userInfo, String totalPrice) {
        LogUtils.e("menu setData");
        this.shopData = shop;
        this.userInfo = userInfo;
        this.categoryList = categoryList;
        this.goodsList = goodsList;
        this.totalPrice = totalPrice;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {}

    /**
     * Runs on first visibility. The config must exist before initData and before any request reads
     * the token, and both dialogs are built here because they need the activity.
     */
    @Override
    protected void onFragmentFirstVisible() {
        LogUtils.e("menu onFragmentFirstVisible");
        // Keeps an existing config, so a second call does not replace it.
        if (baseConfig == null) {
            baseConfig = new BaseConfig(getActivity());
        }
        initData();
        createCarPopup();//创建购物车弹框
        createDescDialog();//创建商品描述弹框
    }

    /**
     * Connects layout managers, both adapters, the sticky header decoration, the two-way scroll
     * sync between the lists and the bottom bar clicks.
     */
    private void initEvent() {
        // Kept as a field because the scroll listener and moveToPosition query its visible range.
        mTeamsLayoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager mCategoryLayoutManager = new LinearLayoutManager(getActivity());
        rvTypeLeft.setLayoutManager(mCategoryLayoutManager);
        rvTypeRight.setLayoutManager(mTeamsLayoutManager);

        categoryAdapter = new CategoryAdapter(getActivity(), categoryList);
        categoryAdapter.setOnItemClickListener(this);
        rvTypeLeft.setAdapter(categoryAdapter);

        teamsAndHeaderAdapter = new TeamsAndHeaderAdapter(getActivity(), categoryList, goodsList);
        teamsAndHeaderAdapter.setCateringMenuListener(new TeamsAndHeaderAdapter.CateringMenuListener() {
            @Override
            public void imageClick(int position) {
                // Stored so the description dialog's add and remove buttons act on the same goods
                // that is shown here.
                imageClickPosition = position;
                Goods goods = goodsList.get(imageClickPosition);
                GlideUtils.loadImageView(getActivity(), goods.getThumb(), ivDesc, true);
                tvDescTitle.setText(goods.getName());
                // TextUtils.isEmpty is true for both null and "", so in either case the spec line
                // is hidden rather than shown blank.
                if (TextUtils.isEmpty(goods.getFood_spec())) {
                    tvDesc.setVisibility(View.GONE);
                } else {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(goods.getFood_spec());
                }

                tvDescNumber.setText("月售" + goods.getSale_num());
                tvDescPrice.setText(goods.getPrice());
                // The stepper in the dialog starts from the goods' current selectCount.
                tvDescSelectNum.setText(String.valueOf(goods.getSelectCount()));
                descDialog.show();
            }

            @Override
            public void addClick(int position, List<Goods> teamGoodList) {
                // The first addition switches the cart icon and the submit colour once; later
                // additions skip this block.
                if (!isHaveGoods) {
                    isHaveGoods = true;
                    ivCar.setImageResource(R.drawable.catering_store_car_select);
                    if (getActivity() != null) {
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_fa7000));
                    }
                }
                // Looked up in the list the adapter passes in, so position is relative to
                // teamGoodList.
                Goods goods = teamGoodList.get(position);
                String price = tvPrice.getText().toString().trim();
                float allPriceFloat = Float.parseFloat(price) + Float.parseFloat(goods.getPrice());
                // New total is the shown total plus the unit price, rounded to cents: 12.5 + 3.3
                // gives 15.8, so Math.round(1580.0) is 1580, and the float cast before dividing by
                // 100 keeps the fraction, giving 15.8.
                float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                tvPrice.setText(String.valueOf(allPrice));
                // Sends the goods' selectCount as goods_num, which is its whole count rather than
                // a step of one.
                requestAddCar(goods.getId(), goods.getSelectCount());
            }

            @Override
            public void deleteClick(int position, List<Goods> teamGoodList) {
                //判断是否全部未选
                boolean isLast = true;
                // Scans the whole goodsList. If nothing is selected, the icon and submit colour go
                // back to the empty-cart state.
                for (Goods goods : goodsList) {
                    if (goods.isSelected()) {
                        isLast = false;
                        break;
                    }
                }
                if (isLast) {
                    isHaveGoods = false;
                    ivCar.setImageResource(R.drawable.catering_store_car);
                    if (getActivity() != null) {
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_303030));
                    }
                }

                Goods goods = teamGoodList.get(position);
                String price = tvPrice.getText().toString().trim();
                // Subtracts the unit price, using the same cent rounding as addClick.
                float allPriceFloat = Float.parseFloat(price) - Float.parseFloat(goods.getPrice());
                float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                tvPrice.setText(String.valueOf(allPrice));
                requestAddCar(goods.getId(), goods.getSelectCount());
            }

            @Override
            public void vouchersClick(Goods goods) {
                LogUtils.e("代金券点击：" + goods.toString());
                Intent intent = new Intent(getActivity(), CateringVouchersActivity.class);
                intent.putExtra("vouchers_id", goods.getId());
                // Opens the vouchers page for this goods id, using TOORDER as the request code.
                startActivityForResult(intent, TOORDER);
            }
        });
        rvTypeRight.setAdapter(teamsAndHeaderAdapter);

        // The decoration takes its header data from the same adapter, so the category title stays
        // pinned over its goods while scrolling.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(teamsAndHeaderAdapter);
        rvTypeRight.addItemDecoration(headersDecor);

        //判断Android版本，再设置Scroll监听器。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and later use View.OnScrollChangeListener; older versions use
            // RecyclerView.OnScrollListener. The two bodies are identical, so any change must be
            // made in both.
            rvTypeRight.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Second step of moveToPosition. scrollToPosition has only brought the target
                    // into view, so it is now a child and is scrolled up to leave 28dp above it.
                    // For example, target 40 with first visible 35 gives child 5; the bounds check
                    // skips the step if the target is not laid out.
                    if (needMove){
                        needMove = false;
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < rvTypeRight.getChildCount()){
                            int top = rvTypeRight.getChildAt(n).getTop() - dip2px(getActivity(), 28);
                            rvTypeRight.scrollBy(0, top);
                        }
                    }

                    // For scrolls not caused by a category click, the left selection follows the
                    // category of the first fully visible row. getSortType may return -1, and
                    // changeSelected ignores that value.
                    if (!isChangeByCategoryClick){
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sort);
                    }else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }else {
            rvTypeRight.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (needMove){
                        needMove = false;
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < rvTypeRight.getChildCount()){
                            int top = rvTypeRight.getChildAt(n).getTop() - dip2px(getActivity(), 28);
                            rvTypeRight.scrollBy(0, top);
                        }
                    }

                    if (!isChangeByCategoryClick){
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sort);
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }

        //购物展示
        ivCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is read later by the reply handler, so it must be set before the request is
                // made.
                type = SHOWCAR;
                requestGoodsCar();
            }
        });

        //点击进入下单页面
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fetch as the cart icon uses. The reply opens the order page only when the
                // server's cart has rows.
                type = TOORDER;
                requestGoodsCar();
            }
        });
    }

    /**
     * 切换选中的一级Category
     * @param newSelectedPosition
     */
    private void changeSelected(int newSelectedPosition){
        // -1: no row of the right list is wholly in view; the selection stays.
        if (newSelectedPosition < 0) {
            return;
        }
        // Clears the old flag first, so exactly one category stays flagged. notifyDataSetChanged
        // then redraws the whole left list.
        categoryList.get(oldSelectedPosition).setSeleted(false);
        Category category = categoryList.get(newSelectedPosition);
        category.setSeleted(true);
        // Keeps the highlighted category on screen when the right list scrolls far.
        rvTypeLeft.scrollToPosition(newSelectedPosition);//滚动一级列表
        oldSelectedPosition = newSelectedPosition;//更新newSelectedPosition
        categoryAdapter.notifyDataSetChanged();
    }

    //dp 转换为 px
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 28dp at density 3.0 is 84 + 0.5 = 84.5, truncated to 84; at
        // density 2.625 it is 73.5 + 0.5 = 74.0, giving 74.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initData() {

        // Hands the adapters the lists from setData again, in case they were replaced after
        // initEvent built the adapters.
        categoryAdapter.setCategoryList(categoryList);
        categoryAdapter.notifyDataSetChanged();

        teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);

        //当界面恢复到此界面时，，，某些菜品可能已选择，，，改变右上角小车显示
        LogUtils.e("initData ： " + goodsList.toString());
        // Restores the cart state if any goods is already selected. One match is enough, so the
        // loop stops there and shows totalPrice instead of summing the items.
        for (Goods goods : goodsList) {
            if (goods.isSelected()) {
                isHaveGoods = true;
                ivCar.setImageResource(R.drawable.catering_store_car_select);
                if (getActivity() != null) {
                    tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_fa7000));
                }
                tvPrice.setText(totalPrice);
                break;
            }
        }
    }

    /**
     * Looks up only the views in the main layout; the dialog views are found while each dialog is
     * built.
     */
    private void initView(View view) {
        rvTypeLeft = (RecyclerView) view.findViewById(R.id.rv_type_left);
        rvTypeRight = (RecyclerView) view.findViewById(R.id.rv_type_right);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        ivCar = (ImageView) view.findViewById(R.id.iv_car);
    }

    @Override
    public String getName() {
        return "菜单";
    }

    @Override
    public void onItemClick(int position) {
        changeSelected(position);
        // The flag is set before the move, whose scroll calls the listener at once. The clicked
        // category was already selected by changeSelected above.
        isChangeByCategoryClick = true;
        moveToThisSortFirstItem(position);
    }

    /**
     * Sums the goods counts of every category before n to get the flat index of category n's first
     * goods. With counts [3, 5, 2] and n = 2, movePosition is 8. This assumes the right list has
     * one row per goods, in category order.
     */
    private void moveToThisSortFirstItem(int n) {
        movePosition = 0;
        for (int i = 0; i < n; i++) {
            movePosition += teamsAndHeaderAdapter.getCategoryList().get(i).getGoodsList().size();
        }
        moveToPosition(movePosition);
    }

    /**
     * Handles three cases. A target at or above the first visible row is brought to the top by
     * scrollToPosition. A visible target is scrolled up by its offset less 28dp. A target below
     * the view is only brought into view, so needMove asks the scroll callback to finish the move.
     */
    private void moveToPosition(int n) {
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem){
            rvTypeRight.scrollToPosition(n);
        }else if ( n <= lastItem ){
            // getChildAt counts from the first laid-out child, so the child index is the target
            // minus firstItem.
            int top = rvTypeRight.getChildAt(n - firstItem).getTop();
            rvTypeRight.scrollBy(0, top - dip2px(getActivity(), 28));
        }else{
            rvTypeRight.scrollToPosition(n);
            movePosition = n;
            needMove = true;
        }
    }

    /**
     * 创建购物车弹框
     */
    private void createCarPopup() {
        // Builds only while attached to an activity; otherwise carDialog and goodCarListAdapter
        // stay null.
        if (getActivity() != null) {
            View view = View.inflate(getActivity(), R.layout.dialog_catering_good_car, null);
            LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
            TextView tvClear = (TextView) view.findViewById(R.id.tv_clear);
            RecyclerView rvGoods = (RecyclerView) view.findViewById(R.id.rv_goods);
            TextView tvDialogSubmit = (TextView) view.findViewById(R.id.tv_dialog_submit);
            // Kept as a field because requestGoodsCar writes the server's total into it.
            tvDialogPrice = (TextView) view.findViewById(R.id.tv_dialog_price);
            ImageView ivDialogCar = (ImageView) view.findViewById(R.id.iv_dialog_car);
            //商品列表
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvGoods.setLayoutManager(manager);
            // The adapter holds goodsListData, the same list that requestGoodsCar clears and
            // refills.
            goodCarListAdapter = new GoodCarListAdapter(getActivity(), R.layout.item_goods_car, goodsListData);
            goodCarListAdapter.setGoodCarClickListener(new GoodCarListAdapter.GoodCarClickListener() {
                @Override
                public void addClick(int position, Goods goods) {
                    LogUtils.e("addClick goodListData: " + goodsListData.toString());
                    LogUtils.e("addClick Goods: " + goods.toString());
                    //改变总价
                    String price = tvDialogPrice.getText().toString().trim();
                    float allPriceFloat = Float.parseFloat(price) + Float.parseFloat(goods.getPrice());
                    float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                    tvPrice.setText(String.valueOf(allPrice));
                    tvDialogPrice.setText(String.valueOf(allPrice));
                    //改变对应的列表
                    for (Goods good : goodsList) {
                        int id = good.getId();
                        int type = good.getType();
                        if (id == goods.getId() && type == goods.getType()) {
                            good.setSelected(goods.isSelected());
                            good.setSelectCount(goods.getSelectCount());
                        }
                    }
                    // Gives the menu adapter the updated counts so its rows match the cart dialog.
                    teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);
                    teamsAndHeaderAdapter.notifyDataSetChanged();
                    //网络请求添加/删除购物车商品
                    requestAddCar(goods.getId(), goods.getSelectCount());
                }

                @Override
                public void deleteClick(int position, Goods goods) {
                    LogUtils.e("deleteClick goodListData: " + goodsListData.toString());
                    LogUtils.e("deleteClick Goods: " + goods.toString());
                    //改变对应的列表
                    for (Goods good : goodsList) {
                        int id = good.getId();
                        int type = good.getType();
                        if (id == goods.getId() && type == goods.getType()) {
                            good.setSelected(goods.isSelected());
                            good.setSelectCount(goods.getSelectCount());
                        }
                    }
                    teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);
                    teamsAndHeaderAdapter.notifyDataSetChanged();
                    //改变总价
                    String price = tvDialogPrice.getText().toString().trim();
                    float allPriceFloat = Float.parseFloat(price) - Float.parseFloat(goods.getPrice());
                    float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                    tvPrice.setText(String.valueOf(allPrice));
                    // While goodsListData still has rows, only the dialog total is updated. When
                    // it has none, the cart icon and submit colour are reset and the dialog is
                    // closed.
                    if (goodsListData.size() > 0) {
                        tvDialogPrice.setText(String.valueOf(allPrice));
                    } else {
                        isHaveGoods = false;
                        ivCar.setImageResource(R.drawable.catering_store_car);
                        if (getActivity() != null) {
                            tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_303030));
                        }
                        carDialog.dismiss();
                    }
                    //网络请求添加/删除购物车商品
                    requestAddCar(goods.getId(), goods.getSelectCount());
                }
            });
            rvGoods.setAdapter(goodCarListAdapter);
            //清除
            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the local state before telling the server: the cart rows are emptied,
                    // every goods is zeroed, and the total shown becomes "0". requestClearCar's
                    // reply only refreshes the token.
                    goodsListData.clear();
                    for (Goods good : goodsList) {
                        good.setSelected(false);
                        good.setSelectCount(0);
                    }
                    teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);
                    teamsAndHeaderAdapter.notifyDataSetChanged();

                    tvPrice.setText("0");
                    isHaveGoods = false;
                    ivCar.setImageResource(R.drawable.catering_store_car);
                    if (getActivity() != null) {
                        tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_303030));
                    }
                    carDialog.dismiss();
                    //清空购物车
                    requestClearCar();
                }
            });
            //点击去下单
            tvDialogSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //下单
                    type = TOORDER;
                    requestGoodsCar();
                }
            });
            //关闭弹框
            ivDialogCar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon and the background area both dismiss the dialog, and only
                    // when it is showing.
                    if (carDialog.isShowing()) {
                        carDialog.dismiss();
                    }
                }
            });
            llBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carDialog.isShowing()) {
                        carDialog.dismiss();
                    }
                }
            });
            // Created after every listener is set, from the inflated view; the listeners above
            // refer to carDialog only when they run.
            carDialog = new ButtomDialogView(getActivity(), view, true, true);
        }
    }

    /**
     * 创建商品描述弹框
     */
    private void createDescDialog() {
        // Same attachment guard as the cart dialog. imageClick fills the fields found here before
        // showing it.
        if (getActivity() != null) {
            View view = View.inflate(getActivity(), R.layout.dialog_catering_good_desc, null);
            ivDesc = (ImageView) view.findViewById(R.id.iv_desc);
            tvDescTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvDescNumber = (TextView) view.findViewById(R.id.tv_number);
            tvDescPrice = (TextView) view.findViewById(R.id.tv_jifen);
            ImageView ivDescDelete = (ImageView) view.findViewById(R.id.iv_delete);
            tvDescSelectNum = (TextView) view.findViewById(R.id.tv_select_number);
            ImageView ivDescAdd = (ImageView) view.findViewById(R.id.iv_add);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            //加号
            ivDescAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Increments the count of the goods shown, marks it selected, refreshes
                        // the menu rows, then updates the stepper and the bar total and sends the
                        // new count.
                        Goods goods = goodsList.get(imageClickPosition);
                        int count = goods.getSelectCount();
                        int selectCount = ++count;
                        goods.setSelectCount(selectCount);
                        goods.setSelected(true);
                        teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);
                        teamsAndHeaderAdapter.notifyDataSetChanged();

                        if (!isHaveGoods) {
                            isHaveGoods = true;
                            ivCar.setImageResource(R.drawable.catering_store_car_select);
                            if (getActivity() != null) {
                                tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_fa7000));
                            }
                        }
                        tvDescSelectNum.setText(String.valueOf(selectCount));
                        //改变总价
                        String price = tvPrice.getText().toString().trim();
                        float allPriceFloat = Float.parseFloat(price) + Float.parseFloat(goods.getPrice());
                        float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                        tvPrice.setText(String.valueOf(allPrice));
                        //网络请求添加/删除购物车商品
                        requestAddCar(goods.getId(), goods.getSelectCount());
                }
            });
            //减号
            ivDescDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //判断是否大于0
                    Goods goods = goodsList.get(imageClickPosition);
                    int count = goods.getSelectCount();
                    // A zero count returns at once, so the count never goes negative and no
                    // request or price change is made.
                    if (count == 0) return;
                    int selectCount = goods.getSelectCount() - 1;
                    goods.setSelectCount(selectCount);
                    // The selected flag is dropped only when the count reaches zero; 3 becomes 2
                    // and stays selected.
                    if (selectCount == 0) {
                        goods.setSelected(false);
                    }

                    teamsAndHeaderAdapter.setCategoryList(categoryList, goodsList);
                    teamsAndHeaderAdapter.notifyDataSetChanged();

                    tvDescSelectNum.setText(String.valueOf(selectCount));
                    //改变总价
                    String price = tvPrice.getText().toString().trim();
                    float allPriceFloat = Float.parseFloat(price) - Float.parseFloat(goods.getPrice());
                    float allPrice = (float)Math.round(allPriceFloat * 100) / 100;
                    tvPrice.setText(String.valueOf(allPrice));
                    //判断是否全部未选
                    boolean isLast = true;
                    // Same scan over goodsList as deleteClick in the menu adapter listener: if no
                    // goods is selected, the empty-cart look comes back.
                    for (Goods goods1 : goodsList) {
                        if (goods1.isSelected()) {
                            isLast = false;
                            break;
                        }
                    }
                    if (isLast) {
                        isHaveGoods = false;
                        ivCar.setImageResource(R.drawable.catering_store_car);
                        if (getActivity() != null) {
                            tvSubmit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_303030));
                        }
                    }
                    //网络请求添加/删除购物车商品
                    requestAddCar(goods.getId(), goods.getSelectCount());
                }
            });
            //关闭弹框
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    descDialog.dismiss();
                }
            });
            // A plain Dialog with the CenterDialog style, holding the inflated description layout.
            descDialog = new Dialog(getActivity(), R.style.CenterDialog);
            descDialog.setContentView(view);
        }
    }

    /**
     * 网络请求，，，添加/删除购物商品数量
     * @param goodsId
     * @param goodsNum
     */
    public void requestAddCar(int goodsId, int goodsNum) {
        // Sends {head:{token,time,version,platform}, data:{shop_id,user_id,goods_id,goods_num}} as
        // JSON. The caller has already changed the local counts and price, so a successful reply
        // only stores the refreshed token, and an error shows a toast.
        try {
            JSONObject requestParam = new JSONObject();//最外层数据
            JSONObject headParam = new JSONObject();//head数据
            // The token is read from the config on every call, and each reply writes the head
            // token back, so every request carries the most recently saved token.
            headParam.put("token", baseConfig.getStringValue("token", ""));
            // Current time in whole seconds: 12345 ms divided by 1000 gives "12".
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            //数据
            JSONObject dataParam = new JSONObject();
            // shopData and userInfo come from setData and must be set before any cart request.
            dataParam.put("shop_id", shopData.getId());
            dataParam.put("user_id", userInfo.getBody().getMember_id());
            dataParam.put("goods_id", goodsId);
            dataParam.put("goods_num", goodsNum);

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            //JSONObject转RequestBody
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody requestBody = RequestBody.create(mediaType, requestParam.toString());
            // The service is created on each call from the RetrofitClient instance, built with the
            // application context.
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestAddCar(requestBody)
                    .compose(RxSchedulersHelper.<AddVideoBean>ioMain())
                    .subscribe(new RxSubscriberHelper<AddVideoBean>() {

                        @Override
                        public void error(Throwable e) {
                            ToastUtils.showShortToast(getActivity(), "修改购物车数量失败！");
                        }

                        @Override
                        public void successful(AddVideoBean cateringStoreBean) {
                            if (cateringStoreBean != null) {
                                AddVideoBean.HeadBean headBean = cateringStoreBean.getHead();
                                if (headBean != null) {
                                    baseConfig.setStringValue("token", headBean.getToken());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求，查看购物车
     */
    private void requestGoodsCar() {
        try {
            // A loading alert is shown, and both the error and the success callbacks dismiss it.
            showAlert(null, false);

            JSONObject requestParam = new JSONObject();//最外层数据
            JSONObject headParam = new JSONObject();//head数据
            headParam.put("token", baseConfig.getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            //数据
            JSONObject dataParam = new JSONObject();
            dataParam.put("shop_id", shopData.getId());
            dataParam.put("user_id", userInfo.getBody().getMember_id());
            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            //JSONObject转RequestBody
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody requestBody = RequestBody.create(mediaType, requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestShowCar(requestBody)
                    .compose(RxSchedulersHelper.<GoodCarBean>ioMain())
                    .subscribe(new RxSubscriberHelper<GoodCarBean>() {

                        @Override
                        public void error(Throwable e) {
                            dismissAlert();
                            ToastUtils.showShortToast(getActivity(), "查询购物车失败！");
                        }

                        @Override
                        public void successful(GoodCarBean goodCarBean) {
                            dismissAlert();
                            if (goodCarBean != null) {
                                final GoodCarBean.HeadBean headBean = goodCarBean.getHead();
                                if (headBean != null) {
                                    baseConfig.setStringValue("token", headBean.getToken());

                                    // Code 0 is treated as success; any other code shows the
                                    // server's message as a toast.
                                    int code = headBean.getCode();
                                    if (code == 0) {
                                        GoodCarBean.DataBean dataBean = goodCarBean.getData();
                                        //更新总价
                                        tvDialogPrice.setText(String.valueOf(dataBean.getTotalPrice()));
                                        //遍历设置购物车数据列表
                                        List<GoodCarBean.DataBean.CartBean> cartData = dataBean.getCart();
                                        // The cart rows are rebuilt from scratch on every fetch.
                                        // Each row gets type 1 and is selected only when its
                                        // goods_num is above zero.
                                        goodsListData.clear();
                                        if (cartData.size() > 0) {
                                            for (GoodCarBean.DataBean.CartBean cartBean : cartData) {
                                                Goods goods = new Goods();
                                                goods.setType(1);
                                                goods.setId(cartBean.getGoods_id());
                                                goods.setName(cartBean.getGoods_name());
                                                goods.setThumb(cartBean.getThumb());
                                                goods.setPrice(cartBean.getPrice());
                                                int goodsNum = cartBean.getGoods_num();
                                                if (goodsNum > 0) {
                                                    goods.setSelected(true);
                                                } else {
                                                    goods.setSelected(false);
                                                }
                                                goods.setSelectCount(goodsNum);

                                                goodsListData.add(goods);
                                            }
                                        }

                                        // An empty cart only shows a toast, so neither the dialog
                                        // nor the order page opens whatever type is.
                                        if (goodsListData != null && goodsListData.size() > 0) {
                                            LogUtils.e("type = " + type);
                                            if (type == SHOWCAR) {
                                                goodCarListAdapter.setData(goodsListData);
                                                goodCarListAdapter.notifyDataSetChanged();
                                                carDialog.show();
                                            } else {//进入订单提交页面
                                                // The order page receives shopData as an extra and
                                                // is started with request code 2.
                                                Intent intent = new Intent(getActivity(), CateringSubmitOrderActivity.class);
                                                intent.putExtra("shop", shopData);
                                                startActivityForResult(intent, 2);

                                            }
                                        } else {
                                            ToastUtils.showShortToast(getActivity(), "请先选择食品!");
                                        }

                                    } else{
                                        ToastUtils.showShortToast(getActivity(), headBean.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShortToast(getActivity(), "购物车数据返回null");
                                }
                            } else {
                                ToastUtils.showShortToast(getActivity(), "购物车数据返回null");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求，，，清空购物车
     */
    private void requestClearCar() {
        // Same head as the other requests, but data carries only shop_id and user_id. The reply is
        // read as CateringStoreBean, and only its head token is kept.
        try {
            JSONObject requestParam = new JSONObject();//最外层数据
            JSONObject headParam = new JSONObject();//head数据
            headParam.put("token", baseConfig.getStringValue("token", ""));
            headParam.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            headParam.put("version", "1.2.0");
            headParam.put("platform", "20");
            //数据
            JSONObject dataParam = new JSONObject();
            dataParam.put("shop_id", shopData.getId());
            dataParam.put("user_id", userInfo.getBody().getMember_id());

            requestParam.put("head", headParam);
            requestParam.put("data", dataParam);
            //JSONObject转RequestBody
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody requestBody = RequestBody.create(mediaType, requestParam.toString());
            RetrofitApiService client = RetrofitClient.getInstance(MyApplication.getContext()).createApiService(RetrofitApiService.class);
            client.requestClearCar(requestBody)
                    .compose(RxSchedulersHelper.<CateringStoreBean>ioMain())
                    .subscribe(new RxSubscriberHelper<CateringStoreBean>() {

                        @Override
                        public void error(Throwable e) {
                            ToastUtils.showShortToast(getActivity(), "清空购物车失败！");
                        }

                        @Override
                        public void successful(CateringStoreBean cateringStoreBean) {
                            if (cateringStoreBean != null) {
                                CateringStoreBean.HeadBean headBean = cateringStoreBean.getHead();
                                if (headBean != null) {
                                    baseConfig.setStringValue("token", headBean.getToken());
                                }
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
