package com.lantenix.learn;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.msg.MessageEvent;
import com.lantenix.utils.SoundPoolUtil;
import com.lantenix.utils.TimeUtils;
import com.lantenix.utils.TrainUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class LearnJobsTest extends JobTest {
    private ActivityController<LearnActivity> ctl;
    private LearnActivity act;

    @Before
    public void shortClips() {
        // the lesson's asset mp3s play for one second
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** For looping clips (a looping shadow player doubles its events on each completion): longer than the test. */
    private static void longClips() {
        SoundPoolUtil.getInstance().stopBgMusic();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    @Test
    public void overviewOpensLessonOne() throws Exception {
        MainActivity main = logIn();
        click(main.findViewById(R.id.uc_learn));
        waitFor(() -> main.findViewById(R.id.layout_content) != null && main.findViewById(R.id.layout_content).isShown());
        View start = main.findViewById(R.id.btn_start);
        assertTrue(start.isEnabled());
        assertFalse(main.findViewById(R.id.btn_test).isEnabled());
        start.performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("learn", i.getStringExtra("class_type"));
        assertEquals("1", i.getStringExtra("class_tag"));
    }

    /** Lesson 1 from the intro to its end: the counting parts are missed, which sends their failure; the rest pass. */
    @Test
    public void lessonRunsItsStepsInOrder() throws Exception {
        logIn();
        open("learn", "1");
        // 1: intro slides
        throughIntro();
        // 2: admission reading test (lesson 1 only)
        until(() -> at("frag_learn_2"));
        readAndAnswer(0, 9);
        click(v(R.id.iv_continue));
        // 3: warm-up clip, 4: focus dot for three minutes, then how the dot looked
        until(() -> at("frag_learn_4"));
        longClips();
        click(v(R.id.iv_start_train_z));
        shortClips();
        idle(181000);
        View b = v(R.id.answer_b_rb);
        click(b);
        assertTrue(((RadioButton) b.findViewById(R.id.question_answer_rb)).isChecked());
        assertEquals("专注力： 高", text(R.id.tv_show_right));
        // 5: eye movement, Z path then 8 path, every count missed
        until(() -> at("frag_learn_5") && shown(R.id.layout_info_z));
        click(v(R.id.iv_start_train_z));
        for (int i = 0; i < 8; i++) {
            missCount();
        }
        until(() -> shown(R.id.layout_info_8));
        click(v(R.id.iv_start_train_8));
        for (int i = 0; i < 8; i++) {
            missCount();
        }
        // 6: figure-8 ball, eight wrong counts
        until(() -> at("frag_learn_6") && shown(R.id.layout_info));
        longClips();
        click(v(R.id.iv_btn_start_learn));
        for (int i = 0; i < 8; i++) {
            until(() -> shown(R.id.learn_answer_view));
            View keys = v(R.id.learn_answer_view);
            click(keys.findViewById(R.id.btn_answer_key_1));
            click(keys.findViewById(R.id.btn_answer_key_confirm));
            click(v(R.id.train_ve_resultview).findViewById(R.id.test_btn_tryagain));
        }
        // 7: on to the Schulte grid, both missed parts sent as failures of lesson 1
        until(() -> at("frag_learn_7"));
        waitFor(() -> learnRecord().has("apparentExpansionFlag"));
        JsonObject rec = learnRecord();
        assertEquals("1", rec.get("courseNo").getAsString());
        assertEquals("0", rec.get("viewpointMovemenFlag").getAsString());
        assertEquals("0", rec.get("apparentExpansionFlag").getAsString());
        // Robolectric's unpaused Choreographer moves the clock 15 ms on each layout request, so a
        // 10 ms countdown that sets text each tick would run its whole time limit in one idle
        ShadowChoreographer.setPaused(true);
        shortClips();
        until(() -> shown(R.id.layout_info));
        click(v(R.id.iv_btn_start_learn));
        // three 4x4 grids tapped 1 to 16 within the 12 s limit pass the step
        for (int r = 0; r < 3; r++) {
            until(() -> shown(R.id.train_sg_numberlist));
            idle(100); // a frame lays the cells out
            tapInOrder((RecyclerView) v(R.id.train_sg_numberlist), 16, 0);
            View result = v(R.id.train_sg_resultview);
            assertEquals(r < 2 ? "挑战成功" : "过关成功", text(result.findViewById(R.id.test_tv_result)));
            click(result.findViewById(r < 2 ? R.id.test_btn_tryagain : R.id.test_btn_next));
        }
        assertTrue(TrainUtils.getLearnShuerte("1"));
        // 8: the break holds the next step for ten minutes
        until(() -> at("frag_learn_8"));
        assertFalse(v(R.id.btn_next).isEnabled());
        idle(601000);
        click(v(R.id.btn_next));
        // 9: paced reading runs the book twice by itself; 10: timed reading test, two passed attempts
        until(() -> at("frag_learn_new_9"));
        until(() -> at("frag_learn_10"));
        quiz(9);
        click(v(R.id.iv_continue));
        quiz(9);
        click(v(R.id.iv_continue));
        assertTrue(TrainUtils.getLearnClassTest("1"));
        // 11: end of lesson; with the counting parts missed it sets homework, not the assessment
        until(() -> at("frag_learn_11"));
        assertEquals(act.getString(R.string.learn_do_homework), text(R.id.tv_info));
        click(v(R.id.iv_btn_end));
        assertTrue(act.isFinishing());
    }

    /** A test that passes (70% right at the lesson's speed) sends status 5: the overview opens the next lesson. */
    @Test
    public void assessmentPassOpensNextLesson() throws Exception {
        MainActivity main = logIn();
        click(main.findViewById(R.id.uc_learn));
        open("test", "1");
        readAndAnswer(0, 9);
        waitFor(() -> "2".equals(learnRecord().get("courseNo").getAsString()));
        // lesson 1 (the tab shown) is now passed
        waitFor(() -> !main.findViewById(R.id.btn_start).isShown() && main.findViewById(R.id.iv_class_open).isShown());
        assertEquals(R.drawable.img_learn_class_passed, res(main.findViewById(R.id.iv_class_open)));
        click(v(R.id.iv_continue));
        assertTrue(act.isFinishing());
    }

    /** Under 70% right fails a round; two failed rounds send status 4 and close the test. */
    @Test
    public void assessmentFailsUnderSeventyPercent() throws Exception {
        logIn();
        open("test", "1");
        readAndAnswer(0, 1);
        click(v(R.id.iv_continue));
        assertEquals("1", learnRecord().get("studyStatus").getAsString());
        readAndAnswer(0, 0);
        waitFor(() -> "4".equals(learnRecord().get("studyStatus").getAsString()));
        click(v(R.id.iv_continue));
        assertTrue(act.isFinishing());
    }

    /** Which of start and test the overview opens, by the stored lesson, status, limit flag and date. */
    @Test
    public void overviewStatusTable() throws Exception {
        MainActivity main = logIn();
        JsonObject rec = learnRecord();
        rec.addProperty("courseNo", "3");
        click(main.findViewById(R.id.uc_learn));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        waitFor(() -> main.findViewById(R.id.layout_content).isShown());
        assertEquals(R.drawable.img_learn_class_passed, res(main.findViewById(R.id.iv_class_open)));
        tabs.getTabAt(3).select();
        assertEquals(R.drawable.img_learn_un_open, res(main.findViewById(R.id.iv_class_open)));
        String[][] table = {
                // studyStatus, limit_test_flag, statusTime, start open, test open
                {"1", "0", "", "1", "0"},
                {"2", "0", TimeUtils.getTodayTime(), "0", "0"},
                {"2", "0", "2020-01-01", "0", "1"},
                {"4", "1", "2020-01-01", "0", "0"},
                {"3", "0", TimeUtils.getTodayTime(), "0", "1"},
        };
        for (String[] row : table) {
            rec.addProperty("studyStatus", row[0]);
            rec.addProperty("limit_test_flag", row[1]);
            rec.addProperty("statusTime", row[2]);
            EventBus.getDefault().post(new MessageEvent("updateLearnMessage"));
            waitFor(() -> main.findViewById(R.id.layout_content).isShown());
            tabs.getTabAt(2).select();
            assertEquals(Arrays.toString(row), row[3].equals("1"), main.findViewById(R.id.btn_start).isEnabled());
            assertEquals(Arrays.toString(row), row[4].equals("1"), main.findViewById(R.id.btn_test).isEnabled());
        }
        rec.addProperty("studyStatus", "5");
        EventBus.getDefault().post(new MessageEvent("updateLearnMessage"));
        waitFor(() -> main.findViewById(R.id.layout_content).isShown());
        tabs.getTabAt(2).select();
        assertFalse(main.findViewById(R.id.btn_start).isShown());
        assertEquals(R.drawable.img_learn_class_passed, res(main.findViewById(R.id.iv_class_open)));
    }

    /** Later lessons skip the admission test; the end of a lesson with all four parts passed leads to the assessment. */
    @Test
    public void stepOrder() throws Exception {
        logIn();
        open("learn", "2");
        throughIntro();
        until(() -> at("frag_learn_3"));
        TrainUtils.saveLearnViewMove("2", true);
        TrainUtils.saveLearnExtend("2", true);
        TrainUtils.saveLearnShuerte("2", true);
        TrainUtils.saveLearnClassTest("2", true);
        EventBus.getDefault().post(new MessageEvent("gotoLearn11"));
        until(() -> at("frag_learn_11"));
        assertEquals(act.getString(R.string.learn_assess), text(R.id.tv_info));
        click(v(R.id.iv_btn_end));
        until(() -> at("frag_learn_12"));
    }

    /** Back from the background mid-step: the intro's arrows and the break's button work again. */
    @Test
    public void stepsGoOnAfterTheBackground() throws Exception {
        logIn();
        open("learn", "1");
        until(() -> v(R.id.iv_right).isEnabled());
        click(v(R.id.iv_right));
        ctl.pause().stop().start().resume();
        assertTrue(v(R.id.iv_right).isEnabled());
        click(v(R.id.iv_left));
        TrainUtils.saveOnlineLearnTime("1", System.currentTimeMillis());
        EventBus.getDefault().post(new MessageEvent("gotoLearn8"));
        until(() -> at("frag_learn_8"));
        ctl.pause().stop().start().resume();
        idle(601000);
        assertTrue(v(R.id.btn_next).isEnabled());
    }

    /** Leaving the lesson while a step's countdown runs: the admission test's 3 s start, the focus dot's three minutes. */
    @Test
    public void leavingDuringACountdown() throws Exception {
        logIn();
        open("learn", "1");
        throughIntro();
        until(() -> at("frag_learn_2"));
        ctl.pause().stop().destroy();
        idle(3100);
        open("learn", "1");
        EventBus.getDefault().post(new MessageEvent("gotoLearn4"));
        until(() -> at("frag_learn_4"));
        longClips();
        click(v(R.id.iv_start_train_z));
        idle(5000);
        ctl.pause().stop().destroy();
        idle(181000);
    }

    private void open(String type, String tag) {
        Intent i = new Intent().putExtra("class_type", type).putExtra("class_tag", tag);
        ctl = Robolectric.buildActivity(LearnActivity.class, i);
        act = ctl.setup().get();
    }

    private View v(int id) {
        return act.findViewById(id);
    }

    private boolean shown(int id) {
        return v(id) != null && v(id).isShown();
    }

    private String text(int id) {
        return text(v(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private boolean at(String step) {
        Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.training_content);
        return f != null && step.equals(f.getTag()) && f.getView() != null;
    }

    private JsonObject learnRecord() {
        for (com.google.gson.JsonElement e : server.store().getAsJsonArray("learn")) {
            if (e.getAsJsonObject().get("studentId").getAsString().equals("1")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no learn record");
    }

    /** Lets the clock run on (server replies arrive meanwhile) until the condition holds. */
    void until(Callable<Boolean> cond) throws Exception {
        for (int i = 0; i < 9000; i++) {
            if (cond.call()) {
                return;
            }
            idle(200);
            Thread.sleep(1);
        }
        fail("not reached");
    }

    /** Answers the quiz on the book read (the stand-in's books): the first {@code right} rightly, the rest with D. */
    private void quiz(int right) throws Exception {
        until(() -> shown(R.id.question_title_tv));
        for (int q = 0; !shown(R.id.layout_result); q++) {
            String t = text(R.id.question_title_tv);
            click(v(q >= right ? R.id.answer_d_rb : t.contains("住在") ? R.id.answer_a_rb : t.contains("砸缸") ? R.id.answer_c_rb : R.id.answer_b_rb));
            idle(3100);
        }
    }

    /** Pages through the eight intro slides, each unlocked when its clip has played. */
    private void throughIntro() throws Exception {
        for (int i = 0; i < 8; i++) {
            until(() -> v(R.id.iv_right).isEnabled());
            click(v(R.id.iv_right));
        }
    }

    /** Reads the test book to its end after {@code ms}, then answers. */
    private void readAndAnswer(long ms, int right) throws Exception {
        until(() -> shown(R.id.cs_book_content));
        idle(ms);
        readToFinish(act.getWindow().getDecorView());
        quiz(right);
    }

    /** Watches a view-move round, counting the target picture, and answers a count it cannot be. */
    private void missCount() throws Exception {
        until(() -> shown(R.id.stagetest_countdown_iv));
        int target = res((ImageView) v(R.id.stagetest_countdown_iv));
        ImageView ball = (ImageView) v(R.id.train_vm_hz_iv_01);
        int seen = 0;
        String last = null;
        while (!shown(R.id.test_vm_answerview)) {
            idle(50);
            if (!shown(R.id.train_vm_ll_content)) {
                continue;
            }
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) ball.getLayoutParams();
            String pos = p.leftMargin + "," + p.topMargin + Arrays.toString(p.getRules());
            if (!pos.equals(last)) {
                last = pos;
                seen += res(ball) == target ? 1 : 0;
            }
        }
        // the round counts the target seen, or one more when it was drawn as the target itself
        click(v(R.id.test_vm_answerview).findViewById(KEYS[seen + 2 <= 9 ? seen + 2 : 1]));
        idle(2100);
    }
}
