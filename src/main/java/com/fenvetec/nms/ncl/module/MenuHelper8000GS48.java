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

public class MenuHelper8000GS48 extends MenuHelperBase {

  /**
   * Static, so every instance shares this handler and the flag below, and each new instance's
   * constructor overwrites both.
   */
  private static FdbActionHandlerStack fdbActionHandlerStack;
  private static boolean fdbIsSupported;

  /**
   * Port count the FDB handler gets when the stack ID is 0; stack IDs of 1 or more get the 50
   * below.
   */
  private static int maxPortCountNotStack = 48;
  private static int maxPortCountStack = 50;

  // *********** セキュリティメニュー ***********
  
  JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
  JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();

  JMenu menuItemSecuritySocketLayer = new JMenu();
  JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
  JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();

  // *********** RMONメニュー ***********
  
  JMenu menuRMON = new JMenu();
  JMenuItem menuItemRMONStatistics = new JMenuItem();
  JMenuItem menuItemRMONHistCtrl = new JMenuItem();
  JMenuItem menuItemRMONAlarm = new JMenuItem();
  JMenuItem menuItemRMONEventCtrl = new JMenuItem();
  JMenuItem menuItemRMONEventLog = new JMenuItem();

  // *********** ポートメニュー ***********
  
  // ポート メニュー
  
  JMenu menuPort = new JMenu();

  // 稼動状況  
  
  JMenu menuItemPortUtilization = new JMenu();

  JMenuItem menuItemPortUtilizationUnit = new JMenuItem();
  JMenuItem menuItemPortUtilizationAlone = new JMenuItem();

  // インターフェース  

  JMenu menuItemPortInterface = new JMenu();

  JMenu menuItemPortInterfaceStandard = new JMenu();
  
  JMenuItem menuItemPortInterfaceStandardUnit = new JMenuItem();
  JMenuItem menuItemPortInterfaceAdditionalInfo = new JMenuItem();
  JMenuItem menuItemPortInterfaceStandardAlone = new JMenuItem();  

  JMenu menuItemPortInterfaceTestInt = new JMenu();
  
  JMenuItem menuItemPortInterfaceTestIntUnit = new JMenuItem();
  JMenuItem menuItemPortInterfaceTestIntAlone = new JMenuItem();  

  // エラー・統計  
  
  JMenu menuItemPortError = new JMenu();

  JMenu menuItemPortErrorStatsStandard = new JMenu();
  
  JMenuItem menuItemPortErrorStatsStandardUnit = new JMenuItem();
  JMenuItem menuItemPortErrorStatsStandardAlone = new JMenuItem();
  JMenuItem menuItemPortErrorStatsPrivate = new JMenuItem();

  // ポート詳細設定
  
  JMenu menuItemPortDetailPortConfig = new JMenu();

  JMenuItem menuItemPortDetaiPortConfiglUnit = new JMenuItem();
  JMenuItem menuItemPortDetaiPortConfiglAlone = new JMenuItem();

  // スパニングツリー
  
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

  // ポート設定(ポート稼動状態遷移)
  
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

  // ポートトランキング
  
  JMenu menuItemPortTrunking = new JMenu();
  
  JMenuItem menuItemPortTrunkingBasicInfo = new JMenuItem();
  JMenuItem menuItemPortTrunkingBalanceCriteria = new JMenuItem();
  JMenuItem menuItemPortTrunkingAggreInfo = new JMenuItem();
  JMenuItem menuItemPortTrunkingAggrePortList = new JMenuItem();

  JMenu menuItemPortTrunkingAggrePortInfo = new JMenu();
  
  JMenuItem menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();  
  JMenuItem menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();

  // Storm-Control
  
  JMenu menuItemPortStormControl = new JMenu();

  JMenuItem menuItemPortStormControlBasicInfo = new JMenuItem();
  
  JMenu menuItemPortStormControlProtection = new JMenu();
  
  JMenuItem menuItemPortStormControlProtectionUnit = new JMenuItem();
  JMenuItem menuItemPortStormControlProtectionAlone = new JMenuItem();  

  JMenu menuItemPortStormControlGroup = new JMenu();
  
  JMenuItem menuItemPortStormControlGroupUnit = new JMenuItem();  
  JMenuItem menuItemPortStormControlGroupAlone = new JMenuItem();  

  /**
   * Constructor - the class requires to know about the nodes in the stack
   *
   * @param      snmpStack the stack to which it belongs
   * @param      maxPortCount maximum number of possible ports
   */
  public MenuHelper8000GS48(SnmpStack snmpStack, int maxPortCount) {
	  super(snmpStack, maxPortCount);
	  
      // Any maximum below 16 ports turns FDB support off for all instances, since the flag is
      // static.
      if (maxPortCount >= 16) {
        fdbIsSupported = true;
        
        // With a stack ID below 0 neither branch runs, and the handler keeps whatever an earlier
        // instance set.
        if (getStackID() == 0) {
          fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable",
                                                            "dot3adAggPortActorAdminKey",
                                                            maxPortCountNotStack);
        } else if (getStackID() >= 1) {
          // Unlike the stack ID 0 case, this handler also receives the stack ID and product type.
          fdbActionHandlerStack = new FdbActionHandlerStack("dot1dTpFdbTable",
                                                            "dot3adAggPortActorAdminKey",
                                                            maxPortCountStack,
                                                            getStackID(),
                                                            getProductType());
        }
      } else {
        fdbIsSupported = false;
      }
    
    // Runs last, after the superclass constructor and the FDB setup, so getMaxPortCount() and the
    // stack ID are already available here.
    init();
    
  }
  
  private transient SnmpPort[] snmpPortModules = null;

  private transient SnmpPort[] snmpPorts = null;
  private transient SnmpPort snmpPort = null;
  
  int[] module;
  
  /**
   * Process the menu items into sub menu entries and add to menus
   */
  protected void init() {
    int intCounter;
      
    // One port object sized to the whole device, separate from the per-module ones built below.
    snmpPort = new SnmpPort(getMaxPortCount());

    // Holds slot numbers as strings, so each one is parsed back to an int below. If no slot
    // answers, it is empty and both module arrays have length zero.
    ArrayList moduleIndex = getModuleIndex();
    snmpPortModules = new SnmpPort[moduleIndex.size()];

    for(int i=0;i<snmpPortModules.length;i++){
      int moduleNumber = Integer.parseInt(moduleIndex.get(i).toString());
      // The second argument is a zero-based offset. For example, a module that reports starting
      // port 25 with 24 ports gives new SnmpPort(24, 24).
      snmpPortModules[i] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
    }

    // Filled the same way as snmpPortModules, but with separate SnmpPort objects.
    snmpPorts = new SnmpPort[moduleIndex.size()];
    for(intCounter = 0; intCounter < snmpPorts.length; intCounter++) {
      int moduleNumber = Integer.parseInt(moduleIndex.get(intCounter).toString());
      snmpPorts[intCounter] = new SnmpPort(getPortCounts(moduleNumber),getPortIndex(moduleNumber)-1);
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
    SnmpVariable snmpVal=null;
    ArrayList modulelist = new ArrayList();
    // Probes module slots 1 to 6 with the instance suffix ".1.<slot>".
    for(int i=1;i<=6;i++){
      try{
        snmpVal = SnmpAccess.snmpGet("rlPhdModuleIndex.1." + i);
        // A slot is kept only when its reported index is 6 or less. Any exception, such as a
        // failed get or a non-numeric value, is swallowed, and that slot is skipped with no error.
        if(Integer.parseInt(snmpVal.getStringValue()) <= 6){
          modulelist.add(Integer.toString(i));
        }
      }catch(Exception e){}
    }
    return modulelist;
  }

  private int getPortCounts(int module){  
    SnmpVariable snmpVal = null;
    int ports = 0;
    try{
      snmpVal = SnmpAccess.snmpGet("rlPhdModuleNumberOfPorts.1." + module);
      ports = Integer.parseInt(snmpVal.getStringValue()); 
    }catch(Exception e){
      // Any failure falls back to 26 ports instead of propagating, so a module that cannot be read
      // is still built with that count.
      ports = 26;
    }
    return ports;
  }

  private int getPortIndex(int module){  
    SnmpVariable snmpVal = null;
    int index = 0;
    try{
      snmpVal = SnmpAccess.snmpGet("rlPhdModuleStartingPort.1." + module);
      index = Integer.parseInt(snmpVal.getStringValue()); 
    }catch(Exception e){
      // Falls back to starting port 1, which becomes offset 0 in init().
      index = 1;
    }
    return index;
  }

   
}
