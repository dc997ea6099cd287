/*
 * Sets up the review text screen: it inflates the layout, wraps its views in a Binding whose
 * single chip group is used by both the tab bar and the tags container, and attaches the mentions
 * and default-tab child fragments. The view model comes from the activity's provider, so fragments
 * of the same activity share it. One text watcher updates the characters-left counter and, only
 * while the mentions fragment is active, passes it the name typed after the last @ through
 * typedMention. refreshLayout, showKeyboard and getReviewText read binding, so they need
 * onCreateView to have run.
 */
package com.soltator.fragments;

import com.soltator.viewModels.ReviewViewModel;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.ChipGroup;

import bindings.ChipGroupBinding;
import common.UserMentionHelper;
import databinding.ChipsBinding;

import soltator.web.app.R;

/**
 * The review screen's text part: its review box takes the picked flavours and mentions; the tab chips
 * show the flavours or the mention tab (the default tab while none is checked).
 */
public class DecimalReviewFragment extends Fragment {
    /** The review text's limit. */
    static final int MAX_LENGTH = 520;

    /**
     * Set in onCreateView; null before the first view exists.
     */
    public Binding binding;
    /** The review screen that closes the comment box. */
    public ReviewController reviewController;
    /** Shown while no tab chip is checked. */
    public Fragment defaultTabFragment;
    /** The flavours tab, where the screen has one. */
    public Fragment flavoursFragment;
    /**
     * Found by tag or created in onCreateView; the text watcher reads its active flag on every
     * edit.
     */
    public MentionsFragment mentionFragment;
    public ReviewViewModel viewModel;
    /** Puts picked users into the review text. */
    public UserMentionHelper mentionTracker;

    public interface ReviewController {
        void closeComment();
    }

    /**
     * Looks every view up once from the inflated root, and TabBar and TagsContainer both wrap the
     * same ChipGroup.
     */
    public static final class Binding {
        public final View root;
        public final MotionLayout motionLayout;
        public final TabBar tabBar;
        public final TagsContainer tagsContainer;
        public final ReviewInput reviewInput;

        Binding(View root) {
            this.root = root;
            motionLayout = root.findViewById(R.id.motion_layout);
            // One ChipGroup feeds both TabBar and TagsContainer, so a check change made through
            // one shows through the other.
            ChipGroup chipGroup = root.findViewById(R.id.chip_group);
            tabBar = new TabBar(chipGroup);
            tagsContainer = new TagsContainer(ChipsBinding.bind(chipGroup));
            reviewInput = new ReviewInput(root.findViewById(R.id.review_edit_text), root.findViewById(R.id.characters_left));
        }
    }

    /** The tab chips (flavours, mentions). */
    public static final class TabBar {
        public final ChipGroupBinding chips;

        TabBar(ChipGroup chipGroup) {
            // The chip fields are filled by id after construction; a layout that lacks either id
            // leaves that field null.
            chips = new ChipGroupBinding(chipGroup, null);
            chips.flavoursChip = chipGroup.findViewById(R.id.flavours_chip);
            chips.mentionChip = chipGroup.findViewById(R.id.mention_chip);
        }
    }

    /** The same chips, as the group that a picked mention unchecks. */
    public static final class TagsContainer {
        public final ChipsBinding content;

        TagsContainer(ChipsBinding content) {
            this.content = content;
        }
    }

    public static final class ReviewInput {
        public final EditText editText;
        public final TextView charactersLeft;

        ReviewInput(EditText editText, TextView charactersLeft) {
            this.editText = editText;
            this.charactersLeft = charactersLeft;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first because every later step reads views from it.
        binding = new Binding(inflater.inflate(R.layout.fragment_decimal_review, container, false));
        mentionTracker = new UserMentionHelper(getActivity(), null, binding.reviewInput.editText, null, null, null);
        viewModel = new ViewModelProvider(requireActivity()).get(ReviewViewModel.class);
        // The fragment manager restores child fragments under their tags when the view is
        // recreated, so they are looked up before any is created.
        mentionFragment = (MentionsFragment) getChildFragmentManager().findFragmentByTag("mentions");
        defaultTabFragment = getChildFragmentManager().findFragmentByTag("actions");
        // Only the mentions tag is tested: when it is absent both fragments are created, and when
        // it is present the "actions" lookup is used as found.
        if (mentionFragment == null) {
            mentionFragment = new MentionsFragment();
            defaultTabFragment = new ReviewActionsFragment();
            // Mentions is added hidden and actions shown, so the default tab appears first; commit
            // is asynchronous, so the fragments are not yet attached when onCreateView returns.
            getChildFragmentManager().beginTransaction().add(R.id.tab_container, mentionFragment, "mentions")
                    .hide(mentionFragment).add(R.id.tab_container, defaultTabFragment, "actions").commit();
        }
        // Check changes on the chip group reach this fragment through a dispatcher keyed by
        // ReviewActionsFragment.REVIEW.
        binding.tagsContainer.content.chipGroup.setOnCheckedChangeListener(new app.callbacks.CallbackDispatcher2(this, ReviewActionsFragment.REVIEW));
        // Starts at the full limit to match the empty box, and afterTextChanged keeps it current.
        binding.reviewInput.charactersLeft.setText(String.valueOf(MAX_LENGTH));
        binding.reviewInput.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is MAX_LENGTH minus the current length, for example 520 - 20 = 500; it
                // can fall below zero, since this watcher only reports the count and does not trim
                // the text.
                binding.reviewInput.charactersLeft.setText(String.valueOf(MAX_LENGTH - s.length()));
                if (mentionFragment.active) {
                    // A cursor of -1 (no selection) or 0 makes typedMention return null.
                    mentionFragment.setQuery(typedMention(s.toString(), binding.reviewInput.editText.getSelectionEnd()));
                }
            }
        });
        return binding.root;
    }

    /** The name typed after "@" up to the cursor, or null where the cursor is in no such word. */
    static String typedMention(String text, int cursor) {
        // Searches back from the character before the cursor: for "hi @ann" with the cursor at 7,
        // lastIndexOf('@', 6) is 3.
        int at = cursor > 0 ? text.lastIndexOf('@', cursor - 1) : -1;
        // A space between the @ and the cursor means the cursor has left that word: "@ann b" with
        // the cursor at 6 gives the substring "@ann b", so the result is null.
        if (at < 0 || text.substring(at, cursor).contains(" ")) {
            return null;
        }
        // Skips the @ itself: "hi @ann" with the @ at 3 and the cursor at 7 returns "ann", and a
        // cursor right after a bare @ returns the empty string, not null.
        return text.substring(at + 1, cursor);
    }

    /** Lays the screen out again after a tab change. */
    public void refreshLayout() {
        // Asks the root for a new layout pass, which needs the view to exist because binding is
        // set only in onCreateView.
        binding.root.requestLayout();
    }

    public void showKeyboard() {
        EditText editText = binding.reviewInput.editText;
        // Focus comes first because showSoftInput acts on the focused view and may be ignored
        // otherwise.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public String getReviewText() {
        // Returns the box's raw text, untrimmed and read fresh on each call.
        return binding.reviewInput.editText.getText().toString();
    }
}
