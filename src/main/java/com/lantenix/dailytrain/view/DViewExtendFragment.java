/*
 * Hosts the view-extension daily-training screen, which pairs a DailyTrainView with a RadioGroup
 * of exercise choices. Each choice sets the inherited trainType key and swaps the tip text and
 * icon shown in the view. The base class routes radio changes to onCheckedFunc and then reloads
 * the stored level for the new key. That leaves this class to map button ids to a key, a string
 * and a drawable.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.widget.DailyTrainView;

public class DViewExtendFragment extends DailyTrainBaseFragment {

    @BindView(R.id.ve_train)
    DailyTrainView veTrain;
    @BindView(R.id.ve_rg)
    RadioGroup veRg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain_viewextend;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // trainType must be set before initDailyTrainView, because that call reads it to load the
        // saved level. The start listener also reads it later to launch training.
        trainType = "circlemove";
        // View.VISIBLE keeps the level control shown, and the tip and icon match the circlemove
        // default just set.
        initDailyTrainView(veTrain,veRg,R.string.dt_viewextend_circlemove_2,R.drawable.img_yuanxingyidong_2,View.VISIBLE);

    }

    @Override
    public void onCheckedFunc(int checkId) {
        // An unlisted id leaves trainType and the tip unchanged, but the base listener still
        // reloads the level for whatever trainType holds.
        switch (checkId){
            case R.id.ve_rb_two:
                trainType = "two";
                setTipAndIcon(R.string.dt_viewextend_two,R.drawable.img_wuduyouou);
                break;
            case R.id.ve_rb_quickcompute:
                trainType = "quickcompute";
                setTipAndIcon(R.string.dt_viewextend_quickcompute,R.drawable.img_kuaisujisuan);
                break;
            case R.id.ve_rb_circle:
                trainType = "circlemove";
                setTipAndIcon(R.string.dt_viewextend_circlemove_2,R.drawable.img_yuanxingyidong_2);
                break;
            case R.id.ve_rb_leftright_extend:
                trainType = "left_right";
                setTipAndIcon(R.string.dt_viewextend_leftright,R.drawable.img_zuoyoutuokuan);
                break;
            case R.id.ve_rb_rectangle:
                trainType = "rectangle";
                setTipAndIcon(R.string.dt_viewextend_rectangle,R.drawable.img_kuodafangkuai);
                break;
            case R.id.ve_rb_arrow_extend:
                trainType = "arrow";
                setTipAndIcon(R.string.dt_viewextend_arrow, R.drawable.img_fasanjiantou);
                break;
            case R.id.ve_rb_word:
                // The same key string goes to TrainUtils for level storage and into the trainType
                // extra of the training Intent.
                trainType = "word_extend";
                setTipAndIcon(R.string.dt_viewextend_word,R.drawable.img_daily_zifukuozhan);
                break;
        }
    }
}
