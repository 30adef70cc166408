// Part of the app's API server stand-in: the music catalogue (music/catalogue.tsv, class path) and
// the JSON and audio the music endpoints make from it.
package stubs.server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class MusicCatalogue {
    /** An HLS track's audio is served in this many segments. */
    static final int SEGMENTS = 3;

    static final class Track {
        final String id;
        final String genre;
        final String source;
        final String name;
        final String artist;
        final int toneHz;
        final int seconds;
        final boolean ringtone;

        Track(String[] cells) {
            id = cells[0];
            genre = cells[1];
            source = cells[2];
            name = cells[3];
            artist = cells[4];
            toneHz = Integer.parseInt(cells[5]);
            seconds = Integer.parseInt(cells[6]);
            ringtone = "yes".equals(cells[7]);
        }

        boolean matches(String keyword) {
            String k = keyword.toLowerCase(Locale.ROOT);
            return name.toLowerCase(Locale.ROOT).contains(k) || artist.toLowerCase(Locale.ROOT).contains(k);
        }

        /** Music's fields; the m3u8 address only in a track's detail, as the app fetches it there. */
        Map<String, Object> json(String baseUrl, boolean detail) {
            Map<String, Object> music = new LinkedHashMap<>();
            music.put("id", id);
            music.put("name", name);
            music.put("artistName", artist);
            music.put("source", source);
            if ("jam".equals(source)) music.put("downloadUrl", baseUrl + "api/media/" + id + ".wav");
            if ("apple".equals(source)) music.put("media", baseUrl + "api/media/" + id + ".wav");
            if ("sq".equals(source) && detail) music.put("m3u8", baseUrl + "api/media/" + id + ".m3u8");
            return music;
        }

        /** A sine tone, 8 kHz mono 8-bit PCM, in a WAV file. */
        byte[] wav() {
            int samples = 8000 * seconds;
            ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
            out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
            writeInt(out, 36 + samples, 4);
            out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
            writeInt(out, 16, 4);
            writeInt(out, 1, 2);
            writeInt(out, 1, 2);
            writeInt(out, 8000, 4);
            writeInt(out, 8000, 4);
            writeInt(out, 1, 2);
            writeInt(out, 8, 2);
            out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
            writeInt(out, samples, 4);
            for (int i = 0; i < samples; i++) {
                out.write((int) (128 + 100 * Math.sin(2 * Math.PI * toneHz * i / 8000.0)));
            }
            return out.toByteArray();
        }

        /** Segment n of the WAV file; the segments in order make up the whole file. */
        byte[] segment(int n) {
            byte[] wav = wav();
            int size = (wav.length + SEGMENTS - 1) / SEGMENTS;
            return Arrays.copyOfRange(wav, Math.min(n * size, wav.length), Math.min((n + 1) * size, wav.length));
        }

        String playlist(String baseUrl) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n");
            for (int n = 0; n < SEGMENTS; n++) {
                m3u8.append("#EXTINF:").append((double) seconds / SEGMENTS).append(",\n")
                        .append(baseUrl).append("api/media/").append(id).append('-').append(n).append(".mp3\n");
            }
            return m3u8.append("#EXT-X-ENDLIST\n").toString();
        }
    }

    private static List<Track> tracks;

    static synchronized List<Track> tracks() throws IOException {
        if (tracks == null) {
            List<Track> list = new ArrayList<>();
            try (InputStream in = MusicCatalogue.class.getClassLoader().getResourceAsStream("music/catalogue.tsv");
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.isEmpty() && !line.startsWith("#")) list.add(new Track(line.split("\t")));
                }
            }
            tracks = list;
        }
        return tracks;
    }

    static Track find(String id) throws IOException {
        for (Track track : tracks()) {
            if (track.id.equals(id)) return track;
        }
        return null;
    }

    /** The given page (from 1) of the tracks that pass the filter, as list entries. */
    static List<Map<String, Object>> page(Predicate<Track> filter, ApiServer.Call call) throws IOException {
        int page = Math.max(1, Integer.parseInt(call.query.getOrDefault("page", "1")));
        int limit = Integer.parseInt(call.query.getOrDefault("limit", "10"));
        return tracks().stream().filter(filter).skip((long) (page - 1) * limit).limit(limit)
                .map(track -> track.json(baseUrl(call), false)).collect(Collectors.toList());
    }

    static String baseUrl(ApiServer.Call call) {
        return "http://" + call.headers.get("host") + "/";
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i) & 0xff);
    }
}
