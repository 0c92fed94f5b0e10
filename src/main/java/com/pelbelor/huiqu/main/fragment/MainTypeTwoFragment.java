/*
 * Shows a second grid of category labels with MainTypeAdapter and maps taps by position: position
 * 0 starts TerminiHomeActivity, position 1 starts CateringHome2Activity, and any other position
 * does nothing. The labels come from setDatas and are read once while the view is created.
 */
package com.pelbelor.huiqu.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.main.adapter.gridview.MainTypeAdapter;
import com.pelbelor.huiqu.traffic.catering.CateringHome2Activity;
import com.pelbelor.huiqu.traffic.termini.TerminiHomeActivity;

public class MainTypeTwoFragment extends BaseFragment<String> {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_main_type, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        GridView glTypeView = (GridView) view.findViewById(R.id.gl_type);
        // With no labels, neither the adapter nor the click listener is attached, so the grid
        // stays empty and does not react to taps.
        if (datas != null && datas.size() > 0) {
            MainTypeAdapter typeAdapter = new MainTypeAdapter(getContext(), datas, R.layout.item_main_type_ui);
            glTypeView.setAdapter(typeAdapter);
            glTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The target follows the position alone and the label text plays no part, so
                    // position 1 starts CateringHome2Activity whichever label sits there.
                    switch (position) {
                        case 0:
                            startActivity(new Intent(getActivity(), TerminiHomeActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), CateringHome2Activity.class));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public String getName() {
        return "类型列表二";
    }
}
