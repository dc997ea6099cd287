package com.soltator.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;

/** Holds the photo taken or picked for a post, as the file it was read into. */
public class CapturePostPhotoViewModel extends ViewModel {
    public final MutableLiveData<File> photo = new MutableLiveData<>();
}
