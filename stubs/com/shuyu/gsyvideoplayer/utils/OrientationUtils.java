// Stand-in for GSYVideoPlayer (not served). Turning the player with the device is not rebuilt:
// this keeps the activity and player it was given until releaseListener().
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private Activity mActivity;
    private StandardGSYVideoPlayer mPlayer;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mPlayer = player;
    }

    public void releaseListener() {
        mActivity = null;
        mPlayer = null;
    }
}
