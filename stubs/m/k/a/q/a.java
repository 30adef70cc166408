// Stand-in for the m3u8 video downloader's VideoTaskItem (library not served; the code names it
// m.k.a.q.a): one playlist to fetch; t is the folder its segments are saved in.
package m.k.a.q;

public class a {
    public final String url;
    public String t;

    public a(String url) {
        this.url = url;
    }
}
