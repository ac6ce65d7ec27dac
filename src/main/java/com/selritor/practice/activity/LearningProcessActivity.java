package com.selritor.practice.activity;

import android.os.Bundle;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.LearningProcessParams;
import com.selritor.practice.fragment.LearningProcessFragment;

/**
 * 学习历程 (Practice tab): hosts LearningProcessFragment, the watched videos grouped by day. The
 * params carry no dates, so the whole history is listed.
 */
public class LearningProcessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_process);
    }

    @Override
    public void initViews() {
        setCenterTitleText("学习历程");
        setBack();
        // After recreation the restored fragment is kept; a new one is added only the first time.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment,
                    LearningProcessFragment.newInstance(new LearningProcessParams(), "")).commit();
        }
    }

    @Override
    public void loadData() {

    }
}
