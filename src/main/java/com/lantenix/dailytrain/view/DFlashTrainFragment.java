/*
 * A flash-training page whose radio group picks the content type: number, Chinese, English or
 * article. trainType is inherited from DailyTrainBaseFragment. Each choice sets it and updates the
 * tip text and icon through setTipAndIcon. The page opens with the number type, and the initial
 * tip and icon are passed to initDailyTrainView to match.
 */
package com.lantenix.dailytrain.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lantenix.R;
import com.lantenix.widget.DailyTrainView;

public class DFlashTrainFragment extends DailyTrainBaseFragment {
    @BindView(R.id.ft_trainview)
    DailyTrainView ftTrainview;
    @BindView(R.id.ft_rg)
    RadioGroup ftRg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailytrain_flashtrain;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default "number" must match the number tip string and icon passed on the next line.
        trainType = "number";
        initDailyTrainView(ftTrainview, ftRg, R.string.dt_flashtrain_number, R.drawable.img_shuzi, 0);
    }

    @Override
    public void onCheckedFunc(int checkedId) {
        // A checked id outside these four cases leaves trainType, the tip and the icon unchanged.
        switch (checkedId) {
            case R.id.ft_rb_chinese:
                trainType = "Chinese";
                setTipAndIcon(R.string.dt_flashtrain_chinese, R.drawable.img_zhongwen);
                break;
            case R.id.ft_rb_english:
                trainType = "English";
                setTipAndIcon(R.string.dt_flashtrain_english, R.drawable.img_yingwen);
                break;
            case R.id.ft_rb_number:
                trainType = "number";
                setTipAndIcon(R.string.dt_flashtrain_number, R.drawable.img_shuzi);
                break;
            case R.id.ft_rb_article:
                trainType = "article";
                setTipAndIcon(R.string.dt_flashtrain_article, R.drawable.img_duanwen);
                break;
        }
    }

}
