package app.net;

import app.common.AppUtil;
import app.event.message.ErrorEvent;
import com.allevia.music.http.bean.HttpResponse;

import v.a0;
import v.d;
import v.f;

/**
 * Base callback for HTTP responses; subclasses must implement onFailure and call super.onResponse
 * to keep the error-code events.
 */
public abstract class ApiCallback<T extends HttpResponse> implements f<T> {
    @Override
    public void onResponse(d<T> call, a0<T> response) {
        HttpResponse body = response.b;
        // A response without a body posts no event.
        if (body != null) {
            // these server result codes are passed on as an error event
            if(body.result == -10001 || body.result == -10002 || body.result == -10003){
                AppUtil.registerEventBus(new ErrorEvent(body.result, body.data));
            }
        }
    }
}
