/*
 * Shows a number as three digit images from left to right, padding with zero images, so 7 appears
 * as 0 0 7 and 47 as 0 4 7. Each digit is turned into a drawable by getPointImg.
 */
package com.lantenix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantenix.R;

/**
 * 积分显示窗口
 */
public class PointPanelView extends LinearLayout {

    @BindView(R.id.iv_point_left)
    ImageView pointLeftIv;

    @BindView(R.id.iv_point_center)
    ImageView pointCenterIv;

    @BindView(R.id.iv_point_right)
    ImageView pointRightIv;

    public PointPanelView(Context context) {
        this(context, null);
    }

    public PointPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

     private void initView(Context context){
         // Passing this as root attaches the layout to the view. Binding right after fills the
         // three ImageView fields that setPoint relies on.
         View view = inflate(context, R.layout.layout_point_panel, this);
         ButterKnife.bind(this, view);
     }

     public void setPoint(int point){
         if (point<10){
             pointLeftIv.setImageResource(R.drawable.img_point_0);
             pointCenterIv.setImageResource(R.drawable.img_point_0);
             pointRightIv.setImageResource(getPointImg(point));
         }else if (point<100){
             pointLeftIv.setImageResource(R.drawable.img_point_0);
             pointCenterIv.setImageResource(getPointImg(point/10));
             pointRightIv.setImageResource(getPointImg((point%10)));
         }else {
             // From 100 up the digits come from division and remainder: 305 gives 305/100 = 3,
             // (305%100)/10 = 0 and 305%10 = 5. A hundreds value above 9 has no image of its own
             // and falls to the default.
             pointLeftIv.setImageResource(getPointImg(point/100));
             pointCenterIv.setImageResource(getPointImg((point%100)/10));
             pointRightIv.setImageResource(getPointImg((point%100)%10));
         }
     }
     private int getPointImg(int point){
         // Any value outside 0 to 9, including negatives, maps to the zero image.
         switch (point){
             case 0:
                 return R.drawable.img_point_0;
             case 1:
                 return R.drawable.img_point_1;
             case 2:
                 return R.drawable.img_point_2;
             case 3:
                 return R.drawable.img_point_3;
             case 4:
                 return R.drawable.img_point_4;
             case 5:
                 return R.drawable.img_point_5;
             case 6:
                 return R.drawable.img_point_6;
             case 7:
                 return R.drawable.img_point_7;
             case 8:
                 return R.drawable.img_point_8;
             case 9:
                 return R.drawable.img_point_9;
                 default:
                     return R.drawable.img_point_0;
         }
     }
}
