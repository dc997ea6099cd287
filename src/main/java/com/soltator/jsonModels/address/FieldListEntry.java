/*
 * A field's list of entries, each a string-to-string map.
 */
package com.soltator.jsonModels.address;

import java.util.ArrayList;
import java.util.HashMap;

public class FieldListEntry {
    public ArrayList<HashMap<String, String>> entries;
}
