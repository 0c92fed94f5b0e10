/**
 * Stand-in for zaaach's CityPicker: a builder that shows, in a dialog fragment with the given
 * animation, a list of the located city, the hot cities and a built-in list of Chinese cities,
 * and hands the tapped row's position and city to OnPickListener.onPick.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private static final String[] CITIES = {"北京", "上海", "天津", "重庆", "哈尔滨", "长春", "沈阳",
            "石家庄", "太原", "西安", "济南", "郑州", "南京", "武汉", "杭州", "合肥", "福州", "南昌", "长沙",
            "贵阳", "成都", "广州", "深圳", "昆明", "南宁", "海口"};

    private FragmentManager fragmentManager;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * The flag is ignored, so the style from setAnimationStyle is always applied; in the library,
     * enableAnimation(false) keeps the dialog from using that style.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(fragmentManager, "CityPicker");
    }

    /** The dialog; it lives only as long as the picker that showed it. */
    public static class PickerFragment extends DialogFragment {

        CityPicker picker;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final List<City> cities = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            if (picker.locatedCity != null) {
                cities.add(picker.locatedCity);
                labels.add("当前定位：" + picker.locatedCity.getName());
            }
            if (picker.hotCities != null) {
                for (HotCity hotCity : picker.hotCities) {
                    cities.add(hotCity);
                    labels.add("热门城市：" + hotCity.getName());
                }
            }
            // The library loads every Chinese city from its own database and adds a search box and
            // a letter index; this stub lists only these fixed names, with no search and no
            // relocate action, so onLocate is never called.
            for (String city : CITIES) {
                cities.add(new City(city, null, null));
                labels.add(city);
            }
            ListView listView = new ListView(getActivity());
            listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, labels));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    if (picker.onPickListener != null) {
                        picker.onPickListener.onPick(position, cities.get(position));
                    }
                }
            });
            Dialog dialog = new Dialog(getActivity());
            dialog.setTitle("选择城市");
            dialog.setContentView(listView);
            dialog.getWindow().setWindowAnimations(picker.animationStyle);
            return dialog;
        }
    }
}
