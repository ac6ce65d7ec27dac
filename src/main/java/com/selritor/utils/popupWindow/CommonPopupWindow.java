package com.selritor.utils.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow built with a Builder: content view (a layout or a view), size, whether a touch
 * outside closes it, and a callback to wire the content's children once it is inflated.
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public interface ViewInterface {
        /**
         * Called once with the content view; layoutResId is the layout it was inflated from, or 0
         * when a ready view was given.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int layoutResId;
        /**
         * By default the size follows the content, and an outside touch closes the popup.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable = true;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The two setView overloads replace each other, so the last call wins.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            this.view = null;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        /**
         * Size in pixels, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT.
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public CommonPopupWindow create() {
            // The layout is inflated without a parent, so its root layout params are ignored and
            // the size comes from width and height.
            View content = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(content, width, height);
            // A background is needed for touches outside to reach the window and close it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focus goes with outsideTouchable, so a popup that closes on an outside touch also
            // takes key input and Back.
            popupWindow.setFocusable(outsideTouchable);
            if (viewInterface != null) {
                // This runs before the popup is shown. layoutResId is 0 when a ready view was
                // given.
                viewInterface.getChildView(content, layoutResId);
            }
            return popupWindow;
        }
    }
}
