package com.soltator.retrofit;

import d30.b_2;
import retrofit2.http.POST;

/** The translation service's token endpoint: a short-lived access token for translate calls. */
public interface SoltatorTranslateTokenRestInterface {

    @POST("issueToken")
    b_2<String> issueToken();
}
