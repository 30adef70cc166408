/*
 * Holds two fixed arrays of attribute resource ids, used to read styled attributes. The class
 * keeps no other state.
 */
package app;

public final class ThemeAttrs
{

    public static final int[] ATTRS = {
            0x7f040092, 0x7f040093, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171, 0x7f0401c8, 0x7f0403c3,
            0x7f0403c4, 0x7f0403c5, 0x7f0403c6, 0x7f0403c7, 0x7f040460, 0x7f040461
    };
    public static final int[] ATTRS_EXTRA = {
            0x7f040270, 0x7f040271
    };

    public ThemeAttrs()
    {
    }
}
