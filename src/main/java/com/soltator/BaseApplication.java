/*
 * Pairs Hilt's ViewModelComponent with gs.d_2.a_2 and js.a_2; ViewModelFactory extends it.
 */
package com.soltator;

public abstract class BaseApplication implements

        dagger.hilt.android.components.ViewModelComponent,

        gs.d_2.a_2,

        js.a_2 {}
