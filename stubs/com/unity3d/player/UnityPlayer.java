package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine: the game's end of the line logs each message it receives. */
public class UnityPlayer {
    public static final String TAG = "Unity";

    /**
     * Only logs here; Unity would call the named method on the named scene object.
     */
    public static void UnitySendMessage(String object, String method, String arg) {
        Log.i(TAG, object + "." + method + "(" + arg + ")");
    }
}
