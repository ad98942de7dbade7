/*
 * Shared base for the view models: it takes the SettingsManager instance once, at construction,
 * and exposes a company logo bitmap as LiveData. Subclasses call setCompanyImage to publish either
 * the stored company image or a placeholder image, depending on the settings state.
 */
package com.dravano.traveltogether.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dravano.traveltogether.model.repository.LocalRepository;
import com.dravano.traveltogether.util.SettingsManager;

public class BaseViewModel extends AndroidViewModel {
    protected SettingsManager settingsManager;
    protected MutableLiveData<Bitmap> companyImage = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        this.settingsManager = SettingsManager.getInstance(application);
    }

    protected void setCompanyImage() {
        // The stored image is used only when a group name is set and the settings report ready;
        // otherwise the empty image is published.
        if (settingsManager.getGroupName() != null && settingsManager.isReady()) {
            // setValue must run on the main thread, so callers have to invoke this from it.
            this.companyImage.setValue(LocalRepository.getInstance().getCompanyImage(getApplication()));

        } else {
            this.companyImage.setValue(LocalRepository.getInstance().getEmptyImage(getApplication()));
        }
    }

    public MutableLiveData<Bitmap> getCompanyImage() {
        return this.companyImage;
    }
}
