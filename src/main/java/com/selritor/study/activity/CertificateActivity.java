/*
 * Fills a certificate page from values kept in SPUtils (topic id, title, image URL and the user's
 * nickname) and from the date passed in the intent, then asks the server whether a certificate
 * exists for the topic. When the lookup returns no data, saveCertificate posts the topic id so
 * that one is recorded; a non-empty answer leaves the page as it is. topicId is the state both
 * requests share, and initViews sets it before getCertificate runs.
 */
package com.selritor.study.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritor.R;
import com.selritor.base.BaseActivity;
import com.selritor.entity.NormalModel;
import com.selritor.entity.SpecialModel;
import com.selritor.mvp.net.Url;
import com.selritor.utils.GlideImageLoader;
import com.selritor.utils.LoadDialog;
import com.selritor.utils.MyHttpUtil;
import com.selritor.utils.SPUtils;
import com.selritor.utils.ToastUtil;

/**
 * Electronic certificate for the topic that is open (SP topicId/topicKey/topicUrl), opened from
 * the radar report with the date to print ("nowDate"). The certificate is looked up with
 * Url.getCer and recorded with Url.saveCer the first time it is issued.
 */
public class CertificateActivity extends BaseActivity {

    @BindView(R.id.img_topic)
    ImageView imgTopic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Read from SPUtils in initViews with "" as the default, and sent unchanged to both requests.
     */
    private String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
    }

    @Override
    public void initViews() {
        setCenterTitleText("证书");
        setBack();
        topicId = (String) SPUtils.get(mContext, "topicId", "");
        String title = (String) SPUtils.get(mContext, "topicKey", "");
        String imageUrl = (String) SPUtils.get(mContext, "topicUrl", "");
        String nickName = (String) SPUtils.get(mContext, "nickName", "");
        // A missing nickname still prints the suffix, giving just "同学：".
        tvName.setText(nickName + "同学：");
        // Same wording as the radar report that leads here.
        tvContent.setText("\t\t\t\t鉴于你在《" + title + "》课程中，表现优秀积极参与并完成，特此为你颁发电子证书，希望你成长越来越棒！");
        // Null when the caller passed no nowDate, which leaves the date empty.
        tvDate.setText(getIntent().getStringExtra("nowDate"));
        GlideImageLoader.loadImage(mContext, imageUrl, imgTopic);
        // Runs after topicId is set, because the request reads it.
        getCertificate();
    }

    @Override
    public void loadData() {

    }

    /**
     * findUserCertificate; an empty answer means none was issued for this topic yet.
     */
    private void getCertificate() {
        LoadDialog.show(mContext);
        MyHttpUtil.getInstance()
                .url(Url.getCer)
                .add("topicId", topicId)
                .doGetNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(final NormalModel normalModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadDialog.dismiss(mContext);
                                String data = normalModel.getData();
                                // Both an empty string and the text "null" count as no
                                // certificate; only then is one saved, so a certificate that is
                                // found is not saved again.
                                if (TextUtils.isEmpty(data) || "null".equals(data)) {
                                    saveCertificate();
                                }
                            }
                        });
                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is dismissed on both outcomes, so it does not stay
                                // over the page.
                                LoadDialog.dismiss(mContext);
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }

    /**
     * getSaveTopicCertificate: records the certificate issued for this topic.
     */
    private void saveCertificate() {
        // Called only from the lookup's success path. It shows no loading dialog, and a successful
        // save changes nothing on screen.
        MyHttpUtil.getInstance()
                .url(Url.saveCer)
                .add("topicId", topicId)
                .doPostNew(new MyHttpUtil.AfterCallback() {
                    @Override
                    public void onSuccess(NormalModel normalModel) {

                    }

                    @Override
                    public void onErrorHint(final SpecialModel specialModel) {
                        // A failed save is only reported in a toast; the page stays as it is.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(mContext, specialModel.getMessage());
                            }
                        });
                    }
                });
    }
}
