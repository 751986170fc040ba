/*
 * Builds the Swing menus and part popups for one switch unit or stack group. For each clickable
 * item it records in functionManager what a click should run: a TabDialog class name with MIB
 * object names, an SnmpAccess method, or an SnmpPort call with a port number and table name. The
 * constructor first decides FDB support and its handler. init() then reads the module layout over
 * SNMP, builds the SnmpPort objects and calls one builder per top-level menu. Most builders branch
 * on getStackID(): ID 0 gets plain "Alone" items, while ID 1 or more gets a submenu holding one
 * "Unit N" item that appendSubMenu can later move into another menu matched by label text. The two
 * appendContextMenu overloads fill the popups of port, reset and RS-232C parts, and the two static
 * fields are shared by every instance.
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
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/*
 * Builds the submenu tree for the agent, bridge, security and port menus by
 * attaching unit menu items to the matching nested submenus.
 */
/**
 * This class to help menu control for AT8000GS.
 *
 * Builds the Bridge and IGMP menus for this device model. Most leaf items listen on this object
 * and get a functionManager entry of {target, method name, arguments}. The target is either a
 * dialog class name with a list of MIB object names, or an SnmpPort with a port number and a table
 * name.
 *
 * Adds the RMON submenu and its items; the items send their clicks back to this helper, so the
 * base class must be an ActionListener.
 *
 * Builds the Port menu for this switch model and maps each leaf item to the SNMP call or dialog
 * that functionManager holds for it.
 *
 * Fills the popup menus of port, reset and RS-232C parts and maps each item to its action in
 * functionManager.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {

  /**
   * Static, so every instance shares one handler, and each constructor call with 16 or more ports
   * replaces it. initBridgeMenu registers it as the direct listener of Enhanced View, so clicks
   * there never pass through functionManager.
   */
  private static FdbActionHandlerStack fdbActionHandlerStack;
  /**
   * Static, so every constructor call sets it and the most recently built helper decides the
   * Forwarding Database layout for any later initBridgeMenu call. True only when maxPortCount is
   * at least 16.
   */
  private static boolean fdbIsSupported;

  /**
   * Port counts handed to FdbActionHandlerStack: 48 when the stack ID is 0, 50 in stack mode. They
   * are static and not final, but nothing in this class changes them.
   */
  private static int maxPortCountNotStack = 48;
  private static int maxPortCountStack = 50;

  // *********** セキュリティメニュー ***********
  
  JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
  /**
   * Both SSH items are added straight to menuSecurity in initSecurityMenu, with no submenu between
   * them. Each opens a TabDialog over a single SSH object.
   */
  JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();

  /**
   * Secure Socket Layer submenu. Its four items open TabDialogs over the SSL certificate save,
   * generation, export and import objects.
   */
  JMenu menuItemSecuritySocketLayer = new JMenu();
  JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

  // *********** RMONメニュー ***********
  
	/*RMON*/
    /** メニュー: RMON */
  JMenu menuRMON = new JMenu();
    /** メニューアイテム: Statistics */
  JMenuItem menuItemRMONStatistics = new JMenuItem();
    /** メニューアイテム: History Control Table */
  JMenuItem menuItemRMONHistCtrl = new JMenuItem();
    /** メニューアイテム: Alarm Table */
  JMenuItem menuItemRMONAlarm = new JMenuItem();
    /** メニューアイテム: Event Table */
  JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    /** メニューアイテム: Event Log */
  JMenuItem menuItemRMONEventLog = new JMenuItem();

  // *********** ポートメニュー ***********
  
  // ポート メニュー
  
	/*Port*/
  JMenu menuPort = new JMenu();

  // 稼動状況  
  
	// Port  Utilization
  JMenu menuItemPortUtilization = new JMenu();

  /**
   * Each port feature comes as a set. In stack mode (stack ID 1 or more), the JMenu above holds a
   * Unit item whose text setMenuBoxLabel turns into "Unit N". When the stack ID is 0, an Alone
   * item is placed directly in the parent menu instead. Only one form ends up in the menu tree,
   * and appendSubMenu can move the Unit item into another menu whose labels match.
   */
  JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
  JMenuItem menuItemPortUtilizationAlone = new JMenuItem();

  // インターフェース  

	//  Port  Interface
  JMenu menuItemPortInterface = new JMenu();

	// Port  Interface  Standard
  JMenu menuItemPortInterfaceStandard = new JMenu();
  
  /**
   * Additional Info has no Alone or Unit form. It is placed in both modes and opens a TabDialog
   * rather than an SnmpPort view.
   */
  JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
  JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
  JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();  

	// Port  Interface  Testing
  JMenu menuItemPortInterfaceTestInt = new JMenu();
  
  /**
   * Test Interface pair. Both forms read rlPhyTestSetEntry through an SnmpPort.
   */
  JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
  JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();  

  // エラー・統計  
  
	//  Port  Error
  JMenu menuItemPortError = new JMenu();

	// Port  Error  Standard
  JMenu menuItemPortErrorStatsStandard = new JMenu();
  
  /**
   * The Error Statistics pair reads dot3StatsEntry per port. The Private item opens a
   * dot3HCStatsTable dialog that does not depend on the stack ID.
   */
  JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
  JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
  JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

  // ポート詳細設定
  
	//  Port  Detailed Port Configuration
  JMenu menuItemPortDetailPortConfig = new JMenu();

  /**
   * Detail Info pair. Both forms read swIfEntry through an SnmpPort.
   */
  JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
  JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();

  // スパニングツリー
  
	//  Port  Spanning Tree
  JMenu menuItemPortSpanningTree = new JMenu();

	// Port  Spanning Tree STP
  JMenu menuItemPortSpanningTreeSTP = new JMenu();

	// Port  Spanning Tree STP Standard
  JMenu menuItemPortSpanningTreeSTPStandard = new JMenu();
  
  /**
   * STP Standard pair, read from dot1dStpExtPortEntry.
   */
  JMenuItem menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
  JMenuItem menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();  

	// Port  Spanning Tree STP Addtional
  JMenu menuItemPortSpanningTreeSTPAdditional = new JMenu();
    
  /**
   * STP Additional Info pair, read from rldot1dStpPortEntry.
   */
  JMenuItem menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
  JMenuItem menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();  

	// Port  Spanning Tree MSTP
  JMenu menuItemPortSpanningTreeMSTP = new JMenu();
  
	// Port  Spanning Tree MSTP  MSTI
  JMenu menuItemPortSpanningTreeMSTPMsti = new JMenu();
    
  /**
   * MSTI pair. Both forms read rldot1sMstpInstancePortEntry with a fixed ".1" suffix.
   */
  JMenuItem menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
  JMenuItem menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();  

	// Port  Spanning Tree MSTP  CIST
  JMenu menuItemPortSpanningTreeMSTPCist = new JMenu();
    
  /**
   * CIST pair, read from rldot1sMstpExtPortEntry.
   */
  JMenuItem menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
  JMenuItem menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();  

  // ポート設定(ポート稼動状態遷移)
  
	//  Port  Enable
  JMenu menuItemPortEnable = new JMenu();
  
  /**
   * Enable pair. Instead of opening a view, it writes PORT_UP to ifAdminStatus through the
   * SnmpPort's snmpSet.
   */
  JMenuItem menuItemPortEnableUnit = new JMenuItem();
  JMenuItem menuItemPortEnableAlone = new JMenuItem(); 

	//  Port  Disable
  JMenu menuItemPortDisable = new JMenu();
  
  /**
   * Disable pair. It writes PORT_DOWN to ifAdminStatus the same way.
   */
  JMenuItem menuItemPortDisableUnit = new JMenuItem(); 
  JMenuItem menuItemPortDisableAlone = new JMenuItem();

  /**
   * Port Lock has no stack variant. Its two items open TabDialogs over device-wide lock objects.
   */
  JMenu menuItemPortLock = new JMenu();

  JMenuItem menuItemPortLockBasic = new JMenuItem();
  JMenuItem menuItemPortLockInterfaces = new JMenuItem();

	// Port  MAC Control
  JMenu menuItemPortMacControl = new JMenu();

	//Port  MAC Control sublayer 
  JMenu menuItemPortMacControlSublayer = new JMenu();
  
  /**
   * MAC Control Sublayer pair, read from dot3ControlEntry.
   */
  JMenuItem menuItemPortMacControlSublayerUnit = new JMenuItem();
  JMenuItem menuItemPortMacControlSublayerAlone = new JMenuItem();  

	//Port  MAC Control Pause 
  JMenu menuItemPortMacControlPause = new JMenu();
  
  /**
   * MAC Control PAUSE pair, read from dot3PauseEntry.
   */
  JMenuItem menuItemPortMacControlPauseUnit = new JMenuItem();
  JMenuItem menuItemPortMacControlPauseAlone = new JMenuItem();

  // ポートトランキング
  
	//Port  Trunking
  JMenu menuItemPortTrunking = new JMenu();
  
  /**
   * These four trunking items open device-wide TabDialogs in both modes. Only Aggregation Port
   * Info below comes as an Alone/Unit pair.
   */
  JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
  JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
  JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
  JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();

	//Port  Trunking Aggregation Port Info
  JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
  
  /**
   * Aggregation Port Info pair, read from dot3adAggPortEntry.
   */
  JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();  
  JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();

  // Storm-Control
  
	//Port  Storm Control
  JMenu menuItemPortStormControl = new JMenu();

  /**
   * Storm Control Basic Info opens the rlStormCtrl.0 scalar in both modes.
   */
  JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
  
	//Port  Storm Control Protection
  JMenu menuItemPortStormControlProtection = new JMenu();
  
  /**
   * Storm Control Protection pair, read from rlStormCtrlEntry.
   */
  JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
  JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();  

	//Port  Storm Control Group 
  JMenu menuItemPortStormControlGroup = new JMenu();
  
  /**
   * Storm Control Group pair, read from rlStormCtrlGroupEntry.
   */
  JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();  
  JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();  

  /**
   * Constructor - the class requires to know about the nodes in the stack
   *
   * @param      snmpStack the stack to which it belongs
   * @param      maxPortCount maximum number of possible ports
   */
  public MenuHelper8000GS48(SnmpStack snmpStack, int maxPortCount) {
	  // Instance field initializers run right after this super call and before the rest of the
	  // body, so every menu object init() touches already exists. maxPortCount goes to the base
	  // class, and init() later sizes the device-wide SnmpPort with getMaxPortCount().
	  super(snmpStack, maxPortCount);
	  
      // At 16 ports or more the FDB handler is built, and the Bridge menu gets a Forwarding
      // Database submenu with Standard and Enhanced views. Example: maxPortCount 48 enables it,
      // while 8 leaves fdbIsSupported false and the Bridge menu gets one plain item.
      if (maxPortCount >= 16) {
        fdbIsSupported = true;
        
        // Each getStackID() call repeats its SNMP reads. It returns 0 when the current group is
        // not found, and that selects the non-stack handler. A negative unit ID would take neither
        // branch and leave the static handler as it was.
        if (getStackID() == 0) {
          fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable",
                                                            "dot3adAggPortActorAdminKey",
                                                            maxPortCountNotStack);
        } else if (getStackID() >= 1) {
          // The stack form also receives the unit ID and the product OID string from
          // getProductType(), which calls getStackID() once more.
          fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable",
                                                            "dot3adAggPortActorAdminKey",
                                                            maxPortCountStack,
                                                            getStackID(),
                                                            getProductType());
        }
      } else {
        fdbIsSupported = false;
      }
    
    // init() runs after the FDB decision above because initBridgeMenu reads fdbIsSupported and
    // fdbActionHandlerStack.
    init();
    
  }
  
  /**
   * One SnmpPort per module found by getModuleIndex(). The menu builders pick the current group's
   * entry with getGroupIndex() - 1 and store it, by reference, in functionManager entries for Unit
   * items.
   */
  private transient SnmpPort[] snmpPortModules = null;

  // Current port state of each module
  private transient SnmpPort[] snmpPorts = null;
  /**
   * One SnmpPort covering the whole device. The Alone items use it when the stack ID is 0.
   */
  private transient SnmpPort snmpPort = null;
  
  int[] module;
  
  /**
   * Process the menu items into sub menu entries and add to menus
   */
  protected void init() {
    // Used only as the loop counter for the second array below.
    int intCounter;
      
    // The SnmpPort objects are created before any menu builder runs, because the builders place
    // them in functionManager entries.
    snmpPort = new SnmpPort(getMaxPortCount());

    // The module list sets the length of both arrays. If no slot answers, both arrays are empty,
    // and the stack-mode lookups at getGroupIndex() - 1 need at least as many entries as the group
    // index.
    ArrayList moduleIndex = getModuleIndex();
    snmpPortModules = new SnmpPort[moduleIndex.size()];

    for(int i=0;i<snmpPortModules.length;i++){
      // Slot numbers come back as strings and are parsed here. The second SnmpPort argument is the
      // starting port minus one. Example: a module reporting 24 ports starting at port 25 gives
      // new SnmpPort(24, 24), while a module whose reads fail gets the defaults, new SnmpPort(26,
      // 0).
      int moduleNumber = Integer.parseInt(moduleIndex.get(i).toString());
      snmpPortModules[i] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
    }

    // A second array built the same way but as separate objects. The port popups in
    // appendContextMenu use this one, while the menu builders use snmpPortModules.
    snmpPorts = new SnmpPort[moduleIndex.size()];
    for(intCounter = 0; intCounter < snmpPorts.length; intCounter++) {
      int moduleNumber = Integer.parseInt(moduleIndex.get(intCounter).toString());
      snmpPorts[intCounter] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
    }

    getStackNumber();
    
    // Each builder labels, assembles and wires its own top-level menu and adds its own
    // functionManager entries. None reads what another builds, so the only ordering need here is
    // that all of them come after the SnmpPort objects above.
    initAgentMenu();
    
    initRoutingMenu();
    
    initBridgeMenu();
    
    initIGMPMenu();
    
    initSecurityMenu();
    
    initRMONMenu();
      
    initPortMenu();
    
  }
  
  /**
   * Probes module slots 1 to 6 with one SNMP GET each and collects, as strings, the slot numbers
   * whose rlPhdModuleIndex value is at most 6. A failed GET, a null result or a non-numeric value
   * throws inside the try and skips that slot. Example: slots 1 and 2 answer 1 and 2 and the rest
   * fail, giving ["1", "2"].
   */
  private ArrayList getModuleIndex(){
    SnmpVariable snmpVal=null;
    ArrayList modulelist = new ArrayList();
    for(int i=1;i<=6;i++){
      try{
        snmpVal = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
        if(Integer.parseInt(snmpVal.getStringValue()) <= 6){
          modulelist.add(Integer.toString(i));
        }
      }catch(Exception e){}
    }
    return modulelist;
  }

  /**
   * Reads one module's port count. Any failure of the GET or the parse gives 26 ports for that
   * module.
   */
  private int getPortCounts(int module){  
    SnmpVariable snmpVal = null;
    int ports = 0;
    try{
      snmpVal = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + module);
      ports = Integer.parseInt(snmpVal.getStringValue()); 
    }catch(Exception e){
      ports = 26;
    }
    return ports;
  }

  /**
   * Reads one module's first port number. Any failure gives 1, which init() turns into an offset
   * of 0.
   */
  private int getPortIndex(int module){  
    SnmpVariable snmpVal = null;
    int index = 0;
    try{
      snmpVal = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + module);
      index = Integer.parseInt(snmpVal.getStringValue()); 
    }catch(Exception e){
      index = 1;
    }
    return index;
  }

   

    /**
     * Value written to rndAction.0 by the Agent Reset item, and by the reset popup when the stack
     * ID is 0. It is held as a Long object so it can sit in an Object[] entry.
     */
    public static final Long RESET = new Long(1L);

    // Agent Menu
	/* Agent */
    JMenu menuAgent = new JMenu();
    /**
     * System Info is the only leaf directly under Agent before the Device Info submenu. It opens a
     * dialog over system.0.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    // Agent > Device Info
	// Agent Information
    JMenu menuItemAgentDeviceInfo = new JMenu();
    /**
     * Device Info items. Physical Description below is a submenu, and Software Packages is
     * attached directly to Device Info.
     */
    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();
    // Agent > Device Info > Physical Description
	// Agent  Physical Description
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
	//  Agent  Device Port Attributes 
    JMenu menuItemAgentDevicePortAttri = new JMenu();
    /**
     * Port Attributes in its two forms: a JMenu holding the Unit item for stack mode, and the
     * Alone item for stack ID 0. initAgentMenu places only one of them.
     */
    JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
    JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
    /**
     * These Physical Description leaves each open a TabDialog over one stack, power supply, unit,
     * sensor or entity table.
     */
    JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyStackStatus = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhySensors = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyEntity = new JMenuItem();
    

    // Agent > Management Info
    JMenu menuItemAgentManagementInfo = new JMenu();
    /**
     * Management Info tree. Flash File, Management ACL, Mid-level Management, Tuning and Telnet
     * are submenus, and the rest are leaves.
     */
    JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();
    JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();
    JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoFlashFileFileCopy= new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoJumboFrames = new JMenuItem();
    JMenu menuItemAgentMgmtInfoMgmtACL = new JMenu();
    JMenuItem menuItemAgentMgmtInfoMgmtACLBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoMgmtACLAccessList = new JMenuItem();
    JMenu menuItemAgentMgmtInfoMgmtMdLevelMgmt = new JMenu();
    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree = new JMenuItem();
    JMenu menuItemAgentMgmtInfoTuning = new JMenu();
    JMenuItem menuItemAgentMgmtInfoTuningAgentDiag = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningGeneral = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningMaxEntry = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningTcpTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningRadiusTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningSyslogTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningMgmtInfoTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningSshTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningTerminalSession = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningDnsClientTuning = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningTuningParam = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTuningHostParam = new JMenuItem();    
    JMenuItem menuItemAgentMgmtInfoTeminalDebug = new JMenuItem();
    JMenu menuItemAgentMgmtInfoTelnet = new JMenu();
    JMenuItem menuItemAgentMgmtInfoTelnetBasic = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTelnetSession = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTelnetCli = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoTelnetLCli = new JMenuItem();
    JMenuItem menuItemAgentMgmtInfoRs232 = new JMenuItem();

    
    
    /**
    * The menu initialize method for <B>Agent</B> Menu.
    */
    protected void initAgentMenu() {
        // Agent Menu
        setMenuLabel( menuAgent, "Agent" );
        // Labels matter beyond display. appendSubMenu and its helpers find submenus in other menus
        // by comparing against these texts, so renaming a label here changes what they match.
        setMenuLabel( menuItemAgentSystemInfo, "System Info" );        
        setMenuLabel( menuItemAgentDeviceInfo, "Device Info" );
        
        // Agent > Device Info
        setMenuLabel( menuItemAgentDeviceInfoGeneralInfo, "General Info" );
        setMenuLabel( menuItemAgentDeviceInfoActiveSoftware, "Active Software File" );
        
        // Agent > Device Info > Physical Description
        setMenuLabel( menuItemAgentDeviceInfoPhyDescription, "Physical Description" );
        setMenuLabel( menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info" );
        // When the stack ID is 0 only the Alone item is labelled. Otherwise the JMenu gets "Port
        // Attributes" and the Unit item gets "Unit N". The same test is repeated for placement,
        // listener and functionManager below, and all four branches must pick the same form.
        if(getStackID() == 0)
			setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");
		else if(getStackID() >= 1){
			setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
			setMenuBoxLabel( menuItemAgentDevicePortAttriUnit );
        }
        setMenuLabel( menuItemAgentDeviceInfoPhyModuleInfo, "Module Info" );
        
        
        setMenuLabel( menuItemAgentDeviceInfoPhyStackInfo, "Stack Info" );
        setMenuLabel( menuItemAgentDeviceInfoPhyStackStatus, "Stack Status" );
        setMenuLabel( menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info" );
        setMenuLabel( menuItemAgentDeviceInfoPhyUnitGenInfo, "Unit General Info" );
        setMenuLabel( menuItemAgentDeviceInfoPhyUnitEnvInfo, "Unit Environment Info" );
        setMenuLabel( menuItemAgentDeviceInfoPhyUnitSftPackage, "Software Packages" );
        setMenuLabel( menuItemAgentDeviceInfoPhySensors, "Physical Sensors Info" );
        setMenuLabel( menuItemAgentDeviceInfoPhyEntity, "Physical Entity" );


        // Agent > Management Info
        setMenuLabel( menuItemAgentManagementInfo, "Management Info" );
        setMenuLabel( menuItemAgentMgmtInfoGenMgmt, "General Management" );
        setMenuLabel( menuItemAgentMgmtInfoFlashFile, "Flash File System" );
        setMenuLabel( menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info" );
        setMenuLabel( menuItemAgentMgmtInfoFlashFileFileList, "File List" );
        setMenuLabel( menuItemAgentMgmtInfoFlashFileFileCopy, "File Copy Info" );
        setMenuLabel( menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtACL, "Management ACL" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtACLBasicInfo, "Basic Info" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtACLAccessList, "Access Lists" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtMdLevelMgmt, "Mid-level Management" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, "Alarm Options" );
        setMenuLabel( menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, "MIB Tree" );
        setMenuLabel( menuItemAgentMgmtInfoTuning, "Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningAgentDiag, "Agent Diagnostics" );
        setMenuLabel( menuItemAgentMgmtInfoTuningGeneral, "General Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningMaxEntry, "Max Entries Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningRadiusTuning, "Radius Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningSyslogTuning, "Syslog Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningMgmtInfoTuning, "Management ACL Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningTerminalSession, "Terminal Sessions" );
        setMenuLabel( menuItemAgentMgmtInfoTuningDnsClientTuning, "DNS Client Tuning" );
        setMenuLabel( menuItemAgentMgmtInfoTuningTuningParam, "Tuning Parameters" );
        setMenuLabel( menuItemAgentMgmtInfoTuningHostParam, "Host Parameters" );
        setMenuLabel( menuItemAgentMgmtInfoTeminalDebug, "Terminal Debug Mode" );
        setMenuLabel( menuItemAgentMgmtInfoTelnet, "Telnet" );
        setMenuLabel( menuItemAgentMgmtInfoTelnetBasic, "Basic Info" );
        setMenuLabel( menuItemAgentMgmtInfoTelnetSession, "Telnet Sessions" );
        setMenuLabel( menuItemAgentMgmtInfoTelnetCli, "CLI Info" );
        setMenuLabel( menuItemAgentMgmtInfoTelnetLCli, "LCLI Info" );
        setMenuLabel( menuItemAgentMgmtInfoRs232, "RS-232" );
        // The Web item, and the Date and Time, System Log, Reset, Telnet and Web Browser items
        // that follow, are declared later in the class. Instance fields are all created before any
        // method runs, so their position in the class does not matter.
        setMenuLabel( menuItemAgentMgmtInfoWebInfo, "Web" );

        // Agent > Date and Time
        setMenuLabel(menuItemAgentDateAndTime, "Date and Time");
        setMenuLabel(menuItemAgentDteNTimeTimeSync, "Time Synchronization");
        setMenuLabel(menuItemAgentDteNTimeSNTPNTPConfig, "SNTP/NTP Client Config");
        setMenuLabel(menuItemAgentDteNTimeSNTPConfig, "SNTP Config");
        setMenuLabel(menuItemAgentDteNTimeSNTPBroadCast, "Broadcast Mode");
        setMenuLabel(menuItemAgentDteNTimeSNTPServer, "SNTP Server Info");
        setMenuLabel(menuItemAgentDteNTimeSNTPAuth, "Authentication Keys");

        // Agent > System Log
        setMenuLabel( menuItemAgentSysLogServer, "System Log" );
        setMenuLabel( menuItemAgentSysLogBasicInfo, "Basic Info" );
        setMenuLabel( menuItemAgentSysLogEventLog, "Event Log" );
        setMenuLabel( menuItemAgentSysLogErrorsLog, "Error Log" );
        setMenuLabel( menuItemAgentSysLogSyslogDevice, "Syslog Device" );
        setMenuLabel( menuItemAgentSysLogSyslogCollect, "Syslog Collector" );
        setMenuLabel(menuItemAgentSysLogSyslogApps, "Syslog Application");

        setMenuLabel( menuItemAgentReset, "Reset" );
        setMenuLabel( menuItemAgentTelnet, "Telnet" );
        setMenuLabel( menuItemAgentWebBrowser, "WEB Browser" );

        // Agent Menu
        menuAgent.add( menuItemAgentSystemInfo );
        
        // Agent > Device Info 
        menuAgent.add( menuItemAgentDeviceInfo );
        // Device Info holds no separators. appendAgentPort relies on this, because it calls
        // getText on every getItem result.
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoGeneralInfo );
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoActiveSoftware );
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoPhyDescription );
        
        // Agent > Device Info > Physical Description
        menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyBasicInfo ); 
        menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyModuleInfo ); 
	    // In either form, Port Attributes is the third entry of Physical Description, after Basic
	    // Info and Module Info.
	    if(getStackID() == 0) 
	    	menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDevicePortAttriAlone ); 
	    else if(getStackID() >= 1) {
	    	menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDevicePortAttri ); 
	      	menuItemAgentDevicePortAttri.add( menuItemAgentDevicePortAttriUnit ); 	      	
	    }
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyStackInfo ); 
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyStackStatus );
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyPowerSupply );
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyUnitGenInfo ); 
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyUnitEnvInfo );
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhySensors );
	    menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyEntity );
	    // Software Packages goes into Device Info itself, after the Physical Description submenu,
	    // not into Physical Description.
	    menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoPhyUnitSftPackage );
	    
	    // Agent > Management Info 
        menuAgent.add( menuItemAgentManagementInfo );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoGenMgmt );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoFlashFile );
        menuItemAgentMgmtInfoFlashFile.add( menuItemAgentMgmtInfoFlashFileBasicInfo );
        menuItemAgentMgmtInfoFlashFile.add( menuItemAgentMgmtInfoFlashFileFileList );
        menuItemAgentMgmtInfoFlashFile.add( menuItemAgentMgmtInfoFlashFileFileCopy );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoJumboFrames );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoMgmtACL );
        menuItemAgentMgmtInfoMgmtACL.add( menuItemAgentMgmtInfoMgmtACLBasicInfo );
        menuItemAgentMgmtInfoMgmtACL.add( menuItemAgentMgmtInfoMgmtACLAccessList	 );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoMgmtMdLevelMgmt );
        menuItemAgentMgmtInfoMgmtMdLevelMgmt.add( menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt );
        menuItemAgentMgmtInfoMgmtMdLevelMgmt.add( menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningAgentDiag );
        // The two separators split Tuning into diagnostics, per-feature tuning, and the two
        // parameter tables.
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningGeneral );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningMaxEntry );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningTcpTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningRadiusTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningSyslogTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningMgmtInfoTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningSshTuning );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningTerminalSession );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningDnsClientTuning );
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningTuningParam );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningHostParam );
        // This separator divides Management Info into the status and tuning group and the
        // terminal, Telnet, RS-232 and Web group.
        menuItemAgentManagementInfo.addSeparator();
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoTeminalDebug );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoTelnet );
        menuItemAgentMgmtInfoTelnet.add( menuItemAgentMgmtInfoTelnetBasic );
        menuItemAgentMgmtInfoTelnet.add( menuItemAgentMgmtInfoTelnetSession );
        menuItemAgentMgmtInfoTelnet.add( menuItemAgentMgmtInfoTelnetCli );
        menuItemAgentMgmtInfoTelnet.add( menuItemAgentMgmtInfoTelnetLCli );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoRs232 );
        menuItemAgentManagementInfo.add( menuItemAgentMgmtInfoWebInfo );

        // Agent > Date and Time
        menuAgent.add(menuItemAgentDateAndTime);
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeTimeSync);        
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPNTPConfig);
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPConfig);
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPBroadCast);
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPServer);
        menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPAuth);

        // Agent > System Log
        menuAgent.add( menuItemAgentSysLogServer );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogBasicInfo );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogEventLog );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogErrorsLog );
        menuItemAgentSysLogServer.addSeparator();
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogDevice );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogCollect );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogApps );
        
        
        // Reset sits between two separators, away from the info submenus above and the Telnet and
        // Web Browser items below.
        menuAgent.addSeparator();
        menuAgent.add( menuItemAgentReset );
        menuAgent.addSeparator();
        menuAgent.add( menuItemAgentTelnet );
        menuAgent.add( menuItemAgentWebBrowser );

        // init operation
        menuItemAgentSystemInfo.addActionListener( this );
        menuItemAgentDeviceInfoGeneralInfo.addActionListener( this );
        menuItemAgentDeviceInfoActiveSoftware.addActionListener( this );
        menuItemAgentDeviceInfoPhyBasicInfo.addActionListener( this );
        menuItemAgentDeviceInfoPhyModuleInfo.addActionListener( this );
        // Only the Port Attributes form placed in the menu gets this helper as its listener,
        // matching the placement branch above.
        if(getStackID() == 0)
        	menuItemAgentDevicePortAttriAlone.addActionListener(this);
        else if(getStackID() >= 1)
	        menuItemAgentDevicePortAttriUnit.addActionListener(this);
	        
        menuItemAgentDeviceInfoPhyStackInfo.addActionListener( this );
        menuItemAgentDeviceInfoPhyStackStatus.addActionListener( this );
        menuItemAgentDeviceInfoPhyPowerSupply.addActionListener( this );
        menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener( this );
        menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener( this );
        menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener( this );
        menuItemAgentDeviceInfoPhySensors.addActionListener( this );
        menuItemAgentDeviceInfoPhyEntity.addActionListener( this );

        // Every Management Info leaf listens on this helper. Submenus get no listener because they
        // only open their children.
        menuItemAgentMgmtInfoGenMgmt.addActionListener( this );
        menuItemAgentMgmtInfoFlashFileBasicInfo.addActionListener( this );
        menuItemAgentMgmtInfoFlashFileFileList.addActionListener( this );
        menuItemAgentMgmtInfoFlashFileFileCopy.addActionListener( this );
        menuItemAgentMgmtInfoJumboFrames.addActionListener( this );
        menuItemAgentMgmtInfoMgmtACLBasicInfo.addActionListener( this );
        menuItemAgentMgmtInfoMgmtACLAccessList.addActionListener( this );
        menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt.addActionListener( this );
        menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree.addActionListener( this );        
        menuItemAgentMgmtInfoTuningAgentDiag.addActionListener( this );
        menuItemAgentMgmtInfoTuningGeneral.addActionListener( this );
        menuItemAgentMgmtInfoTuningMaxEntry.addActionListener( this );
        menuItemAgentMgmtInfoTuningTcpTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningRadiusTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningSyslogTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningMgmtInfoTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningSshTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningTerminalSession.addActionListener( this );
        menuItemAgentMgmtInfoTuningDnsClientTuning.addActionListener( this );
        menuItemAgentMgmtInfoTuningTuningParam.addActionListener( this );
        menuItemAgentMgmtInfoTuningHostParam.addActionListener( this );        
        menuItemAgentMgmtInfoTeminalDebug.addActionListener( this );
        menuItemAgentMgmtInfoTelnetBasic.addActionListener( this );
        menuItemAgentMgmtInfoTelnetSession.addActionListener( this );
        menuItemAgentMgmtInfoTelnetCli.addActionListener( this );
        menuItemAgentMgmtInfoTelnetLCli.addActionListener( this );
        menuItemAgentMgmtInfoRs232.addActionListener( this );
        menuItemAgentMgmtInfoWebInfo.addActionListener( this );

        menuItemAgentDteNTimeTimeSync.addActionListener(this);
        menuItemAgentDteNTimeSNTPNTPConfig.addActionListener(this);
        menuItemAgentDteNTimeSNTPConfig.addActionListener(this);
        menuItemAgentDteNTimeSNTPBroadCast.addActionListener(this);
        menuItemAgentDteNTimeSNTPServer.addActionListener(this);
        menuItemAgentDteNTimeSNTPAuth.addActionListener(this);
        
        menuItemAgentSysLogBasicInfo.addActionListener( this );
        menuItemAgentSysLogEventLog.addActionListener( this );
        menuItemAgentSysLogErrorsLog.addActionListener( this );
        menuItemAgentSysLogSyslogDevice.addActionListener( this );
        menuItemAgentSysLogSyslogCollect.addActionListener( this );
        menuItemAgentSysLogSyslogApps.addActionListener( this );

        menuItemAgentReset.addActionListener( this );
        menuItemAgentTelnet.addActionListener( this );
        menuItemAgentWebBrowser.addActionListener( this );

        // create function Manager
        Integer port = new Integer(-1);
        // Dialog entries have the shape {dialog class name, "run", String[] of MIB names}. Names
        // ending in ".0" are single scalar instances, and the others name whole tables, groups or
        // entries.
        functionManager.put( menuItemAgentSystemInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "system.0" } } );
        // for General
        functionManager.put( menuItemAgentDeviceInfoGeneralInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rndBrgVersion.0", 
            "rndBrgFeatures.0", "rndIpHostManagementSupported.0", "rndManagedTime.0",
            "rndManagedDate.0", "rndBaseBootVersion.0", "genGroupHWVersion.0", "rndBasePhysicalAddress.0" } } );
        // for Active Software File
        functionManager.put( menuItemAgentDeviceInfoActiveSoftware, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rndActiveSoftwareFileTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdMibVersion.0", 
            "rlPhdNumberOfUnits.0" } } );

        functionManager.put( menuItemAgentDeviceInfoPhyModuleInfo, new Object[] {
           "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdModuleEntry" } } );

        
     // for Port Attributes
		if(getStackID() == 0)
			functionManager.put(menuItemAgentDevicePortAttriAlone, new Object[] { snmpPort, "run", port, "rlPhdPortsEntry" });
		else if(getStackID() >= 1)
			functionManager.put( menuItemAgentDevicePortAttriUnit, new Object[] {
			    snmpPortModules[ getGroupIndex() - 1 ], "run", port, "rlPhdPortsEntry" } );
        // Port Attributes, added just above, is the only Agent entry aimed at an SnmpPort. In
        // stack mode it uses snmpPortModules[getGroupIndex() - 1], so a group index of 1 uses the
        // first module found. In either mode it passes -1 as the port, where the port popups pass
        // the clicked port's id.
        functionManager.put( menuItemAgentDeviceInfoPhyStackInfo, new Object[] {
           "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdStackTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyStackStatus, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlStack" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyPowerSupply, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEnvMonSupplyStatusTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyUnitGenInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdUnitGenParamTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyUnitEnvInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdUnitEnvParamEntry" } } );
        functionManager.put( menuItemAgentDeviceInfoPhySensors, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEntPhySensorTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyEntity, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "entPhysicalTable" } } );
        functionManager.put( menuItemAgentDeviceInfoPhyUnitSftPackage, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSwPackageVersionEntry" } } );
        
        functionManager.put( menuItemAgentMgmtInfoGenMgmt, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rndMng" } } );
        functionManager.put( menuItemAgentMgmtInfoFlashFileBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlFileMibVersion.0", 
            "rlFileTotalSizeOfFlash.0", "rlFileFreeSizeOfFlash.0",
            "rlFileAuditingEnable.0"} } );
        functionManager.put( menuItemAgentMgmtInfoFlashFileFileList, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlFileEntry"} } );
        functionManager.put( menuItemAgentMgmtInfoFlashFileFileCopy, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlCopy"} } );
        functionManager.put( menuItemAgentMgmtInfoJumboFrames, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rlJumboFrames" } } );
        functionManager.put( menuItemAgentMgmtInfoMgmtACLBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMngInfEnable.0", 
            "rlMngInfActiveListName.0", "rlMngInfAuditingEnable.0"} } );
        functionManager.put( menuItemAgentMgmtInfoMgmtACLAccessList, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMngInfListEntry"} } );
        functionManager.put( menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rndAlarmOptions"} } );
        functionManager.put( menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMibTreeEntry" } } ); 
        
        functionManager.put( menuItemAgentMgmtInfoTuningAgentDiag, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsDiagnosticsEntry" } } );
        functionManager.put( menuItemAgentMgmtInfoTuningGeneral, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsHighPriority.0",
            "rsLowPriority.0", "rsDbgLevel.0", "rsDiagnosticTextSource.0" } } );
        // A single dialog over many scalars. Each limit appears twice, as its current value and as
        // its AfterReset value.
        functionManager.put( menuItemAgentMgmtInfoTuningMaxEntry, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsMaxBrgFrwEntries.0",
            "rsMaxBrgFrwEntriesAfterReset.0", "rsMaxArpEntries.0", 
            "rsMaxArpEntriesAfterReset.0", "rsMaxIpNextHopEntries.0",
            "rsMaxIpNextHopEntriesAfterReset.0", "rsMaxRmonLogEntries.0",
            "rsMaxRmonLogEntriesAfterReset.0", "rsMaxRmonEtherHistoryEntries.0",
            "rsMaxRmonEtherHistoryEntriesAfterReset.0", "rsMaxIgmpSnoopGroupEntries.0",
            "rsMaxIgmpSnoopGroupEntriesAfterReset.0", "rsMaxPolicyMaxRulesEntries.0", 
            "rsMaxPolicyMaxRulesEntriesAfterReset.0", "rsMaxTraceRouteControlEntries.0", 
            "rsMaxTraceRouteControEntriesAfterReset.0", "rsMaxTraceRouteProbeHistoryEntries.0",
            "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0", "rsMaxNumberOfSockets.0", 
            "rsMaxNumberOfSocketsAfterReset.0", "rsMaxSizeOfSocketDataPool.0", 
            "rsMaxSizeOfSocketDataPoolAfterReset.0", "rsMaxIpPrefixes.0", "rsMaxIpPrefixesAfterReset.0",
            "rsMaxIpNextHopSetEntries.0", "rsMaxIpNextHopSetEntriesAfterReset.0", 
            "rsMaxIpEcmpEntrySize.0", "rsMaxIpEcmpEntrySizeAfterReset.0", 
            "rsMaxdot1xEapRequestEntries.0", "rsMaxdot1xEapRequestEntriesAfterReset.0",
            "rsMaxIpInterfaces.0", "rsMaxIpInterfacesAfterReset.0" } } );
        functionManager.put( menuItemAgentMgmtInfoTuningTcpTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsTcpTuning"} } );
        functionManager.put( menuItemAgentMgmtInfoTuningRadiusTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsRadiusTuning"} } );
        functionManager.put( menuItemAgentMgmtInfoTuningSyslogTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSyslogTuning"} } );
        functionManager.put( menuItemAgentMgmtInfoTuningMgmtInfoTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMngInfTuning"} } );
        functionManager.put( menuItemAgentMgmtInfoTuningSshTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSshTuning" } } );         
        functionManager.put( menuItemAgentMgmtInfoTuningTerminalSession, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rsMultiSession" } } );         
        functionManager.put( menuItemAgentMgmtInfoTuningDnsClientTuning, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDnsClTuning" } } );         
        functionManager.put( menuItemAgentMgmtInfoTuningTuningParam, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTuningParamsEntry" } } );         
        functionManager.put( menuItemAgentMgmtInfoTuningHostParam, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlHostParamEntry" } } );         
        functionManager.put( menuItemAgentMgmtInfoTeminalDebug, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlMultiSessionTerminal" } } );         
        // The Telnet Basic and Session entries list single scalar instances, while CLI and LCLI
        // open whole groups.
        functionManager.put( menuItemAgentMgmtInfoTelnetBasic, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rlTelnetPassword.0", "rlTelnetTimeout.0", "rlTelnetLoginBanner.0", "rlTelnetSecondLoginBanner.0" } } );        
        functionManager.put( menuItemAgentMgmtInfoTelnetSession, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rlTelnetSessionId.0", "rlTelnetSessionClientAddress.0", "rlTelnetSessionLoginTime.0",
            "rlTelnetSessionStatus.0" } } );        
        functionManager.put( menuItemAgentMgmtInfoTelnetCli, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rlCli" } } );        
        functionManager.put( menuItemAgentMgmtInfoTelnetLCli, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { 
            "rlLCli" } } );        
        functionManager.put( menuItemAgentMgmtInfoRs232, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlRs232" } } );         
        functionManager.put( menuItemAgentMgmtInfoWebInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlEmbWeb" } } );        

        functionManager.put(menuItemAgentDteNTimeTimeSync, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlTimeSyncMethodMode.0" } } );        
        functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpNtpConfig" } } );
        functionManager.put( menuItemAgentDteNTimeSNTPConfig, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpClientMode.0",
            "rlSntpUnicastAdminState.0", "rlSntpBroadcastAdminState.0",
            "rlSntpAnycastAdminState.0", "rlSntpUnicastPollState.0",
            "rlSntpAuthenticationState.0", "rlTimeValidFlag.0" } } );        
        functionManager.put( menuItemAgentDteNTimeSNTPBroadCast, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpBroadcastEntry" } } );
        functionManager.put( menuItemAgentDteNTimeSNTPServer, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpServerEntry" } } );        
		functionManager.put(menuItemAgentDteNTimeSNTPAuth, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSntpAuthenticationEntry" } } );

        functionManager.put( menuItemAgentSysLogBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSyslogGlobalEnable.0",
            "rlSyslogMinLogToConsoleSeverity.0", "rlSyslogMinLogToFileSeverity.0",
            "rlSyslogMinLogToCacheSeverity.0", "rlSyslogClearLogfile.0",
            "rlSyslogClearCache.0", "rlSyslogConsoleMessagesIgnored.0",
            "rlSyslogFileMessagesIgnored.0", "rlSyslogFileMessagesLogged.0",
            "rlSyslogCacheTotalMessages.0"} } );        
        functionManager.put( menuItemAgentSysLogEventLog, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSyslogLogEntry" } } );       
        functionManager.put( menuItemAgentSysLogErrorsLog, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlSyslogLogCacheEntry" } } );        
        functionManager.put(menuItemAgentSysLogSyslogDevice, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "snmpSyslogDevice.0" } } );        
        functionManager.put(menuItemAgentSysLogSyslogCollect, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "snmpSyslogCollector.0" } } );
        functionManager.put(menuItemAgentSysLogSyslogApps, new Object[] {
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[] { "snmpSyslogApplication" } } );

        // SnmpAccess entries give a class name and a method name. Reset passes the MIB object and
        // the RESET value as arguments, while Telnet and Web Browser pass none.
        functionManager.put( menuItemAgentReset, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET} );        
        functionManager.put( menuItemAgentTelnet, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"} );
        functionManager.put( menuItemAgentWebBrowser, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"} );
    }
    

    //********************************************************************************
    // * Bridge メニュー
    //********************************************************************************
	/*Bridge*/
    JMenu menuBridge = new JMenu();
        /**
         * With FDB support this JMenu holds the Standard and Enhanced views. Without it,
         * initBridgeMenu puts a local plain item of the same name in the menu, and these three
         * fields stay out of the tree.
         */
        JMenu menuItemBridgeForwardingDatabase = new JMenu();
            JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
            JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
        JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();
	//Spanning Tree
        JMenu menuItemBridgeSpanningTree = new JMenu();
            JMenu menuItemBridgeSpanningTreeStp = new JMenu();
                JMenuItem menuItemBridgeStpStandard = new JMenuItem();
                JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
	//  MSTP 
            JMenu menuItemBridgeMstp = new JMenu();
                JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
                JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
                /**
                 * VLAN Info exists only as a Unit item. Its parent JMenu,
                 * menuItemBridgeMstpVLANInfo, is declared near the end of the class and is placed
                 * only in stack mode.
                 */
                JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
	/* statistic */
        JMenu menuItemBridgeStatistics = new JMenu();
            /**
             * Bridge Statistics pair, following the same Alone and Unit scheme as the Port menu.
             */
            JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
            JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
        JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
        JMenuItem menuItemBridgeBridgePort = new JMenuItem();
        JMenu menuItemBridge8021p = new JMenu();
            /**
             * The five 802.1p items are device-wide TabDialogs. A separator divides the first
             * three from the two MAC items.
             */
            JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
            JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
            JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
            JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
            JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();
    //********************************************************************************
    // * IGMP メニュー
    //********************************************************************************
	/* IGMP */
    JMenu menuIGMP = new JMenu();
        /**
         * The two IGMP items are device-wide TabDialogs with no stack variant.
         */
        JMenuItem menuItemIgmpMulticast = new JMenuItem();
        JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();
    
    /**
     * Builds the Bridge menu. The Forwarding Database part depends on fdbIsSupported from the
     * constructor, and the Statistics and MSTP VLAN parts depend on getStackID().
     */
    protected void initBridgeMenu(){
        // -1 fills the port slot of the SnmpPort entries in this menu.
        Integer port = new Integer(-1);

        setMenuLabel(menuBridge, "Bridge");
            
        if (fdbIsSupported) {
            // The FDB labels and tree are set up here, before the shared items, so Forwarding
            // Database becomes the first entry of menuBridge.
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
                setMenuLabel(menuItemBridgeForwardingDatabaseStandardView, "Standard View");
                setMenuLabel(menuItemBridgeForwardingDatabaseEnhancedView, "Enhanced View");
        
            menuBridge.add(menuItemBridgeForwardingDatabase);
                menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
                menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);

            menuItemBridgeForwardingDatabaseStandardView.addActionListener(this);
            // Enhanced View listens on the FDB handler instead of this helper, so it has no
            // functionManager entry. Only Standard View maps to a dialog.
            menuItemBridgeForwardingDatabaseEnhancedView.addActionListener(fdbActionHandlerStack);

            functionManager.put(menuItemBridgeForwardingDatabaseStandardView, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        } else {
            // Without FDB support a plain item replaces the submenu
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
            // This local variable hides the JMenu field of the same name only inside this block.
            // The later fdbIsSupported block works on the field.
            setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
            menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.addActionListener(this);
            // In both branches the plain or Standard item opens the same dot1dTpFdbTable dialog.
            functionManager.put(menuItemBridgeForwardingDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        }

        setMenuLabel(menuItemBridgeDiscardAgingTime, "Aging Time Info");
        setMenuLabel(menuItemBridgeSpanningTree, "Spanning Tree Info");
            setMenuLabel(menuItemBridgeSpanningTreeStp, "STP");
                setMenuLabel(menuItemBridgeStpStandard, "Standard");
                setMenuLabel(menuItemBridgeStpAdditional, "Additional Info");
            setMenuLabel(menuItemBridgeMstp, "MSTP");
                setMenuLabel(menuItemBridgeMstpBasicInfo, "Basic Info");
                setMenuLabel(menuItemBridgeMstpInstanceInfo, "Instance Info");
        // Stack mode labels the Statistics pair and the MSTP VLAN Info pair. With stack ID 0 there
        // is no VLAN Info entry at all.
        if(getStackID() == 0){
            setMenuLabel(menuItemBridgeStatisticsAlone, "Statistics");
        }else if(getStackID() >= 1){
            setMenuLabel(menuItemBridgeStatistics, "Statistics");
            setMenuBoxLabel(menuItemBridgeStatisticsUnit);
            setMenuLabel(menuItemBridgeMstpVLANInfo, "VLAN Info");
            setMenuBoxLabel(menuItemBridgeMstpVLANInfoUnit);
        }
        setMenuLabel(menuItemBridge8021p, "802.1p");
        setMenuLabel(menuItemBridgeBasicBridge, "Basic Bridge Info");
        setMenuLabel(menuItemBridgeBridgePort, "Bridge Port Info");
            setMenuLabel(menuItemBridge8021pDeviceCap, "Device Capabilities");
            setMenuLabel(menuItemBridge8021pPortGroup, "Port Priority Group");
            setMenuLabel(menuItemBridge8021pTrafficClass, "Traffic Class");
            setMenuLabel(menuItemBridge8021pMacTable, "MAC Table Info");
            setMenuLabel(menuItemBridge8021pMacBasePriority, "MAC Base Priority Support");


        if (fdbIsSupported) {
        // This adds the same submenu to menuBridge a second time. Swing removes a component from
        // its current parent before adding it, and nothing has been added since, so Forwarding
        // Database stays a single first entry that still holds its two views.
        menuBridge.add(menuItemBridgeForwardingDatabase);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseStandardView);
            menuItemBridgeForwardingDatabase.add(menuItemBridgeForwardingDatabaseEnhancedView);
        }
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeDiscardAgingTime);
        menuBridge.add(menuItemBridgeSpanningTree);
            menuItemBridgeSpanningTree.add(menuItemBridgeSpanningTreeStp);
                menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpStandard);
                menuItemBridgeSpanningTreeStp.add(menuItemBridgeStpAdditional);
            menuItemBridgeSpanningTree.add(menuItemBridgeMstp);
                menuItemBridgeMstp.add(menuItemBridgeMstpBasicInfo);
                menuItemBridgeMstp.add(menuItemBridgeMstpInstanceInfo);

        // Standalone Statistics is a plain item directly in menuBridge. In stack mode it becomes a
        // submenu with a Unit item, and MSTP gains VLAN Info after Instance Info.
        if(getStackID() == 0){
            menuBridge.add(menuItemBridgeStatisticsAlone);
        }else if(getStackID() >= 1){
            menuBridge.add(menuItemBridgeStatistics);
                menuItemBridgeStatistics.add(menuItemBridgeStatisticsUnit);
            menuItemBridgeMstp.add(menuItemBridgeMstpVLANInfo);
                menuItemBridgeMstpVLANInfo.add(menuItemBridgeMstpVLANInfoUnit);
        }

        // Separators split the Bridge menu into forwarding and spanning tree, basic bridge and
        // port info, and 802.1p.
        menuBridge.addSeparator();

        menuBridge.add(menuItemBridgeBasicBridge);
        menuBridge.add(menuItemBridgeBridgePort);

        menuBridge.addSeparator();

        menuBridge.add(menuItemBridge8021p);
            menuItemBridge8021p.add(menuItemBridge8021pDeviceCap);
            menuItemBridge8021p.add(menuItemBridge8021pPortGroup);
            menuItemBridge8021p.add(menuItemBridge8021pTrafficClass);
            menuItemBridge8021p.addSeparator();
            menuItemBridge8021p.add(menuItemBridge8021pMacTable);
            menuItemBridge8021p.add(menuItemBridge8021pMacBasePriority);

        // 実行
        menuItemBridgeDiscardAgingTime.addActionListener(this);
        menuItemBridgeStpStandard.addActionListener(this);
        menuItemBridgeStpAdditional.addActionListener(this);
        menuItemBridgeMstpBasicInfo.addActionListener(this);
        menuItemBridgeMstpInstanceInfo.addActionListener(this);
        // Listeners follow the same stack branch as placement, so only reachable items are wired.
        if(getStackID() == 0){
            menuItemBridgeStatisticsAlone.addActionListener(this);
        }else if(getStackID() >= 1){
            menuItemBridgeStatisticsUnit.addActionListener(this);
            menuItemBridgeMstpVLANInfoUnit.addActionListener(this);
        }
        menuItemBridgeBasicBridge.addActionListener(this);
        menuItemBridgeBridgePort.addActionListener(this);
        menuItemBridge8021pDeviceCap.addActionListener(this);
        menuItemBridge8021pPortGroup.addActionListener(this);
        menuItemBridge8021pTrafficClass.addActionListener(this);
        menuItemBridge8021pMacTable.addActionListener(this);
        menuItemBridge8021pMacBasePriority.addActionListener(this);

        // 実行Handling

        functionManager.put(menuItemBridgeDiscardAgingTime, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpAgingTime.0", "rldot1dTpAgingTime.0"}});
        // Standard and Additional STP each open one dialog over a list of scalar instances. Their
        // order here sets the order they are passed to the dialog.
        functionManager.put(menuItemBridgeStpStandard, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStpProtocolSpecification.0", "dot1dStpPriority.0", "dot1dStpTimeSinceTopologyChange.0", "dot1dStpTopChanges.0", "dot1dStpDesignatedRoot.0", "dot1dStpRootCost.0", "dot1dStpRootPort.0", "dot1dStpMaxAge.0", "dot1dStpHelloTime.0", "dot1dStpHoldTime.0", "dot1dStpForwardDelay.0", "dot1dStpBridgeMaxAge.0", "dot1dStpBridgeHelloTime.0", "dot1dStpBridgeForwardDelay.0", "dot1dStpVersion.0", "dot1dStpPathCostDefault.0"}});
        functionManager.put(menuItemBridgeStpAdditional, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dStpMibVersion.0", "rldot1dStpEnable.0", "rldot1dStpMonitorTime.0", "rldot1dStpBpduCount.0", "rldot1dStpLastChanged.0", "rldot1dStpPortsEnable.0", "rldot1dStpTaggedFlooding.0", "rldot1dStpPortBelongToVlanDefault.0", "rldot1dStpEnableByDefault.0", "rldot1dStpSupportedType.0", "rldot1dStpEdgeportSupportInStp.0", "rldot1dStpFilterBpdu.0", "rldot1dStpFloodBpduMethod.0"}});
        functionManager.put(menuItemBridgeMstpBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpMaxHopes.0", "rldot1sMstpConfigurationName.0", "rldot1sMstpRevisionLevel.0", "rldot1sMstpDesignatedMaxHopes.0", "rldot1sMstpRegionalRoot.0", "rldot1sMstpRegionalRootCost.0", "rldot1sMstpPendingConfigurationName.0", "rldot1sMstpPendingRevisionLevel.0", "rldot1sMstpPendingAction.0", "rldot1sMstpRemainingHops.0"}});
        functionManager.put(menuItemBridgeMstpInstanceInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1sMstpInstanceEntry"}});
        // Standalone Statistics reads dot1dTpPortEntry through the device-wide snmpPort. In stack
        // mode the same table, and rldot1sMstpVlanEntry for VLAN Info, go through the current
        // group's module SnmpPort.
        if(getStackID() == 0){
            functionManager.put(menuItemBridgeStatisticsAlone, new Object[]{snmpPort, "run", port, "dot1dTpPortEntry"});
        }else if(getStackID() >= 1){
            functionManager.put(menuItemBridgeMstpVLANInfoUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "rldot1sMstpVlanEntry"});
            functionManager.put(menuItemBridgeStatisticsUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1dTpPortEntry"});
        }
        functionManager.put(menuItemBridgeBasicBridge, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"}});
        // The Bridge Port dialog receives a table entry name followed by individual column names,
        // all in one String[].
        functionManager.put(menuItemBridgeBridgePort, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBasePortEntry", 
                                                                                                               "dot1dPortDefaultUserPriority", 
                                                                                                               "dot1dPortNumTrafficClasses", 
                                                                                                               "dot1dPortGarpJoinTime", 
                                                                                                               "dot1dPortGarpLeaveTime", 
                                                                                                               "dot1dPortGarpLeaveAllTime"}});
        functionManager.put(menuItemBridge8021pDeviceCap, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dDeviceCapabilities.0", "rldot1dDeviceCapabilities.0"}});
        functionManager.put(menuItemBridge8021pPortGroup, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rldot1dPriorityPortGroupEntry"}});
        functionManager.put(menuItemBridge8021pTrafficClass, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTrafficClassEntry"}});
        functionManager.put(menuItemBridge8021pMacTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlBrgMacSwitch"}});
        functionManager.put(menuItemBridge8021pMacBasePriority, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacBasePrio"}});
    }
    
    /**
     * Builds the two-item IGMP menu. It has no stack branch, and each item opens a TabDialog.
     */
    protected void initIGMPMenu(){
        setMenuLabel(menuIGMP, "IGMP");
        setMenuLabel(menuItemIgmpMulticast, "MAC Multicast Info");
        setMenuLabel(menuItemIgmpIgmpInfo, "IGMP Config");

        menuIGMP.add(menuItemIgmpMulticast);
        menuIGMP.add(menuItemIgmpIgmpInfo);
        
        menuItemIgmpMulticast.addActionListener(this);
        menuItemIgmpIgmpInfo.addActionListener(this);

        functionManager.put(menuItemIgmpMulticast, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMacMulticastEnable.0"}});
        functionManager.put(menuItemIgmpIgmpInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIgmpSnoopMibVersion.0",
                                                                                                          "rlIgmpSnoopEnable.0",
                                                                                                          "rlIgmpSnoopHostAgingTime.0",
                                                                                                          "rlIgmpSnoopRouterAgingTime.0",
                                                                                                          "rlIgmpSnoopIGMP224ReportsHandle"}});
    }

    /**
     * RMON has no stack branch. All five items open TabDialogs over whole RMON tables, whatever
     * the stack ID.
     */
    protected void initRMONMenu() {
        setMenuLabel(this.menuRMON, "RMON");
        setMenuLabel(this.menuItemRMONStatistics, "Statistics");
        setMenuLabel(this.menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(this.menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(this.menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(this.menuItemRMONEventLog, "Event Log");

        this.menuRMON.add(this.menuItemRMONStatistics);
        this.menuRMON.add(this.menuItemRMONHistCtrl);
        this.menuRMON.add(this.menuItemRMONAlarm);
        this.menuRMON.add(this.menuItemRMONEventCtrl);
        this.menuRMON.add(this.menuItemRMONEventLog);

        this.menuItemRMONStatistics.addActionListener(this);
        this.menuItemRMONHistCtrl.addActionListener(this);
        this.menuItemRMONAlarm.addActionListener(this);
        this.menuItemRMONEventCtrl.addActionListener(this);
        this.menuItemRMONEventLog.addActionListener(this);
        
        // Each item maps to { dialog class, method name, table names }
        functionManager.put(this.menuItemRMONStatistics,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"etherStatsTable"}});
        functionManager.put(this.menuItemRMONHistCtrl,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"historyControlTable"}});
        functionManager.put(this.menuItemRMONAlarm,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"alarmTable"}});
        functionManager.put(this.menuItemRMONEventCtrl,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"eventTable"}});
        functionManager.put(this.menuItemRMONEventLog,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"logTable"}});
    }
    /**
     * Builds the Port menu in passes: labels, tree, listeners, then functionManager entries. Each
     * pass repeats the stack-ID test per feature, so adding a feature means adding a matching
     * branch in every pass.
     */
    protected void initPortMenu()
    {
        setMenuLabel(menuPort,                          "Port"                      );
        // With stack ID 0 only the Alone item is labelled. Otherwise the JMenu gets the label and
        // setMenuBoxLabel names the Unit item.
        if ( getStackID()  == 0 ){
            setMenuLabel(menuItemPortUtilizationAlone,              "Utilization"               );
        }else if (getStackID()  >= 1){
            setMenuLabel(menuItemPortUtilization,                   "Utilization"               );
            setMenuBoxLabel(menuItemPortUtilizationUnit);
        }
        setMenuLabel(menuItemPortInterface,             "Interface Info"            );
        if ( getStackID()  == 0 ){
            setMenuLabel(menuItemPortInterfaceStandardAlone,      "Standard"                  );
        }else if (getStackID()  >= 1){
            setMenuLabel(menuItemPortInterfaceStandard,             "Standard"                  );
            setMenuBoxLabel(menuItemPortInterfaceStandardUnit);
        }
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortInterfaceTestIntAlone,          "Test Interface"            );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortInterfaceTestInt,              "Test Interface"            );
             setMenuBoxLabel(menuItemPortInterfaceTestIntUnit);
         }
         // Additional Info is labelled in both modes and sits between Standard and Test Interface
         // in the Interface submenu.
         setMenuLabel(menuItemPortInterfaceAdditionalInfo,     "Additional Info"           );
         // In stack mode, menuItemPortErrorStatsStandard, labelled "Error Statistics", is what
         // goes into menuPort. menuItemPortError carries the same label and is the text
         // appendPortError compares against.
         setMenuLabel(menuItemPortError,                 "Error Statistics"          );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortErrorStatsStandardAlone,           "Error Statistics"          );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortErrorStatsStandard,           "Error Statistics"          );
             setMenuBoxLabel(menuItemPortErrorStatsStandardUnit);
         }
         setMenuLabel(menuItemPortErrorStatsPrivate,        "Additional Info"           );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortDetaiPortConfiglAlone,   "Detail Info"               );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortDetailPortConfig,   "Detail Info"               );
             setMenuBoxLabel(menuItemPortDetaiPortConfiglUnit);
         }
         setMenuLabel(menuItemPortSpanningTree,          "Spanning Tree Info"        );
         setMenuLabel(menuItemPortSpanningTreeSTP,       "STP"                       );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortSpanningTreeSTPStandardAlone, "Standard"            );
             setMenuLabel(menuItemPortSpanningTreeSTPAdditionalAlone, "Additional Info" );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortSpanningTreeSTPStandard, "Standard"            );
             setMenuBoxLabel(menuItemPortSpanningTreeSTPStandardUnit);
             setMenuLabel(menuItemPortSpanningTreeSTPAdditional, "Additional Info" );
             setMenuBoxLabel(menuItemPortSpanningTreeSTPAdditionalUnit);
         }
         setMenuLabel(menuItemPortSpanningTreeMSTP,      "MSTP"                      );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortSpanningTreeMSTPMstiAlone,            "MSTI"          );
             setMenuLabel(menuItemPortSpanningTreeMSTPCistAlone,            "CIST"          );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortSpanningTreeMSTPMsti,            "MSTI"          );
             setMenuBoxLabel(menuItemPortSpanningTreeMSTPMstiUnit);
             setMenuLabel(menuItemPortSpanningTreeMSTPCist,            "CIST"          );
             setMenuBoxLabel(menuItemPortSpanningTreeMSTPCistUnit);
         }
         // Enable and Disable follow the pair scheme. In stack mode each becomes a submenu whose
         // Unit item performs the write.
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortEnableAlone,                    "Enable"                    );
             setMenuLabel(menuItemPortDisableAlone,                    "Disable"                   );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortEnable,                    "Enable"                    );
             setMenuBoxLabel(menuItemPortEnableUnit);
             setMenuLabel(menuItemPortDisable,                    "Disable"                   );
             setMenuBoxLabel(menuItemPortDisableUnit);
         }
         // Port Lock and the labels of the MAC Control, Trunking and Storm Control parents are set
         // in both modes. Only their per-port children vary.
         setMenuLabel(menuItemPortLock,                  "Port Lock"                 );
         setMenuLabel(menuItemPortLockBasic,             "Basic Info"                );
         setMenuLabel(menuItemPortLockInterfaces,        "Interfaces Range"          );
         setMenuLabel(menuItemPortMacControl,            "MAC Control"               );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortMacControlSublayerAlone,     "MAC Control Sublayer"      );
             setMenuLabel(menuItemPortMacControlPauseAlone,        "MAC Control PAUSE"         );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortMacControlSublayer,     "MAC Control Sublayer"      );
             setMenuBoxLabel(menuItemPortMacControlSublayerUnit);
             setMenuLabel(menuItemPortMacControlPause,        "MAC Control PAUSE"         );
             setMenuBoxLabel(menuItemPortMacControlPauseUnit);
         }
         setMenuLabel(menuItemPortTrunking,              "Port Trunking"             );
         setMenuLabel(menuItemPortTrunkingBasicInfo,     "Basic Info"                );
         setMenuLabel(menuItemPortTrunkingBalanceCriteria,"Balancing Criteria"       );
         setMenuLabel(menuItemPortTrunkingAggreInfo,        "Aggregator Info"           );
         setMenuLabel(menuItemPortTrunkingAggrePortList,"Aggregator Port List"  );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortTrunkingAggrePortInfoAlone,  "Aggregation Port Info"     );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortTrunkingAggrePortInfo,  "Aggregation Port Info"     );
             setMenuBoxLabel(menuItemPortTrunkingAggrePortInfoUnit);
         }
         setMenuLabel(menuItemPortStormControl,          "Storm Control"             );
         setMenuLabel(menuItemPortStormControlBasicInfo, "Basic Info"                );
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortStormControlProtectionAlone,         "Storm Control Protection"  );
             setMenuLabel(menuItemPortStormControlGroupAlone,         "Storm Conrtol Group"  );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortStormControlProtection,         "Storm Control Protection"  );
             setMenuBoxLabel(menuItemPortStormControlProtectionUnit);
             setMenuLabel(menuItemPortStormControlGroup,         "Storm Conrtol Group"  );
             setMenuBoxLabel(menuItemPortStormControlGroupUnit);
         }
        // Tree assembly: Utilization first, then a separator, then Interface Info, Error
        // Statistics, Detail Info and Spanning Tree.
        if ( getStackID()  == 0 ){
            menuPort.add(menuItemPortUtilizationAlone);
        }else if (getStackID()  >= 1){
            menuPort.add(menuItemPortUtilization);
            menuItemPortUtilization.add(menuItemPortUtilizationUnit);
        }
        menuPort.addSeparator();
        menuPort.add(menuItemPortInterface);
        if ( getStackID()  == 0 ){
            menuItemPortInterface.add(menuItemPortInterfaceStandardAlone);
        }else if (getStackID()  >= 1){
            menuItemPortInterface.add(menuItemPortInterfaceStandard);
            menuItemPortInterfaceStandard.add(menuItemPortInterfaceStandardUnit);
        }
        menuItemPortInterface.add(menuItemPortInterfaceAdditionalInfo);

        if ( getStackID()  == 0 ){
            menuItemPortInterface.add(menuItemPortInterfaceTestIntAlone);
        }else if (getStackID()  >= 1){
            menuItemPortInterface.add(menuItemPortInterfaceTestInt);
            menuItemPortInterfaceTestInt.add(menuItemPortInterfaceTestIntUnit);
        }
        if ( getStackID()  == 0 ){
            menuPort.add(menuItemPortErrorStatsStandardAlone);
        }else if (getStackID()  >= 1){
            menuPort.add(menuItemPortErrorStatsStandard);
            menuItemPortErrorStatsStandard.add(menuItemPortErrorStatsStandardUnit);
        }
        if ( getStackID()  == 0 ){
            menuPort.add(menuItemPortDetaiPortConfiglAlone);
        }else if (getStackID()  >= 1){
            menuPort.add(menuItemPortDetailPortConfig);
            menuItemPortDetailPortConfig.add(menuItemPortDetaiPortConfiglUnit);
        }
        menuPort.add(menuItemPortSpanningTree);
        menuItemPortSpanningTree.add(menuItemPortSpanningTreeSTP);
        if ( getStackID()  == 0 ){
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandardAlone);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditionalAlone);
        }else if (getStackID()  >= 1){
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPStandard);
            menuItemPortSpanningTreeSTPStandard.add(menuItemPortSpanningTreeSTPStandardUnit);
            menuItemPortSpanningTreeSTP.add(menuItemPortSpanningTreeSTPAdditional);
            menuItemPortSpanningTreeSTPAdditional.add(menuItemPortSpanningTreeSTPAdditionalUnit);
        }
        menuItemPortSpanningTree.add(menuItemPortSpanningTreeMSTP);
        if ( getStackID()  == 0 ){
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMstiAlone);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCistAlone);
        }else if (getStackID()  >= 1){
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPMsti);
            menuItemPortSpanningTreeMSTPMsti.add(menuItemPortSpanningTreeMSTPMstiUnit);
            menuItemPortSpanningTreeMSTP.add(menuItemPortSpanningTreeMSTPCist);
            menuItemPortSpanningTreeMSTPCist.add(menuItemPortSpanningTreeMSTPCistUnit);
        }
        // Separators fence off the Enable and Disable entries from the info entries above and the
        // Lock, MAC, Trunking and Storm groups below.
        menuPort.addSeparator();
        if ( getStackID()  == 0 ){
            menuPort.add(menuItemPortEnableAlone);
            menuPort.add(menuItemPortDisableAlone);
        }else if (getStackID()  >= 1){
            menuPort.add(menuItemPortEnable);
            menuItemPortEnable.add(menuItemPortEnableUnit);
            menuPort.add(menuItemPortDisable);
            menuItemPortDisable.add(menuItemPortDisableUnit);
        }
        menuPort.addSeparator();
        menuPort.add(menuItemPortLock);
        menuItemPortLock.add(menuItemPortLockBasic);
        menuItemPortLock.add(menuItemPortLockInterfaces);
        menuPort.add(menuItemPortMacControl);
        if ( getStackID()  == 0 ){
            menuItemPortMacControl.add(menuItemPortMacControlSublayerAlone);
            menuItemPortMacControl.add(menuItemPortMacControlPauseAlone);
        }else if (getStackID()  >= 1){
            menuItemPortMacControl.add(menuItemPortMacControlSublayer);
            menuItemPortMacControlSublayer.add(menuItemPortMacControlSublayerUnit);
            menuItemPortMacControl.add(menuItemPortMacControlPause);
            menuItemPortMacControlPause.add(menuItemPortMacControlPauseUnit);
        }
        menuPort.add(menuItemPortTrunking);
        menuItemPortTrunking.add(menuItemPortTrunkingBasicInfo);
        menuItemPortTrunking.add(menuItemPortTrunkingBalanceCriteria);
        menuItemPortTrunking.add(menuItemPortTrunkingAggreInfo);
        menuItemPortTrunking.add(menuItemPortTrunkingAggrePortList);
        if ( getStackID()  == 0 ){
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfoAlone);
        }else if (getStackID()  >= 1){
            menuItemPortTrunking.add(menuItemPortTrunkingAggrePortInfo);
            menuItemPortTrunkingAggrePortInfo.add(menuItemPortTrunkingAggrePortInfoUnit);
        }
        menuPort.add(menuItemPortStormControl);
        menuItemPortStormControl.add(menuItemPortStormControlBasicInfo);
        if ( getStackID()  == 0 ){
            menuItemPortStormControl.add(menuItemPortStormControlProtectionAlone);
            menuItemPortStormControl.add(menuItemPortStormControlGroupAlone);
        }else if (getStackID()  >= 1){
            menuItemPortStormControl.add(menuItemPortStormControlProtection);
            menuItemPortStormControlProtection.add(menuItemPortStormControlProtectionUnit);
            menuItemPortStormControl.add(menuItemPortStormControlGroup);
            menuItemPortStormControlGroup.add(menuItemPortStormControlGroupUnit);
        }
        // Listeners go on both forms of every pair, whatever the tree holds. Only a form placed in
        // a menu here, or moved into one by appendSubMenu, can be clicked.
        menuItemPortUtilizationAlone.addActionListener(this);
        menuItemPortUtilizationUnit.addActionListener(this);
        menuItemPortInterfaceStandardAlone.addActionListener(this);
        menuItemPortInterfaceStandardUnit.addActionListener(this);
        menuItemPortInterfaceAdditionalInfo.addActionListener(this);

        menuItemPortInterfaceTestIntAlone.addActionListener(this);
        menuItemPortInterfaceTestIntUnit.addActionListener(this);
        menuItemPortErrorStatsStandardAlone.addActionListener(this);
        menuItemPortErrorStatsStandardUnit.addActionListener(this);
        menuItemPortErrorStatsPrivate.addActionListener(this);
        menuItemPortDetaiPortConfiglAlone.addActionListener(this);
        menuItemPortDetaiPortConfiglUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPStandardUnit.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalAlone.addActionListener(this);
        menuItemPortSpanningTreeSTPAdditionalUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistAlone.addActionListener(this);
        menuItemPortSpanningTreeMSTPMstiUnit.addActionListener(this);
        menuItemPortSpanningTreeMSTPCistUnit.addActionListener(this);
        menuItemPortEnableAlone.addActionListener(this);
        menuItemPortDisableAlone.addActionListener(this);
        menuItemPortEnableUnit.addActionListener(this);
        menuItemPortDisableUnit.addActionListener(this);
        menuItemPortLockBasic.addActionListener(this);
        menuItemPortLockInterfaces.addActionListener(this);
        menuItemPortMacControlSublayerAlone.addActionListener(this);
        menuItemPortMacControlSublayerUnit.addActionListener(this);
        menuItemPortMacControlPauseAlone.addActionListener(this);
        menuItemPortMacControlPauseUnit.addActionListener(this);
        menuItemPortTrunkingBasicInfo.addActionListener(this);
        menuItemPortTrunkingBalanceCriteria.addActionListener(this);
        menuItemPortTrunkingAggreInfo.addActionListener(this);
        menuItemPortTrunkingAggrePortList.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoAlone.addActionListener(this);
        menuItemPortTrunkingAggrePortInfoUnit.addActionListener(this);
        menuItemPortStormControlBasicInfo.addActionListener(this);
        menuItemPortStormControlProtectionUnit.addActionListener(this);
        menuItemPortStormControlGroupUnit.addActionListener(this);
        menuItemPortStormControlProtectionAlone.addActionListener(this);
        menuItemPortStormControlGroupAlone.addActionListener(this);

        // -1 stands in the port slot of every SnmpPort entry in this menu, where the popups pass
        // the clicked port's id.
        Integer port = new Integer(-1);
        if ( getStackID()  == 0 ){
        	functionManager.put(menuItemPortUtilizationAlone, new Object[] { snmpPort, "run", port, "utilization" });
        	functionManager.put(menuItemPortInterfaceStandardAlone, new Object[] { snmpPort, "run", port, "ifXEntry" });
        	functionManager.put(menuItemPortInterfaceTestIntAlone, new Object[] { snmpPort, "run", port, "rlPhyTestSetEntry" });
        	functionManager.put(menuItemPortErrorStatsStandardAlone, new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
        	functionManager.put(menuItemPortDetaiPortConfiglAlone, new Object[] { snmpPort, "run", port, "swIfEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPStandardAlone, new Object[] { snmpPort, "run", port, "dot1dStpExtPortEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone, new Object[] { snmpPort, "run", port, "rldot1dStpPortEntry" });
        	// The MSTI view uses rldot1sMstpInstancePortEntry with a fixed ".1" suffix, as the
        	// stack entries and the port popup also do.
        	functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone, new Object[] { snmpPort, "run", port, "rldot1sMstpInstancePortEntry.1" });
        	functionManager.put(menuItemPortSpanningTreeMSTPCistAlone, new Object[] { snmpPort, "run", port, "rldot1sMstpExtPortEntry" });
        	// Enable and Disable use the method name "snmpSet" instead of "run", and carry
        	// ifAdminStatus plus PORT_UP or PORT_DOWN as arguments.
        	functionManager.put(menuItemPortEnableAlone, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP } );
            functionManager.put(menuItemPortDisableAlone, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN } );
        	functionManager.put(menuItemPortMacControlSublayerAlone, new Object[] { snmpPort, "run", port, "dot3ControlEntry" });
        	functionManager.put(menuItemPortMacControlPauseAlone, new Object[] { snmpPort, "run", port, "dot3PauseEntry" });
        	functionManager.put(menuItemPortStormControlProtectionAlone, new Object[] { snmpPort, "run", port, "rlStormCtrlEntry" });
        	functionManager.put(menuItemPortStormControlGroupAlone, new Object[] { snmpPort, "run", port, "rlStormCtrlGroupEntry" });
        	functionManager.put(menuItemPortTrunkingAggrePortInfoAlone, new Object[] { snmpPort, "run", port, "dot3adAggPortEntry" });
        }else if (getStackID()  >= 1){
        	// The stack form uses the same tables, but through snmpPortModules[getGroupIndex() -
        	// 1]. For example, group index 2 uses the SnmpPort of the second module that
        	// getModuleIndex() found.
        	functionManager.put(menuItemPortUtilizationUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "utilization" });
        	functionManager.put(menuItemPortInterfaceStandardUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "ifXEntry" });
        	functionManager.put(menuItemPortInterfaceTestIntUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rlPhyTestSetEntry" });
        	functionManager.put(menuItemPortErrorStatsStandardUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "dot3StatsEntry" });
        	functionManager.put(menuItemPortDetaiPortConfiglUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "swIfEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPStandardUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "dot1dStpExtPortEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPAdditionalUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rldot1dStpPortEntry" });
        	functionManager.put(menuItemPortSpanningTreeMSTPMstiUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rldot1sMstpInstancePortEntry.1" });
        	functionManager.put(menuItemPortSpanningTreeMSTPCistUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rldot1sMstpExtPortEntry" });
        	functionManager.put(menuItemPortEnableUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "snmpSet", port, "ifAdminStatus", PORT_UP } );
        	functionManager.put(menuItemPortDisableUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "snmpSet", port, "ifAdminStatus", PORT_DOWN } );
        	functionManager.put(menuItemPortMacControlSublayerUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "dot3ControlEntry" });
        	functionManager.put(menuItemPortMacControlPauseUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "dot3PauseEntry" });
        	functionManager.put(menuItemPortStormControlProtectionUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rlStormCtrlEntry" });
        	functionManager.put(menuItemPortStormControlGroupUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "rlStormCtrlGroupEntry" });
        	functionManager.put(menuItemPortTrunkingAggrePortInfoUnit, new Object[] { snmpPortModules[getGroupIndex()- 1], "run", port, "dot3adAggPortEntry" });
        }

        // The entries from here on are set in both modes and open TabDialogs over device-wide
        // objects rather than per-port views.
        functionManager.put(menuItemPortInterfaceAdditionalInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIfInterfaces" } });
        functionManager.put(menuItemPortErrorStatsPrivate,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3HCStatsTable" } });
        functionManager.put(menuItemPortLockBasic,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "swIfPortLockSupport.0",
                        "swIfPortLockActionSupport.0", "swIfPortLockTrapSupport.0" } });
        functionManager.put(menuItemPortLockInterfaces,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "swIfPortLockIfRangeEntry" } });
        functionManager.put(menuItemPortTrunkingBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDot3adAgg.0" } });
        functionManager.put(menuItemPortTrunkingBalanceCriteria,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlDot3adAggBalanceEntry" } });
        functionManager.put(menuItemPortTrunkingAggreInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3adAggTable" } });
        functionManager.put(menuItemPortTrunkingAggrePortList,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3adAggPortListTable" } });

        functionManager.put(menuItemPortStormControlBasicInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlStormCtrl.0" } });
    }

    // Members the merged pieces used but none declared: the Agent items initAgentMenu builds
    // (types as in MenuHelper8000GS), initRoutingMenu and initSecurityMenu.
    JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();
    /**
     * Date and Time submenu. initAgentMenu places it after Management Info with six leaves, each
     * opening a TabDialog.
     */
    JMenu menuItemAgentDateAndTime = new JMenu();
    JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();
    JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();
    JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();
    JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();
    JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();
    JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();
    /**
     * System Log submenu: three log views, a separator, then the syslog device, collector and
     * application objects.
     */
    JMenu menuItemAgentSysLogServer = new JMenu();
    JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();
    JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();
    JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem();
    JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();
    JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();
    /**
     * Reset, Telnet and Web Browser sit at the bottom of the Agent menu. The part popups in
     * appendContextMenu build their own items for these actions rather than reusing these.
     */
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    // The Routing items, as in MenuHelper8000GS.
    JMenu menuItemRoutingIP = new JMenu();
    /**
     * Routing leaves. IP, UDP, TCP, CIDR, ICMP and DNS Resolver are the submenus that hold them.
     */
    JMenuItem menuItemRoutingIpArpTable = new JMenuItem();
    JMenu menuItemRoutingIpAddressTable = new JMenu();
    JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();
    JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();
    JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();
    JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();
    JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();
    JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();
    JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();
    JMenu menuItemRoutingUDP = new JMenu();
    JMenuItem menuItemRoutingUdpListener = new JMenuItem();
    JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
    JMenu menuItemRoutingTCP = new JMenu();
    JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
    JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
    JMenu menuItemRoutingCIDR = new JMenu();
    JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();
    JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();
    JMenu menuItemRoutingICMP = new JMenu();
    JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
    JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();
    JMenu menuItemRoutingDNS = new JMenu();
    JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();
    JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();
    JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();
    JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();
    JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();

    /** Routing menu, as in MenuHelper8000GS.initRoutingMenu. */
    protected void initRoutingMenu() {
        // menuRouting is declared after this method, but as an instance field it is created before
        // init() calls this builder.
        setMenuLabel(menuRouting, "Routing");
        setMenuLabel(menuItemRoutingIP, "IP");
        setMenuLabel(menuItemRoutingIpArpTable, "ARP Table");
        setMenuLabel(menuItemRoutingIpAddressTable, "Address Table");
        setMenuLabel(menuItemRoutingIpAddressTableStandard, "Standard");
        setMenuLabel(menuItemRoutingIpAddressTableAdditional, "Additional Info");
        setMenuLabel(menuItemRoutingIpStaticRoute, "Static Route Table");
        setMenuLabel(menuItemRoutingIpIPStatistics, "IP Statistics");
        setMenuLabel(menuItemRoutingIpIPArpTableConfig, "ARP Table Config");
        setMenuLabel(menuItemRoutingIpIPIFNameAdd, "I/F Name-Address Translation");
        setMenuLabel(menuItemRoutingIpIPTftp, "TFTP");
        setMenuLabel(menuItemRoutingUDP, "UDP");
        setMenuLabel(menuItemRoutingUdpListener, "Listener Info");
        setMenuLabel(menuItemRoutingUdpStatistics, "UDP Statistics");
        setMenuLabel(menuItemRoutingTCP, "TCP");
        setMenuLabel(menuItemRoutingTcpConnection, "Connection Info");
        setMenuLabel(menuItemRoutingTcpStatistics, "TCP Statistics");
        setMenuLabel(menuItemRoutingCIDR, "CIDR");
        setMenuLabel(menuItemRoutingCIDRRouteNumber, "Route Number");
        setMenuLabel(menuItemRoutingCIDRRouteTable, "Route Table");
        setMenuLabel(menuItemRoutingICMP, "ICMP");
        setMenuLabel(menuItemRoutingICMPStatistics, "ICMP Statistics");
        setMenuLabel(menuItemRoutingICMPGeneratError, "Error Messages");
        setMenuLabel(menuItemRoutingDNS, "DNS Resolver");
        setMenuLabel(menuItemRoutingDnsResolverConfig, "Resolver Config");
        setMenuLabel(menuItemRoutingDnsBasicCounters, "Basic Counters");
        setMenuLabel(menuItemRoutingDnsCountersbyOpCode, "Counters by OpCode");
        setMenuLabel(menuItemRoutingDnsCountersbyResCode, "Counters by Response Code");
        setMenuLabel(menuItemRoutingDnsLameDelegate, "Lame Delegation Overflows");
        setMenuLabel(menuItemRoutingDnsCacheInfo, "Cache Info");
        setMenuLabel(menuItemRoutingDnsNegCacheInfo, "Negative Cache Info");
        setMenuLabel(menuItemRoutingDnsAdditionalCounters, "Additional Counters");

        // IP holds a nested Address Table submenu with Standard and Additional items. A separator
        // inside IP divides the read-only tables from ARP config, name translation and TFTP.
        menuRouting.add(menuItemRoutingIP);
        menuItemRoutingIP.add(menuItemRoutingIpArpTable);
        menuItemRoutingIP.add(menuItemRoutingIpAddressTable);
        menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableStandard);
        menuItemRoutingIpAddressTable.add(menuItemRoutingIpAddressTableAdditional);
        menuItemRoutingIP.add(menuItemRoutingIpStaticRoute);
        menuItemRoutingIP.add(menuItemRoutingIpIPStatistics);
        menuItemRoutingIP.addSeparator();
        menuItemRoutingIP.add(menuItemRoutingIpIPArpTableConfig);
        menuItemRoutingIP.add(menuItemRoutingIpIPIFNameAdd);
        menuItemRoutingIP.add(menuItemRoutingIpIPTftp);
        menuRouting.add(menuItemRoutingUDP);
        menuItemRoutingUDP.add(menuItemRoutingUdpListener);
        menuItemRoutingUDP.add(menuItemRoutingUdpStatistics);
        menuRouting.add(menuItemRoutingTCP);
        menuItemRoutingTCP.add(menuItemRoutingTcpConnection);
        menuItemRoutingTCP.add(menuItemRoutingTcpStatistics);
        menuRouting.add(menuItemRoutingCIDR);
        menuItemRoutingCIDR.add(menuItemRoutingCIDRRouteNumber);
        menuItemRoutingCIDR.add(menuItemRoutingCIDRRouteTable);
        menuRouting.add(menuItemRoutingICMP);
        menuItemRoutingICMP.add(menuItemRoutingICMPStatistics);
        menuItemRoutingICMP.add(menuItemRoutingICMPGeneratError);
        // A separator sets DNS Resolver apart from the IP, UDP, TCP, CIDR and ICMP submenus.
        menuRouting.addSeparator();
        menuRouting.add(menuItemRoutingDNS);
        menuItemRoutingDNS.add(menuItemRoutingDnsResolverConfig);
        menuItemRoutingDNS.add(menuItemRoutingDnsBasicCounters);
        menuItemRoutingDNS.add(menuItemRoutingDnsCountersbyOpCode);
        menuItemRoutingDNS.add(menuItemRoutingDnsCountersbyResCode);
        menuItemRoutingDNS.add(menuItemRoutingDnsLameDelegate);
        menuItemRoutingDNS.add(menuItemRoutingDnsCacheInfo);
        menuItemRoutingDNS.add(menuItemRoutingDnsNegCacheInfo);
        menuItemRoutingDNS.add(menuItemRoutingDnsAdditionalCounters);

        menuItemRoutingIpArpTable.addActionListener(this);
        menuItemRoutingIpAddressTableStandard.addActionListener(this);
        menuItemRoutingIpAddressTableAdditional.addActionListener(this);
        menuItemRoutingIpStaticRoute.addActionListener(this);
        menuItemRoutingIpIPStatistics.addActionListener(this);
        menuItemRoutingIpIPArpTableConfig.addActionListener(this);
        menuItemRoutingIpIPIFNameAdd.addActionListener(this);
        menuItemRoutingIpIPTftp.addActionListener(this);
        menuItemRoutingUdpListener.addActionListener(this);
        menuItemRoutingUdpStatistics.addActionListener(this);
        menuItemRoutingTcpConnection.addActionListener(this);
        menuItemRoutingTcpStatistics.addActionListener(this);
        menuItemRoutingCIDRRouteNumber.addActionListener(this);
        menuItemRoutingCIDRRouteTable.addActionListener(this);
        menuItemRoutingICMPStatistics.addActionListener(this);
        menuItemRoutingICMPGeneratError.addActionListener(this);
        menuItemRoutingDnsResolverConfig.addActionListener(this);
        menuItemRoutingDnsBasicCounters.addActionListener(this);
        menuItemRoutingDnsCountersbyOpCode.addActionListener(this);
        menuItemRoutingDnsCountersbyResCode.addActionListener(this);
        menuItemRoutingDnsLameDelegate.addActionListener(this);
        menuItemRoutingDnsCacheInfo.addActionListener(this);
        menuItemRoutingDnsNegCacheInfo.addActionListener(this);
        menuItemRoutingDnsAdditionalCounters.addActionListener(this);

        // Every Routing entry is a TabDialog. None depends on the stack ID or a port.
        functionManager.put(menuItemRoutingIpArpTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaEntry"}});
        functionManager.put(menuItemRoutingIpAddressTableStandard, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrEntry"}});
        functionManager.put(menuItemRoutingIpAddressTableAdditional, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsIpAddrEntry"}});
        functionManager.put(menuItemRoutingIpStaticRoute, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlIpStaticRouteEntry"}});
        functionManager.put(menuItemRoutingIpIPStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"}});
        functionManager.put(menuItemRoutingIpIPArpTableConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"arpSpec"}});
        functionManager.put(menuItemRoutingIpIPIFNameAdd, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTranslationNameToIpEntry"}});
        functionManager.put(menuItemRoutingIpIPTftp, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tftp"}});
        functionManager.put(menuItemRoutingUdpListener, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udpEntry"}});
        functionManager.put(menuItemRoutingUdpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"}});
        functionManager.put(menuItemRoutingTcpConnection, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcpConnTable"}});
        functionManager.put(menuItemRoutingTcpStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"}});
        functionManager.put(menuItemRoutingCIDRRouteNumber, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteNumber.0"}});
        // The CIDR Route Table dialog gets the route entry name plus one extra column name.
        functionManager.put(menuItemRoutingCIDRRouteTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteEntry", "rlIpCidrRouteProto"}});
        functionManager.put(menuItemRoutingICMPStatistics, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"}});
        functionManager.put(menuItemRoutingICMPGeneratError, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmpSpec.0"}});
        // The resolver config dialog combines the standard resolver group with an extra client
        // scalar.
        functionManager.put(menuItemRoutingDnsResolverConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResConfig.0", "rlDnsCl.0"}});
        functionManager.put(menuItemRoutingDnsBasicCounters, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterNonAuthDataResps.0", "dnsResCounterNonAuthNoDataResps.0", "dnsResCounterMartians.0", "dnsResCounterRecdResponses.0", "dnsResCounterUnparseResps.0", "dnsResCounterFallbacks.0"}});
        functionManager.put(menuItemRoutingDnsCountersbyOpCode, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterByOpcodeEntry"}});
        functionManager.put(menuItemRoutingDnsCountersbyResCode, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCounterByRcodeEntry"}});
        functionManager.put(menuItemRoutingDnsLameDelegate, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResLameDelegationOverflows.0"}});
        functionManager.put(menuItemRoutingDnsCacheInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResCache"}});
        functionManager.put(menuItemRoutingDnsNegCacheInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResNCache"}});
        functionManager.put(menuItemRoutingDnsAdditionalCounters, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dnsResOptCounter"}});
    }

    /**
     * Security menu, as in MenuHelper8000GSPoe.initSecurityMenu but with only the items this class
     * declares. Port-based Authentication exists here only as per-unit submenus, so it is built for
     * stack ID 1 or more only. SSH Server and SSH Client sit directly in the menu, as there is no
     * Secure Shell submenu.
     */
    protected void initSecurityMenu() {
        // The Port-based Authentication label is set in every mode, but the submenu is attached
        // only inside the stack branch. With stack ID 0 the Security menu therefore starts with
        // the SSH items.
        setMenuLabel(menuSecurity, "Security");
        setMenuLabel(menuItemSecPortBased, "Port-based Authentication");
        // Each of the five authentication views is a JMenu holding one "Unit N" item.
        if (getStackID() >= 1) {
            setMenuLabel(menuItemSecPortBasedPAEInfo, "PAE Port Info");
            setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
            setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo, "Authenticator PAE Info");
            setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat, "Authenticator PAE Statistics");
            setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            setMenuLabel(menuItemSecPortBasedPAEDiag, "Authenticator PAE Diagnostics");
            setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
            setMenuLabel(menuItemSecurityPortBasedPAESessionStats, "Authenticator PAE Session Statistics");
            setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);

            menuSecurity.add(menuItemSecPortBased);
            menuItemSecPortBased.add(menuItemSecPortBasedPAEInfo);
            menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit);
            menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEInfo);
            menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEStat);
            menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            menuItemSecPortBased.add(menuItemSecPortBasedPAEDiag);
            menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);
            menuItemSecPortBased.add(menuItemSecurityPortBasedPAESessionStats);
            menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);

            menuItemSecPortBasedPAEInfoUnit.addActionListener(this);
            menuItemSecPortBasedAuthenticatorPAEInfoUnit.addActionListener(this);
            menuItemSecPortBasedAuthenticatorPAEStatUnit.addActionListener(this);
            menuItemSecPortBasedPAEDiagUnit.addActionListener(this);
            menuItemSecurityPortBasedPAESessionStatsUnit.addActionListener(this);

            Integer port = new Integer(-1);
            // Each Unit entry reads one dot1x table through the current group's module SnmpPort,
            // with -1 for the port.
            functionManager.put(menuItemSecPortBasedPAEInfoUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xPaePortEntry"});
            functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthConfigEntry"});
            functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthStatsEntry"});
            functionManager.put(menuItemSecPortBasedPAEDiagUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthDiagEntry"});
            functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit, new Object[]{snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthSessionStatsEntry"});
        }

        // Everything from here runs in both modes.
        setMenuLabel(menuItemSecuritySecShllSSHServer, "SSH Server");
        setMenuLabel(menuItemSecuritySecShllSSHClient, "SSH Client");
        setMenuLabel(menuItemSecuritySocketLayer, "Secure Socket Layer");
        setMenuLabel(menuItemSecuritySocketLyrBasicInfo, "Basic Info");
        setMenuLabel(menuItemSecurityScktLyrCertGeneration, "Certificate Generation");
        setMenuLabel(menuItemSecurityScktLyrExportCert, "Export Certificate");
        setMenuLabel(menuItemSecurityScktLyrImportCert, "Import Certificate");

        menuSecurity.add(menuItemSecuritySecShllSSHServer);
        menuSecurity.add(menuItemSecuritySecShllSSHClient);
        menuSecurity.add(menuItemSecuritySocketLayer);
        menuItemSecuritySocketLayer.add(menuItemSecuritySocketLyrBasicInfo);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrCertGeneration);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrExportCert);
        menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrImportCert);

        menuItemSecuritySecShllSSHServer.addActionListener(this);
        menuItemSecuritySecShllSSHClient.addActionListener(this);
        menuItemSecuritySocketLyrBasicInfo.addActionListener(this);
        menuItemSecurityScktLyrCertGeneration.addActionListener(this);
        menuItemSecurityScktLyrExportCert.addActionListener(this);
        menuItemSecurityScktLyrImportCert.addActionListener(this);

        functionManager.put(menuItemSecuritySecShllSSHServer, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSshServer"}});
        functionManager.put(menuItemSecuritySecShllSSHClient, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSshClient"}});
        functionManager.put(menuItemSecuritySocketLyrBasicInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSslCertificateSave.0", "rlSslCertificateSaveFormat.0", "rlSslImportedPKCS12CertificatePassphrase.0"}});
        functionManager.put(menuItemSecurityScktLyrCertGeneration, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSslCertificateGenerationTable"}});
        functionManager.put(menuItemSecurityScktLyrExportCert, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSslCertificateExportTable"}});
        // Import Certificate addresses one fixed instance of the import entry rather than the
        // whole table.
        functionManager.put(menuItemSecurityScktLyrImportCert, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSslCertificateImportEntry.1.1.0"}});
    }

	/* Routing */
	JMenu menuRouting = new JMenu();
	// MSTP  VLAN Info
	JMenu menuItemBridgeMstpVLANInfo = new JMenu();

	/*Security*/
	JMenu menuSecurity = new JMenu();

	//Port Based
	JMenu menuItemSecPortBased = new JMenu();

	/**
	 * Returns a new array on each call, holding the same seven menu objects in the order Agent,
	 * Routing, Bridge, IGMP, Security, RMON, Port. The trailing comma in the initializer is legal
	 * Java.
	 */
	public synchronized JMenu[] getSubMenu(){
		return new JMenu[]{
			menuAgent,
			menuRouting,
			menuBridge,
			menuIGMP,
			menuSecurity,
			menuRMON,
			menuPort,
	};
}


	/**
	 * Offers the given menu to four matchers. Each compares the menu's text with one top-level
	 * label and does nothing on a mismatch, so at most one of them acts. A Swing component has a
	 * single parent, so each Unit item added to the given menu is removed from whichever menu held
	 * it before.
	 */
	public void appendSubMenu(JMenu menu) {
		// Append units to the Agent menu
		appendAgentPortSubMenu(menu);
		// Append units to the Bridge menu
		appendBridgeSubMenu(menu);
		// Append units to the Security menu
		appendSecuritySubMenu(menu);
		// Append units to the Port menu
		appendPortSubMenu(menu);
	}
	/**
	 * Acts only on a menu labelled like menuAgent. It scans with getMenuComponents and an
	 * instanceof test, which skips the separators and plain items that the Agent menu holds.
	 */
	private void appendAgentPortSubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuAgent.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemAgentDeviceInfo.getText())){						
						appendAgentPort(item);
					}
				}
			}
		}
	}


	/**
	 * Checks the Device Info text again, then finds Physical Description by its text and casts it
	 * to JMenu. getItem returns null at a separator position and getText is called on each result,
	 * so the scanned menu is expected to have no separators, as initAgentMenu builds it.
	 */
	private void appendAgentPort(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemAgentDeviceInfo.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemAgentDeviceInfoPhyDescription.getText())){
					appendAgentDevicePortAttri((JMenu) anitem);
				}
			}
		}
	}
	/**
	 * Adds the Unit item under the entry whose text equals the Port Attributes label. The item
	 * lands in that entry's popup only when the entry is a JMenu, as in a stack-mode menu. With no
	 * match the menu is left unchanged.
	 */
	private void appendAgentDevicePortAttri(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemAgentDevicePortAttri.getText())){
				anitem.add(menuItemAgentDevicePortAttriUnit);
			}
		}

	}


	/**
	 * Examines only the top-level submenus of a Port-labelled menu. Utilization, Error Statistics,
	 * Detail Info, Enable and Disable take their Unit item directly. Interface, Spanning Tree, MAC
	 * Control, Trunking and Storm Control go to helpers that look one level deeper.
	 */
	private void appendPortSubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuPort.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					//<Port Utilization>
					if(menuItemstring.equals(menuItemPortUtilization.getText())){
						item.add(menuItemPortUtilizationUnit);
					}
					//<Port Interface>
					else if(menuItemstring.equals(menuItemPortInterface.getText())){
						appendPortInterface(item);
					}
					//<Port Error>
					else if(menuItemstring.equals(menuItemPortErrorStatsStandard.getText())){
						item.add(menuItemPortErrorStatsStandardUnit);
					}
					//<Detailed Port Configuration>
					else if(menuItemstring.equals(menuItemPortDetailPortConfig.getText())){
						item.add(menuItemPortDetaiPortConfiglUnit);
					}
					//<Port Spanning Tree>
					else if(menuItemstring.equals(menuItemPortSpanningTree.getText())){
						// Spanning Tree handling covers both its STP and MSTP children inside
						// appendPortSpanningTree.
						appendPortSpanningTree(item);
					}
					//<Port Spanning Tree MSTP>
					else if(menuItemstring.equals(menuItemPortSpanningTree.getText())){
						appendPortSpanningTreeMSTP(item);
					}

					//<Port MAC Control>
					else if(menuItemstring.equals(menuItemPortMacControl.getText())){
						appendPortMacControl(item);
					}
					//<Port Trunking>
					else if(menuItemstring.equals(menuItemPortTrunking.getText())){
						appendPortTrunking(item);
					}
					//<Port Storm Control>
					else if(menuItemstring.equals(menuItemPortStormControl.getText())){
						appendPortStormControl(item);
					}
					//<Port Enable>
					else if(menuItemstring.equals(menuItemPortEnable.getText())){
						item.add(menuItemPortEnableUnit);
					}
					//<Port Disable>
					else if(menuItemstring.equals(menuItemPortDisable.getText())){
						item.add(menuItemPortDisableUnit);
					}
				}
			}
		}
	}
	/**
	 * Within Interface Info, looks for the Standard and Test Interface submenus by label and adds
	 * their Unit items. The casts expect a stack-mode menu. In a standalone menu the entry
	 * labelled "Standard" is a plain JMenuItem, and casting it would throw ClassCastException.
	 */
	private void appendPortInterface(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortInterface.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortInterfaceStandard.getText())){
					((JMenu)anitem).add(menuItemPortInterfaceStandardUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortInterfaceTestInt.getText())){
					((JMenu)anitem).add(menuItemPortInterfaceTestIntUnit);
				}
			}
		}

	}
	/**
	 * Within a menu labelled like menuItemPortError, adds the Standard Unit item under the child
	 * labelled "Error Statistics". As in the other helpers, the cast needs that child to be a
	 * JMenu.
	 */
	private void appendPortError(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortError.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortErrorStatsStandard.getText())){
					((JMenu)anitem).add(menuItemPortErrorStatsStandardUnit);
				}
			}
		}

	}
	/**
	 * Sends the STP child to appendPortSTPStandardAddtional and the MSTP child to
	 * appendPortSpanningTreeMSTP. Each child is matched by label and cast to JMenu.
	 */
	private void appendPortSpanningTree(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortSpanningTree.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortSpanningTreeSTP.getText())){
					appendPortSTPStandardAddtional((JMenu)anitem);
				}
				else if(menuitemTitleString.equals(menuItemPortSpanningTreeMSTP.getText())){
					appendPortSpanningTreeMSTP((JMenu)anitem);
				}
			}
		}
	}
	/**
	 * Adds each STP Unit item under the child with the matching label. anitem.add resolves to
	 * JMenu.add, which puts the item in that submenu's popup when the child is a JMenu.
	 */
	private void appendPortSTPStandardAddtional(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemPortSpanningTreeSTPStandard.getText())){
				anitem.add(menuItemPortSpanningTreeSTPStandardUnit);
			}
			else if(anitem.getText().equals(menuItemPortSpanningTreeSTPAdditional.getText())){
				anitem.add(menuItemPortSpanningTreeSTPAdditionalUnit);
			}
		}
	}

	/**
	 * The same pattern for the MSTI and CIST Unit items inside MSTP.
	 */
	private void appendPortSpanningTreeMSTP(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemPortSpanningTreeMSTPMsti.getText())){
				anitem.add(menuItemPortSpanningTreeMSTPMstiUnit);
			}
			else if(anitem.getText().equals(menuItemPortSpanningTreeMSTPCist.getText())){
				anitem.add(menuItemPortSpanningTreeMSTPCistUnit);
			}
		}
	}

	/**
	 * Matches the Sublayer and PAUSE children of MAC Control by label. Both casts expect
	 * stack-mode JMenus.
	 */
	private void appendPortMacControl(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortMacControl.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortMacControlSublayer.getText())){
					((JMenu)anitem).add(menuItemPortMacControlSublayerUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortMacControlPause.getText())){
					((JMenu)anitem).add(menuItemPortMacControlPauseUnit);
				}
			}
		}
	}
	/**
	 * Trunking holds four plain leaves, so only the Aggregation Port Info child, matched by label,
	 * receives a Unit item.
	 */
	private void appendPortTrunking(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortTrunking.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortTrunkingAggrePortInfo.getText())){
					((JMenu)anitem).add(menuItemPortTrunkingAggrePortInfoUnit);
				}
			}
		}
	}
	/**
	 * Adds the Protection and Group Unit items to the matching Storm Control children. Basic Info
	 * does not match either label and is passed over.
	 */
	private void appendPortStormControl(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemPortStormControl.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemPortStormControlProtection.getText())){
					((JMenu)anitem).add(menuItemPortStormControlProtectionUnit);
				}
				else if(menuitemTitleString.equals(menuItemPortStormControlGroup.getText())){
					((JMenu)anitem).add(menuItemPortStormControlGroupUnit);
				}
			}
		}
	}
	/**
	 * For a Bridge-labelled menu, sends Spanning Tree to the MSTP helper and gives the Statistics
	 * submenu its Unit item. Forwarding Database and 802.1p also pass the instanceof test but
	 * match neither label.
	 */
	private void appendBridgeSubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuBridge.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemBridgeSpanningTree.getText())){
						appendBridgeMSTP(item);
					}
					else if(menuItemstring.equals(menuItemBridgeStatistics.getText())){
						item.add(menuItemBridgeStatisticsUnit);
					}
				}
			}
		}
	}

	/**
	 * Finds the MSTP child of Spanning Tree by label and passes it on to receive the VLAN Info
	 * Unit item.
	 */
	private void appendBridgeMSTP(JMenu menu) {
		String menuitemstring = menu.getText();
		if(menuitemstring.equals(menuItemBridgeSpanningTree.getText())){
			int count = menu.getItemCount();
			for(int i=0;i<count;i++){
				JMenuItem anitem = menu.getItem(i);
				String menuitemTitleString = anitem.getText();
				if(menuitemTitleString.equals(menuItemBridgeMstp.getText())){
					appendBridgeMstpVlan((JMenu)anitem);
				}
			}
		}

	}
	/**
	 * Adds the VLAN Info Unit item under the entry labelled "VLAN Info". In a stack-mode menu that
	 * entry follows Basic Info and Instance Info.
	 */
	private void appendBridgeMstpVlan(JMenu menu) {
		for(int i=0;i<menu.getItemCount();i++){
			JMenuItem anitem = menu.getItem(i);
			if(anitem.getText().equals(menuItemBridgeMstpVLANInfo.getText())){
				anitem.add(menuItemBridgeMstpVLANInfoUnit);
			}
		}
	}

	/**
	 * For a Security-labelled menu, passes Port-based Authentication to appendSecurityPortBased.
	 * The SSH items are plain items and fail the instanceof test, while the Secure Socket Layer
	 * submenu fails the label match.
	 */
	private void appendSecuritySubMenu(JMenu menu) {
		String menustring = menu.getText();
		if(menustring.equals(menuSecurity.getText())){
			Component[] items = menu.getMenuComponents();
			for(int i=0;i<items.length;i++){
				if(items[i] instanceof JMenu){
					JMenu item = (JMenu)items[i];
					String menuItemstring = item.getText();
					if(menuItemstring.equals(menuItemSecPortBased.getText())){
						appendSecurityPortBased(item);
					}
				}
			}
		}
	}

  // Port-based PAE info
  JMenu menuItemSecPortBasedPAEInfo = new JMenu();
  /**
   * Each port-based authentication view pairs a JMenu with a single Unit item. initSecurityMenu
   * builds and wires them only in stack mode.
   */
  JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();

  // Port-based authenticator PAE info
  JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();

  // Port-based authenticator PAE statistics
  JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();

  // Port-based PAE diagnostics
  JMenu menuItemSecPortBasedPAEDiag = new JMenu();
  JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();

  // Port-based PAE session statistics
  JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();

  /**
   * Walks the Port-based Authentication children and adds to each the Unit item whose parent label
   * it matches. Example: the child "PAE Port Info" receives menuItemSecPortBasedPAEInfoUnit.
   */
  private void appendSecurityPortBased(JMenu portMenu) {
    for (int i = 0; i < portMenu.getItemCount(); i++) {
      JMenuItem anotherMenu = portMenu.getItem(i);

      if (anotherMenu.getText().equals(menuItemSecPortBasedPAEInfo.getText())) {
        anotherMenu.add(menuItemSecPortBasedPAEInfoUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText())) {
        anotherMenu.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText())) {
        anotherMenu.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecPortBasedPAEDiag.getText())) {
        anotherMenu.add(menuItemSecPortBasedPAEDiagUnit);
      }
      else if (anotherMenu.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText())) {
        anotherMenu.add(menuItemSecurityPortBasedPAESessionStatsUnit);
      }
    }
  }

  /**
   * Each call repeats the six GETs of getModuleIndex(), then takes the list entry at position
   * getGroupIndex() as a 1-based index. Example: the list ["1", "3"] with group index 2 parses "3"
   * and sets the text "Unit 3". A group index of 0, or one larger than the list, leaves the text
   * unchanged, and the initial stackID of 1 is never used.
   */
  private void setMenuBoxLabel(JMenuItem menu) {
    int stackID = 1;
    ArrayList index = getModuleIndex();
    // Label the menu with the unit ID of the current group
    for (int i = 1; i <= index.size(); i++) {
      if (i == getGroupIndex()) {
        stackID = Integer.parseInt(index.get(i - 1).toString());
        menu.setText("Unit " + stackID);
        break;
      }
    }
  }

  /**
   * Builds the port popup menu: utilization, interface info, STP/MSTP,
   * enable/disable, MAC control, trunking and storm control.
   *
   * @param port PartsControl
   * @param id selected port
   */
  public void appendContextMenu(PartsControl port, int id) {

    // Port
    if ( (port instanceof PartsRJ45) || (port instanceof PartsFoil)) {
      // The popup aims at the clicked port by passing id in the port slot, where the main-menu
      // entries pass -1.
      Integer portId = new Integer(id);
      getSuffix();

      // The items are created fresh on each call and appended to the part's popup, and each one
      // becomes a new functionManager key.
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemPortUtilization = new JMenuItem();// Utilization
      JMenu contextMenuPortInterfaceInfo = new JMenu(); // Interface Info
      JMenuItem contextMenuPortInterfaceInfoStandard = new JMenuItem(); // Standard

      JMenu contextMenuPortPortErrorStatistics = new JMenu(); // Error Statistics
      JMenuItem
          contextMenuPortErrorStatisticsStandard = new JMenuItem(); // Standard
      JMenuItem contextMenuItemPortDetail = new JMenuItem(); // Detail Info

      JMenu contextMenuPortSTP = new JMenu(); // STP(Spanning Tree)
      JMenuItem
          contextMenuPortSTPStandard = new JMenuItem(); // Standard
      JMenuItem
          contextMenuPortSTPAdditional = new JMenuItem(); // Additional Info

      JMenu contextMenuPortMSTP = new JMenu(); // MSTP(Multiple Spanning Tree)
      JMenuItem
          contextMenuPortMSTPMsti = new JMenuItem(); // MSTI(Multiple Spanning Tree Instance)
      JMenuItem
          contextMenuPortMSTPCist = new JMenuItem(); //CIST(Common and Internal Spanning Tree)

      JMenuItem
          contextMenuItemPortEnable = new JMenuItem(); // Enable
      JMenuItem
          contextMenuItemPortDisable = new JMenuItem(); // Disable

      JMenu contextMenuPortMAC = new JMenu(); // MAC Control
      JMenuItem
          contextMenuPortMACSublayer = new JMenuItem(); //Sublayer(MAC Control Sublayer)
      JMenuItem
          contextMenuPortMACPause = new JMenuItem(); //Pause(MAC Control PAUSE)

      JMenu contextMenuPortTrunk = new JMenu(); // Port Trunking
      JMenuItem
          contextMenuPortTrunkAggregate = new JMenuItem(); //Aggregate(Aggregation Port Info)

      JMenu contextMenuPortStorm = new JMenu(); // Storm Control
      JMenuItem
          contextMenuPortStormProtection = new JMenuItem(); // Protection(Storm Control Protection)
      JMenuItem
          contextMenuPortStormGroup = new JMenuItem(); // Group(Storm Control Group)

      // Utilization menu
      setMenuLabel(contextMenuItemPortUtilization, "Utilization");
      // Interface info menu with Standard
      setMenuLabel(contextMenuPortInterfaceInfo, "Interface Info");
      // Interface Info in the popup is a submenu holding only Standard. Additional Info and Test
      // Interface are not offered here.
      setMenuLabel(contextMenuPortInterfaceInfoStandard, "Standard");

      // Error statistics menu
      setMenuLabel(contextMenuPortErrorStatisticsStandard, "Error Statistics");

      setMenuLabel(contextMenuItemPortDetail, "Detail Info");

      // STP and MSTP menus
      setMenuLabel(contextMenuPortSTP, "STP");
      setMenuLabel(contextMenuPortSTPStandard, "Standard");
      setMenuLabel(contextMenuPortSTPAdditional, "Additional Info");

      setMenuLabel(contextMenuPortMSTP, "MSTP");
      setMenuLabel(contextMenuPortMSTPMsti, "MSTI");
      setMenuLabel(contextMenuPortMSTPCist, "CIST");

      // Port state menus
      setMenuLabel(contextMenuItemPortEnable, "Enable");
      setMenuLabel(contextMenuItemPortDisable, "Disable");

      // MAC control menu
      setMenuLabel(contextMenuPortMAC, "MAC Control");
      setMenuLabel(contextMenuPortMACSublayer, "MAC Control Sublayer");
      setMenuLabel(contextMenuPortMACPause, "MAC Control PAUSE");
      // Trunk menu
      setMenuLabel(contextMenuPortTrunk, "Port Trunking");
      setMenuLabel(contextMenuPortTrunkAggregate, "Aggregation Port Info");

      // Storm control menu
      setMenuLabel(contextMenuPortStorm, "Storm Control");
      setMenuLabel(contextMenuPortStormProtection, "Storm Control Protection");
      setMenuLabel(contextMenuPortStormGroup, "Storm Control Group");

      // Assemble the popup menu
      popup.add(contextMenuItemPortUtilization);
      popup.addSeparator();
      popup.add(contextMenuPortInterfaceInfo);
      contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
      // Error Statistics is a plain item directly in the popup, not a submenu as in the stack-mode
      // Port menu.
      popup.add(contextMenuPortErrorStatisticsStandard);
      popup.add(contextMenuItemPortDetail);

      popup.add(contextMenuPortSTP);
      contextMenuPortSTP.add(contextMenuPortSTPStandard);
      contextMenuPortSTP.add(contextMenuPortSTPAdditional);
      popup.add(contextMenuPortMSTP);
      contextMenuPortMSTP.add(contextMenuPortMSTPMsti);
      contextMenuPortMSTP.add(contextMenuPortMSTPCist);
      // Separators frame the Enable and Disable items, as in the main Port menu.
      popup.addSeparator();

      popup.add(contextMenuItemPortEnable);
      popup.add(contextMenuItemPortDisable);
      popup.addSeparator();
      // MAC control
      popup.add(contextMenuPortMAC);
      contextMenuPortMAC.add(contextMenuPortMACSublayer);
      contextMenuPortMAC.add(contextMenuPortMACPause);
      // Port trunking
      popup.add(contextMenuPortTrunk);
      contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);
      // Storm control
      popup.add(contextMenuPortStorm);
      contextMenuPortStorm.add(contextMenuPortStormProtection);
      contextMenuPortStorm.add(contextMenuPortStormGroup);

      // Register action listeners
      contextMenuItemPortUtilization.addActionListener(this);
      contextMenuPortInterfaceInfoStandard.addActionListener(this);
      contextMenuPortErrorStatisticsStandard.addActionListener(this);
      contextMenuItemPortDetail.addActionListener(this);
      contextMenuPortSTPStandard.addActionListener(this);
      contextMenuPortSTPAdditional.addActionListener(this);
      contextMenuPortMSTPMsti.addActionListener(this);
      contextMenuPortMSTPCist.addActionListener(this);
      contextMenuItemPortEnable.addActionListener(this);
      contextMenuItemPortDisable.addActionListener(this);

      contextMenuPortMACSublayer.addActionListener(this);
      contextMenuPortMACPause.addActionListener(this);
      contextMenuPortTrunkAggregate.addActionListener(this);
      contextMenuPortStormProtection.addActionListener(this);
      // The functionManager entries that follow all take snmpPorts[getGroupIndex() - 1], the popup
      // array built in init(), together with portId. Enable and Disable use "snmpSet" on
      // ifAdminStatus, and the rest use "run" with a table name.
      contextMenuPortStormGroup.addActionListener(this);

      // Utilization
      functionManager.put(contextMenuItemPortUtilization
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "utilization"});

      // ifXTable
      functionManager.put(contextMenuPortInterfaceInfoStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "ifXEntry"});
      // dot3StatsTable
      functionManager.put(contextMenuPortErrorStatisticsStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3StatsEntry"});
      // PortDetailInfo
      functionManager.put(contextMenuItemPortDetail
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "swIfEntry"});
      // Standard STP
      functionManager.put(contextMenuPortSTPStandard
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot1dStpExtPortEntry"});
      // Additional STP
      functionManager.put(contextMenuPortSTPAdditional
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1dStpPortEntry"});
      // MSTI
      functionManager.put(contextMenuPortMSTPMsti
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1sMstpInstancePortEntry.1"});
      // CIST
      functionManager.put(contextMenuPortMSTPCist
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rldot1sMstpExtPortEntry"});
      // PortEnabling
      functionManager.put(contextMenuItemPortEnable
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "snmpSet", portId, "ifAdminStatus", PORT_UP});
      // Port Disabling
      functionManager.put(contextMenuItemPortDisable
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "snmpSet", portId, "ifAdminStatus", PORT_DOWN});
      // MAC - Sublayer
      functionManager.put(contextMenuPortMACSublayer
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3ControlEntry"});
      // MAC - PAUSE
      functionManager.put(contextMenuPortMACPause
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3PauseEntry"});
      // Aggregation Port
      functionManager.put(contextMenuPortTrunkAggregate
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "dot3adAggPortEntry"});
      // Storm Protection
      functionManager.put(contextMenuPortStormProtection
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rlStormCtrlEntry"});
      // Storm Group
      functionManager.put(contextMenuPortStormGroup
                          ,
                          new Object[] {
                          snmpPorts[getGroupIndex() - 1]
                          , "run", portId, "rlStormCtrlGroupEntry"});

    }

  }

  /**
   * Returns the unit ID of the current group in stack mode, or 0 if none is found.
   *
   * @return int
   */
  private int getStackID() {

    // Walks instance suffixes 0 to 6 of rlStackCurrentUnitId, counting the answers whose unit ID
    // is at most 6, and returns the unit ID at which the count first equals getGroupIndex().
    // Failed reads are skipped.
    SnmpVariable rsSnmpVar = null;

    int mibCount = 0;
    int unitId = 0;
    int ret = 0;

    // Example: reads fail at 0 and succeed with 1 and 2 at suffixes 1 and 2. With group index 2
    // the count reaches 2 at suffix 2 and the method returns 2. With group index 3 and no further
    // answers, it returns 0.
    for (int i = 0; i <= 6; i++) {
      try {
        rsSnmpVar = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);

        unitId = Integer.parseInt(rsSnmpVar.getStringValue());

        if (unitId <= 6) {
          mibCount++;
        }

        // The match test also runs after an answer above 6, which leaves mibCount unchanged. The
        // count can therefore match on such an answer and return a unit ID above 6.
        if (mibCount == getGroupIndex()) {
          ret = unitId;
          break;
        }

      }
      catch (Exception ex) {
      }

    }

    return ret;
  }

  /**
   * Reads rlPhdStackProductID for the current stack ID, which repeats getStackID()'s SNMP reads,
   * and maps model text to a fixed OID string. The three tests are not exclusive and the second
   * pattern contains the first, so a value matching both ends with the second string. A failed
   * read or no match returns the initial value.
   */
  public String getProductType() {
    String productType = "";

    try {
      SnmpVariable pro = SnmpAccess.
          snmpGet("rlPhdStackProductID." + getStackID());

      if (pro.getStringValue().indexOf("AT-8000GS/24") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.143";
      }

      if (pro.getStringValue().indexOf("AT-8000GS/24POE") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.144";
      }

      if (pro.getStringValue().indexOf("AT-8000GS/48") >= 0) {
        productType = ".1.3.6.1.4.1.207.1.4.145";
      }
    } catch (Exception ex) {
    }

    return productType;
  }

  /**
   * Builds the popup menu for the reset button and the RS-232C port.
   *
   * @param port PartsControl
   */
  public void appendContextMenu(PartsControl port) {

    // Only PartsReset and PartsRS232C parts get items here. Any other part type leaves the popup
    // untouched.
    if (port instanceof PartsReset) {
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemAgentReset = new JMenuItem();// Reset

      setMenuLabel(contextMenuItemAgentReset, "Unit Reset");

      popup.add(contextMenuItemAgentReset);

      contextMenuItemAgentReset.addActionListener(this);

      // Reset the whole agent when no stack unit is found, otherwise reload the unit
      if (getStackID() == 0) {
        functionManager.put(contextMenuItemAgentReset,
            new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0",
                          RESET});
      }
      else {
        // rlPhdStackReloadUnit.0 receives the unit ID as a Long, for example 2 for unit 2.
        // getStackID() runs its reads again to produce this value.
        functionManager.put(contextMenuItemAgentReset,
            new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rlPhdStackReloadUnit.0", new Long(getStackID())});
      }

    }
    else if (port instanceof PartsRS232C) {
      // The RS-232C popup offers Telnet and Web Browser, mapped to the same SnmpAccess methods as
      // the Agent menu items, with no arguments.
      JPopupMenu popup = port.getPopupMenu();

      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();// Telnet
      JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();//WEB Browser

      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
      setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

      popup.add(contextMenuItemAgentTelnet);
      popup.add(contextMenuItemAgentWebBrowser);

      contextMenuItemAgentTelnet.addActionListener(this);
      contextMenuItemAgentWebBrowser.addActionListener(this);

      functionManager.put(contextMenuItemAgentTelnet, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
      functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "processWebBrowser"});
    }

  }
}
