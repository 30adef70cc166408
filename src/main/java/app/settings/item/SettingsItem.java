/*
 * A ViewHolderBase subclass that adds only a public string key.
 */
package app.settings.item;

import app.ui.holder.ViewHolderBase;

public class SettingsItem extends ViewHolderBase {
    public String key;
}
