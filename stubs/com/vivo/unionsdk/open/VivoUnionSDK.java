// Stand-in for vivo's union SDK (billing and exit, not served, not rebuilt). A payment always
// answers unpaid; only a test's own call to setPaysForTest makes it answer paid. The exit asks
// in a dialog: 退出 confirms, 继续游戏 cancels.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static boolean sPays = false;

    public static void setPaysForTest(boolean pays) {
        sPays = pays;
    }

    public static void pay(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        Log.i(TAG, "pay " + info.mProductDesc + " " + info.mProductPrice + " fen, order " + info.mTransNo
                + (sPays ? ": paid" : ": unpaid"));
        callback.onVivoPayResult(info.mTransNo, sPays, sPays ? "支付成功" : "未支付");
    }

    public static void exit(final Activity activity, final VivoExitCallback callback) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("确定要退出游戏吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onExitConfirm();
                            }
                        })
                        .setNegativeButton("继续游戏", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                callback.onExitCancel();
                            }
                        })
                        .show();
            }
        });
    }
}
