package helpers;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;

import javax.inject.Provider;

/** A screen whose data comes from a source; androidx.activity.b_2 23 subscribes to it and hands each value to onData. */
public abstract class DataLoader extends Fragment {
    public Provider<Observable<Object>> source;

    public abstract void onData(Object data);
}
