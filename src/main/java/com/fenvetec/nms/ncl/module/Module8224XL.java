package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Panel for the 24-port AT-8224XL with two expansion slots and an RPS LED. Expansion ports are
 * numbered after the 24 base ports.
 */
public class Module8224XL extends ModuleTemplate {
	/**
	 * Exceptions during set-up are printed and swallowed, so the object is still created even if
	 * initialisation stopped part way.
	 */
	public Module8224XL() {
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
	PartsRJ45 networkPorts[];
	PartsLED  duplexLEDs[];

  PartsRS232C   terminalPort = new PartsRS232C();
  PartsReset    resetButton  = new PartsReset();
  ExpansionATA1x     extModA      = new ExpansionATA1x();
  ExpansionATA1x     extModB      = new ExpansionATA1x();
  PartsLED      rpsLED       = new PartsLED();
  PartsLED      powerLED     = new PartsLED();

	// RPS status MIB names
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
   * Indexed by rpsStatus (0 to 3). Only MAIN_DISCONNECT (3) shows a visible image.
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
   * Set in getModelType and compared in isReconfig. It stays 0 if getModelType is never called.
   */
  private int rpsStatus = 0;
  /**
   * getRPS reads these fields, while the power LED table uses MIB_MAINPSUSTATUS directly, so
   * reassigning them affects only the RPS check.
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
        }  else if (mvalue != 1 && rvalue == 1) {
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
   * Records the RPS state when the model type is resolved. The type is passed through unchanged.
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
		moduleName    = "AT-8224XL";
		basePortCount = 24;
		imageName     = "/com/fenvetec/nms/ncl/module/image/at-8224xl.gif";
		imageWidth    = 688;
		imageHeight   = 98;
	}

// ========================================================
//                     Initialize Parts
// ========================================================

	protected void initParts() {
		// Entries run column by column, upper port first, so even indexes are the upper row.
		// Columns are 35 pixels apart, with a 43-pixel gap between 330 and 373 that splits the two
		// blocks of twelve.
		networkPorts = addParts(new PartsRJ45(),
			new int[][] {{155, 62, 20, 16}, {155, 80, 20, 16},
						       {190, 62, 20, 16}, {190, 80, 20, 16},
						       {225, 62, 20, 16}, {225, 80, 20, 16},
						       {260, 62, 20, 16}, {260, 80, 20, 16},
						       {295, 62, 20, 16}, {295, 80, 20, 16},
						       {330, 62, 20, 16}, {330, 80, 20, 16},
						       {373, 62, 20, 16}, {373, 80, 20, 16},
						       {408, 62, 20, 16}, {408, 80, 20, 16},
						       {443, 62, 20, 16}, {443, 80, 20, 16},
						       {478, 62, 20, 16}, {478, 80, 20, 16},
						       {513, 62, 20, 16}, {513, 80, 20, 16},
						       {548, 62, 20, 16}, {548, 80, 20, 16}});

		// Reverse LEDs order
		for (int i = 0; i < networkPorts.length; i += 2) {
			// Only upper-row ports (indexes 0, 2, 4 ...) are reversed.
			networkPorts[i].setReverse(true);
		}

		// 2.Duplex LEDs
		duplexLEDs = addParts(new PartsLED(),
			new int[][] {{147, 70, 5, 5}, {147, 84, 5, 5},
						 {182, 70, 5, 5}, {182, 84, 5, 5},
						 {217, 70, 5, 5}, {217, 84, 5, 5},
						 {252, 70, 5, 5}, {252, 84, 5, 5},
						 {287, 70, 5, 5}, {287, 84, 5, 5},
						 {322, 70, 5, 5}, {322, 84, 5, 5},
						 {365, 70, 5, 5}, {365, 84, 5, 5},
						 {400, 70, 5, 5}, {400, 84, 5, 5},
						 {435, 70, 5, 5}, {435, 84, 5, 5},
						 {470, 70, 5, 5}, {470, 84, 5, 5},
						 {505, 70, 5, 5}, {505, 84, 5, 5},
             {540, 70, 5, 5}, {540, 84, 5, 5}});

		// 3.Configuration port

    addParts(terminalPort, 590, 96, 32, 18);
		terminalPort.setImageType(1);

		// 4.Reset button
    addParts(resetButton, 643, 95, 7, 7);

    // extension module
    addParts(extModA, 8, 33, 115, 46);
    extModA.setParentModule(this);
    if (extModA.checkExtType(0)) {
      // Slot A's ports start right after the base ports: 24 + 1 = 25.
      extModA.setExpansionIndex(basePortCount + 1);
    }

    // Slot B's first index depends on slot A's port count, so slot A must be set up first. For
    // example, with 8 ports on A, B starts at 24 + 8 + 1 = 33.
    addParts(extModB, 8, 80, 115, 46);
    extModB.setParentModule(this);
    if (extModB.checkExtType(1)) {
      extModB.setExpansionIndex(basePortCount + extModA.getPortCount() + 1);
    }

    // power LED
    addParts(powerLED, 644, 116, 5, 5);
    
    // RPS LED
    addParts(rpsLED, 644, 106, 5, 5);
  }

  //========== 実装ネットワークポート数取得メソッド ==============
  protected int getExtPortCount() {
    // Counts only expansion ports. The 24 base ports are not included.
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
		// Set gif & port LED link speed
		PartsAction actionTable[] = {
			new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 1, "turnOnGreen_10"),
			new PartsAction("fstswitchDevicePortSpeed.1.$", 0, 2, "turnOnGreen_100"),
			new PartsAction("fstswitchDevicePortLinkState.1.$", 1, 1, "portLinkDown"),
			new PartsAction("fstswitchDevicePortState.1.$", 0, 3, "turnOnYellow"),
			new PartsAction("ifAdminStatus.$", 0, 2, "portDisable")};
		// ifAdminStatus 2 is the standard "down" value, so an administratively disabled port is
		// drawn as disabled.
		setPartsAction(networkPorts, actionTable, 1);

		// Set context menu
		setContextMenu(networkPorts, 1);
	}

	// [Duplex LEDs]
	void setDuplexLEDsAction() {
		PartsAction actionTable[] = {
		    new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 1,  "turnOnGreen"),
		    new PartsAction("fstswitchDevicePortDuplexStatus.1.$", 0, 2,  "turnOnOrange"),
		    new PartsAction("fstswitchDevicePortLinkState.1.$",    1, 1,  "turnOff") };
		// duplexLEDs follow networkPorts index for index, each LED 8 pixels left of its port, so
		// both tables address the same port.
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
    // In this class powerLED is never switched on in initParts, so its state comes only from this
    // table once polling runs.
    setPartsAction(powerLED, actionTable);
  }

	// Set main module image action
  void setMainImageAction() {
    // rpsStatus must stay within 0 to 3 to index DEF_MAINIMAGENAME.
    mainImage.setImageName(DEF_MAINIMAGENAME[rpsStatus]);
  }

	/**
	 * Polling starts last, after every part and both expansion modules have their actions.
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
   * <p>説明: モジュールの論理構成に変更があった場合trueを返す
   */
  public boolean isReconfig() {
    // Every call does three SNMP gets through getRPS. Any difference from the status captured in
    // getModelType counts as a change. A failed read returns the recorded status, so it is no change.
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
   * <p>説明: モジュールの論理再構成をする場合
   */
  public boolean reconfig() {
    return true;
  }
}
