/*
 * Integer codes for two models, 0x00 and 0x01, plus MODELTYPE_END at 0x04.
 */
package com.fenvetec.nms.ncl.module;

public interface ModelTypeAR370
{
    public static final int MODELTYPE_AR370S    = 0x00; // AR370S
    public static final int MODELTYPE_AR370U    = 0x01; // AR370U
    
    public static final int MODELTYPE_END       = 0x04;
}
