/*
 * Logs in, opens the screen behind the uv_repair item, then taps each of ten thumbnails in turn.
 * After each tap it checks that the video layer is shown with the matching raw clip's URI, and
 * that tapping the layer hides it again.
 */
package com.lantenix.eyeball;

import android.widget.VideoView;

import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EyeBallTest extends JobTest {

    /** Each of the ten thumbnails plays its own video over the page; a tap closes it. */
    @Test
    public void thumbnailsPlayTheirVideos() throws Exception {
        MainActivity main = logIn();
        click(main.findViewById(R.id.uv_repair));
        int[] thumbs = {R.id.iv_t11, R.id.iv_t12, R.id.iv_t13, R.id.iv_t14, R.id.iv_t15,
                R.id.iv_t21, R.id.iv_t22, R.id.iv_t23, R.id.iv_t24, R.id.iv_t25};
        // Thumbnails and clips are paired by index, so both arrays must list ten entries in the
        // same order for the loop bound to hold.
        int[] videos = {R.raw.m1, R.raw.m2, R.raw.m3, R.raw.m4, R.raw.m5, R.raw.m6, R.raw.m7, R.raw.m8, R.raw.m9, R.raw.m10};
        VideoView video = main.findViewById(R.id.video_view);
        for (int i = 0; i < 10; i++) {
            click(main.findViewById(thumbs[i]));
            assertTrue(main.findViewById(R.id.layout_video).isShown());
            // videos[i] is an int, so the expected URI ends in the numeric resource id of the
            // clip, not its file name.
            assertEquals("android.resource://" + main.getPackageName() + "/raw/" + videos[i], shadowOf(video).getVideoURIString());
            // The layer is closed before the next pass, so each thumbnail is tapped with the layer
            // hidden, as checked on the next line.
            click(main.findViewById(R.id.layout_video));
            assertFalse(main.findViewById(R.id.layout_video).isShown());
        }
    }
}
