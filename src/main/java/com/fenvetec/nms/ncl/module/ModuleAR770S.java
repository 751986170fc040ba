/*
 * Draws the AT-AR770S front panel and ties its parts to SNMP data. initParts lays out six RJ45
 * ports with duplex LEDs, two SFP slots, a terminal port, two expansion PICs whose board indexes
 * come from bay queries, a power LED and a reset button. mdInit scans ifType for interface
 * indexes. A non-zero etherIndex gates the RJ45 port and duplex LED actions, while the SFP actions
 * always use the fixed offset 1. open first reads each SFP slot's jack type to pick its media,
 * then opens the PICs, attaches actions and menus, and starts polling last.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleAR770S extends ModuleTemplate
{
    PartsRJ45[] networkPorts;
    /**
     * Two SFP slots. Slot n, counted from 1, is read from ifJackType.n.1.1 in setMediaType.
     */
    PartsFoil[] sfpPorts;
    PartsRJ45 terminalPort;
    ExpansionAR02x extPIC0;
    ExpansionAR02x extPIC1;
    PartsLED[] duplexLEDs;
    PartsLED powerLED;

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
    /**
     * Jack-type OID pattern used by the RJ45 port and duplex LED actions. setMediaType does not
     * use it and builds ifJackType.<port>.1.1 itself.
     */
    private static final String MIB_JACKTYPE = "ifJackType.$.1.1";

    private boolean frameRelaySupported = false;
    private boolean hasISDN = false;

    /**
     * Interface indexes found by mdInit, where 0 means none was found. etherIndex is the first
     * Ethernet ifIndex and the offset used for the RJ45 ports.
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
     * Jack-type codes compared in setMediaType and in the turnOff actions on the ports and LEDs.
     */
    private static final int JACK_TYPE_OTHER  = 1;
    private static final int JACK_TYPE_RJ45   = 2;
    private static final int JACK_TYPE_RJ45S  = 3;
    private static final int JACK_TYPE_FIBRESC  = 8;
    private static final int JACK_TYPE_FIBREMIC  = 9;
    private static final int JACK_TYPE_FIBREST  = 10;
    private static final int JACK_TYPE_MTRJ  = 12;
    private static final int JACK_TYPE_FIBRELX  = 14;

    /**
     * Parses the OID name after its first dot as an integer, so ifType.5 gives 5. A name with no
     * dot, or with trailing text such as 5.1, gives 0, which callers treat as not found.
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
     * Queries arSlotHeldBoardIndex.1.<bay>, e.g. bay 1 gives arSlotHeldBoardIndex.1.1. Any failure
     * yields fallback.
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
    public ModuleAR770S()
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
        // Sizes the component from imageWidth and imageHeight, which defineModule sets to 851 by
        // 346.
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
        moduleName = "AT-AR770S";
        // Six base ports, matching the six RJ45 ports; getExtPortCount subtracts this value.
        basePortCount = 6;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-ar770s.gif";
        imageWidth = 851;
        imageHeight = 346;
    }


    /**
     * Sets the media type of an SFP slot from its jack type. port counts from 1, so port 1 is
     * sfpPorts[0], and a value above sfpPorts.length would overrun the array.
     */
    private void setMediaType(int port) {

        int ifJackType = JACK_TYPE_OTHER;
        String ifJackTypeOid = "ifJackType." + port + ".1.1";
        SnmpVariable var;

        try {
            var = SnmpAccess.snmpGet(ifJackTypeOid);
            // A null result returns here and leaves the slot's media type untouched. An exception
            // instead keeps JACK_TYPE_OTHER and falls through to the default case.
            if (var == null) 
                return;

            ifJackType = (int)var.getLongValue();
        }
        catch (Exception e) {
        }
        // For example, a jack type of 8 (JACK_TYPE_FIBRESC) sets 4, 14 (JACK_TYPE_FIBRELX) sets 5,
        // and 2 (JACK_TYPE_RJ45) or any unlisted value sets 9.
        switch (ifJackType) {
            case JACK_TYPE_FIBRESC : 
            case JACK_TYPE_FIBREMIC : 
            case JACK_TYPE_FIBREST : 
            case JACK_TYPE_MTRJ : 
                sfpPorts[port - 1].setMediaType(4);
                break;

            case JACK_TYPE_FIBRELX : 
                sfpPorts[port - 1].setMediaType(5);
                break;

            default :
                sfpPorts[port - 1].setMediaType(9);
                break;

        }
        return;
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
                        // Only the first Ethernet match is kept. For the other types, a later row
                        // overwrites an earlier one.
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
          {{337,86,20,16}, {337,41,20,16}, {517,65,20,16}, {482,65,20,16},
           {447,65,20,16}, {412,65,20,16}});
        // Ports 0 and 1 get parts ID 100 and ports 2 to 5 get 103. The order of the rectangles
        // above fixes which one is which port.
        for(int i=0; i<networkPorts.length; i++)
        {
            if(i > 1)
                networkPorts[i].setPartsID(103);
            else
                networkPorts[i].setPartsID(100);
        }

        // SFP ports 
        sfpPorts = addParts(new PartsFoil(), new int[][]
          {{282,90,20,7}, {282,45,20,7}});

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
          {{329,94,5,5}, {329,49,5,5}, {509,73,5,5}, {474,73,5,5}, {439,73,5,5}, {404,73,5,5}});

        // Power LEDs
        powerLED = new PartsLED();
        addParts(powerLED,638,105,5,5);
        // turn on the power LED
        powerLED.turnOn(2);

        // Reset Button
        addParts(resetButton,637,94,7,7);

    }

    /**
     * Counts ports beyond the base ones from the higher PIC ifIndex. For example, PIC ifIndexes 8
     * and 0 give 8 - 6 = 2, and when both are 0 the result is 0.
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
     * each row's ifIndex with its 1-based position, so vars[1] holding 5 gives
     * setBridgePortIfIndex(5, 2). menuHelper must be a MenuHelperAR700S, or the casts throw.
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

        // Skipped when no Ethernet ifIndex was found. ifSpeed is in bits per second, so the three
        // values are 1 Gbit/s, 100 Mbit/s and 10 Mbit/s, each mapped to its own green state.
        if (etherIndex != 0) { 
           PartsAction[] partsAction = new PartsAction[9];
           partsAction[0] = new PartsAction("ifSpeed.$",0,1000000000L,"turnOnGreen_1000");
           partsAction[1] = new PartsAction("ifSpeed.$",0,100000000L,"turnOnGreen_100");
           partsAction[2] = new PartsAction("ifSpeed.$",0,10000000L,"turnOnGreen_10");
           partsAction[3] = new PartsAction("ifOperStatus.$",
					    1, 1L,"portLinkDown");
           partsAction[4] = new PartsAction("ifAdminStatus.$",
					    0, 2L,"portDisable");
           // When a port's jack type reads as SC, MIC, ST or LX fibre, the action named turnOff
           // applies.
           partsAction[5] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBRESC,"turnOff");
           partsAction[6] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBREMIC,"turnOff");
           partsAction[7] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBREST, "turnOff");
           partsAction[8] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBRELX, "turnOff");
           setPartsAction(networkPorts, partsAction, etherIndex);

           setContextMenu(networkPorts, etherIndex /* offset value */);

        }
    }

    void setSFPPortsAction()
    {

       // Set without any etherIndex check and with offset 1. The two ifSpeed actions share the
       // 1000000000 value and differ only in the mode argument: 0 for turnOnGreen and 1 for
       // turnOff.
       PartsAction[] partsAction = new PartsAction[4];
       partsAction[0] = new PartsAction("ifSpeed.$",0,1000000000L,"turnOnGreen");
       partsAction[1] = new PartsAction("ifSpeed.$",1,1000000000L,"turnOff");
       partsAction[2] = new PartsAction("ifOperStatus.$",
					1, 1L,"portLinkDown");
       partsAction[3] = new PartsAction("ifAdminStatus.$",
					0, 2L,"portDisable");
       setPartsAction(sfpPorts, partsAction, 1);

       setContextMenu(sfpPorts, 1 /* offset */);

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

        // Skipped when there is no Ethernet ifIndex. The four jack-type actions match those on the
        // RJ45 ports, and setPartsAction here gets only the offset 1.
        if (etherIndex != 0) { 
           PartsAction[] partsAction = new PartsAction[6];
           partsAction[0] = new PartsAction("ethIntDuplexMode.$",0,1L,"turnOnGreen", "turnOnOrange");
           partsAction[1] = new PartsAction("ifOperStatus.$", 1,1L,"turnOff");
           partsAction[2] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBRESC,"turnOff");
           partsAction[3] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBREMIC,"turnOff");
           partsAction[4] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBREST, "turnOff");
           partsAction[5] = new PartsAction(MIB_JACKTYPE, 0, 
                                            JACK_TYPE_FIBRELX, "turnOff");


           setPartsAction(duplexLEDs, partsAction, 1 /* offset value */);

        }
    }
    public void open()
    {

       // The SFP media types are set first, with one jack-type query per slot, for slots 1 to
       // sfpPorts.length.
       for (int i=1; i<=sfpPorts.length; i++)
          setMediaType(i);

       // Each PIC is opened only when isPICForAR700S is true. startPolling comes last, after every
       // part has its actions and menus.
       if(extPIC0.isPICForAR700S())
           extPIC0.open();
       if(extPIC1.isPICForAR700S())
           extPIC1.open();

        setNetworkPortsAction();
        setSFPPortsAction();
        setTerminalPortsAction();
        setDuplexLEDsAction();
        setResetButtonAction();

        startPolling();
    }
   /**
    * True when a PIC's board index differs from a fresh bay query or the PIC reports a change.
    * A failed query is no change.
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
