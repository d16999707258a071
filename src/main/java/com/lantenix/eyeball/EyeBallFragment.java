/*
 * Shows ten image tiles, and tapping one loads the matching raw video into a VideoView inside an
 * overlay layout, shows a still drawable as a placeholder until the first frame renders, and keeps
 * the clip looping while SoundPoolUtil's background music plays. Tapping the overlay pauses the
 * video and hides the overlay again. The overlay's visibility also serves as the playing state:
 * onResume restarts playback only while it is visible, and onPause, onStop, onHiddenChanged and
 * onDestroyView pause or stop video and music. The view fields are filled, and clicks routed, by
 * EyeBallFragment_ViewBinding.
 */
package com.lantenix.eyeball;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;
import com.lantenix.utils.SoundPoolUtil;

public class EyeBallFragment extends BaseFragment {
    /**
     * The ten tiles ivT11–ivT15 and ivT21–ivT25 map in that order to video positions 0–9 in
     * onClick.
     */
    @BindView(R.id.iv_t11)
    ImageView ivT11;
    @BindView(R.id.iv_t12)
    ImageView ivT12;
    @BindView(R.id.iv_t13)
    ImageView ivT13;
    @BindView(R.id.iv_t14)
    ImageView ivT14;
    @BindView(R.id.iv_t15)
    ImageView ivT15;
    @BindView(R.id.iv_t21)
    ImageView ivT21;
    @BindView(R.id.iv_t22)
    ImageView ivT22;
    @BindView(R.id.iv_t23)
    ImageView ivT23;
    @BindView(R.id.iv_t24)
    ImageView ivT24;
    @BindView(R.id.iv_t25)
    ImageView ivT25;
    /**
     * Plays the chosen clip, and its background holds the placeholder drawable until rendering
     * starts.
     */
    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * Container for videoView; onResume reads its visibility to decide whether a clip should
     * resume.
     */
    @BindView(R.id.layout_video)
    FrameLayout layoutVideo;

    /**
     * The layout must contain every id the binding class looks up, or binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_eyeball;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts hidden, so no player shows until a tile is tapped.
        layoutVideo.setVisibility(View.GONE);

    }

    /**
     * One handler serves all eleven bound views: a tile starts its clip by index, and a tap on the
     * overlay pauses and hides it.
     */
    @OnClick({R.id.iv_t11, R.id.iv_t12, R.id.iv_t13, R.id.iv_t14, R.id.iv_t15, R.id.iv_t21, R.id.iv_t22, R.id.iv_t23, R.id.iv_t24, R.id.iv_t25, R.id.layout_video})
    public void  onClick(View view){
        switch (view.getId()) {
            // Example: iv_t23 is the eighth id in the list, so it calls setupVideo(7), which loads
            // R.raw.m8 with placeholder R.drawable.m8.
            case R.id.iv_t11:
                setupVideo(0);
                break;
            case R.id.iv_t12:
                setupVideo(1);
                break;
            case R.id.iv_t13:
                setupVideo(2);

                break;
            case R.id.iv_t14:
                setupVideo(3);
                break;
            case R.id.iv_t15:
                setupVideo(4);
                break;
            case R.id.iv_t21:
                setupVideo(5);
                break;
            case R.id.iv_t22:
                setupVideo(6);
                break;
            case R.id.iv_t23:
                setupVideo(7);
                break;
            case R.id.iv_t24:
                setupVideo(8);

                break;
            case R.id.iv_t25:
                setupVideo(9);
                break;
            case R.id.layout_video:
                // The clip is paused rather than stopped, and canPause is checked so pause is only
                // called when the player allows it.
                SoundPoolUtil.getInstance().pauseBgMusic();
                if (videoView.canPause()) {
                    videoView.pause();
                }

                // Once the overlay is hidden, onResume no longer restarts this clip.
                layoutVideo.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs on both hide and show, and in either case it hides the overlay and stops playback, so
     * coming back to the fragment never resumes an old clip.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        layoutVideo.setVisibility(View.GONE);
        stopPlaybackVideo();
    }

    /**
     * Resets any current clip, registers the listeners, then loads the resources for position 0–9
     * and shows the overlay. A position outside 0–9 matches no case, so uri stays null and no
     * placeholder is set.
     */
    private void setupVideo(int position) {

        // The player is rewound and detached from its URI only when it can pause, and
        // stopPlaybackVideo below runs in every case.
        if (videoView.canPause()) {
            videoView.pause();
            videoView.seekTo(0);
            videoView.setVideoURI(null);
        }
        stopPlaybackVideo();
        SoundPoolUtil.getInstance().playBgMusic();
        // Starts playback once the player is prepared and turns looping on for that MediaPlayer.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
                mp.setLooping(true);
            }
        });


        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
                if (arg1 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {//首帧渲染后移除占位背景
                    videoView.setBackground(null);
                    return true;
                }
                // Info codes other than rendering start are reported as unhandled.
                return false;
            }
        });


        // Restarting on completion is a second way, next to setLooping, to keep the clip
        // repeating.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                videoView.start();
            }
        });
        //播放失败监听
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {


            // Stops video and music and returns true, which marks the error as handled, so
            // MediaPlayer does not go on to call the completion listener.
            @Override
            public boolean onError(MediaPlayer arg0, int arg1, int arg2) {

                stopPlaybackVideo();
                return true;
            }
        });
        try {
            Uri uri = null;
            switch (position) {
                case 0:
                    // Each case builds an android.resource URI from the package name and the
                    // numeric raw id; for example, position 0 uses R.raw.m1 and the same-numbered
                    // drawable as the background.
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m1);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m1));
                    break;
                case 1:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m2);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m2));
                    break;
                case 2:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m3);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m3));
                    break;
                case 3:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m4);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m4));
                    break;
                case 4:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m5);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m5));
                    break;
                case 5:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m6);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m6));
                    break;
                case 6:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m7);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m7));
                    break;
                case 7:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m8);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m8));
                    break;
                case 8:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m9);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m9));
                    break;
                case 9:
                    uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/" + R.raw.m10);
                    videoView.setBackground(getActivity().getResources().getDrawable(R.drawable.m10));
                    break;
            }
            // The overlay is shown only after the URI is set, and an exception anywhere above is
            // printed and leaves the overlay as it was.
            videoView.setVideoURI(uri);
            videoView.start();
            layoutVideo.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Music and video resume only if the overlay is still visible, which means a clip was open
     * when the fragment paused.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (layoutVideo.getVisibility() == View.VISIBLE){
            SoundPoolUtil.getInstance().playBgMusic();
            videoView.start();
        }

    }

    /**
     * Music is stopped but the video is only paused, so onResume can continue the same clip.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoundPoolUtil.getInstance().stopBgMusic();
        if (videoView.canPause()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is stopped before super.onDestroyView runs.
        stopPlaybackVideo();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        SoundPoolUtil.getInstance().stopBgMusic();
        super.onStop();
    }

    /**
     * Shared teardown used by setupVideo, the error listener, onHiddenChanged and onDestroyView.
     * stopPlayback ends the VideoView's player, and any exception is printed, not thrown.
     */
    private void stopPlaybackVideo() {
        SoundPoolUtil.getInstance().stopBgMusic();
        try {
            SoundPoolUtil.getInstance().stopBgMusic();
            videoView.stopPlayback();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
