/*
 * Body for adding bottles to a cart: the seen vintage, the bottle count, and the chosen price and
 * merchant ids.
 */
package com.soltator.requestbodies;

public class PostCartBody {
    public long seen_vintage_id;
    public int bottle_count;
    public long price_id;
    public long merchant_id;

    public PostCartBody(long seen_vintage_id, int bottle_count, long price_id, long merchant_id) {
        this.seen_vintage_id = seen_vintage_id;
        this.bottle_count = bottle_count;
        this.price_id = price_id;
        this.merchant_id = merchant_id;
    }
}
