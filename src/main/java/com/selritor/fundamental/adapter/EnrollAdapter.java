/*
 * Shows each StudentBean as a checkable row whose check mark follows the bean's joinCurrentTeam
 * flag, with white text when checked and dark grey otherwise. setData swaps in a list and redraws
 * every row. A toggle writes the new state into the bean before telling the optional
 * OnStudentSelectListener. A student flagged joinOtherTeam cannot be checked: the toggle is undone
 * and a toast is shown instead.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selritor.R;
import com.selritor.fundamental.bean.StudentBean;
import com.selritor.utils.ToastUtil;

import java.util.List;

public class EnrollAdapter extends RecyclerView.Adapter<EnrollAdapter.ViewHolder> {

    private Context mContext;
    private List<StudentBean> studentBeanList;

    private OnStudentSelectListener selectListener;

    /**
     * The list is kept by reference, so flag changes made by the row toggles land in the caller's
     * beans.
     */
    public void setData(List<StudentBean> studentBeanList) {
        this.studentBeanList = studentBeanList;
        notifyDataSetChanged();
    }

    public EnrollAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enroll_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentBean studentBean = studentBeanList.get(holder.getLayoutPosition());
        if (studentBean == null) return;
        holder.enroll_layout_tv.setText(studentBean.username);
        // Removing the previous listener first stops the setChecked call below from firing it for
        // whatever bean this recycled holder showed before.
        holder.enroll_layout_tv.setOnCheckedChangeListener(null);
        holder.enroll_layout_tv.setChecked(studentBean.joinCurrentTeam);
        holder.enroll_layout_tv.setTextColor(studentBean.joinCurrentTeam ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        holder.enroll_layout_tv.setOnCheckedChangeListener((compoundButton, check) -> {
            // joinOtherTeam takes priority over the user's tap: the bean, the box and the text
            // colour are all forced back to unchecked, and the listener is not told.
            if (studentBean.joinOtherTeam) {
                studentBean.joinCurrentTeam = false;
                holder.enroll_layout_tv.setChecked(false);
                holder.enroll_layout_tv.setTextColor(Color.parseColor("#333333"));
                ToastUtil.showLong(mContext, "该学生已经加入其他团队!");
            } else {
                // Bean, box and colour are set together so a later rebind shows the same state the
                // user left.
                studentBean.joinCurrentTeam = check;
                holder.enroll_layout_tv.setChecked(check);
                holder.enroll_layout_tv.setTextColor(check ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
                if (selectListener != null) selectListener.onSelect(check, studentBean);
            }
        });
    }

    public void setSelectListener(OnStudentSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows.
        return studentBeanList == null ? 0 : studentBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    class ViewHolder extends BaseViewHolder {

        CheckBox enroll_layout_tv;

        protected ViewHolder(View view) {
            super(view);
            enroll_layout_tv = view.findViewById(R.id.enroll_layout_tv);
        }
    }

    public interface OnStudentSelectListener{
        void onSelect(boolean add, StudentBean studentBean);
    }
}
