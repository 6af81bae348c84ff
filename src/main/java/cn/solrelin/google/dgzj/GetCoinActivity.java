/*
 * Receives granted reward items and passes them to native game code. onCreate sets up analytics,
 * keeps the screen on, registers a listener with the parent RewardActivity and reads the
 * "fromwhere" extra. For each item the listener either maps the item type and calls addCoinShop,
 * or calls addCoin with only the count.
 */
package cn.solrelin.google.dgzj;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.solrelin.reward.OnGetRewardListener;
import cn.solrelin.reward.RewardActivity;
import cn.solrelin.reward.RewardItem;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GetCoinActivity extends RewardActivity{
	/**
	 * Set from the "fromwhere" intent extra and false when that extra is absent. It decides which
	 * native method receives rewards.
	 */
	private boolean bFromShop;
	
	private OnGetRewardListener mReward;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
   	 	// 设置可以debug，发布时改为false
         MobclickAgent.setDebugMode( true );
         // SDK在统计Fragment时，需要关闭Activity自带的页面统计，
         // 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
         MobclickAgent.openActivityDurationTrack(false);
         //更新在线参数
         MobclickAgent.updateOnlineConfig( this );
         
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	               WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        mReward = new OnGetRewardListener(){

			@Override
			public void onGetReward(ArrayList<RewardItem> rewards) {
				Log.e("cc", "getCoin <RewardItem> = " + rewards);
				Toast.makeText(GetCoinActivity.this, "getCoin ArrayList = " + rewards.size(), Toast.LENGTH_LONG).show();
				for(RewardItem item:rewards)
				{
					int iType = item.getType();
					int iCount = item.getCount();
					Log.e("cc", "getCoin iType = " + iType + "  iCount = " + iCount);
					Toast.makeText(GetCoinActivity.this, "getCoin iType = " + iType + "  iCount = " + iCount, Toast.LENGTH_LONG).show();
					// map the reward item type to the game's coin type
					switch(iType)
					{
					// Types 14, 15, 16, 17, 13, 1 and 3 are renumbered, and any other type passes
					// through unchanged. Example: type 15 with count 200 from the shop calls
					// addCoinShop(2, 200).
					case 14:
						iType = 1;
						break;
					case 15:
						iType = 2;
						break;
					case 16:
						iType = 3;
						break;
					case 1:
						iType = 5;
						break;
					case 3:
						iType = 6;
						break;
					case 17:
						iType = 4;
						break;
					case 13:
						iType = 0;
						break;
					}
					if(bFromShop)
					{
						addCoinShop(iType, iCount);
					}
					else
					{
						// Outside the shop only the count reaches native code, and the mapped type
						// is dropped.
						addCoin(iCount);
					}
				}
			}};
			
		// The listener reads bFromShop when it runs, not when it is created, so the assignment
		// below still applies to rewards delivered later.
		setOnGetRewardListener(mReward);
			
        bFromShop = getIntent().getBooleanExtra("fromwhere", false);
        Log.e("cc", "========oncreate========");
	}	
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	//添加硬币成功回调
	private native void addCoin(int coin);
	
	private native void addCoinShop(int type, int count);
	
	
	private final String mPageName = "GetCoinActivity";

	@Override
	protected void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(mPageName );
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
	}
}
