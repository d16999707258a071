/*
 * Replaces TextView's own text drawing with a single line drawn in a separate paint, scaled to
 * fill the padded content area without exceeding its width or height and centered both ways. The
 * new size comes from scaling the current text size by the ratio of available space to the text's
 * measured width and height, taking the smaller of the two.
 */
package com.lantenix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
    private Paint mPaint;

    public MyTextView(Context context) {
        super(context);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this drawText is the only text output; empty text draws
        // nothing.
        int mLayoutWidth = getWidth();
        int mLayoutHeight = getHeight();

        /**
         * 取当前自己设置的文本内容
         */
        CharSequence str = getText();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        /**
         * 取得当前的文本的长度
         */
        int strLen = str.length();

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();

        /**
         * 现在我们要画的矩形的宽与高
         */
        int mWidth = mLayoutWidth - leftPadding - rightPadding;//去掉内边距后的宽和高
        int mHeight = mLayoutHeight - topPadding - bottomPadding;

        /**
         * 计算出每个字占的最大宽度（不超过可用高度）
         */
        int needLayoutWidth = Math.min(mWidth / strLen, mHeight);

        /**
         * 取View设置的文本大小，像素为单位
         */
        float textSize = getTextSize();

        /**
         * 取当前文本所占的像素宽度
         */
        float text_width_float = getPaint().measureText(str, 0, strLen);

        /**
         * 得到当前文本的其它属性
         */
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        float text_height_float = bottom - top;

        // The size scales by the ratio of target to measured extent. A size of 40 measuring 150 px
        // wide for a 300 px target gives 80; with a 50 px font height in 80 px, the height bound
        // gives 64, and the smaller value, 64, is used.
        float newTextSize1 = textSize * needLayoutWidth * strLen / text_width_float;
        float newTextSize2 = textSize * mHeight / text_height_float;
        float min_newText_size = Math.min(newTextSize1,newTextSize2);
        mPaint.setTextSize(min_newText_size);
        mPaint.setColor(getCurrentTextColor());
        /**
         * 获取设置了新的字体大小的矩形区域
         */
        Rect rec = new Rect();
        mPaint.getTextBounds(str.toString(), 0, strLen, rec);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float fmTop = fm.top;
        float fmBottom = fm.bottom;
        // x centers the measured bounds inside the padded width. y places the baseline so the
        // font's top-to-bottom box is centered on the content's vertical middle; fm.top is
        // negative, which pushes the baseline below that middle.
        canvas.drawText(str, 0, strLen, (mLayoutWidth - rec.width() + leftPadding - rightPadding) / 2, (int) (topPadding + mHeight - mHeight / 2 - (fmBottom - fmTop) / 2 - fmTop), mPaint);
    }
}
