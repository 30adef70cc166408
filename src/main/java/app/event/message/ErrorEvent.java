package app.event.message;

import app.base.BaseItem;
import com.allevia.music.bean.Data;

/**
 * Event posted for the server result codes listed in ApiCallback and for HTTP 403 responses.
 */
public class ErrorEvent extends BaseItem {
    public ErrorEvent(int result, Data data){}
}
