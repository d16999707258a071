// Stand-in for GSYVideoPlayer (not served): no video is decoded, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
