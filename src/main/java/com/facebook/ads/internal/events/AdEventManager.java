package com.facebook.ads.internal.events;

import android.content.Context;
import android.content.Intent;

public class AdEventManager {
    private final Context context;

    public AdEventManager(Context context) {
        this.context = context;
    }

    // A broadcast to the host app that stays inside the app.
    public void onEvent(String event) {
        this.context.sendBroadcast(new Intent(event).setPackage(this.context.getPackageName()));
    }
}
