/*
 * Stand-in for the remote web service that this library calls (IWsFace at
 * <base url>/ws/clientservice, port IWsFaceImpPort); the real server can't be had here. It answers
 * over real SOAP from the seed data in stubs/seed.json.
 */
package stub;

import com.alibaba.desktop.client.ws.IWsFace;
import com.alibaba.desktop.client.ws.Wsrequest;
import com.alibaba.desktop.client.ws.WsrequestResponse;
import com.alibaba.desktop.client.ws.util.XmlUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

@WebService(endpointInterface = "com.alibaba.desktop.client.ws.IWsFace",
        targetNamespace = "http://com.alibaba.dataengine.cap.ws/", serviceName = "IWsFace", portName = "IWsFaceImpPort")
public class WsFaceStub implements IWsFace {

    /** The records InsertLog received, in order. */
    public final List<Map<String, Object>> logs = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private final JSONObject seed;
    private Endpoint endpoint;

    public WsFaceStub(String dataFile) throws Exception {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                Feature.OrderedField);
    }

    public static WsFaceStub start(int port, String dataFile) throws Exception {
        WsFaceStub stub = new WsFaceStub(dataFile);
        stub.endpoint = Endpoint.publish("http://127.0.0.1:" + port + "/ws/clientservice", stub);
        return stub;
    }

    public void stop() {
        endpoint.stop();
    }

    // Settings: -Dstub.port (default 8084) and -Dstub.data (default stubs/seed.json).
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8084);
        start(port, System.getProperty("stub.data", "stubs/seed.json"));
        System.out.println("Stand-in web service at http://127.0.0.1:" + port + "/ws/clientservice?wsdl");
        Thread.currentThread().join();
    }

    @Override
    public WsrequestResponse request(Wsrequest parameters) {
        String reply;
        try {
            reply = answer(parameters.getArg1(), parameters.getArg2(), parameters.getArg3());
        } catch (Exception e) {
            reply = error("400", e.getMessage());
        }
        WsrequestResponse response = new WsrequestResponse();
        response.setReturn(reply);
        return response;
    }

    private String answer(String authXml, String opName, String condXml) throws Exception {
        if (!seed.getJSONArray("apps").contains(new JSONObject(section(authXml)))) {
            return error("401", "wrong app code, user name or password");
        }
        Map<String, Object> cond = section(condXml);
        switch (opName) {
        case "GetDesktopDatation":
            return data(seed.getJSONObject("desktopData").get(first("users", "USER_ID", cond.get("USER_ID")).get("USER_ID")));
        case "GetDesktopFunction":
            return data(functions(first("users", "USER_ID", cond.get("USER_ID"))));
        case "GetUserInfoByToken":
            return data(first("users", "TOKEN", cond.get("TOKEN")));
        case "GetUserByUserId":
            return data(first("users", "USER_ID", cond.get("USER_ID")));
        case "GetAllUser":
            return allUser(cond);
        case "InsertLog":
            logs.add(cond);
            System.out.println("InsertLog " + cond);
            return reply(Collections.<String, Object>emptyMap()).asXML();
        case "GetOrgByCode":
            return data(where("orgs", "ORG_CODE", cond.get("ORG_CODE")));
        case "GetOrgsByParentCode":
            return data(where("orgs", "PARENT_CODE", cond.get("PARENT_CODE")));
        case "GetAllOrgs":
            return data(seed.getJSONArray("orgs"));
        case "GetRootOrg":
            return data(where("orgs", "PARENT_CODE", ""));
        case "GetAllRoles":
            return data(seed.getJSONArray("roles"));
        case "listRoleByAppCode":
            return xmlList(where("roles", "APP_CODE", cond.get("APP_CODE")), "roles", "role");
        case "listUserByRoleId":
            JSONArray users = new JSONArray();
            for (Object user : seed.getJSONArray("users")) {
                if (((JSONObject) user).getJSONArray("ROLE_IDS").contains(cond.get("ROLE_ID"))) {
                    users.add(user);
                }
            }
            return xmlList(users, "users", "user");
        default:
            throw new IllegalArgumentException("unknown operation " + opName);
        }
    }

    /** The desktop functions that the user's roles grant. */
    private JSONObject functions(JSONObject user) {
        Set<Object> funcIds = new LinkedHashSet<Object>();
        for (Object roleId : user.getJSONArray("ROLE_IDS")) {
            for (Object role : where("roles", "ROLE_ID", roleId)) {
                funcIds.addAll(((JSONObject) role).getJSONArray("FUNC_IDS"));
            }
        }
        JSONArray funcs = new JSONArray();
        for (Object funcId : funcIds) {
            funcs.addAll(where("funcs", "FUNC_ID", funcId));
        }
        JSONObject result = new JSONObject(true);
        result.put("USER_ID", user.get("USER_ID"));
        result.put("FUNCS", funcs);
        return result;
    }

    /** One page of the users in the org tree under IS_ORG_SEQ, and in ORG_CODE when given. */
    private String allUser(Map<String, Object> cond) {
        int page = Integer.parseInt((String) cond.get("TOTAL_PAGE"));
        int rows = Integer.parseInt((String) cond.get("TOTAL_NUM"));
        String orgCode = (String) cond.get("ORG_CODE");
        JSONArray matched = new JSONArray();
        for (Object item : seed.getJSONArray("users")) {
            JSONObject user = new JSONObject(new LinkedHashMap<String, Object>((JSONObject) item));
            JSONObject org = first("orgs", "ORG_CODE", user.get("ORG_CODE"));
            if (org.getString("ORG_SEQ").startsWith((String) cond.get("IS_ORG_SEQ"))
                    && (orgCode.isEmpty() || orgCode.equals(user.get("ORG_CODE")))) {
                user.put("ORG", org);
                matched.add(user);
            }
        }
        int from = Math.min((page - 1) * rows, matched.size());
        JSONArray data = new JSONArray(matched.subList(from, Math.min(from + rows, matched.size())));
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        fields.put("size", data.size());
        fields.put("totalPage", (matched.size() + rows - 1) / rows);
        fields.put("totalNum", matched.size());
        fields.put("data", data);
        return reply(fields).asXML();
    }

    /** The items of the seed list whose key holds the value. */
    private JSONArray where(String list, String key, Object value) {
        JSONArray found = new JSONArray();
        for (Object item : seed.getJSONArray(list)) {
            if (String.valueOf(value).equals(((JSONObject) item).getString(key))) {
                found.add(item);
            }
        }
        return found;
    }

    private JSONObject first(String list, String key, Object value) {
        JSONArray found = where(list, key, value);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no " + list + " with " + key + " " + value);
        }
        return found.getJSONObject(0);
    }

    /** The fields of the one section inside <req>; none for an empty condition. */
    private static Map<String, Object> section(String xml) throws Exception {
        if (xml == null || xml.isEmpty()) {
            return new HashMap<String, Object>();
        }
        return XmlUtil.getMap(DocumentHelper.parseText(xml).getRootElement().elements().get(0));
    }

    private static String data(Object json) {
        return reply(Collections.<String, Object>singletonMap("data", JSON.toJSONString(json))).asXML();
    }

    private static String xmlList(JSONArray items, String listTag, String nodeTag) {
        Element root = reply(Collections.<String, Object>emptyMap());
        Element list = root.addElement("data").addElement(listTag);
        for (Object item : items) {
            XmlUtil.getXML((JSONObject) item, list.addElement(nodeTag));
        }
        return root.asXML();
    }

    private static Element reply(Map<String, Object> fields) {
        Element root = DocumentHelper.createElement("root");
        root.addElement("isSuccess").setText("true");
        Element success = root.addElement("success");
        success.addElement("successCode").setText("0");
        success.addElement("successMsg").setText("ok");
        XmlUtil.getXML(fields, success);
        return root;
    }

    private static String error(String code, String msg) {
        Element root = DocumentHelper.createElement("root");
        root.addElement("isSuccess").setText("false");
        Element error = root.addElement("error");
        error.addElement("errorCode").setText(code);
        error.addElement("errorMsg").setText(msg);
        return root.asXML();
    }
}
