/*
 * Builds the front-panel view of a ten-slot SwitchBlade chassis and fills it with one panel per
 * installed board, plus a power-supply panel and a fan-tray panel, all placed at fixed pixel
 * positions over a background image. At construction, init asks the device over SNMP which board
 * each slot holds and what kind it is, then creates the matching slot panel. Two index spaces are
 * shared by every method: physical slot order (moduleType, slotHeldIndex) and display position
 * (partsSlot), linked by slotToDisplay. The panels are created first; setSnmpStack, open, close,
 * getSubMenu and reconfig are then passed on to them.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleSwitchBlade8AC extends ModuleBase implements SlotTypeSwitchBlade {
    private static final String MODULE_NAME = "SwitchBlade 4008";
    private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-sb4108.gif";
    private static final boolean HORIZONTAL__SLOT = false;
    private static final int IMAGE_WIDTH = 685;
    private static final int IMAGE_HEIGHT = 697;
    private static final int IMAGE_START_Y = 60;
    private static final int IMAGE_WIDTH_SLOT = 67;
    private static final int IMAGE_HEIGHT_SLOT = 575;
    private static final int IMAGE_WIDTH_POWER = 420;
    private static final int IMAGE_HEIGHT_POWER = 54;
    private static final int IMAGE_POWER_X = 259;
    private static final int IMAGE_POWER_Y = 636;
    private static final int IMAGE_WIDTH_FANTRAY = 7;
    private static final int IMAGE_HEIGHT_FANTRAY = 7;
    private static final int IMAGE_FANTRAY_X = 99;
    private static final int IMAGE_FANTRAY_Y = 660;
    private static final String MIB_ARSLOT = "arSlotHeldBoardIndex";
    private static final String MIB_TOPSLOT = "2";
    private static final String MIB_ARBOARD = "arBoardId";
    private static final String MIB_ARIFINDEX = "arInterfaceIfIndex";
    private static final String CHECK_SBCONTROL = ".1.3.6.1.4.1.207.8.4.4.1.1.165";
    private static final String CHECK_SB48T = ".1.3.6.1.4.1.207.8.4.4.1.1.167";
    private static final String CHECK_SB32MT = ".1.3.6.1.4.1.207.8.4.4.1.1.170";
    private static final String CHECK_SB8RJ = ".1.3.6.1.4.1.207.8.4.4.1.1.172";
    private static final String CHECK_SB8SX = ".1.3.6.1.4.1.207.8.4.4.1.1.173";
    private static final String CHECK_SB8SXMT = ".1.3.6.1.4.1.207.8.4.4.1.1.174";
    private static final String CHECK_SB8LX = ".1.3.6.1.4.1.207.8.4.4.1.1.175";
    private static final String CHECK_SB8LXMT = ".1.3.6.1.4.1.207.8.4.4.1.1.176";
    private static final String CHECK_SB8GBIC = ".1.3.6.1.4.1.207.8.4.4.1.1.184";
    private static final String CHECK_SB24RJ = ".1.3.6.1.4.1.207.8.4.4.1.1.216";
    private static final String CHECK_SB1XFP = ".1.3.6.1.4.1.207.8.4.4.1.1.217";
    private static final String CHECK_SB24SFP = ".1.3.6.1.4.1.207.8.4.4.1.1.269";
    private static final int MAX_SLOT_NUMBER = 10; /* 8 slots + 2 swcontrol */

    /**
     * Indexed by physical slot (0 to 9); holds the type code from getSlotType, 0 meaning empty or
     * unrecognised.
     */
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * Indexed by physical slot; holds the board index read for that slot and is overwritten on
     * every getSlotModuleType call, including the one in isReconfig.
     */
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Indexed by display position, not physical slot; a null entry means nothing is drawn there.
     */
    ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
    ModuleBase partsPower;
    ModuleBase fanTray;

    /**
     * Any exception from layout or SNMP setup is printed and swallowed, so a failed query yields a
     * partly built or empty view rather than a failed construction.
     */
    public ModuleSwitchBlade8AC() {

        try {
            jbInit();
            init();
            setDisplayName(MODULE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
        this.setLayout(borderLayout1);
        this.add(partsPanel1, BorderLayout.CENTER);
    }

    /**
     * Slot numbers here are 1-based; slot 3 queries "arSlotHeldBoardIndex.2.3". Any failure
     * returns 0, which getSlotType treats as an empty slot.
     */
    private int getSlotHeldIndex(int slot) {
        int ret = 0;
        try {
            SnmpVariable value = SnmpAccess.snmpGet(MIB_ARSLOT + "." + MIB_TOPSLOT + "." + String.valueOf(slot));
            ret = (int) value.getLongValue();
        } catch (Exception e) {
        }
        return ret;
    }

    private int getSlotType(int index) {
        int ret = 0;
        try {
            // An index of 0 means no board was found, so no second query is made and the slot
            // stays type 0.
            if (index > 0) {
            SnmpVariable value = SnmpAccess.snmpGet(MIB_ARBOARD + "." + String.valueOf(index));
            // type 8: object identifier value
            if (value.getType() == 8) {
                String slotID = value.getOidValue().toString();
                if (slotID.equals(CHECK_SBCONTROL)) {
                    ret = 1;
                } else if (slotID.equals(CHECK_SB48T)) {
                    ret = 3;
                } else if (slotID.equals(CHECK_SB32MT)) {
                    ret = 6;
                } else if (slotID.equals(CHECK_SB8RJ)) {
                    ret = 2;
                } else if (slotID.equals(CHECK_SB8SX)) {
                    ret = 4;
                } else if (slotID.equals(CHECK_SB8SXMT)) {
                    ret = 9;
                } else if (slotID.equals(CHECK_SB8LX)) {
                    ret = 5;
                } else if (slotID.equals(CHECK_SB8LXMT)) {
                    ret = 10;
                } else if (slotID.equals(CHECK_SB8GBIC)) {
                    ret = 7;
                } else if (slotID.equals(CHECK_SB24RJ)) {
                    ret = 11;
                } else if (slotID.equals(CHECK_SB1XFP)) {
                    ret = 12;
                } else if (slotID.equals(CHECK_SB24SFP)) {
                    ret = 13;
                }
            }
        }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Makes two SNMP reads per slot, one for the held board index and one for the board
     * identifier, and stores the indexes in slotHeldIndex as a side effect.
     */
    protected int[] getSlotModuleType() {
        int[] ret = new int[MAX_SLOT_NUMBER];
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            slotHeldIndex[i] = getSlotHeldIndex(i + 1);
            ret[i] = getSlotType(slotHeldIndex[i]);
        }
        return ret;
    }

    /**
     * For example, physical slot index 4 (slot 5) is drawn at position 6, and the control slots at
     * indexes 8 and 9 are drawn at positions 4 and 5.
     */
    final private static int[] slotToDisplay = { 0, 1, 2, 3, 6, 7, 8, 9, 4, 5 };
    // slots 1-4 and 5-8 sit at the sides, the two control slots (9, 10) in the middle
    private int masterSlot;

    /**
     * Any panel already at this slot's display position is removed first, so calling this again
     * during reconfig replaces the panel instead of stacking a second one.
     */
    private void setPartsSlot(int slotNumber) {
        int pos = slotToDisplay[slotNumber];
        if (partsSlot[pos] != null) {
            partsPanel1.remove(partsSlot[pos]);
        }
        switch (moduleType[slotNumber]) {
        case 3:
            partsSlot[pos] = new SwitchBladeSlot48(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 6:
            partsSlot[pos] = new SwitchBladeSlot32FMT(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 2:
            partsSlot[pos] = new SwitchBladeSlotG8(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 4:
            partsSlot[pos] = new SwitchBladeSlotG8FSX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 9:
            partsSlot[pos] = new SwitchBladeSlotG8MTSX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 5:
            partsSlot[pos] = new SwitchBladeSlotG8FLX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 10:
            partsSlot[pos] = new SwitchBladeSlotG8MTLX(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 7:
            partsSlot[pos] = new SwitchBladeSlotG8GBIC(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 11:
            partsSlot[pos] = new SwitchBladeSlotG24(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 12:
            partsSlot[pos] = new SwitchBladeSlot1XFP(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        case 13:
            partsSlot[pos] = new SwitchBladeSlotG24SFP(getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
        // A control board whose first interface reports ifIndex 1 is recorded as the master;
        // getSubMenu uses that position to decide which control slot gets the shared menus.
        case 1:
            int index = getSlotIfIndex(slotHeldIndex[slotNumber]);
            if (index == 1) {
                masterSlot = pos;
            }
            partsSlot[pos] = new SwitchBladeSlotControl(index, HORIZONTAL__SLOT);
            break;
        // Unknown type codes, including 0 for empty or unreadable slots, leave the position empty.
        default:
            partsSlot[pos] = null;
            break;
        }
        if (partsSlot[pos] != null) {
            // Each slot is 67 pixels wide with a 1-pixel gap; position 4 gives x = 4*67+4 = 272.
            partsPanel1.add(partsSlot[pos], new XYConstraints(pos * IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
        }
    }

    /**
     * Reads the ifIndex of interface 1 on the given board, for example "arInterfaceIfIndex.5.1";
     * failures return 0.
     */
    private int getSlotIfIndex(int slotHeldIndex) {
        int ret = 0;
        try {
            SnmpVariable value = SnmpAccess.snmpGet(MIB_ARIFINDEX + "." + String.valueOf(slotHeldIndex) + "." + "1");
            ret = (int) value.getLongValue();
        } catch (Exception e) {
        }
        return ret;
    }

    private void setPartsPower() {
        if (partsPower != null) {
            partsPanel1.remove(partsPower);
        }
        partsPower = new SwitchBladePowerSupply();
        partsPanel1.add(partsPower, new XYConstraints(IMAGE_POWER_X, IMAGE_POWER_Y, IMAGE_WIDTH_POWER, IMAGE_HEIGHT_POWER));
    }

    private void setPartsFanTray() {
        if (fanTray != null) {
            partsPanel1.remove(fanTray);
        }
        fanTray = new SwitchBladeFanTray();
        partsPanel1.add(fanTray, new XYConstraints(IMAGE_FANTRAY_X, IMAGE_FANTRAY_Y, IMAGE_WIDTH_FANTRAY, IMAGE_HEIGHT_FANTRAY));
    }

    /**
     * At design time no SNMP access is made, so the slots stay empty and partsPower and fanTray
     * stay null. masterSlot is reset before the loop because only a control board with ifIndex 1
     * sets it again.
     */
    private void init() {
        if (java.beans.Beans.isDesignTime()) {
            return;
        }
        int slot[] = getSlotModuleType();
        masterSlot = 0;
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            moduleType[i] = slot[i];
            setPartsSlot(i);
        }
        setPartsPower();
        setPartsFanTray();
    }

    /**
     * Slots are visited in physical order, and only the first populated slot gets a stack with the
     * master flag true. Each stack also carries the display position and physical index. Power and
     * fan tray always get master stacks at 0, 0.
     */
    public void setSnmpStack(SnmpStack snmpStack) {
        if (partsSlot != null) {
            boolean master = true;
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                int pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
                    master = false;
                }
            }
        }
        if (partsPower != null) {
            partsPower.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }
        if (fanTray != null) {
            fanTray.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }
    }

    /**
     * Slots are opened in display-position order. partsPower and fanTray are used without a null
     * check, so this relies on init having run outside design time.
     */
    public void open() {
        if (partsSlot != null) {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) {
                    partsSlot[i].open();
                }
            }
        }
        partsPower.open();
        fanTray.open();
    }

    public void close() {
        if (partsSlot != null) {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) {
                    partsSlot[i].close();
                }
            }
        }
        partsPower.close();
        fanTray.close();
    }

    /**
     * The menus come from the first populated slot, in physical order, that returns a non-null
     * array. The same menus are then appended to later line-card slots (indexes below 8) and to
     * the control slot at masterSlot. For example, if slot index 1 returns menus, slots 2 to 7 get
     * them, and of positions 4 and 5 only the master does.
     */
    public synchronized JMenu[] getSubMenu() {
        JMenu[] ret = null;
        if (partsSlot != null) {
            int base = -1;
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                int pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    ret = partsSlot[pos].getSubMenu();
                    if (ret != null) {
                        base = i;
                        break;
                    }
                }
            }
            if (base >= 0) {
                for (int i = base + 1; i < MAX_SLOT_NUMBER; i++) {
                    int pos = slotToDisplay[i];
                    if ((i < 8 || pos == masterSlot) && partsSlot[pos] != null) {
                        for (int j = 0; j < ret.length; j++) {
                            partsSlot[pos].appendSubMenu(ret[j]);
                        }
                    }
                }
            } else {
                return ret;
            }
        } else {
            return ret;
        }
        return ret;
    }

    /**
     * Does nothing, so menus appended to this chassis module are not passed on to its slots.
     */
    public void appendSubMenu(javax.swing.JMenu menu) {
    }

    /**
     * Compares a fresh SNMP read with the stored types and reports true on the first slot that
     * differs. moduleType is not updated here; that happens only in init.
     */
    public boolean isReconfig() {
        int slot[] = getSlotModuleType();
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            if (moduleType[i] != slot[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the current panels and rebuilds all of them from a new SNMP read. Always returns
     * true. The rebuilt panels are neither given a stack nor opened here.
     */
    public boolean reconfig() {
        close();
        init();
        return true;
    }
}
