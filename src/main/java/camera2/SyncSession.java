package camera2;

/** Stands in for the device's synchronized capture session; it is only named in logs. */
public class SyncSession {
}
