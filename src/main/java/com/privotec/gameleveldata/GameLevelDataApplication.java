package com.privotec.gameleveldata;

import android.app.Application;
import net.danlew.android.joda.JodaTimeAndroid;

/** The app's start: joda-time-android reads its time zones from the app's raw resources. */
public class GameLevelDataApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        JodaTimeAndroid.init(this);
    }
}
