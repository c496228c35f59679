package com.unity3d.player;

import android.util.Log;

/** Stand-in for the Unity engine's player: a message to a game object is logged under tag "Unity". */
public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + ": " + message);
    }
}
