package bramerex.ru.fitnesskit.fcm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Registers the device's FCM token on the backend.
 */
public interface FcmWebDataStore {

    /**
     * Typed as Object, so no particular response body shape is expected.
     */
    @POST("/notifications/register_device/")
    Call<Object> sendFcmData(@Body Device device);
}
