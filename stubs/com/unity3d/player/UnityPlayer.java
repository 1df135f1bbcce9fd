// Stand-in for Unity's player (not served, not rebuilt): each message to the game's scripts is
// written to the log under the tag Unity.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "Unity";

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, object + "." + method + "(" + message + ")");
    }
}
