/*
 * Joins the sync, messaging and upload service injectors with js.a_2; subclasses implement them
 * all.
 */
package com.soltator;

import messaging.MessagingServiceInjector;
import messaging.UploadServiceInjector;

import sync.SyncServiceInjector;

public abstract class BaseService implements

        SyncServiceInjector,

        MessagingServiceInjector,

        UploadServiceInjector,

        js.a_2 {}
