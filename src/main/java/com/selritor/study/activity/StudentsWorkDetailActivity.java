/*
 * Displays one student's submitted homework. initData wires the back button and title, then reads
 * the Serializable bean from the "param1" extra and copies its nickname, content and avatar into
 * the layout. Nothing is fetched: everything shown comes from that one extra.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.base.MyBaseActivity;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyCommonUtils;

/**
 * 学员作业 (from the submitter grid of WorkDetailActivity and TeacherWorkDetailActivity): the
 * student in the "param1" extra (a WorkDetailStudentListBean.ListBean), with avatar, name and the
 * homework handed in.
 */
public class StudentsWorkDetailActivity extends MyBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_students_work_detail;
    }

    @Override
    protected void initData() {
        ImageView backBtnIv = (ImageView) findViewById(R.id.iv_top_bar_backBtn);
        TextView titleTv = (TextView) findViewById(R.id.tv_top_bar_title);
        ImageView headIconIv = (ImageView) findViewById(R.id.iv_students_work_headIcon);
        TextView nameTv = (TextView) findViewById(R.id.tv_students_work_name);
        backBtnIv.setOnClickListener(v -> finish());
        titleTv.setText("学员作业");

        // With no extras or no "param1" entry, the bean stays null and the method returns after
        // the title and back button are set, so name, content and avatar keep whatever the layout
        // defines.
        WorkDetailStudentListBean.ListBean bean = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = (WorkDetailStudentListBean.ListBean) bundle.getSerializable("param1");
        }
        if (bean == null) {
            return;
        }
        nameTv.setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getNickName()));
        ((TextView) findViewById(R.id.tv_students_work_content)).setText(MyCommonUtils.ifIsNullReplace2EmptyContent(bean.getContent()));
        // The avatar is requested only for a non-empty URL; otherwise the image view is left
        // untouched.
        if (!MyCommonUtils.isEmptyString(bean.getHeadImage())) {
            GlideImageLoader.loadImage(mContext, bean.getHeadImage(), headIconIv);
        }
    }
}
