/*
 * Shows a grid of category labels through MainTypeAdapter and turns a tap into navigation:
 * position 0 opens the ticket screen through TicketMainFragment.launch with a stored
 * FragmentManager, positions 1 to 5 each start an activity, and other positions do nothing. A
 * cell's icon is picked from its label text, while its destination is picked from its position, so
 * reordering the label list changes where a cell leads without changing its icon. The
 * FragmentManager comes from newInstance and the labels from setDatas, both before the view is
 * built.
 */
package com.pelbelor.huiqu.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.login.LoginActivity;
import com.pelbelor.huiqu.login.entity.RegisterEntity;
import com.pelbelor.huiqu.main.adapter.gridview.MainTypeAdapter;
import com.pelbelor.huiqu.main.ticket.TicketMainFragment;
import com.pelbelor.huiqu.traffic.catering.CateringHome2Activity;
import com.pelbelor.huiqu.traffic.community.ComHomeActivity;
import com.pelbelor.huiqu.traffic.plane.PlaneTicketActivity;
import com.pelbelor.huiqu.traffic.specialty.SpecialtyHomeActivity;
import com.pelbelor.huiqu.traffic.termini.TerminiHomeActivity;
import com.pelbelor.huiqu.traffic.train.TrainTicketActivity;
import com.pelbelor.huiqu.utils.SaveObjectUtils;
import com.pelbelor.huiqu.utils.ToastUtils;

public class MainTypeOneFragment extends BaseFragment<String> {
    /**
     * Static, so it is shared by every instance and holds whatever FragmentManager the most recent
     * newInstance call passed in.
     */
    private static FragmentManager fragmentManager;

    /**
     * Stores fm in the static field before constructing the fragment; creating the fragment any
     * other way leaves the field at its earlier value, or null.
     */
    public static MainTypeOneFragment newInstance(FragmentManager fm) {
        fragmentManager = fm;
        return new MainTypeOneFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_main_type, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        GridView glTypeView = (GridView) view.findViewById(R.id.gl_type);
        // Null or empty labels leave the grid without an adapter or a click listener.
        if (datas != null && datas.size() > 0) {
            MainTypeAdapter typeAdapter = new MainTypeAdapter(getContext(), datas, R.layout.item_main_type_ui);
            glTypeView.setAdapter(typeAdapter);
            glTypeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap on position 2, for example, starts TrainTicketActivity whatever label
                    // that cell shows.
                    switch (position) {
                        case 0:
                            TicketMainFragment.launch(getActivity(), fragmentManager);
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), PlaneTicketActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), TrainTicketActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), CateringHome2Activity.class));
                            break;
                        case 4:
                            startActivity(new Intent(getActivity(), TerminiHomeActivity.class));
                            break;
                        case 5:
                            startActivity(new Intent(getActivity(), SpecialtyHomeActivity.class));
                            break;
                    }
                }
            });
        }
    }

    // Opens the community home, or the login screen when no user is saved.
    private void startComHome() {
        // Reads the entry stored under the key user_info back as a RegisterEntity.
        RegisterEntity entity = SaveObjectUtils.getInstance(getActivity()).getObject("user_info", RegisterEntity.class);
        if (entity == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            ToastUtils.showShortToast(getActivity(), "请先登录账号！");
        } else {
            Intent intent = new Intent(getActivity(), ComHomeActivity.class);
            // Passes the member id from the entity's body under the extra key menberId.
            intent.putExtra("menberId", entity.getBody().getMember_id());
            startActivity(intent);
        }
    }

    @Override
    public String getName() {
        return "类型列表一";
    }
}
