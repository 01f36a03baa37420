/*
 * Declares the extension host service as Wire gRPC calls: five unary methods, plus Connect, which
 * opens a streaming call.
 */
package com.zenbefen.core.api.extension;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Service;

public interface ExtensionHostServiceClient extends Service {
  GrpcCall ListExtensions();

  GrpcCall GetUI();

  GrpcCall SubmitForm();

  GrpcCall Close();

  GrpcCall EditExtension();

  GrpcStreamingCall Connect();
}
