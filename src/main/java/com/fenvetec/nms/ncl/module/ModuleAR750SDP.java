/*
 * Draws the AT-AR750S-DP front panel and ties its parts to SNMP data. defineModule gives the name,
 * seven base ports and the image size. initParts lays out seven RJ45 ports with matching duplex
 * LEDs, a terminal port, two expansion PICs whose board indexes come from bay queries, two power
 * LEDs and a reset button. mdInit scans ifType to record interface indexes, which
 * setNetworkPortsAction, setDuplexLEDsAction and createMenuHelper read later; those indexes stay 0
 * until mdInit runs, and at 0 the port and LED actions are skipped. open opens the PICs, attaches
 * actions and context menus, and only then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR750SDP extends ModuleTemplate
{
    PartsRJ45[] networkPorts;
    PartsRJ45 terminalPort;
    ExpansionAR02x extPIC0;
    ExpansionAR02x extPIC1;
    PartsLED[] duplexLEDs;
    PartsLED powerLED1;
    PartsLED powerLED2;

    PartsReset resetButton = new PartsReset();

    /**
     * ifType codes matched in mdInit; rows of any other type are ignored.
     */
    private static final long ETHERNET_CSMACD = 6;
    private static final long ISO88023_CSMACD = 7;
    private static final long BASIC_ISDN = 20;
    private static final long PRIMARY_ISDN = 21;
    private static final long PPP = 23;
    private static final long FRAME_RELAY = 32;

    /**
     * Bay numbers appended to MIB_ARSLOT, so BAY0 reads arSlotHeldBoardIndex.1.1 and BAY1 reads
     * arSlotHeldBoardIndex.1.2.
     */
    private static final int BAY0  = 1;
    private static final int BAY1  = 2;
    private static final String MIB_ARSLOT = "arSlotHeldBoardIndex.1";
    

    private boolean frameRelaySupported = false;
    private boolean hasISDN = false;

    /**
     * Interface indexes found by mdInit, where 0 means none was found. etherIndex is the first
     * Ethernet ifIndex and is the offset used for the network ports and duplex LEDs.
     */
    protected int etherIndex = 0;
    protected int isdnBriIndex = 0;
    protected int isdnPriIndex = 0;
    protected int pppIndex = 0;
    protected int frameRelayIndex = 0;
    /**
     * Row count of dot1dBasePortIfIndex, set by getBridgePortIfIndexes and passed to the menu
     * helper.
     */
    protected int bridgePortCount = 0;

    /**
     * Parses the OID name after its first dot as an integer, so ifType.5 gives 5. A name with no
     * dot, or with trailing text such as 5.1 that is not a single integer, gives 0, which callers
     * treat as not found.
     */
    private int getIndexFromSnmpVariable(SnmpVariable var){
        int ret = 0;
        String objName = var.getOid().getName();
        int index = objName.indexOf(".");
        if(index != -1){
            String inst =  objName.substring(index+1, objName.length());
            try{
                ret = Integer.parseInt(inst);
            }catch(NumberFormatException ne){}
        }
        return ret;
    }

    /**
     * Reads the board index held in a bay, e.g. bay 2 queries arSlotHeldBoardIndex.1.2. Any
     * failure, including a null result, is swallowed and gives fallback.
     */
    private int getBayHeldIndex(int bay, int fallback) {
        int ret = fallback;
        try {

           SnmpVariable var =
               SnmpAccess.snmpGet(MIB_ARSLOT + "." + String.valueOf(bay));
           ret = (int)var.getLongValue();
        }
        catch (Exception e) {
        }
        return ret;

    }

    /**
     * Runs preInit, jbInit and postInit in that order. An exception is printed, and any later step
     * in the chain is skipped.
     */
    public ModuleAR750SDP()
    {
        try
        {
            preInit();
            jbInit();
            postInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Sizes the component from imageWidth and imageHeight, which defineModule sets to 688 by
        // 138.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * Returns the model type it is given, unchanged.
     */
    protected int getModelType(int initModelType){
        return initModelType;
    }

    protected void defineModule()
    {
        moduleName = "AT-AR750S-DP";
        // Seven base ports, matching the seven network ports; getExtPortCount subtracts this
        // value.
        basePortCount = 7;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar750sdp.gif";
        imageWidth = 688;
        imageHeight = 138;
    }
    protected void mdInit() throws Exception
    {
        try{
            // Only rows whose value type code is 1 are sorted by interface type. Any exception,
            // including a null vars, leaves every index as it was.
            SnmpVariable [] vars = SnmpAccess.snmpGetN("ifType");
            long type;
            SnmpVariable var;
            int count = vars.length;
            for(int i=0; i<count; i++){
                var = vars[i];
                if(var != null &&
                   var.getType() == 1){

                    type = var.getLongValue();
                    if(type == ETHERNET_CSMACD || type == ISO88023_CSMACD){
                        // Only the first Ethernet match is kept, so etherIndex is the first listed
                        // Ethernet ifIndex. For the other types, a later row overwrites an earlier
                        // one.
                        if (etherIndex == 0)
                            etherIndex = getIndexFromSnmpVariable(var);
                    }else if(type == BASIC_ISDN){
                        isdnBriIndex = getIndexFromSnmpVariable(var);
                    }else if(type == PRIMARY_ISDN){
                        isdnPriIndex = getIndexFromSnmpVariable(var);
                    }else if(type == PPP){
                        pppIndex = getIndexFromSnmpVariable(var);
                    }else if(type == FRAME_RELAY){
                        frameRelayIndex = getIndexFromSnmpVariable(var);
                    }
                }
            }
        }catch(Exception e){
        }
    }
    protected void initParts()
    {
        // Network ports
        networkPorts = addParts(new PartsRJ45(), new int[][]
          {{337,65,20,16}, {286,65,20,16}, {534,65,20,16}, {499,65,20,16},
           {464,65,20,16}, {429,65,20,16}, {394,65,20,16}});
        // Ports 0 and 1 get parts ID 100 and ports 2 to 6 get 103. The order of the rectangles
        // above fixes which one is which port.
        for(int i=0; i<networkPorts.length; i++)
        {
            if(i > 1)
                networkPorts[i].setPartsID(103);
            else
                networkPorts[i].setPartsID(100);
        }

        // Terminal port
        terminalPort = new PartsRJ45();
        addParts(terminalPort,590,90,20,16);
        terminalPort.setPartsID(102);

        // Extension port(s)
       extPIC0 = new ExpansionAR02x();
       addParts(extPIC0,38,80,177,38);
       extPIC0.setParentModule(this);
       // Board index held in bay 1, or 0 if the query fails. isReconfig later compares this stored
       // value with a fresh query.
       extPIC0.setExpansionIndex(getBayHeldIndex(BAY0, 0));

       extPIC1 = new ExpansionAR02x();
       addParts(extPIC1,38,33,177,38);
       extPIC1.setParentModule(this);
       extPIC1.setExpansionIndex(getBayHeldIndex(BAY1, 0));

        // Duplex LEDs
        duplexLEDs = addParts(new PartsLED(), new int[][]
          {{329,73,5,5}, {278,73,5,5}, {526,73,5,5}, {491,73,5,5}, {456,73,5,5}, {421,73,5,5}, {386,73,5,5}});

        // Power LEDs
        powerLED1 = new PartsLED();
        // powerLED1 is turned on with 2 when the parts are built; powerLED2 is added but not
        // turned on here.
        addParts(powerLED1,638,105,5,5);
        // turn on the power LED
        powerLED1.turnOn(2);

        powerLED2 = new PartsLED();
        addParts(powerLED2,638,95,5,5);

        // Reset Button
        addParts(resetButton,637,84,7,7);

    }

    /**
     * Counts ports beyond the base ones from the higher PIC ifIndex. For example, PIC ifIndexes 9
     * and 0 give 9 - 7 = 2, and when both are 0 the result is 0.
     */
    protected int getExtPortCount(){
        int extPortIfIndex = 
          Math.max(extPIC0.getPortIfIndex(),extPIC1.getPortIfIndex());
        if(extPortIfIndex != 0)
            return extPortIfIndex - basePortCount;
        return 0;
    }


    /**
     * Order matters here. getBridgePortIfIndexes sets bridgePortCount before that count is passed
     * to MenuHelperAR700S, and menuHelper must be assigned before setBridgePortsIfIndex casts it.
     * isFrameRelay is true only if mdInit found a frame-relay interface.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount){
       boolean isFrameRelay = frameRelayIndex != 0;
        // get bridge port
        SnmpVariable[] vars = getBridgePortIfIndexes();

        hasISDN = extPIC0.hasISDNPort() || extPIC1.hasISDNPort();
        frameRelaySupported = extPIC0.isFRSpported() || extPIC1.isFRSpported();

       menuHelper = new MenuHelperAR700S(snmpStack, maxPortCount, bridgePortCount, basePortCount, false, isFrameRelay, frameRelaySupported, hasISDN);

       if (vars != null)
           setBridgePortsIfIndex(bridgePortCount, vars);

       return menuHelper;
    }

    /**
     * Sets bridgePortCount to the table's row count. On an exception it returns null and leaves
     * bridgePortCount unchanged.
     */
    protected SnmpVariable[] getBridgePortIfIndexes() {

        SnmpVariable[] vars = null;
        try {

            vars = SnmpAccess.snmpGetN("dot1dBasePortIfIndex");

            if ( vars != null)
              this.bridgePortCount = vars.length;

        }catch (Exception e) {

        }

        return vars;

    }

    /**
     * The first loop calls setBridgePortIfIndex(n, 0) for n from 1 to ports. The second passes
     * each row's ifIndex with its 1-based position, so vars[0] holding 3 gives
     * setBridgePortIfIndex(3, 1). menuHelper must be a MenuHelperAR700S, or the casts throw.
     */
    void setBridgePortsIfIndex(int ports, SnmpVariable[] vars)
    {

        int i;

        for (i=0; i < ports; i++)
            ((MenuHelperAR700S)menuHelper).
              setBridgePortIfIndex(i+1/*port#*/, 0/*index*/);

        for (i=0; i<this.bridgePortCount; i++)
            ((MenuHelperAR700S)menuHelper).setBridgePortIfIndex((int)vars[i].getLongValue(), i+1 /*port#*/);

    }

    void setNetworkPortsAction()
    {

        // When no Ethernet ifIndex was found, no actions or menus are set on the network ports.
        if (etherIndex != 0) { 
           PartsAction[] partsAction = new PartsAction[4];
           // ifSpeed is in bits per second, so 100000000 is 100 Mbit/s and 10000000 is 10 Mbit/s,
           // each mapped to its own green state.
           partsAction[0] = new PartsAction("ifSpeed.$",0,100000000L,"turnOnGreen_100");
           partsAction[1] = new PartsAction("ifSpeed.$",0,10000000L,"turnOnGreen_10");
           partsAction[2] = new PartsAction("ifOperStatus.$",
					    1, 1L,"portLinkDown");
           partsAction[3] = new PartsAction("ifAdminStatus.$",
					    0, 2L,"portDisable");
           setPartsAction(networkPorts, partsAction, etherIndex);

           setContextMenu(networkPorts, etherIndex /* offset value */);

        }
    }

    void setTerminalPortsAction()
    {
        setContextMenu(terminalPort);
    }

    void setResetButtonAction()
    {
        setContextMenu(resetButton);
    }

    void setDuplexLEDsAction()
    {
        // Skipped when there is no Ethernet ifIndex. Unlike the port actions, the oper-status OID
        // here uses # and the call passes both 1 and etherIndex.
        if (etherIndex != 0) { 
           PartsAction[] partsAction = new PartsAction[2];
           partsAction[0] = new PartsAction("ethIntDuplexMode.$",0,1L,"turnOnGreen", "turnOnOrange");
           partsAction[1] = new PartsAction("ifOperStatus.#", 1,1L,"turnOff");
           setPartsAction(duplexLEDs, partsAction, 1 /* offset value */, etherIndex);

        }
    }

    public void open()
    {

        // Each PIC is opened only when isPICForAR700S is true. startPolling comes last, after
        // every part has its actions and menus.
        if(extPIC0.isPICForAR700S())
           extPIC0.open();
       if(extPIC1.isPICForAR700S())
           extPIC1.open();

        setNetworkPortsAction();
        setTerminalPortsAction();
        setDuplexLEDsAction();
        setResetButtonAction();

        startPolling();
    }
   /**
    * True when either PIC's board index differs from a fresh bay query, or when the PIC itself
    * reports a change. A failed query is no change.
    */
   public boolean isReconfig() {

      boolean ret=false;

      // The || chain stops at the first change it finds, so the later bay queries are skipped once
      // a change is found.
      if (( extPIC0.getExpansionIndex() != getBayHeldIndex(BAY0, extPIC0.getExpansionIndex())) ||
          ( extPIC0.isReconfig() == true) ||
          ( extPIC1.getExpansionIndex() != getBayHeldIndex(BAY1, extPIC1.getExpansionIndex()) ) ||
          ( extPIC1.isReconfig() == true ) ) {

            ret = true;
      }

      return ret;
   }
   /**
    * Always returns true and does no other work.
    */
   public boolean reconfig() {
      return true;
   }


}
