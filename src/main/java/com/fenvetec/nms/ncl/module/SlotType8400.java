/*
 * Groups the integer module type codes for the 12-slot 8400 chassis, with MODULETYPE_END one past
 * the last card code and a separate set of power unit codes.
 */
package com.fenvetec.nms.ncl.module;

// Slot Types
public interface SlotType8400
{
    /**
     * Highest slot number for the chassis.
     */
    public static final int MAX_SLOT_NUMBER = 12;

    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_OTHER = 1;
    public static final int MODULETYPE_8402 = 2;
    public static final int MODULETYPE_8411 = 3;
    public static final int MODULETYPE_8412_MTRJ = 4;
    public static final int MODULETYPE_8412_SC = 5;
    public static final int MODULETYPE_8413 = 6;
    public static final int MODULETYPE_8414_ST = 7;
    public static final int MODULETYPE_8414_SC = 8;
    /**
     * One past the last card code (8), usable as an exclusive upper bound.
     */
    public static final int MODULETYPE_END = 9;

    public static final int POWERUNIT_NONE = 0;
    public static final int POWERUNIT_POWER = 1;
    /**
     * One past POWERUNIT_POWER.
     */
    public static final int POWERUNIT_END = 2;

}
