/*
 * Integer model codes; the A and B names share 0x01 and the A2 and B2 names share 0x02.
 */
package com.fenvetec.nms.ncl.module;

public interface ModelType8024
{
    public static final int MODELTYPE_NOEXT     = 0x00;
    public static final int GBIC_A  = 0x01;
    public static final int GBIC_A2 = 0x02;
    public static final int GBIC_B  = 0x01;
    public static final int GBIC_B2 = 0x02;
}
