/*
 * Context values sent with a cart checkout; CHECKOUT is the only one.
 */
package com.soltator.requestbodies;

public enum CartContext {
    CHECKOUT
}
