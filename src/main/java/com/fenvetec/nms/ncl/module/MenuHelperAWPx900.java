/*
 * Builds the Swing menus and part popups of a device view and binds each item through
 * functionManager to a descriptor: either a dialog class with "run" and SNMP object names, or an
 * SnmpPort or SnmpAccess target with a method and its arguments. The constructor calls init, which
 * builds the Agent, Routing, Bridge, RMON, Port and Stacking menus in turn. The Bridge, Port and
 * Stacking builders already walk xemInfo columns by getnext, so SNMP must answer during
 * construction. Those walks leave counts and member ids in fields that MenuListeners read to
 * rebuild per-stack and per-module submenus on every opening.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsPower;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsStack;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVarInstObject;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Holds one JMenu or JMenuItem field per menu node, all wired once by init. Submenus whose content
 * depends on the stack layout are refilled from SNMP when opened, so their fields act as reusable
 * containers rather than fixed trees.
 */
public class MenuHelperAWPx900 extends MenuHelperBase {

    /**
     * These two belong to each instance. The receive-address suffix is read once per instance
     * and then reused, even if the first read gave an empty result.
     */
    private boolean isAddressIndexSet     = false;
    private String  addressIndex          = "";
    /**
     * Table name given to every FdbActionHandlerStack this class creates, for Base Ports, Module
     * and All Ports items alike.
     */
    private static final String FDBTABLE         = "dot1dTpFdbTable";
    /**
     * Static, so each call of the three-argument constructor overwrites these values for every
     * instance; the two-argument constructor leaves them as they were.
     */
    private static int     slotNumber            = 0;
    private static int     slotMaxPortCount      = 0;
    private static FdbActionHandlerStack fdbActionHandlerStack;


    /**
     * Compared against getPartsID() when context menus are attached.
     */
    public static final int PID_CONSOLE  = 102;
    public static final int PID_RS232C   = 100;
    public static final int PID_POWER    = 101;

    /**
     * Value the Restart popup item writes to restartDevice.0; the Agent menu's Restart Device item
     * writes the string "1" to the same object instead.
     */
    public static final Long AT_SWITCH_RESET_WARM = new Long(1);
    public static final Long AT_SWITCH_RESET_COLD = new Long(2);

    /**
     * stackCtr counts adjacent-distinct xemInfoMemberId values found by the Bridge walk;
     * portStackCtr does the same for the Port walk and decides which listeners the Port submenus
     * get.
     */
    private int stackCtr = 0, portStackCtr = 0;
    /**
     * Number of getnext steps the Bridge walk took, including the last step that left the
     * xemInfoMemberId column; it sizes the module arrays and bounds the column walks in the Bridge
     * listeners and bridgeCall.
     */
    private int ctr      = 0;
    /**
     * portCtr is the step count of the Port walk, used like ctr by portCall, stackCall and
     * portStackCall; portCtr2 counts the modules kept by the last portCall or portStackCall.
     */
    private int portCtr  = 0;
    private int portCtr2 = 0;
    /**
     * Text of the current and previous rows during the Bridge walk; a row counts as a new member
     * only when its value differs from the previous row's value.
     */
    private String varBindtoString = "", varBindString = "";
    /**
     * Member ids in the order the walks met them; positions 0 to 3 feed the labels of the S1 to S4
     * submenus and the position their listeners pass on.
     */
    private String stackID[] = new String[4];
    /**
     * Next free position in stackID or vcStackID; each walk resets it to 0 before filling.
     */
    private int index       = 0;
    private String memIdString = "", memIdtoString = "";
    private String bayIdtoString = "", boardNameString = "", boardNametoString = "";
    /**
     * Fill position and count of kept modules while a Bridge submenu is rebuilt; both are reset at
     * the start of each rebuild.
     */
    private int index2      = 0;
    private int ctr2        = 0;
    /**
     * Stack id parsed from stackID for the Bridge or Port stack submenu being rebuilt.
     */
    private int sID         = 0;
    private int portCount   = 12;
    /**
     * Base interface index of the stack being shown, (stack id + 4) * 1000; module items add
     * module id * 100 to it.
     */
    private int portIndex   = 0;
    /**
     * OID text vcstackProductType.<stack id>, used to read the product type of the current stack.
     */
    private String idStr    = "";
    /**
     * Port count for the next SnmpPort or FdbActionHandlerStack: 12 or 24 for a stack's base
     * ports, chosen by the product type string, and 1 or 12 for a module, chosen by its board
     * name.
     */
    private int portMaxCount  = 24;
    /**
     * Port submenu that stackCall last filled with stack submenus; portStackCall reads its label
     * to decide which MIB the stack items show.
     */
    private JMenu portSelectedMenu = new JMenu();


  // Build the Menus:
  JMenu menuAgent                 = new JMenu();
    JMenu menuAgentSysInfo          = new JMenu();
      JMenuItem menuItemAgentSysStandard    = new JMenuItem();
      JMenu menuAgentSysEnterprise    = new JMenu();
        JMenuItem menuItemAgentSysEntCPU      = new JMenuItem();
        JMenuItem menuItemAgentSysEntFan      = new JMenuItem();
        JMenuItem menuItemAgentSysEntVolt     = new JMenuItem();
        JMenuItem menuItemAgentSysEntTemp     = new JMenuItem();
        JMenuItem menuItemAgentSysEntPSB      = new JMenuItem();
        JMenuItem menuItemAgentSysEntPSBS     = new JMenuItem();
      JMenuItem menuItemAgentSysContactDetails  = new JMenuItem();

    JMenu menuAgentHostResources    = new JMenu();
      JMenuItem menuItemAgentHRSysInfo  = new JMenuItem();
      JMenuItem menuItemAgentHRStorage  = new JMenuItem();
      JMenuItem menuItemAgentHRDevices  = new JMenuItem();
      JMenuItem menuItemAgentHRProcs    = new JMenuItem();
      JMenuItem menuItemAgentHRFileSys  = new JMenuItem();
      JMenuItem menuItemAgentHRRun      = new JMenuItem();
      JMenuItem menuItemAgentHRPerf     = new JMenuItem();

    JMenu menuAgentHardwareInfo     = new JMenu();
      JMenuItem menuItemAgentHWTotalXEM             = new JMenuItem();
      JMenuItem menuItemAgentHWXEMInfo              = new JMenuItem();
    JMenu menuAgentFirmwareInfo     = new JMenu();
      JMenuItem menuItemAgentFWCurrent          = new JMenuItem();
      JMenuItem menuItemAgentFWNextBoot         = new JMenuItem();
      JMenuItem menuItemAgentFWBackUp           = new JMenuItem();
    JMenu menuAgentConfigFileInfo   = new JMenu();
      JMenu menuAgentCFDeviceCon        = new JMenu();
        JMenuItem menuItemAgentCFDevConCurrent    = new JMenuItem();
        JMenuItem menuItemAgentCFDevConNext       = new JMenuItem();
        JMenuItem menuItemAgentCFDevConDefault    = new JMenuItem();
      JMenuItem menuItemAgentCFFileCopy         = new JMenuItem();
    JMenu menuAgentTrigger            = new JMenu();
      JMenuItem menuItemAgentTriggerInfo        = new JMenuItem();
      JMenuItem menuItemAgentTriggerCounters    = new JMenuItem();
    JMenu menuAgentPing             = new JMenu();
      JMenuItem menuItemAgentPingObjects        = new JMenuItem();
      JMenuItem menuItemAgentPingCotrol         = new JMenuItem();
      JMenuItem menuItemAgentPingResults        = new JMenuItem();
      JMenuItem menuItemAgentPingProbe          = new JMenuItem();
    JMenuItem menuAgentRestart                  = new JMenuItem();
    JMenuItem menuItemAgentTelnet               = new JMenuItem();


  /**
   * Routing fields, indented the way initRoutingMenu nests them.
   */
  JMenu menuRouting               = new JMenu();
    JMenu menuItemRoutingIP         = new JMenu();
      JMenuItem menuItemRoutingIPAddressTable       = new JMenuItem();
      JMenuItem menuItemRoutingIPRouteNum           = new JMenuItem();
      JMenuItem menuItemRoutingIPRouteTable         = new JMenuItem();
      JMenuItem menuItemRoutingIPStat               = new JMenuItem();
    JMenu menuItemRoutingUDP        = new JMenu();
      JMenuItem menuItemRoutingUDPListenerInfo      = new JMenuItem();
      JMenuItem menuItemRoutingUDPStat              = new JMenuItem();
    JMenu menuItemRoutingTCP        = new JMenu();
      JMenuItem menuItemRoutingTCPConnInfo          = new JMenuItem();
      JMenuItem menuItemRoutingTCPStat              = new JMenuItem();
    JMenuItem menuItemRoutingICMPStat               = new JMenuItem();


  /**
   * Bridge fields; S1 to S4 are per-member submenus of Enhanced View whose contents bridgeCall
   * fills when each opens.
   */
  JMenu menuBridge                = new JMenu();
    JMenu menuItemBridgeDatabase    = new JMenu();
      JMenuItem menuItemBridgeDatabaseStandardView  = new JMenuItem();
      JMenu menuItemBridgeDatabaseEnhancedView      = new JMenu();
        JMenuItem menuItemBridgeDatabaseEnhancedViewAll = new JMenuItem();
        JMenuItem menuItemBridgeDatabaseEnhancedViewBasePort = new JMenuItem();
        JMenu menuItemBridgeDatabaseEnhancedViewS1  = new JMenu();
        JMenu menuItemBridgeDatabaseEnhancedViewS2  = new JMenu();
        JMenu menuItemBridgeDatabaseEnhancedViewS3  = new JMenu();
        JMenu menuItemBridgeDatabaseEnhancedViewS4  = new JMenu();
        JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem();
    /**
     * Stack submenus shared by all Port submenus; stackCall adds them to whichever Port submenu is
     * opened, and since a Swing component has one parent, adding them there takes them out of the
     * previously opened one.
     */
    JMenu menuItemPortS1                            = new JMenu();
    JMenu menuItemPortS2                            = new JMenu();
    JMenu menuItemPortS3                            = new JMenu();
    JMenu menuItemPortS4                            = new JMenu();
    JMenuItem menuItemPortStackModule               = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo                = new JMenuItem();
    JMenuItem menuItemBridgeSpanningTreeInfo        = new JMenuItem();
    JMenuItem menuItemBridgeStatistics              = new JMenuItem();
    JMenuItem menuItemBridgeBasicBridgeInfo         = new JMenuItem();
    JMenuItem menuItemBridgePortInfo                = new JMenuItem();
    JMenu menuItemBridge8021p                       = new JMenu();
      JMenuItem menuItemBridge8021pDeviceCapabilities = new JMenuItem();
    JMenuItem menuItemBridge8021pTrafficClass       = new JMenuItem();


  JMenu menuRMON                  = new JMenu();
    JMenuItem menuRMONStat            = new JMenuItem();
    JMenuItem menuRMONHistory         = new JMenuItem();
    JMenuItem menuRMONAlarm           = new JMenuItem();
    JMenuItem menuRMONEventTable      = new JMenuItem();
    JMenuItem menuRMONEventLog        = new JMenuItem();

  /**
   * Port submenus are JMenus because their content is built when they open; Spanning Tree Info and
   * Base Ports are the plain items of this group.
   */
  JMenu menuPort                  = new JMenu();
    JMenu menuItemPortUtilization     = new JMenu();
    JMenu menuItemPortInterfaceInfo   = new JMenu();
    JMenu menuItemPortErrorStat       = new JMenu();
    JMenu menuItemPortReceivedAddress = new JMenu();
    JMenuItem menuItemPortSpanningTreeInfo  = new JMenuItem();
    JMenu menuItemPortMacPause        = new JMenu();
    JMenu menuItemPortMAUInfo         = new JMenu();
    JMenu menuItemPortMAUNeg          = new JMenu();
    JMenu menuItemPortDisable         = new JMenu();
    JMenu menuItemPortEnable          = new JMenu();
    /**
     * One Base Ports item reused by every Port submenu: each opening moves it into the opened
     * menu, replaces its listeners and overwrites its functionManager entry, so it acts for the
     * menu opened last.
     */
    JMenuItem menuItemPortBasePorts   = new JMenuItem();

  /**
   * Stack Info is a JMenu refilled on opening, while Stack Status is a plain item with a fixed
   * descriptor.
   */
  JMenu menuStacking               = new JMenu();
    JMenu menuItemStackingInfo      = new JMenu();
      JMenuItem menuItemStackingStatus  = new JMenuItem();
    /**
     * Member ids collected by stackCounter, in walk order.
     */
    private String[] vcStackID        = new String[4];
    private boolean isControl = false;


  /**
   * Records the stack number and port count in the static fields and builds the
   * FdbActionHandlerStack from them before init, which runs the SNMP walks that build the menus.
   */
  public MenuHelperAWPx900(SnmpStack snmpStack, int maxPortCount,int portIfIndex) {
    super(snmpStack, maxPortCount);

    slotNumber     = snmpStack.getStackNumber();
    slotMaxPortCount = maxPortCount;
    fdbActionHandlerStack = new FdbActionHandlerStack(FDBTABLE, slotNumber, slotMaxPortCount);
    init();
  }

    
  /**
   * Builds the menus without touching the static slot fields, so they keep whatever the last
   * three-argument construction stored.
   */
  public MenuHelperAWPx900(SnmpStack snmpStack, int maxPortCount) {
    super(snmpStack, maxPortCount);

       init();
  }

    /**
     * Looks up the label under the key Slot.<n>, with n one above the stack number; stack number 0
     * gives key Slot.1.
     */
    protected String getSlotLabel() {
        return getString("Slot" + "." + String.valueOf(getStackNumber()+1));
    }

    /**
     * snmpPortIfIndex is reassigned on each Port submenu opening; each functionManager entry keeps
     * the SnmpPort reference it held at put time, so later reassignments leave stored entries
     * unchanged.
     */
    private transient SnmpPort snmpPortIfIndex = null;
    private transient SnmpPort snmpPortBridgeIndex = null;
    /**
     * Single SnmpPort shared by every port popup item; the port number travels separately in each
     * descriptor.
     */
    private transient SnmpPort snmpPortIfIndexContext = null;



    /**
     * Builds the six top-level menus in a fixed order; the Bridge, Port and Stacking builders
     * issue SNMP requests, so SNMP traffic happens during construction, before any menu is shown.
     */
    protected void init() {
    getStackNumber();

    // Set here so it exists before any appendContextMenu call stores it in port popup descriptors.
    snmpPortIfIndexContext = new SnmpPort(12212);

    initAgentMenu();
    initRoutingMenu();
    initBridgeMenu();
    initRmonMenu();
    initPortMenu();
    initStackingMenu();


  }





  /**
   * Labels, nests and registers the Agent items; nothing in this menu depends on SNMP data at
   * build time, and every leaf gets this helper as its ActionListener plus a functionManager
   * descriptor.
   */
  protected void initAgentMenu() {
    setMenuLabel(menuAgent,                             "Agent");
    setMenuLabel(menuAgentSysInfo,                      "System Info");
    setMenuLabel(menuItemAgentSysStandard,              "Standard");
    setMenuLabel(menuAgentSysEnterprise,                "Enterprise");
    setMenuLabel(menuItemAgentSysEntCPU,                "CPU Utilization");
    setMenuLabel(menuItemAgentSysEntFan,                "Fan Speeds");
    setMenuLabel(menuItemAgentSysEntVolt,               "Voltage Rails");
    setMenuLabel(menuItemAgentSysEntTemp,               "Temperature Sensors");
    setMenuLabel(menuItemAgentSysEntPSB,                "Power Supply Bays");
    setMenuLabel(menuItemAgentSysEntPSBS,               "Power Supply Bays Sensors");
    setMenuLabel(menuItemAgentSysContactDetails,        "Contact Details / Memory");

    setMenuLabel(menuAgentHostResources,                "Host Resources");
    setMenuLabel(menuItemAgentHRSysInfo,                "General System Info");
    setMenuLabel(menuItemAgentHRStorage,                "Logical Storage Areas");
    setMenuLabel(menuItemAgentHRDevices,                "Devices");
    setMenuLabel(menuItemAgentHRProcs,                  "Processors");
    setMenuLabel(menuItemAgentHRFileSys,                "File System");
    setMenuLabel(menuItemAgentHRRun,                    "Running Software");
    setMenuLabel(menuItemAgentHRPerf,                   "Software Performance");

    setMenuLabel(menuAgentHardwareInfo,                 "Hardware Info");
    setMenuLabel(menuItemAgentHWTotalXEM,               "Total Expansion Modules Installed");
    setMenuLabel(menuItemAgentHWXEMInfo,                "Expansion Modules Info");

    setMenuLabel(menuAgentFirmwareInfo,                 "Firmware Info");
    setMenuLabel(menuItemAgentFWCurrent,                "Current Firmware");
    setMenuLabel(menuItemAgentFWNextBoot,               "Next Boot Firmware");
    setMenuLabel(menuItemAgentFWBackUp,                 "Backup Firmware");

    setMenuLabel(menuAgentConfigFileInfo,               "Config File Info");
    setMenuLabel(menuAgentCFDeviceCon,                  "Device Configurations");
    setMenuLabel(menuItemAgentCFDevConCurrent,          "Current Config");
    setMenuLabel(menuItemAgentCFDevConNext,             "Next Boot Config");
    setMenuLabel(menuItemAgentCFDevConDefault,          "Default Config");
    setMenuLabel(menuItemAgentCFFileCopy,               "File Copy");

    setMenuLabel(menuAgentTrigger,                      "Trigger");
    setMenuLabel(menuItemAgentTriggerInfo,              "Trigger Info");
    setMenuLabel(menuItemAgentTriggerCounters,          "Trigger Counters");

    setMenuLabel(menuAgentPing,                         "Remote Ping");
    setMenuLabel(menuItemAgentPingObjects,              "Ping Objects");
    setMenuLabel(menuItemAgentPingCotrol,               "Ping Control");
    setMenuLabel(menuItemAgentPingResults,              "Ping Results");
    setMenuLabel(menuItemAgentPingProbe,                "Ping Probe History Table");

    setMenuLabel(menuAgentRestart,                      "Restart Device");
    setMenuLabel(menuItemAgentTelnet,                   "Telnet");


    menuAgent.add(menuAgentSysInfo);
      menuAgentSysInfo.add(menuItemAgentSysStandard);
      menuAgentSysInfo.add(menuAgentSysEnterprise);
        menuAgentSysEnterprise.add(menuItemAgentSysEntCPU);
        menuAgentSysEnterprise.add(menuItemAgentSysEntFan);
        menuAgentSysEnterprise.add(menuItemAgentSysEntVolt);
        menuAgentSysEnterprise.add(menuItemAgentSysEntTemp);
        menuAgentSysEnterprise.add(menuItemAgentSysEntPSB);
        menuAgentSysEnterprise.add(menuItemAgentSysEntPSBS);
      menuAgentSysInfo.add(menuItemAgentSysContactDetails);
    menuAgent.add(menuAgentHostResources);
      menuAgentHostResources.add(menuItemAgentHRSysInfo);
      menuAgentHostResources.add(menuItemAgentHRStorage);
      menuAgentHostResources.add(menuItemAgentHRDevices);
      menuAgentHostResources.add(menuItemAgentHRProcs);
      menuAgentHostResources.add(menuItemAgentHRFileSys);
      menuAgentHostResources.add(menuItemAgentHRRun);
      menuAgentHostResources.add(menuItemAgentHRPerf);
    menuAgent.add(menuAgentHardwareInfo);
      menuAgentHardwareInfo.add(menuItemAgentHWTotalXEM);
      menuAgentHardwareInfo.add(menuItemAgentHWXEMInfo);
    menuAgent.add(menuAgentFirmwareInfo);
      menuAgentFirmwareInfo.add(menuItemAgentFWCurrent);
      menuAgentFirmwareInfo.add(menuItemAgentFWNextBoot);
      menuAgentFirmwareInfo.add(menuItemAgentFWBackUp);
    menuAgent.add(menuAgentConfigFileInfo);
      menuAgentConfigFileInfo.add(menuAgentCFDeviceCon);
        menuAgentCFDeviceCon.add(menuItemAgentCFDevConCurrent);
        menuAgentCFDeviceCon.add(menuItemAgentCFDevConNext);
        menuAgentCFDeviceCon.add(menuItemAgentCFDevConDefault);
      menuAgentConfigFileInfo.add(menuItemAgentCFFileCopy);
    menuAgent.add(menuAgentTrigger);
      menuAgentTrigger.add(menuItemAgentTriggerInfo);
      menuAgentTrigger.add(menuItemAgentTriggerCounters);
    menuAgent.add(menuAgentPing);
      menuAgentPing.add(menuItemAgentPingObjects);
      menuAgentPing.add(menuItemAgentPingCotrol);
      menuAgentPing.add(menuItemAgentPingResults);
      menuAgentPing.add(menuItemAgentPingProbe);
    // Separators set Restart Device apart from the views above it and from Telnet below it.
    menuAgent.addSeparator();
    menuAgent.add(menuAgentRestart);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);

    // Action listeners
    menuItemAgentSysStandard.addActionListener(this);
    menuItemAgentSysEntCPU.addActionListener(this);
    menuItemAgentSysEntFan.addActionListener(this);
    menuItemAgentSysEntVolt.addActionListener(this);
    menuItemAgentSysEntTemp.addActionListener(this);
    menuItemAgentSysEntPSB.addActionListener(this);
    menuItemAgentSysEntPSBS.addActionListener(this);
    menuItemAgentSysContactDetails.addActionListener(this);

    menuItemAgentHRSysInfo.addActionListener(this);
    menuItemAgentHRStorage.addActionListener(this);
    menuItemAgentHRDevices.addActionListener(this);
    menuItemAgentHRProcs.addActionListener(this);
    menuItemAgentHRFileSys.addActionListener(this);
    menuItemAgentHRRun.addActionListener(this);
    menuItemAgentHRPerf.addActionListener(this);

    menuItemAgentHWTotalXEM.addActionListener(this);
    menuItemAgentHWXEMInfo.addActionListener(this);

    menuItemAgentFWCurrent.addActionListener(this);
    menuItemAgentFWNextBoot.addActionListener(this);
    menuItemAgentFWBackUp.addActionListener(this);

    menuItemAgentCFDevConCurrent.addActionListener(this);
    menuItemAgentCFDevConNext.addActionListener(this);
    menuItemAgentCFDevConDefault.addActionListener(this);
    menuItemAgentCFFileCopy.addActionListener(this);

    menuItemAgentTriggerInfo.addActionListener(this);
    menuItemAgentTriggerCounters.addActionListener(this);

    menuAgentRestart.addActionListener(this);
    menuItemAgentPingObjects.addActionListener(this);
    menuItemAgentPingCotrol.addActionListener(this);
    menuItemAgentPingResults.addActionListener(this);
    menuItemAgentPingProbe.addActionListener(this);
    menuItemAgentTelnet.addActionListener(this);

    // MIB strings
    functionManager.put(menuItemAgentSysStandard,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "system.0"}});
    functionManager.put(menuItemAgentSysEntCPU,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "cpu"}});
    functionManager.put(menuItemAgentSysEntFan,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "awpEnvMonFanTable"}});
    functionManager.put(menuItemAgentSysEntVolt,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "awpEnvMonVoltageTable"}});
    functionManager.put(menuItemAgentSysEntTemp,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "awpEnvMonTemperatureTable"}});
    functionManager.put(menuItemAgentSysEntPSB,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "awpEnvMonPsbTable"}});
    functionManager.put(menuItemAgentSysEntPSBS,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "awpEnvMonPsbSensorTable"}});
    // Two names in one array put the contact scalar and the memory group into the same descriptor.
    functionManager.put(menuItemAgentSysContactDetails,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "atContactDetails.0", "memory"}});

    functionManager.put(menuItemAgentHRSysInfo,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "hrSystem", "hrMemorySize.0"}});
    functionManager.put(menuItemAgentHRStorage,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "hrStorageTable"}});
    functionManager.put(menuItemAgentHRDevices,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "hrDeviceTable"}});
    functionManager.put(menuItemAgentHRProcs,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "hrProcessorTable"}});
    functionManager.put(menuItemAgentHRFileSys,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "hrFSTable"}});
    functionManager.put(menuItemAgentHRRun,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "hrSWRunTable"}});
    functionManager.put(menuItemAgentHRPerf,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "hrSWRunPerfCPU", "hrSWRunPerfMem"}});

    functionManager.put(menuItemAgentHWTotalXEM,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "xemNumOfXem.0"}});
    functionManager.put(menuItemAgentHWXEMInfo,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "xemInfoTable"}});

    functionManager.put(menuItemAgentFWCurrent,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "currentFirmware.0"}});
    functionManager.put(menuItemAgentFWNextBoot,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "nextBootFirmware.0"}});
    functionManager.put(menuItemAgentFWBackUp,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "backupFirmware.0"}});

    functionManager.put(menuItemAgentCFDevConCurrent,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "runningConfig.0"}});
    functionManager.put(menuItemAgentCFDevConNext,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "nextBootConfig.0"}});
    functionManager.put(menuItemAgentCFDevConDefault,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "defaultConfig.0"}});
    functionManager.put(menuItemAgentCFFileCopy,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
               new String[] { "fileCopy.0", "tftpIPAddr"}});

    functionManager.put(menuItemAgentTriggerInfo,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "triggerConfigInfoTable"}});
    functionManager.put(menuItemAgentTriggerCounters,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "triggerCounters"}});

    functionManager.put(menuItemAgentPingObjects,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "pingMaxConcurrentRequests.0"}});
    functionManager.put(menuItemAgentPingCotrol,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "pingCtlTable"}});
    functionManager.put(menuItemAgentPingResults,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "pingResultsTable"}});
    functionManager.put(menuItemAgentPingProbe,
      new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog",  "run",
               new String[] { "pingProbeHistoryTable"}});

    // Telnet and Restart Device name SnmpAccess instead of a dialog class; Telnet carries no
    // arguments.
    functionManager.put(menuItemAgentTelnet,
               new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",  "processTelnet"});
    // Restart writes the string "1" to restartDevice.0 through snmpSet; the popup Restart item
    // passes AT_SWITCH_RESET_WARM, a Long, for the same object.
    functionManager.put(menuAgentRestart,
               new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",  "snmpSet", "restartDevice.0", "1"});

      }

      /**
       * Builds the Routing tree of IP, UDP, TCP and ICMP views; like the Agent menu, it needs no
       * SNMP data while building.
       */
      protected void initRoutingMenu() {
    setMenuLabel(menuRouting,                           "Routing");
    setMenuLabel(menuItemRoutingIP,                     "IP");
    setMenuLabel(menuItemRoutingIPAddressTable,         "Address Table");
    setMenuLabel(menuItemRoutingIPRouteNum,             "Route Number");
    setMenuLabel(menuItemRoutingIPRouteTable,           "Route Table");
    setMenuLabel(menuItemRoutingIPStat,                 "IP Statistics");
    setMenuLabel(menuItemRoutingUDP,                    "UDP");
    setMenuLabel(menuItemRoutingUDPListenerInfo,        "Listener Info");
    setMenuLabel(menuItemRoutingUDPStat,                "UDP Statistics");
    setMenuLabel(menuItemRoutingTCP,                    "TCP");
    setMenuLabel(menuItemRoutingTCPConnInfo,            "Connection Info");
    setMenuLabel(menuItemRoutingTCPStat,                "TCP Statistics");
    setMenuLabel(menuItemRoutingICMPStat,               "ICMP Statistics");

    menuRouting.add(menuItemRoutingIP);
      menuItemRoutingIP.add(menuItemRoutingIPAddressTable);
      menuItemRoutingIP.add(menuItemRoutingIPRouteNum);
      menuItemRoutingIP.add(menuItemRoutingIPRouteTable);
      menuItemRoutingIP.add(menuItemRoutingIPStat);
    menuRouting.add(menuItemRoutingUDP);
      menuItemRoutingUDP.add(menuItemRoutingUDPListenerInfo);
      menuItemRoutingUDP.add(menuItemRoutingUDPStat);
    menuRouting.add(menuItemRoutingTCP);
      menuItemRoutingTCP.add(menuItemRoutingTCPConnInfo);
      menuItemRoutingTCP.add(menuItemRoutingTCPStat);
    menuRouting.add(menuItemRoutingICMPStat);


    // Action listeners
      menuItemRoutingIPAddressTable.addActionListener(this);
      menuItemRoutingIPRouteNum.addActionListener(this);
      menuItemRoutingIPRouteTable.addActionListener(this);
      menuItemRoutingIPStat.addActionListener(this);
      menuItemRoutingUDPListenerInfo.addActionListener(this);
      menuItemRoutingUDPStat.addActionListener(this);
      menuItemRoutingTCPConnInfo.addActionListener(this);
      menuItemRoutingTCPStat.addActionListener(this);
      menuItemRoutingICMPStat.addActionListener(this);

    // Function mapping
      functionManager.put(menuItemRoutingIPRouteNum,
  		                      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		  			                       new String[] { "ipCidrRouteNumber.0" }});
      functionManager.put(menuItemRoutingIPAddressTable,
  		                      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
		  			                       new String[] { "ipAddrTable" }});
      functionManager.put(menuItemRoutingIPRouteTable,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "ipCidrRouteTable"}});
      // IP Statistics shows two named objects rather than the ip group.
      functionManager.put(menuItemRoutingIPStat,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "ipForwarding", "ipDefaultTTL"}});
      functionManager.put(menuItemRoutingUDPListenerInfo,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "udpTable"}});
      functionManager.put(menuItemRoutingUDPStat,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "udp.0"}});
      functionManager.put(menuItemRoutingTCPConnInfo,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "tcpConnTable"}});
      functionManager.put(menuItemRoutingTCPStat,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "tcp.0"}});
      functionManager.put(menuItemRoutingICMPStat,
                        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                 new String[] { "icmp.0"}});
    }

    /**
     * Builds the Bridge menu: a fixed part, Standard View plus the items from Discard/Aging Time
     * Info on, and an Enhanced View shaped by two SNMP reads made now, the expansion-module count
     * and a walk of xemInfoMemberId. Zero modules add Base Ports for the local stack; one member
     * gets a listener that rebuilds Forwarding Database on every opening; two to four members get
     * All Ports plus one submenu per member, filled by bridgeCall when opened.
     */
    protected void initBridgeMenu() {
    // Reset so the walk below counts from zero even if this method runs again on the same
    // instance.
    stackCtr = 0;
    ctr = 0;

    setMenuLabel(menuBridge,                         "Bridge");
    setMenuLabel(menuItemBridgeDatabase,               "Forwarding Database");
    setMenuLabel(menuItemBridgeDatabaseStandardView,   "Standard View");
    setMenuLabel(menuItemBridgeDatabaseEnhancedView,   "Enhanced View");

    menuBridge.add(menuItemBridgeDatabase);
    menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
    // Removing this helper first keeps it from being registered twice should the method run again,
    // since Swing keeps duplicate listeners.
    menuItemBridgeDatabaseStandardView.removeActionListener(this);
    menuItemBridgeDatabaseStandardView.addActionListener(this);

      //for standard view
    functionManager.put(menuItemBridgeDatabaseStandardView,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "dot1dTpFdbTable"}});


    // FDB enhanced view menu construction

   int numOfXem = 0;
    SnmpVariable xemCount = null;
    xemCount
    = SnmpAccess.snmpGet("xemNumOfXem" + ".0");
    // The count arrives as a long and is narrowed to int.
    numOfXem = (int) xemCount.getLongValue();

 // With no expansion modules the Enhanced View gets only Base Ports, and the stack id comes from a
 // plain get of vcstackId.
 if (numOfXem == 0) {
      String stackIdString = "";
      SnmpVariable vcStack = SnmpAccess.snmpGet("vcstackId");
      stackIdString = vcStack.getStringValue();

      // Integer.parseInt throws NumberFormatException when the stack id text is not a decimal
      // integer.
      int stackIdInt = Integer.parseInt(stackIdString);
      idStr = "";
      idStr = "vcstackProductType" + "." + stackIdString;
      SnmpVariable productType = SnmpAccess.snmpGet(idStr);

      // A stack whose product type equals this exact string gets 12 base ports; any other value,
      // including an unexpected one, gets 24.
      if (productType.getStringValue().equals("x900-12XT/S")) {
        portMaxCount = 12;
      }
      else {
        portMaxCount = 24;
      }

	menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
	setMenuLabel(menuItemBridgeDatabaseEnhancedViewBasePort,"Base Ports");
	menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewBasePort);
	// Clearing the listeners first leaves the item with a single FDB handler, built from the table
	// name, port count, stack id and 0 where module items pass their module id.
	removeListeners(menuItemBridgeDatabaseEnhancedViewBasePort);
	menuItemBridgeDatabaseEnhancedViewBasePort.addActionListener(new FdbActionHandlerStack(FDBTABLE,portMaxCount,stackIdInt,0));
 }

    // Count the stack members and the xemInfoMemberId rows
    varBindString = "";
    // Walks xemInfoMemberId by getnext until the returned OID text no longer contains the column
    // name. A row adds to stackCtr only when its value differs from the previous row's, and ctr
    // counts every step, including the one that leaves the column. Example: values 1, 1, 2, 2 and
    // then a row of another column give stackCtr 2 and ctr 5.
    SnmpVariable varBind = new SnmpVariable("xemInfoMemberId");
    do {
      varBind = SnmpAccess.getSnmpSession().getnext(varBind);
      varBindtoString = varBind.toString();
      // Repeats collapse only when adjacent: values 1, 2, 1 would count as three members.
      if (!varBind.getStringValue().equals(varBindString)) {
        if (varBindtoString.indexOf("xemInfoMemberId") != -1) {
          stackCtr += 1;
        }
      }
      varBindString = varBind.getStringValue();
      ctr += 1;
    }
    while (varBindtoString.indexOf("xemInfoMemberId") > -1);

    // Stack counts without a case here, 0 or more than 4, add no member-based entries to the
    // Enhanced View.
    final int MAX_STACK = stackCtr;

    switch (MAX_STACK) {
      case 1:
              // With one member the Enhanced View is rebuilt from SNMP each time Forwarding
              // Database opens, so the module items reflect the device at that moment.
              menuItemBridgeDatabase.addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent e) {

                  index2 = 0;
                  ctr2 = 0;

                  // Sized by ctr, the step count of the member walk, which bounds how many modules
                  // can be kept here.
                  String[] moduleID = new String[ctr];
                  String[] moduleName = new String[ctr];

                  SnmpVariable bayIdS0 = new SnmpVariable("xemInfoBayId");
                  SnmpVariable boardNameS0 = new SnmpVariable("xemInfoBoardName");

                    // Emptied before the walk so Base Ports and the Module items are rebuilt from
                    // scratch on each opening.
                    menuItemBridgeDatabaseEnhancedView.removeAll();

                    // Bay id and board name columns are stepped in lockstep, so row x of one is
                    // taken to match row x of the other; the walk stops early if getnext returns
                    // null.
                    for (int x = 0; x < ctr; x++) {
                      bayIdS0 = SnmpAccess.getSnmpSession().getnext(bayIdS0);
                      if (bayIdS0 == null) {
                        break;
                      }
                      boardNameS0 = SnmpAccess.getSnmpSession().getnext(boardNameS0);
                      bayIdtoString = bayIdS0.toString();
                      boardNameString = boardNameS0.getStringValue();
                      // Skips the step that has left the bay id column and any board with the
                      // excluded name; kept rows fill moduleID and moduleName from position 0.
                      if (bayIdtoString.indexOf("xemInfoBayId") != -1) {
                        if (!boardNameString.equals("XEM-STK")) {
                          moduleID[index2] = bayIdS0.getStringValue();
                          moduleName[index2] = boardNameS0.getStringValue();
                          index2 += 1;
                          ctr2 += 1;
                        }
                      }
                    }

                    // Clearing and re-adding Standard and Enhanced View keeps repeated openings
                    // from piling up duplicate entries.
                    menuItemBridgeDatabase.removeAll();
                    menuItemBridgeDatabase.add(menuItemBridgeDatabaseStandardView);
                    menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);

                      String stackIdString = "";
                      // getnext on the table name yields its first cell, whose value is taken as
                      // the stack id here, unlike the plain vcstackId get of the zero-module
                      // branch.
                      SnmpVariable vcStack = new SnmpVariable("vcstackTable");
                      vcStack = SnmpAccess.getSnmpSession().getnext(vcStack);
                      stackIdString = vcStack.getStringValue();
                      int stackIdInt = Integer.parseInt(stackIdString);
                      idStr = "";
                      idStr = "vcstackProductType" + "." + stackIdString;
                      SnmpVariable productType = SnmpAccess.snmpGet(idStr);

                      if (productType.getStringValue().equals("x900-12XT/S")) {
                        portMaxCount = 12;
                      }
                      else {
                        portMaxCount = 24;
                      }

                      setMenuLabel(menuItemBridgeDatabaseEnhancedViewBasePort,"Base Ports");
                      menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewBasePort);
                      removeListeners(menuItemBridgeDatabaseEnhancedViewBasePort);
                      menuItemBridgeDatabaseEnhancedViewBasePort.addActionListener(new FdbActionHandlerStack(FDBTABLE, portMaxCount, stackIdInt, 0));

                    // Each kept module gets its own item and handler: 1 port for the one board
                    // name tested, 12 for any other, with the bay id as module number. Example:
                    // bay id 3 with another board name gives Module 3 and a handler built with 12,
                    // the stack id and 3.
                    if (ctr2 != 0) {
                      for (int x = 0; x < ctr2; x++) {
                        JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem("Module" + " " + moduleID[x]);
                        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewStackModule);
                        if (moduleName[x].equals("XEM-1XP")) {
                          removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
                          menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE,1,stackIdInt, Integer.parseInt(moduleID[x])));
                        }
                        else {
                          removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
                          menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE,12,stackIdInt, Integer.parseInt(moduleID[x])));
                        }
                      }
                    }
                }

                public void menuDeselected(MenuEvent e) {

                }

                public void menuCanceled(MenuEvent e) {

                }
              });

        break;
      case 2:
        // With two members the Enhanced View gets an All Ports item, whose handler takes only the
        // table name, and one submenu per member.
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll,"All Ports of All Modules");
        menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
        removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
        menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
        // Second walk over the member column, ctr + 1 steps, storing each new value in stackID in
        // order. Example: values 1, 1, 2 give stackID[0] = "1" and stackID[1] = "2".
        SnmpVariable memId2 = new SnmpVariable("xemInfoMemberId");
        memIdString = "";
        index = 0;
        for (int x = 0; x < ctr + 1; x++) {
          memId2 = SnmpAccess.getSnmpSession().getnext(memId2);
          memIdtoString = memId2.toString();
          if (!memId2.getStringValue().equals(memIdString)) {
            if (memIdtoString.indexOf("xemInfoMemberId") != -1) {
              stackID[index] = memId2.getStringValue();
              index += 1;
            }
          }
          memIdString = memId2.getStringValue();
        }

        // Building the dynamic Menus
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1,"Stack " + stackID[0]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2,"Stack " + stackID[1]);
        
        // Adding them to the Drop down Menu
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);

        break;
      case 3:
        // Same construction as for two members, with a third submenu from stackID[2].
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll,"All Ports of All Modules");
        menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
       removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
        menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
        
        index = 0;
        memIdString = "";
        SnmpVariable memId3 = new SnmpVariable("xemInfoMemberId");
        for (int x = 0; x < ctr + 1; x++) {
          memId3 = SnmpAccess.getSnmpSession().getnext(memId3);
          memIdtoString = memId3.toString();
          if (!memId3.getStringValue().equals(memIdString)) {
            if (memIdtoString.indexOf("xemInfoMemberId") != -1) {
              stackID[index] = memId3.getStringValue();
              index += 1;
            }
          }
          memIdString = memId3.getStringValue();
        }

        // Building the dynamic Menus
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1,"Stack " + stackID[0]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2,"Stack " + stackID[1]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS3,"Stack " + stackID[2]);

        // Adding them to the Drop down Menu
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS3);

        break;
      case 4:
        // Same construction for four members, using every slot of stackID.
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewAll,"All Ports of All Modules");
        menuItemBridgeDatabase.add(menuItemBridgeDatabaseEnhancedView);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewAll);
        removeListeners(menuItemBridgeDatabaseEnhancedViewAll);
        menuItemBridgeDatabaseEnhancedViewAll.addActionListener(new FdbActionHandlerStack(FDBTABLE));
        
        index = 0;
        memIdString = "";
        SnmpVariable memId4 = new SnmpVariable("xemInfoMemberId");
        for (int x = 0; x < ctr + 1; x++) {
          memId4 = SnmpAccess.getSnmpSession().getnext(memId4);
          memIdtoString = memId4.toString();
          if (!memId4.getStringValue().equals(memIdString)) {
            if (memIdtoString.indexOf("xemInfoMemberId") != -1) {
              stackID[index] = memId4.getStringValue();
              index += 1;
            }
          }
          memIdString = memId4.getStringValue();
        }

        // Building the dynamic Menus
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS1,"Stack " + stackID[0]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS2,"Stack " + stackID[1]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS3,"Stack " + stackID[2]);
        setMenuLabel(menuItemBridgeDatabaseEnhancedViewS4,"Stack " + stackID[3]);

        // Adding them to the Drop down Menu
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS1);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS2);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS3);
        menuItemBridgeDatabaseEnhancedView.add(menuItemBridgeDatabaseEnhancedViewS4);

        break;
    }

    // The four listeners are attached whatever the stack count; a submenu that was never added to
    // the Enhanced View cannot be opened, so its listener stays idle. Each passes its position in
    // stackID.
    menuItemBridgeDatabaseEnhancedViewS1.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        bridgeCall(menuItemBridgeDatabaseEnhancedViewS1,0);
      }

      public void menuDeselected(MenuEvent e) {

      }

      public void menuCanceled(MenuEvent e) {

      }
    });

    menuItemBridgeDatabaseEnhancedViewS2.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        bridgeCall(menuItemBridgeDatabaseEnhancedViewS2,1);

      }

      public void menuDeselected(MenuEvent e) {

      }

      public void menuCanceled(MenuEvent e) {

      }
    });

    menuItemBridgeDatabaseEnhancedViewS3.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        bridgeCall(menuItemBridgeDatabaseEnhancedViewS3,2);

      }

      public void menuDeselected(MenuEvent e) {

      }

      public void menuCanceled(MenuEvent e) {

      }
    });

    menuItemBridgeDatabaseEnhancedViewS4.addMenuListener(new MenuListener() {
      public void menuSelected(MenuEvent e) {
        bridgeCall(menuItemBridgeDatabaseEnhancedViewS4,3);

      }

      public void menuDeselected(MenuEvent e) {

      }

      public void menuCanceled(MenuEvent e) {

      }
    });

    
    // The remaining Bridge items are fixed views registered the same way as the Agent items.
    setMenuLabel(menuItemBridgeTimeInfo,               "Discard/Aging Time Info");
    setMenuLabel(menuItemBridgeSpanningTreeInfo,       "Spanning Tree Info");
    setMenuLabel(menuItemBridgeStatistics,             "Statistics");
    setMenuLabel(menuItemBridgeBasicBridgeInfo,        "Basic Bridge Info");
    setMenuLabel(menuItemBridgePortInfo,               "Bridge Port Info");
    setMenuLabel(menuItemBridge8021p,                  "802.1p");
    setMenuLabel(menuItemBridge8021pDeviceCapabilities,"Device Capabilities");
    setMenuLabel(menuItemBridge8021pTrafficClass,      "Traffic Class");


    menuBridge.add(menuItemBridgeTimeInfo);
    menuBridge.add(menuItemBridgeSpanningTreeInfo);
    menuBridge.add(menuItemBridgeStatistics);
    menuBridge.addSeparator();
    menuBridge.add(menuItemBridgeBasicBridgeInfo);
    menuBridge.add(menuItemBridgePortInfo);
    menuBridge.addSeparator();
    menuBridge.add(menuItemBridge8021p);
      menuItemBridge8021p.add(menuItemBridge8021pDeviceCapabilities);
      menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);


    menuItemBridgeTimeInfo.addActionListener(this);
    menuItemBridgeSpanningTreeInfo.addActionListener(this);
    menuItemBridgeStatistics.addActionListener(this);
    menuItemBridgeBasicBridgeInfo.addActionListener(this);
    menuItemBridgePortInfo.addActionListener(this);
    menuItemBridge8021pDeviceCapabilities.addActionListener(this);
    menuItemBridge8021pTrafficClass.addActionListener(this);

    //Functions
    functionManager.put(menuItemBridgeTimeInfo,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "dot1dTp.0"}});
		    functionManager.put(menuItemBridgeSpanningTreeInfo,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dStp.0"}});
		    // Statistics and Bridge Port Info map to entry names rather than table names.
		    functionManager.put(menuItemBridgeStatistics,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dTpPortEntry" }});
		    functionManager.put(menuItemBridgeBasicBridgeInfo,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dBase.0" }});

		    functionManager.put(menuItemBridgePortInfo,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dBasePortEntry"}});
		    functionManager.put(menuItemBridge8021pDeviceCapabilities,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dDeviceCapabilities.0"}});
		    functionManager.put(menuItemBridge8021pTrafficClass,
					new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
							 new String[] { "dot1dTrafficClassEntry"}});
                  }
    /**
     * Rebuilds one Bridge stack submenu: walks bay id and board name in lockstep for ctr steps,
     * keeps rows of the chosen member whose board name is not the excluded one, then adds Base
     * Ports for the member's product type and one Module item per kept row, in walk order.
     */
    private void bridgeCall(JMenu selectedMenu,int id) {

      index2 = 0;
      ctr2 = 0;
      String[] moduleID = new String[ctr];
          String[] moduleName = new String[ctr];
	    // id is a position in stackID; the parsed member id picks both the rows kept below and the
	    // product type read afterwards.
	    sID = Integer.parseInt(stackID[id]);

          SnmpVariable bayIdS1 = new SnmpVariable("xemInfoBayId");
          SnmpVariable boardNameS1 = new SnmpVariable("xemInfoBoardName");
          System.out.println("ctr: "+ctr);
          for (int x = 0; x < ctr; x++) {
	    bayIdS1 = SnmpAccess.getSnmpSession().getnext(bayIdS1);
	    boardNameS1 = SnmpAccess.getSnmpSession().getnext(boardNameS1);
	    bayIdtoString = bayIdS1.toString();
              System.out.println("bayIdtoString: "+bayIdtoString);
	    boardNameString = boardNameS1.getStringValue();
	    // Keeps only rows whose OID text contains the bay id column, a dot and the member id, so
	    // rows of other members are passed over.
	    if (bayIdtoString.indexOf("xemInfoBayId."+stackID[id]) != -1) {
	      if (!boardNameString.equals("XEM-STK")) {
		moduleID[index2] = bayIdS1.getStringValue();
		moduleName[index2] = boardNameS1.getStringValue();

		index2 += 1; ctr2 += 1; }}}

          // Cleared only after the walk, then refilled, so each opening shows fresh data.
          selectedMenu.removeAll();

            idStr = "";
            idStr = "vcstackProductType" + "." + String.valueOf(sID);
            SnmpVariable productType1 = SnmpAccess.snmpGet(idStr);


          if (productType1.getStringValue().equals("x900-12XT/S")) {
            portMaxCount = 12;
          }
          else {
            portMaxCount = 24;
          }
            JMenuItem menuItemBridgeDatabaseEnhancedViewStackBasePort = new JMenuItem("Base Ports");
            selectedMenu.add(menuItemBridgeDatabaseEnhancedViewStackBasePort);
            removeListeners(menuItemBridgeDatabaseEnhancedViewStackBasePort);
            // The Base Ports handler receives the port count, the member id and module 0.
            menuItemBridgeDatabaseEnhancedViewStackBasePort.addActionListener(new FdbActionHandlerStack(FDBTABLE,portMaxCount,sID,0));
          System.out.println("ctr2: "+ctr2);


	if (ctr2 != 0) {
	    for (int x = 0; x < ctr2; x++) {

		JMenuItem menuItemBridgeDatabaseEnhancedViewStackModule = new JMenuItem("Module" + " " + moduleID[x]);
		selectedMenu.add(menuItemBridgeDatabaseEnhancedViewStackModule);
	    if(moduleName[x].equals("XEM-1XP")){
		removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
		    menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE,1,sID,Integer.parseInt(moduleID[x])));
		}else{
	      removeListeners(menuItemBridgeDatabaseEnhancedViewStackModule);
		    menuItemBridgeDatabaseEnhancedViewStackModule.addActionListener(new FdbActionHandlerStack(FDBTABLE,12,sID,Integer.parseInt(moduleID[x])));
	    }
	    }
	}
    }


  /**
   * Builds the fixed RMON views; each item shows one RMON table.
   */
  protected void initRmonMenu() {
    setMenuLabel(menuRMON,                "RMON");
    setMenuLabel(menuRMONStat,            "Statistics");
    setMenuLabel(menuRMONHistory,         "History Control Table");
    setMenuLabel(menuRMONAlarm,           "Alarm Table");
    setMenuLabel(menuRMONEventTable,      "Event Table");
    setMenuLabel(menuRMONEventLog,        "Event Log");

    // Add menu Items
    menuRMON.add(menuRMONStat);
    menuRMON.add(menuRMONHistory);
    menuRMON.add(menuRMONAlarm);
    menuRMON.add(menuRMONEventTable);
    menuRMON.add(menuRMONEventLog);

    // Add ActionListeners
    menuRMONStat.addActionListener(this);
    menuRMONHistory.addActionListener(this);
    menuRMONAlarm.addActionListener(this);
    menuRMONEventTable.addActionListener(this);
    menuRMONEventLog.addActionListener(this);

    // Add Function Map
    functionManager.put(menuRMONStat,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "etherStatsTable"}});
    functionManager.put(menuRMONHistory,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "historyControlTable"}});
    functionManager.put(menuRMONAlarm,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "alarmTable"}});
    functionManager.put(menuRMONEventTable,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "eventTable"}});
    functionManager.put(menuRMONEventLog,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "logTable"}});

  }


  /**
   * Builds the Port menu and, after walking xemInfoMemberId, picks the listeners its submenus get:
   * with no member rows most submenus open a single Base Ports entry through noXemCall, with one
   * member portCall adds module items, and with two to four members caseCall makes each submenu
   * list stack submenus that portStackCall fills.
   */
  protected void initPortMenu() {
    Integer port         = new Integer(-1);

    // Reset so the Port walk counts from zero.
    portCtr = 0;
    portCtr2 = 0;

    setMenuLabel(menuPort,                    "Port");
    setMenuLabel(menuItemPortUtilization,     "Utilization");
    setMenuLabel(menuItemPortInterfaceInfo,   "Interface Info");
    setMenuLabel(menuItemPortErrorStat,       "Error Statistics");
    setMenuLabel(menuItemPortReceivedAddress, "Received Address");
    setMenuLabel(menuItemPortSpanningTreeInfo,"Spanning Tree Info");
    setMenuLabel(menuItemPortMacPause,        "MAC Control Pause");
    setMenuLabel(menuItemPortMAUInfo,         "MAU Info");
    setMenuLabel(menuItemPortMAUNeg,          "MAU Negotiation Info");
    setMenuLabel(menuItemPortDisable,         "Disable");
    setMenuLabel(menuItemPortEnable,          "Enable");

    menuPort.add(menuItemPortUtilization);
    menuPort.addSeparator();
    menuPort.add(menuItemPortInterfaceInfo);
    menuPort.add(menuItemPortErrorStat);
    menuPort.add(menuItemPortReceivedAddress);
    menuPort.add(menuItemPortSpanningTreeInfo);
    menuPort.add(menuItemPortMacPause);
    menuPort.add(menuItemPortMAUInfo);
    menuPort.add(menuItemPortMAUNeg);
    menuPort.addSeparator();
    menuPort.add(menuItemPortEnable);
    menuPort.add(menuItemPortDisable);

    // Adding the dynamic Menu builder code

        SnmpVariable portMemberID = new SnmpVariable("xemInfoMemberId");
        String portMemberIDString = "", portMemberIDtoString = "";
        do {
          portMemberID = SnmpAccess.getSnmpSession().getnext(portMemberID);
          portMemberIDtoString = portMemberID.toString();
          if (!portMemberID.getStringValue().equals(portMemberIDString)) {
            if (portMemberIDtoString.indexOf("xemInfoMemberId") != -1) {
              portStackCtr += 1;
            }
          }
          portMemberIDString = portMemberID.getStringValue();
          portCtr += 1;
        }

        while (portMemberIDtoString.indexOf("xemInfoMemberId") > -1);

        // Counts above 4 match no case, so the Port submenus then get no listeners and open empty.
        final int MAX_STACK = portStackCtr;
        switch (MAX_STACK) {
          case 0:
              // Spanning Tree Info is a JMenuItem, so it gets a direct descriptor; the no-member
              // case shows dot1dStpPortEntry as well, while the other cases show only
              // dot1dStpExtPortEntry.
              menuItemPortSpanningTreeInfo.addActionListener(this);
              functionManager.put(menuItemPortSpanningTreeInfo,
                                  new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                new String[] {"dot1dStpPortEntry", "dot1dStpExtPortEntry"}});

                  menuItemPortUtilization.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortUtilization, "utilization");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortInterfaceInfo.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortInterfaceInfo, "ifXEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortErrorStat.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortErrorStat, "dot3StatsEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  // Received Address calls portCall even without member rows, so it still walks
                  // the module columns; every other submenu here uses noXemCall.
                  menuItemPortReceivedAddress.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortReceivedAddress, "ifRcvAddressEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMacPause.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortMacPause, "dot3PauseEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMAUInfo.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortMAUInfo, "ifMauEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMAUNeg.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortMAUNeg, "ifMauAutoNegEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  // Enable and Disable pass the same MIB name; the called method tells them apart
                  // by the text=Enable or text=Disable that Component.toString includes for the
                  // menu label.
                  menuItemPortEnable.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortEnable, "ifAdminStatus");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortDisable.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      noXemCall(menuItemPortDisable, "ifAdminStatus");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  break;
          // With one member every submenu, Received Address included, is rebuilt by portCall on
          // each opening.
          case 1:
              menuItemPortSpanningTreeInfo.addActionListener(this);
              functionManager.put(menuItemPortSpanningTreeInfo,
                                  new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                new String[] {"dot1dStpExtPortEntry"}});

                  menuItemPortUtilization.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortUtilization, "utilization");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortInterfaceInfo.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortInterfaceInfo, "ifXEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortErrorStat.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortErrorStat, "dot3StatsEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortReceivedAddress.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortReceivedAddress, "ifRcvAddressEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMacPause.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortMacPause, "dot3PauseEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMAUInfo.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortMAUInfo, "ifMauEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortMAUNeg.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortMAUNeg, "ifMauAutoNegEntry");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortEnable.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortEnable, "ifAdminStatus");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });
                  menuItemPortDisable.addMenuListener(new MenuListener() {
                    public void menuSelected(MenuEvent e) {
                      portCall(menuItemPortDisable, "ifAdminStatus");
                    }

                    public void menuDeselected(MenuEvent e) {
                    }

                    public void menuCanceled(MenuEvent e) {
                    }
                  });

                  break;
          // For two to four members the submenus open stack submenus through caseCall; only the
          // spanning-tree descriptor is set here.
          case 2:
              menuItemPortSpanningTreeInfo.addActionListener(this);
              functionManager.put(menuItemPortSpanningTreeInfo,
                                  new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                new String[] {"dot1dStpExtPortEntry"}});
            caseCall();
            break;
          case 3:
              menuItemPortSpanningTreeInfo.addActionListener(this);
              functionManager.put(menuItemPortSpanningTreeInfo,
                                  new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                new String[] {"dot1dStpExtPortEntry"}});
            caseCall();
            break;

          case 4:
              menuItemPortSpanningTreeInfo.addActionListener(this);
              functionManager.put(menuItemPortSpanningTreeInfo,
                                  new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                                new String[] {"dot1dStpExtPortEntry"}});
            caseCall();
            break;
        }

        // Shared stack submenus pass their position in stackID; portStackCall uses
        // portSelectedMenu, set by the last stackCall, to learn which Port submenu they sit under.
        menuItemPortS1.addMenuListener(new MenuListener() {
          public void menuSelected(MenuEvent e) {
            portStackCall(menuItemPortS1,0);
          }

          public void menuDeselected(MenuEvent e) {

          }

          public void menuCanceled(MenuEvent e) {

          }
        });
        menuItemPortS2.addMenuListener(new MenuListener() {
          public void menuSelected(MenuEvent e) {
            portStackCall(menuItemPortS2,1);
          }

          public void menuDeselected(MenuEvent e) {

          }

          public void menuCanceled(MenuEvent e) {

          }
        });
        menuItemPortS3.addMenuListener(new MenuListener() {
          public void menuSelected(MenuEvent e) {
            portStackCall(menuItemPortS3,2);

          }

          public void menuDeselected(MenuEvent e) {

          }

          public void menuCanceled(MenuEvent e) {

          }
        });
        menuItemPortS4.addMenuListener(new MenuListener() {
          public void menuSelected(MenuEvent e) {
            portStackCall(menuItemPortS4,3);

          }

          public void menuDeselected(MenuEvent e) {

          }

          public void menuCanceled(MenuEvent e) {

          }
        });
   
    
  }

    /**
     * Fills a Port submenu when the device has no member rows: adds the shared Base Ports item,
     * reads the local stack id and product type, and binds Base Ports to a new SnmpPort for that
     * stack. It does not clear the menu; the item simply moves there from any other menu.
     */
    private void noXemCall(JMenu selectedMenu, String executeMib) {
      // Port -1 goes into every descriptor this method builds; the popup version passes the
      // selected port instead.
      Integer port = new Integer(-1);

      // The receive-address suffix is read on first use and kept, together with its flag, in
      // instance fields.
      if (!isAddressIndexSet) {
                  addressIndex = getIndex2("ifRcvAddressEntry");

                  isAddressIndexSet = true;
                }

                setMenuLabel(menuItemPortBasePorts,"Base Ports");
                selectedMenu.add(menuItemPortBasePorts);
                removeListeners(menuItemPortBasePorts);
                menuItemPortBasePorts.addActionListener(this);

                      String stackIdString = "";

                      SnmpVariable vcStack = SnmpAccess.snmpGet("vcstackId");

                      stackIdString = vcStack.getStringValue();

                      int stackIdInt = Integer.parseInt(stackIdString);
                      // Base interface index: stack id 1 gives (1 + 4) * 1000 = 5000, and the
                      // SnmpPort gets that base with 12 or 24 ports.
                      stackIdInt = (stackIdInt + 4) * 1000;

                      idStr = "";
                      idStr = "vcstackProductType" + "." + stackIdString;
                      SnmpVariable productType = SnmpAccess.snmpGet(idStr);

                      if (productType.getStringValue().equals("x900-12XT/S")) {
                        portMaxCount = 12;
                      }
                      else {
                        portMaxCount = 24;
                      }

                      snmpPortIfIndex = new SnmpPort(portMaxCount,stackIdInt);

                  // Chooses the descriptor by MIB: MAU tables add the suffix .1, Received Address
                  // adds the cached receive-address suffix, ifAdminStatus becomes snmpSet with
                  // PORT_DOWN or PORT_UP, and any other name is a plain run.
                  if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {

                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,".1"});

                  }
                  else if (executeMib.equals("ifRcvAddressEntry")) {

                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,addressIndex});

                  }
                  else {
                      // The direction comes from the menu label as shown by toString, so renaming
                      // Enable or Disable must be matched here; a label matching neither falls
                      // back to a plain run of ifAdminStatus.
                      if(selectedMenu.toString().indexOf("text=Disable") != -1) {
                        functionManager.put(menuItemPortBasePorts,
                                  new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                               MenuHelperBase.PORT_DOWN});
                      } else if(selectedMenu.toString().indexOf("text=Enable") != -1) {

                      functionManager.put(menuItemPortBasePorts,
                                 new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                              MenuHelperBase.PORT_UP});

                      } else {
                       functionManager.put(menuItemPortBasePorts,
                                           new Object[] {snmpPortIfIndex,"run",port,executeMib});

                      }
                  }

              }

    /**
     * Fills a Port submenu for the single-member case: reads the stack id from the first
     * vcstackTable cell, walks bay id and board name in lockstep for portCtr steps keeping each
     * row whose board name is not the excluded one, then rebuilds the menu with Base Ports and one
     * Module item per kept row, each bound to its own SnmpPort.
     */
    private void portCall(JMenu selectedMenu, String executeMib) {
      index2 = 0;
      portCtr2 = 0;

      selectedMenu.toString();

      String[] moduleID = new String[portCtr];
      String[] moduleName = new String[portCtr];

      Integer port         = new Integer(-1);

      SnmpVariable vcStack = new SnmpVariable("vcstackTable");
      String stackIdString = "";
      vcStack = SnmpAccess.getSnmpSession().getnext(vcStack);
      stackIdString = vcStack.getStringValue();
      portIndex = Integer.parseInt(stackIdString);
      // Stack id 1 gives base index 5000.
      portIndex = (portIndex + 4) * 1000;
      idStr = "";
      idStr = "vcstackProductType" + "." + stackIdString;
      SnmpVariable var = SnmpAccess.snmpGet(idStr);

      if (var.getStringValue().equals("x900-12XT/S")) {
        portMaxCount = 12;
      }
      else {
        portMaxCount = 24;
      }

                      SnmpVariable bayIdS0 = new SnmpVariable("xemInfoBayId");
                      SnmpVariable boardNameS0 = new SnmpVariable("xemInfoBoardName");
                      for (int x = 0; x < portCtr; x++) {
                        bayIdS0     = SnmpAccess.getSnmpSession().getnext(bayIdS0);
                        boardNameS0 = SnmpAccess.getSnmpSession().getnext(boardNameS0);
                        bayIdtoString = bayIdS0.toString();
                        boardNameString = boardNameS0.getStringValue();
                        // Unlike portStackCall there is no member filter here: any bay id row with
                        // another board name counts.
                        if (bayIdtoString.indexOf("xemInfoBayId") != -1){
                          if(!boardNameString.equals("XEM-STK")) {
                          moduleID[index2] = bayIdS0.getStringValue();
                          moduleName[index2] = boardNameS0.getStringValue();
                          index2 += 1; portCtr2 += 1;
                          }
                        }
                      }

                      // Cleared after the walk and before refilling, so each opening replaces
                      // earlier Module items.
                      selectedMenu.removeAll();

                      setMenuLabel(menuItemPortBasePorts,"Base Ports");
                      selectedMenu.add(menuItemPortBasePorts);
                      removeListeners(menuItemPortBasePorts);
                      menuItemPortBasePorts.addActionListener(this);
                      // The Base Ports SnmpPort is created before the module loop reassigns the
                      // field; the descriptor put below stores this one.
                      snmpPortIfIndex = new SnmpPort(portMaxCount,portIndex);

                      // Must run before the descriptors below, which take addressIndex as it
                      // stands at put time.
                      if (!isAddressIndexSet) {
                  addressIndex = getIndex2("ifRcvAddressEntry");

                  isAddressIndexSet = true;
                }

                  if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {

                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,".1"});

                  }
                  else if (executeMib.equals("ifRcvAddressEntry")) {

                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,"ifRcvAddressEntry",addressIndex});

                  }
                  else {
                      if(selectedMenu.toString().indexOf("text=Disable") != -1) {
                        functionManager.put(menuItemPortBasePorts,
                                  new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                               MenuHelperBase.PORT_DOWN});
                      } else if(selectedMenu.toString().indexOf("text=Enable") != -1) {

                      functionManager.put(menuItemPortBasePorts,
                                 new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                              MenuHelperBase.PORT_UP});

                      } else {
                       functionManager.put(menuItemPortBasePorts,
                                           new Object[] {snmpPortIfIndex,"run",port,executeMib});

                      }

                      }


        // Module ifIndex = stack base + module id * 100
        if(portCtr2 != 0){
          // Keeping the stack base aside makes every module offset from it rather than from the
          // previous module. Example: base 5000 with bay ids 1 and 2 gives 5100 and 5200, with 1
          // port for the one board name tested and 12 otherwise.
          int portIndexTemp = portIndex;
          for(int x = 0; x < portCtr2; x++){
            JMenuItem menuItemPortModules = new JMenuItem("Module" + " " + moduleID[x]);
            if (moduleName[x].equals("XEM-1XP")) { portMaxCount = 1; }
            else{ portMaxCount = 12; }
                int moduleIdInt = Integer.parseInt(moduleID[x]);
                portIndex = portIndexTemp + (moduleIdInt*100);
                snmpPortIfIndex = new SnmpPort(portMaxCount,portIndex);

          selectedMenu.add(menuItemPortModules);
               removeListeners(menuItemPortModules);
            menuItemPortModules.addActionListener(this);

            if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {

                    functionManager.put(menuItemPortModules,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,".1"});

                  }
                  else if (executeMib.equals("ifRcvAddressEntry")) {

                    functionManager.put(menuItemPortModules,
                                        new Object[] {snmpPortIfIndex,"run",port,"ifRcvAddressEntry",addressIndex});

                  }
                  else {
                      if(selectedMenu.toString().indexOf("text=Disable") != -1) {
                        functionManager.put(menuItemPortModules,
                                  new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                               MenuHelperBase.PORT_DOWN});
                      } else if(selectedMenu.toString().indexOf("text=Enable") != -1) {

                      functionManager.put(menuItemPortModules,
                                 new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                              MenuHelperBase.PORT_UP});

                      } else {
                       functionManager.put(menuItemPortModules,
                                           new Object[] {snmpPortIfIndex,"run",port,executeMib});

                      }

                      }
        }
        }
    }


    /**
     * Attaches stackCall listeners to the eight Port submenus; each reads portStackCtr when its
     * menu opens, not when the listener is made.
     */
    private void caseCall() {
      menuItemPortUtilization.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortUtilization,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortInterfaceInfo.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortInterfaceInfo,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortErrorStat.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortErrorStat,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortReceivedAddress.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortReceivedAddress,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortMacPause.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortMacPause,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortMAUInfo.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortMAUInfo,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortMAUNeg.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortMAUNeg,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortEnable.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortEnable,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });

      menuItemPortDisable.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {
          stackCall(menuItemPortDisable,portStackCtr);

        }

        public void menuDeselected(MenuEvent e) {

        }

        public void menuCanceled(MenuEvent e) {

        }
      });
    }

    /**
     * Fills a Port submenu with stack submenus: re-walks xemInfoMemberId for portCtr steps into
     * stackID, labels and adds S1 and S2, then S3 for three members or S3 and S4 for four, and
     * records the menu in portSelectedMenu for portStackCall.
     */
    private void stackCall(JMenu selectedMenu, int stackCount) {
      index = 0;
      String portMemIdString = "";

      SnmpVariable portMemId = new SnmpVariable("xemInfoMemberId");
      // portCtr steps cover every member row, since portCtr included the step that left the
      // column. Example: values 1, 1, 2 and then another column give portCtr 4 and stackID entries
      // 1 and 2.
      for (int x = 0; x < portCtr; x++) {
        portMemId = SnmpAccess.getSnmpSession().getnext(portMemId);
        String portMemIdtoString = portMemId.toString();
        if (!portMemId.getStringValue().equals(portMemIdString)) {
          if (portMemIdtoString.indexOf("xemInfoMemberId") != -1) {
            stackID[index] = portMemId.getStringValue();

            index += 1;
          }
        }
        portMemIdString = portMemId.getStringValue();
      }



      // Building the dynamic Menus
    setMenuLabel(menuItemPortS1,"Stack " + stackID[0]);
    setMenuLabel(menuItemPortS2,"Stack " + stackID[1]);

    // Set before the items are added so a stack submenu opened next knows its parent.
    portSelectedMenu = selectedMenu;
    // Adding them to the Drop down Menu
    selectedMenu.add(menuItemPortS1);
    selectedMenu.add(menuItemPortS2);

    if (stackCount == 3) {
      setMenuLabel(menuItemPortS3,"Stack " + stackID[2]);
      selectedMenu.add(menuItemPortS3);
    } else if (stackCount == 4) {
      setMenuLabel(menuItemPortS3,"Stack " + stackID[2]);
      setMenuLabel(menuItemPortS4,"Stack " + stackID[3]);
      selectedMenu.add(menuItemPortS3);
      selectedMenu.add(menuItemPortS4);
    }
  }
  /**
   * Fills one stack submenu under a Port submenu: derives the MIB from the label of
   * portSelectedMenu, keeps module rows of that member, and rebuilds the menu with Base Ports and
   * Module items bound to SnmpPorts at (member id + 4) * 1000 plus module id * 100.
   */
  private void portStackCall(JMenu selectedMenu,int stackIndex) {


    index2 = 0;
      portCtr2 = 0;

      String[] moduleID = new String[portCtr];
      String[] moduleName = new String[portCtr];

      // stackIndex is the position in stackID filled by the last stackCall.
      sID = Integer.parseInt(stackID[stackIndex]);

      Integer port = new Integer(-1);
      // Stays empty if the parent label matches none of the texts below, and the descriptors then
      // carry an empty MIB name.
      String executeMib = "";

      if (!isAddressIndexSet) {
                  addressIndex = getIndex2("ifRcvAddressEntry");

                  isAddressIndexSet = true;
                }
  // The MIB to show follows from the label of the parent port menu
  if (portSelectedMenu.toString().indexOf("Utilization") != -1) {
    executeMib = "utilization";
  }
  else if (portSelectedMenu.toString().indexOf("Interface Info") != -1) {
    executeMib = "ifXEntry";
  }
  else if (portSelectedMenu.toString().indexOf("Error Statistics") != -1) {
    executeMib = "dot3StatsEntry";
  }
  else if (portSelectedMenu.toString().indexOf("Received Address") != -1) {
    executeMib = "ifRcvAddressEntry";
  }
  else if (portSelectedMenu.toString().indexOf("Spanning Tree Info") != -1) {
    executeMib = "dot1dStpPortEntry";
  }
  else if (portSelectedMenu.toString().indexOf("MAC Control Pause") != -1) {
    executeMib = "dot3PauseEntry";
  }
  else if (portSelectedMenu.toString().indexOf("MAU Info") != -1) {
    executeMib = "ifMauEntry";
  }
  else if (portSelectedMenu.toString().indexOf("MAU Negotiation Info") != -1) {
    executeMib = "ifMauAutoNegEntry";
  }
  else if ((portSelectedMenu.toString().indexOf("text=Disable") != -1) ||
           (portSelectedMenu.toString().indexOf("text=Enable") != -1)) {
    // Enable and Disable share ifAdminStatus; the descriptor code below splits them by label
    // again.
    executeMib = "ifAdminStatus";

  }

      SnmpVariable portBayIdS2 = new SnmpVariable("xemInfoBayId");
                  SnmpVariable portBoardNameS2 = new SnmpVariable("xemInfoBoardName");
                  for (int x = 0; x < portCtr; x++) {
                    portBayIdS2 = SnmpAccess.getSnmpSession().getnext(portBayIdS2);
                    portBoardNameS2    = SnmpAccess.getSnmpSession().getnext(portBoardNameS2);
                    String portBayIdtoString = portBayIdS2.toString();
                    boardNameString = portBoardNameS2.getStringValue();
                    // Only rows of this member are kept: the OID text must contain the bay id
                    // column, a dot and the member id.
                    if (portBayIdtoString.indexOf("xemInfoBayId"+ "." + stackID[stackIndex]) != -1) {
                      if (!boardNameString.equals("XEM-STK")) {
                        moduleID[index2] = portBayIdS2.getStringValue();
                        moduleName[index2] = boardNameString;
                        index2 += 1;
                        portCtr2 += 1;
                      }
                    }
                  }

      selectedMenu.removeAll();
                       // Member id 2 gives base index (2 + 4) * 1000 = 6000.
                       portIndex = (sID + 4) * 1000;

                      String stackIdString = String.valueOf(sID);
                       idStr = "";
                      idStr = "vcstackProductType" + "." + stackIdString;
                      SnmpVariable var = SnmpAccess.snmpGet(idStr);

                      if (var.getStringValue().equals("x900-12XT/S")) {
                        portMaxCount = 12;
                      }
                      else {
                        portMaxCount = 24;
                      }
                      setMenuLabel(menuItemPortBasePorts,"Base Ports");
                      selectedMenu.add(menuItemPortBasePorts);
                      removeListeners(menuItemPortBasePorts);
                      menuItemPortBasePorts.addActionListener(this);
                      // Base Ports binds here, before the module loop reassigns snmpPortIfIndex.
                      snmpPortIfIndex = new SnmpPort(portMaxCount,portIndex);


                  if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {
                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,".1"});

                  }
                  else if (executeMib.equals("ifRcvAddressEntry")) {

                    functionManager.put(menuItemPortBasePorts,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,addressIndex});

                  }
                  else {
                      if(portSelectedMenu.toString().indexOf("text=Disable") != -1) {
                        functionManager.put(menuItemPortBasePorts,
                                  new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                               MenuHelperBase.PORT_DOWN});
                      } else if(portSelectedMenu.toString().indexOf("text=Enable") != -1) {

                      functionManager.put(menuItemPortBasePorts,
                                 new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                              MenuHelperBase.PORT_UP});

                      } else {
                       functionManager.put(menuItemPortBasePorts,
                                           new Object[] {snmpPortIfIndex,"run",port,executeMib});

                      }
                  }

        if(portCtr2 != 0){
          // Example: base 6000 with bay id 1 gives 6100, and bay id 2 gives 6200.
          int portIndexTemp = portIndex;
          for(int x = 0; x < portCtr2; x++){
            JMenuItem menuItemPortStackModule = new JMenuItem("Module" + " " + moduleID[x]);
            if (moduleName[x].equals("XEM-1XP")) { portMaxCount = 1; }
            else{ portMaxCount = 12; }
                int moduleIdInt = Integer.parseInt(moduleID[x]);
                       portIndex = portIndexTemp + (moduleIdInt*100);
                        snmpPortIfIndex = new SnmpPort(portMaxCount,portIndex);
          selectedMenu.add(menuItemPortStackModule);
            menuItemPortStackModule.addActionListener(this);
            if (executeMib.equals("ifMauAutoNegEntry") || executeMib.equals("ifMauEntry")) {
                    functionManager.put(menuItemPortStackModule,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,".1"});

                  }
                  else if (executeMib.equals("ifRcvAddressEntry")) {

                    functionManager.put(menuItemPortStackModule,
                                        new Object[] {snmpPortIfIndex,"run",port,executeMib,addressIndex});

                  }
                  else {
                      if(portSelectedMenu.toString().indexOf("text=Disable") != -1) {
                        functionManager.put(menuItemPortStackModule,
                                  new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                               MenuHelperBase.PORT_DOWN});
                      } else if(portSelectedMenu.toString().indexOf("text=Enable") != -1) {

                      functionManager.put(menuItemPortStackModule,
                                 new Object[] {snmpPortIfIndex,"snmpSet",port,"ifAdminStatus",
                                              MenuHelperBase.PORT_UP});

                      } else {
                       functionManager.put(menuItemPortStackModule,
                                           new Object[] {snmpPortIfIndex,"run",port,executeMib});

                      }

                      }
        }
        }
    }

  // Returns the instance suffix of the first row of the given table, starting at its second dot
  private String getIndex2(String MibIndex) {
    // Works on the OID name of cell (1,1): start is the position of the second dot, and substring
    // keeps that dot, so a name a.b.c.d yields .c.d.
    String index2 = "";
    SnmpVarInstObject snmpVarInstObject = SnmpAccess.getSnmpVarInstObject(MibIndex);
    // An empty table leaves index2 as the empty string, and that empty suffix is what callers then
    // cache.
    if (!snmpVarInstObject.isEmpty()) {
      index2 = snmpVarInstObject.getCell(1,1).getVariable().getOid().getName();
      int start = index2.indexOf(".", index2.indexOf(".") + 1);
      index2 = index2.substring(start, index2.length());
    }
    return index2;
  }

  /**
   * Builds Stacking: Stack Status is fixed, while Stack Info is refilled on every opening with one
   * item per member, up to the member count that stackCounter finds at build time.
   */
  protected void initStackingMenu() {
    setMenuLabel(menuStacking,          "Stacking");
    setMenuLabel(menuItemStackingStatus,"Stack Status");
    setMenuLabel(menuItemStackingInfo,  "Stack Info");
    setMenuLabel(menuRMONAlarm,         "Alarm Table");
    setMenuLabel(menuRMONEventTable,    "Event Table");
    setMenuLabel(menuRMONEventLog,      "Event Log");

    // Add menu Items
    menuStacking.add(menuItemStackingStatus);
    menuStacking.add(menuItemStackingInfo);

    // Captured because inside the anonymous MenuListener, this names the listener, not the helper
    // that must receive the action events.
    final MenuHelperBase base = this;
    // Fixed at build time and reused on every opening of Stack Info.
    final int counter =  stackCounter();//Get the value of how many members are participating in the stack

    // Stack Info is disabled when no xemInfoXemId row has the fixed id that isStkPresent looks
    // for.
    boolean isStack = isStkPresent();
    if (!isStack) {
      menuItemStackingInfo.setEnabled(false);
    }

    menuItemStackingInfo.addMenuListener(new MenuListener() {
        public void menuSelected(MenuEvent e) {

          // Cleared first so repeated openings do not repeat items.
          menuItemStackingInfo.removeAll();

          SnmpVariable vcstackId = new SnmpVariable("vcstackId");

          // Steps the vcstackId column counter times and takes each value as a stack index.
          // Example: counter 2 with ids 1 and 3 gives Stack 1 and Stack 3, showing vcstackEntry.1
          // and vcstackEntry.3.
          for (int x = 1; x <= counter; x++) {


            vcstackId = SnmpAccess.getSnmpSession().getnext(vcstackId);
            int stackIndex = (int)vcstackId.getLongValue();

            JMenuItem menuItemvcStackId = new JMenuItem("Stack " + stackIndex);
            menuItemStackingInfo.add(menuItemvcStackId);
            menuItemvcStackId.addActionListener(base);

            String mib = "vcstackEntry" + "." + stackIndex;



            functionManager.put(menuItemvcStackId,
                                new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                                              new String[] { mib }});

          }
        }

        public void menuDeselected(MenuEvent e) {
        }

        public void menuCanceled(MenuEvent e) {
        }
      });

    menuItemStackingStatus.addActionListener(this);

    functionManager.put(menuItemStackingStatus,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
					       new String[] { "vcstackStatus.0", "vcstackOperationalStatus.0", "vcstackMgmtVlanId.0", "vcstackMgmtVlanSubnetAddr.0"}});
  }


    /**
     * Walks xemInfoMemberId like the menu builders, counting adjacent-distinct values and storing
     * each one in vcStackID; returns the count, 0 when the first getnext already leaves the
     * column.
     */
    private int stackCounter(){

        String stackMemIdString = "", stackMemIdtoString = "";
        index = 0;
        int stackCounter = 0;
        SnmpVariable stackMemId = new SnmpVariable("xemInfoMemberId");
        do {
          stackMemId = SnmpAccess.getSnmpSession().getnext(stackMemId);
          stackMemIdtoString = stackMemId.toString();
          if (!stackMemId.getStringValue().equals(stackMemIdString)) {
            if (stackMemIdtoString.indexOf("xemInfoMemberId") != -1) {
		stackCounter++;
		vcStackID[index] = stackMemId.getStringValue();
		index++;
            }
          }
          stackMemIdString = stackMemId.getStringValue();
        }
        while (stackMemIdtoString.indexOf("xemInfoMemberId") > -1);
        return stackCounter;
      }

/**
 * Steps xemInfoXemId rows until the OID text leaves that column; returns true at the first row
 * whose value equals the fixed id, and false when none does.
 */
private boolean isStkPresent() {
    SnmpVariable stackBoardId = new SnmpVariable("xemInfoXemId");
    SnmpVariable stackBoardIdString = SnmpAccess.getSnmpSession().getnext(stackBoardId);
    String stackBoardIdtoString = stackBoardIdString.toString();
    while (stackBoardIdtoString.indexOf("xemInfoXemId") != -1) {
        if (stackBoardIdString.getLongValue() == 285){
	    return true;
	}
        stackBoardIdString = SnmpAccess.getSnmpSession().getnext(stackBoardIdString);
	stackBoardIdtoString = stackBoardIdString.toString();
    }
    return false;
}

    /**
     * Removes every ActionListener, this helper included, so callers re-add what they need. The
     * array is fetched again on each pass and walked from the end: with three listeners, x = 2, 1,
     * 0 each stays in range as the array shrinks from 3 to 2 to 1.
     */
    protected void removeListeners(JMenuItem menuItem){
	        for(int x = menuItem.getActionListeners().length - 1; x >= 0; x--){
 	            menuItem.removeActionListener(menuItem.getActionListeners()[x]);
	        }//for
	  }//removeListeners


  /**
   * Returns the six top-level menus in display order when getMaxPortCount is positive and
   * isMasterStack or isNoStack holds; otherwise it returns null, which callers must handle.
   * Synchronized on this helper.
   */
  public synchronized JMenu[] getSubMenu() {

    if (getMaxPortCount() > 0 &&
        (isMasterStack() || isNoStack())) {
      return (new JMenu[] {
              menuAgent,
              menuRouting,
              menuBridge,
              menuRMON,
              menuPort,
              menuStacking
                  });
                   }

    return null;

  }

  /**
   * Adds items to a part's popup. A part whose toString contains PartsStack gets Stack Status and
   * a Stack Info item bound to vcstackEntry.<selectPort>, so selectPort serves as the stack index
   * there; any other part gets the port views for port selectPort through snmpPortIfIndexContext,
   * plus Enable and Disable unless selectPort is 1. Each call adds new items.
   */
  public void appendContextMenu(PartsControl partsControl, int selectPort){



    JPopupMenu  popupMenu;

    // The class-name text test comes first and the instanceof check inside then decides, so a part
    // whose text matches but is not a PartsStack gets nothing.
    if(partsControl.toString().indexOf("PartsStack") != -1){
    String STACK_ENTRY = "";
    STACK_ENTRY = "vcstackEntry" + "." + selectPort;

    if(partsControl instanceof PartsStack){
      popupMenu = partsControl.getPopupMenu();

      JMenuItem contextMenuItemStackingInfo = new JMenuItem();
      JMenuItem contextMenuItemStackingStatus = new JMenuItem();
      setMenuLabel(contextMenuItemStackingInfo,  "Stack Info");
      setMenuLabel(contextMenuItemStackingStatus,"Stack Status");


      popupMenu.add(contextMenuItemStackingStatus);
      popupMenu.add(contextMenuItemStackingInfo);


      contextMenuItemStackingInfo.addActionListener(this);
      contextMenuItemStackingStatus.addActionListener(this);

  functionManager.put(contextMenuItemStackingInfo,
			      new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{ STACK_ENTRY }});
  functionManager.put(contextMenuItemStackingStatus,
                              new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"vcstackStatus.0", "vcstackOperationalStatus.0", "vcstackMgmtVlanId.0", "vcstackMgmtVlanSubnetAddr.0"}});
    }//if

    } else {

      // Unlike the Port menu, which passes -1, these descriptors carry the selected port.
      Integer port = new Integer(selectPort);
    // The same lazy suffix as the Port menu.
    if (!isAddressIndexSet) {
      addressIndex = getIndex2("ifRcvAddressEntry");

      isAddressIndexSet = true;
    }
    System.out.println("++++++++++"+selectPort);
     popupMenu = partsControl.getPopupMenu();

    JMenuItem contextMenuItemPortUtilization = new JMenuItem();
    JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
    JMenuItem contextMenuItemPortPhyError = new JMenuItem();
    JMenuItem contextMenuItemPortReceivedAddress = new JMenuItem();
    JMenuItem contextMenuItemPortMacPause = new JMenuItem();
    JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
    JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();
     JMenuItem contextMenuItemPortEnable = new JMenuItem();
    JMenuItem contextMenuItemPortDisable = new JMenuItem();

    setMenuLabel(contextMenuItemPortUtilization,     "Utilization");
    setMenuLabel(contextMenuItemPortIntInfo,   "Interface Info");
    setMenuLabel(contextMenuItemPortPhyError,       "Error Statistics");
    setMenuLabel(contextMenuItemPortReceivedAddress, "Received Address");
    setMenuLabel(contextMenuItemPortMacPause,        "MAC Control Pause");
    setMenuLabel(contextMenuItemPortMauInfo,         "MAU Info");
    setMenuLabel(contextMenuItemPortMauAutoNegInfo,  "MAU Negotiation Info");
        // Port 1 gets no Enable or Disable labels, items or descriptors.
        if(selectPort != 1) {
        setMenuLabel(contextMenuItemPortEnable,  "Enable");
        setMenuLabel(contextMenuItemPortDisable,  "Disable");
        }

    popupMenu.add(contextMenuItemPortUtilization);
        popupMenu.addSeparator();
    popupMenu.add(contextMenuItemPortIntInfo);
        popupMenu.add(contextMenuItemPortPhyError);
        popupMenu.add(contextMenuItemPortReceivedAddress);
        popupMenu.add(contextMenuItemPortMacPause);
        popupMenu.add(contextMenuItemPortMauInfo);
        popupMenu.add(contextMenuItemPortMauAutoNegInfo);
        if(selectPort != 1) {
        popupMenu.addSeparator();
        popupMenu.add(contextMenuItemPortEnable);
        popupMenu.add(contextMenuItemPortDisable);
        contextMenuItemPortEnable.addActionListener(this);
        contextMenuItemPortDisable.addActionListener(this);

             functionManager.put(contextMenuItemPortEnable,
                      new Object[] {snmpPortIfIndexContext,"snmpSet",port,"ifAdminStatus",
                               MenuHelperBase.PORT_UP});
             functionManager.put(contextMenuItemPortDisable,
                      new Object[] {snmpPortIfIndexContext,"snmpSet",port,"ifAdminStatus",
                               MenuHelperBase.PORT_DOWN});

        }

      contextMenuItemPortUtilization.addActionListener(this);
      contextMenuItemPortIntInfo.addActionListener(this);
      contextMenuItemPortPhyError.addActionListener(this);
      contextMenuItemPortReceivedAddress.addActionListener(this);
      contextMenuItemPortMacPause.addActionListener(this);
      contextMenuItemPortMauInfo.addActionListener(this);
      contextMenuItemPortMauAutoNegInfo.addActionListener(this);

         // Exceptions while storing descriptors are printed and swallowed, so the items already
         // added to the popup stay.
         try {
           functionManager.put(contextMenuItemPortUtilization,
                      new Object[] {snmpPortIfIndexContext,"run",port,"utilization"});
           functionManager.put(contextMenuItemPortIntInfo,
                      new Object[] {snmpPortIfIndexContext,"run",port,"ifXEntry"});
           functionManager.put(contextMenuItemPortPhyError,
                      new Object[] {snmpPortIfIndexContext,"run",port,"dot3StatsEntry"});
           functionManager.put(contextMenuItemPortReceivedAddress,
                      new Object[] {snmpPortIfIndexContext,"run",port,"ifRcvAddressEntry",addressIndex});
           functionManager.put(contextMenuItemPortMacPause,
                      new Object[] {snmpPortIfIndexContext,"run",port,"dot3PauseEntry"});
           // MAU views take the same .1 suffix as the Port menu, and Received Address above takes
           // the cached suffix.
           functionManager.put(contextMenuItemPortMauInfo,
                      new Object[] {snmpPortIfIndexContext,"run",port,"ifMauEntry",".1"});
           functionManager.put(contextMenuItemPortMauAutoNegInfo,
                      new Object[] {snmpPortIfIndexContext,"run",port,"ifMauAutoNegEntry",".1"});

         } catch (Exception ex) {
           ex.printStackTrace();
         }


    }

  }

  /**
   * Adds a single item by part type: Telnet for RJ45 parts or parts with PID_CONSOLE, Restart for
   * power or reset parts or parts with PID_POWER; other parts get nothing. The Telnet test runs
   * first, so a part matching both gets only Telnet.
   */
  public void appendContextMenu(PartsControl partsControl){
    JPopupMenu  popupMenu;
if(partsControl instanceof PartsRJ45 || partsControl.getPartsID() == PID_CONSOLE) {
      popupMenu = partsControl.getPopupMenu();
      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
      popupMenu.add(contextMenuItemAgentTelnet);
      contextMenuItemAgentTelnet.addActionListener(this);

      functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",  "processTelnet"});


    }
    else if(partsControl instanceof PartsPower || partsControl.getPartsID() == PID_POWER
      || partsControl instanceof PartsReset) {
      popupMenu = partsControl.getPopupMenu();
      JMenuItem contextMenuItemAgentReset = new JMenuItem();

      setMenuLabel(contextMenuItemAgentReset, "Restart");
      popupMenu.add(contextMenuItemAgentReset);
      contextMenuItemAgentReset.addActionListener(this);

      // Writes the Long warm-reset value, where the Agent menu's Restart Device writes the string
      // "1".
      functionManager.put(contextMenuItemAgentReset,
                                new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",  "snmpSet", "restartDevice.0", AT_SWITCH_RESET_WARM});

    }
  }

}
