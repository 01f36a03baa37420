package keysets;

import com.google.crypto.tink.proto.Keyset;

/**
 * Keeps a keyset under construction; readers build it while holding this store's monitor.
 */
public final class KeysetStore {

  public final Keyset.Builder keysetBuilder;

  public KeysetStore(Keyset.Builder keysetBuilder) {
    this.keysetBuilder = keysetBuilder;
  }
}
