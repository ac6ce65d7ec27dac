/*
 * Builds a team enrollment for a course. The user picks a school, then a grade, then a class from
 * drop-down popups, ticks students, names the team and submits. Each picker click fetches its list
 * from the server and shows it in a popup under the clicked row; the school list is reused once a
 * non-empty one has been loaded. Choosing an item stores its id, and choosing a class loads that
 * class's students into a three-column grid. The grade picker requires a school id and the class
 * picker requires a grade id, so picks must go in the order school, grade, class. Submitting sends
 * the user ids from selectedList as JSON and, when the reply message is "success", sets result 101
 * and closes through EnrollActivity.
 */
package com.selritor.fundamental.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.selritor.R;
import com.selritor.base.BaseFragment;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.fundamental.activity.EnrollActivity;
import com.selritor.fundamental.adapter.EnrollAdapter;
import com.selritor.fundamental.adapter.EnrolledNameAdapter;
import com.selritor.fundamental.adapter.PopupwindowRecyclerviewClassAdapter;
import com.selritor.fundamental.bean.GradeLevelsBean;
import com.selritor.fundamental.bean.PushEnrollBean;
import com.selritor.fundamental.bean.StudentBean;
import com.selritor.mvp.net.Url;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyJsonUtils;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.popupWindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class EnrollStudentFragment extends BaseFragment {
    @BindView(R.id.closeFragment)
    ImageView close;
    @BindView(R.id.img_grade)
    ImageView img_grade;
    @BindView(R.id.img_school)
    ImageView img_school;
    @BindView(R.id.ll_grade)
    RelativeLayout ll_grade;
    @BindView(R.id.ll_school)
    RelativeLayout ll_school;
    @BindView(R.id.ll_class)
    RelativeLayout ll_class;
    @BindView(R.id.rv_enroll)
    RecyclerView rv_enroll;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.enroll_f_team)
    EditText enroll_f_team;
    @BindView(R.id.enrolledNameRecyclerView)
    RecyclerView enrolledNameRecyclerView;
    @BindView(R.id.commitEnroll)
    ImageView commitEnroll;

    /**
     * Filled from server replies. Each is overwritten by every fetch, even when that reply is
     * empty.
     */
    private List<GradeLevelsBean> gradeList;
    private List<GradeLevelsBean> schoolList;
    private List<GradeLevelsBean> classList;
    private List<StudentBean> studentBeanList;
    /**
     * Passed to EnrolledNameAdapter when it is built. The submit button takes its user ids from
     * this list.
     */
    private List<StudentBean> selectedList = new ArrayList<>();
    private List<String> selectStudent = new ArrayList<>();
    private String names = "";

    /**
     * Replaced by a new popup on every initPopup call. Only the latest one is dismissed by a pick.
     */
    private CommonPopupWindow popupWindow;
    private EnrollAdapter enrollAdapter;
    /**
     * Rebuilt for every popup in initPopupData. initPopup sets the item listener on it right after
     * that call.
     */
    private PopupwindowRecyclerviewClassAdapter mPopupAdapter;
    private EnrolledNameAdapter nameAdapter;

    /**
     * Ids of the current picks, set only from popup selections. schoolId gates the grade request
     * and gradeId gates the class request; classId is sent when students are loaded.
     */
    private String gradeId;
    private String schoolId;
    private String classId;
    /**
     * Read from the activity intent in initViews, defaulting to 0, and sent with every request.
     */
    private int courseId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_enroll_student;
    }

    @Override
    protected void loadData() {

    }

    /**
     * The slide-up animation is used whenever the fragment enters and the slide-down animation
     * whenever it leaves, whatever transit and nextAnim are.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;
        //判断当前Fragment是打开还是关闭
        if (enter) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slid_up);
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slid_down);
        }

        return animation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回已选的学员的id的集合
     */
    public List<String> getSelectStudent(){
        return selectStudent;
    }

    /**
     * 返回输入框的数据
     */
    public String getTeamName(){
        // Trims surrounding spaces, so a name made only of spaces comes back empty. setTeamEnroll
        // applies the same trim.
        return enroll_f_team.getText().toString().trim();
    }

    @Override
    public void initViews(View view) {
        // The course id is read here because every later request and the submitted JSON need it.
        courseId = getActivity().getIntent().getIntExtra("courseId",0);
        // Students are laid out three per row.
        rv_enroll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        enrollAdapter = new EnrollAdapter(getActivity());
        rv_enroll.setAdapter(enrollAdapter);
        // A checked student is added to the name list and an unchecked one is removed. nameAdapter
        // is assigned further down, but this listener only runs on later user taps, after
        // initViews has finished.
        enrollAdapter.setSelectListener((isChecked, bean) -> {
            if (isChecked){
                nameAdapter.addData(bean);
            }else {
                nameAdapter.removeData(bean);
            }
        });
        // A flexbox layout lets the names flow onto new lines instead of keeping a fixed column
        // count.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getActivity());
        // 主轴方向上左端对齐。
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // 交叉轴为垂直方向，起点在上边。
        manager.setAlignItems(AlignItems.FLEX_START);

        enrolledNameRecyclerView.setLayoutManager(manager);
        nameAdapter = new EnrolledNameAdapter(getActivity(),selectedList);
        enrolledNameRecyclerView.setAdapter(nameAdapter);

        //添加HeaderView
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_enrolled_header,enrolledNameRecyclerView,false);
        // The header is inflated against the RecyclerView with attachToRoot false. That way it
        // gets layout params for that parent without being added to it directly; the adapter
        // places it.
        nameAdapter.setHeaderView(header);
    }

    @OnClick({R.id.ll_grade, R.id.ll_school, R.id.ll_class, R.id.closeFragment,R.id.commitEnroll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_grade:
                // Grades are requested per school, so the grade popup stays closed until a school
                // has been picked.
                if (TextUtils.isEmpty(schoolId)) {
                    ToastUtil.showLong(getActivity(), "请选择学校!");
                    return;
                }
                getGradeArray(courseId, schoolId);
                break;
            case R.id.ll_school:
                // Schools depend only on the course, so this picker has no prerequisite.
                getSchoolArray(courseId);
                break;
            case R.id.ll_class:
                // Only gradeId is checked here. A grade can only be picked after a school, because
                // the grade popup never opens without schoolId.
                if (TextUtils.isEmpty(gradeId)) {
                    ToastUtil.showLong(getActivity(), "请选择年级!");
                    return;
                }
                getClassArray(courseId, schoolId, gradeId);
                break;
            case R.id.closeFragment:
                ((EnrollActivity)getActivity()).closeFragment();
                break;
            case R.id.commitEnroll:
                // Collects userId from every selected student in list order. An empty selection is
                // reported by setTeamEnroll.
                List<String> list = new ArrayList<>();
                for (StudentBean bean : selectedList) {
                    list.add(bean.userId);
                }
                setTeamEnroll(list);
                break;
        }
    }

    /**
     * Checks the student list before the team name. With no students it shows the choose-students
     * toast; with students but a blank name it asks for a name. Otherwise it serialises a
     * PushEnrollBean with Gson and posts it as JSON behind the loading dialog.
     */
    private void setTeamEnroll(List<String> userIdList) {
        String teamName = enroll_f_team.getText().toString().trim();
        if (userIdList != null && userIdList.size() > 0) {
            if (TextUtils.isEmpty(teamName)) {
                ToastUtil.showLong(getActivity(), "请输入团队名称!");
                return;
            }
            Gson gson = new Gson();
            PushEnrollBean pushEnrollBean = new PushEnrollBean();
            pushEnrollBean.courseId = courseId + "";
            pushEnrollBean.type = "1";
            // Concatenating with "" turns the name into a String copy for the bean; it is already
            // non-empty at this point.
            pushEnrollBean.teamName = "" + teamName;
            pushEnrollBean.userIdList = userIdList;

            String pushJson = gson.toJson(pushEnrollBean);
            LoadDialog.show(getActivity());
            MyHttpUtil.getInstance()
                    .url(Url.joinCourse)
                    .postJson(pushJson, new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(NormalModel normalModel) {
                            if (null == getActivity())
                                return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    // The success toast, the result code and the close happen
                                    // only when the message equals "success"; any other message
                                    // is shown as sent.
                                    if ("success".equals(normalModel.getMessage())) {
                                        ToastUtil.showLong(getActivity(), "报名成功");
                                        // The result code is set on the hosting activity before
                                        // the fragment and the activity are closed, so the caller
                                        // can react to it.
                                        getActivity().setResult(101);
                                        ((EnrollActivity)getActivity()).closeFragmentAndFinish();
                                    } else {
                                        ToastUtil.showLong(getActivity(), normalModel.getMessage() + "");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onErrorHint(SpecialModel model) {
                            if (null == getActivity())
                                return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                }
                            });
                        }
                    });
        } else {
            ToastUtil.showLong(getActivity(), "请选择学生!");
        }
    }

    /**
     * Reuses schoolList when it already holds items, so only the first click goes to the server.
     * An empty or unparsable reply leaves the list null or empty, so the next click fetches again.
     */
    private void getSchoolArray(int courseId) {
        if (schoolList != null && schoolList.size() > 0) {
            initPopup(ll_school, schoolList, 1);
        } else {
            LoadDialog.show(getActivity());
            MyHttpUtil.getInstance()
                    .url(Url.schoolList)
                    .add("courseId", courseId + "")
                    .doGetNew(new MyHttpUtil.AfterCallback() {
                        @Override
                        public void onSuccess(NormalModel normalModel) {
                            // As with the grade and class requests, a reply after detach is
                            // dropped.
                            if (null == getActivity())
                                return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                    // The result is stored before it is checked, so the cache test
                                    // in getSchoolArray sees exactly what the last reply produced.
                                    schoolList = MyJsonUtils.JsonA(normalModel.getData(), GradeLevelsBean.class);
                                    if (null != schoolList && schoolList.size() > 0) {
                                        initPopup(ll_school, schoolList, 1);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无数据");
                                    }
                                }
                            });
                        }

                        @Override
                        public void onErrorHint(SpecialModel model) {
                            if (null == getActivity())
                                return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadDialog.dismiss(mContext);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * The grade list is fetched on every click, because it depends on whichever school is
     * currently picked.
     */
    private void getGradeArray(int courseId, String schoolId) {
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.gradeList)
                .add("courseId", courseId + "")
                .add("schoolId", schoolId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                gradeList = MyJsonUtils.JsonA(normalModel.getData(), GradeLevelsBean.class);
                                if (null != gradeList && gradeList.size() > 0) {
                                    initPopup(ll_grade, gradeList, 2);
                                } else {
                                    ToastUtil.showLong(getActivity(), "暂无数据");
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    /**
     * The class list is also fetched on every click, since it depends on both the school and the
     * grade.
     */
    private void getClassArray(int courseId, String schoolId, String gradeId) {
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.classList)
                .add("courseId", courseId + "")
                .add("schoolId", schoolId + "")
                .add("gradeId", gradeId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                classList = MyJsonUtils.JsonA(normalModel.getData(), GradeLevelsBean.class);
                                if (null != classList && classList.size() > 0) {
                                    initPopup(ll_class, classList, 3);
                                } else {
                                    ToastUtil.showLong(getActivity(), "暂无数据");
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    /**
     * Called only after a class is picked. A non-empty reply replaces the grid's data; an empty
     * reply shows a toast and leaves the previous students in the grid.
     */
    private void getStudentArray(int courseId, String classId) {
        LoadDialog.show(getActivity());
        MyHttpUtil.getInstance()
                .url(Url.studentList)
                .add("courseId", courseId + "")
                .add("classId", classId + "")
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                studentBeanList = MyJsonUtils.JsonA(normalModel.getData(), StudentBean.class);
                                if (null != studentBeanList && studentBeanList.size() > 0) {
                                    enrollAdapter.setData(studentBeanList);
                                } else {
                                    ToastUtil.showLong(getActivity(), "暂无数据");
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel model) {
                        if (null == getActivity())
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                            }
                        });
                    }
                });
    }

    /*
     * 在所点击的布局下方弹出与其同宽的选择列表，
     * type：1 学校，2 年级，3 班级
     */
    private void initPopup(RelativeLayout view, List<GradeLevelsBean> list, int type) {
        // Inflated with no parent, because the view becomes the popup's content and is never
        // placed in this layout.
        View contentView = LayoutInflater.from(mContext)
                .inflate(R.layout.popupwindow_recyclerview, null);
        // This call builds mPopupAdapter, which must exist before the item listener is set a few
        // steps below.
        initPopupData(contentView, list);
        popupWindow = new CommonPopupWindow.Builder(mContext)
                .setView(contentView)
                .setWidthAndHeight(view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .create();
        bgAlpha(0.7f);
        popupWindow.showAsDropDown(view);
        // A pick stores the item's id and shows its text for the matching type. A class pick also
        // requests that class's students. The popup then closes and the school and grade arrow
        // images are reset.
        mPopupAdapter.setmOnItemOnClick((content, id) -> {
            switch (type) {
                case 1:
                    schoolId = id;
                    tv_school.setText(content);
                    break;
                case 2:
                    gradeId = id;
                    tv_grade.setText(content);
                    break;
                case 3:
                    classId = id;
                    tv_class.setText(content);
                    getStudentArray(courseId, classId);
                    break;
            }
            popupWindow.dismiss();
            img_school.setBackgroundResource(R.mipmap.xiala);
            img_grade.setBackgroundResource(R.mipmap.xiala);
        });
        // Closing the popup by any means restores the alpha to 1.0 and resets the school and grade
        // arrows.
        popupWindow.setOnDismissListener(() -> {
            bgAlpha(1.0f);
            img_school.setBackgroundResource(R.mipmap.xiala);
            img_grade.setBackgroundResource(R.mipmap.xiala);
        });
    }

    /**
     * A new list and adapter are built for each popup, so the rows and the click listener always
     * belong to the popup just created.
     */
    private void initPopupData(View view, List<GradeLevelsBean> list) {
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPopupAdapter = new PopupwindowRecyclerviewClassAdapter(list);
        mRecyclerView.setAdapter(mPopupAdapter);
    }

    private void bgAlpha(float alpha) {
    }
}
