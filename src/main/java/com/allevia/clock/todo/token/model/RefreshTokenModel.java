/*
 * A Retrofit API that posts a refresh token to the refresh endpoint. Its response extends
 * HttpResponse with an access token. The call field can hold an in-flight request.
 */
package com.allevia.clock.todo.token.model;

import com.allevia.music.http.bean.HttpResponse;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class RefreshTokenModel {

    public Call<RefreshTokenResponse> call;

    public interface RefreshTokenApi {
        @POST("/api/v3/refreshToken")
        Call<RefreshTokenResponse> refreshToken(@Body RefreshTokenRequest request);
    }

    /**
     * Both bean classes are inner classes, not static ones, so creating one in Java needs an
     * enclosing RefreshTokenModel instance.
     */
    public class RefreshTokenRequest implements Serializable {
        public String refreshToken;
    }

    public class RefreshTokenResponse extends HttpResponse {
        public String accessToken;
    }
}
