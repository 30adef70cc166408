/*
 * Looks for one device location from two sources at once, the platform network provider and the
 * fused location client. Fixes go to a LocationCallbackListener, which the code casts to
 * LocationListener2. LocationRunnable must run first: it sets locationManager, registers
 * locationListener, calls requestFusedLocation and posts message 1 to the handler with a 10-second
 * delay. When that message arrives, the WeatherFragment behind the listener's presenter shows a
 * location error unless a city is already cached. The listener, lastLocation and the manager are
 * mutable state shared on the single instance.
 */
package app.weather.location.fetch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.allevia.clock.todo.AlarmClockApplication;
import com.allevia.clock.todo.module.weather.WeatherFragment;

import app.weather.view.LocationListener2;
import app.weather.location.cache.CityCache;

public class LocationFinder {
    /**
     * Volatile so that the double-checked creation in obtain publishes a fully built object.
     */
    public volatile static LocationFinder instance;

    public Context context;
    public LocationManager locationManager;
    /**
     * Must be a LocationListener2, because every callback casts it. While it is null, all fixes
     * and timeouts are dropped.
     */
    public LocationCallbackListener listener;
    public Location lastLocation;

    public LocationFinder(Context context) {
        this.context = context;

    }

    /**
     * Only the first caller's context is kept; later calls ignore their argument.
     */
    public static LocationFinder obtain(Context context) {
        if (instance == null) {
            synchronized (LocationFinder.class) {
                if (instance == null) {
                    instance = new LocationFinder(context);
                }
            }
        }
        return instance;
    }

    /**
     * The handler binds to the looper of the thread that builds the finder, so the first obtain
     * call must run on a thread that has a looper.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // message 1: location timed out
            if (msg.what == 1) {
                //报告超时
                if (listener != null) {
                    final LocationListener2 code = ((LocationListener2) listener);
                    if (!CityCache.getInstance().hasCachedCity()) {
                        ((WeatherFragment) code.presenter.view).showLocationError();
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * A network fix is forwarded only while a listener is set. The listener then unregisters
     * itself, but the fused callback stays registered.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null) {
                lastLocation = location;
                ((LocationListener2) listener).onLocationChanged2(location);
                locationManager.removeUpdates(locationListener);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public interface LocationCallbackListener {
        void onLocationChanged2(Location location);
    }

    public final void requestFusedLocation() {

        final FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {


                // getLastLocation gives the newest fix in the batch. A null fix is ignored and the
                // callback stays active.
                Location location = locationResult.getLastLocation();
                if (location == null) {
                    return;
                }
                //关闭任务
                if (listener != null) {
                    lastLocation = location;
                    ((LocationListener2) listener).onLocationChanged2(location);
                    // Removes the network-provider listener and this fused callback.
                    locationManager.removeUpdates(locationListener);
                    fusedClient.removeLocationUpdates(this);
                }

            }
        };
        // Asks for a fix every 10000 ms, accepts fixes as often as every 5000 ms, and uses high
        // accuracy.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        // Updates are requested only after the settings check succeeds. If the check fails,
        // nothing is requested and only the timeout message remains.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        LocationServices.getSettingsClient(AlarmClockApplication.getAppContext()).checkLocationSettings(builder.build())
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Looper.myLooper() is the looper of the thread running this success
                        // listener, and fused results are delivered there.
                        fusedClient.requestLocationUpdates(locationRequest, callback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {

                    }
                });


    }
}
