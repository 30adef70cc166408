package app.event;

import app.base.BaseItem;

/**
 * Posted when the ringing alarm or to-do is dismissed outside its screen (DismissTask, the dismiss
 * notification); the dismiss screens close on it.
 */
public class DismissEvent extends BaseItem {
}
