/*
 * Plays an animation alternately on a left and a right circle view. Each view's end listener
 * starts the other, so the two hand off in a loop. The level string sets the total cycle time,
 * split in half between the views, and the ring radius. stopTrain sets isStopped so the hand-off
 * stops, stops both views and shows the result view with a pause title. destroy runs once, stops
 * the music and views and nulls the view references. The end listeners check those references
 * before using them.
 */
package com.lantenix.training.viewextend;

import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.LeftCircleView;
import com.lantenix.widget.ResultView;
import com.lantenix.widget.RightCircleView;

public class NewCircleMoveTrain {
    @BindView(R.id.h_circle_left)
    LeftCircleView leftHCircleView;
    @BindView(R.id.h_circle_right)
    RightCircleView rightHCircleView;
    @BindView(R.id.layout_h8)
    ConstraintLayout mLayoutH8;
    @BindView(R.id.train_ve_resultview)
    ResultView trainVeResultView;

    private String trainLevel = "\u83dc\u9e1f";
    /*走一圈的时间*/
    private int animDuration = 2500;
    /*小球移动半径*/
    private int ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);

    /**
     * Makes destroy run its cleanup only the first time.
     */
    private boolean isDestroyed = false;
    /**
     * Read by both end listeners; while true, a view that finishes does not start the other one.
     */
    private boolean isStopped = false;

    public NewCircleMoveTrain(View view, String trainLevel) {
        ButterKnife.bind(this, view);
        this.trainLevel = trainLevel;
        /*设置动画时间*/
        setAnimDuration();
    }

    private void setAnimDuration() {
        try {
            // A level matching no case keeps 2500 ms and the dp_200 radius. A null level throws in
            // the switch, and the catch below swallows it with the same defaults. Every listed
            // case sets the same dp_125 radius; only the duration differs.
            switch (trainLevel) {
                case "\u83dc\u9e1f":
                    animDuration = 2500;
                    ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                    break;
                case "\u7b80\u5355":
                    animDuration = 2500;
                    ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                    break;
                case "\u4e00\u822c":
                    animDuration = 2000;
                    ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                    break;
                case "\u56f0\u96be":
                    animDuration = 2000;
                    ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                    break;
                case "\u5927\u795e":
                    animDuration = 1400;
                    ringRadius = ResourceHelper.getDimension(R.dimen.dp_125);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTrain() {
        trainVeResultView.setVisibility(View.GONE);
        mLayoutH8.setVisibility(View.VISIBLE);
        // Cleared so a start after stopTrain lets the listeners hand off again.
        isStopped = false;
        /*左右两个圆交替播放，各占一半时间*/
        leftHCircleView.setDuration(animDuration / 2);
        leftHCircleView.setRingRadius(ringRadius);
        leftHCircleView.setIPlayStatusListener(new LeftCircleView.IPlayStatusListener() {
            @Override
            public void start() {
                Log.d("circle_move_left_start", String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void end() {
                // This is null after destroy, so a late end callback does nothing.
                if (rightHCircleView != null) {
                    Log.d("circle_move_left_end", String.valueOf(System.currentTimeMillis()));
                    if (isStopped) {
                        return;
                    }
                    // The right circle takes over, and its own end listener hands control back to
                    // the left.
                    rightHCircleView.play();
                }
            }
        });
        rightHCircleView.setDuration(animDuration / 2);
        rightHCircleView.setRingRadius(ringRadius);
        rightHCircleView.setPlayListener(new RightCircleView.PlayListener() {
            @Override
            public void start() {
                Log.d("circle_move_right_start", String.valueOf(System.currentTimeMillis()));
            }

            @Override
            public void end() {
                // Same guard as the left listener, mirrored; the left view is null after destroy.
                if (leftHCircleView != null) {
                    Log.d("circle_move_right_end", String.valueOf(System.currentTimeMillis()));
                    if (isStopped) {
                        return;
                    }
                    leftHCircleView.play();
                }
            }
        });
        // Only the left view is started here; the right one starts from the left's end callback.
        // E.g. animDuration 2000 gives each side 1000 ms.
        leftHCircleView.play();

        /*设置背景音乐*/
        SoundPoolUtil.getInstance().playBgMusic();
    }

    public void stopTrain(boolean finish) {
        // Set first so any end callback arriving after this returns without starting the other
        // view.
        isStopped = true;
        // Music is paused here, whereas destroy stops it.
        SoundPoolUtil.getInstance().pauseBgMusic();
        mLayoutH8.setVisibility(View.GONE);
        leftHCircleView.stop();
        rightHCircleView.stop();
        trainVeResultView.setVisibility(View.VISIBLE);
        trainVeResultView.setTitle(R.string.train_pause);
        trainVeResultView.setDescTvVisibility(View.GONE);
        trainVeResultView.setBtnOneVisibility(View.GONE);
    }

    public void destroy() {
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;
            leftHCircleView.stop();
            rightHCircleView.stop();
            // After these are nulled, startTrain and stopTrain must not be called, as they use the
            // fields without null checks.
            leftHCircleView = null;
            rightHCircleView = null;
        }
    }
}
