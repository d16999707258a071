/*
 * Hosts the view-movement daily-training screen, with four choices keyed vm_hz, vm_vz, vm_h8 and
 * vm_v8 (horizontal or vertical, Z or 8 pattern). It slides its RadioGroup into view, sets the
 * starting key and hands its views to initDailyTrainView. Later radio changes come back through
 * onCheckedFunc.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.widget.DailyTrainView;

public class DViewMoveFragment extends DailyTrainBaseFragment {

    @BindView(R.id.vm_train)
    DailyTrainView vmTrain;
    @BindView(R.id.vm_rg)
    RadioGroup vmRg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain_viewmove;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // topIn is non-null only after super.onViewCreated has loaded it, so that call must come
        // first.
        vmRg.setVisibility(View.VISIBLE);
        vmRg.startAnimation(topIn);
        trainType = "vm_hz";
        // The tip and icon passed here match the vm_hz key set just before, and View.VISIBLE shows
        // the level control.
        initDailyTrainView(vmTrain,vmRg,R.string.dt_viewmove_hz,R.drawable.img_hengzhi,View.VISIBLE);
    }

    @Override
    public void onCheckedFunc(int checkId) {
        switch (checkId){
            // Each case sets the key that the base listener then uses to look up the saved level.
            case R.id.vm_rb_horizontal_Z:
                trainType = "vm_hz";
                setTipAndIcon(R.string.dt_viewmove_hz,R.drawable.img_hengzhi);
                break;
            case R.id.vm_rb_vertical_Z:
                trainType = "vm_vz";
                setTipAndIcon(R.string.dt_viewmove_vz,R.drawable.img_zongzhi);
                break;
            case R.id.vm_rb_horizontal_8:
                trainType = "vm_h8";
                setTipAndIcon(R.string.dt_viewmove_h8,R.drawable.img_hengba);
                break;
            case R.id.vm_rb_vertical_8:
                trainType = "vm_v8";
                setTipAndIcon(R.string.dt_viewmove_v8,R.drawable.img_zongba);
                break;
        }
    }
}
