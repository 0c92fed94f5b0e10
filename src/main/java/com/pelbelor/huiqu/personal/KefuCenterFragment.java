/*
 * Inflates the customer-service layout when opened through launch in a ContainerActivity. Only the
 * "tag" argument is read, and it changes just the heading text.
 */
package com.pelbelor.huiqu.personal;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelbelor.huiqu.R;
import com.pelbelor.huiqu.base.ContainerActivity;

import org.aisen.android.ui.activity.container.FragmentArgs;

/**
 * 客服中心，参数 tag 标记来源业务：0 火车
 */
public class KefuCenterFragment extends Fragment {

    /**
     * The args become this fragment's arguments in the container, which is where getArguments
     * finds "tag".
     */
    public static void launch(Activity from, FragmentArgs args) {
        ContainerActivity.launch(from, KefuCenterFragment.class, args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_kefu_center, container, false);
        TextView tvType = (TextView) root.findViewById(R.id.tv_kefu_type);
        // Missing arguments read as -1, so no arguments, no tag or any tag other than 0 keep the
        // layout's own heading.
        if (getArguments() != null && getArguments().getInt("tag", -1) == 0) {
            tvType.setText("火车票客服");
        }
        return root;
    }
}
