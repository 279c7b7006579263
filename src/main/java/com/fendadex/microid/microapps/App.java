/*
 * Application subclass that owns the one Dagger AppComponent, created with the application, so
 * singleton bindings such as ApiClient are shared by everything injected through it.
 */
package com.fendadex.microid.microapps;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private final AppComponent component = DaggerAppComponent.create();

    /**
     * The cast works only when App is the running application class.
     */
    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public AppComponent getComponent() {
        return component;
    }
}
