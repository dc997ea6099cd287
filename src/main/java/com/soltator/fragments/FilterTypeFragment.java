package com.soltator.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** A filter kind's values, with a search row that the clear button empties. */
public class FilterTypeFragment extends Fragment {
    public static final class FilterAdapter {
        public static final class SearchViewHolder extends RecyclerView.ViewHolder {
            public final EditText searchField;

            public SearchViewHolder(View itemView, EditText searchField) {
                super(itemView);
                this.searchField = searchField;
            }
        }
    }
}
