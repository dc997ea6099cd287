package com.soltator.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltator.activities.FilterSelectActivity;

import app.search.FilterSelection;

/** A filter kind's values, with a search row that the clear button empties. */
public class FilterTypeFragment extends Fragment {
    /** The filter whose values are listed. */
    public FilterSelection selectedFilter;

    /** Takes the value picked for the fragment's filter. */
    public abstract static class Callback {
        public final FilterTypeFragment fragment;

        protected Callback(FilterTypeFragment fragment) {
            this.fragment = fragment;
        }

        public abstract void onFilterSelected(int position, FilterSelectActivity.Option option, FilterSelection filter);
    }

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
