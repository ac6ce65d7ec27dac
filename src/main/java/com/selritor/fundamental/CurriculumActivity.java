/*
 * Shows a single classroom fragment under its own return button. onCreate sets up the layout,
 * hides the inherited title bar and sets a light status bar. loadData builds the fragment with the
 * arguments "0" and "". initViews attaches it only when the container is empty, so loadData must
 * run before initViews.
 */
package com.selritor.fundamental;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.fundamental.fragment.MyClassroomFragment;
import com.selritor.utils.RomUtils;
import com.selritor.utils.UtilsStyle;

/**
 * 课表界面
 */
public class CurriculumActivity extends BaseActivity{

    @BindView(R.id.return_iv)
    View return_iv;

    private MyClassroomFragment myClassroomFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum);
        ButterKnife.bind(this);
        // The layout has its own return_iv, so the inherited title bar is hidden to avoid a second
        // header.
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        return_iv.setOnClickListener(view -> {finish();});
    }

    @Override
    public void loadData(){
        myClassroomFragment = MyClassroomFragment.newInstance("0","");
    }

    @Override
    public void initViews(){
        // When the fragment manager has already restored a fragment into this container, that
        // instance is reused and no second copy is added.
        if (getSupportFragmentManager().findFragmentById(R.id.myClass_fragment) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.myClass_fragment, myClassroomFragment);
            transaction.commit();
        } else {
            myClassroomFragment = (MyClassroomFragment) getSupportFragmentManager().findFragmentById(R.id.myClass_fragment);
        }
    }

}
