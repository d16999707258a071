/*
 * Binds LiveResponse items to the item_live row of a list. Each row is sized from the public
 * height field, which the fragment sets before data arrives. The row then shows a selection frame
 * for the checked item and a live or closed badge, and loads the small photo through Glide with a
 * local placeholder.
 */
package com.lantenix.live;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantenix.R;
import com.lantenix.bean.LiveResponse;
import com.lantenix.utils.ResourceHelper;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<LiveResponse, BaseViewHolder> {

    /**
     * Pixel height of the owner's root layout. It stays 0 until the owner sets it, which makes the
     * images 0-sized.
     */
    public int height = 0;
    public LiveAdapter( @Nullable List<LiveResponse> data ) {
        super( R.layout.item_live, data );
    }
    @Override
    protected void convert( BaseViewHolder helper, LiveResponse item ) {
        ImageView mImageView = helper.getView(R.id.iv_live);
        RelativeLayout mLayoutRoot = helper.getView(R.id.layout_root);

        ViewGroup.LayoutParams mViewLayoutParams = mImageView.getLayoutParams();
        // The image is 85% of the root height split over four rows, and its width keeps a 203:172
        // ratio. With height 735: (int)(735*0.85)=624, and 624/4=156 high. 156*203/172=184 wide.
        mViewLayoutParams.height = (int) ((height - 0) * 0.85) / 4;
        mViewLayoutParams.width = ((mViewLayoutParams.height - 0) * 203) / 172;
        mImageView.setLayoutParams(mViewLayoutParams);


        //设置根布局
        ViewGroup.LayoutParams mRootLayoutParams = mLayoutRoot.getLayoutParams();
        // The row adds 20 px of height and 30 px of width around the image: 156+20=176 high, and
        // 176*203/172=207, plus 30 gives 237 wide.
        mRootLayoutParams.height = (int) ((height - 0) * 0.85) / 4 + 20;
        mRootLayoutParams.width = ((mRootLayoutParams.height - 0) * 203) / 172 + 30;
        mLayoutRoot.setLayoutParams(mRootLayoutParams);

        // Only the checked row gets the shape_rec frame and the rotate icon. Resource 0 clears the
        // frame left on a recycled row.
        if(item.isChecked){
            helper.setBackgroundRes(R.id.layout,R.drawable.shape_rec);
            helper.setVisible(R.id.iv_rotate,true);
        }else{
            helper.setBackgroundRes(R.id.layout,0);
            helper.setVisible(R.id.iv_rotate,false);
        }

        // displayStatus "1" gets the red live badge; any other value gets the grey closed badge.
        // displayStatus must not be null here.
        if(item.displayStatus.equals("1")){
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_red);
            helper.setText(R.id.tv_status, ResourceHelper.getString(R.string.live));
        }else{
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_bg_grey);
            helper.setText(R.id.tv_status, ResourceHelper.getString(R.string.live_closed));
        }
        // With no small photo, Glide is given a null model so it shows the fallback drawable. This
        // way a recycled row does not keep the previous course's photo.
        if (item != null && !TextUtils.isEmpty(item.small_photo)) {
            Glide.with(mContext).load(item.small_photo)
                    .placeholder(ResourceHelper.getDrawable(R.drawable.img_live_item_bg))
                    .error(ResourceHelper.getDrawable(R.drawable.img_live_item_bg))
                    .fallback(ResourceHelper.getDrawable(R.drawable.img_live_item_bg))
                    .into((ImageView) helper.getView(R.id.iv_live));
        } else {
            Glide.with(mContext).load((String) null)
                    .placeholder(ResourceHelper.getDrawable(R.drawable.img_live_item_bg))
                    .fallback(ResourceHelper.getDrawable(R.drawable.img_live_item_bg))
                    .into(mImageView);
        }

    }
}
