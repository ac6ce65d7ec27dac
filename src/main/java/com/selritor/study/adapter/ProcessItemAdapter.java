/*
 * Renders one question of a study process as a single RecyclerView row and collects the student's
 * answer. getItemViewType turns the item's type into a view type, splitting type 4 by vote rule
 * into single or multi choice, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder loads the title into a WebView, restores a saved answer and wires the publish
 * button: text answers go to OnNormalItemEditListener, votes go to OnVoteListener. The draft
 * answer lives in adapter fields that the row's listeners write and the publish click reads. A
 * saved answer switches the adapter into its committed state.
 */
package com.selritor.study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selritor.R;
import com.selritor.study.activity.ProcessCommentActivity;
import com.selritor.study.adapter.process.BaseProcessItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessItemAdapter extends RecyclerView.Adapter<ProcessItemAdapter.BaseViewHolder> {
    /**
     * Values 41 and 42 come only from getItemViewType, for type 4 with vote rule 1 or 2. The
     * values 2 and 3 are the item's own type passed through unchanged.
     */
    public static final int TYPE_VOTE_SINGLE = 41;
    public static final int TYPE_VOTE_MULTI = 42;
    public static final int TYPE_QUESTION = 2;
    public static final int TYPE_DISCUSS = 3;
    private OnNormalItemEditListener editListener;
    private OnVoteListener voteListener;
    /**
     * Draft answers shared by bind and the click handlers: content is the latest text in the
     * answer box, and singleVoteAnswer is the text of the checked radio option. Both start empty,
     * so publishing before any input only shows the not-answered toast.
     */
    private String content = "", singleVoteAnswer = "";
    /**
     * Texts of the checked boxes in the multi-choice row, in the order they were checked. The
     * publish click joins them with commas.
     */
    private List<String> multiList = new ArrayList<>();
    private BaseProcessItem item;
    /**
     * Committed state. When true, inputs are disabled and the vote rows' publish button is hidden.
     * onBindViewHolder sets it when the item already has a student answer; setCommit can set it
     * either way.
     */
    private boolean isCommit = false;
    private Context context;

    public void setEditListener(OnNormalItemEditListener editListener) {
        this.editListener = editListener;
    }

    public void setVoteListener(OnVoteListener voteListener) {
        this.voteListener = voteListener;
    }

    public ProcessItemAdapter(Context context, BaseProcessItem item) {
        this.context = context;
        this.item = item;
    }

    @NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // Question and discussion rows share one layout and holder. Each vote view type has its
        // own layout.
        switch (viewType) {
            case TYPE_QUESTION:
                return new QuestionDiscussViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_discuss, parent, false));
            case TYPE_DISCUSS:
                return new QuestionDiscussViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question_discuss, parent, false));
            case TYPE_VOTE_SINGLE:
                return new SingleSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_select, parent, false));
            case TYPE_VOTE_MULTI:
                return new MultiSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multi_select, parent, false));
            default:
                return null;
        }
    }

    /**
     * Only updates the flag, with no notify call, so rows reflect it on their next bind.
     */
    public void setCommit(boolean commit) {
        isCommit = commit;
    }

    @Override
    public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull ProcessItemAdapter.BaseViewHolder holder, int position) {
        // The row number is always Q1 because getItemCount always returns 1.
        int viewType = getItemViewType(position);
        holder.num.setText("Q1");
        // The title WebView is looked up through BaseViewHolder in every layout, so it is checked
        // for null before HTML is loaded into it.
        if (holder.title !=null){
            setWebViewTrans(holder.title, item.getTitle());
        }
        String answer = item.getStudentAnswer();//获取原有回答结果
        //有回答结果，则判定为已提交状态
        if (answer != null)
            isCommit = true;
        switch (viewType) {
            case TYPE_QUESTION:
            case TYPE_DISCUSS:
                //问答题和讨论题的操作处理
                QuestionDiscussViewHolder qHolder = (QuestionDiscussViewHolder) holder;
                // In the committed state the answer box is emptied on each bind.
                if (isCommit)
                    qHolder.answer.setText("");
                //获取编辑内容
                qHolder.answer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit overwrites the shared content field, so the publish click
                        // sends whatever the box last contained.
                        content = s.toString();
                    }
                });
                // Publishing needs non-empty content. With empty content only a toast appears;
                // with no listener registered the click does nothing.
                qHolder.release.setOnClickListener(view -> {
                    //发布的时候回调editListener的事件
                    if (!TextUtils.isEmpty(content)) {
                        if (editListener != null)
                            editListener.onPublish(item.getId(), content, qHolder.answer);
                    } else {
                        Toast.makeText(context, "未作答！", Toast.LENGTH_SHORT).show();
                    }
                });
                // A null comment list and an empty one both only show a toast. Only a non-empty
                // list opens ProcessCommentActivity, with the title and the list passed as extras.
                qHolder.jumpToOther.setOnClickListener(view -> {
                    //跳转到评论页面，再判断初始化参数
                    if (item.getComments() == null) {
                        Toast.makeText(context, "暂无评论", Toast.LENGTH_SHORT).show();
                    }else if(item.getComments().size() == 0){
                        Toast.makeText(context, "暂无评论", Toast.LENGTH_SHORT).show();;
                    }else{
                        //有数据集后再跳转
                        Intent intent = new Intent();
                        intent.setClass(context, ProcessCommentActivity.class);
                        intent.putExtra("commentTitle", item.getTitle());
                        // The cast requires the list's runtime class to implement Serializable;
                        // otherwise it throws ClassCastException when clicked.
                        intent.putExtra("commentList", (Serializable) item.getComments());
                        context.startActivity(intent);
                    }
                });
                break;
            case TYPE_VOTE_SINGLE:
                //单选题
                SingleSelectViewHolder sHolder = (SingleSelectViewHolder) holder;
                // Vote rows do not use the comments link, so it is hidden.
                sHolder.jumpToOther.setVisibility(View.GONE);
                List<String> votes = item.getVotes();
                //单选题的选项初始设置，RadioButton的id即选项下标
                for (int i = 0; i < votes.size(); i++) {
                    // Each option is inflated with the group as parent so it gets the group's
                    // layout params. It is attached only after its id, check state and text are
                    // set.
                    RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_select_button, sHolder.singleGroup, false);
                    rb.setId(i);
                    //如果恢复的有回答的选项数据，则遍历选择回填填写选项
                    if (answer != null) {
                        // A single-choice saved answer is the option text itself, matched by
                        // equality. For example, with options A, B, C and saved answer B, the
                        // button with id 1 is checked.
                        if (votes.get(i).equals(answer))
                            rb.setChecked(true);
                    }
                    rb.setText(votes.get(i));
                    sHolder.singleGroup.addView(rb);
                    rb.setEnabled(!isCommit);
                }
                // Because each RadioButton id equals its option index, the checked id indexes
                // votes directly: choosing the third option sets singleVoteAnswer to votes.get(2).
                sHolder.singleGroup.setOnCheckedChangeListener((radioGroup, id) -> {
                    singleVoteAnswer = votes.get(id);
                });
                // The publish button is shown only while the adapter is uncommitted.
                sHolder.release.setVisibility(isCommit ? View.GONE : View.VISIBLE);
                // Publishing needs a chosen option. onVote receives 2 as its voteRule argument
                // here, the same value the multi-choice branch passes.
                sHolder.release.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(singleVoteAnswer)){
                        if (voteListener != null){
                            //选中选项作为发布内容
                            voteListener.onVote(2, item.getId(), singleVoteAnswer);
                        }
                    }else{
                        Toast.makeText(context, "未作答！", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case TYPE_VOTE_MULTI:
                //多选题
                MultiSelectViewHolder mHolder = (MultiSelectViewHolder) holder;
                mHolder.jumpToOther.setVisibility(View.GONE);
                List<String> lists = item.getVotes();
                //多选题的选项初始设置，选中的值在发布之前记录到multiList中
                for (int i = 0; i < lists.size(); i++) {
                    CheckBox cb = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_select_checkbox, mHolder.multiGroup, false);
                    cb.setId(i);
                    // answers holds this option's text. The lambda below captures it, so checking
                    // or unchecking this box adds or removes exactly this text in multiList.
                    String answers = lists.get(i);
                    cb.setText(answers);
                    //如果恢复的有回答的选项数据，则遍历选择回填填写选项
                    if (answer !=null){
                        // A multi-choice saved answer is option texts joined by commas. For
                        // example, "A,C" splits into A and C, and this box is checked if its text
                        // equals either one.
                        String[] ans = answer.split(",");
                        //遍历历史回答
                        List historyData = new ArrayList<>(Arrays.asList(ans));
                        Iterator<String> it = historyData.iterator();
                        while (it.hasNext()){
                            //选中选项目前已有
                            if (it.next().equals(lists.get(i))){
                                cb.setChecked(true);
                            }
                        }
                    }
                    mHolder.multiGroup.addView(cb);
                    // The listener is attached after the saved check is restored, so restored
                    // boxes are not added to multiList. Only boxes the user toggles afterwards are
                    // added.
                    cb.setOnCheckedChangeListener(((compoundButton, b) -> {
                        if (b){
                            multiList.add(answers);
                        }else{
                            multiList.remove(answers);
                        }
                    }));
                    cb.setEnabled(!isCommit);
                }
                mHolder.release.setVisibility(isCommit ? View.GONE : View.VISIBLE);
                mHolder.release.setOnClickListener(view -> {
                    // An empty multiList means no box was toggled on in this session, which only
                    // shows a toast.
                    if (multiList.size() != 0){
                        /**
                         * 发布多选题目
                         * 1 获取到多选题目的选中记录
                         * 2 拼接以，分割的字符串，作为参数回填给发布方法
                         * */
                        //所选项目回答迭代器
                        StringBuilder sb = new StringBuilder();
                        Iterator iterator = multiList.iterator();
                        //遍历拼接多选答案
                        while (iterator.hasNext()){
                            sb.append(iterator.next());
                            sb.append(",");
                        }
                        // Drops the trailing comma: for multiList [A, C] the loop builds "A,C,"
                        // and this leaves "A,C". The size check above guarantees there is a comma
                        // to remove.
                        sb.deleteCharAt(sb.length() - 1);
                        String multiAnswer = sb.toString();
                        if (voteListener !=null){
                            voteListener.onVote(2, item.getId(),multiAnswer);
                        }
                    }else{
                        Toast.makeText(context, "未作答！", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's raw type to a view type. The position is not consulted, because there is
        // only ever one row.
        int type = item.getType();
        //投票类型需要根据投票规则判断是单选还是多选
        if (type == 4){
            switch (item.getVoteRule()){
                case 1:
                    //单选题
                    type = TYPE_VOTE_SINGLE;
                    break;
                case 2:
                    //多选题
                    type = TYPE_VOTE_MULTI;
                    break;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        //此时所有类型最终返回集合的条数均为1
        return 1;
    }

    /**
     * 富文本数据回填解析
     *
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebViewTrans(WebView webView, String data) {
        // setBackgroundColor installs a background drawable, which lets the next line make it
        // fully transparent through getBackground(). The HTML then loads with a null base URL, and
        // the settings that follow turn off JavaScript, file access, caching and zoom controls.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //加载富文本数据
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        WebSettings setting = webView.getSettings();
        //禁用js及本地文件访问
        setting.setJavaScriptEnabled(false);
        setting.setAllowFileAccess(false);
        //设置缓存
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //禁用缩放控件
        setting.setBuiltInZoomControls(false);
    }

    /**
     * 负责题目信息展示的ViewHolder
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views shared by every row layout. findViewById returns null for any id absent from the
         * inflated layout, which is why bind checks title before using it.
         */
        protected final TextView num;
        protected final WebView title;
        protected final ImageView release;
        protected final TextView jumpToOther;

        public BaseViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.itemNumber);
            title = itemView.findViewById(R.id.discussTitle);
            release = itemView.findViewById(R.id.release);
            jumpToOther = itemView.findViewById(R.id.jumpToOther);
        }
    }

    /**
     * 负责问答和讨论题的布局绑定ViewHolder
     */
    static class QuestionDiscussViewHolder extends BaseViewHolder {
        private final EditText answer;

        public QuestionDiscussViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.answer);
        }
    }

    /**
     * 负责单选的布局绑定ViewHolder
     */
    static class SingleSelectViewHolder extends BaseViewHolder {
        private final RadioGroup singleGroup;

        public SingleSelectViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            singleGroup = itemView.findViewById(R.id.singleGroup);
        }
    }

    /**
     * 负责多选的布局绑定ViewHolder
     */
    static class MultiSelectViewHolder extends BaseViewHolder {
        /**
         * Multi-choice options are CheckBoxes in a plain LinearLayout, so, unlike the radio group,
         * nothing limits the row to one selection.
         */
        private final LinearLayout multiGroup;

        public MultiSelectViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            multiGroup = itemView.findViewById(R.id.multiGroup);
        }
    }

    /**
     * 问答讨论提交事件回调接口
     */
    public interface OnNormalItemEditListener {
        /**
         * 发布答案
         *
         * @param questionId 题目id
         * @param ans        回答内容
         * @param cache      回答输入框
         */
        void onPublish(int questionId, String ans, EditText cache);
    }

    /**
     * 投票提交事件回调接口
     */
    public interface OnVoteListener {
        /**
         * 发布答案
         *
         * @param voteRule   类型值
         * @param questionId 题目id
         * @param ans        选中的选项，多选时以，拼接
         * */
        void onVote(int voteRule, int questionId, String ans);
    }
}
