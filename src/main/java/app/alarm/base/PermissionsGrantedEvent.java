package app.alarm.base;

import app.base.BaseItem;

/**
 * Posted by the permission guide once notification, overlay and battery permissions are granted.
 */
public class PermissionsGrantedEvent extends BaseItem {
}
