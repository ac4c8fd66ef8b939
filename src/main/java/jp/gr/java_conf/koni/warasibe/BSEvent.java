/*
 * Runs one trading event. A coin flip decides whether a shop offers to buy the player's current
 * item or to sell one, and the range that statusme accepts picks the shop tier, with its
 * background, name, price and stock. onCreate sets up the offer and both buttons. button1 carries
 * out the trade through PLAYER and ITEM, then calls status() and exitevent(); button2 leaves
 * through moveevent() without trading. The lifecycle methods start, pause and stop the music held
 * by SOUND.
 */
package jp.gr.java_conf.koni.warasibe;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

public class BSEvent extends CORE{
	/**
	 * Price in GSB of the item offered for sale, set per tier in onCreate (500, 200, 50 or 20) and
	 * subtracted from the player's money on purchase.
	 */
	int buy;
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// BSinit is called with the application context before any other SOUND call in this class.
		SOUND.BSinit(getApplicationContext());
		
		// Math.random() is in [0,1), so doubling and flooring gives 0 (the shop buys from the
		// player) or 1 (the shop sells to the player), each about half the time.
		random1=(int)Math.floor(Math.random()*2);
		// A sale cannot happen when the player holds "无", the item's sell price is 0 or its level
		// is 0, so in those cases the sell offer is forced.
		if(PLAYER.getitem().equals("无")||ITEM.getsell()==0||ITEM.getlevel()==0){
			random1=1;
		}
		if(random1==0){
			// Tiers are tested from the highest range down, and the first range statusme accepts
			// fixes the background and shop name; the quoted price comes from ITEM.getsell().
			if(statusme(76,200)){
				playbg.setBackgroundResource(R.drawable.sessyou);
				enemyname="摄政";
				console.setText(Html.fromHtml(enemyname+"「你现在拥有<br/>"+"　　　<font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>可以出售<br/>　　　价格定为<font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB怎么样？」"));
			}else if(statusme(51,75)){
				playbg.setBackgroundResource(R.drawable.zinusi);
				enemyname="地主";
				console.setText(Html.fromHtml(enemyname+"「你现在拥有<br/>"+"　　　<font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>可以出售<br/>　　　价格定为<font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB怎么样？」"));
			}else if(statusme(26,50)){
				playbg.setBackgroundResource(R.drawable.bukiya);
				enemyname="武具屋";
				console.setText(Html.fromHtml(enemyname+"「你现在拥有<br/>　　　　<font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>可以出售<br/>　　　　定价为<font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB怎么样？」"));
			}else if(statusme(0,25)){
				playbg.setBackgroundResource(R.drawable.douguya);
				enemyname="道具屋";
				console.setText(Html.fromHtml(enemyname+"「你现在拥有<br/>　　　　<font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>可以出售价格定为<br/>　　　　<font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB怎么样？」"));
			}
			button1.setText("卖");
		}
		else if(random1==1){
			if(statusme(76,200)){
				playbg.setBackgroundResource(R.drawable.dennsetunokaziya);
				// Picks one of five stock items, 0 to 4; the same random2 later selects the ITEM
				// id when the player buys.
				random2=(int)Math.floor(Math.random()*5);
				buy=500;
				if(random2==0){
				item="朗基努斯枪";
				}else if(random2==1){
				item="精灵之弓";
				}else if(random2==2){
				item="传说之剑";
				}else if(random2==3){
				item="传说之铠";
				}else if(random2==4){
				item="灵视石";
				}
				enemyname="传说的锻冶屋";
				console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font><br/>　　　　　　　就收你<font color=\"#aaaa00\">"+buy+"</font>GSB！」"));
			}
			else if(statusme(51,75)){
				playbg.setBackgroundResource(R.drawable.itiryuubuguya);
				random2=(int)Math.floor(Math.random()*5);
				buy=200;
				if(random2==0){
				item="独孤枪";
				}else if(random2==1){
				item="独孤弓";
				}else if(random2==2){
				item="强力剑";
				}else if(random2==3){
				item="强力铠";
				}else if(random2==4){
				item="超强灵视";
				}
				enemyname="一級武具屋";
				console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font><br/>　　　　　　就收你<br/>　　　　　　<font color=\"#aaaa00\">"+buy+"</font>GSB吧」"));
			}
			else if(statusme(26,50)){
				playbg.setBackgroundResource(R.drawable.bukiya);
				random2=(int)Math.floor(Math.random()*5);
				buy=50;
				if(random2==0){
				item="枪";
				}else if(random2==1){
				item="弓矢";
				}else if(random2==2){
				item="普通的剑";
				}else if(random2==3){
				item="普通的铠";
				}else if(random2==4){
				item="超强灵视";
				}
				enemyname="武具屋";
				console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font><br/>　　　　现在只要<font color=\"#aaaa00\">"+buy+"</font>GSB」"));
			}
			else if(statusme(0,25)){
				playbg.setBackgroundResource(R.drawable.douguya);
				// The lowest tier has only three items, so random2 is 0 to 2 here and only ids 8
				// to 10 are used on purchase.
				random2=(int)Math.floor(Math.random()*3);
				buy=20;
				if(random2==0){
				item="生锈的剑";
				}else if(random2==1){
				item="生锈的铠";
				}else if(random2==2){
				item="灵视";
				}
				enemyname="道具屋";
				console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font><br/>　　　　<font color=\"#aaaa00\">"+buy+"</font>GSB怎么样？」"));
			}
			button1.setText("买");
		}
		status();
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(random1==0){
					SOUND.getmoney();
					if(statusme(76,200)){
						console.setText(Html.fromHtml(enemyname+"「十分感谢」<br/><font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB"));
					}
					else if(statusme(51,75)){
						console.setText(Html.fromHtml(enemyname+"「谢谢」<br/><font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB"));
					}
					else if(statusme(26,50)){
						console.setText(Html.fromHtml(enemyname+"「非常感谢」<br/><font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB"));
					}
					else if(statusme(0,25)){
					console.setText(Html.fromHtml(enemyname+"「谢谢你」<br/><font color=\"#aaaa00\">"+ITEM.getsell()+"</font>GSB"));
					}
					// The sell price is read here, before ITEM.setnull() is called, so the amount
					// credited is that of the item just sold.
					PLAYER.setmoney(PLAYER.getmoney()+ITEM.getsell());
					ITEM.setnull();
					}
				else if(random1==1){
					// Too little money refuses the purchase, but status() and exitevent() below
					// still run, so the event ends either way.
					if(PLAYER.getmoney()<buy){
						SOUND.no();
						console.setText(enemyname+"「金币不足」");
					}else{
						SOUND.itemget();
						// The messages differ only by whether an item is already held; if one is,
						// the message also reports it as discarded.
						if(PLAYER.getitem().equals("无")){
							if(statusme(76,200)){
								console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font>」<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(51,75)){
								console.setText(Html.fromHtml(enemyname+"「欢迎再来」<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(26,50)){
								console.setText(Html.fromHtml(enemyname+"「谢谢光临！」<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(0,25)){
								console.setText(Html.fromHtml(enemyname+"「谢谢～」<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
						}else{
							if(statusme(76,200)){
								console.setText(Html.fromHtml(enemyname+"「<font color=\"#a67e4e\">"+item+"</font>」<br/><font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>舍弃掉了<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(51,75)){
								console.setText(Html.fromHtml(enemyname+"「欢迎再来」<br/><font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>舍弃掉了<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(26,50)){
								console.setText(Html.fromHtml(enemyname+"「谢谢光临！」<br/><font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>舍弃掉了<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
							else if(statusme(0,25)){
								console.setText(Html.fromHtml(enemyname+"「谢谢～」<br/><font color=\"#a67e4e\">"+PLAYER.getitem()+"</font>舍弃掉了<br/><font color=\"#a67e4e\">"+item+"</font>入手了"));
							}
						}
						PLAYER.setmoney(PLAYER.getmoney()-buy);
						// The tier is checked again at click time with the same ranges as in
						// onCreate, and tier plus random2 pick the id; for example, range 76 to
						// 200 with random2 = 2 calls ITEM.item(38).
						if(statusme(76,200)){
							if(random2==0){
								ITEM.item(36);
							}else if(random2==1){
								ITEM.item(37);
							}else if(random2==2){
								ITEM.item(38);
							}else if(random2==3){
								ITEM.item(39);
							}else if(random2==4){
								ITEM.item(40);
							}
						}
						else if(statusme(51,75)){
							if(random2==0){
								ITEM.item(26);
							}else if(random2==1){
								ITEM.item(27);
							}else if(random2==2){
								ITEM.item(28);
							}else if(random2==3){
								ITEM.item(29);
							}else if(random2==4){
								ITEM.item(30);
							}
						}
						else if(statusme(26,50)){
							if(random2==0){
								ITEM.item(16);
							}else if(random2==1){
								ITEM.item(17);
							}else if(random2==2){
								ITEM.item(18);
							}else if(random2==3){
								ITEM.item(19);
							}else if(random2==4){
								ITEM.item(20);
							}
						}
						else if(statusme(0,25)){
							if(random2==0){
								ITEM.item(8);
							}else if(random2==1){
								ITEM.item(9);
							}else if(random2==2){
								ITEM.item(10);
							}
						}
					}
				}
				// Runs after every click of button1, whether the trade was a sale, a purchase or a
				// refusal.
				status();
				exitevent();
			}
		});
		button2.setText("返回");
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moveevent();
			}
		});
	}

	@Override public void onResume() {
		super.onResume();
		// The music resumes each time this screen is shown and pauses in onPause, so it plays only
		// while this activity is in front; onDestroy stops it.
		SOUND.mediaPlayer1.start();
	}

	@Override public void onPause() {
		super.onPause();
		SOUND.mediaPlayer1.pause();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		SOUND.stopBGM1();
	}
}
