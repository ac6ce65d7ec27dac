/*
 * Lists student nicknames separated by "、", with an optional header view in the first slot. The
 * list passed to the constructor is used directly, and addData and removeData edit it and redraw
 * all rows. Setting a header shifts every position by one: getItemCount adds one, getItemViewType
 * reports TYPE_HEAD for position 0, and getRealPosition subtracts one to reach the student.
 */
package com.selritor.fundamental.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritor.R;
import com.selritor.fundamental.bean.StudentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EnrolledNameAdapter extends RecyclerView.Adapter<EnrolledNameAdapter.NameViewHolder> {
    private final Context context;
    private final List<StudentBean> studentList;
    private View mHeaderView;

    private static final int TYPE_HEAD = 0;        //头部
    private static final int TYPE_ITEM = 1;        //内容


    public EnrolledNameAdapter(Context context, List<StudentBean> studentList) {
        this.context = context;
        this.studentList = studentList;
    }

    public void addData(StudentBean bean) {
        studentList.add(bean);
        notifyDataSetChanged();
    }

    public void removeData(StudentBean bean){
        studentList.remove(bean);
        notifyDataSetChanged();
    }

    /**
     * notifyItemInserted(0) reports the header as a new first row, pushing every student down one
     * position.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_ITEM;
        } else {
            if (position == 0) {
                return TYPE_HEAD;
            }
            return TYPE_ITEM;
        }
    }

    public int getRealPosition(NameViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Example: with a header, layout position 3 maps to studentList index 2; without one it
        // maps to index 3.
        return mHeaderView == null ? position : position - 1;
    }

    @NonNull
    @NotNull
    @Override
    public NameViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The header view itself becomes the holder's item view, so its enrolledName lookup may
        // find nothing; that is why binding returns early for TYPE_HEAD.
        if (mHeaderView != null && viewType == TYPE_HEAD) {
            return new NameViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_enrolled_name, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull NameViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            return;
        }
        int realPosition = getRealPosition(holder);
        StudentBean studentBean = studentList.get(realPosition);
        holder.enrolledName.setText(studentBean.nickname + "、");
        // With a header and three students the last one sits at position 3, equal to the list
        // size, so its nickname is shown without the trailing "、".
        if (position==studentList.size()){
            holder.enrolledName.setText(studentBean.nickname );

        }
    }

    @Override
    public int getItemCount() {
        // With a header an empty list still yields one row, the header.
        return mHeaderView == null ? studentList.size() : studentList.size() + 1;
    }


    static class NameViewHolder extends RecyclerView.ViewHolder {
        private final TextView enrolledName;

        public NameViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            enrolledName = itemView.findViewById(R.id.enrolledName);
        }
    }
}
