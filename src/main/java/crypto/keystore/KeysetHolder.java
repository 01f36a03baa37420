package crypto.keystore;

import android.content.Context;
import android.preference.PreferenceManager;

import java.security.GeneralSecurityException;

import config.KeysetHolderConfig;

import keysets.KeysetStore;

import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;

/**
 * Holds the store of a keyset that is kept in SharedPreferences.
 */
public final class KeysetHolder {

  /**
   * The store whose builder getKeysetHandle reads on every call.
   */
  public final KeysetStore keysetStore;

  public static final Object LOCK = new Object();

  /**
   * keysetName must be non-null or IllegalArgumentException is thrown; context must be non-null
   * because getApplicationContext is called on it.
   */
  public KeysetHolder(KeysetHolderConfig config) {
    Context context = config.context;
    String keysetName = config.keysetName;
    String prefFileName = config.prefFileName;
    if (keysetName == null) {
      throw new IllegalArgumentException("keysetName cannot be null");
    }
    Context applicationContext = context.getApplicationContext();
    // Uses the default preferences file when no file name is given.
    if (prefFileName == null) {
      PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
    } else {
      applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
    }
    keysetStore = config.keysetStore;
  }

  /**
   * Returns a {@link KeysetHandle} built from the current keyset.
   *
   * @throws GeneralSecurityException if the keyset cannot be turned into a handle.
   */
  public final synchronized KeysetHandle getKeysetHandle()
      throws GeneralSecurityException {
    // The handle is built under the store's monitor as well as this holder's, so a writer that
    // also locks the store cannot change the builder mid-build.
    synchronized (keysetStore) {
      return CleartextKeysetHandle.fromKeyset(keysetStore.keysetBuilder.build());
    }
  }
}
