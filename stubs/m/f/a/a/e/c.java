// Stand-in for ExoMedia's ListenerMux (library not served; the code names it m.f.a.a.e.c): the
// listeners the audio player reports to, set field by field.
package m.f.a.a.e;

public class c {
    public m.f.a.a.f.c g;
    public m.f.a.a.f.d c;
    public m.f.a.a.f.a d;
    public m.f.a.a.f.b f;
    public m.f.a.a.f.e e;
}
