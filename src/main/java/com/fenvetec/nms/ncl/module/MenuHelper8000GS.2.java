package com.fenvetec.nms.ncl.module;

import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Sets up the port list and the menu tree for the 8000GS switch, and reads
 * module details over SNMP.
 */
public class MenuHelper8000GS extends MenuHelperBase {

	private static FdbActionHandlerStack fdbActionHandlerStack;
	private static boolean fdbIsSupported;
	private static int maxPortCountNotStack = 24;
	private static int maxPortCountStack = 50;
	JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
	JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();
	JMenu menuItemSecuritySocketLayer = new JMenu();
	JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

	JMenu menuRMON = new JMenu();
	JMenuItem menuItemRMONStatistics = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();

	JMenu menuPort = new JMenu();
	JMenu menuItemPortUtilization = new JMenu();
	JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
	JMenuItem menuItemPortUtilizationAlone = new JMenuItem();
	JMenu menuItemPortInterface = new JMenu();
	JMenu menuItemPortInterfaceStandard = new JMenu();
	JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
	JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
	JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();
	JMenu menuItemPortInterfaceTestInt = new JMenu();
	JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
	JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();
	JMenu menuItemPortError = new JMenu();
	JMenu menuItemPortErrorStatsStandard = new JMenu();
	JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
	JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
	JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

	JMenu menuItemPortDetailPortConfig = new JMenu();
	JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
	JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();

	JMenu menuItemPortSpanningTree = new JMenu();
	JMenu menuItemPortSpanningTreeSTP = new JMenu();
	JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();
	JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();

	JMenu menuItemPortSpanningTreeMSTP = new JMenu();
	JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();
	JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
	JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
	JMenuItem menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();

	JMenu menuItemPortEnable = new JMenu();
	JMenuItem menuItemPortEnableUnit = new JMenuItem();
	JMenuItem menuItemPortEnableAlone = new JMenuItem();
	JMenu menuItemPortDisable = new JMenu();
	JMenuItem menuItemPortDisableUnit = new JMenuItem();
	JMenuItem menuItemPortDisableAlone = new JMenuItem();
	JMenu menuItemPortLock = new JMenu();
	JMenuItem menuItemPortLockBasic = new JMenuItem();
	JMenuItem menuItemPortLockInterfaces = new JMenuItem();
	JMenu menuItemPortMacControl = new JMenu();
	JMenu menuItemPortMacControlSublayer = new JMenu();
	JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
	JMenuItem menuItemPortMacControlSublayerAlone = new JMenuItem();
	JMenu menuItemPortMacControlPause = new JMenu();
	JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
	JMenuItem menuItemPortMacControlPauseAlone = new JMenuItem();
	JMenu menuItemPortTrunking = new JMenu();
	JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();
	JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
	JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
	JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();

	JMenu menuItemPortStormControl = new JMenu();
	JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
	JMenu menuItemPortStormControlProtection = new JMenu();
	JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();
	JMenu menuItemPortStormControlGroup = new JMenu();
	JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();
	JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();

	/**
	 * Builds the port list and menu tree for one switch. The FDB fields are static, so each new
	 * instance overwrites the values set by the one before.
	 */
	public MenuHelper8000GS(SnmpStack xSnmpStack, int xMaxPortCount) {
		super(xSnmpStack, xMaxPortCount);
		int portCount = xMaxPortCount;
		// FDB handling is only set up for switches with at least 16 ports; smaller ones get
		// fdbIsSupported false.
		if (portCount >= 16) {
			fdbIsSupported = true;
			// A stack ID of 0 uses the 24-port limit with no stack ID, and 1 or more uses the
			// 50-port limit plus the ID. A negative ID leaves fdbActionHandlerStack as it was,
			// which may be null or a handler built for an earlier switch.
			if (getStackID() == 0) {
				fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey",
						maxPortCountNotStack, getProductType());
			} else if (getStackID() >= 1) {
				fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey",
						maxPortCountStack, getStackID(), getProductType());
			}

		} else {
			fdbIsSupported = false;
		}
		// Runs last, so the SNMP reads in init happen after the base class is set up.
		init();
	}

	private transient SnmpPort[] snmpPortModules = null;

	private transient SnmpPort[] snmpPorts = null;

	private transient SnmpPort snmpPort = null;

	int[] module;

	/**
	 * Every module found gets its own port window. Its offset is the module's 1-based starting
	 * port minus one; a start of 25 gives offset 24. If no module answers, both arrays are empty.
	 */
	protected void init() {
		snmpPort = new SnmpPort(getMaxPortCount());
		ArrayList moduleIndex = getModuleIndex();
		snmpPortModules = new SnmpPort[moduleIndex.size()];
		for (int index = 0; index < snmpPortModules.length; index++) {
			// getModuleIndex stores decimal strings, so this parse only sees 1 to 6.
			int moduleNumber = Integer.parseInt(moduleIndex.get(index).toString());
			snmpPortModules[index] = new SnmpPort(getPortCounts(moduleNumber),
					getPortIndex(moduleNumber) - 1);
		}

		snmpPorts = new SnmpPort[moduleIndex.size()];
		for (int intCounter = 0; intCounter < snmpPorts.length; intCounter++) {
			int moduleNumber = Integer.parseInt(moduleIndex.get(intCounter).toString());
			snmpPorts[intCounter] = new SnmpPort(getPortCounts(moduleNumber),
					getPortIndex(moduleNumber) - 1);
		}

		getStackNumber();

		initAgentMenu();
		
		initRoutingMenu();

		initBridgeMenu();

		initIGMPMenu();

		initSecurityMenu();

		initRMONMenu();

		initPortMenu();
		
	}

	// Collects the numbers (1 to 6) of the modules that answer with a module index of at most 6.
	private ArrayList getModuleIndex() {
		SnmpVariable var = null;
		ArrayList moduleIndex = new ArrayList();
		for (int index = 1; index <= 6; index++) {
			try {
				var = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + index);
				if ((Integer.parseInt(var.getStringValue())) <= 6) {
					moduleIndex.add(Integer.toString(index));
				}
			} catch (Exception e) {
			}
		}
		return moduleIndex;
	}

	// Falls back to 26 ports when the module cannot be read.
	private int getPortCounts(int xModuleId) {
		// A non-numeric reply also falls back to 26, so the result never comes from a partly read
		// value.
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + xModuleId);
			int intValueOfPortCounts = Integer.parseInt(var.getStringValue());
			return intValueOfPortCounts;
		} catch (Exception eX) {
			return 26;
		}
	}

	// Falls back to port 1 when the module cannot be read.
	private int getPortIndex(int moduleId) {
		try {
			SnmpVariable var = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + moduleId);
			int intValueOfPortCounts = Integer.parseInt(var.getStringValue());
			return intValueOfPortCounts;
		} catch (Exception eX) {
			return 1;
		}
	}

}
