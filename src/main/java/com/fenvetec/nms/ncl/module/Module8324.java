/*
 * Draws and monitors the front panel of a stacked switch: the template hooks defineModule and
 * initParts supply the panel image and place 24 RJ45 ports, their duplex LEDs, a reset button, a
 * serial port and a power LED. open() then asks SNMP whether either uplink expansion slot is
 * filled, places and numbers any found expansions, binds SNMP-driven actions and context menus to
 * the parts, and only then starts polling. The stack helpers report one sysObjectID per stacked
 * unit, or null for a single unit.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class Module8324 extends ModuleTemplate {
		
	PartsRJ45[]  Rj45ports ;	
	PartsFoil[]  Foilports ;
	PartsMTRJ[]  MTRJports ;
	PartsLED[]	 duplexLEDs ;
	PartsLED     powerLED       = new PartsLED();
	PartsReset   Reset = new PartsReset();
	PartsRS232C Rs232c = new PartsRS232C();

	/**
	 * Each slot decides for itself, from its own MIB object, whether an expansion is present;
	 * setRj45portsAction only places the ones that report one.
	 */
	ExpansionA1x extModA = new ExpansionA1x ();
	ExpansionA1x extModB = new ExpansionA1x ();
	
	/**
	 * The 24 front copper ports; expansion port numbering continues after them.
	 */
	final int base_port = 24;
	final int device8324 = 2;
	/**
	 * 25 is the first port index after the 24 base ports.
	 */
	final int uplinkA_start = 25;
	final int uplinkB_start = 29;
	
	int deviceNum;
	
	private static final String MIB_EXTTYPEA = "atiStkSwSysUplinkAModelName.";
	private static final String MIB_EXTTYPEB = "atiStkSwSysUplinkBModelName.";

	/**
	 * Any exception during setup is only printed, so a failure can leave a partly built panel
	 * instead of failing construction.
	 */
	public Module8324() {
		try {
			preInit();
			jbInit();
			postInit();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Matches imageWidth and imageHeight in defineModule; change both together.
		this.setSize(new Dimension(688, 98));
	}
			
	public boolean getPrivateStackModule(){
		return true;
	}
	
	/**
	 * With a count of 3, the result is three copies of the same sysObjectID. A count of exactly 1
	 * yields null instead of a one-element array, while a count of 0 yields an empty array.
	 */
	public String[] getPrivateStackInfo() {
		// スタック機種のsysObjectOIDを設定する
		
		int countDevice  = getDeviceCount();
		String sysObjID = getSysObjectID();

		String[] mainDev = new String[countDevice];
		for (int i = 0; i < countDevice; i++) {
			mainDev[i] = sysObjID;
		}
		return ((countDevice==1)? null:mainDev);
	}
	
	protected int getDeviceCount() {
		SnmpVariable var = SnmpAccess.snmpGet("atiStkSwSysNumberOfModules.0");
		// The module count is read as a long and narrowed to int.
		return (int)var.getLongValue();
	}

	/**
	 * Falls back to the empty string when the value is not an OBJECT IDENTIFIER or when any
	 * exception is thrown, so callers receive a string either way.
	 */
	private String getSysObjectID() {
		String sysObjectID = "";
		try {
			SnmpVariable var = SnmpAccess.snmpGet("sysObjectID.0");
			// 8 = OBJECT IDENTIFIER
			if(var.getType() == 8) {
				sysObjectID = var.getOidValue().toString();
			}
		}catch(Exception e) {}
		
		return sysObjectID;
	}
				
	protected void defineModule(){
		moduleName 		 	= "AT-8324";
		basePortCount 	= base_port;
		imageName 	 		= "/com/fenvetec/nms/ncl/module/image/at-8324.gif";
		imageWidth			= 688;
		imageHeight			= 98;
	}
	
	protected void initParts() {
		// Ports are listed in pairs sharing x, with y 62 for the upper row and 80 for the lower,
		// so even indices are upper-row ports. Columns sit 35 px apart, with a wider 43 px gap
		// between x 324 and 367.
		Rj45ports = addParts(new PartsRJ45(),new int[][] {{ 149,62,20,16},
																							{ 149,80,20,16},																										
																							{ 184,62,20,16},
																							{ 184,80,20,16},
																							{ 219,62,20,16},
																							{ 219,80,20,16},
																							{ 254,62,20,16},
																							{ 254,80,20,16},
																							{ 289,62,20,16},
																							{ 289,80,20,16},
																							{ 324,62,20,16},
																							{ 324,80,20,16},
																							{ 367,62,20,16},
																							{ 367,80,20,16},
																							{ 402,62,20,16},
																							{ 402,80,20,16},
																							{ 437,62,20,16},
																							{ 437,80,20,16},
																							{ 472,62,20,16},
																							{ 472,80,20,16},	
																							{ 507,62,20,16},
																							{ 507,80,20,16},	
																							{ 542,62,20,16},
																							{ 542,80,20,16}});
		// upper-row ports are drawn reversed
		for(int i = 0 ; i<Rj45ports.length; i+=2)
			Rj45ports[i].setReverse(true);																																			
		// Each LED sits 8 px left of its port and is listed in the same order, so duplexLEDs[i]
		// belongs to Rj45ports[i].
		duplexLEDs = addParts(new PartsLED(), new int[][] {{ 141,70,5, 5},
																											{ 141,84,5, 5},
																											{ 176,70,5, 5},
																											{ 176,84,5, 5},
																											{ 211,70,5, 5},
																											{ 211,84,5, 5},
																											{ 246,70,5, 5},
																											{ 246,84,5, 5},
																											{ 281,70,5, 5},
																											{ 281,84,5, 5},
																											{ 316,70,5, 5},
																											{ 316,84,5, 5},
																											{ 359,70,5, 5},
																											{ 359,84,5, 5},
																											{ 394,70,5, 5},
																											{ 394,84,5, 5},
																											{ 429,70,5, 5},
																											{ 429,84,5, 5},
																											{ 464,70,5, 5},
																											{ 464,84,5, 5},	
																											{ 499,70,5, 5},
																											{ 499,84,5, 5},	
																											{ 534,70,5, 5},
																											{ 534,84,5, 5}});
	  // Replaces the instances created by the field initializers with the ones actually added to
	  // frontPanel.
	  Reset    = addResetButton(639, 85);

	  Rs232c   = addParts(586, 96);
	
		addParts(powerLED, 640, 116, 5, 5);
		powerLED.turnOn(2);
	}

	/**
	 * Overload used only for the serial port; the size is fixed at 32 by 18.
	 */
	private PartsRS232C addParts(int x, int y){
		PartsRS232C ret = new PartsRS232C();
		frontPanel.add(ret, new XYConstraints(x,y,32,18));
		ret.setImageType(1);
		return ret;
	}

	private PartsReset addResetButton(int x, int y) {
		PartsReset ret = new PartsReset();
		frontPanel.add(ret, new XYConstraints(x,y,7,7));  
		return ret;
	}
	
	protected MenuHelper createMenuHelper(SnmpStack snmpStack,int maxPortCount){
		return new MenuHelper8324(snmpStack,maxPortCount);
	}

	private void setRj45portsAction() {

		//2-1. ExpansionA1x のコンポーネントを貼り付ける
		//奥のExpansionのタイプを判定する。存在すれば貼り付ける
		if( extModA.checkExtType(MIB_EXTTYPEA+getGroupIndex()) ) {
			// Slot A sits above slot B at the left edge; both use the same 115 by 46 area.
			addParts(extModA,8,33,115,46);
			extModA.setParentModule(this);
			extModA.setExpansionIndex(uplinkA_start);
		}
		if( extModB.checkExtType(MIB_EXTTYPEB+getGroupIndex()) ) {
			addParts(extModB,8,80,115,46);
			extModB.setParentModule(this);
			// Slot B numbering follows slot A's ports: if slot A reports 4 ports, B starts at 24 +
			// 4 + 1 = 29.
			extModB.setExpansionIndex(base_port+extModA.getExtPortCount()+1);
		}

		//3. MIBのアクションを設定する
		setPartsAction(duplexLEDs,getDuplexLEDAction(),1);
		setPartsAction(Rj45ports, getRJ45Action(),1);
		
		//4. コンテキストメニューを設定する
		setContextMenu(Rs232c);
		setContextMenu(Reset);
		setContextMenu(Rj45ports,1);

		//6. 各種アクションセット
		// ext type -1: no expansion; 0 and 4: copper expansions
		if ( extModA.getExtType() != -1 ) {
			if ( extModA.getExtType()==0 || extModA.getExtType()==4) {
				extModA.setNetworkAction(getRJ45Action(), getDuplexLEDAction());
			} else {
				extModA.setNetworkAction(getFoilAction(), getDuplexLEDAction());
			}
		}
		if ( extModB.getExtType() != -1 ) {
			if ( extModB.getExtType()==0 || extModB.getExtType()==4) {
				extModB.setNetworkAction(getRJ45Action(), getDuplexLEDAction());
			} else {
				extModB.setNetworkAction(getFoilAction(), getDuplexLEDAction());
			}
		}
	}

	/** 監視を開始する
	 */
	public void open() {

		// Runs before startPolling so expansions are placed and parts bound by the time polling
		// begins.
		setRj45portsAction();
		startPolling();
	}

	private PartsAction[] getRJ45Action(){
		final String strSpeed = "atiStkSwPortSpeed";
		final String strLinkState = "atiStkSwPortLinkState";
		final String strState = "atiStkSwPortState";
		// For group 1 this yields ".1.$", giving OIDs such as "atiStkSwPortSpeed.1.$"; the
		// trailing $ is kept literally.
		String strGroupIndex = new StringBuffer().append(".").append(this.getGroupIndex()).append(".$").toString();
 		
		// Each entry pairs a MIB object and value with a method name on the part. For example, a
		// speed of 3 calls turnOnGreen_100, and a port state of 4 calls turnOnYellow.
		PartsAction[] partsAction = new PartsAction[]{
			new PartsAction(strSpeed+strGroupIndex, 0, 2L,   "turnOnGreen_10"),
			new PartsAction(strSpeed+strGroupIndex, 0, 3L, "turnOnGreen_100"),
			new PartsAction(strSpeed+strGroupIndex, 0, 4L, "turnOnGreen_1000"),
			new PartsAction(strLinkState+strGroupIndex, 0, 2L, "portLinkDown"),
			new PartsAction(strState+strGroupIndex, 0, 2L, "portDisable"),
			new PartsAction(strState+strGroupIndex, 0, 4L,  "turnOnYellow")};
 		return partsAction;
	}
			
	private PartsAction[] getFoilAction(){
		final String strSpeed = "atiStkSwPortSpeed";
		final String strLinkState = "atiStkSwPortLinkState";
		final String strState = "atiStkSwPortState";
		String strGroupIndex = new StringBuffer().append(".").append(this.getGroupIndex()).append(".$").toString();
 		
		// Unlike the copper table, the single speed entry uses 1 as its second argument and the
		// value 1.
		PartsAction[] partsAction = new PartsAction[]{
			new PartsAction(strSpeed+strGroupIndex, 1, 1L, "turnOnGreen"),
			new PartsAction(strLinkState+strGroupIndex, 0, 2L, "portLinkDown"),
			new PartsAction(strState+strGroupIndex, 0, 2L, "portDisable"),
			new PartsAction(strState+strGroupIndex, 0, 4L, "turnOnYellow")};
 		return partsAction;
	}

	private PartsAction[] getDuplexLEDAction(){
		final String strDuplex = "atiStkSwPortDuplexStatus";
		final String strLinkState = "atiStkSwPortLinkState";
		final String strState = "atiStkSwPortState";
		String strGroupIndex = new StringBuffer().append(".").append(this.getGroupIndex()).append(".$").toString();
 		
		// A duplex status of 3 lights green and 2 lights orange; a link state of 2 or a port state
		// of 2 turns the LED off.
		PartsAction[] partsAction = new PartsAction[]{
			new PartsAction(strDuplex+strGroupIndex, 0, 3L, "turnOnGreen"),
			new PartsAction(strDuplex+strGroupIndex, 0, 2L, "turnOnOrange"),
			new PartsAction(strLinkState+strGroupIndex, 0, 2L, "turnOff"),
			new PartsAction(strState+strGroupIndex, 0, 2L, "turnOff")};
 		return partsAction;
	}
}
