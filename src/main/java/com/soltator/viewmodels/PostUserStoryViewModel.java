package com.soltator.viewmodels;

import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The state of the post/edit story screen: its image request, the text count, and what the screen shows next. */
public class PostUserStoryViewModel extends ViewModel {
    public final MutableLiveData<Boolean> submitCompleted = new MutableLiveData<>();
    public final MutableLiveData<String> submitError = new MutableLiveData<>();
    public final MutableLiveData<Integer> charactersLeft = new MutableLiveData<>();
    /** The image request (a Picasso request creator) that the screen shows the story image with. */
    public final MutableLiveData<Object> imageRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> postingAllowed = new MutableLiveData<>();
    public final MutableLiveData<Integer> textLeftCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> imageChanged = new MutableLiveData<>();
    public final MutableLiveData<BlurryViewAction> blurryViewAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> expandBottomSheet = new MutableLiveData<>();

    /** Posts how many characters the text may still take. */
    public void textChanged(int maxLength, EditText text) {
        charactersLeft.postValue(maxLength - text.getText().length());
    }

    public enum BlurryViewAction {
        BlurryViewDelete
    }
}
