/*
 * Integer codes for a model: no extension, copper, fiber or none.
 */
package com.fenvetec.nms.ncl.module;

public interface ModelType8000
{
    public static final int MODELTYPE_NOEXT     = 0x00;
    public static final int COPPER      = 0x01;
    public static final int FIBER       = 0x02;
    public static final int NONE        = 0x03;
}
