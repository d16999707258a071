/*
 * Moves a bright border back and forth across a row of rectangle ImageViews. The level string sets
 * the step delay and how many rectangles are shown, and setRectangleCount hides the rest.
 * RectangleHandler reposts message 1 to itself. Each time it gives one rectangle the bright border
 * and the others the dimmed one, then moves the index up or down. startTrain shows the layout and
 * starts the chain. destroy stops the music, hides the layout and removes pending messages, which
 * ends it.
 */
package com.lantenix.training.viewextend;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.SoundPoolUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 矩形训练
 */

public class RectangleExtendTrain {
    @BindView(R.id.train_ve_rectangle)
    RelativeLayout rectangleExtendView;

    /**
     * Ten views in id order; list position is the rectangle index used by the handler.
     */
    @BindViews({R.id.rectangle_iv_1, R.id.rectangle_iv_2, R.id.rectangle_iv_3, R.id.rectangle_iv_4, R.id.rectangle_iv_5, R.id.rectangle_iv_6, R.id.rectangle_iv_7, R.id.rectangle_iv_8
            , R.id.rectangle_iv_9, R.id.rectangle_iv_10})
    List<ImageView> rectangleList;

    private RectangleHandler rectangleHandler;
    /**
     * Delay between highlight steps in ms.
     */
    private int animDuration = 300;
    /*矩形数量*/
    private int rectangleCount = 7;
    /*是否已销毁*/
    private boolean isDestroyed = false;

    public RectangleExtendTrain(View view, String trainLevel) {
        ButterKnife.bind(this, view);
        /*初始化*/
        rectangleHandler = new RectangleHandler(this);
        // A null level throws NullPointerException; a level matching no case keeps 300 ms and 7
        // rectangles.
        switch (trainLevel) {
            case "\u83dc\u9e1f":
                animDuration = 500;
                rectangleCount = 5;
                break;
            case "\u7b80\u5355":
                animDuration = 400;
                rectangleCount = 6;
                break;
            case "\u4e00\u822c":
                animDuration = 300;
                rectangleCount = 7;
                break;
            case "\u56f0\u96be":
                animDuration = 200;
                rectangleCount = 8;
                break;
            case "\u5927\u795e":
                animDuration = 100;
                rectangleCount = 9;
                break;
        }
        // Position 0 is shown but never highlighted, so one is added to keep the level's count of
        // moving positions; e.g. the last case shows 10 views and highlights 1 to 9.
        rectangleCount += 1;
        setRectangleCount();
    }

    private void setRectangleCount() {
        // Counts above the list size simply show all ten views.
        for (int i = 0; i < rectangleList.size(); i++) {
            if (i < rectangleCount) {
                rectangleList.get(i).setVisibility(View.VISIBLE);
            } else {
                rectangleList.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void setCheckedRectangleBg(int index) {
        // Starts at 1, so position 0 keeps whatever background it already has.
        for (int i = 1; i < rectangleList.size(); i++) {
            if (i == index) {
                rectangleList.get(i).setBackgroundResource(R.drawable.shape_rectange_transparent_border_white);
            } else {
                rectangleList.get(i).setBackgroundResource(R.drawable.shape_rectange_transparent_border_white60);
            }
        }
    }

    public void startTrain() {
        rectangleExtendView.setVisibility(View.VISIBLE);
        // Removing message 1 first avoids two chains; the handler's index and direction are not
        // reset, so a restart resumes where it was.
        rectangleHandler.removeMessages(1);
        rectangleHandler.sendEmptyMessage(1);
        /*设置背景音乐*/
        SoundPoolUtil.getInstance().playBgMusic();

    }

    public void destroy() {
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;
            rectangleExtendView.setVisibility(View.GONE);
            // Message 1 is the only one the handler uses, so this ends the loop.
            rectangleHandler.removeMessages(1);
        }
    }

    private static class RectangleHandler extends Handler {
        private WeakReference<RectangleExtendTrain> mView;
        /**
         * Current highlighted position, starting at 1.
         */
        private int index = 1;
        /**
         * True while moving toward position 1, false while moving up.
         */
        private boolean reverse = false;

        public RectangleHandler(RectangleExtendTrain mView) {
            this.mView = new WeakReference<>(mView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RectangleExtendTrain view = mView.get();
            if (view == null || msg == null) {
                return;
            }
            if (msg.what == 1) {
                view.setCheckedRectangleBg(index);
                // Direction flips at both ends; e.g. rectangleCount 6 highlights 1, 2, 3, 4, 5, 4,
                // 3, 2, 1, 2 and so on.
                if (index == view.rectangleCount - 1) {
                    reverse = true;
                } else if (index == 1) {
                    reverse = false;
                }
                if (reverse) {
                    index--;
                } else {
                    index++;
                }
                // Reposting from here keeps the loop alive; it stops when destroy removes the
                // message or when the target is collected and the early return skips this.
                view.rectangleHandler.sendEmptyMessageDelayed(1, view.animDuration);
            }
        }
    }
}
