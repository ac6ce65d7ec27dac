package com.selritor.utils.nicedialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.selritor.R;
import com.selritor.mvp.net.Url;

/**
 * Share sheet for a class-community topic: the page shared is the topic's public page
 * (Url.classCommunityShare + topic id), titled with the topic's title and described by its
 * summary.
 */
public class DialogClassShare {

    private DialogClassShare() {
    }

    public static void share(Context context, FragmentManager manager, String topicId, String title, String summary) {
        // A null topic id shares the bare base address.
        String url = Url.classCommunityShare + (topicId == null ? "" : topicId);
        // An empty title falls back to the app's share title. An empty summary then falls back to
        // whichever title is used.
        String shareTitle = TextUtils.isEmpty(title) ? context.getString(R.string.share_app_title) : title;
        String shareText = TextUtils.isEmpty(summary) ? shareTitle : summary;
        DialogShare.show(context, manager, shareTitle, shareText, url);
    }
}
