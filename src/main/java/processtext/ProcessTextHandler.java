package processtext;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/** Runs the text actions that other apps offer for selected text. */
public interface ProcessTextHandler {
  // Runs the action on the text and answers the result with the processed text.
  void processTextAction(String text, String actionId, boolean readOnly, MethodChannel.Result result);

  // The available actions, by action id to label.
  HashMap<String, String> queryTextActions();
}
