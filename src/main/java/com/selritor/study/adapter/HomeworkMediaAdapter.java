/*
 * Shows picked local media as rounded thumbnails, each with a video badge and a delete button, and
 * passes taps back through two listener interfaces. The adapter keeps the list reference it was
 * given, and upDateMedia replaces that list's contents in place, so the caller's list changes too.
 * Listeners are read only when a row binds, so set them before the rows are bound. Each callback
 * reports the holder's adapter position at the moment of the tap, not the position it had at bind
 * time.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeworkMediaAdapter extends RecyclerView.Adapter<HomeworkMediaAdapter.MediaViewHolder> {

    private Context context;

    /**
     * The same list instance the constructor received; getItemCount and onBindViewHolder read it
     * directly.
     */
    private List<LocalMedia> mediaList;

    private OnItemDeleteClickListener onItemDeleteClickListener;
    private OnItemClickListener onItemClickListener;

    public HomeworkMediaAdapter(Context context, List<LocalMedia> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The clear runs before the addAll, so passing the very list instance this adapter holds
     * leaves it empty.
     */
    public void upDateMedia(List<LocalMedia> list) {
        mediaList.clear();
        mediaList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_content, parent,false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final MediaViewHolder holder, int position) {

        LocalMedia localMedia = mediaList.get(position);

        final int mediaType = localMedia.getMimeType();

        String path;
        // Cut and not compressed uses the cut path. Any other item that is not compressed uses the
        // original path, because the second condition reduces to not compressed. A compressed item
        // always uses the compress path, even if it was also cut, for example cut=true and
        // compressed=true.
        if(localMedia.isCut() && !localMedia.isCompressed()){
            // 裁剪过
            path = localMedia.getCutPath();
        }else if(!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())){
            // 未压缩,那么就是原图
            path = localMedia.getPath();
        }else{
            // 否则就是压缩图
            path = localMedia.getCompressPath();

        }

        // 媒体类型 2 为视频
        holder.isVideo.setVisibility(mediaType == 2 ? View.VISIBLE:View.GONE);

        RequestOptions requestOptions = new RequestOptions();
        // A new options object is built for each bind, rounding the loaded bitmap with a 30-pixel
        // corner radius.
        final RequestOptions options =
                requestOptions.bitmapTransform( new RoundedCorners(30));

        Glide.with(holder.itemView.getContext())
                .load(path)
                .apply(options)
                .into(holder.fileContent);

        // A handler is attached only if a listener was set before this bind. Rows bound earlier
        // get one only when they are bound again.
        if(onItemDeleteClickListener !=null){
            // getAdapterPosition is read at tap time so the index follows later moves. It is
            // RecyclerView.NO_POSITION (-1) if the item was removed before layout.
            holder.delete.setOnClickListener(v -> onItemDeleteClickListener.onItemDeleteClick(holder.getAdapterPosition()));
        }

        if(onItemClickListener != null){
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Caches the thumbnail, video badge and delete views of item_file_content so binding needs no
     * lookups.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {

        private ImageView fileContent;
        private ImageView isVideo;
        private ImageView delete;

        public MediaViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);

            fileContent = itemView.findViewById(R.id.fileContent);
            isVideo = itemView.findViewById(R.id.isVideo);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public interface OnItemDeleteClickListener{
        void onItemDeleteClick(int position);
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
