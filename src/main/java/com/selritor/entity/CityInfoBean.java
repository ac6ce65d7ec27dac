package com.selritor.entity;

import java.util.List;

/**
 * A province in the bundled province.json, with its cities and each city's areas.
 */
public class CityInfoBean {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * Text the option picker shows for this province.
     */
    public String getPickerViewText() {
        // The province name has no other getter, so this method is the only way to read it.
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * Areas are plain names, with no ids.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
