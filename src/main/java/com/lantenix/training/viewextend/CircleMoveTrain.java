/*
 * Runs the moving-circle eye drill. The constructor binds the views and maps the level name to an
 * animation duration and a ring radius. startTrain hides the result panel and starts the circle
 * and the background music. stopTrain pauses the music and shows a pause panel. destroy stops
 * everything once.
 */
package com.lantenix.training.viewextend;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.widget.CircleView;
import com.lantenix.widget.ResultView;

public class CircleMoveTrain {

    @BindView(R.id.train_ve_iv_circlemove)
    CircleView trainVeIvCircleMove;

    @BindView(R.id.train_ve_resultview)
    ResultView trainVeResultView;

    private String trainLevel = "一般";
    private int animDuration = 3000;
    /**
     * The default is the full dp_200 dimension, read when the object is built; it is kept only for
     * a level that setAnimDuration does not list.
     */
    private int ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);
    private boolean isDestroyed = false;

    public CircleMoveTrain(View rootView, String trainLevel) {
        ButterKnife.bind(this, rootView);
        this.trainLevel = trainLevel;

        setAnimDuration();

    }

    /**
     * Harder levels use shorter durations and larger rings: "大神" uses 700 ms and the full dp_200
     * radius, and lower levels scale that radius down. An unlisted level keeps 3000 ms.
     */
    private void setAnimDuration() {
        switch (trainLevel) {
            case "大神":
                animDuration = 700;
                ringRadius = ResourceHelper.getDimension(R.dimen.dp_200);
                break;
            case "困难":
                animDuration = 1000;
                ringRadius = (int) (CommonUtils.divideCompute(5, 6) * ResourceHelper.getDimension(R.dimen.dp_200));
                break;
            case "一般":
                animDuration = 1000;
                ringRadius = (int) (CommonUtils.divideCompute(2, 3) * ResourceHelper.getDimension(R.dimen.dp_200));
                break;
            case "简单":
                animDuration = 1250;
                ringRadius = (int) (CommonUtils.divideCompute(1, 2) * ResourceHelper.getDimension(R.dimen.dp_200));
                break;
            case "菜鸟":
                animDuration = 1250;
                ringRadius = (int) (CommonUtils.divideCompute(1, 3) * ResourceHelper.getDimension(R.dimen.dp_200));
                break;
        }
    }

    public void startTrain() {

        trainVeResultView.setVisibility(View.GONE);

        trainVeIvCircleMove.setVisibility(View.VISIBLE);

        trainVeIvCircleMove.setDuration(animDuration);
        trainVeIvCircleMove.setRingRadius(ringRadius);
        trainVeIvCircleMove.play();

        SoundPoolUtil.getInstance().playBgMusic();
    }

    /**
     * When isStop is true the circle is stopped; otherwise it is only paused. In both cases the
     * music is paused, not stopped, and the circle is hidden behind the pause panel.
     */
    public void stopTrain(boolean isStop) {
        SoundPoolUtil.getInstance().pauseBgMusic();
        trainVeIvCircleMove.setVisibility(View.GONE);

        if (isStop){
            trainVeIvCircleMove.stop();
        }else {
            trainVeIvCircleMove.pause();
        }


        // The pause panel shows only its title, with the description and the first button hidden.
        trainVeResultView.setVisibility(View.VISIBLE);
        trainVeResultView.setTitle(R.string.train_pause);
        trainVeResultView.setDescTvVisibility(View.GONE);
        trainVeResultView.setBtnOneVisibility(View.GONE);
    }

    public void destroy() {
        // The flag makes destroy run once; afterwards the circle reference is null, so startTrain
        // and stopTrain must not follow.
        if (!isDestroyed) {
            SoundPoolUtil.getInstance().stopBgMusic();
            isDestroyed = true;

            trainVeIvCircleMove.setVisibility(View.GONE);
            trainVeIvCircleMove.stop();
            trainVeIvCircleMove = null;
        }
    }
}
