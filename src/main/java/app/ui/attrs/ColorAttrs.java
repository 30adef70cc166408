/*
 * Holds one fixed array of five attribute resource ids and no other state.
 */
package app.ui.attrs;

public final class ColorAttrs
{

    public static final int[] ATTRS = {
            0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118
    };

    public ColorAttrs()
    {
    }
}
