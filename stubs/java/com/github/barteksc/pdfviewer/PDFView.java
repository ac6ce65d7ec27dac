package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

/**
 * Stand-in for barteksc AndroidPdfViewer's PDFView (the real one needs the native pdfium). It
 * renders nothing: load() keeps the file, the page and the swipe setting.
 */
public class PDFView extends RelativeLayout {

    private File file;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean loaded;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Options for one document; load() applies them. */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            PDFView.this.currentPage = defaultPage;
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.loaded = true;
        }
    }
}
