package app.profile;

import com.soltator.databasemanager.models.Merchant;

import java.util.Objects;
import java.util.function.Predicate;

/** Whether a merchant of a list is the given one (same id). */
public final class MerchantMatchPredicate implements Predicate<Object> {
    public final Merchant merchant;

    public MerchantMatchPredicate(Merchant merchant) {
        this.merchant = merchant;
    }

    @Override
    public boolean test(Object o) {
        return Objects.equals(((Merchant) o).getId(), merchant.getId());
    }
}
