/*
 * Serves as the shared base for the daily-training screens. It holds the current trainType key and
 * the two slide animations, and links a subclass's DailyTrainView with its RadioGroup. Subclasses
 * call initDailyTrainView from onViewCreated, after super and after setting trainType. From then
 * on each radio change runs the subclass's onCheckedFunc, which updates trainType and the tip, and
 * then shows the stored level for that key. Starting practice saves the chosen level under
 * trainType and opens TrainingActivity with both values as extras.
 */
package com.lantenix.dailytrain.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.msg.MessageEvent;
import com.lantenix.training.TrainingActivity;
import com.lantenix.uc.contract.UserCenterContract;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.DailyTrainView;

import org.greenrobot.eventbus.EventBus;

public abstract class DailyTrainBaseFragment extends BaseFragment implements UserCenterContract.IsLoginView {
    /**
     * This default key applies until a subclass sets its own.
     */
    public String trainType = "vm_hz";
    /**
     * Read by onCheckLogin as the level to save and pass on.
     */
    public String trainLevel;

    public Animation topIn;
    public Animation topOut;

    /**
     * Both fields are set by initDailyTrainView. setTipAndIcon, setTrainIcon and showFucBtns
     * dereference them, so they need that call first.
     */
    DailyTrainView dailyTrainView;
    RadioGroup funcBtnGroup;

    abstract public void onCheckedFunc(int checkId);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded here, so topIn and topOut exist only after super.onViewCreated has run.
        topIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_hide_to_show);
        topOut = AnimationUtils.loadAnimation(getContext(),R.anim.anim_show_to_hide);
    }

    public void initDailyTrainView(DailyTrainView dailyTrainView, RadioGroup radioGroup, int tip, int iconSrc, int levelVisibility) {
        this.dailyTrainView = dailyTrainView;
        funcBtnGroup = radioGroup;
        funcBtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // onCheckedFunc runs first so that getTrainLevel on the next line reads the newly
                // chosen trainType.
                onCheckedFunc(checkedId);
                DailyTrainBaseFragment.this.dailyTrainView.setTrainLevel(TrainUtils.getTrainLevel(trainType));
            }
        });

        this.dailyTrainView.setTrainTip(tip);
        this.dailyTrainView.setTrainIcon(iconSrc);
        this.dailyTrainView.setTrainLevelVisibility(levelVisibility);

        // Shows the level last saved for the starting key.
        this.dailyTrainView.setTrainLevel(TrainUtils.getTrainLevel(trainType));
        this.dailyTrainView.setOnStartPracticeListener(new DailyTrainView.OnStartPracticeListener() {
            @Override
            public void onStartPractice(final String level) {
                // Saving the level under trainType lets getTrainLevel restore it next time this
                // exercise is selected.
                TrainUtils.saveTrainLevel(trainType,level);
                Intent intent = new Intent(getActivity(), TrainingActivity.class);
                intent.putExtra("trainType",trainType);
                intent.putExtra("trainLevel",level);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_fade_out);
            }
        });
    }

    public void setTipAndIcon(int tipRes,int iconSrc){
        dailyTrainView.setTrainTip(tipRes);
        dailyTrainView.setTrainIcon(iconSrc);
    }

    public void setTrainIcon(int resId){
        dailyTrainView.setTrainIcon(resId);
    }

    public void showFucBtns(){
        // Toggles the group. Hiding plays topOut and then sets GONE, while showing sets VISIBLE
        // before topIn so the slide-in is visible.
        if(funcBtnGroup.getVisibility() ==View.VISIBLE){
            funcBtnGroup.startAnimation(topOut);
            funcBtnGroup.setVisibility(View.GONE);
        }else {
            funcBtnGroup.setVisibility(View.VISIBLE);
            funcBtnGroup.startAnimation(topIn);
        }
    }

    @Override
    public void onCheckLogin(boolean isLogin) {
        if (isLogin) {
            // When logged in, starts training the same way as the practice listener, but with
            // trainLevel. Otherwise a gotoLogin event is posted on the default EventBus.
            TrainUtils.saveTrainLevel(trainType, trainLevel);
            Intent intent = new Intent(getActivity(), TrainingActivity.class);
            intent.putExtra("trainType", trainType);
            intent.putExtra("trainLevel", trainLevel);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            EventBus.getDefault().post(new MessageEvent("gotoLogin"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any running slide before the references are dropped.
        topIn.cancel();
        topIn = null;
        topOut.cancel();
        topOut = null;
    }
}
