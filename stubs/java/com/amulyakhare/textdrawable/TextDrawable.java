// Stand-in for TextDrawable (com.amulyakhare.textdrawable, not served): a shape filled with a
// colour with a text drawn in its centre, made through builder().beginConfig()...endConfig()
// .buildRect(text, color).
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

/**
 * A rectangle of one colour with centred text. Without a font size the text takes half the
 * shorter side.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint mTextPaint;
    private final String mText;
    private final int mFontSize;

    private TextDrawable(Builder builder) {
        super(new RectShape());
        getPaint().setColor(builder.mColor);
        mText = builder.mText;
        mFontSize = builder.mFontSize;
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(builder.mTextColor);
        mTextPaint.setTypeface(builder.mFont);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int size = mFontSize < 0 ? Math.min(r.width(), r.height()) / 2 : mFontSize;
        mTextPaint.setTextSize(size);
        float baseline = r.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, r.exactCenterX(), baseline, mTextPaint);
    }

    /**
     * A glyph of the set font size is as wide and high as that size; without one (-1) the
     * drawable has no size of its own and fills its bounds.
     */
    @Override
    public int getIntrinsicWidth() {
        return mFontSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return mFontSize;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    /**
     * Text settings, between beginConfig() and endConfig().
     */
    public interface IConfigBuilder {

        IConfigBuilder fontSize(int size);

        IConfigBuilder textColor(int color);

        IConfigBuilder useFont(Typeface font);

        IShapeBuilder endConfig();
    }

    /**
     * Chooses the shape and makes the drawable.
     */
    public interface IShapeBuilder {

        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);
    }

    private static final class Builder implements IConfigBuilder, IShapeBuilder {

        private String mText = "";
        private int mColor = Color.GRAY;
        private int mTextColor = Color.WHITE;
        private int mFontSize = -1;
        private Typeface mFont = Typeface.DEFAULT;

        @Override
        public IConfigBuilder fontSize(int size) {
            mFontSize = size;
            return this;
        }

        @Override
        public IConfigBuilder textColor(int color) {
            mTextColor = color;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            mFont = font;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRect(String text, int color) {
            mText = text == null ? "" : text;
            mColor = color;
            return new TextDrawable(this);
        }
    }
}
