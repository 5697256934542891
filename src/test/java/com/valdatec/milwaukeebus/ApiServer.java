package com.valdatec.milwaukeebus;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;

/** The bus time API in a test: a MockWebServer that the app's endpoint setting points at. */
final class ApiServer extends ExternalResource {
    static final String ERROR = "<error><msg>No data found for parameter</msg></error>";

    final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty("milwaukeebus.api_endpoint", server.url("/bustime/api/v1/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("milwaukeebus.api_endpoint");
        try {
            server.shutdown();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Serves a reply whose root holds this XML. */
    void reply(String xml) {
        server.enqueue(new MockResponse().setBody("<bustime-response>" + xml + "</bustime-response>"));
    }

    void fail(int code) {
        server.enqueue(new MockResponse().setResponseCode(code).setBody("failed"));
    }
}
