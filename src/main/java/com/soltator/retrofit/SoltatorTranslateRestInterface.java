package com.soltator.retrofit;

import com.soltator.restmanager.jsonModels.BingTranslate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The translation service: translates the texts of the body from one language to others. */
public interface SoltatorTranslateRestInterface {

    @POST("translate?api-version=3.0")
    Call<BingTranslate[]> translate(@Header("Authorization") String authorization, @Body Object texts, @Query("from") String from,
            @Query("to") String to);
}
