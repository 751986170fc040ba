/*
 * Wraps one expansion module, chosen by reading the board OID at arBoardId.<index> over SNMP.
 * checkExtType(index) records the index, maps the OID to an expansion id and creates a new child
 * module for it. setExpansionIndex then calls initParts, which adds that child and passes the
 * expansion index on. The GBIC variant is the exception: it is built in setExpansionIndex, because
 * its constructor takes the index. open, getExtPortCount and isReconfig all act on the stored type
 * and child, so checkExtType must run first.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA3x
  extends ExpansionBase
  implements ExpansionID
{
  ExpansionBase expansion = null;
  /**
   * The query key is this prefix followed by the index, for example arBoardId.3 for index 3.
   */
  private static final String MIB_ARBOARD = "arBoardId.";
  /**
   * These constants hold the same strings as the literals that getExtType compares against.
   */
  private static final String CHECK_A35SX = ".1.3.6.1.4.1.207.8.4.4.1.1.89";
  private static final String CHECK_A35LX = ".1.3.6.1.4.1.207.8.4.4.1.1.90";
  private static final String CHECK_A39T = ".1.3.6.1.4.1.207.8.4.4.1.1.94";
  private static final String CHECK_A40SC = ".1.3.6.1.4.1.207.8.4.4.1.1.178";
  private static final String CHECK_A40MT = ".1.3.6.1.4.1.207.8.4.4.1.1.179";
  private static final String CHECK_A41SC = ".1.3.6.1.4.1.207.8.4.4.1.1.180";
  private static final String CHECK_A41MT = ".1.3.6.1.4.1.207.8.4.4.1.1.181";
  private static final String CHECK_A42GBIC = ".1.3.6.1.4.1.207.8.4.4.1.1.185";
  private static final String CHECK_A46T = ".1.3.6.1.4.1.207.8.4.4.1.1.240";
  private static final String CHECK_A45SC = ".1.3.6.1.4.1.207.8.4.4.1.1.244";
  private static final String CHECK_A45SM = ".1.3.6.1.4.1.207.8.4.4.1.1.245";
  private static final String CHECK_A45MT = ".1.3.6.1.4.1.207.8.4.4.1.1.246";
  private static final String CHECK_A47 = ".1.3.6.1.4.1.207.8.4.4.1.1.247";

  /**
   * An index of 0 or below returns 0 without any query. It also returns 0 when the value is not of
   * type 8, when the OID matches none of the thirteen listed, or when the query throws.
   */
  private int getExtType(int index)
  {
    int ret = 0;
    try
    {
      if (index > 0)
      {
        SnmpVariable var = SnmpAccess.snmpGet("arBoardId." + String.valueOf(index));
        // the board id is only usable when it comes back as an OID value
        if (var.getType() == 8)
        {
          String deviceID = var.getOidValue().toString();
          // The comparison is an exact string match. For example, an OID equal to CHECK_A39T gives
          // EXPANSION_ATA39.
          if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.89"))
          {
            ret = EXPANSION_ATA35SX;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.90"))
          {
            ret = EXPANSION_ATA35LX;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.94"))
          {
            ret = EXPANSION_ATA39;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.178"))
          {
            ret = EXPANSION_ATA40SC;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.179"))
          {
            ret = EXPANSION_ATA40MT;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.180"))
          {
            ret = EXPANSION_ATA41SC;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.181"))
          {
            ret = EXPANSION_ATA41MT;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.185"))
          {
            ret = EXPANSION_ATA42GBIC;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.240"))
          {
            ret = EXPANSION_ATA46;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.244"))
          {
            ret = EXPANSION_ATA45SC;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.245"))
          {
            ret = EXPANSION_ATA45SM;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.246"))
          {
            ret = EXPANSION_ATA45MT;
          } else if (deviceID.equals(".1.3.6.1.4.1.207.8.4.4.1.1.247"))
          {
            ret = EXPANSION_ATA47;
          }
          else
          {
            ret = 0;
          }
        }
      }
    }
    catch (Exception e) {}
    return ret;
  }

  /**
   * Each call creates a new instance. EXPANSION_ATA42GBIC and 0 both give null here; the GBIC
   * child is built later, in setExpansionIndex.
   */
  private ExpansionBase getExpansionModule()
  {
    ExpansionBase ret = null;
    if (this.extType == EXPANSION_ATA35SX) {
      ret = new ExpansionATA35SX();
    } else if (this.extType == EXPANSION_ATA35LX) {
      ret = new ExpansionATA35LX();
    } else if (this.extType == EXPANSION_ATA39) {
      ret = new ExpansionATA39();
    } else if (this.extType == EXPANSION_ATA40SC) {
      ret = new ExpansionATA40SC();
    } else if (this.extType == EXPANSION_ATA40MT) {
      ret = new ExpansionATA40MT();
    } else if (this.extType == EXPANSION_ATA41SC) {
      ret = new ExpansionATA41SC();
    } else if (this.extType == EXPANSION_ATA41MT) {
      ret = new ExpansionATA41MT();
    } else if (this.extType == EXPANSION_ATA46) {
      ret = new ExpansionATA46();
    } else if (this.extType == EXPANSION_ATA45SC) {
      ret = new ExpansionATA45SC();
    } else if (this.extType == EXPANSION_ATA45SM) {
      ret = new ExpansionATA45SM();
    } else if (this.extType == EXPANSION_ATA45MT) {
      ret = new ExpansionATA45MT();
    } else if (this.extType == EXPANSION_ATA47) {
      ret = new ExpansionATA47();
    }
    return ret;
  }

  private int extType = 0;
  private int ifIndex = 0;

  /**
   * Each call replaces the child with a new instance built for the type just read.
   */
  public boolean checkExtType(int index)
  {
    this.ifIndex = index;
    // Index 0 skips the SNMP query, so extType is 0 and the child is null.
    if (index == 0) {
      this.extType = 0;
    } else {
      this.extType = getExtType(index);
    }
    this.expansion = getExpansionModule();

    return this.extType != 0;
  }

  public void setExpansionIndex(int index)
  {
    // This must follow checkExtType, since extType and expansion decide what initParts adds. For
    // GBIC, the new child replaces the null that getExpansionModule left.
    super.setExpansionIndex(index);
    // the GBIC module needs the index at construction time
    if (this.extType == EXPANSION_ATA42GBIC) {
      this.expansion = new ExpansionATA42GBIC(index);
    }
    initParts();
  }

  public ExpansionATA3x()
  {
    try
    {
      preInit();
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit()
    throws Exception
  {
    setSize(new Dimension(115, 46));
  }

  protected int getModelType(int initModelType)
  {
    return initModelType;
  }

  protected void defineModule()
  {
    moduleName = "AT-A3x";
    imageName = "";

    imageWidth = 115;
    imageHeight = 46;
  }

  protected void initParts()
  {
    // The child is null when no type was recognized, and for GBIC before setExpansionIndex has
    // built it.
    if (this.expansion != null)
    {
      addParts(this.expansion, 0, 0, 115, 46);
      this.expansion.setParentModule(this);
      if (this.ifIndex != 0) {
        this.expansion.setExpansionIndex(getExpansionIndex());
      }
    }
  }

  protected int getExtPortCount()
  {
    int ret = 0;
    // Every recognized variant has one port, so any nonzero type counts 1 and type 0 counts 0.
    if (this.extType != 0) {
      ret = 1;
    }
    return ret;
  }

  public void open()
  {
    // Nothing is opened when no module was recognized.
    if (this.expansion != null) {
      this.expansion.open();
    }
  }

  public boolean isReconfig()
  {
    boolean ret = false;
    // This queries the same index again. A changed board id returns true, and so does a failed
    // query on a slot with a recognized type, because the failure yields 0. An unchanged GBIC slot
    // leaves the decision to the GBIC child.
    if (getExtType(this.ifIndex) != this.extType) {
      ret = true;
    } else if (this.extType == EXPANSION_ATA42GBIC) {
      ret = this.expansion.isReconfig();
    }
    return ret;
  }

  public boolean reconfig()
  {
    // It always reports success.
    return true;
  }
}
