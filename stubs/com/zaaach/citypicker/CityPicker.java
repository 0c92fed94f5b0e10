/**
 * Stand-in for zaaach's CityPicker: a builder that shows, in a dialog fragment, a list of the
 * located city, the hot cities and a built-in list of Chinese cities (name, province, weather
 * city code), and hands the tapped row's position and city to OnPickListener.onPick.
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

    private static final String[][] CITIES = {
            {"北京", "北京", "101010100"}, {"上海", "上海", "101020100"}, {"天津", "天津", "101030100"},
            {"重庆", "重庆", "101040100"}, {"哈尔滨", "黑龙江", "101050101"}, {"长春", "吉林", "101060101"},
            {"沈阳", "辽宁", "101070101"}, {"石家庄", "河北", "101090101"}, {"太原", "山西", "101100101"},
            {"西安", "陕西", "101110101"}, {"济南", "山东", "101120101"}, {"郑州", "河南", "101180101"},
            {"南京", "江苏", "101190101"}, {"武汉", "湖北", "101200101"}, {"杭州", "浙江", "101210101"},
            {"合肥", "安徽", "101220101"}, {"福州", "福建", "101230101"}, {"南昌", "江西", "101240101"},
            {"长沙", "湖南", "101250101"}, {"贵阳", "贵州", "101260101"}, {"成都", "四川", "101270101"},
            {"广州", "广东", "101280101"}, {"深圳", "广东", "101280601"}, {"昆明", "云南", "101290101"},
            {"南宁", "广西", "101300101"}, {"海口", "海南", "101310101"}};

    private FragmentManager fragmentManager;
    private boolean enableAnimation;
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

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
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
            for (String[] city : CITIES) {
                cities.add(new City(city[0], city[1], city[2]));
                labels.add(city[0]);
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
            if (picker.enableAnimation && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(picker.animationStyle);
            }
            return dialog;
        }
    }
}
