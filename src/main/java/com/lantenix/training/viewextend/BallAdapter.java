/*
 * Draws a row-based strip of balls joined by lines. bindData sets each ball's size from its column
 * and stretches the line to the configured width. It swaps in a chosen image for up to two
 * selected positions. setBallSelect stores the selection and asks for a rebind of every item.
 */
package com.lantenix.training.viewextend;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;

import java.util.List;

public class BallAdapter extends SingleBaseAdapter<Integer> {

    /**
     * Radii in pixels; setBallSize doubles them, so big balls are 46 pixels across and small ones
     * 36.
     */
    public static final int bigBallRadius = 23;
    public static final int smallBallRadius = 18;

    private ImageView ballIv;
    private ImageView lineIv;


    /**
     * -1 matches no position, so nothing shows as selected until setBallSelect is called.
     */
    private int selectPos1 = -1;
    private int selectPos2 = -1;

    //选中图片
    private int selectResId;
    //线的宽度
    private int lineWidth;

    public BallAdapter(Context context, int layoutId, List<Integer> data, int lineWidth) {
        super(context, layoutId, data);
        this.lineWidth = lineWidth;
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        ballIv = holder.getView(R.id.ball_iv);
        lineIv = holder.getView(R.id.line_iv);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final Integer number) {

        //超出边行为大球,否则为小球
        int ballSize;
        // Positions are taken in rows of 8, and the first and last column get big balls: position
        // 15 gives 7 and a big ball, position 9 gives 1 and a small one.
        switch (position%8) {
            case 0:
            case 7:
                ballSize = bigBallRadius;
                setBallSize(ballSize, R.drawable.img_circle_normal_big);
                break;
            default:
                ballSize = smallBallRadius;
                setBallSize(ballSize, R.drawable.img_circle_normal_small);
                break;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineIv.getLayoutParams();
        // The line is 36 pixels wider than the requested width.
        params.width = lineWidth + 36;
        lineIv.setLayoutParams(params);

        // setBallSize has already reset the image to the normal drawable, so a ball that is no
        // longer selected goes back to normal on rebind.
        if (position == selectPos1||position == selectPos2) {//当前选中
            ballIv.setImageResource(selectResId);
        }

    }

    private void setBallSize(int ballSize, int resId) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ballIv.getLayoutParams();
        params.width = ballSize * 2;
        params.height = ballSize * 2;
        ballIv.setLayoutParams(params);
        ballIv.setImageResource(resId);
    }

    /**
     * 选中球
     *
     * @param selectPos 选中的位置
     */
    public void setBallSelect(int selectPos, int selectPos2, int selectPicture) {
        this.selectPos1 = selectPos;
        this.selectPos2 = selectPos2;
        selectResId = selectPicture;
        notifyDataSetChanged();
    }
}
