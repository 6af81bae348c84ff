/*
 * Static entry points that act on the activity held in mactActivity, which must be set before any
 * call. openUrl builds a leaderboard or site address and opens it in WebActivity. The display,
 * option and reactive methods forward requests to the Wgzj activity or its handler. Of the eight
 * methods, five do nothing while mactActivity is null.
 */
package cn.solrelin.google.dgzj;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WgzjJNI
{
	/**
	 * openUrl and getFreeCoin use it only as an Activity; every other method casts it to Wgzj.
	 */
	public static Activity mactActivity;

	/**
	 * iship selects the target: -1 opens the site page, and -2 opens the ranking list for the
	 * stored phone id. Any other value is treated as a score: it is submitted with a blocking
	 * request, then the result page is opened.
	 */
	public static void openUrl(int iship)
	{
		if (mactActivity != null)
		{
			String szUrl;
			if (iship == -1)
			{
				szUrl = "http://app.studio.example";
			}
			else if (iship == -2)
			{
				SharedPreferences prefer = mactActivity.getApplicationContext()
						.getSharedPreferences(WgzjApp.PREFER_FILE,
								Activity.MODE_PRIVATE);

				String szDifficult = "0";
				String szSort = "desc";
				String szPhoneId = prefer.getString(
						WgzjApp.PREFER_TAG_PHONE_ID, "");
				String szPackages = "cn.solrelin.google.dgzj";
				// 分页显示的页数
				String szPage = "1";
				// 每页显示的数量
				String szDisplay = "20";
				String szGameID = "GAME_ID_PLACEHOLDER";
				szUrl = "http://rank.studio.example/app/index.php?id=" + szPhoneId
						+ "&difficulty=" + szDifficult + "&sort=" + szSort
						+ "&game=" + szGameID + "&page=" + szPage + "&display="
						+ szDisplay + "&packages=" + szPackages;
			}
			else
			{
				// Submit the score, then show the result page
				SharedPreferences prefer = mactActivity.getApplicationContext()
						.getSharedPreferences(WgzjApp.PREFER_FILE,
								Activity.MODE_PRIVATE);

				String szUserName = prefer.getString(
						WgzjApp.PREFER_TAG_USER_NAME, "user");
				String szPhoneId = prefer.getString(
						WgzjApp.PREFER_TAG_PHONE_ID, "");
				// A score of 1500, for example, becomes top=1500 in the query.
				String szTop = String.valueOf(iship);
				String szDifficult = "0";
				String szGameID = "GAME_ID_PLACEHOLDER";
				szUrl = "http://rank.studio.example/service/setusernews.php?id="
						+ szPhoneId + "&name=" + szUserName + "&top=" + szTop
						+ "&difficulty=" + szDifficult + "&game=" + szGameID;

				try
				{
					HttpURLConnection conn = (HttpURLConnection) new URL(szUrl)
							.openConnection();
					conn.connect();
					int code = conn.getResponseCode();
					// Only a 200 response is logged; other codes and IO failures still fall
					// through to opening the page.
					if (code == 200)
					{
						Log.v("qq", "updata over !");
					}
					conn.disconnect();
				}
				catch (MalformedURLException e1)
				{
					e1.printStackTrace();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}

			}
			Log.v("qq", szUrl);
			Intent intent = new Intent(mactActivity, WebActivity.class);
			intent.putExtra("url", szUrl);
			// Only score submissions carry the tijiao flag, matching the final else branch above.
			if ((iship != -1) && (iship != -2))
			{
				intent.putExtra("tijiao", true);
			}
			mactActivity.startActivity(intent);

		}
	}

	public static void displayAD(boolean bTrue)
	{
		((Wgzj) mactActivity).displayAD(bTrue);
	}

	public static void displayPopAD(boolean bTrue)
	{
		((Wgzj) mactActivity).displayPopAD(bTrue);
	}

	public static void genPopAD(boolean bTrue)
	{
		((Wgzj) mactActivity).genPopAD(bTrue);
	}

	/**
	 * iWhat is sent unchanged as the handler message code, with no delay.
	 */
	public static void ADOption(int iWhat)
	{
		if (mactActivity != null)
		{
			((Wgzj) mactActivity).handler.sendEmptyMessage(iWhat);
		}
	}

	/**
	 * Ids 1 to 9 map to repeated-digit codes (3 becomes 3333), and 0 maps to code 0; all of these
	 * are sent after 100 ms. Ids 10 to 12 map to 1010 to 1012 and are sent at once. Any other id
	 * sends nothing.
	 */
	public static void doReactive(int id)
	{
		if (mactActivity != null)
		{
			Wgzj mWgzj = (Wgzj) mactActivity;
			if (id == 0)
			{
				mWgzj.handler.sendEmptyMessageDelayed(0, 100);
			}
			else if (id == 1)
			{
				mWgzj.handler.sendEmptyMessageDelayed(1111, 100);
			}
			else if (id == 2)
			{
				mWgzj.handler.sendEmptyMessageDelayed(2222, 100);
			}
			else if (id == 3)
			{
				mWgzj.handler.sendEmptyMessageDelayed(3333, 100);
			}
			else if (id == 4)
			{
				mWgzj.handler.sendEmptyMessageDelayed(4444, 100);
			}
			else if (id == 5)
			{
				mWgzj.handler.sendEmptyMessageDelayed(5555, 100);
			}
			else if (id == 6)
			{
				mWgzj.handler.sendEmptyMessageDelayed(6666, 100);
			}
			else if (id == 7)
			{
				mWgzj.handler.sendEmptyMessageDelayed(7777, 100);
			}
			else if (id == 8)
			{
				mWgzj.handler.sendEmptyMessageDelayed(8888, 100);
			}
			else if (id == 9)
			{
				mWgzj.handler.sendEmptyMessageDelayed(9999, 100);
			}
			else if (id == 10)
			{
				mWgzj.handler.sendEmptyMessage(1010);
			}
			else if (id == 11)
			{
				mWgzj.handler.sendEmptyMessage(1011);
			}
			else if (id == 12)
			{
				mWgzj.handler.sendEmptyMessage(1012);
			}
		}
	}

	public static void doExit()
	{
		if (mactActivity != null)
		{
			((Wgzj) mactActivity).exitGame();
		}
	}

	public static void getFreeCoin(boolean bShop)
	{
		if (mactActivity != null)
		{
			Intent intent = new Intent(mactActivity, GetCoinActivity.class);
			// bShop is handed to GetCoinActivity as the boolean extra "fromwhere".
			intent.putExtra("fromwhere", bShop);
			mactActivity.startActivity(intent);
		}
	}

}
