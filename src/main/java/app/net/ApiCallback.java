/*
 * Base Retrofit callback whose onResponse reads the result code of any non-null body and posts an
 * ErrorEvent for three codes. Subclasses such as MusicCallback call super.onResponse, then deliver
 * the response themselves, and must supply onFailure.
 */
package app.net;

import app.common.AppUtil;
import app.event.message.ErrorEvent;
import com.allevia.music.http.bean.HttpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<T extends HttpResponse> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        HttpResponse body = response.body();
        if (body != null) {
            // these server result codes are passed on as an error event
            if(body.result == -10001 || body.result == -10002 || body.result == -10003){
                AppUtil.postEvent(new ErrorEvent(body.result, body.data));
            }
        }
    }
}
