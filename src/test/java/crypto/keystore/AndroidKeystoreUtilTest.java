/*
 * Tests AndroidKeystoreUtil against AndroidKeyStoreProvider, which is installed before each test
 * so that key creation and lookup reach it. createKeyIfAbsent reports whether it made a key and
 * accepts only android-keystore URIs. createAead wraps an existing key for AES-GCM and fails for a
 * missing one.
 */
package crypto.keystore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import javax.crypto.AEADBadTagException;
import keystorestub.AndroidKeyStoreProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidKeystoreUtilTest {

  @Before
  public void installKeystore() {
    AndroidKeyStoreProvider.install();
  }

  @Test
  public void createKeyIfAbsentCreatesOnceAndRejectsOtherUris() throws Exception {
    // A second call with the same URI finds the key and returns false, while another scheme throws
    // instead.
    assertTrue(AndroidKeystoreUtil.createKeyIfAbsent("android-keystore://k1"));
    assertFalse(AndroidKeystoreUtil.createKeyIfAbsent("android-keystore://k1"));
    assertThrows(IllegalArgumentException.class,
        () -> AndroidKeystoreUtil.createKeyIfAbsent("gcp-kms://k1"));
  }

  @Test
  public void createAeadEncryptsWithTheKey() throws Exception {
    AndroidKeystoreUtil.createKeyIfAbsent("android-keystore://k2");
    AndroidKeystoreAesGcm aead = new AndroidKeystoreUtil().createAead("android-keystore://k2");
    byte[] plaintext = "secret".getBytes(StandardCharsets.UTF_8);
    byte[] ad = {1, 2};
    byte[] ciphertext = aead.encrypt(plaintext, ad);
    // A 12-byte nonce and a 16-byte tag are added to the six plaintext bytes, giving 34.
    assertEquals(12 + plaintext.length + 16, ciphertext.length);
    assertArrayEquals(plaintext, aead.decrypt(ciphertext, ad));
    // Other associated data fails the tag check, even with the right key.
    assertThrows(AEADBadTagException.class, () -> aead.decrypt(ciphertext, new byte[] {3}));
    assertThrows(GeneralSecurityException.class,
        () -> new AndroidKeystoreUtil().createAead("android-keystore://missing"));
  }
}
