/*
 * Stand-in for the Agora RTM 1.x signalling SDK (io.agora.rtm), which no registry serves.
 * Only the members the app calls. See RtmClient for how the stand-in reaches its server.
 */
package io.agora.rtm;

/** Outcome of an asynchronous call. */
public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
