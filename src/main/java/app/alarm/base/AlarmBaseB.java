/*
 * Empty subclass of ViewHolderBase; it declares no members and changes nothing inherited.
 */
package app.alarm.base;

import app.ui.holder.ViewHolderBase;

public class AlarmBaseB extends ViewHolderBase {
}
