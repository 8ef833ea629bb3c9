/*
 * Retrofit converter factory that reads a response body into an org.json JSONObject. For any other
 * declared type it returns null, so Retrofit asks the next registered factory. The body is closed
 * in every case. Malformed JSON is rethrown as an IOException, so it reaches the caller the same
 * way a read error does.
 */
package bramerex.ru.fitnesskit.network.jsonconverter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns response bodies into org.json JSONObject for the VK API services; other types are left to
 * the next factory.
 */
public final class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    /**
     * The constructor is private, so instances come only from create.
     */
    private JsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        if (type != JSONObject.class) {
            return null;
        }
        return body -> {
            try {
                return new JSONObject(body.string());
            } catch (JSONException e) {
                // Wrapping the error keeps it within the IOException that Converter.convert
                // declares.
                throw new IOException(e);
            } finally {
                body.close();
            }
        };
    }
}
