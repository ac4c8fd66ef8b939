/*
 * Registers one updater with the system LocationManager for network-provider fixes, and exposes
 * the last fix and its time through getters. notifyLocationChanged is the static hook that passes
 * the tracker to the caller's Listener, which then reads the fix back from the tracker. start must
 * run before any fix can arrive, and stop unregisters the same updater object.
 */
package com.galrovel.android.sdk.zplayad.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Keeps the last network fix and its time, and hands each new fix to the caller's listener.
 * The caller must hold ACCESS_COARSE_LOCATION.
 */
public final class LocationTracker {
    public interface Listener {
        void onLocationChanged(LocationTracker tracker);
    }

    private final LocationManager locationManager;
    private final Listener listener;
    /**
     * Built with this tracker and kept as one instance, because removeUpdates in stop only
     * unregisters the object that start registered.
     */
    private final LocationUpdater updater = new LocationUpdater(this);

    /**
     * Null until a first fix is recorded, so a listener or caller must allow for null.
     */
    Location location;
    long lastUpdate;

    public LocationTracker(Context context, Listener listener) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    public void start() {
        // Zero minimum time and zero minimum distance, so no fix is held back by interval or by
        // distance moved.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, updater);
    }

    public void stop() {
        locationManager.removeUpdates(updater);
    }

    public Location getLocation() {
        return location;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Static so package code holding only a tracker can fire the callback.
     */
    static void notifyLocationChanged(LocationTracker tracker) {
        tracker.listener.onLocationChanged(tracker);
    }
}
