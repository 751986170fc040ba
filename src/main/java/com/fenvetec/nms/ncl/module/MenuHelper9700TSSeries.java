/*
 * Builds the menus for an SNMP-managed device whose units are probed by number, and registers each
 * leaf item in functionManager with an Object[] descriptor. A descriptor holds one of three
 * targets: a fully qualified class name with the string run and a list of SNMP names; SnmpAccess
 * with snmpSet or a process name; or a per-unit SnmpPort with a name string, a port number and an
 * entry name. The constructor sets the shared forwarding-database flag, then init probes the agent
 * for existing units and their port ranges, fills snmpPortModules and builds the eight top-level
 * menus. appendSubMenu later moves the unit-level leaves into another menu tree by matching label
 * text. The two appendContextMenu overloads add freshly made items to a part's popup menu.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * MenuHelper9700TSSeries クラス．
 *
 */
public class MenuHelper9700TSSeries extends MenuHelperBase {
	
	/**パケット転送テーブル．*/
	private static final String FDBTABLE = "dot1dTpFdbTable";

	/** 最小ポート数 ( FDBTABLE で使用 ) */
	private static final int MIN_PORT = 16;
	/**
	 * Static, so all instances share it. Each constructor whose maxport reaches MIN_PORT replaces
	 * it with a new handler. A constructor below that threshold leaves whatever an earlier
	 * construction stored. This object, not this class, is the listener of the Enhanced View item,
	 * and that item gets no functionManager descriptor, so its behaviour lives entirely in the
	 * handler.
	 */
	private static FdbActionHandler fdbActionHandler;

	/**
	 * Also static, so it holds the result of the most recent construction rather than of this
	 * instance's own maxport. initBridgeMenu reads it to choose between a Forwarding Database
	 * submenu and a single item, which is why the constructor assigns it before calling init().
	 */
	private static boolean fdbIsSupported;

	/**
	 * 装置リセット情報．
	 * リセット方法の値を保持する．
	 * リセット要求時 SNMP パラメータとして使用する
	 */
	public static final Long RESET_COLD = new Long(2);
	/**
	 * The Agent menu's reset leaves and a Reset part's popup items send one of these two Long
	 * objects with agentSystemReset.0, so both paths share the same values, 2 for cold and 3 for
	 * warm.
	 */
	public static final Long RESET_WARM = new Long(3);
	
	/* システム */
	JMenu menuAgent = new JMenu();
	/**
	 * Fields named menuItem... may be JMenu or JMenuItem. The JMenu ones become submenu headers
	 * and never get a listener or a descriptor. Each JMenuItem in the Agent group gets both in
	 * initAgentMenu: 28 leaves in all. Every object here is created by its field initializer,
	 * which runs after the base constructor returns and before this class's constructor body.
	 */
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenu menuItemAgentDeviceInfo = new JMenu();
	JMenuItem menuItemAgentEquipmentInfo = new JMenuItem();
	JMenuItem menuItemAgentPowerInfo = new JMenuItem();
	JMenuItem menuItemAgentFanInfo = new JMenuItem();
	JMenuItem menuItemAgentUnitInfo = new JMenuItem();
	JMenuItem menuItemAgentUnitMgmt = new JMenuItem();
	JMenuItem menuItemAgentModuleInfo = new JMenuItem();
	JMenu menuItemAgentManagementInfo = new JMenu();
	JMenuItem menuItemAgentMgmtGenInfo = new JMenuItem();
	JMenuItem menuItemAgentMgmtGenConfig = new JMenuItem();
	JMenuItem menuItemAgentMibList = new JMenuItem();
	JMenuItem menuItemAgentMgmtTftpServices = new JMenuItem();
	JMenuItem menuItemAgentIpProtocolInfo = new JMenuItem();
	JMenuItem menuItemAgentMultiImageList = new JMenuItem();
	JMenuItem menuItemAgentSwitchAlarm = new JMenuItem();
	JMenu menuItemAgentGroupManagement = new JMenu();
	JMenuItem menuItemAgentBasicInfo = new JMenuItem();
	JMenuItem menuItemAgentGroupConfig = new JMenuItem();
	JMenuItem menuItemAgentMemberSwitch = new JMenuItem();
	JMenuItem menuItemAgentCandidateSwitch = new JMenuItem();
	JMenuItem menuItemAgentCommanderSwitch = new JMenuItem();
	JMenuItem menuItemAgentNeighborInfo = new JMenuItem();
	JMenu menuItemAgentDateAndTime = new JMenu();
	JMenuItem menuItemAgentSystemDate = new JMenuItem();
	JMenuItem menuItemAgentSummerDate = new JMenuItem();
	JMenuItem menuItemAgentSntp = new JMenuItem();
	JMenuItem menuItemAgentSyslogConfig = new JMenuItem();
	
	/**
	 * The two reset leaves sit between two separators in the Agent menu. Their descriptors name
	 * SnmpAccess and snmpSet with an OID and a value, instead of the TabDialog form used by the
	 * other Agent leaves.
	 */
	JMenuItem menuItemAgentResetCold = new JMenuItem();
	JMenuItem menuItemAgentResetWarm = new JMenuItem();
	
	/**
	 * Telnet and browser leaves get two-element descriptors: the SnmpAccess class name and a name
	 * string, with no arguments after them.
	 */
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();
	
	/* ルーティング */
	JMenu menuRouting = new JMenu();
	/**
	 * In the Routing group the eleven JMenu fields are submenu headers. Every JMenuItem here gets
	 * this object as listener and a TabDialog descriptor in initRoutingMenu, so adding a routing
	 * leaf needs a field, a label, an add, a listener and a put.
	 */
	JMenu menuItemRoutingIP = new JMenu();
	JMenuItem menuItemRoutingIpInterface = new JMenuItem();
	JMenuItem menuItemRoutingIpFdb = new JMenuItem();
	JMenuItem menuItemRoutingIpAgingTime = new JMenuItem();
	JMenuItem menuItemRoutingIpRoute = new JMenuItem();
	JMenuItem menuItemRoutingIpStatistics = new JMenuItem();
	JMenu menuItemRoutingUDP = new JMenu();
	JMenuItem menuItemRoutingUdpListener = new JMenuItem();
	JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
	JMenu menuItemRoutingTCP = new JMenu();
	JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
	JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
	JMenu menuItemRoutingCIDR = new JMenu();
	JMenuItem menuItemRoutingCidrRouteNumber = new JMenuItem();
	JMenuItem menuItemRoutingCidrRoute = new JMenuItem();
	JMenuItem menuItemRoutingIcmpStatistics = new JMenuItem();
	JMenuItem menuItemRoutingPreference = new JMenuItem();
	JMenuItem menuItemRoutingRedistribution = new JMenuItem();
	JMenu menuRoutingRip = new JMenu();
	JMenuItem menuItemRoutingRipBasic = new JMenuItem();
	JMenuItem menuItemRoutingRipInterfaceInfo = new JMenuItem();
	JMenuItem menuItemRoutingRipInterfaceConfig = new JMenuItem();
	JMenuItem menuItemRoutingRipActivePeer = new JMenuItem();
	JMenu menuRoutingOspf = new JMenu();
	JMenuItem menuItemRoutingOspfBasic = new JMenuItem();
	JMenuItem menuItemRoutingOspfAreaInfo = new JMenuItem();
	JMenuItem menuItemRoutingOspfStubArea = new JMenuItem();
	JMenuItem menuItemRoutingOspfLinkState = new JMenuItem();
	JMenuItem menuItemRoutingOspfHostTable = new JMenuItem();
	JMenuItem menuItemRoutingOspfInterfaceInfo = new JMenuItem();
	JMenuItem menuItemRoutingOspfInterfaceMetric = new JMenuItem();
	JMenuItem menuItemRoutingOspfVirtualInterface = new JMenuItem();
	JMenuItem menuItemRoutingOspfNeighbor = new JMenuItem();
	JMenuItem menuItemRoutingOspfVirtualNeighbor = new JMenuItem();
	JMenuItem menuItemRoutingOspfExternalLink = new JMenuItem();
	JMenuItem menuItemRoutingOspfAreaAggregate = new JMenuItem();
	JMenu menuRoutingDvmrp = new JMenu();
	JMenuItem menuItemRoutingDvmrpBasic = new JMenuItem();
	JMenuItem menuItemRoutingDvmrpInterfaceInfo = new JMenuItem();
	JMenuItem menuItemRoutingDvmrpNeighbor = new JMenuItem();
	JMenuItem menuItemRoutingDvmrpRoute = new JMenuItem();
	JMenuItem menuItemRoutingDvmrpNextHop = new JMenuItem();
	JMenu menuRoutingPim = new JMenu();
	JMenuItem menuItemRoutingPimBasic = new JMenuItem();
	JMenuItem menuItemRoutingPimInterfaceInfo = new JMenuItem();
	JMenuItem menuItemRoutingPimDrPriority = new JMenuItem();
	JMenuItem menuItemRoutingPimNeighbor = new JMenuItem();
	JMenuItem menuItemRoutingPimRoute = new JMenuItem();
	JMenuItem menuItemRoutingPimNextHop = new JMenuItem();
	JMenuItem menuItemRoutingPimSet = new JMenuItem();
	JMenuItem menuItemRoutingPimCandidateRp = new JMenuItem();
	JMenuItem menuItemRoutingPimComponent = new JMenuItem();
	JMenuItem menuItemRoutingPimCbsr = new JMenuItem();
	JMenuItem menuItemRoutingPimRegisterChecksum = new JMenuItem();
	JMenuItem menuItemRoutingPimStaticRp = new JMenuItem();
	JMenu menuRoutingIpm = new JMenu();
	JMenuItem menuItemRoutingIpmStatus = new JMenuItem();
	JMenuItem menuItemRoutingIpmInterface = new JMenuItem();
	JMenuItem menuItemRoutingIpmScope = new JMenuItem();
	JMenuItem menuItemRoutingIpmBoundary = new JMenuItem();
	JMenuItem menuItemRoutingIpmRoute = new JMenuItem();
	JMenuItem menuItemRoutingIpmNextHop = new JMenuItem();
	JMenu menuItemRoutingBootp = new JMenu();
	JMenuItem menuItemRoutingBootpBasic = new JMenuItem();
	JMenuItem menuItemRoutingBootpInterface = new JMenuItem();
	JMenu menuItemRoutingDns = new JMenu();
	JMenuItem menuItemRoutingDnsBasic = new JMenuItem();
	JMenuItem menuItemRoutingDnsInterface = new JMenuItem();
	JMenuItem menuItemRoutingMd5 = new JMenuItem();
	
	/* ブリッジ */
	JMenu menuBridge = new JMenu();
	/**
	 * Used only when fdbIsSupported is set. Otherwise initBridgeMenu declares a local plain item
	 * under this same name, and these three objects get no label, no parent and no listener.
	 */
	JMenu menuItemBridgeDatabase = new JMenu();
	JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
	JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenu menuItemBridgeStp = new JMenu();
	JMenuItem menuItemBridgeStpGlobal = new JMenuItem();
	JMenuItem menuItemBridgeStpInstance = new JMenuItem();
	JMenu menuItemBridgeStatisticsStandard = new JMenu();
	JMenu menuItemBridgeStatisticsHigh = new JMenu();
	JMenu menuItemBridgeStatisticsOverflow = new JMenu();
	/**
	 * Unit-level leaves. Each is placed under its header in initBridgeMenu and may later be moved
	 * by appendBridgeSubMenu. A Swing component can have only one parent, so the leaf then leaves
	 * this class's Bridge menu.
	 */
	JMenuItem menuItemBridgeStatisticsStandardUnit = new JMenuItem();
	JMenuItem menuItemBridgeStatisticsHighUnit = new JMenuItem();
	JMenuItem menuItemBridgeStatisticsOverflowUnit = new JMenuItem();
	JMenu menuItemBridge8021p = new JMenu();
	JMenuItem menuItemBridge8021pConfig = new JMenuItem();
	JMenu menuItemBridge8021pPortCapabilities = new JMenu();
	JMenuItem menuItemBridge8021pPortCapabilitiesUnit = new JMenuItem();
	JMenuItem menuItemBridge8021pGmrp = new JMenuItem();
	JMenuItem menuItemBridge8021pGarp = new JMenuItem();

	/* IGMP */
	JMenu menuIGMP = new JMenu();
	JMenuItem menuItemIgmpConfig = new JMenuItem();
	JMenuItem menuItemIgmpVlan = new JMenuItem();
	JMenuItem menuItemIgmpInterface = new JMenuItem();
	JMenuItem menuItemIgmpCache = new JMenuItem();
	JMenuItem menuItemIgmpQuery = new JMenuItem();
	JMenuItem menuItemIgmpGroup = new JMenuItem();
	/**
	 * MGMD Management is a submenu holding the Router Interface and Router Cache leaves; it gets
	 * no listener and no descriptor of its own.
	 */
	JMenu menuItemIgmpMgmd = new JMenu();
	
	/* VRRP */
	JMenu menuVRRP = new JMenu();
	JMenuItem menuItemVrrpBasic = new JMenuItem();
	JMenuItem menuItemVrrpOperation= new JMenuItem();
	JMenuItem menuItemVrrpAddress= new JMenuItem();
	JMenuItem menuItemVrrpStatistics = new JMenuItem();

	/* セキュリティ */
	JMenu menuSecurity = new JMenu();
	/**
	 * Each Port-based Authentication header holds one Unit leaf whose descriptor targets an
	 * SnmpPort. The MAC-based, RADIUS, SSH, SSL, AAC and ACL leaves get TabDialog descriptors
	 * instead, so they are not tied to a unit.
	 */
	JMenuItem menuItemSecurityAuthentication = new JMenuItem();
	JMenu menuItemSecurityPortBased = new JMenu();
	JMenu menuItemSecurityPortBasedPortInfo = new JMenu();
	JMenuItem menuItemSecurityPortBasedPortInfoUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedPaeInfo = new JMenu();
	JMenuItem menuItemSecurityPortBasedPaeInfoUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedStat = new JMenu();
	JMenuItem menuItemSecurityPortBasedStatUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedDiag = new JMenu();
	JMenuItem menuItemSecurityPortBasedDiagUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedSession = new JMenu();
	JMenuItem menuItemSecurityPortBasedSessionUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedSupp = new JMenu();
	JMenuItem menuItemSecurityPortBasedSuppUnit = new JMenuItem();
	JMenu menuItemSecurityPortBasedSuppStat = new JMenu();
	JMenuItem menuItemSecurityPortBasedSuppStatUnit = new JMenuItem();
	JMenu menuItemSecurityMacBased = new JMenu();
	JMenuItem menuItemSecurityMacBasedAuth = new JMenuItem();
	JMenuItem menuItemSecurityMacBasedStat = new JMenuItem();
	JMenuItem menuItemSecurityMacBasedDiag = new JMenuItem();
	JMenuItem menuItemSecurityMacBasedSession = new JMenuItem();
	JMenu menuItemSecurityRadius = new JMenu();
	JMenuItem menuItemSecurityRadiusBasic = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAuthClient = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAuthServer = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAcctClient = new JMenuItem();
	/**
	 * This field is used under this exact name wherever it is labelled, added, listened to and
	 * registered, so a rename has to touch all four places in initSecurityMenu.
	 */
	JMenuItem mmenuItemSecurityRadiusAcctServer = new JMenuItem();
	JMenu menuItemSecuritySSH = new JMenu();
	JMenuItem menuItemSecuritySshBasic = new JMenuItem();
	JMenuItem menuItemSecuritySshEncryption = new JMenuItem();
	JMenuItem menuItemSecuritySshAuth = new JMenuItem();
	JMenuItem menuItemSecuritySshData = new JMenuItem();
	JMenuItem menuItemSecuritySshPublic = new JMenuItem();
	JMenu menuItemSecuritySSL = new JMenu();
	JMenuItem menuItemSecuritySslMgmt = new JMenuItem();
	JMenuItem menuItemSecuritySslCertificate = new JMenuItem();
	JMenu menuItemSecurityAAC = new JMenu();
	JMenuItem menuItemSecurityAacBasic = new JMenuItem();
	JMenuItem menuItemSecurityAacLoginAuth = new JMenuItem();
	JMenuItem menuItemSecurityAacEnableAuth = new JMenuItem();
	JMenuItem menuItemSecurityAacApplication = new JMenuItem();
	JMenuItem menuItemSecurityAacServerGroup = new JMenuItem();
	JMenuItem menuItemSecurityAacServerInfo = new JMenuItem();
	JMenu menuItemSecurityACL = new JMenu();
	JMenuItem menuItemSecurityAclEthernetInfo = new JMenuItem();
	JMenuItem menuItemSecurityAclIpInfo = new JMenuItem();
	JMenuItem menuItemSecurityAclUserDefinedInfo = new JMenuItem();
	JMenuItem menuItemSecurityAclEthernetRule = new JMenuItem();
	JMenuItem menuItemSecurityAclIpRule = new JMenuItem();
	JMenuItem menuItemSecurityAclUserDefinedRule = new JMenuItem();
	
	/* RMON */
	JMenu menuRMON = new JMenu();
	JMenuItem menuItemRMONStatistics = new JMenuItem();
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	JMenuItem menuItemRMONEventLog = new JMenuItem();
	/**
	 * Probe is the only RMON submenu; it holds Probe Config and Network Interface Config, and the
	 * other five RMON items are direct leaves.
	 */
	JMenu menuItemRMONProbe = new JMenu();
	JMenuItem menuItemRMONProbeConfig = new JMenuItem();
	JMenuItem menuItemRMONNetworkConfig = new JMenuItem();
	
	/* ポート */
	JMenu menuPort = new JMenu();
	/**
	 * Each Port header that ends in a ...Unit leaf is per-unit. The leaf's label comes from
	 * setMenuBoxLabel and its descriptor targets an SnmpPort. Leaves without a Unit suffix, such
	 * as Security Deletion, Mirroring, the switch-wide QoS tables and the trunking basics, get
	 * TabDialog descriptors.
	 */
	JMenu menuItemPortUtilization = new JMenu();
	JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
	JMenu menuItemPortInterface = new JMenu();
	JMenuItem menuItemPortInterfaceUnit = new JMenuItem();
	JMenu menuItemPortError = new JMenu();
	JMenuItem menuItemPortErrorStatsUnit = new JMenuItem();
	JMenu menuItemPortDetail = new JMenu();
	JMenu menuItemPortDetailStandard = new JMenu();
	JMenuItem menuItemPortDetailStandardUnit = new JMenuItem();
	JMenu menuItemPortDetailAdditional = new JMenu();
	JMenuItem menuItemPortDetailAdditionalUnit = new JMenuItem();
	JMenu menuItemPortStp = new JMenu();
	JMenu menuItemPortStpStandard = new JMenu();
	JMenuItem menuItemPortStpStandardUnit = new JMenuItem();
	JMenu menuItemPortStpAdditional = new JMenu();
	JMenuItem menuItemPortStpAdditionalUnit = new JMenuItem();
	JMenu menuItemPortSecurity = new JMenu();
	JMenu menuItemPortSecurityConfig = new JMenu();
	JMenuItem menuItemPortSecurityConfigUnit = new JMenuItem();
	JMenuItem menuItemPortSecurityDeletion = new JMenuItem();
	JMenu menuItemPortTraffic = new JMenu();
	JMenu menuItemPortTrafficConfig = new JMenu();
	JMenuItem menuItemPortTrafficConfigUnit= new JMenuItem();
	JMenu menuItemPortTrafficSegment = new JMenu();
	JMenuItem menuItemPortTrafficSegmentUnit = new JMenuItem();
	JMenu menuItemPortEnable = new JMenu();
	JMenuItem menuItemPortEnableUnit = new JMenuItem();
	JMenu menuItemPortDisable = new JMenu();
	JMenuItem menuItemPortDisableUnit = new JMenuItem();
	JMenuItem menuItemPortMirroring = new JMenuItem();
	JMenu menuItemPortQoS = new JMenu();
	JMenuItem menuItemPortQosScheduling = new JMenuItem();
	JMenuItem menuItemPortQosBasic = new JMenuItem();
	JMenu menuItemPortQosDefaultPriority = new JMenu();
	JMenuItem menuItemPortQosDefaultPriorityUnit= new JMenuItem();
	JMenuItem menuItemPortQosUserPriority= new JMenuItem();
	JMenuItem menuItemPortQosRegenUserPriority= new JMenuItem();
	JMenuItem menuItemPortQosTrafficPriority= new JMenuItem();
	JMenuItem menuItemPortQosOutboundPriority= new JMenuItem();
	JMenu menuItemPortQosBandwidthPriority = new JMenu();
	JMenuItem menuItemPortQosBandwidthPriorityUnit= new JMenuItem();
	JMenu menuItemPortTrunking = new JMenu();
	JMenuItem menuItemPortTrunkingBasic = new JMenuItem();
	JMenuItem menuItemPortTrunkingControl = new JMenuItem();
	JMenu menuItemPortTrunkingPortTrunk = new JMenu();
	JMenuItem menuItemPortTrunkingPortTrunkUnit = new JMenuItem();
	JMenu menuItemPortTrunkingAggregate = new JMenu();
	JMenuItem menuItemPortTrunkingAggregateUnit = new JMenuItem();
	JMenu menuItemPortTrunkingPortList = new JMenu();
	JMenuItem menuItemPortTrunkingPortListUnit = new JMenuItem();
	JMenu menuItemPortTrunkingStatistics = new JMenu();
	JMenuItem menuItemPortTrunkingStatisticsUnit = new JMenuItem();
	
	/**
	 * コンストラクタ．
	 * @param snmpStack SNMPスタック
	 * @param maxport ポート数
	 */
	public MenuHelper9700TSSeries(SnmpStack snmpStack, int maxport) {
		// Java requires the base constructor to run first. It receives the stack and the port
		// count, and the two statics below are written only after it returns.
		super(snmpStack, maxport);
		
		// Example: maxport 24 passes because 24 >= 16, and the Bridge menu gets a Forwarding
		// Database submenu with Standard and Enhanced views. maxport 12 fails, and the Bridge menu
		// shows one plain Forwarding Database item instead.
		if ( maxport >= MIN_PORT ){
			fdbIsSupported = true;
			// A new handler is made for every qualifying construction, bound to the
			// dot1dTpFdbTable name and this maxport. Instances built earlier keep the handler
			// object they registered as listener, even though the static field now points at the
			// new one.
			fdbActionHandler = new FdbActionHandler(FDBTABLE, maxport);
		}
		else{
			// Only the flag is written here. fdbActionHandler keeps whatever a previous
			// construction stored, and the menus built in this case never reference it.
			fdbIsSupported = false;
		}		
		// Runs after the statics so initBridgeMenu sees this construction's flag. Because init()
		// is called from the constructor body, every field initializer of this class has already
		// run, including the menu objects and the null snmpPortModules.
		init();
	}

	/**
	 * ユニットごとのポート情報．
	 */
	private transient SnmpPort[] snmpPortModules = null;

	/**
	 * 初期化処理．コンストラクタから呼び出される．
	 */
	protected void init() {
		// ユニットごとの最大ポート数と開始ポート番号を取得する
		ArrayList index  = getModuleIndex();
		// Element i belongs to the i-th unit that answered "exist", counted in ascending unit
		// number. It does not belong to unit number i. Every per-port entry indexes this array
		// with getGroupIndex()-1, so getGroupIndex() is used as a 1-based position in that list.
		// If fewer units answer "exist" than getGroupIndex(), the remaining positions up to
		// getGroupIndex() are read as unit number position+1, so the per-port entries always find
		// an element. The field is transient: if the
		// object is ever serialized it comes back null, and init() is not run again to refill it.
		snmpPortModules = new SnmpPort[Math.max(index.size(), getGroupIndex())];
		// This loop must finish before initBridgeMenu, initSecurityMenu and initPortMenu run,
		// because they read elements of the array while building descriptors. Each pass makes two
		// SNMP gets for its unit number, one for the port range and one for the start port.
		for ( int i = 0 ; i < snmpPortModules.length ; i++) {
			// Example: if units 1 and 3 answer exist and getGroupIndex() returns 4, the array has
			// length 4. Positions 0 and 1 use units 1 and 3 from the list, and positions 2 and 3
			// use unit numbers 3 and 4 from i + 1.
			int gid = ( i < index.size() ) ? Integer.parseInt(index.get(i).toString()) : i + 1;
			// The second argument is the start port minus one. With the fallbacks of 24 ports and
			// start port 1 this is new SnmpPort(24, 0). A unit reporting 24 ports starting at 25
			// gives new SnmpPort(24, 24).
			snmpPortModules[i] = new SnmpPort( getPortCounts(gid) , getPortIndex(gid) - 1 );
		}
		
		/* 各メニュー生成 */
		initAgentMenu();
		// Each init...Menu fills only its own top-level menu. Their order matters only in that the
		// three readers of snmpPortModules come after the loop above.
		initRoutingMenu();
		initBridgeMenu();
		initIGMPMenu();
		initVRRPMenu();
		initSecurityMenu();
		initRMONMenu();
		initPortMenu();
	}

	/***-------------------------------------------------------------
	 * SNMP Agent から，現在存在するスタック装置のユニット番号一覧を取得する
	 * リスト要素はユニット番号を表す String とする
	 */
	private ArrayList getModuleIndex(){
		// Only unit numbers 1 through 12 are probed. A unit numbered above 12 never enters the
		// list, so init and setMenuBoxLabel never see it.
		final int maxindex = 12;

		SnmpVariable var = null;
		// Raw ArrayList holding unit numbers as Strings. Callers turn each element back with
		// toString() and Integer.parseInt.
		ArrayList gndIndex = new ArrayList();
		String status="";
		// Exactly twelve snmpGet calls are made on every call, whatever the device holds.
		// setMenuBoxLabel calls this method once per unit leaf, so the whole probe repeats for
		// each one.
		for ( int gid = 1 ; gid <= maxindex ; gid++ ){
			try{
				// The OID is the name, a dot and the unit number, for example swUnitMgmtStatus.3
				// for unit 3.
				var = SnmpAccess.snmpGet("swUnitMgmtStatus" + "." + gid );
				
				// If snmpGet returns null, or the value text is null, the resulting
				// NullPointerException lands in the empty catch below. Any exception from the get
				// itself is dropped the same way, so that unit is simply left out, like one that
				// does not exist.
				status = var.getStringValue();
				// The comparison ignores case, so EXIST and Exist count as well; any other value
				// leaves the unit out of the list.
				if (status.equalsIgnoreCase("exist"))
				{
					gndIndex.add( Integer.toString(gid) );
				}
			}catch( Exception e ){
			}
		}
		// Ascending unit order with no duplicates, possibly empty. An empty list makes init size
		// snmpPortModules by getGroupIndex() alone and read every position as unit number position
		// + 1.
		return gndIndex;
	}

	/***-------------------------------------------------------------
	 * 指定スタック装置の最大ポート数を取得する
	 */
	private int getPortCounts( int index ){
		SnmpVariable var = null;
		
		// The parameter is a unit number, not a list position. init passes either the number
		// parsed from the probe list or i + 1.
		try{
			var = SnmpAccess.snmpGet("swUnitMgmtPortRange" + "." + index );
		
			// Any failure falls to the fallback of 24: a failed get, a null variable, or text that
			// Integer.parseInt rejects, including null text.
			return Integer.parseInt(var.getStringValue());
		}catch(Exception eX ){
			// 取得できない場合の既定値
			return 24;
		}
	}

	/***-------------------------------------------------------------
	 * 指定スタック装置の開始ポート番号を取得する
	 */
	private int getPortIndex( int index ){
		SnmpVariable var = null;
		
		try{
			// Same pattern as getPortCounts, but for the unit's first port number.
			var = SnmpAccess.snmpGet("swUnitMgmtStartPort" + "." + index );
		
			// On any failure the result is 1, which init turns into the offset 0 passed to
			// SnmpPort.
			return Integer.parseInt(var.getStringValue());
		}catch(Exception eX ){
			// 取得できない場合の既定値
			return 1;
		}
	}

	// Agent関連メニュー
	/**
	 * 	Agentのメニュー．
	 */
	protected void initAgentMenu() {
		/* ラベル設定 */
		setMenuLabel( menuAgent , "Agent" );
		// Submenu headers such as Device Info, Management Info, Group Management and Date and Time
		// get their labels here like the leaves. Only leaves receive a listener and a descriptor
		// further down.
		setMenuLabel( menuItemAgentSystemInfo , "System Info" );
		setMenuLabel( menuItemAgentDeviceInfo , "Device Info" );
		setMenuLabel( menuItemAgentEquipmentInfo , "Equipment Capacity" );
		setMenuLabel( menuItemAgentPowerInfo, "Power Supply Info" );
		setMenuLabel( menuItemAgentFanInfo , "Fan Info" );
		setMenuLabel( menuItemAgentUnitInfo , "Unit Info" );
		setMenuLabel( menuItemAgentUnitMgmt , "Unit Management Info" );
		setMenuLabel( menuItemAgentModuleInfo , "Module Info" );
		setMenuLabel( menuItemAgentManagementInfo , "Management Info" );
		setMenuLabel( menuItemAgentMgmtGenInfo , "General Info" );
		setMenuLabel( menuItemAgentMgmtGenConfig , "General Config" );
		setMenuLabel( menuItemAgentMibList , "MIB List" );
		setMenuLabel( menuItemAgentMgmtTftpServices , "TFTP Services" );
		setMenuLabel( menuItemAgentIpProtocolInfo , "IP Protocol Info" );
		setMenuLabel( menuItemAgentMultiImageList , "Multiple Image List" );
		setMenuLabel( menuItemAgentSwitchAlarm , "Alarm Config" );
		setMenuLabel( menuItemAgentGroupManagement , "Group Management" );
		setMenuLabel( menuItemAgentBasicInfo , "Group Management Info" );
		setMenuLabel( menuItemAgentGroupConfig , "Group Management Config" );
		setMenuLabel( menuItemAgentMemberSwitch , "Member Switches" );
		setMenuLabel( menuItemAgentCandidateSwitch , "Candidate Switches" );
		setMenuLabel( menuItemAgentCommanderSwitch , "Groups" );
		setMenuLabel( menuItemAgentNeighborInfo , "Neighbors" );
		setMenuLabel( menuItemAgentDateAndTime , "Date and Time" );
		setMenuLabel( menuItemAgentSystemDate , "System Date and Time" );
		setMenuLabel( menuItemAgentSummerDate , "Summer Date and Time" );
		setMenuLabel( menuItemAgentSntp , "SNTP" );
		setMenuLabel( menuItemAgentSyslogConfig , "System Log Server Config" );
		setMenuLabel( menuItemAgentResetCold , "Reset Cold" );
		setMenuLabel( menuItemAgentResetWarm , "Reset Warm" );
		setMenuLabel( menuItemAgentTelnet , "Telnet" );
		setMenuLabel( menuItemAgentWebBrowser , "WEB Browser" );
		/* メニュー作成 */
		// System 情報
		menuAgent.add( menuItemAgentSystemInfo );
		// Device 情報
		menuAgent.add( menuItemAgentDeviceInfo );
			// The extra indentation only mirrors the tree; what builds the second level is which
			// menu object add is called on.
			menuItemAgentDeviceInfo.add( menuItemAgentEquipmentInfo );
			menuItemAgentDeviceInfo.add( menuItemAgentPowerInfo );
			menuItemAgentDeviceInfo.add( menuItemAgentFanInfo );
			menuItemAgentDeviceInfo.add( menuItemAgentUnitInfo );
			menuItemAgentDeviceInfo.add( menuItemAgentUnitMgmt );
			menuItemAgentDeviceInfo.add( menuItemAgentModuleInfo );
		// Management 情報
		menuAgent.add( menuItemAgentManagementInfo );
			menuItemAgentManagementInfo.add( menuItemAgentMgmtGenInfo );
			menuItemAgentManagementInfo.add( menuItemAgentMgmtGenConfig );
			menuItemAgentManagementInfo.add( menuItemAgentMibList );
			menuItemAgentManagementInfo.add( menuItemAgentMgmtTftpServices );
			menuItemAgentManagementInfo.add( menuItemAgentIpProtocolInfo );
			menuItemAgentManagementInfo.add( menuItemAgentMultiImageList );
			menuItemAgentManagementInfo.add( menuItemAgentSwitchAlarm );
		// Group Management 情報
		menuAgent.add( menuItemAgentGroupManagement );
			menuItemAgentGroupManagement.add( menuItemAgentBasicInfo );
			menuItemAgentGroupManagement.add( menuItemAgentGroupConfig );
			menuItemAgentGroupManagement.add( menuItemAgentMemberSwitch );
			menuItemAgentGroupManagement.add( menuItemAgentCandidateSwitch );
			menuItemAgentGroupManagement.add( menuItemAgentCommanderSwitch );
			menuItemAgentGroupManagement.add( menuItemAgentNeighborInfo );
		// Date and Time 情報
		menuAgent.add( menuItemAgentDateAndTime );
			menuItemAgentDateAndTime.add( menuItemAgentSystemDate );
			menuItemAgentDateAndTime.add( menuItemAgentSummerDate );
			menuItemAgentDateAndTime.add( menuItemAgentSntp );
		menuAgent.add( menuItemAgentSyslogConfig );
		// Two separators split the Agent menu into three groups: information and settings, the two
		// reset actions, and the Telnet and browser actions.
		menuAgent.addSeparator();
		// Reset
		menuAgent.add( menuItemAgentResetCold );
		menuAgent.add( menuItemAgentResetWarm );
		menuAgent.addSeparator();
		// Telnet / WEB Browser
		menuAgent.add( menuItemAgentTelnet );
		menuAgent.add( menuItemAgentWebBrowser );
		/* アクション追加 */
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentEquipmentInfo.addActionListener(this);
		menuItemAgentPowerInfo.addActionListener(this);
		menuItemAgentFanInfo.addActionListener(this);
		menuItemAgentUnitInfo.addActionListener(this);
		menuItemAgentUnitMgmt.addActionListener(this);
		menuItemAgentModuleInfo.addActionListener(this);
		menuItemAgentMgmtGenInfo.addActionListener(this);
		menuItemAgentMgmtGenConfig.addActionListener(this);
		menuItemAgentMibList.addActionListener(this);
		menuItemAgentMgmtTftpServices.addActionListener(this);
		menuItemAgentIpProtocolInfo.addActionListener(this);
		menuItemAgentMultiImageList.addActionListener(this);
		menuItemAgentSwitchAlarm.addActionListener(this);
		menuItemAgentBasicInfo.addActionListener(this);
		menuItemAgentGroupConfig.addActionListener(this);
		menuItemAgentMemberSwitch.addActionListener(this);
		menuItemAgentCandidateSwitch.addActionListener(this);
		menuItemAgentCommanderSwitch.addActionListener(this);
		menuItemAgentNeighborInfo.addActionListener(this);
		menuItemAgentSystemDate.addActionListener(this);
		menuItemAgentSummerDate.addActionListener(this);
		menuItemAgentSntp.addActionListener(this);
		menuItemAgentSyslogConfig.addActionListener(this);
		menuItemAgentResetCold.addActionListener(this);
		menuItemAgentResetWarm.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWebBrowser.addActionListener(this);

		/* System / Device 情報 */
		functionManager.put( menuItemAgentSystemInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "system.0" }
			}
		);

		// Every TabDialog descriptor is a three-element array: the class name, the string run and
		// a String[] of SNMP names. Under SNMP naming, a trailing .0 picks the single instance of
		// a scalar, and a bare name such as swPowerTable names a table.
		functionManager.put( menuItemAgentEquipmentInfo ,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swEquipmentCapacity.0" }
			}
		);

		functionManager.put( menuItemAgentPowerInfo ,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swPowerTable" }
			}
		);

		functionManager.put( menuItemAgentFanInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swFanTable" }
			}
		);

		// One descriptor can list several names. Unit Info gives both swUnitMgmt.0 and
		// swL2DevInfo.0 together in a single array.
		functionManager.put( menuItemAgentUnitInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swUnitMgmt.0", "swL2DevInfo.0" }
			}
		);

		functionManager.put( menuItemAgentUnitMgmt,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swUnitMgmtTable" }
			}
		);

		functionManager.put( menuItemAgentModuleInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swDevModuleInfoTable" }
			}
		);

		/* Management 情報 */
		functionManager.put( menuItemAgentMgmtGenInfo ,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "agentBasicInfo.0" }
			}
		);

		// General Config lists ten scalar names in one array. The comma after the last name is
		// allowed by Java and adds no element, so the array length is ten, not eleven.
		functionManager.put( menuItemAgentMgmtGenConfig ,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
				"agentRs232PortConfig.0",		// RS-232C portのconfig
				"agentSave.0" , 				// save (書き込み)
				"swL2DevCtrlTelnet.0" ,			// Telnet (on/off)
				"swSysLogCtrlState.0" , 		// syslog (on/off)
				"swL2DevCtrl.0",
				"swL3DevCtrl.0",
				"swL3DevCtrlVRRPState.0",
				"swL2PortCtrlJumboFrame.0" ,	// JumboFrame (on/off)
				"swL2PortCtrlMaxFrameSize.0",	// MaxFrameSize
				"swL3AdvertiseMtu.0" , 
				}
			}
		);
		functionManager.put( menuItemAgentMibList,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "agentMibCapabilityTable" }
			}
		);

		functionManager.put( menuItemAgentMgmtTftpServices,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "agentBscSwFileTable" }
			}
		);

		functionManager.put( menuItemAgentIpProtocolInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "agentIpNumOfIf.0",	"agentIpGetIpFrom.0"}
			}
		);

		functionManager.put( menuItemAgentMultiImageList,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMultiImageInfoTable" }
			}
		);

		functionManager.put( menuItemAgentSwitchAlarm,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2DevAlarm.0" }
			}
		);

		/* Group Management 情報 */
		functionManager.put(menuItemAgentBasicInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtInfo" }
			}
		);

		// Like swGroupMgmtInfo just above, this name carries no .0 suffix and is not a ...Table
		// name. It sits in the array exactly as written.
		functionManager.put(menuItemAgentGroupConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtCtrl" }
			}
		);

		functionManager.put(menuItemAgentMemberSwitch,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtMSTable" }
			}
		);

		functionManager.put(menuItemAgentCandidateSwitch,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtCaSTable" }
			}
		);

		// The Groups caption belongs to the field named menuItemAgentCommanderSwitch. Its
		// descriptor names swGroupMgmtGroupEntry, an entry name, where the sibling leaves name
		// tables.
		functionManager.put(menuItemAgentCommanderSwitch,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtGroupEntry" }
			}
		);

		functionManager.put(menuItemAgentNeighborInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swGroupMgmtNeighborTable" }
			}
		);

		/* Date and Time 情報 */
		functionManager.put(menuItemAgentSystemDate,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swTimeMIB.0" }
			}
		);

		functionManager.put(menuItemAgentSummerDate,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSummerTime.0" }
			}
		);

		functionManager.put(menuItemAgentSntp,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSNTP.0" }
			}
		);

		/* SystemLog */
		functionManager.put(menuItemAgentSyslogConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSysLogServerTable" }
			}
		);

		/* Reset */
		functionManager.put(menuItemAgentResetCold,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
				"agentSystemReset.0", RESET_COLD
			}
		);
		// Same target, OID and shape as Reset Cold: SnmpAccess, snmpSet, agentSystemReset.0 and a
		// Long. Only the value differs, RESET_WARM (3) instead of RESET_COLD (2).
		functionManager.put(menuItemAgentResetWarm,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
				"agentSystemReset.0", RESET_WARM
			}
		);

		/* Telnet / WEB Browser */
		functionManager.put( menuItemAgentTelnet ,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
			}
			);

		// Two-element descriptor with no arguments. The same two pairs are registered again for an
		// RS-232C part's popup in appendContextMenu(PartsControl).
		functionManager.put( menuItemAgentWebBrowser,
				new Object[]
				{
					"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
				}
		);
	}

	//Routing関連メニュー
	/**
	 * Routingのメニュー．
	 */
	protected void initRoutingMenu() {
		/* ラベル設定 */
		setMenuLabel( menuRouting , "Routing" );
		// Several routing leaves share labels, such as Basic Info, Interface Info and Route Table.
		// Each is registered in functionManager under its own item object, so they stay distinct
		// even though their text is the same.
		setMenuLabel( menuItemRoutingIP , "IP" );
		setMenuLabel( menuItemRoutingIpInterface , "Interface Info" );
		setMenuLabel( menuItemRoutingIpFdb , "Forwarding Database" );
		setMenuLabel( menuItemRoutingIpAgingTime , "ARP Aging Time" );
		setMenuLabel( menuItemRoutingIpRoute , "Static Route Table" );
		setMenuLabel( menuItemRoutingIpStatistics , "IP Statistics" );
		setMenuLabel( menuItemRoutingUDP , "UDP" );
		setMenuLabel( menuItemRoutingUdpListener , "Listener Info" );
		setMenuLabel( menuItemRoutingUdpStatistics , "UDP Statistics" );
		setMenuLabel( menuItemRoutingTCP , "TCP" );
		setMenuLabel( menuItemRoutingTcpConnection , "Connection Info" );
		setMenuLabel( menuItemRoutingTcpStatistics , "TCP Statistics" );
		setMenuLabel( menuItemRoutingCIDR , "CIDR" );
		setMenuLabel( menuItemRoutingCidrRouteNumber , "Route Number" );
		setMenuLabel( menuItemRoutingCidrRoute , "Route Table" );
		setMenuLabel( menuItemRoutingIcmpStatistics , "ICMP Statistics" );
		setMenuLabel( menuItemRoutingPreference , "Route Preferences" );
		setMenuLabel( menuItemRoutingRedistribution , "Route Redistribution" );
		setMenuLabel( menuRoutingRip , "RIP" );
		setMenuLabel( menuItemRoutingRipBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingRipInterfaceInfo , "Interface Info" );
		setMenuLabel( menuItemRoutingRipInterfaceConfig , "Interface Config" );
		setMenuLabel( menuItemRoutingRipActivePeer , "Active Peer Info" );
		setMenuLabel( menuRoutingOspf , "OSPF" );
		setMenuLabel( menuItemRoutingOspfBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingOspfAreaInfo , "Area Info" );
		setMenuLabel( menuItemRoutingOspfStubArea , "Stub Area Config" );
		setMenuLabel( menuItemRoutingOspfLinkState , "Link State Ads" );
		setMenuLabel( menuItemRoutingOspfHostTable , "Host Info" );
		setMenuLabel( menuItemRoutingOspfInterfaceInfo , "Interface Info" );
		setMenuLabel( menuItemRoutingOspfInterfaceMetric , "Interface Metric" );
		setMenuLabel( menuItemRoutingOspfVirtualInterface , "Virtual Interface Info" );
		setMenuLabel( menuItemRoutingOspfNeighbor , "Neighbor Info" );
		setMenuLabel( menuItemRoutingOspfVirtualNeighbor , "Virtual Neighbor Info" );
		setMenuLabel( menuItemRoutingOspfExternalLink , "External Link State Ads" );
		setMenuLabel( menuItemRoutingOspfAreaAggregate , "Area Aggregate Info" );
		setMenuLabel( menuRoutingDvmrp , "DVMRP" );
		setMenuLabel( menuItemRoutingDvmrpBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingDvmrpInterfaceInfo , "Interface Info" );
		setMenuLabel( menuItemRoutingDvmrpNeighbor , "Neighbor Info" );
		setMenuLabel( menuItemRoutingDvmrpRoute , "Route Table" );
		setMenuLabel( menuItemRoutingDvmrpNextHop , "Next Hop Table" );
		setMenuLabel( menuRoutingPim , "PIM" );
		setMenuLabel( menuItemRoutingPimBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingPimInterfaceInfo , "Interface Info" );
		setMenuLabel( menuItemRoutingPimDrPriority , "DR Priority" );
		setMenuLabel( menuItemRoutingPimNeighbor , "Neighbor Info" );
		setMenuLabel( menuItemRoutingPimRoute , "Route Table" );
		setMenuLabel( menuItemRoutingPimNextHop , "Next Hop Table" );
		setMenuLabel( menuItemRoutingPimSet , "Rendezvous Points" );
		setMenuLabel( menuItemRoutingPimCandidateRp , "Candidate - RP" );
		setMenuLabel( menuItemRoutingPimComponent , "Component" );
		setMenuLabel( menuItemRoutingPimCbsr , "Candidate - BSR" );
		setMenuLabel( menuItemRoutingPimRegisterChecksum , "Register Checksum" );
		setMenuLabel( menuItemRoutingPimStaticRp , "Static RP" );
		setMenuLabel( menuRoutingIpm , "IPM" );
		setMenuLabel( menuItemRoutingIpmStatus , "Basic Info" );
		setMenuLabel( menuItemRoutingIpmInterface , "Interface Info" );
		setMenuLabel( menuItemRoutingIpmScope , "Scope Name Info" );
		setMenuLabel( menuItemRoutingIpmBoundary , "Scope Boundary Info" );
		setMenuLabel( menuItemRoutingIpmRoute , "Route Table" );
		setMenuLabel( menuItemRoutingIpmNextHop , "Next Hop Table" );
		setMenuLabel( menuItemRoutingBootp , "BOOTP Relay" );
		setMenuLabel( menuItemRoutingBootpBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingBootpInterface , "Interface Info" );
		setMenuLabel( menuItemRoutingDns , "DNS Relay" );
		setMenuLabel( menuItemRoutingDnsBasic , "Basic Info" );
		setMenuLabel( menuItemRoutingDnsInterface , "Interface Info" );
		setMenuLabel( menuItemRoutingMd5 , "MD5 Key Config" );
		
		/* メニュー作成 */
		menuRouting.add( menuItemRoutingIP );
			// IP, UDP, TCP and CIDR are second-level submenus. ICMP Statistics, the two route
			// settings and MD5 Key Config are direct leaves of Routing.
			menuItemRoutingIP.add( menuItemRoutingIpInterface );
			menuItemRoutingIP.add( menuItemRoutingIpFdb );
			menuItemRoutingIP.add( menuItemRoutingIpAgingTime );
			menuItemRoutingIP.add( menuItemRoutingIpRoute );
			menuItemRoutingIP.add( menuItemRoutingIpStatistics );
		menuRouting.add( menuItemRoutingUDP );
			menuItemRoutingUDP.add( menuItemRoutingUdpListener );
			menuItemRoutingUDP.add( menuItemRoutingUdpStatistics );
		menuRouting.add( menuItemRoutingTCP );
			menuItemRoutingTCP.add( menuItemRoutingTcpConnection );
			menuItemRoutingTCP.add( menuItemRoutingTcpStatistics );
		menuRouting.add( menuItemRoutingCIDR );
			menuItemRoutingCIDR.add( menuItemRoutingCidrRouteNumber );
			menuItemRoutingCIDR.add( menuItemRoutingCidrRoute );
		menuRouting.add( menuItemRoutingIcmpStatistics );
		// Three separators divide Routing into four groups: IP-stack information, route preference
		// settings, the routing protocols, and the relay and MD5 items.
		menuRouting.addSeparator();
		menuRouting.add( menuItemRoutingPreference );
		menuRouting.add( menuItemRoutingRedistribution );
		menuRouting.addSeparator();
		menuRouting.add( menuRoutingRip );
			menuRoutingRip.add( menuItemRoutingRipBasic );
			menuRoutingRip.add( menuItemRoutingRipInterfaceInfo );
			menuRoutingRip.add( menuItemRoutingRipInterfaceConfig );
			menuRoutingRip.add( menuItemRoutingRipActivePeer );
		menuRouting.add( menuRoutingOspf );
			menuRoutingOspf.add( menuItemRoutingOspfBasic );
			menuRoutingOspf.add( menuItemRoutingOspfAreaInfo );
			menuRoutingOspf.add( menuItemRoutingOspfStubArea );
			menuRoutingOspf.add( menuItemRoutingOspfLinkState );
			menuRoutingOspf.add( menuItemRoutingOspfHostTable );
			menuRoutingOspf.add( menuItemRoutingOspfInterfaceInfo );
			menuRoutingOspf.add( menuItemRoutingOspfInterfaceMetric );
			menuRoutingOspf.add( menuItemRoutingOspfVirtualInterface );
			menuRoutingOspf.add( menuItemRoutingOspfNeighbor );
			menuRoutingOspf.add( menuItemRoutingOspfVirtualNeighbor );
			menuRoutingOspf.add( menuItemRoutingOspfExternalLink );
			menuRoutingOspf.add( menuItemRoutingOspfAreaAggregate );
		menuRouting.add( menuRoutingDvmrp );
			menuRoutingDvmrp.add( menuItemRoutingDvmrpBasic );
			menuRoutingDvmrp.add( menuItemRoutingDvmrpInterfaceInfo );
			menuRoutingDvmrp.add( menuItemRoutingDvmrpNeighbor );
			menuRoutingDvmrp.add( menuItemRoutingDvmrpRoute );
			menuRoutingDvmrp.add( menuItemRoutingDvmrpNextHop );
		menuRouting.add( menuRoutingPim );
			menuRoutingPim.add( menuItemRoutingPimBasic );
			menuRoutingPim.add( menuItemRoutingPimInterfaceInfo );
			menuRoutingPim.add( menuItemRoutingPimDrPriority );
			menuRoutingPim.add( menuItemRoutingPimNeighbor );
			menuRoutingPim.add( menuItemRoutingPimRoute );
			menuRoutingPim.add( menuItemRoutingPimNextHop );
			menuRoutingPim.add( menuItemRoutingPimSet );
			menuRoutingPim.add( menuItemRoutingPimCandidateRp );
			menuRoutingPim.add( menuItemRoutingPimComponent );
			menuRoutingPim.add( menuItemRoutingPimCbsr );
			menuRoutingPim.add( menuItemRoutingPimRegisterChecksum );
			menuRoutingPim.add( menuItemRoutingPimStaticRp );
		menuRouting.add( menuRoutingIpm );
			menuRoutingIpm.add( menuItemRoutingIpmStatus );
			menuRoutingIpm.add( menuItemRoutingIpmInterface );
			menuRoutingIpm.add( menuItemRoutingIpmScope );
			menuRoutingIpm.add( menuItemRoutingIpmBoundary );
			menuRoutingIpm.add( menuItemRoutingIpmRoute );
			menuRoutingIpm.add( menuItemRoutingIpmNextHop );
		menuRouting.addSeparator();
		menuRouting.add( menuItemRoutingBootp );
			menuItemRoutingBootp.add( menuItemRoutingBootpBasic );
			menuItemRoutingBootp.add( menuItemRoutingBootpInterface );
		menuRouting.add( menuItemRoutingDns );
			menuItemRoutingDns.add( menuItemRoutingDnsBasic );
			menuItemRoutingDns.add( menuItemRoutingDnsInterface );
		menuRouting.add( menuItemRoutingMd5 );
		
		/* アクション追加 */
		// メニューにリスナを追加
		menuItemRoutingIpInterface.addActionListener(this);
		menuItemRoutingIpFdb.addActionListener(this);
		menuItemRoutingIpAgingTime.addActionListener(this);
		menuItemRoutingIpRoute.addActionListener(this);
		menuItemRoutingIpStatistics.addActionListener(this);
		menuItemRoutingUdpListener.addActionListener(this);
		menuItemRoutingUdpStatistics.addActionListener(this);
		menuItemRoutingTcpConnection.addActionListener(this);
		menuItemRoutingTcpStatistics.addActionListener(this);
		menuItemRoutingCidrRouteNumber.addActionListener(this);
		menuItemRoutingCidrRoute.addActionListener(this);
		menuItemRoutingIcmpStatistics.addActionListener(this);
		menuItemRoutingPreference.addActionListener(this);
		menuItemRoutingRedistribution.addActionListener(this);
		menuItemRoutingRipBasic.addActionListener(this);
		menuItemRoutingRipInterfaceInfo.addActionListener(this);
		menuItemRoutingRipInterfaceConfig.addActionListener(this);
		menuItemRoutingRipActivePeer.addActionListener(this);
		menuItemRoutingOspfBasic.addActionListener(this);
		menuItemRoutingOspfAreaInfo.addActionListener(this);
		menuItemRoutingOspfStubArea.addActionListener(this);
		menuItemRoutingOspfLinkState.addActionListener(this);
		menuItemRoutingOspfHostTable.addActionListener(this);
		menuItemRoutingOspfInterfaceInfo.addActionListener(this);
		menuItemRoutingOspfInterfaceMetric.addActionListener(this);
		menuItemRoutingOspfVirtualInterface.addActionListener(this);
		menuItemRoutingOspfNeighbor.addActionListener(this);
		menuItemRoutingOspfVirtualNeighbor.addActionListener(this);
		menuItemRoutingOspfExternalLink.addActionListener(this);
		menuItemRoutingOspfAreaAggregate.addActionListener(this);
		menuItemRoutingDvmrpBasic.addActionListener(this);
		menuItemRoutingDvmrpInterfaceInfo.addActionListener(this);
		menuItemRoutingDvmrpNeighbor.addActionListener(this);
		menuItemRoutingDvmrpRoute.addActionListener(this);
		menuItemRoutingDvmrpNextHop.addActionListener(this);
		menuItemRoutingPimBasic.addActionListener(this);
		menuItemRoutingPimInterfaceInfo.addActionListener(this);
		menuItemRoutingPimDrPriority.addActionListener(this);
		menuItemRoutingPimNeighbor.addActionListener(this);
		menuItemRoutingPimRoute.addActionListener(this);
		menuItemRoutingPimNextHop.addActionListener(this);
		menuItemRoutingPimSet.addActionListener(this);
		menuItemRoutingPimCandidateRp.addActionListener(this);
		menuItemRoutingPimComponent.addActionListener(this);
		menuItemRoutingPimCbsr.addActionListener(this);
		menuItemRoutingPimRegisterChecksum.addActionListener(this);
		menuItemRoutingPimStaticRp.addActionListener(this);
		menuItemRoutingIpmStatus.addActionListener(this);
		menuItemRoutingIpmInterface.addActionListener(this);
		menuItemRoutingIpmScope.addActionListener(this);
		menuItemRoutingIpmBoundary.addActionListener(this);
		menuItemRoutingIpmRoute.addActionListener(this);
		menuItemRoutingIpmNextHop.addActionListener(this);
		menuItemRoutingBootpBasic.addActionListener(this);
		menuItemRoutingBootpInterface.addActionListener(this);
		menuItemRoutingDnsBasic.addActionListener(this);
		menuItemRoutingDnsInterface.addActionListener(this);
		menuItemRoutingMd5.addActionListener(this);
		
		/* メニュー設定 */
		functionManager.put( menuItemRoutingIpInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3IpCtrlMgmt" }
			}
		);
		
		functionManager.put( menuItemRoutingIpFdb,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3IpFdbMgmt" }
			}
		);
		
		functionManager.put( menuItemRoutingIpAgingTime,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3IpArpAgingTime.0" }
			}
		);
		
		functionManager.put( menuItemRoutingIpRoute,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3IpStaticRouteTable" }
			}
		);
		
		// ip.0, like udp.0, tcp.0 and icmp.0 below, is a group name with .0 appended, passed as
		// the only name in its array.
		functionManager.put( menuItemRoutingIpStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ip.0" }
			}
		);
		
		functionManager.put( menuItemRoutingUdpListener,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "udpTable" }
			}
		);
		
		functionManager.put( menuItemRoutingUdpStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "udp.0" }
			}
		);
		
		functionManager.put( menuItemRoutingTcpConnection,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "tcpConnTable" }
			}
		);
		
		functionManager.put( menuItemRoutingTcpStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "tcp.0" }
			}
		);
		
		functionManager.put( menuItemRoutingCidrRouteNumber,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipCidrRouteNumber.0" }
			}
		);
		
		functionManager.put( menuItemRoutingCidrRoute,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipCidrRouteTable" }
			}
		);
		
		functionManager.put( menuItemRoutingIcmpStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "icmp.0" }
			}
		);
		
		functionManager.put( menuItemRoutingPreference,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RoutePreference.0" }
			}
		);
		
		functionManager.put( menuItemRoutingRedistribution,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RouteRedistriTable" }
			}
		);
		
		functionManager.put( menuItemRoutingRipBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "rip2Globals.0" }
			}
		);
		
		functionManager.put( menuItemRoutingRipInterfaceInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "rip2IfStatTable" }
			}
		);
		
		functionManager.put( menuItemRoutingRipInterfaceConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "rip2IfConfTable" }
			}
		);
		
		functionManager.put( menuItemRoutingRipActivePeer,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "rip2PeerTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfGeneralGroup.0" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfAreaInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfAreaTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfStubArea,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfStubAreaTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfLinkState,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfLsdbTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfHostTable,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3OspfHostTable" }
			}
		);
		
		// OSPF Interface Info lists 21 separate swL3ospf column names instead of one table name.
		// The array holds them in the order written here.
		functionManager.put( menuItemRoutingOspfInterfaceInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"swL3ospfAddressLessIf",
					"swL3ospfIfAreaId",
					"swL3ospfIfType",
					"swL3ospfIfAdminStat",
					"swL3ospfIfRtrPriority",
					"swL3ospfIfTransitDelay",
					"swL3ospfIfRetransInterval",
					"swL3ospfIfHelloInterval",
					"swL3ospfIfRtrDeadInterval",
					"swL3ospfIfPollInterval",
					"swL3ospfIfState",
					"swL3ospfIfDesignatedRouter",
					"swL3ospfIfBackupDesignatedRouter",
					"swL3ospfIfEvents",
					"swL3ospfIfMulticastForwarding",
					"swL3ospfIfDemand",
					"swL3ospfIfAuthType",
					"swL3ospfIfAuthKey",
					"swL3ospfIfAuthKeyID",
					"swL3ospfIfMtuIgnore",
					"swL3ospfIfStatus"
				}
			}
		);
		
		functionManager.put( menuItemRoutingOspfInterfaceMetric,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfIfMetricTable" }
			}
		);
		
		// Virtual Interface Info likewise lists 11 swL3ospfVirtIf column names rather than a table
		// name.
		functionManager.put( menuItemRoutingOspfVirtualInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
					"swL3ospfVirtIfNeighbor",
					"swL3ospfVirtIfTransitDelay",
					"swL3ospfVirtIfRetransInterval",
					"swL3ospfVirtIfHelloInterval",
					"swL3ospfVirtIfRtrDeadInterval",
					"swL3ospfVirtIfState",
					"swL3ospfVirtIfEvents",
					"swL3ospfVirtIfAuthType",
					"swL3ospfVirtIfAuthKey",
					"swL3ospfVirtIfAuthKeyID",
					"swL3ospfVirtIfStatus"
				}
			}
		);
		
		functionManager.put( menuItemRoutingOspfNeighbor,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfNbrTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfVirtualNeighbor,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfVirtNbrTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfExternalLink,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfExtLsdbTable" }
			}
		);
		
		functionManager.put( menuItemRoutingOspfAreaAggregate,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ospfAreaAggregateTable" }
			}
		);
		
		functionManager.put( menuItemRoutingDvmrpBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dvmrp.0" }
			}
		);
		
		functionManager.put( menuItemRoutingDvmrpInterfaceInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dvmrpInterfaceTable" }
			}
		);
		
		functionManager.put( menuItemRoutingDvmrpNeighbor,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dvmrpNeighborTable" }
			}
		);
		
		functionManager.put( menuItemRoutingDvmrpRoute,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dvmrpRouteTable" }
			}
		);
		
		functionManager.put( menuItemRoutingDvmrpNextHop,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dvmrpRouteNextHopTable" }
			}
		);
		
		// PIM Basic Info puts five scalars in one array. The comma after swL3pimSptMgmt.0 adds no
		// element, so the array holds five names.
		functionManager.put( menuItemRoutingPimBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { 
					"pimJoinPruneInterval.0",
					"swL3PimInfoMgmt.0",
					"swL3pimCandidateRPMgmt.0",
					"swL3PimCbsrInfoMgmt.0",
					"swL3pimSptMgmt.0",
				}
			}
		);
		
		functionManager.put( menuItemRoutingPimInterfaceInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimInterfaceTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimDrPriority,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3pimInfoTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimNeighbor,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimNeighborTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimRoute,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimIpMRouteTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimNextHop,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimIpMRouteNextHopTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimSet,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimRPSetTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimCandidateRp,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimCandidateRPTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimComponent,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "pimComponentTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimCbsr,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3pimCbsrTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimRegisterChecksum,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3pimRegChksumIncDataTable" }
			}
		);
		
		functionManager.put( menuItemRoutingPimStaticRp,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3pimStaticRPTable" }
			}
		);
		
		// IPM Basic Info combines two scalars, ipMRouteEnable.0 and ipMRouteEntryCount.0, in one
		// descriptor.
		functionManager.put( menuItemRoutingIpmStatus,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] {
						"ipMRouteEnable.0",
						"ipMRouteEntryCount.0"
				}
			}
		);
		
		functionManager.put( menuItemRoutingIpmInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipMRouteInterfaceTable" }
			}
		);
		
		functionManager.put( menuItemRoutingIpmScope,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipMRouteScopeNameTable" }
			}
		);
		
		functionManager.put( menuItemRoutingIpmBoundary,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipMRouteBoundaryTable" }
			}
		);
		
		functionManager.put( menuItemRoutingIpmRoute,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipMRouteTable" }
			}
		);
		
		functionManager.put( menuItemRoutingIpmNextHop,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "ipMRouteNextHopTable" }
			}
		);
		
		functionManager.put( menuItemRoutingBootpBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RelayBootpMgmt.0" }
			}
		);
		
		functionManager.put( menuItemRoutingBootpInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RelayBootpCtrlTable" }
			}
		);
		
		functionManager.put( menuItemRoutingDnsBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RelayDnsMgmt.0" }
			}
		);
		
		functionManager.put( menuItemRoutingDnsInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3RelayDnsCtrlTable" }
			}
		);
		
		functionManager.put( menuItemRoutingMd5,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL3Md5Table" }
			}
		);
	

	}

	/**	ブリッジのメニュー．*/
	protected void initBridgeMenu() {
		// This same Integer -1 is the port argument in every unit-level descriptor built for the
		// main menus. appendContextMenu passes the real port number of the clicked part in that
		// position instead.
		final Integer port = new Integer(-1);
		/* ラベル設定 */
		setMenuLabel( menuBridge , "Bridge" );
		
		// Reads the static flag, so the choice follows the most recent construction, not this
		// instance's own maxport when several instances exist.
		if (fdbIsSupported)
		{
			// Only in this case does Forwarding Database become a submenu, with Standard View and
			// Enhanced View as its two leaves.
			setMenuLabel( menuItemBridgeDatabase , "Forwarding Database" );
			setMenuLabel( menuItemBridgeDatabaseStandardView , "Standard View" );
			setMenuLabel( menuItemBridgeDatabaseEnhancedView , "Enhanced View" );
			/* メニュー作成 */
			menuBridge.add( menuItemBridgeDatabase );
			this.menuItemBridgeDatabase.add( menuItemBridgeDatabaseStandardView );
			// Standard View goes through this object's listener and the TabDialog descriptor
			// below. Enhanced View is heard by fdbActionHandler alone.
			this.menuItemBridgeDatabase.add( menuItemBridgeDatabaseEnhancedView );
			/* アクション追加 */
			// メニューにリスナを追加
			menuItemBridgeDatabaseStandardView.addActionListener(this);
			// 拡張表示は FDB 専用のハンドラで処理する
			menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

			// メニュー設定		
			functionManager.put( menuItemBridgeDatabaseStandardView,
					new Object[]
				{
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { FDBTABLE}
				}
				);
		}
		else{
			// This local shadows the JMenu field of the same name. Here a plain item with a
			// TabDialog descriptor for dot1dTpFdbTable takes the submenu's place, and the field
			// stays detached.
			JMenuItem menuItemBridgeDatabase = new JMenuItem();
			/* ラベル設定 */
			setMenuLabel( menuItemBridgeDatabase , "Forwarding Database" );
			/* メニュー作成 */
			menuBridge.add( menuItemBridgeDatabase );
			/* アクション追加 */
			// メニューにリスナを追加
			menuItemBridgeDatabase.addActionListener(this);

			// メニュー設定		
			functionManager.put( menuItemBridgeDatabase,
					new Object[]
				{
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { FDBTABLE}
				}
				);
		}
		// Everything from here on is built the same way whether or not the Forwarding Database
		// submenu exists.
		setMenuLabel( menuItemBridgeTimeInfo , "Discard/Aging Time Info" );
		setMenuLabel( menuItemBridgeStp , "Spanning Tree Info" );
		setMenuLabel( menuItemBridgeStpGlobal , "STP Global Settings" );
		setMenuLabel( menuItemBridgeStpInstance , "MSTP Instance Info" );
		setMenuLabel( menuItemBridgeStatisticsStandard , "Statistics" );
		// setMenuBoxLabel labels each unit leaf, for example Unit 3, and runs the full twelve-unit
		// SNMP probe on every call. The Bridge menu makes four such calls.
		setMenuBoxLabel( menuItemBridgeStatisticsStandardUnit);
		setMenuLabel( menuItemBridgeStatisticsHigh , "High Capacity Ports" );
		setMenuBoxLabel( menuItemBridgeStatisticsHighUnit);
		setMenuLabel( menuItemBridgeStatisticsOverflow , "Overflow Counters" );
		setMenuBoxLabel( menuItemBridgeStatisticsOverflowUnit);
		setMenuLabel( menuItemBridge8021p , "802.1p" );
		setMenuLabel( menuItemBridge8021pConfig , "Config" );
		setMenuLabel( menuItemBridge8021pPortCapabilities , "Port Capabilities" );
		setMenuBoxLabel( menuItemBridge8021pPortCapabilitiesUnit);
		setMenuLabel( menuItemBridge8021pGmrp , "GMRP" );
		setMenuLabel( menuItemBridge8021pGarp , "GARP" );
		/* メニュー作成 */
		menuBridge.add( menuItemBridgeTimeInfo );
		menuBridge.add( menuItemBridgeStp );
			menuItemBridgeStp.add( menuItemBridgeStpGlobal );
			menuItemBridgeStp.add( menuItemBridgeStpInstance );
		menuBridge.add( menuItemBridgeStatisticsStandard );
			menuItemBridgeStatisticsStandard.add( menuItemBridgeStatisticsStandardUnit );
		// Separators split Bridge into switch-wide information, the two extra per-port counter
		// sets, and the 802.1p group.
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridgeStatisticsHigh );
			menuItemBridgeStatisticsHigh.add( menuItemBridgeStatisticsHighUnit );
		menuBridge.add( menuItemBridgeStatisticsOverflow );
			menuItemBridgeStatisticsOverflow.add( menuItemBridgeStatisticsOverflowUnit );
		menuBridge.addSeparator();
		menuBridge.add( menuItemBridge8021p );
			menuItemBridge8021p.add( menuItemBridge8021pConfig );
			menuItemBridge8021p.add( menuItemBridge8021pPortCapabilities );
				menuItemBridge8021pPortCapabilities.add( menuItemBridge8021pPortCapabilitiesUnit );			
			menuItemBridge8021p.add( menuItemBridge8021pGmrp );
			menuItemBridge8021p.add( menuItemBridge8021pGarp );
		

		/* アクション追加 */
		menuItemBridgeTimeInfo.addActionListener(this);
		// Ten leaves get this object as listener. The Spanning Tree, three statistics, 802.1p and
		// Port Capabilities headers get none.
		menuItemBridgeStpGlobal.addActionListener(this);
		menuItemBridgeStpInstance.addActionListener(this);
		menuItemBridgeStatisticsStandardUnit.addActionListener(this);
		menuItemBridgeStatisticsHighUnit.addActionListener(this);
		menuItemBridgeStatisticsOverflowUnit.addActionListener(this);
		menuItemBridge8021pConfig.addActionListener(this);
		menuItemBridge8021pPortCapabilitiesUnit.addActionListener(this);
		menuItemBridge8021pGmrp.addActionListener(this);
		menuItemBridge8021pGarp.addActionListener(this);
		
		/* メニュー設定 */
		functionManager.put( menuItemBridgeTimeInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dTp.0" }
			}
		);

		// STP Global Settings combines two scalars, swMSTPGblMgmt.0 and swMSTPCtrl.0.
		functionManager.put( menuItemBridgeStpGlobal,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMSTPGblMgmt.0", "swMSTPCtrl.0"}
			}
		);
		
		functionManager.put( menuItemBridgeStpInstance,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMSTPInstanceCtrlTable" }
			}
		);
		// The element is chosen when this line runs. getGroupIndex() is read now and the SnmpPort
		// object itself is stored, so a later change of the group index does not retarget this
		// item. getGroupIndex() must be at least 1; 0 would index -1 and throw
		// ArrayIndexOutOfBoundsException. Layout: SnmpPort, run, port, entry name.
		functionManager.put( menuItemBridgeStatisticsStandardUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1dTpPortEntry"
			}
		);
		// Same SnmpPort and the same port -1 as the Statistics entry; only the entry name differs.
		functionManager.put( menuItemBridgeStatisticsHighUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1dTpHCPortEntry"
			}
		);
		functionManager.put( menuItemBridgeStatisticsOverflowUnit ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "dot1dTpPortOverflowEntry"
				}
			);
		functionManager.put( menuItemBridge8021pConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dExtBase.0" }
			}
		);
		// Port Capabilities is the only per-unit leaf under 802.1p. Config, GMRP and GARP get
		// TabDialog descriptors.
		functionManager.put( menuItemBridge8021pPortCapabilitiesUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1dPortCapabilities"
			}
		);		
		// GMRP and GARP each pass three dot1dPort column names rather than one table name.
		functionManager.put( menuItemBridge8021pGmrp,
				new Object[]
				{
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { 
					"dot1dPortGmrpStatus",
					"dot1dPortGmrpFailedRegistrations",
					"dot1dPortGmrpLastPduOrigin" }
				}
			);
		functionManager.put( menuItemBridge8021pGarp,
				new Object[]
				{
					"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					new String[] { 
					"dot1dPortGarpJoinTime",
					"dot1dPortGarpLeaveTime",
					"dot1dPortGarpLeaveAllTime" }
				}
			);
	}

	/**	IGMPのメニュー．*/
	protected void initIGMPMenu() {
		/* ラベル設定 */
		setMenuLabel( menuIGMP , "IGMP" );
		// Router Interface and Router Cache are labelled here along with the rest, then placed
		// under MGMD Management rather than directly under IGMP.
		setMenuLabel( menuItemIgmpConfig , "IGMP Config" );
		setMenuLabel( menuItemIgmpVlan , "VLAN Info" );
		setMenuLabel( menuItemIgmpQuery , "Query Info" );
		setMenuLabel( menuItemIgmpGroup , "Group Info" );
		setMenuLabel( menuItemIgmpMgmd , "MGMD Management" );
		setMenuLabel( menuItemIgmpInterface , "Router Interface Info" );
		setMenuLabel( menuItemIgmpCache , "Router Cache Info" );
		
		/* メニュー作成 */
		menuIGMP.add( menuItemIgmpConfig );
		menuIGMP.add( menuItemIgmpVlan );
		menuIGMP.add( menuItemIgmpQuery );
		menuIGMP.add( menuItemIgmpGroup );
		menuIGMP.add( menuItemIgmpMgmd );
			menuItemIgmpMgmd.add( menuItemIgmpInterface );
			menuItemIgmpMgmd.add( menuItemIgmpCache );
		
		/* アクション追加 */
		menuItemIgmpConfig.addActionListener(this);		
		// Six leaves get this object as listener; MGMD Management is a header and gets neither a
		// listener nor a descriptor.
		menuItemIgmpVlan.addActionListener(this);		
		menuItemIgmpInterface.addActionListener(this);		
		menuItemIgmpCache.addActionListener(this);		
		menuItemIgmpQuery.addActionListener(this);		
		menuItemIgmpGroup.addActionListener(this);
		
		/* メニュー設定 */
		functionManager.put( menuItemIgmpConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2IGMPCtrlTable" }
			}
		);

		functionManager.put( menuItemIgmpVlan,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2IGMPMgmt.0" }
			}
		);

		// The two leaves under MGMD Management name the mgmdRouter tables; the four direct leaves
		// name swL2IGMP objects.
		functionManager.put( menuItemIgmpInterface,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "mgmdRouterInterfaceTable" }
			}
		);

		functionManager.put( menuItemIgmpCache,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "mgmdRouterCacheTable" }
			}
		);

		functionManager.put( menuItemIgmpQuery,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2IGMPQueryInfoTable" }
			}
		);

		functionManager.put( menuItemIgmpGroup,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2IGMPInfoTable" }
			}
		);
	}

	/** VRRPのメニュー．*/
	protected void initVRRPMenu() {
		/* ラベル設定 */
		setMenuLabel( menuVRRP , "VRRP" );
		// Flat menu: four leaves and no submenus, each given a TabDialog descriptor below.
		setMenuLabel( menuItemVrrpBasic , "Basic Info" );
		setMenuLabel( menuItemVrrpOperation , "Operations" );
		setMenuLabel( menuItemVrrpAddress , "Associated IP Addresses" );
		setMenuLabel( menuItemVrrpStatistics , "Statistics" );
		
		/* メニュー作成 */
		menuVRRP.add( menuItemVrrpBasic );
		menuVRRP.add( menuItemVrrpOperation );
		menuVRRP.add( menuItemVrrpAddress );
		menuVRRP.add( menuItemVrrpStatistics );
		
		/* アクション追加 */
		menuItemVrrpBasic.addActionListener(this);		
		menuItemVrrpOperation.addActionListener(this);		
		menuItemVrrpAddress.addActionListener(this);		
		menuItemVrrpStatistics.addActionListener(this);		
		
		/* メニュー設定 */
		functionManager.put( menuItemVrrpBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "vrrpOperations.0" }
			}
		);

		// Operations names vrrpRouterStatsTable, while Statistics below names the vrrpStatistics.0
		// scalar.
		functionManager.put( menuItemVrrpOperation,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "vrrpRouterStatsTable" }
			}
		);

		functionManager.put( menuItemVrrpAddress,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "vrrpAssoIpAddrTable" }
			}
		);

		functionManager.put( menuItemVrrpStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "vrrpStatistics.0" }
			}
		);
	}


	/**セキュリティのメニュー．*/
	protected void initSecurityMenu() {
		/* ラベル設定 */
		setMenuLabel( menuSecurity , "Security" );
		setMenuLabel( menuItemSecurityAuthentication , "Authentication Info" );
		setMenuLabel( menuItemSecurityPortBased , "Port-based Authentication" );
		setMenuLabel( menuItemSecurityPortBasedPortInfo , "PAE Port Info" );
		// Each port-based header holds one Unit leaf labelled by setMenuBoxLabel. The seven calls
		// here each repeat the twelve-unit probe.
		setMenuBoxLabel( menuItemSecurityPortBasedPortInfoUnit);
		setMenuLabel( menuItemSecurityPortBasedPaeInfo , "Authenticator PAE Info" );
		setMenuBoxLabel( menuItemSecurityPortBasedPaeInfoUnit);
		setMenuLabel( menuItemSecurityPortBasedStat , "Authenticator PAE Statistics" );
		setMenuBoxLabel( menuItemSecurityPortBasedStatUnit);
		setMenuLabel( menuItemSecurityPortBasedDiag , "Authenticator PAE Diagnostics" );
		setMenuBoxLabel( menuItemSecurityPortBasedDiagUnit);
		setMenuLabel( menuItemSecurityPortBasedSession , "Authenticator PAE Session Statistics" );
		setMenuBoxLabel( menuItemSecurityPortBasedSessionUnit);
		setMenuLabel( menuItemSecurityPortBasedSupp , "Supplicant PAE Info" );
		setMenuBoxLabel( menuItemSecurityPortBasedSuppUnit);
		setMenuLabel( menuItemSecurityPortBasedSuppStat , "Supplicant PAE Statistics" );
		setMenuBoxLabel( menuItemSecurityPortBasedSuppStatUnit);
		setMenuLabel( menuItemSecurityMacBased , "MAC-based Authentication" );
		setMenuLabel( menuItemSecurityMacBasedAuth , "Authenticator PAE Info" );
		setMenuLabel( menuItemSecurityMacBasedStat , "Authenticator PAE Statistics" );
		setMenuLabel( menuItemSecurityMacBasedDiag , "Authenticator PAE Diagnostics" );
		setMenuLabel( menuItemSecurityMacBasedSession , "Authenticator PAE Session Statistics" );
		setMenuLabel( menuItemSecurityRadius , "RADIUS" );
		setMenuLabel( menuItemSecurityRadiusBasic , "RADIUS Server Info" );
		setMenuLabel( menuItemSecurityRadiusAuthClient , "Authentication Client Info" );
		setMenuLabel( menuItemSecurityRadiusAuthServer , "Authentication Server Info" );
		setMenuLabel( menuItemSecurityRadiusAcctClient , "Accounting Client Info" );
		setMenuLabel( mmenuItemSecurityRadiusAcctServer , "Accounting Server Info" );
		setMenuLabel( menuItemSecuritySSH , "Secure Shell" );
		setMenuLabel( menuItemSecuritySshBasic , "SSH Config" );
		setMenuLabel( menuItemSecuritySshEncryption , "Encryption Algorithm" );
		setMenuLabel( menuItemSecuritySshAuth , "Authentication Mode" );
		setMenuLabel( menuItemSecuritySshData , "Data Integrity Algorithm" );
		setMenuLabel( menuItemSecuritySshPublic , "Public Key Algorithm" );
		setMenuLabel( menuItemSecuritySSL , "Secure Socket Layer" );
		setMenuLabel( menuItemSecuritySslMgmt , "SSL Config" );
		setMenuLabel( menuItemSecuritySslCertificate , "Certificate File" );
		setMenuLabel( menuItemSecurityAAC , "Access Authentication Control" );
		setMenuLabel( menuItemSecurityAacBasic , "Basic Info" );
		setMenuLabel( menuItemSecurityAacLoginAuth , "Login Method Lists" );
		setMenuLabel( menuItemSecurityAacEnableAuth , "Enable Method Lists" );
		setMenuLabel( menuItemSecurityAacApplication , "Application Authentication Settings" );
		setMenuLabel( menuItemSecurityAacServerGroup , "Server Group Info" );
		setMenuLabel( menuItemSecurityAacServerInfo , "Server Info" );
		setMenuLabel( menuItemSecurityACL , "Access Control List" );
		setMenuLabel( menuItemSecurityAclEthernetInfo , "Ethernet Info" );
		setMenuLabel( menuItemSecurityAclEthernetRule , "Ethernet Rule" );
		setMenuLabel( menuItemSecurityAclIpInfo , "IP Info" );
		setMenuLabel( menuItemSecurityAclIpRule , "IP Rule" );
		setMenuLabel( menuItemSecurityAclUserDefinedInfo , "Packet Content Info" );
		setMenuLabel( menuItemSecurityAclUserDefinedRule , "Packet Content Rule" );

		/* メニュー作成 */
		menuSecurity.add( menuItemSecurityAuthentication );
		// Port-based Authentication has a third level: seven headers, each with its own Unit leaf.
		// MAC-based Authentication holds four plain leaves.
		menuSecurity.add( menuItemSecurityPortBased );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedPortInfo );
				menuItemSecurityPortBasedPortInfo.add( menuItemSecurityPortBasedPortInfoUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedPaeInfo );
				menuItemSecurityPortBasedPaeInfo.add( menuItemSecurityPortBasedPaeInfoUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedStat );
				menuItemSecurityPortBasedStat.add( menuItemSecurityPortBasedStatUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedDiag );
				menuItemSecurityPortBasedDiag.add( menuItemSecurityPortBasedDiagUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedSession );
				menuItemSecurityPortBasedSession.add( menuItemSecurityPortBasedSessionUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedSupp );
				menuItemSecurityPortBasedSupp.add( menuItemSecurityPortBasedSuppUnit );
			menuItemSecurityPortBased.add( menuItemSecurityPortBasedSuppStat );
				menuItemSecurityPortBasedSuppStat.add( menuItemSecurityPortBasedSuppStatUnit );
		menuSecurity.add( menuItemSecurityMacBased );
			menuItemSecurityMacBased.add( menuItemSecurityMacBasedAuth );
			menuItemSecurityMacBased.add( menuItemSecurityMacBasedStat );
			menuItemSecurityMacBased.add( menuItemSecurityMacBasedDiag );
			menuItemSecurityMacBased.add( menuItemSecurityMacBasedSession );
		menuSecurity.add( menuItemSecurityRadius );
			menuItemSecurityRadius.add( menuItemSecurityRadiusBasic );
			menuItemSecurityRadius.add( menuItemSecurityRadiusAuthClient );
			menuItemSecurityRadius.add( menuItemSecurityRadiusAuthServer );
			menuItemSecurityRadius.add( menuItemSecurityRadiusAcctClient );
			menuItemSecurityRadius.add( mmenuItemSecurityRadiusAcctServer );
		menuSecurity.add( menuItemSecuritySSH );
			menuItemSecuritySSH.add( menuItemSecuritySshBasic );
			menuItemSecuritySSH.add( menuItemSecuritySshEncryption );
			menuItemSecuritySSH.add( menuItemSecuritySshAuth );
			menuItemSecuritySSH.add( menuItemSecuritySshData );
			menuItemSecuritySSH.add( menuItemSecuritySshPublic );
		menuSecurity.add( menuItemSecuritySSL );
			menuItemSecuritySSL.add( menuItemSecuritySslMgmt );
			menuItemSecuritySSL.add( menuItemSecuritySslCertificate );
		menuSecurity.add( menuItemSecurityAAC );
			menuItemSecurityAAC.add( menuItemSecurityAacBasic );
			menuItemSecurityAAC.add( menuItemSecurityAacLoginAuth );
			menuItemSecurityAAC.add( menuItemSecurityAacEnableAuth );
			menuItemSecurityAAC.add( menuItemSecurityAacApplication );
			menuItemSecurityAAC.add( menuItemSecurityAacServerGroup );
			menuItemSecurityAAC.add( menuItemSecurityAacServerInfo );
		menuSecurity.add( menuItemSecurityACL );
			menuItemSecurityACL.add( menuItemSecurityAclEthernetInfo );
			menuItemSecurityACL.add( menuItemSecurityAclEthernetRule );
			// ACL separators split the Ethernet, IP and packet-content pairs.
			// appendSecuritySubMenu only descends into Port-based Authentication, so these
			// separators never reach its getItem walk.
			menuItemSecurityACL.addSeparator();
			menuItemSecurityACL.add( menuItemSecurityAclIpInfo );
			menuItemSecurityACL.add( menuItemSecurityAclIpRule );
			menuItemSecurityACL.addSeparator();
			menuItemSecurityACL.add( menuItemSecurityAclUserDefinedInfo );
			menuItemSecurityACL.add( menuItemSecurityAclUserDefinedRule );
			
		/* アクション追加 */
		menuItemSecurityAuthentication.addActionListener(this);
		// Only leaves get this object as listener. The Security menu's eight headers, seven
		// port-based headers and seven others, get none.
		menuItemSecurityPortBasedPortInfoUnit.addActionListener(this);
		menuItemSecurityPortBasedPaeInfoUnit.addActionListener(this);
		menuItemSecurityPortBasedStatUnit.addActionListener(this);
		menuItemSecurityPortBasedDiagUnit.addActionListener(this);
		menuItemSecurityPortBasedSessionUnit.addActionListener(this);
		menuItemSecurityPortBasedSuppUnit.addActionListener(this);
		menuItemSecurityPortBasedSuppStatUnit.addActionListener(this);
		menuItemSecurityMacBasedAuth.addActionListener(this);
		menuItemSecurityMacBasedStat.addActionListener(this);
		menuItemSecurityMacBasedDiag.addActionListener(this);
		menuItemSecurityMacBasedSession.addActionListener(this);
		menuItemSecurityRadiusBasic.addActionListener(this);
		menuItemSecurityRadiusAuthClient.addActionListener(this);
		menuItemSecurityRadiusAuthServer.addActionListener(this);
		menuItemSecurityRadiusAcctClient.addActionListener(this);
		mmenuItemSecurityRadiusAcctServer.addActionListener(this);
		menuItemSecuritySshBasic.addActionListener(this);
		menuItemSecuritySshEncryption.addActionListener(this);
		menuItemSecuritySshAuth.addActionListener(this);
		menuItemSecuritySshData.addActionListener(this);
		menuItemSecuritySshPublic.addActionListener(this);
		menuItemSecuritySslMgmt.addActionListener(this);
		menuItemSecuritySslCertificate.addActionListener(this);
		menuItemSecurityAacBasic.addActionListener(this);
		menuItemSecurityAacLoginAuth.addActionListener(this);
		menuItemSecurityAacEnableAuth.addActionListener(this);
		menuItemSecurityAacApplication.addActionListener(this);
		menuItemSecurityAacServerGroup.addActionListener(this);
		menuItemSecurityAacServerInfo.addActionListener(this);
		menuItemSecurityAclEthernetInfo.addActionListener(this);
		menuItemSecurityAclIpInfo.addActionListener(this);
		menuItemSecurityAclUserDefinedInfo.addActionListener(this);
		menuItemSecurityAclEthernetRule.addActionListener(this);
		menuItemSecurityAclIpRule.addActionListener(this);
		menuItemSecurityAclUserDefinedRule.addActionListener(this);
		
		/* メニュー設定 */
		final Integer port = new Integer(-1);
		// Authentication Info combines three scalars in one descriptor.
		functionManager.put( menuItemSecurityAuthentication,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1xPaeSystemAuthControl.0" ,
				"authProtocol.0",
				"swAuthMode.0"}
			}
		);
		// The seven port-based leaves all target the same SnmpPort, picked by getGroupIndex() when
		// this method runs. They pass port -1 and a dot1x entry name, differing only in that name.
		functionManager.put( menuItemSecurityPortBasedPortInfoUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xPaePortEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedPaeInfoUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xAuthConfigEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedStatUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xAuthStatsEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedDiagUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xAuthDiagEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedSessionUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xAuthSessionStatsEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedSuppUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xSuppConfigEntry"
			}
		);
		functionManager.put( menuItemSecurityPortBasedSuppStatUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot1xSuppStatsEntry"
			}
		);
		// MAC-based leaves are not per-unit; their descriptors name switch-wide swMacAuth tables
		// for TabDialog.
		functionManager.put( menuItemSecurityMacBasedAuth,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMacAuthStateTable" }
			}
		);
		functionManager.put( menuItemSecurityMacBasedStat,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMacAuthStatsTable" }
			}
		);
		functionManager.put( menuItemSecurityMacBasedDiag,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMacAuthDiagTable" }
			}
		);
		functionManager.put( menuItemSecurityMacBasedSession,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swMacAuthSessionStatsTable" }
			}
		);
		// RADIUS Server Info passes five swRadius column names instead of a table name.
		functionManager.put( menuItemSecurityRadiusBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swRadiusServerIndex" ,
				"swRadiusServerIpAddr",
				"swRadiusAuthPortNumber",
				"swRadiusAcctPortNumber",
				"swRadiusServerStatus"}
			}
		);
		functionManager.put( menuItemSecurityRadiusAuthClient,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "radiusAuthClient.0"}
			}
		);
		functionManager.put( menuItemSecurityRadiusAuthServer,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "radiusAuthServerTable" }
			}
		);
		functionManager.put( menuItemSecurityRadiusAcctClient,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "radiusAccClient.0" }
			}
		);
		functionManager.put( mmenuItemSecurityRadiusAcctServer,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "radiusAccServerTable" }
			}
		);
		functionManager.put( menuItemSecuritySshBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSHMgmt.0" }
			}
		);
		functionManager.put( menuItemSecuritySshEncryption,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSHEncryptAlgCtrl.0" }
			}
		);
		functionManager.put( menuItemSecuritySshAuth,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSHAuthenMethodCtrl.0" }
			}
		);
		functionManager.put( menuItemSecuritySshData,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSHInteAlgCtrl.0" }
			}
		);
		functionManager.put( menuItemSecuritySshPublic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSHPublKeyCtrl.0" }
			}
		);
		functionManager.put( menuItemSecuritySslMgmt,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSLMgmt.0" }
			}
		);
		functionManager.put( menuItemSecuritySslCertificate,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swSSLCertificateFile.0" }
			}
		);
		// AAC Basic Info combines three scalars; Application Authentication Settings below
		// combines two.
		functionManager.put( menuItemSecurityAacBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { 
				"swAACAuthenAdminState.0" ,
				"swAACInfo.0",
				"swAACAuthParamGroup.0"
				}
			}
		);
		functionManager.put( menuItemSecurityAacLoginAuth,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swAACLoginMethodListTable" }
			}
		);
		functionManager.put( menuItemSecurityAacEnableAuth,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swAACEnableMethodListTable" }
			}
		);
		functionManager.put( menuItemSecurityAacApplication,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { 
				"swAACAPLoginMethod.0" ,
				"swAACAPEnableMethod.0"
				}
			}
		);
		functionManager.put( menuItemSecurityAacServerGroup,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swAACServerGroupTable" }
			}
		);
		functionManager.put( menuItemSecurityAacServerInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swAACServerInfoTable" }
			}
		);
		functionManager.put( menuItemSecurityAclEthernetInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLEthernetTable" }
			}
		);
		functionManager.put( menuItemSecurityAclEthernetRule,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLEtherRuleTable" }
			}
		);
		functionManager.put( menuItemSecurityAclIpInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLIpTable" }
			}
		);
		functionManager.put( menuItemSecurityAclIpRule,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLIpRuleTable" }
			}
		);
		functionManager.put( menuItemSecurityAclUserDefinedInfo,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLPktContMaskTable" }
			}
		);
		functionManager.put( menuItemSecurityAclUserDefinedRule,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swACLPktContRuleTable" }
			}
		);
	}

	/**	RMONのメニュー．*/
	protected void initRMONMenu() {
		/* ラベル設定 */
		setMenuLabel( menuRMON , "RMON" );
		setMenuLabel( menuItemRMONStatistics , "Statistics" );
		setMenuLabel( menuItemRMONHistCtrl , "History Control Table" );
		setMenuLabel( menuItemRMONAlarm , "Alarm Table" );
		setMenuLabel( menuItemRMONEventCtrl , "Event Table" );
		setMenuLabel( menuItemRMONEventLog , "Event Log" );
		setMenuLabel( menuItemRMONProbe , "Probe" );
		setMenuLabel( menuItemRMONProbeConfig , "Probe Config" );
		setMenuLabel( menuItemRMONNetworkConfig , "Network Interface Config" );
		
		/* メニュー作成 */
		menuRMON.add( menuItemRMONStatistics );
		menuRMON.add( menuItemRMONHistCtrl );
		menuRMON.add( menuItemRMONAlarm );
		menuRMON.add( menuItemRMONEventCtrl );
		menuRMON.add( menuItemRMONEventLog );
		menuRMON.addSeparator();
		// Probe sits after a separator as the only RMON submenu; its two leaves get listeners and
		// descriptors like the direct ones.
		menuRMON.add( menuItemRMONProbe );
			menuItemRMONProbe.add( menuItemRMONProbeConfig );
			menuItemRMONProbe.add( menuItemRMONNetworkConfig );
		
		/* アクション追加 */
		menuItemRMONStatistics.addActionListener(this);	
		menuItemRMONHistCtrl.addActionListener(this);	
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);	
		menuItemRMONEventLog.addActionListener(this);
		menuItemRMONProbeConfig.addActionListener(this);	
		menuItemRMONNetworkConfig.addActionListener(this);
		functionManager.put( menuItemRMONStatistics,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "etherStatsTable" }
			}
		);
		
		functionManager.put( menuItemRMONHistCtrl,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "historyControlTable" }
			}
		);
		
		functionManager.put( menuItemRMONAlarm,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "alarmTable" }
			}
		);
		
		functionManager.put( menuItemRMONEventCtrl,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "eventTable" }
			}
		);
		
		functionManager.put( menuItemRMONEventLog,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "logTable" }
			}
		);
		
		// Probe Config is the only RMON descriptor naming a scalar (.0); the other six name
		// tables.
		functionManager.put( menuItemRMONProbeConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "probeConfig.0"}
			}
		);
		
		functionManager.put( menuItemRMONNetworkConfig,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "netConfigTable" }
			}
		);
	}

	/** ポートのメニュー．*/
	protected void initPortMenu() {
		/* ラベル設定 */
		setMenuLabel( menuPort , "Port" );
		// appendPortSubMenu and its helpers find headers by comparing the given tree's text with
		// these same labels. Changing a label here therefore changes what they look for.
		setMenuLabel( menuItemPortUtilization , "Utilization" );
		// Like every setMenuBoxLabel call, this makes twelve SNMP gets; the Port menu makes
		// eighteen such calls.
		setMenuBoxLabel( menuItemPortUtilizationUnit);
		setMenuLabel( menuItemPortInterface , "Interface Info" );
		setMenuBoxLabel( menuItemPortInterfaceUnit);
		setMenuLabel( menuItemPortError , "Error Statistics" );
		setMenuBoxLabel( menuItemPortErrorStatsUnit);
		setMenuLabel( menuItemPortDetail , "Detail Info" );
		setMenuLabel( menuItemPortDetailStandard , "Port Info" );
		setMenuBoxLabel( menuItemPortDetailStandardUnit);
		setMenuLabel( menuItemPortDetailAdditional , "Port Config" );
		setMenuBoxLabel( menuItemPortDetailAdditionalUnit);
		setMenuLabel( menuItemPortStp , "Spanning Tree Info" );
		setMenuLabel( menuItemPortStpStandard , "STP" );
		setMenuBoxLabel( menuItemPortStpStandardUnit);
		setMenuLabel( menuItemPortStpAdditional , "MSTP" );
		setMenuBoxLabel( menuItemPortStpAdditionalUnit);
		setMenuLabel( menuItemPortSecurity , "Port Security" );
		setMenuLabel( menuItemPortSecurityConfig , "Config" );
		setMenuBoxLabel( menuItemPortSecurityConfigUnit);
		setMenuLabel( menuItemPortSecurityDeletion , "Deletion" );
		setMenuLabel( menuItemPortTraffic , "Traffic Management" );
		setMenuLabel( menuItemPortTrafficConfig , "Config" );
		setMenuBoxLabel( menuItemPortTrafficConfigUnit);
		setMenuLabel( menuItemPortTrafficSegment , "Segmentation" );
		setMenuBoxLabel( menuItemPortTrafficSegmentUnit);
		setMenuLabel( menuItemPortEnable , "Enable" );
		setMenuBoxLabel( menuItemPortEnableUnit);
		setMenuLabel( menuItemPortDisable , "Disable" );
		setMenuBoxLabel( menuItemPortDisableUnit);
		setMenuLabel( menuItemPortMirroring , "Port Mirroring" );
		setMenuLabel( menuItemPortQoS , "QoS" );
		setMenuLabel( menuItemPortQosBasic , "Basic Config" );
		setMenuLabel( menuItemPortQosScheduling , "Scheduling Mechanism" );
		setMenuLabel( menuItemPortQosDefaultPriority , "802.1p Default Priority" );
		setMenuBoxLabel( menuItemPortQosDefaultPriorityUnit);
		setMenuLabel( menuItemPortQosUserPriority , "802.1p User Priority" );
		setMenuLabel( menuItemPortQosRegenUserPriority , "User Priority Regeneration" );
		setMenuLabel( menuItemPortQosTrafficPriority , "Traffic Class" );
		setMenuLabel( menuItemPortQosOutboundPriority , "Outbound Access Priority" );
		setMenuLabel( menuItemPortQosBandwidthPriority , "Bandwidth Control" );
		setMenuBoxLabel( menuItemPortQosBandwidthPriorityUnit);
		setMenuLabel( menuItemPortTrunking , "Port Trunking" );
		setMenuLabel( menuItemPortTrunkingBasic , "Basic Info" );
		setMenuLabel( menuItemPortTrunkingControl , "Trunk Config" );
		setMenuLabel( menuItemPortTrunkingAggregate , "Aggregator Info" );
		setMenuBoxLabel( menuItemPortTrunkingAggregateUnit);
		setMenuLabel( menuItemPortTrunkingPortList , "Aggregator Port List" );
		setMenuBoxLabel( menuItemPortTrunkingPortListUnit);
		setMenuLabel( menuItemPortTrunkingStatistics , "LACP Statistics" );
		setMenuBoxLabel( menuItemPortTrunkingStatisticsUnit);
		setMenuLabel( menuItemPortTrunkingPortTrunk , "LACP Debug" );
		setMenuBoxLabel( menuItemPortTrunkingPortTrunkUnit);
		
		/* メニュー作成 */
		menuPort.add( menuItemPortUtilization );
			menuItemPortUtilization.add( menuItemPortUtilizationUnit );
		// Separators split Port into utilization, information, enable/disable, and configuration
		// groups.
		menuPort.addSeparator();
		menuPort.add( menuItemPortInterface );
			menuItemPortInterface.add( menuItemPortInterfaceUnit );
		menuPort.add( menuItemPortError );
			menuItemPortError.add( menuItemPortErrorStatsUnit );
		menuPort.add( menuItemPortDetail );
			menuItemPortDetail.add( menuItemPortDetailStandard );
				menuItemPortDetailStandard.add( menuItemPortDetailStandardUnit );
			menuItemPortDetail.add( menuItemPortDetailAdditional );
				menuItemPortDetailAdditional.add( menuItemPortDetailAdditionalUnit );
		menuPort.add( menuItemPortStp );
			menuItemPortStp.add( menuItemPortStpStandard );
				menuItemPortStpStandard.add( menuItemPortStpStandardUnit );
			menuItemPortStp.add( menuItemPortStpAdditional );
				menuItemPortStpAdditional.add( menuItemPortStpAdditionalUnit );
		menuPort.addSeparator();		
		menuPort.add( menuItemPortEnable );
			menuItemPortEnable.add( menuItemPortEnableUnit );
		menuPort.add( menuItemPortDisable );
			menuItemPortDisable.add( menuItemPortDisableUnit );
		menuPort.addSeparator();		
		menuPort.add( menuItemPortSecurity );
			menuItemPortSecurity.add( menuItemPortSecurityConfig );
				menuItemPortSecurityConfig.add( menuItemPortSecurityConfigUnit );
			menuItemPortSecurity.add( menuItemPortSecurityDeletion );
		menuPort.add( menuItemPortTraffic );
			menuItemPortTraffic.add( menuItemPortTrafficConfig );
				menuItemPortTrafficConfig.add( menuItemPortTrafficConfigUnit );
			menuItemPortTraffic.add( menuItemPortTrafficSegment );
				menuItemPortTrafficSegment.add( menuItemPortTrafficSegmentUnit );
		menuPort.add( menuItemPortMirroring );
		menuPort.add( menuItemPortQoS );
			menuItemPortQoS.add( menuItemPortQosBasic );
			menuItemPortQoS.add( menuItemPortQosScheduling );
			// This separator ends up at index 2 of QoS, after Basic Config and Scheduling
			// Mechanism.
			menuItemPortQoS.addSeparator();
			menuItemPortQoS.add( menuItemPortQosDefaultPriority );
				menuItemPortQosDefaultPriority.add( menuItemPortQosDefaultPriorityUnit );
			menuItemPortQoS.add( menuItemPortQosUserPriority );
			menuItemPortQoS.add( menuItemPortQosRegenUserPriority );
			menuItemPortQoS.add( menuItemPortQosTrafficPriority );
			menuItemPortQoS.add( menuItemPortQosOutboundPriority );
			menuItemPortQoS.add( menuItemPortQosBandwidthPriority );
				menuItemPortQosBandwidthPriority.add( menuItemPortQosBandwidthPriorityUnit );
		menuPort.add( menuItemPortTrunking );
			menuItemPortTrunking.add( menuItemPortTrunkingBasic );
			menuItemPortTrunking.add( menuItemPortTrunkingControl );
			menuItemPortTrunking.add( menuItemPortTrunkingAggregate );
				menuItemPortTrunkingAggregate.add( menuItemPortTrunkingAggregateUnit );
			menuItemPortTrunking.add( menuItemPortTrunkingPortList );
				menuItemPortTrunkingPortList.add( menuItemPortTrunkingPortListUnit );
			menuItemPortTrunking.add( menuItemPortTrunkingStatistics );
				menuItemPortTrunkingStatistics.add( menuItemPortTrunkingStatisticsUnit );
			menuItemPortTrunking.add( menuItemPortTrunkingPortTrunk );
				menuItemPortTrunkingPortTrunk.add( menuItemPortTrunkingPortTrunkUnit );
		/* アクション追加 */

		menuItemPortUtilizationUnit.addActionListener(this);
		// Only leaves get this object as listener, including Security Deletion, Mirroring and the
		// switch-wide QoS and trunking leaves. The submenu headers get none.
		menuItemPortInterfaceUnit.addActionListener(this);
		menuItemPortErrorStatsUnit.addActionListener(this);
		menuItemPortDetailStandardUnit.addActionListener(this);
		menuItemPortDetailAdditionalUnit.addActionListener(this);
		menuItemPortStpStandardUnit.addActionListener(this);
		menuItemPortStpAdditionalUnit.addActionListener(this);
		menuItemPortEnableUnit.addActionListener(this);
		menuItemPortDisableUnit.addActionListener(this);
		menuItemPortSecurityConfigUnit.addActionListener(this);
		menuItemPortSecurityDeletion.addActionListener(this);
		menuItemPortTrafficConfigUnit.addActionListener(this);
		menuItemPortTrafficSegmentUnit.addActionListener(this);
		menuItemPortMirroring.addActionListener(this);
		menuItemPortQosBasic.addActionListener(this);
		menuItemPortQosScheduling.addActionListener(this);
		menuItemPortQosDefaultPriorityUnit.addActionListener(this);
		menuItemPortQosUserPriority.addActionListener(this);
		menuItemPortQosRegenUserPriority.addActionListener(this);
		menuItemPortQosTrafficPriority.addActionListener(this);
		menuItemPortQosOutboundPriority.addActionListener(this);
		menuItemPortQosBandwidthPriorityUnit.addActionListener(this);
		menuItemPortTrunkingBasic.addActionListener(this);
		menuItemPortTrunkingControl.addActionListener(this);
		menuItemPortTrunkingAggregateUnit.addActionListener(this);
		menuItemPortTrunkingPortListUnit.addActionListener(this);
		menuItemPortTrunkingStatisticsUnit.addActionListener(this);
		menuItemPortTrunkingPortTrunkUnit.addActionListener(this);
		
		/* メニュー設定 */
		final Integer port = new Integer(-1);

		// Utilization passes the string utilization where the other unit leaves pass an ...Entry
		// name.
		functionManager.put( menuItemPortUtilizationUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "utilization"
			}
		);

		functionManager.put( menuItemPortInterfaceUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "ifEntry"
			}
		);

		functionManager.put( menuItemPortErrorStatsUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3StatsEntry"
			}
		);

		functionManager.put( menuItemPortDetailStandardUnit ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swL2PortInfoEntry"
				}
			);

		functionManager.put( menuItemPortDetailAdditionalUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2PortCtrlEntry"
			}
		);

		functionManager.put( menuItemPortStpStandardUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swMSTPPortEntry"
			}
		);

		// MSTP adds a fifth element, .0, after the entry name. In initPortMenu it is the only run
		// descriptor with one, and appendContextMenu repeats it.
		functionManager.put( menuItemPortStpAdditionalUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swMSTPMstPortEntry",".0"
			}
		);
		
		// Enable and Disable name snmpSet instead of run. After the port they pass ifAdminStatus
		// and the inherited PORT_UP or PORT_DOWN value, giving five elements.
		functionManager.put( menuItemPortEnableUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "snmpSet",
				port, "ifAdminStatus", PORT_UP
			}
		);

		functionManager.put( menuItemPortDisableUnit ,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "snmpSet",
				port, "ifAdminStatus", PORT_DOWN
			}
		);

		functionManager.put( menuItemPortSecurityConfigUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2PortSecurityControlEntry"
			}
		);
		// Deletion is a switch-wide scalar. It gets a TabDialog descriptor even though it sits
		// under Port Security beside the per-unit Config header.
		functionManager.put( menuItemPortSecurityDeletion,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2PortSecurityDelCtrl.0" }
			}
		);
		
		functionManager.put( menuItemPortTrafficConfigUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2TrafficCtrlEntry"
			}
		);
		functionManager.put( menuItemPortTrafficSegmentUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2TrafficSegEntry"
			}
		);

		functionManager.put( menuItemPortMirroring,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2MirrorMgmt.0" }
			}
		);
		functionManager.put( menuItemPortQosBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2QOSSchedulingMechanismCtrl.0", "swL2QOSHolPreventionCtrl.0" }
			}
		);
		functionManager.put( menuItemPortQosScheduling,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2QOSSchedulingTable" }
			}
		);
		functionManager.put( menuItemPortQosDefaultPriorityUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2QOS8021pDefaultPriorityEntry"
			}
		);
		functionManager.put( menuItemPortQosUserPriority,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2QOS8021pUserPriorityTable" }
			}
		);
		functionManager.put( menuItemPortQosRegenUserPriority,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dUserPriorityRegenTable" }
			}
		);
		functionManager.put( menuItemPortQosTrafficPriority,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dTrafficClassTable" }
			}
		);
		functionManager.put( menuItemPortQosOutboundPriority,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "dot1dPortOutboundAccessPriorityTable" }
			}
		);
		functionManager.put( menuItemPortQosBandwidthPriorityUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "swL2QOSBandwidthControlEntry"
			}
		);
		functionManager.put( menuItemPortTrunkingBasic,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2TrunkMgmt.0" }
			}
		);
		functionManager.put( menuItemPortTrunkingControl,
			new Object[]
			{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[] { "swL2TrunkCtrlTable" }
			}
		);
		// The four trunking unit entries are registered in a different order than the menu shows
		// them; the order of put calls has no effect on the tree.
		functionManager.put( menuItemPortTrunkingPortListUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3adAggPortEntry"
			}
		);
		functionManager.put( menuItemPortTrunkingStatisticsUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3adAggPortStatsEntry"
			}
		);
		functionManager.put( menuItemPortTrunkingAggregateUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3adAggEntry"
			}
		);
		functionManager.put( menuItemPortTrunkingPortTrunkUnit,
			new Object[]
			{
				snmpPortModules[getGroupIndex()-1], "run",
				port, "dot3adAggPortDebugEntry"
			}
		);
	}
	
	/**
	 * 上段のメニュー一覧を返す．
	 */
	public synchronized JMenu[] getSubMenu() {
		// Returns a new array on every call but the same eight JMenu objects each time, in the
		// order Agent, Routing, Bridge, IGMP, VRRP, Security, RMON, Port. The trailing comma adds
		// no element. A change made to a returned menu is seen by every caller.
		return new JMenu[]{
				menuAgent,
				menuRouting,
				menuBridge,
				menuIGMP,
				menuVRRP,
				menuSecurity,
				menuRMON,
				menuPort,
		};
	}

	/**
	 * システム階層のツリーメニューにユニット項目を追加する．
	 */
	public void appendSubMenu(final JMenu subMenu){
		// Each helper returns at once unless subMenu's text equals its own top-level menu's text.
		// A tree labelled like Agent or Routing therefore passes through unchanged.
		appendBridgeSubMenu( subMenu );
		appendSecuritySubMenu( subMenu );
		// Each unit leaf can have only one Swing parent, so these adds move the leaf out of the
		// menu built in init. Calling appendSubMenu for a second tree moves it again, and the
		// first tree loses it.
		appendPortSubMenu( subMenu );
	}
	
	/* Bridge 追加項目 */
	private void appendBridgeSubMenu(final JMenu subMenu){
		// Matching is by label text only, so subMenu can be any JMenu built elsewhere with the
		// same labels.
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuBridge.getText())==false )
		{
			return;
		}
		// getMenuComponents also returns separators and plain items; the instanceof test skips
		// both.
		final Component[] components = subMenu.getMenuComponents();

		for (int i = 0; i < components.length; i++) {
			if ( (components[i] instanceof JMenu) == false )
			{
				continue;
			}
			final JMenu label = (JMenu)components[i];
			final String text = label.getText();
			
			// 3 階層目での追加項目
			if ( text.equals( menuItemBridgeStatisticsStandard .getText() ) )
			{
				// Moves the shared unit leaf under the matched header; it is not copied.
				label.add( menuItemBridgeStatisticsStandardUnit );
			}
			else if ( text.equals( menuItemBridgeStatisticsHigh.getText() ) )
			{
				label.add( menuItemBridgeStatisticsHighUnit );
			}
			else if ( text.equals( menuItemBridgeStatisticsOverflow.getText() ) )
			{
				label.add( menuItemBridgeStatisticsOverflowUnit );
			}
			// 802.1p
			else if ( text.equals( menuItemBridge8021p.getText() ) )
			{
				// 802.1p has a fourth level, so its Port Capabilities header is found by a second
				// pass.
				appendBridge8021p(label);
			}
		}
	}
	private void appendBridge8021p(final JMenu subMenu){
		final String labelPath = subMenu.getText();

		// Repeats the caller's label check, so called with any other menu it returns without
		// change.
		if ( labelPath.equals(menuItemBridge8021p.getText())==false )
		{
			return;
		}
		final Component[] components = subMenu.getMenuComponents();

		for (int i = 0; i < components.length; i++) {
			if ( (components[i] instanceof JMenu) == false )
			{
				continue;
			}

			final JMenu label = (JMenu)components[i];
			final String text = label.getText();
			// 4 階層目での追加項目
			if ( text.equals( menuItemBridge8021pPortCapabilities.getText() ) )
			{
				label.add( menuItemBridge8021pPortCapabilitiesUnit );
			}
		}
	}
	/* セキュリティ追加項目 */
	private void appendSecuritySubMenu(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuSecurity.getText())==false )
		{
			return;
		}

		// Only the Port-based Authentication header is handled; MAC-based, RADIUS, SSH, SSL, AAC
		// and ACL headers are skipped.
		final Component[] components = subMenu.getMenuComponents();

		for (int i = 0; i < components.length; i++) {
			if ( (components[i] instanceof JMenu) == false )
			{
				continue;
			}
			final JMenu label = (JMenu)components[i];
			final String text = label.getText();
			// 3 階層目での追加項目
			if ( text.equals( menuItemSecurityPortBased.getText() ) )
			{
				// Port-based Authentication holds the fourth-level headers, so the Unit leaves are
				// attached one level deeper.
				appendSecurityPortbased(label);
			}
		}
	}
	
	private void appendSecurityPortbased(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuItemSecurityPortBased.getText())==false )
		{
			return;
		}
		
		// Walks with getItemCount and getItem. getItem gives null for a child that is not an item,
		// such as a separator, and label.getText() would then throw. This walk therefore expects
		// only items here, and each matched child must be a JMenu for the cast.
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) {
			final JMenuItem label= subMenu.getItem(i);
			final String text = label.getText();
			
			// 4 階層目での追加項目
			if ( text.equals( menuItemSecurityPortBasedPortInfo.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedPortInfoUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedPaeInfo.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedPaeInfoUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedStat.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedStatUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedDiag.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedDiagUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedSession.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedSessionUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedSupp.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedSuppUnit );
			}
			else if ( text.equals( menuItemSecurityPortBasedSuppStat.getText() ) )
			{
				( (JMenu)label ).add( this.menuItemSecurityPortBasedSuppStatUnit );
			}
		}
	}


	
	
	private void appendPortSubMenu(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuPort.getText())==false )
		{
			return;
		}
		final Component[] components = subMenu.getMenuComponents();

		// Top-level Port separators come back from getMenuComponents and are dropped by the
		// instanceof test.
		for (int i = 0; i < components.length; i++) {
			if ( (components[i] instanceof JMenu) == false )
			{
				continue;
			}
			// Casting to JMenuItem always succeeds after the JMenu test; each branch casts back to
			// JMenu to add a child.
			final JMenuItem menuItem = (JMenuItem)components[i];
			final String text = menuItem.getText();
			
			// 3 階層目での追加項目
			if ( text.equals( menuItemPortUtilization.getText() ) )
			{
				( (JMenu)menuItem ).add( menuItemPortUtilizationUnit );
			}
			else if ( text.equals( menuItemPortInterface.getText() ) )
			{
				( (JMenu)menuItem ).add( menuItemPortInterfaceUnit );
			}
			else if ( text.equals( menuItemPortError.getText() ) )
			{
				( (JMenu)menuItem ).add( menuItemPortErrorStatsUnit );
			}
			else if ( text.equals( menuItemPortDetail.getText() ) )
			{
				// Detail Info, Spanning Tree Info, Port Security, Traffic Management, QoS and Port
				// Trunking have a fourth level, so each is handed to its own helper.
				appendPortDetail( (JMenu)menuItem );
			}
			else if ( text.equals( menuItemPortStp.getText() ) )
			{
				appendPortSpanningTree( (JMenu)menuItem );
			}
			else if ( text.equals( menuItemPortEnable.getText() ) )
			{
				( (JMenu)menuItem ).add( menuItemPortEnableUnit );
			}
			else if ( text.equals( menuItemPortDisable.getText() ) )
			{
				( (JMenu)menuItem ).add( menuItemPortDisableUnit );
			}
			else if ( text.equals( menuItemPortSecurity.getText() ) ){
				appendPortSecurity( (JMenu)menuItem );
			}	
			else if ( text.equals( menuItemPortTraffic.getText() ) ){
				appendPortTraffic( (JMenu)menuItem );
			}
			else if ( text.equals( menuItemPortQoS.getText() ) ){
				appendPortQos( (JMenu)menuItem );
			}
			else if ( text.equals( menuItemPortTrunking.getText() ) ){
				appendPortTrunking( (JMenu)menuItem );
			}
		}
	}
	
	private void appendPortDetail(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuItemPortDetail.getText())==false )
		{
			return;
		}
		// Same getItem walk as appendSecurityPortbased, so a separator under Detail Info would
		// throw.
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) 
		{
			final JMenuItem label = subMenu.getItem(i);

			final String text = label.getText();
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortDetailStandard.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortDetailStandardUnit );
			}
			else if ( text.equals( menuItemPortDetailAdditional.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortDetailAdditionalUnit );
			}
		}
	}

	private void appendPortSpanningTree(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuItemPortStp.getText())==false )
		{
			return;
		}
		// Same getItem walk; the STP and MSTP headers each receive their own Unit leaf.
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) {
			final JMenuItem label= subMenu.getItem(i);
			final String text = label.getText();

			
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortStpStandard.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortStpStandardUnit );
			}
			else if ( text.equals( menuItemPortStpAdditional .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortStpAdditionalUnit );
			}
		}
	}


	
	private void appendPortSecurity(final JMenu subMenu){
		final String labelPath = subMenu.getText();
		
		if ( labelPath.equals(menuItemPortSecurity.getText())==false )
		{
			return;
		}
		// Only Config gets a Unit leaf. Deletion is a plain leaf, so it matches neither branch and
		// is left as is.
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) {
			final JMenuItem label= subMenu.getItem(i);
			final String text = label.getText();
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortSecurityConfig.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortSecurityConfigUnit );
			}
		}
	}
	
	private void appendPortTraffic(final JMenu subMenu){
		final String labelPath = subMenu.getText();

		if ( labelPath.equals(menuItemPortTraffic.getText())==false )
		{
			return;
		}
		// Same getItem walk; Config and Segmentation each receive their own Unit leaf.
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) {
			final JMenuItem label= subMenu.getItem(i);
			final String text = label.getText();

			
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortTrafficConfig.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortTrafficConfigUnit );
			}
			else if ( text.equals( menuItemPortTrafficSegment .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortTrafficSegmentUnit );
			}
		}
	}
	
	private void appendPortQos(final JMenu subMenu){
		final String labelPath = subMenu.getText();

		if ( labelPath.equals(menuItemPortQoS.getText())==false )
		{
			return;
		}
		final int count = subMenu.getItemCount();

		// In a tree laid out like the one initPortMenu builds, index 2 is the separator, and the
		// catch skips it.
		for (int i = 0; i < count; i++) {
			JMenuItem label;
			String text;
			// セパレータは getItem が null を返すので読み飛ばす
			try{
				// Catching here also skips any other child whose text lookup throws
				// NullPointerException, not only separators.
				label= subMenu.getItem(i);
				text = label.getText();
			}catch(NullPointerException eX){
				continue;
			}

			
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortQosDefaultPriority.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortQosDefaultPriorityUnit );
			}
			else if ( text.equals( menuItemPortQosBandwidthPriority .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortQosBandwidthPriorityUnit );
			}
		}
	}
	
	
	private void appendPortTrunking(final JMenu subMenu){
		final String labelPath = subMenu.getText();

		if ( labelPath.equals(menuItemPortTrunking.getText())==false )
		{
			return;
		}
		final int count = subMenu.getItemCount();

		for (int i = 0; i < count; i++) {
			final JMenuItem label= subMenu.getItem(i);
			final String text = label.getText();

			
			// 4 階層目での追加項目
			if ( text.equals( menuItemPortTrunkingPortTrunk.getText() ) )
			{
				( (JMenu)label ).add( menuItemPortTrunkingPortTrunkUnit );
			}
			else if ( text.equals( menuItemPortTrunkingAggregate .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortTrunkingAggregateUnit );
			}
			else if ( text.equals( menuItemPortTrunkingPortList .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortTrunkingPortListUnit );
			}
			else if ( text.equals( menuItemPortTrunkingStatistics .getText() ) )
			{
				( (JMenu)label ).add( this.menuItemPortTrunkingStatisticsUnit );
			}
		}
	}


	/* 共通処理 : 現在のグループのユニット番号をラベルに設定する */
	private void setMenuBoxLabel( final JMenuItem menuItem ){
		// A position past the list is read as unit number position, as init does.
		int gid = this.getGroupIndex();
		// Written before the probe, so an empty or short unit list still leaves a label.
		menuItem.setText("Unit "+gid );

		// スタック情報を取得する
		ArrayList gid_array = this.getModuleIndex();

		// The loop checks only the position equal to getGroupIndex(), calling it on each pass.
		// This has the same effect as reading element getGroupIndex()-1 when that index is in
		// range.
		for( int boxNo = 1 ; boxNo <= gid_array.size() ; boxNo++ )
		{
			// The label is the unit number stored at position getGroupIndex() of the existing-unit
			// list. For example, if units 1 and 3 exist and getGroupIndex() returns 2, the text is
			// "Unit 3". If getGroupIndex() is larger than the list, no position matches and the
			// text stays "Unit <getGroupIndex()>".
			if ( boxNo == this.getGroupIndex() )
			{
				// boxNo 番目の unit 番号を取得
				 gid = Integer.parseInt( gid_array.get(boxNo-1).toString() );
				menuItem.setText("Unit "+gid );
				break;
			}
		}
	}
	// ポート部品のコンテキストメニュー情報をセットする
	public void appendContextMenu( final PartsControl control, final int portNo ) {
		// Only RJ45 and foil parts get port items; any other PartsControl returns with its popup
		// untouched.
		if( control instanceof PartsRJ45 || control instanceof PartsFoil ){
			// The clicked port number takes the place of the -1 used by the main menus, so these
			// descriptors pass a concrete port to the same unit's SnmpPort.
			Integer port = new Integer( portNo );
			getSuffix();

			// Items are appended to the part's existing popup. Nothing here removes earlier ones,
			// so a second call for the same part adds a second full set.
			JPopupMenu menu = control.getPopupMenu();
			
			/* メニュー項目生成 */
			JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			// New item objects are made on each call. Each part's popup owns its own items, and
			// appendSubMenu never moves them.
			JMenuItem contextMenuPortInterfaceInfo = new JMenuItem();
			JMenuItem contextMenuPortPortErrorStat = new JMenuItem();
			JMenu contextMenuItemPortDetail = new JMenu();
				JMenuItem contextMenuItemPortDetailStandard = new JMenuItem();
				JMenuItem contextMenuItemPortDetailAdditional = new JMenuItem();
			JMenu contextMenuItemPortStp = new JMenu();
				JMenuItem contextMenuItemPortStpStandard = new JMenuItem();
				JMenuItem contextMenuItemPortStpAdditional = new JMenuItem();
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();
			JMenu contextMenuItemPortSecurity = new JMenu();
				JMenuItem contextMenuItemPortSecurityConfig = new JMenuItem();
			JMenu contextMenuItemPortTraffic = new JMenu();
				JMenuItem contextMenuItemPortTrafficConfig = new JMenuItem();
				JMenuItem contextMenuItemPortTrafficSegment = new JMenuItem();
			JMenu contextMenuItemPortQos = new JMenu();
				JMenuItem contextMenuItemPortQosDefaultPriority = new JMenuItem();
				JMenuItem contextMenuItemPortQosBandwidth = new JMenuItem();
			JMenu contextMenuItemPortTrunking = new JMenu();
				JMenuItem contextMenuItemPortTrunkingAggInfo = new JMenuItem();
				JMenuItem contextMenuItemPortTrunkingAggPort = new JMenuItem();
				JMenuItem contextMenuItemPortTrunkingLacpStat = new JMenuItem();
				JMenuItem contextMenuItemPortTrunkingLacpDebug = new JMenuItem();

				
			/* ラベル設定 */
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			// Same labels as the Port menu, but Utilization, Interface Info and Error Statistics
			// are plain items here, not headers holding a Unit leaf.
			setMenuLabel( contextMenuPortInterfaceInfo , "Interface Info" );
			setMenuLabel(contextMenuPortPortErrorStat, "Error Statistics");
			setMenuLabel(contextMenuItemPortDetail, "Detail Info");
			setMenuLabel(contextMenuItemPortDetailStandard, "Port Info");
			setMenuLabel(contextMenuItemPortDetailAdditional, "Port Config");
			setMenuLabel(contextMenuItemPortStp, "Spanning Tree Info");
			setMenuLabel(contextMenuItemPortStpStandard, "STP");
			setMenuLabel(contextMenuItemPortStpAdditional, "MSTP");
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			setMenuLabel(contextMenuItemPortDisable, "Disable");
			setMenuLabel(contextMenuItemPortSecurity, "Port Security");
			setMenuLabel(contextMenuItemPortSecurityConfig, "Config");
			setMenuLabel(contextMenuItemPortTraffic, "Traffic Management");
			setMenuLabel(contextMenuItemPortTrafficConfig, "Config");
			setMenuLabel(contextMenuItemPortTrafficSegment, "Segmentation");
			setMenuLabel(contextMenuItemPortQos, "QoS");
			setMenuLabel(contextMenuItemPortQosDefaultPriority, "802.1p Default Priority");
			setMenuLabel(contextMenuItemPortQosBandwidth, "Bandwidth Control");
			setMenuLabel(contextMenuItemPortTrunking, "Port Trunking");
			setMenuLabel(contextMenuItemPortTrunkingAggInfo, "Aggregator Info");
			setMenuLabel(contextMenuItemPortTrunkingAggPort, "Aggregator Port List");
			setMenuLabel(contextMenuItemPortTrunkingLacpStat, "LACP Statistics");
			setMenuLabel(contextMenuItemPortTrunkingLacpDebug, "LACP Debug");
						
			/* メニュー作成 */
			menu.add( contextMenuItemPortUtilization );
			// Separators mirror the Port menu's grouping: utilization, information,
			// enable/disable, configuration.
			menu.addSeparator();
			menu.add( contextMenuPortInterfaceInfo );
			menu.add( contextMenuPortPortErrorStat );
			menu.add( contextMenuItemPortDetail );
				contextMenuItemPortDetail.add( contextMenuItemPortDetailStandard );
				contextMenuItemPortDetail.add( contextMenuItemPortDetailAdditional );
			menu.add( contextMenuItemPortStp );
				contextMenuItemPortStp.add( contextMenuItemPortStpStandard );
				contextMenuItemPortStp.add( contextMenuItemPortStpAdditional );
				contextMenuItemPortDetail.add( contextMenuItemPortDetailAdditional );
			menu.addSeparator();
			menu.add( contextMenuItemPortEnable );
			menu.add( contextMenuItemPortDisable );
			menu.addSeparator();
			menu.add( contextMenuItemPortSecurity );
				contextMenuItemPortSecurity.add( contextMenuItemPortSecurityConfig );
			menu.add( contextMenuItemPortTraffic );
				contextMenuItemPortTraffic.add( contextMenuItemPortTrafficConfig );
				contextMenuItemPortTraffic.add( contextMenuItemPortTrafficSegment );
			menu.add( contextMenuItemPortQos );
				contextMenuItemPortQos.add( contextMenuItemPortQosDefaultPriority );
				contextMenuItemPortQos.add( contextMenuItemPortQosBandwidth );
			menu.add( contextMenuItemPortTrunking );
				contextMenuItemPortTrunking.add( contextMenuItemPortTrunkingAggInfo );
				contextMenuItemPortTrunking.add( contextMenuItemPortTrunkingAggPort );
				contextMenuItemPortTrunking.add( contextMenuItemPortTrunkingLacpStat );
				contextMenuItemPortTrunking.add( contextMenuItemPortTrunkingLacpDebug );
				
			/* アクション追加 */
			contextMenuItemPortUtilization.addActionListener(this);
			// Eighteen leaves get this object as listener; the six headers, Detail, Spanning Tree,
			// Security, Traffic, QoS and Trunking, get none.
			contextMenuPortInterfaceInfo.addActionListener(this);
			contextMenuPortPortErrorStat.addActionListener(this);
			contextMenuItemPortDetailStandard.addActionListener(this);
			contextMenuItemPortDetailAdditional.addActionListener(this);
			contextMenuItemPortStpStandard.addActionListener(this);
			contextMenuItemPortStpAdditional.addActionListener(this);
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);
			contextMenuItemPortSecurityConfig.addActionListener(this);
			contextMenuItemPortTrafficConfig.addActionListener(this);
			contextMenuItemPortTrafficSegment.addActionListener(this);
			contextMenuItemPortQosDefaultPriority.addActionListener(this);
			contextMenuItemPortQosBandwidth.addActionListener(this);
			contextMenuItemPortTrunkingAggInfo.addActionListener(this);
			contextMenuItemPortTrunkingAggPort.addActionListener(this);
			contextMenuItemPortTrunkingLacpStat.addActionListener(this);
			contextMenuItemPortTrunkingLacpDebug.addActionListener(this);
				
			/* メニュー設定 */
			// 使用率
			functionManager.put( contextMenuItemPortUtilization,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "utilization"
					}
				);

			// インターフェース情報
			functionManager.put( contextMenuPortInterfaceInfo ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "ifEntry"
				}
			);

			// Each descriptor here reads snmpPortModules[getGroupIndex()-1] when this call runs,
			// not when the item was first shown.
			functionManager.put( contextMenuPortPortErrorStat ,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "dot3StatsEntry"
					}
				);

			// ポート詳細 - Port Info
			functionManager.put( contextMenuItemPortDetailStandard ,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "swL2PortInfoEntry"
					}
				);
			// ポート詳細 - Port Config
			functionManager.put( contextMenuItemPortDetailAdditional ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swL2PortCtrlEntry"
				}
			);
			// ポート STP
			functionManager.put( contextMenuItemPortStpStandard ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swMSTPPortEntry"
				}
			);
			// ポート MSTP
			functionManager.put( contextMenuItemPortStpAdditional ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swMSTPMstPortEntry",".0"
				}
			);
			// ポート Enable	        
			functionManager.put( contextMenuItemPortEnable ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "snmpSet",
					port, "ifAdminStatus", PORT_UP
				}
			);
			// ポート Disable	        
			functionManager.put( contextMenuItemPortDisable ,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "snmpSet",
					port, "ifAdminStatus", PORT_DOWN
				}
			);
	        
			functionManager.put( contextMenuItemPortSecurityConfig,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swL2PortSecurityControlEntry"
				}
			);
			
			functionManager.put( contextMenuItemPortTrafficConfig,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swL2TrafficCtrlEntry"
				}
			);
			functionManager.put( contextMenuItemPortTrafficSegment,
				new Object[]
				{
					snmpPortModules[getGroupIndex()-1], "run",
					port, "swL2TrafficSegEntry"
				}
			);
			functionManager.put( contextMenuItemPortQosDefaultPriority,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "swL2QOS8021pDefaultPriorityEntry"
					}
					);
			functionManager.put( contextMenuItemPortQosBandwidth,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "swL2QOSBandwidthControlEntry"
					}
					);
			// The trunking leaves are registered in menu order here, Aggregator Info first, unlike
			// the order used in initPortMenu.
			functionManager.put( contextMenuItemPortTrunkingAggInfo,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "dot3adAggEntry"
					}
					);
			functionManager.put( contextMenuItemPortTrunkingAggPort,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "dot3adAggPortEntry"
					}
					);
			functionManager.put( contextMenuItemPortTrunkingLacpStat,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "dot3adAggPortStatsEntry"
					}
					);
			functionManager.put( contextMenuItemPortTrunkingLacpDebug,
					new Object[]
					{
						snmpPortModules[getGroupIndex()-1], "run",
						port, "dot3adAggPortDebugEntry"
					}
					);
		}
	}
	// Reset / RS-232C 部品のコンテキストメニュー情報をセットする
	public void appendContextMenu( final PartsControl control ) {
		// PartsReset is tested first. A control that is neither a Reset nor an RS-232C part gets
		// nothing added.
		if( control instanceof PartsReset){
			JPopupMenu menu = control.getPopupMenu();

			// Fresh items on each call. Calling this twice for one part appends a second pair to
			// its popup.
			JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
			JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();

			setMenuLabel( contextMenuItemAgentResetCold , "Reset Cold" );
			setMenuLabel( contextMenuItemAgentResetWarm , "Reset Warm" );

			menu.add( contextMenuItemAgentResetCold );
			menu.add( contextMenuItemAgentResetWarm );

			contextMenuItemAgentResetCold.addActionListener(this);
			contextMenuItemAgentResetWarm.addActionListener(this);

			// Same descriptors as the Agent menu's reset leaves, registered again under these new
			// item objects.
			functionManager.put( contextMenuItemAgentResetCold ,
					new Object[]
					{
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"agentSystemReset.0" , RESET_COLD
					}
				);
			functionManager.put( contextMenuItemAgentResetWarm ,
					new Object[]
					{
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet",
						"agentSystemReset.0" , RESET_WARM
					}
				);
		}
		else if( control instanceof PartsRS232C){

			// RS-232C parts get the Telnet and browser pair instead of the reset pair.
			JPopupMenu menu = control.getPopupMenu();

			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

			setMenuLabel( contextMenuItemAgentTelnet , "Telnet" );
			setMenuLabel( contextMenuItemAgentWebBrowser , "WEB Browser" );

			menu.add( contextMenuItemAgentTelnet );
			menu.add( contextMenuItemAgentWebBrowser );

			contextMenuItemAgentTelnet.addActionListener(this);
			contextMenuItemAgentWebBrowser.addActionListener(this);

			// Same two-element descriptors as the Agent menu's Telnet and WEB Browser leaves.
			functionManager.put( contextMenuItemAgentTelnet ,
					new Object[]
					{
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"
					}
				);
			functionManager.put( contextMenuItemAgentWebBrowser ,
					new Object[]
					{
						"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"
					}
				);
		}
	}
}
