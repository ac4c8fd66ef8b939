/*
 * Checks under Robolectric that a simulated network fix reaches the tracker's listener with its
 * latitude and a current timestamp, and that no fix is delivered after stop. Delivery is queued on
 * the main looper, so each simulated fix is followed by idling that looper before the results are
 * counted.
 */
package com.galrovel.android.sdk.zplayad.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

	@Test
	public void aFixReachesTheListenerOnlyWhileStarted() {
		Application app = RuntimeEnvironment.getApplication();
		// Without this grant, the update request in start would be refused.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		List<Location> heard = new ArrayList<>();
		List<Long> times = new ArrayList<>();
		// The listener copies what the tracker holds at each call, so each list grows by one per
		// delivered fix.
		LocationTracker tracker = new LocationTracker(app, t -> {
			heard.add(t.getLocation());
			times.add(t.getLastUpdate());
		});

		tracker.start();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(35.68);
		fix.setLongitude(139.76);
		// Taken before the fix, so the recorded time can be bounded on both sides.
		long before = System.currentTimeMillis();
		shadowOf(manager).simulateLocation(fix);
		// Runs the queued delivery; without it heard would still be empty.
		ShadowLooper.idleMainLooper();
		assertEquals(1, heard.size());
		assertEquals(35.68, heard.get(0).getLatitude(), 1e-9);
		assertTrue(times.get(0) >= before && times.get(0) <= System.currentTimeMillis());

		tracker.stop();
		// A second fix after stop; the count staying at 1 shows the updater was removed.
		shadowOf(manager).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
		ShadowLooper.idleMainLooper();
		assertEquals(1, heard.size());
	}
}
