// Stands in for an obfuscated Sentry Android name (the role of the vendored gson JsonReader); this stand-in
// holds one number token.
package io.sentry.vendor.gson.stream;

/** Reads the token as int (M), double (L) or long (N); a token of another form throws NumberFormatException. */
public final class a_2 {
    private final String token;

    public a_2(String token) {
        this.token = token;
    }

    public Object M() {
        return Integer.parseInt(token);
    }

    public Object L() {
        return Double.parseDouble(token);
    }

    public Object N() {
        return Long.parseLong(token);
    }
}
