/*
 * Lists download tasks from the download database, filtered by updateData into all, finished or
 * downloading tasks. Rows whose file path does not contain the stored phone value are hidden.
 * Binding registers a ListDownloadListener for each task under its progress tag. That listener
 * redraws the row on progress and reloads the list when the task finishes, and unRegister removes
 * these listeners again by the same tag. Selection mode uses static fields, so all instances share
 * the isSelected map and the isShowSelect flag.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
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
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.selritor.R;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.model.PlayerVideoUrlModel;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.Logger;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.LogDownloadListener;
import com.selritor.utils.view.NumberProgressBar;

import java.io.File;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

public class CacheManagementAdapter extends BaseListAdapter<DownloadTask, CacheManagementAdapter.ViewHolder> {

    /**
     * Static map from row position to selected state, shared by every adapter instance; init()
     * fills it with false.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<>();

    /**
     * Static switch: when true, rows show the select icon and hide the delete button, and when
     * false the reverse.
     */
    public static boolean isShowSelect = false;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    private LayoutInflater inflater;

    /**
     * Marks each current position unselected. With 5 items it puts keys 0 to 4, all false;
     * positions added later have no entry until init runs again.
     */
    public void init() {
        for (int i = 0; i < getItemCount(); i++) {
            isSelected.put(i, false);
        }
    }

    public CacheManagementAdapter(Context context) {
        super(context);
        // The preference "oneAdapter" is set to "1" on each construction, so onCreateViewHolder
        // runs init() once for the first holder and then stores "2".
        SPUtils.put(mContext, "oneAdapter", "1");
        // Percent format with at least two decimals, so 0.1234 formats as 12.34% (symbols depend
        // on locale).
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Falls back to "Tourist" when no phone has been saved; that string then has to appear in
        // file paths for rows to show.
        currentUserPhone = (String) SPUtils.get(mContext, "phone", "Tourist");
    }

    private String currentUserPhone;
    /**
     * 0所有
     * 1完成
     * 2下载中
     */
    private int type;
    /**
     * Null until updateData runs; getItemCount reports 0 in that case.
     */
    private List<DownloadTask> values;
    private NumberFormat numberFormat;

    /**
     * Each branch replaces values with tasks restored from the matching database query. Any other
     * type leaves values as they were, but still notifies.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {

            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onBindMyViewHolder(ViewHolder holder, DownloadTask downloadTask, final int position) {
        // Reads the task from values by position, not from the item the base class passes in.
        final DownloadTask task = values.get(position);
        Logger.e("task.progress.filePath=" + task.progress.filePath);
        Logger.e("currentUserPhone=" + currentUserPhone);
        // Rows whose path lacks the phone value belong to another account and are hidden.
        if (currentUserPhone != null && task.progress.filePath.contains(currentUserPhone)) {
            holder.itemView.setVisibility(View.VISIBLE);
            final String tag = createTag(task);
            // Both listeners get this task's events. The list listener carries the progress tag,
            // so unRegister can remove it by the same tag.
            task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
            // The tag and task are set before refresh and before any click. onProgress compares
            // against this tag, and start()/remove() read the task.
            holder.setTag(tag);
            holder.setTask(task);
            holder.bind();
            holder.refresh(task.progress);
            // Shows the position counting from one, so position 0 displays "1".
            holder.tvNumber.setText((position + 1) + "");
            if (isShowSelect) {
                holder.imgSelect.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.GONE);
            } else {
                holder.imgSelect.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
            }
            holder.llItem.setSelected(isSelected.get(position));
            holder.llItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the task, tag and position to the listener set through
                    // setmOnMoreDeleteItemListener.
                    mOnMoreDeleteItemListener.onMoreDeleteItemListener(task, tag, position);
                }
            });
            if (isSelected.get(position)) {
                holder.imgSelect.setBackgroundResource(R.mipmap.xuanzhonglanse);
            } else {
                holder.imgSelect.setBackgroundResource(R.mipmap.weixuanzhong);
            }
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Goes through every task held by OkDownload, not just the listed ones, and removes the
     * listener stored under each task's tag.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The tag is the task's progress tag, which is the key used both for registering and for
     * removing listeners.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cache_management, parent, false);
        // Runs init() only while the preference still reads "1", that is, at the first holder
        // creation after construction.
        if (SPUtils.get(mContext, "oneAdapter", "").equals("1")) {
            init();
            SPUtils.put(mContext, "oneAdapter", "2");
        }
        return new ViewHolder(view);
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind, plus the task and tag of the row it
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cache_size)
        TextView tvCacheSize;
        @BindView(R.id.ll_cache_ok)
        LinearLayout llCacheOk;
        @BindView(R.id.tv_cache_type_size)
        TextView tvCacheTypeSize;
        @BindView(R.id.ll_cache_type)
        LinearLayout llCacheType;
        @BindView(R.id.img_right_type)
        ImageView imgRightType;
        @BindView(R.id.pbProgress)
        NumberProgressBar pbProgress;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;
        @BindView(R.id.tv_delete)
        Button tvDelete;
        @BindView(R.id.mSwipeMenuLayout)
        SwipeMenuLayout mSwipeMenuLayout;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_cache_type)
        TextView tvCacheType;

        private String tag;
        private DownloadTask task;

        ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void bind() {
            PlayerVideoUrlModel model = (PlayerVideoUrlModel) task.progress.extra1;
        }

        /**
         * Acts as a start/pause button. LOADING pauses; NONE, PAUSE, ERROR and WAITING start;
         * FINISH only shows a "download complete" toast. Then the row is redrawn from the same
         * progress object.
         */
        @OnClick(R.id.img_right_type)
        public void start() {
            Progress progress = task.progress;
            switch (progress.status) {
                case Progress.NONE:
                case Progress.PAUSE:
                case Progress.ERROR:
                    task.start();
                    break;
                case Progress.FINISH:
                    ToastUtil.showShort(ApplicationUtil.context, "下载完成");
                    break;
                case Progress.LOADING:
                    task.pause();
                    break;
                case Progress.WAITING:
                    task.start();
                    break;
            }
            refresh(progress);
        }

        /**
         * Example: 5,242,880 of 10,485,760 bytes shows as 5.24 MB/10.49 MB, or 5.00 MB/10.00 MB on
         * platforms that use 1024-based units.
         */
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            String totalSize = Formatter.formatFileSize(mContext, progress.totalSize);
            tvCacheTypeSize.setText(currentSize + "/" + totalSize);
            tvCacheSize.setText(totalSize);
            tvTitle.setText(progress.fileName);
            // PAUSE, WAITING and ERROR share one button icon; NONE and LOADING share another;
            // FINISH hides the progress parts and shows the done layout with its own icon.
            switch (progress.status) {
                case Progress.PAUSE:
                    tvCacheType.setText("暂停中");
                    llCacheType.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.VISIBLE);
                    llCacheOk.setVisibility(View.GONE);
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanlibofang);
                    break;
                case Progress.NONE:
                    tvCacheType.setText("停止");
                    llCacheType.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.VISIBLE);
                    llCacheOk.setVisibility(View.GONE);
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanlizanting);
                    break;
                case Progress.LOADING:
                    llCacheType.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.VISIBLE);
                    llCacheOk.setVisibility(View.GONE);
                    String speed = Formatter.formatFileSize(mContext, progress.speed);
                    // Shows the speed per second, for example "1.2 MB/s".
                    tvCacheType.setText(String.format("%s/s", speed));
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanlizanting);
                    break;
                case Progress.WAITING:
                    tvCacheType.setText("等待中");
                    llCacheType.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.VISIBLE);
                    llCacheOk.setVisibility(View.GONE);
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanlibofang);
                    break;
                case Progress.ERROR:
                    tvCacheType.setText("下载出错");
                    llCacheType.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.VISIBLE);
                    llCacheOk.setVisibility(View.GONE);
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanlibofang);
                    break;
                case Progress.FINISH:
                    llCacheType.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.GONE);
                    llCacheOk.setVisibility(View.VISIBLE);
                    imgRightType.setBackgroundResource(R.mipmap.huancunguanliwancheng);
                    break;
            }
            // A fraction from 0 to 1 is scaled to 10000 steps, so 0.4567 becomes 4567. The int
            // cast truncates, so 0.99999 gives 9999.
            pbProgress.setMax(10000);
            pbProgress.setProgress((int) (progress.fraction * 10000));
        }

        @OnClick(R.id.tv_delete)
        public void remove() {
            // remove(true) asks OkDownload to drop the task and delete its file as well.
            task.remove(true);
            // Reloads the list with the current filter, so the removed row disappears.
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
     * Receives download events for one task and draws them into the holder it was registered with.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Redraws only while the holder still carries this listener's tag (compared by
            // reference), so a holder reused for another task is not overwritten.
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the current filter, so in the downloading view a finished task drops out of
            // the list.
            updateData(type);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    private OnDeleteItemClick mOnDeleteItemClick;

    public void setmOnDeleteItemClick(OnDeleteItemClick mOnDeleteItemClick) {
        this.mOnDeleteItemClick = mOnDeleteItemClick;
    }

    /**
     * Callback carrying a task tag to the delete handler.
     */
    public interface OnDeleteItemClick {
        void onDeleteItemClick(String tag);
    }

    private OnMoreDeleteItemListener mOnMoreDeleteItemListener;

    public void setmOnMoreDeleteItemListener(OnMoreDeleteItemListener mOnMoreDeleteItemListener) {
        this.mOnMoreDeleteItemListener = mOnMoreDeleteItemListener;
    }

    /**
     * Callback used when a row's content is tapped. It receives the task, its tag and the row
     * position.
     */
    public interface OnMoreDeleteItemListener {
        void onMoreDeleteItemListener(DownloadTask task, String tag, int position);
    }
}
