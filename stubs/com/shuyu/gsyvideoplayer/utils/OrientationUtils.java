// Stand-in for GSYVideoPlayer (not served). Turning the player with the device is not rebuilt:
// this keeps nothing and listens to nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void releaseListener() {
    }
}
