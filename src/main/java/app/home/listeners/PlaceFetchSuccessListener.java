/*
 * When place details arrive, posts the place's coordinates on the default EventBus as a
 * LatLngItem. It then schedules FinishActivityRunnable to run 300 ms later and reports a
 * successful search.
 */
package app.home.listeners;

import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.allevia.clock.todo.module.SearchCityActivity;

import org.greenrobot.eventbus.EventBus;

import app.weather.map.item.LatLngItem;
import app.ui.util.AppUtils;

public class PlaceFetchSuccessListener implements OnSuccessListener {
    public final SearchCityActivity.CitySearchCallback owner;

    public PlaceFetchSuccessListener(SearchCityActivity.CitySearchCallback outerInstance) {
        this.owner = outerInstance;
    }

    @Override
    public void onSuccess(Object obj) {
        Place place = ((FetchPlaceResponse)obj).getPlace();
        EventBus.getDefault().post(new LatLngItem(place.getLatLng()));
        // new Handler() binds to the calling thread's Looper, so the runnable runs on the thread
        // that delivered this callback.
        new Handler().postDelayed(new FinishActivityRunnable(this),
                300L);

        AppUtils.reportLocationSearchResult(this.owner.activity.fromSource, true, "show", null);
    }
}
