/*
 * Stores and loads bitmaps on device storage. saveImageToStorage writes a bitmap as a PNG into a
 * folder that it creates when needed, and reports the outcome through a callback. getCompanyImage
 * reads the saved logo from the images path and falls back to a bundled drawable when no file is
 * there.
 */
package com.dravano.traveltogether.model.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravano.traveltogether.R;
import com.dravano.traveltogether.callback.AppCallback;
import com.dravano.traveltogether.util.DeviceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalRepository {

    public static final String COMPANY_LOGO = "company_logo.png";

    private static LocalRepository repository;

    /**
     * Created on the first call and reused after that; the instance holds no state.
     */
    public static LocalRepository getInstance() {
        if (repository == null) repository = new LocalRepository();
        return repository;
    }

    /**
     * If the folder cannot be created, opening the stream throws an IOException and the inner
     * catch reports failure. Other exceptions reach the outer catch. PNG is lossless, so the
     * quality value of 100 has no effect. Success is reported with a null bitmap.
     */
    public void saveImageToStorage(Bitmap bitmap, String path, String imageName, AppCallback<Bitmap> callback) {
        try {
            File folder = new File(path);

            if (!folder.exists()) {
                folder.mkdirs(); // creates the directory if not exists
            }

            File file = new File(folder, imageName);

            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                callback.onSuccess(null);

            } catch (IOException e) {
                callback.onFailure("Error saving image to storage");
            }
        } catch (Exception e) {
            callback.onFailure("Error saving image to storage");
        }
    }


    /**
     * Saving an image named COMPANY_LOGO under DeviceUtil.getImagesPath is what lets this method
     * find it. decodeFile returns null if the file exists but cannot be decoded.
     */
    public Bitmap getCompanyImage(Context context) {
        String imagesPath = DeviceUtil.getImagesPath(context);
        String path = imagesPath + File.separator + COMPANY_LOGO;

        File profileImage = new File(path);

        if (profileImage.exists()) {
            return BitmapFactory.decodeFile(path);
        }

        return BitmapFactory.decodeResource(context.getResources(), R.drawable.menniti_logo);
    }

    public Bitmap getEmptyImage(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_logo);
    }


}
