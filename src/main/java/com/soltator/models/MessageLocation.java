/*
 * Places a takeover message can show; answer is the only one.
 */
package com.soltator.models;

public enum MessageLocation {
    answer
}
