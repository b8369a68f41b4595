package com.lanvaro.lib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;
import com.lanvaro.lib.cache.IntelligentCache;
import com.lanvaro.lib.di.CommonComponent;
import com.lanvaro.lib.di.CommonModule_ProvideOkHttpClientFactory;
import com.lanvaro.lib.di.CommonModule_ProvideRetrofitFactory;
import com.lanvaro.lib.di.DaggerCommonComponent;
import com.lanvaro.lib.net.entity.LoginParams;
import com.lanvaro.lib.net.entity.RespStatus;
import com.lanvaro.lib.net.service.MobileService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Retrofit;

/**
 * The graph's own OkHttp client, Gson and Retrofit, with only the base URL pointed at a local
 * server (CommonModule hard-codes the real one).
 */
@RunWith(RobolectricTestRunner.class)
public class MobileRepositoryTest {

    private static final String TOKEN_KEY = IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN");

    private final List<String> seen = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private CommonComponent component;
    private MobileRepository repository;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"status\":200,\"content\":{\"token\":\"new\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        component = DaggerCommonComponent.builder().application(RuntimeEnvironment.getApplication()).build();
        assertNotNull(component.mobileRepository());
        Gson gson = component.gson();
        Retrofit retrofit = CommonModule_ProvideRetrofitFactory
                .provideRetrofit(CommonModule_ProvideOkHttpClientFactory.provideOkHttpClient(component.extras()), gson)
                .newBuilder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/").build();
        repository = new MobileRepositoryImpl(retrofit.create(MobileService.class), gson);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void loginSendsJsonAndLaterCallsCarryTheCachedToken() {
        LoginParams params = new LoginParams();
        params.setAccount("00000000000");
        params.setPwd("secret");
        RespStatus<?> status = repository.loginByPwd(params).blockingFirst();
        assertEquals(200, status.getStatus());
        assertEquals("/console/v1/users/loginWeb null {\"account\":\"00000000000\",\"pwd\":\"secret\"}",
                seen.get(0));

        component.extras().put(TOKEN_KEY, "t0k");
        repository.getFirmwareVersion(1).blockingFirst();
        assertEquals("/mobile/v1/versionFirmware/getLastVersion t0k ", seen.get(1));
    }
}
