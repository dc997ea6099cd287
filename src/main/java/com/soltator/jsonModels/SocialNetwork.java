/*
 * Enumerates social networks as lowercase constants: facebook, twitter, google.
 */
package com.soltator.jsonModels;

public enum SocialNetwork {
    facebook, twitter, google
}
