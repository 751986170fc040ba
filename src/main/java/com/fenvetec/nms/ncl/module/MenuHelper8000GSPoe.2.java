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

public class MenuHelper8000GSPoe extends MenuHelperBase {

	/**
	 * Static, so every construction overwrites the FDB handler and the support flag for all
	 * instances.
	 */
	private static FdbActionHandlerStack fdbActionHandlerStack;
	private static boolean fdbIsSupported;
	private static int maxPortCountNotStack = 24;
	private static int maxPortCountStack = 50;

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
	JMenu menuItemPortPoEPortStats = new JMenu();
	JMenuItem menuItemPortPoEPortStatsUnit = new JMenuItem();
	JMenuItem menuItemPortPoEPortStatsAlone = new JMenuItem();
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

	public MenuHelper8000GSPoe(SnmpStack snmpStack, int maxPortCount) {
		super(snmpStack, maxPortCount);
		
		// FDB handling is turned on only for port counts of 16 or more; below that the handler is
		// left as it was.
		if (maxPortCount >= 16) {
			fdbIsSupported = true;
			// Stack ID 0 builds the handler with 24 ports, any positive ID with 50 ports plus the
			// ID, and a negative ID leaves the previous handler in place.
			if (getStackID() == 0) {
				fdbActionHandlerStack =
					new FdbActionHandlerStack("dot1dTpFdbTable", "dot3adAggPortActorAdminKey", maxPortCountNotStack,getProductType());
			} else if (getStackID() >= 1) {
				fdbActionHandlerStack =
					new FdbActionHandlerStack(
						"dot1dTpFdbTable",
						"dot3adAggPortActorAdminKey",
						maxPortCountStack,
						getStackID(),getProductType());
			}
		} else {
			fdbIsSupported = false;
		}

		// Runs last, after the static FDB fields are set for this port count.
		init();
	}

	private transient SnmpPort[] snmpPortModules = null;
	private transient SnmpPort[] snmpPorts = null;
	private transient SnmpPort snmpPort = null;
	private transient SnmpPort[] snmpPortModulesPoe = null;
	private transient SnmpPort[] snmpPortsPoe = null;
	private transient SnmpPort snmpPortPoe = null;
	int[] module;
	
	protected void init() {
		snmpPort = new SnmpPort(getMaxPortCount());
		ArrayList moduleIndex = getModuleIndex();
		snmpPortModules = new SnmpPort[moduleIndex.size()];
		for(int i = 0; i < snmpPortModules.length ; i++){
			int mIndex = Integer.parseInt(moduleIndex.get(i).toString());
			// The module's 1-based starting port becomes a 0-based offset, so a module starting at
			// port 25 gets offset 24.
			snmpPortModules[i] = new SnmpPort(getPortCounts(mIndex), getPortIndex(mIndex) - 1);
		}
		
		// Built the same way as snmpPortModules, but as separate objects, with the same SNMP reads
		// repeated.
		snmpPorts = new SnmpPort[moduleIndex.size()];
		for(int intCounter = 0; intCounter < snmpPorts.length ; intCounter++){
			int mIndex = Integer.parseInt(moduleIndex.get(intCounter).toString());
			snmpPorts[intCounter] = new SnmpPort(getPortCounts(mIndex), getPortIndex(mIndex) - 1);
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

	private ArrayList getModuleIndex(){
		SnmpVariable snmpVar = null;

		ArrayList moduleIndex = new ArrayList();
		// Probes slots 1 to 6 and keeps, as strings, those reporting a module index of 6 or less.
		for(int i = 1; i<= 6 ; i++){
			// A slot whose get or parse throws is skipped without notice, so an unreachable agent
			// yields an empty list.
			try{
	
				snmpVar = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				if(Integer.parseInt(snmpVar.getStringValue()) <= 6){
					moduleIndex.add(Integer.toString(i));
	
				}
			} catch (Exception e) {

			}
		}
		
		return moduleIndex;
	}
	
	private ArrayList getModuleIndexPoe(){
		ArrayList moduleIndexPoe = new ArrayList();
		SnmpVariable snmpVarProduct = null;
		SnmpVariable snmpVariable = null;
		
		for(int i = 1; i<= 6 ; i++){
			try{				
				snmpVariable = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				snmpVarProduct = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
					
				// The product ID must match the PoE string exactly, with no case or whitespace
				// tolerance.
				if(snmpVarProduct.getStringValue().equals("AT-8000GS/24POE") && Integer.parseInt(snmpVariable.getStringValue()) <= 6){
					moduleIndexPoe.add(Integer.toString(i));	
				}
			} catch (Exception e) {
			}
		}
		
		return moduleIndexPoe;	
	}

	private int getPortCounts(int i){
		// 24 ports is assumed whenever the get or parse fails.
		int iReturn = 24;

		try {
			SnmpVariable snmpVar = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + i);
			iReturn = Integer.parseInt(snmpVar.getStringValue());

		} catch (Exception e) {
			iReturn = 24;
		}
		return iReturn;

	}

	private int getPortIndex(int i){
		// A failed read gives starting port 1, which init turns into offset 0.
		int iReturn = 1;

		try {
			SnmpVariable snmpVar = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + i);
			iReturn = Integer.parseInt(snmpVar.getStringValue());

		} catch (Exception e) {
			iReturn = 1;
		}
		return iReturn;

	}
	
	// Returns the module index of the first PoE unit found while the PoE count is below the group index
	private int getPoeGroupIndex(){
		SnmpVariable snmpVariable = null;
		SnmpVariable snmpVarProduct = null;
		int nCount = 0;
		int mValue = 0;
		int model = 0;
		
		try {
			// Unlike the other probes, this one starts at slot 0, and any exception on any slot
			// ends the scan with 0.
			for(int i = 0; i <= 6 ; i++){
				
				snmpVariable = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
				snmpVarProduct = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
				mValue = Integer.parseInt(snmpVariable.getStringValue());
				
				if(snmpVarProduct.getStringValue().equals("AT-8000GS/24POE")){
					
					if(mValue <= 6){
						nCount ++;
					}
					
					// The count never falls, so once it reaches getGroupIndex() no later PoE entry
					// can match.
					if(nCount < getGroupIndex()){
						model = mValue;
						return model;
					}
				} 			
			}
			// 0 means no PoE entry met the condition.
			return model;
		} catch (Exception e) {
		}
		
		return model;
	} 
	

}
