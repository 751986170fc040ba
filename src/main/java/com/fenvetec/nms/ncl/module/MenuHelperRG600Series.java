/*
 * Builds the Swing menus for one device family and binds each item to an action through the
 * inherited functionManager map. Each entry pairs a class name or an SnmpPort object with a method
 * name and arguments such as variable names or a port number. init builds the fixed main-menu tree
 * once, and getSubMenu hands it out. The appendContextMenu overloads add fresh items to a part's
 * popup on each call. They pick by part type, and port and voice items are mapped to table indexes
 * through SNMP reads of the device's sysObjectID and voice endpoint names.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

// Adds customized menus to the main menu and to the context popups on the device image.
public class MenuHelperRG600Series extends MenuHelperBase {

  // snmp command-line value
  public static final Long SYS_RESTART = new Long(1);
  /**
   * Written by the CPE Config Save item to sysConfigSave.0; it holds the same value, 1, as
   * SYS_RESTART.
   */
  public static final Long SYS_CONFIG_SAVE = new Long(1);
  
  /**
   * Sizes both ethernet SnmpPort objects and selects the lookup table in getDetailPortIndex, which
   * has tables only for 4 and 7.
   */
  private int ethernetPortCount;
  /**
   * Sizes both voice SnmpPort objects, bounds the endpoint scans in getIndexVoicePort and
   * getPortName, and is the base of the "tel" names built by constructVoicePortName.
   */
  private int voicePortCount;
  // to keep relation between system MIB branch and ethernet, voice port count and index.
  // system MIB branch = alliedTelesyn.1.17.15 and alliedTelesyn.1.17.21 has index set in reverse order.
  private static final String RG634A = "alliedTelesyn.1.17.15";
  /**
   * Besides putting a device in GroupA, this ID alone switches initPortMenu to the flat Interface
   * Info layout.
   */
  private static final String RG644B = "alliedTelesyn.1.17.21";
  // sysObject IDs of the second device group
  private final String RG613TX 	= "alliedTelesyn.1.17.1" ;
  /**
   * These IDs, together with RG613TX, form GroupB; like the GroupA IDs they are compared as exact
   * strings after trimming.
   */
  private final String RG613SH 	= "alliedTelesyn.1.17.8" ;
  private final String RG656BD 	= "alliedTelesyn.1.17.6" ;
  private final String RG613BD 	= "alliedTelesyn.1.17.11" ;
  private final String RG613LH 	= "alliedTelesyn.1.17.7" ;
  
  /**
   * Group codes returned by getgroup; getDetailPortIndex uses them only to choose a port-index
   * table.
   */
  private final int GroupA=0;
  private final int GroupB=1;
  private final int Group_unknown=-1;
  
  /**
   * The main-menu components are created once per helper and filled by init; context-menu items
   * are instead created anew on each appendContextMenu call.
   */
  JMenu menuAgent = new JMenu();
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
  JMenuItem menuItemAgentUserInfo = new JMenuItem();
  JMenuItem menuItemAgentBatteryBackupInfo = new JMenuItem();
  JMenuItem menuItemAgentReset = new JMenuItem();
  JMenuItem menuItemAgentCPEConfigSave = new JMenuItem();
  JMenuItem menuItemAgentTelnet = new JMenuItem();
  
  JMenu menuBridge = new JMenu();
  JMenuItem menuItemBridgeFDB = new JMenuItem();
  JMenuItem menuItemBridgeAgingTimeInfo = new JMenuItem();
  JMenuItem menuItemBridgeTrafficPriority = new JMenuItem();
  JMenuItem menuItemBridgeRoutingLimit = new JMenuItem();
  JMenuItem menuItemBridgeQoSInfo = new JMenuItem();
  
  JMenu menuIGMP = new JMenu();
  JMenuItem menuItemIGMPLeaveTime = new JMenuItem();
  JMenuItem menuItemIGMPVLANInfo = new JMenuItem();
  JMenuItem menuItemIGMPGroupInfo = new JMenuItem();
  JMenuItem menuItemIGMPServerInfo = new JMenuItem();
  
  JMenu menuVoIP = new JMenu();
  JMenuItem menuItemVoIPProfileInfo = new JMenuItem();
  JMenuItem menuItemVoIPDTMFRelay = new JMenuItem();
  JMenuItem menuItemVoIPMedia = new JMenuItem();
  JMenuItem menuItemVoIPQoS = new JMenuItem();
  JMenu menuVoIPMGCP = new JMenu();
  JMenuItem menuItemVoIPMGCPProtocolInfo = new JMenuItem();
  JMenuItem menuItemVoIPMGCPCallAgentInfo = new JMenuItem();
  
  JMenu menuPort = new JMenu();
  JMenuItem menuItemPortUtilization = new JMenuItem();
  JMenu menuPortInterface = new JMenu();
  JMenu menuEthernet = new JMenu();
  JMenuItem menuItemEthernetStandard = new JMenuItem();
  JMenuItem menuItemEthernetAdditionalInfo = new JMenuItem();
  JMenu menuVoice = new JMenu();
  JMenuItem menuItemVoiceAdminInfo = new JMenuItem();
  JMenuItem menuItemVoiceDialInfo = new JMenuItem();
  JMenuItem menuItemVoiceCFWInfo = new JMenuItem();
  JMenuItem menuItemVoiceCLIInfo = new JMenuItem();
  JMenuItem menuItemVoiceQualityInfo = new JMenuItem();
  JMenuItem menuItemVoiceStatistics = new JMenuItem();
  
  public MenuHelperRG600Series(SnmpStack pSnmp, int portCount, int ethPortCount, 
                                                                int voicePortCount) {
	  // Only portCount goes to the base class; the ethernet and voice counts are kept here for
	  // SnmpPort sizing and index mapping.
	  super(pSnmp, portCount);
	  // To compute the correct port index, ethernet and voice port count are assigned.
	  this.ethernetPortCount = ethPortCount;
	  this.voicePortCount = voicePortCount;
	  // init must run after both counts are stored, because it builds the SnmpPort objects from
	  // them.
	  init();
  }

  /**
   * Used by context-menu items that carry a resolved port number: snmpPort for voice entries,
   * snmpPortEthernet for utilization, standard and mapped additional info, and also for the
   * main-menu utilization and standard items.
   */
  private transient SnmpPort snmpPortEthernet = null;
  private transient SnmpPort snmpPort = null;

  /**
   * The two-argument forms built with -1 back only the main-menu Additional Info and voice items,
   * which are registered with port -1.
   */
  private transient SnmpPort snmpPortEthernetDetail = null;
  private transient SnmpPort snmpPortDetail = null;
  
  /**
   * The SnmpPort objects are created first because initPortMenu stores their references in
   * functionManager when it runs; building them later would leave null targets in those entries.
   * initIGMPMenu runs before initPortMenu, so IGMP becomes the first entry inside Port, ahead of
   * Utilization.
   */
  protected void init() {
	snmpPort = new SnmpPort(voicePortCount);
    snmpPortEthernet = new SnmpPort(ethernetPortCount);

    snmpPortDetail = new SnmpPort(voicePortCount, -1);
    snmpPortEthernetDetail = new SnmpPort(ethernetPortCount, -1);
    
    initAgentMenu();
    initBridgeMenu();
    initIGMPMenu();
    initVoIPMenu();
    initPortMenu();
  }

  /**
   * Agent items either open a TabDialog over the listed MIB variables or scalars, write a restart
   * or config-save value with snmpSet, or start telnet. Separators split the read-only items from
   * the two write actions and from Telnet.
   */
  protected void initAgentMenu() {
    setMenuLabel(menuAgent, "Agent");
    setMenuLabel(menuItemAgentSystemInfo, "System Info");
    setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
    setMenuLabel(menuItemAgentUserInfo, "User Info");
    setMenuLabel(menuItemAgentBatteryBackupInfo, "Battery Backup Info");
    setMenuLabel(menuItemAgentReset, "Reset");
    setMenuLabel(menuItemAgentCPEConfigSave, "CPE Config Save");
    setMenuLabel(menuItemAgentTelnet, "Telnet");
    menuAgent.add(menuItemAgentSystemInfo);
    menuAgent.add(menuItemAgentDeviceInfo);
    menuAgent.add(menuItemAgentUserInfo);
    menuAgent.add(menuItemAgentBatteryBackupInfo);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentReset);
    menuAgent.add(menuItemAgentCPEConfigSave);
    menuAgent.addSeparator();
    menuAgent.add(menuItemAgentTelnet);
    menuItemAgentSystemInfo.addActionListener(this);
    menuItemAgentDeviceInfo.addActionListener(this);
    menuItemAgentUserInfo.addActionListener(this);
    menuItemAgentBatteryBackupInfo.addActionListener(this);
    menuItemAgentReset.addActionListener(this);
    menuItemAgentCPEConfigSave.addActionListener(this);
    menuItemAgentTelnet.addActionListener(this);

    // Entry layout: class name, method name, then that method's arguments, here an array of
    // variable names; a name ending in ".0" is a scalar instance and one without it is a table
    // entry.
    functionManager.put(menuItemAgentSystemInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0"}});
    functionManager.put(menuItemAgentDeviceInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"sysInfo.0"}});
    functionManager.put(menuItemAgentUserInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"sysUserEntry"}});
    functionManager.put(menuItemAgentBatteryBackupInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"sysPowerBackupSystem.0", "sysPowerBackupBatteryStatus.0", "sysPowerBackupPrimarySupply.0"}});
    // Restart writes SYS_RESTART to sysRestart.0; the Reset popup item in
    // appendContextMenu(PartsControl) registers the same entry.
    functionManager.put(menuItemAgentReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "sysRestart.0", SYS_RESTART});
    functionManager.put(menuItemAgentCPEConfigSave, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "sysConfigSave.0", SYS_CONFIG_SAVE});
    functionManager.put(menuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
  }

  /**
   * Bridge items open TabDialogs only; Aging Time Info groups four scalars into one dialog.
   */
  protected void initBridgeMenu() {
    setMenuLabel(menuBridge, "Bridge");
    setMenuLabel(menuItemBridgeFDB, "Forwarding Database");
    setMenuLabel(menuItemBridgeAgingTimeInfo, "Aging Time Info");
    setMenuLabel(menuItemBridgeTrafficPriority, "Traffic Priority");
    setMenuLabel(menuItemBridgeRoutingLimit, "Routing Limit");
    setMenuLabel(menuItemBridgeQoSInfo, "QoS Info");
    menuBridge.add(menuItemBridgeFDB);
    menuBridge.add(menuItemBridgeAgingTimeInfo);
    menuBridge.add(menuItemBridgeTrafficPriority);
    menuBridge.add(menuItemBridgeRoutingLimit);
    menuBridge.add(menuItemBridgeQoSInfo);
    menuItemBridgeFDB.addActionListener(this);
    menuItemBridgeAgingTimeInfo.addActionListener(this);
    menuItemBridgeTrafficPriority.addActionListener(this);
    menuItemBridgeRoutingLimit.addActionListener(this);
    menuItemBridgeQoSInfo.addActionListener(this);

    functionManager.put(menuItemBridgeFDB, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchFDBEntry"}});
    functionManager.put(menuItemBridgeAgingTimeInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchLearningStatus.0", "switchAgeingTimeStatus.0", "switchAgeingTimeMode.0", "switchAgeingTimeValue.0"}});
    functionManager.put(menuItemBridgeTrafficPriority, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchBasePriority.0"}});
    functionManager.put(menuItemBridgeRoutingLimit, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchRoutingLimit.0"}});
    functionManager.put(menuItemBridgeQoSInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchQoSEntry"}});
  }

  /**
   * IGMP items all open TabDialogs: one scalar and three table entries.
   */
  protected void initIGMPMenu() {
    setMenuLabel(menuIGMP, "IGMP");
    setMenuLabel(menuItemIGMPLeaveTime, "Leave Time");
    setMenuLabel(menuItemIGMPVLANInfo, "VLAN Info");
    setMenuLabel(menuItemIGMPGroupInfo, "Group Info");
    setMenuLabel(menuItemIGMPServerInfo, "Server Info");
    // The IGMP submenu is nested under Port here, while getSubMenu also returns it as a top-level
    // menu.
    menuPort.add(menuIGMP);
    menuIGMP.add(menuItemIGMPLeaveTime);
    menuIGMP.add(menuItemIGMPVLANInfo);
    menuIGMP.add(menuItemIGMPGroupInfo);
    menuIGMP.add(menuItemIGMPServerInfo);
    menuItemIGMPLeaveTime.addActionListener(this);
    menuItemIGMPVLANInfo.addActionListener(this);
    menuItemIGMPGroupInfo.addActionListener(this);
    menuItemIGMPServerInfo.addActionListener(this);

    functionManager.put(menuItemIGMPLeaveTime, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"igmpLeaveTime.0"}});
    functionManager.put(menuItemIGMPVLANInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"igmpVlanEntry"}});
    functionManager.put(menuItemIGMPGroupInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"igmpGroupEntry"}});
    functionManager.put(menuItemIGMPServerInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"igmpServerEntry"}});

  }

  /**
   * VoIP items open TabDialogs; MGCP is a nested submenu, and only leaf items get listeners and
   * functionManager entries.
   */
  protected void initVoIPMenu() {
    setMenuLabel(menuVoIP, "VoIP");
    setMenuLabel(menuItemVoIPProfileInfo, "Profile Info");
    setMenuLabel(menuItemVoIPDTMFRelay, "DTMF Relay");
    setMenuLabel(menuItemVoIPMedia, "Media");
    setMenuLabel(menuItemVoIPQoS, "QoS");
    setMenuLabel(menuVoIPMGCP, "MGCP");
    setMenuLabel(menuItemVoIPMGCPProtocolInfo, "Protocol Info");
    setMenuLabel(menuItemVoIPMGCPCallAgentInfo, "Call Agent Info");
    menuVoIP.add(menuItemVoIPProfileInfo);
    menuVoIP.add(menuItemVoIPDTMFRelay);
    menuVoIP.add(menuItemVoIPMedia);
    menuVoIP.add(menuItemVoIPQoS);
    menuVoIP.add(menuVoIPMGCP);
    menuVoIPMGCP.add(menuItemVoIPMGCPProtocolInfo);
    menuVoIPMGCP.add(menuItemVoIPMGCPCallAgentInfo);
    menuItemVoIPProfileInfo.addActionListener(this);
    menuItemVoIPDTMFRelay.addActionListener(this);
    menuItemVoIPMedia.addActionListener(this);
    menuItemVoIPQoS.addActionListener(this);
    menuItemVoIPMGCPProtocolInfo.addActionListener(this);
    menuItemVoIPMGCPCallAgentInfo.addActionListener(this);

    functionManager.put(menuItemVoIPProfileInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipProfileEntry"}});
    // The variable name is passed as written here to TabDialog.
    functionManager.put(menuItemVoIPDTMFRelay, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipDtfmRelay.0"}});
    functionManager.put(menuItemVoIPMedia, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipMedia.0"}});
    functionManager.put(menuItemVoIPQoS, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipQoS.0"}});
    functionManager.put(menuItemVoIPMGCPProtocolInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipMgcpProtocol.0"}});
    functionManager.put(menuItemVoIPMGCPCallAgentInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipMgcpCallAgentEntry"}});

  }

  /**
   * Builds the Port tree whose Interface Info layout depends on the live sysObjectID, so the
   * device must answer SNMP when init runs for the chosen layout to match it.
   */
  protected void initPortMenu() {

    // for main menu popup on object photos
    setMenuLabel(menuPort, "Port");
    setMenuLabel(menuItemPortUtilization, "Utilization");
    setMenuLabel(menuPortInterface, "Interface Info");
    setMenuLabel(menuEthernet, "Ethernet");
    setMenuLabel(menuItemEthernetStandard, "Standard");
    setMenuLabel(menuItemEthernetAdditionalInfo, "Additional Info");
    setMenuLabel(menuVoice, "Voice");
    setMenuLabel(menuItemVoiceAdminInfo, "Admin Info");
    setMenuLabel(menuItemVoiceDialInfo, "Dial Info");
    setMenuLabel(menuItemVoiceCFWInfo, "Call Forwarding Info");
    setMenuLabel(menuItemVoiceCLIInfo, "CLI Info");
    setMenuLabel(menuItemVoiceQualityInfo, "Quality Info");
    setMenuLabel(menuItemVoiceStatistics, "Statistics");
    menuPort.add(menuItemPortUtilization);
    menuPort.add(menuPortInterface);

  	// Sub menu tree of interface info depends on the device's sys object ID
    String oid = getSysObject().trim();
    // When device is not RG644B (alliedTelesyn.1.17.21), 
  	// Interface Info -> Ethernet -> Standard / Additional Info 
  	// Interface Info -> Voice -> Admin Info / Dial Info / Call Forwarding Info / CLI Info / Quality Info / Statistics  
    if (!oid.equals(RG644B)) {
    	menuPortInterface.add(menuEthernet);
        menuPortInterface.add(menuVoice);
        menuEthernet.add(menuItemEthernetStandard);
    	menuEthernet.add(menuItemEthernetAdditionalInfo);
    } else {
    	// for RG644B (alliedTelesyn.1.17.21), Interface Info -> Standard / Additional Info 
    	menuPortInterface.add(menuItemEthernetStandard);
    	menuPortInterface.add(menuItemEthernetAdditionalInfo);
    }
    menuVoice.add(menuItemVoiceAdminInfo);
    menuVoice.add(menuItemVoiceDialInfo);
    menuVoice.add(menuItemVoiceCFWInfo);
    menuVoice.add(menuItemVoiceCLIInfo);
    menuVoice.add(menuItemVoiceQualityInfo);
    menuVoice.add(menuItemVoiceStatistics);
    menuItemPortUtilization.addActionListener(this);
    menuItemEthernetStandard.addActionListener(this);
    menuItemEthernetAdditionalInfo.addActionListener(this);
    menuItemVoiceAdminInfo.addActionListener(this);
    menuItemVoiceDialInfo.addActionListener(this);
    menuItemVoiceCFWInfo.addActionListener(this);
    menuItemVoiceCLIInfo.addActionListener(this);
    menuItemVoiceQualityInfo.addActionListener(this);
    menuItemVoiceStatistics.addActionListener(this);

    // To relate each menu with its own menu helper object and action routine.
    // Port -1 means no port is preselected.
    Integer port = new Integer(-1);
    // Main-menu port items carry port -1, so no port is preselected; ethernet entries use
    // snmpPortEthernet except Additional Info, which uses the detail object.
    functionManager.put(menuItemPortUtilization, new Object[] {snmpPortEthernet, "run", port, "utilization"});
    functionManager.put(menuItemEthernetStandard, new Object[] {snmpPortEthernet, "run", port, "ifEntry"});
    functionManager.put(menuItemEthernetAdditionalInfo, new Object[] {snmpPortEthernetDetail, "run", port, "switchPortEntry"});
    // Every voice main-menu item goes through snmpPortDetail with port -1.
    functionManager.put(menuItemVoiceAdminInfo, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogAdminEntry"});
    functionManager.put(menuItemVoiceDialInfo, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogDialEntry"});
    functionManager.put(menuItemVoiceCFWInfo, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogCfwEntry"});
    functionManager.put(menuItemVoiceCLIInfo, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogCLIEntry"});
    functionManager.put(menuItemVoiceQualityInfo, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogQualityEntry"});
    functionManager.put(menuItemVoiceStatistics, new Object[] {snmpPortDetail, "run", port, "voipEpAnalogStatEntry"});

  }

  // Index of the last ethernet port.
  private int getEthernetPortIndex() {	  
	  // With ethernetPortCount 4 this returns 3; a count of 0 would give -1.
	  return ethernetPortCount-1;
  }
  
  /**
   * Returns a new array on each call, but the same five menu instances, in the order Agent,
   * Bridge, IGMP, VoIP, Port.
   */
  public synchronized JMenu[] getSubMenu() {
    return new JMenu[] {menuAgent, menuBridge, menuIGMP, menuVoIP, menuPort};
  }
  
  /**
   * RJ45 and foil parts get ethernet port items and rect parts get voice items; any other part
   * type gets nothing from this overload.
   */
  public void appendContextMenu(PartsControl control, int selectedportindex) {
    //for context menu popup on context of object
    if (control instanceof PartsRJ45 || control instanceof PartsFoil) {
    	appendContextMenuPort(control, selectedportindex);
    } else if (control instanceof PartsRect) {
    	appendContextMenuVoice(control, selectedportindex); 
    }
  }
  
  // To obtain the assigned sysObject ID that identifies the device model
  private String getSysObject() {
	  // Issues a live SNMP get on every call with no caching; initPortMenu and each getgroup call
	  // go through here.
	  SnmpVariable sysObjectId = SnmpAccess.snmpGet("sysObjectID.0");
	  if (sysObjectId == null) {
		  return "";
	  }
	  return sysObjectId.getStringValue();
  }

  // For populating submenu under a port in a PopUp of context menu.
  public void appendContextMenuPort(PartsControl control, int selectedportindex) {
    // Utilization and Standard use a 1-based port number, e.g. selected index 0 becomes port 1;
    // Additional Info uses the mapped index computed below instead. Each call adds new items and
    // new functionManager entries keyed by them.
    JPopupMenu popupMenu = control.getPopupMenu();
    Integer port = new Integer(selectedportindex + 1);
    JMenuItem contextMenuItemPortUtilization = new JMenuItem();
    setMenuLabel(contextMenuItemPortUtilization, "Utilization");
    popupMenu.add(contextMenuItemPortUtilization);
    contextMenuItemPortUtilization.addActionListener(this);
    functionManager.put(contextMenuItemPortUtilization, new Object[] {snmpPortEthernet, "run", port, "utilization"});

    JMenu contextmenuEthernet = new JMenu();
    JMenuItem contextmenuItemEthernetStandard = new JMenuItem();
    JMenuItem contextmenuItemEthernetAdditionalInfo = new JMenuItem();
    setMenuLabel(contextmenuEthernet, "Interface Info");
    setMenuLabel(contextmenuItemEthernetStandard, "Standard");
    setMenuLabel(contextmenuItemEthernetAdditionalInfo, "Additional Info");
    contextmenuEthernet.add(contextmenuItemEthernetStandard);
    contextmenuEthernet.add(contextmenuItemEthernetAdditionalInfo);
    popupMenu.add(contextmenuEthernet);
    contextmenuItemEthernetStandard.addActionListener(this);
    contextmenuItemEthernetAdditionalInfo.addActionListener(this);
    functionManager.put(contextmenuItemEthernetStandard, new Object[] {snmpPortEthernet, "run", port, "ifEntry"});

    boolean bStandardHasAccess = true;
    boolean bAdditionalInfoHasAccess = true;
    // Map the selected port to its index in the additional info table.
    int detailPortIndex = getDetailPortIndex(selectedportindex);
    if (detailPortIndex != 0) {
        port = new Integer(detailPortIndex);
        functionManager.put(contextmenuItemEthernetAdditionalInfo, new Object[] {snmpPortEthernet, "run", port, "switchPortEntry"});
    } else {
    	// Index 0 is shown through the ".0" instance
        functionManager.put(contextmenuItemEthernetAdditionalInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"switchPortEntry.0"}});
    }
    // Both flags are set true above, so the submenu is enabled.
    contextmenuEthernet.setEnabled(bStandardHasAccess || bAdditionalInfoHasAccess);
  }

  /**
   * Voice submenu for a rect part: it resolves the selected port to a table index by endpoint name
   * and enables the items only when an index of 0 or more is found.
   */
  public void appendContextMenuVoice(PartsControl control, int selectedportindex) {
    JPopupMenu popupMenu = control.getPopupMenu();
    JMenu contextmenuInterfaceInfo = new JMenu();
    JMenuItem contextmenuItemAdminInfo = new JMenuItem();
    JMenuItem contextmenuItemDialInfo = new JMenuItem();
    JMenuItem contextmenuItemCFWInfo = new JMenuItem();
    JMenuItem contextmenuItemCLIInfo = new JMenuItem();
    JMenuItem contextmenuItemQualityInfo = new JMenuItem();
    JMenuItem contextmenuItemStatistics = new JMenuItem();
    setMenuLabel(contextmenuInterfaceInfo, "Interface Info");
    setMenuLabel(contextmenuItemAdminInfo, "Admin Info");
    setMenuLabel(contextmenuItemDialInfo, "Dial Info");
    setMenuLabel(contextmenuItemCFWInfo, "Call Forwarding Info");
    setMenuLabel(contextmenuItemCLIInfo, "CLI Info");
    setMenuLabel(contextmenuItemQualityInfo, "Quality Info");
    setMenuLabel(contextmenuItemStatistics, "Statistics");
    popupMenu.add(contextmenuInterfaceInfo);
    contextmenuInterfaceInfo.add(contextmenuItemAdminInfo);
    contextmenuInterfaceInfo.add(contextmenuItemDialInfo);
    contextmenuInterfaceInfo.add(contextmenuItemCFWInfo);
    contextmenuInterfaceInfo.add(contextmenuItemCLIInfo);
    contextmenuInterfaceInfo.add(contextmenuItemQualityInfo);
    contextmenuInterfaceInfo.add(contextmenuItemStatistics);
    contextmenuItemAdminInfo.addActionListener(this);
    contextmenuItemDialInfo.addActionListener(this);
    contextmenuItemCFWInfo.addActionListener(this);
    contextmenuItemCLIInfo.addActionListener(this);
    contextmenuItemQualityInfo.addActionListener(this);
    contextmenuItemStatistics.addActionListener(this);

    // This initial value is replaced by the resolved index before it is ever stored, and is not
    // used when no index is found.
    Integer port = new Integer(selectedportindex);
    // Example with voicePortCount 2: selected index 0 searches for the endpoint whose admin port
    // is "tel2".
    int newVoicePortIndex = getIndexVoicePort("voipEpAnalogAdmin", "voipEpAnalogAdminName", selectedportindex);
    // Items start disabled, so a failed lookup leaves a visible but inert submenu with no
    // functionManager entries for its items.
    contextmenuItemAdminInfo.setEnabled(false);
    contextmenuItemDialInfo.setEnabled(false);
    contextmenuItemCFWInfo.setEnabled(false);
    contextmenuItemCLIInfo.setEnabled(false);
    contextmenuItemQualityInfo.setEnabled(false);
    contextmenuItemStatistics.setEnabled(false);
    contextmenuInterfaceInfo.setEnabled(false);
    // Under SNMPv3 a failed name lookup falls back to the raw selected index; under other versions
    // the index stays -1.
    if (newVoicePortIndex == -1) {

        // Voice port not found by name: with SNMPv3 the selected port index is used directly.
		if (SnmpAccess.getSnmpSession().isV3()) {
			newVoicePortIndex = selectedportindex;
		}
	}
    
    // A positive index is passed straight to snmpPort as the row number, unlike the +1 offset used
    // for ethernet ports.
    if (newVoicePortIndex > 0) {
      port = new Integer(newVoicePortIndex);
      functionManager.put(contextmenuItemAdminInfo, new Object[] {snmpPort, "run", port, "voipEpAnalogAdminEntry"});
      functionManager.put(contextmenuItemDialInfo, new Object[] {snmpPort, "run", port, "voipEpAnalogDialEntry"});
      functionManager.put(contextmenuItemCFWInfo, new Object[] {snmpPort, "run", port, "voipEpAnalogCfwEntry"});
      functionManager.put(contextmenuItemCLIInfo, new Object[] {snmpPort, "run", port, "voipEpAnalogCLIEntry"});
      functionManager.put(contextmenuItemQualityInfo, new Object[] {snmpPort, "run", port, "voipEpAnalogQualityEntry"});
      functionManager.put(contextmenuItemStatistics, new Object[] {snmpPort, "run", port, "voipEpAnalogStatEntry"});
      contextmenuItemAdminInfo.setEnabled(true);
      contextmenuItemDialInfo.setEnabled(true);
      contextmenuItemCFWInfo.setEnabled(true);
      contextmenuItemCLIInfo.setEnabled(true);
      contextmenuItemQualityInfo.setEnabled(true);
      contextmenuItemStatistics.setEnabled(true);
      contextmenuInterfaceInfo.setEnabled(true);
    } else if (newVoicePortIndex == 0) {
    	// Index 0 is shown through the ".0" instances
      functionManager.put(contextmenuItemAdminInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogAdminEntry.0"}});
      functionManager.put(contextmenuItemDialInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogDialEntry.0"}});
      functionManager.put(contextmenuItemCFWInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogCfwEntry.0"}});
      functionManager.put(contextmenuItemCLIInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogCLIEntry.0"}});
      functionManager.put(contextmenuItemQualityInfo, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogQualityEntry.0"}});
      functionManager.put(contextmenuItemStatistics, new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"voipEpAnalogStatEntry.0"}});
      // Enabling is the same in both branches; only the registered targets differ between the
      // row-based and ".0" forms.
      contextmenuItemAdminInfo.setEnabled(true);
      contextmenuItemDialInfo.setEnabled(true);
      contextmenuItemCFWInfo.setEnabled(true);
      contextmenuItemCLIInfo.setEnabled(true);
      contextmenuItemQualityInfo.setEnabled(true);
      contextmenuItemStatistics.setEnabled(true);
      contextmenuInterfaceInfo.setEnabled(true);
    }
  }

  // Determines the device group from the sysObject ID.
 private int getgroup() {
	// Each call re-reads sysObjectID through getSysObject; an empty or unlisted ID gives
	// Group_unknown.
	int newGroup=Group_unknown;
 	String oid=getSysObject().trim();
 	if(oid.equals(RG634A) || oid.equals(RG644B)) {
 		// index set in reverse order 
 		newGroup=GroupA;
 	} else {
   		if(oid.equals(RG613BD) || oid.equals(RG613LH) || oid.equals(RG613SH) ||oid.equals(RG613TX) || oid.equals(RG656BD)) {
 			newGroup=GroupB;
 		}else{   // unknown device
 		 newGroup=Group_unknown;
 		}
 	}
 	return newGroup;
 }
 
  // Get the detail port index for the selected port index; -1 if there is no mapping.
  private int getDetailPortIndex(int selectedportindex) {
	  
	  // The group is looked up over SNMP on every context-menu build for a port.
	  int newGroup=getgroup();
	  int index=-1;
	  if(newGroup==GroupA) {
		  /*
		   * Four ethernet ports, index set in reverse order
		   * 0 -> 3
		   * 1 -> 2
		   * 2 -> 1
		   * 3 -> 0
		   */
		   if(ethernetPortCount==4) {
		    // GroupA, four ports: fully reversed, e.g. 0 gives 3 and 3 gives 0; other indexes stay
		    // -1.
		    switch(selectedportindex) {
		    case 0 :
		    	index=3;
		    	break;
		    case 1 :
		    	index=2;
		    	break;
		    case 2 :
		    	index=1;
		      	break;
		    case 3 :
		      	index=0;
		      	break;
		     default :
		      	break;
		    }
		   }
	  }
	  if(newGroup==GroupB) { 
		   if(ethernetPortCount==4) {
		    // GroupB, four ports: the first three are reversed (0 gives 2, 2 gives 0) and index 3
		    // maps to itself.
		    switch(selectedportindex) {
		    case 0 :
		      	index=2;
		    break;
		    case 1 :
		      	index=1;
		      break;
		    case 2 :
		    	index=0;
		      	break;
		    case 3 :
		      	index=3;
		      	break;
		     default :
		      	break;
		     }
		   } else if(ethernetPortCount==7) {
			    // GroupB, seven ports: indexes 0 to 5 are reversed to 5 down to 0 and index 6 maps
			    // to itself.
			    switch(selectedportindex) {
			    case 0 :
			      	index=5;
			    break;
			    case 1 :
			      	index=4;
			      break;
			    case 2 :
			    	index=3;
			      	break;
			    case 3 :
			      	index=2;
			      	break;
			    case 4 :
			    	index=1;
				    break;
			    case 5 :
			      	index=0;
			      	break;
			    case 6 :
			    	index=6;
				    break;
			     default :
			      	break;
			     }
		   }
	  }
   // Stays -1 for unknown groups, counts other than 4 or 7 (7 only in GroupB), and selected
   // indexes outside the table.
   return index;
  }

  // Finds the table index whose voice port name matches the selected port; -1 if none.
   private int getIndexVoicePort(String groupVariableName, String endPointVariableName, int selectedportindex) {
    // Returns the first row i in 0 to voicePortCount-1 whose endpoint name resolves to the wanted
    // "tel" port name; on an empty table or no match it stays -1.
    int index = -1;
    String voicePortName = constructVoicePortName(selectedportindex);
    for (int i = 0; i < voicePortCount; i++) {
      // Each probe costs up to voicePortCount+2 SNMP gets inside getPortName, so a full scan grows
      // with the square of the port count.
      if (voicePortName.equals(getPortName(endPointVariableName + "." + i))) {
        index = i;	  
        break;
      }
    }
    return index;
  }

  /**
   * Reads an endpoint name, finds the first admin-name row holding the same name, and returns that
   * row's admin port string. It returns "" when the first get fails, when no row matches, or when
   * the matching row's port is missing.
   */
  private String getPortName(String endPointVariableName) {
    String portName = "";
    SnmpVariable variable = SnmpAccess.snmpGet(endPointVariableName);
    if (variable != null) {
      String endPointName = variable.getStringValue();
      for (int i = 0; i < voicePortCount; i++) {
        SnmpVariable epAdminNameVariable = SnmpAccess.snmpGet("voipEpAnalogAdminName." + i);
        // A missing admin name at any row ends the search with "", even if a later row would have
        // matched.
        if (epAdminNameVariable == null) {
          return portName;
        }
        String epAdminName = epAdminNameVariable.getStringValue(); 
        if (epAdminName.equals(endPointName)) {
          SnmpVariable epAdminPortVariable = SnmpAccess.snmpGet("voipEpAnalogAdminPort." + i);
          if (epAdminPortVariable != null) {
            portName = epAdminPortVariable.getStringValue();
          }
          // Only the first matching row counts; duplicate names at later rows are ignored.
          break;
        }
      }
    }
    return portName;			
  }
  
  private String constructVoicePortName(int selectedPort) {
    // Port numbering runs opposite to the selected index: with 4 voice ports, index 0 gives "tel4"
    // and index 3 gives "tel1"; an index above the count gives a zero or negative suffix.
    return "tel" + (voicePortCount - selectedPort);
  }

  // Adds Telnet or Reset to the context menu of the device image parts.
  public void appendContextMenu(PartsControl control) {
    //for context menu popup on context of object
    if (control instanceof PartsTransparent) {
      JPopupMenu popupMenu = control.getPopupMenu();
      JMenuItem contextMenuItemTelnet = new JMenuItem();
      setMenuLabel(contextMenuItemTelnet, "Telnet");
      popupMenu.add(contextMenuItemTelnet);
      contextMenuItemTelnet.addActionListener(this);
      functionManager.put(contextMenuItemTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    } else if (control instanceof PartsReset) {
      JPopupMenu popupMenu = control.getPopupMenu();
      JMenuItem contextMenuItemReset = new JMenuItem();
      setMenuLabel(contextMenuItemReset, "Reset");
      popupMenu.add(contextMenuItemReset);
      contextMenuItemReset.addActionListener(this);
      // Same restart write as the Agent menu's Reset item, registered afresh for each popup item
      // created.
      functionManager.put(contextMenuItemReset, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "sysRestart.0", SYS_RESTART});
    }
  }

}
