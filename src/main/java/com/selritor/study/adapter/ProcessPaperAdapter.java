/*
 * Renders a whole paper as a RecyclerView: one row per question, followed by one extra row holding
 * the submit button. getItemViewType maps each question's type to a view type (type minus one) and
 * the extra last position to TYPE_BOTTOM. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder restores any saved answer and wires the inputs. Answers are not kept here: each
 * selection or edit is reported at once through OnPaperItemEditListener, and the bottom button
 * calls onRelease. The isCommit flag, set by setCommit or by binding a question that has a saved
 * answer, disables inputs and hides the submit button on later binds.
 */
package com.selritor.study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.selritor.R;
import com.selritor.study.adapter.process.PaperQuestion;
import com.selritor.study.adapter.process.PaperQuestionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProcessPaperAdapter extends RecyclerView.Adapter<ProcessPaperAdapter.BaseViewHolder> {

    /**
     * Committed state shared by all rows. Once a bind sees a saved answer it stays true until
     * setCommit(false), so rows bound afterwards are disabled too.
     */
    private boolean isCommit = false;

    //单选题目
    public static final int TYPE_SINGLE_SELECT = 0;
    //多选题目
    public static final int TYPE_MULTI_SELECT = 1;
    //填空题目
    public static final int TYPE_FILL = 2;
    //简答题目
    public static final int TYPE_SHORT_ANSWER = 3;
    //提交和解析按钮
    public static final int TYPE_BOTTOM = 4;
    private Context context;
    /**
     * Questions in display order. The list size decides which position is the bottom row.
     */
    private List<PaperQuestionList> paperList;
    private OnPaperItemEditListener listener;

    public ProcessPaperAdapter(Context context, List<PaperQuestionList> questionList) {
        this.context = context;
        this.paperList = questionList;
    }

    /**
     * 设置提交状态
     *
     * @param commit
     */
    public void setCommit(boolean commit) {
        isCommit = commit;
        //刷新全部条目：题目的禁用状态和底部的提交按钮
        notifyDataSetChanged();
    }

    /**
     * 填空题、简答题、多选题、单选题统一回调的事件接口监听实现
     * @param listener
     */
    public void setListener(OnPaperItemEditListener listener) {
        this.listener = listener;
    }

    @NonNull
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Fill-in and short-answer rows share one layout and holder. The bottom row has its own
        // layout.
        switch (viewType) {
            case TYPE_SINGLE_SELECT:
                return new SingleSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_single_select, parent, false));
            case TYPE_MULTI_SELECT:
                return new MultiSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_paper_multi_select, parent, false));
            case TYPE_FILL:
            case TYPE_SHORT_ANSWER:
                return new ShortAnswerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_short_answer, parent, false));
            case TYPE_BOTTOM:
                return new BottomViewHolder(LayoutInflater.from(context).inflate(R.layout.process_bottom_content, parent, false));
            default:
                return null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull @NotNull ProcessPaperAdapter.BaseViewHolder holder, int position) {
        // The bottom row has no entry in paperList, so it is split off before
        // paperList.get(position) is reached.
        int viewType = getItemViewType(position);

        if (viewType != TYPE_BOTTOM) {
            PaperQuestionList paperItem = paperList.get(position);

            String answer = paperItem.getStudentAnswer();//获取原有回答结果
            //有回答结果，则判定为已提交状态
            if (answer != null)
                isCommit = true;
            // Numbers rows from one: position 0 shows Q1.
            holder.num.setText("Q" + (position + 1));
            if (holder.title !=null){
                setWebViewTrans(holder.title, paperItem.getTitle());
            }
            switch (viewType) {
                case TYPE_SINGLE_SELECT:
                    SingleSelectViewHolder sHolder = (SingleSelectViewHolder) holder;
                    //清空布局的原有子项，防止重复加载；上次绑定的监听先移除，回填选中时不再回调
                    sHolder.singleGroup.setOnCheckedChangeListener(null);
                    sHolder.singleGroup.removeAllViews();
                    // Option titles are copied into a plain list whose indexes match the
                    // RadioButton ids set below, so a checked id can be turned back into option
                    // text.
                    List<PaperQuestion> questions = paperItem.getOptions();
                    List<String> option = new ArrayList<>();
                    for (PaperQuestion op : questions) {
                        option.add(op.getTitle());
                    }
                    for (int i = 0; i < option.size(); i++) {
                        String options = option.get(i);
                        RadioButton rb = (RadioButton)LayoutInflater.from(context).inflate(R.layout.item_select_button, sHolder.singleGroup, false);
                        rb.setId(i);//id即选项下标
                        //有历史回答则回填选中
                        if (answer != null){
                            // A single-choice saved answer is the option's title, matched by
                            // equality.
                            if (options.equals(answer)){
                                rb.setChecked(true);
                            }
                        }
                        rb.setText(options);
                        sHolder.singleGroup.addView(rb);
                        //判定禁用状态
                        rb.setEnabled(!isCommit);
                    }
                    // Attached only after all buttons and the restored check exist, so only user
                    // choices reach onSingleSelect. For example, picking the second option reports
                    // option.get(1). getAdapterPosition is read when the event fires, not at bind
                    // time.
                    sHolder.singleGroup.setOnCheckedChangeListener((radioGroup, id) -> {
                        if (listener != null){
                            //选择选项的时候回调
                            listener.onSingleSelect(sHolder.getAdapterPosition(), paperItem.getId(), option.get(id));
                        }
                    });
                    break;
                case TYPE_MULTI_SELECT:
                    MultiSelectViewHolder mHolder = (MultiSelectViewHolder) holder;
                    //清空布局的原有子项，防止重复加载
                    mHolder.multiGroup.removeAllViews();
                    // No listener is cleared here: removeAllViews discards the old CheckBoxes
                    // along with their listeners, and new ones are created below.
                    List<PaperQuestion> multiOption = paperItem.getOptions();
                    List<String> multiOps = new ArrayList<>();
                    for (PaperQuestion op : multiOption) {
                        multiOps.add(op.getTitle());
                    }
                    for (int i = 0; i < multiOps.size(); i++) {
                        CheckBox cb = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_select_checkbox, mHolder.multiGroup, false);
                        cb.setId(i);
                        String options = multiOps.get(i);
                        cb.setText(options);
                        mHolder.multiGroup.addView(cb);
                        //遍历本地历史记录，左右做对比，如果有对应的选项则设定状态为勾选
                        if (answer != null){
                            // A saved multi-choice answer is titles joined by commas. For example,
                            // "A,C" checks the boxes titled A and C.
                            String[] ans = answer.split(",");
                            //遍历历史回答
                            List historyData = new ArrayList<>(Arrays.asList(ans));
                            Iterator<String> it = historyData.iterator();
                            while (it.hasNext()){
                                //选中选项目前已有
                                if (it.next().equals(multiOps.get(i))){
                                    cb.setChecked(true);
                                }
                            }
                        }
                        //禁用是否可勾选
                        cb.setEnabled(!isCommit);
                        // Set after the saved check is restored, so restored boxes do not report.
                        // Each later toggle reports this box's text and whether it is now checked.
                        cb.setOnCheckedChangeListener(((compoundButton, b) -> {
                            if (listener != null)
                                listener.onMultiSelect(mHolder.getAdapterPosition(), b, paperItem.getId(), cb.getText().toString());
                        }));
                    }
                    break;
                case TYPE_SHORT_ANSWER:
                case TYPE_FILL:
                    ShortAnswerViewHolder shortViewHolder = (ShortAnswerViewHolder) holder;
                    // Fill-in rows consume every touch on the title WebView.
                    if (viewType == TYPE_FILL){
                        //填空题屏蔽标题的触摸事件
                        shortViewHolder.title.setOnTouchListener((view, event) -> true);
                    }
                    shortViewHolder.shortAnswer.setEnabled(!isCommit);
                    // The watcher from this holder's previous bind is removed before setText.
                    // Otherwise restoring or clearing the text would report an edit, possibly for
                    // the question the holder showed before.
                    if (shortViewHolder.watcher != null) {
                        shortViewHolder.shortAnswer.removeTextChangedListener(shortViewHolder.watcher);
                    }
                    //如果有数据恢复则填写
                    if (answer !=null){
                        shortViewHolder.shortAnswer.setText(answer);
                    } else {
                        // Cleared when there is no saved answer, so a recycled holder does not
                        // show the previous question's text.
                        shortViewHolder.shortAnswer.setText("");
                    }
                    //编辑回调事件
                    shortViewHolder.watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            if(listener != null){
                                // Chooses the callback by the viewType captured at bind, so one
                                // watcher class serves both fill-in and short-answer rows.
                                if (viewType == TYPE_SHORT_ANSWER){
                                    listener.onShortEdit(shortViewHolder.getAdapterPosition(), paperItem.getId(), editable.toString());
                                }else{
                                    listener.onFillEdit(shortViewHolder.getAdapterPosition(), paperItem.getId(), editable.toString());
                                }
                            }
                        }
                    };
                    // Stored in the holder so the next bind of this holder can remove it.
                    shortViewHolder.shortAnswer.addTextChangedListener(shortViewHolder.watcher);
                    break;
            }
        } else {
            //底部提交及解析界面设置
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // The comments link from the bottom layout is hidden. The submit button shows only
            // while the adapter is uncommitted.
            bottomViewHolder.jumpToOther.setVisibility(View.GONE);
            bottomViewHolder.release.setVisibility(isCommit ? View.GONE : View.VISIBLE);
            bottomViewHolder.release.setOnClickListener(view -> {
                if (listener != null)
                    listener.onRelease();
            });
        }
    }

    @Override
    public int getItemCount() {
        //需要加一行显示最后的提交
        return paperList.size() + 1;
    }

    /**
     * Positions 0 to size-1 are questions, and position size is the bottom row. For example, with
     * 3 questions, position 3 returns TYPE_BOTTOM.
     */
    @Override
    public int getItemViewType(int position) {
        /**
         * 最后一项为底部提交，其余为题目类型减1
         * 注意viewType对应的值：
         *                    0：单选题
         *                    1：多选题
         *                    2：填空题
         *                    3：简答题
         * */
        if ((position + 1) == paperList.size() + 1) {
            return TYPE_BOTTOM;
        }
        // Question types 1 to 4 become view types 0 to 3. For example, a type-4 question yields 3,
        // TYPE_SHORT_ANSWER.
        return paperList.get(position).getType() - 1;
    }

    /**
     * 富文本数据回填解析
     *
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewTrans(WebView webView, String data) {
        // setBackgroundColor installs a background drawable, which the next line makes fully
        // transparent. The HTML then loads with a null base URL, and the settings that follow turn
        // off JavaScript, file access, caching and zoom controls.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //加载富文本数据
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        WebSettings settings = webView.getSettings();
        //禁用js及本地文件访问
        settings.setJavaScriptEnabled(false);
        settings.setAllowFileAccess(false);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //禁用缩放控件
        settings.setBuiltInZoomControls(false);
    }

    /**
     * 负责题目信息展示的ViewHolder
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * BottomViewHolder also extends this class, so num and title are looked up in the bottom
         * layout too. Bind never touches them for that row.
         */
        protected final TextView num;
        protected final WebView title;

        public BaseViewHolder(@NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.itemNumber);
            title = itemView.findViewById(R.id.discussTitle);
        }
    }

    /**
     * 负责单选的布局绑定ViewHolder
     */
    static class SingleSelectViewHolder extends BaseViewHolder {
        private final RadioGroup singleGroup;

        public SingleSelectViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            singleGroup = itemView.findViewById(R.id.singleGroup);
        }
    }

    /**
     * 负责多选的布局绑定ViewHolder
     */
    static class MultiSelectViewHolder extends BaseViewHolder {
        private final LinearLayout multiGroup;

        public MultiSelectViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            multiGroup = itemView.findViewById(R.id.multiGroup);
        }
    }

    /**
     * 简答题ViewHolder
     */
    static class ShortAnswerViewHolder extends BaseViewHolder {
        private final EditText shortAnswer;
        /**
         * The watcher added on the last bind, or null before the first. onBindViewHolder swaps it
         * so that at most one watcher from this adapter is attached to the box.
         */
        private TextWatcher watcher;

        public ShortAnswerViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            shortAnswer = itemView.findViewById(R.id.shortAnswer);
        }
    }

    /**
     * 底部提交与解析ViewHolder
     */
    static class BottomViewHolder extends BaseViewHolder {
        private final ImageView release;
        private final TextView jumpToOther;

        public BottomViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            release = itemView.findViewById(R.id.release);
            jumpToOther = itemView.findViewById(R.id.jumpToOther);
        }
    }

    /**
     * Each per-question callback gets the holder's adapter position, read when the event fires,
     * plus the question id. onRelease takes no arguments and comes only from the bottom row.
     */
    public interface OnPaperItemEditListener {
        /**
         * 单选题回调
         *
         * @param position
         * @param questionId 题目id
         * @param ans        选中的选项
         */
        void onSingleSelect(int position, int questionId, String ans);

        /**
         * 多选答案选择回调
         *
         * @param position
         * @param isSelect   是否勾选
         * @param questionId 题目id
         * @param ans        选项内容
         */
        void onMultiSelect(int position, boolean isSelect, int questionId, String ans);

        /**
         * 简答题回调
         *
         * @param position
         * @param questionId 题目id
         * @param ans        回答内容
         */
        void onShortEdit(int position, int questionId, String ans);

        /**
         * 填空题编辑回调
         *
         * @param position
         * @param questionId 题目id
         * @param ans        回答内容
         */
        void onFillEdit(int position, int questionId,String ans);

        /**
         * 提交回调
         */
        void onRelease();
    }
}
