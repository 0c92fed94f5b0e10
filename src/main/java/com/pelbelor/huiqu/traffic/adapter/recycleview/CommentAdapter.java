/*
 * Binds an article's top-level comments, each with avatar, nickname, floor number, formatted time,
 * text, and a nested list of its replies driven by a new ComReplyAdapter. Reply taps are relayed
 * upward with both the comment's position and the reply's own position, and comment-button taps
 * report the comment's position, both through CommentClickListener. The last row shows the "last"
 * view and hides "nolast"; every other row does the reverse.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.ArticleDetailBean;
import com.pelbelor.huiqu.traffic.utils.ScrollLinearLayoutManager;
import com.pelbelor.huiqu.traffic.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseAdapter<ArticleDetailBean.BodyBean.CommentBean> {

    /**
     * Set only through setOnCommentClickListener, which ignores null; until then all taps are
     * dropped.
     */
    private CommentClickListener rClickListener;

    public void setOnCommentClickListener(CommentClickListener rListener) {

        if (rListener != null) {
            this.rClickListener = rListener;
        }
    }


    public interface CommentClickListener {

        public void onCommentClick(int position);

        /**
         * Ids come first here, then the parent comment position, then the reply position, unlike
         * ComReplyAdapter's order.
         */
        public void onReplyClick(int from_id, int id, int comment_id, int position, int sonPosition);
    }

    public CommentAdapter(Context context, int layoutId, List<ArticleDetailBean.BodyBean.CommentBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, final ArticleDetailBean.BodyBean.CommentBean bean, final int position) {
        super.convert(holder, bean, position);

        // Exactly one of the two footer views is visible per row, chosen by whether this is the
        // final index.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.last, View.VISIBLE);
            holder.setVisibility(R.id.nolast, View.GONE);
        } else {
            holder.setVisibility(R.id.nolast, View.VISIBLE);
            holder.setVisibility(R.id.last, View.GONE);

        }


        // A new child adapter per bind keeps a reused row from showing another comment's replies;
        // getReply() must be non-null, as its size is also read below.
        ComReplyAdapter adapter = new ComReplyAdapter(mContext, R.layout.item_comarticle_comments_two, bean.getReply());
        adapter.setOnReplyClickListener(new ComReplyAdapter.ReplyClickListener() {
            @Override
            public void onReplyClick(int sonPosition, int from_id, int id, int comment_id) {
                if (rClickListener != null) {
                    // Adds the parent position captured at bind time, e.g. tapping the second
                    // reply under the fourth comment delivers position 3 and sonPosition 1.
                    rClickListener.onReplyClick(from_id, id, comment_id, position, sonPosition);
                }

            }
        });
        RecyclerView recycleView = (RecyclerView) holder.getView(R.id.rv_reply_list);
        ScrollLinearLayoutManager scrollLinearLayoutManager = new ScrollLinearLayoutManager(mContext);

        scrollLinearLayoutManager.setScrollEnabled(false);
        recycleView.setLayoutManager(scrollLinearLayoutManager);

        recycleView.setAdapter(adapter);

        holder.setImage(R.id.civ_icon, bean.getLitpic(), true);
        holder.setText(R.id.tv_nickname, bean.getNickname());
        // Floor is the zero-based position plus one, so the first comment reads as floor 1.
        holder.setText(R.id.tv_floor, (position + 1) + "楼");
        holder.setText(R.id.tv_time, TimeUtils.long2Str(bean.getAdd_time()));
        TextView descriptionView = (TextView) holder.getView(R.id.tv_content);

        descriptionView.setText(bean.getContent());


        // The nested list is hidden when there are no replies, so an empty reply list leaves no
        // blank area.
        if (bean.getReply().size() > 0) {
            holder.setVisibility(R.id.rv_reply_list, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.rv_reply_list, View.GONE);

        }
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rClickListener != null) {
                    // Reports only the position; the listener must look up the comment in its own
                    // copy of the list.
                    rClickListener.onCommentClick(position);

                }
            }
        });

    }
}
