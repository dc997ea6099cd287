/*
 * The token endpoint's answer: access and refresh tokens, exposed only through getters.
 */
package com.soltator.restmanager.jsonModels;

public class OAuth {
    private String access_token;
    private String refresh_token;

    public String getAccessToken() {
        return access_token;
    }

    public String getRefreshToken() {
        return refresh_token;
    }
}
