// Stands in for the Flutter engine's spell-check handler, io.flutter.plugin.editing.SpellCheckPlugin; an interface here, so a test can
// supply its own (the engine is not served).
package io.flutter.plugin.editing;

import io.flutter.plugin.common.MethodChannel;

/** Does the work of the spell-check channel's calls. */
public interface SpellCheckPlugin {
    /** Checks the text in the locale and answers the result with the suggestions, or an error. */
    void initiateSpellCheck(String locale, String text, MethodChannel.Result result);
}
