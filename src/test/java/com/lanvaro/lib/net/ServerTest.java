package com.lanvaro.lib.net;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lanvaro.lib.cache.IntelligentCache;
import com.lanvaro.lib.di.CommonComponent;
import com.lanvaro.lib.di.ComponentHolder;
import com.lanvaro.lib.net.entity.GameConfig;
import com.lanvaro.lib.net.entity.LoginParams;
import com.lanvaro.lib.net.entity.RemoteVersion;
import com.lanvaro.v12.ui.bean.ComponentType;
import com.star.v10.http.NetClient;
import com.star.v10.ui.bean.PlatformItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import standin.StandInServer;

/**
 * The app's clients, built from lanvaro.server.url, against the stand-in server and its data.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    private StandInServer server;
    private CommonComponent component;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.shared();
        component = ComponentHolder.instance.getBaseComponent();
    }

    @Test
    public void recommendedListsAreTheServersConfigsOfTheAskedDriveTypeWithStatusOne() {
        List<GameConfig> panel = component.mobileRepository().getGameConfigs(1, 50, null, null, 1, 1,
                ComponentType.getRecommType(ComponentType.PANEL), null).blockingFirst().getContent().getList();
        assertEquals(List.of("Rally Sprint", "Circuit Endurance"), panel.stream().map(GameConfig::getEnglishKeyboardName).toList());

        List<GameConfig> ps4 = NetClient.Companion.getInstance().getApiService().getGameConfigs(1, 50, null, null, 1, 1,
                PlatformItem.Companion.getDriveType(PlatformItem.PS4), null).blockingFirst().getContent().getList();
        assertEquals(List.of("Formula Grand Prix"), ps4.stream().map(GameConfig::getEnglishKeyboardName).toList());
    }

    @Test
    public void uploadAfterLoginLandsInTheStoreUnderTheLoggedInAccount() {
        LoginParams params = new LoginParams();
        params.setAccount("00000000000");
        params.setPwd("00000000000");
        String token = component.mobileRepository().loginByPwd(params).blockingFirst().getContent().getToken();
        // UploadViewModel keeps the token here; AuthInterceptor sends it with the upload.
        component.extras().put(IntelligentCache.getKeyOfKeep("com.lanvaro.bbs.CACHE_TOKEN"), token);
        GameConfig config = new GameConfig();
        config.setKeyboardName("Night Rally");
        config.setKeboardValue("01011A1B1C1D1E1F2021");
        assertEquals(200, component.mobileRepository().saveGameConfig(config).blockingFirst().getStatus());

        JsonObject stored = server.uploads().get(server.uploads().size() - 1);
        assertEquals(List.of("Night Rally", "01011A1B1C1D1E1F2021", "00000000000"), List.of(stored.get("keyboardName").getAsString(),
                stored.get("keboardValue").getAsString(), stored.get("userName").getAsString()));
    }

    @Test
    public void firmwareVersionIsTheNewestOfItsType() {
        RemoteVersion version = component.mobileRepository().getFirmwareVersion(1).blockingFirst().getContent();
        assertEquals(List.of("1.0.3", "2024-06-02 14:10:00"), List.of(version.getVersionName(), version.getModifyTime()));
    }
}
