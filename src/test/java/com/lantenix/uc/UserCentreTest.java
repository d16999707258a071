/*
 * Exercises the user centre inside MainActivity under Robolectric. Each test logs in, taps a menu
 * entry, reaches the tagged child fragment through page, and acts on it as a user would. It then
 * checks both the screen and the records the server keeps, read through user(0), user(1) and the
 * feedback array. The tests cover profile edits through dialogs and wheels, setting a school code
 * on an account without one, and head images from the album and the camera. They also cover
 * feedback refusal and reset, and opening the about and message pages.
 */
package com.lantenix.uc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.lantenix.MainActivity;
import com.lantenix.R;
import com.lantenix.utils.MD5Utils;
import com.lantenix.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** User centre: profile edits, school code, head image, feedback, about and messages. */
public class UserCentreTest extends UcTest {

    /**
     * Set by logIn at the start of every test, and read by page to reach the user-centre fragment.
     */
    private MainActivity main;

    /**
     * The user-centre fragment is fetched once, before the wait, so it must already exist when
     * page is called. Only its child fragment is waited for.
     */
    private View page(String tag) throws Exception {
        Fragment uc = main.getSupportFragmentManager().findFragmentByTag("usercenter");
        waitFor(() -> uc.getChildFragmentManager().findFragmentByTag(tag) != null
                && uc.getChildFragmentManager().findFragmentByTag(tag).isVisible());
        // Returns the child's root view once it is added and visible.
        return uc.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Turns the wheel to an item the way a finger does: scroll, then let it settle. */
    private static void spin(WheelView wheel, int index) {
        // Runs pending main-thread work first, so the wheel is laid out before it is scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        // Each item is taken as 40 dp tall. For example, index 4 at density 2.0 scrolls to 4 × 80
        // = 320 px.
        wheel.scrollTo(0, index * (int) (40 * wheel.getResources().getDisplayMetrics().density));
        // The 200 ms idle lets the wheel settle on the item it was scrolled to.
        idle(200);
    }

    @Test
    public void profileShownAndEditsStoredOnServer() throws Exception {
        main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_info) != null);
        click(root(main), R.id.uc_info);
        View info = page("userInfo");
        // The account number shows only its first three and last four digits.
        assertEquals("138****0001", text(info, R.id.tv_account_info));
        assertEquals("城东校区", text(info, R.id.tv_school_info));
        assertEquals("一年级", text(info, R.id.tv_gradle_number));
        assertEquals("男", text(info, R.id.tv_sex_info));

        click(info, R.id.root_name);
        type(dialog(), R.id.et_name, "小刚");
        click(dialog(), R.id.btn_confirm);
        // One name edit updates both the profile row and the menu's user name, so the test waits
        // for both.
        waitFor(() -> "小刚".equals(text(info, R.id.tv_name_info)) && "小刚".equals(text(root(main), R.id.uc_username)));
        assertEquals("小刚", user(0).get("name").getAsString());

        // a grade turned to and cancelled is neither shown nor sent
        click(info, R.id.root_gradle);
        // The wheel is turned to index 4 and then cancelled, so the shown grade must stay
        // unchanged.
        spin((WheelView) dialog().findViewById(R.id.grade_list), 4);
        click(dialog(), R.id.grade_btn_cancel);
        assertEquals("一年级", text(info, R.id.tv_gradle_number));
        click(info, R.id.root_gradle);
        spin((WheelView) dialog().findViewById(R.id.grade_list), 2);
        click(dialog(), R.id.grade_btn_confirm);
        // Index 2 is the wheel's third item and is stored as gradeId "3". The server record is
        // awaited before the screen text.
        waitFor(() -> "3".equals(user(0).get("gradeId").getAsString()));
        waitFor(() -> "三年级".equals(text(info, R.id.tv_gradle_number)));

        click(info, R.id.root_sex);
        click(dialog(), R.id.sex_female_rb);
        click(dialog(), R.id.sex_btn_confirm);
        waitFor(() -> "女".equals(text(info, R.id.tv_sex_info)));
        // Female is stored as gender "2".
        assertEquals("2", user(0).get("gender").getAsString());

        click(info, R.id.root_birthday);
        // The year wheel counts from 1970, so index 2014 - 1970 = 44 selects 2014. The month and
        // day come from wheels left unturned.
        spin((WheelView) dialog().findViewById(R.id.wheelView1), 2014 - 1970);
        // The birthday dialog confirms through the same button id as the sex dialog.
        click(dialog(), R.id.sex_btn_confirm);
        waitFor(() -> "2014-03-08".equals(text(info, R.id.tv_birthday_info)));
        assertEquals("2014-03-08", user(0).get("birthday").getAsString());

        click(info, R.id.root_password);
        type(dialog(), R.id.edit_pwd_et_old_pwd, "abc123");
        type(dialog(), R.id.edit_pwd_et_new_pwd, "abc456");
        click(dialog(), R.id.edit_pwd_btn_confirm);
        waitToast(main.getString(R.string.pwd_modify_suc));
        // The stored password is the MD5 hash of the new password, not the plain text.
        assertEquals(MD5Utils.stringToMD5("abc456"), user(0).get("password").getAsString());
    }

    @Test
    public void accountWithoutSchoolSetsSchoolCode() throws Exception {
        // The second account has no school, so a school-code dialog appears after login without
        // any tap.
        main = logIn("13800000002", "qwe456");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        type(dialog(), R.id.et_school_code, "B002");
        click(dialog(), R.id.btn_confirm);
        waitToast(main.getString(R.string.school_modify_suc));
        // user(1) is the record of the second account.
        assertEquals("B002", user(1).get("schoolCode").getAsString());
        click(root(main), R.id.uc_info);
        // The profile shows the school name that belongs to the code entered.
        assertEquals("城西校区", text(page("userInfo"), R.id.tv_school_info));
    }

    @Test
    public void headImageFromAlbumAndCameraUploaded() throws Exception {
        // Grants the permissions up front, so the permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 64x64 PNG in the cache serves as the album pick and is later copied as the camera
        // photo.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_info) != null);
        click(root(main), R.id.uc_info);
        View info = page("userInfo");
        click(info, R.id.root_image);
        click(dialog(), R.id.btn_album);
        // skips any earlier start still on the app's list (the list is kept across the tests of a run)
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null
                && (Intent.ACTION_PICK.equals(shadowOf(main).peekNextStartedActivityForResult().intent.getAction())
                || shadowOf(main).getNextStartedActivityForResult() == null));
        // By this point the wait has left the pick request at the head of the list, so it is taken
        // here.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the PNG's file URI, as a gallery would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitToast("修改头像成功");
        String url = user(0).get("headProtrait").getAsString();
        // The stored URL must begin with the oss.endpoint system property.
        assertTrue(url, url.startsWith(System.getProperty("oss.endpoint")));
        // the uploaded image loaded in the menu and the profile (a failed load shows the default art)
        waitFor(() -> ((ImageView) main.findViewById(R.id.uc_headicon)).getDrawable() instanceof GlideDrawable
                && ((ImageView) info.findViewById(R.id.iv_image)).getDrawable() instanceof GlideDrawable);

        // Clears earlier toasts, so the second waitToast cannot match the first upload's toast.
        ShadowToast.reset();
        click(info, R.id.root_image);
        click(dialog(), R.id.btn_camera);
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // the camera app writes the photo where the FileProvider address points (the app's cache)
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uses the external cache when it exists and falls back to the internal cache otherwise.
        File dir = main.getExternalCacheDir() != null ? main.getExternalCacheDir() : main.getCacheDir();
        // The file takes the URI's last path segment as its name, so it sits where the app will
        // read it.
        Files.copy(picked.toPath(), new File(dir, photo.getLastPathSegment()).toPath());
        // No data intent is passed, because the photo is already at EXTRA_OUTPUT.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        waitToast("修改头像成功");
        // A second upload must store a URL different from the first one.
        assertTrue(!url.equals(user(0).get("headProtrait").getAsString()));
    }

    @Test
    public void feedbackSentAndFormResetEmptyContentRefused() throws Exception {
        main = logIn();
        waitFor(() -> main.findViewById(R.id.uc_opinion) != null);
        click(root(main), R.id.uc_opinion);
        View form = page("opinion");
        // Submitting the empty form first checks that it is refused.
        click(form, R.id.uc_opinion_submit);
        waitToast(main.getString(R.string.opinion_content_empty));
        click(form, R.id.uc_info_et_opinion_type);
        // The type list opens in a PopupWindow, which is found through the application shadow.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = types.getContentView().findViewById(R.id.opinion_list);
        // Waits until row 3 is bound before clicking its text view.
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_opinion).performClick();
        assertEquals("软件更新", text(form, R.id.uc_info_et_opinion_type));
        type(form, R.id.uc_info_et_opinion_phone, "13800000001");
        type(form, R.id.uc_info_et_opinion_content, "希望增加新书");
        click(form, R.id.uc_opinion_submit);
        waitToast(main.getString(R.string.opinion_submit_suc));
        JsonObject sent = server.store().getAsJsonArray("feedback").get(0).getAsJsonObject();
        // Row 3 is sent as feedbackType 3.
        assertEquals(3, sent.get("feedbackType").getAsInt());
        assertEquals("希望增加新书", sent.get("content").getAsString());
        // After a successful submit, the type returns to its first entry and the content clears.
        assertEquals("个人建议", text(form, R.id.uc_info_et_opinion_type));
        assertEquals("", text(form, R.id.uc_info_et_opinion_content));
    }

    @Test
    public void aboutAndMessagesOpen() throws Exception {
        main = logIn();
        // The about page is found right after login, without any tap.
        assertTrue(text(page("aboutus"), R.id.uc_aboutus_version).contains("2.9.5"));
        click(root(main), R.id.uc_msg);
        // page waits until the messages fragment is visible, and that wait is the whole check.
        page("userMsg");
    }
}
