/*
 * Integer model codes from 0x00 to 0x02, one per model name.
 */
package com.fenvetec.nms.ncl.module;

public interface ModelTypeAR44xS
{
    public static final int MODELTYPE_AR440S = 0x0;     // AR440S
    public static final int MODELTYPE_AR441S = 0x01;    // AR441S
    public static final int MODELTYPE_AR442S = 0x02;    // AR442S
}
