package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;

/**
 * Adds the RMON submenu and its items; the items send their clicks back to this helper, so the
 * base class must be an ActionListener.
 */
public class MenuHelper8000GS48 extends MenuHelperBase {
    /** メニュー: RMON */
    javax.swing.JMenu menuRMON = new javax.swing.JMenu();

    /** メニューアイテム: Statistics */
    javax.swing.JMenuItem menuItemRMONStatistics = new javax.swing.JMenuItem();

    /** メニューアイテム: History Control Table */
    javax.swing.JMenuItem menuItemRMONHistCtrl = new javax.swing.JMenuItem();

    /** メニューアイテム: Alarm Table */
    javax.swing.JMenuItem menuItemRMONAlarm = new javax.swing.JMenuItem();

    /** メニューアイテム: Event Table */
    javax.swing.JMenuItem menuItemRMONEventCtrl = new javax.swing.JMenuItem();

    /** メニューアイテム: Event Log */
    javax.swing.JMenuItem menuItemRMONEventLog = new javax.swing.JMenuItem();

    /**
     * Calling this twice registers each listener again, and one click would then fire the handler
     * twice.
     */
    protected void initRMONMenu() {
        setMenuLabel(this.menuRMON, "RMON");
        setMenuLabel(this.menuItemRMONStatistics, "Statistics");
        setMenuLabel(this.menuItemRMONHistCtrl, "History Control Table");
        setMenuLabel(this.menuItemRMONAlarm, "Alarm Table");
        setMenuLabel(this.menuItemRMONEventCtrl, "Event Table");
        setMenuLabel(this.menuItemRMONEventLog, "Event Log");

        // Add order is display order: Statistics first, Event Log last.
        this.menuRMON.add(this.menuItemRMONStatistics);
        this.menuRMON.add(this.menuItemRMONHistCtrl);
        this.menuRMON.add(this.menuItemRMONAlarm);
        this.menuRMON.add(this.menuItemRMONEventCtrl);
        this.menuRMON.add(this.menuItemRMONEventLog);

        // All five items share one listener, so the clicked item is the only thing that tells them
        // apart.
        this.menuItemRMONStatistics.addActionListener(this);
        this.menuItemRMONHistCtrl.addActionListener(this);
        this.menuItemRMONAlarm.addActionListener(this);
        this.menuItemRMONEventCtrl.addActionListener(this);
        this.menuItemRMONEventLog.addActionListener(this);
        
        // Each item maps to { dialog class, method name, table names }
        functionManager.put(this.menuItemRMONStatistics,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"etherStatsTable"}});
        // Every entry names the same class and method; only the RMON table name differs per item.
        functionManager.put(this.menuItemRMONHistCtrl,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"historyControlTable"}});
        functionManager.put(this.menuItemRMONAlarm,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"alarmTable"}});
        functionManager.put(this.menuItemRMONEventCtrl,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"eventTable"}});
        functionManager.put(this.menuItemRMONEventLog,
            new Object[]{"jp.co.cydelix.nms.ncl.control.TabDialog",
                         "run", new String[]{"logTable"}});
    }

}
