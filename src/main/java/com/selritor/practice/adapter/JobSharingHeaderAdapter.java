/*
 * Binds each category bean to a card in a header list, showing its name and image, and opens one
 * of three screens when the card is tapped. Card margins depend on the row's position, so the
 * first and last cards get extra outer space. Before starting a screen, the tap handler writes the
 * shared ApplicationUtil.position and mSubjectsId fields, so those static fields carry the choice
 * along with the intent.
 */
package com.selritor.practice.adapter;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.practice.activity.JobSharingTypeActivity;
import com.selritor.study.grade.activity.MyclasscommunityActivity;
import com.selritor.study.practice.activity.PracticeActivity;
import com.selritor.study.practice.activity.PracticeSearchActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.CommonUtils;
import com.selritor.utils.GlideImageLoader;

import java.util.List;

public class JobSharingHeaderAdapter extends BaseQuickAdapter<SearchProjectModel.CateViewsBean, BaseViewHolder> {
    public JobSharingHeaderAdapter(List<SearchProjectModel.CateViewsBean> data) {
        super(R.layout.item_header_job_sharing, data);
    }

    private CardView ll_top;

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final SearchProjectModel.CateViewsBean cateViewsBean) {
        String name = CommonUtils.ifNullReplace(cateViewsBean.getName());
        String typeId = CommonUtils.ifNullReplace(cateViewsBean.getId());

        String imageUrl = CommonUtils.getJSContent(cateViewsBean.getImageUrl());
        baseViewHolder.setText(R.id.tv_type, name);
        ImageView iv = baseViewHolder.getView(R.id.iv);
        GlideImageLoader.loadImage(mContext, imageUrl, iv, R.mipmap.laodongjishutu);
        ll_top = baseViewHolder.getView(R.id.ll_top);
        // The cast requires the card's parent in item_header_job_sharing to be a LinearLayout, and
        // the margins are in pixels. With three items, position 0 gets left 40, position 1 gets
        // left 4, and position 2 gets left 4 and right 40. With a single item the first branch
        // wins, so that card gets only the left 40.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
        if (baseViewHolder.getAdapterPosition() == 0) {
            params.setMargins(40, 0, 0, 0);
        } else if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            params.setMargins(4, 0, 40, 0);
        }else {
            params.setMargins(4, 0, 0, 0);
        }
        baseViewHolder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant is on the left of equals, so a null key fails the test and falls
                // through to the other branches.
                if ("1000010170000061".equals(cateViewsBean.getKey())) {//班级社区
                    Intent intent = new Intent(mContext, MyclasscommunityActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // Only the exact string "Y" opens the type screen; null or any other value
                    // opens the practice screen. This branch resets the shared position to 0 and
                    // the subject id to empty before starting the screen.
                    if ("Y".equals(cateViewsBean.getIsShow())) {
                        ApplicationUtil.position = 0;
                        ApplicationUtil.mSubjectsId = "";
                        Intent intent = new Intent(mContext, JobSharingTypeActivity.class);
                        intent.putExtra("SearchProjectModel", cateViewsBean);
                        mContext.startActivity(intent);
                    } else {
                        // The position is read when the card is tapped, so it reflects the row's
                        // current place even if items moved after binding. It is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed.
                        ApplicationUtil.mSubjectsId = cateViewsBean.getId();
                        ApplicationUtil.position = baseViewHolder.getAdapterPosition();
                        Intent intent = new Intent(mContext, PracticeActivity.class);
                        intent.putExtra("type", PracticeSearchActivity.PRACTICE_ACTIVITY);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }
}
