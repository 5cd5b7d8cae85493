package com.unity3d.player;

import android.app.Activity;

/** Stand-in for the Unity engine's activity: a plain Activity that holds no game. */
public class UnityPlayerActivity extends Activity {
}
