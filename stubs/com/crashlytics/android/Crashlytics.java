// Stand-in for com.crashlytics.android.Crashlytics (Fabric/Crashlytics is not on Maven Central):
// a crash-reporting kit with no back end; it does nothing when started.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public Crashlytics() {
    }
}
