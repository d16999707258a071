/*
 * Shows fifteen items, each with its list string as text and a fixed image picked by position.
 * Image taps go to the inherited item listener by position. bindData writes to the two view fields
 * that findView last filled, not to the holder it is given.
 */
package com.lantenix.dailytrain.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantenix.R;
import com.lantenix.base.BaseViewHolder;
import com.lantenix.base.SingleBaseAdapter;

/**
 * 15击掌数显示
 */
public class ZhiYaItemAdapter extends SingleBaseAdapter<String> {

    ImageView mIvIamge;
    TextView mTvTextView;

    public ZhiYaItemAdapter(Context mContext, int layoutId) {
        super(mContext, layoutId);
    }

    @Override
    protected void findView(BaseViewHolder holder) {
        mIvIamge = holder.getView(R.id.iv_image);
        mTvTextView = holder.getView(R.id.tv_name);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final String str) {

        // Position n from 0 to 14 maps to the drawable numbered n + 4, so position 0 shows zhiya4,
        // position 3 shows zhiya7 and position 14 shows zhiya18. Any position from 15 up leaves
        // the image view unchanged.
        switch (position) {
            case 0:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya4));
                break;
            case 1:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya5));
                break;
            case 2:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya6));
                break;
            case 3:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya7));
                break;
            case 4:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya8));
                break;
            case 5:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya9));
                break;
            case 6:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya10));
                break;
            case 7:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya11));
                break;
            case 8:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya12));
                break;
            case 9:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya13));
                break;
            case 10:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya14));
                break;
            case 11:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya15));
                break;
            case 12:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya16));
                break;
            case 13:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya17));
                break;
            case 14:
                mIvIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.zhiya18));
                break;
        }
        // The item string itself is the caption, with no formatting, so the data list carries the
        // text shown under each image.
        mTvTextView.setText(str);
        mIvIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The inherited listener gets only the position, so the caller looks up the item
                // itself; the listener must be set before a tap, or this throws a
                // NullPointerException.
                onItemClickListener.onItemClick(position);
            }
        });
    }

}
