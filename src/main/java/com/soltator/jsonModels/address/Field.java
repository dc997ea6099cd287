package com.soltator.jsonModels.address;

public class Field {
    public String mask;
    public FieldListEntry list;
    public boolean required;
    /** The field is in use only while each of these fields holds one of its values. */
    public java.util.List<Condition> enable_by_fields_and_values;

    public static class Condition {
        public String field;
        public java.util.List<String> values;
    }
}
