/*
 * Shows the user's own posts in three layouts picked by each item's audit status: publishing,
 * published and publish-failed. The status value is returned as the view type, onCreateViewHolder
 * maps it to a holder and layout, and onBindViewHolder dispatches on the holder's class to a
 * matching fill method. Uploader avatar and nickname come from one shared user set through
 * setUserData, not from the items, so it must be set before rows bind. Taps on published rows go
 * to an RVClickListener, while taps on the other two kinds only show a toast.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.catering.listener.RVClickListener;
import com.pelbelor.huiqu.traffic.termini.bean.MyLiveBean;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

import java.util.List;

/**
 * @类描述：直播我的列表adapter
 */

public class LiveMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values equal the audit status read from each item, since getItemViewType returns that
     * status unchanged.
     */
    public final static int TYPE_PUBLISHING = 0;//发布中
    public final static int TYPE_PUBLISHED = 100;//已发布
    public final static int TYPE_PUBLISH_FAIL = 10;//发布失败

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Replaced by refreshData; getItemCount reads its size, so it must not be null.
     */
    private List<MyLiveBean.DataBeanX.VideoBean.DataBean> list;
    /**
     * Shared by every row for avatar and nickname; stays null until setUserData receives a
     * non-null user.
     */
    private MyLiveBean.DataBeanX.UserBean userData;
    /**
     * Handed to each published holder at creation, so setting it later does not reach holders
     * already created.
     */
    private RVClickListener rvClickListener;

    public LiveMyAdapter(Context context, List<MyLiveBean.DataBeanX.VideoBean.DataBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference and asks for a full rebind, so every visible row is bound again
     * from the new list.
     */
    public void refreshData(List<MyLiveBean.DataBeanX.VideoBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        MyLiveBean.DataBeanX.VideoBean.DataBean info = list.get(position);
        // Example: status 0 yields TYPE_PUBLISHING, 100 yields TYPE_PUBLISHED and 10 yields
        // TYPE_PUBLISH_FAIL; any other value is still passed through and reaches the default
        // branch below.
        return info.getAudit_status();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_PUBLISHED://已发布
                holder = new LiveMyAdapter.PublishedViewHolder(inflater.inflate(R.layout.item_live_published, parent, false), rvClickListener);
                break;
            case TYPE_PUBLISHING:
                holder = new LiveMyAdapter.PublishingViewHolder(inflater.inflate(R.layout.item_live_publishing, parent, false));
                break;
            case TYPE_PUBLISH_FAIL:
                holder = new LiveMyAdapter.PublishFailViewHolder(inflater.inflate(R.layout.item_live_publish_fail, parent, false));
                break;
            default:
                // An unknown status still gets a PublishedViewHolder but inflates item_live_list,
                // so onBindViewHolder fills it as a published row.
                holder = new LiveMyAdapter.PublishedViewHolder(inflater.inflate(R.layout.item_live_list, parent, false), rvClickListener);
                break;
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, which is why the default layout above
        // is filled like a published one.
        if (holder instanceof LiveMyAdapter.PublishingViewHolder) {
            setPublishingItemValues((PublishingViewHolder) holder, position);
        } else if (holder instanceof LiveMyAdapter.PublishedViewHolder) {
            setPublishedItemValues((PublishedViewHolder) holder, position);
        } else if (holder instanceof LiveMyAdapter.PublishFailViewHolder) {
            setPublishFailItemValues((PublishFailViewHolder) holder, position);
        }
    }

    /**
     * Fills a row under review; the type icon shows the video drawable for media type 1 and the
     * image drawable for any other type.
     */
    private void setPublishingItemValues(PublishingViewHolder holder, int position) {
        MyLiveBean.DataBeanX.VideoBean.DataBean dataBean = list.get(position);
        holder.ivLiveType.setImageResource(dataBean.getMedia_type() == 1 ? R.drawable.live_type_video : R.drawable.live_type_image);
        holder.tvTitle.setText(dataBean.getTitle());
        // userData must already be set here, as avatar and nickname are read from it on every
        // bind.
        GlideUtils.loadImageView(context, userData.getLitpic(), holder.ivUploader, true);
        holder.tvUpLoader.setText(userData.getNickname());
        holder.tvReadNumber.setText(String.valueOf(dataBean.getRead_num()));
    }

    /**
     * Holder for a post under review; only its container is clickable, and a tap shows an
     * under-review toast without notifying any listener.
     */
    private class PublishingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llContainer;
        private ImageView ivLiveType;
        private TextView tvTitle;
        private ImageView ivUploader;
        private TextView tvUpLoader;
        private TextView tvReadNumber;

        PublishingViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll_container);
            ivLiveType = itemView.findViewById(R.id.iv_live_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivUploader = itemView.findViewById(R.id.iv_uploader);
            tvUpLoader = itemView.findViewById(R.id.tv_uploader);
            tvReadNumber = itemView.findViewById(R.id.tv_read_number);
            llContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_container:
                    ToastUtils.showShortToast(context, "正在审核中...");
                    break;
            }
        }
    }

    /**
     * Fills a failed row exactly like a publishing row; only the layout and the click toast
     * differ.
     */
    private void setPublishFailItemValues(PublishFailViewHolder holder, int position) {
        MyLiveBean.DataBeanX.VideoBean.DataBean dataBean = list.get(position);
        holder.ivLiveType.setImageResource(dataBean.getMedia_type() == 1 ? R.drawable.live_type_video : R.drawable.live_type_image);
        holder.tvTitle.setText(dataBean.getTitle());
        GlideUtils.loadImageView(context, userData.getLitpic(), holder.ivUploader, true);
        holder.tvUpLoader.setText(userData.getNickname());
        holder.tvReadNumber.setText(String.valueOf(dataBean.getRead_num()));


    }

    /**
     * Holder for a post that failed review; tapping the container shows a not-approved toast and
     * does not reach the listener.
     */
    private class PublishFailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout llContainer;
        private ImageView ivLiveType;
        private TextView tvTitle;
        private ImageView ivUploader;
        private TextView tvUpLoader;
        private TextView tvReadNumber;

        PublishFailViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.ll_container);
            ivLiveType = itemView.findViewById(R.id.iv_live_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivUploader = itemView.findViewById(R.id.iv_uploader);
            tvUpLoader = itemView.findViewById(R.id.tv_uploader);
            tvReadNumber = itemView.findViewById(R.id.tv_read_number);
            llContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_container:
                    ToastUtils.showShortToast(context, "未审核通过...");
                    break;
            }
        }
    }

    /**
     * Fills a published row and adds a preview image: for media type 1 the last media URL with a
     * snapshot query, for type 2 the cover URL, otherwise an empty URL.
     */
    private void setPublishedItemValues(PublishedViewHolder holder, int position) {
        MyLiveBean.DataBeanX.VideoBean.DataBean dataBean = list.get(position);
        holder.ivLiveType.setImageResource(dataBean.getMedia_type() == 1 ? R.drawable.live_type_video : R.drawable.live_type_image);
        holder.tvTitle.setText(dataBean.getTitle());
        String imgUrl = "";
        if (1 == dataBean.getMedia_type()) {
            // Requires a non-empty media URL list for video posts, as it reads the final element.
            imgUrl = dataBean.getMedia_urls().get(dataBean.getMedia_urls().size() - 1) + "?x-oss-process=video/snapshot,t_1000,f_png,h_227,m_fast";

        } else if (2 == dataBean.getMedia_type()) {
            imgUrl = dataBean.getCover_img_url();

        }
        GlideUtils.loadYJImageView(context, imgUrl, holder.ivImage);
        GlideUtils.loadRoundImageView(context, userData.getLitpic(), holder.ivUploader);
        holder.tvUpLoader.setText(userData.getNickname());
        holder.tvReadNumber.setText(String.valueOf(dataBean.getRead_num()));
    }

    /**
     * Holder for a published post; the image and the close icon are clickable and report the
     * layout position together with TYPE_PUBLISHED to the listener captured at creation.
     */
    private class PublishedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlContainer;
        private ImageView ivImage;
        private ImageView ivLiveType;
        private ImageView ivClose;
        private TextView tvTitle;
        private ImageView ivUploader;
        private TextView tvUpLoader;
        private TextView tvReadNumber;
        private RVClickListener mListener;

        PublishedViewHolder(View itemView, RVClickListener listener) {
            super(itemView);
            rlContainer = itemView.findViewById(R.id.rl_container);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivLiveType = itemView.findViewById(R.id.iv_live_type);
            ivClose = itemView.findViewById(R.id.iv_live_close);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivUploader = itemView.findViewById(R.id.iv_uploader);
            tvUpLoader = itemView.findViewById(R.id.tv_uploader);
            tvReadNumber = itemView.findViewById(R.id.tv_read_number);
            this.mListener = listener;
            ivImage.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_image:
                    // A null listener, left when setRVClickListener was not called before
                    // creation, makes these taps do nothing.
                    if (mListener != null) {
                        mListener.click(v, getLayoutPosition(), TYPE_PUBLISHED);
                    }
                    break;
                case R.id.iv_live_close:
                    if (mListener != null) {
                        mListener.close(v, getLayoutPosition(), TYPE_PUBLISHED);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null user is ignored and the previous user kept, so binding still relies on an earlier
     * non-null call.
     */
    public void setUserData(MyLiveBean.DataBeanX.UserBean user) {
        if (user != null) {
            this.userData = user;
        }
    }

    /**
     * Call before rows are created; published holders copy the listener in their constructor.
     */
    public void setRVClickListener(RVClickListener listener) {
        this.rvClickListener = listener;
    }
}
