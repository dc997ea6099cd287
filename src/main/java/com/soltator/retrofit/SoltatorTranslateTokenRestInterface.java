package com.soltator.retrofit;

import retrofit2.Call;
import retrofit2.http.POST;

/** The translation service's token endpoint: a short-lived access token for translate calls. */
public interface SoltatorTranslateTokenRestInterface {

    @POST("issueToken")
    Call<String> issueToken();
}
