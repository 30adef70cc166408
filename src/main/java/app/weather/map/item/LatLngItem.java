/*
 * Holder item that carries one map coordinate in its public latLng field.
 */
package app.weather.map.item;

import com.google.android.gms.maps.model.LatLng;

import app.ui.holder.ViewHolderBase;

public class LatLngItem extends ViewHolderBase {
    public LatLng latLng;

    public LatLngItem(LatLng latLng) {
        this.latLng = latLng;
    }


}
