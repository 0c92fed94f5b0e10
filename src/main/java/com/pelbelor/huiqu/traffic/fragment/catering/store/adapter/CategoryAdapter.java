/*
 * Binds a list of Category rows to a RecyclerView, each row one TextView whose colours follow that
 * row's selected flag. The caller owns the list: it marks which Category is selected, swaps lists
 * through setCategoryList and has to notify the adapter after a change, since nothing here calls a
 * notify method.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Category;

import java.util.List;

/**
 * The menu's left list: one row per category name, the selected one on white in orange, the
 * others on grey. A tap reports the row's position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private Context mContext;
    /**
     * Read on every bind and every count, so it must not be null when the RecyclerView asks for
     * rows.
     */
    private List<Category> categoryList;
    private OnItemClickListener listener;

    public CategoryAdapter(Context context, List<Category> categoryList) {
        mContext = context;
        this.categoryList = categoryList;
    }

    /**
     * Only swaps the reference; rows redraw once the caller notifies the adapter.
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent so layout params apply, but not attached, as RecyclerView attaches
        // the view itself.
        return new CategoryHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        Category category = categoryList.get(position);
        // The root of item_category has to be a TextView, since the holder's view is cast to one.
        TextView textView = (TextView) holder.itemView;
        textView.setText(category.getSortName());
        textView.setTextColor(category.isSeleted() ? Color.parseColor("#EC8434") : Color.parseColor("#666666"));
        textView.setBackgroundColor(category.isSeleted() ? Color.WHITE : Color.parseColor("#F2F2F2"));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CategoryHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's place as currently drawn; the listener is called
            // directly, so it has to be set before the first tap.
            listener.onItemClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
