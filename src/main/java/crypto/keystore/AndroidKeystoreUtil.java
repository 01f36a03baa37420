package crypto.keystore;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

import keys.KeyUriUtil;

import com.google.crypto.tink.subtle.Random;

import com.google.crypto.tink.integration.android.AndroidKeystore;
import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;

public final class AndroidKeystoreUtil {

  public static final Object lock = new Object();

  /**
   * Creates an AndroidKeystore key if needed.
   * 
   * @param keyUri the URI that identifies an AndroidKeystore key.
   * @return {@code true} if the key does not exist prior to the call, and this call created the key,
   *     {@code false} otherwise.
   * @throws GeneralSecurityException if key creation fails.
   */
  public static boolean createKeyIfAbsent(String keyUri)
      throws GeneralSecurityException {
    // The existence check and the generation run under one lock, so concurrent calls for the same
    // alias generate at most once and only one returns true.
    synchronized (lock) {
      String keyAlias = KeyUriUtil.toAlias(keyUri);
      KeyStore keyStore;
      try {
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An IOException from loading is rethrown as GeneralSecurityException, so callers handle
        // one exception type.
        keyStore.load(null);
      } catch (IOException ex) {
        throw new GeneralSecurityException(ex);
      }
      if (keyStore.containsAlias(keyAlias)) {
        return false;
      }
      AndroidKeystore.generateNewAes256GcmKey(keyAlias);
      return true;
    }
  }

  /**
   * Creates a {@link AndroidKeystoreAesGcm} using the AndroidKeystore key
   * specified by {@code keyUri}.
   *
   * @param keyUri the URI that identifies an AndroidKeystore key.
   * @return {@link AndroidKeystoreAesGcm} from the specified key.
   * @throws GeneralSecurityException if failed to create the {@code AndroidKeystoreAesGcm} primitive.
   */
  public final AndroidKeystoreAesGcm createAead(String keyUri)
      throws GeneralSecurityException {
    try {
      synchronized (lock) {
        AndroidKeystoreAesGcm aead = new AndroidKeystoreAesGcm(KeyUriUtil.toAlias(keyUri));
        // sanity check
        byte[] plaintext = Random.randBytes(10);
        byte[] associatedData = new byte[0];
        if (!Arrays.equals(plaintext, aead.decrypt(aead.encrypt(plaintext, associatedData), associatedData))) {
          throw new KeyStoreException(
              "cannot use Android Keystore: encryption/decryption of non-empty message and"
                  + " empty aad returns an incorrect result");
        }
        return aead;
      }
    } catch (IOException ex) {
      throw new GeneralSecurityException(ex);
    }
  }
}
