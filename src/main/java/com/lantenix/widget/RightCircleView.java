/*
 * Draws a ring with a small filled dot that travels around it, driven by a one-shot timed
 * animation controlled through play, pause and stop. The constructor reads colors, sizes and cycle
 * time from styled attributes and builds that animator. Each frame turns the animated degrees into
 * radians in currentAngle and invalidates, and onDraw places the dot from that angle, but only
 * while that animator runs. A second, endlessly repeating animator started by startCirMotion also
 * writes currentAngle; it is cancelled on detach and restarted on attach. The public state field
 * records STOP, PLAYING or PAUSE so play() knows whether to start or resume.
 */
package com.lantenix.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lantenix.R;
import com.lantenix.utils.ValueAnimatorUtil;

public class RightCircleView extends View {

    //绘制圆环
    private Paint mPaint;
    //圆环的颜色
    private int mRingColor;
    //圆的颜色
    private int mGlobuleColor;
    //圆环的宽（px）
    private float mRingWidth;
    //圆的半径
    private float mGlobuleRadius;
    //画一圈的时间(毫秒)
    private float mCycleTime;
    /**
     * Radius in px of the ring's centre line, used both to draw the ring and to place the dot;
     * setRingRadius changes it at runtime.
     */
    private float mRingRadius;
    //当前状态
    public int state;

    /**
     * Dot position in radians from the positive x axis; since canvas y grows downward, increasing
     * angles move clockwise on screen.
     */
    private float currentAngle;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;
    private PlayListener playListener;


    public RightCircleView(Context context) {
        this(context, null);
    }

    public RightCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by numeric index, so each index must match the position of its
        // attribute in the CircleView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleView, defStyleAttr, 0);
        mRingColor = typedArray.getColor(3, Color.GRAY);
        mGlobuleColor = typedArray.getColor(1, Color.BLUE);
        mRingWidth = typedArray.getDimension(5, 10);
        mGlobuleRadius = typedArray.getDimension(2, 25);
        // The default cycle time is 60*20 = 1200 ms, which becomes the play animator's duration.
        mCycleTime = typedArray.getInteger(0, 60*20);
        mRingRadius = typedArray.getDimension(4, 50);
        typedArray.recycle();

        //准备画笔
        mPaint = new Paint();
        // Must come after the attribute reads, because initAnim uses mCycleTime for the duration.
        initAnim();
    }

    /**
     * Width takes the given size under EXACTLY, caps 169 px at the limit under AT_MOST, and uses
     * 169 when unspecified. Under AT_MOST the height follows the chosen width, keeping the view
     * square when room allows. For example, width AT_MOST 300 and height AT_MOST 100 give 169 x
     * 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(169, widthSize);
            } else {
                width = 169;
            }
        } else {
            width = widthSize;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(width, heightSize);
            } else {
                height = 169;
            }
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The centre uses the shorter side, but the ring radius does not scale with it.
        // mRingRadius plus half of mRingWidth must fit within center or the ring is clipped.
        int center = Math.min(width, height) / 2;

        float ringRadius = mRingRadius;

        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mRingColor);
        canvas.drawCircle(center, center, ringRadius, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mGlobuleColor);
        // The dot is drawn only while the play animator is running, so before play() or after
        // stop() only the ring shows.
        if (valueAnimator.isStarted() && valueAnimator.isRunning()){
            drawGlobule(canvas, center);
        }
    }



    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    private void drawGlobule(Canvas canvas, float center) {
        float y;
        float x;
        // Example: center 84, radius 50 and angle 0 give (134, 84), right of centre; angle π/2
        // gives (84, 134), below centre.
        y = (float) (center + mRingRadius * Math.sin(currentAngle));
        x = (float) (center + mRingRadius * Math.cos(currentAngle));
        canvas.drawCircle(x, y, mGlobuleRadius, mPaint);
    }

    public void startCirMotion() {
        if (cirAnimator != null) {
            cirAnimator.cancel();
        }
        // Sweeps from 270 to 630 degrees, one full turn starting at the top of the ring, every 60
        // s and forever. The previous sweep is cancelled first so only one writes currentAngle.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(270, 630);
        valueAnimator.setDuration(60000).setRepeatCount(ObjectAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float angle = (Float) animation.getAnimatedValue();
                currentAngle = (float) (angle * Math.PI / 180);
                invalidate();
            }
        });
        // The slope is steepest at both ends and zero at the midpoint. At input 0.25 the result is
        // sin(π/4)/2 ≈ 0.354, the two branches meet at 0.5, and input 0.75 gives ≈ 0.646. The dot
        // therefore moves fastest at the top and lingers at the bottom, and input 1 returns 1,
        // ending exactly on a full turn.
        valueAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                float v;
                if (input < 0.5){
                    v = (float) Math.sin(input * Math.PI) / 2;
                }else {
                    v = 1 - (float) Math.sin(input * Math.PI) / 2;
                }
                return v;
            }
        });
        cirAnimator = valueAnimator;
        valueAnimator.start();

    }

    /**
     * Null until startCirMotion runs, which is why attach and detach check it.
     */
    private ValueAnimator cirAnimator;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After the cancel in onDetachedFromWindow, isStarted is false, so re-attaching restarts
        // the sweep from 270 degrees.
        if (cirAnimator != null && !cirAnimator.isStarted()) {
            cirAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cirAnimator != null) {
            cirAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }


    private ValueAnimator valueAnimator;

    private void initAnim(){
        state = STATE_STOP;
        // Counts down from 180 to -180 degrees over mCycleTime ms without repeating. That is one
        // full turn starting left of centre and moving anticlockwise on screen.
        valueAnimator = ValueAnimator.ofFloat(180, -180);
        valueAnimator.setDuration((long) mCycleTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float angle = (Float) animation.getAnimatedValue();
                currentAngle = (float) (angle * Math.PI / 180);
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The listener is called on start and end, so setPlayListener must be called
                // before play().
                playListener.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Returning to STOP here lets play() start a finished cycle again. No cancel
                // handling is needed because stop() uses end().
                state = STATE_STOP;
                playListener.end();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        ValueAnimatorUtil.resetDurationScale();
    }

    /**
     * From STOP this starts again at 180 degrees, and from PAUSE it resumes where it halted; while
     * PLAYING it does nothing.
     */
    public void play(){
        if (state == STATE_STOP){
            valueAnimator.start();
            state = STATE_PLAYING;
        }else if (state == STATE_PAUSE){
            valueAnimator.resume();
            state = STATE_PLAYING;
        }
    }

    public void pause(){
        // Sets PAUSE only while started, so the next play() calls resume() rather than start().
        if (!valueAnimator.isStarted())
            return;
        valueAnimator.pause();
        state = STATE_PAUSE;
    }

    /**
     * end() jumps to the final angle and fires onAnimationEnd, which also sets STOP and calls the
     * listener. The assignment below covers the case where the animator was not running.
     */
    public void stop(){
        if (valueAnimator.isRunning())
            valueAnimator.end();
        state = STATE_STOP;
    }

    /**
     * Replaces the duration taken from the cycle-time attribute in initAnim.
     */
    public void setDuration(long time){
        valueAnimator.setDuration(time);
    }

    /**
     * Only the drawing changes; onMeasure does not use the radius.
     */
    public void setRingRadius(int ringRadius){
        this.mRingRadius = ringRadius;
        invalidate();
    }

    public interface PlayListener{
        void start();
        void end();
    }
}
