/*
 * Shows the front panel of one stacked switch unit and ties its ports, LEDs and buttons to SNMP
 * values that are polled. The constructor sizes the panel, defineModule sets the image and port
 * count, and initParts places every part on that image. open() then chooses which present unit
 * this view shows and reads that unit's first port number. It binds actions to parts at offsets
 * from that port and starts polling only after all of them are attached. stackID and startPort are
 * shared state that open() sets in that order before any action setter reads them.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;
import java.util.ArrayList;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAT9724TS extends ModuleTemplate {
	//SysObjectID
	private final String SYSOID_9724TS = ".1.3.6.1.4.1.207.1.14.52";
	/**
	 * getSysObjectID returns this identifier for any module name that does not contain
	 * "AT-9724TS", including unknown names.
	 */
	private final String SYSOID_9748TS = ".1.3.6.1.4.1.207.1.14.54";

	/**
	 * getModuleIndex scans unit numbers 1 to 12; stackID must stay in that range because
	 * setStackLEDAction indexes stackLED[stackID-1] in a 12-entry array.
	 */
	private final int MAX_STACK_NUM = 12;
	//ポートオブジェクト定義
	PartsRJ45[] networkPorts;
	PartsFoil[] gbicPorts;
	PartsLED[] duplexLED;
	PartsLED[] gbicLED;
	PartsLED[] stackLED;
	PartsReset resetButton = new PartsReset();
	PartsLED rpsLED = new PartsLED();
	PartsLED pwrLED = new PartsLED();
	PartsRS232C terminalPort = new PartsRS232C();

	/**
	 * Unit number chosen by setStackID; it falls back to 1 when no matching unit is found.
	 */
	private int stackID;
	/**
	 * First port number of the chosen unit as read by setStartPort; it is 1 when the value cannot
	 * be parsed.
	 */
	private int startPort;

	public ModuleAT9724TS() {
	  // Any exception from the three init steps is printed and not rethrown, so the constructor
	  // always returns.
	  try {
	    preInit();
	    jbInit();
	    postInit();
	  }
	  catch(Exception e) {
	    e.printStackTrace();
	  }
	}

	//コンストラクタ処理
	private void jbInit() throws Exception {
	  this.setSize(new Dimension(688, 138));
	}

	public boolean getPrivateStackModule() {
	  return true;
	}

	public String[] getPrivateStackInfo() {
		// Gives one entry per present unit in ascending unit order, or an empty array when none
		// report present; an entry is an empty string if its name read fails.
		ArrayList moduleIndex = getModuleIndex();
		String[] device = new String[moduleIndex.size()];

		for(int i = 0; i < device.length; i++) {
			device[i] = getSysObjectID(Integer.parseInt(moduleIndex.get(i).toString()));
		}

		return device;
	}

	private ArrayList getModuleIndex() {
		//スタックスキャン
		SnmpVariable value = null;
		ArrayList moduleIndex = new ArrayList();
		String boxStatus = "";
		// Each unit's status is read separately, so an exception (for example a null value) skips
		// only that unit. With units 1 and 3 present, the result is ["1","3"].
		for (int unit = 1; unit <= MAX_STACK_NUM; unit++) {
			try {
				value = SnmpAccess.snmpGet("swUnitMgmtStatus." + unit);
				boxStatus = value.getStringValue();
				if (boxStatus.equalsIgnoreCase("exist")) {
					moduleIndex.add(Integer.toString(unit));
				}
			}
			catch (Exception e) {
			}
		}

		return moduleIndex;
	}

	private String getSysObjectID(int boxIndex) {
		String sysoid = "";

		try {
			SnmpVariable value = SnmpAccess.snmpGet("swUnitMgmtModuleName." + boxIndex);

			// A substring match, so any name containing "AT-9724TS" counts as this model.
			if(value.getStringValue().indexOf("AT-9724TS") >= 0) {
				sysoid = SYSOID_9724TS;
			} else {
				sysoid = SYSOID_9748TS;
			}
		} catch(Exception e) {
		}

		return sysoid;
	}

	protected void defineModule() {
		moduleName = "AT-9724TS";
		basePortCount = 24;
		imageName = "/com/fenvetec/nms/ncl/module/image/at-9724.gif";
		imageWidth = 688;
		imageHeight = 138;
	}

	protected void initParts() {
	  networkPorts = addParts(new PartsRJ45(), new int[][]{
	          {150,48,20,16},{150,66,20,16},
	          {185,48,20,16},{185,66,20,16},
	          {220,48,20,16},{220,66,20,16},
	          {255,48,20,16},{255,66,20,16},
	          {290,48,20,16},{290,66,20,16},
	          {325,48,20,16},{325,66,20,16},
	          {368,48,20,16},{368,66,20,16},
	          {403,48,20,16},{403,66,20,16},
	          {438,48,20,16},{438,66,20,16},
	          {473,48,20,16},{473,66,20,16},
	          {508,48,20,16},{508,66,20,16},
	          {543,48,20,16},{543,66,20,16}});
	  // Even indices are the top-row ports, so every second port from index 0 is drawn reversed.
	  for(int i=0; i < networkPorts.length; i+=2){
	      networkPorts[i].setReverse(true);}

	  gbicPorts = addParts(new PartsFoil(), new int[][]{
	          {39,53,20,7},{39,89,20,7},{87,53,20,7},{87,89,20,7}});
	  for(int i=0; i < gbicPorts.length; i++){
	      gbicPorts[i].setMediaType(5);}

	  duplexLED = addParts(new PartsLED(), new int[][]{
	          {142,56,5,5},{142,70,5,5},
	          {177,56,5,5},{177,70,5,5},
	          {212,56,5,5},{212,70,5,5},
	          {247,56,5,5},{247,70,5,5},
	          {282,56,5,5},{282,70,5,5},
	          {317,56,5,5},{317,70,5,5},
	          {360,56,5,5},{360,70,5,5},
	          {395,56,5,5},{395,70,5,5},
	          {430,56,5,5},{430,70,5,5},
	          {465,56,5,5},{465,70,5,5},
	          {500,56,5,5},{500,70,5,5},
	          {535,56,5,5},{535,70,5,5}});

	  gbicLED = addParts(new PartsLED(), new int[][]{
	          {46,43,5,5},{46,79,5,5},
	          {94,43,5,5},{94,79,5,5}});

	  stackLED = addParts(new PartsLED(), new int[][]{
	          { 140, 108, 5, 5 }, { 178, 108, 5, 5 },
	          { 216, 108, 5, 5 }, { 254, 108, 5, 5 },
	          { 292, 108, 5, 5 }, { 330, 108, 5, 5 },
	          { 368, 108, 5, 5 }, { 406, 108, 5, 5 },
	          { 444, 108, 5, 5 }, { 482, 108, 5, 5 },
	          { 520, 108, 5, 5 }, { 558, 108, 5, 5 }});

	  addParts(terminalPort, 586,96,32,18);
	  terminalPort.setImageType(1);
	  addParts(resetButton, 639,95,7,7);
	  addParts(rpsLED, 640,106,5,5);
	  addParts(pwrLED, 640,116,5,5);
	}

	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
	  return new MenuHelper9700TSSeries(snmpStack, maxPortCount);
	}

	//各パーツの動作設定
	void setNetworkPortsAction(int startPort) {
	  // ifSpeed is in bits per second, so the first three entries pick a distinct action for 10,
	  // 100 and 1000 Mbit/s links.
	  PartsAction[] actions = new PartsAction[] {
	      new PartsAction("ifSpeed.$", 0, 10000000L,"turnOnGreen_10"),
	      new PartsAction("ifSpeed.$", 0, 100000000L,"turnOnGreen_100"),
	      new PartsAction("ifSpeed.$", 0, 1000000000L,"turnOnGreen_1000"),
	      new PartsAction("ifOperStatus.$",1,1L,"portLinkDown"),
	      new PartsAction("swMSTPMstPortStatus.$.0",0,3L,"turnOnYellow"),
	      new PartsAction("ifAdminStatus.$",0,2L,"portDisable")
	  };
	  setPartsAction(networkPorts, actions, startPort);
	  setContextMenu(networkPorts, 1);
	}

	void setGbicPortsAction(int startPort) {
	  PartsAction[] actions = new PartsAction[] {
	      new PartsAction("ifSpeed.$", 0, 1000000000L,"turnOnGreen"),
	      new PartsAction("ifOperStatus.$",1,1L,"portLinkDown"),
	      new PartsAction("swMSTPMstPortStatus.$.0",0,3L,"turnOnYellow"),
	      new PartsAction("ifAdminStatus.$",0,2L,"portDisable")
	  };
	  setPartsAction(gbicPorts, actions, startPort);
	  setContextMenu(gbicPorts, 21);
	}

	void setDuplexLEDAction(int startPort) {
	  PartsAction[] actions = new PartsAction[] {
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 3L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 4L, "turnOnGreen"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 5L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 6L, "turnOnGreen"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 7L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 8L, "turnOnGreen"),
	      new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
	  };
	  setPartsAction(duplexLED, actions, startPort);
	}

	void setGbicLEDAction(int startPort) {
	  PartsAction[] actions = new PartsAction[] {
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 3L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 4L, "turnOnGreen"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 5L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 6L, "turnOnGreen"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 7L, "turnOnOrange"),
	      new PartsAction("swL2PortInfoNwayStatus.$", 0, 8L, "turnOnGreen"),
	      new PartsAction("ifOperStatus.$", 1, 1L, "turnOff"),
	      new PartsAction("ifSpeed.$", 1, 1000000000L, "turnOff")
	  };
	  setPartsAction(gbicLED, actions, startPort);
	}

	void setStackLEDAction(int stackID) {
	  PartsAction[] actions = new PartsAction[] {
	      new PartsAction("swUnitMgmtCurrentMode."+stackID,0,4L, "turnOnOrange"),
	      new PartsAction("swUnitMgmtCurrentMode."+stackID,0,3L, "turnOnOrange"),
	      new PartsAction("swUnitMgmtCurrentMode."+stackID,0,5L, "turnOnGreen")
	  };
	  // Only the LED for this view's own unit gets actions: stackID 3 binds stackLED[2], and the
	  // other eleven LEDs stay unbound.
	  setPartsAction(stackLED[stackID-1],actions);
	}

	private void setPwrLEDAction(int stackID) {
		PartsAction[] actions = new PartsAction[] {
				new PartsAction("swPowerStatus."+stackID+".1",0,3L,"turnOnGreen"),
		 		new PartsAction("swPowerStatus."+stackID+".1",1,3L,"turnOff")
	  };
      // The trailing .1 in the variable name selects the first power entry for this LED;
      // setRpsLEDAction uses .2 for the second.
      setPartsAction(pwrLED, actions, 1);
	}

	private void setRpsLEDAction(int stackID) {
		PartsAction[] actions = new PartsAction[] {
				new PartsAction("swPowerStatus."+stackID+".2",0,3L,"turnOnGreen"),
		 		new PartsAction("swPowerStatus."+stackID+".2",1,3L,"turnOff")
	  };
      setPartsAction(rpsLED, actions, 1);
	}

	//コンテキストメニューの取り付け
	void setTerminalPortAction() {
	  setContextMenu(terminalPort);
	}

	//リセットボタン
	void setResetButtonAction() {
	  setContextMenu(resetButton);
	}

	// グループ番号に対応するユニット番号を求める（該当なしは1）
	private void setStackID() {
		// Default used when the group index is not between 1 and the number of present units.
		int index = 1;
		ArrayList moduleIndex = getModuleIndex();
		// Maps the group index to the n-th present unit. With present units [1,3] and group index
		// 2, stackID becomes 3; with group index 5 it stays 1.
		for(int i = 1; i <= moduleIndex.size(); i++) {
			if(i == getGroupIndex()) {
				index = Integer.parseInt(moduleIndex.get(i - 1).toString());
				break;
			}
		}

		stackID = index;
	}

	protected int getStackID() {
		return stackID;
	}

	private void setStartPort() {
		//スタック先頭ポート取得
		SnmpVariable value = SnmpAccess.snmpGet("swUnitMgmtStartPort." + getStackID());

		try {
			startPort = Integer.parseInt(value.getStringValue());
		}
		catch (Exception e) {
			// As MenuHelper9700TSSeries does, a failed read gives start port 1.
			startPort = 1;
		}
	}

	private int getStartPort() {
		return startPort;
	}

public void open() {
	// stackID must be set first, because setStartPort reads it through getStackID.
	setStackID();
	setStartPort();
	setNetworkPortsAction(getStartPort());
	// The four GBIC ports and their LEDs start 20 ports after the unit's first port. With
	// startPort 1, copper actions start at 1 and GBIC actions start at 21.
	setGbicPortsAction(getStartPort() + 20);
	setDuplexLEDAction(getStartPort());
	setGbicLEDAction(getStartPort() + 20);
	setStackLEDAction(getStackID());
	setPwrLEDAction(getStackID());
	setRpsLEDAction(getStackID());
	setResetButtonAction();
	setTerminalPortAction();
	// Polling begins only after every part has its actions and menus attached.
	startPolling();
}
}
