/*
 * Lists finished offline downloads in a RecyclerView. Each row takes its text and thumbnail from a
 * MyVideoBean model and its DownloadTask from the same position in values, which updateData()
 * reloads. Selection is shared through the static isSelected map and isShowSelect flag: in select
 * mode a row shows the check icon and hides the delete button, otherwise the reverse. Row taps and
 * delete taps go to the two listeners from the setters, so these must be set before rows are
 * tapped. A preference flag written in the constructor makes the first onCreateViewHolder() reset
 * every selection to false.
 */
package com.selritor.person.adapter;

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
import butterknife.OnClick;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.entity.MyVideoBean;
import com.selritor.study.adapter.WatchTheHistoryAdapter;
import com.selritor.utils.CacheUtil;
import com.selritor.utils.Logger;
import com.selritor.utils.SPUtils;
import com.selritor.utils.view.XCRoundRectImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的离线缓存
 */

public class OfflineCachingAdapter extends BaseListAdapter<MyVideoBean, OfflineCachingAdapter.ViewHolder> {

    //用于存储选中状态
    //Integer表示item的位置和一个Boolean变量（TRUE or FALSE）
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    /**
     * Static, so every instance and outside callers share it; it is read on each bind, so a change
     * shows only after the rows are rebound.
     */
    public static boolean isShowSelect = false;
    /**
     * Stored by updateData() so that remove() can reload the list with the same value.
     */
    private int type;

    private WatchTheHistoryAdapter.OnMoreDeleteItemListener mOnMoreDeleteItemListener;
    private WatchTheHistoryAdapter.OnDeleteItemClick mOnDeleteItemClick;

    /**
     * Marks positions 0 to getItemCount()-1 as unselected. onBind unboxes
     * isSelected.get(position), so every bound position needs an entry.
     */
    public void init() {
        for (int i = 0; i < getItemCount(); i++) {
            isSelected.put(i, false);
        }
    }

    /**
     * Finished download tasks, matched to rows by position; this is null until updateData() runs,
     * so updateData() must be called before any row is bound.
     */
    private List<DownloadTask> values;

    public OfflineCachingAdapter(Context context) {
        super(context);
        // Sets the flag to "1" so the first holder created by this instance runs init(); see
        // onCreateViewHolder().
        SPUtils.put(mContext, "OfflineCachingAdapter", "1");
    }

    /**
     * Restores tasks from the download manager's finished records, then redraws every row.
     */
    public void updateData(int type) {
        this.type = type;
        values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        notifyDataSetChanged();
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder viewHolder, MyVideoBean model, final int position) {
        // The tag and task are stored on the holder so that remove() acts on this row's download.
        DownloadTask task = values.get(position);
        viewHolder.setTag(createTag(task));
        viewHolder.setTask(task);
        if (isShowSelect) {
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
            viewHolder.tvDelete.setVisibility(View.GONE);
        } else {
            viewHolder.imgSelect.setVisibility(View.GONE);
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
        }
        // The selected state drives the row's selected drawable state as well as the check icon
        // set below.
        viewHolder.llItem.setSelected(isSelected.get(position));

        // This replaces the debouncing listener attached by the binding, so after a bind a delete
        // tap calls mOnDeleteItemClick with the position as text (for example "3") rather than
        // calling remove().
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnDeleteItemClick.onDeleteItemClick(position + "");
            }
        });
        Logger.e(model.getPath());
        Logger.e(model.getThumbPath());
        // A tap on the row body reports the position both as text and as an int; the listener
        // decides what that tap does.
        viewHolder.llItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnMoreDeleteItemListener.onMoreDeleteItemListener(position + "", position);
            }
        });

        if (isSelected.get(position)) {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
        } else {
            viewHolder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
        }
        String videoTitle = model.getTitle(); // 标题
        String videoSize = "大小：" + CacheUtil.getFormatSize(model.getSize()); // 大小
        long videoDuration = model.getDuration();  // 时长
        viewHolder.tvTitle.setText(videoTitle);
        viewHolder.tvVideoSize.setText(videoSize);
        viewHolder.tvVideoLength.setText("视频时长：" + formatTime(videoDuration));
        viewHolder.mXCRoundRectImageView.setImageBitmap(model.getBitmap());

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_offline_caching, parent, false);
        // A flag of "1" means init() has not run since construction; switching it to "2" keeps
        // later holders from clearing selections made in the meantime.
        if (SPUtils.get(mContext, "OfflineCachingAdapter", "").equals("1")) {
            init();
            SPUtils.put(mContext, "OfflineCachingAdapter", "2");
        }
        return new ViewHolder(inflate);
    }

    public void setmOnDeleteItemClick(WatchTheHistoryAdapter.OnDeleteItemClick mOnDeleteItemClick) {
        this.mOnDeleteItemClick = mOnDeleteItemClick;
    }

    public void setmOnMoreDeleteItemListener(WatchTheHistoryAdapter.OnMoreDeleteItemListener mOnMoreDeleteItemListener) {
        this.mOnMoreDeleteItemListener = mOnMoreDeleteItemListener;
    }

    /**
     * Declared as an inner class, not static, so remove() can call updateData() and read the
     * adapter's type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mXCRoundRectImageView)
        XCRoundRectImageView mXCRoundRectImageView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_video_size)
        TextView tvVideoSize;
        @BindView(R.id.tv_video_length)
        TextView tvVideoLength;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;
        @BindView(R.id.tv_delete)
        Button tvDelete;
        @BindView(R.id.mSwipeMenuLayout)
        SwipeMenuLayout mSwipeMenuLayout;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        private DownloadTask task;
        private String tag;

        ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }


        public void setTask(DownloadTask task) {
            this.task = task;
        }

        @OnClick(R.id.tv_delete)
        public void remove() {
            // Removes the task, passing true, then reloads the finished tasks so the removed row
            // disappears.
            task.remove(true);
            updateData(type);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * For every task OkDownload holds, this detaches the listener registered under that task's
     * progress tag.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, but only minute and second reach
     * the result, with seconds padded to two digits. For example, 125000 ms gives minute 2 and
     * second 5, so the result is "2分钟 05秒".
     */
    public static String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;
        // Each field is taken from what remains after the larger units, so minute stays below 60:
        // 3725000 ms (1 h 2 min 5 s) also yields "2分钟 05秒".
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strMinute + "分钟 " + strSecond + "秒";
    }

    public interface OnDeleteItemClick {
        void onDeleteItemClick(String tag);
    }

    public interface OnMoreDeleteItemListener {
        void onMoreDeleteItemListener(String tag, int position);
    }
}
