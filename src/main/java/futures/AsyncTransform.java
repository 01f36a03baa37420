package futures;

import async.ListenableResult;

/** Turns a value into a future of the next step. */
public interface AsyncTransform {
    ListenableResult apply(Object input);
}
