/*
 * Checks that deriveKey hands the supplied value and the SecretAccess token to the KeyParser and
 * returns the parser's answer. A GeneralSecurityException thrown by the parser reaches the caller
 * unchanged.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import keys.KeyParser;
import keys.SecretAccess;
import org.junit.Test;

public class SwitchingCallbackKeyTest {

  /**
   * A fixed token, so the parser's output shows exactly which token it was given.
   */
  private final SecretAccess access = () -> "secret-access";

  @Test
  public void deriveKeyParsesTheSourceValueWithTheSecretAccess() throws Exception {
    KeyParser parser = (value, token) -> value + " parsed with " + token;
    assertEquals("raw-key parsed with secret-access",
        new SwitchingCallback(parser, 7, access).deriveKey(() -> "raw-key"));
    KeyParser failing = (value, token) -> {
      throw new GeneralSecurityException("unparsable " + value);
    };
    GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
        () -> new SwitchingCallback(failing, 0, access).deriveKey(() -> "raw-key"));
    assertEquals("unparsable raw-key", e.getMessage());
  }
}
