package internal;

/** Listens for a capture request to finish; the request monitor names it in its log. */
public class RequestListener {
}
