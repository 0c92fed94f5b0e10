/*
 * Shows a short preview of an image list in a RecyclerView: up to three image cells, then one text
 * cell with the total count. getItemCount caps the rows at four. getItemViewType marks each row as
 * an image or as the count cell. onCreateViewHolder inflates a different layout and holder for
 * each type, and onBindViewHolder fills each holder by its class.
 */
package com.pelbelor.huiqu.traffic.catering.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.util.List;

/**
 * The adapter reads the caller's list directly, so the caller's changes show only after a notify
 * call on the adapter.
 */
public class CateringFoodlistAdpter extends RecyclerView.Adapter {
    public static final int TYPE_DATE = 0;
    public static final int TYPE_ING = 1;
    //内容显示的具体内容
    private List<String> lists;
    private Context context;
    public CateringFoodlistAdpter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    //设置类型
    @Override
    public int getItemViewType(int position) {
        // With more than three entries, positions 0–2 are images and position 3 is the count.
        // Otherwise the row after the last entry is the count. For example, 2 entries give
        // positions 0 and 1 as images and position 2 as the count.
        if (lists.size() > 3) {
            if (position >= 3) {
                return TYPE_ING;
            } else {
                return TYPE_DATE;
            }

        } else {
          if (position == getItemCount() - 1) {
                return TYPE_ING;
            } else {
                return TYPE_DATE;
            }
        }
    }

    //创建View，被LayoutManager所调用，创建不同的holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null for any other viewType, but getItemViewType only returns the two
        // constants.
        RecyclerView.ViewHolder holder=null;
        if(viewType==TYPE_DATE){
            View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_image,parent,false);
            holder=new MainTopicViewHolder(v);

        }else if(viewType==TYPE_ING){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pl_sl,parent,false);
            holder=new MainNewsViewHolder(v);
        }
        return holder;

    }
    //绑定View，这里是根据返回的这个position的类型，对控件进行对应赋值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The count cell shows the full list size, not the number of images shown: 7 entries show
        // three images and "共7张".
        if(holder instanceof MainNewsViewHolder){
            ((MainNewsViewHolder) holder).tv_title.setText("共"+lists.size()+"张");
        }else if(holder instanceof MainTopicViewHolder){
            // Image rows only exist at positions below min(3, size), so position is a valid index
            // into lists.
            GlideUtils.loadImageView(context, lists.get(position), ((MainTopicViewHolder) holder).tv_topic);
        }
    }

    public class MainTopicViewHolder extends RecyclerView.ViewHolder{
        ImageView tv_topic;
        public MainTopicViewHolder(View itemView) {
            super(itemView);
            tv_topic=(ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
    public class MainNewsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        public MainNewsViewHolder(View itemView) {
            super(itemView);
            tv_title=(TextView) itemView.findViewById(R.id.tv_sl);
        }
    }


    @Override
    public int getItemCount() {
        // Examples: 0 entries give 1 row (the count only), 2 entries give 3 rows, and 10 entries
        // give 4 rows.
        return lists.size() > 3 ? 4 : lists.size() + 1;
    }
}
