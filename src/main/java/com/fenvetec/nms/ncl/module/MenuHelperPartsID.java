/*
 * Eight integer part IDs, 100 through 107, one per port or interface kind, for comparing with a
 * part's reported ID.
 */
package com.fenvetec.nms.ncl.module;

public interface MenuHelperPartsID {
    public static final int PID_RJ45 = 100;
    public static final int PID_ISDN = 101;
    public static final int PID_CONSOLE = 102;
    public static final int PID_SWITCH=103;
    public static final int PID_ADSL=104;
    public static final int PID_SHDSL=105;
public static final int PID_BRI = 106;
    public static final int PID_PRI = 107;
}
