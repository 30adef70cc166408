/*
 * Holds one fixed array of ten attribute resource ids and keeps no other state.
 */
package app.ui.styles;

public final class ShapeAttrs
{

    public static final int[] ATTRS = {
            0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d,
            0x7f04027e, 0x7f04027f
    };

    public ShapeAttrs()
    {
    }
}
