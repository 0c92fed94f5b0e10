/*
 * Binds community posts into rows with title, body, like and favorite toggles with their totals,
 * share total and a thumbnail, hiding the divider under the last row. Taps on like, favorite and
 * share forward only the row position to a DynamicListListener supplied through
 * setDynamicListListener; until one is set, those taps do nothing. The adapter itself never
 * changes the checked states or totals; they come only from the bound post.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.traffic.bean.response.community.DynamicListBean;
import com.pelbelor.huiqu.traffic.community.listener.DynamicListListener;

import java.util.List;

public class ComDynamicAdapter extends BaseAdapter<DynamicListBean.BodyBean.PostBean> {

    /**
     * Optional callback, null until set; every click handler checks it before calling.
     */
    private DynamicListListener listener;

    /**
     * Accepts null as well, which turns all three click callbacks off again.
     */
    public void setDynamicListListener(DynamicListListener baseListener) {

        this.listener = baseListener;
    }

    public ComDynamicAdapter(Context context, int layoutId, List<DynamicListBean.BodyBean.PostBean> list) {
        super(context, layoutId, list);

    }

    @Override
    protected void convert(BaseHolder holder, final DynamicListBean.BodyBean.PostBean item, final int position) {
        super.convert(holder, item, position);

        // Compares against the current list size, e.g. with 5 posts only index 4 hides the
        // divider; rows bound before an append keep their state until rebound.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.view, View.GONE);
        } else {
            holder.setVisibility(R.id.view, View.VISIBLE);
        }

//显示标题判断
        String title = item.getTitle();
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the placeholder
        // title.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("无标题");
        } else {
            tvTitle.setText(title);
        }
//显示内容判断
        String content = item.getContent();
        TextView tvContent = (TextView) holder.getView(R.id.tv_details);
        // Same null-or-empty rule as the title, with its own placeholder text.
        if (TextUtils.isEmpty(content)) {
            tvContent.setText("无内容");
        } else {
            tvContent.setText(content);

        }
//点赞
        int agree_total = item.getAgree_total();
        String pariseSatus = item.getPariseSatus();
        RadioButton rbPraise = (RadioButton) holder.getView(R.id.rb_praise);
        // Status "0" unchecks and "1" checks; any other value leaves the checked state as it was.
        // The status is compared with equals, so it must be non-null.
        if (pariseSatus.equals("0")) {
            rbPraise.setChecked(false);
        } else if (pariseSatus.equals("1")) {
            rbPraise.setChecked(true);

        }

        rbPraise.setText(String.valueOf(agree_total));


        // The captured position is the one at bind time; the listener receives an index into
        // mList, not a post id.
        rbPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.praiseClick(position);
                }

            }
        });


//收藏
        int collect_total = item.getCollect_total();
        String collectSatus = item.getCollectSatus();
        RadioButton rbStar = (RadioButton) holder.getView(R.id.rb_star);
        // Favorite status follows the same "0"/"1" rule as the like status, and must likewise be
        // non-null.
        if (collectSatus.equals("0")) {
            rbStar.setChecked(false);
        } else if (collectSatus.equals("1")) {
            rbStar.setChecked(true);

        }

        rbStar.setText(String.valueOf(collect_total));
        rbStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.starClick(position);
                }
            }
        });


        int share_total = item.getShare_total();

        TextView tvShare = (TextView) holder.getView(R.id.tv_share);
        tvShare.setText(String.valueOf(share_total));
        // Share has no checked state; only the total is shown and the tap is forwarded.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.shareClick(position);
                }

            }
        });

        holder.setImage(R.id.iv_image, item.getThumb(), 667, 291, 2, true);

    }


}
