/*
 * Receives Android location callbacks and, for each non-null fix, stores the fix and the current
 * time on the shared LocationTracker, then has that tracker notify its listeners. Provider and
 * status events are ignored.
 */
package com.galrovel.android.sdk.zplayad.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdater implements LocationListener {
    private LocationTracker tracker;

    LocationUpdater(LocationTracker tracker) {
        this.tracker = tracker;
    }

    public final void onLocationChanged(Location location) {
        if (location == null) {
            return;
        }

        tracker.location = location;
        // Both fields are set before the notify call, so anything reached through it sees the new
        // fix and time.
        tracker.lastUpdate = System.currentTimeMillis();
        LocationTracker.notifyLocationChanged(tracker);
    }

    public final void onProviderDisabled(String provider) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
