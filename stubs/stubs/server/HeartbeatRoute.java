// Stands in for the API server's heartbeat endpoint (POST /api/v1/heartbeat): a device reports
// its messaging token and whether any alarm is on (1) or not (0); the server keeps each device's
// last state in devices and answers result 0; a heartbeat without a token or with another state
// gets HTTP 400.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HeartbeatRoute implements ApiServer.Route {
    /** Last alarm state heard from each device, by token. */
    public final Map<String, Integer> devices = new ConcurrentHashMap<>();

    @Override
    public ApiServer.Reply handle(ApiServer.Call call) {
        JsonObject request = JsonParser.parseString(call.body).getAsJsonObject();
        String token = request.has("token") ? request.get("token").getAsString() : "";
        int alarmActive = request.has("alarmActive") ? request.get("alarmActive").getAsInt() : -1;
        if (token.isEmpty() || (alarmActive != 0 && alarmActive != 1)) {
            return new ApiServer.Reply(400, "{\"result\":-1}");
        }
        devices.put(token, alarmActive);
        return ApiServer.Reply.ok("{\"result\":0}");
    }
}
