/*
 * Shows grade, stage, subject or type options as selectable chips, reading name and id from three
 * bean types and falling back to toString with a null id for anything else. A tap passes the chip
 * view, an id and the position to the TvOnItemOnClick listener. The chip at mPosition is drawn
 * white on blue and all others dark on gray. Because mPosition starts at -1, no chip is
 * highlighted until a caller sets it.
 */
package com.selritor.study.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.mvp.model.ChooseTheGradeModel;
import com.selritor.mvp.model.SearchGradesModel;
import com.selritor.mvp.model.SearchProjectModel;
import com.selritor.utils.CommonUtils;

import java.util.List;

/**
 * 搜索 年级、学段、学科、阶段
 */

public class StudySearchSubjectsAdapter extends BaseQuickAdapter {



    private   String id;


    private  String name;

    private  TvOnItemOnClick mTvOnItemOnClick;



    /**
     * The adapter never changes this on a tap; the caller must call setmPosition and refresh the
     * list to move the highlight.
     */
    public   int mPosition;

    public StudySearchSubjectsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        setmPosition(-1);

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {



        // name and id are shared fields overwritten on each bind; the click handler uses a copy
        // of the id taken at bind time.
        name = item.toString();
        id = null;

        // The three checks are independent; a matching bean overrides the toString name and null
        // id, with its name first passed through CommonUtils.ifNullReplace.
        if (item instanceof SearchProjectModel.CateViewsBean) {
            SearchProjectModel.CateViewsBean project = (SearchProjectModel.CateViewsBean) item;
            name = CommonUtils.ifNullReplace(project.getName());
            id = project.getId();
        }
        if (item instanceof SearchGradesModel.CateViewsBean) {
            SearchGradesModel.CateViewsBean grade = (SearchGradesModel.CateViewsBean) item;
            name = CommonUtils.ifNullReplace(grade.getName());
            id = grade.getId();

        }
        if (item instanceof ChooseTheGradeModel.CateViewsBean) {
            ChooseTheGradeModel.CateViewsBean grade = (ChooseTheGradeModel.CateViewsBean) item;
            name = CommonUtils.ifNullReplace(grade.getName());
            id = grade.getId();
        }

        helper.setText(R.id.tv_history, name);
        final String rowId = id;

        helper.setOnClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "图文" and "视频" labels replace the id with the values 2 and 1; other labels
                // send the id of the row this chip was bound to.
                String clickId = rowId;
                TextView view =helper.getView(R.id.tv_history);
                if (view.getText().toString().equals("图文")){
                    clickId="2";
                }else if (view.getText().toString().equals("视频")){
                    clickId="1";
                }


                mTvOnItemOnClick.onItemOnClick(helper.getView(R.id.tv_history),clickId,helper.getAdapterPosition());
            }
        });
        // getAdapterPosition is compared at bind time, and both branches set the color and the
        // background, so a recycled chip does not keep another row's look.
        if (getmPosition() == helper.getAdapterPosition()) {

            helper.setTextColor(R.id.tv_history, mContext.getResources().getColor(R.color.whiteColor));
            helper.setBackgroundRes(R.id.tv_history, R.drawable.tv_rounded_blue_15);
        }else {
            helper.setTextColor(R.id.tv_history, mContext.getResources().getColor(R.color.blackColor2));
            helper.setBackgroundRes(R.id.tv_history, R.drawable.tv_rounded_graycolor);
        }


    }


    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    public interface TvOnItemOnClick{
        void  onItemOnClick(TextView view ,String id,int position);
    }

    public void setmTvOnItemOnClick(TvOnItemOnClick mTvOnItemOnClick) {
        this.mTvOnItemOnClick = mTvOnItemOnClick;
    }
}
