package com.selritor.study.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.CacheManagementFragment;

/**
 * 缓存管理: hosts CacheManagementFragment, which has its own title bar (back, edit), so the shared
 * one is hidden.
 */
public class CacheManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
    }

    @Override
    public void initViews() {
        // CacheManagementFragment draws its own title bar, so the shared one is hidden.
        setVisibilityTitle(false);
        // After recreation the restored fragment is already in the container. Adding it again
        // would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, CacheManagementFragment.newInstance("", "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
