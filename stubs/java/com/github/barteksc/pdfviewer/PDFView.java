// Stand-in for android-pdf-viewer's com.github.barteksc.pdfviewer.PDFView (the library, a PDF
// renderer, is not served): a plain view that loads the PDF file it is given, counts its pages
// and reports the count to the OnLoadCompleteListener, or a failure to the OnErrorListener; it
// draws the current page's number on a white page, and horizontal (or vertical) swipes turn the
// pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a PDF document page by page.
 */
public class PDFView extends View {

    private static final String TAG = PDFView.class.getSimpleName();
    /** A page object; "/Type /Pages" (the page tree) does not match. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    /** The page count of a page tree node, for files whose page objects are compressed. */
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestures;
    private Configurator mConfig;
    private int mPageCount;
    private int mPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mConfig == null || !mConfig.mSwipe || mPageCount == 0) {
                    return false;
                }
                float velocity = mConfig.mHorizontal ? velocityX : velocityY;
                jumpTo(velocity < 0 ? mPage + 1 : mPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Shows the given page (0-based), kept within the document.
     */
    private void jumpTo(int page) {
        mPage = Math.max(0, Math.min(page, mPageCount - 1));
        invalidate();
    }

    /**
     * Drops the loaded document; a load still running no longer reports.
     */
    public void recycle() {
        mConfig = null;
        mPageCount = 0;
        mPage = 0;
        invalidate();
    }

    /**
     * Reads the file at once; the result reaches the listener from the main looper, as after an
     * asynchronous load.
     */
    private void load(final Configurator config) {
        recycle();
        mConfig = config;
        final int pages;
        try {
            pages = countPages(config.mFile);
        } catch (final IOException e) {
            Log.e(TAG, "load pdf error", e);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mConfig == config && config.mOnError != null) {
                        config.mOnError.onError(e);
                    }
                }
            });
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mConfig != config) {
                    return;
                }
                mPageCount = pages;
                jumpTo(config.mDefaultPage);
                if (config.mOnLoad != null) {
                    config.mOnLoad.loadComplete(pages);
                }
            }
        });
    }

    /**
     * Counts the page objects of a PDF file, or takes the largest page tree count when the page
     * objects are compressed into object streams.
     */
    private static int countPages(File file) throws IOException {
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            in.close();
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("File is not a PDF: " + file);
        }
        int pages = 0;
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = COUNT.matcher(text);
            while (count.find()) {
                String value = count.group(1) != null ? count.group(1) : count.group(2);
                pages = Math.max(pages, Integer.parseInt(value));
            }
        }
        if (pages == 0) {
            throw new IOException("No pages found in " + file);
        }
        return pages;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount == 0) {
            return;
        }
        float margin = getWidth() / 20f;
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getResources().getDisplayMetrics().density * 18);
        canvas.drawText((mPage + 1) + " / " + mPageCount, getWidth() / 2f, getHeight() / 2f, mPaint);
    }

    /**
     * Settings of one document load; load() starts it.
     */
    public class Configurator {

        private final File mFile;
        private boolean mSwipe = true;
        private boolean mHorizontal;
        private int mDefaultPage;
        private OnLoadCompleteListener mOnLoad;
        private OnErrorListener mOnError;

        private Configurator(File file) {
            mFile = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            mSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            mHorizontal = swipeHorizontal;
            return this;
        }

        /** Double-tap zoom; the stand-in view does not zoom. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            mDefaultPage = defaultPage;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            mOnLoad = onLoadCompleteListener;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            mOnError = onErrorListener;
            return this;
        }

        /** Annotations are not drawn by the stand-in view. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** Encrypted documents are not decoded; their pages are counted all the same. */
        public Configurator password(String password) {
            return this;
        }

        /** The stand-in view draws no scroll handle. */
        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
