/*
 * Draws the text itself, one row per newline-separated segment, and can spread a narrow row across
 * the view's width. onDraw never calls super.onDraw. It steps the baseline down by the scaled font
 * height. Rows narrower than textWidth go to drawScaledText, which places characters one by one
 * with an equal extra gap. textWidth is set only by setMaxLength, which also fixes the view's
 * width. resize, getLineNum and getCharNum read the current Layout to cut the text to the lines
 * that fit.
 */
package com.lantenix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 自定义TextView组件
 */
@SuppressLint("AppCompatCustomView")
public class CustomTextView extends AppCompatTextView
{

    private int mViewWidth;
    /**
     * Set by setMaxLength; it is 0 until then, so needScale rejects every row.
     */
    private int textWidth;
    /**
     * Baseline of the row being drawn, shared by onDraw and drawScaledText.
     */
    private int mLineY;


    public CustomTextView(Context context)
    {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first baseline sits one text size below the top; padding is not added.
        mLineY = 0;
        mLineY += getTextSize();
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();

        // Row step: ascent -40 and descent 10 give 50, and a spacing multiplier of 1.2 with add 0
        // turns that into 60 px per row.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        String[] strings = text.split("\n");
        for (int j = 0, length = strings.length; j < length; j++) {
            String line = strings[j];
            int lineStart = layout.getLineStart(j);
            float lineWidth = StaticLayout.getDesiredWidth(line, 0, line.replace("\n", "").replace("\\P","").length(), getPaint());
            // A row holding the \P marker is drawn left-aligned with the marker removed and is
            // never scaled.
            if (line.contains("\\P")) {
                canvas.drawText(line.replace("\\P", ""), 0, mLineY, paint);
            } else if (needScale(line, lineWidth)) {
                drawScaledText(canvas, lineStart, line, lineWidth);
            } else {
                canvas.drawText(line, 0, mLineY, paint);
            }
            mLineY += textHeight;
        }
    }


    /**
     * Spreads the spare width (mViewWidth - lineWidth) over the gaps: a 300 px view, a 240 px row
     * and 7 characters give 6 gaps of 10 px, each added after a character's own width.
     */
    private void drawScaledText(Canvas canvas, int lineStart, String line, float lineWidth) {
        float x = 0;
        // Two leading spaces are kept as a fixed indent and cut before gaps are counted, though
        // lineWidth still includes them.
        if (isFirstLineOfParagraph(lineStart, line)) {
            String blanks = "  ";
            canvas.drawText(blanks, x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth(blanks, getPaint());
            line = line.substring(2);
        }
        int gapCount = line.length() - 1;
        int i = 0;
        // Two leading characters with code 12288 are drawn as one block with no gap added, yet
        // they still count in gapCount.
        if (line.length() > 2 && line.charAt(0) == 12288 && line.charAt(1) == 12288) {
            String substring = line.substring(0, 2);
            float sx = StaticLayout.getDesiredWidth(substring, getPaint());
            canvas.drawText(substring, x, mLineY, getPaint());
            x += sx;
            i = 2;
        }
        float d = (mViewWidth - lineWidth) / gapCount;
        for (; i < line.length(); i++) {
            // spaces are not drawn but still advance x by their width plus the gap
            if (line.charAt(i) != ' ') {
                String substring = String.valueOf(line.charAt(i));
                float cw = StaticLayout.getDesiredWidth(substring, getPaint());
                canvas.drawText(substring, x, mLineY, getPaint());
                x += cw + d;
            } else {
                x += StaticLayout.getDesiredWidth(" ", getPaint()) + d;
            }
        }
    }


    private boolean isFirstLineOfParagraph(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0)== ' ' && line.charAt(1) == ' ';
    }


    /**
     * Null or empty rows are never scaled; others are scaled when narrower than textWidth.
     */
    private boolean needScale(String line, float desiredWidth) {
        if (line == null || line.length() == 0) {
            return false;
        } else {
            if (desiredWidth < textWidth) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets the width to textSize copies of a sample character, '一' for type 1 and 'a' otherwise: a
     * 40 px sample and textSize 8 give 320 px, also stored as textWidth. The view must already
     * have layout params.
     */
    public void setMaxLength(int textSize, int type) {
        String text;
        if (type == 1) {
            text = "一";
        } else {
            text = "a";
        }
        /** 获取当前TextView的参数，getPaint()返回的是TextPaint，
         * 而TextPaint是Paint的子类，所以可以用来获取文字的宽度。
         * */
        float size = getPaint().measureText(text);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        /** 根据字数计算出新的宽度，并进行设置 */
        layoutParams.width = (int) (size * textSize);
        textWidth = layoutParams.width;
        this.setLayoutParams(layoutParams);
    }

    public void setMaxLength(int textSize, int marginLeft, int type) {
        String text;
        if (type == 1) {
            text = "一";
        } else {
            text = "a";
        }
        /** 获取当前TextView的参数，getPaint()返回的是TextPaint，
         * 而TextPaint是Paint的子类，所以可以用来获取文字的宽度。
         * */
        float size = getPaint().measureText(text);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        /** 根据字数计算出新的宽度，并进行设置 */
        layoutParams.width = (int) (size * textSize);
        textWidth = layoutParams.width;
        this.setLayoutParams(layoutParams);
    }


    public int getTextWidth() {
        return textWidth;
    }

    /**
     * <p>
     * 重新设置目前内容为界面放得下的最大文字数目
     *
     * @return 返回删减掉的字符数目
     */
    public int resize() {
        // Needs a finished layout; it keeps the text up to the end of the last visible line and
        // returns the number of characters cut, e.g. 120 chars with 90 fitting returns 30.
        CharSequence text = this.getText();
        CharSequence sequence = text.subSequence(0, getCharNum());
        this.setText(sequence);
        return text.length() - sequence.length();
    }

    /**
     * 计算当前可见的最后一行
     */
    public int getLineNum() {
        // Finds the line one line height above the bottom of the content area: height 200, top and
        // bottom padding 10, line height 40 gives y 140.
        return this.getLayout().getLineForVertical(this.getHeight() - getPaddingTop() - getPaddingBottom() - this.getLineHeight());
    }

    /**
     * <p>
     * 获取当前行数能够显示的最大字符数目
     *
     * @return 最大字符数目
     */
    public int getCharNum() {
        return this.getLayout().getLineEnd(getLineNum());
    }
}
