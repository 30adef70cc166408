package app.clock.core.main.common.event;

import app.base.BaseItem;

/**
 * Asks an open alarm edit screen to close.
 */
public class CloseClockEvent extends BaseItem {
}
