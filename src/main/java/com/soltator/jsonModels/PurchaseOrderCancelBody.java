/*
 * Pairs a Status with an integer cancellation type id.
 */
package com.soltator.jsonModels;

public class PurchaseOrderCancelBody {
    public Status status;
    public int cancellation_type_id;
}
