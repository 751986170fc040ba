/*
 * Builds the Swing menus for a managed chassis agent: an Agent menu (system, fan, temperature,
 * power, battery, Omega and Telnet items) and a Status menu of module entries, plus popup items
 * added to individual parts. Each actionable item registers this object as its action listener and
 * gets a functionManager entry: a class name, a method name, and either an SNMP object name or a
 * set value. The constructors call init, which creates the port helper and then fills both menus,
 * so labels and mappings exist before getSubMenu or appendSubMenu is called. The stack role
 * decides the outcome: this object either hands out its own menus or adds its module entry into
 * another stack's Status menu.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.Parts10B2;
import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsFoilSt;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MenuHelperPBMC extends MenuHelperBase {

    /**
     * Compared with control.getPartsID() in the single-argument appendContextMenu, so a part
     * reporting this ID gets a Telnet item even when it is not a PartsRS232C.
     */
    public static final int PID_RS232C = 100;

    /**
     * Values written to mcModuleLinkTest by the four PartsRect popup items, one per test mode, 1
     * through 4.
     */
    public static final Long LINK_TEST = new Long(1);
    public static final Long MISSING_LINK = new Long(2);
    public static final Long SMART_MISSING_LINK = new Long(3);
    public static final Long HARDWARE_LINK_TEST = new Long(4);

    public static final Long MODULE_LOOPBACKTEST = new Long(3);

    /**
     * Returned by getSubMenu; initAgentMenu fills it.
     */
    JMenu menuAgent = new JMenu();
    JMenuItem menuItemAgentSystemInfo = new JMenuItem();
    JMenuItem menuItemAgentSystemDateTime = new JMenuItem();

    JMenuItem menuItemAgentNetworkInfo = new JMenuItem();
    JMenuItem menuItemAgentFanInfo = new JMenuItem();
    JMenu menuAgentFanInfo = new JMenu();
    JMenuItem menuItemAgentFanInfo1 = new JMenuItem();
    JMenuItem menuItemAgentFanInfo2 = new JMenuItem();
    JMenuItem menuItemAgentFanInfo3 = new JMenuItem();
    JMenuItem menuItemAgentTemperatureMgtInfo = new JMenuItem();
    JMenuItem menuItemAgentTemperatureInfo = new JMenuItem();
    JMenuItem menuItemAgentPowerInfo = new JMenuItem();
    JMenu menuAgentPowerInfo = new JMenu();
    JMenuItem menuItemAgentPowerInfo1 = new JMenuItem();
    JMenuItem menuItemAgentPowerInfo2 = new JMenuItem();
    JMenuItem menuItemAgentPowerInfo3 = new JMenuItem();
    JMenuItem menuItemAgentBatteryInfo = new JMenuItem();
    JMenuItem menuItemAgentOmegaInfo = new JMenuItem();
    JMenuItem menuItemAgentTelnet = new JMenuItem();

    /**
     * Its label text is what appendModuleSubMenu looks for when a slave stack adds its entry into
     * another helper's menu, so the label must match across helpers.
     */
    JMenu menuModule = new JMenu();
    JMenu menuModuleLinkTestStatus = new JMenu();
    JMenuItem menuItemModuleLinkTestStatusAll = new JMenuItem();
    JMenuItem menuItemModuleLinkTestStatusStack = new JMenuItem();
    JMenuItem menuItemModuleManagementInfo = new JMenuItem();

    /**
     * When true, pbmcModule is always left null, whatever module is passed in.
     */
    private boolean isPBM01 = false;
    private PBMCSlotPB1001 pbmcModule;

    /**
     * Body runs after super, so init can read the stack number and port count from the base class.
     */
    public MenuHelperPBMC(final SnmpStack snmpStack, final int maxPortCount,
                          final boolean isPBM01) {
        super(snmpStack, maxPortCount);
        this.isPBM01 = isPBM01;
        pbmcModule = null;
        init();
    }

    /**
     * Keeps the module only for a non-PBM01 helper and only if it is a PBMCSlotPB1001; any other
     * argument, including null, leaves the field null.
     */
    public MenuHelperPBMC(final SnmpStack snmpStack, final int maxPortCount,
                          final boolean isPBM01, ModuleTemplate pbmcModule) {
        super(snmpStack, maxPortCount);
        this.isPBM01 = isPBM01;
        this.pbmcModule = null;
        if (!this.isPBM01) {
            if (pbmcModule instanceof PBMCSlotPB1001) {
                this.pbmcModule = (PBMCSlotPB1001) pbmcModule;
            }
        }
        init();
    }

    /**
     * Stack numbers are zero-based but labels are one-based: stack 0 yields the key "Module 1" and
     * stack 2 yields "Module 3", each passed through getString.
     */
    protected String getModuleLabel(final boolean isAll) {
        if (isAll) {
            return getString("All Modules");
        }
        return getString("Module " + String.valueOf(getStackNumber() + 1));
    }

    protected String getFanLabel(final int fanNumber) {
        return getString("Fan " + String.valueOf(fanNumber));
    }

    protected String getPowerState(final int powerNumber) {
        return getString("Power State  " + String.valueOf(powerNumber));
    }

    /**
     * Assigned in init; transient keeps it out of Java serialization of this helper.
     */
    private transient SnmpPort snmpPort = null;

    protected void init() {

        final int stackNumber = getStackNumber();

        // The second argument is twice the stack number; stack 0 gives 0 and stack 3 gives 6.
        snmpPort = new SnmpPort(getMaxPortCount(), stackNumber * 2);

        // The agent menu is built before the module menu; they share no items, so this order only
        // fixes construction order.
        initAgentMenu();
        initModuleMenu();
    }

    /**
     * Works in three passes: set labels, nest items (fan and power leaves under their own
     * submenus, separators between groups), then wire listeners and functionManager entries.
     * Submenu headers get no listener or mapping, because only leaf items trigger an action.
     */
    protected void initAgentMenu() {
        setMenuLabel(menuAgent, "Agent");
        setMenuLabel(menuItemAgentSystemInfo, "System Info");
        setMenuLabel(menuItemAgentSystemDateTime, "System Date and Time");
        setMenuLabel(menuItemAgentNetworkInfo, "Network Info");
        setMenuLabel(menuAgentFanInfo, "FAN Info");
        setMenuLabel(menuItemAgentFanInfo1, getFanLabel(1));
        setMenuLabel(menuItemAgentFanInfo2, getFanLabel(2));
        setMenuLabel(menuItemAgentFanInfo3, getFanLabel(3));
        setMenuLabel(menuItemAgentTemperatureMgtInfo,
                     "Management Module Temperature");
        setMenuLabel(menuItemAgentTemperatureInfo, "Chassis Temperature");
        setMenuLabel(menuAgentPowerInfo, "Power Info");
        setMenuLabel(menuItemAgentPowerInfo1, getPowerState(1));
        setMenuLabel(menuItemAgentPowerInfo2, getPowerState(2));
        setMenuLabel(menuItemAgentPowerInfo3, getPowerState(3));
        setMenuLabel(menuItemAgentBatteryInfo, "Battery Voltage");
        setMenuLabel(menuItemAgentOmegaInfo, "Omega");
        setMenuLabel(menuItemAgentTelnet, "Telnet");

        menuAgent.add(menuItemAgentSystemInfo);
        menuAgent.add(menuItemAgentSystemDateTime);
        menuAgent.add(menuItemAgentNetworkInfo);
        menuAgent.add(menuAgentFanInfo);
        menuAgentFanInfo.add(menuItemAgentFanInfo1);
        menuAgentFanInfo.add(menuItemAgentFanInfo2);
        menuAgentFanInfo.add(menuItemAgentFanInfo3);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentTemperatureMgtInfo);
        menuAgent.add(menuItemAgentTemperatureInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuAgentPowerInfo);
        menuAgentPowerInfo.add(menuItemAgentPowerInfo1);
        menuAgentPowerInfo.add(menuItemAgentPowerInfo2);
        menuAgentPowerInfo.add(menuItemAgentPowerInfo3);
        menuAgent.add(menuItemAgentBatteryInfo);
        menuAgent.addSeparator();
        menuAgent.add(menuItemAgentOmegaInfo);
        menuAgent.add(menuItemAgentTelnet);

        menuItemAgentSystemInfo.addActionListener(this);
        menuItemAgentSystemDateTime.addActionListener(this);
        menuItemAgentNetworkInfo.addActionListener(this);
        menuItemAgentFanInfo1.addActionListener(this);
        menuItemAgentFanInfo2.addActionListener(this);
        menuItemAgentFanInfo3.addActionListener(this);
        menuItemAgentTemperatureMgtInfo.addActionListener(this);
        menuItemAgentTemperatureInfo.addActionListener(this);
        menuItemAgentPowerInfo1.addActionListener(this);
        menuItemAgentPowerInfo2.addActionListener(this);
        menuItemAgentPowerInfo3.addActionListener(this);
        menuItemAgentBatteryInfo.addActionListener(this);
        menuItemAgentOmegaInfo.addActionListener(this);
        menuItemAgentTelnet.addActionListener(this);

        // Each TabDialog entry names the class, the method run, and a one-element array with the
        // SNMP object to show. The ".0" suffix is the standard SNMP instance index of a scalar
        // object.
        functionManager.put(
                menuItemAgentSystemInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"system.0"}
                });
        functionManager.put(
                menuItemAgentSystemDateTime,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcSysConfigSystemDateTime.0"}
                });
        functionManager.put(
                menuItemAgentNetworkInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcSysConfigIpParameter.0"}
                });
        functionManager.put(
                menuItemAgentFanInfo1,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagFanSpeed1.0"}
                });
        functionManager.put(
                menuItemAgentFanInfo2,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagFanSpeed2.0"}
                });
        functionManager.put(
                menuItemAgentFanInfo3,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagFanSpeed3.0"}
                });
        functionManager.put(
                menuItemAgentTemperatureMgtInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagTemperatureMgtmodule.0"}
                });
        functionManager.put(
                menuItemAgentTemperatureInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagTemperatureChassis.0"}
                });
        functionManager.put(
                menuItemAgentPowerInfo1,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagSystem2VPowerState.0"}
                });
        functionManager.put(
                menuItemAgentPowerInfo2,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagSystem3VPowerState.0"}
                });
        functionManager.put(
                menuItemAgentPowerInfo3,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagSystem5VPowerState.0"}
                });
        functionManager.put(
                menuItemAgentBatteryInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcDiagSystemBatteryVoltage.0"}
                });
        // Unlike the other dialog entries, this object name carries no ".0" instance suffix.
        functionManager.put(
                menuItemAgentOmegaInfo,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcSysConfigOmegaMenu"}
                });
        // Only a class and a method name are given, with no argument array, unlike the TabDialog
        // entries.
        functionManager.put(
                menuItemAgentTelnet,
                new Object[] {
                "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                "processTelnet",
                });
    }

    /**
     * Puts "All Modules" directly under Status and this stack's own entry under the "Per Module"
     * submenu. Only the per-stack entry appends getSuffix, so its dialog targets this stack's row,
     * while the all-modules entry opens the whole table.
     */
    protected void initModuleMenu() {

        setMenuLabel(menuModule, "Status");
        final String labelAll = getModuleLabel(true);
        final String labelModule = getModuleLabel(false);
        setMenuLabel(menuModuleLinkTestStatus, "Per Module");
        setMenuLabel(menuItemModuleLinkTestStatusAll, labelAll);
        setMenuLabel(menuItemModuleLinkTestStatusStack, labelModule);

        menuModule.add(menuItemModuleLinkTestStatusAll);
        menuModule.add(menuModuleLinkTestStatus);
        menuModuleLinkTestStatus.add(menuItemModuleLinkTestStatusStack);

        menuItemModuleLinkTestStatusAll.addActionListener(this);
        menuItemModuleLinkTestStatusStack.addActionListener(this);

        final String suffix = getSuffix();

        functionManager.put(
                menuItemModuleLinkTestStatusAll,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcModuleTable"}
                });

        functionManager.put(
                menuItemModuleLinkTestStatusStack,
                new Object[] {
                "jp.co.cydelix.nms.ncl.control.TabDialog",
                "run",
                new String[] {"mcModuleEntry" + suffix}
                });
    }

    /**
     * Only a master or unstacked helper with at least one port returns menus; every other case
     * returns null, which callers must handle. Slave stacks contribute through appendSubMenu
     * instead.
     */
    public synchronized JMenu[] getSubMenu() {
        if (getMaxPortCount() > 0 && (isMasterStack() || isNoStack())) {
            return new JMenu[] {menuAgent, menuModule};
        }
        return null;
    }

    /**
     * A slave stack with ports adds its per-module item into the menu it is given rather than
     * supplying its own menus.
     */
    public void appendSubMenu(final JMenu menu) {
        if (getMaxPortCount() > 0 && isSlaveStack()) {
            appendModuleSubMenu(menu);
        }
    }

    /**
     * Finds the target by displayed text, so this helper's labels must resolve through getString
     * to exactly the same text as the master's. When the menu is the Status menu, the loop looks
     * for the "Per Module" entry, casts it to JMenu, and adds this stack's item. Because a Swing
     * component has only one parent, the add also removes the item from this helper's own submenu.
     * For example, with stacks 0 and 1, the master's Per Module submenu ends up listing Module 1
     * and Module 2.
     */
    protected void appendModuleSubMenu(final JMenu menu) {
        final String menuLabel = menu.getText();

        if (menuLabel.equals(menuModule.getText())) {
            final int count = menu.getItemCount();

            for (int i = 0; i < count; ++i) {
                final JMenuItem menuItem = menu.getItem(i);
                final String label = menuItem.getText();
                if (label.equals(menuModuleLinkTestStatus.getText())) {
                    ((JMenu) menuItem)
                            .add(menuItemModuleLinkTestStatusStack);
                }
            }

            // A matching Status menu ends the method here; any other menu is left unchanged.
            return;
        }
    }

    /**
     * Only RJ45, foil, foil-st and 10B2 parts get a popup "Status" item that opens this stack's
     * mcModuleEntry. Each call builds and adds a new item, so calling it twice on one control adds
     * two items.
     */
    public void appendContextMenu(final PartsControl control,
                                  final int selectPort) {

        if (control instanceof PartsRJ45 || control instanceof PartsFoil
            || control instanceof PartsFoilSt
            || control instanceof Parts10B2) {
            final JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemModuleLinkTestStatus = null;
            JMenuItem contextMenuItemModuleLinkTest = null;

            contextMenuItemModuleLinkTestStatus = new JMenuItem();
            contextMenuItemModuleLinkTest = new JMenuItem();

            setMenuLabel(contextMenuItemModuleLinkTestStatus, "Status");

            popupMenu.add(contextMenuItemModuleLinkTestStatus);

            contextMenuItemModuleLinkTestStatus.addActionListener(this);

            // getSuffix supplies the same row selector used by the Status menu's per-module entry,
            // so the popup and the menu open the same dialog.
            final Integer port = new Integer(selectPort);
            final String suffix = getSuffix();

            functionManager
                    .put(contextMenuItemModuleLinkTestStatus,
                         new Object[] {
                         "jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run",
                         new String[] {"mcModuleEntry" + suffix}
                         });
        }
    }

    /**
     * Runs two independent checks, so a control that matches both gets both sets of items. The
     * Telnet item reuses the agent menu's processTelnet mapping.
     */
    public void appendContextMenu(final PartsControl control) {

        if (control instanceof PartsRS232C || control.getPartsID() ==
            PID_RS232C) {
              final JPopupMenu popupMenu = control.getPopupMenu();

      JMenuItem contextMenuItemAgentTelnet = new JMenuItem();

      setMenuLabel(contextMenuItemAgentTelnet, "Telnet");

      popupMenu.add(contextMenuItemAgentTelnet);

      contextMenuItemAgentTelnet.addActionListener(this);

      functionManager.put(contextMenuItemAgentTelnet,
                          new Object[]{
                          "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                          "processTelnet",
      });
        }

        // Rectangle parts get four test items. Each one calls snmpSet on this stack's
        // mcModuleLinkTest object, differing only in the value written.
        if (control instanceof PartsRect) {

            final JPopupMenu popupMenu = control.getPopupMenu();
            JMenuItem contextMenuItemLinkTest = new JMenuItem();
            JMenuItem contextMenuItemMissingLink = new JMenuItem();
            JMenuItem contextMenuItemSmartMissingLink = new JMenuItem();
            JMenuItem contextMenuItemHardwareLinkTest = new JMenuItem();

            setMenuLabel(contextMenuItemLinkTest, "Link Test");
            setMenuLabel(contextMenuItemMissingLink, "Missing Link");
            setMenuLabel(contextMenuItemSmartMissingLink, "Smart Missing Link");
            setMenuLabel(contextMenuItemHardwareLinkTest, "Hardware Link Test");

            popupMenu.add(contextMenuItemLinkTest);
            popupMenu.add(contextMenuItemMissingLink);
            popupMenu.add(contextMenuItemSmartMissingLink);
            popupMenu.add(contextMenuItemHardwareLinkTest);

            contextMenuItemLinkTest.addActionListener(this);
            contextMenuItemMissingLink.addActionListener(this);
            contextMenuItemSmartMissingLink.addActionListener(this);
            contextMenuItemHardwareLinkTest.addActionListener(this);

            // The suffix ties every set to this stack's row; all four items write to the same
            // object.
            String suffix = getSuffix();

            // An snmpSet entry holds the class, the method, the full object name, and the value to
            // set, here LINK_TEST, which is 1.
            functionManager.
                    put(contextMenuItemLinkTest,
                        new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "mcModuleLinkTest" + suffix,
                        LINK_TEST
                        });
            functionManager.
                    put(contextMenuItemMissingLink,
                        new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "mcModuleLinkTest" + suffix,
                        MISSING_LINK
                        });
            functionManager.
                    put(contextMenuItemSmartMissingLink,
                        new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "mcModuleLinkTest" + suffix,
                        SMART_MISSING_LINK
                        });
            functionManager.
                    put(contextMenuItemHardwareLinkTest,
                        new Object[] {
                        "jp.co.cydelix.nms.ncl.snmp.SnmpAccess",
                        "snmpSet",
                        "mcModuleLinkTest" + suffix,
                        HARDWARE_LINK_TEST
                        });

        }

    }
}
