/*
 * Hosts the view-extension training screen: it picks one training type and level, runs a
 * two-second loading countdown, then starts the matching trainer on the shared root view. The play
 * button toggles between stopping the current trainer and re-running the countdown, and the back
 * button calls back(). Trainers are built lazily on first start, reused on later starts, and all
 * torn down in onDestroyView. setViewExtendParams must run before the countdown finishes for the
 * chosen type and level to take effect.
 */
package com.lantenix.training.viewextend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.training.TrainBaseFragment;
import com.lantenix.training.TrainingActivity;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.SoundPoolUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class ViewExtendTrainFragment extends TrainBaseFragment implements TrainingActivity.OnViewExtendTrain {

    @BindView(R.id.train_ve_iv_countdown)
    ImageView trainVeIvCountdown;
    @BindView(R.id.train_ve_ll_content)
    LinearLayout trainVeLlContent;
    @BindView(R.id.train_ve_btn_play)
    Button trainVeBtnPlay;
    @BindView(R.id.train_ve_btn_back)
    Button trainVeBtnBack;
    @BindView(R.id.iv_loading)
    AVLoadingIndicatorView mAvLoading;

    /**
     * Selects the trainer in startTrain and stopTrain, and decides in onStop whether background
     * music is paused; it defaults to "circlemove" when setViewExtendParams is never called.
     */
    private String trainType = "circlemove";
    /**
     * Only read when a trainer is first constructed, so changing it later does not affect a
     * trainer that already exists.
     */
    private String trainLevel = "一般";
    /**
     * True between startTrain and stopTrain or onDestroyView; the play button uses it to choose
     * between stopping and restarting.
     */
    private boolean isTraining = false;

    private View rootView;
    /**
     * Each trainer binds its own views onto rootView and stays alive until onDestroyView destroys
     * it and clears the field.
     */
    private NewCircleMoveTrain newCircleMoveTrain;
    private WuduyououTrain wuduyououTrain;

    private ArrowExtendTrain arrowExtendTrain;
    private QuickComputeTrain quickComputeTrain;

    private LeftRightExtendTrain leftRightExtendTrain;
    private RectangleExtendTrain rectangleExtendTrain;
    private WordExtendTrain wordExtendTrain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields on the root returned by the base class and stores the
        // Unbinder in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_viewextend;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Training begins automatically once the view exists, after the countdown finishes,
        // without waiting for a click.
        showCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Background music is paused on stop for every type except "two" and "quickcompute".
        if (!TextUtils.equals(trainType, "two") && !TextUtils.equals(trainType, "quickcompute")) {
            SoundPoolUtil.getInstance().pauseBgMusic();
        }
    }

    @OnClick({R.id.train_ve_btn_play, R.id.train_ve_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.train_ve_btn_play:
                // Pressing play while training stops at once; pressing it while idle waits for
                // another two-second countdown before starting.
                if (isTraining) {
                    stopTrain();
                } else {
                    showCountDown();
                }
                break;
            case R.id.train_ve_btn_back:
                back();
                break;
        }
    }

    private void showCountDown() {
        mAvLoading.setVisibility(View.VISIBLE);
        // The countdown runs 2000 ms with 1000 ms ticks; the ticks do nothing, so the only effect
        // is starting training about two seconds later while the loading indicator shows.
        CoundDownUtils.getInstance().countDown(2000, 1000, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The countdown singleton is destroyed before startTrain, so a later showCountDown
                // begins with a fresh countdown.
                CoundDownUtils.getInstance().destroy();
                mAvLoading.setVisibility(View.GONE);
                startTrain();
            }
        });
    }

    private void startTrain() {
        isTraining = true;
        trainVeBtnPlay.setBackgroundResource(R.drawable.img_pause_green);
        trainVeLlContent.setVisibility(View.VISIBLE);
        // An unrecognised type still sets isTraining and shows the content area, but starts no
        // trainer.
        switch (trainType) {
            case "circlemove":
                if (newCircleMoveTrain == null) {
                    newCircleMoveTrain = new NewCircleMoveTrain(rootView, trainLevel);
                }
                newCircleMoveTrain.startTrain();
                // The play button is shown only for "circlemove" and hidden for "two",
                // "quickcompute" and "word_extend", so those types cannot be paused from this
                // button.
                trainVeBtnPlay.setVisibility(View.VISIBLE);
                break;
            case "two":
                if (wuduyououTrain == null) {
                    wuduyououTrain = new WuduyououTrain(rootView, trainLevel);
                }
                wuduyououTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "quickcompute":
                if (quickComputeTrain == null) {
                    quickComputeTrain = new QuickComputeTrain(rootView, (TrainingActivity) getActivity(), trainLevel);
                }
                quickComputeTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
            case "arrow":
                if (arrowExtendTrain == null) {
                    arrowExtendTrain = new ArrowExtendTrain(rootView, trainLevel);
                }
                arrowExtendTrain.startTrain();
                // The "arrow" and "left_right" types swap the back button image; the play button
                // is left as it was.
                trainVeBtnBack.setBackgroundResource(R.drawable.img_back_black);
                break;
            case "left_right":
                if (leftRightExtendTrain == null) {
                    leftRightExtendTrain = new LeftRightExtendTrain(rootView, trainLevel);
                }
                leftRightExtendTrain.startTrain();
                trainVeBtnBack.setBackgroundResource(R.drawable.img_back_black);
                break;
            case "rectangle":
                if (rectangleExtendTrain == null) {
                    rectangleExtendTrain = new RectangleExtendTrain(rootView, trainLevel);
                }
                rectangleExtendTrain.startTrain();
                break;
            case "word_extend":
                if (wordExtendTrain == null) {
                    wordExtendTrain = new WordExtendTrain(rootView, trainLevel);
                }
                wordExtendTrain.startTrain();
                trainVeBtnPlay.setVisibility(View.GONE);
                break;
        }
    }

    private void stopTrain() {
        isTraining = false;
        trainVeLlContent.setVisibility(View.GONE);
        trainVeBtnPlay.setBackgroundResource(R.drawable.img_play_green);
        // Only the "circlemove", "two" and "quickcompute" trainers are told to stop here; for the
        // other types only the content area and play icon change.
        switch (trainType) {
            case "circlemove":
                // Passes false here, while onDestroyView passes true just before destroy.
                newCircleMoveTrain.stopTrain(false);
                break;
            case "two":
                wuduyououTrain.stopTrain();
                break;
            case "quickcompute":
                quickComputeTrain.stopTrain();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also destroyed here, so a countdown still running when the view goes away is torn down
        // alongside the trainers.
        CoundDownUtils.getInstance().destroy();
        if (newCircleMoveTrain != null) {
            // The circle-move trainer gets stopTrain(true) before destroy; the other trainers are
            // only destroyed.
            newCircleMoveTrain.stopTrain(true);
            newCircleMoveTrain.destroy();
            newCircleMoveTrain = null;
        }
        if (wuduyououTrain != null) {
            wuduyououTrain.destroy();
            wuduyououTrain = null;
        }
        if (quickComputeTrain != null) {
            quickComputeTrain.destroy();
            quickComputeTrain = null;
        }
        if (arrowExtendTrain != null) {
            arrowExtendTrain.destroy();
            arrowExtendTrain = null;
        }
        if (leftRightExtendTrain != null) {
            leftRightExtendTrain.destroy();
            leftRightExtendTrain = null;
        }
        if (rectangleExtendTrain != null) {
            rectangleExtendTrain.destroy();
            rectangleExtendTrain = null;
        }
        if (wordExtendTrain != null) {
            wordExtendTrain.destroy();
            wordExtendTrain = null;
        }
        // Resetting these lets a recreated view build fresh trainers from the current trainType
        // and trainLevel.
        isTraining = false;
        rootView = null;
    }

    @Override
    public void setViewExtendParams(String type, String trainLevel) {
        this.trainType = type;
        this.trainLevel = trainLevel;
    }
}
