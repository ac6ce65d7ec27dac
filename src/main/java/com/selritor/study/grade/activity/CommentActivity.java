/*
 * Runs the order review screen, where the user picks a good, middle or poor rating, writes a
 * description and may attach up to three images from the gallery. Submitting without images posts
 * the rating and text to Url.saveComment at once. Submitting with images first starts an upload
 * through the presenter, which reads the paths from getLocalPicturePathList. When the upload
 * succeeds, showUpLoadSuccess posts the same fields plus the returned image data. The adapter
 * exists only after the picture button has run initPictureSelecor, and selectList can only become
 * non-empty after that, so the image path never meets a null adapter.
 */
package com.selritor.study.grade.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.contract.UpLoadPictureContract;
import com.selritor.mvp.net.Url;
import com.selritor.mvp.presenter.UpLoadPicturePresenter;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.Logger;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.MyItemTouchCallback;
import com.selritor.utils.OnRecyclerItemClickListener;
import com.selritor.utils.ToastUtil;
import com.selritor.utils.view.FullyGridLayoutManager;
import com.selritor.utils.view.GridImageAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传评价
 *
 */
public class CommentActivity extends BaseActivity implements UpLoadPictureContract.View {

    /**
     * Created in initViews; its upProfile starts the image upload, and the result comes back
     * through showUpLoadSuccess or showUpLoadFail.
     */
    private UpLoadPictureContract.Presenter mUpLoadPicturePresenter;
    @BindView(R.id.ll_high_praise)
    LinearLayout ll_high_praise;
    @BindView(R.id.iv_high_praise)
    ImageView iv_high_praise;
    @BindView(R.id.ll_middle_praise)
    LinearLayout ll_middle_praise;
    @BindView(R.id.iv_middle_praise)
    ImageView iv_middle_praise;
    @BindView(R.id.ll_poor_praise)
    LinearLayout ll_poor_praise;
    @BindView(R.id.iv_poor_praise)
    ImageView iv_poor_praise;
    @BindView(R.id.et_input_evaluation)
    EditText et_input_evaluation;
    @BindView(R.id.img_select_picture)
    ImageView img_select_picture;

    /**
     * Stays 0 until the picture button sets it to PictureMimeType.ofImage(); submit only takes the
     * upload route, and getLocalPicturePathList only collects paths, when it holds that value.
     */
    private int type = 0;
    private int select_model = 0;//选择模式 1为单选 2为多选
    /**
     * Replaced as a whole by each gallery result and handed back to the gallery as the
     * preselection, so reopening the gallery keeps earlier picks; the adapter is given this same
     * list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//查询出来的集合
    private int evaluateLevel = 1;//评价类型  1.好评（默认） 2.中评 3.差评
    private String userEvaluate;//评价的内容
    /**
     * Read from the intent and may be null; because it is sent as "" + value, a null goes out as
     * the text "null".
     */
    private String materialBagId;
    /**
     * Defaults to 0 when the intent carries no "orderId" extra.
     */
    private int orderId;//订单id

    @BindView(R.id.mRecyclerView_practice)
    RecyclerView mRecyclerViewPractice;
    /**
     * Null until initPictureSelecor runs on the first tap of the picture button.
     */
    private GridImageAdapter adapter;

    /**
     * Fires from the grid's add cell and reopens the gallery with the current type and mode.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> pictureSelectorPictureOrVideo(type, select_model);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        setBack();
        setCenterTitleText("评价");
        orderId = getIntent().getIntExtra("orderId", 0);
        materialBagId = getIntent().getStringExtra("materialBagId");
    }

    @Override
    public void initViews() {
        // The presenter gets this view, so it can later call back into getLocalPicturePathList and
        // the upload result methods.
        mUpLoadPicturePresenter = new UpLoadPicturePresenter(this);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.ll_high_praise, R.id.ll_middle_praise, R.id.ll_poor_praise, R.id.img_select_picture, R.id.bt_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each rating branch stores the level, gives the chosen row's icon one drawable and
            // resets the other two to the unselected drawable, so exactly one row looks selected.
            case R.id.ll_high_praise:
                evaluateLevel = 1;
                iv_high_praise.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_middle_praise.setImageResource(R.mipmap.weixuanzhong);
                iv_poor_praise.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_middle_praise:
                evaluateLevel = 2;
                iv_middle_praise.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_high_praise.setImageResource(R.mipmap.weixuanzhong);
                iv_poor_praise.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_poor_praise:
                evaluateLevel = 3;
                iv_poor_praise.setImageResource(R.mipmap.huancunguanliwancheng);
                iv_middle_praise.setImageResource(R.mipmap.weixuanzhong);
                iv_high_praise.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.img_select_picture:
                // The gallery is launched before the grid is built; its result arrives later in
                // onActivityResult, and by then initPictureSelecor has created the adapter that
                // method needs.
                type = PictureMimeType.ofImage();
                select_model = PictureConfig.MULTIPLE;
                pictureSelectorPictureOrVideo(type, select_model);
                initPictureSelecor();
                break;
            case R.id.bt_ok:
                // An empty or whitespace-only description stops here with a toast, before any
                // dialog is shown or request is sent.
                userEvaluate = et_input_evaluation.getText().toString().trim();
                if (TextUtils.isEmpty(userEvaluate)) {
                    ToastUtil.showShort(this, "请输入描述");
                    return;
                }
                // The result code is set before sending, so the caller gets 1002 whenever this
                // screen later finishes, even if the request failed and the user backed out.
                setResult(1002);
                // Each response callback below dismisses this dialog, whether the request succeeds
                // or fails.
                LoadDialog.show(mContext);

                // With for example two picked images, this branch calls upProfile instead of
                // posting; the comment is posted only after the upload succeeds, in
                // showUpLoadSuccess.
                if (selectList != null && selectList.size() > 0) {
                    if (type == PictureMimeType.ofImage()) {
                        List<String> srclist = new ArrayList<>();
                        for (LocalMedia media : selectList) {
                            srclist.add(media.getPath());
                        }
                        mUpLoadPicturePresenter.upProfile();
                    }
                } else {
                    //只评价 没有图片

                    MyHttpUtil.getInstance().url(Url.saveComment)
                            .add("materialBagId", "" + materialBagId)
                            .add("orderId", "" + orderId)
                            .add("evaluateLevel", "" + evaluateLevel)
                            .add("userEvaluate", "" + userEvaluate)
                            .doPostNew(new MyHttpUtil.AfterCallback() {
                                // The callback's work is wrapped in runOnUiThread so the dialog
                                // and toast are handled on the main thread; a server message of
                                // "success" is shown as a fixed success text, and only code 200
                                // closes the screen.
                                @Override
                                public void onSuccess(NormalModel normalModel) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadDialog.dismiss(mContext);
                                            ToastUtil.showShort(CommentActivity.this, "success".equals(normalModel.getMessage()) ? "操作成功！" :
                                                    normalModel.getMessage());
                                            if (normalModel != null && normalModel.getCode() == 200) {
                                                finish();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onErrorHint(SpecialModel specialModel) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadDialog.dismiss(mContext);
                                            ToastUtil.showShort(mContext, specialModel.getMessage());
                                        }
                                    });
                                }
                            });

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listSize = selectList.size();
                    Logger.e("selectList=" + selectList.size());
                    // When images were returned, the picture button is hidden and the grid's own
                    // add cell takes over; if the list comes back empty, the button shows again.
                    if (selectList != null && selectList.size() > 0) {//图片
                        img_select_picture.setVisibility(View.GONE);
                    } else {
                        img_select_picture.setVisibility(View.VISIBLE);
                    }
                    bottomShowOrGone();
                    // The adapter is given the new list object, because the field now points to a
                    // fresh list rather than the one the adapter held before.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 初始化已选图片列表
     */
    private void initPictureSelecor() {
        // The grid has four columns, so the three images plus the add cell fit in one row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerViewPractice.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        // This limit of three matches maxSelectNum(3) in the gallery call.
        adapter.setSelectMax(3);
        mRecyclerViewPractice.setAdapter(adapter);
        // Tapping a cell previews it: a video opens in the gallery's external player, and an image
        // opens the preview at that position inside selectList.
        adapter.setOnItemClickListener((position, v) -> {
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                    case PictureConfig.TYPE_VIDEO://视频
                        PictureSelector.create(CommentActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case PictureConfig.TYPE_IMAGE://图片
                        PictureSelector.create(CommentActivity.this).externalPicturePreview(position, selectList);
                        break;
                }
            }
        });
        adapter.setmOnDeletClickListener(position -> listSize = position);
        bottomShowOrGone();
        // Storage permission is requested here; if granted, the gallery's cache directory is
        // cleared, and if denied, a toast explains that the permission is missing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(CommentActivity.this);
                        } else {
                            Toast.makeText(CommentActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Long-pressing a cell starts a drag through ItemTouchHelper, and MyItemTouchCallback,
        // built on the adapter, handles the move.
        MyItemTouchCallback callback = new MyItemTouchCallback(adapter);
        callback.setOnDragListener(new MyItemTouchCallback.OnDragListener() {
            @Override
            public void onFinishDrag() {
            }
        });
        // 创建ItemTouchHelper
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // 绑定到RecyclerView
        itemTouchHelper.attachToRecyclerView(mRecyclerViewPractice);
        mRecyclerViewPractice.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerViewPractice) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                itemTouchHelper.startDrag(vh);
            }
        });
    }

    /**
     * 打开相册选择图片，选择结果在onActivityResult中返回
     *
     * @param type
     * @param select_model 选择的模式
     */
    private void pictureSelectorPictureOrVideo(int type, int select_model) {
        // The gallery allows one to three images with compression on and cropping off; camera
        // shots go to picture_cache under the cache dir, and the answer comes back to
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(type)
                .minSelectNum(1)
                .enableCrop(false)//是否裁剪
                .compress(true)//是否压缩
                .maxSelectNum(3)//能够选择的最多图片
                .selectionMode(select_model)//选择多图片的模式
                .setOutputCameraPath(mContext.getCacheDir() + "/picture_cache")//照片被存放的地方
                .previewImage(true)
                .selectionMedia(selectList)//先前被选择的照片撞入集合
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private int listSize = 0;

    private void bottomShowOrGone() {
    }

    @Override
    public List<String> getLocalPicturePathList() {
        // Paths come from the adapter's list, using the compressed path when an item was
        // compressed; for example, two items with only the first compressed give [its compress
        // path, the second's original path]. If type is not the image type, the list comes back
        // empty.
        List<String> srclist = new ArrayList<>();
        List<LocalMedia> list = adapter.getList();
        for (LocalMedia media : list) {
            if (type == PictureMimeType.ofImage()) {
                String path = media.getPath();
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                }
                srclist.add(path);
            }
        }
        Log.d("pks", "getLocalPicturePathList=" + srclist);
        return srclist;
    }

    @Override
    public void showUpLoadSuccess(int type, Object data) {
        //上传图片到服务器成功之后,继续上传数据
        String imgs = data.toString();

        MyHttpUtil.getInstance().url(Url.saveComment)
                .add("materialBagId", "" + materialBagId)
                .add("orderId", "" + orderId)
                .add("evaluateLevel", "" + evaluateLevel)
                .add("userEvaluate", "" + userEvaluate)
                .add("imgs", "" + imgs)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(CommentActivity.this, "success".equals(normalModel.getMessage()) ? "操作成功！" :
                                        normalModel.getMessage());
                                if (normalModel != null && normalModel.getCode() == 200) {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    @Override
    public void showUpLoadFail(int type, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadDialog.dismiss(mContext);
                ToastUtil.showShort(mContext, msg);
            }
        });
    }
}
