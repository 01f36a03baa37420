package keys;

/**
 * Hands out the token that allows reading a key's secret material.
 */
public interface SecretAccess {

  Object get();
}
