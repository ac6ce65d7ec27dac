/*
 * Hosts IndividualPostsFragment in R.id.fragment and passes it the params from the intent. The
 * screen title depends on whether those params name the signed-in user in ApplicationUtil.id.
 */
package com.selritor.person.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.ToIndividualPostsParams;
import com.selritor.person.fragment.IndividualPostsFragment;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;

/**
 * 个人发帖: hosts IndividualPostsFragment for the user in the "ToIndividualPostsParams" extra.
 */
public class IndividualPostsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        setBack();
        // Expects the "ToIndividualPostsParams" extra to be present, because params is used below
        // without a null check.
        ToIndividualPostsParams params = (ToIndividualPostsParams) getIntent().getSerializableExtra("ToIndividualPostsParams");
        // Same wording as the fragment's tabs: "我的帖子" for the signed-in user, else "TA的帖子".
        if (CommonUtils.ifNullReplace(params.getUserId()).equals(CommonUtils.ifNullReplace(ApplicationUtil.id))) {
            setCenterTitleText("我的帖子");
        } else {
            setCenterTitleText("TA的帖子");
        }
        // Skipped when the container already holds a fragment, so re-creation keeps the restored
        // fragment instead of adding another one with the same params.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, IndividualPostsFragment.newInstance(params, "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
