/*
 * Shows watched-video records in a RecyclerView, one row per record, with a title, a formatted
 * start time, a formatted length and a thumbnail. Each row also shows either a delete button or a
 * selection marker. onCreateViewHolder inflates item_watch_the_history into a ViewHolder that
 * ButterKnife fills, and onBindMyViewHolder fills that holder from one record and its position.
 * The static isShowSelect flag chooses between delete mode and select mode for every row. Delete
 * taps and row taps go to two listeners; both are called without a null check, so they must be set
 * through the setters before rows can be tapped.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.WatchTheHistoryModel;
import com.selritor.utils.DateUtils;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.SPUtils;
import com.selritor.utils.TimeUtils;
import com.selritor.utils.view.XCRoundRectImageView;

import java.util.List;

/**
 * 观看历史适配器
 */
public class WatchTheHistoryAdapter extends BaseListAdapter<WatchTheHistoryModel.VideoLogViewsBean, WatchTheHistoryAdapter.ViewHolder> {
    /**
     * Static, so one value is shared by every adapter instance and every row. When true, each row
     * shows its selection image and hides its delete button; a row picks up a change only when it
     * is bound again.
     */
    public static boolean isShowSelect = false;
    private OnDeleteItemClick mOnDeleteItemClick;
    private OnMoreDeleteItemListener mOnMoreDeleteItemListener;
    private String currentUserPhone;
    private List<DownloadTask> values;

    /**
     * Besides the base setup, writes "1" under the key "oneAdapter" with SPUtils, and loads the
     * phone value and the finished downloads once.
     */
    public WatchTheHistoryAdapter(Context context) {
        super(context);
        //标识
        SPUtils.put(mContext, "oneAdapter", "1");
        // Read once here, with "Tourist" passed to SPUtils as the default, so a later change to
        // the stored phone is not seen by this instance.
        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
        // Restores download tasks from the download manager's finished records, once, when the
        // adapter is built.
        values = OkDownload.restore(DownloadManager.getInstance().getFinished());
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, WatchTheHistoryModel.VideoLogViewsBean bean, final int position) {
        //总时长
        holder.llVideoLength.setVisibility(View.GONE);
        // Only the second length block is used: the first one is hidden just above, and the length
        // text goes into tvVideoLengthTwo.
        holder.llVideoLengthTwo.setVisibility(View.VISIBLE);
        // Both branches set both views, so a recycled row never keeps the other mode's visibility.
        if (isShowSelect) {
            holder.imgSelect.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            holder.imgSelect.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
        //删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound at as a decimal string; for example,
                // position 3 gives "3". The value is captured when the listener is created, so it
                // changes only on a rebind.
                mOnDeleteItemClick.onDeleteItemClick(position + "");
            }
        });
        holder.llItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row body passes the same bound position twice, once as a string and
                // once as an int.
                mOnMoreDeleteItemListener.onMoreDeleteItemListener(position + "", position);
            }
        });
        // The marker image follows the record's isSelect flag. Its background is set even while
        // the marker is hidden, so it is already correct when select mode is shown.
        if (bean.isSelect()) {
            holder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
        } else {
            holder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
        }
        String videoName = bean.getVideoName();
        String startTime = bean.getStartTime();
        String startTime1 = TimeUtils.getFormat(startTime, "yyyy-MM-dd HH:mm");//格式化时间
        // The length is turned into a string and parsed back as a long, so it must be a plain
        // integer; any other text makes parseLong throw NumberFormatException.
        String videoLength = bean.getVideoLength() + "";
        long mSec = Long.parseLong(videoLength);
        // The length is scaled by 1000 before formatting; for example, 90 becomes 90000 for
        // DateUtils.getFormatTime.
        String videoLengthTemp = DateUtils.getFormatTime(mSec * 1000);
        String img = bean.getImageUrl();
        holder.tvTitle.setText(videoName);
        holder.tvTime.setText(startTime1);
        holder.tvVideoLengthTwo.setText(videoLengthTemp);
        // With a null URL no load is started, and imgLeft keeps whatever it last showed.
        if (img != null) {
            GlideImageLoader.loadImage(mContext, img, holder.imgLeft);
        }
    }

    /**
     * Holds one row's views. The fields are package-visible so the binding class can assign and
     * clear them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_left)
        ImageView imgLeft;
        @BindView(R.id.mXCRoundRectImageView)
        XCRoundRectImageView mXCRoundRectImageView;
        @BindView(R.id.tv_video_length)
        TextView tvVideoLength;
        @BindView(R.id.ll_video_length)
        LinearLayout llVideoLength;
        @BindView(R.id.tv_video_length_two)
        TextView tvVideoLengthTwo;
        @BindView(R.id.ll_video_length_two)
        LinearLayout llVideoLengthTwo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;
        @BindView(R.id.tv_delete)
        Button tvDelete;
        @BindView(R.id.mSwipeMenuLayout)
        SwipeMenuLayout mSwipeMenuLayout;
        @BindView(R.id.view_left20)
        View viewLeft20;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; after this returns, every field is non-null,
            // or binding has already thrown.
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false applies the parent's layout params but leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_watch_the_history, parent, false);
        WatchTheHistoryAdapter.ViewHolder holder = new WatchTheHistoryAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Receives the position, as a decimal string, of the row whose delete button was pressed.
     */
    public interface OnDeleteItemClick {
        void onDeleteItemClick(String position);
    }

    public void setmOnDeleteItemClick(OnDeleteItemClick mOnDeleteItemClick) {
        this.mOnDeleteItemClick = mOnDeleteItemClick;
    }

    //更多的删除/选择
    public interface OnMoreDeleteItemListener {
        /**
         * Receives the tapped row's position both as a string and as an int.
         */
        void onMoreDeleteItemListener(String position, int index);
    }

    public void setmOnMoreDeleteItemListener(OnMoreDeleteItemListener mOnMoreDeleteItemListener) {
        this.mOnMoreDeleteItemListener = mOnMoreDeleteItemListener;
    }

}
