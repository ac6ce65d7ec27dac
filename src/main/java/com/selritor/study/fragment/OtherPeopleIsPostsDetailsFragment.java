/*
 * Shows a post's details as a list with an inflated header, plus a bottom comment bar that starts
 * hidden. The adapter's comment and reply callbacks reveal the bar and set the input hint. The
 * send button hides the bar again and closes the keyboard. No presenter is created. The input
 * views are bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.selritor.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.study.adapter.OtherPeopleIsPostsDetailsAdapter;
import com.selritor.utils.KeybordS;
import com.selritor.utils.ScrollSliding;
import com.selritor.utils.ToastUtil;

/**
 * @description 调研看看其他人帖子列表
 */
public class OtherPeopleIsPostsDetailsFragment extends BaseListFragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.ed_content)
    EditText edContent;//请输入评论内容
    @BindView(R.id.tv_send)
    TextView tvSend;//发送
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    Unbinder unbinder;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;

    private OtherPeopleIsPostsDetailsAdapter mAdapter;

    public OtherPeopleIsPostsDetailsFragment() {
    }

    public static OtherPeopleIsPostsDetailsFragment newInstance(String param1, String param2) {
        OtherPeopleIsPostsDetailsFragment fragment = new OtherPeopleIsPostsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View setHeaderView() {
        // The header is inflated with no parent and is not attached here. The base class receives
        // it as the return value.
        View headview = LayoutInflater.from(mContext).inflate(R.layout.header_other_people_is_posts_details, null, false);
        return headview;
    }

    @Override
    public void initViews(View view) {
        // mAdapter is used below but is only assigned in setAdapter, so this method relies on
        // setAdapter having been called by the time super.initViews returns.
        super.initViews(view);
        // The comment bar stays hidden until a comment or reply callback fires, or hides again
        // after send is tapped.
        llBottom.setVisibility(View.GONE);
        tvSend.setOnClickListener(this);

        // The bottom bar is handed to the ScrollSliding helper together with the host activity.
        ScrollSliding.initKeyboardLinearLayout(getActivity(),llBottom);

        mAdapter.setmOnCommentsListener(new OtherPeopleIsPostsDetailsAdapter.OnCommentsListener() {
            @Override
            public void tvCommentsListener(String message) {
                llBottom.setVisibility(View.VISIBLE);
                // A comment tap always sets the fixed comment hint, and the message argument is
                // not used.
                edContent.setHint("请输入评论内容");
            }
        });

        mAdapter.setmOnReplyListener(new OtherPeopleIsPostsDetailsAdapter.OnReplyListener() {
            @Override
            public void replyListener(String message,String messageAbout) {
                llBottom.setVisibility(View.VISIBLE);
                // A reply tap uses messageAbout as the input hint and shows message as a toast.
                edContent.setHint(messageAbout);
                ToastUtil.showShort(mContext,message);
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_investigation_to_explore_details;
    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // No presenter is created, so nothing in this fragment requests data.
        return null;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        return mAdapter = new OtherPeopleIsPostsDetailsAdapter(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Only the send button is registered with this listener in initViews, so only its id is
        // handled.
        switch (view.getId()) {
            case R.id.tv_send:
                // Send hides the bar and closes the keyboard, while the text in edContent is left
                // in place.
                llBottom.setVisibility(View.GONE);
                KeybordS.closeKeybord(getActivity(),mContext);
                break;
        }
    }
}
