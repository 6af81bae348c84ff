/*
 * Routes an in-app purchase to one of several payment backends and can wrap the purchase in a
 * confirmation dialog. Some entry points branch on a company id read through PreferUtil; the
 * others branch on the SIM operator code from TelephonyManager, trimmed and compared as text. Each
 * branch passes on the same proid, univalent and listener, plus that backend's own arguments,
 * which the parameter suffixes group. Every pay method returns the PayDialog it showed, or null
 * when it paid directly or no branch matched.
 */
package cn.solrelin.android.pay.common;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.solrelin.android.pay.EGame.EMEGamePayManager;
import cn.solrelin.android.pay.bxpay.EMBxPayManager;
import cn.solrelin.android.pay.mmbilling.EMMMBillingManager;
import cn.solrelin.android.pay.mmbilling.EMMMPayDialog;
import cn.solrelin.android.pay.sky.EMSkyPayDialog;
import cn.solrelin.android.pay.sky.EMSkyPayManager;
import cn.solrelin.android.pay.totalpay.EMTotalPayDialog;
import cn.solrelin.android.pay.totalpay.EMTotalPayManager;
import cn.solrelin.android.pay.unicom.EMUnicomManager;
import cn.solrelin.android.pay.util.CommonFunc;
import cn.solrelin.android.pay.util.PayDialog;
import cn.solrelin.android.pay.util.PreferUtil;
import cn.solrelin.android.pay.uucun.EMUUCunPayDialog;
import cn.solrelin.android.pay.uucun.EMUUCunPayManager;

/**
 * 支付管理类
 */
public class EMPayManager{
	/**
	 * Runs CommonFunc.connecChoose on a new background thread, so this returns at once and gives
	 * the caller no signal when the work finishes.
	 */
	public static void choose(final Context context){
		new Thread() {
			@Override
			public void run() {
				super.run();
		    	CommonFunc.connecChoose(context);
			}
		}.start();
		
	}
	
	/**
	 * totalpay or bxpay, chosen by the current company
	 */
    public static PayDialog payCommon(Context context,int proid,int univalent,
    		String payCode_w,int titleId_t,String text_t,
    		String product_t,String message_t,
    		String type_t,boolean showDialog,OnPayFinishListener listener) {
    	// Stays null unless the totalpay dialog is shown, so callers must null-check the result.
    	PayDialog payDialog = null;
        // Company 1001 pays straight through EMBxPayManager with payCode_w, and 1000 uses totalpay
        // with the _t arguments. Any other id matches no case, so nothing is paid and null is
        // returned.
        int iCompany = PreferUtil.getCurCompany(context);
        switch (iCompany){
		case 1001:
				EMBxPayManager.pay(context, proid, univalent, payCode_w, listener);
				break;
		case 1000:
			// When showDialog is true the dialog is built with the title and text and shown. When
			// it is false EMTotalPayManager.pay runs directly and titleId_t and text_t are not
			// used.
			if (showDialog) {
				EMTotalPayDialog myDialog = new EMTotalPayDialog(context,proid,univalent,
						titleId_t,text_t,product_t,message_t,type_t, listener);
				payDialog = myDialog;
				myDialog.show();
			}else {
				EMTotalPayManager.pay(context, proid, univalent, product_t, message_t, type_t, listener);
			}
    		break;
		}
        return payDialog;
    }
	
	/**
	 * skypay or totalpay
	 */
    public static PayDialog paySkyOrTotalPay(Activity act,int proid,int univalent,
    		String description_sky,
    		String product_t,String message_t,String type_t,
    		int titleId,String text,boolean showDialog,OnPayFinishListener listener) {
        PayDialog payDialog = null;
        // Company 1008 picks the sky backend with description_sky and 1000 picks totalpay. For any
        // other id nothing runs and the result is null.
        int iCompany = PreferUtil.getCurCompany(act);
        switch (iCompany) {
         case 1008:
        	 if (showDialog) {
        		 EMSkyPayDialog skyPayDialog = new EMSkyPayDialog(act,proid,univalent,titleId,text,description_sky, listener);
        		 payDialog = skyPayDialog;
     			 skyPayDialog.show();
        	 }else {
        		 EMSkyPayManager.pay(act, proid, univalent, description_sky, listener);
			}
 			 break;
        case 1000:
        	if (showDialog) {
				EMTotalPayDialog myDialog = new EMTotalPayDialog(act,proid,univalent,
						titleId,text,product_t,message_t,type_t, listener);
				payDialog = myDialog;
				myDialog.show();
			}else {
				EMTotalPayManager.pay(act, proid, univalent, product_t, message_t, type_t, listener);
			}
        }
        return payDialog;
    }
    /**
     * uucunpay or totalpay
     */
    public static PayDialog payUUcunOrTotalpay(Context context,int proid,int univalent,int feeType_u,
    		String sProductName_u,String secretKey_u,String uupayPassId_u,
    		String product_t,String message_t,String type_t,
            int titleId,String text,boolean showDialog,OnPayFinishListener listener) {
        PayDialog payDialog = null;
        // Company 1007 picks the uucun backend, passing feeType_u, secretKey_u and uupayPassId_u,
        // and 1000 picks totalpay. Any other id does nothing.
        int iCompany = PreferUtil.getCurCompany(context);
        switch (iCompany){
        case 1007:
        	if (showDialog) {
        		EMUUCunPayDialog uucunPayDialog = new EMUUCunPayDialog(context,proid,univalent,sProductName_u,
        				feeType_u,secretKey_u,uupayPassId_u,titleId,text, listener);
            	payDialog = uucunPayDialog;
            	uucunPayDialog.show();
			}else {
				EMUUCunPayManager.pay(context, proid, univalent, sProductName_u, feeType_u, secretKey_u, uupayPassId_u, listener);
			}
        	break;
        case 1000:
        	if (showDialog) {
				EMTotalPayDialog myDialog = new EMTotalPayDialog(context,proid,univalent,
						titleId,text,product_t,message_t,type_t, listener);
				payDialog = myDialog;
				myDialog.show();
			}else {
				EMTotalPayManager.pay(context, proid, univalent, product_t, message_t, type_t, listener);
			}
    	}
        return payDialog;
    }
    /**
     * 根据运营商 自动支付
     */
    public static PayDialog payAutoOperators(Context context,int proid,int univalent,
    		String payCode_w,String payCode_m,int titleId_m,
    		String text_m, boolean showDialog,OnPayFinishListener listener) {
    	PayDialog payDialog = null;
        //获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns the operator code as text. A null value fails the test below and
        // falls through to the MM branch.
        String sOperator = tm.getSimOperator();
        // Only codes 46001 and 46003 go to EMBxPayManager, which gets no dialog here, so
        // showDialog matters only in the MM branch. Example: a SIM reporting " 46003 " is trimmed
        // to 46003 and paid through bx.
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("46003"))) {   
            EMBxPayManager.pay(context,proid,univalent,payCode_w,listener);
        } else{
        	// The dialog and the direct call both use payCode_m. Only the dialog also takes
        	// titleId_m and text_m.
        	if (showDialog) {
           	 EMMMPayDialog mmPayDialog = new EMMMPayDialog(context,proid,univalent,titleId_m,
        			   text_m,payCode_m,listener);
           	 payDialog = mmPayDialog;
           	 mmPayDialog.show();
			}else {
					// EMMMBillingManager is reached through getInstance, unlike the other
					// backends, which are called statically.
					EMMMBillingManager.getInstance().pay(context, proid, univalent, payCode_m, listener);
			}
        }
        return payDialog;
    }
    /**
     * 自动支付 totalpay or unicom
     */
    public static PayDialog payAutoUnicomOrTotalPay(Context context,int proid,int univalent,String payCode_unicom,
    		String payName_unicom,String product_totalpay,String message_totalpay,String type_totalpay,
    		int titleId,String text,boolean showDialog,OnPayFinishListener listener) {
    	PayDialog payDialog = null;
        //获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sOperator = tm.getSimOperator();
        // Code 46001 or 50501 pays through EMUnicomManager with payCode_unicom and no dialog.
        // Every other code, and a null one, goes to totalpay.
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("50501"))) {   
            EMUnicomManager.pay(context,proid, univalent, payCode_unicom, listener);
        }else{
        	if (showDialog) {
        		EMTotalPayDialog myDialog = new EMTotalPayDialog(context,proid,univalent,
						titleId,text,product_totalpay,message_totalpay,type_totalpay, listener);
				payDialog = myDialog;
				myDialog.show();
			}else {
				EMTotalPayManager.pay(context, proid, univalent, product_totalpay, message_totalpay, type_totalpay, listener);
			}
        }
        return payDialog;
    }
    /**
     * 自动支付 unicom or mm
     */
    public static PayDialog payAutoUnicomOrMM(Context context,int proid,int univalent,String payCode_unicom,
    		String payName_unicom,String payCode_MM,int titleId,String text,
    		boolean showDialog,OnPayFinishListener listener) {
    	PayDialog payDialog = null;
        //获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sOperator = tm.getSimOperator();
        // Uses the same operator test as payAutoUnicomOrTotalPay, but the fallback is MM billing
        // with payCode_MM.
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("50501"))) {   
            EMUnicomManager.pay(context,proid, univalent, payCode_unicom, listener);
        }else{
        	if (showDialog) {
           	 EMMMPayDialog mmPayDialog = new EMMMPayDialog(context,proid,univalent,titleId,
           			 text,payCode_MM,listener);
           	 payDialog = mmPayDialog;
           	 mmPayDialog.show();
			}else {
				EMMMBillingManager.getInstance().pay(context, proid, univalent, payCode_MM, listener);
			}
        }
        return payDialog;
    }
    /**
     * totalpay or mm
     */
    public static PayDialog payAutoTotalpayOrMM(Context context,int proid,int univalent,
    		String product_totalpay,String message_totalpay,String type_totalpay,
    		String payCode_MM,int titleId,String text,
    		boolean showDialog,OnPayFinishListener listener) {
    	PayDialog payDialog = null;
        //获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sOperator = tm.getSimOperator();
        // Here the three codes 46001, 50501 and 46003 all select totalpay. Only other codes, or a
        // null operator, reach MM.
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("50501") ||
        		sOperator.trim().equals("46003"))){   
        	if (showDialog) {
        		EMTotalPayDialog myDialog = new EMTotalPayDialog(context,proid,univalent,
						titleId,text,product_totalpay,message_totalpay,type_totalpay, listener);
				payDialog = myDialog;
				myDialog.show();
			}else {
				EMTotalPayManager.pay(context, proid, univalent, product_totalpay, message_totalpay, type_totalpay, listener);
			}
        }else{
        	if (showDialog) {
           	 EMMMPayDialog mmPayDialog = new EMMMPayDialog(context,proid,univalent,titleId,
           			 text,payCode_MM,listener);
           	 payDialog = mmPayDialog;
           	 mmPayDialog.show();
			}else {
				EMMMBillingManager.getInstance().pay(context, proid, univalent, payCode_MM, listener);
			}
        }
        return payDialog;
    }
    /**
     * 合并计费点
     */
    public static PayDialog payMerge(Context context,int proid,int univalent,String payCode_unicom,
    		String payCode_EGgame,String payName_EGame,String payCode_MM,int titleId,String text,
    		boolean showDialog,OnPayFinishListener listener) {
    	PayDialog payDialog = null;
        //获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sOperator = tm.getSimOperator();
        // The operator is tested in two steps: 46001 or 50501 first, then 46003, then everything
        // else. showDialog is read only in the last branch. A null operator fails both tests and
        // reaches MM. The 46003 branch casts context to Activity, so any caller that may reach it
        // must pass an Activity.
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("50501"))){   
        	// 联通
        		EMUnicomManager.pay(context, proid, univalent, payCode_unicom, listener);
        	
        } else if(sOperator != null && sOperator.trim().equals("46003")) {   
        	//电信
        		EMEGamePayManager.pay((Activity)context, proid, univalent, payCode_EGgame, payName_EGame, listener);
        }else{
        	//移动
        	if (showDialog) {
          	 EMMMPayDialog mmPayDialog = new EMMMPayDialog(context,proid,univalent,titleId,
          			 text,payCode_MM,listener);
          	 payDialog = mmPayDialog;
          	 mmPayDialog.show();
			}else {
				EMMMBillingManager.getInstance().pay(context, proid, univalent, payCode_MM, listener);
			}
        }
        return payDialog;
    }
    /**
     * init the pay SDK that matches the SIM operator
     * @param context
     */
    public static void initMerge(Context context) {
    	//获取运营商信息
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Applies the same operator tests as payMerge, so on a given SIM both pick the same
        // backend. EMUnicomManager.init receives 0 as its second argument.
        String sOperator = tm.getSimOperator();
        if(sOperator != null && (sOperator.trim().equals("46001") || sOperator.trim().equals("50501"))){   
            // 联通
        	EMUnicomManager.init(context, 0);
        } else if(sOperator != null && sOperator.trim().equals("46003")) {   
        	//电信
        	EMEGamePayManager.init(context);
        }else{
        		// Any code not matched above, or a null operator, initializes MM billing.
        		EMMMBillingManager.getInstance().init(context);
        }
	}

}
