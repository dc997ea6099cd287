package com.soltator.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/** The app's search box (setQuery fills it and, when asked, submits it). */
public class SoltatorSearchView2 extends SearchView {
    public SoltatorSearchView2(Context context) {
        super(context);
    }

    public SoltatorSearchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
