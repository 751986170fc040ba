package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Port menu for this switch model and maps each leaf item to the SNMP call or dialog
 * that functionManager holds for it.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {

    /**
     * Each Unit item is the single leaf inside the JMenu of the same base name and is used only
     * when the stack ID is 1 or more. Each Alone item is a leaf placed directly in its parent and
     * is used only when the stack ID is 0. Items with neither suffix appear in both layouts.
     */
    JMenu               menuPort                              = new JMenu();
    JMenu               menuItemPortUtilization               = new JMenu();
    JMenuItem           menuItemPortUtilizationUnit           = new JMenuItem();
    JMenuItem           menuItemPortUtilizationAlone           = new JMenuItem();
    JMenu               menuItemPortInterface                 = new JMenu();
    JMenu               menuItemPortInterfaceStandard         = new JMenu();
    JMenuItem           menuItemPortInterfaceStandardUnit     = new JMenuItem();
    JMenuItem           menuItemPortInterfaceAdditionalInfo   = new JMenuItem();
    JMenuItem           menuItemPortInterfaceStandardAlone   = new JMenuItem();
    JMenu               menuItemPortInterfaceTestInt          = new JMenu();
    JMenuItem           menuItemPortInterfaceTestIntUnit      = new JMenuItem();
    JMenuItem           menuItemPortInterfaceTestIntAlone      = new JMenuItem();
    JMenu               menuItemPortError                     = new JMenu();
    JMenu               menuItemPortErrorStatsStandard        = new JMenu();
    JMenuItem           menuItemPortErrorStatsStandardUnit    = new JMenuItem();
    JMenuItem           menuItemPortErrorStatsStandardAlone   = new JMenuItem();
    JMenuItem           menuItemPortErrorStatsPrivate         = new JMenuItem();
    JMenu               menuItemPortDetailPortConfig          = new JMenu();
    JMenuItem           menuItemPortDetaiPortConfiglUnit      = new JMenuItem();
    JMenuItem           menuItemPortDetaiPortConfiglAlone      = new JMenuItem();
    JMenu               menuItemPortSpanningTree              = new JMenu();
    JMenu               menuItemPortSpanningTreeSTP           = new JMenu();
    JMenu               menuItemPortSpanningTreeSTPStandard   = new JMenu();
    JMenuItem           menuItemPortSpanningTreeSTPStandardUnit = new JMenuItem();
    JMenuItem           menuItemPortSpanningTreeSTPStandardAlone = new JMenuItem();
    JMenu               menuItemPortSpanningTreeSTPAdditional = new JMenu();
    JMenuItem           menuItemPortSpanningTreeSTPAdditionalUnit = new JMenuItem();
    JMenuItem           menuItemPortSpanningTreeSTPAdditionalAlone = new JMenuItem();
    JMenu               menuItemPortSpanningTreeMSTP         = new JMenu();
    JMenu               menuItemPortSpanningTreeMSTPMsti     = new JMenu();
    JMenuItem           menuItemPortSpanningTreeMSTPMstiUnit = new JMenuItem();
    JMenuItem           menuItemPortSpanningTreeMSTPMstiAlone = new JMenuItem();
    JMenu               menuItemPortSpanningTreeMSTPCist     = new JMenu();
    JMenuItem           menuItemPortSpanningTreeMSTPCistUnit = new JMenuItem();
    JMenuItem           menuItemPortSpanningTreeMSTPCistAlone = new JMenuItem();
    JMenu               menuItemPortEnable                    = new JMenu();
    JMenuItem           menuItemPortEnableUnit                = new JMenuItem();
    JMenuItem           menuItemPortEnableAlone                = new JMenuItem();
    JMenu               menuItemPortDisable                    = new JMenu();
    JMenuItem           menuItemPortDisableUnit                = new JMenuItem();
    JMenuItem           menuItemPortDisableAlone                = new JMenuItem();
    JMenu               menuItemPortLock                      = new JMenu();
    JMenuItem           menuItemPortLockBasic                 = new JMenuItem();
    JMenuItem           menuItemPortLockInterfaces            = new JMenuItem();
    JMenu               menuItemPortMacControl                = new JMenu();
    JMenu               menuItemPortMacControlSublayer        = new JMenu();
    JMenuItem           menuItemPortMacControlSublayerUnit    = new JMenuItem();
    JMenuItem           menuItemPortMacControlSublayerAlone    = new JMenuItem();
    JMenu               menuItemPortMacControlPause           = new JMenu();
    JMenuItem           menuItemPortMacControlPauseUnit       = new JMenuItem();
    JMenuItem           menuItemPortMacControlPauseAlone       = new JMenuItem();
    JMenu               menuItemPortTrunking                  = new JMenu();
    JMenuItem           menuItemPortTrunkingBasicInfo         = new JMenuItem();
    JMenuItem           menuItemPortTrunkingBalanceCriteria   = new JMenuItem();
    JMenuItem           menuItemPortTrunkingAggreInfo         = new JMenuItem();
    JMenuItem           menuItemPortTrunkingAggrePortList     = new JMenuItem();
    JMenu               menuItemPortTrunkingAggrePortInfo     = new JMenu();
    JMenuItem           menuItemPortTrunkingAggrePortInfoUnit = new JMenuItem();
    JMenuItem           menuItemPortTrunkingAggrePortInfoAlone = new JMenuItem();
    JMenu               menuItemPortStormControl              = new JMenu();
    JMenuItem           menuItemPortStormControlBasicInfo     = new JMenuItem();
    JMenu               menuItemPortStormControlProtection    = new JMenu();
    JMenuItem           menuItemPortStormControlProtectionUnit = new JMenuItem();
    /**
     * The arrays stored at the end of initPortMenu copy this field's value at that moment. It has
     * to hold the intended SnmpPort before initPortMenu runs, because assigning it later does not
     * reach entries already stored.
     */
    private transient            SnmpPort     snmpPort                   = null;
    /**
     * Labels every item, then nests the items, then registers this class as listener, then fills
     * functionManager, splitting each step by stack ID. Run it once per instance: a second call
     * registers this listener a second time on each item and adds further separators.
     */
    protected void initPortMenu()
    {
        setMenuLabel(menuPort,                          "Port"                      );
        // Every stack-dependent feature exists twice: a plain Alone item for stack ID 0, and a
        // JMenu holding a Unit item for stack ID 1 or more. A negative stack ID matches neither
        // branch, so those features get no label, no menu slot and no function entry. getStackID
        // is called again at each check, so the branches agree only if it returns the same value
        // for the whole method.
        if ( getStackID()  == 0 ){
            setMenuLabel(menuItemPortUtilizationAlone,              "Utilization"               );
        }else if (getStackID()  >= 1){
            setMenuLabel(menuItemPortUtilization,                   "Utilization"               );
            // Unit items take their text from setMenuBoxLabel rather than a fixed string. The
            // enclosing JMenu carries the feature name instead.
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
         setMenuLabel(menuItemPortInterfaceAdditionalInfo,     "Additional Info"           );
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
         if ( getStackID()  == 0 ){
             setMenuLabel(menuItemPortEnableAlone,                    "Enable"                    );
             setMenuLabel(menuItemPortDisableAlone,                    "Disable"                   );
         }else if (getStackID()  >= 1){
             setMenuLabel(menuItemPortEnable,                    "Enable"                    );
             setMenuBoxLabel(menuItemPortEnableUnit);
             setMenuLabel(menuItemPortDisable,                    "Disable"                   );
             setMenuBoxLabel(menuItemPortDisableUnit);
         }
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
        // The order of the add calls is the order shown in the menu. The separators split the Port
        // menu into Utilization, the information submenus, Enable/Disable, and the configuration
        // submenus.
        if ( getStackID()  == 0 ){
            menuPort.add(menuItemPortUtilizationAlone);
        }else if (getStackID()  >= 1){
            menuPort.add(menuItemPortUtilization);
            menuItemPortUtilization.add(menuItemPortUtilizationUnit);
        }
        menuPort.addSeparator();
        // Within Interface Info, Additional Info sits between Standard and Test Interface in both
        // layouts, because it is added between the two stack-dependent blocks.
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
        // The Error Statistics Standard item goes straight into the Port menu, not inside
        // menuItemPortError.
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
        // The STP and MSTP submenus exist in both layouts; only their contents depend on the stack
        // ID.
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
        // Listeners go on both the Alone and the Unit item of every feature, whatever the stack
        // ID. The item of the other layout is never added to a menu, so it cannot fire.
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

        // One Integer instance is shared by every per-port entry in both stack layouts.
        Integer port = new Integer(-1);
        if ( getStackID()  == 0 ){
        	functionManager.put(menuItemPortUtilizationAlone, new Object[] { snmpPort, "run", port, "utilization" });
        	functionManager.put(menuItemPortInterfaceStandardAlone, new Object[] { snmpPort, "run", port, "ifXEntry" });
        	functionManager.put(menuItemPortInterfaceTestIntAlone, new Object[] { snmpPort, "run", port, "rlPhyTestSetEntry" });
        	functionManager.put(menuItemPortErrorStatsStandardAlone, new Object[] { snmpPort, "run", port, "dot3StatsEntry" });
        	functionManager.put(menuItemPortDetaiPortConfiglAlone, new Object[] { snmpPort, "run", port, "swIfEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPStandardAlone, new Object[] { snmpPort, "run", port, "dot1dStpExtPortEntry" });
        	functionManager.put(menuItemPortSpanningTreeSTPAdditionalAlone, new Object[] { snmpPort, "run", port, "rldot1dStpPortEntry" });
        	// The ".1" suffix is part of the name, and the Alone and Unit entries must keep it
        	// identical so both layouts reach the same data.
        	functionManager.put(menuItemPortSpanningTreeMSTPMstiAlone, new Object[] { snmpPort, "run", port, "rldot1sMstpInstancePortEntry.1" });
        	functionManager.put(menuItemPortSpanningTreeMSTPCistAlone, new Object[] { snmpPort, "run", port, "rldot1sMstpExtPortEntry" });
        	// Enable and Disable are the only entries that call "snmpSet". They carry a fifth
        	// element, the value written to ifAdminStatus, while every "run" entry stops at four
        	// elements.
        	functionManager.put(menuItemPortEnableAlone, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_UP } );
            functionManager.put(menuItemPortDisableAlone, new Object[] { snmpPort, "snmpSet", port, "ifAdminStatus", PORT_DOWN } );
        	functionManager.put(menuItemPortMacControlSublayerAlone, new Object[] { snmpPort, "run", port, "dot3ControlEntry" });
        	functionManager.put(menuItemPortMacControlPauseAlone, new Object[] { snmpPort, "run", port, "dot3PauseEntry" });
        	functionManager.put(menuItemPortStormControlProtectionAlone, new Object[] { snmpPort, "run", port, "rlStormCtrlEntry" });
        	functionManager.put(menuItemPortStormControlGroupAlone, new Object[] { snmpPort, "run", port, "rlStormCtrlGroupEntry" });
        	functionManager.put(menuItemPortTrunkingAggrePortInfoAlone, new Object[] { snmpPort, "run", port, "dot3adAggPortEntry" });
        }else if (getStackID()  >= 1){
        	// The group index is one-based here: a group index of 1 picks snmpPortModules[0], and
        	// an index of 0 or less throws ArrayIndexOutOfBoundsException before any Unit entry is
        	// stored. Every Unit entry below evaluates the same expression, so they all target one
        	// module only as long as getGroupIndex returns the same value throughout this method.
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

        // These entries are the same in both layouts. They hold no SNMP object and no port, only
        // the dialog class name as a string, the method name and the list of names to show.
        functionManager.put(menuItemPortInterfaceAdditionalInfo,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "rlIfInterfaces" } });
        functionManager.put(menuItemPortErrorStatsPrivate,
                new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] { "dot3HCStatsTable" } });
        // The three names go in one array under a single menu item.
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
}
