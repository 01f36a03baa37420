package cameraimpl;

/** A camera use case (preview, analysis, capture...); lookups go by its class. */
public interface UseCase {
}
