/*
 * Shows a job offer and pays a reward if the player accepts it. onCreate picks random1 once and
 * checks four statusme ranges in order to set the speaker text, background and both button labels.
 * The accept handler checks the same ranges in the same order and reads the same random1. The tier
 * sets the money range and the stat bonus, and random1 chooses the stat: 0 raises hp, 1 power and
 * 2 insight. Declining only moves on, and SOUND's player follows the activity's start, pause and
 * destroy.
 */
package jp.gr.java_conf.koni.warasibe;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

/**
 * Job-offer event screen. The offer tier comes from statusme ranges (76-200, 51-75, 26-50, 0-25)
 * and the offer within a tier from random1, which the accept button reads again.
 */
public class JobEvent extends CORE{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//MusicInitialize
		SOUND.Jobinit(getApplicationContext());

		//randomNumber
		random1=(int)Math.floor(Math.random()*3);

		//分岐
		if(statusme(76, 200)){
				// random1 can only be 0, 1 or 2, because Math.random() is below 1, so one branch
				// in each tier always matches. This tier alone uses one background for all three
				// offers. If none of the four statusme checks holds, no text or background is set
				// here, but both listeners are still attached below.
				button1.setText("受任");
				playbg.setBackgroundResource(R.drawable.gyokuza);//王座画像
				if(random1==0){
					console.setText("国王「就任命你为近卫队长\n　　　来守卫王宫吧！」");
				}else if(random1==1){
					console.setText("国王「就任命你为将军\n　　　来守护国家的和平吧！」");
				}else if(random1==2){
					console.setText("国王「就任命你为大臣\n　　　为了维护国家而努力吧！」");
				}
				button2.setText("拒绝");
			}else if(statusme(51, 75)){
				// From this tier down, the background changes with each offer along with the
				// speaker's text and the decline label.
				button1.setText("接受");
				if(random1==0){
					playbg.setBackgroundResource(R.drawable.yadoyanosyuzinn);//宿屋主人画像
					console.setText("一流宿屋「最近经常被投诉\n　　　　　说服务态度很差\n　　　　　你能帮我们监督吗？」");
					button2.setText("无法胜任");

				}else if(random1==1){
					playbg.setBackgroundResource(R.drawable.syougunn);
					console.setText("将军「这次召见你来\n　　　是为了入侵邻国\n　　　一起来吧！」");
					button2.setText("拒绝战斗");
				}else if(random1==2){
					playbg.setBackgroundResource(R.drawable.kazinonosyuzinn);//賭場長画像
					console.setText("赌场老板「警备员不足\n　　　　　　　来给我当保镖吧？」");
					button2.setText("无法胜任");
				}
			}else if(statusme(26, 50)){
				button1.setText("答应");
				if(random1==0){
					playbg.setBackgroundResource(R.drawable.sakanaya);//魚屋画像
					console.setText("鱼店「最近销售额不好\n　　　你有什么办法吗？」");
					button2.setText("没有办法");
				}else if(random1==1){
					playbg.setBackgroundResource(R.drawable.taityou);
					console.setText("队长「你看上去很强啊\n　　　要参加我们讨伐\n　　　蛮族的队伍吗？」");
					button2.setText("我很弱小");
				}else if(random1==2){
					playbg.setBackgroundResource(R.drawable.sakabanosyuzinn);//酒场主人画像
					console.setText("酒场主人「人少不足啊\n　　　　　　你能帮我\n　　　　　　看这家店吗？」");
					button2.setText("我很怕生");
				}
			}else if(statusme(0, 25)){
				button1.setText("答应");
				if(random1==0){
					playbg.setBackgroundResource(R.drawable.kouzann);//坑道画像
					console.setText("矿工「因为人手不足很困扰\n　　　你能帮帮我吗？」");
					button2.setText("还有其他事");
				}else if(random1==1){
					playbg.setBackgroundResource(R.drawable.ryousi);//猎人画像
					console.setText("猎人「我想去打猎\n　　　但是一个人不安全\n　　　要一起来吗？」");
					button2.setText("没时间");
				}else if(random1==2){
					playbg.setBackgroundResource(R.drawable.zakkaya);//杂货店画像
					console.setText("杂货店「想休息的时候雇人看店\n　　　　你能帮帮忙吗？」");
					button2.setText("我很怕生");
				}
			}

		// Runs once the labels are set, whichever branch was taken, or when no branch matched.
		status();

		//YESボタンアクション
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The sound plays before the tier check, so it plays even if no range matches and
				// nothing is paid.
				SOUND.powerup();
				if(statusme(76, 200)){
					// nextInt(501) returns 0 to 500, so the pay is 100 to 600 GSB; a draw of 250
					// pays 350. The stat gains 5.
					random2=rnd.nextInt(501)+100;
					if(random1==0){
						// Every branch adds the same random2 to money and then writes it into the
						// message, so the amount shown is the amount paid.
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.sethp(PLAYER.gethp()+5);
						// Html.fromHtml turns the br tags into line breaks and the font tags into
						// colour; the stat name and the amount get their own colours.
						console.setText(Html.fromHtml("你作为王宫的守卫提升了<br/><font color=\"#00cc00\">体力</font>并且<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==1){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setpower(PLAYER.getpower()+5);
						console.setText(Html.fromHtml("你作为军队的指挥<br/><font color=\"#ff0033\">力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==2){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setinsight(PLAYER.getinsight()+5);
						console.setText(Html.fromHtml("你作为大臣<br/><font color=\"#00a0dd\">洞察力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}
				}else if(statusme(51, 75)){
					// nextInt(51) returns 0 to 50, so the pay is 50 to 100 GSB, and the stat gains
					// 3.
					random2=rnd.nextInt(51)+50;
					if(random1==0){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.sethp(PLAYER.gethp()+3);
						console.setText(Html.fromHtml("你作为监督<br/>让旅店变得兴隆<br/><font color=\"#00cc00\">体力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==1){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setpower(PLAYER.getpower()+3);
						console.setText(Html.fromHtml("你向邻国大举侵略<br/><font color=\"#ff0033\">力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==2){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setinsight(PLAYER.getinsight()+3);
						console.setText(Html.fromHtml("你作为警备<br/><font color=\"#00a0dd\">洞察力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}
				}else if(statusme(26, 50)){
					// nextInt(11) returns 0 to 10, so the pay is 20 to 30 GSB, and the stat gains
					// 2.
					random2=rnd.nextInt(11)+20;
					if(random1==0){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.sethp(PLAYER.gethp()+2);
						console.setText(Html.fromHtml("你招呼客人<br/>让店面生意兴隆<br/><font color=\"#00cc00\">体力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==1){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setpower(PLAYER.getpower()+2);
						console.setText(Html.fromHtml("你和蛮族战斗<br/><font color=\"#ff0033\">力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==2){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setinsight(PLAYER.getinsight()+2);
						console.setText(Html.fromHtml("你在酒厂揽客<br/><font color=\"#00a0dd\">洞察力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}
				}else if(statusme(0, 25)){
					// nextInt(10) returns 0 to 9, so the pay is 1 to 10 GSB, and the stat gains 1.
					random2=rnd.nextInt(10)+1;
					if(random1==0){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.sethp(PLAYER.gethp()+1);
						console.setText(Html.fromHtml("你拼命劳作<br/><font color=\"#00cc00\">体力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==1){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setpower(PLAYER.getpower()+1);
						console.setText(Html.fromHtml("你和猛兽战斗<br/><font color=\"#ff0033\">力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}else if(random1==2){
						PLAYER.setmoney(PLAYER.getmoney()+random2);
						PLAYER.setinsight(PLAYER.getinsight()+1);
						console.setText(Html.fromHtml("你帮忙看店<br/><font color=\"#00a0dd\">洞察力</font>获得了提升<br/>获得了报酬" +
								"<font color=\"#aaaa00\">"+random2+"</font>GSB"));
					}
				}
				// The new money and stat values are shown, and exitevent leaves only the way on.
				status();
				exitevent();
			}
		});

		//NOボタンアクション
		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Declining plays no sound and changes no money or stat, unlike accepting.
				moveevent();

			}
		});

	}//onCreate

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the music each time the screen returns to the front, to match the pause in
		// onPause.
		SOUND.mediaPlayer1.start();
	}

	@Override
	public void onPause() {
		super.onPause();
		SOUND.mediaPlayer1.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the music when the activity is destroyed, so it does not keep playing after this
		// event ends.
		SOUND.stopBGM1();
	}

}
