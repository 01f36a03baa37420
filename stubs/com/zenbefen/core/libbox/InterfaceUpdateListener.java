// Stand-in for the proxy core's Java binding (libbox), which is not available here: the listener the
// core registers to hear of the default network interface.
package com.zenbefen.core.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean flagA, boolean flagB);
}
