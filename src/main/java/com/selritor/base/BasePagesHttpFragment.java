package com.selritor.base;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritor.R;

import java.util.List;

/**
 * Fragment made of tabs over swipeable pages: the subclass gives the page fragments
 * (initFragments) and their titles (initFragmentTitles), paired by index. The default layout
 * holds the tab bar (pages_tab_layout) and the pager (pages_view_pager); a subclass layout
 * without them gets them added inside its root.
 */
public abstract class BasePagesHttpFragment extends BaseHttpFragment {

    /**
     * Whether the tab bar shows the line under the selected tab; set it before initViews runs.
     */
    protected boolean isIndicator = false;

    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_pages;
    }

    @Override
    public void initViews(View rootView) {
        // A subclass layout without the pager gets the default layout inflated into its root, so
        // both lookups below find their views. Only a ViewGroup root can take the added views.
        if (rootView.findViewById(R.id.pages_view_pager) == null && rootView instanceof ViewGroup) {
            LayoutInflater.from(rootView.getContext()).inflate(R.layout.fragment_base_pages, (ViewGroup) rootView, true);
        }
        mTabLayout = (TabLayout) rootView.findViewById(R.id.pages_tab_layout);
        mViewPager = (ViewPager) rootView.findViewById(R.id.pages_view_pager);

        final List<Fragment> fragments = initFragments();
        final List<String> titles = initFragmentTitles();
        // Keeps every page alive once it is created, so switching tabs does not rebuild them. For
        // example, 4 pages give a limit of 4, and no pages still give 1, the smallest limit the
        // pager takes.
        mViewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        // Uses the child fragment manager because the pages belong to this fragment, not to its
        // activity.
        mViewPager.setAdapter(new PagesAdapter(getChildFragmentManager(), fragments, titles));
        // The tabs are built from the adapter's page titles, so the adapter must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        if (!isIndicator) {
            // A height of 0 hides the line under the selected tab. isIndicator is read only here.
            mTabLayout.setSelectedTabIndicatorHeight(0);
        }
    }

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initFragmentTitles();

    private static class PagesAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        PagesAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Null titles, or fewer titles than pages, leave the extra tabs without a title
            // instead of throwing.
            return titles != null && position < titles.size() ? titles.get(position) : null;
        }
    }
}
