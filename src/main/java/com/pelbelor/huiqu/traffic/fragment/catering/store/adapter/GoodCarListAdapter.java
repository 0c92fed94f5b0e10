/*
 * Shows the cart's chosen goods with name, price and selected count, and lets the plus and minus
 * buttons change that count directly on the Goods objects in the adapter's list. Each change is
 * then reported to the GoodCarClickListener. A count that drops to zero takes the item out of the
 * list and redraws it. The listener has to be set through setGoodCarClickListener before any
 * button is tapped, because both handlers call it without checking.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Goods;

import java.util.List;

public class GoodCarListAdapter extends BaseAdapter<Goods> {

    public GoodCarListAdapter(Context context, int layoutResId, List<Goods> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Null until setGoodCarClickListener is called; both click handlers use it.
     */
    private GoodCarClickListener listener;

    @Override
    public void setData(List<Goods> list) {
        super.setData(list);
    }

    @Override
    protected void convert(BaseHolder holder, Goods item, final int position) {
        super.convert(holder, item, position);
        holder.setText(R.id.tv_good_name, item.getName());
        holder.setText(R.id.tv_price, item.getPrice());
        holder.setText(R.id.tv_number, String.valueOf(item.getSelectCount()));
        ImageView ivAdd = holder.getView(R.id.iv_add);
        final TextView tvCount = holder.getView(R.id.tv_number);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Goods is read again from mList at the position captured when the row was
                // bound, and is changed in place, so the listener receives the same object the
                // list holds.
                Goods good = mList.get(position);
                int selectCount = good.getSelectCount();
                // Pre-increment stores and shows the new value, e.g. a count of 2 becomes 3 in
                // both places.
                good.setSelectCount(++selectCount);
                tvCount.setText(String.valueOf(selectCount));
                listener.addClick(position, good);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods good = mList.get(position);
                int selectCount = good.getSelectCount();
                selectCount--;
                good.setSelectCount(selectCount);
                // At zero, e.g. 1 → 0, the item is unselected, removed from mList and the whole
                // list redrawn; the listener still gets the old position and the Goods so it
                // learns which entry left.
                if (selectCount == 0) {
                    good.setSelected(false);
                    mList.remove(position);
                    notifyDataSetChanged();
                    listener.deleteClick(position, good);
                } else {
                    // Above zero only the count text changes and the row stays.
                    tvCount.setText(String.valueOf(selectCount));
                    listener.deleteClick(position, good);
                }
            }
        });
    }

    /**
     * Both callbacks receive the row position and the Goods whose count has already been updated.
     */
    public interface GoodCarClickListener {
        void addClick(int position, Goods good);

        void deleteClick(int position, Goods good);
    }

    public void setGoodCarClickListener(GoodCarClickListener l) {
        listener = l;
    }

}
