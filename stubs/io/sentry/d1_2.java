// Stands in for an obfuscated Sentry Android name (the role of Sentry's ScopeCallback); the app's Sentry build is not served.
package io.sentry;

public interface d1_2 {
    void c(p0_2 scope);
}
