package jp.gr.java_conf.koni.warasibe;

/**
 * The held item's level and sell price. The level picks the next exchange partner; the straw a
 * game starts with is level 1 and can't be sold.
 */
public class ITEM {
	static final String[] NAMES = {
		"面包", "白薯", "鱼", "肉", "椅子", "桌子", "锅", "生锈的剑", "生锈的铠", "灵视",
		"牛", "猪", "马", "衣柜", "钢琴", "枪", "弓箭", "普通的剑", "普通的铠", "超强灵视",
		"金", "家", "牧场", "农场", "渔场", "独孤枪", "独孤弓", "强力剑", "强力铠", "超强灵视",
		"钻石", "城堡", "港口", "国家", "花蜜", "朗基努斯枪", "精灵之弓", "传说之剑", "传说之铠", "灵视石"};
	// Half of what BSEvent asks for an item of levels 2 to 5.
	static final int[] SELL = {10, 25, 100, 250};

	static int level = 1;

	// Item n, 1 to 40, becomes the held one.
	static void item(int n) {
		PLAYER.item = NAMES[n - 1];
		// Ten items per level: n 1 to 10 gives level 2 and 31 to 40 level 5; for example n 12
		// gives 11 / 10 + 2 = 3.
		level = (n - 1) / 10 + 2;
	}

	static void setnull() {
		PLAYER.item = "无";
		level = 0;
	}

	static int getlevel() { return level; }
	/**
	 * Levels 0 and 1 sell for 0; level 3 sells for SELL[1], 25.
	 */
	static int getsell() { return level < 2 ? 0 : SELL[level - 2]; }
}
