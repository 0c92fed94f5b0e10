/*
 * Drives the image-upload grid, one cell per bean. A type 1 bean shows its file with a delete
 * button, and any other type shows the add button. Taps go from the holder to the
 * RVDeleteClickListener with the cell's position, and refreshData swaps in a new list and redraws
 * every cell.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.catering.bean.ImageUploadTestBean;
import com.pelbelor.huiqu.traffic.catering.listener.RVDeleteClickListener;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.util.List;

/**
 * @类描述：上传图片的网格adapter。type 1 的格子显示图片和删除按钮，type 0 的格子是添加按钮。
 */
public class ImagesUploadAdapter extends RecyclerView.Adapter<ImagesUploadAdapter.ImageViewHolder> {

    private final Context context;
    private List<ImageUploadTestBean> list;
    private RVDeleteClickListener listener;

    public ImagesUploadAdapter(Context context, List<ImageUploadTestBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the given list itself and rebinds all cells with no diffing. getItemCount and
     * onBindViewHolder read this field, so it must not be null.
     */
    public void refreshData(List<ImageUploadTestBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setRVDeleteClickListener(RVDeleteClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageUploadTestBean bean = list.get(position);
        // Any type other than 1 counts as the add cell, so an unexpected type shows the add button
        // rather than an image.
        boolean isImage = bean.getType() == 1;
        holder.tvAdd.setVisibility(isImage ? View.GONE : View.VISIBLE);
        holder.tvDelete.setVisibility(isImage ? View.VISIBLE : View.GONE);
        if (isImage) {
            GlideUtils.loadImageFileView(context, bean.getFile(), holder.ivImage);
        } else {
            // Holders are recycled, so without this an add cell could keep the picture of the
            // image cell it last showed.
            holder.ivImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivImage;
        private TextView tvAdd;
        private TextView tvDelete;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvAdd.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps made before setRVDeleteClickListener is called are dropped.
            if (listener == null) {
                return;
            }
            // Only the add and delete views have this listener, so any id other than tv_add is the
            // delete button. The layout position is read at tap time, so it matches the list after
            // inserts or removals.
            if (v.getId() == R.id.tv_add) {
                listener.click(v, getLayoutPosition());
            } else {
                listener.clickDelete(getLayoutPosition());
            }
        }
    }
}
