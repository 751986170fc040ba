/*
 * Builds the Swing menus and context-menu items for one device model and records, for each item,
 * the action to run when it is chosen. The constructor stores the Ethernet port count and
 * signaling protocol, then init creates two SnmpPort objects and fills the Agent, RTC and Port
 * menus, which getSubMenu hands out. Every item gets this helper as its action listener and an
 * entry in the inherited functionManager map keyed by the item. The entry holds either a class
 * name, a method name and MIB object names, or an SnmpPort with a port number and a table name.
 * The appendContextMenu methods add matching items to a clicked part's popup menu, chosen by the
 * part's type.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperRG213 extends MenuHelperBase {
	//メンバ変数
	private int ethernetPortCount;	//イーサポート数
	/**
	 * Decides which voice table the Voice items open; it is compared against the constants below.
	 */
	private int portProtocol;		//signalingProtocol

	//信号の種別によりメニューをえる
	final int h323Protocol = 0;	
	/**
	 * Any value other than h323Protocol or mgcpProtocol, not only sipProtocol, lands on the sip
	 * table in both voice branches.
	 */
	final int mgcpProtocol =1; 	
	final int sipProtocol  =2; 

	//コンストラクタ　基本ポートの他にイーサポート数、プロトコルを設定
	public MenuHelperRG213(SnmpStack snmpStack,int maxPortCount,int ethernetPortCount,int portProtocol) {
		super(snmpStack,maxPortCount);
		this.ethernetPortCount = ethernetPortCount;
		this.portProtocol = portProtocol;
		// init must run after both fields are set, because initPortMenu sizes the Ethernet
		// SnmpPort from ethernetPortCount and picks the voice table from portProtocol.
		init();
	}

    /**
     * These field initializers run after the super call and before the constructor body, so the
     * menus already exist when init fills them.
     */
    JMenu menuAgent = new JMenu();
	JMenuItem menuItemAgentSystemInfo = new JMenuItem();
	JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
	JMenuItem menuItemAgentInterfaceInfo = new JMenuItem();
	JMenuItem menuItemAgentConfigInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenu menuPort = new JMenu();
    JMenu menuInterface = new JMenu();
    JMenuItem menuItemVoice = new JMenuItem();
    JMenuItem menuItemEthernet = new JMenuItem();
    JMenu menuNtp = new JMenu();
    JMenuItem menuItemNtpStatus = new JMenuItem();
    JMenuItem menuItemNtpServer = new JMenuItem();

	private transient SnmpPort snmpPortEthernet = null;
    private transient SnmpPort snmpPort = null;

	protected void init() {

		// Both SnmpPort objects must exist before the menu methods run, since their references are
		// copied into functionManager entries; if they were created afterwards, those entries
		// would hold null.
		snmpPort = new SnmpPort(getMaxPortCount());
        snmpPortEthernet = new SnmpPort(ethernetPortCount);

		initAgentMenu();
		initNtpMenu();
		initPortMenu();
	}

	protected void initAgentMenu() {
		//ネットワークノード－サブメニューエリア
		setMenuLabel(menuAgent, "Agent");
		setMenuLabel(menuItemAgentSystemInfo, "System Info");
		setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
		setMenuLabel(menuItemAgentInterfaceInfo, "IP Interface Info");
		setMenuLabel(menuItemAgentConfigInfo, "Configuration File List");
		
		setMenuLabel(menuItemAgentTelnet,"Telnet");
		menuAgent.add(menuItemAgentSystemInfo);
		menuAgent.add(menuItemAgentDeviceInfo);
		menuAgent.add(menuItemAgentInterfaceInfo);
		menuAgent.add(menuItemAgentConfigInfo);
		menuAgent.addSeparator();
		menuAgent.add(menuItemAgentTelnet);


		menuItemAgentSystemInfo.addActionListener(this);
		menuItemAgentDeviceInfo.addActionListener(this);
		menuItemAgentInterfaceInfo.addActionListener(this);
		menuItemAgentConfigInfo.addActionListener(this);
		menuItemAgentTelnet.addActionListener(this);
		//アプリケーションアクション設定
		functionManager.put(menuItemAgentSystemInfo,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"sysDescr.0","sysObjectID.0","sysUpTime.0","sysContact.0","sysName.0","sysLocation.0","sysServices.0"}});
		// Each dialog entry holds the dialog class name, the method name and the MIB object names
		// to show; names ending in .0 are single scalar instances, the others are table entries.
		functionManager.put(menuItemAgentDeviceInfo,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"sysProductName.0","sysAppVersion.0","sysBootVersion.0","sysHwVersion.0","sysFlashSize.0","sysRamSize.0"}});
		functionManager.put(menuItemAgentInterfaceInfo,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"sysInterface.0"}});
		functionManager.put(menuItemAgentConfigInfo,
				new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"confFileEntry"}});
		// Telnet entries carry only a class and a method name, with no argument array.
		functionManager.put(menuItemAgentTelnet,
				new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
				
	}

    protected void initPortMenu() {
        //ポート－サブメニューエリア
        setMenuLabel(menuPort, "Port");
        setMenuLabel(menuInterface, "Interface Info");
        setMenuLabel(menuItemEthernet, "Ethernet");
        
        setMenuLabel(menuItemVoice, "Voice");
        menuPort.add(menuInterface);
		menuInterface.add(menuItemEthernet);
		menuInterface.add(menuItemVoice);
		
		menuItemEthernet.addActionListener(this);
		menuItemVoice.addActionListener(this);
		// The menu-bar items store -1 in place of a port number, while the context-menu methods
		// store the clicked port, e.g. 3 for a click on port 3.
		Integer port = new Integer(-1);
		functionManager.put(menuItemEthernet, new Object[]{snmpPortEthernet, "run", port, "interfaceExtEntry"});
		// Example: portProtocol 0 registers h323PortEntry, 1 registers mgcpPortEntry, and 2 or any
		// other value registers sipPortEntry.
		if(this.portProtocol == this.h323Protocol)
		{
			functionManager.put(menuItemVoice, new Object[]{snmpPort, "run", port, "h323PortEntry"});
		}
		else if(this.portProtocol == this.mgcpProtocol)
		{
			functionManager.put(menuItemVoice, new Object[]{snmpPort, "run", port, "mgcpPortEntry"});
		}
		else
		{
			functionManager.put(menuItemVoice, new Object[]{snmpPort, "run", port, "sipPortEntry"});
		}
    	
    }
    
    protected void initNtpMenu() {
	    //RTC－サブメニューエリア
	    setMenuLabel(menuNtp, "RTC");
	    setMenuLabel(menuItemNtpStatus, "RTC Info");
	    setMenuLabel(menuItemNtpServer, "NTP Server Info");
	    menuNtp.add(menuItemNtpStatus);
	    menuNtp.add(menuItemNtpServer);
	    
	    menuItemNtpStatus.addActionListener(this);
	    menuItemNtpServer.addActionListener(this);

	    //アプリケーションアクション設定
	    functionManager.put(menuItemNtpStatus,
		    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ntp.0"}});
	    functionManager.put(menuItemNtpServer,
		    new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"ntpServerEntry"}});
    }

    /**
     * The same three menu objects are returned on every call, in the order Agent, RTC, Port.
     */
    public synchronized JMenu[] getSubMenu() {
        return new JMenu[]{menuAgent,menuNtp,menuPort};
    }

	//ポートかInterfaceInfoかvoiceかを判断する
	public void appendContextMenu(PartsControl control, int selectPort) {
		// Parts of any other type get no item from this method.
		if(control instanceof PartsRJ45 || control instanceof PartsFoil){
			appendContextMenuPort(control, selectPort);
		}
		else if(control instanceof PartsRect)
		{
			appendContextMenuVoice(control, selectPort);
		}
	}

	//Ethernet用コンテキストメニューを設定する。
    public void appendContextMenuPort(PartsControl control, int selectPort) {
        // Each call adds a new item to the part's popup and a new functionManager entry, so
        // calling it twice for one part shows two Interface Info items.
        JPopupMenu popupMenu = control.getPopupMenu();
        JMenuItem contextmenuItemEthernet = new JMenuItem();
        setMenuLabel(contextmenuItemEthernet, "Interface Info");
        popupMenu.add(contextmenuItemEthernet);
        
        contextmenuItemEthernet.addActionListener(this);
		Integer port = new Integer(selectPort);
        functionManager.put(contextmenuItemEthernet, new Object[]{snmpPortEthernet, "run", port, "interfaceExtEntry"});
    }

    //Voice用コンテキストメニューを設定する。
    public void appendContextMenuVoice(PartsControl control, int selectPort) {
    	JPopupMenu popupMenu = control.getPopupMenu();
        JMenuItem contextmenuItemVoice = new JMenuItem();
        // This uses the same protocol choice as initPortMenu but stores the selected port instead
        // of -1, and the item is labelled Interface Info rather than Voice.
        setMenuLabel(contextmenuItemVoice, "Interface Info");
        popupMenu.add(contextmenuItemVoice);
        
        contextmenuItemVoice.addActionListener(this);
        Integer port = new Integer(selectPort);
		if(portProtocol == this.h323Protocol)
		{
			functionManager.put(contextmenuItemVoice, new Object[]{snmpPort, "run", port, "h323PortEntry"});
		}
		else if(portProtocol == this.mgcpProtocol)
		{
			functionManager.put(contextmenuItemVoice, new Object[]{snmpPort, "run", port, "mgcpPortEntry"});
		}
		else
		{
			functionManager.put(contextmenuItemVoice, new Object[]{snmpPort, "run", port, "sipPortEntry"});
		}
	}

	//Telnet用コンテキストメニューを設定する。
	public void appendContextMenu(PartsControl control) {
		// Only transparent parts get the Telnet item; for any other part the popup is left
		// unchanged.
		if(control instanceof PartsTransparent)
		{
			JPopupMenu popupMenu = control.getPopupMenu();
			JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
			setMenuLabel(contextMenuItemAgentTelnet,"Telnet");
			popupMenu.add(contextMenuItemAgentTelnet);
			contextMenuItemAgentTelnet.addActionListener(this);
			functionManager.put(contextMenuItemAgentTelnet,
					new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});

		}
	}


}
