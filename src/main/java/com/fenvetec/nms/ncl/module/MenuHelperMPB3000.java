/*
 * Builds the Swing menus for one MPB3000 chassis module: an Agent menu and a Status menu, plus
 * Telnet and Status entries added to the popup menus of parts controls. Every item registers this
 * helper as its action listener. Each item is also stored in functionManager, keyed by the item,
 * with an array holding a class name, a method name or target object, and any arguments. The
 * four-argument constructor sets the card number and channel flag before init runs, because the
 * Status menu builds its SNMP entry names from them.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperMPB3000 extends MenuHelperBase {
	/**
	 * Parts ID that appendContextMenu compares against to decide whether a control gets a Telnet
	 * entry.
	 */
	public static final int PID_RS232C = 100;
	JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentTemperatureInfo = new JMenuItem();
    JMenuItem menuItemAgentPowerInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenu menuStatus = new JMenu();
    JMenuItem menuItemStatusAllModule = new JMenuItem();
    JMenu menuItemStatusPerModule = new JMenu();
    JMenuItem menuItemStatusPerModuleSlot = new JMenuItem();
    /**
     * Never changed here, so the SnmpPort built in init always receives 0.
     */
    private int portIfIndex = 0;
    /**
     * With the two-argument constructor this stays 0 and has2Channels stays false, so the
     * per-module item then targets "atMpb3000ChsModuleEntry.0.1" only.
     */
    private int lineCardNumber;
    private boolean has2Channels;
    private transient SnmpPort snmpPortIfIndex = null;

    public MenuHelperMPB3000(SnmpStack stack, int maxPortCount) {
        super(stack, maxPortCount);
        init();
    }

    public MenuHelperMPB3000(SnmpStack stack, int maxPortCount, int lineCardNumber, boolean has2Channels) {
        super(stack, maxPortCount);
        this.lineCardNumber = lineCardNumber;
        this.has2Channels = has2Channels;
        init();
    }

    protected void init() {
        getStackNumber();
        // Built before the menus; port context entries later use this object as their call target
        // instead of a class name.
        snmpPortIfIndex = new SnmpPort(getMaxPortCount(), portIfIndex);

        initAgentMenu();
        initStatusMenu();
    }

    protected void initAgentMenu() {
        setMenuLabel(menuAgent,                 "Agent");
        setMenuLabel(menuItemAgentSystemInfo,        "System Info");
        setMenuLabel(menuItemAgentTemperatureInfo,   "Temperature Info");
        setMenuLabel(menuItemAgentPowerInfo,      	  "Power Info");
        setMenuLabel(menuItemAgentTelnet,       "Telnet");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentTemperatureInfo);
        menuAgent.add(menuItemAgentPowerInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentTemperatureInfo.addActionListener(this);
        menuItemAgentPowerInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);

        functionManager.put(menuItemAgentSystemInfo,        new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        functionManager.put(menuItemAgentTemperatureInfo,   new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atMpb3000ChsDeviceTemperature.0"}});
        functionManager.put(menuItemAgentPowerInfo,      		new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atMpb3000ChsPsuEntry"}});
        // Unlike the TabDialog entries, the Telnet entry carries no argument array.
        functionManager.put(menuItemAgentTelnet,            new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
    }

    protected void initStatusMenu() {
        setMenuLabel(menuStatus,               "Status");
        setMenuLabel(menuItemStatusAllModule,       "All Modules");
        setMenuLabel(menuItemStatusPerModule,		 "Per Module");
        // This label comes from the stack number, while the entry it opens is built from
        // lineCardNumber.
        setMenuLabel(menuItemStatusPerModuleSlot, getLineCardLabel());
        menuItemStatusPerModule.add(menuItemStatusPerModuleSlot);

        menuStatus.add(menuItemStatusAllModule);
        menuStatus.add(menuItemStatusPerModule);

        menuItemStatusAllModule.addActionListener(this);
        menuItemStatusPerModuleSlot.addActionListener(this);

        // For example, lineCardNumber 3 gives "3.1", so the item targets
        // "atMpb3000ChsModuleEntry.3.1". With two channels it also targets
        // "atMpb3000ChsModuleEntry.3.2", and both names go in one array.
        String channelNumber1 = String.valueOf(lineCardNumber) + ".1";
        functionManager.put(menuItemStatusAllModule,       new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {"atMpb3000ChsModuleEntry"}});
        if (has2Channels){
            String channelNumber2 = String.valueOf(lineCardNumber) + ".2";
            functionManager.put(menuItemStatusPerModuleSlot, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {("atMpb3000ChsModuleEntry." + channelNumber1), ("atMpb3000ChsModuleEntry." + channelNumber2)}});
        }else{
            functionManager.put(menuItemStatusPerModuleSlot, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[] {("atMpb3000ChsModuleEntry." + channelNumber1)}});
        }
    }


    protected String getLineCardLabel() {
    	// The stack number is shifted up by one for display, so stack 0 becomes "Module 1" before
    	// it is passed through getString.
    	return getString("Module " + (getStackNumber() + 1));
    }

    public synchronized JMenu[] getSubMenu() {
        return new JMenu[] { menuAgent, menuStatus };
    }

    /**
     * アプリケーション側メニューへの追加
     */
    public void appendSubMenu(JMenu subMenu) {
        // Modules without ports add nothing to the application menu.
        if (getMaxPortCount() > 0) {
            appendPortPerModuleSubMenu(subMenu);
        }
    }

    protected void appendPortPerModuleSubMenu(JMenu subMenu) {
        String subMenuTitle = subMenu.getText();

        // Menus are matched by their visible text, so the labels produced by setMenuLabel must
        // equal the application's menu titles. Any other title adds nothing.
        if (subMenuTitle.equals(menuStatus.getText())) {
            int count = subMenu.getItemCount();
            for (int i = 0; i < count; i++) {
                JMenuItem menuItem = subMenu.getItem(i);
                String menuItemTitle = menuItem.getText();

                if (menuItemTitle.equals(menuItemStatusPerModule.getText())) {
                    JMenu menu = (JMenu) menuItem;
                    // Swing removes a component from its old parent when it is added to a new one,
                    // so the slot item leaves this helper's own Per Module menu. Every matching
                    // item in the loop receives the same slot item.
                    menu.add(menuItemStatusPerModuleSlot);
                }
            }
            return;
        }
    }

    /**
     * コンテキストメニューへの追加
     */
    public void appendContextMenu(PartsControl control)
    {
        // A new item is created on each call, so calling this twice for one control adds two
        // Telnet entries.
        if (control.getPartsID() == PID_RS232C) {
            JPopupMenu popup = control.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet = new JMenuItem();
            setMenuLabel(contextMenuItemAgentTelnet,    "Telnet");
            popup.add(contextMenuItemAgentTelnet);
            
            contextMenuItemAgentTelnet.addActionListener(this);
            functionManager.put(contextMenuItemAgentTelnet,  new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        }
    }

    /**
     * コンテキストメニューへの追加
     */
public void appendContextMenu(PartsControl control, int port) {
		
		// Only these four port part types get a Status entry; any other control's popup is left
		// unchanged.
		if (control instanceof PartsRJ45
				|| control instanceof PartsFoil
				|| control instanceof PartsMTRJ
				|| control instanceof PartsFoilSt) {
            JPopupMenu popup = control.getPopupMenu();

            JMenuItem contextMenuItemStatus = new JMenuItem();
            setMenuLabel(contextMenuItemStatus, "Status");
            popup.add(contextMenuItemStatus);

            contextMenuItemStatus.addActionListener(this);
            Integer value = new Integer(port);
            // For example, stack 1 and port 4 store snmpPortIfIndex, "run", 4 and
            // "atMpb3000ChsModuleEntry.2". The slot here comes from the stack number, not from
            // lineCardNumber.
            String slotNumber = String.valueOf(getStackNumber() + 1);
            functionManager.put(contextMenuItemStatus,
                               new Object[] {
                                   snmpPortIfIndex, "run",
                                   value,
                                   "atMpb3000ChsModuleEntry." + slotNumber
                               });
        }
    }
}
