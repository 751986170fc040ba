/*
 * Builds the menu-bar submenus and the per-part popup menus for one router model. Each menu item
 * gets this object as its action listener and a descriptor array stored in functionManager. A
 * descriptor starts with either a class name string or one of the SnmpPort instances, then a
 * method name such as run or snmpSet, then arguments such as SNMP object names, a port number or a
 * value to set. The constructor stores the port counts, then init creates the three SnmpPort
 * objects and builds seven top-level menus; the Agent menu also issues SNMP gets to decide how
 * many board entries to show. getSubMenu hands out the top-level menus, and the two
 * appendContextMenu overloads add items to a clicked part's popup, chosen by the part's class and
 * parts ID.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsAUI;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Adds this model's menu layout to the shared menu helper. setMenuLabel, functionManager,
 * getMaxPortCount and the PID_ and PORT_ constants are not declared here, so they come from
 * MenuHelperBase or MenuHelperPartsID.
 */
public class MenuHelperAR700S extends MenuHelperBase implements MenuHelperPartsID {
    /**
     * Values written to restart.0 by the Reset Cold and Reset Warm items, both in the Agent menu
     * and in the reset part's popup: warm sends 1 and cold sends 2. They are Long objects because
     * they travel inside Object[] descriptors, which hold only references.
     */
    public static final Long AT_SWITCH_RESET_WARM = new Long(1);
    public static final Long AT_SWITCH_RESET_COLD = new Long(2);

    /**
     * Scalar instance read once during initAgentMenu. Its value, narrowed to int, decides how many
     * Physical Interfaces entries are built: 1, 2 or 3, and none for any other value.
     */
    public static final String MIB_MAX_BOARD = "arBoardMaxIndex.0";
    /**
     * Column name without an instance suffix. initAgentMenu appends the board number, so board 2
     * reads arBoardTotalPositions.2, and that reply sizes board 2's SnmpPort.
     */
    public static final String MIB_INT_POS = "arBoardTotalPositions";

    /* ---- AgentItem ---- */
    JMenu menuAgent = new JMenu();
    /**
     * Agent menu tree. The JMenu fields are submenus and the JMenuItem fields are leaves that get
     * a listener and a descriptor in initAgentMenu. Field initializers run after super() returns
     * and before the constructor body, so every item exists by the time init runs.
     */
    JMenu menuAgentSysInfo = new JMenu();
    JMenuItem menuItemAgentSysStandard = new JMenuItem();
    JMenu menuAgentSysEnterprise = new JMenu();
    JMenuItem menuItemAgentSysEntCPU = new JMenuItem();
    JMenuItem menuItemAgentSysEntTemp = new JMenuItem();
    JMenu menuAgentHostResources = new JMenu();
    JMenuItem menuItemAgentHRSysInfo = new JMenuItem();
    JMenuItem menuItemAgentHRStorage = new JMenuItem();
    JMenuItem menuItemAgentHRDevices = new JMenuItem();
    JMenu menuAgentHardwareInfo = new JMenu();
    JMenuItem menuItemAgentHWTotalBoards = new JMenuItem();
    JMenuItem menuItemAgentHWBoardInfo = new JMenuItem();
    JMenuItem menuItemAgentHWSlotInfo = new JMenuItem();
    /**
     * Two alternative Physical Interfaces entries. The plain item is attached when the device
     * reports exactly one board. The submenu with its Board 1 to Board 3 items is used for two or
     * three boards, and whichever is not needed is never added to Hardware Info.
     */
    JMenuItem menuItemAgentHWPhyInt = new JMenuItem();
    JMenu menuAgentHWPhyInt = new JMenu();
    JMenuItem menuItemAgentHWPhyInt1 = new JMenuItem();
    JMenuItem menuItemAgentHWPhyInt2 = new JMenuItem();
    JMenuItem menuItemAgentHWPhyInt3 = new JMenuItem();
    JMenu menuAgentFirmwareInfo = new JMenu();
    JMenuItem menuItemAgentFWInstall = new JMenuItem();
    JMenuItem menuItemAgentFWInstHist = new JMenuItem();
    JMenuItem menuItemAgentFWConfig = new JMenuItem();
    JMenuItem menuItemAgentFWLicense = new JMenuItem();
    JMenu menuAgentFileSys = new JMenu();
    JMenuItem menuItemAgentFileSysTotal = new JMenuItem();
    JMenuItem menuItemAgentFileSysList = new JMenuItem();
    JMenu menuAgentLoader = new JMenu();
    JMenuItem menuItemAgentLoaderStatus = new JMenuItem();
    JMenuItem menuItemAgentLoaderParams = new JMenuItem();
    JMenu menuAgentLLDPConfig = new JMenu();
    JMenuItem menuItemLLDPConfigGen  = new JMenuItem();
    JMenuItem menuItemLLDPConfigPort  = new JMenuItem();
    JMenu menuAgentLLDPStat = new JMenu();
    JMenuItem menuItemLLDPStatRemote  = new JMenuItem();
    JMenuItem menuItemLLDPStatPortTx  = new JMenuItem();
    JMenuItem menuItemLLDPStatPortRx  = new JMenuItem();
    JMenu menuAgentLLDPLocData = new JMenu();
    JMenuItem menuItemLLDPLocDataGen  = new JMenuItem();
    JMenuItem menuItemLLDPLocDataPort  = new JMenuItem();
    JMenuItem menuItemLLDPLocDataMgmt  = new JMenuItem();
    /**
     * Leaves that hang directly on the Agent menu rather than on a submenu. The reset items write
     * restart.0, Reset Info opens two scalars, and Telnet and WEB Browser call SnmpAccess methods
     * with no arguments.
     */
    JMenuItem menuItemAgentResetCold = new JMenuItem();
    JMenuItem menuItemAgentResetWarm = new JMenuItem();
    JMenuItem menuItemAgentResetInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /* ---- Routing Item ---- */
    JMenu menuRouting = new JMenu();
    /**
     * Routing menu tree, filled by initRoutingMenu. Every leaf opens a TabDialog on one MIB table,
     * scalar or group; none of them needs a port.
     */
    JMenu menuRoutingIP = new JMenu();
    JMenuItem menuItemRoutingIPARP = new JMenuItem();
    JMenuItem menuItemRoutingIPAddress = new JMenuItem();
    JMenuItem menuItemRoutingIPRouteNum = new JMenuItem();
    JMenuItem menuItemRoutingIPRoute = new JMenuItem();
    JMenuItem menuItemRoutingIPStat = new JMenuItem();
    JMenu menuRoutingUDP = new JMenu();
    JMenuItem menuItemRoutingUDPListen = new JMenuItem();
    JMenuItem menuItemRoutingUDPStat = new JMenuItem();
    JMenu menuRoutingTCP = new JMenu();
    JMenuItem menuItemRoutingTCPConn = new JMenuItem();
    JMenuItem menuItemRoutingTCPStat = new JMenuItem();
    JMenuItem menuItemRoutingICMP = new JMenuItem();
    JMenuItem menuItemRoutingDHCPRangeInfo = new JMenuItem();
    JMenu menuRoutingBGP = new JMenu();
    JMenuItem menuItemRoutingBGPGen = new JMenuItem();
    JMenuItem menuItemRoutingBGPPeer = new JMenuItem();
    JMenuItem menuItemRoutingBGPPath = new JMenuItem();

    /* ---- LAN/WAN Item ---- */
    JMenu menuLANWAN = new JMenu();
    /**
     * LAN/WAN tree for bridging, ISDN, Frame Relay and DS1. Only Bridge Port Info goes through a
     * per-port SnmpPort; every other leaf opens a TabDialog.
     */
    JMenu menuLANWANBridge = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgeStats = new JMenuItem();
    JMenuItem menuItemBridgeBasicInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInfo = new JMenuItem();
    JMenu menuLANWANISDN = new JMenu();
    JMenuItem menuItemISDNDetailInfo = new JMenuItem();
    JMenuItem menuItemISDNCLIList = new JMenuItem();
    JMenuItem menuItemISDNActiveCall = new JMenuItem();
    JMenuItem menuItemISDNLog = new JMenuItem();
    JMenuItem menuItemISDNAttachInfo = new JMenuItem();
    JMenuItem menuItemISDNBChann = new JMenuItem();
    JMenuItem menuItemISDNBRIIntInfo = new JMenuItem();
    JMenuItem menuItemISDNBRIChanInfo = new JMenuItem();
    JMenuItem menuItemISDNPRIIntInfo = new JMenuItem();
    JMenuItem menuItemISDNPRIChanInfo = new JMenuItem();
    JMenu menuLANWANFr = new JMenu();
    JMenuItem menuItemFrDlcmi = new JMenuItem();
    JMenuItem menuItemFrCircuit = new JMenuItem();
    JMenuItem menuItemFrError = new JMenuItem();
    JMenu menuLANWANDS1 = new JMenu();
    JMenuItem menuItemDS1Config = new JMenuItem();
    JMenu menuDS1NearEnd = new JMenu();
    JMenuItem menuItemNearEndStats = new JMenuItem();
    JMenuItem menuItemNearEndInterval = new JMenuItem();
    JMenuItem menuItemNearEndTotal = new JMenuItem();
    JMenu menuDS1FarEnd = new JMenu();
    JMenuItem menuItemFarEndStats = new JMenuItem();
    JMenuItem menuItemFarEndInterval = new JMenuItem();
    JMenuItem menuItemFarEndTotal = new JMenuItem();

    /* ---- Availability Item ---- */
    JMenu menuAvail = new JMenu();
    /**
     * Availability tree covering server load balancing and ping polling, filled by
     * initAvailability. All of its leaves open TabDialog views.
     */
    JMenu menuAvailLB = new JMenu();
    JMenuItem menuItemAvailLBGenConfig = new JMenuItem();
    JMenuItem menuItemAvailLBResInfo = new JMenuItem();
    JMenuItem menuItemAvailLBResPool = new JMenuItem();
    JMenuItem menuItemAvailLBVirtBalInfo = new JMenuItem();
    JMenuItem menuItemAvailLBAffinity = new JMenuItem();
    JMenuItem menuItemAvailLBConnections = new JMenuItem();
    JMenu menuAvailPingPoll = new JMenu();
    JMenuItem menuItemPingStatus = new JMenuItem();
    JMenuItem menuItemPingParams = new JMenuItem();
    JMenuItem menuItemPingStats = new JMenuItem();

    /* ---- Security Item ---- */
    JMenu menuSecurity = new JMenu();
    /**
     * Security tree. The Standard leaves of the PAE submenus and the supplicant leaves go through
     * snmpSwitchPort per port, while the Enterprise leaves hand whole table names to a TabDialog.
     */
    JMenu menuSecPortAuth = new JMenu();
    JMenuItem menuItemSecPAEAuthStatus = new JMenuItem();
    JMenu menuSecPAEPortInfo = new JMenu();
    JMenuItem menuItemSecPAEPortInfoStandard = new JMenuItem();
    JMenuItem menuItemSecPAEPortInfoEnterprise = new JMenuItem();
    JMenu menuSecPAEAuthInfo = new JMenu();
    JMenuItem menuItemSecPAEAuthInfoStandard = new JMenuItem();
    JMenuItem menuItemSecPAEAuthInfoEnterprise = new JMenuItem();
    JMenu menuSecPAEAuthStat = new JMenu();
    JMenuItem menuItemSecPAEAuthStatStandard = new JMenuItem();
    JMenuItem menuItemSecPAEAuthStatEnterprise = new JMenuItem();
    JMenuItem menuItemSecPAESuppConfig = new JMenuItem();
    JMenuItem menuItemSecPAESuppStat = new JMenuItem();
    JMenu menuSecMacAuth = new JMenu();
    JMenuItem menuItemSecMacPortInfo = new JMenuItem();
    JMenuItem menuItemSecMacPortAuth = new JMenuItem();
    JMenuItem menuItemSecFirewall = new JMenuItem();

    /* ---- RMON Item ---- */
    JMenu menuRMON = new JMenu();
    /**
     * RMON leaves, each opening a single RMON table by name.
     */
    JMenuItem menuItemRMONStat = new JMenuItem();
    JMenuItem menuItemRMONHist = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventTable = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    /* ---- Port Item ---- */
    JMenu menuPort = new JMenu();
    /**
     * Main-menu Port leaves. Unlike the popup items, which are built on each appendContextMenu
     * call, these are created once and bound to snmpSwitchPort or snmpPortBridge with a port
     * argument of -1.
     */
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortIntInfo = new JMenuItem();
    JMenuItem menuItemPortDetailInfo = new JMenuItem();
    JMenuItem menuItemPortError = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortMauInfo = new JMenuItem();
    JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();
    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    /**
     * Allocated in init, so it is null until init runs. Entries stay 0 until setBridgePortIfIndex
     * fills them. appendContextMenuRJ45 reads this array when it builds the Spanning Tree Info
     * item.
     */
    private int bridgePortIfIndexes[]; /* ifIndex ---> bridge port number. array index = ifIndex -1. */
    /**
     * Sizes for snmpPortBridge and snmpSwitchPort. They must hold their real values before init
     * runs, which is why the constructor assigns them before calling it.
     */
    private int bridgePortCount = 0;
    private int swiPortCount = 0;

    private boolean isFrameRelay = false;
    private boolean frameRelaySupported;
    private boolean hasISDN;
    private boolean hasRps;


    /**
     * Passes the interface count to the base class, stores the bridge and switch port counts and
     * the capability flags, then builds every menu. initAgentMenu queries the device for its board
     * count, so constructing this object sends SNMP requests.
     */
    public MenuHelperAR700S(SnmpStack snmpStack, int maxPortCount, int bridgePortCount,  int swiPortCount, boolean hasRps, boolean isFrameRelay, boolean frameRelaySupported, boolean hasISDN) {
        super( snmpStack, maxPortCount );
        this.bridgePortCount = bridgePortCount;
        this.swiPortCount = swiPortCount;
        this.isFrameRelay = isFrameRelay;
        this.frameRelaySupported = frameRelaySupported;
        this.hasISDN = hasISDN;
        this.hasRps = hasRps;

        // Must come after the field assignments. init sizes snmpPortBridge and snmpSwitchPort from
        // bridgePortCount and swiPortCount, and both counts would still be 0 if init ran first.
        init();
    }

    /**
     * Port-scoped targets stored directly inside descriptors. snmpPortBase is sized by the
     * interface count and serves the popups. snmpPortBridge serves the spanning-tree and
     * bridge-port views. snmpSwitchPort serves the main-menu Port, LLDP and 802.1X per-port views.
     * transient excludes them from Java serialization.
     */
    private transient SnmpPort snmpPortBase = null;
    private transient SnmpPort snmpPortBridge = null;
    private transient SnmpPort snmpSwitchPort = null;


    /* Model specific initialize */
    protected void init() {
        // These are created before any init*Menu call because each descriptor captures the
        // SnmpPort reference when put runs. Building a menu first would store null in its per-port
        // descriptors.
        snmpPortBase = new SnmpPort(getMaxPortCount());
        snmpPortBridge = new SnmpPort(bridgePortCount);
        snmpSwitchPort = new SnmpPort(swiPortCount);
        // One slot per interface, at index ifIndex - 1. For example, with 24 interfaces, ifIndex
        // 24 maps to slot 23.
        bridgePortIfIndexes = new int[getMaxPortCount()];

        // Each call fills one independent top-level menu and registers its descriptors. None of
        // them reads another's menus, so this sequence does not set the on-screen order of the
        // menus; getSubMenu does.
        initAgentMenu();
        initRoutingMenu();
        initLANWANMenu();
        initAvailability();
        initSecurityMenu();
        initRMONMenu();
        initPortMenu();

    }

    protected void initAgentMenu() {
        // Labels are set through setMenuLabel first. The tree is then assembled with add calls in
        // display order, so moving an add call moves the entry on screen.
        setMenuLabel(menuAgent                     , "Agent"                         );
        setMenuLabel(menuAgentSysInfo              , "System Info"                   );
        setMenuLabel(menuItemAgentSysStandard      , "Standard"                      );
        setMenuLabel(menuAgentSysEnterprise        , "Enterprise"                    );
        setMenuLabel(menuItemAgentSysEntCPU        , "CPU Utilization"               );
        setMenuLabel(menuItemAgentSysEntTemp       , "Temperature"                   );
        setMenuLabel(menuAgentHostResources        , "Host Resources"                );
        setMenuLabel(menuItemAgentHRSysInfo        , "General System Info"           );
        setMenuLabel(menuItemAgentHRStorage        , "Logical Storage Areas"         );
        setMenuLabel(menuItemAgentHRDevices        , "Devices"                       );
        setMenuLabel(menuAgentHardwareInfo         , "Hardware Info"                 );
        setMenuLabel(menuItemAgentHWTotalBoards    , "Total Boards"                  );
        setMenuLabel(menuItemAgentHWBoardInfo      , "Board Info"                    );
        setMenuLabel(menuItemAgentHWSlotInfo       , "Slot Info"                     );
        setMenuLabel(menuAgentFirmwareInfo         , "Firmware Info"                 );
        setMenuLabel(menuItemAgentFWInstall        , "Install Configurations"        );
        setMenuLabel(menuItemAgentFWInstHist       , "Install History"               );
        setMenuLabel(menuItemAgentFWConfig         , "Configuration File"            );
        setMenuLabel(menuItemAgentFWLicense        , "Release Licenses"              );
        setMenuLabel(menuAgentFileSys              , "File System"                   );
        setMenuLabel(menuItemAgentFileSysTotal     , "Total Files"                   );
        setMenuLabel(menuItemAgentFileSysList      , "File List"                     );
        setMenuLabel(menuAgentLoader               , "Loader"                        );
        setMenuLabel(menuItemAgentLoaderStatus     , "Load Status"                   );
        setMenuLabel(menuItemAgentLoaderParams     , "Load Parameters"               );
        setMenuLabel(menuAgentLLDPConfig           , "LLDP Configuration"            );
        setMenuLabel(menuItemLLDPConfigGen         , "General Config"                );
        setMenuLabel(menuItemLLDPConfigPort        , "Port Config"                   );
        setMenuLabel(menuAgentLLDPStat             , "LLDP Statistics"               );
        setMenuLabel(menuItemLLDPStatRemote        , "Remote Tables"                 );
        setMenuLabel(menuItemLLDPStatPortTx        , "Port Tx"                       );
        setMenuLabel(menuItemLLDPStatPortRx        , "Port Rx"                       );
        setMenuLabel(menuAgentLLDPLocData          , "Local System Data"             );
        setMenuLabel(menuItemLLDPLocDataGen        , "General Info"                  );
        setMenuLabel(menuItemLLDPLocDataPort       , "Port Info"                     );
        setMenuLabel(menuItemLLDPLocDataMgmt       , "Management Addresses"          );
        setMenuLabel(menuItemAgentResetCold        , "Reset Cold"                    );
        setMenuLabel(menuItemAgentResetWarm        , "Reset Warm"                    );
        setMenuLabel(menuItemAgentResetInfo        , "Reset Info"                    );
        setMenuLabel(menuItemAgentTelnet           , "Telnet"                        );
        setMenuLabel(menuItemAgentWebBrowser       , "WEB Browser"                   );

        /* SystemInfo */
        menuAgent.add(menuAgentSysInfo);
        menuAgentSysInfo.add(menuItemAgentSysStandard);
        menuAgentSysInfo.add(menuAgentSysEnterprise);
        menuAgentSysEnterprise.add(menuItemAgentSysEntCPU);
        menuAgentSysEnterprise.add(menuItemAgentSysEntTemp);

        /* HostResource */
        menuAgent.add(menuAgentHostResources);
        menuAgentHostResources.add(menuItemAgentHRSysInfo);
        menuAgentHostResources.add(menuItemAgentHRStorage);
        menuAgentHostResources.add(menuItemAgentHRDevices);

        /* Hardware */
        menuAgent.add(menuAgentHardwareInfo);
        menuAgentHardwareInfo.add(menuItemAgentHWTotalBoards);
        menuAgentHardwareInfo.add(menuItemAgentHWBoardInfo);
        menuAgentHardwareInfo.add(menuItemAgentHWSlotInfo);

        /* Firmware */
        menuAgent.add(menuAgentFirmwareInfo);
        menuAgentFirmwareInfo.add(menuItemAgentFWInstall);
        menuAgentFirmwareInfo.add(menuItemAgentFWInstHist);
        menuAgentFirmwareInfo.add(menuItemAgentFWConfig);
        menuAgentFirmwareInfo.add(menuItemAgentFWLicense);

        /* File System */
        menuAgent.add(menuAgentFileSys);
        menuAgentFileSys.add(menuItemAgentFileSysTotal);
        menuAgentFileSys.add(menuItemAgentFileSysList);

        /* Loader */
        menuAgent.add(menuAgentLoader);
        menuAgentLoader.add(menuItemAgentLoaderStatus);
        menuAgentLoader.add(menuItemAgentLoaderParams);

        // Separators split the Agent menu into four groups: device information, LLDP, reset, and
        // remote access.
        menuAgent.addSeparator();
        /* LLDP Configuration */
        menuAgent.add(menuAgentLLDPConfig);
        menuAgentLLDPConfig.add(menuItemLLDPConfigGen);
        menuAgentLLDPConfig.add(menuItemLLDPConfigPort);
        /* LLDP Statistics */
        menuAgent.add(menuAgentLLDPStat);
        menuAgentLLDPStat.add(menuItemLLDPStatRemote);
        menuAgentLLDPStat.add(menuItemLLDPStatPortTx); 
        menuAgentLLDPStat.add(menuItemLLDPStatPortRx);
        /* LLDP Localsystemdata */
        menuAgent.add(menuAgentLLDPLocData);
        menuAgentLLDPLocData.add(menuItemLLDPLocDataGen);
        menuAgentLLDPLocData.add(menuItemLLDPLocDataPort);
        menuAgentLLDPLocData.add(menuItemLLDPLocDataMgmt);

        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentResetCold);
        menuAgent.add(menuItemAgentResetWarm);
        menuAgent.add(menuItemAgentResetInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        // リスナー登録
        menuItemAgentSysStandard.addActionListener(this);
        // Each leaf registers this helper as its ActionListener; none of the JMenu containers is
        // registered. Each registered leaf also gets a descriptor below that is keyed by the same
        // item object.
        menuItemAgentSysEntCPU.addActionListener(this);
        menuItemAgentSysEntTemp.addActionListener(this);
        menuItemAgentHRSysInfo.addActionListener(this);
        menuItemAgentHRStorage.addActionListener(this);
        menuItemAgentHRDevices.addActionListener(this);
        menuItemAgentHWTotalBoards.addActionListener(this);
        menuItemAgentHWBoardInfo.addActionListener(this);
        menuItemAgentHWSlotInfo.addActionListener(this);
        menuItemAgentFWInstall.addActionListener(this);
        menuItemAgentFWInstHist.addActionListener(this);
        menuItemAgentFWConfig.addActionListener(this);
        menuItemAgentFWLicense.addActionListener(this);
        menuItemAgentFileSysTotal.addActionListener(this);
        menuItemAgentFileSysList.addActionListener(this);
        menuItemAgentLoaderStatus.addActionListener(this);
        menuItemAgentLoaderParams.addActionListener(this);
        menuItemLLDPConfigGen.addActionListener(this);
        menuItemLLDPConfigPort.addActionListener(this);
        menuItemLLDPStatRemote.addActionListener(this);
        menuItemLLDPStatPortTx.addActionListener(this);
        menuItemLLDPStatPortRx.addActionListener(this);
        menuItemLLDPLocDataGen.addActionListener(this);
        menuItemLLDPLocDataPort.addActionListener(this);
        menuItemLLDPLocDataMgmt.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);
        menuItemAgentResetCold.addActionListener(this);
        menuItemAgentResetWarm.addActionListener(this);
        menuItemAgentResetInfo.addActionListener(this);


        // ファンクション登録
        /* Agent->System Info->Standard => system.0 */
        functionManager.put(menuItemAgentSysStandard     , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "system.0" }  });
        /* Agent->System Info->Enterprise->CPU Utilization => cpu */
        functionManager.put(menuItemAgentSysEntCPU,new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"cpu"}});
        /* Agent->System Info->Enterprise->Temperature => generalTemperature.0 */
        functionManager.put(menuItemAgentSysEntTemp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"generalTemperature.0"}});
        /* Agent->Host Resources->General System Info => hrSystem, hrMemorySize.0 */
        functionManager.put(menuItemAgentHRSysInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"hrSystem","hrMemorySize.0"}});
        /* Agent->Host Resources->Logical Storage Areas => hrStorageTable */
        functionManager.put(menuItemAgentHRStorage    , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrStorageTable" }  });
        /* Agent->Host Resources->Devices => hrDeviceTable */
        functionManager.put(menuItemAgentHRDevices   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "hrDeviceTable" }  });
        /* Hardware Info->Total Boards = arBoardMaxIndex.0 */
        functionManager.put(menuItemAgentHWTotalBoards   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "arBoardMaxIndex.0" }  });
        /* Hardware Info->Board Info = arBoardTable */
        functionManager.put(menuItemAgentHWBoardInfo   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "arBoardTable" }  });
        /* Hardware Info->Slot Info */
        functionManager.put(menuItemAgentHWSlotInfo   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "arSlotTable" }  });
        /* Agent->Firmware Info->Install Configurations = installTable */
        functionManager.put(menuItemAgentFWInstall   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "installTable" }  });
        /* Agent->Firmware Info->Install History = installHistoryTable */
        functionManager.put(menuItemAgentFWInstHist   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "installHistoryTable" }  });
        /* Agent->Firmware Info->Configuration File = configFile.0 createConfigFile.0 currentConfigFile.0 */
        functionManager.put(menuItemAgentFWConfig, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "configFile.0","createConfigFile.0","currentConfigFile.0" } });
        /* Agent->Firmware Info->Release Licenses = licenceTable */
        functionManager.put(menuItemAgentFWLicense   , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "licenceTable" }  });
        /* Agent->File System->Total Files = fileNumbers.0 */
        functionManager.put(menuItemAgentFileSysTotal, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "fileNumbers.0" },  });
        /* Agent->File System->File List = fileTable */
        functionManager.put(menuItemAgentFileSysList, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"fileTable"}});
        /* Agent->Loader->Load Status = loadStatus.0 */
        functionManager.put(menuItemAgentLoaderStatus, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"loadStatus.0"}});
        /* Agent->Loader->Load Parameters = loadTable */
        functionManager.put(menuItemAgentLoaderParams, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "loadTable" }  });

        // Shared port argument for the LLDP per-port descriptors below. The main menu passes -1
        // instead of a concrete port, whereas the popup descriptors pass the clicked port number.
        Integer port = new Integer(-1);
        /* LLDPConfiguration->General Config */
        functionManager.put(menuItemLLDPConfigGen, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lldpConfiguration.0" }  });
        /* LLDPConfiguration->Port Config */
        functionManager.put(menuItemLLDPConfigPort, new Object[] {snmpSwitchPort, "run", port, "lldpPortConfigEntry"});
        /* LLDP Statistics->Remote Tables */
        functionManager.put(menuItemLLDPStatRemote, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lldpStatistics.0" }  });
        /* LLDP Statistics->PortTx */
        functionManager.put(menuItemLLDPStatPortTx, new Object[] {snmpSwitchPort, "run", port, "lldpStatsTxPortEntry"});
        /* LLDP Statistics->PortRx */
        functionManager.put(menuItemLLDPStatPortRx, new Object[] {snmpSwitchPort, "run", port, "lldpStatsRxPortEntry"});
        /* LLDP Localsystemdata->General Info */
        functionManager.put(menuItemLLDPLocDataGen, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"lldpLocalSystemData.0"  }});
        /* LLDP Localsystemdata->Port Info */
        functionManager.put(menuItemLLDPLocDataPort, new Object[]{snmpSwitchPort, "run", port, "lldpLocPortEntry"});
        /* LLDP Localsystemdata->Management Addresses */
        functionManager.put(menuItemLLDPLocDataMgmt, new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lldpConfigManAddrTable" }  });

        // These descriptors carry only a class name and a method name, so processTelnet and
        // processWebBrowser receive no argument from the menu. SnmpAccess is named here as a
        // string even though it is imported and called directly further down.
        functionManager.put(menuItemAgentTelnet      , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"     });
        functionManager.put(menuItemAgentWebBrowser  , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
        // Both resets use the same snmpSet target and object name, restart.0; only the Long value
        // differs, 2 for cold and 1 for warm. The reset popup built in appendContextMenu uses
        // identical descriptors.
        functionManager.put(menuItemAgentResetCold    , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_COLD  });
        functionManager.put(menuItemAgentResetWarm    , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_WARM  });
        // Both scalar names go to TabDialog.run in a single String[], so one menu choice requests
        // the restart cause and the restart log together.
        functionManager.put(menuItemAgentResetInfo    , new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "restartCause.0", "restartLog.0" } });

        /* Physical Interfaces menu per board, built from the board count and each board's slot positions */
	SnmpVariable var = SnmpAccess.snmpGet(MIB_MAX_BOARD);
	// Read synchronously while the menu is being built. The long result is narrowed to int and
	// selects one of the cases below.
	final int MAX_BOARDS = (int)var.getLongValue();
	// Up to three boards are handled. Each board gets its own SnmpPort, sized by its reported
	// position count, and its own port argument of -1.
	SnmpPort slotPos1 = null;
        SnmpPort slotPos2 = null;
        SnmpPort slotPos3 = null;
	Integer port1 = new Integer(-1);
	Integer port2 = new Integer(-1);
	Integer port3 = new Integer(-1);
	SnmpVariable pos1 = null;
	SnmpVariable pos2 = null;
	SnmpVariable pos3 = null;
	int maxPositions1 = 0;
	int maxPositions2 = 0;
	int maxPositions3 = 0;
	// Any value other than 1, 2 or 3 matches no case. That includes 0 or four and more boards, and
	// it leaves Hardware Info with only its three fixed items.
	switch (MAX_BOARDS) {
	case 1:
            // Single board: a plain Physical Interfaces item is added straight to Hardware Info,
            // with no Board submenu. For example, a reply of 12 for arBoardTotalPositions.1 yields
            // SnmpPort(12).
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)pos1.getLongValue();
            slotPos1 = new SnmpPort(maxPositions1);
            setMenuLabel(menuItemAgentHWPhyInt, "Physical Interfaces");
            menuAgentHardwareInfo.add(menuItemAgentHWPhyInt);
            menuItemAgentHWPhyInt.addActionListener(this);
            // The object name ends in the board index, so this entry requests arInterfaceEntry.1
            // through slotPos1.
            functionManager.put(menuItemAgentHWPhyInt, new Object[] {slotPos1, "run", port1, "arInterfaceEntry.1"});
                	break;
	case 2:
            // Two boards: each board's position count is fetched and its SnmpPort sized
            // separately. For example, replies of 4 and 8 give SnmpPort(4) and SnmpPort(8).
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)pos1.getLongValue();
            slotPos1 = new SnmpPort(maxPositions1);
            pos2 = SnmpAccess.snmpGet(MIB_INT_POS + ".2");
            maxPositions2 = (int)pos2.getLongValue();
            slotPos2 = new SnmpPort(maxPositions2);
            // Here the JMenu field takes the place of the plain item and holds one Board leaf per
            // board.
            setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
            setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
            setMenuLabel(menuItemAgentHWPhyInt2, "Board 2");
            menuAgentHardwareInfo.add(menuAgentHWPhyInt);
            menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
            menuAgentHWPhyInt.add(menuItemAgentHWPhyInt2);
            menuItemAgentHWPhyInt1.addActionListener(this);
            menuItemAgentHWPhyInt2.addActionListener(this);
            // Board k is paired with slotPos k and with arInterfaceEntry.k. The index in the
            // object name and the SnmpPort must change together, or one board's positions would be
            // read with another board's size.
            functionManager.put(menuItemAgentHWPhyInt1, new Object[] {slotPos1, "run", port1, "arInterfaceEntry.1"});
            functionManager.put(menuItemAgentHWPhyInt2, new Object[] {slotPos2, "run", port2, "arInterfaceEntry.2"});
                	break;
	case 3:
            // Three boards: all three counts are fetched before any SnmpPort is created, whereas
            // the two-board case interleaves fetch and creation. The resulting objects are the
            // same.
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)pos1.getLongValue();
            pos2 = SnmpAccess.snmpGet(MIB_INT_POS + ".2");
            maxPositions2 = (int)pos2.getLongValue();
            pos3 = SnmpAccess.snmpGet(MIB_INT_POS + ".3");
            maxPositions3 = (int)pos3.getLongValue();
            slotPos1 = new SnmpPort(maxPositions1);
            slotPos2 = new SnmpPort(maxPositions2);
            slotPos3 = new SnmpPort(maxPositions3);
            setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
            setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
            setMenuLabel(menuItemAgentHWPhyInt2, "Board 2");
            setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
            menuAgentHardwareInfo.add(menuAgentHWPhyInt);
            menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
            menuAgentHWPhyInt.add(menuItemAgentHWPhyInt2);
            menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
            menuItemAgentHWPhyInt1.addActionListener(this);
            menuItemAgentHWPhyInt2.addActionListener(this);
            menuItemAgentHWPhyInt3.addActionListener(this);
            // Each Board leaf keeps its own port Integer, and all three hold -1, as in the
            // single-board case.
            functionManager.put(menuItemAgentHWPhyInt1, new Object[] {slotPos1, "run", port1, "arInterfaceEntry.1"});
            functionManager.put(menuItemAgentHWPhyInt2, new Object[] {slotPos2, "run", port2, "arInterfaceEntry.2"});
            functionManager.put(menuItemAgentHWPhyInt3, new Object[] {slotPos3, "run", port3, "arInterfaceEntry.3"});
                	break;
 	}
    }

    protected void initRoutingMenu() {
        // Routing labels. Route Number is a single scalar, while the other IP leaves show tables
        // or the whole ip group.
        setMenuLabel(menuRouting               , "Routing"                      );
        setMenuLabel(menuRoutingIP             , "IP"                           );
        setMenuLabel(menuItemRoutingIPARP      , "ARP Table"                    );
        setMenuLabel(menuItemRoutingIPAddress  , "Address Table"                );
        setMenuLabel(menuItemRoutingIPRouteNum , "Route Number"                 );
        setMenuLabel(menuItemRoutingIPRoute    , "Route Table"                  );
        setMenuLabel(menuItemRoutingIPStat     , "IP Statistics"                );
        setMenuLabel(menuRoutingUDP            , "UDP"                          );
        setMenuLabel(menuItemRoutingUDPListen  , "Listener Info"                );
        setMenuLabel(menuItemRoutingUDPStat    , "UDP Statistics"               );
        setMenuLabel(menuRoutingTCP            , "TCP"                          );
        setMenuLabel(menuItemRoutingTCPConn    , "Connection Info"              );
        setMenuLabel(menuItemRoutingTCPStat    , "TCP Statistics"               );
        setMenuLabel(menuItemRoutingICMP       , "ICMP Statistics"              );
        setMenuLabel(menuItemRoutingDHCPRangeInfo  , "DHCP Ranges"              );
        setMenuLabel(menuRoutingBGP            , "BGP"                          );
        setMenuLabel(menuItemRoutingBGPGen     , "General Info"                 );
        setMenuLabel(menuItemRoutingBGPPeer    , "Peer Info"                    );
        setMenuLabel(menuItemRoutingBGPPath    , "Path Attributes"              );

        // IP, UDP and TCP are submenus and ICMP is a direct leaf; DHCP Ranges and the BGP submenu
        // follow after a separator.
        menuRouting.add(menuRoutingIP);
        menuRoutingIP.add(menuItemRoutingIPARP);
        menuRoutingIP.add(menuItemRoutingIPAddress);
        menuRoutingIP.add(menuItemRoutingIPRouteNum);
        menuRoutingIP.add(menuItemRoutingIPRoute);
        menuRoutingIP.add(menuItemRoutingIPStat);
        menuRouting.add(menuRoutingUDP);
        menuRoutingUDP.add(menuItemRoutingUDPListen);
        menuRoutingUDP.add(menuItemRoutingUDPStat);
        menuRouting.add(menuRoutingTCP);
        menuRoutingTCP.add(menuItemRoutingTCPConn);
        menuRoutingTCP.add(menuItemRoutingTCPStat);
        menuRouting.add(menuItemRoutingICMP);
        menuRouting.addSeparator();
        menuRouting.add(menuItemRoutingDHCPRangeInfo);
        menuRouting.add(menuRoutingBGP);
        menuRoutingBGP.add(menuItemRoutingBGPGen);
        menuRoutingBGP.add(menuItemRoutingBGPPeer);
        menuRoutingBGP.add(menuItemRoutingBGPPath);
            
        /* Routing->IP->ARP Table */
        menuItemRoutingIPARP.addActionListener(this);
        /* Routing->IP->Address Table */
        menuItemRoutingIPAddress.addActionListener(this);
        /* Routing->IP->Route Number => ipCidrRouteNumber.0 */
        menuItemRoutingIPRouteNum.addActionListener(this);
        /* Routing->IP->Route Table */
        menuItemRoutingIPRoute.addActionListener(this);
        /* Routing->IP->IP Statistics */
        menuItemRoutingIPStat.addActionListener(this);
        /* Routing->UDP->Listener Info */
        menuItemRoutingUDPListen.addActionListener(this);
        /* Routing->UDP->UDP Statistics */
        menuItemRoutingUDPStat.addActionListener(this);
        /* Routing->TCP->Connection Info */
        menuItemRoutingTCPConn.addActionListener(this);
        /* Routing->TCP->TCP Statistics */
        menuItemRoutingTCPStat.addActionListener(this);
        /* Routing->ICMP Statistics */
        menuItemRoutingICMP.addActionListener(this);
        /* Routing->DHCP Ranges */
        menuItemRoutingDHCPRangeInfo.addActionListener(this);
        /* Routing->BGP->General Info */
        menuItemRoutingBGPGen.addActionListener(this);
        /* Routing->BGP->Peer Info */
        menuItemRoutingBGPPeer.addActionListener(this);
        /* Routing->BGP->Path Attributes */
        menuItemRoutingBGPPath.addActionListener(this);
        
         // ファンクション登録
        functionManager.put(menuItemRoutingIPARP       , new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipNetToMediaTable" }  });
        // In TabDialog descriptors the String[] lists SNMP objects. A name ending in .0 follows
        // the usual SNMP scalar-instance form, for example ipCidrRouteNumber.0, while a bare name
        // such as ipAddrTable names a table.
        functionManager.put(menuItemRoutingIPAddress    , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {   "ipAddrTable" }  });
        functionManager.put(menuItemRoutingIPRouteNum     , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteNumber.0" }  });
        functionManager.put(menuItemRoutingIPRoute     , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ipCidrRouteTable" }  });
        // ip.0, udp.0, tcp.0 and icmp.0 add .0 to a group name rather than to a single scalar. The
        // same form appears later for bgp.0, dot1dTp.0 and dot1dStp.0.
        functionManager.put(menuItemRoutingIPStat       , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ip.0" }  });
        functionManager.put(menuItemRoutingUDPListen      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udpTable" }  });
        functionManager.put(menuItemRoutingUDPStat      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "udp.0" }  });
        functionManager.put(menuItemRoutingTCPConn      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcpConnTable" }  });
        functionManager.put(menuItemRoutingTCPStat      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "tcp.0" }  });
        functionManager.put(menuItemRoutingDHCPRangeInfo      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dhcpRangeTable" }  });
        functionManager.put(menuItemRoutingICMP      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "icmp.0" }  });
        functionManager.put(menuItemRoutingBGPGen      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "bgp.0" }  });
        functionManager.put(menuItemRoutingBGPPeer      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "bgpPeerTable" }  });
        functionManager.put(menuItemRoutingBGPPath      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "bgp4PathAttrTable" }  });
    }

    protected void initLANWANMenu() {
        // Only Bridge Port Info uses this value, and it gets -1 like the other main-menu per-port
        // entries.
        Integer port = new Integer(-1);
        /* Label設定 */
        setMenuLabel(menuLANWAN                       , "LAN/WAN"                  );
        setMenuLabel(menuLANWANBridge                 , "Bridging"                 );
        setMenuLabel(menuItemBridgeDatabaseStandardView, "Forwarding Database"     );
        setMenuLabel(menuItemBridgeTimeInfo           , "Discard/Aging Time Info"  );
        setMenuLabel(menuItemBridgeSpanningTreeInfo   , "Spanning Tree Info"       );
        setMenuLabel(menuItemBridgeStats              , "Statistics"               );
        setMenuLabel(menuItemBridgeBasicInfo          , "Basic Bridge Info"        );
        setMenuLabel(menuItemBridgePortInfo           , "Bridge Port Info"         );
        setMenuLabel(menuLANWANISDN                   ,"ISDN"                      );
        setMenuLabel(menuItemISDNDetailInfo           ,"Call Details"              );
        setMenuLabel(menuItemISDNCLIList              , "CLI List"                    );
        setMenuLabel(menuItemISDNActiveCall           , "Active Calls"                 );
        setMenuLabel(menuItemISDNLog                  , "Call Log"  );
        setMenuLabel(menuItemISDNAttachInfo           , "Call Detail Attachments"        );
        setMenuLabel(menuItemISDNBChann               , "B Channel Attachments"         );
        setMenuLabel(menuItemISDNBRIIntInfo           , "BRI Interfaces"        );
        setMenuLabel(menuItemISDNBRIChanInfo          , "BRI Channels"       );
        setMenuLabel(menuItemISDNPRIIntInfo           , "PRI Interfaces"        );
        setMenuLabel(menuItemISDNPRIChanInfo          , "PRI Channels"       );
        setMenuLabel(menuLANWANFr                     ,"Frame Relay"               );
        setMenuLabel(menuItemFrDlcmi                  , "DLC Management Interfaces"    );
        setMenuLabel(menuItemFrCircuit                , "Virtual Circuits"   );
        setMenuLabel(menuItemFrError                  , "Errors"              );
        setMenuLabel(menuLANWANDS1                    , "DS1"                      );
        setMenuLabel(menuItemDS1Config                , "DS1 Config"               );
        setMenuLabel(menuDS1NearEnd                   , "Near-End"                 );
        setMenuLabel(menuItemNearEndStats             , "Current 15-Min Interval Statistics" );
        setMenuLabel(menuItemNearEndInterval          , "Statistics for Past 24 Hours" );
        setMenuLabel(menuItemNearEndTotal             , "Cumulative Statistics"     );
        setMenuLabel(menuDS1FarEnd                    , "Far-End"                  );
        setMenuLabel(menuItemFarEndStats              , "Current 15-Min Interval Statistics" );
        setMenuLabel(menuItemFarEndInterval           , "Statistics for Past 24 Hours" );
        setMenuLabel(menuItemFarEndTotal              , "Cumulative Statistics"     );

        /* LAN/WAN->Build item */
        menuLANWAN.add(menuLANWANBridge);
        menuLANWANBridge.add(menuItemBridgeDatabaseStandardView);
        menuLANWANBridge.add(menuItemBridgeTimeInfo);
        menuLANWANBridge.add(menuItemBridgeSpanningTreeInfo);
        menuLANWANBridge.add(menuItemBridgeStats);
        
        // Separates the forwarding, timing, spanning-tree and statistics views from the basic
        // bridge and bridge-port views.
        menuLANWANBridge.addSeparator();
        
        menuLANWANBridge.add(menuItemBridgeBasicInfo);
        menuLANWANBridge.add(menuItemBridgePortInfo);
        menuLANWAN.add(menuLANWANISDN);
        menuLANWANISDN.add(menuItemISDNDetailInfo);
        menuLANWANISDN.add(menuItemISDNCLIList);
        menuLANWANISDN.add(menuItemISDNActiveCall);
        menuLANWANISDN.add(menuItemISDNLog);
        menuLANWANISDN.add(menuItemISDNAttachInfo);
        menuLANWANISDN.add(menuItemISDNBChann);

        // Two separators split the ISDN menu into three groups: call-control tables, BRI tables,
        // and PRI tables.
        menuLANWANISDN.addSeparator();
        
        menuLANWANISDN.add(menuItemISDNBRIIntInfo);
        menuLANWANISDN.add(menuItemISDNBRIChanInfo);

        menuLANWANISDN.addSeparator();

        menuLANWANISDN.add(menuItemISDNPRIIntInfo);
        menuLANWANISDN.add(menuItemISDNPRIChanInfo);
        menuLANWAN.add(menuLANWANFr);
        menuLANWANFr.add(menuItemFrDlcmi);
        menuLANWANFr.add(menuItemFrCircuit);
        menuLANWANFr.add(menuItemFrError);
        menuLANWAN.add(menuLANWANDS1);
        menuLANWANDS1.add(menuItemDS1Config);
        menuLANWANDS1.add(menuDS1NearEnd);
        menuDS1NearEnd.add(menuItemNearEndStats);
        menuDS1NearEnd.add(menuItemNearEndInterval);
        menuDS1NearEnd.add(menuItemNearEndTotal);
        menuLANWANDS1.add(menuDS1FarEnd);
        menuDS1FarEnd.add(menuItemFarEndStats);
        menuDS1FarEnd.add(menuItemFarEndInterval);
        menuDS1FarEnd.add(menuItemFarEndTotal);
        /* Listener 登録 */
        menuItemBridgeDatabaseStandardView.addActionListener(this);
        // Each leaf added above is registered with this helper; none of the JMenu containers is.
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeSpanningTreeInfo.addActionListener(this);
        menuItemBridgeStats.addActionListener(this);
        menuItemBridgeBasicInfo.addActionListener(this);
        menuItemBridgePortInfo.addActionListener(this);
        menuItemISDNDetailInfo.addActionListener(this);
        menuItemISDNCLIList.addActionListener(this);
        menuItemISDNActiveCall.addActionListener(this);
        menuItemISDNLog.addActionListener(this);
        menuItemISDNAttachInfo.addActionListener(this);
        menuItemISDNBChann.addActionListener(this);
        menuItemISDNBRIIntInfo.addActionListener(this);
        menuItemISDNBRIChanInfo.addActionListener(this);
        menuItemISDNPRIIntInfo.addActionListener(this);
        menuItemISDNPRIChanInfo.addActionListener(this);
        menuItemFrDlcmi.addActionListener(this);
        menuItemFrCircuit.addActionListener(this);
        menuItemFrError.addActionListener(this);
        menuItemDS1Config.addActionListener(this);
        menuItemNearEndStats.addActionListener(this);
        menuItemNearEndInterval.addActionListener(this);
        menuItemNearEndTotal.addActionListener(this);
        menuItemFarEndStats.addActionListener(this);
        menuItemFarEndInterval.addActionListener(this);
        menuItemFarEndTotal.addActionListener(this);
            
        // Bridge views open dot1d tables or groups in a TabDialog; the Statistics item is backed
        // by dot1dTpPortTable.
        functionManager.put(menuItemBridgeDatabaseStandardView, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpFdbTable" }  });
        functionManager.put(menuItemBridgeTimeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTp.0" }  });
        functionManager.put(menuItemBridgeSpanningTreeInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dStp.0" }  });
        functionManager.put(menuItemBridgeStats, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dTpPortTable" }  });
        functionManager.put(menuItemBridgeBasicInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1dBase.0" }  });
        // Uses snmpPortBridge, which is sized by bridgePortCount, so this view counts bridge ports
        // rather than interfaces.
        functionManager.put(menuItemBridgePortInfo, new Object[] {snmpPortBridge, "run", port, "dot1dBasePortEntry"});
        // Each ISDN leaf maps to exactly one table. The BRI and PRI interface tables named here
        // are also the ones the BRI and PRI popups pass to snmpPortBase with a single clicked
        // port.
        functionManager.put(menuItemISDNDetailInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccDetailsTable" }  });
        functionManager.put(menuItemISDNCLIList, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccCliListTable" }  });
        functionManager.put(menuItemISDNActiveCall, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccActiveCallTable" }  });
        functionManager.put(menuItemISDNLog, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccCallLogTable" }  });
        functionManager.put(menuItemISDNAttachInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccAttachmentTable" }  });
        functionManager.put(menuItemISDNBChann, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "ccBchannelTable" }  });
        functionManager.put(menuItemISDNBRIIntInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "briIntTable" }  });
        functionManager.put(menuItemISDNBRIChanInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "briChanTable" }  });
        functionManager.put(menuItemISDNPRIIntInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "priIntTable" }  });
        functionManager.put(menuItemISDNPRIChanInfo, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "priChanTable" }  });
        functionManager.put(menuItemFrDlcmi, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "frDlcmiTable" }  });
        functionManager.put(menuItemFrCircuit, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "frCircuitTable" }  });
        functionManager.put(menuItemFrError, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "frErrTable" }  });
        // The DS1 near-end leaves use the dsx1Current, dsx1Interval and dsx1Total tables, and the
        // far-end leaves use the dsx1FarEnd counterparts of the same three.
        functionManager.put(menuItemDS1Config, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dsx1ConfigTable"}});
        functionManager.put(menuItemNearEndStats, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1CurrentTable" }  });
        functionManager.put(menuItemNearEndInterval, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1IntervalTable" }  });
        functionManager.put(menuItemNearEndTotal, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1TotalTable" }  });
        functionManager.put(menuItemFarEndStats, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1FarEndCurrentTable" }  });
        functionManager.put(menuItemFarEndInterval, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1FarEndIntervalTable" }  });
        functionManager.put(menuItemFarEndTotal, new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dsx1FarEndTotalTable" }  });
    }

    protected void initSecurityMenu() {
        // Shared -1 port for the Standard 802.1X entries and the two supplicant entries, all of
        // which go through snmpSwitchPort.
        Integer port = new Integer(-1);
        setMenuLabel(menuSecurity                        , "Security"                                );
        setMenuLabel(menuSecPortAuth                     , "Port-based Authentication"               );
        setMenuLabel(menuItemSecPAEAuthStatus            , "Authentication Status"                   );
        setMenuLabel(menuSecPAEPortInfo                  , "PAE Port Info"                           );
        setMenuLabel(menuItemSecPAEPortInfoStandard      , "Standard"                                );
        setMenuLabel(menuItemSecPAEPortInfoEnterprise    , "Enterprise"                              );
        setMenuLabel(menuSecPAEAuthInfo                  , "Authenticator PAE Info"                  );
        setMenuLabel(menuItemSecPAEAuthInfoStandard      , "Standard"                                );
        setMenuLabel(menuItemSecPAEAuthInfoEnterprise    , "Enterprise"                              );
        setMenuLabel(menuSecPAEAuthStat                  , "Authenticator PAE Statistics"            );
        setMenuLabel(menuItemSecPAEAuthStatStandard      , "Standard"                                );
        setMenuLabel(menuItemSecPAEAuthStatEnterprise    , "Enterprise"                              );
        setMenuLabel(menuItemSecPAESuppConfig            , "Supplicant PAE Info"                     );
        setMenuLabel(menuItemSecPAESuppStat              , "Supplicant PAE Statistics"               );
        setMenuLabel(menuItemSecFirewall                 , "Firewall Session Statistics"                );
        setMenuLabel(menuSecMacAuth                      , "MAC-based Authentication"                );
        setMenuLabel(menuItemSecMacPortInfo              , "PAE Port Info"                           );
        setMenuLabel(menuItemSecMacPortAuth              , "PAE Port Authenticator"                  );
        
        // Port-based Authentication holds the status leaf, three Standard/Enterprise submenus, and
        // the two supplicant leaves. MAC-based Authentication follows, and the firewall leaf sits
        // after a separator, outside both authentication submenus.
        menuSecurity.add(menuSecPortAuth);
        menuSecPortAuth.add(menuItemSecPAEAuthStatus);
        menuSecPortAuth.add(menuSecPAEPortInfo);
        menuSecPAEPortInfo.add(menuItemSecPAEPortInfoStandard);
        menuSecPAEPortInfo.add(menuItemSecPAEPortInfoEnterprise);
        menuSecPortAuth.add(menuSecPAEAuthInfo);
        menuSecPAEAuthInfo.add(menuItemSecPAEAuthInfoStandard);
        menuSecPAEAuthInfo.add(menuItemSecPAEAuthInfoEnterprise);
        menuSecPortAuth.add(menuSecPAEAuthStat);
        menuSecPAEAuthStat.add(menuItemSecPAEAuthStatStandard);
        menuSecPAEAuthStat.add(menuItemSecPAEAuthStatEnterprise);
        menuSecPortAuth.add(menuItemSecPAESuppConfig);
        menuSecPortAuth.add(menuItemSecPAESuppStat);
        menuSecurity.add(menuSecMacAuth);
        menuSecMacAuth.add(menuItemSecMacPortInfo);
        menuSecMacAuth.add(menuItemSecMacPortAuth);
        menuSecurity.addSeparator();
        menuSecurity.add(menuItemSecFirewall);
            
        /* Security->PortBased Authentication->Authentication Status => dot1xPaeSystemAuthControl.0 */
        menuItemSecPAEAuthStatus.addActionListener(this);
        /* Security->PortBased Authentication->PAE Port Info->Standard */
        menuItemSecPAEPortInfoStandard.addActionListener(this);
        /* Security->PortBased Authentication->PAE Port Info->Enterprise */
        menuItemSecPAEPortInfoEnterprise.addActionListener(this);
        /* Security->PortBased Authentication->Authenticator PAE Info->Standard */
        menuItemSecPAEAuthInfoStandard.addActionListener(this);
        /* Security->PortBased Authentication->Authenticator PAE Info->Enterprise */
        menuItemSecPAEAuthInfoEnterprise.addActionListener(this);
        /* Security->PortBased Authentication->Authenticator PAE Statistics->Standard */
        menuItemSecPAEAuthStatStandard.addActionListener(this);
        /* Security->PortBased Authentication->Authenticator PAE Statistics->Enterprise */
        menuItemSecPAEAuthStatEnterprise.addActionListener(this);
        /* Security->PortBased Authentication->Supplicant PAE Info */
        menuItemSecPAESuppConfig.addActionListener(this);
        /* Security->PortBased Authentication->Supplicant PAE Statistics */
        menuItemSecPAESuppStat.addActionListener(this);
        /* Security->Firewall Session Statistics */
        menuItemSecFirewall.addActionListener(this);
        /* Security->MAC-Based Authentication->Port Info */
        menuItemSecMacPortInfo.addActionListener(this);
        /* Security->MAC-Based Authentication->Port Authenticator */
        menuItemSecMacPortAuth.addActionListener(this);

        // Only the system-wide auth control is a .0 scalar. The other security entries are
        // per-port entries or enterprise tables.
        functionManager.put(menuItemSecPAEAuthStatus      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot1xPaeSystemAuthControl.0" }  });
        // Standard variants pass an Entry name with the -1 port to snmpSwitchPort. The Enterprise
        // variant of the same view instead passes an enterprise table name to TabDialog, with no
        // port.
        functionManager.put(menuItemSecPAEPortInfoStandard      , new Object[] {snmpSwitchPort, "run", port, "dot1xPaePortEntry"});
        functionManager.put(menuItemSecPAEPortInfoEnterprise      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atrDot1xPaePortTable" }  });
        functionManager.put(menuItemSecPAEAuthInfoStandard      , new Object[] {snmpSwitchPort, "run", port, "dot1xAuthConfigEntry"});
        functionManager.put(menuItemSecPAEAuthInfoEnterprise      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atrDot1xAuthConfigTable" }  });
        functionManager.put(menuItemSecPAEAuthStatStandard      , new Object[] {snmpSwitchPort, "run", port, "dot1xAuthStatsEntry"});
        functionManager.put(menuItemSecPAEAuthStatEnterprise      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atrDot1xAuthStatsTable" }  });
        functionManager.put(menuItemSecPAESuppConfig      , new Object[] {snmpSwitchPort, "run", port, "dot1xSuppConfigEntry"});
        functionManager.put(menuItemSecPAESuppStat      , new Object[] {snmpSwitchPort, "run", port, "dot1xSuppStatsEntry"});
        functionManager.put(menuItemSecFirewall      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "firewallSessionsStatistics" }  });
        functionManager.put(menuItemSecMacPortInfo      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atrMacBasedAuthPaePortTable" }  });
        functionManager.put(menuItemSecMacPortAuth      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "atrMacBasedAuthConfigEntry" }  });
    }

    protected void initRMONMenu() {
        // RMON is a flat menu, with no submenus or separators.
        setMenuLabel(menuRMON                    , "RMON"                                    );
        setMenuLabel(menuItemRMONStat            , "Statistics"                              );
        setMenuLabel(menuItemRMONHist            , "History Control Table"                   );
        setMenuLabel(menuItemRMONAlarm           , "Alarm Table"                             );
        setMenuLabel(menuItemRMONEventTable      , "Event Table"                             );
        setMenuLabel(menuItemRMONEventLog        , "Event Log"                               );

        menuRMON.add(menuItemRMONStat);
        menuRMON.add(menuItemRMONHist);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventTable);
        menuRMON.add(menuItemRMONEventLog);
                  
        /* RMON->Statistics(ETHERNET STATISTICS) */
        menuItemRMONStat.addActionListener(this);
        /* RMON->History Control Table */
        menuItemRMONHist.addActionListener(this);
        /* RMON->Alarm Table */
        menuItemRMONAlarm.addActionListener(this);
        /* RMON->Event Table */
        menuItemRMONEventTable.addActionListener(this);
        /* RMON->Event Log */
        menuItemRMONEventLog.addActionListener(this);
        
        // RMON views pass only table names. Event Log is backed by logTable, separate from the
        // eventTable used by Event Table.
        functionManager.put(menuItemRMONStat     , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "etherStatsTable" }  });
        functionManager.put(menuItemRMONHist     , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "historyControlTable" }  });
        functionManager.put(menuItemRMONAlarm    , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "alarmTable" }  });
        functionManager.put(menuItemRMONEventTable    , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "eventTable" }  });
        functionManager.put(menuItemRMONEventLog    , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "logTable" }  });
    }

    protected void initPortMenu() {
        // Main-menu port entries get -1 instead of a chosen port; the popup versions of the same
        // views get the clicked port.
        Integer port = new Integer(-1);
        setMenuLabel(menuPort                    , "Port"                                    );
        setMenuLabel(menuItemPortUtilization     , "Utilization"                             );
        setMenuLabel(menuItemPortIntInfo         , "Interface Info"                          );
        setMenuLabel(menuItemPortDetailInfo      , "Detail Info"                             );
        setMenuLabel(menuItemPortError           , "Error Statistics"                        );
        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info"                      );
        setMenuLabel(menuItemPortMauInfo         , "MAU Info"                                );
        setMenuLabel(menuItemPortMauAutoNegInfo  , "MAU Negotiation Info"                    );
        setMenuLabel(menuItemPortEnable          , "Enable"                                  );
        setMenuLabel(menuItemPortDisable         , "Disable"                                 );
        
        // The two separators set Utilization apart at the top and Enable/Disable at the bottom.
        menuPort.add(menuItemPortUtilization);
        menuPort.addSeparator();
        menuPort.add(menuItemPortIntInfo);
        menuPort.add(menuItemPortDetailInfo);
        menuPort.add(menuItemPortError);
        menuPort.add(menuItemPortSpanningTreeInfo);
        menuPort.add(menuItemPortMauInfo);
        menuPort.add(menuItemPortMauAutoNegInfo);
        menuPort.addSeparator();
        menuPort.add(menuItemPortEnable);
        menuPort.add(menuItemPortDisable);
        
        /* Port->Utilization */
        menuItemPortUtilization.addActionListener(this);
        /* Port->Interface Info */
        menuItemPortIntInfo.addActionListener(this);
        /* Port->Detail Info */
        menuItemPortDetailInfo.addActionListener(this);
        /* Port->Error Statistics */
        menuItemPortError.addActionListener(this);
        /* Port->Spanning Tree Info */
        menuItemPortSpanningTreeInfo.addActionListener(this);
        /* Port->MAU Info */
        menuItemPortMauInfo.addActionListener(this);
        /* Port->MAU Negotiation Info */
        menuItemPortMauAutoNegInfo.addActionListener(this);
        /* Port->Enable */
        menuItemPortEnable.addActionListener(this);
        /* Port->Disable */
        menuItemPortDisable.addActionListener(this);

        // Most per-port views here use snmpSwitchPort, sized by swiPortCount. The popups build the
        // same views on snmpPortBase, which is sized by getMaxPortCount.
        functionManager.put(menuItemPortUtilization , new Object[] {snmpSwitchPort, "run", port, "utilization"} );
        functionManager.put(menuItemPortIntInfo     , new Object[] {snmpSwitchPort, "run", port, "ifXEntry"} );
        functionManager.put(menuItemPortDetailInfo  , new Object[] {snmpSwitchPort, "run", port, "ethIntEntry"} );
        functionManager.put(menuItemPortError       , new Object[] {snmpSwitchPort, "run", port, "dot3StatsEntry"});
        // Spanning-tree port data goes through snmpPortBridge. The RJ45 popup does the same after
        // translating the clicked port through bridgePortIfIndexes.
        functionManager.put(menuItemPortSpanningTreeInfo, new Object[] {snmpPortBridge, "run", port, "dot1dStpPortEntry"});
        // The MAU entries carry a fifth argument, .1, that the other run descriptors do not.
        functionManager.put(menuItemPortMauInfo     , new Object[] {snmpSwitchPort, "run", port, "ifMauEntry", ".1"});
        functionManager.put(menuItemPortMauAutoNegInfo, new Object[] {snmpSwitchPort, "run", port, "ifMauAutoNegEntry", ".1"});
        // These snmpSet descriptors write ifAdminStatus with PORT_UP or PORT_DOWN, passing -1 as
        // the port instead of a specific interface.
        functionManager.put(menuItemPortEnable,     new Object[] {snmpSwitchPort, "snmpSet", port, "ifAdminStatus", PORT_UP});
        functionManager.put(menuItemPortDisable,    new Object[] {snmpSwitchPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN});
    }

    protected void initAvailability() {          
        // Availability labels; Server Load Balancing and Ping Polling are its only two submenus.
        setMenuLabel(menuAvail                         , "Availability"              );
        setMenuLabel(menuAvailLB                       , "Server Load Balancing"      );   
        setMenuLabel(menuItemAvailLBGenConfig          , "General Info"           );
        setMenuLabel(menuItemAvailLBResInfo            , "Resources"              );   
        setMenuLabel(menuItemAvailLBResPool            , "Resource Pools"          );
        setMenuLabel(menuItemAvailLBVirtBalInfo        , "Virtual Balancers"        );   
        setMenuLabel(menuItemAvailLBAffinity           , "Affinity Tables"         );
        setMenuLabel(menuItemAvailLBConnections        , "Open TCP Connections"        );   
        setMenuLabel(menuAvailPingPoll                 , "Ping Polling"        );                   
        setMenuLabel(menuItemPingStatus                , "Ping Status"       );
        setMenuLabel(menuItemPingParams                , "Ping Parameters"       );
        setMenuLabel(menuItemPingStats                 , "Ping Statistics"       );

        menuAvail.add(menuAvailLB);
        menuAvailLB.add(menuItemAvailLBGenConfig);
        menuAvailLB.add(menuItemAvailLBResInfo);
        menuAvailLB.add(menuItemAvailLBResPool);   
        menuAvailLB.add(menuItemAvailLBVirtBalInfo);
        menuAvailLB.add(menuItemAvailLBAffinity);
        menuAvailLB.add(menuItemAvailLBConnections);   
        menuAvail.add(menuAvailPingPoll);
        menuAvailPingPoll.add( menuItemPingStatus);
        menuAvailPingPoll.add( menuItemPingParams );
        menuAvailPingPoll.add( menuItemPingStats );
            
        /* Availability->Server Load Balancing->General Info */
        menuItemAvailLBGenConfig.addActionListener(this);
        /* Availability->Server Load Balancing->Resources */
        menuItemAvailLBResInfo.addActionListener(this);
        /* Availability->Server Load Balancing->Resource Pools */
        menuItemAvailLBResPool.addActionListener(this);
        /* Availability->Server Load Balancing->Virtual Balancers */
        menuItemAvailLBVirtBalInfo.addActionListener(this);
        /* Availability->Server Load Balancing->Affinity Tables */
        menuItemAvailLBAffinity.addActionListener(this);
        /* Availability->Server Load Balancing->Open TCP Connections */
        menuItemAvailLBConnections.addActionListener(this);
        /* Availability->Ping Polling->Ping Status */
        menuItemPingStatus.addActionListener(this);
        /* Availability->Ping Polling->Ping Parameters */
        menuItemPingParams.addActionListener(this);
        /* Availability->Ping Polling->Ping Statistics */
        menuItemPingStats.addActionListener(this);

        // The load-balancing items open lb tables by name. Ping Status is the only .0 scalar among
        // these descriptors.
        functionManager.put(menuItemAvailLBGenConfig      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowGlobalTable" }  });
        functionManager.put(menuItemAvailLBResInfo      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowResTable" }  });
        functionManager.put(menuItemAvailLBResPool      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowResPoolTable" }  });
        functionManager.put(menuItemAvailLBVirtBalInfo      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowVirtBalTable" }  });
        functionManager.put(menuItemAvailLBAffinity      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowAffTable" }  });
        functionManager.put(menuItemAvailLBConnections      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "lbShowConTable" }  });
        functionManager.put(menuItemPingStatus      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingStatus.0" }  });
        functionManager.put(menuItemPingParams      , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingTable" }  });
        functionManager.put(menuItemPingStats  , new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "pingStatistics" }  });
    }

    /**
     * Records the bridge port number for an interface, so that appendContextMenuRJ45 can turn a
     * clicked ifIndex into the bridge port that snmpPortBridge expects. Call it before that port's
     * popup is built, because the descriptor copies the value when the popup is created.
     */
    protected void setBridgePortIfIndex( int portIfIndex, int index ) {
        // Out-of-range ifIndex values are dropped without any error. With getMaxPortCount() = 8,
        // ifIndex 0 or 9 is ignored and 1 to 8 are stored. A repeated call for the same ifIndex
        // overwrites the earlier mapping.
        if( portIfIndex <= 0 || portIfIndex > getMaxPortCount() ) {
            return;
        }
        // For example, ifIndex 3 with bridge port 2 stores 2 in slot 2.
        bridgePortIfIndexes[ portIfIndex - 1 ] = index;
    }

    /**
     * Returns a new array on each call, listing the top-level menus in display order: Agent,
     * Routing, LAN/WAN, Availability, Security, RMON, Port. The menus themselves are the shared
     * fields rather than copies, so a caller that changes them changes this helper's menus.
     */
    public synchronized JMenu[] getSubMenu() {
        return new JMenu[]{
            menuAgent, menuRouting, menuLANWAN, menuAvail, menuSecurity, menuRMON, menuPort
        };
    }

    /**
     * Fills the popup of an interface part with read-only port views. Unlike the switch popup, it
     * has Spanning Tree Info but no Enable or Disable. New items are made on every call, so a
     * second call for the same control appends a second set to whatever popup getPopupMenu
     * returns.
     */
    private void appendContextMenuRJ45(PartsControl control, int selectPort) {

        JPopupMenu popupMenu = control.getPopupMenu();

        // Items are local to this call, but functionManager keeps them as keys, so each popup
        // built adds entries to it.
        JMenuItem contextMenuItemPortUtilization = new JMenuItem();
        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhyError = new JMenuItem();
        JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
        JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
        JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortUtilization     , "Utilization"                             );
        setMenuLabel(contextMenuItemPortInterfaceInfo   , "Interface Info"                          );
        setMenuLabel(contextMenuItemPortDetailInfo      , "Detail Info"                             );
        setMenuLabel(contextMenuItemPortPhyError        , "Error Statistics"                        );
        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info"                      );
        setMenuLabel(contextMenuItemPortMauInfo         , "MAU Info"                                );
        setMenuLabel(contextMenuItemPortMauAutoNegInfo  , "MAU Negotiation Info"                    );

        // The popup order is utilization, a separator, then the detailed views.
        popupMenu.add(contextMenuItemPortUtilization);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemPortDetailInfo);
        popupMenu.add(contextMenuItemPortPhyError);
        popupMenu.add(contextMenuItemPortSpanningTreeInfo);
        popupMenu.add(contextMenuItemPortMauInfo);
        popupMenu.add(contextMenuItemPortMauAutoNegInfo);

        /* Port->Utilization */
        contextMenuItemPortUtilization.addActionListener(this);
        /* Port->Interface Info */
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        /* Port->Detail Info */
        contextMenuItemPortDetailInfo.addActionListener(this);
        /* Port->Error Statistics */
        contextMenuItemPortPhyError.addActionListener(this);
        /* Port->Spanning Tree Info */
        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
        /* Port->MAU Info */
        contextMenuItemPortMauInfo.addActionListener(this);
        /* Port->MAU Negotiation Info */
        contextMenuItemPortMauAutoNegInfo.addActionListener(this);

        // The clicked port becomes the port argument for every item except Spanning Tree Info,
        // which needs a bridge port instead.
        Integer port = new Integer(selectPort);

        functionManager.put(contextMenuItemPortUtilization, new Object[] {snmpPortBase, "run", port, "utilization"});
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase,"run", port,"ifXEntry"} );
        functionManager.put(contextMenuItemPortDetailInfo, new Object[] {snmpPortBase,"run", port,"ethIntEntry"} );
        functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPortBase,"run", port,"dot3StatsEntry"}); 
        // selectPort is an ifIndex counted from 1, so it must be between 1 and getMaxPortCount();
        // 0 or a larger value throws ArrayIndexOutOfBoundsException here. For example, selectPort
        // 5 with slot 4 holding 3 asks snmpPortBridge for dot1dStpPortEntry of port 3. A port
        // never passed to setBridgePortIfIndex yields 0.
        functionManager.put(contextMenuItemPortSpanningTreeInfo,  new Object[] { snmpPortBridge, "run", new Integer(bridgePortIfIndexes[ selectPort - 1 ]), "dot1dStpPortEntry"});
        functionManager.put(contextMenuItemPortMauInfo, new Object[] { snmpPortBase, "run", port, "ifMauEntry", ".1" });
        functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {snmpPortBase,"run", port,  "ifMauAutoNegEntry", ".1" });      
    }

    /**
     * Popup for switch-port parts. It has the same read-only views as the RJ45 popup minus
     * Spanning Tree Info, plus Enable and Disable, which set ifAdminStatus on the clicked port. It
     * is the only public per-port builder, so code outside appendContextMenu can call it directly.
     */
    public void appendContextMenuSwitch(PartsControl control, int selectPort) {

        JPopupMenu popupMenu = control.getPopupMenu();

        JMenuItem contextMenuItemPortUtilization = new JMenuItem();
        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
        JMenuItem contextMenuItemPortPhyError = new JMenuItem();
        JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
        JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
        JMenuItem contextMenuItemPortEnable = new JMenuItem();
        JMenuItem contextMenuItemPortDisable= new JMenuItem();

        setMenuLabel(contextMenuItemPortUtilization     , "Utilization"                             );
        setMenuLabel(contextMenuItemPortInterfaceInfo   , "Interface Info"                          );
        setMenuLabel(contextMenuItemPortDetailInfo      , "Detail Info"                             );
        setMenuLabel(contextMenuItemPortPhyError        , "Error Statistics"                        );
        setMenuLabel(contextMenuItemPortMauInfo         , "MAU Info"                                );
        setMenuLabel(contextMenuItemPortMauAutoNegInfo  , "MAU Negotiation Info"                    );
        setMenuLabel(contextMenuItemPortEnable          , "Enable"                                  );
        setMenuLabel(contextMenuItemPortDisable         , "Disable"                                 );

       final Integer port = new Integer(selectPort);

        popupMenu.add(contextMenuItemPortUtilization);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemPortDetailInfo);
        popupMenu.add(contextMenuItemPortPhyError);
        popupMenu.add(contextMenuItemPortMauInfo);
        popupMenu.add(contextMenuItemPortMauAutoNegInfo);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortEnable);
        popupMenu.add(contextMenuItemPortDisable);


        /* Port->Utilization */
        contextMenuItemPortUtilization.addActionListener(this);
        /* Port->Interface Info */
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        /* Port->Detail Info */
        contextMenuItemPortDetailInfo.addActionListener(this);
        /* Port->Error Statistics */
        contextMenuItemPortPhyError.addActionListener(this);
        /* Port->MAU Info */
        contextMenuItemPortMauInfo.addActionListener(this);
        /* Port->MAU Negotiation Info */
        contextMenuItemPortMauAutoNegInfo.addActionListener(this);
        /* Port->Enable */
        contextMenuItemPortEnable.addActionListener(this);
        /* Port->Disable */
        contextMenuItemPortDisable.addActionListener(this);
       
        // All entries target snmpPortBase, which is sized by the interface count, rather than the
        // snmpSwitchPort used by the main Port menu.
        functionManager.put(contextMenuItemPortUtilization, new Object[] {snmpPortBase, "run", port, "utilization"} );
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase,"run", port,"ifXEntry"} );
        functionManager.put(contextMenuItemPortDetailInfo, new Object[] {snmpPortBase,"run", port,"ethIntEntry"} );
        functionManager.put(contextMenuItemPortPhyError, new Object[] { snmpPortBase,"run", port,"dot3StatsEntry"}); 
        functionManager.put(contextMenuItemPortMauInfo, new Object[] { snmpPortBase, "run", port, "ifMauEntry", ".1" });
        functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {snmpPortBase,"run", port,  "ifMauAutoNegEntry", ".1" });
        // Enable and Disable write through snmpSet with the clicked port; no confirmation step is
        // built here.
        functionManager.put(contextMenuItemPortEnable,     new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_UP });
        functionManager.put(contextMenuItemPortDisable,    new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
    }

    /**
     * Minimal popup used for ISDN-ID RJ45 parts and for SYNC parts. It offers interface info plus
     * Enable and Disable, all on snmpPortBase.
     */
    private void appendContextMenuISDN(PartsControl control, int selectPort) {

        JPopupMenu popupMenu = control.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemPortEnable = new JMenuItem();
        JMenuItem contextMenuItemPortDisable= new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo   , "Interface Info"                          );
        setMenuLabel(contextMenuItemPortEnable          , "Enable"                                  );
        setMenuLabel(contextMenuItemPortDisable         , "Disable"                                 );

        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortEnable);
        popupMenu.add(contextMenuItemPortDisable);
        /* Port->Interface Info */
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        /* Port->Enable */
        contextMenuItemPortEnable.addActionListener(this);
        /* Port->Disable */
        contextMenuItemPortDisable.addActionListener(this);
       
        Integer port = new Integer(selectPort);

        // The port argument is the clicked port, and the same PORT_UP and PORT_DOWN values as the
        // switch popup are written.
        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[] { snmpPortBase,"run", port,"ifXEntry"} );
        functionManager.put(contextMenuItemPortEnable,     new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_UP });
        functionManager.put(contextMenuItemPortDisable,    new Object[] {snmpPortBase, "snmpSet", port, "ifAdminStatus", PORT_DOWN });
    }

    /* PRI Context Menu */
    private void appendContextMenuPRI(PartsControl control, int selectPort) {

        // PRI popup with two read-only views, ifXEntry and priIntTable, both run through
        // snmpPortBase with the clicked port. The LAN/WAN menu instead opens priIntTable in a
        // TabDialog with no port.
        JPopupMenu popupMenu = control.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemISDNIntInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo   , "Standard Interface Info"                          );
        setMenuLabel(contextMenuItemISDNIntInfo   , "PRI Interface Info"                          );

        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemISDNIntInfo);
        /* Port->Interface Info */
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        /* PRI->Interface Info */
        contextMenuItemISDNIntInfo.addActionListener(this);

        Integer port = new Integer(selectPort);
       
        functionManager.put(contextMenuItemPortInterfaceInfo,  new Object[] { snmpPortBase,"run", port,"ifXEntry" });
        functionManager.put(contextMenuItemISDNIntInfo,  new Object[] { snmpPortBase,"run", port,"priIntTable" });
    }

    /* BRI Context Menu */
    private void appendContextMenuBRI(PartsControl control, int selectPort) {

        // Same shape as the PRI popup, with briIntTable as the second view.
        JPopupMenu popupMenu = control.getPopupMenu();

        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
        JMenuItem contextMenuItemISDNIntInfo = new JMenuItem();

        setMenuLabel(contextMenuItemPortInterfaceInfo   , "Standard Interface Info"                          );
        setMenuLabel(contextMenuItemISDNIntInfo   , "BRI Interface Info"                          );

        popupMenu.add(contextMenuItemPortInterfaceInfo);
        popupMenu.add(contextMenuItemISDNIntInfo);
        /* Port->Interface Info */
        contextMenuItemPortInterfaceInfo.addActionListener(this);
        /* BRI->Interface Info */
        contextMenuItemISDNIntInfo.addActionListener(this);

        Integer port = new Integer(selectPort);
       
        functionManager.put(contextMenuItemPortInterfaceInfo,  new Object[] { snmpPortBase,"run", port,"ifXEntry" });
        functionManager.put(contextMenuItemISDNIntInfo,  new Object[] { snmpPortBase,"run", port,"briIntTable" });
    }

    /* Add popup menu defined by Parts Type and Port Number */
    public void appendContextMenu(PartsControl control, int selectPort) {
        // Chooses the popup by class first and by parts ID second. For RJ45 parts the ID selects
        // the ISDN, switch, PRI or BRI popup, and any other ID falls back to the RJ45 interface
        // popup.
        int id = control.getPartsID();
        if (control instanceof PartsRJ45) {
            if (id == PID_ISDN)          /* ISDN parts */
                appendContextMenuISDN(control, selectPort);
            else if (id == PID_SWITCH)     /* switch parts */
                appendContextMenuSwitch(control, selectPort);
            else if (id == PID_PRI)     /* PRI parts */
                appendContextMenuPRI(control, selectPort);
            else if (id == PID_BRI)     /* BRI parts */
                appendContextMenuBRI(control, selectPort);
            else
                appendContextMenuRJ45(control, selectPort);
        }else if (control instanceof PartsAUI) {
            // AUI parts reuse the RJ45 interface popup, and SYNC parts the ISDN popup.
            appendContextMenuRJ45(control, selectPort);
        }else if (control instanceof PartsSYNC) {
            appendContextMenuISDN(control, selectPort);
        }else if (id == PID_SWITCH) {
            // The switch ID is tested only after the RJ45, AUI and SYNC class checks, so an AUI
            // part carrying that ID still gets the RJ45 popup. A part that matches none of these
            // branches gets no items.
            appendContextMenuSwitch(control, selectPort);
        }else if (control instanceof PartsFoil) {
            appendContextMenuRJ45(control, selectPort);
        }
    }

    /* Add popup menu defined by Parts Type */
    public void appendContextMenu(PartsControl control) {
        // Popups for parts that have no port number. Console parts get remote-access items, reset
        // parts get the two reset items, and any other part is left unchanged.
        int id = control.getPartsID();

        /* serial console parts get Telnet / WEB Browser */
        if ((control instanceof PartsRS232C) || (id == PID_CONSOLE) ) {
            // A part qualifies either by being a PartsRS232C or by carrying PID_CONSOLE, so a
            // console ID on another part class also gets these items.
            JPopupMenu popupMenu = control.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet  , "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser  , "WEB Browser");

            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);
            // Same descriptors as the Agent menu's Telnet and WEB Browser items.
            functionManager.put(contextMenuItemAgentTelnet      , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"     });
            functionManager.put(contextMenuItemAgentWebBrowser  , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
        }else if (control instanceof PartsReset) {
            // Reset parts get only the cold and warm resets; Reset Info appears only in the Agent
            // menu.
            JPopupMenu popupMenu = control.getPopupMenu();

            JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
            JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();

            setMenuLabel(contextMenuItemAgentResetCold  , "Reset Cold");
            setMenuLabel(contextMenuItemAgentResetWarm  , "Reset Warm");

            popupMenu.add(contextMenuItemAgentResetCold);
            popupMenu.add(contextMenuItemAgentResetWarm);
            contextMenuItemAgentResetCold.addActionListener(this);
            contextMenuItemAgentResetWarm.addActionListener(this);
            // Identical to the Agent menu reset descriptors: restart.0 is set to
            // AT_SWITCH_RESET_COLD or AT_SWITCH_RESET_WARM.
            functionManager.put(contextMenuItemAgentResetCold    , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_COLD  });
            functionManager.put(contextMenuItemAgentResetWarm    , new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0", AT_SWITCH_RESET_WARM  });
        }
    }

}
