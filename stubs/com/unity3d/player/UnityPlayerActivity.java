// Stand-in for Unity's player activity (the game engine is not part of this project): a plain
// Activity, so that MainActivity can run without the engine.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty here; Unity's hosts the player view.
 */
public class UnityPlayerActivity extends Activity
{
}
