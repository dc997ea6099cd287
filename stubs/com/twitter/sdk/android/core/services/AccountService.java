// Stand-in for the Twitter kit's AccountService (the kit is not served): the account endpoint that checks
// a session's credentials.
package com.twitter.sdk.android.core.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountService {
    @GET("/1.1/account/verify_credentials.json")
    Call<Object> verifyCredentials(@Query("include_entities") Boolean includeEntities, @Query("skip_status") Boolean skipStatus,
            @Query("include_email") Boolean includeEmail);
}
