/*
 * Draws a two-slot chassis: a background image with up to two line-card views stacked in rows,
 * plus a management view and an LED strip along the bottom. At construction, init reads each
 * slot's card type over SNMP, maps the model name to a code (1, 2, or 0 for empty or unknown) and
 * creates the matching card view, giving each a running starting interface index. setSnmpStack,
 * open, close and getSubMenu then pass the call on to the child views. isReconfig reads the slot
 * types again and compares them with the stored codes. reconfig closes the children, resets the
 * interface counter and rebuilds them, but does not itself call setSnmpStack or open on the new
 * views.
 */
package com.fenvetec.nms.ncl.module;

import com.borland.jbcl.layout.XYConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.Beans;

import javax.swing.JMenu;

import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsPanel;
import jp.co.cydelix.nms.ncl.module.ModuleBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATMCF2000
    extends ModuleBase
    implements SlotTypeMCF
{

    private static final String	MODULE_NAME  = "AT-MCF2000";
    private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-mcf2000.gif";
    private static final int	IMAGE_WIDTH  = 688;
    private static final int	IMAGE_HEIGHT = 271;
    private static final String MIB_CARDSLOT = "MConvPresent";
    private static final String MIB_CARDTYPE = "MConvType";

    public static final int		MAX_SLOT_NUMBER = 2;

    public static final String	MODULECHECK_ATMCF2012LC	= "AT-MCF2012LC";
    public static final String	MODULECHECK_ATMCF2012LC1= "AT-MCF2012LC/1";

    private static final int	IMAGE_START_X    = 1;
    private static final int	IMAGE_START_Y    = 22;
    private static final int	IMAGE_WIDTH_SLOT = 661;
    private static final int	IMAGE_HEIGHT_SLOT= 86;

    private static final int	CONTROLLER_IMAGE_Y          = 196;
    private static final int	CONTROLLER_IMAGE_WIDTH_SLOT = 261;
    private static final int	CONTROLLER_IMAGE_HEIGHT_SLOT= 65;
    private static final int	LEDMODULE_IMAGE_WIDTH_SLOT  = 400;
    private static final int    LEDMODULE_IMAGE_HEIGHT_SLOT = 67;

    // IfIndex
    private int		portIfIndex = 1;

    /**
     * Type code per slot as last read by init; isReconfig compares fresh reads against these
     * values.
     */
    private int[]	moduleType = new int[MAX_SLOT_NUMBER];
    /**
     * 1-based slot number for each array index, refilled by getSlotModuleType and passed to the
     * card constructors.
     */
    private int[]	slotHeldIndex = new int[MAX_SLOT_NUMBER];

    /**
     * Indexed by display row through slotToDisplay; a null entry means the slot is empty or its
     * type is unrecognised.
     */
    ModuleBase[]	partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
    ModuleBase		ManagementModule = null;
    ModuleBase		LEDModule = null;

    PartsPanel		partsPanel1		= new PartsPanel(IMAGE_FILENAME);
    BorderLayout	borderLayout1	= new BorderLayout();
    PartsLED		fan1LEDs		= new PartsLED();


    /**
     * シャーシ (MCF2000)
     */
    public ModuleATMCF2000() {

        // Any exception during building is printed and swallowed, so a failure leaves a partly
        // built view rather than failing construction.
        try {
            jbInit();
            init();
            setSize(IMAGE_WIDTH, IMAGE_HEIGHT);
            setDisplayName(MODULE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception
    {
    	this.setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
    	this.setLayout(borderLayout1);

		this.add(partsPanel1, java.awt.BorderLayout.CENTER);
    }

    /**
     * (MCF2000)
     * @param   なし
     * @return  なし
     */
    private void init()
    {
    	// 配下のモジュールが生成されるだけ
        if (Beans.isDesignTime()) {
            // At design time no SNMP query is made, so only the background panel added by jbInit
            // exists.
            return;
        }
        // ラインカード種類を取得

        int[]	slot = getSlotModuleType();
        // Slots are built in index order because setPartsSlot advances portIfIndex, so the slot-1
        // card always takes the lower interface range.
        for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            moduleType[i] = slot[i];
            setPartsSlot(i);
        }

        // Both bottom views are recreated on every init, and any earlier instance is removed from
        // the panel first.
        setManagement();
        setController();
    }

    public void setManagement(){
        if (ManagementModule != null) {
            partsPanel1.remove(ManagementModule);
        }
        ManagementModule = new ATMCFSlot2000M();
        if (ManagementModule != null) {
            partsPanel1.add(ManagementModule, new XYConstraints(IMAGE_START_X, CONTROLLER_IMAGE_Y, CONTROLLER_IMAGE_WIDTH_SLOT, CONTROLLER_IMAGE_HEIGHT_SLOT));
        }

    }

    public void setController(){
        if (LEDModule != null) {
            partsPanel1.remove(LEDModule);
        }
        LEDModule = new ModuleATMCF2000LED();
        if (LEDModule != null) {
            // Placed right of the management view at x = 1 + 261 = 262 on the same row (y = 196);
            // 261 + 400 = 661 matches the width of a line-card row.
            partsPanel1.add(LEDModule, new XYConstraints(IMAGE_START_X + CONTROLLER_IMAGE_WIDTH_SLOT, CONTROLLER_IMAGE_Y, LEDMODULE_IMAGE_WIDTH_SLOT, LEDMODULE_IMAGE_HEIGHT_SLOT));
        }

    }


    /**
     * Reads MConvType with instance ".0.index" (index 2 gives "MConvType.0.2"); index ≤ 0 or any
     * exception, such as a failed get, yields 0, so an unreachable device looks the same as empty
     * slots.
     */
    private int getSlotType(int index)
    {
    	int		ret = 0;

    	try {
    		if (index > 0) {
    			SnmpVariable	var = SnmpAccess.snmpGet(MIB_CARDTYPE + ".0." + index);

    			// ファンは、対象外
    			String slotID = var.getStringValue();
    			if (slotID.equals(MODULECHECK_ATMCF2012LC)) {
    				ret = 1;
    			}
    			else if (slotID.equals(MODULECHECK_ATMCF2012LC1)) {
    				ret = 2;
    			}
    			else {
    				ret = 0;
    			}
    		}
    	}
    	catch (Exception ee) {
    	}
    	return ret;
    }

    /**
     * (MCF2000)
     * @param   なし
     * @return  ラインカードのモデル情報
     */
    protected int[]		getSlotModuleType()
    {
    	int				ret[] = new int[MAX_SLOT_NUMBER];

    	// Also refills slotHeldIndex with 1 and 2 as a side effect, which setPartsSlot later
    	// relies on.
    	for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
    		slotHeldIndex[i] = i + 1;
    		ret[i] = getSlotType(i+1);
    	}

    	return ret;
    }


	/**
	 * Maps slot index to display row; with { 0, 1 } slot 0 is drawn in row 0 and slot 1 in row 1.
	 */
	private static final int[] slotToDisplay = { 0, 1 };

	private void setPartsSlot(int  slotNumber)
	{
		int	pos = slotToDisplay[slotNumber];
		if (partsSlot[pos] != null) {
		    partsPanel1.remove(partsSlot[pos]);
		}

		// 種類に応じたモジュール生成
		switch (moduleType[slotNumber]) {
		case 0:
			partsSlot[pos] = null;
			break;

		case 1:
			partsSlot[pos] = new ATMCFSlot2012LC(portIfIndex, slotHeldIndex[slotNumber]);
			// Each card takes a block of 24 interface indexes: with both slots filled the first
			// card starts at 1 and the second at 25; an empty slot does not advance the counter.
			portIfIndex += 24;
			break;

		case 2:
			partsSlot[pos] = new ATMCFSlot2012LC1(portIfIndex, slotHeldIndex[slotNumber]);
			portIfIndex += 24;
			break;

		default:
			partsSlot[pos] = null;
			break;

		}

		if (partsSlot[pos] != null) {
			// Row y = 22 + pos*86 + pos, so row 0 sits at 22 and row 1 at 22 + 86 + 1 = 109,
			// leaving a one-pixel gap between rows.
			partsPanel1.add(partsSlot[pos], new XYConstraints(IMAGE_START_X, IMAGE_START_Y + (pos*IMAGE_HEIGHT_SLOT) + pos, IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
		}
	}

    /**
     * SNMPスタックを設定する。
     */
    public void setSnmpStack(SnmpStack snmpStack) {

        if (partsSlot != null) {
            // Only the first non-null card gets master = true; if slot 0 is empty, the slot-1 card
            // becomes master.
            boolean		master = true;
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            	int		pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    partsSlot[pos].setSnmpStack(new SnmpStack(true, master, pos, i));
                    master = false;
                }
            }
        }

        if (ManagementModule != null) {
            // The management and LED views each get their own stack, marked master with both
            // indexes 0.
            ManagementModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }

        if (LEDModule != null) {
        		LEDModule.setSnmpStack(new SnmpStack(true, true, 0, 0));
        }


    }


    /**
     * このモジュールを開始する。
     */
    public void open() {
        if (partsSlot != null) {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                // Iterates by array index rather than through slotToDisplay; this matches because
                // the mapping is the identity.
                if (partsSlot[i] != null) {
                    partsSlot[i].open();
                }
            }
        }

        if (ManagementModule != null) {
            ManagementModule.open();
        }

        if (LEDModule != null) {
        		LEDModule.open();
        }
    }


    /**
     * このモジュールを停止する。
     */
    public void close() {
        if (partsSlot != null) {
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
                if (partsSlot[i] != null) {
                    partsSlot[i].close();
                }
            }
        }

        if (ManagementModule != null) {
            ManagementModule.close();
        }

        if (LEDModule != null) {
  	        	 LEDModule.close();
        }

    }


    /**
     * メニューバーのサブメニューを作成する。
     * @param   なし
     * @return  サブメニュー
     */
    public synchronized JMenu[] getSubMenu() {

        JMenu[]		ret = null;

        if (partsSlot != null) {
            int		base = -1;
            for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
            	int pos = slotToDisplay[i];
                if (partsSlot[pos] != null) {
                    // The first card that returns menus supplies the base set; each later card
                    // then gets those menus through appendSubMenu so it can add its own items.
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
            }
        }


        if (ManagementModule != null) {
            // Whenever the management view exists, its menus replace the line-card result,
            // although the later cards have already had appendSubMenu called.
            ret = ManagementModule.getSubMenu();
        }



        return ret;
    }


    /**
     * メニューバーのサブメニューに追加する。
     * @param   menu  メニュー
     */
    public void appendSubMenu(JMenu menu)
    {
    }


    /**
     * 再設定すべきカードがあるかチェックする。
     * @param   なし
     * @return  再設定フラグ。
     */
    public boolean isReconfig() {

    	// Does fresh SNMP reads on every call; because failed reads give 0, losing contact with a
    	// chassis that has cards also reports a change.
    	int		slot[] = getSlotModuleType();
    	for (int i = 0; i < MAX_SLOT_NUMBER; i++) {
    		if (moduleType[i] != slot[i]) {
    			return true;
    		}
    	}
        return false;
    }


    /**
     * ラインカードのモデル名を再設定する。
     * @param   なし
     * @return  成否。
     */
    public boolean reconfig() {
		close();
		// Reset so the rebuilt cards are numbered from 1 again instead of continuing after the
		// previous ones.
		portIfIndex = 1;
    	init();
        return true;
    }


}
