package app.bridge;

/** Android's OperationCanceledException under the name the focus code imports. */
public class OperationCanceledException extends android.os.OperationCanceledException {
    public OperationCanceledException(String message) {
        super(message);
    }
}
