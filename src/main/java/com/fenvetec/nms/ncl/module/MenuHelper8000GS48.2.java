package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;


/**
 * This class to help menu control for AT8000GS.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {

    /**
     * Value written to rndAction.0 by the Reset item's functionManager entry. It is public and
     * static, so other code can read it as well.
     */
    public static final Long RESET = new Long(1L);

    // Agent Menu
    JMenu menuAgent = new JMenu();
    /**
     * Fields are package-private and created with the object. Their labels, nesting and listeners
     * are set only when initAgentMenu runs.
     */
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();

    // Agent > Device Info
    JMenu menuItemAgentDeviceInfo = new JMenu();
    JMenuItem menuItemAgentDeviceInfoGeneralInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoActiveSoftware = new JMenuItem();
    // Agent > Device Info > Physical Description
    JMenu menuItemAgentDeviceInfoPhyDescription = new JMenu();
    JMenuItem menuItemAgentDeviceInfoPhyBasicInfo = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfoPhyModuleInfo = new JMenuItem();
    /**
     * Only one of the Port Attributes forms is used, depending on the stack ID. The JMenu form
     * holds menuItemAgentDevicePortAttriUnit; the JMenuItem form stands alone. The unused one
     * stays unlabelled and is never added.
     */
    JMenu menuItemAgentDevicePortAttri = new JMenu();
    JMenuItem menuItemAgentDevicePortAttriUnit = new JMenuItem();
    JMenuItem menuItemAgentDevicePortAttriAlone = new JMenuItem();
    /**
     * The stack items are labelled, added and mapped whatever the stack ID, unlike Port
     * Attributes.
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
        // menuItemAgentDeviceInfo is a JMenu despite its name, so it can hold sub-items. System
        // Info is a plain item.
        setMenuLabel( menuItemAgentSystemInfo, "System Info" );        
        setMenuLabel( menuItemAgentDeviceInfo, "Device Info" );
        
        // Agent > Device Info
        setMenuLabel( menuItemAgentDeviceInfoGeneralInfo, "General Info" );
        setMenuLabel( menuItemAgentDeviceInfoActiveSoftware, "Active Software File" );
        
        // Agent > Device Info > Physical Description
        setMenuLabel( menuItemAgentDeviceInfoPhyDescription, "Physical Description" );
        setMenuLabel( menuItemAgentDeviceInfoPhyBasicInfo, "Basic Info" );
        // The stack ID picks one of two Port Attributes forms. With 0 it is a single item; with 1
        // or more it is a submenu holding one unit item. Any other value leaves both unlabelled,
        // unattached, without a listener and unmapped. getStackID() is called again in the add,
        // listener and functionManager steps, so those four branches agree only if it returns the
        // same value for the whole method.
        if(getStackID() == 0)
			setMenuLabel(menuItemAgentDevicePortAttriAlone, "Port Attributes");
		else if(getStackID() >= 1){
			setMenuLabel(menuItemAgentDevicePortAttri, "Port Attributes");
			// The unit item gets its text from setMenuBoxLabel instead of a fixed string. In the
			// stacked form the parent submenu carries the "Port Attributes" text.
			setMenuBoxLabel( menuItemAgentDevicePortAttriUnit );
        }
        // Module Info is labelled here, but the add step places it before Port Attributes in the
        // menu.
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
        // The Web item and the Date and Time, System Log, Reset, Telnet and WEB Browser items are
        // not declared in this class. They are inherited fields, so their types and creation come
        // from the superclass side.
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
        // The add order here sets the display order: General Info, Active Software File, then the
        // Physical Description submenu.
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoGeneralInfo );
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoActiveSoftware );
        menuItemAgentDeviceInfo.add( menuItemAgentDeviceInfoPhyDescription );
        
        // Agent > Device Info > Physical Description
        menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyBasicInfo ); 
        menuItemAgentDeviceInfoPhyDescription.add( menuItemAgentDeviceInfoPhyModuleInfo ); 
	    // Menu order comes from the add() calls, not the label calls. Port Attributes therefore
	    // appears after Module Info here. This branch must match the labelling branch above, or
	    // the added item has no text.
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
	    // Software Packages is added to Device Info itself, not to Physical Description, although
	    // it is labelled with the physical items. Because it is added after the Physical
	    // Description submenu, it appears below that submenu.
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
        // The separator sets Agent Diagnostics apart from the tuning items that follow.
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
        // The separator sets the two parameter tables apart from the single tuning groups above.
        menuItemAgentMgmtInfoTuning.addSeparator();
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningTuningParam );
        menuItemAgentMgmtInfoTuning.add( menuItemAgentMgmtInfoTuningHostParam );
        // The separator splits Management Info into configuration submenus above and session and
        // console items below.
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
        // The separator splits the log views above from the syslog device, collector and
        // application items below.
        menuItemAgentSysLogServer.addSeparator();
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogDevice );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogCollect );
        menuItemAgentSysLogServer.add( menuItemAgentSysLogSyslogApps );
        
        
        // Reset sits between two separators so it stands apart from the information submenus and
        // from Telnet and WEB Browser.
        menuAgent.addSeparator();
        menuAgent.add( menuItemAgentReset );
        menuAgent.addSeparator();
        menuAgent.add( menuItemAgentTelnet );
        menuAgent.add( menuItemAgentWebBrowser );

        // init operation
        menuItemAgentSystemInfo.addActionListener( this );
        // Listeners go only on leaf items. The JMenu submenus (Device Info, Physical Description,
        // Flash File System and so on) only open and get none. Every item given a listener in this
        // method also gets a functionManager entry below. A new leaf needs all three steps: label,
        // listener and entry.
        menuItemAgentDeviceInfoGeneralInfo.addActionListener( this );
        menuItemAgentDeviceInfoActiveSoftware.addActionListener( this );
        menuItemAgentDeviceInfoPhyBasicInfo.addActionListener( this );
        menuItemAgentDeviceInfoPhyModuleInfo.addActionListener( this );
        // Only the leaf of the chosen Port Attributes form gets a listener. In the stacked form
        // that is the unit item, because the submenu itself only opens. This branch has to match
        // the add and functionManager branches so the clicked item has a mapped function.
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
        // Each functionManager entry is keyed by the menu item object, not by its label. This lets
        // repeated labels such as "Basic Info" under several submenus stay distinct. A TabDialog
        // entry holds class name, method name and the MIB object names to show. Names ending in
        // ".0" are scalar instances in SNMP notation; the others name tables, entries or groups.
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
        // Basic Info shows only two scalars, so this dialog has no table part.
        functionManager.put( menuItemAgentDeviceInfoPhyBasicInfo, new Object[] {
            "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdMibVersion.0", 
            "rlPhdNumberOfUnits.0" } } );

        // The Port Attributes entry that follows has a different shape from the TabDialog entries.
        // Its first element is the object snmpPort or snmpPortModules[getGroupIndex() - 1] instead
        // of a class name, and it passes port (-1) before the table name. With a stack ID of 1 or
        // more, getGroupIndex() must be at least 1, or the array index is negative and the lookup
        // throws ArrayIndexOutOfBoundsException.
        functionManager.put( menuItemAgentDeviceInfoPhyModuleInfo, new Object[] {
           "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlPhdModuleEntry" } } );

        
     // for Port Attributes
		if(getStackID() == 0)
			functionManager.put(menuItemAgentDevicePortAttriAlone, new Object[] { snmpPort, "run", port, "rlPhdPortsEntry" });
		else if(getStackID() >= 1)
			functionManager.put( menuItemAgentDevicePortAttriUnit, new Object[] {
			    snmpPortModules[ getGroupIndex() - 1 ], "run", port, "rlPhdPortsEntry" } );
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
        
        // "rndMng" has no ".0" suffix, so it names a group rather than a single scalar instance.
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
        // These names come in pairs: the current value, then the matching "AfterReset" value.
        // Keeping each pair adjacent keeps the dialog showing them side by side.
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

        // Reset works by calling snmpSet directly. The entry holds class, method, object name and
        // the value to set, in that order; no dialog entry is involved. Changing RESET changes
        // what this click writes.
        functionManager.put( menuItemAgentReset, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET} );        
        // Telnet and WEB Browser entries hold only class and method, with no arguments. They are
        // the only mapped items here with no MIB object name.
        functionManager.put( menuItemAgentTelnet, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"} );
        functionManager.put( menuItemAgentWebBrowser, new Object[] {
            "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"} );
    }
}
