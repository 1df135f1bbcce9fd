// Stand-in for Unity's player activity (the Unity engine is not served and not rebuilt):
// a plain Activity for the game's activity to extend.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
