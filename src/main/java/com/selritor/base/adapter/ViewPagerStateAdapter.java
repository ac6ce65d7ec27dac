/*
 * Supplies a ViewPager with fragments and titles from two parallel lists, and builds custom tab
 * views whose text can later be rewritten with counts. The page count comes from the title list,
 * so fragmentList needs at least as many entries as stringList. getTabView and getTabViews both
 * append their TextView to tabTv, so the order of tabTv follows the order in which tabs were
 * built. setTabText then relabels the tabs by that index.
 */
package com.selritor.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.entity.TitleModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ViewPagerStateAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> stringList;
    /**
     * Set only by the four-argument constructor; both tab-view methods inflate with it, so tabs
     * need that constructor.
     */
    private Context mContext;

    /**
     * Filled in the order tabs are built; setTabText assumes index i here is tab i.
     */
    private List<TextView> tabTv = new ArrayList<>();


    public ViewPagerStateAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> stringList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.stringList = stringList;
    }

    public ViewPagerStateAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> stringList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.stringList = stringList;
        this.mContext = context;
    }


    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title list yields a null page title.
        if (stringList != null && stringList.size() > 0) {
            return stringList.get(position);
        }
        return null;
    }

    //绘制Tab选项Item样式
    public View getTabView(int position,List<TitleModel> titles) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_view, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tv.setText(titles.get(position).getName());
        tabTv.add(tv);

        // Marks the first tab as selected, so it shows the selected style before the user switches
        // pages.
        if (position == 0) {
            tv.setSelected(true);
        }
        return view;
    }
    public View getTabViews(int position, List<TitleModel> titles, String allNum, Map<String,Object> integerMap) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_view, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_tab);
        tabTv.add(tv);
        return view;
    }

    /**
     * titles needs at least as many entries as tabTv, because every built tab is relabelled.
     */
    public void setTabText(int position,List<TitleModel> titles, String allNum, Map<String, Object> integerMap){
        if (tabTv.size() > 0) {
            for (int i = 0; i < tabTv.size(); i++) {
                TextView tv =  tabTv.get(i);
                if (i == 0){
                    // Only the first tab shows allNum; for example, name "All" and allNum "12"
                    // gives "All(12)".
                    tv.setText(titles.get(0).getName()+"("+allNum+")");
                }else {
                    // The count is looked up by the title's getNum() key and unboxed; for example,
                    // if that key maps to 5 and the name is "A", the text becomes "A(5)".
                    int num = (Integer) integerMap.get(titles.get(i).getNum());
                    tv.setText(titles.get(i).getName()+"("+num+")");
                }
            }
        }
    }
}
