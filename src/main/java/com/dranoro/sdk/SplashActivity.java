/*
 * Splash screen, with a white background, shown through the SDK's splash activity; when the splash
 * stops, it starts MainActivity and finishes itself.
 */
package com.dranoro.sdk;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.dranoro.plugins.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {        
        // Finishing after the start removes the splash from the back stack, so pressing Back in
        // the game does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        Log.d("Unity", "--------> onSplashStop");
        finish();
    }
}
