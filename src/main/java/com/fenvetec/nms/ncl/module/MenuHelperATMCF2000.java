/*
 * Builds the Swing menus and part popup menus for an SNMP-managed chassis with a management
 * module, two numbered modules and two slots labelled A and B. The constructors call init, which
 * builds the Agent and Status menus. getSubMenu hands both top-level menus to the caller, and the
 * two appendContextMenu overloads add items to a clicked part's popup. Each leaf item registers
 * this object as its action listener and gets a functionManager entry pairing it with a class
 * name, a method name and arguments. These are either a list of MIB variable names for
 * TabDialog.run or an SnmpAccess.snmpSet target and value. Item enabled states come from SNMP GETs
 * made while the menus are built.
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
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Takes setMenuLabel, functionManager, getMaxPortCount and getStackNumber from MenuHelperBase.
 * Because addActionListener(this) compiles, the base type must be an ActionListener, and this
 * instance receives the events of every leaf item added here.
 */
public class MenuHelperATMCF2000 extends MenuHelperBase {
	/**
	 * Compared with control.getPartsID() in appendContextMenu(PartsControl). This check runs
	 * first, so a part with this ID gets the Telnet item even if it is also a PartsReset.
	 */
	public static final int PID_RS232C = 100;
	/**
	 * A part with this ID gets the Management Port Info popup item only if it is not a PartsReset
	 * and its ID is not PID_RS232C, because those two branches are tested first.
	 */
	public static final int PID_MgmtPort = 101;
	/**
	 * Value passed to snmpSet for ResetChassis.0 from the Agent Reset item and the Reset Chassis
	 * popup item, and for ResetMConv.0.1 and ResetMConv.0.2 from the Reset Module popup items.
	 */
	public static final Long AT_SWITCH_RESET = new Long(1L);
	public static final Long PORT_UP = new Long(1L);
	public static final Long PORT_DOWN = new Long(0L);
	/**
	 * These three values are written to MConvInterfaceOpMode.0.<slot>.<port> by the OpMode popup
	 * that appendContextMenu(control, selectPort) builds for a PartsRect. They share numeric
	 * values with other constants here (0 with PORT_DOWN, 1 with PORT_UP and AT_SWITCH_RESET), but
	 * each is its own Long object.
	 */
	public static final Long SMART_MISSING_LINK = new Long(0L);
	public static final Long MISSING_LINK = new Long(1L);
	public static final Long LINK_TEST = new Long(4L);

	/**
	 * All menu components are created by field initializers. initAgentMenu and initStatusMenu only
	 * label them, nest them and register them, so the nesting exists only after init has run.
	 */
	JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenu menuAgentDeviceInfo = new JMenu();
	JMenuItem menuItemAgentChassisInfo = new JMenuItem();
	/**
	 * Opens the management module dialog, whose variables all use the fixed index .0.0.
	 */
	JMenuItem menuItemAgentMgtModuleInfo = new JMenuItem();
   
	//Module Info
	JMenu menuAgentModuleInfo = new JMenu();
	/**
	 * All Modules is set enabled and never disabled in the shown code. The Module 1 and Module 2
	 * items start disabled and are switched on only when isModulePresent reports the matching
	 * module number.
	 */
	JMenuItem menuItemAgentAllModules = new JMenuItem();
	JMenuItem menuItemAgentModule1 = new JMenuItem();
	JMenuItem menuItemAgentModule2 = new JMenuItem();
	  
	//Power and Fan Module Slot Info
	JMenu menuAgentPwrFanModule = new JMenu();
	/**
	 * Slot A and Slot B are enabled only when their SlotABType value, read at index .0.5 or .0.6,
	 * contains the substring tested in initAgentMenu.
	 */
	JMenuItem menuItemAgentSlotA = new JMenuItem();
	JMenuItem menuItemAgentSlotB = new JMenuItem();
	
	/**
	 * Lists IP settings plus the SnmpGroup name, which has no index suffix, unlike the other
	 * entries.
	 */
	JMenuItem menuItemAgentNetworkInfo =new JMenuItem();

	//System Config
	JMenu menuAgentSystemConfig =new JMenu();
	/**
	 * Items of the System Config submenu; each maps to a TabDialog run over group names such as
	 * MiscGroup, ClockNtpGroup or LogGroup instead of single indexed variables.
	 */
	JMenuItem menuItemAgentGeneralConfig =new JMenuItem();
	JMenuItem menuItemAgentDateTime =new JMenuItem();
	JMenuItem menuItemAgentSystemLog =new JMenuItem();
	/**
	 * Mapped to snmpSet of ResetChassis.0 with AT_SWITCH_RESET. The shown code adds no
	 * confirmation step before the action fires.
	 */
	JMenuItem menuItemAgentReset = new JMenuItem();    
	/**
	 * A plain JMenuItem despite its prefix. Its functionManager entry holds only the SnmpAccess
	 * class name and processTelnet, with no arguments.
	 */
	JMenuItem menuAgentTelnet = new JMenuItem();

	/**
	 * Root of the Status menu, returned second by getSubMenu.
	 */
	JMenu menuStatus =new JMenu();	
	JMenu menuStatusPortInfo =new JMenu();
	/**
	 * Mapped to the six management port variables at index .0.0.1. The PID_MgmtPort popup item
	 * maps to the same list.
	 */
	JMenuItem menuItemStatusMgtPortInfo =new JMenuItem();

	/**
	 * Module Info sits under Port Info. Its per-module items list port state variables for every
	 * port and link ID of one module.
	 */
	JMenu menuStatusModuleInfo =new JMenu();
	JMenuItem menuItemStatusAllModules =new JMenuItem();
	JMenuItem menuItemStatusModule1 =new JMenuItem();
	JMenuItem menuItemStatusModule2 =new JMenuItem();
	
	/**
	 * Port Interface Info is a sibling of Port Info under Status. Its items list per-port
	 * interface variables without a link index.
	 */
	JMenu menuStatusPortInterface = new JMenu();
	JMenuItem menuItemStatusPortAllModules =new JMenuItem();
	JMenuItem menuItemStatusPortModule1 =new JMenuItem();
	JMenuItem menuItemStatusPortModule2 =new JMenuItem();

	
	/**
	 * Stays 0 in the shown code and is passed as the second SnmpPort constructor argument in init.
	 */
	private int portIfIndex =0;
	private int lineCardNumber;
	/**
	 * Marked transient, so Java serialization skips it and it comes back null on deserialization
	 * until init runs again.
	 */
	private transient SnmpPort snmpPortIfIndex = null;
	//Module Type
	//indicate it own device type
	private static final String MIB_CARDTYPE = "MConvType";
	private String lcSlot;
	
	boolean flag=true;
	/**
	 * Leaves lineCardNumber at its default of 0.
	 */
	public MenuHelperATMCF2000(SnmpStack snmpStack, int maxPortCount){
	    super(snmpStack,maxPortCount);
	    // After super returns, Java has already run the field initializers, so every menu
	    // component exists when init wires them together.
	    init();
	}

	/**
	 * Same as the two-argument constructor, but records lineCardNumber before init runs.
	 */
	public MenuHelperATMCF2000(SnmpStack snmpStack, int maxPortCount, int lineCardNumber){
	    super(snmpStack,maxPortCount);
	    this.lineCardNumber=lineCardNumber;
	    init();
	}
	
	/**
	 * Builds the SnmpPort first, then the Agent menu and then the Status menu. Both menu builders
	 * issue SNMP GETs through SnmpAccess, so constructing this helper queries the device. The
	 * enabled states reflect the device at that moment, and the shown code does not refresh them.
	 */
	protected void init(){
		// getMaxPortCount comes from the base class, which super has already set up by the time
		// any constructor calls init.
		snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);
	    initAgentMenu();
	    
	    // Runs its own presence checks rather than reusing the Agent menu's results, so each
	    // module is queried again here.
	    initStatusMenu();
	}
	
	/**
	 * Returns true when an SNMP GET of MConvType.0.<moduleNumber> yields a variable whose string
	 * value is non-null. The content of that string is not examined. A null response, such as no
	 * reply or no such instance, gives false.
	 */
	public boolean isModulePresent(int moduleNumber)
	{
		// Example: moduleNumber 2 queries "MConvType.0.2". Each call makes a fresh network
		// request, with no caching.
		SnmpVariable value = SnmpAccess.snmpGet(MIB_CARDTYPE+".0." + moduleNumber);
		// check a module presence
		String moduleType = null;
		if (value != null)
			moduleType = value.getStringValue();
		
		// Presence depends only on a string value existing, so any reported type, whatever its
		// text, counts as present.
		return (moduleType == null ? false : true);
	}
	
	/**
	 * Labels and nests the Agent menu tree. It then sets enabled states from SNMP reads and
	 * registers one functionManager entry per leaf item. Most entries are {"...TabDialog", "run",
	 * String[] of MIB names}. Reset is {"...SnmpAccess", "snmpSet", "ResetChassis.0",
	 * AT_SWITCH_RESET} and Telnet is {"...SnmpAccess", "processTelnet"}. Per-module lists pin
	 * every variable to index .0.1 or .0.2, Slot lists use .0.5 or .0.6, and the All Modules list
	 * uses bare column names.
	 */
	protected void initAgentMenu(){
	    // setMenuLabel is inherited and is applied to both JMenu and JMenuItem instances, so it
	    // must accept any menu item type.
	    setMenuLabel(menuAgent,"Agent");
	    setMenuLabel(menuItemAgentSystemInfo,"System Info");
	    setMenuLabel(menuAgentDeviceInfo,"Device Info");
	    setMenuLabel(menuItemAgentChassisInfo,"Chassis Info");
	    setMenuLabel(menuItemAgentMgtModuleInfo,"Management Module Info");
	    
	    //==module info
	    setMenuLabel(menuAgentModuleInfo,"Module Info");
	    // Labels for the module items whose enabled state is decided by the presence loop below.
	    setMenuLabel(menuItemAgentAllModules,"All Modules");
	    setMenuLabel(menuItemAgentModule1,"Module 1");
	    setMenuLabel(menuItemAgentModule2,"Module 2");

	    //Power and fan
	    setMenuLabel(menuAgentPwrFanModule,"Power and Fan Module Slot Info");
	    // Labels for the slot items, enabled by the SlotABType checks later in this method.
	    setMenuLabel(menuItemAgentSlotA,"Slot A");
	    setMenuLabel(menuItemAgentSlotB,"Slot B");
	    
	    //Network info
	    setMenuLabel(menuItemAgentNetworkInfo,"Network Info");

	    //System Config
	    setMenuLabel(menuAgentSystemConfig,"System Config");
	    // The three leaf items of System Config; their functionManager entries name whole groups
	    // rather than indexed variables.
	    setMenuLabel(menuItemAgentGeneralConfig,"General Config");
	    setMenuLabel(menuItemAgentDateTime,"System Date and Time");
	    setMenuLabel(menuItemAgentSystemLog,"System Log");
	    
	    //Reset
	    setMenuLabel(menuItemAgentReset,"Reset");
	    setMenuLabel(menuAgentTelnet,"Telnet");
	    
		// Builds Agent > System Info, Device Info (Chassis, Management Module, Module Info with
		// All/1/2, Power and Fan with Slot A/B), Network Info, System Config (General, Date and
		// Time, Log), then Reset and Telnet. Separators set Reset apart from the items on either
		// side.
		menuAgent.add(menuItemAgentSystemInfo);	
		menuAgent.add(menuAgentDeviceInfo);			
		menuAgentDeviceInfo.add(menuItemAgentChassisInfo);
		menuAgentDeviceInfo.add(menuItemAgentMgtModuleInfo);				
		menuAgentDeviceInfo.add(menuAgentModuleInfo);
		menuAgentModuleInfo.add(menuItemAgentAllModules);
		menuAgentModuleInfo.add(menuItemAgentModule1);
		menuAgentModuleInfo.add(menuItemAgentModule2);
		menuAgentDeviceInfo.add(menuAgentPwrFanModule);
		menuAgentPwrFanModule.add(menuItemAgentSlotA);
		menuAgentPwrFanModule.add(menuItemAgentSlotB);
		menuAgent.add(menuItemAgentNetworkInfo);
		menuAgent.add(menuAgentSystemConfig);
        menuAgentSystemConfig.add(menuItemAgentGeneralConfig);
        menuAgentSystemConfig.add(menuItemAgentDateTime);
        menuAgentSystemConfig.add(menuItemAgentSystemLog);
        // The separators surround Reset, so it sits in its own group between System Config and
        // Telnet.
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuAgentTelnet);
        
        // Every item registered here must also get a functionManager entry further down. A
        // listener with no matching entry has nothing mapped for the event.
        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentChassisInfo.addActionListener(this);
        menuItemAgentMgtModuleInfo.addActionListener(this);	
        menuItemAgentAllModules.addActionListener(this);        
		menuItemAgentModule1.addActionListener(this);
        menuItemAgentModule2.addActionListener(this);
        menuItemAgentSlotA.addActionListener(this);
        menuItemAgentSlotB.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentGeneralConfig.addActionListener(this);
        // The System Config JMenu is registered as well, though the shown code gives it no
        // functionManager entry.
        menuAgentSystemConfig.addActionListener(this);
        menuItemAgentDateTime.addActionListener(this);
        menuItemAgentSystemLog.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuAgentTelnet.addActionListener(this);
        
      // enable the module items only for the modules that are present
      menuItemAgentModule1.setEnabled(false);
	  // Both module items start disabled, so an absent module, or a GET that returns nothing,
	  // leaves its item greyed out.
	  menuItemAgentModule2.setEnabled(false);
	  // All Modules is enabled up front and is not made conditional on any module being present.
	  menuItemAgentAllModules.setEnabled(true);
	  
      // Checks module numbers 1 and 2. Each condition calls isModulePresent before testing i, so a
      // present module 1 costs one GET, a present module 2 costs two, and an absent module costs
      // three.
      for (int i=1; i < 3; i++){
        // The first matching branch wins: module 1 present enables Module 1, and module 2 present
        // enables Module 2.
        if (isModulePresent(i) && i ==1)
        	menuItemAgentModule1.setEnabled(true);
        	else if  (isModulePresent(i) && i ==2)
        		menuItemAgentModule2.setEnabled(true);
        	else if (isModulePresent(i) && (i != 1 && i != 2) )
        		menuItemAgentAllModules.setEnabled(false);        
     }     
	  //SlotA and SlotB
      SnmpVariable varSlotAType = SnmpAccess.snmpGet("SlotABType.0.5");
      // Indexes .0.5 and .0.6 are the same ones the Slot A and Slot B dialog lists use.
      SnmpVariable varSlotBType = SnmpAccess.snmpGet("SlotABType.0.6");
      
      // Enabled only when the GET returned a variable and its string value contains the substring
      // tested here. A null response, or a type string without that substring, disables the item.
      if (varSlotAType != null && varSlotAType.getStringValue().indexOf("AT-MCF") != -1)
    	  menuItemAgentSlotA.setEnabled(true);
      else
      	 menuItemAgentSlotA.setEnabled(false);
      // Same test for Slot B. The two slots are decided independently, so either, both or neither
      // may be enabled.
      if (varSlotBType != null && varSlotBType.getStringValue().indexOf("AT-MCF") != -1)
    	  menuItemAgentSlotB.setEnabled(true);
      else
    	  menuItemAgentSlotB.setEnabled(false);
	  
	  //=== AGENT MENU ACTION ====
	  //--SYSTEM INFO
	    functionManager.put(menuItemAgentSystemInfo,
    		    new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", 
    		            "run",
    		            new String[]{
    		                "sysDescr.0",
    		                "sysObjectID.0",
    		                "sysUpTime.0",
    		                "sysContact.0",
    		                "sysName.0",
    		                "sysLocation.0"
    		                }
    		            }
	    );
	    
	  //== Chassis Info
	    functionManager.put(menuItemAgentChassisInfo,
	    		  new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
	    				  		"run",
	    				  		new String[]{
	    				  			"ChassisID.0",
	    				  			"ChassisName.0",
	    				  			"ChassisType.0",
	    				  			"ChassisMACAddr.0",
	    				  			"MasterChassis.0",
	    				  			"ResetChassis.0",
	    				  			"ChassisSerialNum.0",
	    				  			"ChassisHWRev.0",
	    				  		}
	    				  	}
	    			);

	    //== Management Module Info
	    functionManager.put(menuItemAgentMgtModuleInfo,
	    			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
	    						"run",
	    						new String[]{
	    							"SlotID.0.0",
	    							"MgmtName.0.0",
	    							"MgmtType.0.0",
	    							"MgmtStatus.0.0",
	    							"MgmtPresent.0.0",
	    							"Mgmt1_2V.0.0",
	    							"Mgmt1_8V.0.0",
	    							"Mgmt2_5V.0.0",
	    							"Mgmt3_3V.0.0",
	    							"Mgmt12_0V.0.0",
	    							"MgmtTemperature.0.0",
	    							"MgmtTempThreshold.0.0",
	    							"ResetMgmt.0.0",
	    							"MgmtSoftwareVersion.0.0",
	    							"MgmtBootloaderVersion.0.0",
	    							"MgmtSerialNum.0.0",
	    							"MgmtHWRev.0.0",
	    							}
	    						}
	    			);

	    //== All Modules
	    functionManager.put(menuItemAgentAllModules,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
						"run",
						new String[]{
							"MConvName",
							"MConvType",
							"MConvStatus",
							"MConvPresent",
							"MConv1_2V",
							"MConv1_8V",
							"MConv2_5V",
							"MConv3_3V",
							"MConv12_0V",
							"MConvTemperature",
							"MConvTempThreshold",
							"MConvCfgOverwrite",
							"ResetMConv",
							"MConvSoftwareVersion",
							"MConvBootVersion",
							"MConvSerialNum",
							"MConvHWRev",
							}
						}
	    );
	    //== Module 1
	    functionManager.put(menuItemAgentModule1,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
						"run",
						new String[]{
							"ChassisID.0",
							"SlotID.0.1",
							"MConvName.0.1",
							"MConvType.0.1",
							"MConvStatus.0.1",
							"MConvPresent.0.1",
							"MConv1_2V.0.1",
							"MConv1_8V.0.1",
							"MConv2_5V.0.1",
							"MConv3_3V.0.1",
							"MConv12_0V.0.1",
							"MConvTemperature.0.1",
							"MConvTempThreshold.0.1",
							"MConvCfgOverwrite.0.1",
							"ResetMConv.0.1",
							"MConvSoftwareVersion.0.1",
							"MConvBootVersion.0.1",
							"MConvSerialNum.0.1",
							"MConvHWRev.0.1",
							}
						}
	    				
	    );
	    
	    //== Module 2
	    functionManager.put(menuItemAgentModule2,
	    			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
	    						"run",
	    						new String[]{
	    							"ChassisID.0",
	    							"SlotID.0.2",
	    							"MConvName.0.2",
	    							"MConvType.0.2",
	    							"MConvStatus.0.2",
	    							"MConvPresent.0.2",
	    							"MConv1_2V.0.2",
	    							"MConv1_8V.0.2",
	    							"MConv2_5V.0.2",
	    							"MConv3_3V.0.2",
	    							"MConv12_0V.0.2",
	    							"MConvTemperature.0.2",
	    							"MConvTempThreshold.0.2",
	    							"MConvCfgOverwrite.0.2",
	    							"ResetMConv.0.2",
	    							"MConvSoftwareVersion.0.2",
	    							"MConvBootVersion.0.2",
	    							"MConvSerialNum.0.2",
	    							"MConvHWRev.0.2",
	    							}
	    						}
	    				
	    	);
	    //== Slot A
	    functionManager.put(menuItemAgentSlotA,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
						"run",
						new String[]{
							"SlotABName.0.5",
							"SlotABType.0.5",
							"SlotABStatus.0.5",
							"SlotAB3_3V.0.5",
							"SlotAB12_0V.0.5",
							"SlotABTemperature.0.5",
							"SlotABTempThreshold.0.5",
							"SlotABFanASpeed.0.5",
							"SlotABFanBSpeed.0.5",
							"SlotABSerialNum.0.5",
							"SlotABHWRev.0.5",
							}
						}
	    				
	    );
	    //== Slot B
	    functionManager.put(menuItemAgentSlotB,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
						"run",
						new String[]{
							"SlotABName.0.6",
							"SlotABType.0.6",
							"SlotABStatus.0.6",
							"SlotAB3_3V.0.6",
							"SlotAB12_0V.0.6",
							"SlotABTemperature.0.6",
							"SlotABTempThreshold.0.6",
							"SlotABFanASpeed.0.6",
							"SlotABFanBSpeed.0.6",
							"SlotABSerialNum.0.6",
							"SlotABHWRev.0.6",
							}
						}
	    				
	    );
	    //== Network Info        	    
	    functionManager.put(menuItemAgentNetworkInfo,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"IPAddress.0",
								"SubnetMask.0",
								"Gateway.0",
								"SnmpGroup"
								}
							}
			    );
	    //== General Configuration
	    functionManager.put(menuItemAgentGeneralConfig,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"MiscGroup",
								"Dhcp.0"
								}
							}
			    );
	    //== System Date and Time
		functionManager.put(menuItemAgentDateTime,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"ClockNtpGroup"}
							}
			    );
		
		//== System Log
		functionManager.put(menuItemAgentSystemLog,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"LogGroup",
								}
							}
			    );

	    //== Reset		  
	    functionManager.put(menuItemAgentReset,
	              new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
	                            "snmpSet",
	                            "ResetChassis.0",
	                            AT_SWITCH_RESET}
	    );

	    //== Telnet
	    functionManager.put(menuAgentTelnet,
                new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                              "processTelnet"}
	    );
	    //=== END AGENT MENU ACTION ===
	}
	
	/**
	 * Labels and nests the Status menu and enables the per-module items from SNMP presence checks.
	 * It registers one TabDialog.run entry per leaf item. Module 1's Port Info list walks ports 1
	 * to 12 and, for each port, link IDs 1 and 2, so MConvPortState.0.1.3.2 is module 1, port 3,
	 * link 2. Each block repeats ChassisID.0 and SlotID.0.1. Module 2's list gives those two once,
	 * at the start.
	 */
	protected void initStatusMenu()	{
		setMenuLabel(menuStatus, "Status");
		
		// The Port Info and Port Interface Info trees each carry All Module, Module 1 and Module 2
		// items with separate mappings.
		setMenuLabel(menuStatusPortInfo, "Port Info");
		setMenuLabel(menuItemStatusMgtPortInfo, "Management Port Info");
		
		setMenuLabel(menuStatusModuleInfo, "Module Info");
		setMenuLabel(menuItemStatusAllModules, "All Module");
		setMenuLabel(menuItemStatusModule1, "Module 1");
		setMenuLabel(menuItemStatusModule2, "Module 2");
		
		
		setMenuLabel(menuStatusPortInterface, "Port Interface Info");
		setMenuLabel(menuItemStatusPortAllModules, "All Module");
		setMenuLabel(menuItemStatusPortModule1, "Module 1");
		setMenuLabel(menuItemStatusPortModule2, "Module 2");

		
		// Builds Status > Port Info (Management Port Info, Module Info with All/1/2) and Status >
		// Port Interface Info (All/1/2).
		menuStatus.add(menuStatusPortInfo);
		//=== Port Info Menu
		menuStatusPortInfo.add(menuItemStatusMgtPortInfo);
		menuStatusPortInfo.add(menuStatusModuleInfo);
		menuStatusModuleInfo.add(menuItemStatusAllModules );
		menuStatusModuleInfo.add(menuItemStatusModule1);
		menuStatusModuleInfo.add(menuItemStatusModule2);
		//=== Port Interface Menu
		menuStatus.add(menuStatusPortInterface);
		menuStatusPortInterface.add(menuItemStatusPortAllModules);
		menuStatusPortInterface.add(menuItemStatusPortModule1);
		menuStatusPortInterface.add(menuItemStatusPortModule2);

		//Port Status-Default depending on the applicable slot
		menuItemStatusModule1.setEnabled(false);
		// Each module's Port Info and Port Interface items start disabled and are enabled together
		// below.
		menuItemStatusPortModule1.setEnabled(false);
		menuItemStatusModule2.setEnabled(false);
		menuItemStatusPortModule2.setEnabled(false);
		
        // Unlike the Agent loop, only the two branches exist here. A present module enables both
        // its Module Info and its Port Interface item. The All Module items in both trees are
        // never disabled.
        for (int i=1; i < 3; i++){

            // enable the items of each module that is present
            if (isModulePresent(i) && i ==1)
            	{
            		// Module 1 present: both of its Status items become usable.
            		menuItemStatusModule1.setEnabled(true);
            		menuItemStatusPortModule1.setEnabled(true);
            	}
            else  if  (isModulePresent(i) && i ==2)
        		{
        			// Module 2 present: both of its Status items become usable, independently of
        			// module 1.
        			menuItemStatusModule2.setEnabled(true);
        			menuItemStatusPortModule2.setEnabled(true);
        		}
		}
        
		// Listeners are added after the enabled states are set. Disabled items still carry a
		// listener and a mapping, ready if they are enabled later.
		menuItemStatusMgtPortInfo.addActionListener(this);
		menuItemStatusAllModules.addActionListener(this);
		menuItemStatusModule1.addActionListener(this);
		menuItemStatusModule2.addActionListener(this);
	    
		menuItemStatusPortAllModules.addActionListener(this);
		menuItemStatusPortModule1.addActionListener(this);
		menuItemStatusPortModule2.addActionListener(this);
     
		String slotNumber = String.valueOf(getStackNumber() + 1);
		
		//== Management Port Info
		functionManager.put(menuItemStatusMgtPortInfo,
			new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
						"run",
						new String[]{
							"MgmtPortID.0.0.1",
							"MgmtLinkState.0.0.1",
							"MgmtAutoNego.0.0.1",
							"MgmtSpeed.0.0.1",
							"MgmtDuplex.0.0.1",
							"MgmtMDICrossover.0.0.1",
							}
						}			
		);

        //== All Module
		// indexes are ChassisID.SlotID.PortID.PortLinkID
		functionManager.put(menuItemStatusAllModules,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"PortLinkID",
								"MConvPortState",
								"MConvPortLinkStatus",
								"MConvPortAutoNego",
								"MConvPortSpeed",
								"MConvPortDuplex",
								"MConvPortMDICrossover",
								"MConvPortIngressRateLimit",
								"MConvPortEgressRateLimit",
								}
							}			
			);
		
		//== Module 1
		functionManager.put(menuItemStatusModule1,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
							"run",
							new String[]{
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.1",
								"PortLinkID.0.1.1.1",
								"MConvPortState.0.1.1.1",
								"MConvPortLinkStatus.0.1.1.1",
								"MConvPortAutoNego.0.1.1.1",
								"MConvPortSpeed.0.1.1.1",
								"MConvPortDuplex.0.1.1.1",
								"MConvPortMDICrossover.0.1.1.1",
								"MConvPortIngressRateLimit.0.1.1.1",
								"MConvPortEgressRateLimit.0.1.1.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.1",
								"PortLinkID.0.1.1.2",
								"MConvPortState.0.1.1.2",
								"MConvPortLinkStatus.0.1.1.2",
								"MConvPortAutoNego.0.1.1.2",
								"MConvPortSpeed.0.1.1.2",
								"MConvPortDuplex.0.1.1.2",
								"MConvPortMDICrossover.0.1.1.2",
								"MConvPortIngressRateLimit.0.1.1.2",
								"MConvPortEgressRateLimit.0.1.1.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.2",
								"PortLinkID.0.1.2.1",
								"MConvPortState.0.1.2.1",
								"MConvPortLinkStatus.0.1.2.1",
								"MConvPortAutoNego.0.1.2.1",
								"MConvPortSpeed.0.1.2.1",
								"MConvPortDuplex.0.1.2.1",
								"MConvPortMDICrossover.0.1.2.1",
								"MConvPortIngressRateLimit.0.1.2.1",
								"MConvPortEgressRateLimit.0.1.2.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.2",
								"PortLinkID.0.1.2.2",
								"MConvPortState.0.1.2.2",
								"MConvPortLinkStatus.0.1.2.2",
								"MConvPortAutoNego.0.1.2.2",
								"MConvPortSpeed.0.1.2.2",
								"MConvPortDuplex.0.1.2.2",
								"MConvPortMDICrossover.0.1.2.2",
								"MConvPortIngressRateLimit.0.1.2.2",
								"MConvPortEgressRateLimit.0.1.2.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.3",
								"PortLinkID.0.1.3.1",
								"MConvPortState.0.1.3.1",
								"MConvPortLinkStatus.0.1.3.1",
								"MConvPortAutoNego.0.1.3.1",
								"MConvPortSpeed.0.1.3.1",
								"MConvPortDuplex.0.1.3.1",
								"MConvPortMDICrossover.0.1.3.1",
								"MConvPortIngressRateLimit.0.1.3.1",
								"MConvPortEgressRateLimit.0.1.3.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.3",
								"PortLinkID.0.1.3.2",
								"MConvPortState.0.1.3.2",
								"MConvPortLinkStatus.0.1.3.2",
								"MConvPortAutoNego.0.1.3.2",
								"MConvPortSpeed.0.1.3.2",
								"MConvPortDuplex.0.1.3.2",
								"MConvPortMDICrossover.0.1.3.2",
								"MConvPortIngressRateLimit.0.1.3.2",
								"MConvPortEgressRateLimit.0.1.3.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.4",
								"PortLinkID.0.1.4.1",
								"MConvPortState.0.1.4.1",
								"MConvPortLinkStatus.0.1.4.1",
								"MConvPortAutoNego.0.1.4.1",
								"MConvPortSpeed.0.1.4.1",
								"MConvPortDuplex.0.1.4.1",
								"MConvPortMDICrossover.0.1.4.1",
								"MConvPortIngressRateLimit.0.1.4.1",
								"MConvPortEgressRateLimit.0.1.4.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.4",
								"PortLinkID.0.1.4.2",
								"MConvPortState.0.1.4.2",
								"MConvPortLinkStatus.0.1.4.2",
								"MConvPortAutoNego.0.1.4.2",
								"MConvPortSpeed.0.1.4.2",
								"MConvPortDuplex.0.1.4.2",
								"MConvPortMDICrossover.0.1.4.2",
								"MConvPortIngressRateLimit.0.1.4.2",
								"MConvPortEgressRateLimit.0.1.4.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.5",
								"PortLinkID.0.1.5.1",
								"MConvPortState.0.1.5.1",
								"MConvPortLinkStatus.0.1.5.1",
								"MConvPortAutoNego.0.1.5.1",
								"MConvPortSpeed.0.1.5.1",
								"MConvPortDuplex.0.1.5.1",
								"MConvPortMDICrossover.0.1.5.1",
								"MConvPortIngressRateLimit.0.1.5.1",
								"MConvPortEgressRateLimit.0.1.5.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.5",
								"PortLinkID.0.1.5.2",
								"MConvPortState.0.1.5.2",
								"MConvPortLinkStatus.0.1.5.2",
								"MConvPortAutoNego.0.1.5.2",
								"MConvPortSpeed.0.1.5.2",
								"MConvPortDuplex.0.1.5.2",
								"MConvPortMDICrossover.0.1.5.2",
								"MConvPortIngressRateLimit.0.1.5.2",
								"MConvPortEgressRateLimit.0.1.5.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.6",
								"PortLinkID.0.1.6.1",
								"MConvPortState.0.1.6.1",
								"MConvPortLinkStatus.0.1.6.1",
								"MConvPortAutoNego.0.1.6.1",
								"MConvPortSpeed.0.1.6.1",
								"MConvPortDuplex.0.1.6.1",
								"MConvPortMDICrossover.0.1.6.1",
								"MConvPortIngressRateLimit.0.1.6.1",
								"MConvPortEgressRateLimit.0.1.6.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.6",
								"PortLinkID.0.1.6.2",
								"MConvPortState.0.1.6.2",
								"MConvPortLinkStatus.0.1.6.2",
								"MConvPortAutoNego.0.1.6.2",
								"MConvPortSpeed.0.1.6.2",
								"MConvPortDuplex.0.1.6.2",
								"MConvPortMDICrossover.0.1.6.2",
								"MConvPortIngressRateLimit.0.1.6.2",
								"MConvPortEgressRateLimit.0.1.6.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.7",
								"PortLinkID.0.1.7.1",
								"MConvPortState.0.1.7.1",
								"MConvPortLinkStatus.0.1.7.1",
								"MConvPortAutoNego.0.1.7.1",
								"MConvPortSpeed.0.1.7.1",
								"MConvPortDuplex.0.1.7.1",
								"MConvPortMDICrossover.0.1.7.1",
								"MConvPortIngressRateLimit.0.1.7.1",
								"MConvPortEgressRateLimit.0.1.7.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.7",
								"PortLinkID.0.1.7.2",
								"MConvPortState.0.1.7.2",
								"MConvPortLinkStatus.0.1.7.2",
								"MConvPortAutoNego.0.1.7.2",
								"MConvPortSpeed.0.1.7.2",
								"MConvPortDuplex.0.1.7.2",
								"MConvPortMDICrossover.0.1.7.2",
								"MConvPortIngressRateLimit.0.1.7.2",
								"MConvPortEgressRateLimit.0.1.7.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.8",
								"PortLinkID.0.1.8.1",
								"MConvPortState.0.1.8.1",
								"MConvPortLinkStatus.0.1.8.1",
								"MConvPortAutoNego.0.1.8.1",
								"MConvPortSpeed.0.1.8.1",
								"MConvPortDuplex.0.1.8.1",
								"MConvPortMDICrossover.0.1.8.1",
								"MConvPortIngressRateLimit.0.1.8.1",
								"MConvPortEgressRateLimit.0.1.8.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.8",
								"PortLinkID.0.1.8.2",
								"MConvPortState.0.1.8.2",
								"MConvPortLinkStatus.0.1.8.2",
								"MConvPortAutoNego.0.1.8.2",
								"MConvPortSpeed.0.1.8.2",
								"MConvPortDuplex.0.1.8.2",
								"MConvPortMDICrossover.0.1.8.2",
								"MConvPortIngressRateLimit.0.1.8.2",
								"MConvPortEgressRateLimit.0.1.8.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.9",
								"PortLinkID.0.1.9.1",
								"MConvPortState.0.1.9.1",
								"MConvPortLinkStatus.0.1.9.1",
								"MConvPortAutoNego.0.1.9.1",
								"MConvPortSpeed.0.1.9.1",
								"MConvPortDuplex.0.1.9.1",
								"MConvPortMDICrossover.0.1.9.1",
								"MConvPortIngressRateLimit.0.1.9.1",
								"MConvPortEgressRateLimit.0.1.9.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.9",
								"PortLinkID.0.1.9.2",
								"MConvPortState.0.1.9.2",
								"MConvPortLinkStatus.0.1.9.2",
								"MConvPortAutoNego.0.1.9.2",
								"MConvPortSpeed.0.1.9.2",
								"MConvPortDuplex.0.1.9.2",
								"MConvPortMDICrossover.0.1.9.2",
								"MConvPortIngressRateLimit.0.1.9.2",
								"MConvPortEgressRateLimit.0.1.9.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.10",
								"PortLinkID.0.1.10.1",
								"MConvPortState.0.1.10.1",
								"MConvPortLinkStatus.0.1.10.1",
								"MConvPortAutoNego.0.1.10.1",
								"MConvPortSpeed.0.1.10.1",
								"MConvPortDuplex.0.1.10.1",
								"MConvPortMDICrossover.0.1.10.1",
								"MConvPortIngressRateLimit.0.1.10.1",
								"MConvPortEgressRateLimit.0.1.10.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.10",
								"PortLinkID.0.1.10.2",
								"MConvPortState.0.1.10.2",
								"MConvPortLinkStatus.0.1.10.2",
								"MConvPortAutoNego.0.1.10.2",
								"MConvPortSpeed.0.1.10.2",
								"MConvPortDuplex.0.1.10.2",
								"MConvPortMDICrossover.0.1.10.2",
								"MConvPortIngressRateLimit.0.1.10.2",
								"MConvPortEgressRateLimit.0.1.10.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.11",
								"PortLinkID.0.1.11.1",
								"MConvPortState.0.1.11.1",
								"MConvPortLinkStatus.0.1.11.1",
								"MConvPortAutoNego.0.1.11.1",
								"MConvPortSpeed.0.1.11.1",
								"MConvPortDuplex.0.1.11.1",
								"MConvPortMDICrossover.0.1.11.1",
								"MConvPortIngressRateLimit.0.1.11.1",
								"MConvPortEgressRateLimit.0.1.11.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.11",
								"PortLinkID.0.1.11.2",
								"MConvPortState.0.1.11.2",
								"MConvPortLinkStatus.0.1.11.2",
								"MConvPortAutoNego.0.1.11.2",
								"MConvPortSpeed.0.1.11.2",
								"MConvPortDuplex.0.1.11.2",
								"MConvPortMDICrossover.0.1.11.2",
								"MConvPortIngressRateLimit.0.1.11.2",
								"MConvPortEgressRateLimit.0.1.11.2",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.12",
								"PortLinkID.0.1.12.1",
								"MConvPortState.0.1.12.1",
								"MConvPortLinkStatus.0.1.12.1",
								"MConvPortAutoNego.0.1.12.1",
								"MConvPortSpeed.0.1.12.1",
								"MConvPortDuplex.0.1.12.1",
								"MConvPortMDICrossover.0.1.12.1",
								"MConvPortIngressRateLimit.0.1.12.1",
								"MConvPortEgressRateLimit.0.1.12.1",
								"ChassisID.0",
								"SlotID.0.1",
								"PortID.0.1.12",
								"PortLinkID.0.1.12.2",
								"MConvPortState.0.1.12.2",
								"MConvPortLinkStatus.0.1.12.2",
								"MConvPortAutoNego.0.1.12.2",
								"MConvPortSpeed.0.1.12.2",
								"MConvPortDuplex.0.1.12.2",
								"MConvPortMDICrossover.0.1.12.2",
								"MConvPortIngressRateLimit.0.1.12.2",
								"MConvPortEgressRateLimit.0.1.12.2",
								}
							}			
			);
	    
		//== Module 2
		functionManager.put(menuItemStatusModule2, 
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog", 
								"run",
								new String[]{
									"ChassisID.0",
									"SlotID.0.2",
									"PortID.0.2.1",
									"PortLinkID.0.2.1.1",
									"MConvPortState.0.2.1.1",
									"MConvPortLinkStatus.0.2.1.1",
									"MConvPortAutoNego.0.2.1.1",
									"MConvPortSpeed.0.2.1.1",
									"MConvPortDuplex.0.2.1.1",
									"MConvPortMDICrossover.0.2.1.1",
									"MConvPortIngressRateLimit.0.2.1.1",
									"MConvPortEgressRateLimit.0.2.1.1",
									"PortID.0.2.1",
									"PortLinkID.0.2.1.2",
									"MConvPortState.0.2.1.2",
									"MConvPortLinkStatus.0.2.1.2",
									"MConvPortAutoNego.0.2.1.2",
									"MConvPortSpeed.0.2.1.2",
									"MConvPortDuplex.0.2.1.2",
									"MConvPortMDICrossover.0.2.1.2",
									"MConvPortIngressRateLimit.0.2.1.2",
									"MConvPortEgressRateLimit.0.2.1.2",
									"PortID.0.2.2",
									"PortLinkID.0.2.2.1",
									"MConvPortState.0.2.2.1",
									"MConvPortLinkStatus.0.2.2.1",
									"MConvPortAutoNego.0.2.2.1",
									"MConvPortSpeed.0.2.2.1",
									"MConvPortDuplex.0.2.2.1",
									"MConvPortMDICrossover.0.2.2.1",
									"MConvPortIngressRateLimit.0.2.2.1",
									"MConvPortEgressRateLimit.0.2.2.1",
									"PortID.0.2.2",
									"PortLinkID.0.2.2.2",
									"MConvPortState.0.2.2.2",
									"MConvPortLinkStatus.0.2.2.2",
									"MConvPortAutoNego.0.2.2.2",
									"MConvPortSpeed.0.2.2.2",
									"MConvPortDuplex.0.2.2.2",
									"MConvPortMDICrossover.0.2.2.2",
									"MConvPortIngressRateLimit.0.2.2.2",
									"MConvPortEgressRateLimit.0.2.2.2",
									"PortID.0.2.3",
									"PortLinkID.0.2.3.1",
									"MConvPortState.0.2.3.1",
									"MConvPortLinkStatus.0.2.3.1",
									"MConvPortAutoNego.0.2.3.1",
									"MConvPortSpeed.0.2.3.1",
									"MConvPortDuplex.0.2.3.1",
									"MConvPortMDICrossover.0.2.3.1",
									"MConvPortIngressRateLimit.0.2.3.1",
									"MConvPortEgressRateLimit.0.2.3.1",
									"PortID.0.2.3",
									"PortLinkID.0.2.3.2",
									"MConvPortState.0.2.3.2",
									"MConvPortLinkStatus.0.2.3.2",
									"MConvPortAutoNego.0.2.3.2",
									"MConvPortSpeed.0.2.3.2",
									"MConvPortDuplex.0.2.3.2",
									"MConvPortMDICrossover.0.2.3.2",
									"MConvPortIngressRateLimit.0.2.3.2",
									"MConvPortEgressRateLimit.0.2.3.2",
									"PortID.0.2.4",
									"PortLinkID.0.2.4.1",
									"MConvPortState.0.2.4.1",
									"MConvPortLinkStatus.0.2.4.1",
									"MConvPortAutoNego.0.2.4.1",
									"MConvPortSpeed.0.2.4.1",
									"MConvPortDuplex.0.2.4.1",
									"MConvPortMDICrossover.0.2.4.1",
									"MConvPortIngressRateLimit.0.2.4.1",
									"MConvPortEgressRateLimit.0.2.4.1",
									"PortID.0.2.4",
									"PortLinkID.0.2.4.2",
									"MConvPortState.0.2.4.2",
									"MConvPortLinkStatus.0.2.4.2",
									"MConvPortAutoNego.0.2.4.2",
									"MConvPortSpeed.0.2.4.2",
									"MConvPortDuplex.0.2.4.2",
									"MConvPortMDICrossover.0.2.4.2",
									"MConvPortIngressRateLimit.0.2.4.2",
									"MConvPortEgressRateLimit.0.2.4.2",
									"PortID.0.2.5",
									"PortLinkID.0.2.5.1",
									"MConvPortState.0.2.5.1",
									"MConvPortLinkStatus.0.2.5.1",
									"MConvPortAutoNego.0.2.5.1",
									"MConvPortSpeed.0.2.5.1",
									"MConvPortDuplex.0.2.5.1",
									"MConvPortMDICrossover.0.2.5.1",
									"MConvPortIngressRateLimit.0.2.5.1",
									"MConvPortEgressRateLimit.0.2.5.1",
									"PortID.0.2.5",
									"PortLinkID.0.2.5.2",
									"MConvPortState.0.2.5.2",
									"MConvPortLinkStatus.0.2.5.2",
									"MConvPortAutoNego.0.2.5.2",
									"MConvPortSpeed.0.2.5.2",
									"MConvPortDuplex.0.2.5.2",
									"MConvPortMDICrossover.0.2.5.2",
									"MConvPortIngressRateLimit.0.2.5.2",
									"MConvPortEgressRateLimit.0.2.5.2",
									"PortID.0.2.6",
									"PortLinkID.0.2.6.1",
									"MConvPortState.0.2.6.1",
									"MConvPortLinkStatus.0.2.6.1",
									"MConvPortAutoNego.0.2.6.1",
									"MConvPortSpeed.0.2.6.1",
									"MConvPortDuplex.0.2.6.1",
									"MConvPortMDICrossover.0.2.6.1",
									"MConvPortIngressRateLimit.0.2.6.1",
									"MConvPortEgressRateLimit.0.2.6.1",
									"PortID.0.2.6",
									"PortLinkID.0.2.6.2",
									"MConvPortState.0.2.6.2",
									"MConvPortLinkStatus.0.2.6.2",
									"MConvPortAutoNego.0.2.6.2",
									"MConvPortSpeed.0.2.6.2",
									"MConvPortDuplex.0.2.6.2",
									"MConvPortMDICrossover.0.2.6.2",
									"MConvPortIngressRateLimit.0.2.6.2",
									"MConvPortEgressRateLimit.0.2.6.2",
									"PortID.0.2.7",
									"PortLinkID.0.2.7.1",
									"MConvPortState.0.2.7.1",
									"MConvPortLinkStatus.0.2.7.1",
									"MConvPortAutoNego.0.2.7.1",
									"MConvPortSpeed.0.2.7.1",
									"MConvPortDuplex.0.2.7.1",
									"MConvPortMDICrossover.0.2.7.1",
									"MConvPortIngressRateLimit.0.2.7.1",
									"MConvPortEgressRateLimit.0.2.7.1",
									"PortID.0.2.7",
									"PortLinkID.0.2.7.2",
									"MConvPortState.0.2.7.2",
									"MConvPortLinkStatus.0.2.7.2",
									"MConvPortAutoNego.0.2.7.2",
									"MConvPortSpeed.0.2.7.2",
									"MConvPortDuplex.0.2.7.2",
									"MConvPortMDICrossover.0.2.7.2",
									"MConvPortIngressRateLimit.0.2.7.2",
									"MConvPortEgressRateLimit.0.2.7.2",
									"PortID.0.2.8",
									"PortLinkID.0.2.8.1",
									"MConvPortState.0.2.8.1",
									"MConvPortLinkStatus.0.2.8.1",
									"MConvPortAutoNego.0.2.8.1",
									"MConvPortSpeed.0.2.8.1",
									"MConvPortDuplex.0.2.8.1",
									"MConvPortMDICrossover.0.2.8.1",
									"MConvPortIngressRateLimit.0.2.8.1",
									"MConvPortEgressRateLimit.0.2.8.1",
									"PortID.0.2.8",
									"PortLinkID.0.2.8.2",
									"MConvPortState.0.2.8.2",
									"MConvPortLinkStatus.0.2.8.2",
									"MConvPortAutoNego.0.2.8.2",
									"MConvPortSpeed.0.2.8.2",
									"MConvPortDuplex.0.2.8.2",
									"MConvPortMDICrossover.0.2.8.2",
									"MConvPortIngressRateLimit.0.2.8.2",
									"MConvPortEgressRateLimit.0.2.8.2",
									"PortID.0.2.9",
									"PortLinkID.0.2.9.1",
									"MConvPortState.0.2.9.1",
									"MConvPortLinkStatus.0.2.9.1",
									"MConvPortAutoNego.0.2.9.1",
									"MConvPortSpeed.0.2.9.1",
									"MConvPortDuplex.0.2.9.1",
									"MConvPortMDICrossover.0.2.9.1",
									"MConvPortIngressRateLimit.0.2.9.1",
									"MConvPortEgressRateLimit.0.2.9.1",
									"PortID.0.2.9",
									"PortLinkID.0.2.9.2",
									"MConvPortState.0.2.9.2",
									"MConvPortLinkStatus.0.2.9.2",
									"MConvPortAutoNego.0.2.9.2",
									"MConvPortSpeed.0.2.9.2",
									"MConvPortDuplex.0.2.9.2",
									"MConvPortMDICrossover.0.2.9.2",
									"MConvPortIngressRateLimit.0.2.9.2",
									"MConvPortEgressRateLimit.0.2.9.2",
									"PortID.0.2.10",
									"PortLinkID.0.2.10.1",
									"MConvPortState.0.2.10.1",
									"MConvPortLinkStatus.0.2.10.1",
									"MConvPortAutoNego.0.2.10.1",
									"MConvPortSpeed.0.2.10.1",
									"MConvPortDuplex.0.2.10.1",
									"MConvPortMDICrossover.0.2.10.1",
									"MConvPortIngressRateLimit.0.2.10.1",
									"MConvPortEgressRateLimit.0.2.10.1",
									"PortID.0.2.10",
									"PortLinkID.0.2.10.2",
									"MConvPortState.0.2.10.2",
									"MConvPortLinkStatus.0.2.10.2",
									"MConvPortAutoNego.0.2.10.2",
									"MConvPortSpeed.0.2.10.2",
									"MConvPortDuplex.0.2.10.2",
									"MConvPortMDICrossover.0.2.10.2",
									"MConvPortIngressRateLimit.0.2.10.2",
									"MConvPortEgressRateLimit.0.2.10.2",
									"PortID.0.2.11",
									"PortLinkID.0.2.11.1",
									"MConvPortState.0.2.11.1",
									"MConvPortLinkStatus.0.2.11.1",
									"MConvPortAutoNego.0.2.11.1",
									"MConvPortSpeed.0.2.11.1",
									"MConvPortDuplex.0.2.11.1",
									"MConvPortMDICrossover.0.2.11.1",
									"MConvPortIngressRateLimit.0.2.11.1",
									"MConvPortEgressRateLimit.0.2.11.1",
									"PortID.0.2.11",
									"PortLinkID.0.2.11.2",
									"MConvPortState.0.2.11.2",
									"MConvPortLinkStatus.0.2.11.2",
									"MConvPortAutoNego.0.2.11.2",
									"MConvPortSpeed.0.2.11.2",
									"MConvPortDuplex.0.2.11.2",
									"MConvPortMDICrossover.0.2.11.2",
									"MConvPortIngressRateLimit.0.2.11.2",
									"MConvPortEgressRateLimit.0.2.11.2",
									"PortID.0.2.12",
									"PortLinkID.0.2.12.1",
									"MConvPortState.0.2.12.1",
									"MConvPortLinkStatus.0.2.12.1",
									"MConvPortAutoNego.0.2.12.1",
									"MConvPortSpeed.0.2.12.1",
									"MConvPortDuplex.0.2.12.1",
									"MConvPortMDICrossover.0.2.12.1",
									"MConvPortIngressRateLimit.0.2.12.1",
									"MConvPortEgressRateLimit.0.2.12.1",
									"PortID.0.2.12",
									"PortLinkID.0.2.12.2",
									"MConvPortState.0.2.12.2",
									"MConvPortLinkStatus.0.2.12.2",
									"MConvPortAutoNego.0.2.12.2",
									"MConvPortSpeed.0.2.12.2",
									"MConvPortDuplex.0.2.12.2",
									"MConvPortMDICrossover.0.2.12.2",
									"MConvPortIngressRateLimit.0.2.12.2",
									"MConvPortEgressRateLimit.0.2.12.2",
									}
								}			
				);

		// Bare column names without an index, the same convention as the Agent All Modules list,
		// unlike the indexed per-module lists below.
		functionManager.put(menuItemStatusPortAllModules,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
								"run",
								new String[]{
									"PortID",
									"MConvInterfaceName",
									"MConvInterfaceCopper",
									"MConvInterfaceFiber",
									"MConvInterfaceOpMode",
								}
				}			
		    );
		// Lists ChassisID.0 and SlotID.0.1, then five interface variables for each of ports 1 to
		// 12 at index .0.1.<port>. There is no link index, unlike the Port Info lists.
		functionManager.put(menuItemStatusPortModule1,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
								"run",
								new String[]{
									"ChassisID.0",
									"SlotID.0.1",
									"PortID.0.1.1",
									"MConvInterfaceName.0.1.1",
									"MConvInterfaceCopper.0.1.1",
									"MConvInterfaceFiber.0.1.1",
									"MConvInterfaceOpMode.0.1.1",
									"PortID.0.1.2",
									"MConvInterfaceName.0.1.2",
									"MConvInterfaceCopper.0.1.2",
									"MConvInterfaceFiber.0.1.2",
									"MConvInterfaceOpMode.0.1.2",
									"PortID.0.1.3",
									"MConvInterfaceName.0.1.3",
									"MConvInterfaceCopper.0.1.3",
									"MConvInterfaceFiber.0.1.3",
									"MConvInterfaceOpMode.0.1.3",
									"PortID.0.1.4",
									"MConvInterfaceName.0.1.4",
									"MConvInterfaceCopper.0.1.4",
									"MConvInterfaceFiber.0.1.4",
									"MConvInterfaceOpMode.0.1.4",
									"PortID.0.1.5",
									"MConvInterfaceName.0.1.5",
									"MConvInterfaceCopper.0.1.5",
									"MConvInterfaceFiber.0.1.5",
									"MConvInterfaceOpMode.0.1.5",
									"PortID.0.1.6",
									"MConvInterfaceName.0.1.6",
									"MConvInterfaceCopper.0.1.6",
									"MConvInterfaceFiber.0.1.6",
									"MConvInterfaceOpMode.0.1.6",
									"PortID.0.1.7",
									"MConvInterfaceName.0.1.7",
									"MConvInterfaceCopper.0.1.7",
									"MConvInterfaceFiber.0.1.7",
									"MConvInterfaceOpMode.0.1.7",
									"PortID.0.1.8",
									"MConvInterfaceName.0.1.8",
									"MConvInterfaceCopper.0.1.8",
									"MConvInterfaceFiber.0.1.8",
									"MConvInterfaceOpMode.0.1.8",
									"PortID.0.1.9",
									"MConvInterfaceName.0.1.9",
									"MConvInterfaceCopper.0.1.9",
									"MConvInterfaceFiber.0.1.9",
									"MConvInterfaceOpMode.0.1.9",
									"PortID.0.1.10",
									"MConvInterfaceName.0.1.10",
									"MConvInterfaceCopper.0.1.10",
									"MConvInterfaceFiber.0.1.10",
									"MConvInterfaceOpMode.0.1.10",
									"PortID.0.1.11",
									"MConvInterfaceName.0.1.11",
									"MConvInterfaceCopper.0.1.11",
									"MConvInterfaceFiber.0.1.11",
									"MConvInterfaceOpMode.0.1.11",
									"PortID.0.1.12",
									"MConvInterfaceName.0.1.12",
									"MConvInterfaceCopper.0.1.12",
									"MConvInterfaceFiber.0.1.12",
									"MConvInterfaceOpMode.0.1.12",
								}
		}			
	    );
		// Same layout as module 1, with slot index 2 in every entry, e.g.
		// MConvInterfaceOpMode.0.2.7 for port 7.
		functionManager.put(menuItemStatusPortModule2,
				new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
								"run",
								new String[]{
									"ChassisID.0",
									"SlotID.0.2",
									"PortID.0.2.1",
									"MConvInterfaceName.0.2.1",
									"MConvInterfaceCopper.0.2.1",
									"MConvInterfaceFiber.0.2.1",
									"MConvInterfaceOpMode.0.2.1",
									"PortID.0.2.2",
									"MConvInterfaceName.0.2.2",
									"MConvInterfaceCopper.0.2.2",
									"MConvInterfaceFiber.0.2.2",
									"MConvInterfaceOpMode.0.2.2",
									"PortID.0.2.3",
									"MConvInterfaceName.0.2.3",
									"MConvInterfaceCopper.0.2.3",
									"MConvInterfaceFiber.0.2.3",
									"MConvInterfaceOpMode.0.2.3",
									"PortID.0.2.4",
									"MConvInterfaceName.0.2.4",
									"MConvInterfaceCopper.0.2.4",
									"MConvInterfaceFiber.0.2.4",
									"MConvInterfaceOpMode.0.2.4",
									"PortID.0.2.5",
									"MConvInterfaceName.0.2.5",
									"MConvInterfaceCopper.0.2.5",
									"MConvInterfaceFiber.0.2.5",
									"MConvInterfaceOpMode.0.2.5",
									"PortID.0.2.6",
									"MConvInterfaceName.0.2.6",
									"MConvInterfaceCopper.0.2.6",
									"MConvInterfaceFiber.0.2.6",
									"MConvInterfaceOpMode.0.2.6",
									"PortID.0.2.7",
									"MConvInterfaceName.0.2.7",
									"MConvInterfaceCopper.0.2.7",
									"MConvInterfaceFiber.0.2.7",
									"MConvInterfaceOpMode.0.2.7",
									"PortID.0.2.8",
									"MConvInterfaceName.0.2.8",
									"MConvInterfaceCopper.0.2.8",
									"MConvInterfaceFiber.0.2.8",
									"MConvInterfaceOpMode.0.2.8",
									"PortID.0.2.9",
									"MConvInterfaceName.0.2.9",
									"MConvInterfaceCopper.0.2.9",
									"MConvInterfaceFiber.0.2.9",
									"MConvInterfaceOpMode.0.2.9",
									"PortID.0.2.10",
									"MConvInterfaceName.0.2.10",
									"MConvInterfaceCopper.0.2.10",
									"MConvInterfaceFiber.0.2.10",
									"MConvInterfaceOpMode.0.2.10",
									"PortID.0.2.11",
									"MConvInterfaceName.0.2.11",
									"MConvInterfaceCopper.0.2.11",
									"MConvInterfaceFiber.0.2.11",
									"MConvInterfaceOpMode.0.2.11",
									"PortID.0.2.12",
									"MConvInterfaceName.0.2.12",
									"MConvInterfaceCopper.0.2.12",
									"MConvInterfaceFiber.0.2.12",
									"MConvInterfaceOpMode.0.2.12",
								}
		}			
	    );
	}	
	
	
	/**
	 * Returns a new two-element array each call, Agent first and Status second. The menus
	 * themselves are the shared instances built in init, not copies.
	 */
	public synchronized JMenu[] getSubMenu()
	  {
	    return new JMenu[]
	        {
	        menuAgent,
	        menuStatus,
	        };
	  }
	
	/**
	 * Adds items to the popup of a part control depending on its parts ID or type, tested in this
	 * order: PID_RS232C, PartsReset, then PID_MgmtPort. The branches are exclusive. Every call
	 * creates new items and appends them, so calling it twice for the same control adds a second
	 * set.
	 */
	public void appendContextMenu(PartsControl control)
	  {
		// Checked before the PartsReset test, so a PartsReset whose ID is PID_RS232C gets only
		// Telnet.
		if(control.getPartsID() == PID_RS232C)
	    {
	      JPopupMenu popupMenuRS232 = control.getPopupMenu();

	      // A separate item from the Agent menu's Telnet, with its own functionManager entry of
	      // the same form.
	      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
	      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
	      popupMenuRS232.add(contextMenuItemAgentTelnet);

	      contextMenuItemAgentTelnet.addActionListener(this);
	      functionManager.put(contextMenuItemAgentTelnet, 
	                          new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", 
	                                       "processTelnet"
	                                      });
	    }
	    else if (control instanceof PartsReset)
	    { 
	      // Builds Reset > Reset Chassis and Reset > Reset Module > Module 1/2 inside the
	      // control's popup.
	      JPopupMenu popupMenu = control.getPopupMenu();

	      JMenu contextMenuItemReset = new JMenu();
	      JMenuItem contextMenuItemResetChassis = new JMenuItem();
	      JMenu contextMenuItemResetModule = new JMenu();
	      JMenuItem contextMenuItemResetModule1 = new JMenuItem();
	      JMenuItem contextMenuItemResetModule2 = new JMenuItem();

	      setMenuLabel(contextMenuItemReset, "Reset");

	      setMenuLabel(contextMenuItemResetChassis, "Reset Chassis");
	      setMenuLabel(contextMenuItemResetModule, "Reset Module");
	      
	      setMenuLabel(contextMenuItemResetModule1, "Module 1"); 
	      setMenuLabel(contextMenuItemResetModule2, "Module 2"); 

	      
	      // Only the three leaf items get listeners and mappings; the two JMenu containers only
	      // group them.
	      popupMenu.add(contextMenuItemReset);
	      contextMenuItemReset.add(contextMenuItemResetChassis);
	      contextMenuItemReset.add(contextMenuItemResetModule);
	      contextMenuItemResetModule.add(contextMenuItemResetModule1);	    
	      contextMenuItemResetModule.add(contextMenuItemResetModule2);	      
	      contextMenuItemResetChassis.addActionListener(this);
	      contextMenuItemResetModule1.addActionListener(this);
	      contextMenuItemResetModule2.addActionListener(this);

	      
	      //set enabled module
	      contextMenuItemResetModule1.setEnabled(false);
	      // Module reset items start disabled and are enabled per module by the loop below. Reset
	      // Chassis is always enabled.
	      contextMenuItemResetModule2.setEnabled(false);	      		      
	      
	      // Same presence check as the Agent loop, so enabling here issues its own GETs at popup
	      // construction time.
	      for (int i=1; i < 3; i++){
	        // Module 1 present enables its reset item; otherwise the else branch checks module 2.
	        if (isModulePresent(i) && i ==1)
	        	contextMenuItemResetModule1.setEnabled(true);
	            else  if  (isModulePresent(i) && i ==2)
	            	contextMenuItemResetModule2.setEnabled(true);
	      }
	      
	    // Sends AT_SWITCH_RESET to ResetChassis.0, the same target as the Agent Reset item.
	    functionManager.put(contextMenuItemResetChassis, 
	                        new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", 
	                                      "snmpSet", 
	                                      "ResetChassis.0", 
	                                      AT_SWITCH_RESET}
	    				);
	    // Module resets write the same value to ResetMConv with the module number as the last
	    // index, .0.1 here.
	    functionManager.put(contextMenuItemResetModule1,
                new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", 
              "snmpSet", 
              "ResetMConv.0.1", 
              AT_SWITCH_RESET}
			); 
	    // As above for module 2 at index .0.2.
	    functionManager.put(contextMenuItemResetModule2,
                new Object[]{ "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", 
              "snmpSet", 
              "ResetMConv.0.2", 
              AT_SWITCH_RESET}
			);
	    }
	    else if(control.getPartsID() == PID_MgmtPort)
	    { 
	      // One item, labelled like the Status menu's Management Port Info.
	      JPopupMenu popupMenuMgmt = control.getPopupMenu();
	      JMenuItem contextMenuItemMgmtPort = new JMenuItem();
	      setMenuLabel(contextMenuItemMgmtPort, "Management Port Info");
	      popupMenuMgmt.add(contextMenuItemMgmtPort);

	      contextMenuItemMgmtPort.addActionListener(this);
	      // The item gets two functionManager.put calls in a row with the same key; the second
	      // holds the TabDialog list.
	      functionManager.put(contextMenuItemMgmtPort, 
	                          new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", 
	                                       "processTelnet"
	                                      });
	      
	      // The same six management port variables at index .0.0.1 as the Status menu item.
	      functionManager.put(contextMenuItemMgmtPort,
	    		  new Object[]{ "jp.co.cydelix.nms.ncl.control.TabDialog",
					"run",
					new String[]{
						"MgmtPortID.0.0.1",
						"MgmtLinkState.0.0.1",
						"MgmtAutoNego.0.0.1",
						"MgmtSpeed.0.0.1",
						"MgmtDuplex.0.0.1",
						"MgmtMDICrossover.0.0.1",
						}
					}   
			);
      }
	  }

	/**
	 * Adds per-port items to a part's popup. The port index is selectPort, and the slot index is
	 * getStackNumber()+1. A PartsRJ45 gets Port Info at link .1 plus interface info with the
	 * Copper column. A PartsFoil gets Port Info at link .2 plus interface info with the Fiber
	 * column. A PartsRect gets an OpMode submenu that writes MConvInterfaceOpMode. The three tests
	 * are separate ifs, so a control that is an instance of more than one type gets each set.
	 */
	public void appendContextMenu(PartsControl control, int selectPort)
	  {
		// Assigned separately inside each branch before use; none of the branches reads it before
		// assigning.
		String slotNumber;
	    // RJ45 branch: every Port Info variable ends in link ID 1.
	    if (control instanceof PartsRJ45)
	    {
	   	  
	      JPopupMenu popupMenu = control.getPopupMenu();
	      // Boxed so StringBuffer.append prints the decimal port number, e.g. 5.
	      Integer port = new Integer(selectPort);
	      // Example: getStackNumber() 0 and selectPort 5 give slot "1" and the names
	      // "PortLinkID.0.1.5.1" through "MConvPortEgressRateLimit.0.1.5.1". These match the
	      // module 1, port 5, link 1 entries of the Status list.
	      slotNumber = String.valueOf(getStackNumber() + 1);
	      JMenuItem contextMenuItemDetailInfo = new JMenuItem();
	      setMenuLabel(contextMenuItemDetailInfo, "Port Info");
	      popupMenu.add(contextMenuItemDetailInfo);
	      contextMenuItemDetailInfo.addActionListener(this);
	        // The same nine port variables as the Status Module lists, but in a different order:
	        // MDICrossover comes before Duplex.
	        functionManager.put(contextMenuItemDetailInfo,
	        			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
	        						   "run",
	        						   new String[] { new StringBuffer().append( "PortLinkID.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortState.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortLinkStatus.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortAutoNego.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortSpeed.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortMDICrossover.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortDuplex.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortIngressRateLimit.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortEgressRateLimit.0.").append( slotNumber).append( ".").append( port).append( ".1" ).toString()
	        									   }
	        						}
	     );

	      JMenuItem contextMenuItemDetailStatInfo = new JMenuItem();
	      setMenuLabel(contextMenuItemDetailStatInfo, "Port Interface Info");
	      popupMenu.add(contextMenuItemDetailStatInfo);
	      contextMenuItemDetailStatInfo.addActionListener(this);
	      // Interface list indexed by chassis, slot and port only, e.g.
	      // "MConvInterfaceCopper.0.1.5". It includes the Copper column and omits Fiber.
	      functionManager.put(contextMenuItemDetailStatInfo,
        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
        			   "run",
        			   new String[] { 
        			  	 new StringBuffer().append( "PortID.0.").append( slotNumber).append( ".").append( port).toString(),
        				 new StringBuffer().append( "MConvInterfaceName.0.").append( slotNumber).append( ".").append( port).toString(),
   					     new StringBuffer().append( "MConvInterfaceCopper.0.").append( slotNumber).append( ".").append( port).toString(),
   					     new StringBuffer().append( "MConvInterfaceOpMode.0.").append( slotNumber).append( ".").append( port).toString()
        				 }
        			}
	      );
	    }
	      // Foil branch: the same structure as RJ45, but Port Info uses link ID 2 and the
	      // interface list takes the Fiber column instead of Copper.
	      if(control instanceof PartsFoil)
	      {
	    	  JPopupMenu popupMenu = control.getPopupMenu();
		      // Recomputed here because each branch keeps its own locals.
		      Integer port = new Integer(selectPort);
		      slotNumber = String.valueOf(getStackNumber() + 1);
		      JMenuItem contextMenuItemDetailInfo = new JMenuItem();
		      setMenuLabel(contextMenuItemDetailInfo, "Port Info");
		      popupMenu.add(contextMenuItemDetailInfo);
		      contextMenuItemDetailInfo.addActionListener(this);
		      // Example: slot "1" and selectPort 3 give "MConvPortState.0.1.3.2", the module 1,
		      // port 3, link 2 entry of the Status list.
		      functionManager.put(contextMenuItemDetailInfo,
	        			new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
	        			   "run",
	        			   new String[] { new StringBuffer().append( "PortLinkID.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortState.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortLinkStatus.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortAutoNego.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortSpeed.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortMDICrossover.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortDuplex.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortIngressRateLimit.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString(),
	        									   	  new StringBuffer().append( "MConvPortEgressRateLimit.0.").append( slotNumber).append( ".").append( port).append( ".2" ).toString()
	        									   }
	        						}
	     ); 

		      JMenuItem contextMenuItemDetailStatInfo = new JMenuItem();
		      setMenuLabel(contextMenuItemDetailStatInfo, "Port Interface Info");
		      popupMenu.add(contextMenuItemDetailStatInfo);
		      contextMenuItemDetailStatInfo.addActionListener(this);
		      // Indexed like the RJ45 interface list; "MConvInterfaceFiber.0.1.3" for slot 1, port
		      // 3.
		      functionManager.put(contextMenuItemDetailStatInfo,
	        new Object[] { "jp.co.cydelix.nms.ncl.control.TabDialog",
	        			   "run",
	        			   new String[] { 
	        			  	 new StringBuffer().append( "PortID.0.").append( slotNumber).append( ".").append( port).toString(),
	        				 new StringBuffer().append( "MConvInterfaceName.0.").append( slotNumber).append( ".").append( port).toString(),
	        				 new StringBuffer().append( "MConvInterfaceFiber.0.").append( slotNumber).append( ".").append( port).toString(),
	   					     new StringBuffer().append( "MConvInterfaceOpMode.0.").append( slotNumber).append( ".").append( port).toString(),
	   					     }
	        			}
      ); 
	      }
	      
	      // Rect branch: builds an OpMode submenu whose three items each write a fixed value to
	      // the port's operation mode variable.
	      if(control instanceof PartsRect)
	      {
	    	  JPopupMenu popupMenu = control.getPopupMenu();
	    	  Integer port = new Integer(selectPort);
		      slotNumber = String.valueOf(getStackNumber() + 1);
		      JMenu  contextMenuOpMode = new JMenu();
		      JMenuItem contextMenuLT = new JMenuItem();
		      JMenuItem contextMenuML = new JMenuItem();		      
		      JMenuItem contextMenuSML = new JMenuItem();
		      
		      setMenuLabel(contextMenuOpMode, "OpMode");
		      popupMenu.add(contextMenuOpMode);
		      
		      setMenuLabel(contextMenuLT, "Link Test");
		      setMenuLabel(contextMenuML,"Missing Link");
		      setMenuLabel(contextMenuSML,"Smart Missing Link");
		      
		      // The menu order is Link Test, Smart Missing Link, Missing Link, which differs from
		      // the order the items were labelled.
		      contextMenuOpMode.add(contextMenuLT);
		      contextMenuOpMode.add(contextMenuSML);
		      contextMenuOpMode.add(contextMenuML);
		      
		      contextMenuLT.addActionListener(this);
		      contextMenuSML.addActionListener(this);
		      contextMenuML.addActionListener(this);
		      // Example: slot "2" and selectPort 7 give "MConvInterfaceOpMode.0.2.7". All three
		      // items share this target and differ only in the value written.
		      String opMode = "MConvInterfaceOpMode.0." + slotNumber + "." + port;
		      // The values written are LINK_TEST 4, SMART_MISSING_LINK 0 and MISSING_LINK 1. The
		      // same variable appears read-only in the Port Interface lists, so the written mode
		      // shows there.
		      functionManager.put(contextMenuLT, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", opMode, LINK_TEST });
		      functionManager.put(contextMenuSML, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", opMode, SMART_MISSING_LINK });
		      functionManager.put(contextMenuML, new Object[] { "jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", opMode, MISSING_LINK });
	      }
	  }
}
