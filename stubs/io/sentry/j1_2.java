// Stands in for an obfuscated Sentry Android name (the role of Sentry's JsonObjectDeserializer); the app's Sentry build is not served.
package io.sentry;

/** Only its presence is checked by the number reader. */
public final class j1_2 {
}
