/*
 * Binds the replies under one comment: sender nickname, target nickname followed by a colon, reply
 * text, and a divider hidden on the last reply. Tapping a reply's comment button reports its
 * position, sender id, reply id and comment id through ReplyClickListener. addAll swaps the
 * backing list and redraws every row.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.ArticleDetailBean;

import java.util.List;

public class ComReplyAdapter extends BaseAdapter<ArticleDetailBean.BodyBean.CommentBean.ReplyBean> {
    /**
     * Set only through setOnReplyClickListener, which ignores null, so once set it cannot be
     * cleared that way.
     */
    private ReplyClickListener commClickListener;

    public void setOnReplyClickListener(ReplyClickListener comListener) {
        if (comListener != null) {
            this.commClickListener = comListener;
        }
    }

    public interface ReplyClickListener {
        /**
         * Argument order is position, from_id, id, comment_id; CommentAdapter depends on this
         * order when relaying taps.
         */
        void onReplyClick(int position, int from_id, int id, int comment_id);
    }

    public ComReplyAdapter(Context context, int layoutId, List<ArticleDetailBean.BodyBean.CommentBean.ReplyBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, final ArticleDetailBean.BodyBean.CommentBean.ReplyBean bean, final int position) {
        super.convert(holder, bean, position);
        // Only the row at index size minus one hides the divider.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.view_last, View.GONE);
        } else {
            holder.setVisibility(R.id.view_last, View.VISIBLE);

        }
        String replyNickName = bean.getFrom_nickname();
        String commentNickName = bean.getTo_nickname();
        String replyContent = bean.getContent();
        holder.setText(R.id.tv_reply_nickName, replyNickName);
        // The colon is appended here, so a target nickname N shows as "N:".
        holder.setText(R.id.tv_comment_nickName, commentNickName + ":");
        holder.setText(R.id.tv_reply_content, replyContent);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commClickListener != null) {
                    // The ids are read from the bean at tap time, while the position is the one
                    // captured at bind time.
                    commClickListener.onReplyClick(position, bean.getFrom_id(), bean.getId(), bean.getComment_id());

                }
            }
        });

    }

    /**
     * Replaces the list reference rather than appending to it; the caller's list becomes the
     * adapter's data, so earlier items are dropped and later edits to that list appear on the next
     * refresh.
     */
    public void addAll(List<ArticleDetailBean.BodyBean.CommentBean.ReplyBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
}
