/*
 * Groups the module type codes for PBMC slots. The codes are neither contiguous nor in ascending
 * order of declaration, and there is no END marker.
 */
package com.fenvetec.nms.ncl.module;

// Slot types
public interface SlotTypePBMC
{
    public static final int MODULETYPE_NONE = 0;
    /**
     * 19 is declared before the codes 1 to 3 that follow it.
     */
    public static final int MODULETYPE_PBM19 = 19;
    public static final int MODULETYPE_PBM13 = 1;
    public static final int MODULETYPE_PBM14 = 2;
    public static final int MODULETYPE_PBM15 = 3;
    public static final int MODULETYPE_PBM101 = 6;
    public static final int MODULETYPE_PBM102 = 7;
    /**
     * 22 comes before 8 here, so the numbers cannot be treated as a sequence.
     */
    public static final int MODULETYPE_PBM103 = 22;
    public static final int MODULETYPE_PBM103_1 = 8;
    public static final int MODULETYPE_PBM201 = 17;
    public static final int MODULETYPE_PBM202 = 18;
    public static final int MODULETYPE_PBM202_1 = 28;
    public static final int MODULETYPE_PBM202_3 = 23;
    public static final int MODULETYPE_PBM202_4 = 24;
    public static final int MODULETYPE_PBM301 = 14;
    /**
     * Codes 41, 43 and 46 are the highest in the set.
     */
    public static final int MODULETYPE_PBM1001 = 41;
    public static final int MODULETYPE_PBM1001_3 = 43;
    public static final int MODULETYPE_PBM1005g = 46;
}
