/*
 * Adapts a list of picked LocalMedia to grid cells: getItemCount and isAddTile add one extra tile
 * at the end while the list is below selectMax, and getItemViewType turns that into TYPE_CAMERA or
 * TYPE_PICTURE. Both types share one cell layout; onBindViewHolder either shows the add icon and
 * forwards taps to the add listener, or loads the picture with Glide, labels videos and wires the
 * delete and tap handlers. Deleting removes from the shared list, notifies the RecyclerView and
 * then reports the remaining count.
 */
package com.selritor.utils.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the pictures (or video) the user has picked, followed by an add tile while fewer than
 * selectMax are picked. Each picture has a delete mark; the list passed to setList is edited in
 * place, so the caller's list follows deletions and drags.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Replaced by setList, which substitutes an empty list for null, so it is never null.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures; once the list reaches it the add tile disappears.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnDeletClickListener mOnDeletClickListener;

    /**
     * Called when the add tile is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called with a picture's position when it is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Called after a picture was deleted, with the number of pictures left.
     */
    public interface OnDeletClickListener {
        void onDeletClick(int size);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself (not a copy); null stands for no pictures.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setmOnDeletClickListener(OnDeletClickListener listener) {
        this.mOnDeletClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile; e.g. selectMax 9 with 3 pictures gives 4 items, with 9
        // pictures gives 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddTile(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isAddTile(int position) {
        // Only the slot right after the last picture, and only while below the cap; with 3 of 9
        // that is position 3.
        return position == list.size() && list.size() < selectMax;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout for both view types; the binding decides what the cell shows.
        View view = inflater.inflate(R.layout.view_grid_image_picked_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Cancels any picture load still pending for a recycled holder, so it cannot replace
            // the add icon later.
            Glide.with(context).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.image.setContentDescription(context.getString(R.string.grid_image_picked_add));
            // Holders are reused, so the delete mark and video label from an earlier picture
            // binding are hidden again.
            holder.delete.setVisibility(View.INVISIBLE);
            holder.video.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clears the add tile's description that a recycled holder may still carry.
        holder.image.setContentDescription(null);
        holder.delete.setVisibility(View.VISIBLE);
        if (media.getMimeType() == PictureMimeType.ofVideo()) {
            // Videos carry a label with their length (mm:ss) when it is known.
            long seconds = media.getDuration() / 1000;
            // e.g. 125000 ms gives 125 s and "02:05"; a duration under one second falls back to
            // the generic video text.
            holder.video.setText(seconds > 0
                    ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
                    : context.getString(R.string.grid_image_picked_video));
            holder.video.setVisibility(View.VISIBLE);
        } else {
            holder.video.setVisibility(View.GONE);
        }
        // Loads the path chosen by displayPath, centre-cropped, with a grey placeholder while
        // loading.
        Glide.with(context)
                .load(displayPath(media))
                .apply(new RequestOptions().centerCrop().placeholder(android.R.color.darker_gray))
                .into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured at bind
                // time, so it stays right after other items move.
                int index = holder.getAdapterPosition();
                // Ignores taps on a holder that is being removed, and on the add tile's slot.
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // notifyItemRemoved animates the removal; the range change then rebinds the cells
                // from that index to the end so they show their new contents.
                notifyItemRemoved(index);
                notifyItemRangeChanged(index, getItemCount() - index);
                if (mOnDeletClickListener != null) {
                    // Reports the size after removal; e.g. deleting one of 4 pictures passes 3.
                    mOnDeletClickListener.onDeletClick(list.size());
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Same guards as delete: no listener, a holder being removed or the add tile's
                // slot send no click.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION && index < list.size()) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    /**
     * The compressed file once compression ran, else the cropped one, else the original.
     */
    private static String displayPath(LocalMedia media) {
        // Compression wins over cropping, which wins over the original path; an empty compress or
        // cut path falls through to the next one.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        return media.getPath();
    }

    /**
     * Holds the cell's picture, delete mark and video label, looked up once per inflated cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView video;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image_picked_img);
            delete = view.findViewById(R.id.grid_image_picked_delete);
            video = view.findViewById(R.id.grid_image_picked_video);
        }
    }
}
