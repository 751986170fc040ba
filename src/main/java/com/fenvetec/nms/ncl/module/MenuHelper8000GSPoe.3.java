package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Builds the Agent menu for this device type in four passes inside initAgentMenu: labels, menu
 * tree, action listeners, then the functionManager entries that say what each leaf runs. Port
 * Attributes, MCU Info and POE Config each come in a standalone form and a per-unit form, chosen
 * by getStackID().
 */
public class MenuHelper8000GSPoe extends MenuHelperBase {

  /**
   * Value written to rndAction.0 by the Reset entry in functionManager. It is static final, so
   * every instance shares the same object.
   */
  public static final Long RESET                           = new Long(1);

  JMenu                    menuAgent                       = new JMenu();
  JMenuItem                menuItemAgentSystemInfo         = new JMenuItem();
  //---- Device Info
  JMenu                    menuItemAgentDeviceInfo         = new JMenu();
      JMenuItem            menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
      JMenuItem            menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();

      //---- Physical Description
      JMenu                    menuItemAgentDeviceInfoPhyDescription          = new JMenu();
        JMenuItem            menuItemAgentDeviceInfoPhyBasicInfo            = new JMenuItem();
        JMenuItem            menuItemAgentDeviceInfoPhyModuleInfo           = new JMenuItem();
        // --- Port Attributes
        JMenu                    menuItemAgentDevicePortAttri                   = new JMenu();
          /**
           * Per-unit Port Attributes leaf, used only when getStackID() >= 1. It hangs under the
           * menuItemAgentDevicePortAttri submenu and is bound to an element of snmpPortModules
           * chosen by group index.
           */
          JMenuItem            menuItemAgentDevicePortAttriUnit               = new JMenuItem();
        /**
         * Standalone Port Attributes leaf, used only when getStackID() == 0. It sits directly in
         * Physical Description with no submenu in between.
         */
        JMenuItem                menuItemAgentDevicePortAttriAlone              = new JMenuItem();
        
        JMenuItem            menuItemAgentDeviceInfoPhyStackInfo            = new JMenuItem();
        
        JMenuItem            menuItemAgentDeviceInfoPhyStackStatus          = new JMenuItem();
        
        JMenuItem            menuItemAgentDeviceInfoPhyPowerSupply          = new JMenuItem();
        
      JMenu menuItemAgentDeviceInfoPhyPoE = new JMenu();
            /**
             * The two PoE submenus and their Unit leaves are used only when getStackID() >= 1; the
             * Alone leaves are used only when it is 0. With a negative stack ID neither form is
             * labelled, added or bound. POE Info is still added and stays an empty submenu.
             */
            JMenu                menuItemAgentDeviceInfoPoEMCU                  = new JMenu();      
                JMenuItem            menuItemAgentDeviceInfoPoEMCUAlone             = new JMenuItem();
                JMenuItem            menuItemAgentDeviceInfoPoEMCUUnit              = new JMenuItem();
            JMenu                menuItemAgentDeviceInfoPoEConfig               = new JMenu();      
                JMenuItem            menuItemAgentDeviceInfoPoEConfigAlone          = new JMenuItem() ;                      
                JMenuItem            menuItemAgentDeviceInfoPoEConfigUnit           = new JMenuItem() ;
        
        JMenuItem            menuItemAgentDeviceInfoPhyUnitGenInfo          = new JMenuItem();
        JMenuItem            menuItemAgentDeviceInfoPhyUnitEnvInfo          = new JMenuItem();
        JMenuItem            menuItemAgentDeviceInfoPhyUnitSftPackage       = new JMenuItem();
        
        JMenuItem            menuItemAgentDeviceInfoPhySensors              = new JMenuItem();
        JMenuItem            menuItemAgentDeviceInfoPhyEntity               = new JMenuItem();
        
  //---- Management Info
  JMenu                    menuItemAgentManagementInfo     = new JMenu();
      JMenuItem            menuItemAgentMgmtInfoGenMgmt    = new JMenuItem();
      //---- Flash File System
      JMenu              menuItemAgentMgmtInfoFlashFile      = new JMenu();
        JMenuItem          menuItemAgentMgmtInfoFlashFileBasicInfo   = new JMenuItem();
        JMenuItem          menuItemAgentMgmtInfoFlashFileFileList    = new JMenuItem();
        JMenuItem          menuItemAgentMgmtInfoFlashFileFileCopy    = new JMenuItem();
      
      JMenuItem            menuItemAgentMgmtInfoJumboFrames          = new JMenuItem();
      JMenu                menuItemAgentMgmtInfoMgmtACL              = new JMenu();
        JMenuItem          menuItemAgentMgmtInfoMgmtACLBasicInfo     = new JMenuItem(); 
        JMenuItem          menuItemAgentMgmtInfoMgmtACLAccessList    = new JMenuItem();
        
      JMenu                    menuItemAgentMgmtInfoMgmtMdLevelMgmt               = new JMenu();
          JMenuItem                menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt       = new JMenuItem();
          JMenuItem                menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree        = new JMenuItem();                  
      // --- Tuning
      JMenu                  menuItemAgentMgmtInfoTuning                       = new JMenu();
        JMenuItem              menuItemAgentMgmtInfoTuningAgentDiag                  = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningGeneral                    = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningMaxEntry                   = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningTcpTuning                  = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningRadiusTuning               = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningSyslogTuning               = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningMgmtInfoTuning             = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningSshTuning                  = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningTerminalSession            = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningDnsClientTuning            = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningTuningParam                = new JMenuItem();
        JMenuItem              menuItemAgentMgmtInfoTuningHostParam                  = new JMenuItem();

    
  /**
   * Each stack-dependent choice is made four times, once per pass: labels, tree, listeners,
   * functionManager. All four use the same test on getStackID(), and they must stay identical. A
   * leaf added to the tree without a listener does nothing when clicked. A leaf bound in
   * functionManager but never added is unreachable. For a negative stack ID every test fails, so
   * Port Attributes vanishes from Physical Description.
   */
  protected void initAgentMenu()
  {
    this.setMenuLabel(menuAgent, "Agent");
    this.setMenuLabel(menuItemAgentSystemInfo, "System Info");
    //---- Device Info
    this.setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
    this.setMenuLabel(menuItemAgentDeviceInfoGeneralInfo, "General Info");
    this.setMenuLabel(menuItemAgentDeviceInfoActiveSoftware, "Active Software File");
        //---- Physical Description
        this.setMenuLabel(menuItemAgentDeviceInfoPhyDescription, "Physical Description");  
            this.setMenuLabel(menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info");
            // Only the variant that the tree pass will add gets a label here; the other keeps
            // none.
            if(this.getStackID() == 0) {
              this.setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");                
            } else if(this.getStackID() >= 1) {
              this.setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
              
              this.setMenuBoxLabel(menuItemAgentDevicePortAttriUnit);
            }
            this.setMenuLabel(menuItemAgentDeviceInfoPhyModuleInfo, "Module Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyStackInfo, "Stack Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyStackStatus, "Stack Status");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyPowerSupply, "Power Supply Info");
            
            this.setMenuLabel(menuItemAgentDeviceInfoPhyPoE, "POE Info");
            if(this.getStackID() == 0) {            	
				this.setMenuLabel(menuItemAgentDeviceInfoPoEMCUAlone, "MCU Info");
            } else if(this.getStackID() >= 1) {
            	this.setMenuLabel(menuItemAgentDeviceInfoPoEMCU, "MCU Info");
            	// Unlike Port Attributes, the PoE unit labels are given the stack ID.
            	this.setMenuBoxLabelPoe(menuItemAgentDeviceInfoPoEMCUUnit, getStackID());
            }           
            if(this.getStackID() == 0) {
            	this.setMenuLabel(menuItemAgentDeviceInfoPoEConfigAlone, "POE Config");
			} else if (this.getStackID() >= 1) {
				this.setMenuLabel(menuItemAgentDeviceInfoPoEConfig, "POE Config");
				this.setMenuBoxLabelPoe(menuItemAgentDeviceInfoPoEConfigUnit, getStackID());
			}

            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitGenInfo, "Unit General Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitEnvInfo, "Unit Environment Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyUnitSftPackage, "Software Packages");
            
            this.setMenuLabel(menuItemAgentDeviceInfoPhySensors, "Physical Sensors Info");
            this.setMenuLabel(menuItemAgentDeviceInfoPhyEntity, "Physical Entity");
        
    //---- Management Info
    this.setMenuLabel(menuItemAgentManagementInfo, "Management Info");
    this.setMenuLabel(menuItemAgentMgmtInfoGenMgmt, "General Management");
    //---- Flash File System
    this.setMenuLabel(menuItemAgentMgmtInfoFlashFile, "Flash File System");
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileBasicInfo, "Basic Info");    
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileFileList, "File List");
      this.setMenuLabel(menuItemAgentMgmtInfoFlashFileFileCopy, "File Copy Info");
    this.setMenuLabel(menuItemAgentMgmtInfoJumboFrames, "Jumbo Frames");
    this.setMenuLabel(menuItemAgentMgmtInfoMgmtACL, "Management ACL");    
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtACLBasicInfo, "Basic Info");
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtACLAccessList, "Access Lists");             
            
      this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmt, "Mid-level Management");
          this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt, "Alarm Options");
          this.setMenuLabel(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree, "MIB Tree");                  
   // --- Tuning
      this.setMenuLabel(menuItemAgentMgmtInfoTuning, "Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningAgentDiag, "Agent Diagnostics");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningGeneral, "General Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningMaxEntry, "Max Entries Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTcpTuning, "TCP Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningRadiusTuning, "Radius Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningSyslogTuning, "Syslog Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningMgmtInfoTuning, "Management ACL Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningSshTuning, "SSH Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTerminalSession, "Terminal Sessions");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningDnsClientTuning, "DNS Client Tuning");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningTuningParam, "Tuning Parameters");
        this.setMenuLabel(menuItemAgentMgmtInfoTuningHostParam, "Host Parameters");          
    // Terminal Debug Mode
      this.setMenuLabel(menuItemAgentMgmtInfoTeminalDebug, "Terminal Debug Mode");
    // Telnet 
      this.setMenuLabel(menuItemAgentMgmtInfoTelnet, "Telnet");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetBasic, "Basic Info");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetSession, "Telnet Sessions");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetCli, "CLI Info");
        this.setMenuLabel(menuItemAgentMgmtInfoTelnetLCli, "LCLI Info");    
    // RS-232
      this.setMenuLabel(menuItemAgentMgmtInfoRs232, "RS-232");
    // Web Info
      this.setMenuLabel(menuItemAgentMgmtInfoWebInfo, "Web");    
    //---- Date & Time
    this.setMenuLabel(menuItemAgentDateAndTime, "Date and Time");
    this.setMenuLabel(menuItemAgentDteNTimeTimeSync, "Time Synchronization");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPNTPConfig, "SNTP/NTP Client Config");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPConfig, "SNTP Config");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPBroadCast, "Broadcast Mode");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPServer, "SNTP Server Info");
    this.setMenuLabel(menuItemAgentDteNTimeSNTPAuth, "Authentication Keys");
    //---- Sys Log 
    this.setMenuLabel(menuItemAgentSysLogServer, "System Log");
    this.setMenuLabel(menuItemAgentSysLogBasicInfo, "Basic Info");
    this.setMenuLabel(menuItemAgentSysLogEventLog, "Event Log");
    this.setMenuLabel(menuItemAgentSysLogErrorsLog, "Error Log");
    this.setMenuLabel(menuItemAgentSysLogSyslogDevice, "Syslog Device");
    this.setMenuLabel(menuItemAgentSysLogSyslogCollect, "Syslog Collector");
    this.setMenuLabel(menuItemAgentSysLogSyslogApps, "Syslog Application");
    // Reset
    this.setMenuLabel(menuItemAgentReset, "Reset");
    // Telnet
    this.setMenuLabel(menuItemAgentTelnet, "Telnet");
    // WEB Browser
    this.setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
    
    // The order of add() calls is the on-screen order, so moving a block moves its entries in the
    // menu.
    menuAgent.add(menuItemAgentSystemInfo);
    //---- Device Info
    menuAgent.add(menuItemAgentDeviceInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoGeneralInfo);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoActiveSoftware);
    menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyDescription);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyBasicInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyModuleInfo);
      //--- Port Attributes
      if(this.getStackID() == 0) {
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttriAlone);
      } else if(this.getStackID() >= 1) {
        menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDevicePortAttri);
        menuItemAgentDevicePortAttri.add(menuItemAgentDevicePortAttriUnit);
      }
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyStackStatus);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyPowerSupply);
  
       
      // POE Info goes into Device Info, not Physical Description, even though it is built in the
      // middle of the Physical Description block. The four adds after it still target Physical
      // Description, so those entries stay inside that submenu.
      menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyPoE);
            if(this.getStackID() == 0) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEMCUAlone);
            } else if(this.getStackID() >= 1) {
            	menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEMCU);
                menuItemAgentDeviceInfoPoEMCU.add(menuItemAgentDeviceInfoPoEMCUUnit);
            }           
            if(this.getStackID() == 0) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEConfigAlone);
            } else if(this.getStackID() >= 1) {
				menuItemAgentDeviceInfoPhyPoE.add(menuItemAgentDeviceInfoPoEConfig);
				menuItemAgentDeviceInfoPoEConfig.add(menuItemAgentDeviceInfoPoEConfigUnit);
            }

      //--- Physical Description
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitGenInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyUnitEnvInfo);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhySensors);
      menuItemAgentDeviceInfoPhyDescription.add(menuItemAgentDeviceInfoPhyEntity);
      // Software Packages is added to Device Info, not Physical Description. It therefore shows
      // after POE Info at the end of Device Info, although its label is set with the Physical
      // Description group.
      menuItemAgentDeviceInfo.add(menuItemAgentDeviceInfoPhyUnitSftPackage);
    
    //---- Management Info
    menuAgent.add(menuItemAgentManagementInfo);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoGenMgmt);
    //---- Flash File System
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoFlashFile);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileBasicInfo);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileList);
      menuItemAgentMgmtInfoFlashFile.add(menuItemAgentMgmtInfoFlashFileFileCopy);
      
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoJumboFrames);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtACL);
        menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLBasicInfo);
        menuItemAgentMgmtInfoMgmtACL.add(menuItemAgentMgmtInfoMgmtACLAccessList);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoMgmtMdLevelMgmt);
          menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt);
          menuItemAgentMgmtInfoMgmtMdLevelMgmt.add(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree);
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningAgentDiag);    
        // Separators split Agent Diagnostics off the top of Tuning, and Tuning Parameters and Host
        // Parameters off the bottom.
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningGeneral);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningMaxEntry);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTcpTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningRadiusTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningSyslogTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningMgmtInfoTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningSshTuning);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTerminalSession);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningDnsClientTuning);
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningTuningParam);
        menuItemAgentMgmtInfoTuning.add(menuItemAgentMgmtInfoTuningHostParam);  
    // The separator divides the device-setting groups above from the session and access entries
    // added below.
    menuItemAgentManagementInfo.addSeparator();
    // Terminal Debug Mode
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTeminalDebug);
    // Telnet 
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoTelnet);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetBasic);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetSession);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetCli);
        menuItemAgentMgmtInfoTelnet.add(menuItemAgentMgmtInfoTelnetLCli);
    // RS-232
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoRs232);
    // Web Info
    menuItemAgentManagementInfo.add(menuItemAgentMgmtInfoWebInfo);

    //---- Date & Time
    menuAgent.add(menuItemAgentDateAndTime);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeTimeSync);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPConfig);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPBroadCast);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPServer);
    menuItemAgentDateAndTime.add(menuItemAgentDteNTimeSNTPAuth);
    //---- Sys Log 
    menuAgent.add(menuItemAgentSysLogServer);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogBasicInfo);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogEventLog);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogErrorsLog);
    menuItemAgentSysLogServer.addSeparator();
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogDevice);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogCollect);
    menuItemAgentSysLogServer.add(menuItemAgentSysLogSyslogApps);
    // Reset is fenced by separators on both sides, keeping it apart from System Log above and
    // Telnet below.
    menuAgent.addSeparator();
    // Reset
    menuAgent.add(menuItemAgentReset);        
    menuAgent.addSeparator();
    // Telnet
    menuAgent.add(menuItemAgentTelnet);
    // WEB Browser
    menuAgent.add(menuItemAgentWebBrowser);

    // Only leaf JMenuItems get this as listener; JMenu containers open their submenu and need
    // none. A new leaf needs a listener here as well as a functionManager entry below.
    menuItemAgentSystemInfo.addActionListener(this);
    //---- Device Info
    menuItemAgentDeviceInfoGeneralInfo.addActionListener(this);
    menuItemAgentDeviceInfoActiveSoftware.addActionListener(this);
    menuItemAgentDeviceInfoPhyBasicInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyModuleInfo.addActionListener(this);
    //--- Port Attributes
    if(this.getStackID() == 0) {
      menuItemAgentDevicePortAttriAlone.addActionListener(this);
    } else if(this.getStackID() >= 1) {
      // In a stack only the Unit leaf takes the listener; the submenu above it does not.
      menuItemAgentDevicePortAttriUnit.addActionListener(this);
    }
    menuItemAgentDeviceInfoPhyStackInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyStackStatus.addActionListener(this);
    menuItemAgentDeviceInfoPhyPowerSupply.addActionListener(this);
    
    if(this.getStackID() == 0) {
        menuItemAgentDeviceInfoPoEMCUAlone.addActionListener(this);
        menuItemAgentDeviceInfoPoEConfigAlone.addActionListener(this);
    } else if(this.getStackID() >= 1) {
        menuItemAgentDeviceInfoPoEMCUUnit.addActionListener(this);
        menuItemAgentDeviceInfoPoEConfigUnit.addActionListener(this);
    }    
    
    menuItemAgentDeviceInfoPhyUnitGenInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyUnitEnvInfo.addActionListener(this);
    menuItemAgentDeviceInfoPhyUnitSftPackage.addActionListener(this);
    menuItemAgentDeviceInfoPhySensors.addActionListener(this);
    menuItemAgentDeviceInfoPhyEntity.addActionListener(this);
    //---- Management Info
    menuItemAgentMgmtInfoGenMgmt.addActionListener(this);
    //---- Flash File System
      menuItemAgentMgmtInfoFlashFileBasicInfo.addActionListener(this);
      menuItemAgentMgmtInfoFlashFileFileList.addActionListener(this);
      menuItemAgentMgmtInfoFlashFileFileCopy.addActionListener(this);
      
    menuItemAgentMgmtInfoJumboFrames.addActionListener(this);
    menuItemAgentMgmtInfoMgmtACLBasicInfo.addActionListener(this);
    menuItemAgentMgmtInfoMgmtACLAccessList.addActionListener(this);
          menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt.addActionListener(this);
          menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree.addActionListener(this);
        menuItemAgentMgmtInfoTuningAgentDiag.addActionListener(this);
        menuItemAgentMgmtInfoTuningGeneral.addActionListener(this);
        menuItemAgentMgmtInfoTuningMaxEntry.addActionListener(this);
        menuItemAgentMgmtInfoTuningTcpTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningRadiusTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningSyslogTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningMgmtInfoTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningSshTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningTerminalSession.addActionListener(this);
        menuItemAgentMgmtInfoTuningDnsClientTuning.addActionListener(this);
        menuItemAgentMgmtInfoTuningTuningParam.addActionListener(this);
        menuItemAgentMgmtInfoTuningHostParam.addActionListener(this);
    // Terminal Debug Mode
    menuItemAgentMgmtInfoTeminalDebug.addActionListener(this);
    menuItemAgentMgmtInfoTelnetBasic.addActionListener(this);
    menuItemAgentMgmtInfoTelnetSession.addActionListener(this);
    menuItemAgentMgmtInfoTelnetCli.addActionListener(this);
    menuItemAgentMgmtInfoTelnetLCli.addActionListener(this);
    // RS-232
    menuItemAgentMgmtInfoRs232.addActionListener(this);
    // Web Info
    menuItemAgentMgmtInfoWebInfo.addActionListener(this);
    //---- Date & Time
    menuItemAgentDteNTimeTimeSync.addActionListener(this);
    menuItemAgentDteNTimeSNTPNTPConfig.addActionListener(this);
    menuItemAgentDteNTimeSNTPConfig.addActionListener(this);
    menuItemAgentDteNTimeSNTPBroadCast.addActionListener(this);
    menuItemAgentDteNTimeSNTPServer.addActionListener(this);
    menuItemAgentDteNTimeSNTPAuth.addActionListener(this);
    //---- Sys Log 
    menuItemAgentSysLogBasicInfo.addActionListener(this);
    menuItemAgentSysLogEventLog.addActionListener(this);
    menuItemAgentSysLogErrorsLog.addActionListener(this);
    menuItemAgentSysLogSyslogDevice.addActionListener(this);
    menuItemAgentSysLogSyslogCollect.addActionListener(this);
    menuItemAgentSysLogSyslogApps.addActionListener(this);
    // Reset
    menuItemAgentReset.addActionListener(this);
    // Telnet
    menuItemAgentTelnet.addActionListener(this);
    // WEB Browser
    menuItemAgentWebBrowser.addActionListener(this);
 
    // One Integer is shared as the third element of both Port Attributes entries. Only one of
    // those entries is created per call, depending on the stack test.
    Integer port = new Integer(-1);
    
    // Each functionManager value is an Object array: target, method name, then arguments. For
    // TabDialog entries the argument is an array of MIB object names. Names ending in ".0" address
    // the single instance of a scalar; the others name a whole table, entry or group.
    functionManager.put(menuItemAgentSystemInfo,
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
    //---- Device Info
    functionManager.put(menuItemAgentDeviceInfoGeneralInfo,
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rndBrgVersion.0", "rndBrgFeatures.0", "rndIpHostManagementSupported.0"
    						, "rndManagedTime.0", "rndManagedDate.0", "rndBaseBootVersion.0", "genGroupHWVersion.0"
    						, "rndBasePhysicalAddress.0"}});
    functionManager.put(menuItemAgentDeviceInfoActiveSoftware, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndActiveSoftwareFileTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyBasicInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdMibVersion.0", "rlPhdNumberOfUnits.0"}});
    functionManager.put(menuItemAgentDeviceInfoPhyModuleInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdModuleEntry"}});
    //--- Port Attributes
    if(this.getStackID() == 0) {
      // The first element here is the snmpPort field itself, not a class name string as in the
      // TabDialog entries.
      functionManager.put(menuItemAgentDevicePortAttriAlone,
      		new Object[]{snmpPort, "run", port, "rlPhdPortsEntry"});
    } else if(this.getStackID() >= 1) {
      // getGroupIndex() is treated as 1-based, so group 1 maps to snmpPortModules[0]. A group
      // index of 0, or one above snmpPortModules.length, throws ArrayIndexOutOfBoundsException
      // here. That happens before the PoE lookup below, so that loop only ever runs with a group
      // index of at least 1.
      functionManager.put(menuItemAgentDevicePortAttriUnit,
      		new Object[]{snmpPortModules[this.getGroupIndex() - 1], "run", port, "rlPhdPortsEntry"});
    }
  
    functionManager.put(menuItemAgentDeviceInfoPhyStackInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdStackTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyStackStatus, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlStack"}});
    functionManager.put(menuItemAgentDeviceInfoPhyPowerSupply, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEnvMonSupplyStatusTable"}});
    
    // This is the same stack test as in the three passes above; the branch taken must match them.
    if(this.getStackID() == 0) {    	
        // Standalone devices read the whole PoE entries with no unit suffix.
        functionManager.put(menuItemAgentDeviceInfoPoEMCUAlone, 
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethMainPseEntry"}});
        functionManager.put(menuItemAgentDeviceInfoPoEConfigAlone,
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethPowerPseEntry"}});
    } else if(this.getStackID() >= 1) {
    	// Stacked PoE entries need the device's unit id as instance suffix, not the group index,
    	// so it is looked up over SNMP while the menu is being built. That costs up to fourteen
    	// gets, two per probed index.
    	SnmpVariable sv = null;
        SnmpVariable sv1 = null;
        String model = null;
        int count_module = 0;
        int unit = 0;
        int currentUnit = 0;
        // Find the stack unit id of the unit selected by the group index
        for(int i = 0; i <= 6; i++) {
            try {
                // Any exception skips this index without counting it, and the loop goes on with
                // the next one. That covers either get, reading the values, or parsing the unit
                // id. A failure on the product ID get therefore drops the row even when the unit
                // id itself was fine.
                sv = SnmpAccess.snmpGet("rlStackCurrentUnitId." + i);
                sv1 = SnmpAccess.snmpGet("rlPhdStackProductID." + i);
                model = sv1.getStringValue();        
                // The unit id arrives as a string and must parse as a decimal int; otherwise the
                // index is skipped.
                currentUnit = Integer.parseInt(sv.getStringValue());
                if(currentUnit <= 6){
                    count_module = count_module + 1;
                }
                
                
                // The test runs after the increment, so the first row that reaches the count wins.
                // break then stops any further gets.
                if(count_module == getGroupIndex()) {
                    unit = currentUnit;
                    break;
                }
            } catch (Exception e) {
            	
            }
        }
        
        // If no index matched, unit is still 0 and the suffix becomes ".0". With a match of unit 3
        // the name becomes "rlPethMainPseEntry.3".
        functionManager.put(menuItemAgentDeviceInfoPoEMCUUnit, 
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethMainPseEntry." + unit}});
        functionManager.put(menuItemAgentDeviceInfoPoEConfigUnit,
        		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPethPowerPseEntry." + unit}});    	
    }
    
    
    functionManager.put(menuItemAgentDeviceInfoPhyUnitGenInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitGenParamTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyUnitEnvInfo, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlPhdUnitEnvParamEntry"}});
    functionManager.put(menuItemAgentDeviceInfoPhySensors, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEntPhySensorTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyEntity, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"entPhysicalTable"}});
    functionManager.put(menuItemAgentDeviceInfoPhyUnitSftPackage, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSwPackageVersionEntry"}});
    //---- Management Info
    functionManager.put(menuItemAgentMgmtInfoGenMgmt, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndMng"}});
    //---- Flash File System
    functionManager.put(menuItemAgentMgmtInfoFlashFileBasicInfo,     		
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileMibVersion.0", "rlFileTotalSizeOfFlash.0", "rlFileFreeSizeOfFlash.0"
    				, "rlFileAuditingEnable.0"}});
    functionManager.put(menuItemAgentMgmtInfoFlashFileFileList, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlFileEntry"}});
    functionManager.put(menuItemAgentMgmtInfoFlashFileFileCopy, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCopy"}});
    
    functionManager.put(menuItemAgentMgmtInfoJumboFrames, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlJumboFrames"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtACLBasicInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfEnable.0", "rlMngInfActiveListName.0", "rlMngInfAuditingEnable.0"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtACLAccessList , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfListEntry"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtAlarmOpt , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rndAlarmOptions"}});
    functionManager.put(menuItemAgentMgmtInfoMgmtMdLevelMgmtMibTree , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMibTreeEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningAgentDiag , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsDiagnosticsEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningGeneral , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsHighPriority.0", "rsLowPriority.0", "rsDbgLevel.0", "rsDiagnosticTextSource.0"}});
    functionManager.put(menuItemAgentMgmtInfoTuningMaxEntry , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rsMaxBrgFrwEntries.0", "rsMaxBrgFrwEntriesAfterReset.0", "rsMaxArpEntries.0"
    						, "rsMaxArpEntriesAfterReset.0", "rsMaxIpNextHopEntries.0"
    						, "rsMaxIpNextHopEntriesAfterReset.0", "rsMaxRmonLogEntries.0"
    						, "rsMaxRmonLogEntriesAfterReset.0", "rsMaxRmonEtherHistoryEntries.0"
    						, "rsMaxRmonEtherHistoryEntriesAfterReset.0", "rsMaxIgmpSnoopGroupEntries.0"
    						, "rsMaxIgmpSnoopGroupEntriesAfterReset.0", "rsMaxPolicyMaxRulesEntries.0"
    						, "rsMaxPolicyMaxRulesEntriesAfterReset.0", "rsMaxTraceRouteControlEntries.0"
    						, "rsMaxTraceRouteControEntriesAfterReset.0", "rsMaxTraceRouteProbeHistoryEntries.0"
    						, "rsMaxTraceRouteProbeHistoryEntriesAfterReset.0", "rsMaxNumberOfSockets.0"
    						, "rsMaxNumberOfSocketsAfterReset.0", "rsMaxSizeOfSocketDataPool.0", "rsMaxSizeOfSocketDataPoolAfterReset.0"
    						, "rsMaxIpPrefixes.0", "rsMaxIpPrefixesAfterReset.0", "rsMaxIpNextHopSetEntries.0"
    						, "rsMaxIpNextHopSetEntriesAfterReset.0", "rsMaxIpEcmpEntrySize.0", "rsMaxIpEcmpEntrySizeAfterReset.0"
    						, "rsMaxdot1xEapRequestEntries.0", "rsMaxdot1xEapRequestEntriesAfterReset.0", "rsMaxIpInterfaces.0", "rsMaxIpInterfacesAfterReset.0"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTcpTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsTcpTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningRadiusTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsRadiusTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningSyslogTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningMgmtInfoTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMngInfTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningSshTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSshTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTerminalSession , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rsMultiSession"}});
    functionManager.put(menuItemAgentMgmtInfoTuningDnsClientTuning , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlDnsClTuning"}});
    functionManager.put(menuItemAgentMgmtInfoTuningTuningParam , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTuningParamsEntry"}});
    functionManager.put(menuItemAgentMgmtInfoTuningHostParam , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlHostParamEntry"}});
    
    // Terminal Debug Mode
    functionManager.put(menuItemAgentMgmtInfoTeminalDebug , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlMultiSessionTerminal"}});
    
    functionManager.put(menuItemAgentMgmtInfoTelnetBasic , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTelnetPassword.0"
    				, "rlTelnetTimeout.0", "rlTelnetLoginBanner.0", "rlTelnetSecondLoginBanner.0"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetSession , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rlTelnetSessionId.0", "rlTelnetSessionClientAddress.0"
    						, "rlTelnetSessionLoginTime.0", "rlTelnetSessionStatus.0"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetCli , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlCli"}});
    functionManager.put(menuItemAgentMgmtInfoTelnetLCli , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlLCli"}});
    // RS-232
    functionManager.put(menuItemAgentMgmtInfoRs232, 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlRs232"}});
    // Web Info
    functionManager.put(menuItemAgentMgmtInfoWebInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlEmbWeb"}});
    
    //---- Date & Time
    functionManager.put(menuItemAgentDteNTimeTimeSync , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlTimeSyncMethodMode.0"}});
    functionManager.put(menuItemAgentDteNTimeSNTPNTPConfig , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpNtpConfig"}});
    functionManager.put(menuItemAgentDteNTimeSNTPConfig , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
    				new String[]{"rlSntpClientMode.0", "rlSntpUnicastAdminState.0"
    						, "rlSntpBroadcastAdminState.0", "rlSntpAnycastAdminState.0"
    						, "rlSntpUnicastPollState.0", "rlSntpAuthenticationState.0"
    						, "rlTimeValidFlag.0"}});
    functionManager.put(menuItemAgentDteNTimeSNTPBroadCast , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpBroadcastEntry"}});
    functionManager.put(menuItemAgentDteNTimeSNTPServer , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpServerEntry"}});
    functionManager.put(menuItemAgentDteNTimeSNTPAuth , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSntpAuthenticationEntry"}});
    //---- Sys Log 
    functionManager.put(menuItemAgentSysLogBasicInfo , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", 
    				new String[]{"rlSyslogGlobalEnable.0", "rlSyslogMinLogToConsoleSeverity.0"
    						, "rlSyslogMinLogToFileSeverity.0", "rlSyslogMinLogToCacheSeverity.0"
    						, "rlSyslogClearLogfile.0", "rlSyslogClearCache.0"
    						, "rlSyslogConsoleMessagesIgnored.0", "rlSyslogFileMessagesIgnored.0"
    						, "rlSyslogFileMessagesLogged.0", "rlSyslogCacheTotalMessages.0"}});
    functionManager.put(menuItemAgentSysLogEventLog , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogEntry"}});
    functionManager.put(menuItemAgentSysLogErrorsLog , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"rlSyslogLogCacheEntry"}});
    functionManager.put(menuItemAgentSysLogSyslogDevice , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogDevice.0"}});
    functionManager.put(menuItemAgentSysLogSyslogCollect , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogCollector.0"}});
    functionManager.put(menuItemAgentSysLogSyslogApps , 
    		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"snmpSyslogApplication"}});
    // Reset
    functionManager.put(menuItemAgentReset , 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
    // Telnet
    functionManager.put(menuItemAgentTelnet , 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    // WEB Browser
    functionManager.put(menuItemAgentWebBrowser, 
    		new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
  }
}
