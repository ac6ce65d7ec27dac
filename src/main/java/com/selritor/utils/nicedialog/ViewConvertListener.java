/*
 * Base class for the callback a dialog uses to bind its views. It is Parcelable but writes no
 * state, so CREATOR rebuilds an instance whose convertView does nothing. After a round trip
 * through a Parcel, the binding logic of the original subclass is gone.
 */
package com.selritor.utils.nicedialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {

    /**
     * Receives the view cache and the dialog, so subclasses can look up views and change dialog
     * settings.
     */
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    public ViewConvertListener() {
    }


    protected ViewConvertListener(Parcel in) {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Every instance read back here has an empty convertView, whichever subclass was written.
     */
    public static final Parcelable.Creator<ViewConvertListener> CREATOR = new Parcelable.Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel source) {
            return new ViewConvertListener(source) {
                @Override
                protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int size) {
            return new ViewConvertListener[size];
        }
    };
}
