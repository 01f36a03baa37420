package sensitivecontent;

/** Sets and reads the content sensitivity of the Flutter view (0 auto, 1 sensitive, 2 not sensitive). */
public interface SensitiveContentHandler {
  void setContentSensitivity(int contentSensitivity);

  int getContentSensitivity();
}
