package com.soltator;

/** One of Hilt's entry points, implemented by the application component (ApplicationComponent). */
public interface PrefsProvider {
}
