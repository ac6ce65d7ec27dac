package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Stand-in for barteksc AndroidPdfViewer's PDFView (the real one needs the native pdfium). It
 * renders nothing: load() takes the options and shows no page.
 */
public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The file is ignored; no document is opened here.
     */
    public Configurator fromFile(File file) {
        return new Configurator();
    }

    /** Options for one document. */
    public class Configurator {

        private Configurator() {
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public void load() {
        }
    }
}
