/*
 * Lists assessment rows in a RecyclerView, each with a title, an HTML prompt in a WebView, a star
 * rating, a text answer and a nested three-column grid of attached media. Ratings and typed text
 * are written straight back into the SelfAssessment objects of the list the adapter holds, so the
 * caller reads results from that same list. Image and video button taps go to the caller's
 * listeners with the row position, while grid taps and deletes also carry the file's position
 * inside the grid. The tag flag is one field shared by all rows, not one per row.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.selritor.R;
import com.selritor.entity.SelfAssessment;
import com.selritor.fundamental.view.RecyclerViewFitWebView;
import com.selritor.utils.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自测评价
 */
public class SelfAssessmentAdapter extends RecyclerView.Adapter<SelfAssessmentAdapter.ViewHolder> {

    private OnItemDeleteClickListener onItemDeleteClickListener;
    /**
     * The adapter keeps this exact list instance, and updateMainData clears and refills it, so the
     * caller's list changes along with it.
     */
    private final List<SelfAssessment> assessmentList;
    private final Context context;
    private OnImageClickListener imageClickListener;
    private OnVideoClickListener videoClickListener;
    private static final String TAG = "SelfAssessmentAdapter";
    /**
     * Holds the media list of the last bound row whose assessment had a non-null one; each bind
     * hands the current value to a new GridFileAdapter.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    boolean tag = true;

    public SelfAssessmentAdapter(Context context, List<SelfAssessment> assessmentList) {
        this.context = context;
        this.assessmentList = assessmentList;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public void setVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Clears before copying, so passing the same list object the adapter already holds leaves it
     * empty; tag is not reset here.
     */
    public void updateMainData(List<SelfAssessment> list) {
        assessmentList.clear();
        assessmentList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_self_assessment, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        SelfAssessment assessment = assessmentList.get(i);
        // Runs on every bind until the first score, text or media click, which sets tag to false,
        // so a row scrolled back into view keeps what was entered.
        if (tag) {
            assessment.setScore(0);
            assessment.setFilePath("");
            assessment.setContent("");
        }
        viewHolder.subjectTitle.setText(assessment.getTopicEvaluationItemTitle());
        viewHolder.rat.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // A rating of 3.5 stars shows as "3.5分" and is stored as score 7, which is 3.5 × 2
                // cut to an int.
                viewHolder.ratScore.setText(v + "分");
                float max = v * 2;
                int score = (int) max;
                tag = false;
                assessment.setScore(score);
            }
        });
        // Turns the stored score back into stars: 7 gives 3.5, and a reset row with score 0 shows
        // no stars.
        viewHolder.rat.setRating(assessment.getScore() / 2f);

        // The watcher from the previous bind is removed before a new one is added, so a recycled
        // field updates only the item bound now.
        if (viewHolder.textWatcher != null) {
            viewHolder.editAssessment.removeTextChangedListener(viewHolder.textWatcher);
        }
        // Text is set while no watcher is attached, so loading the stored content neither writes
        // it back nor clears tag.
        viewHolder.editAssessment.setText(assessment.getContent());
        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                tag = false;
                assessment.setContent(content);
            }
        };
        viewHolder.editAssessment.addTextChangedListener(viewHolder.textWatcher);
        setWebView(viewHolder.teacherSubject, assessment.getTopicEvaluationItemContent());
        // The row position is read with getAdapterPosition at click time, so it follows moves made
        // since the bind.
        viewHolder.itemImage.setOnClickListener(v -> {
            tag = false;
            if (imageClickListener != null) {
                imageClickListener.onImageClick(viewHolder.getAdapterPosition());
            }
        });
        viewHolder.itemVideo.setOnClickListener(v -> {
            tag = false;
            if (videoClickListener != null) {
                videoClickListener.onVideoClick(viewHolder.getAdapterPosition());
            }
        });
        if (assessment.getMediaList() != null) {
            mediaList = assessment.getMediaList();
        }
        // A new layout manager and GridFileAdapter are built on every bind, replacing those left
        // on the holder by its previous item.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3,
                GridLayoutManager.VERTICAL, false);
        viewHolder.fileRecyclerView.setLayoutManager(manager);
        GridFileAdapter adapter = new GridFileAdapter(mediaList);

        viewHolder.fileRecyclerView.setAdapter(adapter);
        // The outer row position is stored so the grid's delete and item taps can report which
        // assessment the file belongs to.
        adapter.setFatherPosition(viewHolder.getAdapterPosition());
    }


    @Override
    public int getItemCount() {
        return assessmentList.size();
    }

    /**
     * Holds the views of item_self_assessment plus the TextWatcher now attached to its edit field,
     * so the next bind can detach it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectTitle;
        private RecyclerViewFitWebView teacherSubject;
        private RatingBar rat;
        private TextView ratScore;
        private TextInputEditText editAssessment;
        private TextView itemImage;
        private TextView itemVideo;
        private RecyclerView fileRecyclerView;
        private TextWatcher textWatcher;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            subjectTitle = itemView.findViewById(R.id.subject_title);
            teacherSubject = itemView.findViewById(R.id.teacher_subject);
            rat = itemView.findViewById(R.id.rat);
            ratScore = itemView.findViewById(R.id.rat_score);
            editAssessment = itemView.findViewById(R.id.edit_assessment);
            itemImage = itemView.findViewById(R.id.item_image);
            itemVideo = itemView.findViewById(R.id.item_video);
            fileRecyclerView = itemView.findViewById(R.id.notifyLayout);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int fatherPosition);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position, int fatherPosition);
    }

    /**
     * Adapter for the media grid of one assessment; being an inner class it reads the outer
     * context and the outer delete and item click listeners.
     */
    public class GridFileAdapter extends RecyclerView.Adapter<GridFileAdapter.FileViewHolder> {
        private final List<LocalMedia> mediaList;
        private int fatherPosition;

        public void setFatherPosition(int fatherPosition) {
            this.fatherPosition = fatherPosition;
        }

        public GridFileAdapter(List<LocalMedia> mediaList) {
            this.mediaList = mediaList;
        }

        @NonNull
        @NotNull
        @Override
        public FileViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_content, viewGroup, false);
            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull FileViewHolder fileViewHolder, int i) {
            LocalMedia image1 = mediaList.get(i);
            int mimeType = image1.getMimeType();
            String path = "";
            if (image1.isCut() && !image1.isCompressed()) {
                // 裁剪过
                path = image1.getCutPath();
            } else if (image1.isCompressed() || (image1.isCut() && image1.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = image1.getCompressPath();
            } else {
                // 原图
                path = image1.getPath();
            }

            // A mime type of 2 shows the isVideo overlay and any other value hides it, which also
            // clears it on recycled holders.
            fileViewHolder.isVideo.setVisibility(mimeType == 2 ? View.VISIBLE : View.GONE);

            RequestOptions requestOptions = new RequestOptions();
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
            // Glide loads the chosen path into the thumbnail with a 30-pixel corner radius; the
            // RequestOptions made first is replaced by the one from bitmapTransform.
            Glide.with(fileViewHolder.itemView.getContext()).load(path).apply(requestOptions).into(fileViewHolder.fileContent);

            // Handlers are attached only if a listener was set before this bind; both report the
            // file's grid position together with the outer row position.
            if (onItemDeleteClickListener != null) {
                fileViewHolder.delete.setOnClickListener(v -> onItemDeleteClickListener.onItemDeleteClick(fileViewHolder.getAdapterPosition(), fatherPosition));
            }
            if (onItemClickListener != null) {
                fileViewHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(fileViewHolder.getAdapterPosition(), fatherPosition));
            }

        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }

        class FileViewHolder extends RecyclerView.ViewHolder {
            private ImageView fileContent;
            private ImageView isVideo;
            private ImageView delete;

            public FileViewHolder(@NonNull @NotNull View itemView) {
                super(itemView);
                fileContent = itemView.findViewById(R.id.fileContent);
                isVideo = itemView.findViewById(R.id.isVideo);
                delete = itemView.findViewById(R.id.delete);
            }
        }
    }

    /**
     * Renders the HTML string with JavaScript on but file access, file-URL access and caching off,
     * using a null base URL, UTF-8 encoding and no built-in zoom controls.
     */
    private void setWebView(WebView webView, String text) {
        //设置是否允许使用javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(false);
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

    }

}
