package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/********************************************************************************
 * ModuleAR410 class - ATK AR410 Module class
 ********************************************************************************/
public class ModuleAR410 extends ModuleTemplate {

   // Main Board Parts
   PartsRJ45 networkPorts[];
   PartsLED duplexLEDs[];
   ExpansionAR02x extPIC0 = new ExpansionAR02x();
   PartsRS232C terminalPort = new PartsRS232C();
   PartsLED powerLED = new PartsLED();

   private boolean frameRelaySupported = false;
   private boolean hasISDN = false;

   // ifType values
   private static final long ETHERNET_CSMACD = 6L;
   private static final long ISO88023_CSMACD = 7L;
   private static final long BASIC_ISDN      = 20L;
   private static final long PRIMARY_ISDN    = 21L;
   private static final long PPP             = 23L;
   private static final long FRAME_RELAY     = 32L;

   // The held board information in "arSlotHeldBoardIndex"
   private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
   // The dot3 MIB object used for the availability check
   private static final String MIB_DOT3 = "dot3StatsAlignmentErrors.1";

   // Bay number
   private static final int BAY0 = 1;

   protected int etherIndex = 0;
   protected int isdnBriIndex = 0;
   protected int isdnPriIndex = 0;
   protected int pppIndex = 0;
   protected int frameRelayIndex = 0;

   protected int extPortCount = 0; // WAN port count (over Ether)
   protected int bridgePortCount = 0;


   /**
    * Get index from SnmpVariable.
    */
   private int getIndexFromSnmpVariable(SnmpVariable var) {
      // Returns 0 when the OID name has no dot or its instance is not a single integer; callers
      // read 0 as "not found".
      int ret = 0;

      String objName = var.getOid().getName();
      int index = objName.indexOf(".");
      if (index != -1) {
         String inst  = objName.substring(index + 1, objName.length());
         try {
            ret = Integer.parseInt(inst);
         } catch (java.lang.NumberFormatException  ne) {
            // Illegal format
         }
      }
      return ret;
   } 

   /**
    * Get board Index from arSlotBoardIndex 
    */
   private int getBayHeldIndex(int bay, int fallback) {
      int ret = fallback ;
      try {
         // Appends the bay, so bay 1 queries "arSlotHeldBoardIndex.1.1". Any failure yields fallback.
         SnmpVariable var = SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
         ret = (int)var.getLongValue();
      } catch(Exception e) {}

      return ret;
   }

   /**
    * Check Dot3 MIBS is available or not
    */
   private boolean isDot3MibsAvailable() {
      boolean ret = false;
      try {
         SnmpVariable var = SnmpAccess.snmpGet(MIB_DOT3);
         // Any non-null reply without an exception counts as available. No value is inspected.
         if (var != null) {
            ret = true;
         }
      } catch(Exception e) {}

      return ret;
   }

  
   /**
    * ModuleAR410 constructor.
    */
   public ModuleAR410() {
      try {
         preInit();
         jbInit();
         postInit();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * GUI initialization.
    */
   private void jbInit() throws Exception {
      // ModuleGUI
      this.setSize(new Dimension(688, 98));
   }

   /**
    * Define module parameter.
    */
   protected void defineModule() {
      moduleName = "AT-AR410";
      basePortCount = 5;
      imageName = "/com/fenvetec/nms/ncl/module/image/at-ar410.gif";
      imageWidth = 688;
      imageHeight = 98;
   }

   /**
    * Module initialization.
    *   Call after defineModule().
    */
   protected void mdInit() throws Exception {
      // Get WAN port WAN type. 
      try {
         SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
         int count = vars.length;
         for (int i = 0; i < count; i++) {
            SnmpVariable var = vars[i];
            if (var != null) {
               // integer-typed value
               if (var.getType() == 1) {
                  long type = var.getLongValue();
                  if ( (type == ETHERNET_CSMACD) || (type == ISO88023_CSMACD) ) {
                     // If several rows share a type, the last one wins. An SNMP failure leaves the
                     // index at 0, which means absent.
                     etherIndex = getIndexFromSnmpVariable(var);
                  } else if (type == BASIC_ISDN) {
                     isdnBriIndex = getIndexFromSnmpVariable(var);
                  } else if (type == PRIMARY_ISDN) {
                     isdnPriIndex = getIndexFromSnmpVariable(var);
                  } else if (type == PPP) {
                     pppIndex = getIndexFromSnmpVariable(var);
                  } else if (type == FRAME_RELAY) {
                     frameRelayIndex = getIndexFromSnmpVariable(var);
                  }
               }
            }
         }
      } catch (Exception e) { }
      
      //  Bridge Port counts - dot1dBasePortIfIndex
      try {
         SnmpVariable[] vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
         // Only the count is kept here. createMenuHelper queries the table again for the values.
         bridgePortCount = vars.length; 
      } catch (Exception e) { }
   }

   /**
    * Initialize module parts.
    */
   protected void initParts() {

      // Add parts into module panel.
      //  PartsRJ45 - Ethernet ports
      networkPorts = addParts(new PartsRJ45(), new int[][] { {484,43,20,16}, {449,43,20,16}, {414,43,20,16}, {379,43,20,16}, {332,43,20,16} });
      // The five coordinate rows run right to left. The last one (x=332) gets parts ID 100, and
      // the other four get 103.
      for (int i=0; i<networkPorts.length; i++) {
         if (i < networkPorts.length-1) {
            networkPorts[i].setPartsID(103);
         } else {
            networkPorts[i].setPartsID(100);
         }
      }

      //  PartsLED - Duplex LEDs for Ethernet ports
      duplexLEDs = addParts(new PartsLED(), new int[][] { {476,51,5,5}, {441,51,5,5}, {406,51,5,5}, {371,51,5,5}, {324,51,5,5} });

      //  ExpansionAR02x - Expansion I/F
      addParts(extPIC0, 72,32, 177,38);
      extPIC0.setParentModule(this);
      // Records the board index held in bay 1 at build time. isReconfig compares against this
      // value later.
      extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

      //  PartsRS232C - Terminal Interface
      addParts(terminalPort, 590,56, 32,18);
      terminalPort.setImageType(1);

      //  PartsLED - POWER LED
      addParts(powerLED, 644,76, 5,5);
      powerLED.turnOn(2);
   }

   /**
    * Get extention port count.
    *   @return return the extention port count.
    */
   protected int getExtPortCount() {
   // - get extention port count by extPIC0. 

      int extPortIfIndex = extPIC0.getPortIfIndex();
      if (extPortIfIndex != 0) {
         // The expansion port's ifIndex minus the 5 base ports gives the count. For example,
         // ifIndex 7 gives 2.
         extPortCount = extPortIfIndex - basePortCount;
         return extPortCount;
      }

      // Without an expansion ifIndex, 0 is returned and extPortCount keeps its previous value.
      return 0;
   }

   /**
    * Create MenuHelper object.
    *   @param snmpStack the SnmpStack object.
    *   @param maxPortCount the max port count.
    */
   protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
      boolean isFrameRelay = frameRelayIndex != 0 ? true:false;

      // This call sets bridgePortCount, which the MenuHelperAR400 constructor below reads.
      SnmpVariable[] vars = getBridgePortIfIndexes();

      // These values come from the installed expansion board and replace the false defaults.
      hasISDN = extPIC0.hasISDNPort(); 
      frameRelaySupported = extPIC0.isFRSpported(); 
      boolean dot3MibsAvailable = isDot3MibsAvailable(); // dot3 MIB check

      menuHelper = new MenuHelperAR400(snmpStack, maxPortCount, bridgePortCount, isFrameRelay, frameRelaySupported, hasISDN, dot3MibsAvailable);
      // Base plus extension ports gives the number of ifIndex entries reset in the bridge table.
      // For example, an expansion ifIndex of 7 gives 7.
      int ports = basePortCount + getExtPortCount();
      if (vars != null) {
         setBridgePortsIfIndex(ports, vars); 
      }
      return menuHelper;
   }

   /**
    * Get bridge port list
    */
   protected SnmpVariable[] getBridgePortIfIndexes() {
      SnmpVariable[] vars = null;

      try {
         vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");
         bridgePortCount = vars.length;
      } catch (Exception e) { }

      return vars;
   }

   /**
    * Set BridgePorts->ifIndex table
    */
   void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {

      // Entries 1..ports are reset to 0 first. Each listed ifIndex is then mapped to its 1-based
      // bridge port.
      for (int i = 0; i < ports; i++) {
         ((MenuHelperAR400)menuHelper).setBridgePortIfIndex(i+1, 0);
      }
      // This relies on bridgePortCount having been set from this same vars array, so that j stays
      // in range.
      for (int j = 0; j < bridgePortCount; j++) {
         ((MenuHelperAR400)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
      }
   }

   /**
    * setNetworkPortAction.
    */
   void setNetworkPortsAction() {
      if(etherIndex != 0){
         PartsAction[] partsAction = {
               new PartsAction("ifSpeed.$",0,100000000L,"turnOnGreen_100"), // 100base
               new PartsAction("ifSpeed.$",0,10000000L,"turnOnGreen_10"), // 10base
               new PartsAction("ifOperStatus.$",1,1L,"portLinkDown"),
               new PartsAction("ifAdminStatus.$",0,2L,"portDisable")
         };
         // etherIndex only gates the binding. The port array is bound starting from index 1.
         setPartsAction(networkPorts, partsAction, 1);
          // Setup contextMenu
         setContextMenu(networkPorts, 1);
      }
   }

   /**
    * setDuplexLEDsAction.
    */
   void setDuplexLEDsAction() {
      if(etherIndex != 0){
         PartsAction[] partsAction = {
               // full duplex mode
               new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen", "turnOff"),
               // link down status
               new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
         };
      // The LEDs use the same gate and starting index as the ports they sit beside.
      setPartsAction(duplexLEDs, partsAction, 1);
      }
   }

   /**
    * setTerminalPortAction.
    */
   void setTerminalPortAction() {
      // set terminal port context menu 
      setContextMenu(terminalPort);
   }

   /**
    * open - Dialog open time process
    */
   public void open() {

      // network ports
      setNetworkPortsAction();

      // duplex Leds
      setDuplexLEDsAction();

      // set terminal port context menu
      setTerminalPortAction();

      // extension sub module
      extPIC0.open();

      // The expansion board's own open() runs before polling starts.
      startPolling();
   }

  /**
   * Check expansion module is re-configurable or not 
   */
   public boolean isReconfig() {
      boolean ret = false;

      // If expansionIndex(extPIC0) and current bay board index differ, reconfiguring is required. 
      if ( (extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex())) || extPIC0.isReconfig()) {
         ret = true;
      }
      return ret;
   }

  /**
   * Executes re-configuration proccess for expansion modules. 
   */
   public boolean reconfig() {
       // Always reports success without doing any work.
       return true;
   }
}
