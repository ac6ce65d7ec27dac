// Stand-in for XPopup 1.x of li-xiaojun (not on the registry): the builder that ties a custom
// popup to the view it drops down from.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        private final Context mContext;
        private View mAtView;

        public Builder(Context context) {
            mContext = context;
        }

        /** The popup opens just below this view. */
        public Builder atView(View view) {
            mAtView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setAtView(mAtView);
            return popupView;
        }
    }
}
