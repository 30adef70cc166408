// Stand-in for XPopup's list selection callback (com.lxj.xpopup, not served; m.m.b.f.c).
package app.common.ui.popup;

public interface PickerCallback {
    void onItemSelected(int position, String text);
}
