/*
 * Endpoints of the stand-in backend for the message area: dict/getImAppId hands out the
 * IM app (SDK app id and secret key) the backend is configured with; it is made once, on the first
 * request after a start, and kept in table "im_app".
 */
package standin.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MessageEndpoints {

    static void register(StandInServer server) {
        server.route("dict/getImAppId", request -> {
            List<Map<String, Object>> apps = server.store().table("im_app");
            if (apps.isEmpty()) {
                Map<String, Object> app = new LinkedHashMap<>();
                app.put("imSdkAppId", 1400000000 + (int) server.store().nextId());
                app.put("imSdkSecretKey", UUID.randomUUID().toString().replace("-", ""));
                server.store().insert("im_app", app);
            }
            Map<String, Object> result = new LinkedHashMap<>(apps.get(0));
            result.remove("id");
            return result;
        });
    }
}
