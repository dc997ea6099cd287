/*
 * A merchant id and its items, each a price id and quantity.
 */
package com.soltator.jsonModels;

import java.util.List;

public class BoxPreview {
    public long merchantId;
    public List<IxdaTixItem> items;
}
