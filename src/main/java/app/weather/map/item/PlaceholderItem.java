/*
 * Holder item with no data or behaviour of its own.
 */
package app.weather.map.item;

import app.ui.holder.ViewHolderBase;

public class PlaceholderItem extends ViewHolderBase {

    public PlaceholderItem() {

    }

}
