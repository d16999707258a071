/*
 * Runs the free training screens with Robolectric and checks what the user sees over time: moving
 * images, flash items, Schulte grids, quick read, finger reading, the limit-read course and the
 * looping view-extend animations. Most tests build TrainingActivity through train() with trainType
 * and trainLevel extras. Finger reading and limit read are started from the logged-in main
 * activity through their start methods, and the captured intent is then opened. Time passes only
 * through idle and until, with 50 ms frames set in @Before, and the frame clock is paused where
 * endless animations must step only as the test moves the clock. Server-backed screens read and
 * write the test server's store, whose arrays the assertions read back.
 */
package com.lantenix.training;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantenix.JobTest;
import com.lantenix.R;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.dailytrain.bean.SchulteBean;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.training.limitread.LimitTestReadActivity;
import com.lantenix.training.schultegrid.TrainSchulteGridItemAdapter;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TrainUtils;
import com.lantenix.widget.LeftCircleView;
import com.lantenix.widget.RightCircleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w1280dp-h800dp-land")
public class TrainingJobsTest extends JobTest {

    /**
     * The trainers' looping background music needs a length under Robolectric's MediaPlayer, and their
     * endless animations a frame interval that lets minutes of clock pass in seconds.
     */
    @Before
    public void mediaAndFrames() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
    }

    /** SoundPoolUtil is a singleton: its player must not outlive the test whose MediaPlayer shadows made it. */
    @After
    public void releaseMusic() {
        SoundPoolUtil.getInstance().stopBgMusic();
    }

    /** Clicks and idles: ButterKnife's click listeners take one click per looper turn. */
    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static boolean vis(Activity a, int id) {
        // Only the view's own flag is checked, so a VISIBLE view inside a hidden parent still
        // passes, unlike shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Starts the activity the way its caller's startActivity intent does. */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private TrainingActivity train(String type, String level) {
        // trainLevel is passed as a string: a level name such as 大神, or null for the Schulte
        // grids.
        return open(TrainingActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)
                .putExtra("trainType", type).putExtra("trainLevel", level));
    }

    @Test
    public void viewMoveRunsPausesAndGoesBack() {
        // All four view-move types use the same image view, train_vm_hz_iv_01.
        for (String type : new String[]{"vm_hz", "vm_vz", "vm_h8", "vm_v8"}) {
            TrainingActivity a = train(type, "大神");
            idle(2000);
            View img = a.findViewById(R.id.train_vm_hz_iv_01);
            assertTrue(img.isShown());
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
            // The place is its layout rules plus margins; at 大神 it must change within 240 ms.
            String before = Arrays.toString(lp.getRules()) + lp.leftMargin + "/" + lp.topMargin;
            idle(240);
            lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
            assertNotEquals(type, before, Arrays.toString(lp.getRules()) + lp.leftMargin + "/" + lp.topMargin);
            // Play toggles: the first press pauses and shows the result view, the second resumes.
            click(a, R.id.train_vm_btn_play);
            assertTrue(shown(a, R.id.train_vm_resultview));
            click(a, R.id.train_vm_btn_play);
            assertTrue(img.isShown());
            click(a, R.id.train_vm_btn_back);
            assertTrue(a.isFinishing());
        }
        // 菜鸟 draws from its set of 5 of the 10 images
        TrainingActivity a = train("vm_hz", "菜鸟");
        Set<Integer> drawn = new HashSet<>();
        // 60 samples 350 ms apart cover 21 s, long enough for the set of 5 to appear in full and
        // show no sixth.
        for (int i = 0; i < 60; i++) {
            idle(350);
            if (shown(a, R.id.train_vm_hz_iv_01)) drawn.add(res((ImageView) a.findViewById(R.id.train_vm_hz_iv_01)));
        }
        assertEquals(5, drawn.size());
    }

    @Test
    public void viewExtendShowsEachTypeAndPairsFinishTheTwoGame() {
        String[] types = {"two", "quickcompute"};
        int[] views = {R.id.train_ve_iv_two, R.id.train_ve_iv_quickcompute};
        for (int t = 0; t < types.length; t++) {
            TrainingActivity a = train(types[t], "简单");
            idle(2000);
            assertTrue(types[t], shown(a, views[t]));
            if (types[t].equals("two")) {
                idle(3000);
                for (int target : new int[]{R.id.train_two_iv_13, R.id.train_two_iv_14}) {
                    View tv = a.findViewById(target);
                    click(tv);
                    for (int id : TWO_GRID) {
                        View c = a.findViewById(id);
                        // c != tv excludes the target itself, which carries the same tag as its
                        // match.
                        if (c != tv && tv.getTag().equals(c.getTag()) && c.isShown()) {
                            click(c);
                            break;
                        }
                    }
                }
                assertTrue(shown(a, R.id.train_ve_resultview));
                // The finished pairing game reports its time in the result view.
                assertTrue(text(a, R.id.test_tv_chapter).startsWith("用时："));
            }
            a.finish();
            // The short idle lets the finished activity be torn down before the next one is built.
            idle(10);
        }
    }

    @Test
    public void quickReadSweepsTheServerBookAndMarksItRead() throws Exception {
        JsonElement b = server.store().getAsJsonArray("books").get(0);
        // The first stored book is passed whole as the book extra, as the book list would pass it.
        BookListModel book = new Gson().fromJson(b, BookListModel.class);
        TrainingActivity a = open(TrainingActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)
                .putExtra("trainType", "quickread").putExtra("book", book));
        waitFor(() -> shown(a, R.id.train_qk_index));
        // The stored title is shown without its trailing count.
        assertEquals("小猫钓鱼", text(a, R.id.tv_book_name));
        // a title without "[N字]" is shown whole
        book.title = "小猫钓鱼";
        TrainingActivity plain = open(TrainingActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrainingActivity.class)
                .putExtra("trainType", "quickread").putExtra("book", book));
        waitFor(() -> shown(plain, R.id.train_qk_index));
        assertEquals("小猫钓鱼", text(plain, R.id.tv_book_name));
        assertEquals("200", text(a, R.id.tv_read_level));
        click(a, R.id.btn_read_level_plus);
        // The speed steps by 100 from 200.
        assertEquals("300", text(a, R.id.tv_read_level));
        click(a, R.id.btn_read_level_minus);
        click(a, R.id.btn_read_level_minus);
        // The second minus is refused at 200, the floor.
        assertEquals("200", text(a, R.id.tv_read_level));
        click(a, R.id.btn_start_read);
        until(1000, () -> shown(a, R.id.tv_review));
        // By the time the review shows, the book's id has been marked read.
        assertTrue(TrainUtils.isReaded(book.bookId));
    }

    @Test
    public void flashShowsEachItemThenTheAnswers() throws Exception {
        for (String type : new String[]{"number", "article"}) {
            TrainingActivity a = train(type, "菜鸟");
            idle(3000);
            assertTrue(shown(a, R.id.train_training_content));
            // each item shows once; a pause in the gap after the first shows it again on play
            int shows = 0;
            boolean was = false;
            while (!shown(a, R.id.train_ll_resultview)) {
                boolean now = shown(a, R.id.train_training_content);
                // Counts rising edges of the content view, one per item shown.
                if (now && !was) shows++;
                if (!now && shows == 1) {
                    // While the first item is hidden, play is pressed twice, pausing then
                    // resuming; that item then shows again, so number gives 16 answers but 16 + 1
                    // shows.
                    click(a, R.id.train_btn_play);
                    click(a, R.id.train_btn_play);
                }
                was = now;
                idle(100);
            }
            assertEquals("难度系数：菜鸟", text(a, R.id.test_tv_result));
            click(a, R.id.test_btn_next);
            if (type.equals("number")) {
                RecyclerView answers = a.findViewById(R.id.train_answer_list);
                assertTrue(answers.isShown());
                assertEquals(16, answers.getAdapter().getItemCount());
                assertEquals(16 + 1, shows);
            } else {
                assertTrue(shown(a, R.id.article_answer));
            }
        }
    }

    public static View cell(RecyclerView grid, String label) {
        // Only bound children are scanned, and a label not among them throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.sg_number_tv);
            if (tv.getText().toString().equals(label)) return grid.getChildAt(i);
        }
        throw new AssertionError("no cell " + label);
    }

    public static String label(int n) {
        // Labels have two digits: 5 gives 05, 12 gives 12.
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    @Test
    public void schulteGridHintsAfterThreeMissesAndTimesTheRound() {
        TrainingActivity a = train("4X4", null);
        idle(3000);
        RecyclerView grid = a.findViewById(R.id.train_sg_numberlist);
        assertEquals(16, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(!shown(a, R.id.trail_constraint_error_hint));
            // Tapping 05 three times while 01 is next brings up the hint, which names 01.
            click(cell(grid, "05"));
        }
        assertTrue(shown(a, R.id.trail_constraint_error_hint));
        assertEquals("01", text(a, R.id.tv_trail_error_number));
        // The 5000 ms wait comes before the quick run of taps, so the time reads 5 and some
        // fraction.
        idle(5000);
        for (int n = 1; n <= 16; n++) {
            click(cell(grid, label(n)));
            // The right tap hides the hint.
            if (n == 1) assertTrue(!shown(a, R.id.trail_constraint_error_hint));
        }
        assertTrue(shown(a, R.id.train_sg_resultview));
        assertTrue(text(a, R.id.test_tv_result).startsWith("用时: 5."));
    }

    @Test
    public void fingerReadingPagesTheServerTextAndSendsTheTime() throws Exception {
        Activity main = logIn();
        ZhiYaTestActivity.start(main, "4", "n41");
        // start only issues the intent; it is opened here from the one main started.
        Intent i = shadowOf(main).getNextStartedActivity();
        ZhiYaTestActivity a = open(ZhiYaTestActivity.class, i);
        waitFor(() -> text(a, R.id.tv_book_name).equals("四字词语"));
        assertEquals("4字指法", text(a, R.id.tv_read_level));
        for (int round = 1; round <= 3; round++) {
            // Round 1 starts with btn_start_read, later rounds with iv_continue on the end card.
            click(a, round == 1 ? R.id.btn_start_read : R.id.iv_continue);
            assertTrue(shown(a, R.id.book_content));
            // At most 10 page turns, stopping once the finish button appears.
            for (int p = 0; p < 10 && !shown(a, R.id.iv_finish); p++) click(a, R.id.iv_right);
            // 12340 ms before finishing makes the third time read 12.34 s and the uploaded score
            // 12340.
            idle(12340);
            click(a, R.id.iv_finish);
            assertTrue(shown(a, R.id.layout_end));
        }
        assertEquals("第三遍：  12.34秒", text(a, R.id.tv_time3));
        // The score is uploaded asynchronously, once after the third round.
        waitFor(() -> server.store().getAsJsonArray("nwordScores").size() == 1);
        JsonObject s = server.store().getAsJsonArray("nwordScores").get(0).getAsJsonObject();
        assertEquals("1", s.get("studentId").getAsString());
        assertEquals("12340", s.get("score").getAsString());
        click(a, R.id.iv_continue);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fingerReadingGoesOnAfterBackFromTheLastPage() throws Exception {
        Activity main = logIn();
        JsonObject book = server.store().getAsJsonArray("nwords").get(0).getAsJsonObject();
        // The content repeated 20 times, joined by newlines, spans several pages.
        book.addProperty("content", String.join("\n", Collections.nCopies(20, book.get("content").getAsString())));
        ZhiYaTestActivity.start(main, "4", "n41");
        ZhiYaTestActivity a = open(ZhiYaTestActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> text(a, R.id.tv_book_name).equals("四字词语"));
        click(a, R.id.btn_start_read);
        for (int p = 0; p < 10 && !shown(a, R.id.iv_finish); p++) click(a, R.id.iv_right);
        click(a, R.id.iv_left);
        // Going back from the last page must bring back the next arrow and hide finish.
        assertTrue(shown(a, R.id.iv_right) && !shown(a, R.id.iv_finish));
    }

    @Test
    public void limitReadCoursePractisesTwiceThenTestsAndUploads() throws Exception {
        Activity main = logIn();
        LimitCourseInfo info = new LimitCourseInfo();
        info.course = "1";
        LimitTestReadActivity.start(main, info, false);
        LimitTestReadActivity a = open(LimitTestReadActivity.class, shadowOf(main).getNextStartedActivity());
        // The short idle runs the loading the activity posts on start.
        idle(10);
        assertEquals("《补助》", text(a, R.id.tv_book_read_1));
        click(a, R.id.tv_book_test);
        // Tapping the test first leaves the practice items in place.
        assertTrue(vis(a, R.id.tv_book_read_1));
        for (String tag : new String[]{"1", "2"}) {
            int item = tag.equals("1") ? R.id.tv_book_read_1 : R.id.tv_book_read_2;
            String offered = text(a, item);
            click(a, item);
            // The practice screen is the fragment tagged limitreadpractise, taken again for each
            // item.
            View p = a.getSupportFragmentManager().findFragmentByTag("limitreadpractise").getView();
            // the first two readings end on the question card with "read again", the third on the finish card
            for (int r = 1; r <= 3; r++) {
                idle(2000);
                readToFinish(p);
                if (r < 3) {
                    assertTrue(shown(p, R.id.layout_answer_1));
                    // The list offers the title wrapped in 《》, and the card shows it bare.
                    assertEquals(offered, "《" + text(p, R.id.tv_title_1) + "》");
                    assertTrue(text(p, R.id.tv_speed_1).endsWith("字/分钟"));
                    click(p.findViewById(R.id.btn_read_again));
                }
            }
            assertTrue(shown(p, R.id.btn_finish_answer));
            click(p.findViewById(R.id.btn_finish_answer));
            // Finishing both practices marks each item's tag icon.
            assertTrue(vis(a, tag.equals("1") ? R.id.iv_tag_1 : R.id.iv_tag_2));
        }
        String offered = text(a, R.id.tv_book_test);
        click(a, R.id.tv_book_test);
        View t = a.getSupportFragmentManager().findFragmentByTag("limitreadtest").getView();
        // The test is the fragment tagged limitreadtest.
        assertEquals(offered, "《" + text(t, R.id.tv_book_name) + "》");
        idle(2000);
        assertEquals(View.VISIBLE, t.findViewById(R.id.cs_book_content).getVisibility());
        idle(8000);
        readToFinish(t);
        assertEquals(View.VISIBLE, t.findViewById(R.id.layout_answer_1).getVisibility());
        click(t.findViewById(R.id.btn_answer_1));
        // Up to 20 questions, always choosing the first option, with 3000 ms for the next to load;
        // the loop ends when the answer layout hides.
        for (int q = 0; q < 20 && t.findViewById(R.id.layout_answer).getVisibility() == View.VISIBLE; q++) {
            click(((ViewGroup) t.findViewById(R.id.question_answer_list)).getChildAt(0));
            idle(3000);
        }
        assertEquals(View.VISIBLE, t.findViewById(R.id.layout_finish).getVisibility());
        assertEquals("第一课", text(t, R.id.tv_title));
        click(t.findViewById(R.id.btn_sure));
        // The record is uploaded before the activity finishes.
        waitFor(a::isFinishing);
        JsonObject r = server.store().getAsJsonArray("limitRecords").get(0).getAsJsonObject();
        assertEquals("1", r.get("course").getAsString());
        assertEquals("1", r.get("studentId").getAsString());
        // The uploaded rightRate is the text shown on the finish card.
        assertEquals(text(t, R.id.tv_right), r.get("rightRate").getAsString());
    }

    /** The positions of the balls that show a lit image, in grid order. */
    private static List<Integer> lit(RecyclerView balls) {
        List<Integer> on = new ArrayList<>();
        for (int i = 0; i < balls.getChildCount(); i++) {
            // Reads each bound child's drawable, and the position comes from the layout, not the
            // child index.
            int res = res((ImageView) balls.getChildAt(i).findViewById(R.id.ball_iv));
            if (res == R.drawable.img_circle_checked_small || res == R.drawable.img_circle_checked_big) {
                on.add(balls.getChildLayoutPosition(balls.getChildAt(i)));
            }
        }
        return on;
    }

    @Test
    public void viewExtendCirclesArrowBallsRectanglesAndWordsRunTheirLoops() throws Exception {
        // each of these types loops an animation without end: frames come only as the test moves the clock
        ShadowChoreographer.setPaused(true);
        TrainingActivity a = train("circlemove", "简单");
        idle(2000);
        LeftCircleView left = a.findViewById(R.id.h_circle_left);
        RightCircleView right = a.findViewById(R.id.h_circle_right);
        // The circles alternate: the left plays first, then stops while the right plays, then
        // plays again.
        assertEquals(LeftCircleView.STATE_PLAYING, left.state);
        until(50, () -> right.state == RightCircleView.STATE_PLAYING);
        assertEquals(LeftCircleView.STATE_STOP, left.state);
        until(50, () -> left.state == LeftCircleView.STATE_PLAYING);
        click(a, R.id.train_ve_btn_play);
        assertTrue(shown(a, R.id.train_ve_resultview));
        idle(3000);
        // After the pause both circles stay stopped.
        assertEquals(LeftCircleView.STATE_STOP, left.state);
        assertEquals(RightCircleView.STATE_STOP, right.state);
        click(a, R.id.train_ve_btn_play);
        idle(2000);
        assertTrue(shown(a, R.id.layout_h8));
        assertEquals(LeftCircleView.STATE_PLAYING, left.state);
        click(a, R.id.train_ve_btn_back);
        assertTrue(a.isFinishing());
        idle(10);

        a = train("arrow", "大神");
        idle(2000);
        View arrow = a.findViewById(R.id.arrow_view);
        assertTrue(arrow.getAnimation() != null && shown(a, R.id.train_ve_arrowview));
        int start = arrow.getLayoutParams().width;
        idle(500);
        // The arrow's width grows while its animation runs.
        assertTrue(arrow.getLayoutParams().width > start);
        a.finish();
        idle(10);

        // left_right at 简单: five rows of eight, pairs lit from the middle out every 1280 / 4 ms
        a = train("left_right", "简单");
        idle(2000);
        RecyclerView balls = a.findViewById(R.id.ball_list);
        // 40 = five rows of eight.
        assertEquals(40, balls.getAdapter().getItemCount());
        until(20, () -> !lit(balls).isEmpty());
        // 3 and 4 are row 0's middle pair; 320 ms later it is 2 and 5; three steps later (960 ms)
        // row 1's middle, 11 and 12, after 1 and 6 and then 0 and 7.
        assertEquals(Arrays.asList(3, 4), lit(balls));
        idle(320);
        assertEquals(Arrays.asList(2, 5), lit(balls));
        idle(960);
        assertEquals(Arrays.asList(8 + 3, 8 + 4), lit(balls));
        // pause and play again: one loop goes on, a step each 320 ms and none between (lit balls show at
        // the next 50 ms frame)
        click(a, R.id.train_ve_btn_play);
        assertTrue(!shown(a, R.id.train_ve_left_right));
        click(a, R.id.train_ve_btn_play);
        idle(2000);
        assertTrue(shown(a, R.id.train_ve_left_right));
        List<Integer> before = lit(balls);
        until(10, () -> !lit(balls).equals(before));
        List<Integer> step = lit(balls);
        idle(240);
        // 240 ms after a step nothing changes; 80 ms more reaches 320 and the next step.
        assertEquals(step, lit(balls));
        idle(80);
        assertNotEquals(step, lit(balls));
        a.finish();
        idle(10);

        // rectangle at 菜鸟: six shown, the white border bounces over 1..5 every 500 ms
        a = train("rectangle", "菜鸟");
        idle(2000);
        assertTrue(vis(a, R.id.rectangle_iv_6));
        assertTrue(!vis(a, R.id.rectangle_iv_7));
        int[] rects = {R.id.rectangle_iv_2, R.id.rectangle_iv_3, R.id.rectangle_iv_4, R.id.rectangle_iv_5,
                R.id.rectangle_iv_6, R.id.rectangle_iv_5, R.id.rectangle_iv_4};
        // A copy that the lambda below can capture.
        TrainingActivity r = a;
        // The wait syncs to the cycle on rects[1]'s dim white60 border; then each listed rectangle
        // in turn must hold the white border, one per 500 ms.
        until(20, () -> shadowOf(r.findViewById(rects[1]).getBackground()).getCreatedFromResId()
                == R.drawable.shape_rectange_transparent_border_white60);
        for (int id : rects) {
            assertEquals(a.getResources().getResourceEntryName(id), R.drawable.shape_rectange_transparent_border_white,
                    shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId());
            idle(500);
        }
        a.finish();
        idle(10);

        // word_extend at 一般: two lines of one repeated character grow by two every 500 ms up to 22, then shrink
        a = train("word_extend", "一般");
        idle(2000);
        assertTrue(shown(a, R.id.text_view_2));
        assertTrue(!shown(a, R.id.text_view_3));
        // Lengths 2, 4 and so on up to 22, checked 500 ms apart.
        for (int length = 2; length <= 22; length += 2) {
            assertEquals(length, text(a, R.id.text_view_1).length());
            assertEquals(length, text(a, R.id.text_view_2).length());
            idle(500);
        }
        String line = text(a, R.id.text_view_1);
        // After 22 the next length is 20, the shrink, and removing the first character leaves
        // nothing, so the line repeats one character.
        assertEquals(20, line.length());
        assertEquals("", line.replace(line.substring(0, 1), ""));
        a.finish();
        idle(10);
    }

    @Test
    public void wordSchulteGridsAreTappedInReadingOrderAndTickTheHints() {
        for (String type : new String[]{"w_4X4", "w_5X5"}) {
            TrainingActivity a = train(type, null);
            idle(3000);
            RecyclerView grid = a.findViewById(R.id.train_sg_numberlist);
            RecyclerView hints = a.findViewById(R.id.recycler_view_hint);
            // w_4X4 has 16 cells and w_5X5 has 20.
            int cells = type.equals("w_4X4") ? 16 : 20;
            assertEquals(cells, grid.getChildCount());
            assertEquals(cells, hints.getChildCount());
            assertEquals(type.equals("w_5X5"), shown(a, R.id.tv_word_title));
            List<SchulteBean> data = ((TrainSchulteGridItemAdapter) grid.getAdapter()).dataList;
            View[] order = new View[cells + 1];
            // positon is each cell's 1-based reading order, so order[n] is the nth cell to tap and
            // order[0] is unused.
            for (int i = 0; i < cells; i++) order[data.get(i).positon] = grid.getChildAt(i);
            // Three wrong taps on the second word show no hint, unlike the number grid.
            for (int i = 0; i < 3; i++) click(order[2]);
            assertTrue(!shown(a, R.id.trail_constraint_error_hint));
            for (int n = 1; n <= cells; n++) {
                String word = text(order[n], R.id.sg_number_tv);
                // Hint row n - 1 shows the same word as the cell to tap.
                assertEquals(word, text(hints.getChildAt(n - 1), R.id.sg_number_tv));
                click(order[n]);
                // The last tap ends the round and hides the hint list, so the check stops before
                // it.
                if (n < cells) {
                    assertTrue(((CheckedTextView) hints.getChildAt(n - 1).findViewById(R.id.sg_number_tv)).isChecked());
                }
            }
            assertTrue(shown(a, R.id.train_sg_resultview));
            assertTrue(!shown(a, R.id.recycler_view_hint));
            assertTrue(text(a, R.id.test_tv_result).startsWith("用时: "));
            a.finish();
            idle(10);
        }
    }
}
