package crypto;

/**
 * A key in its serialized form, as a {@link keys.KeyParser} takes it.
 */
public interface KeySource {

  Object value();
}
