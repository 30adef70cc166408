package app.token;

import app.base.BaseItem;

/**
 * Posted once, when the first access token has been stored.
 */
public class InitTokenEvent extends BaseItem {
}
