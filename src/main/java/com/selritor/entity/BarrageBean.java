/*
 * Plain barrage entry with public fields; size and position start with defaults.
 */
package com.selritor.entity;

public class BarrageBean {
    public String text;
    public int size = 1;//字体大小,1-2-3,常规，大，特大
    public String color;//颜色,登录用户的用户名字的颜色,默认白色
    public int position = 0;//位置,0:浮动,1:顶部,2:底部
    public String time;
}
