/*
 * Shows one homework submission: a title read from stored preferences, the student name from the
 * intent, and the submission fetched by its id from the server. The returned HTML description is
 * rendered in a web view. Attachments are sorted by the extension text in their paths: images go
 * to a banner, and office, pdf and txt files go to a list. onCreate reads the inputs, finds the
 * views and starts the request, and the request's callback then fills both sections on the UI
 * thread. Tapping a listed file opens a viewer chosen by extension; txt files are first downloaded
 * to external storage and then opened with the TBS file viewer.
 */
package com.selritor.study.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hanlyjiang.library.fileviewer.tbs.TBSFileViewActivity;
import com.selritor.R;
import com.selritor.common.PDFActivity;
import com.selritor.customView.Banner;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.activity.PlayVideoActivity;
import com.selritor.fundamental.bean.CourseAchievementBean;
import com.selritor.fundamental.view.NoScrollWebView;
import com.selritor.mvp.net.Url;
import com.selritor.study.adapter.HomeworkFileAdapter;
import com.selritor.study.grade.activity.Msg_InfoActivity;
import com.selritor.study.grade.activity.MyWebViewActivity;
import com.selritor.utils.CornerImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.SPUtils;
import com.youth.banner.Transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeworkDetailActivity extends AppCompatActivity {

    private TextView homeworkTitle;
    private TextView homeworkStudent;
    private NoScrollWebView homeworkContent;
    private Banner homeworkBanner;
    private RecyclerView homeworkFileRecyclerView;
    private ImageView last;
    private ImageView next;
    private String title;
    private String studentName;
    private String courseAchievementId;
    private RelativeLayout imageContent;
    private RelativeLayout fileContent;

    /**
     * Filled only by the load callback; loadData runs once from onCreate, so both lists start
     * empty when filled.
     */
    private final List<String> bannerList = new ArrayList<>();
    private final List<CourseAchievementBean.AchievementFileBean> fileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);
        // The views must be found before loadData, because its callback uses them; the texts set
        // in initListener do not depend on the response.
        loadIntentData();
        initView();
        loadData();
        initListener();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // With no intent all three inputs stay null, including the title, even though the title is
        // not read from the intent.
        if (intent == null) {
            return;
        }
        // The title comes from preferences under "topicKey", defaulting to an empty string, not
        // from the intent extras.
        title = (String) SPUtils.get(this, "topicKey", "");
        studentName = intent.getStringExtra("username");
        courseAchievementId = intent.getStringExtra("courseAchievementId");
    }

    private void initView() {
        homeworkTitle = findViewById(R.id.homeworkTitle);
        homeworkStudent = findViewById(R.id.homeworkStudent);
        homeworkContent = findViewById(R.id.homeworkContent);
        last = findViewById(R.id.last);
        homeworkBanner = findViewById(R.id.homeworkBanner);
        next = findViewById(R.id.next);
        homeworkFileRecyclerView = findViewById(R.id.homeworkFileRecyclerView);
        imageContent = findViewById(R.id.imageContent);
        fileContent = findViewById(R.id.fileContent);
    }

    private void initListener() {
        homeworkTitle.setText(title);
        homeworkStudent.setText(studentName);
        // The arrows page the banner by hand; they are hidden when there is only one image.
        next.setOnClickListener(v -> homeworkBanner.setToNext());
        last.setOnClickListener(v -> homeworkBanner.setToLast());
        findViewById(R.id.return_iv).setOnClickListener(v -> finish());
    }

    private void loadData() {
        // The dialog shown here is dismissed in both the success and error callbacks.
        LoadDialog.show(this);
        MyHttpUtil
                .getInstance()
                .url(Url.getCourseAchievement)
                .add("courseAchievementId", courseAchievementId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        // All view work is posted with runOnUiThread so it runs on the main thread
                        // whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(HomeworkDetailActivity.this);
                                CourseAchievementBean courseAchievementBean = MyJsonUtils.JsonO(
                                        normalModel.getData(),
                                        CourseAchievementBean.class
                                );
                                // If parsing yields null, the dialog is already gone and both
                                // sections keep their layout defaults.
                                if (courseAchievementBean == null) {
                                    return;
                                }
                                String description = courseAchievementBean.description;
                                setWebView(homeworkContent, description);
                                List<CourseAchievementBean.AchievementFileBean> achievementFileList = courseAchievementBean.achievementFileList;
                                // A null or empty attachment list hides both the image and file
                                // sections.
                                if (achievementFileList == null || achievementFileList.size() == 0) {
                                    imageContent.setVisibility(View.GONE);
                                    fileContent.setVisibility(View.GONE);
                                    return;
                                }
                                for (CourseAchievementBean.AchievementFileBean fileBean : achievementFileList) {
                                    String filePath = fileBean.filePath;

                                    // Matching uses contains, not endsWith, so the extension may
                                    // appear anywhere in the path. For example, "x.png.pdf" lands
                                    // in both lists, and a path that matches neither group is not
                                    // shown.
                                    if (filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(".jpeg")) {
                                        bannerList.add(filePath);
                                    }

                                    if (filePath.contains(".doc") || filePath.contains(".docx") || filePath.contains(".ppt") || filePath.contains(".pptx") || filePath.contains(".xls") || filePath.contains(".xlsx") || filePath.contains(".pdf") || filePath.contains(".txt")) {
                                        fileList.add(fileBean);
                                    }
                                }

                                // Worked cases: with 0 images the section is gone; with 1 image
                                // the section shows but both arrows are hidden; with 2 or more
                                // images the arrows are visible.
                                imageContent.setVisibility(bannerList.size() == 0 ? View.GONE : View.VISIBLE);
                                next.setVisibility(bannerList.size() == 1 ? View.GONE : View.VISIBLE);
                                last.setVisibility(bannerList.size() == 1 ? View.GONE : View.VISIBLE);
                                if (bannerList.size() != 0) {
                                    initBanner(bannerList);
                                }
                                fileContent.setVisibility(fileList.size() == 0 ? View.GONE : View.VISIBLE);
                                if (fileList.size() != 0) {
                                    initFile(fileList);
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(HomeworkDetailActivity.this);
                            }
                        });
                    }
                });
    }

    private void initBanner(final List<String> listImg) {
        homeworkBanner.setViewPagerIsScroll(false);
        homeworkBanner.setBannerStyle(0);
        homeworkBanner.setImageLoader(new CornerImageLoader());
        homeworkBanner.setImages(listImg);
        homeworkBanner.setBannerAnimation(Transformer.Default);
        // Autoplay is off, so the banner moves only through the arrow listeners set in
        // initListener.
        homeworkBanner.isAutoPlay(false);
        // A tap opens the image viewer with the tapped index and the whole image list.
        homeworkBanner.setOnBannerListener(position -> {
            Intent intent = new Intent(this, Msg_InfoActivity.class);
            intent.putExtra("position", position);
            // The cast holds because bannerList was created as an ArrayList.
            intent.putStringArrayListExtra("data", (ArrayList<String>) bannerList);
            startActivity(intent);
        });
        homeworkBanner.start();
    }

    private void initFile(List<CourseAchievementBean.AchievementFileBean> fileBeanList) {
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeworkFileRecyclerView.setLayoutManager(linearLayoutManager);
        final HomeworkFileAdapter adapter = new HomeworkFileAdapter(this, fileBeanList);
        homeworkFileRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            // The position indexes fileBeanList, the same list handed to the adapter.
            CourseAchievementBean.AchievementFileBean fileBean = fileBeanList.get(position);
            String filePath = fileBean.filePath;

            // The branches are tested in order, so the first group wins: a path such as
            // "a.pdf.txt" opens in PDFActivity rather than being downloaded.
            if (filePath.contains(".doc") || filePath.contains(".docx") || filePath.contains(".ppt") || filePath.contains(".pptx") || filePath.contains(".xls") || filePath.contains(".xlsx") || filePath.contains(".pdf")) {
                Intent intent = new Intent(HomeworkDetailActivity.this, PDFActivity.class);
                intent.putExtra("pdfUrl", filePath);
                startActivity(intent);
            } else if (filePath.contains(".txt")) {
                downloadTxt(filePath, fileBean.fileName);
            } else if (filePath.contains(".mp4")) {
                Intent intent = new Intent(HomeworkDetailActivity.this, PlayVideoActivity.class);
                intent.putExtra("videoUrl", filePath);
                startActivity(intent);
            } else {
                Intent intent = new Intent(HomeworkDetailActivity.this, MyWebViewActivity.class);
                intent.putExtra("content_url", filePath);
                startActivity(intent);
            }
        });
    }

    private void downloadTxt(String uri, String fileName) {
        // A new client is built for each download; the Connection: close header asks the server
        // not to keep the socket open.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(uri)
                .addHeader("Connection", "close")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is posted from the response thread, so it appears only once a
                // response has arrived.
                runOnUiThread(() -> LoadDialog.show(HomeworkDetailActivity.this));
                byte[] btys = new byte[2048];
                long contentLength;
                long tempLength = 0;
                int lastRate = -1;
                // The file is saved directly under the external storage root, using the name from
                // the file bean.
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File savePathFile = new File(savePath);
                if (!savePathFile.exists()) {
                    savePathFile.mkdir();
                }
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    inputStream = response.body().byteStream();
                    contentLength = response.body().contentLength();
                    File file = new File(savePath, fileName);
                    // This rejects names that resolve outside the root. For example, "../a.txt"
                    // resolves to the root's parent, so the dialog is dismissed and nothing is
                    // written or opened.
                    if (!isInsideFolder(savePathFile, file)) {
                        runOnUiThread(() -> LoadDialog.dismiss(HomeworkDetailActivity.this));
                        return;
                    }
                    // An existing file of the same name is deleted so the download replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    outputStream = new FileOutputStream(file);
                    int len;
                    // The body is copied in 2048-byte chunks until read returns -1 at end of
                    // stream.
                    while ((len = inputStream.read(btys)) != -1) {
                        outputStream.write(btys, 0, len);
                        tempLength += len;
                        // download progress in percent; tracked but not shown
                        int newRate = (int) (tempLength * 1.0f / contentLength * 100.0f);
                        if (lastRate != newRate) {
                            lastRate = newRate;
                        }
                    }
                    // The data is flushed before the viewer is asked to open the path.
                    outputStream.flush();
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(HomeworkDetailActivity.this);
                    });
                    // The viewer is started from the response thread after the dismissal has been
                    // posted.
                    TBSFileViewActivity.viewFile(HomeworkDetailActivity.this, file.getPath());
                } catch (Exception e) {
                    runOnUiThread(() -> {
                        LoadDialog.dismiss(HomeworkDetailActivity.this);
                        Toast.makeText(HomeworkDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    });
                } finally {
                    // Both streams are closed whatever happened; errors on close are ignored.
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths, which resolve "..", ".", and any symbolic links the system
     * follows, and requires the file's path to start with the folder path plus a trailing
     * separator. For example, with folder /data/x, the file /data/x/a.txt passes, /data/x2/a.txt
     * fails because the separator is required, and /data/x/../y.txt becomes /data/y.txt and fails.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
        return filePath.startsWith(prefix);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(WebView webView, String description) {
        // With a null base URL the description is loaded as UTF-8 HTML; the settings that follow
        // enable JavaScript and file access, bypass the cache, and turn off zoom controls.
        webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(false);
    }
}
