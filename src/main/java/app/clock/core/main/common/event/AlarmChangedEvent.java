package app.clock.core.main.common.event;

import app.base.BaseItem;

/**
 * Posted after an alarm is added, edited or snoozed, so lists showing alarms can reload.
 */
public class AlarmChangedEvent extends BaseItem {
}
