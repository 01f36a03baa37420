package keys;

import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.subtle.Validators;

/**
 * Key URIs of AndroidKeystore keys.
 */
public final class KeyUriUtil {

  private KeyUriUtil() {}

  /**
   * Returns the key alias of an {@code android-keystore://} URI; any other URI is rejected with
   * IllegalArgumentException.
   */
  public static String toAlias(String keyUri) {
    return Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, keyUri);
  }
}
