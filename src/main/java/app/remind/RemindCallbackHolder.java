/*
 * Wraps a single RemindCallback, given at construction, in a public field.
 */
package app.remind;

public class RemindCallbackHolder {

    public RemindCallback callback;

    public RemindCallbackHolder(RemindCallback callback) {
        this.callback = callback;
    }
}
