package com.soltator.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A filter of special values: a row under the "no filter" row selects its value. */
public class FilterSpecialFragment extends Fragment {
    public static final class FilterAdapter {
        /** The values of the rows after row 0. */
        public final List<Integer> values = new ArrayList<>();
        /** The selected value; null for no filter. */
        public Integer selected;

        public void select(Integer value) {
            selected = value;
        }
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
