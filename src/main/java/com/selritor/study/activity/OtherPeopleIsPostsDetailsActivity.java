/*
 * Hosts the post-detail fragment and adds two right-hand icons to the base title bar. Taps on both
 * icons come to onClick here, which tells them apart by view id: the first opens the share dialog
 * and the second shows a short toast.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.view.View;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.study.fragment.OtherPeopleIsPostsDetailsFragment;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.nicedialog.DialogShare;

// 他人帖子详情
public class OtherPeopleIsPostsDetailsActivity extends BaseActivity implements View.OnClickListener {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_people_is_posts_details);

    }

    @Override
    public void initViews() {
        // The fragment is added only if none is in the container yet, so a restored fragment is
        // not added again after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, OtherPeopleIsPostsDetailsFragment.newInstance("", "")).commit();
        }
        setCenterTitleText("帖子详情");

        setBack();

        setRightImg(R.mipmap.top_zhuanfa_slices);
        setRightImgTwo(R.mipmap.top_shoucang_normal);

        // ll_right_img and ll_right_img_two come from BaseActivity; both use this activity as
        // their listener, so onClick must handle both ids.
        ll_right_img.setOnClickListener(this);
        ll_right_img_two.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_img:
                DialogShare.share(mContext, getSupportFragmentManager());
                break;
            case R.id.ll_right_img_two:
                // The second icon only shows a short toast reading "1"; no other action is taken.
                ToastUtil.showShort(mContext, "1");
                break;
        }

    }

    @Override
    public void loadData() {

    }

}
