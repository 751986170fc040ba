/*
 * Builds the Agent, Bridge, RMON, Port and Stacking menus for a stackable switch, and maps each
 * item that triggers an action to an action description in functionManager. Construction runs
 * init. It reads the stack size and per-switch port counts over SNMP, creates one SnmpPort per
 * switch plus one for the current group, and only then builds the menus, because the action
 * entries capture those SnmpPort objects. The layout depends on isNoStack and isMasterStack:
 * standalone units get leaf items directly, while stacked units get one parent submenu per
 * function, which receives its leaf only on the master. On other stack members, appendSubMenu
 * later grafts the leaves into a menu the caller supplies, matching by label. The
 * appendContextMenu overloads add items to the popup menus of port, reset and RS232C controls,
 * with port actions bound to the clicked port.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * <p>Title: MenuHelper8324SX</p>
 * <p>Description:AT8324SX 用のメニューコントロールを行うクラスです。</p>
 */
public class MenuHelper8324SX extends MenuHelperBase {
    
    /**
     * コンストラクタ。
     * @param snmpStack	AT8324SX用 SNMPクラス。
     * @param maxPortCount	最大ポート数。
     */
   public MenuHelper8324SX(SnmpStack snmpStack, int maxPortCount) {
	  super(snmpStack, maxPortCount, false);
	  // Java runs the field initializers after super returns and before this line, so every menu
	  // field above already holds a new JMenu or JMenuItem when init labels and fills them.
	  init();
   }

   /** Agent --> Restart */
   public static final Long AT_SWITCH_RESET = new Long(1);

	/** Agent メニュー。 */
    JMenu menuAgent = new JMenu();
            /** System Info */
            JMenuItem menuItemAgentSystemInfo = new JMenuItem();
            /** TFTP Download MGT */
            JMenuItem menuItemAgentTFTP = new JMenuItem();
            /** Reset */
            JMenuItem menuItemAgentReset = new JMenuItem();
            /** Telnet */
            JMenuItem menuItemAgentTelnet = new JMenuItem();
            /** WEB Browser */
            JMenuItem menuItemAgentWebBrowser = new JMenuItem();

	/** Bridge メニュー。 */
	JMenu menuBridge = new JMenu();
            /** Forwarding Database */
            JMenuItem menuItemBridgeForwardingDatabase = new JMenuItem();
            /** Discard/Aging Time Info */
            JMenuItem menuItemBridgeAgingTimeInfo = new JMenuItem();
            /** Spanning Tree Info */
            JMenuItem menuItemBridgeSpanningTreeInfo = new JMenuItem();
            /** Statistics */
            JMenu menuItemBridgeStatistic = new JMenu();
                /** Stack */
                JMenuItem menuItemBridgeStatisticStack = new JMenuItem();

	/** RMON メニュー。 */
	JMenu menuRMON = new JMenu();
            /** Statistics */
            JMenuItem menuItemRMONStatistic = new JMenuItem();
            /** History Control Table */
            JMenuItem menuItemRMONHistoryControlTable = new JMenuItem();
            /** Alarm Table */
            JMenuItem menuItemRMONAlarmTable = new JMenuItem();
            /** Event Table */
            JMenuItem menuItemRMONEventTable = new JMenuItem();
            /** Event Log */
            JMenuItem menuItemRMONEventLog = new JMenuItem();

	/** Port メニュー。 */
	JMenu menuPort = new JMenu();
            /** Utilization */
            JMenu menuItemPortUtilization = new JMenu();
                /** Stack */
                JMenuItem menuItemPortUtilizationStack = new JMenuItem();
            /** Interface Info */
            JMenu menuItemPortInterfaceInfo = new JMenu();
                /** Stack */
                JMenuItem menuItemPortInterfaceInfoStack = new JMenuItem();
            /** Error Statistic */
            JMenu menuItemPortErrorStatistic = new JMenu();
                /** Stack */
                JMenuItem menuItemPortErrorStatisticStack = new JMenuItem();
            /** Detail Info */
            JMenu menuItemPortDetailInfo = new JMenu();
                /** Stack */
                JMenuItem menuItemPortDetailInfoStack = new JMenuItem();
            /** Spanning Tree Info */
            JMenu menuItemPortSpanningTreeInfo = new JMenu();
                /** Stack */
                JMenuItem menuItemPortSpanningTreeInfoStack = new JMenuItem();
            /** Enable */
            JMenu menuItemPortEnable = new JMenu();
                /** Stack */
                JMenuItem menuItemPortEnableStack = new JMenuItem();
            /** Disable */
            JMenu menuItemPortDisable = new JMenu();
                /** Stack */
                JMenuItem menuItemPortDisableStack = new JMenuItem();
            /** Port Mirroring */
            JMenuItem menuItemPortMirroring = new JMenuItem();
            /** IGMP Snooping */
            JMenuItem menuItemPortIGMPSnooping = new JMenuItem();

	/** Stacking メニュー。 */
	JMenu menuStacking = new JMenu();
            /** Stacking Info */
            JMenuItem menuItemStackingStackInfo = new JMenuItem();

	/** SNMP SubMenu アクセス用変数。 */
	private transient SnmpPort snmpPort = null;

	/** SnmpPort */
	private transient SnmpPort[] snmpPorts = null;

	/** スタックスイッチ台数プロパティ。 */
	private int intNumberOfStackSwitch = 1;

    /**
     * 指定スイッチのポート数を返します。
     * @param intSwitchNumber  スイッチ番号
     * @return ポート数
     */
    private int getMaxPortCount(int intSwitchNumber) {
        // The switch number is appended as the instance suffix, so switch 2 reads swPortNumber.2.
        // The long result is narrowed to int.
        SnmpVariable var = SnmpAccess.snmpGet("swPortNumber." + intSwitchNumber);
    	return (int)var.getLongValue();
    }

	/**
	 * 現在のスタックに接続されているスイッチの台数を返します。
	 * @return Stack台数
	 */
    protected int getStackModule() {
    	//	 Stack標準の自局情報を取得。
    	SnmpVariable var = SnmpAccess.snmpGet("switchNumber.0");
    	// The count read here sizes snmpPorts in init, so it fixes how many switches get their own
    	// SnmpPort.
    	return (int)var.getLongValue();
    }

	/**
	 * 初期化処理。
	 */
	protected void init() {
		//	 このスタックに接続されている個数を設定。
		intNumberOfStackSwitch = getStackModule();
             //	Port 数を設定。
		snmpPort = new SnmpPort(getMaxPortCount(getGroupIndex()));

		//	各スイッチごとの登録。
		snmpPorts = new SnmpPort[intNumberOfStackSwitch];
		// Switch numbers are 1-based while array slots are 0-based, and each switch's offset grows
		// by 32. With three switches, slot 0 is switch 1 at offset 0, slot 1 is switch 2 at offset
		// 32, and slot 2 is switch 3 at offset 64. Later lookups use snmpPorts[getGroupIndex() -
		// 1], so the group index must lie between 1 and the switch count read above.
		for (int intCounter = 0, intOffset = 0; intCounter < intNumberOfStackSwitch; ++intCounter, intOffset += 32) {
			snmpPorts[intCounter] = new SnmpPort(getMaxPortCount(intCounter + 1), intOffset);	//	Port 数を設定。
		}
		
		// The menu builders run last because initBridgeMenu and initPortMenu store snmpPorts
		// elements and snmpPort in their functionManager entries. Calling them before the loop
		// would index a null array.
		initAgentMenu();
		initBridgeMenu();
		initRMONMenu();
		initPortMenu();
		initStackingMenu();
	}
	
		/**
		 * Agentメニューの初期化。
		 */
		protected void initAgentMenu() {
		    //		 メニューラベルを設定。
		    setMenuLabel(menuAgent, "Agent");
		    setMenuLabel(menuItemAgentSystemInfo, "System Info");
		    setMenuLabel(menuItemAgentTFTP, "TFTP Download Management");
		    setMenuLabel(menuItemAgentReset, "Reset");
		    setMenuLabel(menuItemAgentTelnet, "Telnet");
		    setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");
		    
		    //		 メニュー群を追加する。
		    menuAgent.add(menuItemAgentSystemInfo);
		    menuAgent.add(menuItemAgentTFTP);
		    // Separators split the Agent menu into three groups: information and download, Reset
		    // on its own, then the two remote-access items.
		    menuAgent.addSeparator();
		    menuAgent.add(menuItemAgentReset);
		    menuAgent.addSeparator();
		    menuAgent.add(menuItemAgentTelnet);
		    menuAgent.add(menuItemAgentWebBrowser);
		   
		    //		 リスナーに自分を登録。
		    menuItemAgentSystemInfo.addActionListener(this);
		    // Each item given this object as action listener here also gets a functionManager
		    // entry keyed by the same item below.
		    menuItemAgentTFTP.addActionListener(this);
		    menuItemAgentReset.addActionListener(this);
		    menuItemAgentTelnet.addActionListener(this);
		    menuItemAgentWebBrowser.addActionListener(this);
		    
		    //		 リスナーのファンクションを設定。
		    functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
		    // TabDialog entries carry the class name, the method name run, and a String array of
		    // object names. This one passes tftpDownloadMgt.
		    functionManager.put(menuItemAgentTFTP,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"tftpDownloadMgt"}});
		    // The same restartMgt entry is used again for the Reset item that appendContextMenu
		    // adds to reset controls.
		    functionManager.put(menuItemAgentReset,      new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"restartMgt"}});
		    // Telnet and web entries hold only a class name and a method name, with no argument
		    // array, unlike the dialog entries above.
		    functionManager.put(menuItemAgentTelnet,     new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		    functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
		}
		
		/**
		 * Bridgeメニューの初期化。
		 */
		protected void initBridgeMenu() {
			//	 メニューラベルを設定。
		    setMenuLabel(menuBridge, "Bridge");
		    // The three leading Bridge items are the same in every stack mode; only Statistics
		    // varies below.
		    setMenuLabel(menuItemBridgeForwardingDatabase, "Forwarding Database");
		    setMenuLabel(menuItemBridgeAgingTimeInfo, "Discard/Aging Time Info");
		    setMenuLabel(menuItemBridgeSpanningTreeInfo, "Spanning Tree Info");
		    
		    //	 メニュー群を追加する。
		    menuBridge.add(menuItemBridgeForwardingDatabase);
		    menuBridge.add(menuItemBridgeAgingTimeInfo);
		    menuBridge.add(menuItemBridgeSpanningTreeInfo);
		    // Standalone units show the leaf item itself, labelled Statistics, directly in the
		    // Bridge menu. Stacked units instead get a Statistics submenu whose leaf takes a
		    // module label from setMenuModuleLabel. That submenu goes into the Bridge menu only on
		    // the master; on other members the leaf stays detached until appendBridgeSubMenu
		    // attaches it.
		    if (isNoStack()) {
		        setMenuLabel(menuItemBridgeStatisticStack, "Statistics");
		    	menuBridge.add(menuItemBridgeStatisticStack);
		    }
		    else {
		        setMenuLabel(menuItemBridgeStatistic, "Statistics");
		        setMenuModuleLabel(menuItemBridgeStatisticStack, false);
		        if (isMasterStack()) {
			    	// Adding the submenu to Bridge and the leaf to the submenu builds the path
			    	// Bridge, then Statistics, then the module item.
			    	menuBridge.add(menuItemBridgeStatistic);
			    	menuItemBridgeStatistic.add(menuItemBridgeStatisticStack);
		        }
		    }
		    
		    //	 リスナーに自分を登録。
		    menuItemBridgeForwardingDatabase.addActionListener(this);
		    menuItemBridgeAgingTimeInfo.addActionListener(this);
		    menuItemBridgeSpanningTreeInfo.addActionListener(this);
		    menuItemBridgeStatistic.addActionListener(this);
		    menuItemBridgeStatisticStack.addActionListener(this);
		    
		    //	 リスナーのファンクションを設定。
		    Integer port = new Integer(-1);
		    functionManager.put(menuItemBridgeForwardingDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
		    functionManager.put(menuItemBridgeAgingTimeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
		    // The spanning tree dialog is given two object names, so one dialog covers both
		    // dot1dStp.0 and systemSTAStatus.0.
		    functionManager.put(menuItemBridgeSpanningTreeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dStp.0", "systemSTAStatus.0"}});
		    // The first element here is this switch's SnmpPort rather than a class name, followed
		    // by the method name, the port and the table name. With group index 1 it uses
		    // snmpPorts[0], the switch at offset 0.
		    functionManager.put(menuItemBridgeStatisticStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "dot1dTpPortEntry"});
		}
		
		/**
		 * RMONメニューの初期化。
		 */
		protected void initRMONMenu() {
			//	 メニューラベルを設定。
		    setMenuLabel(menuRMON, "RMON");
		    // RMON has no stack-dependent items, so every mode gets the same five entries in the
		    // same order.
		    setMenuLabel(menuItemRMONStatistic, "Statistics");
		    setMenuLabel(menuItemRMONHistoryControlTable, "History Control Table");
		    setMenuLabel(menuItemRMONAlarmTable, "Alarm Table");
		    setMenuLabel(menuItemRMONEventTable, "Event Table");
		    setMenuLabel(menuItemRMONEventLog, "Event Log");
		    
		    //	 メニュー群を追加する。
		    menuRMON.add(menuItemRMONStatistic);
		    menuRMON.add(menuItemRMONHistoryControlTable);
		    menuRMON.add(menuItemRMONAlarmTable);
		    menuRMON.add(menuItemRMONEventTable);
		    menuRMON.add(menuItemRMONEventLog);
		    
		    //	リスナーに自分を登録。
		    menuItemRMONStatistic.addActionListener(this);
		    menuItemRMONHistoryControlTable.addActionListener(this);
		    menuItemRMONAlarmTable.addActionListener(this);
		    menuItemRMONEventTable.addActionListener(this);
		    menuItemRMONEventLog.addActionListener(this);
		    
		    //	 リスナーのファンクションを設定。
		    functionManager.put(menuItemRMONStatistic, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"etherStatsTable"}});
		    // Each RMON item opens TabDialog on a single table name, such as historyControlTable
		    // here.
		    functionManager.put(menuItemRMONHistoryControlTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"historyControlTable"}});
		    functionManager.put(menuItemRMONAlarmTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"alarmTable"}});
		    functionManager.put(menuItemRMONEventTable, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"eventTable"}});
		    functionManager.put(menuItemRMONEventLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"logTable"}});
		}
		
		/**
		 * Portメニューの初期化。
		 */
		protected void initPortMenu() {
			//	 メニューラベルを設定。
		    setMenuLabel(menuPort, "Port");
		    // Mirroring and IGMP Snooping are plain items in every mode and are added after the
		    // last separator.
		    setMenuLabel(menuItemPortMirroring, "Port Mirroring");
		    setMenuLabel(menuItemPortIGMPSnooping, "IGMP Snooping");
		    // The five information functions follow the Bridge Statistics pattern. A standalone
		    // unit gets the leaves directly in Port. A stack gets one submenu per function holding
		    // a module-labelled leaf, and these are attached only on the master.
		    if (isNoStack()) {
		        setMenuLabel(menuItemPortUtilizationStack, "Utilization");
		        setMenuLabel(menuItemPortInterfaceInfoStack, "Interface Info");
		        setMenuLabel(menuItemPortErrorStatisticStack, "Error Statistics");
		        setMenuLabel(menuItemPortDetailInfoStack, "Detail Info");
		        setMenuLabel(menuItemPortSpanningTreeInfoStack, "Spanning Tree Info");
		        
		        //	 メニュー群を追加する。
		        menuPort.add(menuItemPortUtilizationStack);
		        menuPort.add(menuItemPortInterfaceInfoStack);
		        menuPort.add(menuItemPortErrorStatisticStack);
		        menuPort.add(menuItemPortDetailInfoStack);
		    	menuPort.add(menuItemPortSpanningTreeInfoStack);
		    }
		    else {
		        setMenuLabel(menuItemPortUtilization, "Utilization");
		        setMenuModuleLabel(menuItemPortUtilizationStack, false);
		        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
		        setMenuModuleLabel(menuItemPortInterfaceInfoStack, false);
		        setMenuLabel(menuItemPortErrorStatistic, "Error Statistics");
		        setMenuModuleLabel(menuItemPortErrorStatisticStack, false);
		        setMenuLabel(menuItemPortDetailInfo, "Detail Info");
		        setMenuModuleLabel(menuItemPortDetailInfoStack, false);
		        setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
		        setMenuModuleLabel(menuItemPortSpanningTreeInfoStack, false);
		        // Only the master links each submenu to its leaf here. For other stack members the
		        // submenus stay empty, and appendPortSubMenu later attaches the leaves into a
		        // caller's menu.
		        if (isMasterStack()) {
			    	menuPort.add(menuItemPortUtilization);
			    	menuPort.add(menuItemPortInterfaceInfo);
			    	menuPort.add(menuItemPortErrorStatistic);
			    	menuPort.add(menuItemPortDetailInfo);
			    	menuPort.add(menuItemPortSpanningTreeInfo);
			    	menuItemPortUtilization.add(menuItemPortUtilizationStack);
			    	menuItemPortInterfaceInfo.add(menuItemPortInterfaceInfoStack);
			    	menuItemPortErrorStatistic.add(menuItemPortErrorStatisticStack);
			    	menuItemPortDetailInfo.add(menuItemPortDetailInfoStack);
			    	menuItemPortSpanningTreeInfo.add(menuItemPortSpanningTreeInfoStack);
		        }
		    }
		    // Separators are added whatever the mode, so the Port menu keeps a fixed grouping:
		    // information functions, then Enable and Disable, then mirroring and IGMP.
		    menuPort.addSeparator();
		    // Enable and Disable repeat the standalone-versus-stack choice made for the
		    // information items above.
		    if (isNoStack()) {
		        setMenuLabel(menuItemPortEnableStack, "Enable");
		        setMenuLabel(menuItemPortDisableStack, "Disable");
		        menuPort.add(menuItemPortEnableStack);
			    menuPort.add(menuItemPortDisableStack);
		    }
		    else {
		        setMenuLabel(menuItemPortEnable, "Enable");
		        setMenuModuleLabel(menuItemPortEnableStack, false);
		        setMenuLabel(menuItemPortDisable, "Disable");
		        setMenuModuleLabel(menuItemPortDisableStack, false);
		        if (isMasterStack()) {
			    	menuPort.add(menuItemPortEnable);
			    	menuPort.add(menuItemPortDisable);
			    	menuItemPortEnable.add(menuItemPortEnableStack);
			    	menuItemPortDisable.add(menuItemPortDisableStack);
		        }
		    }
		    menuPort.addSeparator();
		    menuPort.add(menuItemPortMirroring);
		    menuPort.add(menuItemPortIGMPSnooping);
		    
		    //	リスナーに自分を登録。
		    menuItemPortUtilizationStack.addActionListener(this);
		    // Only leaves and plain items get this object as listener; the Port parent submenus
		    // are not registered.
		    menuItemPortInterfaceInfoStack.addActionListener(this);
		    menuItemPortErrorStatisticStack.addActionListener(this);
		    menuItemPortDetailInfoStack.addActionListener(this);
		    menuItemPortSpanningTreeInfoStack.addActionListener(this);
		    menuItemPortEnableStack.addActionListener(this);
		    menuItemPortDisableStack.addActionListener(this);
		    menuItemPortMirroring.addActionListener(this);
		    menuItemPortIGMPSnooping.addActionListener(this);
		    
		    //	 リスナーのファンクションを設定。
		    Integer port = new Integer(-1);
		    // Every port action except Detail Info addresses the current switch's SnmpPort, chosen
		    // as snmpPorts[getGroupIndex() - 1].
		    functionManager.put(menuItemPortUtilizationStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "utilization"});
		    functionManager.put(menuItemPortInterfaceInfoStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "ifEntry"});
		    functionManager.put(menuItemPortErrorStatisticStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "dot3StatsEntry"});
		    // Detail Info uses the single snmpPort built for the current group and appends the
		    // group index to the table name, so group 2 gives switchPortMgtEntry.2.
		    functionManager.put(menuItemPortDetailInfoStack, new Object[]{snmpPort, "run", port, "switchPortMgtEntry." + String.valueOf(getGroupIndex())});
		    functionManager.put(menuItemPortSpanningTreeInfoStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "dot1dStpPortEntry"});
		    // Enable and Disable name snmpSet on ifAdminStatus, with the port and a value constant
		    // from MenuHelperBase, instead of opening a view with run.
		    functionManager.put(menuItemPortEnableStack, new Object[]{snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_ENABLE});
		    functionManager.put(menuItemPortDisableStack, new Object[]{snmpPorts[getGroupIndex() - 1], "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DISABLE});
		    // Mirroring and IGMP Snooping take no port and go through TabDialog, not an SnmpPort.
		    functionManager.put(menuItemPortMirroring, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run",new String[]{"portMirrorMgt"}});
		    functionManager.put(menuItemPortIGMPSnooping, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"igmpMgt"}});
		}
		
		/**
		 * Stackingメニューの初期化。
		 */
		protected void initStackingMenu() {
			//	 メニューラベルを設定。
		    setMenuLabel(menuStacking, "Stacking");
		    // Stacking has one item in every mode, and it opens TabDialog on switchInfoEntry.
		    setMenuLabel(menuItemStackingStackInfo, "Stacking Info");
		    
		    //	 メニュー群を追加する。
		    menuStacking.add(menuItemStackingStackInfo);
		    
		    //	 リスナーに自分を登録。
		    menuItemStackingStackInfo.addActionListener(this);
		    
		    //	 リスナーのファンクションを設定。
		    functionManager.put(menuItemStackingStackInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"switchInfoEntry"}});
		}
		
	/**
	 * メニューを戻す。
	 * @return メニュー配列。
	 */
	public synchronized JMenu[] getSubMenu() {
	    //	 対象外は処理しない。
	    if (!isMasterStack() && !isNoStack()) {
	        // A stack member that is neither master nor standalone gets null rather than an array,
	        // so callers must check for null. That member's leaves reach the UI only through
	        // appendSubMenu.
	        return null;
	    }
	    // A new array is built on each call, but it holds the same five JMenu instances every
	    // time, in the order Agent, Bridge, RMON, Port, Stacking.
	    return new JMenu[]{menuAgent, menuBridge, menuRMON, menuPort, menuStacking};
	}
	
	/**
	 * サブメニューつきメニューを追加する。
	 * @param menu 親メニュー。
	 */
	@Override
    public void appendSubMenu(JMenu menu) {
	    // Grafting is done only on slave members, because init already linked leaves to submenus
	    // on the master and placed them directly on standalone units. Any menu may be passed; each
	    // helper acts only when the menu's label matches its own top-level menu.
	    if (isSlaveStack()) {
	        appendBridgeSubMenu(menu);
	        appendPortSubMenu(menu);
	    }
	}
	
	/**
	 * Bridge中のサブメニューを更新するメソッド。
	 * @param menu 親メニュー。
	 */
	protected void appendBridgeSubMenu(JMenu menu) {
	    String menuLabel = menu.getText();
	    // Menus are matched by visible text, not by identity, so the caller's menu must carry the
	    // same label that setMenuLabel gave menuBridge.
	    if (menuLabel.equals(menuBridge.getText())) {
	        int intMenuCount = menu.getItemCount();
	        for (int intCounter = 0; intCounter < intMenuCount; ++intCounter) {
	            JMenuItem menuItem = menu.getItem(intCounter);
	            String label = menuItem.getText();
	            // The matched item is cast to JMenu. Because a Swing component has only one
	            // parent, adding the leaf moves it out of any menu it was in before.
	            if (label.equals(menuItemBridgeStatistic.getText())) {
	                ((JMenu)menuItem).add(menuItemBridgeStatisticStack);
	            }
	        }
	        return;
	    }
	}
		
	/**
	 * Portメニュー中のサブメニューを更新するメソッド。
	 * @param menu 親メニュー。
	 */
	protected void appendPortSubMenu(JMenu menu) {
	    String menuLabel = menu.getText();
	    // Uses the same label matching as appendBridgeSubMenu, applied to the seven Port submenus.
	    if (menuLabel.equals(menuPort.getText())) {
	        int intMenuCount = menu.getItemCount();
	        for (int intCounter = 0; intCounter < intMenuCount; ++intCounter) {
	            String label = "";
	            JMenuItem menuItem;
	            // JMenu.getItem returns null for a non-item slot such as a separator, and a Port
	            // menu built here holds two, so getText on it throws. The catch skips that slot.
	            try{
	                menuItem = menu.getItem(intCounter);
	                label = menuItem.getText();
	            }
	            catch(Exception e) {
	                continue;
	            }
	            // Each label is tested against the submenu labels set in the stacked branch of
	            // initPortMenu. A match receives the corresponding leaf, while items such as Port
	            // Mirroring match nothing and are left alone.
	            if (label.equals(menuItemPortUtilization.getText())) {
	                ((JMenu)menuItem).add(menuItemPortUtilizationStack);
	            }
	            else if (label.equals(menuItemPortInterfaceInfo.getText())){
	                ((JMenu)menuItem).add(menuItemPortInterfaceInfoStack);
	            }
	            else if (label.equals(menuItemPortErrorStatistic.getText())) {
	                ((JMenu)menuItem).add(menuItemPortErrorStatisticStack);
	            }
	            else if (label.equals(menuItemPortDetailInfo.getText())) {
	                ((JMenu)menuItem).add(menuItemPortDetailInfoStack);
	            }
	            else if (label.equals(menuItemPortSpanningTreeInfo.getText())) {
	                ((JMenu)menuItem).add(menuItemPortSpanningTreeInfoStack);
	            }
	            else if (label.equals(menuItemPortEnable.getText())) {
	                ((JMenu)menuItem).add(menuItemPortEnableStack);
	            }
	            else if (label.equals(menuItemPortDisable.getText())) {
	                ((JMenu)menuItem).add(menuItemPortDisableStack);
	            }
	        }
	        return;
	    }
	}
	
	/**
	 * 各ポートコントロールのメニューを更新するメソッド。
	 * @param control コントロール。
	 * @param selectPort 選択されたポート。
	 */
	public void appendContextMenu(PartsControl control, int selectPort) {
	    // Only RJ45 and Foil controls get port items, and any other control is left untouched.
	    // Each call builds a fresh set of seven items, so calling twice for one control appends
	    // the set twice.
	    if (control instanceof PartsRJ45 || control instanceof PartsFoil) {
	        JPopupMenu popupMenu = control.getPopupMenu();
	        JMenuItem contextMenuItemPortUtilization = new JMenuItem();
	        JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
	        JMenuItem contextMenuItemPortErrorStatistic = new JMenuItem();
	        JMenuItem contextMenuItemPortDetailInfo = new JMenuItem();
	        JMenuItem contextMenuItemPortSpanningTreeInfo = new JMenuItem();
	        JMenuItem contextMenuItemPortEnable = new JMenuItem();
	        JMenuItem contextMenuItemPortDisable = new JMenuItem();
	        setMenuLabel(contextMenuItemPortUtilization, "Utilization");
	        setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
	        setMenuLabel(contextMenuItemPortErrorStatistic, "Error Statistics");
	        setMenuLabel(contextMenuItemPortDetailInfo, "Detail Info");
	        setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
	        setMenuLabel(contextMenuItemPortEnable, "Enable");
	        setMenuLabel(contextMenuItemPortDisable, "Disable");
	        popupMenu.add(contextMenuItemPortUtilization);
	        // The popup groups Utilization alone, then the four information items, then Enable and
	        // Disable.
	        popupMenu.addSeparator();
	        popupMenu.add(contextMenuItemPortInterfaceInfo);
	        popupMenu.add(contextMenuItemPortErrorStatistic);
	        popupMenu.add(contextMenuItemPortDetailInfo);
	        popupMenu.add(contextMenuItemPortSpanningTreeInfo);
	        popupMenu.addSeparator();
	        popupMenu.add(contextMenuItemPortEnable);
	        popupMenu.add(contextMenuItemPortDisable);
	        
	        contextMenuItemPortUtilization.addActionListener(this);
	        contextMenuItemPortInterfaceInfo.addActionListener(this);
	        contextMenuItemPortErrorStatistic.addActionListener(this);
	        contextMenuItemPortDetailInfo.addActionListener(this);
	        contextMenuItemPortSpanningTreeInfo.addActionListener(this);
	        contextMenuItemPortEnable.addActionListener(this);
	        contextMenuItemPortDisable.addActionListener(this);
	        
	        // The clicked port replaces the -1 used by the main Port menu, so these actions target
	        // that one port, while reusing the SnmpPort objects built in init.
	        Integer port = new Integer(selectPort);
	        functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpPorts[getGroupIndex()-1], "run", port, "utilization"});
	        functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpPorts[getGroupIndex()-1], "run", port, "ifEntry"});
	        functionManager.put(contextMenuItemPortErrorStatistic, new Object[]{snmpPorts[getGroupIndex()-1], "run", port, "dot3StatsEntry"});
	        // As in initPortMenu, Detail Info uses snmpPort and the group-suffixed table name, for
	        // example switchPortMgtEntry.1 for group 1.
	        functionManager.put(contextMenuItemPortDetailInfo, new Object[]{snmpPort, "run", port, "switchPortMgtEntry." + String.valueOf(getGroupIndex())});
	        functionManager.put(contextMenuItemPortSpanningTreeInfo, new Object[]{snmpPorts[getGroupIndex()-1], "run", port, "dot1dStpPortEntry"});
	        // Enable and Disable set ifAdminStatus through snmpSet with the inherited PORT_UP and
	        // PORT_DOWN values.
	        functionManager.put(contextMenuItemPortEnable, new Object[]{snmpPorts[getGroupIndex()-1], "snmpSet", port, "ifAdminStatus", PORT_UP});
	        functionManager.put(contextMenuItemPortDisable, new Object[]{snmpPorts[getGroupIndex()-1], "snmpSet", port, "ifAdminStatus", PORT_DOWN});
	    }
	}
	
		/**
		 * リセットコントロールのメニューを更新するメソッド。
		 * @param control コントロール。
		 */
		public void appendContextMenu(PartsControl control) {
		    // Reset controls get one Reset item bound to the same restartMgt dialog as the Agent
		    // menu, RS232C controls get Telnet and WEB Browser, and any other control gets
		    // nothing.
		    if (control instanceof PartsReset) {
		        JPopupMenu popupMenu = control.getPopupMenu();
		        JMenuItem contextMenuItemAgentReset = new JMenuItem();
		        setMenuLabel(contextMenuItemAgentReset, "Reset");
		        popupMenu.add(contextMenuItemAgentReset);
		        
		        contextMenuItemAgentReset.addActionListener(this);
		        functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"restartMgt"}});
		    }
		    else if (control instanceof PartsRS232C) {
		        JPopupMenu popupMenu = control.getPopupMenu();
		        JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
		        JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem();
		        setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
		        setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");
		        popupMenu.add(contextMenuItemAgentTelnet);
		        popupMenu.add(contextMenuItemAgentWebBrowser);
		        
		        contextMenuItemAgentTelnet.addActionListener(this);
		        contextMenuItemAgentWebBrowser.addActionListener(this);
		        // These entries match the Agent menu's Telnet and web entries, holding only the
		        // class and method names.
		        functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
		        functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
		    }
		}
	
}
