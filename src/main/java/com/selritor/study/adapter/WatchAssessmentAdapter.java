/*
 * Lists self-assessment entries, each with a topic title, student and teacher comments, two rating
 * bars and an optional grid of attached media. onBindViewHolder splits an entry's comma-separated
 * file path string into URLs and gives them to a new GridFileAdapter inside the row's nested
 * RecyclerView. GridFileAdapter decides by URL substring whether each file is an image or a video,
 * loads a rounded thumbnail with Glide, and on tap opens Msg_InfoActivity for images or
 * PlayVideoActivity for videos. updateMainData replaces the list's contents in place and redraws
 * every row.
 */
package com.selritor.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.selritor.R;
import com.selritor.entity.SelfAssessment;
import com.selritor.fundamental.activity.PlayVideoActivity;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.utils.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 查看自评界面适配器
 */
public class WatchAssessmentAdapter extends RecyclerView.Adapter<WatchAssessmentAdapter.ViewHolder> {

    private Context context;
    /**
     * The list passed to the constructor is stored by reference, so updateMainData changes the
     * caller's list as well.
     */
    private List<SelfAssessment> assessmentList;

    public WatchAssessmentAdapter(Context context, List<SelfAssessment> assessmentList) {
        this.context = context;
        this.assessmentList = assessmentList;
    }

    /**
     * Copies data into the existing list instead of swapping the reference, then redraws all rows
     * because no finer change is reported.
     */
    public void updateMainData(List<SelfAssessment> data) {
        assessmentList.clear();
        assessmentList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_watch_assessment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        SelfAssessment selfAssessment = assessmentList.get(position);
        String title = selfAssessment.getTopicEvaluationItemTitle();
        String studentContent = selfAssessment.getContent();
        String teacherContent = selfAssessment.getTeacherContent();
        String fileContent = selfAssessment.getFilePath();

        float studentScore = selfAssessment.getScore();
        float teacherScore = selfAssessment.getTeacherScore();
        // Scores are halved for the RatingBar, so a score of 7 sets a rating of 3.5.
        holder.studentScore.setRating(studentScore / 2);
        holder.teacherScore.setRating(teacherScore / 2);

        // A null comment shows a placeholder text. Any other value, including an empty string,
        // gets a four-tab indent.
        holder.studentContent.setText(studentContent == null ? "暂无评论内容" : "\t\t\t\t" + studentContent);
        holder.teacherContent.setText(teacherContent == null ? "暂无评论内容" : "\t\t\t\t" + teacherContent);
        holder.subjectTitle.setText(title);
        // Visibility is set on every bind so that a recycled row without files hides its grid. The
        // grid is rebuilt only when a path exists.
        holder.fileContentView.setVisibility(TextUtils.isEmpty(fileContent) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(fileContent)) {
            // A path such as "a.jpg,b.mp4" gives two URLs. Arrays.asList returns a fixed-size list
            // backed by the split array.
            List<String> fileList = Arrays.asList(fileContent.split(","));
            // The grid has three columns and scrolls vertically.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            holder.fileContentView.setLayoutManager(gridLayoutManager);
            // A new adapter is created on each bind, so the adapter field holds only the one made
            // most recently.
            adapter = new GridFileAdapter(fileList);
            holder.fileContentView.setAdapter(adapter);
        }
    }

    private GridFileAdapter adapter;

    @Override
    public int getItemCount() {
        return assessmentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectTitle, teacherContent, studentContent;
        private RatingBar studentScore, teacherScore;
        private RecyclerView fileContentView;

        public ViewHolder(@NonNull View view) {
            super(view);
            subjectTitle = view.findViewById(R.id.subject_title);
            teacherContent = view.findViewById(R.id.teacherContent);
            studentContent = view.findViewById(R.id.studentContent);
            teacherScore = view.findViewById(R.id.teacherScore);
            studentScore = view.findViewById(R.id.studentScore);
            fileContentView = view.findViewById(R.id.file_contentView);
        }
    }

    /**
     * 媒体文件网格适配器，点击查看图片或播放视频
     */
    public class GridFileAdapter extends RecyclerView.Adapter<GridFileAdapter.FileViewHolder> {

        private List<String> urlList;

        public GridFileAdapter(List<String> urlList) {
            this.urlList = urlList;
        }

        @NonNull
        @NotNull
        @Override
        public GridFileAdapter.FileViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_watch_content, parent, false);
            return new GridFileAdapter.FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull GridFileAdapter.FileViewHolder holder, int position) {
            String fileUrl = urlList.get(position);
            // The type is chosen by substring anywhere in the URL, and image matches are checked
            // before .mp4. A URL that matches neither gets no thumbnail here, and tapping it does
            // nothing.
            if (fileUrl.contains(".jpg") || fileUrl.contains(".png") || fileUrl.contains(".peg")) {
                // The thumbnail request appends a fixed query suffix to fileUrl. Taps still open
                // the plain fileUrl.
                String thumbUrl = fileUrl + "?imageView2/1/w/100/h/100";
                RequestOptions options = new RequestOptions();
                // bitmapTransform replaces the empty RequestOptions created on the line above,
                // rounding the corners with a radius of 30 pixels.
                options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(context).load(thumbUrl).apply(options).into(holder.fileContent);
            } else if (fileUrl.contains(".mp4")) {
                String thumbUrl = fileUrl + "?vframe/jpg/offset/1/w/100/h/100";
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(new RoundedCorners(30));
                Glide.with(context).load(thumbUrl).apply(options).into(holder.fileContent);
                // Only the video branch changes isVideo, and it sets it to visible.
                holder.isVideo.setVisibility(View.VISIBLE);
            }
            // The lambda repeats the same substring tests when tapped, so the screen that opens
            // matches the thumbnail branch chosen at bind time.
            holder.itemLayout.setOnClickListener(v -> {
                if (fileUrl.contains(".jpg") || fileUrl.contains(".png") || fileUrl.contains(".peg")) {
                    List<String> listUrl = new ArrayList<>();
                    listUrl.add(fileUrl);
                    Intent intent = new Intent(holder.itemView.getContext(), Msg_InfoActivity.class);
                    // Msg_InfoActivity receives a one-element list under "data". The cast holds
                    // because listUrl was built as an ArrayList.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) listUrl);
                    holder.itemView.getContext().startActivity(intent);
                } else if (fileUrl.contains(".mp4")) {
                    Intent intent = new Intent(holder.itemView.getContext(), PlayVideoActivity.class);
                    // PlayVideoActivity receives the unmodified URL under "videoUrl".
                    intent.putExtra("videoUrl", fileUrl);
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Gives one grid cell per split URL, including URLs that match no known type.
            return urlList.size();
        }

        class FileViewHolder extends RecyclerView.ViewHolder {

            private ImageView fileContent, isVideo;
            private RelativeLayout itemLayout;

            public FileViewHolder(@NonNull @NotNull View view) {
                super(view);
                fileContent = view.findViewById(R.id.fileContent);
                isVideo = view.findViewById(R.id.isVideo);
                itemLayout = view.findViewById(R.id.item_layout);
            }
        }
    }

}
