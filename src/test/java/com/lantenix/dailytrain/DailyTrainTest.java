/*
 * Robolectric tests of MainActivity's daily-training screens. Each logs in against the stub server
 * and drives the UI through JobTest's click and wait helpers. Pages are found by fragment tag,
 * first among the daily-training fragment's children and then inside the reading hub. Each test
 * checks the Intent the screen starts instead of running the next activity. They cover the four
 * training tabs, the quick-read bookshelf and its reload on a new version, finger reading and
 * limit reading.
 */
package com.lantenix.dailytrain;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lantenix.JobTest;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.bean.LimitCourseInfo;
import com.lantenix.bean.book.BookListModel;
import com.lantenix.training.TrainingActivity;
import com.lantenix.training.ZhiYaTestActivity;
import com.lantenix.training.limitread.LimitTestReadActivity;
import com.lantenix.utils.SaveValueToShared;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs with a landscape 1280 x 800 dp screen, so resources resolve for that size and
 * orientation.
 */
@Config(qualifiers = "w1280dp-h800dp-land")
public class DailyTrainTest extends JobTest {
    /**
     * Set by openDailyTrain; page and view read it, so that call has to come first.
     */
    private MainActivity main;

    /** Logs in and opens daily training from the main menu. */
    private void openDailyTrain() throws Exception {
        main = logIn();
        click(main.findViewById(R.id.uc_daily_training));
        // The view-move page having a view means the daily-training host has attached its first
        // page.
        waitFor(() -> page("dviewmove") != null && page("dviewmove").getView() != null);
    }

    /** A page of daily training (or of its reading hub) by its key. */
    private Fragment page(String key) {
        Fragment daily = main.getSupportFragmentManager().findFragmentByTag("dailytrain");
        Fragment f = daily.getChildFragmentManager().findFragmentByTag(key);
        // A key missing from the host falls back to the reading hub's children, but only while
        // that hub is attached; the result is null otherwise.
        if (f == null && daily.getChildFragmentManager().findFragmentByTag("dailytrain_quickread") != null) {
            f = daily.getChildFragmentManager().findFragmentByTag("dailytrain_quickread").getChildFragmentManager().findFragmentByTag(key);
        }
        return f;
    }

    private View view(String key, int id) {
        return page(key).getView().findViewById(id);
    }

    private List<String> shelf() {
        List<String> names = new ArrayList<>();
        // Only shown name views count, so titles on hidden levels are left out.
        for (View v : allShown(page("dquickread").getView(), R.id.book_tv_name)) names.add(((TextView) v).getText().toString());
        return names;
    }

    private Fragment openReading() throws Exception {
        openDailyTrain();
        click(main.findViewById(R.id.dt_rb_quickread));
        // At least one title means the shelf's reply from the server has arrived.
        waitFor(() -> page("dquickread") != null && shelf().size() > 0);
        // Returns the reading hub itself, whose view holds the reading-mode buttons.
        return page("dailytrain_quickread");
    }

    @Test
    public void eachTabStartsTrainingWithChosenTypeAndLevel() throws Exception {
        openDailyTrain();
        // page, choice, its type, then the choice that starts highlighted and the type that start opens untouched
        String[][] picks = {
                {"dviewmove", "vm_rb_vertical_8", "vm_v8", "vm_rb_horizontal_Z", "vm_hz"},
                {"dviewextend", "ve_rb_arrow_extend", "arrow", "ve_rb_circle", "circlemove"},
                {"dflashtrain", "ft_rb_english", "English", "ft_rb_number", "number"},
                {"dschultegrid", "sg_rb_w_5", "w_5X5", "sg_rb_4", "4X4"}};
        // Tab order matches the rows of picks one by one.
        int[] tabs = {R.id.dt_rb_viewmove, R.id.dt_rb_viewextend, R.id.dt_rb_flashtrain, R.id.dt_rb_schutegrid};
        for (int i = 0; i < picks.length; i++) {
            String key = picks[i][0];
            click(main.findViewById(tabs[i]));
            waitFor(() -> page(key) != null && page(key).getView() != null);
            // Ids are looked up by name at run time, since picks holds them as strings.
            assertTrue(((RadioButton) view(key, main.getResources().getIdentifier(picks[i][3], "id", main.getPackageName()))).isChecked());
            // Starting before touching anything must open the default type.
            click(view(key, R.id.btn_start_practice));
            assertEquals(picks[i][4], started(main).getStringExtra("trainType"));
            // A different type and the simple level are then chosen before starting again.
            click(view(key, main.getResources().getIdentifier(picks[i][1], "id", main.getPackageName())));
            click(view(key, R.id.rb_level_simple));
            click(view(key, R.id.btn_start_practice));
            Intent intent = started(main);
            assertEquals(TrainingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(picks[i][2], intent.getStringExtra("trainType"));
            // The level travels as its displayed label, not as an index.
            assertEquals("简单", intent.getStringExtra("trainLevel"));
        }
        // the chosen level is kept per type: back on view-move, vm_hz shows its default, vm_v8 the level chosen
        click(main.findViewById(R.id.dt_rb_viewmove));
        click(view("dviewmove", R.id.vm_rb_horizontal_Z));
        assertTrue(((RadioButton) view("dviewmove", R.id.rb_level_normal)).isChecked());
        click(view("dviewmove", R.id.vm_rb_vertical_8));
        assertTrue(((RadioButton) view("dviewmove", R.id.rb_level_simple)).isChecked());
    }

    @Test
    public void bookshelfShowsServerBooksAndOpensQuickRead() throws Exception {
        openReading();
        // The first speed level's shelf holds exactly these two titles, in this order.
        assertEquals(Arrays.asList("小猫钓鱼", "乌鸦喝水"), shelf());
        // the second speed level holds the grade-2 book
        click(((ViewGroup) view("dquickread", R.id.qk_level_list)).getChildAt(1).findViewById(R.id.qk_level_text));
        waitFor(() -> shelf().contains("春天的雨"));
        // The first shown cover is now the grade-2 book, and tapping it opens quick read with that
        // book.
        click(allShown(page("dquickread").getView(), R.id.book_iv).get(0));
        Intent intent = started(main);
        assertEquals(TrainingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("quickread", intent.getStringExtra("trainType"));
        // The book arrives as a serializable BookListModel, and its id has to be 201, the stub
        // server's grade-2 book.
        assertEquals("201", ((BookListModel) intent.getSerializableExtra("book")).bookId);
    }

    @Test
    public void bookListDownloadedAgainWhenServerVersionChanges() throws Exception {
        openReading();
        // the version the shelf keeps is the one the older book-list path reads
        assertEquals("1", SaveValueToShared.getInstance().getStringFromSP("bookVersion", ""));
        JsonObject book = new JsonObject();
        for (String[] f : new String[][]{{"bookId", "103"}, {"title", "新书[一年级]"}, {"typeId", "0"}, {"gradeId", "1"},
                {"createTime", "2020-01-01"}, {"content", "新书的内容。"}}) {
            book.addProperty(f[0], f[1]);
        }
        // The new book and the raised bookVersion go into the stub server's store together.
        server.store().getAsJsonArray("books").add(book);
        server.store().addProperty("bookVersion", "2");
        // Leaving and reopening the quick-read tab is what makes the shelf check the version
        // again.
        click(main.findViewById(R.id.dt_rb_viewmove));
        click(main.findViewById(R.id.dt_rb_quickread));
        // Title 新书[一年级] must show as 新书, so the bracketed grade is cut off for display.
        waitFor(() -> shelf().contains("新书"));
        // After the reload the stored version follows the server's.
        assertEquals("2", SaveValueToShared.getInstance().getStringFromSP("bookVersion", ""));
    }

    @Test
    public void fingerReadingBookOpensZhiYaTest() throws Exception {
        Fragment read = openReading();
        click(read.getView().findViewById(R.id.rd_rb_zhiya));
        // Fifteen shown tiles mean the finger-reading page has built its grid.
        waitFor(() -> page("zhiya_read_train") != null && allShown(page("zhiya_read_train").getView(), R.id.iv_image).size() == 15);
        click(allShown(page("zhiya_read_train").getView(), R.id.iv_image).get(0));
        // Tapping a tile opens a dialog of materials; the test waits for it to show and then for
        // exactly one name row.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> allShown(dialog.getWindow().getDecorView(), R.id.tv_name).size() == 1);
        // The row holding the name text is what gets clicked, not the text view itself.
        View row = (View) allShown(dialog.getWindow().getDecorView(), R.id.tv_name).get(0).getParent();
        click(row);
        Intent intent = started(main);
        assertEquals(ZhiYaTestActivity.class.getName(), intent.getComponent().getClassName());
        // Type 4 and id n41 are those of the first tile's material on the stub server.
        assertEquals("4", intent.getStringExtra("zhiya_type"));
        assertEquals("n41", intent.getStringExtra("zhiya_id"));
        // a length the server has no material for says so
        click(allShown(page("zhiya_read_train").getView(), R.id.iv_image).get(2));
        waitToast("暂无可练习的资料！");
        // a reply that comes after the screen is gone shows nothing
        int toasts = ShadowToast.shownToastCount();
        // A bare performClick sends the request but leaves its reply queued.
        allShown(page("zhiya_read_train").getView(), R.id.iv_image).get(0).performClick();
        // Robolectric's controller for main is read by reflection so that the activity can be
        // paused, stopped and destroyed.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(main), "controller");
        screen.pause().stop().destroy();
        // A one-second wall-clock wait that idles the looper the whole time gives any late reply
        // time to be delivered.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        // No extra toast and no new dialog mean the reply was dropped once the screen was gone.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void limitReadOpensFirstCourseOnly() throws Exception {
        Fragment read = openReading();
        click(read.getView().findViewById(R.id.rd_rb_limit));
        // Six shown tiles mean the limit-read course list is built.
        waitFor(() -> page("limit_read") != null && allShown(page("limit_read").getView(), R.id.iv_image).size() == 6);
        List<View> tiles = allShown(page("limit_read").getView(), R.id.iv_image);
        click(tiles.get(1));
        // Checked right after the click: the second course starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(tiles.get(0));
        Intent intent = started(main);
        assertEquals(LimitTestReadActivity.class.getName(), intent.getComponent().getClassName());
        // The passed LimitCourseInfo's course must be "1", the first course.
        assertEquals("1", ((LimitCourseInfo) intent.getSerializableExtra("limit_course_info")).course);
    }
}
