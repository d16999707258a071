/*
 * Runs each kind of test inside TestingActivity, built by test() with trainType and trainLevel
 * extras and kept in the field the small helpers read. Each test acts as a user would: it polls
 * views while moving the clock, counts or reads what is shown, answers through the digit keyboard,
 * voice panel or answer list, and then checks the result text and the pass stored by TrainUtils.
 * The @Before hook gives media a 60 s length and frames a 50 ms interval. The pairing test also
 * pauses the frame clock so that its countdown moves only as the test idles.
 */
package com.lantenix.testing;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lantenix.JobTest;
import com.lantenix.R;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.TrainUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests a user runs in TestingActivity. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class TestingJobsTest extends JobTest {
    /**
     * Replaced by each test() call; click(int), shown and text all act on the most recent
     * activity.
     */
    private TestingActivity a;

    @Before
    public void mediaAndFrames() {
        // Every data source reports 60000 ms, so media can be prepared under Robolectric's
        // MediaPlayer shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Frames come every 50 ms of clock, so a long idle runs a bounded number of frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50));
    }

    /** Clicks and runs the next frame (ButterKnife lifts its click lock through a view post). */
    private static void clickFrame(View v) {
        v.performClick();
        // 60 ms is more than one 50 ms frame, so the posted frame runs before the next click.
        idle(60);
    }

    private static int id(String name) {
        // Ids built from a name at run time, such as train_ve_iv_number3, are looked up by name
        // under the package given here rather than through R.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.zhuoxu.yyzy");
    }

    private void click(int id) {
        click(a.findViewById(id));
    }

    private boolean shown(int id) {
        View v = a.findViewById(id);
        // A null view counts as not shown, so polls can run before a layout holds the view.
        return v != null && v.isShown();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private TestingActivity test(String type, int chapter) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TestingActivity.class)
                .putExtra("trainType", type).putExtra("trainLevel", chapter);
        // Each call builds and sets up a fresh activity and replaces a.
        return a = Robolectric.buildActivity(TestingActivity.class, i).setup().get();
    }

    /** Types the text on the digit keyboard inside root and confirms. */
    private static void type(View root, String digits) {
        for (char c : digits.toCharArray()) {
            // KEYS is indexed by digit value, so '7' - '0' = 7 picks the key for 7; only digits 0
            // to 9 give a valid index.
            click(root.findViewById(KEYS[c - '0']));
        }
        click(root.findViewById(R.id.btn_answer_key_confirm));
    }

    @Test
    public void viewMoveCountedThreeTimesPassesTheChapter() throws Exception {
        test("vm_hz", 0);
        ImageView img = a.findViewById(R.id.train_vm_hz_iv_01);
        for (int round = 0; round < 3; round++) {
            // Each round opens with a countdown image showing the target to count, read before the
            // content view replaces it.
            until(50, () -> shown(R.id.test_vm_ll_countdown));
            int target = res(a.findViewById(R.id.stagetest_countdown_iv));
            until(50, () -> shown(R.id.train_vm_ll_content));
            // the user watches the image jump and counts the target at each new place
            int count = 0;
            String at = "";
            while (!shown(R.id.test_vm_answerview)) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img.getLayoutParams();
                // The image's place is its layout rules plus margins; a change in this string
                // means the image jumped.
                String now = Arrays.toString(lp.getRules()) + lp.leftMargin + "," + lp.topMargin;
                if (shown(R.id.train_vm_ll_content) && !now.equals(at)) {
                    at = now;
                    // Only a new place is counted, so one placement seen over several 50 ms idles
                    // counts once.
                    if (res(img) == target) count++;
                }
                idle(50);
            }
            assertTrue(count >= 1);
            // The count picks the answer key, e.g. three sightings tap KEYS[3].
            click(a.findViewById(R.id.test_vm_answerview).findViewById(KEYS[count]));
            // 2000 ms lets the round's result pass before the next countdown.
            idle(2000);
        }
        assertEquals("测试通过", text(R.id.test_tv_result));
        // A pass of chapter 0 is stored as 1.
        assertEquals(1, TrainUtils.getPassChapter("vm_hz"));
        // chapter 2 needs the level the server opens: not yet
        click(R.id.test_btn_next);
        // Without a login the next chapter's level is not open, so the next button only shows a
        // toast.
        assertEquals("下一关还未解锁！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashTestTypedNumbersPassAndSpokenWordsAreChecked() throws Exception {
        test("number", 0);
        View keys = a.findViewById(R.id.test_flash_answer_keyboard);
        for (int round = 0; round < 3; round++) {
            // The content is read once it is not empty, and the same text is typed back once the
            // keyboard shows.
            until(50, () -> shown(R.id.test_content) && !text(R.id.test_content).isEmpty());
            String shownText = text(R.id.test_content);
            until(50, () -> keys.isShown());
            type(keys, shownText);
            // The first two rounds show 回答正确 and need 1000 ms before the next item; the third ends
            // the chapter with the pass text.
            if (round < 2) {
                assertEquals("回答正确", text(R.id.test_tv_result));
                idle(1000);
            }
        }
        assertEquals("测试通过", text(R.id.test_tv_result));
        assertEquals(1, TrainUtils.getPassChapter("number"));
        // the voice answer: the spoken text comes back through the speech engine
        test("English", 0);
        until(50, () -> shown(R.id.test_content) && !text(R.id.test_content).isEmpty());
        String word = text(R.id.test_content);
        ViewGroup voice = a.findViewById(R.id.test_flash_answer_voice);
        until(50, () -> voice.isShown());
        // Sets the text the speech recognizer hands back, so the word read from the screen is
        // heard as the answer.
        com.baidu.speech.EventManagerFactory.setSpeech(word);
        // Child 3 of the voice panel starts listening; 2500 ms lets the recognized text arrive.
        click(voice.getChildAt(3));
        idle(2500);
        assertEquals("回答正确", text(R.id.test_tv_result));
        assertEquals(word, text(R.id.test_tv_chapter));
    }

    @Test
    public void viewExtendPairsPassTwoAndQuickComputeChecksTheSum() throws Exception {
        // the game's 10 ms countdown ticks each ask for a frame; an unpaused frame clock would move the
        // time on by a frame each, running the countdown out within any looper turn
        ShadowChoreographer.setPaused(true);
        test("two", 0);
        for (int round = 0; round < 3; round++) {
            until(50, () -> shown(R.id.test_ve_iv_two));
            // Targets 13 and 14 are each matched with a grid cell of the same tag; clickFrame lets
            // the click lock lift between a target and its match.
            for (int target : new int[]{R.id.train_two_iv_13, R.id.train_two_iv_14}) {
                View tv = a.findViewById(target);
                clickFrame(tv);
                for (int id : TWO_GRID) {
                    View c = a.findViewById(id);
                    // The tag names the image, and the shown check skips cells already cleared.
                    if (tv.getTag().equals(c.getTag()) && c.isShown()) {
                        clickFrame(c);
                        break;
                    }
                }
            }
            // The third round completes the chapter, so it shows the pass text instead of 回答正确.
            assertEquals(round < 2 ? "回答正确" : "测试通过", text(R.id.test_tv_result));
            idle(1000);
        }
        // The frame clock is resumed before the quick-compute part.
        ShadowChoreographer.setPaused(false);
        assertEquals(1, TrainUtils.getPassChapter("two"));
        test("quickcompute", 0);
        until(50, () -> shown(R.id.test_ve_iv_quickcompute));
        int sum = 0;
        // Slot 5 is skipped and empty slots add nothing; e.g. 3, 4 and 8 around it give 15.
        for (int n = 1; n <= 9; n++) {
            if (n == 5) continue;
            String t = text(id("train_ve_iv_number" + n));
            if (!t.isEmpty()) sum += Integer.parseInt(t);
        }
        View keys = a.findViewById(R.id.test_ve_answerview);
        until(50, () -> keys.isShown());
        type(keys, String.valueOf(sum));
        assertEquals("回答正确", text(R.id.test_tv_result));
        assertEquals(String.valueOf(sum), text(R.id.test_tv_chapter));
    }

    @Test
    public void quickReadTestAnsweredGoesToTheHistory() throws Exception {
        // The login lets the test fetch its book from the test server.
        logIn();
        test("quickread", 0);
        // The name starts with the book title; the stored history title below adds the character
        // count.
        waitFor(() -> text(R.id.tv_book_name).startsWith("小蝌蚪找妈妈"));
        idle(2000);
        assertTrue(shown(R.id.cs_book_content));
        // 30000 ms lets the reading run before readToFinish moves to the questions.
        idle(30000);
        readToFinish(a.getWindow().getDecorView());
        JsonArray qs = server.store().getAsJsonArray("testBooks").get(0).getAsJsonObject().getAsJsonArray("readBookTests");
        for (int q = 0; q < qs.size(); q++) {
            ViewGroup group = a.findViewById(R.id.question_answer_list);
            // answerRight is 1-based, so 1 is subtracted for the child index; (right + 1) % 4
            // picks another of the four options, e.g. right 3 gives 0.
            int right = qs.get(q).getAsJsonObject().get("answerRight").getAsInt() - 1;
            // the first answer is right, the second wrong
            click(group.getChildAt(q == 0 ? right : (right + 1) % 4));
            idle(3000);
        }
        assertTrue(shown(R.id.layout_result));
        assertEquals("回答正确:1题", text(R.id.tv_rights));
        assertEquals("回答错误:1题", text(R.id.tv_errors));
        // One right out of two gives 50.00%.
        assertEquals("正确率:50.00%", text(R.id.tv_score));
        assertEquals(1, TrainUtils.getReadTestList().size());
        assertEquals("小蝌蚪找妈妈[67字]", TrainUtils.getReadTestList().get(0).getTitle());
    }

    @Test
    public void overtimeAndWrongAnswersDoNotPass() throws Exception {
        // the pairing game runs out after 8 s in chapter 1
        test("two", 0);
        // 8100 ms passes the 8 s limit of chapter 1.
        idle(8100);
        assertEquals("回答超时", text(R.id.test_tv_result));
        // a wrong spoken Chinese answer offers to speak again, to type, or to give up
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        test("Chinese", 0);
        ViewGroup voice = a.findViewById(R.id.test_flash_answer_voice);
        until(50, () -> voice.isShown());
        com.baidu.speech.EventManagerFactory.setSpeech("不对");
        click(voice.getChildAt(3));
        idle(2500);
        assertEquals("回答错误", text(R.id.test_tv_result));
        assertTrue(shown(R.id.test_tv_chapter));
        assertEquals("不对", text(R.id.test_tv_chapter));
        assertTrue(shown(R.id.test_btn_tryagain) && shown(R.id.test_btn_next) && shown(R.id.test_btn_giveup));
        // After the wrong answer, test_btn_next brings up the panel's child 2.
        click(R.id.test_btn_next);
        assertTrue(voice.getChildAt(2).isShown());
        // The sum is 0 only if neither type stored a pass.
        assertEquals(0, TrainUtils.getPassChapter("two") + TrainUtils.getPassChapter("Chinese"));
    }
}
