package com.lantenix.utils.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app into a file of the app's external cache, shared through the
 * FileProvider. The result comes back to the activity's onActivityResult with the request code.
 */
public class CameraEngine {

    private final Activity activity;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public CameraEngine(Activity activity) {
        this.activity = activity;
    }

    public void dispatchCaptureIntent(Context context, int requestCode, String authority) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = new File(context.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(context, authority, photo);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
