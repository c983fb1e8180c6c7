/*
 * Shows the splash layout, then queues StartupRunnable on the logo view; the tests idle the looper
 * for 6.5 seconds before they look for the next started activity.
 */
package com.example.diskeryexpressmobile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.StartupRunnable;

/**
 * The launcher screen: the logo and title fade in, then MainActivity takes over.
 */
public final class SplashActivity extends Activity {
    public static int zero;
    public static int splashState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView logo = findViewById(R.id.splashLogo);
        TextView title = findViewById(R.id.splashTitle);
        // A posted view task runs after the current message, once the view is attached.
        logo.post(new StartupRunnable(logo, title, this, 0));
    }
}
