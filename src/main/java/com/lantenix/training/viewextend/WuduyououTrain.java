/*
 * Runs a matching round: twelve images drawn at random from the drawable pool fill the grid, and
 * two of those twelve are copied into the two target views. Each tap marks a view with a checked
 * background; the first tap records the drawable id kept in the view's tag, and a second tap on
 * another view either hides both views when the tags match or clears both marks. Once both target
 * views are hidden, the pass sound plays and the result panel shows the level and the elapsed
 * chronometer time. The constructor binds the views and sizes the grid, and startTrain begins each
 * round; it is also wired to the result panel's first button.
 */
package com.lantenix.training.viewextend;

import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;
import com.lantenix.widget.ResultView;

import java.util.List;

/**
 * 偶有<训练二>
 */

public class WuduyououTrain {
    @BindView(R.id.train_two_iv_13)
    ImageView trainTwoIv13;
    @BindView(R.id.train_two_iv_14)
    ImageView trainTwoIv14;
    @BindView(R.id.train_ve_iv_two)
    ConstraintLayout trainVeTwoView;
    @BindView(R.id.imglist_layout)
    ConstraintLayout imgListLayout;
    @BindView(R.id.train_ve_resultview)
    ResultView trainVeResultView;
    @BindView(R.id.train_ve_tv_time)
    CustomChronometer trainSgTvTime;
    @BindView(R.id.train_sg_tv_countdown)
    TextView testCountDownTv;

    /**
     * -1 means nothing is selected. checkedImgId holds the drawable id of the first tapped image
     * and checkedViewId the id of the view it sits in.
     */
    private int checkedImgId = -1, checkedViewId = -1;
    private View rootView;

    /**
     * setImages fills this; index 0 goes to trainTwoIv13 and index 1 to trainTwoIv14.
     */
    private Integer[] targetImgs; //随机挑选的2张目标图
    private String trainLevel = "一般"; //训练难度系数
    /**
     * Pool of 21 drawable ids, from which setImages draws twelve for the grid each round.
     */
    private Integer[] imgList = {   //图片库
            R.drawable.img_ve_01, R.drawable.img_ve_02,
            R.drawable.img_ve_04, R.drawable.img_ve_05,
            R.drawable.img_ve_06, R.drawable.img_ve_07,
            R.drawable.img_ve_08, R.drawable.img_ve_09,
            R.drawable.img_ve_10, R.drawable.img_ve_11,
            R.drawable.img_ve_12, R.drawable.img_ve_13,
            R.drawable.img_ve_14, R.drawable.img_ve_15,
            R.drawable.img_ve_16, R.drawable.img_ve_17,
            R.drawable.img_ve_18, R.drawable.img_ve_19,
            R.drawable.img_ve_20, R.drawable.img_ve_21,
            R.drawable.img_ve_22
    };

    @BindViews({
            R.id.train_two_iv_01,
            R.id.train_two_iv_02,
            R.id.train_two_iv_03,
            R.id.train_two_iv_04,
            R.id.train_two_iv_05,
            R.id.train_two_iv_06,
            R.id.train_two_iv_07,
            R.id.train_two_iv_08,
            R.id.train_two_iv_09,
            R.id.train_two_iv_10,
            R.id.train_two_iv_11,
            R.id.train_two_iv_12
    })
    List<ImageView> contentList;

    /**
     * Binding has to run first, because the listener and setSpaceWidth below read the bound
     * fields. The level string sets the grid size and is shown on the result panel.
     */
    public WuduyououTrain(View parentView, String level) {
        ButterKnife.bind(this, parentView);
        rootView = parentView;
        trainLevel = level;
        // The result panel's first button starts a new round; the other two buttons do nothing
        // here.
        trainVeResultView.setOnClickListener(new ResultView.OnClickListener() {
            @Override
            public void onClickBtnOne(int id) {
                startTrain();
            }

            @Override
            public void onClickBtnTwo(int id) {

            }

            @Override
            public void onClickBtnThree() {

            }
        });

        setSpaceWidth();
    }

    @OnClick({R.id.train_two_iv_01, R.id.train_two_iv_02, R.id.train_two_iv_03, R.id.train_two_iv_04
            , R.id.train_two_iv_05, R.id.train_two_iv_06, R.id.train_two_iv_07, R.id.train_two_iv_08
            , R.id.train_two_iv_09, R.id.train_two_iv_10, R.id.train_two_iv_11, R.id.train_two_iv_12
            , R.id.train_two_iv_13, R.id.train_two_iv_14})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.train_two_iv_01:
            case R.id.train_two_iv_02:
            case R.id.train_two_iv_03:
            case R.id.train_two_iv_04:
            case R.id.train_two_iv_05:
            case R.id.train_two_iv_06:
            case R.id.train_two_iv_07:
            case R.id.train_two_iv_08:
            case R.id.train_two_iv_09:
            case R.id.train_two_iv_10:
            case R.id.train_two_iv_11:
            case R.id.train_two_iv_12:
            case R.id.train_two_iv_13:
            case R.id.train_two_iv_14:
                ImageView imgView = (ImageView) view;
                imgView.setBackgroundResource(R.drawable.img_wuduyouou_checked);
                // First tap of a pair: remember the image and its view. The checked background
                // stays until the second tap.
                if (checkedImgId == -1) {
                    checkedImgId = (int) imgView.getTag();
                    checkedViewId = view.getId();
                } else {
                    //判断是否点击的是同一张图
                    if (checkedViewId == view.getId()) {
                        // A second tap on the same view is ignored, so the first selection stays
                        // active and still marked.
                        return;
                    }

                    //判断是否点击的是同一种图
                    if (checkedImgId == (int) imgView.getTag()) {
                        // Equal tags mean the same drawable, for example a target and the grid
                        // tile it was copied from, so both views disappear.
                        imgView.setVisibility(View.INVISIBLE);
                        rootView.findViewById(checkedViewId).setVisibility(View.INVISIBLE);
                    } else {
                        // No match: both checked backgrounds are cleared, so neither view stays
                        // marked.
                        imgView.setBackground(null);
                        rootView.findViewById(checkedViewId).setBackground(null);
                    }
                    // Only checkedImgId is reset, since the -1 test above reads only that field;
                    // checkedViewId keeps its old value until the next first tap overwrites it.
                    checkedImgId = -1;

                    // The round ends once both targets are hidden. Hidden grid tiles do not count
                    // toward this.
                    if (trainTwoIv13.getVisibility() == View.INVISIBLE && trainTwoIv14.getVisibility() == View.INVISIBLE) {
                        SoundPoolUtil.getInstance().play(SoundPoolUtil.passId);
                        showResultView();
                    }
                }
                break;
            case R.id.test_btn_tryagain:
                startTrain();
                break;
        }
    }

    public void startTrain() {
        trainVeResultView.setVisibility(View.GONE);
        trainVeTwoView.setVisibility(View.VISIBLE);
        setImages();

        // Resetting the base to now makes the chronometer count from zero. The value read right
        // after differs from the base by only a few milliseconds, so integer division gives 0 and
        // the format becomes "00:%s".
        trainSgTvTime.setBase(SystemClock.elapsedRealtime());
        int hour = (int) ((SystemClock.elapsedRealtime() - trainSgTvTime.getBase()) / 1000 / 60);
        trainSgTvTime.setFormat("0" + String.valueOf(hour) + ":%s");      //设置计时器格式
        trainSgTvTime.start();                           //开始计数
    }

    /**
     * 停止训练
     */
    public void stopTrain() {
        trainVeTwoView.setVisibility(View.GONE);
    }


    private void setImages() {
        //获得要设置的图片id:
        Integer[] targetImgList = CommonUtils.getRandomArray(imgList, 12);

        // contentList holds tiles 01 to 12 in that order, so targetImgList[i] goes to tile i. The
        // loop relies on the twelve returned ids matching the twelve tiles.
        for (int i = 0; i < targetImgList.length; i++) {
            initImgView(contentList.get(i), targetImgList[i]);
        }

        //随机确定目标图片：
        targetImgs = CommonUtils.getRandomArray(targetImgList, 2);
        // The targets come from the twelve images just placed, so each target has a grid tile with
        // the same tag.
        initImgView(trainTwoIv13, targetImgs[0]);
        initImgView(trainTwoIv14, targetImgs[1]);
    }

    /**
     * The tag holds the drawable id that onClick compares. Restoring visibility and clearing the
     * background undoes hidden tiles and checked marks left from the previous round.
     */
    private void initImgView(ImageView img, int value) {
        img.setVisibility(View.VISIBLE);
        img.setImageResource(value);
        img.setTag(value);
        img.setBackground(null);
    }

    private void showResultView() {
        trainVeTwoView.setVisibility(View.GONE);
        trainVeResultView.setVisibility(View.VISIBLE);
        trainVeResultView.setTitle("难度系数：" + trainLevel);
        // The elapsed time is read from the chronometer's displayed text and converted by
        // TrainUtils.formatUseTime.
        trainVeResultView.setDesc("用时：" + TrainUtils.formatUseTime(trainSgTvTime.getText().toString()) + "秒");
        trainVeResultView.setDescTvVisibility(View.VISIBLE);
        trainVeResultView.setBtnOneVisibility(View.VISIBLE);
    }

    /**
     * 根据难度系数，动态设置图片之间的间距
     */
    private void setSpaceWidth() {
        //计算间距权重
        float weightValue = TrainUtils.getSpaceWidth(trainLevel);
        // The extra space scales the dp_190 dimension by the level's weight. For example, if that
        // dimension is 380 px and the weight is 0.5, the space is 190 px.
        int spaceValue = (int) (ResourceHelper.getDimension(R.dimen.dp_190) * weightValue);
        // For the "菜鸟" level, no extra space is added, whatever the weight.
        if (trainLevel.equals("菜鸟")) {
            spaceValue = 0;
        }
        int targetWidth = ResourceHelper.getDimension(R.dimen.dp_310) + spaceValue;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgListLayout.getLayoutParams();
        // The grid is kept square: dp_310 plus the computed space on both sides.
        params.width = targetWidth;
        params.height = targetWidth;
        imgListLayout.setLayoutParams(params);
    }

    public void destroy(){
        rootView = null;
        contentList = null;
        // Stopping the chronometer ends its ticking. The nulled fields drop the references to the
        // layout views.
        trainSgTvTime.stop();
    }

}
