/*
 * b() schedules the stored request by passing it to owner.c.g0 with owner.g.a() plus delayMillis,
 * then returns null; a reading of 1000 with a delay of 500 gives 1500.
 */
package app.callbacks;

import app.callbacks.m_2;
import w6.s_2;

public final class DelayedTask implements e7.b_2.a_2 {
    public final m_2 owner;
    public final s_2 request;
    public final long delayMillis;

    @Override
    public final Object b() {
        m_2 owner = this.owner;

        owner.c.g0(owner.g.a() + delayMillis, request);
        return null;
    }

    public DelayedTask(m_2 owner, s_2 request, long delayMillis) {
        this.owner = owner;
        this.request = request;
        this.delayMillis = delayMillis;
    }
}
