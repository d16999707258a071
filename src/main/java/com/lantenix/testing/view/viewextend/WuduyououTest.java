/*
 * Runs a picture-pairing test inside the view-extension fragment. startTrain fills twelve grid
 * cells with images chosen by CommonUtils.getRandomArray, copies two of those images into two
 * extra cells, sizes the board for the level and starts a timed countdown. Taps are handled in
 * pairs: the first tap is remembered through checkedImgId and checkedViewId, and the second is
 * compared with it by the drawable id stored as each view's tag. Clearing both extra cells reports
 * success to the fragment, while the countdown finishing first reports result 4. destroy must be
 * called once, when the fragment's view goes away.
 */
package com.lantenix.testing.view.viewextend;

import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.CoundDownUtils;
import com.lantenix.utils.ResourceHelper;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.CustomChronometer;

import java.util.List;

public class WuduyououTest {
    /**
     * The order of this list matches the order in which setImages fills it from the random array,
     * so index 0 goes to train_two_iv_01.
     */
    @BindViews({R.id.train_two_iv_01, R.id.train_two_iv_02, R.id.train_two_iv_03, R.id.train_two_iv_04,
            R.id.train_two_iv_05, R.id.train_two_iv_06, R.id.train_two_iv_07, R.id.train_two_iv_08, R.id.train_two_iv_09,
            R.id.train_two_iv_10, R.id.train_two_iv_11, R.id.train_two_iv_12,})
    List<ImageView> contentList;
    @BindView(R.id.train_two_iv_13)
    ImageView trainTwoIv13;
    @BindView(R.id.train_two_iv_14)
    ImageView trainTwoIv14;

    /**
     * A string copy of the fragment's level: setShowTime parses it, and setSpaceWidth passes it on
     * and compares it with "0" and "1".
     */
    private String testLevel = String.valueOf(0);
    @BindView(R.id.test_ve_iv_two)
    ConstraintLayout trainVeTwoView;
    //显示图片时间
    private int showTime = 100;
    @BindView(R.id.imglist_layout)
    ConstraintLayout imgListLayout;

    /**
     * The pool of drawable ids that setImages draws from. These ids also become view tags, so
     * pairing compares them.
     */
    private Integer[] imgList = new Integer[]{
            R.drawable.img_ve_01, R.drawable.img_ve_02, R.drawable.img_ve_04, R.drawable.img_ve_05, R.drawable.img_ve_06, R.drawable.img_ve_07, R.drawable.img_ve_08,
            R.drawable.img_ve_09, R.drawable.img_ve_10, R.drawable.img_ve_11, R.drawable.img_ve_12, R.drawable.img_ve_13,
            R.drawable.img_ve_14, R.drawable.img_ve_15, R.drawable.img_ve_16, R.drawable.img_ve_17, R.drawable.img_ve_18, R.drawable.img_ve_19,
            R.drawable.img_ve_20, R.drawable.img_ve_21, R.drawable.img_ve_22
    };
    /**
     * -1 means no first tap is pending. Otherwise this holds the tag of the first tapped cell, and
     * checkedViewId holds that cell's view id.
     */
    private int checkedImgId = -1;
    private int checkedViewId = -1;
    private boolean isTest = false;

    private Unbinder unbinder;

    private View rootView;
    private ViewExtendTestFragment viewExtendFragment;

    public WuduyououTest(View view, ViewExtendTestFragment viewExtendFragment) {
        // Binding uses the fragment's root view, so every bound id, including the click targets
        // below, must exist in that layout or binding fails.
        this.unbinder = ButterKnife.bind(this, view);
        this.rootView = view;
        this.viewExtendFragment = viewExtendFragment;
    }

    @OnClick({R.id.train_two_iv_01,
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
            R.id.train_two_iv_12,
            R.id.train_two_iv_13,
            R.id.train_two_iv_14
    })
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
                // The first tap of a pair is highlighted and remembered, with no comparison yet.
                if (checkedImgId == -1) {
                    checkedImgId = (int) imgView.getTag();
                    checkedViewId = view.getId();
                } else {
                    // Tapping the same cell again is ignored, and it stays the pending first tap.
                    if (checkedViewId == view.getId()) {
                        return;
                    }
                    // A match hides both cells, and hidden cells no longer receive taps; a
                    // mismatch removes the highlight from both. Either way checkedImgId returns to
                    // -1 so the next tap starts a new pair; checkedViewId is simply overwritten at
                    // that point.
                    if (checkedImgId == (int) imgView.getTag()) {
                        imgView.setVisibility(View.INVISIBLE);
                        rootView.findViewById(checkedViewId).setVisibility(View.INVISIBLE);
                    } else {
                        imgView.setBackground(null);
                        rootView.findViewById(checkedViewId).setBackground(null);
                    }
                    checkedImgId = -1;

                    //检查图片是否全部配对成功
                    if (trainTwoIv13.getVisibility() == View.INVISIBLE && trainTwoIv14.getVisibility() == View.INVISIBLE) {//配对成功
                        CoundDownUtils.getInstance().destroy();
                        // rightTimes lives on the fragment and persists across replays. Result 3
                        // is shown only when the count is exactly 3; every other count, including
                        // later ones, shows result 1.
                        viewExtendFragment.rightTimes++;
                        if (viewExtendFragment.rightTimes == 3) {
                            viewExtendFragment.showResultView(3);
                        } else {
                            viewExtendFragment.showResultView(1);
                        }
                        trainVeTwoView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void startTrain() {
        trainVeTwoView.setVisibility(View.VISIBLE);
        // Resetting the pending tap matters on replay, because a half-finished pair from the
        // previous round would otherwise be compared against the new images.
        checkedImgId = -1;
        checkedViewId = -1;
        // The fragment's testLevel must be set before this call, because both the show time and
        // the board size derive from it.
        testLevel = viewExtendFragment.testLevel + "";
        //设置图片
        setImages();
        /*显示时间*/
        setShowTime();
        /*设置间距*/
        setSpaceWidth();
        testCountDownTv.setVisibility(View.VISIBLE);
        // For level 0, setShowTime has set showTime to 8000 before it is passed to the shared
        // countdown here.
        CoundDownUtils.getInstance().countDown(showTime, 10, new CoundDownUtils.OnCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
                String content = CommonUtils.formatTime(millisUntilFinished, "mm:ss:SSS");
                // The last character of the formatted text is dropped, so with the mm:ss:SSS
                // pattern a value of 00:07:345 would display as 00:07:34.
                testCountDownTv.setText(content.substring(0, content.length() - 1));
            }

            @Override
            public void onFinish() {
                Log.d("soundtool", "start no no no");
                if (viewExtendFragment.isVisible()) {
                    Log.d("soundtool", "Fragment visible");
                }
                if (viewExtendFragment.isHidden()) {
                    Log.d("soundtool", "Fragment isHidden");
                }
                if (viewExtendFragment.getActivity().isDestroyed()) {
                    Log.d("soundtool", "Activity isDestroyed");
                }

                // When time runs out, the board is hidden and result 4 is reported instead of the
                // success results.
                testCountDownTv.setText("00:00");
                trainVeTwoView.setVisibility(View.GONE);
                viewExtendFragment.showResultView(4);
            }
        });
    }

    public void stopTrain() {
        trainVeTwoView.setVisibility(View.GONE);
    }

    private Integer[] targetImgs;

    @BindView(R.id.train_sg_tv_countdown)
    TextView testCountDownTv;
    @BindView(R.id.train_ve_tv_time)
    CustomChronometer trainSgTvTime;

    private void setImages() {
        // The loop indexes contentList by position, so the returned array must not be longer than
        // the twelve bound grid cells.
        Integer[] tempImgList = CommonUtils.getRandomArray(imgList, 12);
        for (int i = 0; i < tempImgList.length; i++) {
            initImgView(contentList.get(i), tempImgList[i]);
        }
        // The two targets are drawn from the grid's own images, so each extra cell has a twin
        // somewhere in the grid to be paired with.
        targetImgs = CommonUtils.getRandomArray(tempImgList, 2);
        initImgView(trainTwoIv13, targetImgs[0]);
        initImgView(trainTwoIv14, targetImgs[1]);
    }

    private void initImgView(ImageView view, int resId) {
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resId);
        // The tag carries the drawable id that onClick compares. Clearing the background removes a
        // highlight left from the previous round, and VISIBLE restores cells hidden by earlier
        // matches.
        view.setTag(resId);
        view.setBackground(null);
    }

    /*
    * 设置显示时间
    * */
    private void setShowTime() {
        // Most levels come in pairs that share a time; for example, levels 3 and 4 both give 6000
        // ms, while level 7 alone gives 4000 ms. testLevel must be numeric, or parseInt throws.
        switch (Integer.parseInt(testLevel)) {
            case 0:
                showTime = 4000 * 2;
                break;
            case 1:
                showTime = 3500 * 2;
                break;
            case 2:
                showTime = 3500 * 2;
                break;
            case 3:
                showTime = 3000 * 2;
                break;
            case 4:
                showTime = 3000 * 2;
                break;
            case 5:
                showTime = 2500 * 2;
                break;
            case 6:
                showTime = 2500 * 2;
                break;
            case 7:
                showTime = 2000 * 2;
                break;
            case 8:
                showTime = 1500 * 2;
                break;
            case 9:
                showTime = 1500 * 2;
                break;
            default:
                break;
        }
    }

    /**
     * 调整布局大小
     */
    private void setSpaceWidth() {
        float space = TrainUtils.getSpaceWidth(testLevel);
        int spaceDimension = ResourceHelper.getDimension(R.dimen.dp_190);
        // The extra size scales the dp_190 dimension by the level factor and truncates the result.
        // For example, if dp_190 resolves to 380 px and the factor is 0.5, 190 px are added.
        // Levels 0 and 1 always add nothing.
        spaceDimension = (int) (spaceDimension * space);
        if (testLevel.equals("0") || testLevel.equals("1")) {
            spaceDimension = 0;
        }
        // Width and height get the same value, which keeps the image board square: the dp_310 base
        // plus the extra space.
        int heigth = ResourceHelper.getDimension(R.dimen.dp_310) + spaceDimension;
        // The cast assumes imgListLayout sits inside a ConstraintLayout; any other parent causes a
        // ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgListLayout.getLayoutParams();
        params.width = heigth;
        params.height = heigth;
        imgListLayout.setLayoutParams(params);
    }

    /**
     * The countdown's callbacks use bound views and the fragment, so destroy is called on the
     * shared countdown first. After unbind and the nulling below, any further call on this object,
     * including a second destroy, fails with NullPointerException.
     */
    public void destroy() {
        CoundDownUtils.getInstance().destroy();
        unbinder.unbind();
        unbinder = null;
        viewExtendFragment = null;
        rootView = null;
    }
}
