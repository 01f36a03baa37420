package channels;

/** How a platform view asks to be displayed. */
public enum HybridOnlyMode {
  HYBRID_ONLY,
  TEXTURE_WITH_HYBRID_FALLBACK,
  TEXTURE_WITH_VIRTUAL_FALLBACK
}
