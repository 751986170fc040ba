package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * Chassis view with two card slots and an LED strip. Slot contents are read over SNMP from
 * cvModuleType.1 and .2, once when the view is built and again on reconfig.
 */
public class ModuleCV1200 extends ModuleBase
{
    //Console port
    PartsTransparent terminalPort = new PartsTransparent();
    
    //Module Name
    private static final String MODULE_NAME = "AT-CV1200";

    //Base image
    private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-cv1200.gif";
    private static final int IMAGE_WIDTH = 352;
    private static final int IMAGE_HEIGHT = 128;

    //definitions to retrieve information of cardslot.
    private static final String MIB_CARDSLOT = "cvModuleNumber";
    private static final String MIB_CARDTYPE = "cvModuleType";
    /**
     * Sizes moduleType, slotHeldIndex and partsSlot. Slots are queried as 1 to MAX_SLOT_NUMBER.
     */
    public static final int MAX_SLOT_NUMBER = 2;
    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_CM001 = 1;
    public static final int MODULETYPE_CM002 = 2;
    /**
     * These are cvModuleType values. Any value not listed here, including MODULETYPE_NONE, leaves
     * the slot empty.
     */
    public static final int MODULETYPE_CM201 = 21;
    public static final int MODULETYPE_CM202 = 22;
    public static final int MODULETYPE_CM202_1 = 23;
    public static final int MODULETYPE_CM202_2 = 24;
    public static final int MODULETYPE_CM212A_1 = 25;
    public static final int MODULETYPE_CM212B_1 = 26;
    public static final int MODULETYPE_CM2K0S = 46;
    public static final int MODULETYPE_CM70S = 52;
    public static final int MODULETYPE_CM101 = 80;
    public static final int MODULETYPE_CM102 = 81;
    public static final int MODULETYPE_CM102_1 = 82;
    public static final int MODULETYPE_CM102_2 = 83;
    public static final int MODULETYPE_CV1KSS = 106;

    //start point(X,Y) of slot module
    private static final int IMAGE_START_X = 2;
    private static final int IMAGE_START_Y = 32;

    //slot width & height
    private static final int IMAGE_WIDTH_SLOT = 291;
    private static final int IMAGE_HEIGHT_SLOT = 36;

    //Controller position
    private static final int CONTROLLER_IMAGE_Y = 106;

    //controller width & height
    private static final int CONTROLLER_IMAGE_WIDTH_SLOT = 291;

    //retain the slot information of card.
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * Holds the 1-based slot number handed to each slot module, e.g. slotHeldIndex[0] is 1.
     */
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

    //for getting portifindex.
    private int portIfIndex = 1;

    //layout
    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();

    // slot
    ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];

    //LED of management module
    ModuleBase LEDModule = null;

    public ModuleCV1200()
    {
        try
        {
            // jbInit must come first, because init adds the slot modules and the LED strip to
            // partsPanel1, which jbInit places in the layout.
            jbInit();
            init();
            this.setSize(IMAGE_WIDTH, IMAGE_HEIGHT);
            this.setDisplayName(MODULE_NAME);
        }
        catch (Exception e)
        {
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
     * init
     * Get card information and draw and initialize controller and slot
     * @return nothing
     */
    private void init()
    {
        //if Component drawing in "designer" of jBuilder
        //then other process does not perform.
        if (Beans.isDesignTime())
        {
            // In a GUI designer no SNMP query is made and no slots or LED strip are created.
            return;
        }

        int[] slot = getSlotModuleType();

        for (int i = 0; i < MAX_SLOT_NUMBER; i++)
        {
            moduleType[i] = slot[i];
            setPartsSlot(i);
        }

        // The LED strip is added after the slots.
        setController();
    }

    /**
     * setController
     * draw management module
     * @return nothing
     */
    public void setController()
    {
        if (LEDModule != null)
        {
            //remove existing LEDs, they will be overwritten.
            partsPanel1.remove(LEDModule);
        }

        LEDModule = new ModuleCV1200LED();

        if (LEDModule != null)
        {
            //draw LEDs
            partsPanel1.add(LEDModule,
                            new XYConstraints(IMAGE_START_X, CONTROLLER_IMAGE_Y,
                                              CONTROLLER_IMAGE_WIDTH_SLOT,
                                              IMAGE_HEIGHT_SLOT));
        }
    }

    /**
     * getSlotType
     *
     * @param index int
     * @return int
     */
    private int getSlotType(int index)
    {
        int ret = MODULETYPE_NONE;

        try
        {
            // Slot numbers start at 1. Zero or a negative number returns MODULETYPE_NONE without a
            // query.
            if (index <= 0)
            {
                return ret;
            }

            // A null reply throws on the next line and is caught, so an unreachable slot reads as
            // MODULETYPE_NONE.
            SnmpVariable var = SnmpAccess.snmpGet(MIB_CARDTYPE + "." + index);

            return (int) var.getLongValue();
        }
        catch (Exception e)
        {
            return ret;
        }
    }

    /**
     * get the present slot setting and return the information of integer type
     * @param void
     * @return slot setting information of integer type
     */
    protected int[] getSlotModuleType()
    {
        int[] ret = new int[MAX_SLOT_NUMBER];

        for (int i = 0; i < MAX_SLOT_NUMBER; i++)
        {
            // Also refills slotHeldIndex, so every call, including from isReconfig, rewrites it
            // with the same values 1 and 2.
            slotHeldIndex[i] = i + 1; //Set 1 to MAX_SLOT_NUMBER
            ret[i] = getSlotType(i + 1); //Get 1 to MAX_SLOT_NUMBER
        }

        return ret;
    }

    /**
     * Maps a slot index to a display row and a partsSlot index. It is the identity mapping, and
     * any entry used must stay below MAX_SLOT_NUMBER because it indexes partsSlot.
     */
    private static final int[] slotToDisplay =
        {
        0, 1, 2};

    /**
     * setPartsSlot
     *
     * @param slotNumber int
     * @return nothing
     */
    public void setPartsSlot(int slotNumber)
    {
        int pos = slotToDisplay[slotNumber];

        // The old component is removed first so that a rebuild on reconfig does not leave two
        // modules in one row.
        if (partsSlot[pos] != null)
        {
            //remove existing slot，it will be overwritten.
            partsPanel1.remove(partsSlot[pos]);
        }

        switch (moduleType[slotNumber])
        {
            //serial interface model (option cartridge)
            case MODULETYPE_CM001:
                partsSlot[pos] = new CV1200SlotM01(portIfIndex,
                    slotHeldIndex[slotNumber]);
                // portIfIndex hands out consecutive interface indexes across slots: CM001 and
                // CM002 take one, all other types take two. A CM001 in slot 1 gets index 1 and a
                // CM201 in slot 2 gets index 2, leaving the counter at 4.
                portIfIndex += 1;
                break;
            case MODULETYPE_CM002:
                partsSlot[pos] = new CV1200SlotM02(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 1;
                break;

                //type of selectable media / unselectable media
            case MODULETYPE_CM201:
                partsSlot[pos] = new CV1200SlotCM201(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM202:
                partsSlot[pos] = new CV1200SlotCM202(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM202_1:
                partsSlot[pos] = new CV1200SlotCM2021(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM202_2:
                partsSlot[pos] = new CV1200SlotCM2022(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM212A_1:
                partsSlot[pos] = new CV1200SlotCM212A1(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM212B_1:
                partsSlot[pos] = new CV1200SlotCM212B1(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM2K0S:
                partsSlot[pos] = new CV1200SlotCM2K0S(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;

                //type of T/F LC
            case MODULETYPE_CM101:
                partsSlot[pos] = new CV1200SlotCV101(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM102:
                partsSlot[pos] = new CV1200SlotCV102(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM102_1:
                partsSlot[pos] = new CV1200SlotCV1021(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CM102_2:
                partsSlot[pos] = new CV1200SlotCV1022(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;
            case MODULETYPE_CV1KSS:
                partsSlot[pos] = new CV1200SlotCV1KSS(portIfIndex,
                    slotHeldIndex[slotNumber]);
                portIfIndex += 2;
                break;

            default:
                // An empty or unknown slot draws nothing and leaves portIfIndex unchanged.
                partsSlot[pos] = null;
        }

        //draw slot
        if (partsSlot[pos] != null)
        {
            // Rows are one pixel apart: pos 0 is drawn at y 32 and pos 1 at y 32 + 36 + 1 = 69.
            partsPanel1.add(partsSlot[pos],
                            new XYConstraints(IMAGE_START_X,
                                              IMAGE_START_Y + (pos * IMAGE_HEIGHT_SLOT + pos),
                                              IMAGE_WIDTH_SLOT,
                                              IMAGE_HEIGHT_SLOT));
        }
    }

    public void setSnmpStack(SnmpStack snmpStack)
    {
        if (partsSlot != null)
        {
            //set slot information
            boolean master = true;

            for (int i = 0; i < MAX_SLOT_NUMBER; i++)
            {
                int pos = slotToDisplay[i];

                if (partsSlot[pos] != null)
                {
                    // Only the first filled slot in slot order gets master true. With slot 1
                    // empty, slot 2 becomes master.
                    partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos,
                        i));

                    // After the first time, a master does not set true.
                    master = false;
                }
            }
        }

        //set LED information
        if (LEDModule != null)
        {
            // The LED strip always gets its own stack with master true, independent of the slots.
            LEDModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }
    }

    /**
     * open
     *
     * @return nothing
     */
    public void open()
    {
        if (partsSlot != null)
        {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++)
            {
                // Indexes partsSlot directly. This matches the slotToDisplay lookup used elsewhere
                // only while that mapping is the identity.
                if (partsSlot[i] != null)
                {
                    partsSlot[i].open();
                }
            }
        }

        //open LEDModule
        if (LEDModule != null)
        {
            LEDModule.open();
        }
    }

    /**
     * close
     *
     * @return nothing
     */
    public void close()
    {
        if (partsSlot != null)
        {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++)
            {
                if (partsSlot[i] != null)
                {
                    partsSlot[i].close();
                }
            }
        }

        if (LEDModule != null)
        {
            LEDModule.close();
        }
    }

    /**
     * getSubMenu
     *
     * @return a typical list of submenu
     */
    public synchronized JMenu[] getSubMenu()
    {
        // Returns null when no slot is filled or no filled slot supplies a submenu.
        JMenu[] ret = null;

        if (partsSlot != null)
        {
            int base = -1;

            //Intended to correspond to various modules (in order slot 1 and slot 2)
            //get a typical sub menu list and set up
            for (int i = 0; i < MAX_SLOT_NUMBER; i++)
            {
                int pos = slotToDisplay[i];

                if (partsSlot[pos] != null)
                {
                    // The first slot that returns a submenu list supplies the list returned here.
                    // Slots before it had none.
                    ret = partsSlot[pos].getSubMenu();
                    if (ret != null)
                    {
                        //end this loop if get sub menu list
                        base = i;
                        break;
                    }
                }
            }

            if (base >= 0)
            {
                //add the typical sub menu list to any other module in order
                for (int i = base + 1; i < MAX_SLOT_NUMBER; i++)
                {
                    int pos = slotToDisplay[i];

                    if (partsSlot[pos] != null)
                    {
                        for (int j = 0; j < ret.length; j++)
                        {
                            // Each later filled slot receives the same JMenu objects from the
                            // first slot's list.
                            partsSlot[pos].appendSubMenu(ret[j]);
                        }
                    }
                }
                return ret;
            }
            else
            {
                return ret;
            }
        }
        else
        {
            return ret;
        }
    }

    /**
     * appendSubMenu
     *
     * @param menu JMenu
     */
    public void appendSubMenu(JMenu menu)
    {
    }

    /**
     * Compare card slot information and if there is a change, it returns true.
     * ("Reconfig:Reset the configuration settings are judged appropriately)
     * @param void
     * @return if the information on card slot has been changed, this method returns "true".
     */
    public boolean isReconfig()
    {
        // Reads the slots again. A slot whose query fails reads as MODULETYPE_NONE, so losing
        // contact with a filled slot also reports a change.
        int[] slot = getSlotModuleType();

        for (int i = 0; i < MAX_SLOT_NUMBER; i++)
        {
            if (moduleType[i] != slot[i])
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Remake your module.
     * ("Reconfig:Refresh display card slot)
     * @parm void
     * @return always return "true".
     */
    public boolean reconfig()
    {
        // Slots and the LED strip are closed before init queries the slots again and replaces the
        // slot components.
        close();
        portIfIndex = 1;
        init();
        return true;
    }
}
