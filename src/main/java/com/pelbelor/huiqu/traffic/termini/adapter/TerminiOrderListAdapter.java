/*
 * Lists orders, each row showing title, paid price, time, quantity and a status label, plus an
 * action button whose text and visibility depend on order_status. Button taps are not handled
 * here. They are passed, by row position, to the ClickListener that the owner registers with
 * setClickListener.
 */
package com.pelbelor.huiqu.traffic.termini.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;
import com.pelbelor.huiqu.traffic.termini.bean.OrderListBean;

import java.util.List;

public class TerminiOrderListAdapter extends CommonAdapter<OrderListBean.DataBean.ResultBean> {
    
    /**
     * Must be set before any action button is tapped, since onClick calls it without a null check.
     */
    private ClickListener clickListener;
    
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public TerminiOrderListAdapter(Context context, List<OrderListBean.DataBean.ResultBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public TerminiOrderListAdapter(Context context, List<OrderListBean.DataBean.ResultBean> datas, int layoutId, int itemHeight) {
        super(context, datas, layoutId, itemHeight);
    }

    @Override
    public void convert(final ViewHolder holder, OrderListBean.DataBean.ResultBean resultBean, final int position) {
        holder.setText(R.id.tv_order_title,resultBean.getTitle());
        holder.setText(R.id.tv_order_price,resultBean.getPay_price());
        holder.setText(R.id.tv_order_time,resultBean.getTime());
        // Quantity follows the 数量 prefix, so goods_num 2 shows as 数量: 2.
        holder.setText(R.id.tv_order_number,"数量: "+resultBean.getGoods_num());
        checkState(holder,resultBean);
        
        TextView tvSubmit = holder.getView(R.id.tv_order_submit);
        // Each bind sets a new listener, replacing the one from the row this view showed before,
        // so the position passed is the row now bound.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.click(position);
            }
        });
        
    }


    /**
     * Maps order_status to the label and the button. Only 0, 10, 90 and unlisted codes leave the
     * button visible, so only those rows can report a click. For example, 90 shows 待评价 with 评价一下,
     * while 51 shows 退款完成 with the button hidden.
     */
    private void checkState(ViewHolder holder, OrderListBean.DataBean.ResultBean resultBean) {
        int order_status = resultBean.getOrder_status();
        
        switch (order_status) {
            
            case 0:
                holder.setText(R.id.tv_ticket_state,"未支付");
                holder.setText(R.id.tv_order_submit,"继续支付");
                holder.setVisible(R.id.tv_order_submit,View.VISIBLE);
                break;
            case 10:
                holder.setText(R.id.tv_ticket_state,"已支付");
                holder.setText(R.id.tv_order_submit,"取消订单");
                holder.setVisible(R.id.tv_order_submit,View.VISIBLE);
                break;
        
            case 51:
                holder.setText(R.id.tv_ticket_state,"退款完成");
                holder.setText(R.id.tv_order_submit,"取消订单");
                holder.setVisible(R.id.tv_order_submit,View.GONE);
                break;
            case 100:
                holder.setText(R.id.tv_ticket_state,"已完成");
                holder.setText(R.id.tv_order_submit,"取消订单");
                holder.setVisible(R.id.tv_order_submit,View.GONE);
                break;
        
            case 70:
                holder.setText(R.id.tv_ticket_state,"已核销");
                holder.setText(R.id.tv_order_submit,"取消订单");
                holder.setVisible(R.id.tv_order_submit,View.GONE);
                break;
            case 50:
                holder.setText(R.id.tv_ticket_state,"已取消");
                holder.setText(R.id.tv_order_submit,"删除订单");
                holder.setVisible(R.id.tv_order_submit,View.GONE);
                break;

            case 90:
                holder.setText(R.id.tv_ticket_state,"待评价");
                holder.setText(R.id.tv_order_submit,"评价一下");
                holder.setVisible(R.id.tv_order_submit,View.VISIBLE);
                break;
            
            // Any unlisted code, such as 20, shows as unpaid with 继续支付, the same as 0.
            default:
                holder.setText(R.id.tv_ticket_state,"未支付");
                holder.setText(R.id.tv_order_submit,"继续支付");
                holder.setVisible(R.id.tv_order_submit,View.VISIBLE);
                break;
        
        
        }
        
        
    }


    /**
     * Implemented by the owner to act on a row's button; it receives the adapter position captured
     * when that row was bound.
     */
    public interface ClickListener{
        void click(int position);
    }
    
    
    
}
