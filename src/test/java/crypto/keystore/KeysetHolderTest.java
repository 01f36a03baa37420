/*
 * Tests KeysetHolder built from a KeysetHolderConfig. Construction rejects a null keyset name with
 * a fixed message, and getKeysetHandle builds a handle from the keyset held in the KeysetStore.
 */
package crypto.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.proto.Keyset;
import config.KeysetHolderConfig;
import keysets.KeysetStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeysetHolderTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void keysetNameIsRequired() {
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> new KeysetHolder(new KeysetHolderConfig(context, null, "prefs", null)));
    assertEquals("keysetName cannot be null", e.getMessage());
  }

  @Test
  public void getKeysetHandleBuildsTheStoredKeyset() throws Exception {
    // AeadConfig.register must run before generateNew, so that the AES128_GCM key type is known.
    AeadConfig.register();
    KeysetHandle generated = KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM);
    // The raw Keyset's builder goes into the KeysetStore. equalsKeyset compares key material
    // rather than identity, so the rebuilt handle matches the generated one.
    Keyset keyset = CleartextKeysetHandle.getKeyset(generated);
    KeysetHolder holder = new KeysetHolder(
        new KeysetHolderConfig(context, "keyset", null, new KeysetStore(keyset.toBuilder())));
    assertTrue(holder.getKeysetHandle().equalsKeyset(generated));
  }
}
