/*
 * Does the background work for a weather refresh, but only before noon local time. It asks the
 * fused location provider for the last known location and passes the asynchronous result to
 * LocationCompleteListener, which is built with this service as its context.
 */
package com.allevia.clock.todo.module.weather.update.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Calendar;

import app.weather.callback.LocationCompleteListener;

public class WeatherUpdateService extends IntentService {

    public static final int DEFAULT_FLAG = 0;


    public WeatherUpdateService() {
        super("WEATHER_UPDATE_SERVICE");

    }

    @Override
    public void onHandleIntent(Intent intent) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours 12 through 23 return at once, so no location request is made from noon on: 11:59
        // goes ahead, 12:00 stops.
        if(hour >= 12) {
            return;
        }

        try{
            FusedLocationProviderClient fusedLocationProviderClient;
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            if(fusedLocationProviderClient != null) {
                // getLastLocation completes asynchronously, so onHandleIntent can return before
                // the listener runs.
                fusedLocationProviderClient.getLastLocation().addOnCompleteListener(new LocationCompleteListener(this));
            }

        } catch(Exception pass){}
    }
}
