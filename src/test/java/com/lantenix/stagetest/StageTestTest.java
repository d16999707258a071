/*
 * Exercises the stage-test section of the main screen: which chapters open, what a chapter start
 * sends to TestingActivity, the quick-read history limit and the Schulte challenge ranking. Every
 * test begins with openStageTest, which sets the main field that page, shown and locks read. Those
 * helpers find each type's page as a child fragment of the one tagged stagetest, so they work only
 * after that fragment exists. Local progress reaches the screen through values saved via
 * TrainUtils or SaveValueToShared followed by an EventBus message, and remote data comes from the
 * test server's store.
 */
package com.lantenix.stagetest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.stagetest.bean.QuickReadTestItemBean;
import com.lantenix.testing.view.TestingActivity;
import com.lantenix.utils.SaveValueToShared;
import com.lantenix.utils.TrainUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All tests run on a 1280 by 800 dp landscape configuration.
 */
@Config(qualifiers = "w1280dp-h800dp-land")
public class StageTestTest extends JobTest {
    /**
     * Set only by openStageTest; every lookup helper reads it, so calling them first fails with a
     * null pointer.
     */
    private MainActivity main;

    /** Logs in, opens stage test from the main menu and waits for the opened level from the server. */
    private void openStageTest(int locked) throws Exception {
        main = logIn();
        click(main.findViewById(R.id.uc_stage_test));
        // The wait needs the view-move page, its view and exactly the given number of lock icons,
        // which is how the server's opened level shows on screen; callers pass 7 for the level the
        // test server starts with.
        waitFor(() -> page("sviewmove") != null && page("sviewmove").getView() != null && locks("sviewmove") == locked);
    }

    private Fragment page(String key) {
        // Each test type is a child fragment of the stagetest fragment, keyed by tags such as
        // sviewmove or squickread; null means that tab has not been created yet, which is why the
        // waits check page(...) first.
        return main.getSupportFragmentManager().findFragmentByTag("stagetest").getChildFragmentManager().findFragmentByTag(key);
    }

    private List<View> shown(String key, int id) {
        // Gives one entry per matching view in the page, in the order that get(chapter) indexes
        // below.
        return allShown(page(key).getView(), id);
    }

    private int locks(String key) {
        return shown(key, R.id.chapater_suo_iv).size();
    }

    private static List<String> texts(View root, int id) {
        List<String> t = new ArrayList<>();
        // The cast assumes every view with this id is a TextView.
        for (View v : allShown(root, id)) t.add(((TextView) v).getText().toString());
        return t;
    }

    /** Taps a chapter and starts it from its dialog; returns the started intent. */
    private Intent startChapter(String key, int chapter) throws Exception {
        // chapter is the zero-based index among the chapter images found, so 0 taps the first
        // chapter.
        click(shown(key, R.id.chapter_iv).get(chapter));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.dialog_stagetest_btn_start));
        // Reading the intent started from main proves the dialog's start button launches
        // TestingActivity rather than staying in a fragment.
        Intent intent = started(main);
        assertEquals(TestingActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void chapterStartsTestOfChosenType() throws Exception {
        openStageTest(7);
        click(page("sviewmove").getView().findViewById(R.id.st_vm_rb_h8));
        Intent intent = startChapter("sviewmove", 0);
        // The trainType extra follows the radio button chosen on the page, so h8 on view move
        // gives vm_h8, and trainLevel is the zero-based chapter.
        assertEquals("vm_h8", intent.getStringExtra("trainType"));
        assertEquals(0, intent.getIntExtra("trainLevel", -1));
        click(main.findViewById(R.id.st_rb_flashtrain));
        waitFor(() -> page("sflashtrain") != null && page("sflashtrain").getView() != null);
        click(page("sflashtrain").getView().findViewById(R.id.st_ft_rb_number));
        // On the flash-train page the number button gives the trainType number.
        assertEquals("number", startChapter("sflashtrain", 0).getStringExtra("trainType"));
    }

    @Test
    public void passedChapterAndServerLevelUnlockChapters() throws Exception {
        openStageTest(7);
        // nothing passed yet: chapter 2 is open on the server's level but needs chapter 1 first
        click(shown("sviewmove", R.id.chapter_iv).get(1));
        // Chapter index 1 is within the opened level, but chapter 0 has no pass yet, so a toast
        // replaces the dialog.
        assertEquals("请先通过第一关再来吧！", ShadowToast.getTextOfLatestToast());
        // the test screen records a pass and tells the list
        TrainUtils.savePassChapter("vm_hz", 0);
        // The list redraws only on the updateTestState event naming the same type; idling the main
        // looper delivers it before the pass icons are counted.
        EventBus.getDefault().post(new MessageEvent("updateTestState", "vm_hz"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown("sviewmove", R.id.chapater_pass_iv).size());
        // With chapter 0 passed, chapter index 1 now opens its dialog and starts with trainLevel
        // 1.
        assertEquals(1, startChapter("sviewmove", 1).getIntExtra("trainLevel", -1));
        // a locked chapter does nothing
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(shown("sviewmove", R.id.chapter_iv).get(3));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // passes count per type
        click(page("sviewmove").getView().findViewById(R.id.st_vm_rb_h8));
        // The pass was stored under vm_hz only, so switching to h8 shows none.
        assertEquals(0, shown("sviewmove", R.id.chapater_pass_iv).size());
        // the server opens more levels: returning to stage test asks for it again (the chosen type stays)
        user(0).addProperty("openLevel", "5");
        click(main.findViewById(R.id.uc_daily_training));
        click(main.findViewById(R.id.uc_stage_test));
        waitFor(() -> locks("sviewmove") == 5);
        assertEquals(0, shown("sviewmove", R.id.chapater_pass_iv).size());
    }

    @Test
    public void quickReadTestStartsWithServerBookAndHistoryLimitsToThreeADay() throws Exception {
        openStageTest(7);
        click(main.findViewById(R.id.st_rb_quickread));
        waitFor(() -> page("squickread") != null && page("squickread").getView() != null);
        // No quick-read results are stored yet, so the empty-list image shows.
        assertEquals(1, shown("squickread", R.id.iv_readlist_null).size());
        click(page("squickread").getView().findViewById(R.id.btn_start_readtest));
        Intent intent = started(main);
        assertEquals("quickread", intent.getStringExtra("trainType"));
        // three results today, stored the way the test screen stores them, close the test for the day
        String today = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
        List<QuickReadTestItemBean> done = Arrays.asList(new QuickReadTestItemBean("01月01日", "旧书", "300", "40"),
                new QuickReadTestItemBean(today, "书一", "320", "50"), new QuickReadTestItemBean(today, "书二", "350", "75"),
                new QuickReadTestItemBean(today, "书三", "400", "100"));
        // The key is the user id followed by quickread_test_list, holding a JSON list of
        // QuickReadTestItemBean; the updateReadTestList event makes the page reload it.
        SaveValueToShared.getInstance().saveToSP(TrainUtils.getUserId() + "quickread_test_list", new Gson().toJson(done));
        EventBus.getDefault().post(new MessageEvent("updateReadTestList"));
        waitFor(() -> texts(page("squickread").getView(), R.id.read_test_title).size() == 4);
        // The history shows newest first, the reverse of the stored order, and three entries dated
        // today disable the start button.
        assertEquals(Arrays.asList("书三", "书二", "书一", "旧书"), texts(page("squickread").getView(), R.id.read_test_title));
        assertFalse(page("squickread").getView().findViewById(R.id.btn_start_readtest).isEnabled());
    }

    @Test
    public void schulteChallengeScoreSentAndRankedByServer() throws Exception {
        // Three type 4 scores are seeded in the server store before the page loads, so the world
        // ranking already holds guest, shown second, before this run.
        for (String[] s : new String[][]{{"13800000002", "20000"}, {"guest", "35000"}, {"13800000002", "50000"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("userName", s[0]);
            o.addProperty("type", "4");
            o.addProperty("score", s[1]);
            server.store().getAsJsonArray("scores").add(o);
        }
        openStageTest(7);
        click(main.findViewById(R.id.st_rb_schutegrid));
        waitFor(() -> page("sschultefird") != null && page("sschultefird").getView() != null
                && texts(page("sschultefird").getView().findViewById(R.id.st_sg_world_ranking), R.id.challenge_tv1).contains("2  guest"));
        click(page("sschultefird").getView().findViewById(R.id.st_sg_btn_start_challenge));
        Intent intent = started(main);
        assertEquals("4X4", intent.getStringExtra("trainType"));
        // the challenge: after the countdown, tap 1..16 in order, 1.5 s apart
        TestingActivity test = Robolectric.buildActivity(TestingActivity.class, intent).setup().get();
        // 3100 ms lets the countdown end before the grid takes taps.
        idle(3100);
        tapInOrder(test.findViewById(R.id.train_sg_numberlist), 16, 1500);
        // The upload is asynchronous, so the store size is awaited; the entry at index 4 is then
        // taken as the one this run sent.
        waitFor(() -> server.store().getAsJsonArray("scores").size() == 5);
        JsonObject sent = server.store().getAsJsonArray("scores").get(4).getAsJsonObject();
        assertEquals("13800000001", sent.get("userName").getAsString());
        assertEquals("4", sent.get("type").getAsString());
        long ms = sent.get("score").getAsLong();
        // Sixteen taps spaced 1500 ms apart give 16 × 1500 = 24000, so the sent score must lie
        // from 24000 up to, but not including, 25000 ms.
        assertTrue(String.valueOf(ms), ms >= 24000 && ms < 25000);
        assertEquals("挑战成功", text(test, R.id.test_tv_result));
        assertTrue(text(test, R.id.test_tv_chapter), text(test, R.id.test_tv_chapter).matches("用时: 24\\.\\d+秒"));
        // The local history under the user id plus 4X4 is a JSON array whose first element begins
        // with 24, this run's seconds.
        assertTrue(SaveValueToShared.getInstance().getStringFromSP(TrainUtils.getUserId() + "4X4", "").startsWith("[\"24"));
        click(test.findViewById(R.id.train_sg_btn_back));
        View world = page("sschultefird").getView().findViewById(R.id.st_sg_world_ranking);
        // Going back makes the page ask for the ranking again, and the new score moves guest to
        // third.
        waitFor(() -> texts(world, R.id.challenge_tv1).contains("3  guest"));
        assertEquals(Arrays.asList("1  小红", "2  小明", "3  guest"), texts(world, R.id.challenge_tv1).subList(0, 3));
        View own = page("sschultefird").getView().findViewById(R.id.st_sg_challenge_list);
        // The own list holds one entry, this run's result.
        assertEquals(1, texts(own, R.id.challenge_tv1).size());
    }
}
