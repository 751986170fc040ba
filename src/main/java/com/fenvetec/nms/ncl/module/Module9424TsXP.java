/*
 * Draws the front panel of a stackable switch member and binds its port, LED and button parts to
 * SNMP variables for one stack member. open() drives the work in order: setStackID finds the
 * member's row from the group index, setStartPort adds up the port counts of the rows before it,
 * setMibs builds per-member variable names from stackID, getTypeOfPort sets SFP media types, and
 * the set*Action methods bind the parts before polling starts. The fields stackID, startPort and
 * the MIB name strings are shared state, so that order has to be kept. getPrivateStackInfo
 * separately walks the module-ID rows to report one system ID per member.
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

/**
 * Module9424TsXP.java - モジュール制御クラスA.
 * 
 * AT-9424Ts/XPのポートの動作を制御する。
 */

public class Module9424TsXP extends ModuleTemplate  {
    /**
     * Twenty-four RJ45 parts built in initParts, listed column by column as top/bottom pairs, so
     * even indexes are the top row.
     */
    PartsRJ45[] networkPorts;
    PartsFoil[] xfpPorts;
    PartsFoil[] sfpPorts;
    PartsLED[] networkDuplexLED;
    PartsReset resetButton = new PartsReset(); 
    PartsLED rpsLED = new PartsLED();
    PartsLED masterLED = new PartsLED();
    PartsLED powerLED = new PartsLED();
    PartsRJ45 terminalPort = new PartsRJ45();
    PartsLED[] stackLED;

    private static final String NOT_PRESENT      = "notPresent";
    private static final String GBICTYPE_SX      = "gigabitSX-LC";
    private static final String GBICTYPE_LX      = "gigabitLX-LC";
    private static final String GBICTYPE_T       = "thousandBaseT";
    private static final String TEN_GIGABIT = "ten-gigabit";
    private static final String OFFLINE         = "offline";
    private static final String ONLINE               = "online";
    /**
     * System IDs that getSysObjectID returns, chosen by the text of the product-type variable.
     */
    private final String SYSOID_9448TSXP  = ".1.3.6.1.4.1.207.1.4.119";
    private final String SYSOID_9424TSXP  = ".1.3.6.1.4.1.207.1.4.132";
    private final String SYSOID_9424TS        = ".1.3.6.1.4.1.207.1.4.133";
    /**
     * Bounds the module-ID rows probed (indexes 1 to 8) and the largest module-ID value counted as
     * a member; it also sets the size of module.
     */
    private final int MAX_STACK_NUM = 8;
    /**
     * First global port number of this member, computed by setStartPort and used as the base index
     * for dot1dStpPortState, ifSpeed and context-menu bindings.
     */
    private int startPort;
    private String sId = "";
    /**
     * Per-member variable names, empty until setMibs runs, so every action setup that reads them
     * must come after setMibs.
     */
    private String atiStkSwPortSpeed = "";
    private String atiStkSwPortLinkState = "";
    private String atiStkSwPortState = "";
    private String atiStkSwPortDuplexStatus = "";
    private String atiStkSwSysRPSPresent  = "";
    private String atiStkSwSysRPSState = "";
    /**
     * Row indexes, not module-ID values, filled from slot 0 by getDeviceCount.
     */
    int [] module;
    /**
     * Module-ID row index of this member, 1 to 8; setStackID leaves it at 1 when no row matches.
     */
    private int stackID;
    /**
     * Module9424TsXPのコンストラクタ
     */
    public Module9424TsXP() {
        // Exceptions from any of the three init steps are only printed, so the object is still
        // returned even if a later step did not run.
        try {
            preInit();
            jbInit();
            postInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GUIを構築する。
     */
    private void jbInit() throws Exception {
        // Matches imageWidth and imageHeight set in defineModule.
        this.setSize(new Dimension(688, 138));
    }
    
    /**
     * スタックモジュールかどうかを判断する
     * 
     * @return boolean スタックモジュールの場合true, そうでない場合false.
     */
    public boolean getPrivateStackModule() {
        return true;
    }
    
    /**
     * Precondition: module must already be allocated with MAX_STACK_NUM slots, as
     * getPrivateStackInfo does. The method fills module from slot 0 with the numbers of the
     * readable rows whose ID is no greater than MAX_STACK_NUM, and returns how many it stored
     * (0..8). Rows that fail to read or parse are skipped.
     */
    protected int getDeviceCount(){
         System.out.println("getDeviceCount");
         SnmpVariable var = null;
         int j = 0;
         
         for(int i = 1; i <= MAX_STACK_NUM; i++){
             try{
                 // Example: rows 1 and 2 read 1 and 2 and row 3 throws, so module becomes {1, 2,
                 // ...} and 2 is returned.
                 var = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i );
                 int number = Integer.parseInt(var.getStringValue());
                 
                 // Rows whose value is above 8 are skipped without taking a slot.
                 if(number <= MAX_STACK_NUM){
                     module[j]  = i;
                     j++;
                }   
            }catch(Exception exp){
             exp.printStackTrace();
         }
        } 
      return j;
    }
    
    /**
     * スタックモジュールの情報を管理しているMIBからスタックモジュールの情報を取得し、
     * MIBから取得できたモジュール情報を元にスタックモジュールに対応する機器の
     * システムIDを取得する。
     * 
     * @return システム ID の文字列配列。
     */
    public String[] getPrivateStackInfo() {
        System.out.println("getPrivateStackInfo");
        // Allocated fresh on each call because getDeviceCount writes into it from slot 0.
        module = new int[MAX_STACK_NUM];
        int deviceCount = getDeviceCount();
        // Sized to the count, so the array has no unfilled trailing entries.
        String  [] device = new String[deviceCount];   
        System.out.println("*********** device.length: " + device.length);
        for(int i = 0;  i < device.length; i++){   
            // module[i] is a row index, which getSysObjectID uses as the suffix of its variable
            // name.
            device[i] = getSysObjectID(module[i]);
        }           
     return device;
    }     
    
    /**
     * SysObjectIDを取得する
     * @param  モジュール ID
     * @return SysObjectID の文字列
     */
     private String getSysObjectID(int moduleIndex){
         // Returned unchanged when the read throws or when no known product text matches.
         String sysoid = "";
        try{
            System.out.println("getSysObjectID");
           SnmpVariable  var = 
                SnmpAccess.snmpGet("atiStkSwSysProductType." + moduleIndex);
            // The three checks are independent, so if the text contains more than one key, the
            // last matching check decides.
            if(var.getStringValue().indexOf("at9424Ts-XP")>= 0){
                 sysoid = SYSOID_9424TSXP;     
            }
            if (var.getStringValue().indexOf("other")>= 0){
                sysoid = SYSOID_9424TS;
            }
            if (var.getStringValue().indexOf("at9448Ts-XP")>= 0){
                sysoid = SYSOID_9448TSXP;
            }
           }catch(Exception ex){            
           }
           // Exceptions are swallowed above, so callers get "" rather than an error.
           return sysoid;    
     }
     
    /**
     *  ポートの種類を取得する
     *  ポートの種類についてもが取得できなです場合にはnotPresentを
     *  return する。
     *  
     * @param ポートID
     * @return ポートの種類
     */
    private String getPortType(int portIndex){
        // Returned when the read or the string conversion throws.
        String portType = NOT_PRESENT;
        try{
            // Indexed by member and port, for example stackID 2 and port 21 give
            // "atiStkSwSysUplinkPortType.2.21", so stackID must already be set.
            String atiStkSwSysUplinkPortType = "atiStkSwSysUplinkPortType."
            + String.valueOf(stackID) + "." + portIndex;
         SnmpVariable varBind= 
             SnmpAccess.snmpGet(atiStkSwSysUplinkPortType);
         portType= varBind.getStringValue();
        }catch(Exception exp){ }
     return portType;  
    }
      
    /**
     * モジュール特有の情報を定義する。
     */
    protected void defineModule() {
        moduleName      = "AT-9424Ts/XP";
        basePortCount   = 26;
        imageName       = "/com/fenvetec/nms/ncl/module/image/at-9424tsxp.gif";
        // Panel size in pixels, the same 688 by 138 that jbInit applies.
        imageWidth      = 688;
        imageHeight     = 138;
    }

    /**
     * このモジュールにおける各パーツを初期化する。
     */
    protected void initParts() {
        // Each row gives four integers per part, in the same form as the single-part addParts
        // calls further down.
        networkPorts = addParts(new PartsRJ45(),
            new int[][]{    {148, 53, 20, 16},
                            {148, 71, 20, 16},
                            {183, 53, 20, 16},
                            {183, 71, 20, 16},
                            {218, 53, 20, 16},
                            {218, 71, 20, 16},
                            {253, 53, 20, 16},
                            {253, 71, 20, 16},
                            {288, 53, 20, 16},
                            {288, 71, 20, 16},
                            {323, 53, 20, 16},
                            {323, 71, 20, 16},
                            {366, 53, 20, 16},
                            {366, 71, 20, 16},
                            {401, 53, 20, 16},
                            {401, 71, 20, 16},
                            {436, 53, 20, 16},
                            {436, 71, 20, 16},
                            {471, 53, 20, 16},
                            {471, 71, 20, 16},
                            {506, 53, 20, 16},
                            {506, 71, 20, 16},
                            {541, 53, 20, 16},
                            {541, 71, 20, 16}
            });
        // Reverses the top-row ports (even indexes, y 53) and leaves the bottom-row ports as they
        // are.
        for (int i = 0; i < networkPorts.length; i += 2) {
                networkPorts[i].setReverse(true);
                    }
        // Each LED sits 8 pixels left of the port at the same index, so LED i belongs to port i.
        networkDuplexLED = addParts(new PartsLED(),new int[][]
           {                    {140, 61, 5, 5},
                                {140, 75, 5, 5},
                                {175, 61, 5, 5},
                                {175, 75, 5, 5},
                                {210, 61, 5, 5},
                                {210, 75, 5, 5},
                                {245, 61, 5, 5},
                                {245, 75, 5, 5},
                                {280, 61, 5, 5},
                                {280, 75, 5, 5},
                                {315, 61, 5, 5},
                                {315, 75, 5, 5},
                                {358, 61, 5, 5},
                                {358, 75, 5, 5},
                                {393, 61, 5, 5},
                                {393, 75, 5, 5},
                                {428, 61, 5, 5},
                                {428, 75, 5, 5},
                                {463, 61, 5, 5},
                                {463, 75, 5, 5},
                                {498, 61, 5, 5},
                                {498, 75, 5, 5},
                                {533, 61, 5, 5},
                                {533, 75, 5, 5},
            });

        sfpPorts = addParts(new PartsFoil(), new int[][] {
                {  11, 43, 20, 7},
                {  43, 43, 20, 7},
                {  75, 43, 20, 7},
                { 107, 43, 20, 7} });
        // Both XFP parts get media type 5 here, while the SFP types are set later from SNMP by
        // getTypeOfPort.
        xfpPorts = addParts(new PartsFoil(), new int[][] {
                {  43, 100, 20, 7},
                {  75, 100, 20, 7} });
            for (int portIndex = 0; portIndex < xfpPorts.length; portIndex++) {
                xfpPorts[portIndex].setMediaType(5);
            }
        addParts(terminalPort, 590, 97, 20, 16);
        addParts(resetButton, 637, 85, 7, 7);
        addParts(masterLED, 638, 96, 5, 5);
        addParts(rpsLED, 638, 106, 5, 5);
        addParts(powerLED, 638, 116, 5, 5);
        // Eight LEDs, one per possible member; setStackLEDAction drives only element stackID - 1.
        stackLED = addParts(new PartsLED(),new int[][]
              {               {158, 112, 5, 5},
                              {211, 112, 5, 5},
                              {265, 112, 5, 5},
                              {323, 112, 5, 5},
                              {378, 112, 5, 5},
                              {434, 112, 5, 5},
                              {486, 112, 5, 5},
                              {541, 112, 5, 5}
              });    
      }

    /**
     * メニューのヘルパークラスの生成を行う。
     */
    protected MenuHelper createMenuHelper(
            SnmpStack snmpStack, int maxPortCount) {
        // Hands the SNMP stack and port count to the series-specific menu helper.
        return(new MenuHelper9424TSeries(snmpStack, maxPortCount));
    }
    
    /**
     * --9424Ts/Xpへアクセスするリンクのアクションをパーツに設定する。
     */
     void setNetworkPortsAction() {
        // 接続ポートの設定を行う。
        PartsAction[] partsAction = {
            new PartsAction("dot1dStpPortState.$",
                    0, 2, "turnOnYellow")
                    };
        // Bridge STP state is read with the global port numbering, so the base is startPort.
        setPartsAction(networkPorts, partsAction, startPort);
        
        PartsAction[] partsAction2 = {
                new PartsAction(atiStkSwPortSpeed, 0,
                        2, "turnOnGreen_10"),
                new PartsAction(atiStkSwPortSpeed, 0,
                        3, "turnOnGreen_100"),
                new PartsAction(atiStkSwPortSpeed, 0,
                        4, "turnOnGreen_1000"),
                new PartsAction(atiStkSwPortLinkState, 1,
                        1, "portLinkDown"),
                new PartsAction(atiStkSwPortState, 0,
                        2, "portDisable"),
                      };
        // These names already carry stackID, so ports are numbered within the member from 1.
        setPartsAction(networkPorts, partsAction2, 1);
        
        // Context menus also use the global numbering starting at startPort.
        setContextMenu(networkPorts, startPort);
    }
     void setNetworkDuplexLEDAction() {
         PartsAction[] partsAction = {
              new PartsAction(atiStkSwPortDuplexStatus, 0,
                  2, "turnOnOrange"),
                 new PartsAction(atiStkSwPortDuplexStatus, 0,
                         3, "turnOnGreen"),
                 new PartsAction(atiStkSwPortLinkState, 1,
                         1, "turnOff"),
                new PartsAction(atiStkSwPortState, 0,
                        2, "turnOff"),
               };
         // Duplex LEDs follow the same per-member numbering from 1 as the network ports.
         setPartsAction(networkDuplexLED, partsAction,1);
       }
    /**
     * --SFPポートへのSFPモジュール接続時のアクションをパーツに設定する。
     */
    void setSFPPortsAction() {
        PartsAction[] partsAction = {
                new PartsAction(atiStkSwPortSpeed, 0,
                        4, "turnOnGreen"),
                new PartsAction(atiStkSwPortLinkState, 0,
                        2, "portLinkDown"),
                        };
        // The SFP parts are member ports 21 to 24, so the per-member base is 21.
        setPartsAction(sfpPorts, partsAction, 21);

        // 接続ポートの設定を行う。
        PartsAction[] partsAction2 = {
                new PartsAction("dot1dStpPortState.$",
                        0, 2, "turnOnYellow"),
                new PartsAction("ifSpeed.$",
                        1, 1000000000, "turnOff")
                        };
        // The same four ports in global numbering, 20 past startPort, for STP state and ifSpeed.
        setPartsAction(sfpPorts, partsAction2, startPort + 20);
        
        //Disable Port Action
        PartsAction[] partsAction3 = {
                      new PartsAction(atiStkSwPortLinkState, 0,
                              2, "portLinkDown"),
                      new PartsAction(atiStkSwPortState, 0,
                              2, "portDisable"),
                     };
              // A second per-member binding on base 21 that adds the port-state check to the
              // link-state check.
              setPartsAction(sfpPorts, partsAction3, 21);
        setContextMenu(sfpPorts, startPort + 20);
    }
    
    /**
     * --XFPポートへのXFPモジュール接続時のアクションをパーツに設定する。
     */
    void setXFPPortsAction() {
        PartsAction[] partsAction = {
                new PartsAction("dot1dStpPortState.$",
                        0, 2, "turnOnYellow")
                        };
        // The XFP parts follow the 24 copper-and-SFP ports, so their global base is startPort +
        // 24.
        setPartsAction(xfpPorts, partsAction, startPort + 24);
        
        PartsAction[] partsAction2 = {
                new PartsAction(atiStkSwPortDuplexStatus, 0,
                        3, "turnOnGreen"),
                new PartsAction(atiStkSwPortLinkState, 0,
                        2, "portLinkDown"),
                new PartsAction(atiStkSwPortState, 0,
                        2, "portDisable"),
                      };
        // In per-member numbering the XFP parts are ports 25 and 26.
        setPartsAction(xfpPorts, partsAction2,25);
        
         setContextMenu(xfpPorts, startPort + 24);
    }
    
     /**
     * Action of master LED and RPS LED is defined
     */
     void setMasterLedAction(){
         PartsAction[] partsAction = {
                 new PartsAction("atiswitchEnhStackMode.0", 0,
                         1, "turnOnOrange"),
                         new PartsAction("atiswitchEnhStackMode.0", 1,
                                 1, "turnOff")

         };
         // Reads a scalar with suffix .0, so unlike the other LEDs it does not depend on stackID.
         setPartsAction(masterLED, partsAction);

     }

     void setRPSLEDAction() {
         PartsAction[] partsAction = {
                new PartsAction(atiStkSwSysRPSPresent, 0,
                        1, "turnOnYellow", "turnOff"),
                new PartsAction(atiStkSwSysRPSState, 0,
                        2, "turnOnGreen") };
         // Both bindings use this member's RPS variables built by setMibs.
         setPartsAction(rpsLED, partsAction); 
    
        }
    
    void setPowerLEDAction(){
         PartsAction[] partsAction = {
           new PartsAction(atiStkSwSysRPSState, 0,
             2, "turnOnRed"),
           new PartsAction(atiStkSwSysRPSState, 1,
             2, "turnOnGreen"),}; 
        // The power LED is driven by the same RPS state variable as the RPS LED, with opposite
        // comparisons.
        setPartsAction(powerLED, partsAction);
    }

    /**
     * ターミナルポートのアクションをパーツに設定する。
     */
    void setTerminalPortAction() {
        setContextMenu(terminalPort);
    }
    
     /**
     * Reset button of 9424/Ts-XP
     */
   void setResetButtonAction() {
         setContextMenu(resetButton);
    }
     
     void setStackLEDAction(){
         // This member's own module-ID row, which the stack LED shows.
         String mib = "atiStkSwSysModuleId." + String.valueOf(stackID);
         PartsAction[] partsAction ;
         //if Device is stacked..                
         if(isDeviceStacked()){
         partsAction = new PartsAction[] {
         new PartsAction(mib, 0,
             1, "turnOnOrange"),
         new PartsAction(mib, 1,
             1, "turnOnGreen"),
     new PartsAction(mib,0,
             2,"turnOnOrange")};  
         // stackID 1 to 8 maps to LED index 0 to 7.
         setPartsAction(stackLED[stackID - 1], partsAction);  
         }
         else{
             //if device is not stacked..
             partsAction = new PartsAction[] {
             new PartsAction(mib, 0,
                     1, "turnOnGray")};
             // With a single member only the gray state is bound to the LED.
             setPartsAction(stackLED[stackID - 1], partsAction);              
         }
     }

/**
 * Counts rows whose module ID is 8 or less until the count equals getGroupIndex(), and takes that
 * row index. Example: row 1 reads 1, row 2 reads 99 and is skipped, row 3 reads 2; with group
 * index 2, stackID becomes 3.
 */
private void setStackID(){
 SnmpVariable var = null;
 int j = 0;
 long number = 0;
 int checkBit = 1;
 for(int i = 1; i <= MAX_STACK_NUM; i++){
     try{
         var = SnmpAccess.snmpGet("atiStkSwSysModuleId." + i );
        // Parsed as int and widened to long; a non-numeric value throws and that row is skipped.
        number = Integer.parseInt(var.getStringValue());
         if(number <= MAX_STACK_NUM){
             j++;
         }
         if(j == getGroupIndex()){
             checkBit = i;
             break;
         }
     }catch(Exception exp){ }
 }
 this.stackID = checkBit;
}
     
    /**
     * Walks the total-port-count column with getnext from its first row, adding each count until
     * the row for stackID is reached. Example: rows .1 and .2 both hold 26 and stackID is 2, so 26
     * is added at row .1, the walk stops at .2, and startPort becomes 27.
     */
    private void setStartPort(){
     int startPort = 0;
     SnmpVariable var = new SnmpVariable("atiStkSwSysTotalPortCount");
     var = SnmpAccess.getSnmpSession().getnext(var);            
     String mib = "atiStkSwSysTotalPortCount." + stackID;
     // When the first row reads exactly 1, the walk is skipped and startPort becomes 2.
     if(var.getLongValue() != 1L){
         while(var.toString().indexOf(mib) == -1){
             startPort = startPort + (int)var.getLongValue();
             var = SnmpAccess.getSnmpSession().getnext(var);
         }
     }else{
         startPort  = 1;
     }
     // Adds one because the sum counts the ports before this member; with stackID 1 the loop never
     // runs and the result is 1.
     this.startPort = startPort + 1;     
    }
    
    /**
     * Takes two getnext steps from the column name: the first reaches the first row, and the
     * second is still inside the module-ID column only if a second row exists.
     */
    private boolean isDeviceStacked(){
        SnmpVariable var = new SnmpVariable("atiStkSwSysModuleId");
        var = SnmpAccess.getSnmpSession().getnext(var);
        var = SnmpAccess.getSnmpSession().getnext(var);
        if(var.toString().indexOf("atiStkSwSysModuleId") != -1){
                return true;
            }
        return false;
        }
    
    private void setMibs(){
        // Example: stackID 3 gives "atiStkSwPortSpeed.3.$" and "atiStkSwSysRPSPresent.3".
        sId = String.valueOf(stackID);
        this.atiStkSwPortSpeed = "atiStkSwPortSpeed." + sId + ".$";
        this.atiStkSwPortLinkState = "atiStkSwPortLinkState." + sId + ".$";
        this.atiStkSwPortState = "atiStkSwPortState." + sId + ".$";
        this.atiStkSwPortDuplexStatus = "atiStkSwPortDuplexStatus." + sId + ".$";
        this.atiStkSwSysRPSPresent = "atiStkSwSysRPSPresent." + sId;
        this.atiStkSwSysRPSState = "atiStkSwSysRPSState." + sId;         
    }
    
    private void getTypeOfPort(){
         for(int i = 0; i < sfpPorts.length; i++){
                 // SFP part i is member port i + 21, so the four parts read ports 21 to 24.
                 String portType = getPortType(i+21);              
                 // Matching ignores case; a type that matches none of the three branches leaves
                 // the part's media type unchanged.
                 if(portType.equalsIgnoreCase("gigabitLX-LC") ||
                                 portType.equalsIgnoreCase("gigabitSX-LC")){
                     sfpPorts[i].setMediaType(5);   
                 }else if(portType.equalsIgnoreCase("thousandBaseT")){                 
                     sfpPorts[i].setMediaType(6);
                 }else if(portType.equalsIgnoreCase("notPresent")){
                     // getPortType also returns notPresent when the read fails, so a failed read
                     // gives media type 9 as well.
                     sfpPorts[i].setMediaType(9);
                 }
        }
    }
    /**
     * このモジュールのオープンを実行する。
     */
    public void open() {
        // Runs first because setStartPort, setMibs, getPortType and setStackLEDAction all read
        // stackID.
        setStackID();
        setStartPort();
        setMibs();
        getTypeOfPort();        
        setNetworkPortsAction();
        setNetworkDuplexLEDAction();
        setSFPPortsAction();
        setXFPPortsAction();
        setMasterLedAction();
        setRPSLEDAction();
        setPowerLEDAction();
        setTerminalPortAction();
        setResetButtonAction();
        setStackLEDAction();
        // Polling starts only after every part has its actions and menus bound.
        startPolling();
    }
    
}
