package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Panel for the 16-port AT-8216FXL/SC with two expansion slots and an RPS LED. Expansion ports are
 * numbered after the 16 base ports.
 */
public class Module8216FXL extends ModuleTemplate {
	/**
	 * Exceptions during set-up are printed and swallowed, so the object is still created even if
	 * initialisation stopped part way.
	 */
	public Module8216FXL() {
		try {
			preInit();
			jbInit();
			postInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keep this size in step with imageWidth and imageHeight in defineModule.
	 */
	private void jbInit() throws Exception {
		// -------------------------------
		//       Initialize modele panel
		// -------------------------------
		this.setSize(new Dimension(688, 98));
	}

	// Connected device list
	PartsFoil networkPorts[];
	PartsLED  duplexLEDs[];

  PartsRS232C   terminalPort = new PartsRS232C();
  PartsReset    resetButton  = new PartsReset();
  ExpansionATA1x     extModA      = new ExpansionATA1x();
  ExpansionATA1x     extModB      = new ExpansionATA1x();
  PartsLED      rpsLED       = new PartsLED();
  PartsLED      powerLED     = new PartsLED();
  private static final String MIB_RPSCONNECTION = "fstswitchDiagRPSConnectionStatus.0";
  private static final String MIB_MAINPSUSTATUS = "fstswitchDiagMainPSUStatus.0";
  private static final String MIB_RPSUSTATUS = "fstswitchDiagRedundantPSUStatus.0";

  // RPS image
  PartsTransparent RPSImage = new PartsTransparent();
  /**
   * Indexed by an RPS status from 0 to 3, so it needs exactly four entries.
   */
  private static final String DEF_RPSIMAGENAME[] = {
    "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
    "/jp/co/cydelix/nms/ncl/module/image/rps_connected.gif",
    "/jp/co/cydelix/nms/ncl/module/image/rps_disconnected.gif",
    "/jp/co/cydelix/nms/ncl/module/image/rps_connected.gif"};
  // MainModule image
  PartsTransparent mainImage = new PartsTransparent();
  /**
   * Indexed by rpsStatus (0 to 3). Only MAIN_DISCONNECT (3) shows a visible image; the other three
   * are transparent.
   */
  private static final String DEF_MAINIMAGENAME[] = {
    "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
    "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
    "/jp/co/cydelix/nms/ncl/control/image/parts_transparent.gif",
    "/jp/co/cydelix/nms/ncl/module/image/8xmain_down.gif"};

  /**
   * These are the non-zero codes getRPS returns. 0 means no RPS connection. A failed read returns
   * the last recorded status.
   */
  public static final int MODELTYPE_RPS8000 = 1;
  // RPS status
  public static final int RPS8000_DISCONNECT = 2;
  public static final int MAIN_DISCONNECT= 3;
  /**
   * Set in getModelType. It stays 0 if that is never called, which selects the transparent main
   * image.
   */
  private int rpsStatus = 0;
  /**
   * getRPS reads these fields rather than the constants. Reassigning them changes the RPS check
   * but not the power LED table, which uses MIB_MAINPSUSTATUS directly.
   */
  String mibMainPSU = MIB_MAINPSUSTATUS;
  String mibRPSU = MIB_RPSUSTATUS;

  /**
   * <p>メソッド名: getRPS()</p>
   * <p>説明: RPSの状態を取得
   */
  private int getRPS() {
    // All three values are read before any is tested, and any exception keeps the last recorded
    // status in rpsStatus. With the connection at 1, the result is: both PSUs at 1 gives 1, main
    // only gives 2, redundant only gives 3, and neither at 1 leaves 0.
    int ret = 0;
    try {
      SnmpVariable rpsvar = SnmpAccess.snmpGet(MIB_RPSCONNECTION);
      long value = rpsvar.getLongValue();
      SnmpVariable mvar = SnmpAccess.snmpGet(mibMainPSU);
      long mvalue = mvar.getLongValue();
      SnmpVariable rvar = SnmpAccess.snmpGet(mibRPSU);
      long rvalue = rvar.getLongValue();
      if (value == 1) {
        if (mvalue == 1 && rvalue == 1) {
          // 接続
          ret = MODELTYPE_RPS8000;
        } else if (mvalue == 1 && rvalue != 1) {
          // 未接続
          ret = RPS8000_DISCONNECT;
        } else if (mvalue != 1 && rvalue == 1) {
                  // 未接続
            ret = MAIN_DISCONNECT;
        }
      } else {
        ret = 0;
      }
    } catch (Exception e) {
      ret = rpsStatus;
    }
    return ret;
  }

  /**
   * Used only to record the RPS state when the model type is resolved. The type itself is returned
   * unchanged.
   */
  @Override
  protected int getModelType(int initModelType) {
    rpsStatus = getRPS();
    return initModelType;
  }

	// ========================================================
	//                     Module define
	// ========================================================

	protected void defineModule() {
		moduleName    = "AT-8216FXL/SC";
		basePortCount = 16;
		imageName     = "/com/fenvetec/nms/ncl/module/image/at-8216fxl.gif";
		imageWidth    = 688;
		imageHeight   = 98;
	}

	// ========================================================
	//                     Initialize Parts
	// ========================================================

	protected void initParts() {
		// Entries run row by row, eight per row 55 pixels apart, so indexes 0-7 are the upper row
		// and 8-15 the lower row.
		networkPorts = addParts(new PartsFoil(),
			new int[][] {
		  {146, 49, 31, 11}, {201, 49, 31, 11},
		  {256, 49, 31, 11}, {311, 49, 31, 11},
		  {366, 49, 31, 11}, {421, 49, 31, 11},
		  {476, 49, 31, 11}, {531, 49, 31, 11},
		  {146, 96, 31, 11}, {201, 96, 31, 11},
		  {256, 96, 31, 11}, {311, 96, 31, 11},
		  {366, 96, 31, 11}, {421, 96, 31, 11},
		  {476, 96, 31, 11}, {531, 96, 31, 11}});

		// Port media type
		for (int i = 0; i < networkPorts.length; i++) {
      networkPorts[i].setMediaType(7);
    }

    // Duplex LEDs
    duplexLEDs = addParts(new PartsLED(),
      new int[][] {
    {159, 39, 5, 5}, {214, 39, 5, 5},
    {269, 39, 5, 5}, {323, 39, 5, 5},
    {379, 39, 5, 5}, {434, 39, 5, 5},
    {489, 39, 5, 5}, {544, 39, 5, 5},
    {159, 86, 5, 5}, {214, 86, 5, 5},
    {269, 86, 5, 5}, {323, 86, 5, 5},
    {379, 86, 5, 5}, {434, 86, 5, 5},
    {489, 86, 5, 5}, {544, 86, 5, 5}});

		// Configuration port
    addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		// Reset button
    addParts(resetButton, 643, 95, 7, 7);

    // extension module
    addParts(extModA, 8, 33, 115, 46);
    extModA.setParentModule(this);
    if (extModA.checkExtType(0)) {
      // Slot A's ports start right after the base ports: 16 + 1 = 17.
      extModA.setExpansionIndex(basePortCount + 1);
    }

    // Slot B's first index depends on slot A's port count, so slot A must be added and checked
    // first. For example, with 8 ports on A, B starts at 16 + 8 + 1 = 25.
    addParts(extModB, 8, 80, 115, 46);
    extModB.setParentModule(this);
    if (extModB.checkExtType(1)){
        extModB.setExpansionIndex(basePortCount + extModA.getPortCount() + 1);
    }

    // RPS LED
    addParts(rpsLED, 644, 106, 5, 5);

		// Power LED
    addParts(powerLED, 644, 116, 5, 5);
		// This class also sets an action table for powerLED in open, which drives the LED from
		// MIB_MAINPSUSTATUS once polling runs.
		powerLED.turnOn(2);
	}

  //========== 実装ネットワークポート数取得メソッド ==============
  protected int getExtPortCount() {
    // Counts only expansion ports. The 16 base ports are not included.
    return extModA.getPortCount() + extModB.getPortCount();
  }

	// ========================================================
	//                   Create menu helper
	// ========================================================

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelper82xxSeries(snmpStack, maxPortCount);
	}

	// ========================================================
	//                     Set actions
	// ========================================================

	// [Network Ports]
	void setNetworkPortsAction() {
		// Set gif & port LED link state
		PartsAction actionTable[] = {
		  new PartsAction("fstswitchDevicePortLinkState.1.$",  0, 1, "turnOnGreen", "portLinkDown"),
		  new PartsAction("fstswitchDevicePortState.1.$",  0, 3, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$",                   0, 2, "portDisable")};
		// ifAdminStatus 2 is the standard "down" value, so an administratively disabled port is
		// drawn as disabled.
		setPartsAction(networkPorts, actionTable, 1);

		// Set context menu
		setContextMenu(networkPorts, 1);
	}

	// [Duplex LEDs]
	void setDuplexLEDsAction() {
		PartsAction actionTable[] = {
		  new PartsAction("fstswitchDevicePortDuplexStatus.1.$",  0, 1,  "turnOnGreen"),
		  new PartsAction("fstswitchDevicePortDuplexStatus.1.$",  0, 2,  "turnOnOrange"),
		  new PartsAction("fstswitchDevicePortLinkState.1.$",     1, 1,  "turnOff") };
		setPartsAction(duplexLEDs, actionTable, 1);
  }

	// Set context menu
	void setTerminalPortAction() {
		setContextMenu(terminalPort);
	}

	void setResetButtonAction(){
    setContextMenu(resetButton);
  }

  // Set RPS LED action
  void setRpsLEDAction() {
    PartsAction actionTable[] = {
      new PartsAction(MIB_RPSCONNECTION, 0, 1, "turnOnGreen", "turnOff")};
    setPartsAction(rpsLED, actionTable);
  }

  // Set module LED action
  void setPowerLEDAction() {
    PartsAction actionTable[] = {
      new PartsAction(MIB_MAINPSUSTATUS, 0, 1, "turnOnGreen"),
      new PartsAction(MIB_MAINPSUSTATUS, 0, 2, "turnOff")};
    setPartsAction(powerLED, actionTable);
  }

  // Set main module image action
  void setMainImageAction() {
    // rpsStatus must stay within 0 to 3 to index DEF_MAINIMAGENAME.
    mainImage.setImageName(DEF_MAINIMAGENAME[rpsStatus]);
  }

	/**
	 * setMainImageAction reads the rpsStatus captured earlier. Polling starts last, after every
	 * part and both expansion modules are opened.
	 */
	public void open() {
		setNetworkPortsAction();    // Network ports
		setDuplexLEDsAction();      // Duplex LEDs
		setTerminalPortAction();    // Term port
    setResetButtonAction();     // Reset button
    setRpsLEDAction();          // RPS LED
    setPowerLEDAction();        // Module LED
    setMainImageAction();       // Main module image
    extModA.open();             // Extension module A status
    extModB.open();             // Extension module B status
    startPolling();             // Snmp polling
  }

  /**
   * <p>メソッド名: isReconfig()</p>
   * <p>説明: モジュールの論理構成に変更がある場合はtrueを返す
  */
  public boolean isReconfig() {
    // Every call does three SNMP gets through getRPS, even when an expansion module has already
    // reported a change. Any difference from the captured status counts. A failed read returns the
    // recorded status, so it is no change.
    boolean ret = false;

    // 拡張モジュールの再構成チェック
    if (extModA.isReconfig() || extModB.isReconfig()) {
      ret = true;
    }
    // RPS
    if (getRPS() != rpsStatus) {
      ret = true;
    }
    return ret;
  }

  /**
   * <p>メソッド名: reconfig()</p>
   * <p>説明: モジュールの論理構成の再構築を行う場合に
  */
  public boolean reconfig() {
    return true;
  }
}
