package com.soltator.activities;

import java.io.Serializable;

/** The full list of a filter's values to pick from. */
public class FilterSelectActivity extends BaseActivity {
    /** One value of the list. */
    public static final class Option implements Serializable {
        public final String value;

        public Option(String value) {
            this.value = value;
        }
    }
}
