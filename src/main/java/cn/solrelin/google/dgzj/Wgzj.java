/*
 * Main cocos2d-x activity of the game: it loads the native "game" library, sets up a
 * bottom-centred banner ad and analytics, and exposes methods for other code to call. Those
 * methods post message codes to one Handler instead of touching views. The Handler runs on the
 * thread that built the activity and handles quitting, payment results, banner visibility and the
 * interstitial. Results flow back to the game through the private native methods.
 */
package cn.solrelin.google.dgzj;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.solrelin.android.pay.testdata.EMTestData;
import cn.solrelin.checkversion.CheckVersion;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Wgzj extends Cocos2dxActivity implements AdListener{
	static{
		// Runs when the class is initialized, before any native method below can be called.
		System.loadLibrary("game");
	}
	private RelativeLayout layout;
	private RelativeLayout layoutall;
	private AdView adView;
	private InterstitialAd interstitial;
	/**
	 * Set in onCreate, so getInstance returns null until the first onCreate has run.
	 */
	private static Wgzj wgzj = null;
	private String mPageName = "WGZJ";
	private int[] payem = {127001,127002,127003,127004,127005,
			127006,127007,127008,127009,127010,127011,127012,127013};
	private int[] paydanjia = {200,600,200,600,800,100,200,400,800,1200,1000,400,10};
	private String[] payEGame = {"001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012","013"};
	private String[] payName = {"10个道具","优惠大礼包","3000金币",
			"10000金币","15000金币","复活","30钻石","65钻石",
			"150钻石","250钻石","20000金币","激活正式版","新手礼包"};
	private boolean[] bRepeat = {true,true,true,true,true,true,true,true,true,true,true,false,false};
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
	    wgzj=this;
	    WgzjJNI.mactActivity = this;
	    new CheckVersion(wgzj).Check();
           // 设置可以debug，发布时改为false
           MobclickAgent.setDebugMode( true );
           // SDK在统计Fragment时，需要关闭Activity自带的页面统计，
           // 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
           MobclickAgent.openActivityDurationTrack(false);
           //更新在线参数
           MobclickAgent.updateOnlineConfig( this );
           
	    
    	// The outer layout fills the parent. The inner wrap-content layout sits at the bottom
    	// centre and holds only the banner.
    	layoutall = new RelativeLayout(this);
		RelativeLayout.LayoutParams rlall = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		rlall.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rlall.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layoutall.setLayoutParams(rlall);
		addContentView(layoutall, rlall);
		
    	layout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rl.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		layout.setLayoutParams(rl);
		
		layoutall.addView(layout);		
		// Create the adView.
		adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		// The banner starts loading at once but stays hidden until displayAD(true) posts
		// MSG_AD_VISIBLE.
		adView.setVisibility(View.INVISIBLE);
    }
	/**
	 * Only posts a message, so the visibility change happens on the handler's thread whichever
	 * thread calls this.
	 */
	public void displayAD(boolean visible) {
		if(visible) {
			handler.sendEmptyMessage(WgzjApp.MSG_AD_VISIBLE);
		}
		else {
			handler.sendEmptyMessage(WgzjApp.MSG_AD_INVISIBLE);
		}
	}
	/**
	 * genPopAD and initTrainAD only post MSG_AD_INIT, and the interstitial is created when the
	 * handler processes that message.
	 */
	public void genPopAD(boolean b) {
		initTrainAD(b);
    }
    public void displayPopAD(boolean b) {
    	// The show is delayed 100 ms. MSG_AD_FULL only shows the interstitial on every second
    	// call.
    	handler.sendEmptyMessageDelayed(WgzjApp.MSG_AD_FULL,100);
	}
    void initTrainAD(boolean b) {
    	handler.sendEmptyMessage(WgzjApp.MSG_AD_INIT);
	}
    
    @Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName );
		MobclickAgent.onPause(wgzj);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(wgzj);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//退出游戏
    public void toQuitGame()
    {
    	Log.e("cocos2d-x", "toQuitGame");
    	// Code 101 opens the quit confirmation. Only its positive button sends 100, which performs
    	// the exit.
    	handler.sendEmptyMessage(101);
    }
    
	public static Wgzj getInstance() {
		return wgzj;
	}
	
	public void openWebView() {
		WgzjJNI.openUrl(-1);
	}
	public void resultInfo(String sInfo){
		EMTestData.testdata(this, sInfo);
	}
	public void exitGame() {
		handler.sendEmptyMessage(101);		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = false;
		// The back key is consumed by returning true and shows the quit dialog instead of closing
		// the activity. Other keys go to Cocos2dxActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 退出游戏
			exitGame();
			bRet = true;
		} else {
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}
	/* Back to cocos2d-x methods */
	private native void enableShowPopAD();
	//退出游戏成功函数
	private native void quitGame(int a,int b);
	private native void payBack(int iPointIndex);
	private native void payBackDaoju();
	private native void payBackFuhuoYes();
	private native void payBackLevelTwoYes();
	private native void payBackGift(int iPointIndex);
	private native void payBackFuhuoNo();
	//主线程消息处理：退出游戏、支付回调、广告
	public Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The codes form three groups: 100 and 101 handle quitting, while 0, 1010 to 1012
				// and 1111 to 9999 are payment results passed to native callbacks. The WgzjApp
				// MSG_AD constants drive the ads. Unknown codes do nothing.
				switch (msg.what) {
				case 100:
					// Native code is told first, then the activity finishes and System.exit ends
					// the process. killProcess is reached only if exit returns.
					quitGame(1,221);
					finish();
					System.exit(1);
					android.os.Process.killProcess(android.os.Process.myPid());
					break;
				case 101:				//退出游戏对话框
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Wgzj.this);
					builder.setMessage(getString(R.string.quitgame_title));
					builder.setTitle(getString(R.string.quitgame_tishi));
					builder.setPositiveButton(getString(R.string.queren),new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											// Confirming posts 100, which runs the exit;
											// cancelling only closes the dialog.
											handler.sendEmptyMessage(100);
										}
									});
					builder.setNegativeButton(getString(R.string.quxiao),new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
										}
									});
					builder.create().show();
					break;
				case 0:
					payBackDaoju(); //道具成功
					break;
				case 1010:
					payBackFuhuoYes();
					break;
				case 1011:
					payBackLevelTwoYes();
					break;
				case 1012:
					// Code 1012 is the only one that calls payBackGift, and it always passes index
					// 12.
					payBackGift(12);
					break;
				// 1111 to 9999 map to payBack 0 to 8.
				case 1111:
					payBack(0);
					break;
				case 2222:
					payBack(1);
					break;
				case 3333:
					payBack(2);
					break;
				case 4444:
					payBack(3);
					break;
				case 5555:
					payBack(4);
					break;
				case 6666:
					payBack(5);
					break;
				case 7777:
					payBack(6);
					break;
				case 8888:
					payBack(7);
					break;
				case 9999:
					payBack(8);
					break;
				case WgzjApp.MSG_AD_VISIBLE:
					adView.setVisibility(View.VISIBLE);
					break;
				case WgzjApp.MSG_AD_INVISIBLE:
					adView.setVisibility(View.INVISIBLE);
					break;
				case WgzjApp.MSG_AD_INIT:
					// Create an ad.
					interstitial = new InterstitialAd(Wgzj.this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
					interstitial.loadAd(new AdRequest());
					interstitial.setAdListener(Wgzj.this);
					break;
				case WgzjApp.MSG_AD_FULL:
					// The counter is shared through WgzjApp. The ad shows when the count is even,
					// so the 1st call shows nothing and the 2nd call shows it. Nothing shows if
					// MSG_AD_INIT never ran.
					WgzjApp.iAdTimes++;
					if((WgzjApp.iAdTimes%2) == 0) {
						if(interstitial!=null) {
							interstitial.show();
						}
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
	};
	@Override
	public void onDismissScreen(Ad arg0) {
	}
	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}
	@Override
	public void onLeaveApplication(Ad arg0) {
	}
	@Override
	public void onPresentScreen(Ad arg0) {
	}
	@Override
	public void onReceiveAd(Ad ad) {
		// Only a loaded interstitial enables the pop-up ad in native code; banner loads are
		// ignored.
		if(ad==interstitial) {
			enableShowPopAD();
		}
	}
}
