/*
 * Checks how LocalRepository stores an image and which logo the main page then shows, running
 * under Robolectric. A shared callback appends "saved" or the failure text to a list that each
 * test reads by index. tearDown resets process state through TestSupport, so the repository and
 * settings singletons start clean in every test.
 */
package com.dravano.traveltogether.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dravano.traveltogether.TestSupport;
import com.dravano.traveltogether.callback.AppCallback;
import com.dravano.traveltogether.model.repository.LocalRepository;
import com.dravano.traveltogether.util.DeviceUtil;
import com.dravano.traveltogether.util.SettingsManager;
import com.dravano.traveltogether.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocalRepositoryTest {
    /**
     * Holds save outcomes in arrival order. The asserts read index 0 straight after the call, so
     * saveImageToStorage must report before it returns or get(0) throws.
     */
    private final ArrayList<String> results = new ArrayList<>();
    private final AppCallback<Bitmap> callback = new AppCallback<Bitmap>() {
        @Override
        public void onSuccess(ArrayList<Bitmap> list) {
            results.add("saved");
        }

        @Override
        public void onFailure(String error) {
            results.add(error);
        }
    };

    @After
    public void tearDown() {
        TestSupport.resetProcess();
    }

    /**
     * Builds a new MainActivity on each call so its view model picks the logo under the settings
     * written so far, then reads the value its LiveData holds after setup.
     */
    private Bitmap shownLogo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.getViewModel().getCompanyImage().getValue();
    }

    @Test
    public void savedLogoShowsOnceGroupIsReady() {
        String images = DeviceUtil.getImagesPath(TestSupport.app());
        // A 12x34 bitmap is saved under the COMPANY_LOGO name in the app's images folder, and the
        // file is checked on disk.
        LocalRepository.getInstance().saveImageToStorage(Bitmap.createBitmap(12, 34, Bitmap.Config.ARGB_8888), images, LocalRepository.COMPANY_LOGO, callback);
        assertEquals("saved", results.get(0));
        assertTrue(new File(images, LocalRepository.COMPANY_LOGO).isFile());

        // The empty logo is 32 pixels wide, the bundled one 64.
        assertEquals(32, shownLogo().getWidth());

        // With a group name set and ready switched on, a new page shows the saved image; its
        // height of 34 tells it apart from both placeholder logos.
        SettingsManager settings = SettingsManager.getInstance(TestSupport.app());
        settings.setGroupName("tt");
        settings.setReady(true);
        assertEquals(34, shownLogo().getHeight());
    }

    @Test
    public void bundledLogoWithoutSavedOneAndFailureReported() throws Exception {
        // With no saved logo, the repository returns the bundled one, which is 64 pixels wide.
        Bitmap bundled = LocalRepository.getInstance().getCompanyImage(TestSupport.app());
        assertEquals(64, bundled.getWidth());

        // A plain file is passed as the target folder, so writing the image beneath it fails and
        // the failure callback receives the exact error text.
        File notAFolder = new File(TestSupport.app().getFilesDir(), "plain-file");
        assertTrue(notAFolder.createNewFile());
        LocalRepository.getInstance().saveImageToStorage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), notAFolder.getPath(), LocalRepository.COMPANY_LOGO, callback);
        assertEquals("Error saving image to storage", results.get(0));
    }
}
