/*
 * Carries no data; ApiClient's error interceptor posts one on any 401 response.
 */
package app.event.signal;

import app.base.BaseItem;

public class LoginExpiredSignal extends BaseItem {
}
