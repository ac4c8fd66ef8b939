/*
 * Drives the event screens under Robolectric and checks their text, buttons and backgrounds, the
 * changes to stats, money and held item, and the shared music and sounds. PLAYER, ITEM and SOUND
 * keep their state in static fields, so newGame resets all of them before each test; otherwise one
 * test's item, money or released music player would leak into the next. Tests act by clicking
 * button1 or button2, and some set a screen's random1 or random2 field before clicking so the
 * branch taken is known.
 */
package jp.gr.java_conf.koni.warasibe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.app.Activity;
import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void newGame() {
		// Gives every media source a 500 ms duration and no preparation delay, so the shadow
		// player created in SOUND can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		PLAYER.hp = 5;
		PLAYER.power = 5;
		PLAYER.insight = 5;
		PLAYER.money = 0;
		PLAYER.item = "稻草";
		ITEM.level = 1;
		// With the player, pool and ids cleared, the next screen builds a new player and reloads
		// each effect, so wasResourcePlayed only sees this test's loads.
		SOUND.mediaPlayer1 = null;
		SOUND.screens = 0;
		SOUND.soundPool = null;
		SOUND.getmoney = SOUND.no = SOUND.itemget = SOUND.powerup = 0;
	}

	/**
	 * setup runs the lifecycle up to a resumed, visible screen, so the event is already laid out
	 * when returned.
	 */
	private static <T extends CORE> T start(Class<T> event) {
		return Robolectric.buildActivity(event).setup().get();
	}

	private static String text(android.widget.TextView view) {
		return view.getText().toString();
	}

	/**
	 * The drawable resource the background came from tells which scene is shown.
	 */
	private static int background(CORE event) {
		return shadowOf(event.playbg.getBackground()).getCreatedFromResId();
	}

	@Test
	public void gameOpensOnTheTravellersOfferForTheStraw() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		assertEquals(ExchangeEvent.class.getName(), launcher);

		ExchangeEvent exchange = start(ExchangeEvent.class);
		// At level 1 the offered item is NAMES[random1], one of the first ten.
		assertTrue(text(exchange.console).startsWith("旅人「你现在有\n　　　稻草要和我的" + ITEM.NAMES[exchange.random1]));
		assertEquals("体力 5　力 5　洞察力 5　0GSB　稻草", text(exchange.status));
		assertEquals("是", text(exchange.button1));
		assertEquals("否", text(exchange.button2));
	}

	@Test
	public void eachExchangeLeadsToTheNextPartner() {
		String[] partners = {"旅人", "孩子", "富豪", "国王"};
		int[] scenes = {R.drawable.tabibito, R.drawable.kodomo, R.drawable.hugou, R.drawable.king};
		String[] accept = {"是", "给", "同意", "同意"};
		// The statics are not reset inside the loop, so each trade raises the level for the next
		// pass; for example at level 2 the partner is 孩子 with button 给, and the trade hands over
		// NAMES[10 + random1], setting level (10 + random1) / 10 + 2 = 3.
		for (int level = 1; level <= 4; level++) {
			ExchangeEvent exchange = start(ExchangeEvent.class);
			assertTrue(text(exchange.console).startsWith(partners[level - 1]));
			assertEquals(scenes[level - 1], background(exchange));
			assertEquals(accept[level - 1], text(exchange.button1));

			// With random2 at 1, the click completes the trade on every pass.
			exchange.random2 = 1;
			exchange.button1.performClick();
			assertEquals(ITEM.NAMES[10 * (level - 1) + exchange.random1], PLAYER.getitem());
			assertEquals(level + 1, ITEM.getlevel());
			assertTrue(text(exchange.status).endsWith(PLAYER.getitem()));
		}
		assertTrue(shadowOf(SOUND.soundPool).wasResourcePlayed(R.raw.itemget));
		// Four trades reach level 5, the last SELL entry.
		assertEquals(250, ITEM.getsell());
	}

	@Test
	public void theChildMayTakeTheItemForNothing() {
		// Item 5 is level (5 - 1) / 10 + 2 = 2, so the child is the partner.
		ITEM.item(5);
		ExchangeEvent exchange = start(ExchangeEvent.class);
		// With random2 at 0 the child takes the chair, leaving no item, level 0 and a sell price
		// of 0.
		exchange.random2 = 0;
		exchange.button1.performClick();
		assertEquals("椅子交给了孩子\n孩子「谢谢你，真的很感谢」", text(exchange.console));
		assertEquals("无", PLAYER.getitem());
		assertEquals(0, ITEM.getlevel());
		assertEquals(0, ITEM.getsell());
	}

	@Test
	public void refusingGoesOnWithNothingChanged() {
		// On every event, button2 must start one of the three events and finish this one, leaving
		// the straw, 0 money and the stat total of 15.
		for (Class<? extends CORE> event : Arrays.asList(ExchangeEvent.class, BSEvent.class, JobEvent.class)) {
			CORE screen = start(event);
			screen.button2.performClick();
			Intent next = shadowOf(screen).getNextStartedActivity();
			assertTrue(Arrays.asList(BSEvent.class.getName(), ExchangeEvent.class.getName(), JobEvent.class.getName())
					.contains(next.getComponent().getClassName()));
			assertTrue(screen.isFinishing());
			assertEquals("稻草", PLAYER.getitem());
			assertEquals(0, PLAYER.getmoney());
			assertEquals(15, PLAYER.gethp() + PLAYER.getpower() + PLAYER.getinsight());
		}
	}

	@Test
	public void theShopBuysTheHeldItemAtHalfItsPrice() {
		// Item 12 is level 3, which sells for SELL[1] = 25.
		ITEM.item(12);
		BSEvent shop;
		// Screens are rebuilt until random1 is 0, the branch that offers to sell.
		do {
			shop = start(BSEvent.class);
		} while (shop.random1 != 0);
		assertEquals("卖", text(shop.button1));
		assertEquals(R.drawable.douguya, background(shop));

		shop.button1.performClick();
		assertEquals("道具屋「谢谢你」\n25GSB", text(shop.console));
		assertEquals(25, PLAYER.getmoney());
		assertEquals("无", PLAYER.getitem());
		assertTrue(shadowOf(SOUND.soundPool).wasResourcePlayed(R.raw.getmoney));
	}

	@Test
	public void withNothingToSellTheShopSellsIfMoneyIsEnough() {
		BSEvent poor = start(BSEvent.class);
		// Holding only the straw, which can't be sold, the shop takes the buy branch.
		assertEquals(1, poor.random1);
		assertEquals("买", text(poor.button1));
		poor.button1.performClick();
		assertEquals("道具屋「金币不足」", text(poor.console));
		assertEquals(0, PLAYER.getmoney());
		assertEquals("稻草", PLAYER.getitem());
		assertTrue(shadowOf(SOUND.soundPool).wasResourcePlayed(R.raw.no));

		// 30 GSB less the price leaves 10, so the price is 20; NAMES[7 + random2] is a level 2
		// item, which sells for 10.
		PLAYER.setmoney(30);
		BSEvent shop = start(BSEvent.class);
		shop.button1.performClick();
		assertEquals(10, PLAYER.getmoney());
		assertEquals(ITEM.NAMES[7 + shop.random2], PLAYER.getitem());
		assertTrue(text(shop.console).endsWith(PLAYER.getitem() + "入手了"));
		assertEquals(10, ITEM.getsell());
	}

	@Test
	public void aJobPaysWithinItsTierAndRaisesTheStatItNames() {
		// hp is set so hp + power + insight equals row[0]: a total of 25 pays 1 to 10 and raises
		// one stat by 1, and 26 pays 20 to 30 and raises it by 2.
		int[][] tiers = {{25, 1, 10, 1}, {26, 20, 30, 2}};  // status, least pay, most pay, raise
		for (int[] tier : tiers) {
			PLAYER.money = 0;
			PLAYER.hp = tier[0] - 10;
			PLAYER.power = PLAYER.insight = 5;
			JobEvent job = start(JobEvent.class);
			int[] before = {PLAYER.hp, PLAYER.power, PLAYER.insight};
			job.button1.performClick();

			assertTrue(PLAYER.money >= tier[1] && PLAYER.money <= tier[2]);
			int[] after = {PLAYER.hp, PLAYER.power, PLAYER.insight};
			for (int stat = 0; stat < 3; stat++) {
				// random1 picks the raised stat, in the order hp, power, insight.
				assertEquals(before[stat] + (stat == job.random1 ? tier[3] : 0), after[stat]);
			}
			assertTrue(text(job.console).endsWith("获得了报酬" + PLAYER.money + "GSB"));
		}
		assertTrue(shadowOf(SOUND.soundPool).wasResourcePlayed(R.raw.powerup));
	}

	@Test
	public void afterAnActionButton1GoesOnAndNeverRepeatsIt() {
		// After the first click, button2 does nothing and button1 only moves on, so the second
		// click pays nothing.
		JobEvent job = start(JobEvent.class);
		job.button1.performClick();
		int money = PLAYER.getmoney();
		assertTrue(text(job.status).contains(money + "GSB"));
		assertNull(shadowOf(job).getNextStartedActivity());

		job.button2.performClick();
		assertNull(shadowOf(job).getNextStartedActivity());
		job.button1.performClick();
		assertNotNull(shadowOf(job).getNextStartedActivity());
		assertTrue(job.isFinishing());
		assertEquals(money, PLAYER.getmoney());
	}

	@Test
	public void theMusicPlaysInFrontAndGoesOnIntoTheNextEvent() throws Exception {
		ActivityController<ExchangeEvent> first = Robolectric.buildActivity(ExchangeEvent.class).setup();
		assertTrue(SOUND.mediaPlayer1.isPlaying());
		first.get().button2.performClick();
		Intent next = shadowOf(first.get()).getNextStartedActivity();

		// Pausing stops playback, but the player survives because the second screen is created
		// before the first is destroyed; only the last screen's destroy releases it and clears the
		// field.
		first.pause();
		assertFalse(SOUND.mediaPlayer1.isPlaying());
		ActivityController<? extends Activity> second = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.create().start().resume();
		first.stop().destroy();
		assertTrue(SOUND.mediaPlayer1.isPlaying());

		second.pause().stop().destroy();
		assertNull(SOUND.mediaPlayer1);
	}
}
