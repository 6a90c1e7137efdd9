/*
 * Halves each RGB channel, rounding half up, and sets alpha 0x7f; for example 0xFF3366CC becomes
 * 0x7F1A3366.
 */
package com.nordelor.common.base;

public class BaseUtil {

    public static int get2AlphaColor(int color) {
        int red = (int) (((color >> 16) & 0xff) * 0.5f + 0.5f);
        int green = (int) (((color >> 8) & 0xff) * 0.5f + 0.5f);
        int blue = (int) (((color) & 0xff) * 0.5f + 0.5f);
        return 0x7f000000 | red << 16 | green << 8 | blue;
    }
}
