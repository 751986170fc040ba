/*
 * Defines a single-port GBIC expansion module keyed by an interface index passed to the
 * constructor instead of by getExpansionIndex. During initialisation, mdInit queries the port's
 * jack type over SNMP and stores it in gbicType. initParts then uses that field to choose the port
 * part's media. open binds SNMP actions to the port and to one LED. isReconfig repeats the jack
 * query and reports whether the detected type has changed since mdInit.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsGBIC;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA42GBIC extends ExpansionBase {

  PartsGBIC networkPort = new PartsGBIC();
  PartsLED gbicLED = new PartsLED();

  private static final String GBIC_LXFD = ".1.3.6.1.2.1.26.4.24";
  private static final String GBIC_SXFD = ".1.3.6.1.2.1.26.4.26";
  private static final String GBIC_TFD  = ".1.3.6.1.2.1.26.4.30";
  private static final int JACKTYPE_RJ45 = 2;
  private static final int JACKTYPE_FIBERSC = 8;
  private static final String MIB_CHECK_GBIC_JACK = "ifJackType";
  private static final int GBICTYPE_NONE = 0;
  private static final int GBICTYPE_SX = 1;
  private static final int GBICTYPE_LX = 2;
  private static final int GBICTYPE_T  = 3;
  private static final int GBICTYPE_UNKNOWN = -1;

  /**
   * The type detected by mdInit, one of the GBICTYPE_ values; it defaults to 0, which is
   * GBICTYPE_NONE, until mdInit sets it.
   */
  private int gbicType;

  /**
   * The interface index used for the jack query and for every action binding in this class.
   */
  private int ifIndex;

  /**
   * Reads ifJackType for the first MAU and first jack of the port; for example, port 3 queries
   * "ifJackType.3.1.1". RJ45 maps to T and fiber SC to SX. Any other value gives GBICTYPE_NONE;
   * any SNMP or conversion failure gives GBICTYPE_UNKNOWN.
   */
  private int getGBICType(int portNumber)
  {
    // The jack codes 2 and 8 are rj45 and fiberSC in the MAU MIB's ifJackType enumeration.
    int ret = GBICTYPE_NONE;

    try {
      SnmpVariable var = SnmpAccess.snmpGet(new StringBuffer().append(MIB_CHECK_GBIC_JACK).append(".").append(String.valueOf(portNumber)).append(".1.1").toString());

      // If snmpGet returned null, this call would throw and land in the catch as UNKNOWN; the long
      // is narrowed to int.
      int jackType = (int) var.getLongValue();

      if (jackType == JACKTYPE_RJ45) {
        ret =GBICTYPE_T;
      }
      else if (jackType == JACKTYPE_FIBERSC) {
        ret =GBICTYPE_SX;
      }
    } catch (Exception e) {
      ret = GBICTYPE_UNKNOWN;
    }
    return ret;
  }

  private void setMediaType()
  {
    // Reads the gbicType field, so its result depends on mdInit having run first. At the field's
    // default of 0 (NONE), and also for UNKNOWN, the default branch removes the media.
    switch (gbicType) {
      case GBICTYPE_SX:
        networkPort.setMediaType(0);
        break;
      case GBICTYPE_LX:
        networkPort.setMediaType(1);
        break;
      case GBICTYPE_T:
        networkPort.setMediaType(4);
        break;
      default:
        networkPort.removeMedia();
        break;
    }
  }

  //コンストラクタ
  public ExpansionATA42GBIC( int ifIndex ) {
    try {
      // Assigned before preInit so that ifIndex already holds the caller's value during each of
      // the init steps.
      this.ifIndex = ifIndex;

      // 部品・モジュール初期化
      preInit();
      jbInit();
      postInit();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  //サイズ設定
  private void jbInit() throws Exception {
    this.setSize(new Dimension(115, 46));
  }

  protected void mdInit() throws Exception {
    // Example: for ifIndex 5, if ifJackType.5.1.1 reads 8, gbicType becomes GBICTYPE_SX, and
    // setMediaType then calls networkPort.setMediaType(0).
    gbicType = getGBICType(ifIndex);
  }


  //モジュールの各種設定
  protected void defineModule() {

    moduleName = "AT-A42/GBIC";              // モジュールの名称
    basePortCount = 1;                       // モジュールのベースポート数
    imageName = "/com/fenvetec/nms/ncl/module/image/at-a42.gif";         // モジュールの画像ファイル
    imageWidth = 115;                        // 画像ファイルの横サイズ
    imageHeight = 46;                        // 画像ファイルの縦サイズ
  }

  //部品の追加
  protected void initParts() {

    addParts(networkPort, 29, 18, 32, 10);

    setMediaType();

      addParts(gbicLED, 16, 20, 5, 5);
  }

  //ネットワークポートに関するアクションを設定する
  void setNetworkPortAction() {

    // In the MAU MIB, ifMauMediaAvailable 3 is available and ifMauStatus 3 is operational. The
    // trailing .1 selects MAU index 1, the same MAU that getGBICType queries.
    PartsAction[] action = {
      new PartsAction("ifMauMediaAvailable.$.1", 0, 3L, "turnOnGreen", "portLinkDown"),
      new PartsAction("dot1dStpPortState.$", 0, 2L, "turnOnYellow"),
      new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable"),
      new PartsAction("ifMauStatus.$.1", 1, 3L, "removeMedia")
    };

    // Unlike setGbicLEDAction, this binding has no zero check and runs for any ifIndex.
    setPartsAction(networkPort, action, ifIndex);
    setContextMenu(networkPort, ifIndex);
  }

  //GBIC LEDに関するアクションを設定
  void setGbicLEDAction() {
    if (ifIndex != 0) {
      PartsAction[] action = {
        new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
        new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
        new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
      };
      setPartsAction(gbicLED, action, ifIndex);
    }
  }

  public boolean isReconfig(){

    boolean ret = false;
    // Queries SNMP again on every call; a failed read (GBICTYPE_UNKNOWN) is skipped, so it does not
    // count as a change.
    int type = getGBICType(ifIndex);
    // Example: mdInit found SX (1) and this read finds RJ45, giving T (3), so the method returns
    // true. A read that finds an unlisted jack gives NONE (0), which also counts as a change from
    // SX.
    if (type != GBICTYPE_UNKNOWN && type != gbicType) {
      ret = true;
    }

    return ret;
  }

  public boolean reconfig() {

    // Always returns true and performs no reconfiguration work of its own.
    return true;
  }

  /**
   * パーツの設定
   */
  public void open() {
    setNetworkPortAction();
    setGbicLEDAction();
  }
}
