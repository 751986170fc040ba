/*
 * Groups the module type codes for SwitchBlade slots, with END and power unit codes in the same
 * pattern as the 8400 set.
 */
package com.fenvetec.nms.ncl.module;

// Slot types
public interface SlotTypeSwitchBlade
{
    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_SBCONTROL = 1;
    public static final int MODULETYPE_SBG8 = 2;
    public static final int MODULETYPE_SB48 = 3;
    public static final int MODULETYPE_SBG8FSX = 4;
    public static final int MODULETYPE_SBG8FLX = 5;
    public static final int MODULETYPE_SB32FMT = 6;
    public static final int MODULETYPE_SB8GBIC = 7;
    public static final int MODULETYPE_SBEXPANDER = 8;
    public static final int MODULETYPE_SBG8SXMT = 9;
    public static final int MODULETYPE_SBG8LXMT = 10;
    public static final int MODULETYPE_SBG24 = 11;
    public static final int MODULETYPE_SB1XFP = 12;
    public static final int MODULETYPE_SBG24SFP = 13;
    /**
     * END is 20 although the last card code is 13, so values 14 to 19 have no name but still fall
     * below this bound.
     */
    public static final int MODULETYPE_END = 20;

    public static final int POWERUNIT_NONE = 0;
    public static final int POWERUNIT_POWER = 1;
    /**
     * One past POWERUNIT_POWER.
     */
    public static final int POWERUNIT_END = 2;

}
