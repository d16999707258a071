/*
 * Shows up to six course tiles, each in an open or locked image chosen by its list position. Taps
 * on open tiles go to the inherited item listener. A tag badge marks tiles whose position is below
 * the item's own course number minus one. bindData writes to the two view fields that findView
 * last filled.
 */
package com.lantenix.dailytrain.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;
import com.lantenix.bean.LimitCourseInfo;

public class LimitReadtemAdapter extends SingleBaseAdapter<LimitCourseInfo> {
    private ImageView mIvIamge;
    private ImageView mIvTag;

    public LimitReadtemAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        mIvIamge = holder.getView(R.id.iv_image);
        mIvTag = holder.getView(R.id.iv_tag);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final LimitCourseInfo data) {
        // Positions 0 to 5 each have an open image and a locked ("_block") image picked by isOpen;
        // any position above 5 leaves the image view unchanged.
        switch (position) {
            case 0:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_1));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_1_block));
                }
                break;
            case 1:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_2));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_2_block));
                }
                break;
            case 2:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_3));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_3_block));
                }

                break;
            case 3:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_4));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_4_block));
                }
                break;
            case 4:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_5));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_5_block));
                }

                break;
            case 5:
                if (data.isOpen) {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_6));
                } else {
                    mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.img_limit_6_block));
                }

                break;
        }
        // The tag is hidden on every bind first, so the check below only ever turns it on.
        mIvTag.setVisibility(View.GONE);
        // A missing or empty course counts as 1, which shows no tag; a non-numeric course makes
        // Integer.valueOf throw NumberFormatException, and that is not caught here.
        int course = 1;
        if (!StringUtils.isEmpty(data.course)){
            course = Integer.valueOf(data.course);
        }
        // Each item compares its own position against its own course value. For example, with
        // course "3" the items at positions 0 and 1 show the tag, and positions 2 and above do
        // not.
        if (course > 1) {
            if (position < course - 1) {
                mIvTag.setVisibility(View.VISIBLE);
            }
        }

        mIvIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on locked tiles are ignored, so the listener only ever gets positions of
                // open items.
                if (data.isOpen) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

}
