package com.soltator.jsonModels.address;

public class Billing {
    public boolean must_validate;
}
