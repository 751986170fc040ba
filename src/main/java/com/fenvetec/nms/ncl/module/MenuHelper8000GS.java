package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.FdbActionHandlerStack;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;

/**
 * Menu helper for the 8000GS device family. Declares the constants, static settings,
 * and the menu components used to build the menus for this device family.
 */
public class MenuHelper8000GS extends MenuHelperBase {
  
  /**
   * Final but not static, so every helper instance holds its own copy of the value 6.
   */
  private final int MAX_STACK_NUM = 6;
  
  /**
   * The ".1" suffix addresses instance 1 of the rlPhdModuleIndex column, so this names a single
   * value to read rather than a column to walk.
   */
  private static final String MIB_STACKNUM              = "rlPhdModuleIndex.1";
  /**
   * Names a whole table with no instance suffix, so it is a target to walk, not a single value.
   */
  private static final String FDBTABLE                  = "dot1dTpFdbTable";
  /**
   * Column name only, with no instance suffix; a port index has to be appended before it addresses
   * one value.
   */
  private static final String AGGPORTACTORCOLUMN        = "dot3adAggPortActorAdminKey";
  
  private static final int MIN_PORT                     = 16;
  
  /**
   * Static, so one handler stack and one support flag are shared by every instance of this helper;
   * assigning them while handling one device changes them for all instances.
   */
  private static FdbActionHandlerStack fdbActionHandlerStack;
  /**
   * Left at the default false until assigned.
   */
  private static boolean fdbIsSupported;
  /**
   * Non-final statics starting at 24 and 50; any assignment is seen by every instance of this
   * helper, not just the one that made it.
   */
  private static int maxPortCountNotStack = 24;
  private static int maxPortCountStack = 50;
  /**
   * The three IDs are identical up to the last arc (143, 144, 145), so matching must use the whole
   * string; a prefix test on the shared part would accept all three. The leading dot is part of
   * the stored form, so a compared value written without it will not match.
   */
  private final String SYSOID_8000GS24                  = ".1.3.6.1.4.1.207.1.4.143";
  private final String SYSOID_8000GS24POE               = ".1.3.6.1.4.1.207.1.4.144";
  private final String SYSOID_8000GS48                  = ".1.3.6.1.4.1.207.1.4.145";
  
  /**
   * Built with new Long, so this is a distinct object from Long.valueOf(1L); compare against it
   * with equals, never with ==.
   */
  public static final Long RESET = new Long(1L);
  
  // agent management
  JMenu menuAgent = new JMenu();
  /**
   * Each field here is initialised per instance, so every helper owns its own Swing component
   * tree. A Swing component can sit in only one parent, so adding one of these to a second menu
   * removes it from the first.
   */
  JMenuItem menuItemAgentSystemInfo = new JMenuItem();
  /**
   * A JMenu despite the menuItem prefix, so it is a submenu that holds child items rather than a
   * clickable leaf; the same holds for every JMenu field below with that prefix.
   */
  JMenu menuItemAgentDeviceInfo = new JMenu();
  JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();
  JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
  JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
  JMenu menuItemAgentDevicePortAttri = new JMenu();
  JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
  JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyStackStatus = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyPowerSupply = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitGenInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitEnvInfo = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyUnitSftPackage = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhySensors = new JMenuItem();
  JMenuItem menuItemAgentDeviceInfoPhyEntity = new JMenuItem();
  
  
  JMenu menuItemAgentManagementInfo = new JMenu();
  JMenuItem menuItemAgentMgmtInfoGenMgmt = new JMenuItem();
  JMenu menuItemAgentMgmtInfoFlashFile = new JMenu();
  JMenuItem menuItemAgentMgmtInfoFlashFileBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoFlashFileFileList = new JMenuItem();
  JMenuItem menuItemAgentMgmtInfoFlashFileFileCopy = new JMenuItem();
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
  JMenuItem menuItemAgentMgmtInfoWebInfo = new JMenuItem();
  JMenu menuItemAgentDateAndTime = new JMenu();
  JMenuItem menuItemAgentDteNTimeTimeSync = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPConfig = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPBroadCast = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPServer = new JMenuItem();
  JMenuItem menuItemAgentDteNTimeSNTPAuth = new JMenuItem();
  JMenu menuItemAgentSysLogServer = new JMenu();
  JMenuItem menuItemAgentSysLogBasicInfo = new JMenuItem();
  JMenuItem menuItemAgentSysLogEventLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogErrorsLog = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogDevice = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogCollect = new JMenuItem();
  JMenuItem menuItemAgentSysLogSyslogApps = new JMenuItem();
  JMenuItem menuItemAgentReset = new JMenuItem();
  JMenuItem menuItemAgentTelnet = new JMenuItem();
  JMenuItem menuItemAgentWebBrowser = new JMenuItem();


  // routing
  JMenu menuRouting = new JMenu();
  // ip
  JMenu menuItemRoutingIP = new JMenu();
  JMenuItem menuItemRoutingIpArpTable = new JMenuItem();
  JMenu menuItemRoutingIpAddressTable = new JMenu();
  JMenuItem menuItemRoutingIpAddressTableStandard = new JMenuItem();
  JMenuItem menuItemRoutingIpAddressTableAdditional = new JMenuItem();
  JMenuItem menuItemRoutingIpStaticRoute = new JMenuItem();
  JMenuItem menuItemRoutingIpIPStatistics = new JMenuItem();
  JMenuItem menuItemRoutingIpIPArpTableConfig = new JMenuItem();
  JMenuItem menuItemRoutingIpIPIFNameAdd = new JMenuItem();
  JMenuItem menuItemRoutingIpIPTftp = new JMenuItem();
  
  //udp
  JMenu menuItemRoutingUDP = new JMenu();
  JMenuItem menuItemRoutingUdpListener = new JMenuItem();
  JMenuItem menuItemRoutingUdpStatistics = new JMenuItem();
  // tcp
  JMenu menuItemRoutingTCP = new JMenu();
  JMenuItem menuItemRoutingTcpConnection = new JMenuItem();
  JMenuItem menuItemRoutingTcpStatistics = new JMenuItem();
  // CIDR
  JMenu menuItemRoutingCIDR = new JMenu();
  JMenuItem menuItemRoutingCIDRRouteNumber = new JMenuItem();
  JMenuItem menuItemRoutingCIDRRouteTable = new JMenuItem();
  // ICMP
  JMenu menuItemRoutingICMP = new JMenu();
  JMenuItem menuItemRoutingICMPStatistics = new JMenuItem();
  JMenuItem menuItemRoutingICMPGeneratError = new JMenuItem();
// DHCP
  JMenu menuItemRoutingDHCP = new JMenu();
  JMenuItem menuItemRoutingDHCPBasicInfo = new JMenuItem();
  JMenuItem menuItemRoutingDHCPSnooping = new JMenuItem();
// DNS
  JMenu menuItemRoutingDNS = new JMenu();
  JMenuItem menuItemRoutingDnsResolverConfig = new JMenuItem();
  JMenuItem menuItemRoutingDnsBasicCounters = new JMenuItem();
  JMenuItem menuItemRoutingDnsCountersbyOpCode = new JMenuItem();
  JMenuItem menuItemRoutingDnsCountersbyResCode = new JMenuItem();
  JMenuItem menuItemRoutingDnsLameDelegate = new JMenuItem();
  JMenuItem menuItemRoutingDnsCacheInfo = new JMenuItem();
  JMenuItem menuItemRoutingDnsNegCacheInfo = new JMenuItem();
  JMenuItem menuItemRoutingDnsAdditionalCounters = new JMenuItem();
  
  
  // bridge
  JMenu menuBridge = new JMenu();
  // forwarding data base
  JMenu menuItemBridgeForwardingDatabase = new JMenu();
  JMenuItem menuItemBridgeForwardingDatabaseStandardView = new JMenuItem();
  JMenuItem menuItemBridgeForwardingDatabaseEnhancedView = new JMenuItem();
  JMenuItem menuItemBridgeDiscardAgingTime = new JMenuItem();
  // spanning tree
  JMenu menuItemBridgeSpanningTree = new JMenu();
  JMenu menuItemBridgeSpanningTreeStp = new JMenu();
  JMenuItem menuItemBridgeStpStandard = new JMenuItem();
  JMenuItem menuItemBridgeStpAdditional = new JMenuItem();
  // mstp
  JMenu menuItemBridgeMstp = new JMenu();
  JMenuItem menuItemBridgeMstpBasicInfo = new JMenuItem();
  JMenuItem menuItemBridgeMstpInstanceInfo = new JMenuItem();
  JMenu menuItemBridgeMstpVLANInfo = new JMenu();
  JMenuItem menuItemBridgeMstpVLANInfoUnit = new JMenuItem();
  
  // bridge statistics
  JMenu menuItemBridgeStatistics = new JMenu();
  JMenuItem menuItemBridgeStatisticsUnit = new JMenuItem();
  JMenuItem menuItemBridgeStatisticsAlone = new JMenuItem();
  
  JMenuItem menuItemBridgeBasicBridge = new JMenuItem();
  JMenuItem menuItemBridgeBridgePort = new JMenuItem();
  
  // 802.1p
  JMenu menuItemBridge8021p = new JMenu();
  JMenuItem menuItemBridge8021pDeviceCap = new JMenuItem();
  JMenuItem menuItemBridge8021pPortGroup = new JMenuItem();
  JMenuItem menuItemBridge8021pTrafficClass = new JMenuItem();
  JMenuItem menuItemBridge8021pMacTable = new JMenuItem();
  JMenuItem menuItemBridge8021pMacBasePriority = new JMenuItem();
  
  
  // IGMP
  JMenu menuIGMP = new JMenu();
  JMenuItem menuItemIgmpMulticast = new JMenuItem();
  JMenuItem menuItemIgmpIgmpInfo = new JMenuItem();

  // security
  JMenu menuSecurity = new JMenu();
  // AAA
  JMenu menuItemSecurityAAA = new JMenu();
  JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();
  JMenuItem menuItemSecurityAAALine = new JMenuItem();
  JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();
  JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();
  JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();
  JMenuItem menuItemSecurityAAAPasswordVerification = new JMenuItem();
// port based
  JMenu menuItemSecPortBased = new JMenu();
  JMenu menuItemSecPortBasedPAEInfo = new JMenu();
  JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
  JMenuItem menuItemSecPortBasedPAEInfoAlone = new JMenuItem();
  JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoAlone = new JMenuItem();
  JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
  JMenuItem menuItemSecPortBasedAuthenticatorPAEStatAlone = new JMenuItem();
  JMenu menuItemSecPortBasedPAEDiag = new JMenu();
  JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
  JMenuItem menuItemSecPortBasedPAEDiagAlone = new JMenuItem();
  JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
  JMenuItem menuItemSecurityPortBasedPAESessionStatsAlone = new JMenuItem();
// radius
  JMenu menuItemSecurityRadius = new JMenu();
  JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();
  JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();
// tacacs
  JMenu menuItemSecurityTacacs = new JMenu();
  JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();
  JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();
// secure shell
  JMenu menuItemSecuritySecureShell = new JMenu();
}
