/*
 * Drives the image variant of the flash test. It binds the container and grid from the fragment's
 * root view, fills the grid with a fresh set of images each round, and hides it when the flash
 * ends. The expected answer is the adapter's count of target cells, returned as a string.
 */
package com.lantenix.testing.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;
import com.lantenix.utils.CommonUtils;
import com.lantenix.utils.TrainUtils;

import java.util.Arrays;

public class FlashImgTest {

    @BindView(R.id.test_flash_img)
    LinearLayout testFtImgView;
    @BindView(R.id.test_img_list)
    RecyclerView testImgList;

    private int targetImg;
    private FlashImgAdpater flashImgAdpater;

    private Integer[] imgList = {R.drawable.img_flashtest01,
            R.drawable.img_flashtest02,
            R.drawable.img_flashtest03,
            R.drawable.img_flashtest04,
            R.drawable.img_flashtest05,
            R.drawable.img_flashtest06,
            R.drawable.img_flashtest07,
            R.drawable.img_flashtest08,
            R.drawable.img_flashtest09,
            R.drawable.img_flashtest10};

    public FlashImgTest(Context context, View rootView) {
        // The BindView fields are assigned from rootView here and are usable only after this call.
        ButterKnife.bind(this, rootView);
        flashImgAdpater = new FlashImgAdpater(context, R.layout.layout_flashimg_item);
        testImgList.setAdapter(flashImgAdpater);
        testImgList.setHasFixedSize(true);
    }

    public void setImgs(Context context, int spCount, int testLevel) {
        testFtImgView.setVisibility(View.VISIBLE);
        // A new GridLayoutManager is set each round, so the column count follows spCount for the
        // current level.
        testImgList.setLayoutManager(new GridLayoutManager(context, spCount));

        //随机取出两个
        Integer[] targetImgs = CommonUtils.getRandomArray(imgList,2);

        //需要显示的图片
        Integer[] args = TrainUtils.getFlashImgList(targetImgs,testLevel);
        // Two random images are drawn, TrainUtils builds the displayed list from them, and the
        // first becomes the target in both the adapter and targetImg.
        flashImgAdpater.setData(Arrays.asList(args),targetImgs[0]);

        targetImg = targetImgs[0];
    }

    public void hideImgs() {
        testFtImgView.setVisibility(View.GONE);
    }

    public void destroy(){

    }

    public int getTargetImg(){
        return targetImg;
    }

    public String getAnswer() {
        // The count is turned into a decimal string so the fragment can store it as its answer.
        return "" + flashImgAdpater.getAnswer();
    }
}
