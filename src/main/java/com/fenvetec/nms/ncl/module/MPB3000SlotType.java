/*
 * Sets the slot count to 12 and gives module types integer codes, from MODULETYPE_NONE at 0
 * through six named modules to MODULETYPE_END at 7.
 */
package com.fenvetec.nms.ncl.module;

public interface MPB3000SlotType {
    public static final int MAX_SLOT_NUMBER = 12;   // スロット数

    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_MCM100_02 = 1;
    public static final int MODULETYPE_MCM110_02 = 2;
    public static final int MODULETYPE_MCM100_01 = 3;
    public static final int MODULETYPE_MCM1000S = 4;
    public static final int MODULETYPE_MCM1000T = 5;
    public static final int MODULETYPE_MCM110_01 = 6;
    public static final int MODULETYPE_END = 7;
}
