/*
 * Runs the arrow eye-expansion drill. The constructor binds the views, fixes the center image size
 * and turns the level name into an animation duration and a target arrow width. startTrain shows
 * the layout, starts the arrow animation repeating without end and starts the background music.
 * destroy ends both, once only, after which startTrain must not be called.
 */
package com.lantenix.training.viewextend;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.Utility;
import com.lantenix.widget.ArrowRadiateView;
import com.lantenix.widget.ViewSizeChangeAnimation;

public class ArrowExtendTrain {

    @BindView(R.id.train_ve_arrowview)
    RelativeLayout arrowLayout;

    @BindView(R.id.center_iv)
    ImageView centerIv;

    @BindView(R.id.arrow_view)
    ArrowRadiateView arrowRadiateView;


    /**
     * Replaced by the constructor argument; a null level would throw from the switch in
     * setAnimDuration.
     */
    private String trainLevel = "一般";
    private int animDuration = 500;
    private int arrowWidth;
    private boolean isDestroyed = false;

    public ArrowExtendTrain(View rootView, final String trainLevel) {
        ButterKnife.bind(this, rootView);

        this.trainLevel = trainLevel;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) centerIv.getLayoutParams();
        // Layout params take pixels, so the center image is 50 by 50 pixels whatever the screen
        // density.
        params.width = 50;
        params.height = 50;
        centerIv.setLayoutParams(params);

        setAnimDuration();

    }

    private void setAnimDuration() {
        // Every listed level first takes 220 off the screen height: on a 1920-pixel screen, "大神"
        // gives an arrow width of 1700 and the lower levels scale that 1700 down. An unlisted
        // level leaves animDuration at 500 and arrowWidth at 0.
        int mLeverScreenSize = Utility.getScreenHeight();
        switch (trainLevel) {
            case "大神":
                animDuration = 1000;
                mLeverScreenSize -= 220;
                arrowWidth = mLeverScreenSize;
                break;
            case "困难":
                animDuration = 1000;
                mLeverScreenSize -= 220;
                arrowWidth = (int) (CommonUtils.divideCompute(5, 6) * mLeverScreenSize);
                break;
            case "一般":
                animDuration = 1400;
                mLeverScreenSize -= 220;
                arrowWidth = (int) (CommonUtils.divideCompute(2, 3) * mLeverScreenSize);
                break;
            case "简单":
                animDuration = 1400;
                mLeverScreenSize -= 220;
                arrowWidth = (int) (CommonUtils.divideCompute(1, 2) * mLeverScreenSize);
                break;
            case "菜鸟":
                animDuration = 1400;
                mLeverScreenSize -= 220;
                arrowWidth = (int) (CommonUtils.divideCompute(1, 3) * mLeverScreenSize);
                break;
        }
    }

    public void startTrain() {
        arrowLayout.setVisibility(View.VISIBLE);
        Animation animation = new ViewSizeChangeAnimation(arrowRadiateView, 0, arrowRadiateView.getLineWidth(), 0, arrowWidth);
        animation.setDuration(animDuration);
        // The animation repeats until destroy clears it, and each cycle lasts animDuration.
        animation.setRepeatCount(Animation.INFINITE);


        arrowRadiateView.startAnimation(animation);

        SoundPoolUtil.getInstance().playBgMusic();
    }

    public void destroy() {
        // The flag makes repeated destroy calls harmless, so the music is stopped and the view is
        // cleared once.
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;
            arrowLayout.setVisibility(View.GONE);
            arrowRadiateView.clearAnimation();
            // The arrow view is dropped here, so any later startTrain would fail on the null view.
            arrowRadiateView = null;
        }
    }
}
