/*
 * Contract for one HTTP exchange: prepare it, write the request body whole or in chunks, obtain
 * the response and its body, and cancel or release it.
 */
package httpcall;

import body.ChunkedBody;
import body.ResponseBody;

import exchange.Timeout;

import http.Request;
import http.Response;

import stream.Sink;

public interface HttpCall {
    ResponseBody openResponseBody(Request request);

    long contentLength(Request request);

    void prepare();

    void cancel();

    void release();

    void writeBody(Sink sink);

    ChunkedBody writeChunk(Sink sink, long length);

    Response getResponse(boolean expectContinue);

    Timeout getTimeout();
}
