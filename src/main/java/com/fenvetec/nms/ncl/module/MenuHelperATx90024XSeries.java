/*
 * Builds the menu-bar submenus and the right-click menus for a switch's virtual device panel, and
 * ties each menu item to an SNMP request. The constructor first probes the agent for existing
 * bridge ports. It then decides from the port count whether the forwarding database gets a
 * two-view submenu, and calls init. init creates two shared SnmpPort helpers before the per-area
 * init methods label, nest, listen to and register their items. Each request is an Object array
 * stored in the inherited functionManager, keyed by the item that was clicked. The context-menu
 * methods repeat the same steps for fresh items each time they are called for a part.
 */
package com.fenvetec.nms.ncl.module;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.FdbActionHandler;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * このクラスは、バーチャルデバイスパネルのメニューの表示とSNMPの実行を提供します。<br>
 */

public class MenuHelperATx90024XSeries extends MenuHelperBase implements MenuHelperPartsID{

    /**
     * Table name shared by the Standard View descriptor and the FdbActionHandler behind the
     * Enhanced View, so both forwarding database views draw on the same table. The single-item
     * fallback used for small devices also uses it.
     */
    private static final String FDBTABLE = "dot1dTpFdbTable";
    /**
     * Threshold compared against maxPortCount in the constructor. For example, 24 ports (24 >= 16)
     * give the Standard/Enhanced submenu, while 8 ports give one plain Forwarding Database item.
     */
    private static final int MIN_PORT = 16;
    /**
     * Static, so it is shared by every instance. Each construction with 16 or more ports replaces
     * it with a handler built on that instance's portNumbers. Items already wired to an earlier
     * handler keep that earlier handler.
     */
    private static FdbActionHandler fdbActionHandler;

    /**
     * Static flag rewritten by every constructor before init runs. initBridgeMenu reads it to
     * choose between the two-view submenu and the single item, so a value left over from another
     * instance is never used for this instance's menus.
     */
    private static boolean fdbIsSupported;

   /**
    * Value written to restart.0 by the warm-reset descriptors, both in the Agent menu and in the
    * reset-button context menu.
    */
   public static final Long AT_SWITCH_RESET_WARM = new Long(1);
   /**
    * Value written to restart.0 by the cold-reset descriptors. Cold and warm differ only in this
    * number: 2 for cold, 1 for warm.
    */
   public static final Long AT_SWITCH_RESET_COLD = new Long(2);
   /**
    * Scalar read once in initAgentMenu to decide how many per-board Physical Interfaces entries to
    * build. The Total Boards dialog displays the same object.
    */
   public static final String MIB_MAX_BOARD = "arBoardMaxIndex.0";
   /**
    * Column prefix. initAgentMenu appends .1, .2 or .3 to read each board's position count, and
    * that count sizes the board's SnmpPort helper.
    */
   public static final String MIB_INT_POS = "arBoardTotalPositions";

    /***********
     * Agent
     ***********/
    JMenu menuAgent = new JMenu();

    //System Info
    JMenu menuAgentSysInfo = new JMenu();
    JMenuItem menuItemAgentSysStandard = new JMenuItem();
    JMenu menuAgentSysEnterprise = new JMenu();
    JMenuItem menuItemAgentSysEntCPU = new JMenuItem();
    JMenuItem menuItemAgentSysEntFan = new JMenuItem();
    JMenuItem menuItemAgentSysEntVolt = new JMenuItem();
    JMenuItem menuItemAgentSysEntTemp = new JMenuItem();
    JMenuItem menuItemAgentSysEntPSB = new JMenuItem();
    JMenuItem menuItemAgentSysEntPSBS = new JMenuItem();

    //Host Resources
    JMenu menuAgentHostResources = new JMenu();
    JMenuItem menuItemAgentHRSysInfo = new JMenuItem();
    JMenuItem menuItemAgentHRStorage = new JMenuItem();
    JMenuItem menuItemAgentHRDevices = new JMenuItem();
    JMenuItem menuItemAgentHRProcs = new JMenuItem();

    //Hardware Info
    JMenu menuAgentHardwareInfo = new JMenu();
    JMenuItem menuItemAgentHWTotalBoards = new JMenuItem();
    JMenuItem menuItemAgentHWBoardInfo = new JMenuItem();
    JMenuItem menuItemAgentHWSlotInfo = new JMenuItem();
    /**
     * Two shapes for Physical Interfaces. This single item is attached only when exactly one board
     * is reported. The JMenu below and its Board 1–3 items form a submenu that is attached only
     * for two or three boards.
     */
    JMenuItem menuItemAgentHWPhyInt = new JMenuItem();
    JMenu menuAgentHWPhyInt = new JMenu();
    JMenuItem menuItemAgentHWPhyInt1 = new JMenuItem();
    JMenuItem menuItemAgentHWPhyInt2 = new JMenuItem();
    JMenuItem menuItemAgentHWPhyInt3 = new JMenuItem();

    //Firmware Info
    JMenu menuAgentFirmwareInfo = new JMenu();
    JMenuItem menuItemAgentFWInstall = new JMenuItem();
    JMenuItem menuItemAgentFWConfig = new JMenuItem();
    JMenuItem menuItemAgentFWLicense = new JMenuItem();

    //File System
    JMenu menuAgentFileSys = new JMenu();
    JMenuItem menuItemAgentFileSysTotal = new JMenuItem();
    JMenuItem menuItemAgentFileSysList = new JMenuItem();

    //Loader
    JMenu menuAgentLoader = new JMenu();
    JMenuItem menuItemAgentLoaderStatus = new JMenuItem();
    JMenuItem menuItemAgentLoaderParams = new JMenuItem();
    JMenuItem menuItemAgentDHCPRangeInfo = new JMenuItem();

    //Ping Polling
    JMenu menuAgentPingPoll = new JMenu();
    JMenuItem menuItemAgentPingStatus = new JMenuItem();
    JMenuItem menuItemAgentPingParams = new JMenuItem();
    JMenuItem menuItemAgentPingStats = new JMenuItem();

    //Other
    JMenuItem menuItemAgentResetCold = new JMenuItem();
    JMenuItem menuItemAgentResetWarm = new JMenuItem();
    JMenuItem menuItemAgentResetInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    /***********
     * Routing
     ***********/
    JMenu menuRouting = new JMenu();

    //IP
    JMenu menuRoutingIP = new JMenu();
    JMenuItem menuItemRoutingIPARP = new JMenuItem();
    JMenuItem menuItemRoutingIPAddress = new JMenuItem();
    JMenuItem menuItemRoutingIPRouteNum = new JMenuItem();
    JMenuItem menuItemRoutingIPRoute = new JMenuItem();
    JMenuItem menuItemRoutingIPStat = new JMenuItem();

    //UDP
    JMenu menuRoutingUDP = new JMenu();
    JMenuItem menuItemRoutingUDPListen = new JMenuItem();
    JMenuItem menuItemRoutingUDPStat = new JMenuItem();

    //TCP
    JMenu menuRoutingTCP = new JMenu();
    JMenuItem menuItemRoutingTCPConn = new JMenuItem();
    JMenuItem menuItemRoutingTCPStat = new JMenuItem();

    //Other
    JMenuItem menuItemRoutingICMP = new JMenuItem();
    JMenu menuRoutingBGP = new JMenu();
    JMenuItem menuItemRoutingBGPGen = new JMenuItem();
    JMenuItem menuItemRoutingBGPPeer = new JMenuItem();
    JMenuItem menuItemRoutingBGPPath = new JMenuItem();

    /***********
     * Bridge
     ***********/
    JMenu menuBridge = new JMenu();
    /**
     * Holds the Standard and Enhanced views. It is added to menuBridge only when fdbIsSupported is
     * true; otherwise initBridgeMenu builds a separate local item of the same name.
     */
    JMenu menuItemBridgeDatabase = new JMenu();
    JMenuItem menuItemBridgeDatabaseStandardView = new JMenuItem();
    JMenuItem menuItemBridgeDatabaseEnhancedView = new JMenuItem();

    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgeStats = new JMenuItem();
    JMenuItem menuItemBridgeBasicInfo = new JMenuItem();
    JMenuItem menuItemBridgePortInfo = new JMenuItem();

    /***********
     * LLDP
     ***********/
    JMenu menuLLDP = new JMenu();

    //LLDP Configuration
    JMenu menuLLDPConfig = new JMenu();
    JMenuItem menuItemLLDPConfigGen = new JMenuItem();
    JMenuItem menuItemLLDPConfigPort = new JMenuItem();

    //LLDP Statistics
    JMenu menuLLDPStat = new JMenu();
    JMenuItem menuItemLLDPStatRemote = new JMenuItem();
    JMenuItem menuItemLLDPStatPortTx = new JMenuItem();
    JMenuItem menuItemLLDPStatPortRx = new JMenuItem();

    //LLDP Local System Data
    JMenu menuLLDPLocData = new JMenu();
    JMenuItem menuItemLLDPLocDataGen = new JMenuItem();
    JMenuItem menuItemLLDPLocDataPort = new JMenuItem();
    JMenuItem menuItemLLDPLocDataMgmt = new JMenuItem();

    /***********
     * Security
     ***********/
    JMenu menuSecurity = new JMenu();

    //Port-based Authentication
    JMenu menuSecPortAuth = new JMenu();
    JMenuItem menuItemSecPAEAuthStatus = new JMenuItem();
    /**
     * In the port-based authentication group, each Standard entry is a per-port query through
     * snmpPortIfIndex. Each Enterprise sibling opens a whole table in a TabDialog.
     */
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

    //MAC-based Authentication
    JMenu menuSecMacAuth = new JMenu();
    JMenuItem menuItemSecMacPortInfo = new JMenuItem();
    JMenuItem menuItemSecMacPortAuth = new JMenuItem();

    /***********
     * RMON
     ***********/
    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStat = new JMenuItem();
    JMenuItem menuItemRMONHist = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventTable = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    /***********
     * Port
     ***********/
    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();

    JMenuItem menuItemPortIntInfo = new JMenuItem();
    /**
     * Detail Info children open whole tables rather than per-port queries, unlike Interface Info
     * above them.
     */
    JMenu menuPortDetailInfo = new JMenu();
    JMenuItem menuItemPortDetDuplex = new JMenuItem();
    JMenuItem menuItemPortDetBWLimits = new JMenuItem();

    JMenuItem menuItemPortError = new JMenuItem();
    JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemPortMauInfo = new JMenuItem();
    JMenuItem menuItemPortMauAutoNegInfo = new JMenuItem();

    /**
     * The trunking items query through snmpPorts, the helper sized one below maxPortCount, rather
     * than through snmpPortIfIndex.
     */
    JMenu menuPortTrunking = new JMenu();
    JMenuItem menuItemPortTrunkAggPort = new JMenuItem();
    JMenuItem menuItemPortTrunkLACPStat = new JMenuItem();
    JMenuItem menuItemPortTrunkLACPPort = new JMenuItem();

    JMenuItem menuItemPortEnable = new JMenuItem();
    JMenuItem menuItemPortDisable = new JMenuItem();

    private int portIfIndex = 0;
   private static final String MAX_BOARD_NUMBER = "arBoardMaxIndex";
   /**
    * Base object probed with the suffixes .1 to .48 in getExistingPorts.
    */
   private static final String MIB_PORT_COUNT = "dot1dTpPort";
   private transient int maxBoardCount;
   /**
    * Port numbers reported by the agent. It is filled once by getExistingPorts during construction
    * and passed to FdbActionHandler. It stays empty if every probe fails or returns zero or less.
    */
   private Vector portNumbers = new Vector();

   /**
    * The steps run in a fixed order. Ports are probed before the FDB handler is built, so the
    * handler receives a filled vector. fdbIsSupported is set before init, so initBridgeMenu sees
    * this instance's decision.
    */
   public MenuHelperATx90024XSeries(SnmpStack snmpStack,int maxPortCount) {
      super(snmpStack,maxPortCount);
      getExistingPorts();
         // Example: maxPortCount 26 sets the flag and builds a handler. A maxPortCount of 12
         // clears the flag and leaves the static handler as it was.
         if(maxPortCount >= MIN_PORT){
            fdbIsSupported = true;
            fdbActionHandler = new FdbActionHandler(FDBTABLE,portNumbers);
         }else{
            fdbIsSupported = false;
         }
      // init comes last because it needs the port probe results and the FDB decision made just
      // above.
      this.init();
   }
   /**
    * メニュークラスを初期化します。<br>
    */
   private transient SnmpPort snmpPortIfIndex = null;
   /**
    * Helpers created by init. Until init runs they are null, and descriptors registered before
    * that would capture null.
    */
   private transient SnmpPort snmpPorts = null;

   /**
    * The two SnmpPort helpers must exist before the init methods run, because each descriptor
    * stores the helper reference itself at registration time. Example: maxPortCount 26 gives
    * snmpPortIfIndex SnmpPort(26) and snmpPorts SnmpPort(25).
    */
   protected void init(){
      this.snmpPortIfIndex = new SnmpPort(getMaxPortCount());
      // One smaller than the interface helper. Only the trunking descriptors in initPortMenu use
      // it.
      this.snmpPorts = new SnmpPort(getMaxPortCount() -1);

      // Each init method fills its own top-level menu. The order shown to the user comes from
      // getSubMenu, not from the order of these calls.
      this.initAgentMenu();
      this.initRoutingMenu();
      this.initBridgeMenu();
      this.initSecurityMenu();
      this.initRMONMenu();
      this.initPortMenu();
      this.initLLDPMenu();
   }
   /*
    * 存在するポート番号を取得します
    */
   private void getExistingPorts(){
      // Probes a fixed range of 1 to 48 one get at a time, so construction makes up to 48
      // sequential SNMP round trips whatever the actual port count is.
      for(int j = 1;j <= 48;j++){
         try {
            // Reads the bridge port value at instance j. Any exception from this read or from the
            // conversion skips just that instance.
            SnmpVariable ports = SnmpAccess.snmpGet(MIB_PORT_COUNT + "." + j);
            // The stored number is the value the agent returns, not the loop index j. Example: if
            // instance 5 returns 5 it adds 5; if it returns 0 nothing is added.
            int existingPorts = (int)ports.getLongValue();
            // Zero and negative values are treated as absent ports and are not stored.
            if(existingPorts > 0){
               portNumbers.add(new Integer(existingPorts));
            }
         } catch (Exception f) {
            // A failed probe ends only the current iteration, so the remaining instances up to 48
            // are still tried.
            continue;
         }
      }
   }

   /**
    * Builds the Agent menu in four passes: labels, nesting, listener registration, then descriptor
    * registration. After that it reads the board count from the agent to add Physical Interfaces
    * entries. Reset and remote-access descriptors name an SnmpAccess method; the rest open a
    * TabDialog.
    */
   protected void initAgentMenu(){
      //Agent
      setMenuLabel(this.menuAgent, "Agent");

      //System Info
      setMenuLabel(this.menuAgentSysInfo, "System Info");
      setMenuLabel(this.menuItemAgentSysStandard, "Standard");
      setMenuLabel(this.menuAgentSysEnterprise, "Enterprise");
      setMenuLabel(this.menuItemAgentSysEntCPU, "CPU Utilization");
      setMenuLabel(this.menuItemAgentSysEntFan, "Fan Speeds");
      setMenuLabel(this.menuItemAgentSysEntVolt, "Voltage Rails");
      setMenuLabel(this.menuItemAgentSysEntTemp, "Temperature Sensors");
      setMenuLabel(this.menuItemAgentSysEntPSB, "Power Supply Bays");
      setMenuLabel(this.menuItemAgentSysEntPSBS, "Power Supply Bay Sensors");

      //Host Resources
      setMenuLabel(this.menuAgentHostResources, "Host Resources");
      setMenuLabel(this.menuItemAgentHRSysInfo, "General System Info");
      setMenuLabel(this.menuItemAgentHRStorage, "Logical Storage Areas");
      setMenuLabel(this.menuItemAgentHRDevices, "Devices");
      setMenuLabel(this.menuItemAgentHRProcs, "Processors");

      //Hardware Info
      setMenuLabel(this.menuAgentHardwareInfo, "Hardware Info");
      setMenuLabel(this.menuItemAgentHWTotalBoards, "Total Boards");
      setMenuLabel(this.menuItemAgentHWBoardInfo, "Board Info");
      setMenuLabel(this.menuItemAgentHWSlotInfo, "Slot Info");

      //Firmware Info
      setMenuLabel(this.menuAgentFirmwareInfo, "Firmware Info");
      setMenuLabel(this.menuItemAgentFWInstall, "Install Configurations");
      setMenuLabel(this.menuItemAgentFWConfig, "Configuration File");
      setMenuLabel(this.menuItemAgentFWLicense, "Release Licenses");

      //File System
      setMenuLabel(this.menuAgentFileSys, "File System");
      setMenuLabel(this.menuItemAgentFileSysTotal, "Total Files");
      setMenuLabel(this.menuItemAgentFileSysList, "File List");

      //Loader
      setMenuLabel(this.menuAgentLoader, "Loader");
      setMenuLabel(this.menuItemAgentLoaderStatus, "Load Status");
      setMenuLabel(this.menuItemAgentLoaderParams, "Load Parameters");
      setMenuLabel(this.menuItemAgentDHCPRangeInfo, "DHCP Ranges");

      //Ping Polling
      setMenuLabel(this.menuAgentPingPoll, "Ping Polling");
      setMenuLabel(this.menuItemAgentPingStatus, "Ping Status");
      setMenuLabel(this.menuItemAgentPingParams, "Ping Parameters");
      setMenuLabel(this.menuItemAgentPingStats, "Ping Statistics");

      //Other
      setMenuLabel(this.menuItemAgentResetCold, "Reset Cold");
      setMenuLabel(this.menuItemAgentResetWarm, "Reset Warm");
      setMenuLabel(this.menuItemAgentResetInfo, "Reset Info");
      setMenuLabel(this.menuItemAgentTelnet, "Telnet");
      setMenuLabel(this.menuItemAgentWebBrowser, "WEB Browser");


      //
      //Agentメニューの組立
      //
      this.menuAgent.add(this.menuAgentSysInfo);
      // System Info holds Standard directly and an Enterprise submenu with six environment items
      // beneath it.
      this.menuAgentSysInfo.add(this.menuItemAgentSysStandard);
      this.menuAgentSysInfo.add(this.menuAgentSysEnterprise);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntCPU);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntFan);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntVolt);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntTemp);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntPSB);
      this.menuAgentSysEnterprise.add(this.menuItemAgentSysEntPSBS);

      this.menuAgent.add(this.menuAgentHostResources);
      this.menuAgentHostResources.add(this.menuItemAgentHRSysInfo);
      this.menuAgentHostResources.add(this.menuItemAgentHRStorage);
      this.menuAgentHostResources.add(this.menuItemAgentHRDevices);
      this.menuAgentHostResources.add(this.menuItemAgentHRProcs);

      this.menuAgent.add(this.menuAgentHardwareInfo);
      this.menuAgentHardwareInfo.add(this.menuItemAgentHWTotalBoards);
      this.menuAgentHardwareInfo.add(this.menuItemAgentHWBoardInfo);
      this.menuAgentHardwareInfo.add(this.menuItemAgentHWSlotInfo);

      this.menuAgent.add(this.menuAgentFirmwareInfo);
      this.menuAgentFirmwareInfo.add(this.menuItemAgentFWInstall);
      this.menuAgentFirmwareInfo.add(this.menuItemAgentFWConfig);
      this.menuAgentFirmwareInfo.add(this.menuItemAgentFWLicense);

      this.menuAgent.add(this.menuAgentFileSys);
      this.menuAgentFileSys.add(this.menuItemAgentFileSysTotal);
      this.menuAgentFileSys.add(this.menuItemAgentFileSysList);

      this.menuAgent.add(this.menuAgentLoader);
      this.menuAgentLoader.add(this.menuItemAgentLoaderStatus);
      this.menuAgentLoader.add(this.menuItemAgentLoaderParams);

      // Separators split the Agent menu into four groups: information submenus, DHCP and ping,
      // resets, and remote access.
      this.menuAgent.addSeparator();
      this.menuAgent.add(this.menuItemAgentDHCPRangeInfo);
      this.menuAgent.add(this.menuAgentPingPoll);
      this.menuAgentPingPoll.add(this.menuItemAgentPingStatus);
      this.menuAgentPingPoll.add(this.menuItemAgentPingParams);
      this.menuAgentPingPoll.add(this.menuItemAgentPingStats);

      this.menuAgent.addSeparator();
      this.menuAgent.add(this.menuItemAgentResetCold);
      this.menuAgent.add(this.menuItemAgentResetWarm);
      this.menuAgent.add(this.menuItemAgentResetInfo);

      this.menuAgent.addSeparator();
      this.menuAgent.add(this.menuItemAgentTelnet);
      this.menuAgent.add(this.menuItemAgentWebBrowser);


      //
      //アクションのリスナー登録
      //
      this.menuItemAgentSysStandard.addActionListener(this);
      // Only leaf items get this object as listener. The submenus only open their children and
      // have no descriptors.
      this.menuItemAgentSysEntCPU.addActionListener(this);
      this.menuItemAgentSysEntFan.addActionListener(this);
      this.menuItemAgentSysEntVolt.addActionListener(this);
      this.menuItemAgentSysEntTemp.addActionListener(this);
      this.menuItemAgentSysEntPSB.addActionListener(this);
      this.menuItemAgentSysEntPSBS.addActionListener(this);

      this.menuItemAgentHRSysInfo.addActionListener(this);
      this.menuItemAgentHRStorage.addActionListener(this);
      this.menuItemAgentHRDevices.addActionListener(this);
      this.menuItemAgentHRProcs.addActionListener(this);

      this.menuItemAgentHWTotalBoards.addActionListener(this);
      this.menuItemAgentHWBoardInfo.addActionListener(this);
      this.menuItemAgentHWSlotInfo.addActionListener(this);

      this.menuItemAgentFWInstall.addActionListener(this);
      this.menuItemAgentFWConfig.addActionListener(this);
      this.menuItemAgentFWLicense.addActionListener(this);

      this.menuItemAgentFileSysTotal.addActionListener(this);
      this.menuItemAgentFileSysList.addActionListener(this);

      this.menuItemAgentLoaderStatus.addActionListener(this);
      this.menuItemAgentLoaderParams.addActionListener(this);
      this.menuItemAgentDHCPRangeInfo.addActionListener(this);

      this.menuItemAgentPingStatus.addActionListener(this);
      this.menuItemAgentPingParams.addActionListener(this);
      this.menuItemAgentPingStats.addActionListener(this);

      this.menuItemAgentTelnet.addActionListener(this);
      this.menuItemAgentWebBrowser.addActionListener(this);

      this.menuItemAgentResetCold.addActionListener(this);
      this.menuItemAgentResetWarm.addActionListener(this);
      this.menuItemAgentResetInfo.addActionListener(this);



      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemAgentSysStandard, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"system.0"} });
      // Descriptor shape for dialogs: a class name, the method name run, and a String array of
      // object names to show.
      functionManager.put(this.menuItemAgentSysEntCPU, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"cpu"} });
      functionManager.put(this.menuItemAgentSysEntFan, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"envMonFanTable"} });
      functionManager.put(this.menuItemAgentSysEntVolt, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"envMonVoltageTable"} });
      functionManager.put(this.menuItemAgentSysEntTemp, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"envMonTemperatureTable"} });
      functionManager.put(this.menuItemAgentSysEntPSB, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"envMonPsbTable"} });
      functionManager.put(this.menuItemAgentSysEntPSBS, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"envMonPsbSensorTable"} });

      // A descriptor can list several objects. This one pairs the hrSystem group with the
      // memory-size scalar in one dialog.
      functionManager.put(this.menuItemAgentHRSysInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"hrSystem", "hrMemorySize.0"} });
      functionManager.put(this.menuItemAgentHRStorage, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"hrStorageTable"} });
      functionManager.put(this.menuItemAgentHRDevices, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"hrDeviceTable"} });
      functionManager.put(this.menuItemAgentHRProcs, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"hrProcessorTable"} });

      // Shows the same board-count scalar that is read further down to build the Physical
      // Interfaces entries.
      functionManager.put(this.menuItemAgentHWTotalBoards, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{MIB_MAX_BOARD} });
      functionManager.put(this.menuItemAgentHWBoardInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"arBoardTable"} });
      functionManager.put(this.menuItemAgentHWSlotInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"arSlotTable"} });

      functionManager.put(this.menuItemAgentFWInstall, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"installTable"} });
      // Pairs two scalars in one dialog, the configuration file and its create counterpart.
      functionManager.put(this.menuItemAgentFWConfig, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"configFile.0", "createConfigFile.0"} });
      functionManager.put(this.menuItemAgentFWLicense, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"licenceTable"} });

      functionManager.put(this.menuItemAgentFileSysTotal, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"fileNumbers.0"} });
      functionManager.put(this.menuItemAgentFileSysList, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"fileTable"} });

      functionManager.put(this.menuItemAgentLoaderStatus, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"loadStatus.0"} });
      functionManager.put(this.menuItemAgentLoaderParams, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"loadTable"} });
      functionManager.put(this.menuItemAgentDHCPRangeInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"dhcpRangeTable"} });

      functionManager.put(this.menuItemAgentPingStatus, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"pingStatus.0"} });
      functionManager.put(this.menuItemAgentPingParams, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"pingTable"} });
      functionManager.put(this.menuItemAgentPingStats, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"pingStatistics"} });

      // Remote-access descriptors carry only a class and a method name, with no object arguments.
      functionManager.put(this.menuItemAgentTelnet, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
      functionManager.put(this.menuItemAgentWebBrowser, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });
      // Set descriptor: the SnmpAccess class, the method snmpSet, the target object restart.0, and
      // the Long value to write.
      functionManager.put(this.menuItemAgentResetCold, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                  AT_SWITCH_RESET_COLD});
      functionManager.put(this.menuItemAgentResetWarm, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                  AT_SWITCH_RESET_WARM});
      // Reset Info is read-only and shows the restart cause and restart log scalars together.
      functionManager.put(this.menuItemAgentResetInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"restartCause.0", "restartLog.0"} });

      /* get the maximum number of boards installed and their positions */
      SnmpVariable maxBoardIndex = SnmpAccess.snmpGet(MIB_MAX_BOARD);
      // Unlike the probes in getExistingPorts, this read and the position reads below sit outside
      // any try block, so anything they throw leaves initAgentMenu and the constructor. The long
      // result is narrowed to int before the switch.
      int MAX_BOARDS = (int)(maxBoardIndex.getLongValue());
      SnmpPort slotPos1 = null;
      SnmpPort slotPos2 = null;
      SnmpPort slotPos3 = null;
      // Placeholder port values for the board descriptors. They hold -1 here, where context-menu
      // descriptors carry a clicked port number.
      Integer port1 = new Integer(-1);
      Integer port2 = new Integer(-1);
      Integer port3 = new Integer(-1);
      SnmpVariable pos1 = null;
      SnmpVariable pos2 = null;
      SnmpVariable pos3 = null;
      int maxPositions1 = 0;
      int maxPositions2 = 0;
      int maxPositions3 = 0;
      // The board count picks the menu shape. Counts 1, 2 and 3 are handled, and any other value,
      // including 0, adds no Physical Interfaces entry.
      switch (MAX_BOARDS) {
         // One board: reads arBoardTotalPositions.1, for example 24, builds SnmpPort(24), and adds
         // a single item under Hardware Info that queries arInterfaceEntry.1.
         case 1:
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)(pos1.getLongValue());
            slotPos1 = new SnmpPort(maxPositions1);
            setMenuLabel(menuItemAgentHWPhyInt, "Physical Interfaces");
            this.menuAgentHardwareInfo.add(menuItemAgentHWPhyInt);
            this.menuItemAgentHWPhyInt.addActionListener(this);
            functionManager.put(this.menuItemAgentHWPhyInt, new Object[] {slotPos1, "run",
                  port1, "arInterfaceEntry.1" });
            break;
         // Two boards: for example positions 24 and 4 give SnmpPort(24) and SnmpPort(4). The Board
         // 1 and Board 2 items query arInterfaceEntry.1 and .2 through their own helpers.
         case 2:
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)(pos1.getLongValue());
            slotPos1 = new SnmpPort(maxPositions1);
            pos2 = SnmpAccess.snmpGet(MIB_INT_POS + ".2");
            maxPositions2 = (int)(pos2.getLongValue());
            slotPos2 = new SnmpPort(maxPositions2);
            setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
            setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
            setMenuLabel(menuItemAgentHWPhyInt2, "Board 2");
            this.menuAgentHardwareInfo.add(menuAgentHWPhyInt);
            this.menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
            this.menuAgentHWPhyInt.add(menuItemAgentHWPhyInt2);
            this.menuItemAgentHWPhyInt1.addActionListener(this);
            this.menuItemAgentHWPhyInt2.addActionListener(this);
            functionManager.put(this.menuItemAgentHWPhyInt1, new Object[] {slotPos1, "run",
               port1, "arInterfaceEntry.1" });
            functionManager.put(this.menuItemAgentHWPhyInt2, new Object[] {slotPos2, "run",
               port2, "arInterfaceEntry.2" });

               break;
         // Three boards: reads all three position counts first, then builds one helper per board.
         // Each Board item keeps its helper and its entry suffix in its descriptor.
         case 3:
            pos1 = SnmpAccess.snmpGet(MIB_INT_POS + ".1");
            maxPositions1 = (int)(pos1.getLongValue());
            pos2 = SnmpAccess.snmpGet(MIB_INT_POS + ".2");
            maxPositions2 = (int)(pos2.getLongValue());
            pos3 = SnmpAccess.snmpGet(MIB_INT_POS + ".3");
            maxPositions3 = (int)(pos3.getLongValue());
            slotPos1 = new SnmpPort(maxPositions1);
            slotPos2 = new SnmpPort(maxPositions2);
            slotPos3 = new SnmpPort(maxPositions3);
            setMenuLabel(menuAgentHWPhyInt, "Physical Interfaces");
            setMenuLabel(menuItemAgentHWPhyInt1, "Board 1");
            setMenuLabel(menuItemAgentHWPhyInt2, "Board 2");
            setMenuLabel(menuItemAgentHWPhyInt3, "Board 3");
            this.menuAgentHardwareInfo.add(menuAgentHWPhyInt);
            this.menuAgentHWPhyInt.add(menuItemAgentHWPhyInt1);
            this.menuAgentHWPhyInt.add(menuItemAgentHWPhyInt2);
            this.menuAgentHWPhyInt.add(menuItemAgentHWPhyInt3);
            this.menuItemAgentHWPhyInt1.addActionListener(this);
            this.menuItemAgentHWPhyInt2.addActionListener(this);
            this.menuItemAgentHWPhyInt3.addActionListener(this);
            functionManager.put(this.menuItemAgentHWPhyInt1, new Object[] {slotPos1, "run",
               port1, "arInterfaceEntry.1" });
            functionManager.put(this.menuItemAgentHWPhyInt2, new Object[] {slotPos2, "run",
               port2, "arInterfaceEntry.2" });
            functionManager.put(this.menuItemAgentHWPhyInt3, new Object[] {slotPos3, "run",
               port3, "arInterfaceEntry.3" });
            break;
         // Other board counts add nothing, so Hardware Info keeps only its three fixed items.
         default:
            break;
      }
   }
   /**
    * Builds the Routing menu: IP, UDP and TCP submenus, an ICMP item, and a BGP submenu after a
    * separator. Every item opens a TabDialog on a standard table or on a scalar group instance.
    */
   protected void initRoutingMenu(){
      //Routing
      setMenuLabel(this.menuRouting, "Routing");

      //IP
      setMenuLabel(this.menuRoutingIP, "IP");
      setMenuLabel(this.menuItemRoutingIPARP, "ARP Table");
      setMenuLabel(this.menuItemRoutingIPAddress, "Address Table");
      setMenuLabel(this.menuItemRoutingIPRouteNum, "Route Number");
      setMenuLabel(this.menuItemRoutingIPRoute, "Route Table");
      setMenuLabel(this.menuItemRoutingIPStat, "IP Statistics");

      //UDP
      setMenuLabel(this.menuRoutingUDP, "UDP");
      setMenuLabel(this.menuItemRoutingUDPListen, "Listener Info");
      setMenuLabel(this.menuItemRoutingUDPStat, "UDP Statistics");

      //TCP
      setMenuLabel(this.menuRoutingTCP, "TCP");
      setMenuLabel(this.menuItemRoutingTCPConn, "Connection Info");
      setMenuLabel(this.menuItemRoutingTCPStat, "TCP Statistics");

      //Other
      setMenuLabel(this.menuItemRoutingICMP, "ICMP Statistics");
      setMenuLabel(this.menuRoutingBGP, "BGP");
      setMenuLabel(this.menuItemRoutingBGPGen, "General Info");
      setMenuLabel(this.menuItemRoutingBGPPeer, "Peer Info");
      setMenuLabel(this.menuItemRoutingBGPPath, "Path Attributes");


      //
      //Routingメニューの組立
      //
      this.menuRouting.add(this.menuRoutingIP);
      this.menuRoutingIP.add(this.menuItemRoutingIPARP);
      this.menuRoutingIP.add(this.menuItemRoutingIPAddress);
      this.menuRoutingIP.add(this.menuItemRoutingIPRouteNum);
      this.menuRoutingIP.add(this.menuItemRoutingIPRoute);
      this.menuRoutingIP.add(this.menuItemRoutingIPStat);

      this.menuRouting.add(this.menuRoutingUDP);
      this.menuRoutingUDP.add(this.menuItemRoutingUDPListen);
      this.menuRoutingUDP.add(this.menuItemRoutingUDPStat);

      this.menuRouting.add(this.menuRoutingTCP);
      this.menuRoutingTCP.add(this.menuItemRoutingTCPConn);
      this.menuRoutingTCP.add(this.menuItemRoutingTCPStat);

      this.menuRouting.add(this.menuItemRoutingICMP);

      // The separator keeps BGP apart from the IP-layer protocol entries above it.
      this.menuRouting.addSeparator();
      this.menuRouting.add(this.menuRoutingBGP);
      this.menuRoutingBGP.add(this.menuItemRoutingBGPGen);
      this.menuRoutingBGP.add(this.menuItemRoutingBGPPeer);
      this.menuRoutingBGP.add(this.menuItemRoutingBGPPath);


      //
      //アクションのリスナー登録
      //
      this.menuItemRoutingIPARP.addActionListener(this);
      this.menuItemRoutingIPAddress.addActionListener(this);
      this.menuItemRoutingIPRouteNum.addActionListener(this);
      this.menuItemRoutingIPRoute.addActionListener(this);
      this.menuItemRoutingIPStat.addActionListener(this);

      this.menuItemRoutingUDPListen.addActionListener(this);
      this.menuItemRoutingUDPStat.addActionListener(this);

      this.menuItemRoutingTCPConn.addActionListener(this);
      this.menuItemRoutingTCPStat.addActionListener(this);

      this.menuItemRoutingICMP.addActionListener(this);

      this.menuItemRoutingBGPGen.addActionListener(this);
      this.menuItemRoutingBGPPeer.addActionListener(this);
      this.menuItemRoutingBGPPath.addActionListener(this);


      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemRoutingIPARP, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipNetToMediaTable"} });
      functionManager.put(this.menuItemRoutingIPAddress, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipAddrTable"} });
      functionManager.put(this.menuItemRoutingIPRouteNum, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteNumber.0"} });
      functionManager.put(this.menuItemRoutingIPRoute, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ipCidrRouteTable"} });
      // Names ending in .0 follow the SNMP scalar-instance convention. Names ending in Table cover
      // a whole table.
      functionManager.put(this.menuItemRoutingIPStat, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ip.0"} });

      functionManager.put(this.menuItemRoutingUDPListen, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udpTable"} });
      functionManager.put(this.menuItemRoutingUDPStat, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"udp.0"} });

      functionManager.put(this.menuItemRoutingTCPConn, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcpConnTable"} });
      functionManager.put(this.menuItemRoutingTCPStat, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tcp.0"} });

      functionManager.put(this.menuItemRoutingICMP, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"icmp.0"} });

      functionManager.put(this.menuItemRoutingBGPGen, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"bgp.0"} });
      functionManager.put(this.menuItemRoutingBGPPeer, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"bgpPeerTable"} });
      functionManager.put(this.menuItemRoutingBGPPath, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"bgp4PathAttrTable"} });
   }

   /**
    * Builds the Bridge menu. The forwarding database entry comes first and takes one of two shapes
    * chosen by the static fdbIsSupported flag. Five fixed bridge items follow it.
    */
   protected void initBridgeMenu(){
      //Bridge
      setMenuLabel(this.menuBridge, "Bridge");

      //Forwarding Database
      if (fdbIsSupported) {
         // Supported case: the field JMenu becomes a Forwarding Database submenu with Standard and
         // Enhanced children.
         setMenuLabel(this.menuItemBridgeDatabase, "Forwarding Database");
         setMenuLabel(this.menuItemBridgeDatabaseStandardView, "Standard View");
         setMenuLabel(this.menuItemBridgeDatabaseEnhancedView, "Enhanced View");

         this.menuBridge.add(this.menuItemBridgeDatabase);
         this.menuItemBridgeDatabase.add(this.menuItemBridgeDatabaseStandardView);
         this.menuItemBridgeDatabase.add(this.menuItemBridgeDatabaseEnhancedView);

         // The two views use different listeners. Standard goes through this object and its
         // descriptor; Enhanced goes straight to the shared FdbActionHandler.
         this.menuItemBridgeDatabaseStandardView.addActionListener(this);
         this.menuItemBridgeDatabaseEnhancedView.addActionListener(fdbActionHandler);

         // Only the Standard View gets a descriptor. The Enhanced View has none registered here,
         // because its listener is the separate handler.
         functionManager.put(this.menuItemBridgeDatabaseStandardView, new Object[] {
                     "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE} });
      } else {
         // This local variable shadows the field of the same name, so the field JMenu is not added
         // in this branch. The plain item opens the same table as the Standard View.
         JMenuItem menuItemBridgeDatabase=new JMenuItem();
         setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
         this.menuBridge.add(menuItemBridgeDatabase);
         menuItemBridgeDatabase.addActionListener(this);
         functionManager.put(menuItemBridgeDatabase, new Object[] {
               "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{FDBTABLE} });
      }

      // These five items are appended after the database entry, so the database entry stays at the
      // top in both branches.
      setMenuLabel(this.menuItemBridgeTimeInfo, "Discard/Aging Time Info");
      setMenuLabel(this.menuItemBridgeSpanningTreeInfo, "Spanning Tree Info");
      setMenuLabel(this.menuItemBridgeStats, "Statistics");
      setMenuLabel(this.menuItemBridgeBasicInfo, "Basic Bridge Info");
      setMenuLabel(this.menuItemBridgePortInfo, "Bridge Port Info");


      //
      //Bridgeメニューの組立
      //
      this.menuBridge.add(this.menuItemBridgeTimeInfo);
      this.menuBridge.add(this.menuItemBridgeSpanningTreeInfo);

      this.menuBridge.add(this.menuItemBridgeStats);

      // The separator splits the forwarding and statistics entries from the basic bridge and port
      // tables.
      this.menuBridge.addSeparator();
      this.menuBridge.add(this.menuItemBridgeBasicInfo);
      this.menuBridge.add(this.menuItemBridgePortInfo);


      //
      //アクションのリスナー登録
      //
      this.menuItemBridgeTimeInfo.addActionListener(this);
      this.menuItemBridgeSpanningTreeInfo.addActionListener(this);
      this.menuItemBridgeStats.addActionListener(this);
      this.menuItemBridgeBasicInfo.addActionListener(this);
      this.menuItemBridgePortInfo.addActionListener(this);



      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemBridgeTimeInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"} });
      // Spanning tree information is read as a scalar group instance, while Statistics reads the
      // per-port table.
      functionManager.put(this.menuItemBridgeSpanningTreeInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0"} });

      functionManager.put(this.menuItemBridgeStats, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpPortTable"} });

      functionManager.put(this.menuItemBridgeBasicInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBase.0"} });
      functionManager.put(this.menuItemBridgePortInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dBasePortTable"} });

   }

   /**
    * Builds the Security menu from a port-based authentication submenu and a MAC-based
    * authentication submenu. Standard entries query per port through snmpPortIfIndex with the
    * placeholder port; Enterprise and MAC entries open tables.
    */
   protected void initSecurityMenu(){
      //Security
      Integer port = new Integer(-1);
      // The port declared just above is shared by every per-port descriptor in this method.
      setMenuLabel(this.menuSecurity, "Security");


      //Port-based Authentication
      setMenuLabel(this.menuSecPortAuth, "Port-based Authentication");
      setMenuLabel(this.menuItemSecPAEAuthStatus, "Authentication Status");

      setMenuLabel(this.menuSecPAEPortInfo, "PAE Port Info");
      setMenuLabel(this.menuItemSecPAEPortInfoStandard, "Standard");
      setMenuLabel(this.menuItemSecPAEPortInfoEnterprise, "Enterprise");

      setMenuLabel(this.menuSecPAEAuthInfo, "Authenticator PAE Info");
      setMenuLabel(this.menuItemSecPAEAuthInfoStandard, "Standard");
      setMenuLabel(this.menuItemSecPAEAuthInfoEnterprise, "Enterprise");

      setMenuLabel(this.menuSecPAEAuthStat, "Authenticator PAE Statistics");
      setMenuLabel(this.menuItemSecPAEAuthStatStandard, "Standard");
      setMenuLabel(this.menuItemSecPAEAuthStatEnterprise, "Enterprise");

      setMenuLabel(this.menuItemSecPAESuppConfig, "Supplicant PAE Info");
      setMenuLabel(this.menuItemSecPAESuppStat, "Supplicant PAE Statistics");

      setMenuLabel(this.menuSecMacAuth, "MAC-based Authentication");
      setMenuLabel(this.menuItemSecMacPortInfo, "PAE Port Info");
      setMenuLabel(this.menuItemSecMacPortAuth, "Authenticator PAE Info");



      //
      //Securityメニューの組立
      //
      this.menuSecurity.add(this.menuSecPortAuth);
      this.menuSecPortAuth.add(this.menuItemSecPAEAuthStatus);

      this.menuSecPortAuth.add(this.menuSecPAEPortInfo);
      this.menuSecPAEPortInfo.add(this.menuItemSecPAEPortInfoStandard);
      this.menuSecPAEPortInfo.add(this.menuItemSecPAEPortInfoEnterprise);

      this.menuSecPortAuth.add(this.menuSecPAEAuthInfo);
      this.menuSecPAEAuthInfo.add(this.menuItemSecPAEAuthInfoStandard);
      this.menuSecPAEAuthInfo.add(this.menuItemSecPAEAuthInfoEnterprise);

      this.menuSecPortAuth.add(this.menuSecPAEAuthStat);
      this.menuSecPAEAuthStat.add(this.menuItemSecPAEAuthStatStandard);
      this.menuSecPAEAuthStat.add(this.menuItemSecPAEAuthStatEnterprise);

      this.menuSecPortAuth.add(this.menuItemSecPAESuppConfig);
      this.menuSecPortAuth.add(this.menuItemSecPAESuppStat);

      this.menuSecurity.add(this.menuSecMacAuth);
      this.menuSecMacAuth.add(this.menuItemSecMacPortInfo);
      this.menuSecMacAuth.add(this.menuItemSecMacPortAuth);


      //
      //アクションのリスナー登録
      //
      this.menuItemSecPAEAuthStatus.addActionListener(this);

      this.menuItemSecPAEPortInfoStandard.addActionListener(this);
      this.menuItemSecPAEPortInfoEnterprise.addActionListener(this);

      this.menuItemSecPAEAuthInfoStandard.addActionListener(this);
      this.menuItemSecPAEAuthInfoEnterprise.addActionListener(this);

      this.menuItemSecPAEAuthStatStandard.addActionListener(this);
      this.menuItemSecPAEAuthStatEnterprise.addActionListener(this);

      this.menuItemSecPAESuppConfig.addActionListener(this);
      this.menuItemSecPAESuppStat.addActionListener(this);

      this.menuItemSecMacPortInfo.addActionListener(this);
      this.menuItemSecMacPortAuth.addActionListener(this);


      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemSecPAEAuthStatus, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"dot1xPaeSystemAuthControl.0"} });
      // Per-port descriptor shape: the helper object, the method name run, the port, and the entry
      // name to query.
      functionManager.put(this.menuItemSecPAEPortInfoStandard, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot1xPaePortEntry" } );
      // The Enterprise variant has no port argument and opens the whole table.
      functionManager.put(this.menuItemSecPAEPortInfoEnterprise, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"atrDot1xPaePortTable"} });
      functionManager.put(this.menuItemSecPAEAuthInfoStandard, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot1xAuthConfigEntry" } );
      functionManager.put(this.menuItemSecPAEAuthInfoEnterprise, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"atrDot1xAuthConfigTable"} });
      functionManager.put(this.menuItemSecPAEAuthStatStandard, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot1xAuthStatsEntry" } );
      functionManager.put(this.menuItemSecPAEAuthStatEnterprise, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"atrDot1xAuthStatsTable"} });
      // Both supplicant items are per-port queries, with no Standard/Enterprise split.
      functionManager.put(this.menuItemSecPAESuppConfig, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot1xSuppConfigEntry" } );
      functionManager.put(this.menuItemSecPAESuppStat, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot1xSuppStatsEntry" } );
      functionManager.put(this.menuItemSecMacPortInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"atrMacBasedAuthPaePortEntry"} });
      functionManager.put(this.menuItemSecMacPortAuth, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"atrMacBasedAuthConfigEntry"} });
   }

   /**
    * Builds the flat RMON menu. Each of its five items opens one RMON table in a TabDialog.
    */
   protected void initRMONMenu(){
      //RMON
      setMenuLabel(this.menuRMON, "RMON");
      setMenuLabel(this.menuItemRMONStat, "Statistics");
      setMenuLabel(this.menuItemRMONHist, "History Control Table");
      setMenuLabel(this.menuItemRMONAlarm, "Alarm Table");
      setMenuLabel(this.menuItemRMONEventTable, "Event Table");
      setMenuLabel(this.menuItemRMONEventLog, "Event Log");


      //
      //RMONメニューの組立
      //
      this.menuRMON.add(this.menuItemRMONStat);

      this.menuRMON.add(this.menuItemRMONHist);
      this.menuRMON.add(this.menuItemRMONAlarm);

      this.menuRMON.add(this.menuItemRMONEventTable);
      this.menuRMON.add(this.menuItemRMONEventLog);


      //
      //アクションのリスナー登録
      //
      this.menuItemRMONStat.addActionListener(this);

      this.menuItemRMONHist.addActionListener(this);
      this.menuItemRMONAlarm.addActionListener(this);

      this.menuItemRMONEventTable.addActionListener(this);
      this.menuItemRMONEventLog.addActionListener(this);


      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemRMONStat, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"etherStatsTable"} });
      functionManager.put(this.menuItemRMONHist, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"historyControlTable"} });

      functionManager.put(this.menuItemRMONAlarm, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"alarmTable"} });
      functionManager.put(this.menuItemRMONEventTable, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"eventTable"} });
      functionManager.put(this.menuItemRMONEventLog, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"logTable"} });
   }

   /**
    * Builds the Port menu. Per-port items go through the SnmpPort helpers with a -1 placeholder
    * port, Detail Info and Spanning Tree open tables, and Enable/Disable write ifAdminStatus.
    */
   protected void initPortMenu(){
      // Shared by every per-port descriptor here. The context-menu methods build the same
      // descriptors with the clicked port instead.
      Integer port = new Integer(-1);

      //Port
      setMenuLabel(this.menuPort, "Port");
      setMenuLabel(this.menuItemPortUtilization, "Utilization");

      setMenuLabel(this.menuItemPortIntInfo, "Interface Info");
      setMenuLabel(this.menuPortDetailInfo, "Detail Info");
      setMenuLabel(this.menuItemPortDetDuplex, "Duplex Mode");
      setMenuLabel(this.menuItemPortDetBWLimits, "Bandwidth Limits");

      setMenuLabel(this.menuItemPortError, "Error Statistics");
      setMenuLabel(this.menuItemPortSpanningTreeInfo, "Spanning Tree Info");
      setMenuLabel(this.menuItemPortMauInfo, "MAU Info");
      setMenuLabel(this.menuItemPortMauAutoNegInfo, "MAU Negotiation Info");

      setMenuLabel(this.menuPortTrunking, "Port Trunking");
      setMenuLabel(this.menuItemPortTrunkAggPort, "Aggregator Port List");
      setMenuLabel(this.menuItemPortTrunkLACPStat, "LACP Statistics");
      setMenuLabel(this.menuItemPortTrunkLACPPort, "LACP Debug");

      setMenuLabel(this.menuItemPortEnable, "Enable");
      setMenuLabel(this.menuItemPortDisable, "Disable");


      //
      //Portメニューの組立
      //
      this.menuPort.add(this.menuItemPortUtilization);

      // Separators split the menu into utilization, information, trunking, and administrative
      // state.
      this.menuPort.addSeparator();
      this.menuPort.add(this.menuItemPortIntInfo);
      this.menuPort.add(this.menuPortDetailInfo);
      this.menuPortDetailInfo.add(this.menuItemPortDetDuplex);
      this.menuPortDetailInfo.add(this.menuItemPortDetBWLimits);

      this.menuPort.add(this.menuItemPortError);
      this.menuPort.add(this.menuItemPortSpanningTreeInfo);
      this.menuPort.add(this.menuItemPortMauInfo);
      this.menuPort.add(this.menuItemPortMauAutoNegInfo);

      this.menuPort.addSeparator();
      this.menuPort.add(this.menuPortTrunking);
      this.menuPortTrunking.add(this.menuItemPortTrunkAggPort);
      this.menuPortTrunking.add(this.menuItemPortTrunkLACPStat);
      this.menuPortTrunking.add(this.menuItemPortTrunkLACPPort);

      // Enable and Disable sit alone at the bottom, apart from the read-only entries.
      this.menuPort.addSeparator();
      this.menuPort.add(this.menuItemPortEnable);
      this.menuPort.add(this.menuItemPortDisable);


      //
      //アクションのリスナー登録
      //
      this.menuItemPortUtilization.addActionListener(this);

      this.menuItemPortIntInfo.addActionListener(this);
      this.menuItemPortDetDuplex.addActionListener(this);
      this.menuItemPortDetBWLimits.addActionListener(this);

      this.menuItemPortError.addActionListener(this);
      this.menuItemPortSpanningTreeInfo.addActionListener(this);
      this.menuItemPortMauInfo.addActionListener(this);
      this.menuItemPortMauAutoNegInfo.addActionListener(this);

      this.menuItemPortTrunkAggPort.addActionListener(this);
      this.menuItemPortTrunkLACPStat.addActionListener(this);
      this.menuItemPortTrunkLACPPort.addActionListener(this);

      this.menuItemPortEnable.addActionListener(this);
      this.menuItemPortDisable.addActionListener(this);


      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(this.menuItemPortUtilization, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "utilization" } );

      // Interface Info queries the extended interface entry through the interface-sized helper.
      functionManager.put(this.menuItemPortIntInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifXEntry" } );
      functionManager.put(this.menuItemPortDetDuplex, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"ethIntTable"} });
      functionManager.put(this.menuItemPortDetBWLimits, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"swiPortTable"} });

      functionManager.put(this.menuItemPortError, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot3StatsEntry" } );
      functionManager.put(this.menuItemPortSpanningTreeInfo, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[]{"dot1dStpPortEntry"} });
      // The MAU descriptors carry an extra ".1" argument after the entry name, which the per-port
      // entries without MAU do not carry.
      functionManager.put(this.menuItemPortMauInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauEntry", ".1" } );
      functionManager.put(this.menuItemPortMauAutoNegInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauAutoNegEntry", ".1" } );

      // Trunking descriptors use snmpPorts, sized one below maxPortCount; for 26 ports that is 25.
      functionManager.put(this.menuItemPortTrunkAggPort, new Object[] {
                  this.snmpPorts, "run", port,
                  "dot3adAggPortEntry" } );
      functionManager.put(this.menuItemPortTrunkLACPStat, new Object[] {
                  this.snmpPorts, "run", port,
                  "dot3adAggPortStatsEntry" } );
      functionManager.put(this.menuItemPortTrunkLACPPort, new Object[] {
                  this.snmpPorts, "run", port,
                  "dot3adAggPortDebugEntry" } );

      // Set descriptor: helper, snmpSet, port, the object ifAdminStatus, and the inherited PORT_UP
      // value. Disable differs only in using PORT_DOWN.
      functionManager.put(this.menuItemPortEnable, new Object[] {
                  this.snmpPortIfIndex, "snmpSet", port,
                  "ifAdminStatus", MenuHelperBase.PORT_UP });
      functionManager.put(this.menuItemPortDisable, new Object[] {
                  this.snmpPortIfIndex, "snmpSet", port,
                  "ifAdminStatus", MenuHelperBase.PORT_DOWN });

   }
   /**
    * LLDPに関するメニューの作成
    *
    */
   protected void initLLDPMenu(){
      // Builds the LLDP menu with configuration, statistics and local-data submenus. Each submenu
      // mixes whole-group dialogs with per-port queries through snmpPortIfIndex.
      setMenuLabel(this.menuLLDP, "LLDP");

      //LLDP Configuration
      setMenuLabel(this.menuLLDPConfig, "LLDP Configuration");
      setMenuLabel(this.menuItemLLDPConfigGen, "General Config");
      setMenuLabel(this.menuItemLLDPConfigPort, "Port Config");

      //LLDP Statistics
      setMenuLabel(this.menuLLDPStat, "LLDP Statistics");
      setMenuLabel(this.menuItemLLDPStatRemote, "Remote Tables");
      setMenuLabel(this.menuItemLLDPStatPortTx, "Port Tx");
      setMenuLabel(this.menuItemLLDPStatPortRx, "Port Rx");

      //LLDP Local System Data
      setMenuLabel(this.menuLLDPLocData, "Local System Data");
      setMenuLabel(this.menuItemLLDPLocDataGen, "General Info");
      setMenuLabel(this.menuItemLLDPLocDataPort, "Port Info");
      setMenuLabel(this.menuItemLLDPLocDataMgmt, "Management Addresses");


      //
      //LLDPメニューの組立
      //
      this.menuLLDP.add(this.menuLLDPConfig);
      this.menuLLDPConfig.add(this.menuItemLLDPConfigGen);
      this.menuLLDPConfig.add(this.menuItemLLDPConfigPort);

      this.menuLLDP.add(this.menuLLDPStat);
      this.menuLLDPStat.add(this.menuItemLLDPStatRemote);
      this.menuLLDPStat.add(this.menuItemLLDPStatPortTx);
      this.menuLLDPStat.add(this.menuItemLLDPStatPortRx);

      this.menuLLDP.add(this.menuLLDPLocData);
      this.menuLLDPLocData.add(this.menuItemLLDPLocDataGen);
      this.menuLLDPLocData.add(this.menuItemLLDPLocDataPort);
      this.menuLLDPLocData.add(this.menuItemLLDPLocDataMgmt);


      //
      //アクションのリスナー登録
      //
      this.menuItemLLDPConfigGen.addActionListener(this);
      this.menuItemLLDPConfigPort.addActionListener(this);

      this.menuItemLLDPStatRemote.addActionListener(this);
      this.menuItemLLDPStatPortTx.addActionListener(this);
      this.menuItemLLDPStatPortRx.addActionListener(this);

      this.menuItemLLDPLocDataGen.addActionListener(this);
      this.menuItemLLDPLocDataPort.addActionListener(this);
      this.menuItemLLDPLocDataMgmt.addActionListener(this);


      //
      //リクエストをハッシュマップに登録
      //
      Integer port = new Integer(-1);
      // General Config reads a scalar group instance, while Port Config next to it queries per
      // port.
      functionManager.put(this.menuItemLLDPConfigGen, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[] { "lldpConfiguration.0" } });
      functionManager.put(this.menuItemLLDPConfigPort, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "lldpPortConfigEntry" } );

      // Remote Tables is read as one scalar group, while Port Tx and Port Rx are per-port queries.
      functionManager.put(this.menuItemLLDPStatRemote, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[] { "lldpStatistics.0" } });
      functionManager.put(this.menuItemLLDPStatPortTx, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "lldpStatsTxPortEntry" } );
      functionManager.put(this.menuItemLLDPStatPortRx, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "lldpStatsRxPortEntry" } );

      functionManager.put(this.menuItemLLDPLocDataGen, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[] { "lldpLocalSystemData.0" } });
      functionManager.put(this.menuItemLLDPLocDataPort, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "lldpLocPortEntry" } );
      // Management Addresses opens a table rather than querying per port.
      functionManager.put(this.menuItemLLDPLocDataMgmt, new Object[] {
                  "jp.co.cydelix.nms.ncl.control.TabDialog", "run",
                  new String[] { "lldpConfigManAddrTable" } });
   }
   /**
    * Returns a new array on each call, but it always holds the same menu instances. A Swing
    * component has one parent at a time, so adding these menus to a second container moves them.
    */
   public synchronized JMenu[] getSubMenu(){
      // The display order is fixed here: Agent, Routing, Bridge, LLDP, Security, RMON, Port. LLDP
      // appears fourth even though init builds it last.
      return new JMenu[] {
         //Agent
         this.menuAgent,
         //Routing
         this.menuRouting,
         //Bridge
         this.menuBridge,
         //LLDP
         this.menuLLDP,
         //Security
         this.menuSecurity,
         //RMON
         this.menuRMON,
         //Port
         this.menuPort};

   }

   /**
    * Port-level right-click entry point. Only RJ45, Foil and MTRJ parts get items; any other part
    * type leaves the popup unchanged.
    */
   public void appendContextMenu(PartsControl control,int selectPort){
      // The parts ID chooses the variant, and PID_SWITCH is compared against it below.
      int id = control.getPartsID();
      if ((control instanceof PartsRJ45) ||
            (control instanceof PartsFoil) ||
            (control instanceof PartsMTRJ) ) {

         // A part whose ID equals PID_SWITCH gets the Eth0 variant, which has no Enable/Disable.
         // Every other port part gets the variant that includes them.
         if (id == PID_SWITCH) {
            this.appendContextMenuEth0(control, selectPort);
         } else {
            this.appendContextMenuSwitch(control, selectPort);
         }
      }
   }
   /**
    * コンテキストメニューにスイッチポート用のサブメニューを追加します。<br>
    * デバイスのコントロールオブジェクトを表すcontrolを受け取り、
    * 選択されたポートに対するメニューを加えていきます。
    * <br>
    * @param control PartsControlのサブクラスオブジェクト
    * @param selectPort 選択されたポート番号
    */
   // メニューを表示するコントロールのポート上で右クリック
   public void appendContextMenuSwitch(PartsControl control,int selectPort){

       // The clicked port number is boxed once, so every descriptor below carries it in place of
       // the -1 used by the Port menu.
       Integer port = new Integer(selectPort);

       //コンテキストポップアップメニューの新規作成or取得
       JPopupMenu popupMenu = control.getPopupMenu();

       //
       //メニューアイテムの作成
       //

       JMenuItem contextMenuItemPortUtilization = new JMenuItem();

       // New item objects on every call. Each registration below adds fresh keys to
       // functionManager and does not replace the keys from earlier calls.
       JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
       JMenuItem contextMenuItemPortPhyError = new JMenuItem();
       JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
       JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();

       JMenuItem contextMenuItemPortEnable = new JMenuItem();
       JMenuItem contextMenuItemPortDisable = new JMenuItem();

       //
       //メニュー文字列の登録（フォントも設定されます）
       //
       setMenuLabel(contextMenuItemPortUtilization, "Utilization");

       setMenuLabel(contextMenuItemPortIntInfo, "Interface Info");
       setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
       setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
       setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");

       setMenuLabel(contextMenuItemPortEnable, "Enable");
       setMenuLabel(contextMenuItemPortDisable, "Disable");

       //
       //アクションリスナー登録
       //
       contextMenuItemPortUtilization.addActionListener(this);

       // Each item gets this object as listener, matching the Port menu items that share the same
       // descriptor shapes.
       contextMenuItemPortIntInfo.addActionListener(this);
       contextMenuItemPortPhyError.addActionListener(this);
       contextMenuItemPortMauInfo.addActionListener(this);
       contextMenuItemPortMauAutoNegInfo.addActionListener(this);

       contextMenuItemPortEnable.addActionListener(this);
       contextMenuItemPortDisable.addActionListener(this);

      //
      //メニューアイテムの追加
      //
      popupMenu.add(contextMenuItemPortUtilization);

      // The separators mirror the Port menu: utilization, then information items, then
      // administrative state.
      popupMenu.addSeparator();
      popupMenu.add(contextMenuItemPortIntInfo);
      popupMenu.add(contextMenuItemPortPhyError);
      popupMenu.add(contextMenuItemPortMauInfo);
      popupMenu.add(contextMenuItemPortMauAutoNegInfo);

      popupMenu.addSeparator();
      popupMenu.add(contextMenuItemPortEnable);
      popupMenu.add(contextMenuItemPortDisable);

      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(contextMenuItemPortUtilization, new Object[] {
                    this.snmpPortIfIndex,
                    "run", port,
                    "utilization" } );

      // Same entries as the Port menu's per-port items, but bound to the clicked port.
      functionManager.put(contextMenuItemPortIntInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifXEntry" } );
      functionManager.put(contextMenuItemPortPhyError, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot3StatsEntry" } );
      functionManager.put(contextMenuItemPortMauInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauEntry", ".1" } );
      functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauAutoNegEntry", ".1" } );

      // Enable and Disable write ifAdminStatus for the clicked port through snmpPortIfIndex.
      functionManager.put(contextMenuItemPortEnable, new Object[] {
                  this.snmpPortIfIndex, "snmpSet", port,
                  "ifAdminStatus", MenuHelperBase.PORT_UP });
      functionManager.put(contextMenuItemPortDisable, new Object[] {
                  this.snmpPortIfIndex, "snmpSet", port,
                  "ifAdminStatus", MenuHelperBase.PORT_DOWN });
   }
   /**
    * コンテキストメニューにEthernetポート用のサブメニューを追加します。<br>
    * デバイスのコントロールオブジェクトを表すcontrolを受け取り、
    * 選択されたポートに対するメニューを加えていきます。
    * <br>
    * @param control PartsControlのサブクラスオブジェクト
    * @param selectPort 選択されたポート番号
    */
   // メニューを表示するコントロールのポート上で右クリック
   public void appendContextMenuEth0(PartsControl control,int selectPort){

       // Same as the switch-port variant except that no Enable/Disable items are created, so this
       // port's administrative state cannot be changed from its popup.
       Integer port = new Integer(selectPort);

       //コンテキストポップアップメニューの新規作成or取得
       JPopupMenu popupMenu = control.getPopupMenu();

       //
       //メニューアイテムの作成
       //

       JMenuItem contextMenuItemPortUtilization = new JMenuItem();

       // As in the switch variant, every call creates and registers new item objects.
       JMenuItem contextMenuItemPortIntInfo = new JMenuItem();
       JMenuItem contextMenuItemPortPhyError = new JMenuItem();
       JMenuItem contextMenuItemPortMauInfo = new JMenuItem();
       JMenuItem contextMenuItemPortMauAutoNegInfo = new JMenuItem();

       //
       //メニュー文字列の登録（フォントも設定されます）
       //
       setMenuLabel(contextMenuItemPortUtilization, "Utilization");

       setMenuLabel(contextMenuItemPortIntInfo, "Interface Info");
       setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
       setMenuLabel(contextMenuItemPortMauInfo, "MAU Info");
       setMenuLabel(contextMenuItemPortMauAutoNegInfo, "MAU Negotiation Info");

      //アクションリスナーの追加
      contextMenuItemPortUtilization.addActionListener(this);

      contextMenuItemPortIntInfo.addActionListener(this);
      contextMenuItemPortPhyError.addActionListener(this);
      contextMenuItemPortMauInfo.addActionListener(this);
      contextMenuItemPortMauAutoNegInfo.addActionListener(this);

      //
      //メニューアイテムの追加
      //
      popupMenu.add(contextMenuItemPortUtilization);

      popupMenu.addSeparator();
      popupMenu.add(contextMenuItemPortIntInfo);
      popupMenu.add(contextMenuItemPortPhyError);
      popupMenu.add(contextMenuItemPortMauInfo);
      popupMenu.add(contextMenuItemPortMauAutoNegInfo);

      //
      //リクエストをハッシュマップに登録
      //
      functionManager.put(contextMenuItemPortUtilization, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "utilization" } );

      // Per-port reads through snmpPortIfIndex with the clicked port, including the extra ".1"
      // argument on both MAU entries.
      functionManager.put(contextMenuItemPortIntInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifXEntry" } );
      functionManager.put(contextMenuItemPortPhyError, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "dot3StatsEntry" } );
      functionManager.put(contextMenuItemPortMauInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauEntry", ".1" } );
      functionManager.put(contextMenuItemPortMauAutoNegInfo, new Object[] {
                  this.snmpPortIfIndex, "run", port,
                  "ifMauAutoNegEntry", ".1" } );

   }

   /**
    * コンテキストメニューにサブメニューを追加します。<br>
    * デバイスのコントロールオブジェクトを表すcontrolを受け取り、パーツの
    * 種類とIDで分岐してメニューを加えていきます。
    * <br>
    * @param control PartsControlのサブクラスオブジェクト
    */
    public void appendContextMenu(PartsControl control){

      // Part-level right-click entry point. PartsReset is tested first, so a reset part never gets
      // remote-access items. RJ45 parts and parts with the console ID get Telnet and Web Browser,
      // and every other part gets nothing.
      int id = control.getPartsID();

      //
      //リセットボタンの右クリックメニューの登録
      //
      if (control instanceof PartsReset) {

          //コンテキストポップアップメニューの新規作成or取得
          JPopupMenu popupMenu = control.getPopupMenu();

          //
          //メニューアイテムの作成
          //
          JMenuItem contextMenuItemAgentResetCold = new JMenuItem();
          // New item objects on every call, as in the port variants.
          JMenuItem contextMenuItemAgentResetWarm = new JMenuItem();

          //
          //メニュー文字列の登録（フォントも設定されます）
          //
          setMenuLabel(contextMenuItemAgentResetCold, "Reset Cold");
          // Same labels and values as the Agent menu's reset items. Only Reset Info is not offered
          // here.
          setMenuLabel(contextMenuItemAgentResetWarm, "Reset Warm");

          //
          //メニューアイテムの追加
          //
          popupMenu.add(contextMenuItemAgentResetCold);
          // Items are added to the popup before their listeners and descriptors are set. Both must
          // be in place before a click is handled.
          popupMenu.add(contextMenuItemAgentResetWarm);

          //
          //アクションのリスナー登録
          //
          contextMenuItemAgentResetCold.addActionListener(this);
          contextMenuItemAgentResetWarm.addActionListener(this);


          //
          //リクエストをハッシュマップに登録
          //
          functionManager.put(contextMenuItemAgentResetCold, new Object[] {
                       "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                       AT_SWITCH_RESET_COLD});
          // The warm reset writes AT_SWITCH_RESET_WARM, value 1, to restart.0; the cold item above
          // writes 2.
          functionManager.put(contextMenuItemAgentResetWarm, new Object[] {
                       "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "restart.0",
                       AT_SWITCH_RESET_WARM});


      //
      //Ethernetの右クリックメニューの登録
      //
      } else if ((control instanceof PartsRJ45) || id == PID_CONSOLE) {

         //コンテキストポップアップメニューの新規作成or取得
         JPopupMenu popupMenu = control.getPopupMenu();

         //
         //メニューアイテムの作成
         //
         JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
         // Offered for RJ45 parts and for any part whose ID equals PID_CONSOLE, whatever its
         // class.
         JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();

         //
         //メニュー文字列の登録（フォントも設定されます）
         //
         setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
         setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

         //
         //メニューアイテムの追加
         //
         popupMenu.add(contextMenuItemAgentTelnet);
         // Telnet is added above Web Browser, matching the order in the Agent menu.
         popupMenu.add(contextMenuItemAgentWebBrowser);

         //
         //アクションのリスナー登録
         //
         contextMenuItemAgentTelnet.addActionListener(this);
         contextMenuItemAgentWebBrowser.addActionListener(this);


         //
         //リクエストをハッシュマップに登録
         //
         functionManager.put(contextMenuItemAgentTelnet, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet" });
         // Like the Agent menu's remote-access entries, these descriptors carry no object
         // arguments.
         functionManager.put(contextMenuItemAgentWebBrowser, new Object[] {
                  "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser" });

      }
   }

}
