/*
 * Tests an item against a target chosen by kind. Kind 0 checks a Merchant against a list using
 * MerchantMatchPredicate. Any other kind checks a search index entry against a text filter.
 */
package app.profile;

import com.soltator.databasemanager.models.Merchant;

import app.search.SearchIndex;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public final class FeedFilterPredicate implements Predicate {

    public final int kind;
    public final Object target;

    public FeedFilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 0: {
                // Matches a merchant against the given list.
                Collection merchants = (List) target;
                Merchant merchant = (Merchant) o;
                return merchants.stream().anyMatch(new MerchantMatchPredicate(merchant));
            }
            default: {
                String filter = (String) target;
                SearchIndex.Entry e = (SearchIndex.Entry) o;
                // Null entries, types or tags never match. The filter itself is not lowercased, so
                // tags Red and Dry become "[red, dry]", which matches dry but not Dry.
                if (e != null && e.type != null && e.tags != null) {
                    return e.type.label.toLowerCase().contains(filter) || Arrays.toString(e.tags).toLowerCase().contains(filter);
                }

                return false;
            }
        }
    }
}
