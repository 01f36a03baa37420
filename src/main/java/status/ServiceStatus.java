package status;

/** The service's state, in the order of the core's CoreStates, so ordinals match the core's numbers. */
public enum ServiceStatus {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING
}
