// Stand-in for afinal's HttpHandler (net.tsz.afinal, distributed as a jar only, no registry serves
// it): one running FinalHttp request, which can be stopped.
package net.tsz.afinal.http;

public class HttpHandler<T> {
    private volatile boolean stop = false;

    /** Stops the request; its callback gets no further calls. */
    public void stop() {
        stop = true;
    }

    public boolean isStop() {
        return stop;
    }
}
