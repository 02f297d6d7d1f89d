/*
 * Runs each client call against one WsFaceStub, which is published on a free local port before any
 * test and stopped after all of them. Each test logs a fresh client in through initHttp and
 * compares one field of every returned row with the seed data, in order. The insertLog tests read
 * back what the stub stored in its shared logs list. Two tests vary the base URL, and the HTTPS
 * test starts its own server while it temporarily replaces the JVM-wide default SSL socket
 * factory.
 */
package com.alibaba.desktop.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.desktop.client.bean.UserQuery;
import com.alibaba.desktop.client.ws.base.ClientForData;
import com.alibaba.desktop.client.ws.dto.LogDto;
import com.alibaba.desktop.client.ws.service.impl.ApplicationInfoServiceImpl;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stub.WsFaceStub;

/**
 * Each client call as a user makes it, against the stand-in in stubs/ serving stubs/seed.json.
 */
public class ClientJobsTest {

    /**
     * Shared by every test, so its logs list keeps growing across tests that run in no fixed
     * order.
     */
    private static WsFaceStub stub;
    private static int port;

    @BeforeClass
    public static void startStub() throws Exception {
        // Binding to port 0 lets the OS pick a free port, and closing the socket right away
        // releases it so the endpoint can bind to it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        stub = WsFaceStub.start(port, "stubs/seed.json");
    }

    @AfterClass
    public static void stopStub() {
        // Stopping the endpoint releases the port once every test has run.
        stub.stop();
    }

    /**
     * The stub answers 401 unless the credentials match an entry of the seed's apps list, so the
     * password decides between a normal and a refused reply. The client is returned so the call
     * can be chained.
     */
    private static <T extends ClientForData> T login(T client, String password) {
        client.initHttp(1, "YOUR_APP_CODE", "admin", password, "http://127.0.0.1:" + port + "/");
        return client;
    }

    private static <T extends ClientForData> T login(T client) {
        return login(client, "YOUR_PASSWORD");
    }

    /**
     * Picks one key from each row in order. Rows must be an Iterable of Maps, and a missing key
     * gives null. For example, rows {FUNC_ID:f3},{FUNC_ID:f1} give [f3, f1].
     */
    private static List<Object> field(Object rows, String key) {
        List<Object> values = new ArrayList<Object>();
        for (Object row : (Iterable<?>) rows) {
            values.add(((Map<?, ?>) row).get(key));
        }
        return values;
    }

    @Test
    public void getDesktopDatation() throws Exception {
        // The stub sends data as JSON text inside the XML, and the test expects the client to
        // parse it into a JSONObject. The expected order f3 then f1 checks that seed order is
        // kept.
        JSONObject data = (JSONObject) login(new ClientForDesktopData()).getDesktopDatation("12300000000").get("data");
        assertEquals(Arrays.asList("f3", "f1"), field(data.getJSONArray("FAVORITES"), "FUNC_ID"));
        assertEquals("admin", data.getJSONObject("AUTH").get("ACCOUNT"));
    }

    @Test
    public void getDesktopFunction() throws Exception {
        // The stub collects the function IDs role by role without duplicates, so the expected
        // order follows the user's ROLE_IDS and then each role's FUNC_IDS.
        JSONObject data = (JSONObject) login(new ClientForDesktopFunc()).getDesktopFunction("12300000000").get("data");
        assertEquals(Arrays.asList("MAIL", "CALENDAR", "ADMIN"), field(data.getJSONArray("FUNCS"), "FUNC_CODE"));
    }

    @Test
    public void getUserInfoByToken() throws Exception {
        Map result = login(new ClientForDesktopUser()).getUserInfoByToken("token-0001");
        assertEquals("12300000001", ((JSONObject) result.get("data")).get("USER_ID"));
    }

    @Test
    public void getUserByUserId() throws Exception {
        Map result = login(new ClientForDesktopUser()).getUserByUserId("12300000002");
        assertEquals("李四", ((JSONObject) result.get("data")).get("USER_NAME"));
    }

    @Test
    public void getAllUserPage() throws Exception {
        // Page 2 of 2 rows each: of 5 matched users, the stub takes indexes (2-1)*2 = 2 and 3, so
        // size is 2, totalPage is (5+2-1)/2 = 3 and totalNum is 5.
        UserQuery query = new UserQuery();
        query.setTotalPage(2);
        query.setTotalNum(2);
        // orgCode is left unset, and the test expects that to match users of every org whose
        // ORG_SEQ starts with 001.
        query.setOrgSeq("001");
        Map result = login(new ClientForDesktopUser()).getAllUser(query);
        assertEquals(Arrays.asList("12300000002", "12300000003"), field(result.get("data"), "USER_ID"));
        // The counts come back as strings because they travel as XML element text.
        assertEquals("2", result.get("size"));
        assertEquals("3", result.get("totalPage"));
        assertEquals("5", result.get("totalNum"));
    }

    @Test
    public void insertLog() throws Exception {
        // Only some fields are set, so the record is sent with the rest null.
        LogDto log = new LogDto();
        log.setUserId("12300000001");
        log.setApiDesc("查询日志");
        log.setRequestBody("{\"id\":59}");
        log.setOperateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2019-10-30 10:21:10"));
        // The comparison is with Boolean true, so the client is expected to turn the isSuccess
        // text into a Boolean.
        assertEquals(true, login(new ClientForLog()).insertLog(log).get("isSuccess"));
        // Other tests may already have added records, so the last one is the record from this
        // call.
        Map<String, Object> stored = stub.logs.get(stub.logs.size() - 1);
        assertEquals("12300000001", stored.get("USER_ID"));
        assertEquals("查询日志", stored.get("API_DESC"));
        assertEquals("{\"id\":59}", stored.get("REQUEST_BODY"));
        assertEquals("2019-10-30 10:21:10", stored.get("OPERATETIME"));
    }

    @Test
    public void getOrgByCode() throws Exception {
        Map result = login(new ClientForOrg()).getOrgByCode("bywin_hr");
        assertEquals(Arrays.asList("人事部"), field(result.get("data"), "ORG_NAME"));
    }

    @Test
    public void getOrgsByParentCode() throws Exception {
        Map result = login(new ClientForOrg()).getOrgsByParentCode("bywin");
        assertEquals(Arrays.asList("bywin_rd", "bywin_sales", "bywin_hr"), field(result.get("data"), "ORG_CODE"));
    }

    @Test
    public void getAllOrgs() throws Exception {
        Map result = login(new ClientForOrg()).getAllOrgs();
        assertEquals(Arrays.asList("bywin", "bywin_rd", "bywin_sales", "bywin_hr", "bywin_rd_web", "partner"),
                field(result.get("data"), "ORG_CODE"));
    }

    @Test
    public void getRootOrg() throws Exception {
        Map result = login(new ClientForOrg()).getRootOrg();
        // The stub treats orgs with an empty PARENT_CODE as roots.
        assertEquals(Arrays.asList("bywin", "partner"), field(result.get("data"), "ORG_CODE"));
    }

    @Test
    public void getAllRoles() throws Exception {
        Map result = login(new ClientForRole()).getAllRoles();
        assertEquals(Arrays.asList("242", "243", "244", "245"), field(result.get("data"), "ROLE_ID"));
    }

    @Test
    public void listRoleByAppCode() throws Exception {
        // Unlike the other calls, this reply carries its rows as an XML list rather than JSON
        // text, and the service object wraps them in a ReturnAuthorBean.
        List<Map<String, Object>> roles = login(new ApplicationInfoServiceImpl()).listRoleByAppCode("OA_APP").getData();
        assertEquals(Arrays.asList("244", "245"), field(roles, "ROLE_ID"));
    }

    @Test
    public void listUserByRoleId() throws Exception {
        // The expected users are those whose ROLE_IDS contains 242.
        List<Map<String, Object>> users = login(new ApplicationInfoServiceImpl()).listUserByRoleId("242").getData();
        assertEquals(Arrays.asList("12300000000", "12300000001"), field(users, "USER_ID"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Both a single-object reply and a list reply are refused in the same way: the stub checks
        // credentials before it looks at the operation, so the maps carry isSuccess false and code
        // 401.
        Map byObject = login(new ClientForDesktopUser(), "wrong").getUserByUserId("12300000000");
        Map byArray = login(new ClientForOrg(), "wrong").getAllOrgs();
        for (Map result : Arrays.asList(byObject, byArray)) {
            assertEquals(false, result.get("isSuccess"));
            assertEquals("401", result.get("errorCode"));
            assertEquals("wrong app code, user name or password", result.get("errorMsg"));
        }
        // This service throws instead, with the errorCode:errorMsg message that
        // XmlUtil.reqIsSuccess also builds.
        try {
            login(new ApplicationInfoServiceImpl(), "wrong").listRoleByAppCode("OA_APP");
            // fail throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it.
            fail("a refused login must throw");
        } catch (Exception e) {
            assertEquals("401:wrong app code, user name or password", e.getMessage());
        }
    }

    @Test
    public void baseUrlWithoutSchemeOrSlash() throws Exception {
        // The base URL has no scheme and no trailing slash, and the test expects the client to
        // complete it itself.
        ClientForOrg client = new ClientForOrg();
        client.initHttp(1, "YOUR_APP_CODE", "admin", "YOUR_PASSWORD", "127.0.0.1:" + port);
        assertEquals(Arrays.asList("bywin", "partner"), field(client.getRootOrg().get("data"), "ORG_CODE"));
    }

    @Test
    public void httpsBaseUrl() throws Exception {
        // keytool -genkeypair refuses an alias that already exists in the store, so any key store
        // left by an earlier run is deleted first.
        Path keyFile = Paths.get("target", "stub-https.p12");
        Files.deleteIfExists(keyFile);
        char[] password = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keyalg", "RSA", "-alias", "stub", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keyFile.toString(), "-storepass", "changeit").inheritIO().start();
        // A non-zero exit means no key store was written, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyFile.toFile())) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as the trust store, so the client accepts the server's self-signed
        // certificate.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Port 0 gives a free port, which is read back from getAddress() when the base URL is
        // built.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        // The context path matches the one that WsFaceStub.start uses, so the same client path
        // works over HTTPS.
        Endpoint.create(new WsFaceStub("stubs/seed.json")).publish(server.createContext("/ws/clientservice"));
        server.start();
        // The default factory applies to the whole JVM, so it is saved here and restored in
        // finally; otherwise later HTTPS connections would trust only this certificate.
        SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            ClientForOrg client = new ClientForOrg();
            client.initHttp(1, "YOUR_APP_CODE", "admin", "YOUR_PASSWORD", "https://127.0.0.1:" + server.getAddress().getPort());
            assertEquals(Arrays.asList("bywin", "partner"), field(client.getRootOrg().get("data"), "ORG_CODE"));
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
            // A delay of 0 closes the server at once.
            server.stop(0);
        }
    }

    @Test
    public void insertLogWithoutTimeSendsNow() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The sent time has only whole seconds, so the lower bound is cut to the second as well.
        // At 10:00:00.700, before becomes 10:00:00.000, and a sent 10:00:00 still passes.
        long before = format.parse(format.format(new Date())).getTime();
        login(new ClientForLog()).insertLog(new LogDto());
        String sent = (String) stub.logs.get(stub.logs.size() - 1).get("OPERATETIME");
        long at = format.parse(sent).getTime();
        // The upper bound is the clock after the call, and the sent text becomes the failure
        // message.
        assertTrue(sent, at >= before && at <= System.currentTimeMillis());
    }
}
