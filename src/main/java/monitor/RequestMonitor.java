package monitor;

import requests.ListenerEntry;

import java.util.ArrayList;
import java.util.List;

/** Keeps an entry for each capture request still in flight. */
public final class RequestMonitor {
    public final List<ListenerEntry> listeners = new ArrayList<>();
}
