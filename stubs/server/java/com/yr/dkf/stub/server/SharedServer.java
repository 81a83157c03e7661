// Part of the replacement of the app's server: the one instance that the app under Robolectric, the tests and the
// start command share in a JVM. Starting it points the app at it through the "dkf.server.url" setting,
// the app's Qiniu uploads through "dkf.qiniu.host" and the uploaded pictures' URLs through "dkf.qiniu.files".
package com.yr.dkf.stub.server;

public final class SharedServer {
    private static StubServer server;

    private SharedServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("dkf.server.url", server.baseUrl());
            System.setProperty("dkf.qiniu.host", "127.0.0.1:" + server.port());
            System.setProperty("dkf.qiniu.files", server.rootUrl() + "files");
        }
        return server;
    }
}
