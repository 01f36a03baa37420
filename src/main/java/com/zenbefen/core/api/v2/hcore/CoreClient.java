/*
 * Declares the core service as Wire gRPC calls: fifteen unary methods and five GrpcStreamingCall
 * methods that stream logs, system info, outbound groups and core info.
 */
package com.zenbefen.core.api.v2.hcore;

import com.squareup.wire.GrpcCall;
import com.squareup.wire.GrpcStreamingCall;
import com.squareup.wire.Service;

public interface CoreClient extends Service {
  GrpcCall Start();

  GrpcCall Stop();

  GrpcStreamingCall LogListener();

  GrpcCall Parse();

  GrpcCall ChangeZenbefenSettings();

  GrpcCall GetSystemInfo();

  GrpcCall Close();

  /**
   * Streaming twin of GetSystemInfo; both send Empty and read SystemInfo.
   */
  GrpcStreamingCall GetSystemInfoStream();

  GrpcCall Restart();

  GrpcCall Setup();

  GrpcCall SetSystemProxyEnabled();

  GrpcCall GetSystemProxyStatus();

  GrpcCall StartService();

  GrpcStreamingCall OutboundsInfo();

  GrpcCall SelectOutbound();

  GrpcCall UrlTest();

  GrpcStreamingCall CoreInfoListener();

  GrpcCall GenerateWarpConfig();

  GrpcStreamingCall MainOutboundsInfo();

  GrpcCall UrlTestActive();
}
