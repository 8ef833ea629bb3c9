/*
 * Holds process-wide state and runs the app's startup. onCreate stores the application context and
 * package name in static fields; initKitFramework, called later with the club list, builds the
 * components, syncs clubs into the database, settles the selected club, starts analytics and sends
 * the FCM token. components() and setFcmToken depend on that call, since the components field is
 * null until it runs.
 */
package bramerex.ru.fitnesskit.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import io.realm.Realm;

import java.util.List;

import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.club.ClubsChecker;
import bramerex.ru.fitnesskit.app.club.SelectedClub;
import bramerex.ru.fitnesskit.app.dagger.Components;
import bramerex.ru.fitnesskit.app.dagger.DaggerInitializer;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.db.DB;

public class FitnessKitApp extends Application {
    /**
     * Set once in onCreate and null before that, so static readers such as notificationReceived
     * need the application to have been created.
     */
    private static Context context;
    private Components components;

    public static final String APP_PREFERENCES = "APP_PREFERENCES";

    public static String NOTIFICATION_RECEIVED_ACTION = "NOTIFICATION_RECEIVED_ACTION";
    public static String PACKAGE_NAME;

    public static Context getAppContext(){
        return FitnessKitApp.context;
    }

    public static Components components(Context context) {
        return ((FitnessKitApp) context.getApplicationContext()).components();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so secondary dex files are loaded before any
        // of their classes are used.
        MultiDex.install(this);
    }

    public static void notificationReceived() {
        Context context = FitnessKitApp.getAppContext();

        Intent intent = new Intent(NOTIFICATION_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public Components components() {
        return components;
    }

    public FitnessKitApp() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FitnessKitApp.context = getApplicationContext();
        PACKAGE_NAME = getPackageName();
    }

    public void initKitFramework(List<Club> clubs) {
        Realm.init(this);

        // Built before the null check, so components exist even when no clubs are given; a null
        // list skips user setup, club sync, analytics and the token send.
        components = new DaggerInitializer(this);

        if(clubs == null) {
            return;
        }

        components().appComponent().userManager().initialize();

        DB db = components.appComponent().db();
        List<Club> oldClubs = db.loadOldClubs();

        // Clubs are rewritten only when the given list is not empty and differs from the stored
        // one; otherwise the stored clubs and selection are kept as is.
        if (!clubs.isEmpty() && !ClubsChecker.INSTANCE.checkEquals(oldClubs, clubs) ) {
            SelectedClub selectedClubRealm = db.getSelectedClubOrNull();
            int selectedClubId;

            // With nothing stored yet, the default id is only the first candidate; the membership
            // check below still falls back when it is not among the new clubs.
            if(oldClubs.isEmpty()) {
                selectedClubId = Settings.DEFAULT_SELECTED_CLUB_ID;
            } else {
                if(selectedClubRealm != null && selectedClubRealm.getClub() != null) {
                    selectedClubId = selectedClubRealm.getClub().id;
                } else {
                    // A stored list without a selected club falls back to the first new club.
                    selectedClubId = clubs.get(0).id;
                }
            }

            boolean isSelectedClubInClubs = false;
            boolean isDefaultClubInClubs = false;
            for (Club club :
                    clubs) {
                if (club.id == selectedClubId) {
                    isSelectedClubInClubs = true;
                }

                if(club.id == Settings.DEFAULT_SELECTED_CLUB_ID) {
                    isDefaultClubInClubs = true;
                }
            }

            // Example: stored selection 7, new ids [3, 5] and a default of 3: 7 is absent and the
            // default is present, so 3 is saved; with a default of 9 instead, the first club, 3,
            // is saved.
            if(!isSelectedClubInClubs) {
                if(isDefaultClubInClubs) {
                    selectedClubId = Settings.DEFAULT_SELECTED_CLUB_ID;
                } else {
                    selectedClubId = clubs.get(0).id;
                }
            }

            db.persistClubs(clubs, selectedClubId);
        }

        AnalyticsManager analyticsManager = new AnalyticsManager(context);
        analyticsManager.initialize(this);
        // Read after the optional persist, so analytics gets the name of the club now stored as
        // selected, whether or not the list changed.
        SelectedClub selectedClub = db.getSelectedClub();
        analyticsManager.createUserProfileInstance(selectedClub.getClub().name);

        components().appComponent().fcmTokenManager().send();
    }

    /**
     * Throws NullPointerException if called before initKitFramework, because components is still
     * null then.
     */
    public void setFcmToken(String token) {
        components().appComponent().fcmTokenManager().save(token);
    }

    protected boolean isMainProcess() {
        String currentProcessName = getCurrentProcessName();
        return getPackageName().equals(currentProcessName);
    }

    /**
     * Returns an empty string when no ActivityManager is available or no running process matches
     * this pid, in which case isMainProcess reports false.
     */
    public String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return "";
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
