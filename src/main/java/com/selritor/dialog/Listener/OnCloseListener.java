/*
 * Callback that receives a Dialog and a boolean confirm flag.
 */
package com.selritor.dialog.Listener;

import android.app.Dialog;

public interface OnCloseListener{
  void onClick(Dialog dialog, boolean confirm);
}
