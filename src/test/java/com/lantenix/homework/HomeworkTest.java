/*
 * Drives the homework pane reached from MainActivity in a 1280x800 landscape configuration. The
 * tests check the summary counts and calendar, and enter school codes through a dialog. They run a
 * full day's homework through HomeworkTrain2Activity's five exercise cards and review past days by
 * tapping calendar cells. Shared state lives in the JSON returned by server.store(): tests edit
 * its plans, done records and users before opening the pane, and read it afterwards to see what
 * was submitted. The helpers expect an order: openHomework first, startHomework from the open
 * pane, and nextCard only once the current card has finished.
 */
package com.lantenix.homework;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.homework.view.HomeworkTrain2Activity;
import com.lantenix.utils.TrainUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework: reached from MainActivity's homework item, against the stand-in server. */
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeworkTest extends JobTest {
    /** Logs in, clicks the homework item and waits for the summary. */
    private static MainActivity openHomework() throws Exception {
        MainActivity main = logIn();
        main.findViewById(R.id.uc_homework).performClick();
        // The summary appears only after the click's work completes, so reading the pane before
        // homework_content is shown would see unfilled views.
        waitFor(() -> shown(main.getWindow().getDecorView(), R.id.homework_content));
        return main;
    }

    /**
     * Returns the date offset days from now in yyyy-MM-dd, e.g. -2 gives two days before today.
     * This matches the taskDate and startDate strings in the store, so the two can be compared
     * with equals.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, and only while it is showing. A null result
        // therefore means no dialog is open, which tests use to assert that a dialog closed or
        // never opened.
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }

    /** Pages the calendar to the month of ymd with its arrows and taps that day's cell. */
    private static void tapDay(View root, String ymd) {
        CalendarView calendar = root.findViewById(R.id.calendar_view);
        // Year*12+month gives one comparable month number. The loop pages left while the shown
        // month is later and right while it is earlier, so it ends only if getCurMonth uses the
        // same 1 to 12 numbering as the parsed month.
        int month = Integer.parseInt(ymd.substring(0, 4)) * 12 + Integer.parseInt(ymd.substring(5, 7));
        while (calendar.getCurYear() * 12 + calendar.getCurMonth() != month) {
            root.findViewById(calendar.getCurYear() * 12 + calendar.getCurMonth() > month ? R.id.ll_left : R.id.ll_right).performClick();
            idle(100);
        }
        View days = calendar.getChildAt(1);
        // The day grid is drawn once into an offscreen bitmap before the touch, so the touch is
        // handled by a view that has had a draw pass.
        days.draw(new Canvas(Bitmap.createBitmap(days.getWidth(), days.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(ymd.substring(0, 4)), Integer.parseInt(ymd.substring(5, 7)) - 1, 1);
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, and (dow+5)%7 turns Monday into 0 and
        // Sunday into 6, so weeks start on Monday. For a month starting on Wednesday (dow 4), day
        // 10 gives 2+10-1 = cell 11.
        int cell = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + Integer.parseInt(ymd.substring(8)) - 1;
        // The grid is split into seven columns and six rows. Cell 11 is hit at its centre, x =
        // 4.5w and y = 1.5h.
        float w = days.getWidth() / 7f, h = days.getHeight() / 6f;
        // Only an up event is dispatched, so the test relies on the grid acting on the up event
        // without a preceding down.
        days.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                (cell % 7 + 0.5f) * w, (cell / 7 + 0.5f) * h, 0));
    }

    /** Clicks the pane's homework button and opens the training screen it starts. */
    private static HomeworkTrain2Activity startHomework(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_do_homework).performClick();
        // Under Robolectric the click does not launch anything by itself, so the activity is built
        // from the intent given by started(main) and taken through setup.
        return Robolectric.buildActivity(HomeworkTrain2Activity.class, started(main)).setup().get();
    }

    /** Moves on to the next card, checks it and returns the view of the exercise it opens. */
    private static View nextCard(HomeworkTrain2Activity a, String title, int rule, String tag) {
        View root = a.getWindow().getDecorView();
        // The status image must be visible before moving on, which ties each call to a card whose
        // exercise has already ended.
        assertEquals(View.VISIBLE, root.findViewById(R.id.homework_iv_train_status).getVisibility());
        root.findViewById(R.id.homework_btn_next_question).performClick();
        assertEquals(title, text(root, R.id.homework_tv_question_title));
        assertTrue(shown(root, rule));
        // The pause lets the card's rule screen pass before the fragment is looked up. A wrong tag
        // gives a null fragment and getView then throws.
        idle(3000);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Reads the quick-read book page by page and answers its questions right, as the server's book holds them. */
    private void readBook(View read) throws Exception {
        waitFor(() -> shown(read, R.id.tv_book_name));
        String name = text(read, R.id.tv_book_name);
        idle(2000);
        readToFinish(read);
        // The book is found by matching the title shown on screen against bookName, and its
        // questions are answered in stored order. answerRight is 1-based, so a value of 3 clicks
        // the third child of the answer list.
        for (JsonElement book : server.store().getAsJsonArray("testBooks")) {
            if (book.getAsJsonObject().get("bookName").getAsString().equals(name)) {
                for (JsonElement q : book.getAsJsonObject().getAsJsonArray("readBookTests")) {
                    int right = q.getAsJsonObject().get("answerRight").getAsInt();
                    ((ViewGroup) read.findViewById(R.id.question_answer_list)).getChildAt(right - 1).performClick();
                    idle(2000);
                }
            }
        }
        // After the last answer the button must carry the submit label; clicking it ends the
        // reading exercise.
        assertEquals("提交答案", text(read, R.id.btn_next_test));
        read.findViewById(R.id.btn_next_test).performClick();
        idle(100);
    }

    private JsonObject doneOn(String ymd) {
        // Returns the first done record whose taskDate equals ymd, or null. Tests use null to show
        // nothing was submitted for that day.
        for (JsonElement r : server.store().getAsJsonArray("homeworkDone")) {
            if (r.getAsJsonObject().get("taskDate").getAsString().equals(ymd)) return r.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void summaryAndCalendar() throws Exception {
        View root = openHomework().getWindow().getDecorView();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is 0-based, hence the +1.
        assertEquals(now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1), text(root, R.id.tv_calendar_year));
        // plan: 7 days at 10 points, one done two days ago; today is still to do
        assertEquals("1天", text(root, R.id.tv_done_day));
        // The record from two days ago counts for the current month only when both dates share the
        // yyyy-MM prefix. Early in a month it falls in the previous month and the count is 0.
        assertEquals(day(-2).startsWith(day(0).substring(0, 7)) ? "1天" : "0天", text(root, R.id.tv_current_done_day));
        assertEquals(R.drawable.img_point_7, res(root.findViewById(R.id.iv_point_center)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_do_homework).getVisibility());
        root.findViewById(R.id.ll_right).performClick();
        now.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy/MM", Locale.CHINA).format(now.getTime()), text(root, R.id.tv_calendar_year));
    }

    @Test
    public void whichDaysCountAsDone() throws Exception {
        // Moving the plan start 40 days back puts both added days inside the plan. Together with
        // the existing record that makes three done days in total.
        server.store().getAsJsonArray("homeworkPlans").get(0).getAsJsonObject().addProperty("startDate", day(-40));
        for (int offset : new int[]{-35, 0}) { // a day of an earlier month, and today
            JsonObject r = new JsonObject();
            r.addProperty("studentId", "1");
            r.addProperty("homeworkId", "1");
            r.addProperty("taskDate", day(offset));
            r.addProperty("score", "60");
            server.store().getAsJsonArray("homeworkDone").add(r);
        }
        View root = openHomework().getWindow().getDecorView();
        assertEquals("3天", text(root, R.id.tv_done_day));
        // Today always counts for the current month, and two days ago only by the same prefix
        // rule. 35 days ago is always in an earlier month, so it never counts.
        assertEquals(day(-2).startsWith(day(0).substring(0, 7)) ? "2天" : "1天", text(root, R.id.tv_current_done_day));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_task_done).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_do_homework).getVisibility());
        // The toast count is taken before the tap, so an unchanged count afterwards shows that
        // tapping tomorrow raised no toast as well as no dialog.
        int toasts = ShadowToast.shownToastCount();
        tapDay(root, day(1)); // a day still to do opens nothing
        assertNull(dialogView(R.id.tv_time));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void enterSchoolCode() throws Exception {
        // An empty school code makes the homework button open the school-code dialog instead of
        // starting the exercises.
        user(0).addProperty("schoolCode", "");
        View root = openHomework().getWindow().getDecorView();
        root.findViewById(R.id.btn_do_homework).performClick();
        ((EditText) dialogView(R.id.et_school_code)).setText("B002");
        dialogView(R.id.btn_confirm).performClick();
        waitToast("学校设置成功");
        // On success the dialog is gone, and both the local user and the store's user record carry
        // the new code and its school name.
        assertNull(dialogView(R.id.btn_confirm));
        assertEquals("B002", TrainUtils.getUser().schoolCode);
        assertEquals("城西校区", user(0).get("schoolName").getAsString());
    }

    @Test
    public void schoolCodeRefused() throws Exception {
        user(0).addProperty("schoolCode", "");
        View root = openHomework().getWindow().getDecorView();
        root.findViewById(R.id.btn_do_homework).performClick();
        dialogView(R.id.btn_confirm).performClick();
        // The empty-input toast is checked without waiting, so the test expects it to be raised
        // inside the click itself.
        assertEquals("请输入学校代码", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(R.id.et_school_code)).setText("Z999");
        dialogView(R.id.btn_confirm).performClick();
        waitToast("该校区不存在");
        // After a refused code the dialog stays open and neither the local user nor the stored
        // user is changed.
        assertNotNull(dialogView(R.id.btn_confirm));
        assertEquals("", TrainUtils.getUser().schoolCode);
        assertEquals("", user(0).get("schoolCode").getAsString());
    }

    @Test
    public void doTodaysHomework() throws Exception {
        MainActivity main = openHomework();
        HomeworkTrain2Activity a = startHomework(main);
        View root = a.getWindow().getDecorView();
        idle(3000);
        assertEquals("视点移动", text(root, R.id.homework_tv_question_title));
        assertEquals("快速阅读", text(root, R.id.tv_zy_5));
        // Two children are expected in the view-move count row.
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.homework_viewmove_count_tv)).getChildCount());
        idle(3000);
        View vm = a.getSupportFragmentManager().findFragmentByTag("homework_viewmove").getView();
        // four paths, each answered right twice with the number of times the target image appeared
        for (int run = 0; run < 8; run++) {
            until(20, () -> shown(vm, R.id.train_vm_ll_content) && !shown(vm, R.id.test_vm_ll_countdown));
            int target = res(vm.findViewById(R.id.stagetest_countdown_iv));
            ImageView moving = vm.findViewById(R.id.train_vm_hz_iv_01);
            int count = 0;
            String last = "";
            while (!shown(vm, R.id.test_vm_answerview)) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) moving.getLayoutParams();
                // The margins plus layout rules identify the image's position. A target is counted
                // only when this key changes, so one hop seen across several 20 ms polls is
                // counted once. The count then picks the digit key, as KEYS is indexed by digit.
                String hop = p.leftMargin + "," + p.topMargin + Arrays.toString(p.getRules());
                if (!hop.equals(last) && res(moving) == target) {
                    count++;
                }
                last = hop;
                idle(20);
            }
            vm.findViewById(R.id.test_vm_answerview).findViewById(KEYS[count]).performClick();
            idle(2000);
        }
        // Done index 0 records that the first exercise is finished.
        assertEquals(0, TrainUtils.getHomeworkDoStatus().getDoneIndex());
        View ve = nextCard(a, "视辐拓展", R.id.homework_type_viewextend_rule, "homework_viewextend");
        assertEquals("30秒", text(root, R.id.homework_viewextend_time_tv));
        assertTrue(shown(ve, R.id.train_ve_ll_content));
        // The 30-second exercise is simply run out by the clock.
        idle(30000);
        View flash = nextCard(a, "快闪训练", R.id.homework_type_flash_rule, "homework_flash");
        assertEquals("数字", text(root, R.id.homework_flash_type_tv));
        for (int run = 0; run < 2; run++) {
            until(20, () -> shown(flash, R.id.test_content) && !text(flash, R.id.test_content).isEmpty());
            String digits = text(flash, R.id.test_content);
            until(20, () -> shown(flash, R.id.test_flash_answer_keyboard));
            View keyboard = flash.findViewById(R.id.test_flash_answer_keyboard);
            // Each shown digit is typed through KEYS by its value, e.g. "472" clicks keys 4, 7 and
            // 2, then confirm.
            for (char c : digits.toCharArray()) {
                keyboard.findViewById(KEYS[c - '0']).performClick();
                idle(100);
            }
            keyboard.findViewById(R.id.btn_answer_key_confirm).performClick();
            idle(1000);
        }
        View sg = nextCard(a, "舒尔特表", R.id.homework_type_schulte_rule, "homework_schulte");
        assertEquals("5X5", text(root, R.id.homework_schulte_type_tv));
        until(20, () -> shown(sg, R.id.train_sg_ll_content));
        RecyclerView grid = sg.findViewById(R.id.train_sg_numberlist);
        // On the 5x5 grid, all 25 numbers are tapped in order.
        tapInOrder(grid, 25, 0);
        View read = nextCard(a, "快速阅读", R.id.homework_type_read_rule, "homework_quickread");
        assertEquals("300字/分钟", text(root, R.id.homework_read_speed_tv));
        readBook(read);
        // The saved progress is cleared once the last exercise is done.
        assertNull(TrainUtils.getHomeworkDoStatus());
        root.findViewById(R.id.homework_btn_next_question).performClick();
        waitFor(a::isFinishing);
        assertEquals("作业提交成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", doneOn(day(0)).get("homeworkId").getAsString());
        // The submission is confirmed by today's done record and by the pane showing its done mark
        // after it refreshes.
        waitFor(() -> main.findViewById(R.id.iv_task_done).getVisibility() == View.VISIBLE); // the pane refreshed
    }

    @Test
    public void viewExtendRestored() throws Exception {
        MainActivity main = openHomework();
        // Saved progress with index 0 makes the activity resume at the second card, the
        // view-extend exercise.
        TrainUtils.saveHomeworkDoStatus(0, 0, 0, false); // view move done earlier today
        // The shadow's controller field gives the ActivityController behind the activity, which is
        // needed to recreate it.
        ActivityController<HomeworkTrain2Activity> ctl = ReflectionHelpers.getField(shadowOf(startHomework(main)), "controller");
        idle(6000);
        assertTrue(shown(ctl.get().getSupportFragmentManager().findFragmentByTag("homework_viewextend").getView(), R.id.train_ve_ll_content));
        ctl.recreate(); // the restored exercise's view is made before the screen is in its window
        idle(8000);
        View ve = ctl.get().getSupportFragmentManager().findFragmentByTag("homework_viewextend").getView();
        assertTrue(shown(ve, R.id.train_ve_ll_content));
        idle(25000); // the rounds of the exercise left behind would have ended by now
        assertTrue(shown(ve, R.id.train_ve_ll_content));
        // The index staying at 0 shows the exercise was not counted as finished by rounds left
        // over from before the recreation.
        assertEquals(0, TrainUtils.getHomeworkDoStatus().getDoneIndex());
    }

    @Test
    public void submitRefusedOutsideThePlanAndTwice() throws Exception {
        MainActivity pane = openHomework();
        // Index 3 makes the activity open at the fifth card, quick reading.
        TrainUtils.saveHomeworkDoStatus(3, 0, 0, false); // four exercises done earlier today
        HomeworkTrain2Activity a = startHomework(pane);
        View root = a.getWindow().getDecorView();
        idle(3000);
        assertEquals("快速阅读", text(root, R.id.homework_tv_question_title));
        idle(3000);
        readBook(a.getSupportFragmentManager().findFragmentByTag("homework_quickread").getView());
        JsonObject plan = server.store().getAsJsonArray("homeworkPlans").get(0).getAsJsonObject();
        String end = plan.get("endDate").getAsString();
        // Moving the plan's end to yesterday puts today outside the plan. The submit is then
        // refused, the screen stays open and no record is written; the original end is restored
        // before the second try.
        plan.addProperty("endDate", day(-1));
        root.findViewById(R.id.homework_btn_next_question).performClick();
        waitToast("今天没有这份作业");
        assertFalse(a.isFinishing());
        assertNull(doneOn(day(0)));
        plan.addProperty("endDate", end);
        idle(100);
        root.findViewById(R.id.homework_btn_next_question).performClick();
        waitFor(a::isFinishing);
        idle(100);
        // A further submit after today's record exists gets the already-done toast.
        root.findViewById(R.id.homework_btn_next_question).performClick();
        assertEquals("今天作业已做完,明天才能继续做哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewPastDays() throws Exception {
        View root = openHomework().getWindow().getDecorView();
        String done = day(-2);
        // The day two days ago has a record, so its dialog shows the time used, the full date and
        // a code image that loads afterwards.
        tapDay(root, done);
        waitFor(() -> dialogView(R.id.tv_use_time) != null);
        assertEquals("用时：7分", text(dialogView(R.id.tv_use_time).getRootView(), R.id.tv_use_time));
        assertEquals(done.substring(0, 4) + "年" + Integer.parseInt(done.substring(5, 7)) + "月"
                + Integer.parseInt(done.substring(8)) + "日", text(dialogView(R.id.tv_time).getRootView(), R.id.tv_time));
        ImageView code = (ImageView) dialogView(R.id.iv_code);
        waitFor(() -> code.getDrawable() != null);
        ShadowDialog.getLatestDialog().dismiss();
        String notDone = day(-3);
        // A day without a record opens a dialog showing only the month and day.
        tapDay(root, notDone);
        assertEquals(Integer.parseInt(notDone.substring(5, 7)) + "月" + Integer.parseInt(notDone.substring(8)) + "日",
                text(dialogView(R.id.tv_time).getRootView(), R.id.tv_time));
        ShadowDialog.getLatestDialog().dismiss();
        // Ten days back opens no dialog; a toast names the day of the month.
        tapDay(root, day(-10));
        assertEquals(Integer.parseInt(day(-10).substring(8)) + "号没有作业！", ShadowToast.getTextOfLatestToast());
    }
}
