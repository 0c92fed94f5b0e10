/*
 * Shows a store menu as one flat list of Goods grouped under sticky category headers. goodsList
 * holds the goods in category order, and categoryList gives each group's size. getSortType turns a
 * flat position into a category index, which is used both as the header id and to look up the
 * header title. Each row shows either a voucher layout (type 0) or a food layout with add and
 * remove controls. The holder's click handlers change the Goods selection and count in place and
 * then pass the list to the CateringMenuListener, which must be set before any click.
 */
package com.pelbelor.huiqu.traffic.fragment.catering.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Category;
import com.pelbelor.huiqu.traffic.fragment.catering.store.bean.Goods;
import com.pelbelor.huiqu.traffic.utils.GlideUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class TeamsAndHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setCategoryList copies the caller's goods into it, so later changes to
     * the caller's list don't show until it is called again, while the Goods objects themselves
     * are shared.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Kept by reference; header grouping assumes goodsList holds each category's goods in the same
     * order and number as these categories' goods lists.
     */
    private List<Category> categoryList;
    private CateringMenuListener listener;
    private Context mContext;

    public TeamsAndHeaderAdapter(Context context, List<Category> categories, List<Goods> goods) {
        mContext = context;
        setCategoryList(categories, goods);
    }

    public void setCategoryList(List<Category> categories, List<Goods> goods) {
        // If either argument is null nothing changes and no refresh happens; from the constructor
        // that leaves categoryList null and the list empty.
        if (categories != null && goods != null) {
            categoryList = categories;
            goodsList.clear();
            goodsList.addAll(goods);
            notifyDataSetChanged();
        }
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    @Override
    public int getItemCount() {
        // Only goods count as items; headers come separately from the sticky-header side through
        // getHeaderId.
        return goodsList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Consecutive rows with the same category index get the same id and so share one header.
        return getSortType(position);
    }

    /**
     * Adds each category's goods count to sum until sum passes position, and returns the last
     * category counted. With sizes 2 and 3: position 1 stops after sum 2 and gives 0; position 3
     * goes on to sum 5 and gives 1. Positions past the total give the last index, and an empty
     * category list gives -1.
     */
    public int getSortType(int position) {
        int i = 0, sum = 0, sort = -1;
        while (i < categoryList.size() && position >= sum) {
            sort++;
            sum += categoryList.get(i).getGoodsList().size();
            i++;
        }
        return sort;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_team_list, parent, false);
        return new HeaderViewHolder(header);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // The header title is the sortName of the category that getSortType finds for this row.
        textView.setText(categoryList.get(getSortType(position)).getSortName());
    }

    /**
     * Returns a colour with alpha 150, full saturation and brightness, and a hue drawn from 0 to
     * 358.
     */
    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team, parent, false);
        return new ContentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds ContentViewHolder, so this cast always holds.
        setGoodsItemValues((ContentViewHolder) holder, position);
    }

    private void setVouchersItemValues(VouchersViewHolder holder, int position) {

    }

    private void setGoodsItemValues(final ContentViewHolder holder, final int position) {
        final Goods goods = goodsList.get(position);
        int type = goods.getType();
        // Both blocks live in the same item_team layout, so each bind sets both visibilities,
        // because a recycled holder may still show the other type.
        if (type == 0) {
            holder.rlDaijinquan.setVisibility(View.VISIBLE);
            holder.rlGoods.setVisibility(View.GONE);
            holder.tvDaiPrice.setText(goods.getPrice());
            holder.tvDaiDesc.setText(goods.getName());
            // Voucher rows put fixed text labels before the total amount and the sales count.
            holder.tvDaiMenPrice.setText("门市价:¥" + goods.getTotal_amount());
            holder.tvDaiNumber.setText("已售" + goods.getSale_num());
        } else {
            holder.rlDaijinquan.setVisibility(View.GONE);
            holder.rlGoods.setVisibility(View.VISIBLE);
            holder.tvName.setText(goods.getName());
            holder.tvPrice.setText(goods.getPrice());

            // A null or empty spec hides the description line instead of leaving it blank.
            if (TextUtils.isEmpty(goods.getFood_spec())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(goods.getFood_spec());
            }

            holder.tvNumber.setText("月售" + goods.getSale_num());
            // The count and minus button appear only for selected goods; unselected rows reset the
            // text to "0" so a recycled row shows no stale count.
            if (goods.isSelected()) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(String.valueOf(goods.getSelectCount()));
            } else {
                holder.ivDelete.setVisibility(View.GONE);
                holder.tvCount.setVisibility(View.GONE);
                holder.tvCount.setText("0");
            }
            GlideUtils.loadImageView(mContext, goods.getThumb(), holder.ivImage, true);
            // The last row gets a 60-pixel bottom margin and every other row gets 0, which also
            // clears the margin when a last-row holder is reused in the middle.
            if (position == goodsList.size() - 1) {
                margin(holder.rlGoods, 0, 0, 0, 60);
            } else {
                margin(holder.rlGoods, 0, 0, 0, 0);
            }
        }
    }

    /**
     * Margins are in pixels and are applied only when the layout params support margins; otherwise
     * nothing changes. requestLayout makes the new margins take effect.
     */
    public void margin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 代金券
     */
    private class VouchersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }

        VouchersViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 类别的头
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of both row variants, and one click handler serves add, delete, image and
     * voucher taps, chosen by view id.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // 代金券
        RelativeLayout rlDaijinquan;
        TextView tvDaiPrice;
        TextView tvDaiDesc;
        TextView tvDaiMenPrice;
        TextView tvDaiNumber;

        // 食品
        RelativeLayout rlGoods;
        ImageView ivImage;
        TextView tvName;
        TextView tvDesc;
        TextView tvNumber;
        TextView tvPrice;
        ImageView ivAdd;
        TextView tvCount;
        ImageView ivDelete;


        ContentViewHolder(View itemView) {
            super(itemView);
            rlDaijinquan = itemView.findViewById(R.id.rl_daijinquan);
            tvDaiPrice = itemView.findViewById(R.id.tv_dai_price);
            tvDaiDesc = itemView.findViewById(R.id.tv_dai_desc);
            tvDaiMenPrice = itemView.findViewById(R.id.tv_dai_men_price);
            tvDaiNumber = itemView.findViewById(R.id.tv_dai_number);

            rlGoods = itemView.findViewById(R.id.rl_goods);
            ivImage = itemView.findViewById(R.id.imageview_team);
            tvName = itemView.findViewById(R.id.textview_teamname);
            tvDesc = itemView.findViewById(R.id.tvGoodsDescription);
            tvNumber = itemView.findViewById(R.id.tvGoodsSales);
            tvPrice = itemView.findViewById(R.id.tvGoodsPrice);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvCount = itemView.findViewById(R.id.tv_number);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            // Listeners are attached once when the holder is created; the handlers find the
            // current item through getLayoutPosition, not through a position captured at bind
            // time.
            ivAdd.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            ivImage.setOnClickListener(this);
            rlDaijinquan.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete:
                    // The count is lowered on the shared Goods; at zero, e.g. 1 → 0, the controls
                    // are hidden and the Goods unselected, otherwise only the text updates. The
                    // listener is told in both cases.
                    Goods good = goodsList.get(getLayoutPosition());
                    int selectCount = good.getSelectCount();
                    selectCount--;
                    good.setSelectCount(selectCount);
                    if (selectCount == 0) {
                        ivDelete.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                        good.setSelected(false);
                    } else {
                        tvCount.setText(String.valueOf(selectCount));
                    }
                    listener.deleteClick(getLayoutPosition(), goodsList);
                    break;
                case R.id.iv_add:
                    Goods good1 = goodsList.get(getLayoutPosition());
                    // The first add on a row whose controls are both hidden shows them and marks
                    // the Goods selected; the count then rises by one, e.g. 0 → 1.
                    if (ivDelete.getVisibility() == View.GONE && tvCount.getVisibility() == View.GONE) {
                        ivDelete.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                        good1.setSelected(true);
                    }
                    int selectCount1 = good1.getSelectCount();
                    good1.setSelectCount(++selectCount1);
                    tvCount.setText(String.valueOf(selectCount1));
                    listener.addClick(getLayoutPosition(), goodsList);
                    break;
                case R.id.rl_daijinquan:
                    // A voucher tap passes the Goods itself, while an image tap passes only the
                    // position.
                    listener.vouchersClick(goodsList.get(getLayoutPosition()));
                    break;
                case R.id.imageview_team:
                    listener.imageClick(getLayoutPosition());
                    break;
            }
        }
    }

    /**
     * The add and delete callbacks get the layout position and the whole goodsList, whose Goods
     * was just changed in place.
     */
    public interface CateringMenuListener {
        void addClick(int position, List<Goods> goodsList);

        void deleteClick(int position, List<Goods> goodsList);

        void vouchersClick(Goods good);

        void imageClick(int position);
    }

    public void setCateringMenuListener(CateringMenuListener l) {
        listener = l;
    }

}
