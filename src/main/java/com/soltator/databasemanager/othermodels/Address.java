package com.soltator.databasemanager.othermodels;

/** A postal address as the backend sends it. */
public class Address {
    public String country;
    public String state;
    public String zip;

    /** The state code that the backend takes for a stored state (as the user chose it), or null. */
    public static String getStateCode(String state, android.content.res.Resources resources) {
        if (state == null || state.trim().isEmpty()) {
            return null;
        }
        String[] names = resources.getStringArray(soltator.web.app.R.array.us_state_names);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(state.trim())) {
                return resources.getStringArray(soltator.web.app.R.array.us_state_codes)[i].toLowerCase(java.util.Locale.US);
            }
        }
        return state.trim().toLowerCase(java.util.Locale.US);
    }

    /** The name of the US state of a code (any case); the code itself when it names none. */
    public static String getStateName(String code, android.content.res.Resources resources) {
        String[] codes = resources.getStringArray(soltator.web.app.R.array.us_state_codes);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equalsIgnoreCase(code)) {
                return resources.getStringArray(soltator.web.app.R.array.us_state_names)[i];
            }
        }
        return code;
    }
}
