/*
 * Stores the Application instance in a static field during onCreate so getAppContext can return a
 * Context anywhere; before onCreate runs it returns null.
 */
package com.obsania.nyquistcalculator.app;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.context = this;
    }
}
