package bramerex.ru.fitnesskit.network;

import bramerex.ru.fitnesskit.error.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that splits the result into onSuccess (2xx) and onError (any other response or
 * a failed call); failures are reported through ErrorHandler.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            // A non-2xx response skips ErrorHandler and only reaches onError.
            onError(call);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Only failed calls, such as network or conversion errors, go to ErrorHandler.
        new ErrorHandler().handle(t);
        onError(call);
    }

    /**
     * Does nothing by default; subclasses override only the outcomes they need.
     */
    protected void onSuccess(Call<T> call, Response<T> response) {
    }

    protected void onError(Call<T> call) {
    }
}
