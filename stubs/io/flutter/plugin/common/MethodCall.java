// Stands in for the Flutter engine's io.flutter.plugin.common.MethodCall (the engine is not served).
package io.flutter.plugin.common;

/** A method call from the Dart side: the method name and its decoded arguments. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
