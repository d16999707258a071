/*
 * Draws outlined text by painting it twice per frame. The first pass uses the outer color with a
 * thick, bold fill-and-stroke paint; the second uses the inner color with the stroke reset.
 * Between passes the color is swapped by writing TextView's private current-color field through
 * reflection, as well as the paint color, because TextView's own drawing reads that field. Colors
 * and border width come from attributes or from constructor arguments.
 */
package com.lantenix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lantenix.R;

import java.lang.reflect.Field;

public class StrokeTextView extends AppCompatTextView {
    // 描边的颜色
     int mOuterColor = 0;
    // 文字的颜色
     int mInnerColor = 0;
    // 描边的宽度
     int mBorderWidth =5;

    private boolean m_bDrawSideLine = true;
    /**
     * Taken from getPaint() during construction, so it is the same paint object TextView draws
     * with and changes here affect both passes.
     */
    TextPaint m_TextPaint = getPaint();

    public StrokeTextView(Context context,int strokeColor, int textColor) {
        super(context);

        // 设置内部文字颜色
        this.mInnerColor = textColor;
        // 设置外部描边颜色
        this.mOuterColor = strokeColor;
    }

    // 带宽度
    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        mInnerColor = mTypedArray.getColor(0, 0xffffff);
        mOuterColor = mTypedArray.getColor(1, 0xffffff);
        mBorderWidth = mTypedArray.getInt(2, 5);
        mTypedArray.recycle();
    }

    // 带默认样式
    public StrokeTextView(Context context, AttributeSet attrs, int defStyle,int strokeColor, int textColor) {
        super(context, attrs, defStyle);

        // 设置内部文字颜色
        this.mInnerColor = textColor;
        // 设置外部描边颜色
        this.mOuterColor = strokeColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (m_bDrawSideLine){
            setTextColorUseReflection(mOuterColor);
            //画描边
            m_TextPaint.setStrokeWidth(mBorderWidth);
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            //增粗
            m_TextPaint.setFakeBoldText(true);
            m_TextPaint.setShadowLayer(1,0,0,0);
            super.onDraw(canvas);
            // Resetting color, stroke, bold and shadow before the second pass keeps the outline
            // settings out of the inner text fill.
            setTextColorUseReflection(mInnerColor);
            //恢复
            m_TextPaint.setStrokeWidth(0);
            m_TextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            m_TextPaint.setFakeBoldText(false);
            m_TextPaint.setShadowLayer(0,0,0,0);
        }
        // This pass always runs, so with the outline off the text is drawn once in the normal way.
        super.onDraw(canvas);

    }
    private void setTextColorUseReflection(int color) {
        Field textColor;
        try {
            textColor = TextView.class.getDeclaredField("mCurTextColor");
            textColor.setAccessible(true);
            textColor.set(this,color);
            textColor.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        m_TextPaint.setColor(color);
    }
}
