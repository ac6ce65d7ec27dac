package com.selritor.dialog;

import android.content.Context;

/**
 * The same centered dialog as CenterDialog, under the name some screens use.
 */
public class CentenDialog extends CenterDialog {

    /**
     * This adds nothing; gravity and width come from CenterDialog.onCreate.
     */
    public CentenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
