/*
 * Empty marker interface; IntentHandler stores its host as this type but casts it to HomeActivity.
 */
package app.home.listeners;

public interface ActivityHost {

}
