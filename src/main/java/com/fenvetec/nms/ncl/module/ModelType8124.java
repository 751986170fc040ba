/*
 * Integer codes for three models, followed by MODELTYPE_END at 0x03.
 */
package com.fenvetec.nms.ncl.module;

public interface ModelType8124
{
    public static final int MODELTYPE_8124      = 0x00;
    public static final int MODELTYPE_8101      = 0x01;
    public static final int MODELTYPE_8102F     = 0x02;
    public static final int MODELTYPE_END       = 0x03;
}
