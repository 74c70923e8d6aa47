/*
 * Endpoints of the stand-in backend for the camera screens: traffic billing and device
 * thumbnails. Reads and changes the monitor area's tables: "combos" (a user's plan, id =
 * userComboId; countFlow adds the traffic reported in KB to "usedCombo", in GB, which the device
 * list's flowFlag compares with "amountCombo") and "machines" (id = machineId; uploadVideoImg
 * sets "screenshots", which the device list shows).
 */
package standin.server;

import static standin.server.StandInServer.Envelope.notLoggedIn;

import java.util.Map;

final class CameraEndpoints {

    static void register(StandInServer server) {
        Store store = server.store();

        server.route("flow/countFlow", request -> {
            if (store.user(request.token) == null) {
                return notLoggedIn();
            }
            Map<String, Object> combo = store.find("combos", request.get("userComboId"));
            Map<String, Object> machine = store.find("machines", request.get("machineId"));
            long useFlow;
            try {
                useFlow = Long.parseLong(String.valueOf(request.get("useFlow")));
            } catch (NumberFormatException e) {
                useFlow = -1;
            }
            if (combo == null || machine == null || useFlow < 0) {
                return StandInServer.Envelope.fail(500, "参数错误");
            }
            Object used = combo.get("usedCombo");
            combo.put("usedCombo", (used instanceof Number ? ((Number) used).doubleValue() : 0) + useFlow / 1_000_000d);
            return null;
        });

        server.route("mahcine/uploadVideoImg", request -> {
            if (store.user(request.token) == null) {
                return notLoggedIn();
            }
            Map<String, Object> machine = store.find("machines", request.get("mahcineId"));
            String img = request.get("img");
            if (machine == null || img == null || img.isEmpty()) {
                return StandInServer.Envelope.fail(500, "参数错误");
            }
            machine.put("screenshots", img);
            return null;
        });
    }
}
