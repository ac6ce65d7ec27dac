/*
 * Opens the practical-activity list: it adds a list fragment set up with fixed filter values, and
 * turns the title-bar right icon into a search button. The type string from the launching intent
 * is not used here except to be passed on to the search screen.
 */
package com.selritor.study.practice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.ClassificationParams;
import com.selritor.study.practice.fragment.InvestigationToExploreFragment;

public class PracticeActivity extends BaseActivity {
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
    }

    @Override
    public void initViews() {
        type = getIntent().getStringExtra("type");

        // The fragment gets dept "1", type key "practicalActivity" and isShow "N" as its filter
        // values.
        ClassificationParams params = new ClassificationParams();
        params.setDept("1");
        params.setTypeKey("practicalActivity");
        params.setIsShow("N");
        // The fragment is added only when the container is empty, so a restored fragment is not
        // duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,
                    InvestigationToExploreFragment.newInstance(params, "")).commit();
        }

        setCenterTitleText("实践活动");
        setBack();
        setRightImg(R.mipmap.top_sousuoblack);
        ll_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PracticeSearchActivity.class);
                // The incoming type is forwarded unchanged, and is null if the launching intent
                // had no "type" extra.
                intent.putExtra("type", type);
                jumpToActivity(mContext, intent);
            }
        });
    }

    @Override
    public void loadData() {

    }
}
