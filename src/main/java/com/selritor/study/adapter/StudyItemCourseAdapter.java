/*
 * Binds course topic beans into rows showing title, category tag, creation date, video length and
 * a cover image, and opens CourseDetailsActivityNew with the topic id and image when a row is
 * tapped.
 */
package com.selritor.study.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.StudyModel;
import com.selritor.study.activity.CourseDetailsActivityNew;
import com.selritor.utils.DateUtils;
import com.selritor.utils.GlideImageLoader;

import java.util.List;

public class StudyItemCourseAdapter extends BaseQuickAdapter {

    public StudyItemCourseAdapter(List data) {
        super(R.layout.item_study_item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item in its list must be a BbsTopicViewsBean or this
        // cast throws a ClassCastException.
        final StudyModel.BbsTopicMapViewsBean.BbsTopicViewsBean entity = (StudyModel.BbsTopicMapViewsBean.BbsTopicViewsBean) item;
        helper.setText(R.id.tv_title, entity.getSubject());
        helper.setText(R.id.tv_type, "#" + entity.getCateName());
        // Creation time is formatted with the pattern yyyy-MM-dd, giving a date without a time.
        helper.setText(R.id.tv_time, DateUtils.getDateToDateFormatString(entity.getCreateTime(), "yyyy-MM-dd"));
        // Minutes and seconds are joined with a colon exactly as given, with no padding added: 5
        // and 3 give "5:3".
        helper.setText(R.id.tv_video_length, entity.getVideoLength() + ":" + entity.getVideoLengthSecond());


        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到详情
                Intent intent = new Intent(mContext, CourseDetailsActivityNew.class);
                intent.putExtra("id", entity.getId());
                intent.putExtra("param1", entity.getImg());
                mContext.startActivity(intent);

            }
        });


        // An imgModel of 1 hides tv_is_shujia and 5 shows it; any other value leaves the
        // visibility the recycled view already had.
        if (entity.getImgModel() == 1) {
            helper.setVisible(R.id.tv_is_shujia, false);
        } else if (entity.getImgModel() == 5) {
            helper.setVisible(R.id.tv_is_shujia, true);
        }


        GlideImageLoader.loadImage(mContext, entity.getImg(), (ImageView) helper.getView(R.id.img_left));
    }


}
