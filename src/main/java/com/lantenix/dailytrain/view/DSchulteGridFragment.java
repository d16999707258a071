/*
 * Sets up a Schulte grid training screen: a radio group chooses the grid type, which is stored in
 * the inherited trainType string and paired with a tip text and an icon. The base class
 * initDailyTrainView connects the training view and the radio group and, by the override here,
 * passes checked ids to onCheckedFunc.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.other.IntentKey;
import com.lantenix.utils.ToastUtils;
import com.lantenix.widget.DailyTrainView;

public class DSchulteGridFragment extends DailyTrainBaseFragment  {
    @BindView(R.id.sg_train)
    DailyTrainView sgTrain;
    @BindView(R.id.sg_rg)
    RadioGroup sgRg;

    @Override
    public void onViewCreated(View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default "4X4" is set before initDailyTrainView, so it matches the 4x4 tip and icon
        // passed in the same call.
        trainType = "4X4";
        initDailyTrainView(sgTrain, sgRg, R.string.dt_schultegrid_tip, R.drawable.img_shuerte4, 4);
    }



    @Override
    public void onCheckedFunc(int checkedId) {

        // Number grids use "NxN" and dt_schultegrid_tip, while the "w_" types use
        // dt_schultegrid_w_tip and the shuertezi icons. Trial accounts can use only sg_rb_4 and
        // sg_rb_w_4. For every other id they get a toast, and the method returns before changing
        // trainType, so the previous type, tip and icon stay in effect. An unknown id changes
        // nothing.
        switch (checkedId) {
            case R.id.sg_rb_4:
                trainType = "4X4";
                setTipAndIcon(R.string.dt_schultegrid_tip, R.drawable.img_shuerte4);
                break;
            case R.id.sg_rb_5: //5*5舒尔特表格
                if (IntentKey.isTrailAccount) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "5X5";
                setTipAndIcon(R.string.dt_schultegrid_tip, R.drawable.img_shuerte5);
                break;
            case R.id.sg_rb_6: //6*6舒尔特表格
                if (IntentKey.isTrailAccount) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "6X6";
                setTipAndIcon(R.string.dt_schultegrid_tip, R.drawable.img_shuerte6);
                break;

            case R.id.sg_rb_7: //7*7舒尔特表格
                if (IntentKey.isTrailAccount) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "7X7";
                setTipAndIcon(R.string.dt_schultegrid_tip, R.drawable.img_shuerte7);
                break;
            case R.id.sg_rb_8: //8*8舒尔特表格
                if (IntentKey.isTrailAccount) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "8X8";
                setTipAndIcon(R.string.dt_schultegrid_tip, R.drawable.img_shuerte8);
                break;

            case R.id.sg_rb_w_4: //4*4舒尔特字格
                trainType = "w_4X4";
                setTipAndIcon(R.string.dt_schultegrid_w_tip, R.drawable.img_shuertezi4);
                break;
            case R.id.sg_rb_w_5: //5*5舒尔特字格
                if (IntentKey.isTrailAccount) {
                    ToastUtils.showMessage("体验版不支持该功能");
                    return;
                }
                trainType = "w_5X5";
                setTipAndIcon(R.string.dt_schultegrid_w_tip, R.drawable.img_shuertezi5);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain_schultegrid;
    }
}
