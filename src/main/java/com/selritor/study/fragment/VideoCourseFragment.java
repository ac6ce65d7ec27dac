/*
 * Shows the lesson videos of one course and a bottom purchase bar, all built from a
 * CourseDetailsModel passed in through the fragment arguments. Tapping a video sends a broadcast
 * with action VIDEO_COURSE_FRAGMENT that carries the video's fields. The bar shows the lesson
 * count and price, and it is hidden once the course counts as bought. A course counts as bought
 * when the model's isBuy is 1, when the global ApplicationUtil.isBuy flag is set (checked on
 * resume), or when a payment-success event arrives. The pay button opens GoumaiKejianActivity
 * through the host activity, with request code 1001.
 */
package com.selritor.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritor.R;
import com.selritor.base.BaseListFragment;
import com.selritor.base.adapter.BaseListAdapter;
import com.selritor.common.AgreementActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.base.BaseListContract;
import com.selritor.mvp.model.CourseBuyInfo;
import com.selritor.mvp.model.CourseDetailsModel;
import com.selritor.mvp.net.Url;
import com.selritor.person.activity.ShoppingCartActivity;
import com.selritor.study.adapter.VideoCourseAdapter;
import com.selritor.study.grade.activity.GoumaiKejianActivity;
import com.selritor.utils.ApplicationUtil;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyCommonUtils;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.eventbus.MyEventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link VideoCourseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VideoCourseFragment extends BaseListFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Used as the broadcast action for video taps, so receivers must filter on this exact string.
     */
    public static String VIDEO_COURSE_FRAGMENT = "VideoCourseFragment";
    Unbinder unbinder;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_pay_number)
    TextView tvPayNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_agreement)
    TextView tvPayAgreement;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    private String mParam1;
    private String mParam2;
    private VideoCourseAdapter mAdapter;
    /**
     * Deserialized from the "param3" argument in onCreate; initViews and the pay button both read
     * the course data from it.
     */
    private CourseDetailsModel model;

    public VideoCourseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VideoCourseFragment.
     */
    public static VideoCourseFragment newInstance(String param1, String param2, CourseDetailsModel model) {
        VideoCourseFragment fragment = new VideoCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The model goes in as a Serializable under a literal key, and onCreate casts it back to
        // CourseDetailsModel.
        args.putSerializable("param3", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            model = (CourseDetailsModel) getArguments().getSerializable("param3");
        }
    }

    @Override
    public void initViews(View view) {

        // Set before super.initViews so the flag is already false while the base setup runs.
        mRefreshEnabled = false;
        super.initViews(view);

        // mAdapter is assigned only in setAdapter, and model only in onCreate, so both must have
        // run before this point; the list is filled once from the model and is not fetched by a
        // presenter.
        mAdapter.setList(model.getBbsTopicView().getVideoViews());

        mAdapter.setmOnItemOnClickListener(new VideoCourseAdapter.OnItemOnClickListener() {
            @Override
            public void onItemListener(int position, String title, String url, String length, String videoLengthSecond, String isFree, String videoId) {
                Intent intent = new Intent();
                intent.setAction(VIDEO_COURSE_FRAGMENT);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                intent.putExtra("length", length);
                intent.putExtra("videoLengthSecond", videoLengthSecond);
                intent.putExtra("isFree", isFree);
                intent.putExtra("videoId", videoId);
                mContext.sendBroadcast(intent);

            }
        });

        // The lesson count is the size of the video list; for example, 12 videos display as
        // "共12堂课程".
        tvPayNumber.setText("共" + model.getBbsTopicView().getVideoViews().size() + "堂课程");
        // The price is concatenated as-is with the coin suffix; for example, a price of 30 shows
        // as "30币".
        tvMoney.setText(model.getBbsTopicView().getPrice() + "币");

        // Only the value 1 hides the bar; any other value leaves it visible until a later
        // purchase.
        if (model.getBbsTopicView().getIsBuy() == 1) {
            llBottom.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseListContract.Presenter createPresenter() {
        // No presenter, because the data comes entirely from the argument model.
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_course;
    }

    @Override
    protected BaseListAdapter setAdapter() {
        mAdapter = new VideoCourseAdapter(mContext);
        return mAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the annotated views and click handlers to the view returned by the base class; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // ApplicationUtil.isBuy is a process-wide flag set in eventMessage, so a purchase seen
        // anywhere hides this bar on the next resume; the null check covers a resume when the
        // views are not bound.
        if (ApplicationUtil.isBuy) {
            if (llBottom != null) {
                llBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call to unbind on the same binding throws IllegalStateException, so this must
        // run once per bind.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_pay_agreement, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_agreement://协议
                AgreementActivity.start(mContext, "购买协议", "buyProtocol");
                break;
            case R.id.tv_pay://购买课程
                // Both the host activity and the model are needed below, so a tap in either
                // missing state does nothing.
                if (getActivity() == null || model == null) {
                    return;
                }
                // Copies the id, image, subject, price and lesson count from the topic view into
                // the purchase request.
                CourseBuyInfo info = new CourseBuyInfo();
                Intent intent = new Intent(mContext, GoumaiKejianActivity.class);
                info.setCourseId(model.getBbsTopicView().getId());
                info.setCourseImgUrl(model.getBbsTopicView().getImg());
                info.setCourseName(model.getBbsTopicView().getSubject());
                info.setPrice(model.getBbsTopicView().getPrice());
                info.setCourseVideoSize(model.getBbsTopicView().getVideoViews().size());
                intent.putExtra("entityid", info);
                // Started from the host activity, so result 1001 is delivered to the activity's
                // onActivityResult rather than to this fragment's.
                getActivity().startActivityForResult(intent, 1001);
                break;
            default:
                break;
        }

    }


    /**
     * Posts the topic id and quantity to the cart endpoint; success and error both dismiss the
     * loading dialog and open the shopping cart, switching to the UI thread first.
     */
    public void getAddCartItems(String qty, String topicId) {

        MyHttpUtil.getInstance().url(Url.cartItemsadd).add("topicId", topicId).add("qty", qty).doPost(new MyHttpUtil.AfterCallback() {
            @Override
            public void onSuccess(NormalModel model) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        jumpToActivity(mContext, ShoppingCartActivity.class);
                    }
                });


            }

            @Override
            public void onErrorHint(SpecialModel model) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadDialog.dismiss(mContext);
                        jumpToActivity(mContext, ShoppingCartActivity.class);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread, so touching llBottom here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(MyEventMessage message) {
        switch (message.getMsgType()) {
            // Only message type 1005 is handled, and only when its text is exactly "success"; an
            // empty text or any other type is ignored.
            case 1005:
                //支付成功
                if (!MyCommonUtils.isEmptyString(message.getMessage())) {
                    if ("success".equals(message.getMessage())) {
                        ApplicationUtil.isBuy = true;
                        llBottom.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
