/*
 * Shows one tab of the termini order list. The host passes a type label and the full order list as
 * arguments, obtainData filters that list into listData, and initEvent wires the list view,
 * adapter and status view from it. Later updates go through refreshData, which rewrites the
 * arguments and, once the views exist, refilters and redraws. A row tap opens the order detail,
 * while the adapter's click callback chooses between the pay screen, a cancel request on the host
 * and the comment screen by the order's status.
 */
package com.pelbelor.huiqu.traffic.termini.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.traffic.base.BaseFragment;
import com.pelbelor.huiqu.traffic.catering.CateringCommentActivity;
import com.pelbelor.huiqu.traffic.catering.CateringPayActivity;
import com.pelbelor.huiqu.traffic.catering.bean.response.CreatOrderBean;
import com.pelbelor.huiqu.traffic.termini.TerminiOrderDetailActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiOrderListActivity;
import com.pelbelor.huiqu.traffic.termini.adapter.TerminiOrderListAdapter;
import com.pelbelor.huiqu.traffic.termini.bean.OrderListBean;
import com.pelbelor.huiqu.traffic.utils.LogUtils;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TerminiOrderFragment extends BaseFragment {

    @Bind(R.id.lv_termini_order)
    ListView lvTerminiOrder;
    @Bind(R.id.fresh_main)
    PullToRefreshLayout freshMain;
    @Bind(R.id.msv_status)
    MultipleStatusView msvStatus;

    private TerminiOrderListAdapter terminiOrderListAdapter;

    /**
     * Filtered orders for this tab, cleared and refilled in place by obtainData. Positions from
     * both click listeners index into this list.
     */
    private List<OrderListBean.DataBean.ResultBean> listData = new ArrayList<>();

    /**
     * Packs type and list into the arguments that obtainData and the status-10 click read back.
     * The cast makes a list that is not Serializable fail here with ClassCastException.
     */
    public static TerminiOrderFragment newInstance(String type, List<OrderListBean.DataBean.ResultBean> result) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("list", (Serializable) result);
        TerminiOrderFragment terminiOrderFragment = new TerminiOrderFragment();
        terminiOrderFragment.setArguments(bundle);

        return terminiOrderFragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_termini_order;
    }

    @Override
    protected void initView() {

    }

    /**
     * Keeps the orders whose status matches the tab label: the first label keeps status 10, the
     * second status 0 and the third status 51. Any other label, null included, yields an empty
     * list. Example: statuses 0, 10, 10, 90 with the first label give the two status-10 orders, in
     * their original order.
     */
    private List<OrderListBean.DataBean.ResultBean> checkData(String type, List<OrderListBean.DataBean.ResultBean> list) {
        List<OrderListBean.DataBean.ResultBean> datas = new ArrayList<>();

        for (OrderListBean.DataBean.ResultBean item : list) {
            int order_status = item.getOrder_status();
            if ("待出行".equals(type) && 10 == order_status) {
                datas.add(item);
            } else if ("待支付".equals(type) && order_status == 0) {
                datas.add(item);
            } else if ("退款单".equals(type) && 51 == order_status) {
                datas.add(item);
            }
        }
        return datas;
    }

    @Override
    protected void obtainData() {
        Bundle arguments = getArguments();
        assert arguments != null;
        String type = arguments.getString("type");
        // Unchecked cast of the list that newInstance or refreshData stored.
        List<OrderListBean.DataBean.ResultBean> list = (List<OrderListBean.DataBean.ResultBean>) arguments.getSerializable("list");

        // A missing list leaves listData as it was. Otherwise listData is rebuilt from scratch, so
        // repeated calls never duplicate orders; under the all label, four orders stay four.
        if (list != null) {
            listData.clear();
            if ("全部".equals(type)) {
                listData.addAll(list);
            } else {
                List<OrderListBean.DataBean.ResultBean> resultBeen = checkData(type, list);
                listData.addAll(resultBeen);
            }
        }

    }

    @Override
    protected void initEvent() {
        // The retry tap and both pull gestures only end at once, so the indicators close without
        // loading any data.
        msvStatus.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        freshMain.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                freshMain.finishRefresh();
            }

            @Override
            public void loadMore() {
                freshMain.finishLoadMore();
            }
        });
        // With no orders the adapter stays null and only the empty state shows. refreshData relies
        // on that null to call this method again once orders arrive.
        if (listData.size() > 0) {
            terminiOrderListAdapter = new TerminiOrderListAdapter(getActivity(), listData, R.layout.item_termini_order_list);
            terminiOrderListAdapter.setClickListener(new TerminiOrderListAdapter.ClickListener() {
                @Override
                public void click(int position) {
                    // position indexes the filtered listData, not the host's full list.
                    OrderListBean.DataBean.ResultBean resultBean = listData.get(position);
                    if (resultBean.getOrder_status() == 0) {
                        Intent intent = new Intent(getActivity(), CateringPayActivity.class);
                        // The pay screen gets an order object built from this row: id, order
                        // number, pay price as total price, title as shop name, and creation time.
                        CreatOrderBean.DataBean dataBean = new CreatOrderBean.DataBean();
                        dataBean.setId(resultBean.getOrder_id());
                        dataBean.setOrder_sn(resultBean.getOrder_sn());
                        dataBean.setTotle_price(resultBean.getPay_price());

                        dataBean.setShop_name(resultBean.getTitle());
                        dataBean.setCreate_at(resultBean.getCreate_at());
                        intent.putExtra("order_data", dataBean);
                        startActivity(intent);
                    } else if (10 == resultBean.getOrder_status()) {
                        // The host must be a TerminiOrderListActivity or the cast throws
                        // ClassCastException. The order's position in the whole list (the host's) is
                        // passed along with the order id.
                        assert (TerminiOrderListActivity) getActivity() != null;
                        List<OrderListBean.DataBean.ResultBean> all = (List<OrderListBean.DataBean.ResultBean>) getArguments().getSerializable("list");
                        ((TerminiOrderListActivity) getActivity()).requestCancelOrder(resultBean.getOrder_id(), all.indexOf(resultBean));
                    } else if (90 == resultBean.getOrder_status()) {
                        // The comment screen needs the member id from the saved user info. Without
                        // that info only a short toast is shown and nothing opens.
                        RegisterEntity registerEntity = SaveObjectUtils.getInstance(getActivity()).getObject("user_info", RegisterEntity.class);
                        if (registerEntity != null) {
                            Intent intent = new Intent(getActivity(), CateringCommentActivity.class);
                            intent.putExtra("entity_type", "10");
                            intent.putExtra("memberId", registerEntity.getBody().getMember_id());
                            intent.putExtra("order_id", String.valueOf(resultBean.getOrder_id()));
                            intent.putExtra("entity_id", resultBean.getEntity_id());
                            intent.putExtra("shopImg", "");
                            intent.putExtra("shopname", resultBean.getTitle());
                            startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(getActivity(), "请先登录");
                        }
                    }
                }
            });
            lvTerminiOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getActivity(), TerminiOrderDetailActivity.class);
                    // Row taps, unlike the adapter's callback, open the detail screen whatever the
                    // status.
                    intent.putExtra("order_id", listData.get(position).getOrder_id());
                    startActivity(intent);
                }
            });
            lvTerminiOrder.setAdapter(terminiOrderListAdapter);
            msvStatus.showContent();

        } else {
            msvStatus.showEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding sets the @Bind fields on the root view the base class inflated, through the
        // generated ViewBinder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // the views are gone: refreshData leaves them until onActivityCreated builds them again
        isLoaded = false;
        // With the adapter dropped, a rebuilt view never reuses one made for the old list view,
        // and refreshData treats the tab as not yet built.
        terminiOrderListAdapter = null;
    }

    public void refreshData(String type, List<OrderListBean.DataBean.ResultBean> result) {

        // A null list is ignored, leaving both the arguments and the display unchanged.
        if (result != null) {

            LogUtils.e(result.toString());

            // The arguments are rewritten, not just listData, so obtainData and the status-10
            // click both see the new type and list, including on a view built later.
            Bundle arguments = getArguments();
            assert arguments != null;
            arguments.putString("type", type);
            arguments.putSerializable("list", (Serializable) result);

            setArguments(arguments);

            if (isLoaded) {
                obtainData();
                if (terminiOrderListAdapter == null) {
                    // the tab started empty: build its list now
                    initEvent();
                    return;
                }
                // The adapter gets the refiltered list and the notify redraws the rows. The status
                // view then follows the new count, so a tab emptied by the update switches to the
                // empty state.
                terminiOrderListAdapter.setData(listData);
                terminiOrderListAdapter.notifyDataSetChanged();
                if (listData.size() > 0) {
                    msvStatus.showContent();
                } else {
                    msvStatus.showEmpty();
                }
            }
        }
    }
}
