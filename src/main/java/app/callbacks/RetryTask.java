/*
 * Stores an owner, an item and an attempt count. Calling b() hands the item and attempt + 1 to
 * owner.d.a and returns null, so each run passes on a count one higher.
 */
package app.callbacks;

import w6.s_2;

/**
 * Hands the item back to the owner for the next attempt.
 */
public final class RetryTask implements e7.b_2.a_2 {
    public final m_2 owner;
    public final s_2 item;
    public final int attempt;

    public RetryTask(final m_2 owner, final s_2 item, final int attempt) {
        this.owner = owner;
        this.item = item;
        this.attempt = attempt;
    }

    @Override
    public final Object b() {
        final m_2 owner = this.owner;
        final s_2 item = this.item;
        final int attempt = this.attempt;
        owner.d.a(item, attempt + 1);
        return null;
    }
}
