package futures;

/** Told how a future ended. */
public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
