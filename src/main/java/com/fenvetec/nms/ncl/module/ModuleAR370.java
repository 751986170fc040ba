package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsSYNC;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/********************************************************************************
 * ModuleAR370 class - ATK AR370S/U Module class
 ********************************************************************************/
public class ModuleAR370 extends ModuleTemplate implements ModelTypeAR370 {

   // Main Board Parts
   PartsRJ45  networkPort = new PartsRJ45();
   PartsRJ45  isdnPort = new PartsRJ45();
   PartsRJ45  stBusPort = new PartsRJ45();
   PartsRS232C terminalPorts[];
   PartsSYNC synPort = new PartsSYNC();
   PartsLED   powerLED = new PartsLED();

   // MIB variables for model check
   private static final String MIB_HOST_DEVICEID = ".1.3.6.1.2.1.25.3.2.1.4.1";
   private static final String CHECK_AR370S     = ".1.3.6.1.4.1.207.8.4.4.1.1.70";
   private static final String CHECK_AR370U     = ".1.3.6.1.4.1.207.8.4.4.1.1.75";

   private static final long ETHERNET_CSMACD = 6L;
   private static final long ISO88023_CSMACD = 7L;
   private static final long BASIC_ISDN = 20L;
   private static final long PPP = 23L;
   private static final long FRAME_RELAY = 32L;
   private boolean frameRelaySupported = true;
   private boolean hasISDN = true;


    protected int etherIndex = 0;
   
   protected int isdnBriIndex = 0;
   protected int pppIndex = 0;
   protected int frameRelayIndex = 0;
   protected int extPortCount = 0; // WAN port count (over Ether)
   protected int bridgePortCount = 0;


   /**
    * Get index from SnmpVariable.
    */
   private int getIndexFromSnmpVariable(SnmpVariable var) {
      // Returns 0 when the OID name has no dot or its instance is not a single integer; callers
      // read 0 as "no such interface". For example, "ifType.3" gives 3, but "ifType.3.1" gives 0.
      int ret = 0;

      String objName = var.getOid().getName();
      int index = objName.indexOf(".");
      if (index != -1) {
         String inst  = objName.substring(index + 1, objName.length());
         try {
            ret = Integer.parseInt(inst);
         } catch (java.lang.NumberFormatException ne) {
            // Illegal format
         }
      }
      return ret;
   } 
   
   /**
    * ModuleAR370 constructor.
    */
   public ModuleAR370() {
      try {
         preInit(0);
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
      this.setSize(new Dimension(400, 98));
   }

   /**
    * Get module model type from the host device ID.
    *   @param initModelType the initial model type.
    *   @return return a detection result.
    */
   protected int getModelType(int initModelType) {
      int ret = initModelType;

      try {
         SnmpVariable var = SnmpAccess.getSnmpSession().get(new SnmpVariable(MIB_HOST_DEVICEID));
         // OID-typed value
         if (var.getType() == 8) {
            String deviceID = var.getOidValue().toString();
            // Any device ID other than CHECK_AR370S, including an unknown one, is taken as the U
            // model (1).
            if (deviceID.equals(CHECK_AR370S)) {
               ret = 0; // AR370S
            } else {
               ret = 1; // AR370U
            }
         }

      } catch (Exception e) { }

      // A failed or null reply is swallowed here, so initModelType is returned unchanged.
      return ret;
   }

   /**
    * Define module parameter.
    */
   protected void defineModule() {
      String moduleNames[] = {"AT-AR370(S)", "AT-AR370(U)"};
      String imageNames[]  = {"at-ar370s.gif", "at-ar370u.gif"};
      
      // modelType must be 0 or 1 to index these two-entry arrays.
      moduleName = moduleNames[modelType];
      basePortCount = 1;
      // For model 0 this gives "/com/fenvetec/nms/ncl/module/image/at-ar370s.gif".
      imageName = new StringBuffer().append("/com/fenvetec/nms/ncl/module/image/").append(imageNames[modelType]).toString();
      // Matches the 400x98 panel size set in jbInit.
      imageWidth = 400;
      imageHeight = 98;
   }

   /**
    * Module initialization.
    *   Call after defineModule().
    */
   protected void mdInit() throws Exception {

      try {
         // Get port types
         SnmpVariable[] vars = SnmpAccess.snmpGetN("ifType");
         int count = vars.length;

         // get extension port count
         extPortCount =  count - basePortCount;
         for (int i = 0; i < count; i++) {
            SnmpVariable var = vars[i];
            if (var != null) {
               // integer-typed value
               if (var.getType() == 1) {
                  long type = var.getLongValue();
                  if ( (type == ETHERNET_CSMACD) || (type == ISO88023_CSMACD) ) {
                     // If several rows share a type, the last one wins. An SNMP failure leaves
                     // every index at 0, which means absent.
                     etherIndex = getIndexFromSnmpVariable(var);
                  } else if (type == BASIC_ISDN) {
                     isdnBriIndex = getIndexFromSnmpVariable(var);
                  } else if (type == PPP) {
                     pppIndex = getIndexFromSnmpVariable(var);
                  } else if (type == FRAME_RELAY) {
                     frameRelayIndex = getIndexFromSnmpVariable(var);
                  }
               }
            }
         }

      } catch (Exception e) { }
      
   }

   /**
    * Initialize module parts.
    */
   protected void initParts() {

      // Add parts into module panel.
      //  PartsRJ45 - Ethernet port
      addParts(networkPort, 20, 51, 20, 16);
      networkPort.setPartsID(100);

      //  PartsRS232C - Serial ports
      terminalPorts = addParts(new PartsRS232C(), new int[][] { {242, 56, 32, 18}, {299, 56, 32, 18} });
      for (int i = 0; i < terminalPorts.length; i++) {
         terminalPorts[i].setImageType(1);
      }

      //  PartsRJ45 - ISDN BRI port/ST-BUS port
      if (modelType == 1) { // AR370U
         addParts(isdnPort, 65, 51, 20, 16);
      } else { // AR370S
         // Only the S model (modelType 0) has the extra ST-BUS jack. The U model shows the BRI
         // jack alone.
         addParts(isdnPort, 65, 51, 20, 16);
         addParts(stBusPort, 102, 51, 20, 16);
      }
      isdnPort.setPartsID(101);

      //  PartsSYNC - sync port
      addParts(synPort, 149, 55, 52, 7);
      synPort.setPartsID(101);

      //  PartsLED - POWER LED
      addParts(powerLED, 353, 76, 5, 5);
      powerLED.turnOn(2);
   }

   /**
    * Get extention port count.
    *   @return return the extention port count.
    */
   protected int getExtPortCount() {
   // get extention port count by iftype search 
      return extPortCount;
   }

   /**
    * Create MenuHelper object.
    *   @param snmpStack the SnmpStack object.
    *   @param maxPortCount the max port count.
    */
   protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
      boolean isFrameRelay = frameRelayIndex != 0 ? true:false;
      // This call must run before MenuHelperAR300 is built, because it sets bridgePortCount, which
      // the constructor reads.
      SnmpVariable[] vars = getBridgePortIfIndexes();

      menuHelper = new MenuHelperAR300(snmpStack, maxPortCount, bridgePortCount, isFrameRelay, frameRelaySupported, hasISDN);
      // menuHelper has to be assigned first, because setBridgePortsIfIndex casts and writes
      // through it.
      if (vars != null) {
         setBridgePortsIfIndex(1, vars); 
      }
      return menuHelper;
   }

  /**
   * Get bridge port counts:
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
    * Set BrigePorts->ifIndex table
    */
   void setBridgePortsIfIndex(int ports, SnmpVariable[] vars) {
      // Entries 1..ports are first reset to 0 (no bridge port). Each listed ifIndex is then mapped
      // to its 1-based bridge port. For example, values {1,3} map ifIndex 1 to port 1 and ifIndex
      // 3 to port 2.
      for (int i = 0; i < ports; i++) {
         ((MenuHelperAR300)menuHelper).setBridgePortIfIndex(i+1, 0);
      }
      // This relies on bridgePortCount having been set from this same vars array, so that j stays
      // in range.
      for (int j = 0; j < bridgePortCount; j++) {
         ((MenuHelperAR300)menuHelper).setBridgePortIfIndex((int)vars[j].getLongValue(), j+1);
      }
   }


   /**
    * setNetworkPortAction.
    */
   void setNetworkPortAction() {
      // Set Ethernet port action
      if (etherIndex != 0) {
         PartsAction[] partsAction = {
               new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen_10", "portLinkDown")
         };
         // Actions and the context menu are bound only when an Ethernet interface was found in
         // ifType.
         setPartsAction(networkPort, partsAction, etherIndex);
         setContextMenu(networkPort, etherIndex);
      }
   }

   /**
    * setSynPortAction.
    */
   void setSynPortAction() {
      PartsAction[] partsAction = {
         new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown"),
         new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
      };
      // The sync port is bound to the interface index that directly follows the BRI index.
      setPartsAction(synPort, partsAction, isdnBriIndex+1);
      setContextMenu(synPort, isdnBriIndex+1);
   }

   /**
    * setTerminalPortAction.
    */
   void setTerminalPortsAction() {
       // set terminal port context menu
      setContextMenu(terminalPorts);
   }

   /**
    * setIsdnPortAction.
    */
   void setIsdnPortAction() {
      if (isdnBriIndex != 0) {
         PartsAction[] partsAction = {
               new PartsAction("ifOperStatus.$", 0, 1L, "turnOnGreen", "portLinkDown")
         };

         // BRI port Action
         setPartsAction(isdnPort, partsAction, isdnBriIndex);
         setContextMenu(isdnPort, isdnBriIndex);

         // The ST-BUS jack mirrors the BRI port's status actions but gets no context menu of its
         // own.
         if (modelType == 0) { // AR370S
            // set the action to ST-BUS port too 
            setPartsAction(stBusPort, partsAction, isdnBriIndex);
         }
      }    
   }
   

   /**
    * open - Dialog open time process
    */
   public void open() {

      //   Network Port LEDs
     setNetworkPortAction();

      //  PartsSYNC
     setSynPortAction();

      // set terminal port context menu
     setTerminalPortsAction();

      // ISDN BRI port
     setIsdnPortAction();

      // All part actions above are registered before polling begins.
      startPolling();
   }
}
