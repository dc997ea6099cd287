/*
 * Single-constant enum whose only value is the lowercase followings.
 */
package com.soltator.databasemanager.othermodels;

public enum FollowersType {
    followings
}
