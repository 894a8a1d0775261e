// Stand-in for the Unity engine's UnityPlayer: only the field that the plug-ins read.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** The activity that hosts the game, set by UnityPlayerActivity when it is created. */
    public static Activity currentActivity;
}
