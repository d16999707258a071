/*
 * Overlays two ball images on a LeftRightExtendBgView and moves them outward from the center in
 * four steps along one row, then on to the next row, looping back to the first row after the last.
 * init must be called before startAnim, because it takes the row count, ball spacing and first
 * row's y from the background view. A Handler holding a weak reference drives the steps with
 * delayed messages: message 1 starts a row and message 2 advances a step, each animDuration / 4
 * after the previous one.
 */
package com.lantenix.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;

import java.lang.ref.WeakReference;

public class LeftRightExtendView extends FrameLayout {
    @BindView(R.id.ball_bg)
    LeftRightExtendBgView bgView;
    @BindView(R.id.ball_layout)
    FrameLayout ballLayout;
    @BindView(R.id.iv_left_ball)
    ImageView leftBallIv;
    @BindView(R.id.iv_right_ball)
    ImageView rightBallIv;

    private TranslateHandler translateHandler;
    private int startY = 0;
    private int endY = 0;
    private int maxY = 0;
    /**
     * Replaced in init by the background's ball interval.
     */
    private int translateX = 100;
    private int translateY = LeftRightExtendBgView.translateY;
    private int moveLines;
    private int animDuration = 1600;
    public LeftRightExtendView(Context context) {
        this(context, null);
    }

    public LeftRightExtendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightExtendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.layout_view_left_right, this);
        ButterKnife.bind(this,view);
    }

    public void init(int screenWidth,int lines,int animDuration){
        bgView.setBgWidthAndLines(screenWidth,lines);
        moveLines = lines;
        translateX = bgView.getBallInterval();
        endY = bgView.getStartY();
        // maxY is the y just past the last row: a start of 840 with 3 rows gives 840 + 270 = 1110.
        maxY = endY + moveLines*translateY;
        this.animDuration = animDuration;
    }

    public void startAnim(){
        translateHandler = new TranslateHandler(this);
        translateHandler.sendEmptyMessage(1);
    }

    private void setBallLayoutParams(int ballWidth,int translateX,int midY){
        FrameLayout.LayoutParams ballParams = (FrameLayout.LayoutParams) leftBallIv.getLayoutParams();
        ballParams.width = ballWidth;
        ballParams.height = ballWidth;
        // Both balls share the top margin midY and get mirrored side margins: the left ball a
        // right margin and the right ball a left margin, each equal to translateX.
        ballParams.setMargins(0,midY, translateX, 0);
        leftBallIv.setLayoutParams(ballParams);

        ballParams = (FrameLayout.LayoutParams) rightBallIv.getLayoutParams();
        ballParams.width = ballWidth;
        ballParams.height = ballWidth;
        ballParams.setMargins(translateX,midY, 0, 0);
        rightBallIv.setLayoutParams(ballParams);
    }

    public void release(){
    }


    private static class TranslateHandler extends Handler{

        /**
         * A weak reference lets the view be collected; messages arriving after that return early.
         */
        private WeakReference<LeftRightExtendView> mView;
        /**
         * Step 1 to 4 along the row, where step 4 is the outermost, larger ball.
         */
        private int translateNums = 1;

        public TranslateHandler(LeftRightExtendView view){
            mView = new WeakReference<LeftRightExtendView>(view);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LeftRightExtendView view = mView.get();
            if(view == null || msg == null){
                return;
            }
            int ballWidth = (translateNums==4) ? LeftRightExtendBgView.bigCircleRadius*2 : LeftRightExtendBgView.smallCircleRadius*2;
            // Matches the background's circle centers: with interval 105, step 2 gives 105 * 2 + 3
            // * 20 = 270.
            int translateX = view.translateX*translateNums + (translateNums*2-1)*LeftRightExtendBgView.smallCircleRadius;

            switch (msg.what){
                case 1:{
                    // Wraps back to the first row once the last row has been used.
                    if(view.endY >= view.maxY) {
                        view.endY = view.bgView.getStartY();
                    }
                    // The ball row becomes the old endY, and endY then advances by one row for the
                    // next cycle.
                    view.startY = view.endY;
                    view.endY += view.translateY;
                    // The top margin is the row's y minus half the ball size, so the ball is
                    // centered on the line. For example, a 40 px ball on row 840 gets a top margin
                    // of 820.
                    view.setBallLayoutParams(ballWidth, translateX, view.startY - ballWidth / 2);
                    translateNums ++;
                    view.translateHandler.sendEmptyMessageDelayed(2, view.animDuration/4);
                    break;
                }
                case 2:{
                    view.setBallLayoutParams(ballWidth, translateX, view.startY - ballWidth / 2);
                    translateNums ++;
                    // Steps 2 to 4 go through message 2. After step 4 the counter reaches 5,
                    // resets to 1 and sends message 1 for the next row, so each row takes about
                    // animDuration, for example 4 × 400 ms for 1600.
                    if(translateNums<5) {
                        view.translateHandler.sendEmptyMessageDelayed(2,view.animDuration/4);
                    } else {
                        translateNums = 1;
                        view.translateHandler.sendEmptyMessageDelayed(1,view.animDuration/4);
                    }
                    break;
                }
            }

        }
    }
}
