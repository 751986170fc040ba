/*
 * Builds a chassis view of ten slots, a power supply and a fan tray on one background image,
 * choosing each slot's part from SNMP data. For each slot, init reads the board index the slot
 * holds, reads that board's ID and maps it to a type code; setPartsSlot then creates the matching
 * part and places it at its display column through the slotToDisplay table. setSnmpStack, open and
 * close pass through to the parts, and getSubMenu shares the first available submenu with later
 * slots. isReconfig and reconfig rescan the slots and rebuild the parts when any type code has
 * changed.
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

/**
 * <p>
 * Title: ModuleSwitchBlade8DC
 * </p>
 * <p>
 * Description: SwitchBlade 4008
 * </p>
 */


public class ModuleSwitchBlade8DC extends ModuleBase
		implements SlotTypeSwitchBlade
{
   private static final String MODULE_NAME = "SwitchBlade 4008";
   private static final String IMAGE_FILENAME = "/com/fenvetec/nms/ncl/module/image/at-sb4108.gif";
   /**
    * Passed unchanged as the last argument of every slot part constructor in setPartsSlot.
    */
   private static final boolean HORIZONTAL__SLOT = false;
   private static final int IMAGE_WIDTH = 685;
   private static final int IMAGE_HEIGHT = 697;
   /**
    * Top edge of every slot part. Slots run left to right from x 0, each 67 wide with a 1 pixel
    * gap, as computed in setPartsSlot.
    */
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
   /**
    * Prefixes for the SNMP object names queried below. getSlotHeldIndex inserts MIB_TOPSLOT before
    * the 1-based slot, so slot 3 is read as arSlotHeldBoardIndex.2.3.
    */
   private static final String MIB_ARSLOT = "arSlotHeldBoardIndex";
   private static final String MIB_TOPSLOT = "2";
   private static final String MIB_ARBOARD = "arBoardId";
   private static final String MIB_ARIFINDEX = "arInterfaceIfIndex";
   /**
    * Board ID values that getSlotType compares against the arBoardId result. Each one maps to one
    * slot type code, and any other value yields 0 and an empty slot.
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
   private static final String CHECK_SB24RJ = ".1.3.6.1.4.1.207.8.4.4.1.1.216";
   private static final String CHECK_SB1XFP = ".1.3.6.1.4.1.207.8.4.4.1.1.217";
   private static final String CHECK_SB24SFP = ".1.3.6.1.4.1.207.8.4.4.1.1.269";
   /**
    * Length of every per-slot array. Slots are numbered 1 to 10 in SNMP queries and 0 to 9 in the
    * arrays.
    */
   private static final int MAX_SLOT_NUMBER = 10;

   /**
    * スロットごとのモジュールタイプ
    */
   private int[] moduleType = new int[MAX_SLOT_NUMBER];
   /**
    * Board index held by each placement slot. Every call to getSlotModuleType refreshes it,
    * including the call in isReconfig, and setPartsSlot reads it to look up the slot's interface
    * index.
    */
   private int[] slotHeldIndex = new int[MAX_SLOT_NUMBER];

   // コンポーネント定義
   PartsPanel partsPanel1 = new PartsPanel(IMAGE_FILENAME);
   BorderLayout borderLayout1 = new BorderLayout();
   /**
    * Indexed by display column, not placement slot, so lookups by placement slot go through
    * slotToDisplay first. Null entries are empty or unrecognised slots.
    */
   ModuleBase[] partsSlot = new ModuleBase[MAX_SLOT_NUMBER];
   ModuleBase partsPower;
   ModuleBase fanTray;

   /**
	 * コンストラクタ
    */
   public ModuleSwitchBlade8DC()
   {
      // jbInit must run first so the panel is in the layout before init fills it with parts. Any
      // exception is only printed, and construction continues with a partly built view.
      try
      {
         jbInit();
         init();
         setDisplayName(MODULE_NAME);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception
   {
      setSize(new Dimension(IMAGE_WIDTH, IMAGE_HEIGHT));
      setLayout(borderLayout1);
      add(partsPanel1, BorderLayout.CENTER);
   }

   //------------------------------------------------------------
   // 初期化
   //------------------------------------------------------------
   /**
    * ArSlotHeldBoardIndexを取得
    * @param slot int
    * @return int
    */
   private int getSlotHeldIndex(int slot)
   {
      // Stays 0 when the query or the conversion throws, and getSlotType treats 0 as an empty
      // slot.
      int ret = 0;
      try
      {
         SnmpVariable var = SnmpAccess.snmpGet(
			 MIB_ARSLOT + "." + MIB_TOPSLOT + "." + String.valueOf(slot));
         ret = (int) var.getLongValue();
      }
      catch (Exception e)
      {
      }
      return ret;
   }

   /**
    * スロットタイプを取得
    * @param index int
    * @return int
    */
   private int getSlotType(int index)
   {
      // Result 0 means no known board. It is returned for an index of 0 or less (without any
      // query), for a variable whose type code is not 8, for an unlisted ID, or on any exception.
      int ret = 0;
      try
      {
         if (index > 0)
         {
            SnmpVariable var = SnmpAccess.snmpGet(
               MIB_ARBOARD + "." + String.valueOf(index));
            if (var.getType() == 8)
            {
               // The OID's string form is matched against the CHECK_ constants. The codes are not
               // in OID order: CHECK_SB8RJ gives 2 while CHECK_SB48T gives 3, and no board gives
               // 8.
               String slotID = var.getOidValue().toString();
               if (slotID.equals(CHECK_SBCONTROL))
                  ret = 1;
               else if (slotID.equals(CHECK_SB48T))
                  ret = 3;
               else if (slotID.equals(CHECK_SB32MT))
                  ret = 6;
               else if (slotID.equals(CHECK_SB8RJ))
                  ret = 2;
               else if (slotID.equals(CHECK_SB8SX))
                  ret = 4;
               else if (slotID.equals(CHECK_SB8SXMT))
                  ret = 9;
               else if (slotID.equals(CHECK_SB8LX))
                  ret = 5;
               else if (slotID.equals(CHECK_SB8LXMT))
                  ret = 10;
               else if (slotID.equals(CHECK_SB8GBIC))
                  ret = 7;
               else if (slotID.equals(CHECK_SB24RJ))
                  ret = 11;
               else if (slotID.equals(CHECK_SB1XFP))
                  ret = 12;
               else if (slotID.equals(CHECK_SB24SFP))
                  ret = 13;
            }
         }
      }
      catch (Exception e)
      {
      }
      return ret;
   }

   /**
    * スロット数ごとのModuleタイプを取得
    * @return int[]
    */
   protected int[] getSlotModuleType()
   {
      // Queries slots 1 to 10 in order. Each slot costs one SNMP get, plus a second one when its
      // held index is above 0.
      int[] ret = new int[MAX_SLOT_NUMBER];

      for(int i = 0; i < MAX_SLOT_NUMBER; i++)
      {
         // Storing the held index here is what lets setPartsSlot later query the slot's interface
         // index.
         slotHeldIndex[i] = getSlotHeldIndex(i + 1);
         ret[i] = getSlotType(slotHeldIndex[i]);
      }
      return ret;
   }

   /**
    * 配置順Slot→表示順スロットのマッピングテーブル。
    */
   private static final int slotToDisplay[] =
      { 0, 1, 2, 3, 6, 7, 8, 9, 4, 5 };
   /**
    * Display column of the control card whose interface index is 1. init resets it to 0, and
    * getSubMenu uses it to decide which of placement slots 8 and 9 receive appended menus.
    */
   private int masterSlot;
   /**
    * 指定スロットのモジュールを設定
    * @param slotNumber int
    */
   private void setPartsSlot(int slotNumber)
   {
	  // Maps placement slot to display column: placement 4 goes to column 6, and placements 8 and
	  // 9 go to columns 4 and 5. The column also sets x as column times 68, so column 6 is drawn
	  // at x 408.
	  int pos = slotToDisplay[slotNumber];

      // Removing the previous part first stops reconfig from stacking two parts in one column.
      if (partsSlot[pos] != null)
      {
         partsPanel1.remove(partsSlot[pos]);
      }
      // Type codes come from getSlotType. Codes 0 and 8, and any unlisted code, fall to default
      // and leave the column empty.
      switch (moduleType[slotNumber])
      {
         case 1:
           // Control card: the one reporting interface index 1 becomes masterSlot. If several do,
           // the last one in placement order wins.
           int index = getSlotIfIndex(slotHeldIndex[slotNumber]);
           if(index == 1)
             masterSlot = pos;
            partsSlot[pos] = new SwitchBladeSlotControl(index,
				  HORIZONTAL__SLOT);
            break;
         case 2:
            // Every other board type is built the same way, passing the interface index read for
            // the slot's held board index (0 if that query fails).
            partsSlot[pos] = new SwitchBladeSlotG8(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 3:
            partsSlot[pos] = new SwitchBladeSlot48(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 4:
            partsSlot[pos] = new SwitchBladeSlotG8FSX(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 5:
            partsSlot[pos] = new SwitchBladeSlotG8FLX(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 6:
            partsSlot[pos] = new SwitchBladeSlot32FMT(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 7:
            partsSlot[pos] = new SwitchBladeSlotG8GBIC(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 9:
            partsSlot[pos] = new SwitchBladeSlotG8MTSX(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 10:
            partsSlot[pos] = new SwitchBladeSlotG8MTLX(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 11:
            partsSlot[pos] = new SwitchBladeSlotG24(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 12:
            partsSlot[pos] = new SwitchBladeSlot1XFP(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         case 13:
            partsSlot[pos] = new SwitchBladeSlotG24SFP(
				  getSlotIfIndex(slotHeldIndex[slotNumber]), HORIZONTAL__SLOT);
            break;
         default:
            partsSlot[pos] = null;
            break;
      }
      // Placed at x = pos * 68, so column 9 starts at 612 and its 67-wide part ends at 679, inside
      // the 685-wide image.
      if(partsSlot[pos] != null)
      {
         partsPanel1.add(partsSlot[pos],
                        new XYConstraints(pos *IMAGE_WIDTH_SLOT + pos, IMAGE_START_Y,
                           IMAGE_WIDTH_SLOT, IMAGE_HEIGHT_SLOT));
      }
   }

   /**
    * Queries arInterfaceIfIndex.<held index>.1 for the board's interface index. Returns 0 when the
    * query or the conversion throws.
    */
   private int getSlotIfIndex(int slotHeldIndex)
   {
      int ret = 0;
      try
      {
         SnmpVariable var = SnmpAccess.snmpGet(
            MIB_ARIFINDEX + "." + String.valueOf(slotHeldIndex) + "." + "1");
         ret = (int) var.getLongValue();
      }
      catch (Exception e)
      {
      }
      return ret;
   }

   /**
    * 電源モジュールを設定
    */
   private void setPartsPower()
   {
      // The power supply is created whatever the slots hold. The old part is removed first so that
      // reconfig replaces it rather than adding a second one.
      if (partsPower != null)
      {
         partsPanel1.remove(partsPower);
      }
      partsPower = new SwitchBladePowerSupplyDC();
      partsPanel1.add(partsPower,
        new XYConstraints(IMAGE_POWER_X, IMAGE_POWER_Y, IMAGE_WIDTH_POWER,
                          IMAGE_HEIGHT_POWER));

   }

   /**
    * ファンモジュールを設定
    */

   private void setPartsFanTray()
   {
      // Same remove-then-add pattern as setPartsPower, placing the 7 by 7 fan tray at 99, 660.
      if (fanTray != null)
      {
         partsPanel1.remove(fanTray);
      }
      fanTray = new SwitchBladeFanTray();
      partsPanel1.add(fanTray,
                      new XYConstraints(IMAGE_FANTRAY_X, IMAGE_FANTRAY_Y,
                                        IMAGE_WIDTH_FANTRAY,
                                        IMAGE_HEIGHT_FANTRAY));
   }

   /**
    * 初期化
    */
   private void init()
   {
      // デザイン時はSNMPアクセスを行わない
      if(Beans.isDesignTime())
      {
         return;
      }

      // All slot type codes are read before any part is built. masterSlot is reset so that a
      // control card position from before a reconfig is not kept.
      int[] slot = getSlotModuleType();
      masterSlot = 0;

      for (int i = 0; i < MAX_SLOT_NUMBER; i++)
      {
         // moduleType must be updated before setPartsSlot, which switches on it, and isReconfig
         // later compares fresh codes against it.
         moduleType[i] = slot[i];
         setPartsSlot(i);
      }
      setPartsPower();
      setPartsFanTray();
   }

   //------------------------------------------------------------
   // オープン時の処理
   //------------------------------------------------------------
   /**
    * 各パーツにSNMPスタックを設定
    */
   public void setSnmpStack(SnmpStack snmpStack)
   {
	   // Only the first populated slot in placement order gets true as the second argument. For
	   // example, if placements 0 and 1 are empty and placement 2 holds a card, column 2 gets true
	   // and every later card gets false.
	   boolean master = true;
      if (partsSlot != null)
      {
         for (int i = 0; i < MAX_SLOT_NUMBER; i++)
         {
        	int pos = slotToDisplay[i];
            if (partsSlot[pos] != null)
            {
              // Each slot's stack gets the slot's display column and placement slot as its last
              // two arguments.
              partsSlot[pos].setSnmpStack(new SnmpStack(
					true, master, pos, i));
			  master = false;
            }
         }
      }
      if (partsPower != null)
      {
        // The power supply and the fan tray each get their own stack built with true, true, 0, 0.
        partsPower.setSnmpStack(new SnmpStack(true, true, 0, 0));
      }
      if (fanTray != null)
      {
        fanTray.setSnmpStack(new SnmpStack(true, true, 0, 0));
      }
   }
   /**
    * 各パーツをオープン
    */

   public void open()
   {
      // Walks partsSlot directly by display column, skipping empty entries, then opens the power
      // supply and the fan tray.
      if (partsSlot != null)
      {
         for (int i = 0; i < MAX_SLOT_NUMBER; i++)
         {
            if (partsSlot[i] != null)
            {
              partsSlot[i].open();
            }
         }
      }
      partsPower.open();
      fanTray.open();
   }
   /**
    * 各パーツをクローズ
    */

   public void close()
   {
      // Mirrors open: every present slot part is closed, then the power supply and the fan tray.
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
      partsPower.close();
      fanTray.close();
   }

   public synchronized JMenu[] getSubMenu()
   {
      JMenu[] ret = null;

      if (partsSlot != null)
      {
		 // Stays -1 when no slot part returns a submenu. In that case nothing is appended and null
		 // is returned.
		 int base = -1;
		 /*
		   * サブメニューを返す最初のスロットを基準にする
		   */
		  for (int i = 0; i < MAX_SLOT_NUMBER; i++)
         {
        	int pos = slotToDisplay[i];
            if (partsSlot[pos] != null)
            {
               ret = partsSlot[pos].getSubMenu();
               if (ret != null)
               {
				  // base holds the placement slot, not the display column.
				  base = i;
				  break;
               }
            }
         }
         if(base >= 0)
         {
			 /*
			   * 以降のスロットにサブメニューを追加する
			   */
			 for (int i = base + 1; i < MAX_SLOT_NUMBER; i++)
            {
               int pos = slotToDisplay[i];
			   // Placement slots 0 to 7 always receive the menus. Placement slots 8 and 9 (columns
			   // 4 and 5) receive them only when they hold the master control card.
			   if(i < 8 || pos == masterSlot)
			   {
				  if (partsSlot[pos] != null)
				  {
					 for(int j = 0; j < ret.length; j++)
					 {
						// Every menu in the base slot's array is appended, in array order.
						partsSlot[pos].appendSubMenu(ret[j]);
					 }
				  }
			   }
            }
         }

         return ret;
      }
      return ret;
   }

   /**
    * Menus offered to the chassis itself are ignored.
    */
   public void appendSubMenu(JMenu menu)
   {
   }

   public boolean isReconfig()
   {
      // Rescans all slots over SNMP, which also overwrites slotHeldIndex. Returns true at the
      // first slot whose type code differs from moduleType; for example, a board pulled from slot
      // 5 turns that slot's code into 0.
      int[] slot = getSlotModuleType();

      for (int i = 0; i < MAX_SLOT_NUMBER; i++)
      {
         if(moduleType[i] != slot[i])
         {
            return true;
         }
      }
      return false;
   }

   public boolean reconfig()
   {
      // Parts are closed before init removes and rebuilds them, and the method always returns
      // true. reconfig itself neither sets stacks on nor opens the rebuilt parts.
      close();
      init();
      return true;
   }

}
