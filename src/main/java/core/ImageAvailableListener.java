package core;

/** Told when a source has an image ready to acquire. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageSource source);
}
