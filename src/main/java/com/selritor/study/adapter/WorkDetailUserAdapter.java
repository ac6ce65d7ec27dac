/*
 * Shows the students of a work detail as a list of avatars and nicknames. The quick adapter base
 * inflates item_work_detail_user for each row, and convert fills that row from one entry.
 */
package com.selritor.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.WorkDetailStudentListBean;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.view.CircleImageView;

import java.util.List;

/**
 * 作业列表详情用户列表适配器
 */
public class WorkDetailUserAdapter extends BaseQuickAdapter<WorkDetailStudentListBean.ListBean, BaseViewHolder> {

    public WorkDetailUserAdapter(@Nullable List<WorkDetailStudentListBean.ListBean> data) {
        super(R.layout.item_work_detail_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDetailStudentListBean.ListBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_user_headIcon);
        // An empty or missing head-image URL skips loading and leaves the avatar view as it was,
        // while the nickname is set in every case.
        if (!MyCommonUtils.isEmptyString(item.getHeadImage())) {
            GlideImageLoader.loadImage(mContext, item.getHeadImage(), circleImageView);
        }
        helper.setText(R.id.tv_user_name, item.getNickName());
    }
}
