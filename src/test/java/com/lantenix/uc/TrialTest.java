/*
 * Drives trial mode end to end under Robolectric. enterTrial logs in, opens the hidden entry and
 * builds TrailActivity from the intent MainActivity queued, storing it in the trial field that
 * shown and both tests read. Each test then fills the visitor form through info, waits for a
 * tagged fragment to become visible, plays through it, and checks both the record the server
 * stored and what the screen shows. readAndAnswer is shared by the quick-read flow and the
 * reading-test flow.
 */
package com.lantenix.uc;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.uc.view.trial.TrailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Trial mode: the hidden entry on the About page, trial quick-read, trial reading test, trial Schulte. */
public class TrialTest extends UcTest {

    /**
     * Set only by enterTrial, and read by shown and both tests, so enterTrial must run first in
     * every test.
     */
    private TrailActivity trial;

    /**
     * A fragment may not be added yet when this is called, so it waits until one with the tag
     * exists and is visible. It looks the fragment up again to return its root view.
     */
    private View shown(String tag) throws Exception {
        waitFor(() -> trial.getSupportFragmentManager().findFragmentByTag(tag) != null
                && trial.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return trial.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Clicks until the dialog closes: the trial screens ignore a click within 1 s of the one before. */
    private static void close(Dialog d, int id) throws Exception {
        // The dialog is rechecked before each click, so no click lands after it has closed.
        // waitFor repeats the body until the dialog is gone.
        waitFor(() -> {
            if (d.isShowing()) click(d.getWindow().getDecorView(), id);
            return !d.isShowing();
        });
    }

    /**
     * The name typed here is checked in the quick-read record, and the phone is checked in the
     * Schulte record.
     */
    private void info() throws Exception {
        type(dialog(), R.id.et_name, "小华");
        type(dialog(), R.id.et_year, "9");
        type(dialog(), R.id.et_phone, "13700000007");
        close(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
    }

    /** Opens trial mode as the About page's hidden entry does: five taps on the icon, a school code. */
    private void enterTrial() throws Exception {
        // The About icon may not be in the view tree right after login, hence the wait before
        // tapping it.
        MainActivity main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_aboutus_icon) != null);
        for (int i = 0; i < 5; i++) click(root(main), R.id.uc_aboutus_icon);
        View school = dialog();
        type(school, R.id.et_school_code, "Z999");
        click(school, R.id.btn_confirm);
        // The first code is refused, as shown by its toast. The same dialog view is then reused
        // for a code that is accepted.
        waitToast("该校区不存在");
        type(school, R.id.et_school_code, "A001");
        click(school, R.id.btn_confirm);
        // Robolectric only records the start request, so the test builds TrailActivity itself from
        // the intent MainActivity queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        trial = Robolectric.buildActivity(TrailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Reads the book to its finish icon, then answers every question with option A; returns the questions. */
    private int readAndAnswer(View page) {
        // Gives the page two seconds to load its book before reading starts.
        idle(2000);
        readToFinish(page);
        int n = 0;
        // Each pass answers one question, and the loop stops when the result layout shows. n
        // therefore counts the questions asked, which is 8 in the quick-read test.
        while (page.findViewById(R.id.layout_result).getVisibility() != View.VISIBLE) {
            if (n == 0) {
                // A, then B, then A again leaves A chosen
                click(page, R.id.answer_a_rb);
                click(page, R.id.answer_b_rb);
                click(page, R.id.answer_a_rb);
                // Each option view wraps a radio button with id question_answer_rb, and the
                // checked state is read from it.
                assertTrue(((RadioButton) page.findViewById(R.id.answer_a_rb).findViewById(R.id.question_answer_rb)).isChecked());
                assertFalse(((RadioButton) page.findViewById(R.id.answer_b_rb).findViewById(R.id.question_answer_rb)).isChecked());
            }
            // This click answers the question. The 3 s idle outlasts the 1 s in which the screen
            // ignores a repeat click, so the next question's click is taken.
            click(page, R.id.answer_a_rb);
            idle(3000);
            n++;
        }
        return n;
    }

    @Test
    public void trialQuickReadThenReadingTestShowsEarlierScore() throws Exception {
        enterTrial();
        click(root(trial), R.id.iv_quick_read);
        info();
        // Chooses grade 3 and closes the grade dialog.
        close(ShadowDialog.getLatestDialog(), R.id.btn_grade_3);
        View read = shown("trial_read");
        assertEquals(8, readAndAnswer(read));
        waitFor(() -> server.store().getAsJsonArray("trialReads").size() > 0);
        JsonObject sent = server.store().getAsJsonArray("trialReads").get(0).getAsJsonObject();
        assertEquals("1", sent.get("cat").getAsString());
        assertEquals("小华", sent.get("name").getAsString());
        assertEquals("A001", sent.get("schoolCode").getAsString());
        // The score shown on screen must equal the score in the sent record, shown as a percent
        // label.
        assertEquals("正确率:" + sent.get("score").getAsString() + "%", text(read, R.id.tv_score));

        // Two back taps leave the result and return to the trial menu, which shown("trial")
        // confirms.
        click(read, R.id.iv_answer_back);
        click(read, R.id.iv_answer_back);
        shown("trial");
        click(root(trial), R.id.btn_test);
        // The reading test opens three dialogs in turn: a confirmation, the grade and the book
        // choice.
        close(ShadowDialog.getLatestDialog(), R.id.btn_confirm);
        close(ShadowDialog.getLatestDialog(), R.id.btn_grade_3);
        // The offered title is read before its dialog closes, so it can be compared with the book
        // name on the test page.
        String offered = text(dialog(), R.id.btn_book_1);
        close(ShadowDialog.getLatestDialog(), R.id.btn_book_1);
        View test = shown("trail_test");
        assertEquals(offered, text(test, R.id.tv_book_name));
        readAndAnswer(test);
        // The test page shows the score of the earlier quick read. The count of 2 records then
        // shows that the reading test sent its own record.
        waitFor(() -> text(test, R.id.tv_old_score).equals("正确率:" + sent.get("score").getAsString() + "%"));
        assertEquals(2, server.store().getAsJsonArray("trialReads").size());
    }

    @Test
    public void trialSchulteScoreSentAndAverageShown() throws Exception {
        enterTrial();
        click(root(trial), R.id.iv_shuert);
        info();
        View grid = shown("trial_shuert");
        idle(3100);
        RecyclerView cells = grid.findViewById(R.id.train_sg_numberlist);
        tapInOrder(cells, 25, 100);
        waitFor(() -> server.store().getAsJsonArray("trialSchulte").size() > 0);
        JsonObject sent = server.store().getAsJsonArray("trialSchulte").get(0).getAsJsonObject();
        // The record carries type "5" and the phone that info typed.
        assertEquals("5", sent.get("type").getAsString());
        assertEquals("13700000007", sent.get("phone").getAsString());
        // Only the label's prefix is checked, not the average value itself.
        waitFor(() -> text(grid, R.id.tv_ping_jun).startsWith("平均成绩："));
    }
}
