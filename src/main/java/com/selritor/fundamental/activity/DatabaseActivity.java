/*
 * Shows a detail page in one of two modes, chosen by the type extra. With type "2" it loads a
 * submitted homework by courseAchievementId from the server and shows its topic, task and
 * submitter. It also renders the description as HTML in a WebView and lists the attached files.
 * Any other value, null included, parses a material passed as JSON in the databaseBean extra and
 * shows its name, text and files. ButterKnife binds the views in onCreate, and initViews fills
 * them.
 */
package com.selritor.fundamental.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.adapter.CourseAchievementAdapter;
import com.selritor.fundamental.adapter.DatabaseDetailsAdapter;
import com.selritor.fundamental.bean.CourseAchievementBean;
import com.selritor.fundamental.bean.DatabaseBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.RomUtils;
import com.selritor.utils.SPUtils;
import com.selritor.utils.UtilsStyle;

public class DatabaseActivity extends BaseActivity {
    @BindView(R.id.database_recyclerView)
    RecyclerView database_recyclerView;
    @BindView(R.id.database_title_tv)
    TextView database_title_tv;
    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.database_content_tv)
    TextView database_content_tv;
    @BindView(R.id.database_title_tv_two)
    TextView database_title_tv_two;
    @BindView(R.id.database_title_tv_three)
    TextView database_title_tv_three;
    @BindView(R.id.return_iv)
    View return_iv;
    @BindView(R.id.webView)
    WebView webView;
    private DatabaseDetailsAdapter databaseDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_database);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; until then every annotated field is null.
        ButterKnife.bind(this);
        rl_title.setVisibility(View.GONE);
        UtilsStyle.StatusBarLightMode(this, RomUtils.getLightStatusBarAvailableRomType());
        return_iv.setOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
        database_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String type = getIntent().getStringExtra("type");
        if ("2".equals(type)) {
            title_tv_title.setText("查看作业");
            String courseAchievementId = getIntent().getStringExtra("courseAchievementId");
            String title = getIntent().getStringExtra("title");
            String username = getIntent().getStringExtra("username");
            // The topic comes from shared preferences under topicKey, not from the intent. If none
            // is stored, the label shows only its prefix.
            String topic = (String) SPUtils.get(this, "topicKey", "");
            database_title_tv.setText("课题：" + topic);
            database_title_tv_two.setText("任务：" + title);
            database_title_tv_three.setText("提交人：" + username);
            database_content_tv.setVisibility(View.GONE);
            // In this mode the description goes to the WebView as HTML, and the plain text view is
            // hidden.
            webView.setVisibility(View.VISIBLE);


            LoadDialog.show(DatabaseActivity.this);
            MyHttpUtil.getInstance().url(Url.getCourseAchievement)
                    .add("courseAchievementId", courseAchievementId)
                    .doGetNew(new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(NormalModel normalModel) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The result is applied on the UI thread, where the dialog is
                                    // closed before the data is parsed.
                                    LoadDialog.dismiss(mContext);
                                    CourseAchievementBean jsonBean = MyJsonUtils.JsonO(normalModel.getData(), CourseAchievementBean.class);
                                    // A null parse leaves the page without a list. Otherwise the
                                    // adapter is attached before its data, and setList is skipped
                                    // for an empty or missing file list.
                                    if (jsonBean != null) {
                                        CourseAchievementAdapter courseAchievementAdapter = new CourseAchievementAdapter(DatabaseActivity.this);
                                        database_recyclerView.setAdapter(courseAchievementAdapter);
                                        setWebView(webView,jsonBean.description);
                                        if (jsonBean.achievementFileList != null && jsonBean.achievementFileList.size() > 0) {
                                            courseAchievementAdapter.setList(jsonBean.achievementFileList);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onErrorHint(SpecialModel specialModel) {
                            // On error only the dialog is closed; the labels set above stay and no
                            // message is shown.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                }
                            });
                        }
                    });


        } else {
            String databaseJson = getIntent().getStringExtra("databaseBean");
            // If MyJsonUtils.JsonO returns null, nothing is set and no adapter is attached, so the
            // views keep their layout defaults.
            DatabaseBean databaseBean = MyJsonUtils.JsonO(databaseJson, DatabaseBean.class);
            if (databaseBean != null) {
                databaseDetailsAdapter = new DatabaseDetailsAdapter(this);
                database_recyclerView.setAdapter(databaseDetailsAdapter);
                database_title_tv.setText(databaseBean.materialName);
                database_content_tv.setText(databaseBean.materialDesc);
                if (databaseBean.files != null && databaseBean.files.size() > 0) {
                    databaseDetailsAdapter.setList(databaseBean.files);
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Renders the description as an HTML string with JavaScript, file access and content access
     * turned off, and no cache. The base URL is null, so relative links and images in the markup
     * have no base to resolve against.
     */
    private void setWebView(WebView webview, String description) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setBuiltInZoomControls(false);
        webview.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
    }
}
