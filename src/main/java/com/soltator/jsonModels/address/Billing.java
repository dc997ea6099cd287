package com.soltator.jsonModels.address;

public class Billing {
    public boolean must_validate;
    /** The billing form's rows: each a group of field keys. */
    public java.util.List<Group> groups;

    public static class Group {
        public java.util.List<String> fields;
    }
}
