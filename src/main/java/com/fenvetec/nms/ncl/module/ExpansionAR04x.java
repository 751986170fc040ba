/*
 * Acts as a container for one bay: it asks the device over SNMP which board sits in it, creates
 * the matching AR040, AR041 or AR042 panel and embeds it at full size. setExpansionIndex drives
 * everything: it stores the bay number, detects bayType, builds the child, reads the bay's first
 * ifIndex and then calls initParts. Port count, highest ifIndex, ISDN and FR queries, open and
 * isReconfig are passed to the child or answered from bayType. An unknown board or a failed lookup
 * leaves the child null, and the null-checked methods then return 0, false or nothing.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionAR04x extends ExpansionBase implements ExpansionID {
  /**
   * Holds the embedded board. It is rebuilt on every setExpansionIndex call and stays null when
   * bayType matches none of the three boards.
   */
  ExpansionBase expansion = null;

  private static final String MIB_ARBOARD = "arBoardId.";
  private static final String MIB_ARINDEX = "arInterfaceIfIndex";

  /**
   * These are compared with equals against the string form of the returned OID, so the text has to
   * match exactly.
   */
  private static final String CHECK_AR040 = ".1.3.6.1.4.1.207.8.4.4.1.1.88";
  private static final String CHECK_AR041 = ".1.3.6.1.4.1.207.8.4.4.1.1.96";
  private static final String CHECK_AR042 = ".1.3.6.1.4.1.207.8.4.4.1.1.151";

  /**
   * Holds 0, -1 or one of the three EXPANSION_ constants, as set by getBayType in
   * setExpansionIndex.
   */
  private int bayType = 0;
  /**
   * First interface index of the bay from getBayIfIndex. It is 0 when the lookup failed or n was
   * not positive.
   */
  private int ifIndex = 0;

  // bay type: 80 = AR040, 89 = AR041, 90 = AR042
  private int getBayType(int n) {
    // Returns 0 when n is not positive, the value is not an OID, or the board is not one of the
    // three; -1 when the get fails.
    int ret = 0;
    try {
      if (n > 0) {
        // For bay 3 the requested name is "arBoardId.3".
        SnmpVariable retInfo = SnmpAccess.snmpGet(MIB_ARBOARD
            + String.valueOf(n));
        // 8: object identifier value
        if (retInfo.getType() == 8) {
          String deviceID = retInfo.getOidValue().toString();
          if (deviceID.equals(CHECK_AR040)) {
            ret = EXPANSION_AR040;
          } else if (deviceID.equals(CHECK_AR041)) {
            ret = EXPANSION_AR041;
          } else if (deviceID.equals(CHECK_AR042)) {
            ret = EXPANSION_AR042;
          } else {
            ret = 0;
          }
        }
      }
    } catch (Exception e) {
      // Any exception ends here, including a null reply. Stored as bayType by setExpansionIndex,
      // -1 matches no board, so expansion becomes null.
      ret = -1;
    }
    return ret;
  }

  /**
   * Returns null when bayType is no known board. Callers check expansion for null, except on the AR040 paths.
   */
  private ExpansionBase getExpansionModule() {
    ExpansionBase ret = null;
    if (bayType == EXPANSION_AR040) {
      ret = new ExpansionAR040();
    } else if (bayType == EXPANSION_AR041) {
      ret = new ExpansionAR041();
    } else if (bayType == EXPANSION_AR042) {
      ret = new ExpansionAR042();
    }
    return ret;
  }

  private int getBayIfIndex(int n) {
    int ret = 0;
    try {
      if (n > 0) {
        // For bay 3 the requested name is "arInterfaceIfIndex.3.1". The long reply is cast down to
        // int.
        SnmpVariable retInfo = SnmpAccess.snmpGet(MIB_ARINDEX + "." +
                                                  String.valueOf(n) + "." + "1");
        ret = (int) retInfo.getLongValue();
      }
    } catch (Exception e) {
      // do nothing
    }
    return ret;
  }

  public void setExpansionIndex(int n) {
    // The order matters: bayType has to be known before getExpansionModule picks the child.
    super.setExpansionIndex(n);
    bayType = getBayType(n);
    expansion = getExpansionModule();
    if (bayType == EXPANSION_AR040) {
      // An AR040 child gets the bay number itself and builds its parts here. The other two boards
      // get ifIndex later in initParts.
      expansion.setExpansionIndex(n);
      ( (ExpansionAR040) expansion).initParts();
    }
    // initParts comes last because it reads expansion, ifIndex and bayType, all of which are set
    // just above.
    ifIndex = getBayIfIndex(n);
    initParts();
  }

  public int getMaxPortIfIndex() {
    if ( (bayType == EXPANSION_AR041) || (bayType == EXPANSION_AR042)) {
      // Ports are numbered from the bay's first ifIndex. With ifIndex 10 and a port count of 8 the
      // result is 17.
      return ifIndex + expansion.getPortCount() - 1;
    } else if (bayType == EXPANSION_AR040) {
      return ( (ExpansionAR040) expansion).getMaxPortIfIndex();
    } else {
      // With no known board this is the stored ifIndex, which may be 0.
      return ifIndex;
    }

  }

  public boolean hasISDNPort() {
    if ( (bayType == EXPANSION_AR041) || (bayType == EXPANSION_AR042)) {
      return true;
    } else if (bayType == EXPANSION_AR040) {
      return ( (ExpansionAR040) expansion).hasISDNPort();
    } else {
      return false;
    }
  }

  public boolean isFRSpported() {
    if ( (bayType == EXPANSION_AR041) || (bayType == EXPANSION_AR042)) {
      return true;
    } else if (bayType == EXPANSION_AR040) {
      return ( (ExpansionAR040) expansion).isFRSpported();
    } else {
      return false;
    }
  }

  public ExpansionAR04x() {
    try {
      preInit();
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setSize(new Dimension(388, 95));
  }

  //overwrite model type
  protected int getModelType(int initModelType) {
    // Returns the given model type unchanged.
    return initModelType;
  }

  protected void defineModule() {
    moduleName = "AR04x";
    imageName = "";
    imageWidth = 388;
    imageHeight = 95;
  }

  protected void initParts() {
    if (expansion != null) {
      // The child covers the whole 388 by 95 area, the same size its own jbInit sets.
      addParts(expansion, 0, 0, 388, 95);
      expansion.setParentModule(this);
      // set index of AR041 or AR042
      if ( (ifIndex != 0) && (bayType != EXPANSION_AR040)) {
        // The child's expansion index becomes the bay's first ifIndex, so the child's later
        // getExpansionIndex calls use it. When ifIndex is 0 the child's index is left as it was.
        expansion.setExpansionIndex(ifIndex);
      }
    }
  }

  protected int getExtPortCount() {
    int ret = 0;
    if (expansion != null) {
      ret = expansion.getPortCount();
    }
    return ret;
  }

  public void open() {
    if (expansion != null) {
      expansion.open();
    }
  }

  public boolean isReconfig() {
    boolean ret = false;
    // Queries the board again on every call. A failed query is no change.
    int type = getBayType(getExpansionIndex());
    // A stored 89 against a fresh 90 returns true. A result of -1, or an unchanged type, falls
    // through to the AR040 delegation or to false.
    if (type != -1 && type != bayType) {
      ret = true;
    } else if (bayType == EXPANSION_AR040) {
      return expansion.isReconfig();
    }
    return ret;
  }

  public boolean reconfig() {
    // Always reports success and changes no state.
    return true;
  }
}
