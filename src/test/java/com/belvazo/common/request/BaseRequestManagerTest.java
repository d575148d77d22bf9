package com.belvazo.common.request;

import static org.junit.Assert.assertEquals;

import com.belvazo.common.util.MD5Util;
import com.belvazo.common.util.SDKError;
import com.belvazo.msdk.config.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.Waits;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestManagerTest {

    private StandInServer server;
    private final BaseResponseBean[] bean = new BaseResponseBean[1];
    private final int[] failure = new int[1];

    private final BaseRequestManager manager = new BaseRequestManager(RuntimeEnvironment.getApplication());

    private final BaseRequestManager.BaseRequestCallback callback = new BaseRequestManager.BaseRequestCallback() {
        @Override
        public void onSuccess(BaseResponseBean response) {
            bean[0] = response;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            failure[0] = errorCode;
        }
    };

    private final Callable<Boolean> answered = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return bean[0] != null || failure[0] != 0;
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start();
        server.route("/echo", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> params) {
                return "{\"state\":7,\"msg\":\"got " + params.get("a") + "\",\"data\":\"{}\"}";
            }
        });
        server.route("/broken", new StandInServer.Route() {
            @Override
            public String handle(Map<String, String> params) {
                return "<html>not json</html>";
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void send(String url) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        params.put("a", "1");
        manager.sendRequest(url, params, callback);
        Waits.until(answered, 10);
    }

    @Test
    public void sendRequestPostsTheFormAndParsesTheEnvelope() throws Exception {
        send("http://127.0.0.1:" + StandInServer.PORT + "/echo");
        assertEquals(7, bean[0].getState());
        assertEquals("got 1", bean[0].getMsg());
        assertEquals("{}", bean[0].getData());
    }

    @Test
    public void aBodyThatIsNotJsonGivesParseError() throws Exception {
        send("http://127.0.0.1:" + StandInServer.PORT + "/broken");
        assertEquals(SDKError.NET_DATA_PARSE_ERROR.code, bean[0].getState());
        assertEquals(SDKError.NET_DATA_PARSE_ERROR.message, bean[0].getMsg());
    }

    @Test
    public void anUnreachableServerGivesRequestFail() throws Exception {
        server.stop();
        send("http://127.0.0.1:" + StandInServer.PORT + "/echo");
        assertEquals(SDKError.NET_REQUEST_FAIL.code, failure[0]);
    }

    @Test
    public void signSortsTheParamsAndAppendsTheAppKey() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).setAppKey("KEY");
        Map<String, String> params = new HashMap<String, String>();
        params.put("b", "2");
        params.put("a", "1");
        assertEquals(MD5Util.Md5("a=1b=2KEY"), manager.sign(params));
    }
}
