package jp.gr.java_conf.koni.warasibe;

import java.util.Random;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The base of every event screen: the core layout, the fields the events fill in, the status
 * line and the way on to the next event.
 */
public class CORE extends Activity {
	View playbg;
	TextView console;
	Button button1;
	Button button2;
	TextView status;

	String enemyname;
	String item;
	int random1;
	int random2;
	Random rnd = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses must call super.onCreate before using the views, which are only bound here.
		setContentView(R.layout.core);

		playbg = findViewById(R.id.playbg);
		console = findViewById(R.id.console);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		status = findViewById(R.id.status);
	}

	//ステータス表示
	void status() {
		status.setText("体力 " + PLAYER.gethp() + "　力 " + PLAYER.getpower() + "　洞察力 " + PLAYER.getinsight()
				+ "　" + PLAYER.getmoney() + "GSB　" + PLAYER.getitem());
	}

	// hp + power + insight lies in min..max, both ends included.
	boolean statusme(int min, int max) {
		// A new game's sum is 15, from three stats of 5.
		int sum = PLAYER.gethp() + PLAYER.getpower() + PLAYER.getinsight();
		return min <= sum && sum <= max;
	}

	// The result stays on screen; button1 now only goes on and button2 no longer acts.
	void exitevent() {
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				moveevent();
			}
		});
		button2.setOnClickListener(null);
	}

	//次のイベントへ
	void moveevent() {
		// Each of the three events is equally likely, and an event may follow itself.
		Class<?>[] events = {BSEvent.class, ExchangeEvent.class, JobEvent.class};
		startActivity(new Intent(this, events[rnd.nextInt(events.length)]));
		// Finishing takes this event off the back stack, so Back never returns to an event already
		// played.
		finish();
	}
}
