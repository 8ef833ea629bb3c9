// Stand-in for the AppMetrica analytics SDK (com.yandex.android:mobmetricalib), whose real
// activate() rejects the app's placeholder API key: an analytics service is not rebuilt here.
// Events and profiles are kept in memory; the device id is made once per process.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.profile.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static String deviceId;
    private static final List<String> events = new ArrayList<>();
    private static UserProfile userProfile;

    private YandexMetrica() {}

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * Does nothing in this stub; AppMetrica registers activity lifecycle callbacks to track
     * sessions.
     */
    public static void enableActivityAutoTracking(Application application) {}

    public static synchronized void reportEvent(String eventName) {
        if (config != null) {
            events.add(eventName);
        }
    }

    public static synchronized void reportUserProfile(UserProfile profile) {
        if (config != null) {
            userProfile = profile;
        }
    }

    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        String id;
        synchronized (YandexMetrica.class) {
            id = config == null ? null : deviceId;
        }
        if (id == null) {
            listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN);
        } else {
            listener.onLoaded(id);
        }
    }
}
