/*
 * Builds the Swing menus for an SNMP-managed device whose vendor is not known, and records for
 * each menu item what is to be run when it is chosen. The constructor stores four role flags
 * (repeater, bridge, router, RMON) and then calls init, which creates the shared SnmpPort and
 * calls the init method for each section. Every later method reads those flags and the stack role
 * from the base class, so the flags must be set before init runs. getSubMenu returns the top-level
 * menus for a master or unstacked device, appendSubMenu lets a slave repeater insert its own items
 * into the Module and Port submenus of a menu it is given, and appendContextMenu fills a port's
 * popup. Each item gets this object as its action listener and an entry in functionManager keyed
 * by the item.
 */
package jp.co.cydelix.nms.ncl.module;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

/**
 * ヘルパークラス（不明デバイス用）
 * <p>
 * 
 * このクラスは対象ベンダのデータより構築されたオブジェクトデータより
 * メニューの構築、メニュー実行時の処理を行う機能を提供します。
 */
public class MenuHelperUnknown extends MenuHelperBase {
	
	/** AGENT メニュー */
	JMenu menuAgent = new JMenu();
	/** AGENT-SystemInfo メニュー */
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	/** AGENT-Reset メニュー */
	JMenuItem menuItemAgentReset = new JMenuItem();
	/** AGENT-Telnet メニュー */
	JMenuItem menuItemAgentTelnet = new JMenuItem();
	
	/** HUB メニュー */
	JMenu menuHUB = new JMenu();
	/** HUB-HealthInfo メニュー */
	JMenuItem menuItemHUBHealthInfo = new JMenuItem();
	/** HUB-SelfTest メニュー */
	JMenuItem menuItemHUBSelfTest = new JMenuItem();
	
	/** MODULE メニュー */
	JMenu menuGroup = new JMenu();
	/** MODULE-OIDStatus メニュー */
	JMenu menuGroupOID = new JMenu();
	/** MODULE-OIDStatus-Stack メニュー */
	JMenuItem menuItemGroupOIDAll = new JMenuItem();
	/** MODULE-OIDStatus-StackStation メニュー */
	JMenuItem menuItemGroupOIDStack = new JMenuItem();
	/** MODULE-FramesStatistics メニュー */
	JMenu menuGroupFrames = new JMenu();
	/** MODULE-FramesStatistics-Stack メニュー */
	JMenuItem menuItemGroupFramesAll = new JMenuItem();
	/** MODULE-FramesStatistics-StackStation メニュー */
	JMenuItem menuItemGroupFramesStack = new JMenuItem();
	
	/** ROUTING メニュー */
	JMenu menuRouting = new JMenu();
	/** ROUTING-ARPTable メニュー */
	JMenuItem menuItemRoutingArp = new JMenuItem();
	/** ROUTING-AddressTable メニュー */
	JMenuItem menuItemRoutingAddress = new JMenuItem();
	/** ROUTING-RouteTable メニュー */
	JMenuItem menuItemRoutingRoute = new JMenuItem();
	
	/** BRIDGE メニュー */
	JMenu menuBridge = new JMenu();
	/** BRIDGE-ForwardingDatabase メニュー */
	JMenuItem menuItemBridgeDatabase = new JMenuItem();
	/** BRIDGE-AgingTimeInfo メニュー */
	JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
	/** BRIDGE-AgentSpanningTreeInfo メニュー */
	JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
	/** BRIDGE-Statistics メニュー */
	JMenuItem menuItemBridgePortInputOutput = new JMenuItem();
	
	/** RMON メニュー */
	JMenu menuRMON = new JMenu();
	/** RMON-Statistics メニュー */
	JMenuItem menuItemRMONStatis = new JMenuItem();
	/** RMON-HistoryControlTable メニュー */
	JMenuItem menuItemRMONHistCtrl = new JMenuItem();
	/** RMON-Alarm メニュー */
	JMenuItem menuItemRMONAlarm = new JMenuItem();
	/** RMON-EventControlTable メニュー */
	JMenuItem menuItemRMONEventCtrl = new JMenuItem();
	/** RMON-EventLog メニュー */
	JMenuItem menuItemRMONEventLog = new JMenuItem();
	
	/** PORT メニュー */
	JMenu menuPort = new JMenu();
	/** PORT-Statistics メニュー */
	JMenu menuPortInfo = new JMenu();
	/** PORT-Statistics-StackStation メニュー */
	JMenuItem menuItemPortInfoStack = new JMenuItem();
	/** PORT-Status メニュー */
	JMenu menuPortStatus = new JMenu();
	/** PORT-Status-StackStation メニュー */
	JMenuItem menuItemPortStatusStack = new JMenuItem();
	/** PORT-MACAddress メニュー */
	JMenu menuPortMACAddress = new JMenu();
	/** PORT-MACAddress-StackStation メニュー */
	JMenuItem menuItemPortMACAddressStack = new JMenuItem();
	
	/** PORT-Utilization メニュー */
	JMenuItem menuItemPortUtilization = new JMenuItem();
	/** PORT-InterfaceInfo メニュー */
	JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
	/** PORT-SpanningTreeInfo メニュー */
	JMenuItem menuItemPortSpanningTreeInfo = new JMenuItem();
	
	/** PORT-Enable メニュー */
	JMenu menuPortEnable = new JMenu();
	/** PORT-Enable-StackStation メニュー */
	JMenuItem menuItemPortEnableStack = new JMenuItem();
	/** PORT-Disable メニュー */
	JMenu menuPortDisable = new JMenu();
	/** PORT-Disable-StackStation メニュー */
	JMenuItem menuItemPortDisableStack = new JMenuItem();
	
	/** リピータの場合にtrue */
	private boolean isRepeater = false;
	
	/** ブリッジの場合にtrue */
	private boolean isBridge = false;
	
	/** ルータの場合にtrue */
	private boolean isRouter = false;
	
	/** RMONのメニューを表示する場合にtrue */
	private boolean isRMON = false;

	
	/**
	 * コンストラクタ
	 * <p>
	 * 
	 * 機能拡張を行わないことを明示的に指定した場合に使用されます。
	 * 
	 * @param snmp SNMPのアクセスを行うエージェントの情報
	 * @param port ポートの数
	 */
	public MenuHelperUnknown(SnmpStack snmp, int port) {
		// All four flags are false, so init builds only the Agent menu, plus the Port menu when
		// getMaxPortCount returns more than zero.
		this(snmp, port, false, false, false, false);
	}
	
	/**
	 * コンストラクタ
	 * <p>
	 * 
	 * @param snmp SNMPのアクセスを行うエージェントの情報
	 * @param port ポートの数
	 * @param isRepeater リピータの場合にtrue
	 * @param isBridge ブリッジの場合にtrue
	 * @param isRouter ルータの場合にtrue
	 */
	public MenuHelperUnknown(SnmpStack snmp, int port, boolean isRepeater, boolean isBridge, boolean isRouter) {
		// RMON stays off, so no RMON menu is built or returned by getSubMenu.
		this(snmp, port, isRepeater, isBridge, isRouter, false);
	}
	
	/**
	 * コンストラクタ
	 * <p>
	 * 
	 * また、このクラスを継承しさらに拡張を実現する場合にもこのコンストラクタが呼ばれます。
	 * 
	 * @param snmp SNMPのアクセスを行うエージェントの情報
	 * @param port ポートの数
	 * @param isRepeater リピータの場合にtrue
	 * @param isBridge ブリッジの場合にtrue
	 * @param isRouter ルータの場合にtrue
	 * @param isRMON RMONのメニューを表示する場合にtrue
	 */
	public MenuHelperUnknown(SnmpStack snmp, int port, boolean isRepeater, boolean isBridge, boolean isRouter, boolean isRMON) {
		// The base constructor runs first; the menu fields and snmpPort (set to null) are then
		// initialized by this class's field initializers, before the flags below are assigned.
		super(snmp, port);
		
		// The flags have to be assigned before init, because init and every initXxxMenu method
		// branch on them; if the calls were swapped, init would see only the default false values.
		this.isRepeater = isRepeater;
		this.isBridge = isBridge;
		this.isRouter = isRouter;
		this.isRMON = isRMON;
		
		// When a subclass overrides init, the override runs here, before that subclass's own field
		// initializers have run, so it cannot rely on its own initialized fields.
		init();
	}
	
	/** SnmpPort機能へのアクセサ */
	private transient SnmpPort snmpPort = null;

	/**
	 * クラスの初期化処理を行います。
	 * <p>
	 * 
	 * クラス生成時に内部的に呼び出され、クラスの各種インスタンスの初期化処理を行います。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void init() {
		// ポートの有無を取得
		int port = getMaxPortCount();
		
		// SNMP機能アクセザの初期化
		snmpPort = new SnmpPort(port);
		
		// エージェントの設定
		initAgentMenu();
		
		// snmpPort must already exist at this point, because initBridgeMenu and initPortMenu store
		// the object reference itself in their functionManager entries; creating it later would
		// leave null in those entries. A repeater takes precedence: with repeater, bridge and
		// router all true, only HUB and Module are built and Routing and Bridge are skipped.
		if (isRepeater) {
			// リピータの場合
			initHUBMenu();
			initModuleMenu();
		} else {
			// Router and bridge are independent here, so a non-repeater can get both menus, either
			// one, or neither.
			if (isRouter) {
				initRoutingMenu();
			}
			if (isBridge) {
				initBridgeMenu();
			}
		}
		
		// The RMON menu is built no matter which of the branches above was taken.
		if (isRMON) {
			initRMONMenu();
		}
		
		// A count of zero or less builds no Port menu; getSubMenu and appendSubMenu test the same
		// count, so they never hand out an unbuilt Port menu.
		if (port > 0) {
			// ポート設定
			initPortMenu();
		}
	}
	
	/**
	 * エージェントのメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のレイヤのデバイスのみに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void initAgentMenu() {
		// AGENT
		setMenuLabel(menuAgent, "Agent");
			// System Info
			setMenuLabel(menuItemAgentSystemInfo, "System Info");
			// The Reset item is labeled, attached and registered only for repeaters; the three
			// isRepeater checks below must stay in step.
			if (isRepeater) {
				// Reset
				setMenuLabel(menuItemAgentReset, "Reset");
			}
			// Telnet
			setMenuLabel(menuItemAgentTelnet, "Telnet");
		// A slave device leaves menuAgent empty, yet its listeners and functionManager entries are
		// still registered below; getSubMenu returns nothing for a slave, so the empty menu is not
		// handed out from there.
		if (isMasterStack() || isNoStack()) {
			menuAgent.add(menuItemAgentSystemInfo);
			// A repeater gets System Info, separator, Reset, separator, Telnet; any other device
			// gets System Info, separator, Telnet.
			if (isRepeater) {
				menuAgent.addSeparator();
				menuAgent.add(menuItemAgentReset);
			}
			menuAgent.addSeparator();
			menuAgent.add(menuItemAgentTelnet);
		}
		// ActionListener
		menuItemAgentSystemInfo.addActionListener(this);
		if (isRepeater) {
			menuItemAgentReset.addActionListener(this);
		}
		menuItemAgentTelnet.addActionListener(this);
		// アクションリスナー情報
		functionManager.put(menuItemAgentSystemInfo, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"system.0"}});
		// The Reset entry holds a class name string, the name snmpSet, the variable rptrReset.0
		// and the HUB_RESET constant as the value.
		if (isRepeater) {
			functionManager.put(menuItemAgentReset, 
					new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
							"rptrReset.0", MenuHelperBase.HUB_RESET});
		}
		// The Telnet entry carries only the class name and the name processTelnet, with no further
		// arguments.
		functionManager.put(menuItemAgentTelnet, 
				new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
	}
	
	/**
	 * HUBのメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のデバイス及び、マスタデバイスに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void initHUBMenu() {
		// HUB
		setMenuLabel(menuHUB, "HUB");
			// HUBステータス参照
			setMenuLabel(menuItemHUBHealthInfo, "Status");
			// Self-Test
			setMenuLabel(menuItemHUBSelfTest, "Self-Test");
			
		// The unstacked and master branches add the same Status, separator, Self-Test sequence;
		// any other role leaves menuHUB with no items.
		if (isNoStack()) {
			menuHUB.add(menuItemHUBHealthInfo);
			menuHUB.addSeparator();
			menuHUB.add(menuItemHUBSelfTest);
		} else if (isMasterStack()) {
			menuHUB.add(menuItemHUBHealthInfo);
			menuHUB.addSeparator();
			menuHUB.add(menuItemHUBSelfTest);
		}
		// ActionListener
		menuItemHUBHealthInfo.addActionListener(this);
		menuItemHUBSelfTest.addActionListener(this);
		// アクションリスナー情報
		functionManager.put(menuItemHUBHealthInfo, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rptrRptrInfo.0"}});
		// Self-Test is an snmpSet entry pairing rptrNonDisruptTest.0 with the HUB_SELFTEST
		// constant, in the same layout as the Agent Reset entry.
		functionManager.put(menuItemHUBSelfTest, 
				new Object[] {"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", 
						"rptrNonDisruptTest.0", MenuHelperBase.HUB_SELFTEST});
	}
	
	/**
	 * モジュールのメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のデバイス及び、マスタ・スレーブデバイスに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。<BR>
	 * 
	 * 本メニューはデバイスによって構成が変わる場合があります。
	 */
	protected void initModuleMenu() {
		// GROUP
		setMenuLabel(menuGroup, "Module");
		// An unstacked device puts the two per-station items straight into Module with plain
		// labels; the All items and the Status/Statistics submenus stay unlabeled and unattached,
		// although listeners and entries are still registered for them below.
		if (isNoStack()) {
			// OIDステータス参照
	        setMenuLabel(menuItemGroupOIDStack, "Status");
			// フレーム統計参照
	        setMenuLabel(menuItemGroupFramesStack, "Statistics");
			menuGroup.add(menuItemGroupOIDStack);
			menuGroup.add(menuItemGroupFramesStack);
		} else {
			// OIDステータス参照
	        setMenuLabel(menuGroupOID, "Status");
	        // The true flag is passed for the All item and false for the per-station item; the
	        // label text itself comes from setMenuStackLabel in the base class.
	        setMenuStackLabel(menuItemGroupOIDAll, true);
	        setMenuStackLabel(menuItemGroupOIDStack, false);
			// フレーム統計参照
	        setMenuLabel(menuGroupFrames, "Statistics");
	        setMenuStackLabel(menuItemGroupFramesAll, true);
	        setMenuStackLabel(menuItemGroupFramesStack, false);
			
			// Only a master attaches the submenus. A slave still labels menuGroupOID and
			// menuGroupFrames above because appendModuleSubMenu finds its target submenus by
			// comparing against those labels; skipping the labels would make the comparison fail.
			if (isMasterStack()) {
				menuGroup.add(menuGroupOID);
				menuGroup.add(menuGroupFrames);
				menuGroupOID.add(menuItemGroupOIDAll);
				menuGroupOID.addSeparator();
				menuGroupOID.add(menuItemGroupOIDStack);
				menuGroupFrames.add(menuItemGroupFramesAll);
				menuGroupFrames.addSeparator();
				menuGroupFrames.add(menuItemGroupFramesStack);
			}
		}
		// ActionListener
		menuItemGroupOIDAll.addActionListener(this);
		menuItemGroupOIDStack.addActionListener(this);
		menuItemGroupFramesAll.addActionListener(this);
		menuItemGroupFramesStack.addActionListener(this);
		// アクションリスナー情報
		String suffix = this.getSuffix();
		// The All entries name whole tables with no suffix; the per-station entries below
		// concatenate whatever getSuffix returns directly onto the entry name, with no separator
		// added.
		functionManager.put(menuItemGroupOIDAll, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rptrGroupTable"}});
		functionManager.put(menuItemGroupOIDStack, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rptrGroupEntry" + suffix}});
		functionManager.put(menuItemGroupFramesAll, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rptrMonitorGroupTable"}});
		functionManager.put(menuItemGroupFramesStack, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"rptrMonitorGroupEntry" + suffix}});
	}
	
	/**
	 * ルーティング情報のメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のレイヤのデバイスのみに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void initRoutingMenu() {
		// ROUTING
		setMenuLabel(menuRouting, "Routing");
			// ARP Table
			setMenuLabel(menuItemRoutingArp, "ARP Table");
			// Address Table
			setMenuLabel(menuItemRoutingAddress, "Address Table");
			// Route Table
			setMenuLabel(menuItemRoutingRoute, "Route Table");
		// Routing items are added for every stack role, unlike Agent and HUB, which check the role
		// first.
		menuRouting.add(menuItemRoutingArp);
		menuRouting.add(menuItemRoutingAddress);
		menuRouting.add(menuItemRoutingRoute);
		// ActionListener
		menuItemRoutingArp.addActionListener(this);
		menuItemRoutingAddress.addActionListener(this);
		menuItemRoutingRoute.addActionListener(this);
		// アクションリスナー情報
		functionManager.put(menuItemRoutingArp,
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atTable"}});
		// Each routing entry names the TabDialog class and a single table name in a one-element
		// String array.
		functionManager.put(menuItemRoutingAddress,
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipAddrTable"}});
		functionManager.put(menuItemRoutingRoute,
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"ipRouteTable"}});
	}
	
	/**
	 * ブリッジ情報のメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のレイヤのデバイスのみに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void initBridgeMenu() {
		// BRIDGE
		setMenuLabel(menuBridge, "Bridge");
			// フォワーディングデータベース
			setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
			// エージングタイム設定
			setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
			// スパニングツリー
			setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
			// ポートごとの受信・送信フレーム統計
			setMenuLabel(menuItemBridgePortInputOutput, "Statistics");
		// The Bridge items are attached in a fixed order, whatever the stack role.
		menuBridge.add(menuItemBridgeDatabase);
		menuBridge.add(menuItemBridgeTimeInfo);
		menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
		menuBridge.add(menuItemBridgePortInputOutput);
		// ActionListener
		menuItemBridgeDatabase.addActionListener(this);
		menuItemBridgeTimeInfo.addActionListener(this);
		menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
		menuItemBridgePortInputOutput.addActionListener(this);
		// アクションリスナー情報
		Integer port = new Integer(-1);
		functionManager.put(menuItemBridgeDatabase, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dTpFdbTable"}});
		functionManager.put(menuItemBridgeTimeInfo, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dTp.0"}});
		functionManager.put(menuItemBridgeAgentSpanningTreeInfo, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"dot1dStp.0"}});
		// This entry alone names the snmpPort object instead of a class name, and it puts the
		// Integer -1 before the entry name; the Port menu entries use the same layout.
		functionManager.put(menuItemBridgePortInputOutput, 
				new Object[] {this.snmpPort, "run", port, "dot1dTpPortEntry"});
	}
	
	/**
	 * RMON情報のメニューの初期化処理を行います。
	 * <p>
	 * 
	 * この処理は 一番上のレイヤのデバイスのみに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。<BR>
	 */
	protected void initRMONMenu() {
		// RMON
		setMenuLabel(menuRMON, "RMON");
			// イーサネットの統計情報
			setMenuLabel(menuItemRMONStatis, "Statistics");
			// ヒストリーコントロールテーブル
			setMenuLabel(menuItemRMONHistCtrl, "History Control Table");
			// アラームテーブル
			setMenuLabel(menuItemRMONAlarm, "Alarm Table");
			// イベントテーブル
			setMenuLabel(menuItemRMONEventCtrl, "Event Table");
			// イベントログ
			setMenuLabel(menuItemRMONEventLog, "Event Log");
		// The five RMON items go into the menu in this fixed order, with no separators and no
		// check of the stack role.
		menuRMON.add(menuItemRMONStatis);
		menuRMON.add(menuItemRMONHistCtrl);
		menuRMON.add(menuItemRMONAlarm);
		menuRMON.add(menuItemRMONEventCtrl);
		menuRMON.add(menuItemRMONEventLog);
		// ActionListener
		menuItemRMONStatis.addActionListener(this);
		menuItemRMONHistCtrl.addActionListener(this);
		menuItemRMONAlarm.addActionListener(this);
		menuItemRMONEventCtrl.addActionListener(this);
		menuItemRMONEventLog.addActionListener(this);
		// アクションリスナー情報
		functionManager.put(menuItemRMONStatis, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"etherStatsTable"}});
		// Each RMON entry names TabDialog and one table name, in the same layout as the routing
		// entries.
		functionManager.put(menuItemRMONHistCtrl, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"historyControlTable"}});
		functionManager.put(menuItemRMONAlarm, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"alarmTable"}});
		functionManager.put(menuItemRMONEventCtrl, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"eventTable"}});
		functionManager.put(menuItemRMONEventLog, 
				new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"logTable"}});
	}
	
	/**
	 * ポートのメニューの初期化処理を行います。
	 * <p>
	 * 
	 * また、このメニューは 一番上のデバイス及び、マスタ・スレーブデバイスの
	 * ポート番号のあるデバイスのみに表示されます。<BR>
	 * サブクラスにより機能拡張を実現する際には、本メソッドを override することにより
	 * 初期化処理を変更することができます。
	 */
	protected void initPortMenu() {
		// PORT
		setMenuLabel(menuPort, "Port");
		// Repeaters use the rptr port entries with the suffix; all other devices use ifEntry-based
		// items and ifAdminStatus instead.
		if (isRepeater) {
			// リピーターの場合
			if (isNoStack()) {
				// 統計情報
				setMenuLabel(menuItemPortInfoStack, "Statistics");
				// ステータス
				setMenuLabel(menuItemPortStatusStack, "Status");
				// アドレス情報
				setMenuLabel(menuItemPortMACAddressStack, "Source MAC Address");
				// ポートを有効にする
				setMenuLabel(menuItemPortEnableStack, "Enable");
				// ポートを無効にする
				setMenuLabel(menuItemPortDisableStack, "Disable");
				// An unstacked repeater gets Statistics, Status, Source MAC Address, separator,
				// Enable, Disable, all as direct items.
				menuPort.add(menuItemPortInfoStack);
				menuPort.add(menuItemPortStatusStack);
				menuPort.add(menuItemPortMACAddressStack);
				menuPort.addSeparator();
				menuPort.add(menuItemPortEnableStack);
				menuPort.add(menuItemPortDisableStack);
			} else {
				// PORT
				setMenuLabel(menuPortInfo, "Statistics");
				// In stacked mode each submenu has only a per-station item, marked with false;
				// unlike Module, there is no All item here.
				setMenuStackLabel(menuItemPortInfoStack, false);
				setMenuLabel(menuPortStatus, "Status");
				setMenuStackLabel(menuItemPortStatusStack, false);
				setMenuLabel(menuPortMACAddress, "Source MAC Address");
				setMenuStackLabel(menuItemPortMACAddressStack, false);
				setMenuLabel(menuPortEnable, "Enable");
				setMenuStackLabel(menuItemPortEnableStack, false);
				setMenuLabel(menuPortDisable, "Disable");
				setMenuStackLabel(menuItemPortDisableStack, false);
				
				// Only a master attaches the five submenus. A slave relies on appendPortSubMenu,
				// which compares the labels set just above, to place its items into another menu.
				if (isMasterStack()) {
					menuPort.add(menuPortInfo);
					menuPort.add(menuPortStatus);
					menuPort.add(menuPortMACAddress);
					menuPort.addSeparator();
					menuPort.add(menuPortEnable);
					menuPort.add(menuPortDisable);
					menuPortInfo.add(menuItemPortInfoStack);
					menuPortStatus.add(menuItemPortStatusStack);
					menuPortMACAddress.add(menuItemPortMACAddressStack);
					menuPortEnable.add(menuItemPortEnableStack);
					menuPortDisable.add(menuItemPortDisableStack);
				}
			}
			// ActionListener
			menuItemPortInfoStack.addActionListener(this);
			menuItemPortStatusStack.addActionListener(this);
			menuItemPortMACAddressStack.addActionListener(this);
			menuItemPortEnableStack.addActionListener(this);
			menuItemPortDisableStack.addActionListener(this);
			// アクションリスナー情報
			Integer port = new Integer(-1);
			// Each repeater entry holds snmpPort, a name string, the Integer -1 and the entry name
			// with the suffix; the context menu builds the same entries with the real port number
			// instead.
			String suffix = this.getSuffix();
			functionManager.put(menuItemPortInfoStack, 
					new Object[] {snmpPort, "run", port, "rptrMonitorPortEntry" + suffix});
			functionManager.put(menuItemPortStatusStack, 
					new Object[] {snmpPort, "run", port, "rptrPortEntry" + suffix});
			functionManager.put(menuItemPortMACAddressStack, 
					new Object[] {snmpPort, "run", port, "rptrAddrTrackEntry" + suffix});
			// Enable and Disable share rptrPortAdminStatus + suffix and differ only in the
			// PORT_ENABLED or PORT_DISABLED constant.
			functionManager.put(menuItemPortEnableStack, 
					new Object[] {snmpPort, "snmpSet", port, "rptrPortAdminStatus" + suffix, MenuHelperBase.PORT_ENABLED});
			functionManager.put(menuItemPortDisableStack, 
					new Object[] {snmpPort, "snmpSet", port, "rptrPortAdminStatus" + suffix, MenuHelperBase.PORT_DISABLED});
		} else {
			// Repeater以外
			// ポートごとの受信・送信フレーム統計
			setMenuLabel(menuItemPortUtilization, "Utilization");
			// インタフェース情報(ifEntry)
			setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
			// スパニングツリー
			if (isBridge) {
				// The Spanning Tree item is labeled, attached and registered only for bridges; the
				// three isBridge checks in this branch must agree.
				setMenuLabel(menuItemPortSpanningTreeInfo, "Spanning Tree Info");
			}
			// ポートを有効にする
			setMenuLabel(menuItemPortEnableStack, "Enable");
			// ポートを無効にする
			setMenuLabel(menuItemPortDisableStack, "Disable");
			// The order is Utilization, separator, Interface Info, Spanning Tree Info for bridges
			// only, separator, Enable, Disable.
			menuPort.add(menuItemPortUtilization);
			menuPort.addSeparator();
			menuPort.add(menuItemPortInterfaceInfo);
			if (isBridge) {
				menuPort.add(menuItemPortSpanningTreeInfo);
			}
			menuPort.addSeparator();
			menuPort.add(menuItemPortEnableStack);
			menuPort.add(menuItemPortDisableStack);
			// ActionListener
			menuItemPortUtilization.addActionListener(this);
			menuItemPortInterfaceInfo.addActionListener(this);
			if (isBridge) {
				menuItemPortSpanningTreeInfo.addActionListener(this);
			}
			menuItemPortEnableStack.addActionListener(this);
			menuItemPortDisableStack.addActionListener(this);
			// アクションリスナー情報
			Integer port = new Integer(-1);
			// The non-repeater entries add no suffix. The Enable and Disable items reuse the
			// repeater's Stack fields but point them at ifAdminStatus with PORT_UP and PORT_DOWN.
			functionManager.put(menuItemPortUtilization, 
					new Object[] {snmpPort, "run", port, "utilization"});
			functionManager.put(menuItemPortInterfaceInfo, 
					new Object[] {snmpPort, "run", port, "ifEntry"});
			if (isBridge) {
				functionManager.put(menuItemPortSpanningTreeInfo, 
						new Object[] {snmpPort, "run", port, "dot1dStpPortEntry"});
			}
			functionManager.put(menuItemPortEnableStack, 
					new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_UP});
			functionManager.put(menuItemPortDisableStack, 
					new Object[] {snmpPort, "snmpSet", port, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
		}
	}

	/**
	 * A slave device gets null rather than an empty array, so callers have to check for null
	 * before using the result.
	 */
	public synchronized JMenu[] getSubMenu() {
		if (!isMasterStack() && !isNoStack()) {
			// マスターでもシングルでもない場合は対象メニューが存在しないので null を返す
			return null;
		}
		
		// メニュー構築
		Collection vector = new Vector();
		// Agent always comes first, then HUB and Module or Routing and Bridge, then RMON, then
		// Port. For example, a router and bridge with RMON and 8 ports gives the 5 menus Agent,
		// Routing, Bridge, RMON, Port; the first constructor with 0 ports gives only Agent.
		vector.add(menuAgent);
		if (isRepeater) {
			// リピータの場合
			vector.add(menuHUB);
			vector.add(menuGroup);
		} else {
			// リピータ以外の場合
			if (isRouter) {
				vector.add(menuRouting);
			}
			if (isBridge) {
				vector.add(menuBridge);
			}
		}
		if (isRMON) {
			vector.add(menuRMON);
		}
		// The port count is read again here; it has to match the count init saw, or an unbuilt,
		// empty Port menu could be returned.
		if (getMaxPortCount() > 0) {
			vector.add(menuPort);
		}
		// The array is sized exactly to the collected menus, so toArray fills it in place in
		// insertion order.
		JMenu[] menu = new JMenu[vector.size()];
		vector.toArray(menu);
		return menu;
	}
	
	public void appendSubMenu(JMenu menu) {
		// Only a slave repeater changes the menu; for every other combination the call does
		// nothing. Each helper only acts on a menu whose text equals its own Module or Port label,
		// so the same menu can be passed to both calls below.
		if (isRepeater && isSlaveStack()) {
			// MODULE
			appendModuleSubMenu(menu);
			// When the count is zero, initPortMenu never ran and the Port items were never
			// labeled, so they are not appended either.
			if (getMaxPortCount() > 0) {
				// PORT
				appendPortSubMenu(menu);
			}
		}
	}
	
	/**
	 * 渡された MODULE メニューのサブメニューに、デバイスごとに必要な
	 * MODULE メニューの項目を追加します。
	 * <p>
	 * 
	 * サブメニュー及びメニュー項目はインスタンス変数から取得し、テキストラベルの
	 * 比較によって実際に追加する場所を決定します。
	 * 
	 * @param menu サブインタフェースメニュー
	 */
	protected void appendModuleSubMenu(JMenu menu) {
		// 接続情報の設定
		String menuLabel = menu.getText();
		// The passed menu is used only when its text equals this object's Module label; any other
		// menu is left unchanged.
		if (menuLabel.equals(menuGroup.getText())) {
			// Module
			Component[] menuItems = menu.getMenuComponents();
			// Only JMenu children are examined; plain items and separators are skipped.
			for (int i = 0; i < menuItems.length; i++) {
				if (menuItems[i] instanceof JMenu) {
					JMenu menuItem = (JMenu) menuItems[i];
					String label = menuItem.getText();
					// A Swing component can have only one parent, so adding the same item to a
					// second matching submenu, or calling this method again, moves the item
					// instead of copying it.
					if (label.equals(menuGroupOID.getText())) {
						// OID Status
				        menuItem.add(menuItemGroupOIDStack);
					} else if (label.equals(menuGroupFrames.getText())) {
						// Frames Statistics
				        menuItem.add(menuItemGroupFramesStack);
					}
				}
			}
		}
	}
	
	/**
	 * 渡された PORT メニューのサブメニューに、デバイスごとに必要な
	 * PORT メニューの項目を追加します。
	 * <p>
	 * 
	 * サブメニュー及びメニュー項目はインスタンス変数から取得し、テキストラベルの
	 * 比較によって実際に追加する場所を決定します。
	 * 
	 * @param menu サブインタフェースメニュー
	 */
	protected void appendPortSubMenu(JMenu menu) {
		// 接続情報の設定
		String menuLabel = menu.getText();
		// The passed menu is used only when its text equals this object's Port label; this relies
		// on the labels that initPortMenu set even for a slave.
		if (menuLabel.equals(menuPort.getText())) {
			// PORT
			Component[] menuItems = menu.getMenuComponents();
			for (int i = 0; i < menuItems.length; i++) {
				if (menuItems[i] instanceof JMenu) {
					JMenu menuItem = (JMenu) menuItems[i];
					String label = menuItem.getText();
					// Each of the five submenu labels maps to one per-station item; a submenu with
					// any other label gets nothing.
					if (label.equals(menuPortInfo.getText())) {
						// Statistics
				        menuItem.add(menuItemPortInfoStack);
					} else if (label.equals(menuPortStatus.getText())) {
						// Status
				        menuItem.add(menuItemPortStatusStack);
					} else if (label.equals(menuPortMACAddress.getText())) {
						// Source MAC Address
				        menuItem.add(menuItemPortMACAddressStack);
					} else if (label.equals(menuPortEnable.getText())) {
						// Enable
				        menuItem.add(menuItemPortEnableStack);
					} else if (label.equals(menuPortDisable.getText())) {
						// Disable
				        menuItem.add(menuItemPortDisableStack);
					}
				}
			}
		}
	}
	
	public void appendContextMenu(PartsControl eventTarget) {
	}
	
	public void appendContextMenu(PartsControl eventTarget, int port) {
		// A null target also fails the instanceof test, so it returns here without touching any
		// popup.
		if (!(eventTarget instanceof PartsRJ45)) {
			// RJ45以外は対象外
			return;
		}
		
		// ポップアップメニューを取得
		JPopupMenu popupMenu = eventTarget.getPopupMenu();
		// New item objects are created on every call, so each call appends another full set of
		// items to the popup and adds further entries to functionManager.
		if (this.isRepeater) {
			// リピータ
			JMenuItem contextMenuItemPortInfo = new JMenuItem();
			JMenuItem contextMenuItemPortStatus = new JMenuItem();
			JMenuItem contextMenuItemPortMACAddress = new JMenuItem();
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();

			// 統計情報
			setMenuLabel(contextMenuItemPortInfo, "Statistics");
			// ステータス
			setMenuLabel(contextMenuItemPortStatus, "Status");
			// アドレス情報
			setMenuLabel(contextMenuItemPortMACAddress, "Source MAC Address");
			// ポートを有効にする
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			// ポートを無効にする
			setMenuLabel(contextMenuItemPortDisable, "Disable");

			// The repeater popup uses the same order as the unstacked Port menu: Statistics,
			// Status, Source MAC Address, separator, Enable, Disable.
			popupMenu.add(contextMenuItemPortInfo);
			popupMenu.add(contextMenuItemPortStatus);
			popupMenu.add(contextMenuItemPortMACAddress);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortEnable);
			popupMenu.add(contextMenuItemPortDisable);

			// ActionListener
			contextMenuItemPortInfo.addActionListener(this);
			contextMenuItemPortStatus.addActionListener(this);
			contextMenuItemPortMACAddress.addActionListener(this);
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);

			// アクションリスナー情報
			Integer portNumber = new Integer(port);
			String suffix = this.getSuffix();
			// These entries match the Port menu entries except that they carry the clicked port;
			// for port 3, the Integer 3 takes the place of -1.
			functionManager.put(contextMenuItemPortInfo, 
					new Object[] {snmpPort, "run", portNumber, "rptrMonitorPortEntry" + suffix});
			functionManager.put(contextMenuItemPortStatus, 
					new Object[] {snmpPort, "run", portNumber, "rptrPortEntry" + suffix});
			functionManager.put(contextMenuItemPortMACAddress, 
					new Object[] {snmpPort, "run", portNumber, "rptrAddrTrackEntry" + suffix});
			functionManager.put(contextMenuItemPortEnable, 
					new Object[] {snmpPort, "snmpSet", portNumber, "rptrPortAdminStatus" + suffix, MenuHelperBase.PORT_ENABLED});
			functionManager.put(contextMenuItemPortDisable, 
					new Object[] {snmpPort, "snmpSet", portNumber, "rptrPortAdminStatus" + suffix, MenuHelperBase.PORT_DISABLED});
			
		} else {
			// リピータ以外
			JMenuItem contextMenuItemPortUtilization = new JMenuItem();
			JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
			// The Spanning Tree item stays null unless the device is a bridge; every later use is
			// guarded by isBridge, and dropping a guard would throw NullPointerException for a
			// non-bridge.
			JMenuItem contextMenuItemPortSpanningTreeInfo = null;
			if (this.isBridge) {
				contextMenuItemPortSpanningTreeInfo = new JMenuItem();
			}
			JMenuItem contextMenuItemPortEnable = new JMenuItem();
			JMenuItem contextMenuItemPortDisable = new JMenuItem();

			// 受信・送信フレーム統計
			setMenuLabel(contextMenuItemPortUtilization, "Utilization");
			// インタフェース情報(ifEntry)
			setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
			// スパニングツリー
			if (this.isBridge) {
				setMenuLabel(contextMenuItemPortSpanningTreeInfo, "Spanning Tree Info");
			}
			// ポートを有効にする
			setMenuLabel(contextMenuItemPortEnable, "Enable");
			// ポートを無効にする
			setMenuLabel(contextMenuItemPortDisable, "Disable");

			// The popup order matches the non-repeater Port menu, with the Spanning Tree item only
			// for bridges.
			popupMenu.add(contextMenuItemPortUtilization);
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortInterfaceInfo);
			if (this.isBridge) {
				popupMenu.add(contextMenuItemPortSpanningTreeInfo);
			}
			popupMenu.addSeparator();
			popupMenu.add(contextMenuItemPortEnable);
			popupMenu.add(contextMenuItemPortDisable);

			// ActionListener
			contextMenuItemPortUtilization.addActionListener(this);
			contextMenuItemPortInterfaceInfo.addActionListener(this);
			if (this.isBridge) {
				contextMenuItemPortSpanningTreeInfo.addActionListener(this);
			}
			contextMenuItemPortEnable.addActionListener(this);
			contextMenuItemPortDisable.addActionListener(this);

			// アクションリスナー情報
			Integer portNumber = new Integer(port);
			functionManager.put(contextMenuItemPortUtilization, 
					new Object[] {snmpPort, "run", portNumber, "utilization"});
			functionManager.put(contextMenuItemPortInterfaceInfo, 
					new Object[] {snmpPort, "run", portNumber, "ifEntry"});
			if (this.isBridge) {
				functionManager.put(contextMenuItemPortSpanningTreeInfo, 
						new Object[] {snmpPort, "run", portNumber, "dot1dStpPortEntry"});
			}
			// Enable and Disable set ifAdminStatus on the clicked port to PORT_UP or PORT_DOWN,
			// with no suffix, as the Port menu does with -1.
			functionManager.put(contextMenuItemPortEnable, 
					new Object[] {snmpPort, "snmpSet", portNumber, "ifAdminStatus", MenuHelperBase.PORT_UP});
			functionManager.put(contextMenuItemPortDisable, 
					new Object[] {snmpPort, "snmpSet", portNumber, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
		}
	}
}
