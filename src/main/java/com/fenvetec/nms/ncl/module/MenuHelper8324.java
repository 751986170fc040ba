/*
 * Builds the Swing menus for a stacked switch managed over SNMP: Agent, Bridge, RMON and Port
 * menus, plus right-click menus for port, reset and serial-port parts. The constructor runs init,
 * which reads the stack member count and uplink port limits over SNMP and sizes the SnmpPort
 * objects before building the four menus, because Port menu entries hold references to those
 * objects. Each item registers this helper as its action listener and stores in functionManager an
 * array of target, method name and arguments. getSubMenu hands the top-level menus to a master or
 * unstacked switch, while appendSubMenu lets a slave member add its port items into a Port menu
 * passed in.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class MenuHelper8324 extends MenuHelperBase {

    /**
     * Consulted with the uplink B and A model-name MIB prefixes plus the group index to decide
     * which uplink module is installed; init and the port context menu both query them.
     */
    ExpansionA1x extModA = new ExpansionA1x();
    ExpansionA1x extModB = new ExpansionA1x();
    /**
     * Prefixes only; the group index is appended at each use, for example group 2 gives
     * "atiStkSwSysUplinkAModelName.2".
     */
    private static final String MIB_EXTTYPEA = "atiStkSwSysUplinkAModelName.";
    private static final String MIB_EXTTYPEB = "atiStkSwSysUplinkBModelName.";

    /**
     * Value written to atiStkSwSysReset.0 by both the Agent menu and the reset-part context menu.
     */
    public static final Long AT_SWITCH_RESET = new Long(2);

    /**
     * Values written to atiStkSwPortState by the Enable and Disable entries: 3 enables, 2
     * disables.
     */
    public static final Long PORT_ENABLED = new Long(3);
    public static final Long PORT_DISABLED = new Long(2);
    private static final int UPLINK_B_START = 24 + 5; //29

    public MenuHelper8324(SnmpStack snmpStack, int maxPortCount) {
        super(snmpStack, maxPortCount);
        init(); // init() call được thực hiện sau khi snmpStack được set
    }

    private transient SnmpPort snmpPort = null;
    private transient SnmpPort[] snmpPorts = null;
    /**
     * Starts at 1 and is replaced in init by atiStkSwSysNumberOfModules.0; it sets the length of
     * snmpPorts.
     */
    private int intNumberOfStackSwitch = 1;
    private transient SnmpPort snmpActualPort = null;

    protected void init() {
        // Must run before the array on the next lines is allocated, since its length comes from
        // this count.
        intNumberOfStackSwitch = getNumDevice();

        snmpPort = new SnmpPort(getDevicePortCount(getGroupIndex()));
        snmpPorts = new SnmpPort[intNumberOfStackSwitch];
        // the port limit depends on which uplink module (B first, then A) is installed
        int intOffset = 0;
        for (int intCounter = 0; intCounter < intNumberOfStackSwitch; intCounter++) {
            // For group index 1 the check is on "atiStkSwSysUplinkBModelName.1"; every element is
            // sized from this helper's own group index, so all elements get the same limit.
            if (extModB.checkExtType(MIB_EXTTYPEB + String.valueOf(getGroupIndex()))) {
                snmpPorts[intCounter] = new SnmpPort(getUplinkBIdLimit(getGroupIndex()));
            } else if (extModA.checkExtType(MIB_EXTTYPEA + String.valueOf(getGroupIndex()))) {
                snmpPorts[intCounter] = new SnmpPort(getUplinkAIdLimit(getGroupIndex()));
            } else {
                // With neither uplink installed the limit is the 24 onboard ports.
                snmpPorts[intCounter] = new SnmpPort(24);
            }
        }
        // Replaces the value set above with the sum over all stack members; the context menu's
        // Detail, Enable and Disable entries use this object.
        snmpPort = new SnmpPort(getMaxPortCount());
        // Sized from ifNumber.0, the agent's interface count; Utilization, Interface Info and
        // Error Statistics entries use it with stack-wide port numbers.
        snmpActualPort = new SnmpPort(getActualNumberOfPorts());

        // Menus are built last because initPortMenu stores snmpPorts and snmpActualPort in
        // functionManager entries, so those must already exist.
        initAgentMenu();
        initBridgeMenu();
        initRMONMenu();
        initPortMenu();
    }

    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentIPConfig = new JMenuItem();
    JMenuItem menuItemAgentManagerAddr = new JMenuItem();
    JMenuItem menuItemAgentDeviceInfo = new JMenuItem();
    JMenuItem menuItemAgentReset = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();
    JMenuItem menuItemAgentWebBrowser = new JMenuItem();

    protected void initAgentMenu() {
        //////////////////// Agent
        setMenuLabel(menuAgent, "Agent");

        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentIPConfig, "Network Info");
        setMenuLabel(menuItemAgentManagerAddr, "Manager Address Info");
        setMenuLabel(menuItemAgentDeviceInfo, "Device Info");
        setMenuLabel(menuItemAgentReset, "Reset");
        setMenuLabel(menuItemAgentTelnet, "Telnet");
        setMenuLabel(menuItemAgentWebBrowser, "WEB Browser");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentIPConfig);
        menuAgent.add(menuItemAgentManagerAddr);
        menuAgent.add(menuItemAgentDeviceInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentReset);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTelnet);
        menuAgent.add(menuItemAgentWebBrowser);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentIPConfig.addActionListener(this);
        menuItemAgentManagerAddr.addActionListener(this);
        menuItemAgentDeviceInfo.addActionListener(this);
        menuItemAgentReset.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);
        menuItemAgentWebBrowser.addActionListener(this);

        // Entry layout: class name, method name, then arguments; here TabDialog.run gets the MIB
        // names to show.
        functionManager.put(menuItemAgentSystemInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"system.0"}});
        functionManager.put(menuItemAgentIPConfig, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwSysIpAddress.0", "atiStkSwSysSubnetMask.0", "atiStkSwSysGateway.0", "atiStkSwSysIpAddressStatus.0", "atiStkSwSysNumberOfModules.0"}});
        functionManager.put(menuItemAgentManagerAddr, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwSysNwMgmt"}});
        // Reset is an SNMP set of the value 2 on atiStkSwSysReset.0, not a dialog.
        functionManager.put(menuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiStkSwSysReset.0", AT_SWITCH_RESET});
        functionManager.put(menuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
        functionManager.put(menuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});

        functionManager.put(menuItemAgentDeviceInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwSysProductInfoEntry"}});
    }

    JMenu menuBridge = new JMenu();
    JMenuItem menuItemBridgeDatabase = new JMenuItem();
    JMenuItem menuItemBridgeTimeInfo = new JMenuItem();
    JMenuItem menuItemBridgeAgentSpanningTreeInfo = new JMenuItem();
    JMenuItem menuItemBridgeStats = new JMenuItem();

    protected void initBridgeMenu() {
        //////////////////// Bridge
        setMenuLabel(menuBridge, "Bridge");

        setMenuLabel(menuItemBridgeDatabase, "Forwarding Database");
        setMenuLabel(menuItemBridgeTimeInfo, "Discard/Aging Time Info");
        setMenuLabel(menuItemBridgeAgentSpanningTreeInfo, "Spanning Tree Info");
        setMenuLabel(menuItemBridgeStats, "Statistics");

        menuBridge.add(menuItemBridgeDatabase);
        menuBridge.add(menuItemBridgeTimeInfo);
        menuBridge.add(menuItemBridgeAgentSpanningTreeInfo);
        menuBridge.add(menuItemBridgeStats);

        menuItemBridgeDatabase.addActionListener(this);
        menuItemBridgeTimeInfo.addActionListener(this);
        menuItemBridgeAgentSpanningTreeInfo.addActionListener(this);
        menuItemBridgeStats.addActionListener(this);

        functionManager.put(menuItemBridgeDatabase, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpFdbTable"}});
        functionManager.put(menuItemBridgeTimeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTp.0"}});
        functionManager.put(menuItemBridgeAgentSpanningTreeInfo, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwSysSpanningTreeStatus.0", "atiStkSwSysSpanningTreeVersion.0"}});
        functionManager.put(menuItemBridgeStats, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"dot1dTpPortEntry"}});
    }

    JMenu menuRMON = new JMenu();
    JMenuItem menuItemRMONStatis = new JMenuItem();
    JMenuItem menuItemRMONHisCtrl = new JMenuItem();
    JMenuItem menuItemRMONAlarm = new JMenuItem();
    JMenuItem menuItemRMONEventCtrl = new JMenuItem();
    JMenuItem menuItemRMONEventLog = new JMenuItem();

    protected void initRMONMenu() {
        //////////////////// RMON
        setMenuLabel(menuRMON, "RMON");

        setMenuLabel(menuItemRMONStatis, "Statistics");
        setMenuLabel(menuItemRMONHisCtrl, "History Control Table");
        setMenuLabel(menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(menuItemRMONEventLog, "Event Log");

        menuRMON.add(menuItemRMONStatis);
        menuRMON.add(menuItemRMONHisCtrl);
        menuRMON.add(menuItemRMONAlarm);
        menuRMON.add(menuItemRMONEventCtrl);
        menuRMON.add(menuItemRMONEventLog);

        menuItemRMONStatis.addActionListener(this);
        menuItemRMONHisCtrl.addActionListener(this);
        menuItemRMONAlarm.addActionListener(this);
        menuItemRMONEventCtrl.addActionListener(this);
        menuItemRMONEventLog.addActionListener(this);

        functionManager.put(menuItemRMONStatis, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"etherStatsTable"}});
        functionManager.put(menuItemRMONHisCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"historyControlTable"}});
        functionManager.put(menuItemRMONAlarm, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"alarmTable"}});
        functionManager.put(menuItemRMONEventCtrl, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"eventTable"}});
        functionManager.put(menuItemRMONEventLog, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"logTable"}});
    }

    JMenu menuPort = new JMenu();
    JMenuItem menuItemPortUtilization = new JMenuItem();
    JMenuItem menuItemPortInterfaceInfo = new JMenuItem();
    JMenuItem menuItemPortPhyError = new JMenuItem();
    JMenuItem menuItemPortMirroring = new JMenuItem();

    JMenu menuItemPortDetailInfo = new JMenu();
    JMenuItem menuItemPortDetailInfoStack = new JMenuItem();

    JMenu menuItemPortEnable = new JMenu();
    JMenuItem menuItemPortEnableStack = new JMenuItem();

    JMenu menuItemPortDisable = new JMenu();
    JMenuItem menuItemPortDisableStack = new JMenuItem();

    protected void initPortMenu() {

        //////////////////// Port

        Integer port = new Integer(-1);
        // Appended below to the per-member MIB names of the Detail, Enable and Disable entries.
        String suffix = getSuffix();

        ///////////////////////// 1
        setMenuLabel(menuPort, "Port");

        setMenuLabel(menuItemPortUtilization, "Utilization");
        menuPort.add(menuItemPortUtilization);
        menuItemPortUtilization.addActionListener(this);
        // The menu-bar entries pass port -1, whereas appendContextMenu passes the clicked port
        // number.
        functionManager.put(menuItemPortUtilization, new Object[]{snmpActualPort, "run", port, "utilization"});
        ///////////////////////// 2
        setMenuLabel(menuItemPortInterfaceInfo, "Interface Info");
        menuPort.add(menuItemPortInterfaceInfo);
        menuItemPortInterfaceInfo.addActionListener(this);
        functionManager.put(menuItemPortInterfaceInfo, new Object[]{snmpActualPort, "run", port, "ifEntry"});
        ///////////////////////// 3
        setMenuLabel(menuItemPortPhyError, "Error Statistics");
        menuPort.add(menuItemPortPhyError);
        menuItemPortPhyError.addActionListener(this);
        functionManager.put(menuItemPortPhyError, new Object[]{snmpActualPort, "run", port, "dot3StatsEntry"});
        ///////////////////////// 4
        if (isNoStack()) {
            // Without a stack the three per-member items sit directly in the Port menu rather than
            // under submenus.
            setMenuLabel(menuItemPortDetailInfoStack, "Detail Info");
            setMenuLabel(menuItemPortEnableStack, "Enable");
            setMenuLabel(menuItemPortDisableStack, "Disable");
            menuPort.add(menuItemPortDetailInfoStack);
            menuPort.addSeparator();
            menuPort.add(menuItemPortEnableStack);
            menuPort.add(menuItemPortDisableStack);
        } else {
            // set default disabled to all level 2 menu items
            setMenuLabel(menuItemPortDetailInfo, "Detail Info");
            setMenuModuleLabel(menuItemPortDetailInfoStack, false);
            setMenuLabel(menuItemPortEnable, "Enable");
            setMenuModuleLabel(menuItemPortEnableStack, false);
            setMenuLabel(menuItemPortDisable, "Disable");
            setMenuModuleLabel(menuItemPortDisableStack, false);

            // Only the master attaches the submenus; a slave's items reach the master's Port menu
            // through appendPortSubMenu.
            if (isMasterStack()) {
                menuPort.add(menuItemPortDetailInfo);
                menuItemPortDetailInfo.add(menuItemPortDetailInfoStack);
                menuPort.addSeparator();
                menuPort.add(menuItemPortEnable);
                menuItemPortEnable.add(menuItemPortEnableStack);
                menuPort.add(menuItemPortDisable);
                menuItemPortDisable.add(menuItemPortDisableStack);
            }
        }
        // Listeners are registered in every case, even when the items are attached to no menu
        // here, so they work once a master adds them.
        menuItemPortDetailInfoStack.addActionListener(this);
        menuItemPortEnableStack.addActionListener(this);
        menuItemPortDisableStack.addActionListener(this);

        // The group index is 1-based, so group 1 uses snmpPorts[0]; it must lie between 1 and the
        // module count or the array access throws.
        functionManager.put(menuItemPortDetailInfoStack, new Object[]{snmpPorts[getGroupIndex() - 1], "run", port, "atiStkSwPortConfigEntry" + suffix});
        functionManager.put(menuItemPortEnableStack, new Object[]{snmpPorts[getGroupIndex() - 1], "snmpSet", port, "atiStkSwPortState" + suffix, PORT_ENABLED});
        functionManager.put(menuItemPortDisableStack, new Object[]{snmpPorts[getGroupIndex() - 1], "snmpSet", port, "atiStkSwPortState" + suffix, PORT_DISABLED});
        ///////////////////////// 5
        menuPort.addSeparator();
        setMenuLabel(menuItemPortMirroring, "Port Mirroring");
        menuPort.add(menuItemPortMirroring);
        menuItemPortMirroring.addActionListener(this);
        functionManager.put(menuItemPortMirroring, new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog", "run", new String[]{"atiStkSwPortMirroringConfig.0"}});
    }

    /**
     * Synchronized so callers read the four menus under this helper's lock.
     */
    public synchronized JMenu[] getSubMenu() {
        // slave stack members contribute no top-level menus
        if (isMasterStack() || isNoStack()) {
            return new JMenu[]{menuAgent, menuBridge, menuRMON, menuPort};
        } else {
            // Callers must handle null, which a slave member returns.
            return null;
        }
    }

    public void appendSubMenu(JMenu menu) {
        // Only a slave merges its items; master and unstacked switches already own the Port menu
        // from getSubMenu.
        if (isSlaveStack()) {
            appendPortSubMenu(menu);
        }
    }

    protected void appendPortSubMenu(JMenu menu) {

        String menuLabel = menu.getText();

        // Menus are matched by their displayed text, so the passed menu's label must equal this
        // helper's Port label.
        if (menuLabel.equals(menuPort.getText())) {
            int intMenuCount = menu.getItemCount();
            for (int intCounter = 0; intCounter < intMenuCount; intCounter++) {
                String label = "";
                JMenuItem menuItem;
                try {
                    // JMenu.getItem returns null for a separator, so getText throws and the catch
                    // skips that slot.
                    menuItem = menu.getItem(intCounter);
                    label = menuItem.getText();
                } catch (Exception e) {
                    continue; // Treat for separator....
                }
                // Each matched entry is a JMenu submenu on the master; this member's item is
                // appended under it, giving one item per stack member.
                if (label.equals(menuItemPortDetailInfo.getText())) {
                    ((JMenu) menuItem).add(menuItemPortDetailInfoStack);
                } else if (label.equals(menuItemPortEnable.getText())) {
                    ((JMenu) menuItem).add(menuItemPortEnableStack);
                } else if (label.equals(menuItemPortDisable.getText())) {
                    ((JMenu) menuItem).add(menuItemPortDisableStack);
                }
            } // for
        }
    }

    /**
     * Static, so the values are shared by all instances; appendContextMenu resets totalPort and
     * expansionPort before each use.
     */
    private static int deviceIndex = 0;
    private static int totalPort = 0;
    private static int expansionPort = 0;

    /**
     * Returns the 24 onboard ports plus the uplink A and B port counts of the given stack member.
     */
    private int getDevicePortCount(int stackNum) {

        int basePort = 24;
        int uplinkACount = (int) SnmpAccess.snmpGet("atiStkSwSysUplinkAPortCount." + stackNum).getLongValue();
        int uplinkBCount = (int) SnmpAccess.snmpGet("atiStkSwSysUplinkBPortCount." + stackNum).getLongValue();
        // Example: 24 onboard ports with 2 uplink A and 4 uplink B ports gives 30.
        int totalPorts = basePort + uplinkACount + uplinkBCount;

        return totalPorts;
    }

    /**
     * Reads atiStkSwSysNumberOfModules.0, the number of stack members.
     */
    private int getNumDevice() {

        SnmpVariable variable = SnmpAccess.snmpGet("atiStkSwSysNumberOfModules.0");
        return (int) variable.getLongValue();
    }

    private int getActualNumberOfPorts() {
        SnmpVariable variable = SnmpAccess.snmpGet("ifNumber.0");
        return (int) variable.getLongValue();
    }

    public int getMaxPortCount() {
        int total = 0;
        // SNMP indexes start at 1, hence i + 1 below; getNumDevice is queried again on each loop
        // test.
        for (int i = 0; i < getNumDevice(); i++) {

            int portPerDevice = getUplinkBIdLimit(i + 1); // snmp index starts from 1
            // A B id limit of 0 means no usable limit, so the member's port count is used. Example
            // with two members: first limit 0 and 30 ports, second limit 32, total 62.
            if (portPerDevice == 0) {
                // fall back to onboard plus uplink port counts
                portPerDevice = getDevicePortCount(i + 1);
            }
            total += portPerDevice;
        }

        return total;
    }

    /**
     * Reads the highest port id the uplink A module allows on this member, used to size snmpPorts
     * in init.
     */
    private int getUplinkAIdLimit(int switchNum) {
        SnmpVariable variable = SnmpAccess.snmpGet("atiStkSwSysUplinkAPortIdLimit." + switchNum);
        return (int) variable.getLongValue();
    }

    private int getUplinkBIdLimit(int switchNum) {
        SnmpVariable variable = SnmpAccess.snmpGet("atiStkSwSysUplinkBPortIdLimit." + switchNum);
        return (int) variable.getLongValue();
    }

    public void appendContextMenu(PartsControl control, int selectPort) {
        // Only RJ45, fiber and MT-RJ port parts get the port menu; other parts are left as they
        // are.
        if (control instanceof PartsRJ45 | control instanceof PartsFoil | control instanceof PartsMTRJ) {
            totalPort = 0;

            // ports of the preceding stack members
            for (int iCounter = 1; iCounter < getGroupIndex(); iCounter++) {
                totalPort += getDevicePortCount(iCounter);
            }
            // Stack-wide number used with ifNumber-based tables; port 5 on group 3 in that example
            // gives 65.
            Integer publicPort = new Integer(selectPort + totalPort);

            // CHECK EXPANTION PORT
            expansionPort = 0;
            // Port 26 with only uplink B installed maps to 26 + 4 = 30, skipping the uplink A id
            // range.
            if (selectPort > 24 && extModB.checkExtType(MIB_EXTTYPEB + String.valueOf(getGroupIndex())) && !extModA.checkExtType(MIB_EXTTYPEA + String.valueOf(getGroupIndex()))) { // is UPlink B
                expansionPort = 4;
            } else if (selectPort > 24 && extModB.checkExtType(MIB_EXTTYPEB + String.valueOf(getGroupIndex())) && extModA.checkExtType(MIB_EXTTYPEA + String.valueOf(getGroupIndex()))) {
                // offset depends on the uplink A port count and the selected port
                if ((int) SnmpAccess.snmpGet("atiStkSwSysUplinkAPortCount." + getGroupIndex()).getLongValue() == 2 && selectPort > 26) {
                    // With two uplink A ports, port 27 becomes 29; port 25 or 26 keeps its number
                    // because it belongs to uplink A.
                    expansionPort = 2;
                } else if ((int) SnmpAccess.snmpGet("atiStkSwSysUplinkAPortCount." + getGroupIndex()).getLongValue() == 1 && selectPort > 25) {
                    // With one uplink A port, port 26 becomes 29, so B's first port lands on the
                    // same id in both layouts.
                    expansionPort = 3;
                }
            }

            // Per-member port id used with the member-indexed atiStkSwPort MIB entries below.
            Integer port = new Integer(selectPort + expansionPort);

            // Six new items are created and added on each call, each registered under its own
            // functionManager key.
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemPortUtilization = new JMenuItem();
            JMenuItem contextMenuItemPortInterfaceInfo = new JMenuItem();
            JMenuItem contextMenuItemPortPhyError = new JMenuItem();
            JMenuItem contextMenuItemPortPhysicalInfo = new JMenuItem();
            JMenuItem contextMenuItemPortEnable = new JMenuItem();
            JMenuItem contextMenuItemPortDisable = new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization, "Utilization");
            setMenuLabel(contextMenuItemPortInterfaceInfo, "Interface Info");
            setMenuLabel(contextMenuItemPortPhyError, "Error Statistics");
            setMenuLabel(contextMenuItemPortPhysicalInfo, "Detail Info");
            setMenuLabel(contextMenuItemPortEnable, "Enable");
            setMenuLabel(contextMenuItemPortDisable, "Disable");

            popupMenu.add(contextMenuItemPortUtilization);
            popupMenu.add(contextMenuItemPortInterfaceInfo);
            popupMenu.add(contextMenuItemPortPhyError);
            popupMenu.add(contextMenuItemPortPhysicalInfo);
            popupMenu.addSeparator();

            popupMenu.add(contextMenuItemPortEnable);
            popupMenu.add(contextMenuItemPortDisable);

            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuItemPortInterfaceInfo.addActionListener(this);
            contextMenuItemPortPhyError.addActionListener(this);
            contextMenuItemPortPhysicalInfo.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);

            // The first three entries use the stack-wide publicPort against snmpActualPort.
            functionManager.put(contextMenuItemPortUtilization, new Object[]{snmpActualPort, "run", publicPort, "utilization"});
            functionManager.put(contextMenuItemPortInterfaceInfo, new Object[]{snmpActualPort, "run", publicPort, "ifEntry"});
            functionManager.put(contextMenuItemPortPhyError, new Object[]{snmpActualPort, "run", publicPort, "dot3StatsEntry"});
            // The last three use the per-member port and append the group index to the MIB name,
            // for example "atiStkSwPortState.3".
            functionManager.put(contextMenuItemPortPhysicalInfo, new Object[]{snmpPort, "run", port, "atiStkSwPortConfigEntry." + getGroupIndex()});
            functionManager.put(contextMenuItemPortEnable, new Object[]{snmpPort, "snmpSet", port, "atiStkSwPortState." + getGroupIndex(), PORT_ENABLED});
            functionManager.put(contextMenuItemPortDisable, new Object[]{snmpPort, "snmpSet", port, "atiStkSwPortState." + getGroupIndex(), PORT_DISABLED});
        }
    }

    /**
     * Overload for non-port parts: a reset part gets Reset, an RS232C part gets Telnet and WEB
     * Browser; any other part is left as it is.
     */
    public void appendContextMenu(PartsControl control) {
        if (control instanceof PartsReset) {
            JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemAgentReset = new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Reset");
            popupMenu.add(contextMenuItemAgentReset);
            contextMenuItemAgentReset.addActionListener(this);
            // Same action as the Agent menu's Reset, writing 2 to atiStkSwSysReset.0.
            functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "atiStkSwSysReset.0", AT_SWITCH_RESET});
        } else if (control instanceof PartsRS232C) {
            JPopupMenu popupMenu = control.getPopupMenu();
            // Labels are given to the constructor here instead of through setMenuLabel as the
            // other items are.
            JMenuItem contextMenuItemAgentTelnet = new JMenuItem("Telnet");
            JMenuItem contextMenuItemAgentWebBrowser = new JMenuItem("WEB Browser");
            popupMenu.add(contextMenuItemAgentTelnet);
            popupMenu.add(contextMenuItemAgentWebBrowser);
            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
