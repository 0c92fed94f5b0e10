/*
 * One province for a picker. getPickerViewText shows its name, and getCityList returns the held
 * list of cities, each with a name and a list of area names.
 */
package com.pelbelor.huiqu.traffic.bean.pickerviewbean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * assets/province.json 中的一个省份：省名及其城市，每个城市带区县列表
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
