/*
 * Carries a server result code and its Data payload, both final, for posting as an event.
 */
package app.event.message;

import app.base.BaseItem;
import com.allevia.music.bean.Data;

public class ErrorEvent extends BaseItem {
    public final int result;
    public final Data data;

    public ErrorEvent(int result, Data data){
        this.result = result;
        this.data = data;
    }
}
