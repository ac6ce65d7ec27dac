/*
 * Shows a topic's details on one page of a ViewPagerForScrollView: category, grades, direction and
 * keyword text with an HTML summary, then goals, method and three HTML sections. Callers push the
 * header data in through updateTopicBean. loadData instead posts the activity's topicId to
 * Url.getGoalAndContent and shows LoadDialog until the success or error callback hides it. Both
 * paths send HTML through HtmlUtil.getJSContent into setWebView. These methods read the bound view
 * fields without checks, so the bindings must be in place when they run.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.GoalAndContentBean;
import com.selritor.fundamental.bean.TopicDetailsBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

/**
 * description： 专题目标放在第二页
 */

@SuppressLint("ValidFragment")
public class CurriculumDetailsNewFragment extends BaseFragment {

    @BindView(R.id.details_f_subject_ability)
    TextView details_f_subject_ability;
    @BindView(R.id.details_f_subject_method)
    TextView details_f_subject_method;
    @BindView(R.id.mWebView_knowledge)
    WebView mWebView_knowledge;
    @BindView(R.id.mWebView_emotion_goals)
    WebView mWebView_emotion_goals;
    @BindView(R.id.mWebView_emotion_content)
    WebView mWebView_emotion_content;


    /**
     * These are the argument keys read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Only the one-argument constructor sets this, and initViews checks it for null before use.
     */
    private ViewPagerForScrollView pager;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.details_f_subject_cate_gory_tv)
    TextView details_f_subject_cate_gory_tv;
    @BindView(R.id.details_f_subject_grade_tv)
    TextView details_f_subject_grade_tv;
    @BindView(R.id.details_f_subject_study_tv)
    TextView details_f_subject_study_tv;
    @BindView(R.id.details_f_subject_keyword_tv)
    TextView details_f_subject_keyword_tv;

    /**
     * Used by the system when it re-creates the fragment; the pager is then not available.
     */
    public CurriculumDetailsNewFragment() {
    }

    /**
     * Takes the pager directly; the lint warning is suppressed for this constructor.
     */
    @SuppressLint("ValidFragment")
    public CurriculumDetailsNewFragment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    protected int getContentLayoutId() {
        // Every bound view, including the goal and content views, must exist in this layout, or
        // the binding's required lookups fail.
        return R.layout.fragment_ambition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments bundle, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Fills the header text and summary from a caller-supplied bean. Its fields are read directly,
     * so bean must be non-null and the views must already be bound.
     */
    public void updateTopicBean(TopicDetailsBean bean) {
        setStyleText(details_f_subject_cate_gory_tv, bean.categoryName);
        setStyleText(details_f_subject_grade_tv, bean.grades);
        setStyleText(details_f_subject_study_tv, bean.directionFirst);
        setStyleText(details_f_subject_keyword_tv, bean.keyword);
        // The summary goes through HtmlUtil.getJSContent before loading, the same way as the three
        // goal sections in loadData.
        setWebView(mWebView, HtmlUtil.getJSContent(bean.summary));
    }

    private void setStyleText(TextView targetView, String strContent) {
        targetView.setText(strContent);
    }
    @Override
    protected void loadData() {
        // The id comes from the intent that started the hosting activity. If the extra is absent,
        // the default 0 is sent, giving topicId "0".
        int topicId = getActivity().getIntent().getIntExtra("topicId",0);
        LoadDialog.show(getActivity());
        // Adding "" turns the int into the string parameter value. The result arrives through
        // AfterCallback.
        MyHttpUtil.getInstance().url(Url.getGoalAndContent).add("topicId", topicId + "").doPostNew(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(final NormalModel normalModel) {
                // If the fragment is no longer attached, getActivity() returns null and nothing
                // below runs, including the dialog dismissal.
                if(getActivity()!=null){
                    // runOnUiThread moves the view updates onto the main thread, which Android
                    // requires for touching views. When the caller is already on that thread, the
                    // Runnable runs at once.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog is dismissed before parsing, so it closes even when
                            // parsing yields null.
                            LoadDialog.dismiss(mContext);
                            GoalAndContentBean goalAndContentBean =
                                    MyJsonUtils.JsonO(normalModel.getData(),GoalAndContentBean.class);
                            // When parsing returns null, none of the goal views is touched.
                            if(goalAndContentBean !=null){
                                details_f_subject_ability.setText(goalAndContentBean.goalsName);
                                details_f_subject_method.setText(goalAndContentBean.methodName);

                                setWebView(mWebView_knowledge,
                                        HtmlUtil.getJSContent(goalAndContentBean.knowledgeGoal));
                                setWebView(mWebView_emotion_goals,
                                        HtmlUtil.getJSContent(goalAndContentBean.emotionGoal));
                                setWebView(mWebView_emotion_content,
                                        HtmlUtil.getJSContent(goalAndContentBean.studyContent));
                            }
                        }
                    });
                }

            }

            @Override
            public void onErrorHint(SpecialModel specialModel) {
                if(getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The error path only closes the dialog, so the goal views keep
                            // whatever they showed before.
                            LoadDialog.dismiss(mContext);
                        }
                    });
                }

            }
        });
    }

    @Override
    public void initViews(View view) {
        if (pager != null) {
            // Registers this fragment's root view with the pager at position 1.
            pager.setObjectForPosition(view,1);
        }
    }

    private void setWebView(WebView webView,String strContent) {
        // Both the base URL and the history URL are null, so the page loads with about:blank as
        // its base. The content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, strContent, "text/html", "utf-8", null);
        // The settings are applied on each call, after the load has started. They stay on the
        // WebView for later loads into it.
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        // With LOAD_NO_CACHE, resources the HTML references are fetched from the network rather
        // than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(false);
    }
}
