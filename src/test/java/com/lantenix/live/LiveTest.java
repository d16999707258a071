/*
 * Drives the live-room screen against the test server. After logging in and opening the live tab,
 * the first room's details fill the info texts and the player title. Tapping another row swaps
 * them in. The second half adds a copy of the first stored room under a new cid, leaves through
 * uv_repair and comes back through uc_live. The list can only grow by one if it is fetched again
 * on return.
 */
package com.lantenix.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LiveTest extends JobTest {

    /** The room list comes from the server; a room chosen is shown and set up on the player; a return reloads the list. */
    @Test
    public void chooseRoomFromList() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.uc_live).performClick();
        // The layout is looked up again on each check, and tested for null before isShown, so the
        // condition cannot fail before the live content is inflated.
        waitFor(() -> main.findViewById(R.id.layout_live) != null && main.findViewById(R.id.layout_live).isShown());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        StandardGSYVideoPlayer player = main.findViewById(R.id.gsy_player);
        // the first room is chosen at once
        assertEquals("主讲老师：王老师", text(main, R.id.tv_name));
        assertEquals("快速阅读入门", player.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, player.getStartButton().getVisibility());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // needs at least two rooms bound in the list.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("主讲老师：李老师", text(main, R.id.tv_name));
        assertEquals("直播时间：每周日 15:00", text(main, R.id.tv_time));
        assertEquals("主讲内容：注意力训练", text(main, R.id.tv_content));
        assertEquals("舒尔特方格训练", player.getTitleTextView().getText().toString());
        // not on air: no start button
        assertEquals(View.GONE, player.getStartButton().getVisibility());

        int rooms = list.getAdapter().getItemCount();
        // The stored room is copied by parsing its text again, so setting cid on the copy leaves
        // the first room untouched; adding the same JsonObject twice would put one shared object
        // in the array.
        JsonObject room = new JsonParser().parse(server.store().getAsJsonArray("liveRooms").get(0).toString()).getAsJsonObject();
        room.addProperty("cid", "r9");
        server.store().getAsJsonArray("liveRooms").add(room);
        click(main.findViewById(R.id.uv_repair));
        main.findViewById(R.id.uc_live).performClick();
        // rooms is read before the change, so a list of 3 must reach 4. That happens only if the
        // rooms are requested from the server again rather than kept from the first visit.
        waitFor(() -> list.getAdapter().getItemCount() == rooms + 1);
    }
}
