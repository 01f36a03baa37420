// Stands in for an obfuscated Sentry Android name (the role of Sentry's JsonObjectDeserializer.NextValue); the app's Sentry build is not served.
package io.sentry;

public interface l2_2 {
    Object g();
}
