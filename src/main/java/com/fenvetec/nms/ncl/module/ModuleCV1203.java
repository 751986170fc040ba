/*
 * Builds the front-panel view of a two-slot chassis. It reads each slot's module type over SNMP
 * from cvModuleType.1 and cvModuleType.2, creates the matching slot component for each recognised
 * type, stacks the components on an image panel and adds an LED and reset strip underneath.
 * Interface indexes go to the slot components in slot order from one running counter: one index
 * for CM001 and CM002, two for every other recognised type. setSnmpStack gives each slot and the
 * LED strip its own stack, and open and close pass through to them. isReconfig re-reads the slot
 * types and compares them with the stored ones, while reconfig closes everything and rebuilds the
 * panel but calls neither setSnmpStack nor open.
 */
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
 *  CV1203 の筐体サブクラス
 *  slot に差されている module の種類を確認しモジュールのsubclass を生成して
 *  パネルに配置する。各種モジュールからの送られてくるメッセージを各モジュールに
 *  振り分け
 */


public class ModuleCV1203 extends ModuleBase {

	// デザイン用Transparent
	PartsTransparent terminalPort = new PartsTransparent(); // design用FORM用Parts

	/**
	 * Name handed to setDisplayName by the constructor.
	 */
	private static final String MODULE_NAME = "AT-CV1203";

    /**
     * Background image of the chassis and its size in pixels; the constructor sizes this component
     * to 317 by 151.
     */
    private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-cv1203.gif";
    private static final int    IMAGE_WIDTH = 317;
    private static final int    IMAGE_HEIGHT = 151;

    // cvModuleNumber 読み取り用
    private static final String MIB_CARDSLOT = "cvModuleNumber";
    /**
     * Object read once per slot, with the 1-based slot number appended as the instance, so slot 2
     * is read as "cvModuleType.2".
     */
    private static final String MIB_CARDTYPE = "cvModuleType";

    // モジュールの種類は SUBCLASS 化する
    public static final int MAX_SLOT_NUMBER = 2;


    /**
     * Values that cvModuleType can return and that setPartsSlot maps to slot classes; 0 marks an
     * empty slot. MODULETYPE_CM70S has no case in setPartsSlot, so a slot reporting 52 falls to
     * the default branch and shows nothing.
     */
    public static final int MODULETYPE_NONE = 0;
    public static final int MODULETYPE_CM001 = 1;
    public static final int MODULETYPE_CM002 = 2;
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

    /**
     * Top-left corner of the first slot inside the image panel.
     */
    private static final int IMAGE_START_X = 2;
    private static final int IMAGE_START_Y = 32;

    /**
     * Every slot component gets 291 by 36 pixels, and slots are stacked with one pixel between
     * them.
     */
    private static final int IMAGE_WIDTH_SLOT = 291;
    private static final int IMAGE_HEIGHT_SLOT = 36;

    /**
     * The LED strip is placed at y = 106, which is just below the second slot: slot 1 starts at 32
     * + 37 = 69 and ends at 69 + 36 = 105.
     */
    private static final int CONTROLLER_IMAGE_Y = 106;
    private static final int CONTROLLER_IMAGE_WIDTH_SLOT = 291;

    /**
     * Slot types as last read by init; isReconfig compares fresh SNMP reads against these values.
     */
    private int[] moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * 1-based slot number for each array index, filled by getSlotModuleType and passed to each
     * slot constructor.
     */
    private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

    /**
     * Next interface index to hand out; setPartsSlot advances it, and reconfig sets it back to 1
     * before rebuilding.
     */
    private int portIfIndex = 1;

    /**
     * Image panel that holds the slot parts and the LED strip at absolute XYConstraints positions.
     */
    PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Slot components indexed by display position; a null entry means nothing is shown for that
     * position.
     */
    ModuleBase partsSlot[] = new ModuleBase[MAX_SLOT_NUMBER];

    /**
     * LED and reset strip, created by setController and replaced on every init.
     */
    ModuleBase LEDModule = null;

    /**
     * jbInit puts the image panel into this component, and init then fills it from SNMP. Any
     * exception is only printed, so the component can be left with only some of its parts.
     */
    public ModuleCV1203() {
        try {
    	    jbInit();
            init();
            setSize(IMAGE_WIDTH, IMAGE_HEIGHT);
            setDisplayName(MODULE_NAME);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Gives this component a BorderLayout with the image panel filling the centre.
     */
    private void jbInit() throws Exception {

        this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
        this.setLayout(borderLayout1);
        this.add(partsPanel1, BorderLayout.CENTER);
    }
    /**
     * クラス内の変数を初期化する。
     */
    private void init() {

        // デザインタイムは処理しない
        if ( Beans.isDesignTime() ) {
        	// In a GUI designer no SNMP reads are made, so only the background image is shown.
        	return;
        }

        // Both slot types are read before any component is built, and the reads also refill
        // slotHeldIndex.
        int[] slot = getSlotModuleType();

        for (int i = 0; i < MAX_SLOT_NUMBER; i++){

            moduleType[i] = slot[i];
            // Slots are handled in order because each call advances portIfIndex. For example, a
            // CM001 in slot 1 gets index 1 and moves the counter to 2, and a CM201 in slot 2 then
            // gets index 2 and moves it to 4.
            setPartsSlot(i);
        }

        // The LED strip is rebuilt last, every time init runs.
        setController();
    }

    /**
     * Removes any earlier LED strip from the panel before creating and placing a new one, so
     * repeated calls do not stack copies.
     */
    public void setController(){
    	// LED module ここではじめて生成
        if (LEDModule != null){
            partsPanel1.remove(LEDModule);
        }
        LEDModule = new ModuleCV1203LED();

        if (LEDModule != null){

            // Same x and width as the slots, at y 106 below them, with the slot height of 36.
            partsPanel1.add(LEDModule, new XYConstraints(IMAGE_START_X, CONTROLLER_IMAGE_Y,
	                                                     CONTROLLER_IMAGE_WIDTH_SLOT,
	                                                     IMAGE_HEIGHT_SLOT));
	    }

    }

    /**
     * Returns the cvModuleType value for a 1-based slot, or 0 for an index of 0 or less or when
     * the read throws. A null result from snmpGet also ends in the catch through the null
     * dereference, so an unreadable slot counts as empty.
     */
    private int getSlotType(int index){

        int ret = 0;

        try{
            // Only getSlotModuleType calls this in this class, with i + 1, so this guard is not
            // reached from here.
            if (index <= 0) return ret;

            SnmpVariable var = SnmpAccess.snmpGet(
                                            new StringBuffer().append(MIB_CARDTYPE)
                                            .append(".").append(index).toString());

            // The long value is cast to int, so only its low 32 bits are kept.
            return (int)var.getLongValue();

      	} catch(Exception e){
            return ret;
        }
    }

    /**
     * Reads every slot type, returning them in slot order, and as a side effect sets
     * slotHeldIndex[i] to i + 1. isReconfig calls it as well as init.
     */
    protected int[] getSlotModuleType(){

        int[] ret = new int[MAX_SLOT_NUMBER];

        for (int i= 0; i< MAX_SLOT_NUMBER; i++){

            slotHeldIndex[i] = i+1;

            ret[i] = getSlotType(i+1);
        }
        return ret;
    }

    /**
     * Maps a slot index to its display position; the mapping is the identity here, so slot i is
     * drawn at position i.
     */
    private static final int[] slotToDisplay = {0,1,2};

    private void setPartsSlot(int slotNumber){

        // pos indexes partsSlot and decides the y position, while slotNumber indexes moduleType
        // and slotHeldIndex.
        int pos = slotToDisplay[slotNumber];

        // Takes the old component out of the panel before the entry is overwritten, so a rebuild
        // does not leave stale parts on screen.
        if (partsSlot[pos] != null){
            partsPanel1.remove(partsSlot[pos]);
        }

        switch (moduleType[slotNumber]){

            // Empty slot: no component, and the interface counter is not advanced.
            case MODULETYPE_NONE:

                partsSlot[pos] = null;

                break;

            case MODULETYPE_CM001:

                partsSlot[pos] = new CV1203SlotM01(portIfIndex,
                                                   slotHeldIndex[slotNumber]);
                // CM001 and CM002 use one interface index each.
                portIfIndex ++;

                break;

            case MODULETYPE_CM002:

                partsSlot[pos] = new CV1203SlotM02(portIfIndex,
                                                   slotHeldIndex[slotNumber]);
	            portIfIndex += 1;

                break;


            case MODULETYPE_CM201:

                partsSlot[pos] = new CV1203SlotCM201(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                // The remaining recognised types each use two consecutive interface indexes
                // starting at the current counter.
                portIfIndex += 2;

                break;

            case MODULETYPE_CM202:

                partsSlot[pos] = new CV1203SlotCM202(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM202_1:

                partsSlot[pos] = new CV1203SlotCM2021(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM202_2:

                partsSlot[pos] = new CV1203SlotCM2022(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM212A_1:

                partsSlot[pos] = new CV1203SlotCM212A1(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM212B_1:

                partsSlot[pos] = new CV1203SlotCM212B1(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM2K0S:

                partsSlot[pos] = new CV1203SlotCM2K0S(portIfIndex,
                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM101:

                partsSlot[pos] = new CV1203SlotCV101(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM102:

                partsSlot[pos] = new CV1203SlotCV102(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM102_1:

                partsSlot[pos] = new CV1203SlotCV1021(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CM102_2:

                partsSlot[pos] = new CV1203SlotCV1022(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;

            case MODULETYPE_CV1KSS:

                partsSlot[pos] = new CV1203SlotCV1KSS(portIfIndex,
	                                                 slotHeldIndex[slotNumber]);
                portIfIndex += 2;

                break;


            // Unknown or unhandled types, including 52, get no component and use no interface
            // index.
            default:

                partsSlot[pos] = null;

                break;
        }

    	if (partsSlot[pos] != null){

            // y = 32 + 37 * pos, so position 0 starts at y 32 and position 1 at y 69.
            partsPanel1.add(partsSlot[pos], new XYConstraints(IMAGE_START_X, IMAGE_START_Y + (IMAGE_HEIGHT_SLOT * pos + pos),
		                                                      IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
	    }
    }
    /**
     *  snmp stackのセットを行う。モジュールの状態を読みに行くわけではない
     */

    public void setSnmpStack(SnmpStack snmpStack){

        if (partsSlot != null) {

            // Only the first occupied slot in display order gets true here; every later one gets
            // false.
            boolean master = true; // 最初に見つけたものを親にする

            for (int i=0; i< MAX_SLOT_NUMBER; i++) {

                int pos = slotToDisplay[i];

                if (partsSlot[pos] != null){

                    // Each occupied slot gets a new stack built from its display position and slot
                    // index.
                    partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos,i));
                    master = false;
                }
            }
        }

        if (LEDModule != null) {
            // The LED strip always gets its own stack with the master flag set and 0 for both
            // positions.
            LEDModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }

        return;
    }

    /**
     *  起動処理
     */
    public void open(){

        // Opens occupied slots in array order, then the LED strip; close below follows the same
        // order.
        if (partsSlot != null) {
            for (int i=0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) partsSlot[i].open();
            }
        }

        if (LEDModule != null) LEDModule.open();
        return;

    }

    public void close(){

        if (partsSlot != null) {
            for (int i=0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) partsSlot[i].close();
            }
        }

        if (LEDModule != null) LEDModule.close();
        return;
    }
    //---------------------------------------
    //  Sub Menu

    synchronized public JMenu[] getSubMenu(){

         // Takes the menu array from the first occupied slot that returns one, then gives each of
         // those menus to appendSubMenu on every later occupied slot so they can add to the same
         // menus. Returns that array, or null when no slot supplies menus.
         JMenu[] ret = null;

         if (partsSlot != null){

             int base = -1;

             for (int i=0; i< MAX_SLOT_NUMBER; i++){

                 int pos = slotToDisplay[i];

                 if (partsSlot[pos] != null){

                     ret = partsSlot[pos].getSubMenu();
                     if (ret != null) {
                         base = i;
                         break;
                     }
                 }
             }
             // No slot returned menus, so ret is still null here.
             if (base < 0) return ret;

             for (int i= base+1; i < MAX_SLOT_NUMBER; i++){

                 int pos = slotToDisplay[i];
                 if (partsSlot[pos] != null){
                      // Every later slot receives the same JMenu objects, so the menus are shared
                      // rather than copied.
                      for(int j=0; j<ret.length; j++){
                          partsSlot[pos].appendSubMenu(ret[j]);
                      }
                 }
             }
         }

         return ret;
    }

    /**
     * The chassis adds nothing to menus passed to it.
     */
    public void appendSubMenu(JMenu menu){
        // 未使用
        return;
    }

     /**
     * 再構成が必要かどうかを返す。
     * @return 再構成が必要な場合は true、不必要な場合は false
     */
     public boolean isReconfig() {

        // A fresh read of every slot; a slot that now fails to read comes back as 0 and counts as
        // a change if a module was stored there.
        int[] slot = getSlotModuleType();

        for (int i = 0; i < MAX_SLOT_NUMBER; i++){

            if (moduleType[i] != slot[i]) return true;
        }

        return false;

    }
    /**
     * 再構成処理を行う。
     *@return 再構成処理に成功した場合は true、失敗した場合は false
     */
    public boolean reconfig() {

        // The current parts are closed before init removes and replaces them.
        close();
        // Without this reset the new slots would continue numbering from the previous build's
        // final counter.
        portIfIndex = 1;
        init();
        // Always reports success; failed SNMP reads inside init simply leave slots empty.
        return true;
    }

}
