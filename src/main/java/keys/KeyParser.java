package keys;

import java.security.GeneralSecurityException;

/**
 * Turns a key's serialized value into a key, given the access token for its secret material.
 */
public interface KeyParser {

  Object parse(Object value, Object access) throws GeneralSecurityException;
}
