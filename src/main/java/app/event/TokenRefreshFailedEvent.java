package app.event;

import app.base.BaseItem;

/**
 * Posted when the access token refresh request fails.
 */
public class TokenRefreshFailedEvent extends BaseItem {
}
