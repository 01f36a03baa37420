// Stands in for an obfuscated Sentry Android name (the role of Sentry's IScope); the app's Sentry build is not served.
package io.sentry;

/** A scope handed to scope callbacks; m2_2 is the one kind there is. */
public interface p0_2 {
}
