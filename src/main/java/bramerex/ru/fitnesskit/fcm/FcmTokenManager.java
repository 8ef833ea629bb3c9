/*
 * Stores the device's FCM token as one FcmToken row in the local DB and registers it with the
 * backend. save() stores the token and then posts it, while send() posts the stored row only if it
 * is the sole row and is not yet flagged as sent. The post is asynchronous, and its success
 * callback replaces the row with one flagged as sent. Each request also carries a device id that
 * is built once and cached in SharedPreferences.
 */
package bramerex.ru.fitnesskit.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.network.BaseCallback;
import bramerex.ru.fitnesskit.network.ServiceFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Отвечает за работу с FCM токеном.
 * К нему сохранение токена локально и отправка на бэкэнд
 */
public class FcmTokenManager {

    /**
     * Also serves as the SharedPreferences file name used by getDevice.
     */
    public static final String TAG = "FcmTokenManager";
    private static final String DEVICE_ID = "DEVICE_ID";

    private DB db;
    private ErrorHandler errorHandler;
    private Context context;

    public FcmTokenManager(DB db, ErrorHandler errorHandler, Context context) {
        this.db = db;
        this.errorHandler = errorHandler;
        this.context = context;
    }

    /**
     * Stores the token as the only unsent row when it differs from the first stored row or when no
     * row exists. An unchanged token leaves the row and its sent flag untouched, so it is not
     * reposted. A null or empty token is reported and nothing is stored.
     */
    private void persistTokenLocal(String token) {
        if (TextUtils.isEmpty(token)) {
            errorHandler.handle("FCM token is empty!");
            return;
        }

        List<FcmToken> tokens = db.loadObjects(FcmToken.class);
        int size = tokens.size();
        if (size > 0) {
            FcmToken existToken = tokens.get(0);
            // Токен изменился
            if (!existToken.getToken().equals(token)) {
                // All old rows are removed before the insert, so a later send() finds exactly one
                // row.
                db.deleteObjects(tokens);
                FcmToken storedToken = new FcmToken(token, false);
                db.persistObject(storedToken);
            }
        } else {
            FcmToken storedToken = new FcmToken(token, false);
            db.persistObject(storedToken);
        }
    }

    /**
     * Сохраняем локально и отправляем на backend
     */
    public void save(String token) {
        Log.d(TAG, "save: " + token);
        persistTokenLocal(token);
        send(token);
    }

    /**
     * Отправка token на backend
     */
    public void send() {
        List<FcmToken> tokens = db.loadObjects(FcmToken.class);
        int size = tokens.size();
        // Zero rows or more than one row are reported with their count, and nothing is sent.
        if (size == 1) {
            FcmToken token = tokens.get(0);
            // A row already flagged as sent is not posted again while its flag reads true.
            if (token.getSavedOnBackend()) {
                errorHandler.handle("fcm token is saved on backend");
            } else {
                send(token.getToken());
            }
        } else {
            errorHandler.handle("fcm tokens size is " + size);
        }
    }

    /**
     * Posts the token together with the device id. The row is flagged as sent only in the success
     * branch, so HTTP errors and network failures are reported and leave it unsent for a later
     * send() to retry.
     */
    private void send(String token) {
        Log.d(TAG, "send: " + token);
        Device device = getDevice(token);
        Call<Object> call = ServiceFactory.getFcmWebDataStore().sendFcmData(device);
        call.enqueue(new BaseCallback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    // The row is reloaded rather than captured, because the token may have been
                    // replaced while the request was in flight; it is marked as sent only if it
                    // is still the token this request sent.
                    List<FcmToken> tokens = db.loadObjects(FcmToken.class);
                    int size = tokens.size();
                    if (size == 1 && tokens.get(0).getToken().equals(token)) {
                        FcmToken storedToken = tokens.get(0);
                        // The sent state is stored by deleting the row and inserting a new one
                        // with the flag set to true, rather than by updating the existing row.
                        FcmToken savedToken = new FcmToken(storedToken.getToken(), true);
                        db.deleteObjects(tokens);
                        db.persistObject(savedToken);
                    } else {
                        errorHandler.handle("fcm tokens size is " + size);
                    }
                } else {
                    errorHandler.handle(response.message());
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                errorHandler.handle(t.getLocalizedMessage());
            }
        });

    }

    private Device getDevice(String token) {
        // The cached id is read first, so it is built once and later calls return the same value
        // even if the system value changes.
        SharedPreferences sharedPref = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String deviceId = sharedPref.getString(DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            // If ANDROID_ID is null, string concatenation produces the text null followed by the
            // package name.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + FitnessKitApp.PACKAGE_NAME;
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(DEVICE_ID, deviceId);
            editor.apply();
        }

        return new Device(deviceId, token);
    }

    /**
     * Passes false to the DB's saved-on-backend update; while the row's flag reads false, send()
     * posts the token again.
     */
    public void invalidateTokenOnBackend() {
        db.fcmTokenSavedOnbackend(false);
    }
}
