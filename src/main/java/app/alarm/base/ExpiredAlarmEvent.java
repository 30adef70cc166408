package app.alarm.base;

import app.base.BaseItem;

/**
 * Posted when an opened alarm is found past its start time: the alarm tab then offers the
 * permission guide.
 */
public class ExpiredAlarmEvent extends BaseItem {
}
