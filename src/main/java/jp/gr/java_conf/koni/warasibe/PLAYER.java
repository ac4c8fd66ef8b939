package jp.gr.java_conf.koni.warasibe;

/**
 * The player's stats, money and held item. A new game starts with the straw.
 */
public class PLAYER {
	/**
	 * Static, so stats, money and item carry from one event screen to the next for the whole game;
	 * nothing here resets them.
	 */
	static int hp = 5;
	static int power = 5;
	static int insight = 5;
	static int money = 0;
	static String item = "稻草";

	static int gethp() { return hp; }
	static void sethp(int value) { hp = value; }
	static int getpower() { return power; }
	static void setpower(int value) { power = value; }
	static int getinsight() { return insight; }
	static void setinsight(int value) { insight = value; }
	static int getmoney() { return money; }
	static void setmoney(int value) { money = value; }

	// The held item's name, "无" when none.
	static String getitem() { return item; }
}
