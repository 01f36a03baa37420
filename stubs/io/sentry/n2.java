// Stands in for an obfuscated Sentry Android name (the role of Sentry's IWithPropagationContext); the app's Sentry build is not served.
package io.sentry;

public interface n2 {
    void d(com.squareup.wire.m_2 propagationContext);
}
