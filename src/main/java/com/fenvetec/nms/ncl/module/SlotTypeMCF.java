/*
 * Module type codes for MCF slots: none, plus two line card variants.
 */
package com.fenvetec.nms.ncl.module;

// MCF slot types
public interface SlotTypeMCF
{
    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_MCFLC = 1;
    public static final int MODULETYPE_MCFLC1 = 2;
}
