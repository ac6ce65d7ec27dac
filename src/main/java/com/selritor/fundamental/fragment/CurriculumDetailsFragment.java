/*
 * Shows a topic's details in text and web views and switches between two section layouts using
 * isNew. loadData reads topicId from the activity intent and starts the catalogue request. In the
 * same call it picks either the details request or the goals-and-content request from the current
 * isNew value. The catalogue callback later sets isNew, on the UI thread, from whether the
 * returned list is empty. Each network callback returns early when the fragment has no activity,
 * and otherwise moves to the UI thread before touching views or the loading dialog.
 */
package com.selritor.fundamental.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.CompleteResult;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.bean.GoalAndContentBean;
import com.selritor.fundamental.bean.TopicDetailsBean;
import com.selritor.fundamental.view.NoScrollWebView;
import com.selritor.mvp.net.Url;
import com.selritor.utils.HtmlUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.view.ViewPagerForScrollView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class CurriculumDetailsFragment extends BaseFragment {

    /**
     * Pager shared with the sibling pages; it is null after the no-argument constructor, and then
     * initViews skips registration.
     */
    private ViewPagerForScrollView pager;
    //TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    /**
     * Starts true; loadData reads it right after starting the catalogue request, and
     * updateTopicBean reads it when showing or hiding sections.
     */
    private boolean isNew = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_curriculum_details;
    }

    /**
     * No-argument constructor that Android needs to recreate a fragment; pager stays null.
     */
    public CurriculumDetailsFragment() {
    }

    /**
     * The pager is not stored in the arguments, so a fragment the system recreates has a null
     * pager.
     */
    public CurriculumDetailsFragment(ViewPagerForScrollView pager) {
        this.pager = pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Fills the shared labels and renders the summary into both web views. When isNew is true it
     * shows the summary block and the target section and hides the resource, keyword and analysis
     * blocks; when false it does the opposite.
     */
    public void updateTopicBean(TopicDetailsBean topicDetailsBean) {
        setStyleText(details_f_subject_cate_gory_tv, topicDetailsBean.categoryName);
        setStyleText(details_f_subject_grade_tv, topicDetailsBean.grades);
        setStyleText(details_f_subject_study_tv, topicDetailsBean.directionFirst);
        setStyleText(details_f_subject_keyword_tv, topicDetailsBean.keyword);
        setStyleText(ztmb_content, topicDetailsBean.direction);

        // The summary is wrapped once by HtmlUtil, and the same string feeds both web views.
        String jsContent = HtmlUtil.getJSContent(topicDetailsBean.summary);
        setWebView(mWebView, jsContent);
        setWebView(newZTSMWebView, jsContent);


        newKTZY.setVisibility(isNew ? View.GONE : View.VISIBLE);
        newKeyword.setVisibility(isNew ? View.GONE : View.VISIBLE);
        newZTSM.setVisibility(isNew ? View.VISIBLE : View.GONE);
        newYJFX.setVisibility(isNew ? View.GONE : View.VISIBLE);
        ztmb.setVisibility(isNew ? View.VISIBLE : View.GONE);


    }

    private void setStyleText(TextView textView, String content) {
        textView.setText(content);
    }


    @Override
    protected void loadData() {
        // This is 0 when the intent has no topicId, and the requests are still sent with "0".
        int topicId = getActivity().getIntent().getIntExtra("topicId", 0);
        // The details and goals callbacks dismiss this dialog, and so does a catalogue failure; a
        // catalogue success leaves that to the other request.
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance().url(Url.getCatalogues).add("topicId", topicId + "").doGet(new MyHttpUtil.CompleteCallback() {
            @Override
            public void onSuccess(CompleteResult completeResult) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {

                    // A non-empty catalogue list marks the topic as new and an empty one marks it
                    // as old.
                    List<Object> objects = MyJsonUtils.JsonA(completeResult.getData(), Object.class);
                    if (objects.size() > 0) {
                        isNew = true;
                    } else {
                        isNew = false;

                    }

                });
            }

            @Override
            public void onFail(CompleteResult completeResult) {
                // Any catalogue failure marks the topic as old. This is set before the detached
                // check, so it applies even after the fragment leaves its activity.
                isNew = false;
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(getActivity());

                    }
                });
            }
        });


        // Uses isNew as it stands when this line runs, not the value the catalogue reply above
        // sets later.
        if (isNew) {

            MyHttpUtil.getInstance().url(Url.getTopicDetails).add("topicId", topicId + "").doPostNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel normalModel) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.dismiss(getActivity());
                            TopicDetailsBean topicDetailsBean = MyJsonUtils.JsonO(normalModel.getData(), TopicDetailsBean.class);
                            updateTopicBean(topicDetailsBean);


                        }
                    });

                }

                @Override
                public void onErrorHint(SpecialModel model) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadDialog.dismiss(getActivity());

                        }
                    });
                }
            });

        } else {
            MyHttpUtil.getInstance().url(Url.getGoalAndContent).add("topicId", topicId + "").doPostNew(new MyHttpUtil.AfterCallback() {
                @Override
                public void onSuccess(NormalModel normalModel) {
                    // Views are touched only while the fragment is attached, as in the details
                    // branch.
                    if (getActivity() != null) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                GoalAndContentBean bean = MyJsonUtils.JsonO(normalModel.getData(), GoalAndContentBean.class);
                                // When parsing yields null, the goal views keep what they showed
                                // before.
                                if (bean != null) {
                                    details_f_subject_ability.setText(bean.goalsName);
                                    details_f_subject_method.setText(bean.methodName);
                                    // Each goal field is wrapped by HtmlUtil before loading, like
                                    // the summary.
                                    setWebView(mWebView_knowledge, HtmlUtil.getJSContent(bean.knowledgeGoal));
                                    setWebView(mWebView_emotion_goals, HtmlUtil.getJSContent(bean.emotionGoal));
                                    setWebView(mWebView_emotion_content, HtmlUtil.getJSContent(bean.studyContent));
                                }

                            }
                        });

                    }
                }

                @Override
                public void onErrorHint(SpecialModel model) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);

                            }
                        });
                    }
                }
            });

        }


    }

    @BindView(R.id.details_f_subject_cate_gory_tv)
    TextView details_f_subject_cate_gory_tv;
    @BindView(R.id.details_f_subject_grade_tv)
    TextView details_f_subject_grade_tv;
    @BindView(R.id.details_f_subject_study_tv)
    TextView details_f_subject_study_tv;
    @BindView(R.id.details_f_subject_method)
    TextView details_f_subject_method;//目标下面的学习方式
    @BindView(R.id.details_f_subject_ability)
    TextView details_f_subject_ability;//目标下面的能力
    @BindView(R.id.details_f_subject_keyword_tv)
    TextView details_f_subject_keyword_tv; //关键词
    @BindView(R.id.mWebView_knowledge)
    WebView mWebView_knowledge; //知识
    @BindView(R.id.mWebView_emotion_goals)
    WebView mWebView_emotion_goals;//情感目标
    @BindView(R.id.mWebView_emotion_content)
    WebView mWebView_emotion_content;//学习内容
    /**
     * Shows the topic summary, along with newZTSMWebView.
     */
    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.newZTSM)
    LinearLayout newZTSM;
    @BindView(R.id.newZTSMWebView)
    NoScrollWebView newZTSMWebView; //课题说明
    @BindView(R.id.newKTZY)
    LinearLayout newKTZY; //目标与内容  课题资源
    @BindView(R.id.newYJFX)
    LinearLayout newYJFX; //目标与内容  研究分析
    @BindView(R.id.newKeyword)
    LinearLayout newKeyword;
    /**
     * Visible only when isNew is true; it holds ztmb_content, which updateTopicBean fills with the
     * direction text.
     */
    @BindView(R.id.ztmb)
    LinearLayout ztmb;
    @BindView(R.id.ztmb_content)
    TextView ztmb_content;


    @Override
    public void initViews(View view) {
        // Registers the root view under position 0, matching this page's first slot in
        // CurriculumBottomFragment's list.
        if (pager != null) {
            pager.setObjectForPosition(view, 0);
        }
    }

    /**
     * Loads the HTML with no base URL as UTF-8 and then applies the settings to the same WebView;
     * each call applies them again.
     */
    private void setWebView(WebView wv, String content) {
        wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        WebSettings webSetting = wv.getSettings();
        //有JS的话打开
        webSetting.setJavaScriptEnabled(true);
        //是否允许文件权限
        webSetting.setAllowFileAccess(true);
        //不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //关闭缩放控件
        webSetting.setBuiltInZoomControls(false);
    }


}
