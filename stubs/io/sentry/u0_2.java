// Stands in for an obfuscated Sentry Android name (the role of Sentry's ITransaction); the app's Sentry build is not served.
package io.sentry;

public interface u0_2 {
    String getName();
}
