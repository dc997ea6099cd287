/*
 * Links a subscription id to an IxdaTix id and its status.
 */
package com.soltator.jsonModels;

public class IxdaTixSubscription {
    public long id;
    public long ixdaTixId;
    public SubscriptionStatus status;
}
