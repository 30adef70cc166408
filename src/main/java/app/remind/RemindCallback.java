/*
 * Declares no methods; RemindCallbackHolder keeps an instance of it.
 */
package app.remind;

public interface RemindCallback {
}
