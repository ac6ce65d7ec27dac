/*
 * Hosts a SelectCodeFragment in the R.id.fragment container, handing it the launching intent's
 * type extra together with an empty first argument; the activity hides its base title bar and
 * loads no data itself.
 */
package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.SelectCodeFragment;

public class SelectCodeActivity extends BaseActivity{

    private String type;
    public static String PERSON_FRAGMENT = "PersonFragment";
    public static String MAKE_SURE_THE_ORDER_ACTIVITY = "MakeSureTheOrderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_code);

        
    }

    @Override
    public void initViews() {
        setVisibilityTitle(false);
        // type is null when the launcher sends no type extra, and that null is passed on to the
        // fragment unchanged.
        type = getIntent().getStringExtra("type");
        // Adds the fragment only when the container does not already hold one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,SelectCodeFragment.newInstance("",type)).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
