package com.libframe.xhttp;

/**
 * Consulted on the calling thread before every request.
 */
public interface Interceptor {
    /**
     * @param methodName name of the net interface method being called
     * @param url        full request URL
     * @return false to drop the request; the callback then receives null
     */
    boolean accept(String methodName, String url);
}
