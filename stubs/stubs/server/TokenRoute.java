// Stands in for the API server's token refresh endpoint (POST /api/v3/refreshToken): a request
// carrying a refresh token and the app's x-uuid header gets a new access token, derived from
// both and the time of the request; a request without them gets HTTP 401.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicLong;

final class TokenRoute implements ApiServer.Route {
    private final AtomicLong issued = new AtomicLong();

    @Override
    public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
        JsonObject request = call.body.isEmpty() ? new JsonObject() : JsonParser.parseString(call.body).getAsJsonObject();
        String uuid = call.headers.get("x-uuid");
        if (!request.has("refreshToken") || uuid == null || uuid.isEmpty()) {
            return new ApiServer.Reply(401, "{\"result\":-1}");
        }
        String seed = request.get("refreshToken").getAsString() + '|' + uuid + '|'
                + System.nanoTime() + '|' + issued.incrementAndGet();
        StringBuilder token = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8))) {
            token.append(String.format("%02x", b));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("accessToken", token.toString());
        return ApiServer.Reply.ok(reply.toString());
    }
}
