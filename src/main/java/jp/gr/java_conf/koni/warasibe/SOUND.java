package jp.gr.java_conf.koni.warasibe;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * The event music and effects. The music is one looping player shared by the event screens: the
 * next screen is created before the last one is destroyed, so it stops only with the last screen.
 */
public class SOUND {
	static MediaPlayer mediaPlayer1;
	static int screens;

	static SoundPool soundPool;
	static int getmoney, no, itemget, powerup;

	static void BSinit(Context context) {
		bgm(context);
		getmoney = load(context, R.raw.getmoney, getmoney);
		no = load(context, R.raw.no, no);
		itemget = load(context, R.raw.itemget, itemget);
	}

	static void Exchangeinit(Context context) {
		bgm(context);
		itemget = load(context, R.raw.itemget, itemget);
	}

	static void Jobinit(Context context) {
		bgm(context);
		powerup = load(context, R.raw.powerup, powerup);
	}

	private static void bgm(Context context) {
		if (mediaPlayer1 == null) {
			// Only created and set to loop here; this method never starts it.
			mediaPlayer1 = MediaPlayer.create(context, R.raw.eventbgm);
			mediaPlayer1.setLooping(true);
		}
		// Counts screens that asked for the music; each stopBGM1 call takes one away.
		screens++;
	}

	// A sound is loaded once and kept by its id.
	private static int load(Context context, int resource, int loaded) {
		if (soundPool == null) {
			// Up to four effects play at once, on the music stream.
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}
		// An id of 0 counts as not loaded, so each effect is loaded at most once per pool.
		return loaded != 0 ? loaded : soundPool.load(context, resource, 1);
	}

	/**
	 * Full volume on both sides, no loop, normal rate.
	 */
	static void getmoney() { soundPool.play(getmoney, 1, 1, 0, 0, 1); }
	static void no() { soundPool.play(no, 1, 1, 0, 0, 1); }
	static void itemget() { soundPool.play(itemget, 1, 1, 0, 0, 1); }
	static void powerup() { soundPool.play(powerup, 1, 1, 0, 0, 1); }

	static void stopBGM1() {
		// Only the last screen's call stops and frees the player; null lets the next bgm call
		// create a new one.
		if (--screens == 0) {
			mediaPlayer1.stop();
			mediaPlayer1.release();
			mediaPlayer1 = null;
		}
	}
}
