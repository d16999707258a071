// Stand-in for GSYVideoPlayer (not served). Video decoding and rendering are not rebuilt: this view
// holds the URL and title it is set up with and shows its thumb, title and buttons; the start
// button only toggles a playing state (shown by its icon).
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final FrameLayout mThumb;
    private final TextView mTitle;
    private final ImageView mBack;
    private final ImageView mStart;
    private final ImageView mFullscreen;
    private String mUrl;
    private boolean mThumbPlay;
    private boolean mPlaying;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(96, 24, 24, 24);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mBack = button(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mStart = button(android.R.drawable.ic_media_play, Gravity.CENTER);
        mFullscreen = button(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END);
        mStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlaying(!mPlaying);
            }
        });
        mThumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mThumbPlay) {
                    setPlaying(true);
                }
            }
        });
    }

    private ImageView button(int icon, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setPadding(24, 24, 24, 24);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing && mUrl != null;
        mStart.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        setPlaying(false);
        mUrl = url;
        mTitle.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mThumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void clearThumbImageView() {
        mThumb.removeAllViews();
    }

    /** Whether a tap on the thumb starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    /** Whether drags adjust volume, brightness and position; this stand-in has no such gestures. */
    public void setIsTouchWiget(boolean touchWidget) {
    }

    /** There is no floating small window here, so nothing to hide. */
    public void hideSmallVideo() {
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public View getStartButton() {
        return mStart;
    }

    /** Shows the same source in a full-screen window; its fullscreen button closes it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(context);
        player.setUp(mUrl, false, mTitle.getText().toString());
        player.setPlaying(mPlaying);
        player.getFullscreenButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(player);
        dialog.show();
        return player;
    }
}
