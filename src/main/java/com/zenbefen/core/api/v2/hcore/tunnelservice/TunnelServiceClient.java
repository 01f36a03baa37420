/*
 * Declares the four tunnel-service calls, each returned as a call object for the caller to run.
 */
package com.zenbefen.core.api.v2.hcore.tunnelservice;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.Service;

public interface TunnelServiceClient extends Service {
    GrpcCall Exit();

    GrpcCall Start();

    GrpcCall Status();

    GrpcCall Stop();
}
