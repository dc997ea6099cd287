package com.soltator.activities;

/** The user's notifications. */
public class NotificationsActivity extends NotificationsActivityImpl {
}
