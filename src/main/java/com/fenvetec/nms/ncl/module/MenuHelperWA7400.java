/*
 * Builds the SNMP management menus for one device model: menu-bar menus for agent, routing,
 * bridge, security, Wi-Fi and port views, plus per-port entries in a control's context menu. The
 * constructor runs init(), which first creates a shared SnmpPort and then calls one init method
 * per menu group. Each group sets labels, nests items, registers this object as their action
 * listener and puts an Object[] for each clickable item into the inherited functionManager, keyed
 * by that item. Most entries pair a class name and "run" with one SNMP object name, while port
 * entries hold the shared SnmpPort, a port number and a view name. getSubMenu hands the finished
 * menus to the frame, and appendContextMenu adds the port entries for one physical port.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * マネージャとのインターフェースを行うロジック群.
 *
 */
public class MenuHelperWA7400 extends MenuHelperBase {

	/** メニュー必要パーツ */
	JMenu menuAgent = new JMenu();
	/**
	 * Leaf items of the Agent menu; each becomes a functionManager key once initAgentMenu has run.
	 */
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentFirmwareInfo = new JMenuItem();
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWEBBrowser = new JMenuItem();
	JMenu menuRouting = new JMenu();
	JMenu menuItemRoutingIP = new JMenu();
	JMenuItem menuItemRoutingIpAddressTable = new JMenuItem();
	JMenuItem menuItemRoutingIpRouteTable = new JMenuItem();
	JMenuItem menuItemRoutingIpAddressTranslation = new JMenuItem();
	JMenuItem menuItemRoutingIpStatistics = new JMenuItem();
	JMenu menuItemRoutingUDP = new JMenu();
	JMenuItem menuItemRoutingUdpListener = new JMenuItem();
	JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
	JMenu menuItemRoutingTCP = new JMenu();
	JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
	JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
	JMenuItem menuItemRoutingIcmpStatistics = new JMenuItem();
	JMenu menuBridge = new JMenu();
	JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	JMenuItem menuItemBridgeSTP = new JMenuItem();
	JMenuItem menuItemBridgeStatisticsStandard = new JMenuItem();
	JMenu menuSecurity = new JMenu();
	JMenuItem menuItemSecuritySettings = new JMenuItem();
	JMenu menuPort = new JMenu();
	JMenuItem menuItemPortUtilization = new JMenuItem();
	JMenuItem menuItemPortInterfaceInfo = new JMenuItem();

	/**
	 * Top-level Wi-Fi menu; initWirelessLANMenu fills it with five submenus and the Beacon Report
	 * item.
	 */
	JMenu menuWirelessLAN = new JMenu();
	
	JMenu menuWirelessLANStnManage = new JMenu();
	JMenuItem menuWirelessLANStnManageConfigEntry = new JMenuItem();
	JMenuItem menuWirelessLANStnManageAuthAlgoEntry = new JMenuItem();
	JMenuItem menuWirelessLANStnManagePrivacy = new JMenuItem();
	JMenuItem menuWirelessLANStnManageMultiDomain = new JMenuItem();
	JMenu menuWirelessLANMAC = new JMenu();
	JMenuItem menuWirelessLANMACOperationEntry = new JMenuItem();
	JMenuItem menuWirelessLANMACCountersEntry = new JMenuItem();
	JMenu menuWirelessLANResource = new JMenu();
	JMenuItem menuWirelessLANResourceTypeIDName = new JMenuItem();
	JMenuItem menuWirelessLANResourceInfo = new JMenuItem();
	JMenu menuWirelessLANPHYAttribute = new JMenu();
	JMenuItem menuWirelessLANPHYAttributeOperation = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeAntenna = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeTransmitPower = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeDSSS = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeRegSupDomain = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeAntennaList = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeSupTXRates = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeSupRXRates = new JMenuItem();
	JMenuItem menuWirelessLANPHYAttributeOFDM = new JMenuItem();
	JMenu menuWirelssSTAStatistics = new JMenu();
	JMenuItem menuWirelessStatistics = new JMenuItem();
	JMenuItem menuWirelessStatisticsExtended = new JMenuItem();
	JMenuItem menuWirelessBeaconReport = new JMenuItem();

	/**
	 * コンストラクタ.
	 * @param snmpStack SNMPスタック
	 * @param maxPortCount 最大ポート数
	 */
	public MenuHelperWA7400(SnmpStack snmpStack, int maxPortCount) {
		// Runs after the field initializers have created every menu object and set snmpPort to
		// null, so the SnmpPort made in init() is the one that stays.
		super(snmpStack, maxPortCount);
		this.init();
	}
	
	/** 内部動作用ポートオブジェクト */
	private transient SnmpPort snmpPort = null;

	protected void init() {
		// Created before any menu group because initPortMenu stores this instance in its
		// functionManager entries and appendContextMenu reuses it; building the port menu first
		// would store null instead. It is sized from the maximum port count given to the
		// constructor.
		snmpPort = new SnmpPort(this.getMaxPortCount());
		// This order only decides when entries are registered; the order on the menu bar comes
		// from getSubMenu.
		initAgentMenu();
		initRoutingMenu();
		initBridgeMenu();
		initSecurityMenu();
		initPortMenu();
		
		initWirelessLANMenu();
	}
	
	/**
	 * エージェントのメニュー
	 */
	protected void initAgentMenu() {
		// Every visible label is applied through the inherited setMenuLabel rather than passed to
		// the Swing constructors.
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentFirmwareInfo, "Firmware Info");
		setMenuLabel(menuItemAgentTelnet, "Telnet");
		setMenuLabel(menuItemAgentWEBBrowser, "WEB Browser");
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentFirmwareInfo);
		// The separator splits the two SNMP information dialogs from the Telnet and WEB Browser
		// launchers.
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);
		menuAgent.add(menuItemAgentWEBBrowser);
		// Clicks on these items are delivered to this object's actionPerformed; the item itself is
		// the key under which its functionManager entry is stored below.
		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentFirmwareInfo.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		menuItemAgentWEBBrowser.addActionListener(this);
		
		// Entry layout: class name, method name, then a String[] holding one SNMP object name. A
		// name ending in .0 follows the SNMP convention for a scalar instance, here the system
		// group.
		functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"system.0"}});
		functionManager.put(menuItemAgentFirmwareInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"ati802FWupgrade"}});
		// Telnet and WEB Browser entries have only two elements, a class name and a method name,
		// with no argument array.
		functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		functionManager.put(menuItemAgentWEBBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
	}
	
	/**
	 * ルーティングのメニュー
	 */
	protected void initRoutingMenu() {
		setMenuLabel(menuRouting, "Routing");
		setMenuLabel(menuItemRoutingIP, "IP");
		setMenuLabel(menuItemRoutingIpAddressTable, "Address Table");
		setMenuLabel(menuItemRoutingIpRouteTable, "Route Table");
		setMenuLabel(menuItemRoutingIpAddressTranslation, "ARP Table");
		setMenuLabel(menuItemRoutingIpStatistics, "IP Statistics");
		setMenuLabel(menuItemRoutingUDP, "UDP");
		setMenuLabel(menuItemRoutingUdpListener, "Listener Info");
		setMenuLabel(menuItemRoutingUdpStatistics, "UDP Statistics");
		setMenuLabel(menuItemRoutingTCP, "TCP");
		setMenuLabel(menuItemRoutingTcpConnection, "Connection Info");
		setMenuLabel(menuItemRoutingTcpStatistics, "TCP Statistics");
		setMenuLabel(menuItemRoutingIcmpStatistics, "ICMP Statistics");
		// Children appear in the order they are added, so ARP Table comes first in the IP submenu
		// even though its label was set third.
		menuItemRoutingIP.add(menuItemRoutingIpAddressTranslation);
		menuItemRoutingIP.add(menuItemRoutingIpAddressTable);
		menuItemRoutingIP.add(menuItemRoutingIpRouteTable);
		menuItemRoutingIP.add(menuItemRoutingIpStatistics);
		// ICMP Statistics is added straight to Routing after the three submenus instead of being
		// nested in one.
		menuRouting.add(menuItemRoutingIP);
		menuItemRoutingUDP.add(menuItemRoutingUdpListener);
		menuItemRoutingUDP.add(menuItemRoutingUdpStatistics);
		menuRouting.add(menuItemRoutingUDP);
		menuItemRoutingTCP.add(menuItemRoutingTcpConnection);
		menuItemRoutingTCP.add(menuItemRoutingTcpStatistics);
		menuRouting.add(menuItemRoutingTCP);
		menuRouting.add(menuItemRoutingIcmpStatistics);
		// Only leaf items get listeners; the IP, UDP and TCP submenus are containers and get
		// neither a listener nor an entry.
		menuItemRoutingIpAddressTable.addActionListener(this);
		menuItemRoutingIpRouteTable.addActionListener(this);
		menuItemRoutingIpAddressTranslation.addActionListener(this);
		menuItemRoutingIpStatistics.addActionListener(this);
		menuItemRoutingUdpListener.addActionListener(this);
		menuItemRoutingUdpStatistics.addActionListener(this);
		menuItemRoutingTcpConnection.addActionListener(this);
		menuItemRoutingTcpStatistics.addActionListener(this);
		menuItemRoutingIcmpStatistics.addActionListener(this);
		
		final Integer menuSelectPort = new Integer(-1);

		// ipAddrEntry, ipRouteEntry and the other names below are MIB-II table, entry and group
		// names, each stored as the single argument of its entry.
		functionManager.put(menuItemRoutingIpAddressTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"ipAddrEntry"}});
		functionManager.put(menuItemRoutingIpRouteTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"ipRouteEntry"}});
		functionManager.put(menuItemRoutingIpAddressTranslation, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"ipNetToMediaTable"}});
		functionManager.put(menuItemRoutingIpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"ip.0"}});
		functionManager.put(menuItemRoutingUdpListener, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"udpTable"}});
		functionManager.put(menuItemRoutingUdpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"udp.0"}});
		functionManager.put(menuItemRoutingTcpConnection, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"tcpConnTable"}});
		functionManager.put(menuItemRoutingTcpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"tcp.0"}});
		functionManager.put(menuItemRoutingIcmpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"icmp.0"}});
	}
	
	/**
	 * ブリッジのメニュー
	 */
	protected void initBridgeMenu() {
		// The Forwarding Database label is set before the menu's own label; this order has no
		// effect because items are added to the menu only below.
		setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
		setMenuLabel(menuBridge, "Bridge");
		setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
		setMenuLabel(menuItemBridgeSTP, "Spanning Tree Info");
		setMenuLabel(menuItemBridgeStatisticsStandard, "Statistics");
		menuBridge.add(menuItemBridgeForwardingDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeSTP);
		menuBridge.add(menuItemBridgeStatisticsStandard);
		menuItemBridgeForwardingDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeSTP.addActionListener(this);
		menuItemBridgeStatisticsStandard.addActionListener(this);
		
		final Integer menuSelectPort = new Integer(-1);

		// Entries are put in a different order from the menu items, which does not matter because
		// each is keyed by its item, not by position; the names come from the standard bridge MIB.
		functionManager.put(menuItemBridgeForwardingDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"dot1dTpFdbTable"}});
		functionManager.put(menuItemBridgeSTP, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"dot1dStp.0"}});
		functionManager.put(menuItemBridgeTimeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"dot1dTp.0"}});
		functionManager.put(menuItemBridgeStatisticsStandard, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"dot1dTpPortEntry"}});
	}
	
	/**
	 * セキュリティ設定メニュー
	 */
	protected void initSecurityMenu() {
		setMenuLabel(menuSecurity, "Security");
		setMenuLabel(menuItemSecuritySettings, "Authentication Info");
		menuSecurity.add(menuItemSecuritySettings);
		menuItemSecuritySettings.addActionListener(this);

		// Single-item menu whose entry uses the same class, "run", one-name layout as the other
		// dialogs.
		functionManager.put(menuItemSecuritySettings, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
				new String[]{"i802dot1xEntry"}});
	}
	
	/**
	 * ポート関連のメニュー.
	 */
	protected void initPortMenu() {
		setMenuLabel(menuPort, "Port");
		setMenuLabel(menuItemPortUtilization, "Utilization");
		setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		menuPort.add(menuItemPortUtilization);
		// The separator between Utilization and Interface Info matches the layout that
		// appendContextMenu builds in each port's popup.
		menuPort.addSeparator();
		menuPort.add(menuItemPortInterfaceInfo);
		menuItemPortUtilization.addActionListener(this);
		menuItemPortInterfaceInfo.addActionListener(this);

		final Integer menuSelectPort = new Integer(-1);

		// Port entries differ from dialog entries: the first element is the shared snmpPort object
		// instead of a class name, followed by "run", a port number and a view name. The menu bar
		// passes -1 here, while appendContextMenu passes the clicked port, so port 3 gives
		// {snmpPort, "run", 3, "utilization"}.
		functionManager.put(menuItemPortUtilization, new Object[]{snmpPort, "run", 
				menuSelectPort, "utilization"});
		functionManager.put(menuItemPortInterfaceInfo, new Object[]{snmpPort, "run", 
				menuSelectPort, "ifEntry"});
	}
	
	/**
	 * 無線LAN関連のメニュー.
	 */
	protected void initWirelessLANMenu() {
		// Wi-Fi is a two-level tree: five submenus holding leaf items, plus Beacon Report added
		// directly.
		setMenuLabel(menuWirelessLAN, "Wi-Fi");
		setMenuLabel(menuWirelessLANStnManage, "Station Management Attributes");
		setMenuLabel(menuWirelessLANStnManageConfigEntry, "Station Config");
		setMenuLabel(menuWirelessLANStnManageAuthAlgoEntry, "Authentication Algorithms");
		setMenuLabel(menuWirelessLANStnManagePrivacy, "Privacy");
		setMenuLabel(menuWirelessLANStnManageMultiDomain, "Multi Domain Capability");
		setMenuLabel(menuWirelessLANMAC, "MAC Attributes");
		setMenuLabel(menuWirelessLANMACOperationEntry, "Operation");
		setMenuLabel(menuWirelessLANMACCountersEntry, "Counters");
		setMenuLabel(menuWirelessLANResource, "Resource Type Attributes");
		setMenuLabel(menuWirelessLANResourceTypeIDName, "Resource Type ID Name");
		setMenuLabel(menuWirelessLANResourceInfo, "Resource Info");
		setMenuLabel(menuWirelessLANPHYAttribute, "PHY Attributes");
		setMenuLabel(menuWirelessLANPHYAttributeOperation, "Operation");
		setMenuLabel(menuWirelessLANPHYAttributeAntenna, "Antenna");
		setMenuLabel(menuWirelessLANPHYAttributeTransmitPower, "Transmit Power");
		setMenuLabel(menuWirelessLANPHYAttributeDSSS, "DSSS");
		setMenuLabel(menuWirelessLANPHYAttributeRegSupDomain, "Supported Regulatory Domains");
		setMenuLabel(menuWirelessLANPHYAttributeAntennaList, "Antenna List");
		setMenuLabel(menuWirelessLANPHYAttributeSupTXRates, "Supported Transmit Data Rates");
		setMenuLabel(menuWirelessLANPHYAttributeSupRXRates, "Supported Receive Data Rates");
		setMenuLabel(menuWirelessLANPHYAttributeOFDM, "OFDM");
		// Peer STA Statistics is a submenu; its Standard item is the field named
		// menuWirelessStatistics.
		setMenuLabel(menuWirelssSTAStatistics, "Peer STA Statistics");
		setMenuLabel(menuWirelessStatistics, "Standard");
		setMenuLabel(menuWirelessStatisticsExtended, "Extended STA Statistics");
		setMenuLabel(menuWirelessBeaconReport, "Beacon Report");

		menuWirelessLANStnManage.add(menuWirelessLANStnManageConfigEntry);
		menuWirelessLANStnManage.add(menuWirelessLANStnManageAuthAlgoEntry);
		menuWirelessLANStnManage.add(menuWirelessLANStnManagePrivacy);
		menuWirelessLANStnManage.add(menuWirelessLANStnManageMultiDomain);
		menuWirelessLAN.add(menuWirelessLANStnManage);
		menuWirelessLANMAC.add(menuWirelessLANMACOperationEntry);
		menuWirelessLANMAC.add(menuWirelessLANMACCountersEntry);
		menuWirelessLAN.add(menuWirelessLANMAC);
		menuWirelessLANResource.add(menuWirelessLANResourceTypeIDName);
		menuWirelessLANResource.add(menuWirelessLANResourceInfo);
		menuWirelessLAN.add(menuWirelessLANResource);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeOperation);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeAntenna);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeTransmitPower);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeDSSS);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeRegSupDomain);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeAntennaList);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeSupTXRates);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeSupRXRates);
		menuWirelessLANPHYAttribute.add(menuWirelessLANPHYAttributeOFDM);
		menuWirelessLAN.add(menuWirelessLANPHYAttribute);
		menuWirelssSTAStatistics.add(menuWirelessStatistics);
		menuWirelssSTAStatistics.add(menuWirelessStatisticsExtended);
		menuWirelessLAN.add(menuWirelssSTAStatistics);
		// Beacon Report is added last and directly under Wi-Fi, so it sits below all the submenus.
		menuWirelessLAN.add(menuWirelessBeaconReport);

		// Listeners go on the 20 leaf items only; the five submenus get neither a listener nor an
		// entry.
		menuWirelessLANStnManageConfigEntry.addActionListener(this);
		menuWirelessLANStnManageAuthAlgoEntry.addActionListener(this);
		menuWirelessLANStnManagePrivacy.addActionListener(this);
		menuWirelessLANStnManageMultiDomain.addActionListener(this);
		menuWirelessLANMACOperationEntry.addActionListener(this);
		menuWirelessLANMACCountersEntry.addActionListener(this);
		menuWirelessLANResourceTypeIDName.addActionListener(this);
		menuWirelessLANResourceInfo.addActionListener(this);
		menuWirelessLANPHYAttributeOperation.addActionListener(this);
		menuWirelessLANPHYAttributeAntenna.addActionListener(this);
		menuWirelessLANPHYAttributeTransmitPower.addActionListener(this);
		menuWirelessLANPHYAttributeDSSS.addActionListener(this);
		menuWirelessLANPHYAttributeRegSupDomain.addActionListener(this);
		menuWirelessLANPHYAttributeAntennaList.addActionListener(this);
		menuWirelessLANPHYAttributeSupTXRates.addActionListener(this);
		menuWirelessLANPHYAttributeSupRXRates.addActionListener(this);
		menuWirelessLANPHYAttributeOFDM.addActionListener(this);
		menuWirelessStatistics.addActionListener(this);
		menuWirelessStatisticsExtended.addActionListener(this);
		menuWirelessBeaconReport.addActionListener(this);
		
		final Integer menuSelectPort = new Integer(-1);

		// Names starting with dot11 are IEEE 802.11 MIB objects; every entry here uses the same
		// TabDialog, "run", one-name layout as the wired menus.
		functionManager.put(menuWirelessLANStnManageConfigEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11StationConfigEntry"}});
		functionManager.put(menuWirelessLANStnManageAuthAlgoEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11AuthenticationAlgorithmsEntry"}});
		functionManager.put(menuWirelessLANStnManagePrivacy, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PrivacyEntry"}});
		functionManager.put(menuWirelessLANStnManageMultiDomain, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11MultiDomainCapabilityTable"}});
		functionManager.put(menuWirelessLANMACOperationEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11OperationEntry"}});
		functionManager.put(menuWirelessLANMACCountersEntry, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11CountersEntry"}});
		functionManager.put(menuWirelessLANResourceTypeIDName, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11ResourceTypeIDName.0"}});
		functionManager.put(menuWirelessLANResourceInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11ResourceInfoEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeOperation, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyOperationEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeAntenna, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyAntennaTable"}});
		functionManager.put(menuWirelessLANPHYAttributeTransmitPower, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyTxPowerEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeDSSS, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyDSSSTable"}});
		functionManager.put(menuWirelessLANPHYAttributeRegSupDomain, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11RegDomainsSupportedEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeAntennaList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11AntennasListEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeSupTXRates, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11SupportedDataRatesTxEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeSupRXRates, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11SupportedDataRatesRxEntry"}});
		functionManager.put(menuWirelessLANPHYAttributeOFDM, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot11PhyOFDMTable"}});
		// Standard statistics use a .0 scalar name, while the extended and beacon items name an
		// entry and a table.
		functionManager.put(menuWirelessStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"i802wmac.0"}});
		functionManager.put(menuWirelessStatisticsExtended, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"i802ExtraStaInforEntry"}});
		functionManager.put(menuWirelessBeaconReport, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"i802wBeaconReportTable"}});
	}
	
	/**
	 * フレームのメニューバーにセットするメニューを返す。
	 * @return メニューオブジェクト群
	 */
	public synchronized JMenu[] getSubMenu() {
		// Array order sets menu-bar order, so Wi-Fi sits before Port even though it is built last.
		// A new array is made on each call, but it holds the same menu objects, so every caller
		// shares one set of items and listeners.
		return new JMenu[]{menuAgent, menuRouting, menuBridge, menuSecurity, menuWirelessLAN, menuPort};
	}
	
	/**
	 * 筐体イメージに追加するコンテキストメニューに対して，動作機能を追加します．
	 * @param control 該当の物理ポートコントロール
	 * @param selectPort 該当の物理ポート番号
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {		
		// The boxed port number stored in both entries below is the selectPort argument itself,
		// unlike the fixed -1 of the menu-bar Port menu.
		final Integer menuSelectPort = new Integer(selectPort);
		
		// Items are appended to the control's existing popup, so calling this twice for one
		// control adds a second copy of both items and their entries.
		JPopupMenu popupMenu = control.getPopupMenu();
		
		// New items are made on each call because a Swing component can have only one parent;
		// adding the menu-bar items here would move them out of the Port menu.
		JMenuItem contextMenuItemPortUtilization = new JMenuItem();
		JMenuItem contextMenuPortInterfaceInfo = new JMenuItem();
		
		setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
		setMenuLabel(contextMenuItemPortUtilization, "Utilization");
		// Utilization is added first, though its label was set second, so the popup matches the
		// Port menu's order.
		popupMenu.add(contextMenuItemPortUtilization);
		popupMenu.addSeparator();
		popupMenu.add(contextMenuPortInterfaceInfo);

		// Both items are added for every control, but only RJ45 and transparent parts get
		// listeners and entries; on any other control the items appear, yet this class registers
		// nothing for their clicks. The single | evaluates both instanceof tests, which gives the
		// same result as ||.
		if((control instanceof PartsRJ45)|(control instanceof PartsTransparent)) {
			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuPortInterfaceInfo.addActionListener(this);
			
			// Both entries share the one snmpPort made in init(); the port number is the only part
			// that changes from call to call.
			functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPort, "run", 
					menuSelectPort, "utilization"});
			functionManager.put(contextMenuPortInterfaceInfo, new Object[]{snmpPort, "run", 
					menuSelectPort, "ifEntry"});
		}
	}
	
}
