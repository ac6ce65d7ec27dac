/*
 * Holds a batch of barrage entries plus a maxId number. Unlike BarrageBean, the nested entry keeps
 * size, color and position as Strings and adds id and userId.
 */
package com.selritor.entity;

import java.util.List;

public class BarrageBeanNew {

    private int maxId;
    private List<BarragesBean> barrages;

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public List<BarragesBean> getBarrages() {
        return barrages;
    }

    public void setBarrages(List<BarragesBean> barrages) {
        this.barrages = barrages;
    }

    public static class BarragesBean {
        /**
         * text : 测试
         * size : 2
         * color : white
         * position : 0
         * time : 51
         */

        public String text;
        public String size;
        public String color;
        public String position;
        /**
         * The time field is an int here, while BarrageBean keeps it as a String.
         */
        public int time;
        public int id;
        public String userId;
    }
}
