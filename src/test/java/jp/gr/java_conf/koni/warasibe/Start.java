package jp.gr.java_conf.koni.warasibe;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Starts the game under Robolectric, which stands in for a phone here: the manifest's launcher
 * goes through its lifecycle and what its screen shows is printed. Run it with
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		// Robolectric's MediaPlayer needs media info to play the event music.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
		// The manifest's first launcher activity; it must extend CORE for the cast below.
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
		// setup runs create through resume, so the event has filled its views before they are
		// printed.
		CORE screen = (CORE) Robolectric.buildActivity(launcher).setup().get();
		System.out.println(launcher.getSimpleName());
		System.out.println(screen.status.getText());
		System.out.println(screen.console.getText());
		// Button labels in brackets, button1 first.
		System.out.println("[" + screen.button1.getText() + "] [" + screen.button2.getText() + "]");
	}
}
