package config;

import android.content.Context;

import keysets.KeysetStore;

/**
 * What a {@link crypto.keystore.KeysetHolder} is built from: the SharedPreferences that keep the
 * keyset (prefFileName null for the default file) and the store of the keyset itself.
 */
public final class KeysetHolderConfig {

  public final Context context;
  public final String keysetName;
  public final String prefFileName;
  public final KeysetStore keysetStore;

  public KeysetHolderConfig(
      Context context, String keysetName, String prefFileName, KeysetStore keysetStore) {
    this.context = context;
    this.keysetName = keysetName;
    this.prefFileName = prefFileName;
    this.keysetStore = keysetStore;
  }
}
