/*
 * Binds a list of plain strings, each used as the image source for both a regular image and a
 * circular image, and shows a rating bar that the user cannot change.
 */
package com.pelbelor.huiqu.traffic.adapter.recycleview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.BaseAdapter;
import com.pelbelor.huiqu.traffic.base.BaseHolder;
import com.pelbelor.huiqu.widget.RatingBar;

import java.util.List;

public class CateringListAdapter extends BaseAdapter<String> {
    public CateringListAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseHolder holder, final String item, final int position) {
        super.convert(holder, item, position);
        holder.setImage2(R.id.iv, item, true);

        holder.setCircleImage(R.id.iv_cataring_img,item);

        // Every row gets the same fixed 3.5 stars; nothing from the item feeds the rating.
        RatingBar rbCommentsNum = (RatingBar) holder.getView(R.id.rb_normal);
        rbCommentsNum.setClickable(false); // if can be rated by user
        rbCommentsNum.setStar(3.5f);
    }
}
