package com.selritor.utils.nicedialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.selritor.R;
import com.selritor.common.OneKeyShareCallback;
import com.selritor.utils.ApplicationUtil;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Bottom share sheet for the app itself: WeChat friends, Moments, QQ or Weibo get a web page
 * share of the app's download address (ApplicationUtil.shareUrl, loaded at start-up), with the
 * result toasted by OneKeyShareCallback.
 */
public class DialogShare {

    /** Used until the server's share address has been loaded. */
    static final String DEFAULT_SHARE_URL = "https://download.example/app";

    private DialogShare() {
    }

    public static void share(final Context context, FragmentManager manager) {
        // shareUrl is null or empty until the server value is loaded, and TextUtils.isEmpty covers
        // both cases.
        String url = TextUtils.isEmpty(ApplicationUtil.shareUrl) ? DEFAULT_SHARE_URL : ApplicationUtil.shareUrl;
        show(context, manager, context.getString(R.string.share_app_title), context.getString(R.string.share_app_text), url);
    }

    /**
     * Shows the platform sheet; the chosen platform shares a web page with this title, text and
     * address.
     */
    static void show(final Context context, FragmentManager manager, final String title, final String text, final String url) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_share_platforms)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // Each row gets a circle in its own color behind the icon, and a tap
                        // shares to that row's platform.
                        bindPlatform(holder, dialog, R.id.share_platforms_wechat, R.id.share_platforms_wechat_icon,
                                Color.parseColor("#1AAD19"), Wechat.NAME, context, title, text, url);
                        bindPlatform(holder, dialog, R.id.share_platforms_moments, R.id.share_platforms_moments_icon,
                                Color.parseColor("#2DC100"), WechatMoments.NAME, context, title, text, url);
                        bindPlatform(holder, dialog, R.id.share_platforms_qq, R.id.share_platforms_qq_icon,
                                Color.parseColor("#12B7F5"), QQ.NAME, context, title, text, url);
                        bindPlatform(holder, dialog, R.id.share_platforms_weibo, R.id.share_platforms_weibo_icon,
                                Color.parseColor("#E6162D"), SinaWeibo.NAME, context, title, text, url);
                        // Cancel only closes the sheet; nothing is shared.
                        holder.setOnClickListener(R.id.share_platforms_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(manager);
    }

    /**
     * itemId is the tappable row and iconId the view inside it that gets the colored background.
     */
    private static void bindPlatform(ViewHolder holder, final BaseNiceDialog dialog, int itemId, int iconId, int color,
                                     final String platformName, final Context context,
                                     final String title, final String text, final String url) {
        GradientDrawable circle = new GradientDrawable();
        // An oval fill puts any icon shape on a colored circle.
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        holder.getView(iconId).setBackground(circle);
        holder.setOnClickListener(itemId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, so it is gone when the platform app takes over.
                dialog.dismiss();
                shareTo(platformName, context, title, text, url);
            }
        });
    }

    /**
     * Shares a web page to one ShareSDK platform.
     */
    static void shareTo(String platformName, Context context, String title, String text, String url) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        // The share is sent as a web page: the title and text describe the link to url.
        params.setShareType(Platform.SHARE_WEBPAGE);
        Platform platform = ShareSDK.getPlatform(platformName);
        // When no platform is returned, nothing is shared and no result is toasted.
        if (platform == null) {
            return;
        }
        // The listener is set before share() so the result of this share reaches the callback.
        platform.setPlatformActionListener(new OneKeyShareCallback(context));
        platform.share(params);
    }
}
