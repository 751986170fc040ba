/*
 * Builds a Swing view of a six-slot SwitchBlade chassis by reading over SNMP which board sits in
 * each slot, then placing a matching slot panel, a power supply panel and a fan tray panel over a
 * background image. init calls getSlotModuleType, which uses getSlotHeldIndex to find the board
 * held in each slot and getSlotType to turn that board's identifier OID into a small type code.
 * setPartsSlot turns each code into a child panel at fixed pixel offsets. moduleType and
 * slotHeldIndex keep the result of the last scan and are shared by setPartsSlot, isReconfig and
 * reconfig. setSnmpStack, open, close and getSubMenu pass work on to the child panels that init
 * created.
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

public class ModuleSwitchBlade4AC
    extends ModuleBase
    implements SlotTypeSwitchBlade
{
    private static final String MODULE_NAME = "SwitchBlade 4004";

    private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-sb4104.gif";
    /**
     * Passed to every slot panel constructor except the expander's.
     */
    private static final boolean HORIZONTAL__SLOT = true;

    private static final int IMAGE_WIDTH = 600;
    private static final int IMAGE_HEIGHT = 500;
    private static final int IMAGE_START_X = 0;
    /**
     * Slot rows start 30 pixels below the top of the image, because IMAGE_START_X is 0.
     */
    private static final int IMAGE_START_Y = IMAGE_START_X + 30;
    private static final int IMAGE_WIDTH_SLOT = 575;
    private static final int IMAGE_HEIGHT_SLOT = 67;
    private static final int IMAGE_WIDTH_POWER = 420;
    private static final int IMAGE_HEIGHT_POWER = 54;
    private static final int IMAGE_POWER_X = 154;
    private static final int IMAGE_POWER_Y = 438;
    private static final int IMAGE_WIDTH_FANTRAY = 7;
    private static final int IMAGE_HEIGHT_FANTRAY = 7;
    private static final int IMAGE_FANTRAY_X = 46;
    private static final int IMAGE_FANTRAY_Y = 462;

    private static final String MIB_ARSLOT = "arSlotHeldBoardIndex";
    /**
     * Fixed second part of the arSlotHeldBoardIndex instance, so a query reads
     * arSlotHeldBoardIndex.2.<slot>.
     */
    private static final String MIB_TOPSLOT = "2";
    private static final String MIB_ARBOARD = "arBoardId";
    private static final String MIB_ARIFINDEX = "arInterfaceIfIndex";

    /**
     * Board identifier OIDs, compared as strings against the value of arBoardId; getSlotType maps
     * each one to its own type code.
     */
    private static final String CHECK_SBCONTROL = ".1.3.6.1.4.1.207.8.4.4.1.1.165";
    private static final String CHECK_SB48T = ".1.3.6.1.4.1.207.8.4.4.1.1.167";
    private static final String CHECK_SB32MT = ".1.3.6.1.4.1.207.8.4.4.1.1.170";
    private static final String CHECK_SB8RJ = ".1.3.6.1.4.1.207.8.4.4.1.1.172";
    private static final String CHECK_SB8SX = ".1.3.6.1.4.1.207.8.4.4.1.1.173";
    private static final String CHECK_SB8SXMT = ".1.3.6.1.4.1.207.8.4.4.1.1.174";
    private static final String CHECK_SB8LX = ".1.3.6.1.4.1.207.8.4.4.1.1.175";
    private static final String CHECK_SB8LXMT = ".1.3.6.1.4.1.207.8.4.4.1.1.176";
    private static final String CHECK_SB8GBIC = ".1.3.6.1.4.1.207.8.4.4.1.1.184";
    private static final String CHECK_SBEXPANDER = ".1.3.6.1.4.1.207.8.4.4.1.1.193";
    private static final String CHECK_SB24RJ = ".1.3.6.1.4.1.207.8.4.4.1.1.216";
    private static final String CHECK_SB1XFP = ".1.3.6.1.4.1.207.8.4.4.1.1.217";
    private static final String CHECK_SB24SFP = ".1.3.6.1.4.1.207.8.4.4.1.1.269";
    /**
     * Number of display rows; it sizes every per-slot array in this class.
     */
    private static final int MAX_SLOT_NUMBER = 6;

    /**
     * Type code per display row from the last scan; 0 means empty or unrecognised. isReconfig
     * compares fresh scans against it.
     */
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * Board index per display row, written as a side effect of every getSlotModuleType call and
     * read by setPartsSlot to look up the ifIndex.
     */
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];


    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Indexed by display position pos, not by row, although slotToDisplay currently maps each row
     * to the same number.
     */
    ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
    ModuleBase partsPower;
    ModuleBase fanTray;

    /**
     * If jbInit or init throws, the exception is only printed, and the panel keeps whatever
     * children were added before the failure.
     */
    public ModuleSwitchBlade4AC()
    {
        try {
            jbInit();
            init();
            this.setDisplayName(MODULE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
        this.setLayout(borderLayout1);
        this.add(partsPanel1, BorderLayout.CENTER);
    }

    /**
     * Returns 0 when the get throws. For example, slot 3 queries arSlotHeldBoardIndex.2.3.
     */
    private int getSlotHeldIndex(int slot)
    {
        int ret = 0;
        try {
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + MIB_TOPSLOT +
                                                  "." + String.valueOf(slot));
            ret = (int) var.getLongValue();
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Returns 0 when index is not positive, when the value is not an OID, when the OID matches no
     * known board, or when the get throws. setPartsSlot treats 0 as an empty slot.
     */
    private int getSlotType(int index)
    {
        int ret = 0;

        try {
            if (index > 0) {
                SnmpVariable var = SnmpAccess.snmpGet(MIB_ARBOARD + "." +
                    String.valueOf(index));
                // type 8: OID value
                if (var.getType() == 8) {
                    String slotID = var.getOidValue().toString();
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
                    } else if (slotID.equals(CHECK_SBEXPANDER)) {
                        ret = 8;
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

    protected int[] getSlotModuleType()
    {
        int[] ret = new int[MAX_SLOT_NUMBER];
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            // Rows 0 to 3 query device slots 1 to 4. Rows 4 and 5 query i + 5, so row 4 reads slot
            // 9 and row 5 reads slot 10.
            if (i >= 4) {
                slotHeldIndex[i] = getSlotHeldIndex(i + 6 - 1);
            } else {
                slotHeldIndex[i] = getSlotHeldIndex(i + 1);
            }
            ret[i] = getSlotType(slotHeldIndex[i]);
        }
        // When slot 10 shows no known board, row 5 falls back to device slot 5. Both slotHeldIndex
        // and the type code for that row are overwritten.
        if (ret[5] == 0) {
            slotHeldIndex[5] = getSlotHeldIndex(5);
            ret[5] = getSlotType(slotHeldIndex[5]);
        }
        return ret;
    }

    /**
     * Maps a scan row to a display position. It is the identity for all six rows.
     */
    private static final int slotToDisplay[] =  {
                                                0, 1, 2, 3, 4, 5};

    /**
     * Expects moduleType and slotHeldIndex for slotNumber to be set already. The old panel at that
     * position is removed first, so repeated calls do not stack panels.
     */
    private void setPartsSlot(int slotNumber)
    {
        int pos = slotToDisplay[slotNumber];
        if (partsSlot[pos] != null) {
            partsPanel1.remove(partsSlot[pos]);
        }
        // Each board panel except the expander receives the ifIndex of the board's first
        // interface.
        switch (moduleType[slotNumber]) {
        case 1:
            partsSlot[pos] = new SwitchBladeSlotControl(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                        HORIZONTAL__SLOT);
            break;
        case 2:
            partsSlot[pos] = new SwitchBladeSlotG8(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                   HORIZONTAL__SLOT);
            break;
        case 3:
            partsSlot[pos] = new SwitchBladeSlot48(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                   HORIZONTAL__SLOT);
            break;
        case 4:
            partsSlot[pos] = new SwitchBladeSlotG8FSX(getSlotIfIndex(slotHeldIndex[slotNumber]),
                HORIZONTAL__SLOT);
            break;
        case 5:
            partsSlot[pos] = new SwitchBladeSlotG8FLX(getSlotIfIndex(slotHeldIndex[slotNumber]),
                HORIZONTAL__SLOT);
            break;
        case 6:
            partsSlot[pos] = new SwitchBladeSlot32FMT(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                      HORIZONTAL__SLOT);
            break;
        case 7:
            partsSlot[pos] = new SwitchBladeSlotG8GBIC(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                       HORIZONTAL__SLOT);
            break;
        case 8:
            partsSlot[pos] = new SwitchBladeSlotExpander();
            break;
        case 9:
            partsSlot[pos] = new SwitchBladeSlotG8MTSX(getSlotIfIndex(slotHeldIndex[slotNumber]),
                HORIZONTAL__SLOT);
            break;
        case 10:
            partsSlot[pos] = new SwitchBladeSlotG8MTLX(getSlotIfIndex(slotHeldIndex[slotNumber]),
                HORIZONTAL__SLOT);
            break;
        case 11:
            partsSlot[pos] = new SwitchBladeSlotG24(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                    HORIZONTAL__SLOT);
            break;
        case 12:
            partsSlot[pos] = new SwitchBladeSlot1XFP(getSlotIfIndex(slotHeldIndex[slotNumber]),
                                                     HORIZONTAL__SLOT);
            break;
        case 13:
            partsSlot[pos] = new SwitchBladeSlotG24SFP(getSlotIfIndex(slotHeldIndex[slotNumber]),
                HORIZONTAL__SLOT);
            break;
        default:
            // Unknown codes, including 0, leave the position empty, so nothing is added below.
            partsSlot[pos] = null;
            break;
        }
        if (partsSlot[pos] != null) {
            // y = 30 + pos * 67 + pos, which leaves a one-pixel gap between rows. For example, pos
            // 2 gives 30 + 134 + 2 = 166.
            partsPanel1.add(partsSlot[pos],
                    new XYConstraints(IMAGE_START_X,
                                      IMAGE_START_Y + (pos * IMAGE_HEIGHT_SLOT) + pos,
                                      IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
        }
    }

    /**
     * Reads arInterfaceIfIndex.<heldIndex>.1 and returns 0 if the get throws.
     */
    private int getSlotIfIndex(int slotHeldIndex)
    {
        int ret = 0;
        try {
            SnmpVariable var = SnmpAccess.snmpGet(MIB_ARIFINDEX + "." +
                String.valueOf(slotHeldIndex) + "." + "1");
            ret = (int) var.getLongValue();
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Always creates a new power panel, after removing the previous one so that only one stays on
     * the parts panel.
     */
    private void setPartsPower()
    {
        if (partsPower != null) {
            partsPanel1.remove(partsPower);
        }
        partsPower = new SwitchBladePowerSupply();
        partsPanel1.add(partsPower,
                        new XYConstraints(IMAGE_POWER_X, IMAGE_POWER_Y,
                                          IMAGE_WIDTH_POWER, IMAGE_HEIGHT_POWER));
    }

    /**
     * Same replace-then-add pattern as setPartsPower, at the fan tray's fixed position.
     */
    private void setPartsFanTray()
    {
        if (fanTray != null) {
            partsPanel1.remove(fanTray);
        }
        fanTray = new SwitchBladeFanTray();
        partsPanel1.add(fanTray,
                        new XYConstraints(IMAGE_FANTRAY_X, IMAGE_FANTRAY_Y,
                                          IMAGE_WIDTH_FANTRAY, IMAGE_HEIGHT_FANTRAY));
    }

    private void init()
    {
        // In a GUI builder at design time, no SNMP query runs and no slot, power or fan panel is
        // created.
        if (Beans.isDesignTime()) {
            return;
        }

        // The codes are stored in moduleType before setPartsSlot runs, because setPartsSlot reads
        // them from there.
        int[] slot = getSlotModuleType();
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            moduleType[i] = slot[i];
            setPartsSlot(i);
        }

        setPartsPower();

        setPartsFanTray();
    }

    /**
     * Builds a new stack for each child instead of passing the argument on. Only the first
     * non-empty position gets master true; each stack also carries the position and the row.
     */
    public void setSnmpStack(SnmpStack snmpStack)
    {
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
     * Opens every present slot panel, then the power and fan panels, which init must have created.
     */
    public void open()
    {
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

    /**
     * Mirrors open: closes every present slot panel, then the power and fan panels.
     */
    public void close()
    {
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
     * Takes the menus from the first slot panel that returns a non-null array, then appends each
     * of those menus to every later non-empty slot. For example, if row 0 is empty and row 1
     * returns menus, rows 2 to 5 receive them. Returns null when no slot offers menus.
     */
    synchronized public JMenu[] getSubMenu()
    {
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
                    if (partsSlot[pos] != null) {
                        for (int j = 0; j < ret.length; j++) {
                            partsSlot[pos].appendSubMenu(ret[j]);
                        }
                    }
                }
                return ret;
            }
        }
        return ret;
    }

    /**
     * Does nothing, so menus passed to this module are ignored.
     */
    public void appendSubMenu(JMenu menu)
    {

    }

    /**
     * Rescans the hardware and returns true at the first row whose type code differs from the
     * stored one. The scan also refreshes slotHeldIndex.
     */
    public boolean isReconfig()
    {
        int[] slot = getSlotModuleType();
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            if (moduleType[i] != slot[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the current children, then rescans and rebuilds every panel. It always returns true.
     */
    public boolean reconfig()
    {
        close();
        init();
        return true;
    }

}
