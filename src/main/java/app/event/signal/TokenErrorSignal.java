/*
 * A BaseItem subtype that adds no fields or methods of its own.
 */
package app.event.signal;

import app.base.BaseItem;

public class TokenErrorSignal extends BaseItem {
}
