package com.soltator.jsonModels.address;

public class Field {
    public String mask;
    public FieldListEntry list;
}
