package com.selritor.person.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.base.adapter.ViewPagerStateAdapter;
import com.selritor.entity.PostingsParams;
import com.selritor.mvp.net.Url;
import com.selritor.person.fragment.CollectionClassesFragment;
import com.selritor.utils.view.CustomerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: two CollectionClassesFragment pages over Url.listCollect, collected posts (type 1)
 * and collected courses (type 2). The title bar's "编辑" drives the courses page's edit mode
 * through the static listeners the fragment registers here.
 */
public class MyCollectionActivity extends BaseActivity {

    /**
     * Collection types, as stored by Url.addRecordsAll: 1 post, 2 course.
     */
    private static final String TYPE_POSTS = "1";
    private static final String TYPE_CLASSES = "2";

    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    @BindView(R.id.rb_posts)
    RadioButton rbPosts;
    @BindView(R.id.rb_classes)
    RadioButton rbClasses;

    /**
     * These are static, so they are shared by every instance: the last registration wins, and they
     * outlive the screen until onDestroy clears them.
     */
    private static OnRightTvClickListener mOnRightTvClickListener;
    private static OnRbClassesListener mOnRbClassesListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
    }

    @Override
    public void initViews() {
        setCenterTitleText("我的收藏");
        setBack();
        setRightTitleText("编辑");
        List<Fragment> fragments = new ArrayList<>();
        // The order fixes the indexes: 0 is posts and 1 is courses. This matches selectPage and
        // the radio buttons.
        fragments.add(CollectionClassesFragment.newInstance(params(TYPE_POSTS), ""));
        fragments.add(CollectionClassesFragment.newInstance(params(TYPE_CLASSES), ""));
        List<String> titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("课程");
        viewpager.setAdapter(new ViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles));
        // setChecked does not call the @OnClick handler, so selectPage(0) is called directly to
        // hide "编辑" on the first page.
        rbPosts.setChecked(true);
        selectPage(0);
    }

    private PostingsParams params(String type) {
        PostingsParams postingsParams = new PostingsParams();
        postingsParams.setRequestUrl(Url.listCollect);
        postingsParams.setType(type);
        return postingsParams;
    }

    /**
     * Only the courses page has the multi-select edit mode (posts are deleted by swiping a row),
     * so "编辑" shows on that page only.
     */
    private void selectPage(int position) {
        viewpager.setCurrentItem(position);
        // The label is reset on every switch because the listener may have relabelled it while the
        // courses page was in edit mode.
        tv_ll_right_tv.setText("编辑");
        ll_right_tv.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.rb_posts, R.id.rb_classes, R.id.ll_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_posts:
                selectPage(0);
                break;
            case R.id.rb_classes:
                selectPage(1);
                // Leaves edit mode and clears the selections of the courses page.
                if (mOnRbClassesListener != null) {
                    mOnRbClassesListener.onRbListener();
                }
                break;
            case R.id.ll_right_tv:
                // This is null until the courses fragment registers, and again after onDestroy.
                if (mOnRightTvClickListener != null) {
                    mOnRightTvClickListener.onRightTvListener(ll_right_tv, tv_ll_right_tv);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners hold the fragments; drop them with the screen.
        mOnRightTvClickListener = null;
        mOnRbClassesListener = null;
    }

    public static void setmOnRightTvClickListener(OnRightTvClickListener listener) {
        mOnRightTvClickListener = listener;
    }

    public static void setmOnRbClassesListener(OnRbClassesListener listener) {
        mOnRbClassesListener = listener;
    }

    /**
     * The title bar's right-hand text was tapped; the listener toggles edit mode and relabels the
     * text.
     */
    public interface OnRightTvClickListener {
        void onRightTvListener(LinearLayout llRightTv, TextView tvLlRightTv);
    }

    /**
     * The courses tab was selected.
     */
    public interface OnRbClassesListener {
        void onRbListener();
    }
}
