/*
 * Runs one trading encounter of the game as an Android screen. On creation it rolls an index from
 * 0 to 9, and the level from ITEM.getlevel picks the partner's background, prompt, button labels
 * and ten possible item names. Button1 accepts the trade: it shows the outcome, grants the item
 * chosen by that same index (or, with the child, may only take the player's item), then calls
 * exitevent and status. Button2 declines through moveevent. The lifecycle methods start, pause and
 * stop the background music held in SOUND.
 */
package jp.gr.java_conf.koni.warasibe;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

public class ExchangeEvent extends CORE {  //物品交换事件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Sets up this event's sounds with the application context before any button can call
		// SOUND.itemget.
		SOUND.Exchangeinit(getApplicationContext());
		
		//需要交换的物品
		random1 = (int)Math.floor(Math.random() * 10);
		
		// random1 is floor(Math.random() * 10), so it always lies in 0..9 and picks exactly one of
		// the ten names in each branch; button1 reuses the same random1 to choose the granted id.
		// Levels 0 and 1 share the traveler branch.
		if (ITEM.getlevel() == 0 || ITEM.getlevel() == 1) {  //旅人
			//背景
			playbg.setBackgroundResource(R.drawable.tabibito);
			if (random1 == 0) {
				item = "面包";
			} else if(random1 == 1) {
				item = "白薯";
			} else if(random1 == 2) {
				item = "鱼";
			} else if(random1 == 3) {
				item = "肉";
			} else if(random1 == 4) {
				item = "椅子";
			} else if(random1 == 5) {
				item = "桌子";
			} else if(random1 == 6) {
				item = "锅";
			} else if(random1 == 7) {
				item = "生锈的剑";
			} else if(random1 == 8) {
				item = "生锈的铠";
			} else if(random1 == 9) {
				item = "灵视";
			}
			// Of the four prompts, only the traveler's and the king's name the offered item; the
			// player's current item is highlighted in the same color.
			console.setText(Html.fromHtml("旅人「你现在有<br/>　　　<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>要和我的<font color=\"#a67e4e\">" + item + "</font><br/>　　　进行交换吗？」"));
			button1.setText("是");
			button2.setText("否");
			
			
		} else if (ITEM.getlevel() == 2 ) {  //孩子
			
			//背景
			playbg.setBackgroundResource(R.drawable.kodomo);
			
			if (random1 == 0) {
				item = "牛";
			} else if(random1 == 1) {
				item = "猪";
			} else if(random1 == 2) {
				item = "马";
			} else if(random1 == 3) {
				item = "衣柜";
			} else if(random1 == 4) {
				item = "钢琴";
			} else if(random1 == 5) {
				item = "枪";
			} else if(random1 == 6) {
				item = "弓箭";
			} else if(random1 == 7) {
				item = "普通的剑";
			} else if(random1 == 8) {
				item = "普通的铠";
			} else if(random1 == 9) {
				item = "超强灵视";
			}
			
			//50/50
			random2 = (int)Math.floor(Math.random() * 2);
			
			// random2 is 0 or 1 and is set only in this branch; it later decides whether the child
			// gives anything back, so this prompt does not reveal item.
			console.setText(Html.fromHtml("孩子「<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>无论如何<br/>　　　都需要得到<br/>　　　才行啊」"));
			button1.setText("给");
			button2.setText("装傻");
		} else if(ITEM.getlevel() == 3) {  //富豪
			//背景
			playbg.setBackgroundResource(R.drawable.hugou);
			if (random1 == 0) {
				item = "金";
			} else if(random1 == 1) {
				item = "家";
			} else if(random1 == 2) {
				item = "牧场";
			} else if(random1 == 3) {
				item = "农场";
			} else if(random1 == 4) {
				item = "渔场";
			} else if(random1 == 5) {
				item = "独孤枪";
			} else if(random1 == 6) {
				item = "独孤弓";
			} else if(random1 == 7) {
				item = "强力剑";
			} else if(random1 == 8) {
				item = "强力铠";
			} else if(random1 == 9) {
				item = "超强灵视";
			}
			
			// Like the child's, this prompt leaves the offered item unnamed until the trade goes
			// through.
			console.setText(Html.fromHtml("富豪「<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>转让给我<br/>　　　你同意的话<br/>　　　我们才能继续谈」"));
			button1.setText("同意");
			button2.setText("否决");
			
		}  else if (ITEM.getlevel() == 4) {  //国王
			//背景
			playbg.setBackgroundResource(R.drawable.king);
			if (random1 == 0) {
				item = "钻石";
			} else if(random1 == 1) {
				item = "城堡";
			} else if(random1 == 2) {
				item = "港口";
			} else if(random1 == 3) {
				item = "国家";
			} else if(random1 == 4) {
				item = "花蜜";
			} else if(random1 == 5) {
				item = "朗基努斯枪";
			} else if(random1 == 6) {
				item = "精灵之弓";
			} else if(random1 == 7) {
				item = "传说之剑";
			} else if(random1 == 8) {
				item = "传说之铠";
			} else if(random1 == 9) {
				item = "灵视石";
			}
			console.setText(Html.fromHtml("国王「<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>我需要很多<br/>　　　才行<br/>　　　作为代替可以把<br/>　　　<font color=\"#a67e4e\">" + item + "</font>让给你」"));
			button1.setText("同意");
			button2.setText("否决");
		} 
		
		// Called once the level-specific labels are set, and called again after each accepted
		// trade.
		status();
		
		// Each branch builds its message before changing the inventory, so PLAYER.getitem() is
		// read before the trade and shows the item being handed over.
		button1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (ITEM.getlevel() == 0 || ITEM.getlevel() == 1) {  //交易旅人
					
					//音效
					SOUND.itemget();
					
					console.setText(Html.fromHtml("<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>和<font color=\"#a67e4e\">" + item + "</font>来交换<br/><font color=\"#a67e4e\">" + item + "</font>入手了。"));
					//给其中一个道具 
					if (random1 == 0) {
						ITEM.item(1);
					} else if(random1 == 1) {
						ITEM.item(2);
					} else if(random1 == 2) {
						ITEM.item(3);
					} else if(random1 == 3) {
						ITEM.item(4);
					} else if(random1 == 4) {
						ITEM.item(5);
					} else if(random1 == 5) {
						ITEM.item(6);
					} else if(random1 == 6) {
						ITEM.item(7);
					} else if(random1 == 7) {
						ITEM.item(8);
					} else if(random1 == 8) {
						ITEM.item(9);
					} else if(random1 == 9) {
						ITEM.item(10);
					}
				} else if (ITEM.getlevel() == 2) {  //交易孩子
					// When random2 == 0 the child keeps the item and gives nothing, and no sound
					// plays; setnull runs after the text so the message still names the old item.
					if (random2 == 0) {
						
						console.setText(Html.fromHtml("<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>交给了孩子<br/>孩子「谢谢你，真的很感谢」"));
						ITEM.setnull();  //没有
					} else if(random2 == 1) {
						
						//音效
						SOUND.itemget();
						
						console.setText(Html.fromHtml("<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>交给了孩子<br/>孩子「谢谢你，作为代替，就把<br/>　　　<font color=\"#a67e4e\">" + item + "</font>给你吧」<br/><font color=\"#a67e4e\">" + item + "</font>入手了"));
						
						//给其中一个
						if (random1 == 0) {
							ITEM.item(11);
						} else if(random1 == 1) {
							ITEM.item(12);
						} else if(random1 == 2) {
							ITEM.item(13);
						} else if(random1 == 3) {
							ITEM.item(14);
						} else if(random1 == 4) {
							ITEM.item(15);
						} else if(random1 == 5) {
							ITEM.item(16);
						} else if(random1 == 6) {
							ITEM.item(17);
						} else if(random1 == 7) {
							ITEM.item(18);
						} else if(random1 == 8) {
							ITEM.item(19);
						} else if(random1 == 9) {
							ITEM.item(20);
						}
					}
				} else if (ITEM.getlevel() == 3) {  //交易富豪
					//音效
					SOUND.itemget();
					
					console.setText(Html.fromHtml("<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>交给了富豪<br/>富豪「谢谢你，作为代替，就把<br/>　　　<font color=\"#a67e4e\">" + item + "</font>给你吧」<br/><font color=\"#a67e4e\">" + item + "</font>入手了"));
					
					//给其中一个
					if (random1 == 0) {
						ITEM.item(21);
					} else if(random1 == 1) {
						ITEM.item(22);
					} else if(random1 == 2) {
						ITEM.item(23);
					} else if(random1 == 3) {
						ITEM.item(24);
					} else if(random1 == 4) {
						ITEM.item(25);
					} else if(random1 == 5) {
						ITEM.item(26);
					} else if(random1 == 6) {
						ITEM.item(27);
					} else if(random1 == 7) {
						ITEM.item(28);
					} else if(random1 == 8) {
						ITEM.item(29);
					} else if(random1 == 9) {
						ITEM.item(30);
					}
				} else if (ITEM.getlevel() == 4) {
					//音效
					SOUND.itemget();
					console.setText(Html.fromHtml("<font color=\"#a67e4e\">" + PLAYER.getitem() + "</font>献给了国王<br/><font color=\"#a67e4e\">" + item + "</font>入手了"));
					
					//给其中一个
					if (random1 == 0) {
						ITEM.item(31);
					} else if(random1 == 1) {
						ITEM.item(32);
					} else if(random1 == 2) {
						ITEM.item(33);
					} else if(random1 == 3) {
						ITEM.item(34);
					} else if(random1 == 4) {
						ITEM.item(35);
					} else if(random1 == 5) {
						ITEM.item(36);
					} else if(random1 == 6) {
						ITEM.item(37);
					} else if(random1 == 7) {
						ITEM.item(38);
					} else if(random1 == 8) {
						ITEM.item(39);
					} else if(random1 == 9) {
						ITEM.item(40);
					}
				}
				// Runs after every branch, including the child's empty-handed case, and is
				// followed by status.
				exitevent();
				status();
			}
			
		});
		
		// Declining changes no inventory and plays no sound; it only calls moveevent.
		button2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				moveevent();
			}
			
		});

	}

	/**
	 * onCreate comes before onResume in the activity lifecycle, so Exchangeinit has already run
	 * when the music starts here; it starts again on every return to the foreground.
	 */
	public void onResume() {
		super.onResume();
		
		//bgm
		SOUND.mediaPlayer1.start();
	}

	/**
	 * Pauses instead of stopping, so the same player can start again in onResume.
	 */
	public void onPause() {
		super.onPause();

		SOUND.mediaPlayer1.pause();
	}
	
	/**
	 * Final teardown: stopBGM1 is called here rather than in onPause.
	 */
	public void onDestroy() {
		super.onDestroy();
		
		SOUND.stopBGM1();
	}
	
}
