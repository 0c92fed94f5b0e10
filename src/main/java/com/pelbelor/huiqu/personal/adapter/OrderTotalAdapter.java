/*
 * Shows a mixed list of orders in a RecyclerView, where each OrderInfoBean's type picks either a
 * ticket row or a group-tour row. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder class to fill its text views from the bean at that
 * position. Taps on a row or on its delete text go to the OrderTotalListener set on the adapter,
 * together with the row's layout position. removeData and refreshData change the backing list and
 * send the matching change notices.
 */
package com.pelbelor.huiqu.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.personal.bean.OrderInfoBean;

import java.util.List;

public class OrderTotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType passes the bean's type through unchanged, so a bean's type must be one of
     * these two values for onCreateViewHolder to build a row.
     */
    public static final int TYPE_TEAM = 1;
    public static final int TYPE_TICKET = 0;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list as given, so refreshData and removeData change that same list.
     */
    private List<OrderInfoBean> list;
    /**
     * The holders read this when a row is tapped, not when the holder is made, so setting it after
     * rows exist still takes effect.
     */
    private OrderTotalListener listener;

    public void setOrderTotalListener(OrderTotalListener orderTotalListener) {
        this.listener = orderTotalListener;
    }

    public OrderTotalAdapter(Context context, List<OrderInfoBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list leaves the current data unchanged. The list passed to the constructor is emptied
     * and refilled in place, and the rows are redrawn.
     */
    public void refreshData(List<OrderInfoBean> orderList) {
        if (orderList != null) {
            list.clear();
            list.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes one row and shifts the rest. notifyItemRemoved animates the gap, and the rows below
     * are rebound because each of their positions dropped by one.
     */
    public void removeData(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Example: with five orders, removing position 2 leaves size 4, so rows 2 and 3 are
        // refreshed. Removing position 4 leaves nothing after it, so the range notice is skipped.
        if (position != list.size()) {
            notifyItemRangeChanged(position,(list.size() - position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        OrderInfoBean orderInfoBean = list.get(position);
        return orderInfoBean.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Both layouts use the same view ids, so the two holders look up identical ids in
        // different layouts.
        switch (viewType) {
            case TYPE_TICKET:
                //门票
                holder = new TicketViewHolder(inflater.inflate(R.layout.item_all_order_list,parent,false),listener);
                break;
            case TYPE_TEAM:
                //跟团
                holder = new TeamViewHolder(inflater.inflate(R.layout.item_order_team,parent,false),listener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, set in onCreateViewHolder from the view type, decides which filler
        // runs.
        if (holder instanceof TicketViewHolder) {
            setTicketItemValues((TicketViewHolder) holder,position);
        } else if (holder instanceof TeamViewHolder) {
            setTeamItemValues((TeamViewHolder) holder,position);
        }
    }

    private void setTicketItemValues(TicketViewHolder holder,int position) {
        OrderInfoBean orderInfoBean = list.get(position);
        String strs = "";
        // Status codes "0" to "4" each pick a label. Any other code, or a null status, leaves the
        // label empty, because calling equals on the literal never throws.
        if("0".equals(orderInfoBean.getStatus())){
            strs = "未付款";
        }
        if("1".equals(orderInfoBean.getStatus())){
            strs = "已支付";
        }
        if("2".equals(orderInfoBean.getStatus())){
            strs = "已取消";
        }
        if("3".equals(orderInfoBean.getStatus())){
            strs = "已核销";
        }
        if("4".equals(orderInfoBean.getStatus())){
            strs = "已完成";
        }
        holder.tvStatus.setText(strs);
        holder.tvTicketType.setText(orderInfoBean.getName());
        // The count is wrapped with the 张 unit, so 3 shows as "(3张)", and the price gets a ￥
        // prefix.
        holder.tvTicketNumber.setText("(" + orderInfoBean.getNum() +"张)");
        holder.tvGooutTime.setText(orderInfoBean.getUse_date());
        holder.tvPrice.setText("￥" + orderInfoBean.getPrice());
        holder.tvTicketNum.setText(orderInfoBean.getOrder_sn());
    }

    private void setTeamItemValues(TeamViewHolder holder, int position) {
        OrderInfoBean orderInfoBean = list.get(position);
        String strs = "";
        // Same status labels as ticket rows.
        if("0".equals(orderInfoBean.getStatus())){
            strs = "未付款";
        }
        if("1".equals(orderInfoBean.getStatus())){
            strs = "已支付";
        }
        if("2".equals(orderInfoBean.getStatus())){
            strs = "已取消";
        }
        if("3".equals(orderInfoBean.getStatus())){
            strs = "已核销";
        }
        if("4".equals(orderInfoBean.getStatus())){
            strs = "已完成";
        }
        holder.tvStatusText.setText(strs);
        holder.tvTicketTypeText.setText(orderInfoBean.getProductName());
        holder.tvPriceText.setText("￥" + orderInfoBean.getAmoutPrice());
        // The headcount is adults plus children, and an empty or null count is skipped: adult "2"
        // with child "" shows "(2人)". A non-numeric count makes parseInt throw
        // NumberFormatException.
        int nums = 0;
        if (!TextUtils.isEmpty(orderInfoBean.getAdultCount())) {
            nums += Integer.parseInt(orderInfoBean.getAdultCount());
        }
        if (!TextUtils.isEmpty(orderInfoBean.getChildCount())) {
            nums += Integer.parseInt(orderInfoBean.getChildCount());
        }
        holder.tvTicketNumberText.setText("(" + nums + "人)");
        holder.tvGooutTimeText.setText(orderInfoBean.getDepartureTime());
        holder.tvTicketNumText2.setText(orderInfoBean.getOrderSn());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvStatus;
        private TextView tvTicketType;
        private TextView tvTicketNumber;
        private TextView tvGooutTime;
        private TextView tvPrice;
        private TextView tvTicketNum;
        private TextView tvDelete;
        private RelativeLayout rlMainItem;

        /**
         * The listener argument is not stored; onClick reads the adapter's listener field at tap
         * time.
         */
        TicketViewHolder(View itemView,OrderTotalListener listener) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.all_order_ticket_state);
            tvTicketType = (TextView) itemView.findViewById(R.id.order_ticket_type);
            tvTicketNumber = (TextView) itemView.findViewById(R.id.order_ticket_number_text);
            tvGooutTime = (TextView) itemView.findViewById(R.id.order_goout_time_text);
            tvPrice = (TextView) itemView.findViewById(R.id.order_price);
            tvTicketNum = (TextView) itemView.findViewById(R.id.order_ticket_num_text);
            tvDelete = (TextView) itemView.findViewById(R.id.order_delete_text);
            rlMainItem = (RelativeLayout) itemView.findViewById(R.id.main_item);

            tvDelete.setOnClickListener(this);
            rlMainItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_item:
                    // getLayoutPosition gives the row's current position, so after removeData
                    // shifts rows the callback still names the tapped order.
                    listener.click(getLayoutPosition());
                    break;
                case R.id.order_delete_text:
                    listener.delete(getLayoutPosition());
                    break;
            }
        }
    }

    private class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvStatusText;
        private TextView tvTicketTypeText;
        private TextView tvTicketNumberText;
        private TextView tvGooutTimeText;
        private TextView tvPriceText;
        private TextView tvTicketNumText2;
        private TextView tvDeleteText;
        private RelativeLayout rlMainContainer;

        TeamViewHolder(View itemView,OrderTotalListener listener) {
            super(itemView);
            tvStatusText = (TextView) itemView.findViewById(R.id.all_order_ticket_state);
            tvTicketTypeText = (TextView) itemView.findViewById(R.id.order_ticket_type);
            tvTicketNumberText = (TextView) itemView.findViewById(R.id.order_ticket_number_text);
            tvGooutTimeText = (TextView) itemView.findViewById(R.id.order_goout_time_text);
            tvPriceText = (TextView) itemView.findViewById(R.id.order_price);
            tvTicketNumText2 = (TextView) itemView.findViewById(R.id.order_ticket_num_text);
            tvDeleteText = (TextView) itemView.findViewById(R.id.order_delete_text);
            rlMainContainer = (RelativeLayout) itemView.findViewById(R.id.main_item);

            tvDeleteText.setOnClickListener(this);
            rlMainContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.main_item:
                    listener.click(getLayoutPosition());
                    break;
                case R.id.order_delete_text:
                    listener.delete(getLayoutPosition());
                    break;
            }
        }
    }

}
