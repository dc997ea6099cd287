package com.soltator;

/**
 * Abstract with no members; a subclass supplies every method of these interfaces.
 */
public abstract class BaseActivity2 implements

        ds.a_2,

        dagger.hilt.android.internal.managers.a_2.a_3,

        dagger.hilt.android.internal.managers.c_2.c_3,

        js.a_2 {}
