/*
 * Binds each string label of a grid to a cell holding an icon and that label's text. The base
 * CommonAdapter drives the grid and calls convert once per cell with the holder, the label and its
 * position. The icon is chosen by comparing the label with a fixed set of literal strings, never
 * by the position.
 */
package com.pelbelor.huiqu.main.adapter.gridview;

import android.content.Context;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.traffic.base.CommonAdapter;
import com.pelbelor.huiqu.traffic.base.ViewHolder;

import java.util.List;

public class MainTypeAdapter extends CommonAdapter<String> {

    /**
     * Icon resources indexed by the switch in convert; the case order and this array order must
     * stay in step, so inserting a drawable here shifts every icon after it.
     */
    private int[] icons = {
            R.drawable.main_tab_menpiao,
            R.drawable.main_tab_jiudian,
            R.drawable.main_tab_jiujing,
            R.drawable.main_tab_gentuan,
            R.drawable.main_tab_huoche,
            R.drawable.main_tab_youwan,
            R.drawable.main_tab_feiji,
            R.drawable.main_tab_jifen,
            R.drawable.main_tab_mudidi,
            R.drawable.main_tab_canyin,
            R.drawable.main_tab_techan,
    };

    public MainTypeAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public MainTypeAdapter(Context context, List<String> datas, int layoutId, int itemHeight) {
        super(context, datas, layoutId, itemHeight);
    }

    @Override
    public void convert(ViewHolder holder, String info, int p) {
        // A String switch compares with equals, so the label 酒+景 matches the third case and gets
        // icons[2]; a label outside these eleven cases sets no image, only the text below.
        switch (info) {
            case "门票":
                holder.setImage(R.id.iv, icons[0]);
                break;
            case "酒店":
                holder.setImage(R.id.iv, icons[1]);
                break;
            case "酒+景":
                holder.setImage(R.id.iv, icons[2]);
                break;
            case "跟团游":
                holder.setImage(R.id.iv, icons[3]);
                break;
            case "火车票":
                holder.setImage(R.id.iv, icons[4]);
                break;
            case "游玩攻略":
                holder.setImage(R.id.iv, icons[5]);
                break;
            case "飞机票":
                holder.setImage(R.id.iv, icons[6]);
                break;
            case "积分福利":
                holder.setImage(R.id.iv, icons[7]);
                break;
            case "目的地":
                holder.setImage(R.id.iv, icons[8]);
                break;
            case "餐饮":
                holder.setImage(R.id.iv, icons[9]);
                break;
            case "特产":
                holder.setImage(R.id.iv, icons[10]);
                break;
        }
        holder.setText(R.id.tv, info);
    }
}
