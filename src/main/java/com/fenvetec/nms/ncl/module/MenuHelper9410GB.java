/*
 * Builds the Swing menus for one switch model's management console: four top-level menus (Agent,
 * Bridge, RMON, Port) and extra entries for the popup menus of individual panel parts. Each item
 * registers this helper as its action listener and is stored in the inherited functionManager map
 * under a descriptor array. The array's first slot holds either a class name string or the shared
 * SnmpPort instance, the second holds a method name, and any further slots hold arguments such as
 * MIB object names, an OID with a value to write, or a port number. The constructor runs init()
 * once; init() creates the SnmpPort sized by the port count and then builds the four menus.
 * getSubMenu hands the menus out, and the two appendContextMenu overloads add new items to a
 * part's popup each time they are called.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * Relies on MenuHelperBase for functionManager, setMenuLabel, getMaxPortCount and the PORT_UP and
 * PORT_DOWN values, none of which are defined in this class.
 */
public class MenuHelper9410GB extends MenuHelperBase {
	/**
	 * Value written to atiL2deviceReset.1 by two descriptors: the Agent menu's Reset item and the
	 * Reset item added to a reset part's popup. It travels as a Long in the last slot of the
	 * descriptor array.
	 */
	public static final Long AT_SWITCH_RESET = new Long(2);
	
	/**
	 * These fields only create blank menu objects when the helper is constructed; labels, nesting,
	 * listeners and descriptors are all applied later by init(), so the objects are empty until it
	 * has run.
	 */
	JMenu menuAgent = new JMenu();                   // Agent menu
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();         // System Info
	JMenuItem menuItemAgentFirmware = new JMenuItem();           // Firmware Info
	JMenuItem menuItemAgentNetworkInfo = new JMenuItem();        // Network Info
	JMenuItem menuItemAgentManagerAddr = new JMenuItem();        // Manager Address Info
	JMenuItem menuItemAgentDeviceInfo = new JMenuItem();         // Device Info
	JMenuItem menuItemAgentDHCPInfo = new JMenuItem();           // DHCP Info
	JMenuItem menuItemAgentReset = new JMenuItem();              // Reset.
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	JMenu menuBridge = new JMenu();                  // Bridge menu
	/**
	 * A JMenu rather than a plain item, so it nests General and Port as a submenu inside Bridge.
	 */
	JMenu menuBridgeInfo = new JMenu();              // Bridge Info
	JMenuItem menuItemBridgeInfoGeneral = new JMenuItem();       // General
	JMenuItem menuItemBridgeInfoPort = new JMenuItem();          // Port
	JMenuItem menuItemBridgeDatabase = new JMenuItem();          // Forwarding Database
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();          // Discard/Aging Time Info
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem(); // Spanning Tree Info
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();   // Statistics

	JMenu menuRMON = new JMenu();                    // RMON menu
	/**
	 * A JMenu that holds Standard, Additional Info and Error as a submenu of RMON.
	 */
	JMenu menuItemRMONStatis = new JMenu();          // Statistics
	JMenuItem menuItemRMONStatisStandard = new JMenuItem();      // Standard
	JMenuItem menuItemRMONStatisAdditionalInfo = new JMenuItem();// Additional Info
	JMenuItem menuItemRMONStatisError = new JMenuItem();         // Error
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();            // History Control Table
	JMenuItem menuItemRMONAlarm = new JMenuItem();               // Alarm Table
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();           // Event Table
	JMenuItem menuItemRMONEventLog = new JMenuItem();            // Event Log

	JMenu menuPort = new JMenu();                    // Port menu
	JMenuItem menuItemPortUtilization = new JMenuItem();         // Utilization
	/**
	 * A JMenu that holds Standard and Additional Info as a submenu of Port.
	 */
	JMenu menuItemPortInterfaceInfo = new JMenu();                // Interface info
	JMenuItem menuItemPortInterfaceInfoStandard = new JMenuItem();               // Standard
	JMenuItem menuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();         // Additional Info
	JMenuItem menuItemPortPhyError = new JMenuItem();            // Error Statistics
	JMenuItem menuItemPortDetailInfo = new JMenuItem();          // Detail Info
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();    // Spanning Tree Info
	JMenuItem menuItemPortEnable = new JMenuItem();              // Enable
	JMenuItem menuItemPortDisable = new JMenuItem();             // Disable

	/**
	 * Device-wide entries at the bottom of the Port menu; appendContextMenu does not copy them
	 * into the per-port popup.
	 */
	JMenuItem menuItemPortQosInfo = new JMenuItem();             // QoS Info
	JMenuItem menuItemPortPortMirrorInfo = new JMenuItem();      // Port Mirroring
	JMenuItem menuItemPortIGMPInfo = new JMenuItem();            // IGMP Snooping


	/**
	 * コンストラクタ
	 */
	public MenuHelper9410GB(SnmpStack snmpStack, int maxPortCount){
		super(snmpStack, maxPortCount);
		// The constructor body runs after the field initializers, so every menu object already
		// exists and the snmpPort = null initializer has already executed; init() then replaces
		// that null. If init() ran before the field initializers, its snmpPort assignment would be
		// reset to null.
		init();
	}


    /**
     * A single SnmpPort shared by every port-scoped descriptor: the Bridge Port and Statistics
     * items, the Port menu items, and every port popup item. Being transient, it is left out of
     * Java serialization of this helper.
     */
    private transient SnmpPort snmpPort = null;

    /**
     * 初期化。
     */
    protected void init() {
		// Must be created before the menu builders run, because initBridgeMenu, initPortMenu and
		// later appendContextMenu copy this reference into their descriptor arrays; building the
		// menus first would store null in those slots.
		snmpPort = new SnmpPort(getMaxPortCount());

    	// The order of these calls does not decide the order of the menus callers see; the array
    	// returned by getSubMenu does (Agent, Bridge, RMON, Port).
    	initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
    }

    /**
     * Agentメニューの初期化。
     */
    protected void initAgentMenu() {
        // メニューラベルを設定。
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentFirmware, "Firmware Info");
        setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
        setMenuLabel(menuItemAgentDHCPInfo, "DHCP Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        // メニューをバインド。
        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentFirmware);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuItemAgentManagerAddr);
        menuAgent.add(menuItemAgentDeviceInfo);
        menuAgent.add(menuItemAgentDHCPInfo);
        // With these two separators, Reset stands alone between the information items and the
        // Telnet/Web Browser launchers; it is the only Agent entry whose descriptor calls snmpSet.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        //リスナの設定。
        menuItemAgentSystemInfo.addActionListener(this);
        // Every item uses this helper as its listener, so one object receives all clicks; the item
        // object itself is the key into functionManager below, which is what separates one entry
        // from another.
        menuItemAgentFirmware.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentDeviceInfo.addActionListener(this);
        menuItemAgentDHCPInfo.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // 動作関数を設定。
        functionManager.put(menuItemAgentSystemInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0"}});
        // Descriptor layout for TabDialog: class name, method "run", then a String array of MIB
        // names. Here the array holds two scalar .0 instances that are requested together.
        functionManager.put(menuItemAgentFirmware, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2SwProduct.0", "atiL2SwVersion.0"}});
        functionManager.put(menuItemAgentNetworkInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2IpGroup"}});
        functionManager.put(menuItemAgentManagerAddr, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2NwMgrTable"}});
        functionManager.put(menuItemAgentDeviceInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2deviceEntry"}});
        functionManager.put(menuItemAgentDHCPInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2DHCPSysGroup", "atiL2DHCPTimerGroup"}});
        // Unlike the TabDialog entries, this descriptor passes an OID string and a value as two
        // separate arguments rather than as one String array. The reset part's popup item in
        // appendContextMenu uses the same pair.
        functionManager.put(menuItemAgentReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiL2deviceReset.1", AT_SWITCH_RESET});
        // Holds only a class name and a method name; no arguments follow.
        functionManager.put(menuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    }

    /**
     * Bridgeメニューの初期化。
     */
    protected void initBridgeMenu() {
        // メニューラベルを設定。
        setMenuLabel(menuBridge, "Bridge");
        setMenuLabel(menuBridgeInfo, "Bridge Info");
        setMenuLabel(menuItemBridgeInfoGeneral, "General");
        setMenuLabel(menuItemBridgeInfoPort, "Port");
        setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgePortInputOutput, "Statistics");

        // メニューをバインド。
        menuBridgeInfo.add(menuItemBridgeInfoGeneral);
        menuBridgeInfo.add(menuItemBridgeInfoPort);
        menuBridge.add(menuBridgeInfo);
        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgePortInputOutput);

        // リスナ設定。
        menuItemBridgeInfoGeneral.addActionListener(this);
        menuItemBridgeInfoPort.addActionListener(this);
        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgePortInputOutput.addActionListener(this);

        // 動作関数を設定。
        Integer port = new Integer(-1);
        // Bridge mixes two descriptor kinds: TabDialog tables for General, Database, Time and
        // Spanning Tree, and the SnmpPort form for the two per-port views.
        functionManager.put(menuItemBridgeInfoGeneral, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2BrBaseEntry"}});
        // SnmpPort descriptors put the shared instance, not a class name, in the first slot,
        // followed by the method, the port Integer (-1 here) and an OID. The same Integer object
        // is shared by both entries.
        functionManager.put(menuItemBridgeInfoPort, new Object[] {snmpPort, "run", port, "atiL2BrBasePortEntry.1"});
        functionManager.put(menuItemBridgeDatabase, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2BrTpFdbEntry"}});
        functionManager.put(menuItemBridgeTimeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2BrTpEntry"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2BrStpEntry"}});
        functionManager.put(menuItemBridgePortInputOutput, new Object[] {snmpPort, "run", port, "atiL2BrTpPortEntry.1"});
    }

    /**
     * RMONメニューの初期化。
     */
    protected void initRMONMenu() {
        // メニューラベルを設定。
        setMenuLabel(menuRMON, "RMON");
        setMenuLabel(menuItemRMONStatis, "Statistics");
        setMenuLabel(menuItemRMONStatisStandard, "Standard");
        setMenuLabel(menuItemRMONStatisAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemRMONStatisError, "Error");
        setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        // メニューをバインド。
        menuItemRMONStatis.add(menuItemRMONStatisStandard);
        // Additional Info and Error are added after Standard, so the three appear in that order
        // inside the Statistics submenu.
        menuItemRMONStatis.add(menuItemRMONStatisAdditionalInfo);
        menuItemRMONStatis.add(menuItemRMONStatisError);
        menuRMON.add(menuItemRMONStatis);
        menuRMON.add(menuItemRMONHistCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        // リスナ設定。
        menuItemRMONStatisStandard.addActionListener(this);
        menuItemRMONStatisAdditionalInfo.addActionListener(this);
        menuItemRMONStatisError.addActionListener(this);
        menuItemRMONStatis.addActionListener(this);
        menuItemRMONHistCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        // 動作関数を設定。
        functionManager.put(menuItemRMONStatisStandard, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"etherStatsTable"}});
        // Every RMON entry is a TabDialog table view and none takes a port, so appendContextMenu
        // has no RMON counterpart.
        functionManager.put(menuItemRMONStatisAdditionalInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2EthMonStatsEntry"}});
        functionManager.put(menuItemRMONStatisError, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2EthErrorStatsEntry.1"}});
        functionManager.put(menuItemRMONHistCtrl, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"eventTable"}});
        functionManager.put(menuItemRMONEventLog, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"logTable"}});
    }


    /**
     * Portメニュー初期化
     */
    protected void initPortMenu() {
        // メニューラベルを設定。
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuItemPortUtilization, "Utilization");
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        setMenuLabel(menuItemPortInterfaceInfoStandard, "Standard");
        setMenuLabel(menuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        setMenuLabel(menuItemPortDetailInfo, "Detail Info");
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemPortEnable, "Enable");
        setMenuLabel(menuItemPortDisable, "Disable");
        setMenuLabel(menuItemPortQosInfo, "QoS");
        setMenuLabel(menuItemPortPortMirrorInfo, "Port Mirroring");
        setMenuLabel(menuItemPortIGMPInfo, "IGMP Snooping");

        // メニューに追加
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStandard);
        menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoAdditionalInfo);
        // The order from Utilization through Spanning Tree Info, then a separator, then Enable and
        // Disable, is repeated in the port popup built by appendContextMenu.
        menuPort.add(menuItemPortUtilization);
        menuPort.add(menuItemPortInterfaceInfo);
        menuPort.add(menuItemPortPhyError);
        menuPort.add(menuItemPortDetailInfo);
        menuPort.add(menuItemPortSpanningTreeInfo);
        // The separators set Enable and Disable apart from the read-only views; these two are the
        // only Port items whose descriptors call snmpSet.
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);
        menuPort.addSeparator();
        menuPort.add(menuItemPortQosInfo);
        menuPort.add(menuItemPortPortMirrorInfo);
        menuPort.add(menuItemPortIGMPInfo);

        // リスナ設定。
        menuItemPortUtilization.addActionListener(this);
        menuItemPortInterfaceInfoStandard.addActionListener(this);
        menuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
        menuItemPortPhyError.addActionListener(this);
        menuItemPortDetailInfo.addActionListener(this);
        menuItemPortSpanningTreeInfo.addActionListener(this);
        menuItemPortEnable.addActionListener(this);
        menuItemPortDisable.addActionListener(this);

	menuItemPortQosInfo.addActionListener(this);
	menuItemPortPortMirrorInfo.addActionListener(this);
	menuItemPortIGMPInfo.addActionListener(this);

        // 動作関数を設定。
        Integer port = new Integer(-1);
        // The Port menu passes -1 as the port, while appendContextMenu builds the same descriptors
        // with the clicked port's index. Method names and OIDs must be changed in both places
        // together, or the two menus will drift apart.
        functionManager.put(menuItemPortUtilization, new Object[] {snmpPort, "run", port, "utilization"});
        functionManager.put(menuItemPortInterfaceInfoStandard, new Object[] {snmpPort, "run", port, "ifEntry"});
        functionManager.put(menuItemPortInterfaceInfoAdditionalInfo, new Object[] {snmpPort, "run", port, "atiL2EthPortMonStatsEntry.1"});
        functionManager.put(menuItemPortPhyError, new Object[] {snmpPort, "run", port, "atiL2EthPortErrorStatsEntry.1"});
        functionManager.put(menuItemPortDetailInfo, new Object[] {snmpPort, "run", port, "atiL2DevicePortEntry.1"});
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {snmpPort, "run", port, "atiL2BrStpPortEntry.1"});
        // Enable and Disable both target atiL2DevicePortState.1 through SnmpPort.snmpSet; only the
        // last slot differs, holding the inherited PORT_UP or PORT_DOWN value.
        functionManager.put(menuItemPortEnable, new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_UP});
        functionManager.put(menuItemPortDisable, new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_DOWN});

	// These three descriptors use TabDialog with device-wide names and carry no port argument,
	// which is why they are absent from the port popup.
	functionManager.put(menuItemPortQosInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2QOSConfigGroup"}});
	functionManager.put(menuItemPortPortMirrorInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2MirrorState.0", "atiL2MirroringSourceModule.0", "atiL2MirroringSourcePort.0", "atiL2MirroringDestinationModule.0", "atiL2MirroringDestinationPort.0"}});
	functionManager.put(menuItemPortIGMPInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atiL2IGMPState.0"}});
    }

    /**
     * 動的に追加されるメニュー配列を返す。
     *
     * @return メニューコンポーネントの配列。<br>
     */
    public synchronized JMenu[] getSubMenu() {
        // 返却するメニューをセット。
        return new JMenu[] {
            menuAgent, menuBridge, menuRMON, menuPort,
        };
    }






    /**
     * ポート用のコンテキストメニューに動的にコンテキストメニューを追加。
     * ポートに関するポップアップメニューを追加する。
     * @param selectPort ポートの物理インデックス。
     */
    public void appendContextMenu(PartsControl control, int selectPort) {
    	// Only PartsRJ45 and PartsFoil parts receive port items. Any other control, or null
    	// (instanceof is false for null), falls through and nothing is added.
    	if (control instanceof PartsRJ45 || control instanceof PartsFoil) {
            // ポップアップメニューの追加。
            JPopupMenu popupMenu = control.getPopupMenu();

            // New item objects are made on every call, so each call appends another full set to
            // the part's popup and adds new functionManager keys. Items and descriptors from
            // earlier calls are not removed here.
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenu contextMenuItemPortInterfaceInfo = new JMenu();
            JMenuItem contextMenuItemPortInterfaceInfoStandard = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfoAdditionalInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
            JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo, "Additional Info");


            // メニューラベルを設定。
            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfoStandard, "Standard");
            setMenuLabel(contextMenuItemPortInterfaceInfoAdditionalInfo, "Additional Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortDetailInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            // メニューに追加
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoStandard);
            contextMenuItemPortInterfaceInfo.add(contextMenuItemPortInterfaceInfoAdditionalInfo);
            // Appended after whatever the part's popup already contains.
            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.add(contextMenuItemPortInterfaceInfo);
            popupMenu.add(contextMenuItemPortPhyError);
            popupMenu.add(contextMenuItemPortDetailInfo);
            popupMenu.add(contextMenuItemPortSpanningTreeInfo);
            popupMenu.addSeparator();
            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            // リスナ設定。
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfoStandard.addActionListener(this);
            contextMenuItemPortInterfaceInfoAdditionalInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortDetailInfo.addActionListener(this);
            contextMenuItemPortSpanningTreeInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // 動作関数を設定。
            Integer port = new Integer(selectPort);
            // port boxes selectPort. For example, a call with selectPort 5 stores {snmpPort,
            // "run", 5, "utilization"} here, where the Port menu's equivalent stores -1 in that
            // slot.
            functionManager.put(contextMenuItemPortUtilization, new Object[] {snmpPort, "run", port, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfoStandard, new Object[] {snmpPort, "run", port, "ifEntry"});
            functionManager.put(contextMenuItemPortInterfaceInfoAdditionalInfo, new Object[] {snmpPort, "run", port, "atiL2EthPortMonStatsEntry.1"});
            functionManager.put(contextMenuItemPortPhyError, new Object[] {snmpPort, "run", port, "atiL2EthPortErrorStatsEntry.1"});
            functionManager.put(contextMenuItemPortDetailInfo, new Object[] {snmpPort, "run", port, "atiL2DevicePortEntry.1"});
            functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[] {snmpPort, "run", port, "atiL2BrStpPortEntry.1"});
            // The same snmpSet descriptors as the Port menu's Enable and Disable, but bound to the
            // selected port instead of -1.
            functionManager.put(contextMenuItemPortEnable, new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_UP});
            functionManager.put(contextMenuItemPortDisable, new Object[] {snmpPort, "snmpSet", port, "atiL2DevicePortState.1", PORT_DOWN});
    	}
    }


    /**
     * RS232C部品・リセット部品のコンテキストメニューに動的にコンテキストメニューを追加。
     * @param control メニューを追加する部品。
     */
    public void appendContextMenu(PartsControl control) {
    	// RS232C parts get Telnet and Web Browser, reset parts get Reset; a control of any other
    	// type, or null, is left untouched.
    	if (control instanceof PartsRS232C) {
            // ポップアップメニューの追加。
            JPopupMenu popupMenu = control.getPopupMenu();

            // Fresh items are created on every call, as in the port overload; their descriptors
            // match the Agent menu's Telnet and Web Browser entries.
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            //context.
            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            //bind.
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);

            //add.
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            //function.
            functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
    	} else if (control instanceof PartsReset) {
    		JPopupMenu popupMenu = control.getPopupMenu();
            // The label is passed to the JMenuItem constructor here instead of through
            // setMenuLabel, unlike the other items in this class.
            JMenuItem contextMenuItemAgentReset = new JMenuItem("Reset");
            // Only this one item is added, after any existing popup entries, and its descriptor
            // writes AT_SWITCH_RESET to atiL2deviceReset.1 just as the Agent menu's Reset does.
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);

            //function.
            functionManager.put(contextMenuItemAgentReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiL2deviceReset.1", AT_SWITCH_RESET});
    	}
    }
}
