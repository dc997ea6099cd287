/*
 * Three no-argument, void hooks; the interface itself imposes no call order.
 */
package com.soltator;

public interface LifecycleCallbacks {

    void prepare();

    void reset();

    void dispose();
}
