/*
 * Supplies onboarding pages to a ViewPager2, with page count and message types chosen by an int of
 * flags tested through FeatureFlags.matches. getItemCount and createFragment must agree on the
 * page count. When matches(1, flags) holds there is one page; when matches(3, flags) holds there
 * are five pages starting at the second message type; otherwise there are six.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.soltator.marketsection.fragments.OnboardingMessageFragment;

import flags.FeatureFlags;
import onboarding.OnboardingMessageType;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final int flags;

    @Override
    public final Fragment createFragment(int position) {
        // The single page always shows the last enum constant, is marked as last, and gets flag 0.
        if (FeatureFlags.matches(1, this.flags)) {
            return OnboardingMessageFragment.newInstance(OnboardingMessageType.values()[(OnboardingMessageType.values().length - 1)], true, 0);
        }

        // With offset 1, position 0 shows values()[1] and position 4 shows values()[5]. Without
        // it, position 5 reads values()[5], so the enum needs at least six constants.
        int offset = FeatureFlags.matches(3, this.flags) ? 1 : 0;
        OnboardingMessageType type = OnboardingMessageType.values()[position + offset];
        boolean isLast = position == this.getItemCount() - 1;
        int flag;

        // Only the FOUR message type gets flag 2.
        if (OnboardingMessageType.FOUR.equals(type)) {
            flag = 2;
        } else {
            flag = 0;
        }

        return OnboardingMessageFragment.newInstance(type, isLast, flag);
    }

    @Override
    public final int getItemCount() {
        if (FeatureFlags.matches(1, this.flags)) {
            return 1;
        } else if (FeatureFlags.matches(3, this.flags)) {
            return 5;
        } else {
            return 6;
        }
    }

    public OnboardingPagerAdapter(Fragment fragment, int flags) {
        super(fragment);
        this.flags = flags;
    }
}
