/*
 * Abstract activity base that runs a pick-or-capture, then crop, then hand-off flow for one image.
 * getPhoto records whether to capture or pick and whether to crop square, checks camera and read
 * permissions, and either launches the camera or gallery intent at once or requests both
 * permissions, after which onRequestPermissionsResult resumes the same branch. Capture and gallery
 * results are compressed through ImageHelper and sent to the Crop library, and the crop result
 * reaches the subclass's openImage with a cache file named by fileName. The fields
 * currentPhotoPath, fileName and isSquare are shared across these callbacks and are written to and
 * read from the saved instance state so they survive activity recreation.
 */
package com.app.canandi.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.canandi.helpers.ImageHelper;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.IOException;

public abstract class PhotoPickerActivity extends BaseActivity {
    public static final int REQUEST_TAKE_PHOTO = 100;
    public static final int REQUEST_CHOOSE_PHOTO = 101;
    /**
     * Request code used by both permission requests in getPhoto; onRequestPermissionsResult
     * matches on it to resume the flow.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    public static final int RESULT_GET_PHOTO = 10001;
    private static final int TAKE_PHOTO = 0;
    private static final int CHOOSE_PHOTO = 1;
    private static final String TAG = "ITCentar12354";
    public static final String STATE_PHOTO_PATH = "photoPath";
    private final String CROPPED_NAME = "cropped.jpg";
    /**
     * Absolute path of the file the camera writes into; set in takePhoto and read back in
     * takeImageResult, and saved in the instance state so a recreated activity can still find the
     * photo.
     */
    protected String currentPhotoPath;
    private int count;
    /**
     * Remembers the branch getPhoto chose so onRequestPermissionsResult can resume it after the
     * permission dialog.
     */
    private boolean isTakePhoto;
    /**
     * Chooses the crop shape: true crops 1:1 up to 512x512, false crops 2:1 up to 1080x540.
     */
    private boolean isSquare = true;
    /**
     * Name passed to ImageHelper.createImageFile for the camera file and used as the crop output
     * file name under the cache directory.
     */
    private String fileName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on recreation; getString with a default keeps the current field value when the key
        // is absent, while currentPhotoPath has no default and becomes null then.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            fileName = savedInstanceState.getString("fileName", fileName);
            isSquare = savedInstanceState.getBoolean("isSquare", isSquare);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same three keys that onCreate restores, so names here and there must match.
        outState.putString(STATE_PHOTO_PATH, currentPhotoPath);
        outState.putString("fileName", fileName);
        outState.putBoolean("isSquare", isSquare);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS: {
                // Only grantResults[0] is checked, which is the read permission because getPhoto
                // always puts it first in the request array; the gallery branch needs nothing
                // more.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isTakePhoto) {
                        // Camera is the second requested permission, so capture re-checks it
                        // directly rather than reading grantResults.
                        if (ContextCompat.checkSelfPermission(PhotoPickerActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            takePhoto();
                        }
                    } else {
                        choosePhoto();
                    }
                }
                break;
            }
            default:
                // Request codes other than REQUEST_CODE_ASK_PERMISSIONS go to the superclass
                // unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Gallery result: on RESULT_OK the picked content URI from data.getData() is compressed by
     * ImageHelper and becomes the crop source, with the cache file fileName as destination; a
     * cancelled pick does nothing.
     */
    ActivityResultLauncher<Intent> chooseImageResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    Log.d(TAG, "onActivityResult: data " + data);
                    File croppedFile = new File(getCacheDir(), fileName);
                    // Square mode asks for a 1:1 crop capped at 512x512; otherwise a 2:1 crop
                    // capped at 1080x540, so width is twice the height.
                    startCropIntent(isSquare ?
                            Crop.of(ImageHelper.getInstance().compressPicture(this, data.getData()), Uri.fromFile(croppedFile))
                                    .withAspect(1, 1)
                                    .withMaxSize(512, 512)
                                    .getIntent(this)
                            : Crop.of(ImageHelper.getInstance().compressPicture(this, data.getData()), Uri.fromFile(croppedFile))
                            .withAspect(2, 1)
                            .withMaxSize(1080, 540)
                            .getIntent(this));
                }
            });

    /**
     * Camera result: the photo went to the EXTRA_OUTPUT file, so the returned intent is only
     * logged and the image is loaded from currentPhotoPath, rotation-corrected and compressed
     * before cropping with the same shape rules as the gallery path.
     */
    ActivityResultLauncher<Intent> takeImageResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Log.d(TAG, "onActivityResult: data " + result.getData());
                    File croppedFile = new File(getCacheDir(), fileName);
                    startCropIntent(isSquare ?
                            Crop.of(ImageHelper.getInstance().getCorrectRotatedCompressedImageFromPhotoPath(this, currentPhotoPath), Uri.fromFile(croppedFile))
                                    .withAspect(1, 1)
                                    .withMaxSize(512, 512)
                                    .getIntent(this)
                            : Crop.of(ImageHelper.getInstance().getCorrectRotatedCompressedImageFromPhotoPath(this, currentPhotoPath), Uri.fromFile(croppedFile))
                            .withAspect(2, 1)
                            .withMaxSize(1080, 540)
                            .getIntent(this));
                }
            });

    /**
     * Crop result: on RESULT_OK hands the output URI from Crop.getOutput and the same cache File
     * to openImage; a cancelled crop ends the flow with no callback.
     */
    ActivityResultLauncher<Intent> cropImageResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    Log.d(TAG, "onActivityResult: data " + data);
                    File croppedImageFile = new File(getCacheDir(), fileName);
                    openImage(Crop.getOutput(data), croppedImageFile);
                }
            });

    /**
     * Both the camera and gallery paths crop through this one launcher, so every successful crop
     * ends in openImage.
     */
    private void startCropIntent(Intent intent) {
        cropImageResult.launch(intent);
    }

    /**
     * Stores both flags before any permission check, because the permission callback and the
     * result launchers read them later.
     */
    public void getPhoto(boolean takePhoto, boolean isSquare) {
        this.isTakePhoto = takePhoto;
        this.isSquare = isSquare;
        int readPermission;
        // API 33 and above use READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE
        // instead.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            readPermission = ContextCompat.checkSelfPermission(PhotoPickerActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            readPermission = ContextCompat.checkSelfPermission(PhotoPickerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int cameraPermission = ContextCompat.checkSelfPermission(PhotoPickerActivity.this, Manifest.permission.CAMERA);
        Log.e(TAG, "getPhoto: " + cameraPermission + " " + readPermission);

        // Both camera and read permission are required even for a gallery pick; if either is
        // missing both are requested, read first, which onRequestPermissionsResult relies on.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED) {
            if (takePhoto) {
                takePhoto();
            } else {
                choosePhoto();
            }
        } else {


            if (android.os.Build.VERSION.SDK_INT >= 33)
                ActivityCompat.requestPermissions(PhotoPickerActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
            else
                ActivityCompat.requestPermissions(PhotoPickerActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
        }

    }

    /**
     * Sets fileName, which names both the camera file and the crop output.
     */
    public void setImageName(String name) {
        fileName = name;
    }

    /**
     * Creates the target file through ImageHelper, records its path, and passes a URI from
     * ImageHelper.uriFromFile as EXTRA_OUTPUT so the camera writes into it.
     */
    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = ImageHelper.createImageFile(getApplicationContext(), fileName);
            currentPhotoPath = photoFile.getAbsolutePath();
        } catch (IOException ex) {
            Log.e(TAG, ex.getLocalizedMessage());

        }
        // If file creation threw IOException the error is only logged and no camera intent is
        // launched.
        if (photoFile != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageHelper.uriFromFile(PhotoPickerActivity.this, photoFile));
            takeImageResult.launch(takePictureIntent);
        }
    }

    /**
     * Launches the picker intent from ImageHelper; its result arrives in chooseImageResult.
     */
    public void choosePhoto() {
        Intent pickPhoto = ImageHelper.getChoosePictureIntent();
        chooseImageResult.launch(pickPhoto);
    }


    /**
     * Called once per successful crop with the crop output URI and the cache file named by
     * fileName.
     */
    protected abstract void openImage(Uri photo, File croppedFile);
}
