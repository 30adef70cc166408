// Part of the app's API server stand-in: the music endpoints (ringtone list, genre lists, track
// detail, search, recommendations, and the audio files), all computed from MusicCatalogue.
package stubs.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class MusicRoutes {
    private static final Gson GSON = new Gson();

    private static ApiServer.Reply ok(String listName, Object value) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("result", 0);
        body.put(listName, value);
        return ApiServer.Reply.ok(GSON.toJson(body));
    }

    private static String lastSegment(ApiServer.Call call) {
        return call.path.substring(call.path.lastIndexOf('/') + 1);
    }

    /** GET /api/v3/tracks/ringtone?page&limit: {result, tracks}. */
    static final class Ringtones implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            return ok("tracks", MusicCatalogue.page(track -> track.ringtone, call));
        }
    }

    /** GET /api/v1/tracks/genres/{genre}?page&limit: {result, items}; an unknown genre has none. */
    static final class Genre implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            String genre = lastSegment(call);
            return ok("items", MusicCatalogue.page(track -> track.genre.equals(genre), call));
        }
    }

    /** GET /api/v2/tracks/{musicId}: {result, track}, with the track's m3u8 address. */
    static final class Track implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            MusicCatalogue.Track track = MusicCatalogue.find(lastSegment(call));
            if (track == null) return new ApiServer.Reply(404, "{\"result\":-1}");
            return ok("track", track.json(MusicCatalogue.baseUrl(call), true));
        }
    }

    /** GET /api/v1/tracks/search?source&keyword: {result, tracks} of that source whose name or artist holds the keyword. */
    static final class Search implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            String source = call.query.getOrDefault("source", "");
            String keyword = call.query.getOrDefault("keyword", "").trim();
            List<Map<String, Object>> tracks = MusicCatalogue.tracks().stream()
                    .filter(track -> track.source.equals(source) && !keyword.isEmpty() && track.matches(keyword))
                    .map(track -> track.json(MusicCatalogue.baseUrl(call), false)).collect(Collectors.toList());
            return ok("tracks", tracks);
        }
    }

    /** GET /api/v1/tracks/recommend: {result, tracks}, the first searchable (sq) track of each genre. */
    static final class Recommend implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            Map<String, Map<String, Object>> firstPerGenre = new LinkedHashMap<>();
            for (MusicCatalogue.Track track : MusicCatalogue.tracks()) {
                if ("sq".equals(track.source)) firstPerGenre.putIfAbsent(track.genre, track.json(MusicCatalogue.baseUrl(call), false));
            }
            return ok("tracks", firstPerGenre.values());
        }
    }

    /** GET /api/media/{id}.wav (the file), {id}.m3u8 (its HLS playlist), {id}-{n}.mp3 (segment n). */
    static final class Media implements ApiServer.Route {
        @Override
        public ApiServer.Reply handle(ApiServer.Call call) throws Exception {
            String file = lastSegment(call);
            String name = file.substring(0, Math.max(0, file.lastIndexOf('.')));
            int dash = name.lastIndexOf('-');
            MusicCatalogue.Track track = MusicCatalogue.find(file.endsWith(".mp3") && dash > 0 ? name.substring(0, dash) : name);
            if (track == null) return new ApiServer.Reply(404, "{\"result\":-1}");
            if (file.endsWith(".wav")) return new ApiServer.Reply(200, "audio/wav", track.wav());
            if (file.endsWith(".m3u8")) {
                return new ApiServer.Reply(200, "application/vnd.apple.mpegurl",
                        track.playlist(MusicCatalogue.baseUrl(call)).getBytes(StandardCharsets.UTF_8));
            }
            int n = Integer.parseInt(name.substring(dash + 1));
            if (n < 0 || n >= MusicCatalogue.SEGMENTS) return new ApiServer.Reply(404, "{\"result\":-1}");
            return new ApiServer.Reply(200, "audio/mpeg", track.segment(n));
        }
    }
}
