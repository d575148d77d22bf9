package com.belvazo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.Callable;

import standin.Waits;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsClientTest {

    private final HttpDnsClient client = HttpDnsClient.getInstance(RuntimeEnvironment.getApplication());
    private final String[] answer = new String[2];
    private volatile String received;
    private HttpServer server;

    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onRequestSuccess(String response) {
            answer[0] = response;
        }

        @Override
        public void onRequestError(String errorMsg) {
            answer[1] = errorMsg;
        }
    };

    private final Callable<Boolean> answered = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return answer[0] != null || answer[1] != null;
        }
    };

    /** A local server that answers each request with its method and address. */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                received = exchange.getRequestMethod() + " " + exchange.getRequestURI();
                byte[] body = received.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void anHttpsRetryByIpIsNotSentInClear() throws Exception {
        String host = "m.api.gamesdk.example";
        client.dnsCache.put(host, new HttpDnsClient.DnsCacheEntry(new String[] {"127.0.0.1"}, 60, System.currentTimeMillis()));
        client.request("get", "https://" + host + ":" + server.getAddress().getPort() + "/sdk/init", null, null,
                HttpDnsClient.RetryRequest.ContentType.FORM, callback);
        Waits.until(answered, 10);
        assertNull(received);
        assertEquals("网络请求失败", answer[1]);
    }

    @Test
    public void getFormSendsAGetWithTheParamsInTheQuery() throws Exception {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("a", "1");
        client.getForm("http://127.0.0.1:" + server.getAddress().getPort() + "/x", params, callback);
        Waits.until(answered, 10);
        assertEquals("GET /x?a=1", answer[0]);
    }

    @Test
    public void anEmptyDnsAnswerFailsTheRequest() {
        new DnsResolveCallBack(client, "s.api.gamesdk.example", "get", "https://s.api.gamesdk.example/x", null, null,
                HttpDnsClient.RetryRequest.ContentType.FORM, callback).onRequestSuccess("");
        assertEquals("http dns error!", answer[1]);
    }
}
