/*
 * Shows one of the ATA1x expansion variants inside a single component, picked by the MDA type the
 * switch reports over SNMP. checkExtType(port) must run before setExpansionIndex, because
 * setExpansionIndex calls initParts. initParts adds only the child that matches extType and passes
 * the expansion index on to it. getExtPortCount reports that child's port count, open forwards to
 * every child, and isReconfig repeats the SNMP query to detect a changed module.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA1x
  extends ExpansionBase
  implements ExpansionID
{
  /**
   * All six children are built when this wrapper is constructed, although initParts adds at most
   * one of them.
   */
  ExpansionATA14 ata14 = new ExpansionATA14();
  ExpansionATA15 ata15 = new ExpansionATA15();
  ExpansionATA16 ata16 = new ExpansionATA16();
  ExpansionATA17 ata17 = new ExpansionATA17();
  ExpansionATA18 ata18 = new ExpansionATA18();
  ExpansionATA19 ata19 = new ExpansionATA19();

  private static final String MIB_EXTTYPEA = "fstswitchdeviceMDA1Type.1";
  private static final String MIB_EXTTYPEB = "fstswitchdeviceMDA2Type.1";
  public static final int EXT_A = 0;
  public static final int EXT_B = 1;

  /**
   * Port 0 queries the MDA1 type and any other value queries MDA2. The mapping is 1 to ATA18, 2 to
   * ATA17, 3 to ATA14 and 4 to ATA15. Any other value, or any exception during the query
   * (including a null variable), gives 0.
   */
  public static int getExtType(int extport)
  {
    String mib_extType = "";
    if (extport == 0) {
      mib_extType = "fstswitchdeviceMDA1Type.1";
    } else {
      mib_extType = "fstswitchdeviceMDA2Type.1";
    }
    int ret = 0;
    try
    {
      // map the MDA type reported by the switch to an expansion id
      SnmpVariable var = SnmpAccess.snmpGet(mib_extType);
      long value = var.getLongValue();
      if (value == 1L) {
        ret = EXPANSION_ATA18;
      } else if (value == 2L) {
        ret = EXPANSION_ATA17;
      } else if (value == 3L) {
        ret = EXPANSION_ATA14;
      } else if (value == 4L) {
        ret = EXPANSION_ATA15;
      } else {
        ret = 0;
      }
    }
    catch (Exception e) {}
    return ret;
  }

  private int extport = 0;
  private int extType = 0;

  public boolean checkExtType(int port)
  {
    // The port is kept so that isReconfig can query the same slot again. The method returns true
    // only for a recognized type.
    this.extport = port;
    this.extType = getExtType(port);
    return this.extType != 0;
  }

  public void setExpansionIndex(int index)
  {
    // initParts reads extType, so checkExtType must have run before this call, or nothing is
    // added.
    super.setExpansionIndex(index);
    initParts();
  }

  public ExpansionATA1x()
  {
    try
    {
      preInit();
      jbInit();
      postInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit()
    throws Exception
  {
    setSize(new Dimension(110, 35));
  }

  public int getModelType(int initModelType)
  {
    return initModelType;
  }

  protected void defineModule()
  {
    moduleName = "AT-A1x";
    imageName = "";

    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // Each branch is an independent if, and extType holds one value, so at most one child is
    // added. While extType is 0, none is added.
    if (this.extType == EXPANSION_ATA14)
    {
      addParts(this.ata14, 0, 0, 115, 46);
      this.ata14.setParentModule(this);
      this.ata14.setExpansionIndex(getExpansionIndex());
    }
    if (this.extType == EXPANSION_ATA15)
    {
      addParts(this.ata15, 0, 0, 115, 46);
      this.ata15.setParentModule(this);
      this.ata15.setExpansionIndex(getExpansionIndex());
    }
    if (this.extType == EXPANSION_ATA16)
    {
      addParts(this.ata16, 0, 0, 115, 46);
      this.ata16.setParentModule(this);
      this.ata16.setExpansionIndex(getExpansionIndex());
    }
    if (this.extType == EXPANSION_ATA17)
    {
      addParts(this.ata17, 0, 0, 115, 46);
      this.ata17.setParentModule(this);
      this.ata17.setExpansionIndex(getExpansionIndex());
    }
    if (this.extType == EXPANSION_ATA18)
    {
      addParts(this.ata18, 0, 0, 115, 46);
      this.ata18.setParentModule(this);
      this.ata18.setExpansionIndex(getExpansionIndex());
    }
    if (this.extType == EXPANSION_ATA19)
    {
      addParts(this.ata19, 0, 0, 115, 46);
      this.ata19.setParentModule(this);
      this.ata19.setExpansionIndex(getExpansionIndex());
    }
  }

  protected int getExtPortCount()
  {
    int ret = 0;
    // For example, ATA18 gives 4, matching that module's base port count, and an unrecognized type
    // falls through to 0.
    switch (this.extType)
    {
    case EXPANSION_ATA14: 
    case EXPANSION_ATA15: 
      ret = 1;
      break;
    case EXPANSION_ATA16: 
    case EXPANSION_ATA17: 
    case EXPANSION_ATA19: 
      ret = 2;
      break;
    case EXPANSION_ATA18: 
      ret = 4;
      break;
    }
    return ret;
  }

  public void open()
  {
    // Every child is opened, not only the one initParts added.
    this.ata14.open();
    this.ata15.open();
    this.ata16.open();
    this.ata17.open();
    this.ata18.open();
    this.ata19.open();
  }

  public boolean isReconfig()
  {
    boolean ret = false;
    // This queries the same slot again. It returns true when the type has changed, including when
    // a failed query yields 0 for a slot that had a recognized module.
    if (getExtType(this.extport) != this.extType) {
      ret = true;
    }
    return ret;
  }

  public boolean reconfig()
  {
    // It always reports success.
    return true;
  }
}
