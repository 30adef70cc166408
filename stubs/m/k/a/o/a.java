// Stand-in for the m3u8 video downloader's DownloadListener (library not served; the code names it
// m.k.a.o.a).
package m.k.a.o;

public abstract class a {
    /** onDownloadSuccess: on the main thread once every segment is saved in item.t. */
    public void a(m.k.a.q.a item) {
    }
}
