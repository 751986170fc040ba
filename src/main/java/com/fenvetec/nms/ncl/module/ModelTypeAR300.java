package com.fenvetec.nms.ncl.module;

public interface ModelTypeAR300
{
    public static final int MODELTYPE_AR300_V1   = 0x00;// AR300 V1
    public static final int MODELTYPE_AR300L_V1  = 0x01;// AR300L V1
    public static final int MODELTYPE_AR300_V2   = 0x02;// AR300 V2
    public static final int MODELTYPE_AR300L_V2  = 0x03;// AR300L V2
    /**
     * The four models use 0 to 3, and this value, 4, marks the end of that range.
     */
    public static final int MODELTYPE_END        = 0x04;
}
