/*
 * Draws a single-port module, either horizontal (575 by 67) or vertical (67 by 575), with one
 * network port and one link LED, and ties both to SNMP values for the port at portIfIndex. The
 * constructor stores portIfIndex and the orientation first, then runs preInit, jbInit and
 * postInit. open registers the port and LED actions and then starts polling; with portIfIndex 0 no
 * actions are registered. getGBICType and setMediaType turn a jack type read over SNMP into the
 * port's media picture.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class SwitchBladeSlot1XFP extends ModuleTemplate {
    PartsFoil   networkPort     = new PartsFoil();
    PartsLED    linkLED         = new PartsLED();
    
    private static final String GBIC_LXFD      = ".1.3.6.1.2.1.26.4.24";
    private static final String GBIC_SXFD      = ".1.3.6.1.2.1.26.4.26";     
    private static final String GBIC_TFD       = ".1.3.6.1.2.1.26.4.30"; 
    private static final int    JACKTYPE_RJ45   = 2;
    private static final int    JACKTYPE_FIBERSC= 8;
    private static final String MIB_CHECK_GBIC_JACK  = "ifJackType";    
    
    private static final int    GBICTYPE_NONE   = 0;
    private static final int    GBICTYPE_SX     = 1;
    private static final int    GBICTYPE_LX     = 2;    
    private static final int    GBICTYPE_T      = 3;
    
    /**
     * ifIndex of this module's port. The value 0 stands for the base module, which gets no actions
     * and no context menu; createMenuHelper receives this value minus one.
     */
    private int portIfIndex;

    private boolean isHorizontal = false;  // 初期値：縦(Vertical)
    
    /**
     * Holds one of the GBICTYPE_ constants and selects the picture in setMediaType; its default 0
     * is GBICTYPE_NONE.
     */
    public int gbicType;
    
    /**
     * Reads ifJackType.<portIfIndex>.1.1 (for example ifJackType.5.1.1 for index 5). Jack type 2
     * maps to GBICTYPE_T and 8 maps to GBICTYPE_SX; any other value, or any exception from the
     * get, yields GBICTYPE_NONE.
     */
    private int getGBICType() {
        int ret = GBICTYPE_NONE;
        try{
            SnmpVariable var=
                SnmpAccess.snmpGet(MIB_CHECK_GBIC_JACK
                        + "."
                        +String.valueOf(portIfIndex)
                        + ".1.1");
                        
           int value = (int)var.getLongValue();
           
           if (value == JACKTYPE_RJ45) {
               ret = GBICTYPE_T;

           } else if (value == JACKTYPE_FIBERSC) {
               ret = GBICTYPE_SX;
           }
        }catch(Exception e){
            
        }
        return ret;
    }
    
    /**
     * GBICTYPE_SX shows media type 5 and GBICTYPE_LX shows media type 4; GBICTYPE_NONE and
     * GBICTYPE_T both fall to the default and remove the media picture.
     */
    private void setMediaType(){
        switch(gbicType){
            case GBICTYPE_SX:
                networkPort.setMediaType(5);
                break;

            case GBICTYPE_LX:
                networkPort.setMediaType(4);
                break;
                
            default:
                networkPort.removeMedia();
                break;
        }
    }

    public SwitchBladeSlot1XFP(int portIfIndex, boolean isHorizontal) {
        super();
        this.portIfIndex = portIfIndex;
        this.isHorizontal = isHorizontal;
        try {
            preInit();

            jbInit();
            
            postInit();
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * オブジェクトの幅と高さを設定する．<BR>
     * <BR>
     */
    private void jbInit() throws Exception {
        // Uses imageWidth and imageHeight as defineModule set them, so the size is 575 by 67
        // horizontally and 67 by 575 vertically.
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * ModuleTemplateクラスで定義されている各種変数を設定する．<BR>
     * <BR>
     */
    protected void defineModule() {
        moduleName = "SB1XFP";
        basePortCount = 1; 
        
        if(isHorizontal){
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4541h.gif";
            imageWidth = 575;
            imageHeight = 67;
        }else{
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4541v.gif";
            imageWidth = 67;
            imageHeight = 575;
        }
        
    }

    /**
     * 部品を初期化する．<BR>
     * 個別モジュール共通．全ての部品をインスタンス化して，表示・設定する．<BR>
     * 座標を指定しないパーツについては，変数を用意してここで一括してインスタンス化する．<BR>
     */
    protected void initParts() {
        if(isHorizontal){
            initHorizontalParts();
        }else{
            initVerticalParts();
        }
    }
    
    /**
     * 部品を初期化する．<BR>
     * 個別モジュール共通．全ての部品をインスタンス化して，表示・設定する．<BR>
     * 座標を指定しないパーツについては，変数を用意してここで一括してインスタンス化する．<BR>
     */
    protected void initHorizontalParts() {
        // network port
        addParts(networkPort, 446, 40, 20, 7);
        // The port starts with media type 4, the same value setMediaType uses for GBICTYPE_LX.
        networkPort.setMediaType(4);
        // link LED
        addParts(linkLED, 433, 46, 5, 5);
    }

    
    protected void initVerticalParts() {
        // network port
        addParts(networkPort, 18, 446, 7, 20);
        networkPort.setMediaType(4);
        // The vertical layout puts the port at y 446, where the horizontal layout has x 446, with
        // width and height swapped, and it adds direction 1, which the horizontal layout leaves
        // unset.
        networkPort.setDirection(1);

        // link LED
        addParts(linkLED, 14, 433, 5, 5);
    }

    /**
     * Passes portIfIndex minus one, so index 1 gives 0, together with the flag true.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, (portIfIndex - 1), true);
    }

    /**
     * networkPortにアクションを関連付ける．<BR>
     */
    void setNetworkPortAction() {
        if(portIfIndex!=0){
            // 0が指定された場合は基本モジュールを表しておりセットすべきactionはない
            // 対応するバスが存在しないので通常のSNMPアクセスはできないため
            int snmpPortBridgeIndex = 256 * (this.getStackNumber() + 1) + 1;
                    
            // snmpPortBridgeIndex is 256 × (stack number + 1) + 1, so stack 0 gives 257 and stack
            // 1 gives 513. Keys with '#' sit beside keys with '$', and setPartsAction receives
            // this value together with portIfIndex.
            PartsAction[] partsAction = {
                // key, key比較方法, value, action
                new PartsAction("ifMauMediaAvailable.$.1",0,
                        3L,"turnOnGreen",
                        "portLinkDown"),
                new PartsAction("dot1dStpPortState.#",0,
                        2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$",0,
                        2L,"portDisable"),
                new PartsAction("ifMauStatus.$.1",1,
                        3L, "removeMedia"),
            };
            
            setPartsAction(networkPort, partsAction, portIfIndex,snmpPortBridgeIndex);
            
            // ICONのポップアップメニューはリンクＵＰしているポートの場合のみ出力
            setContextMenu(networkPort, 1);
        }
    }

    /**
     * linkLEDにアクションを関連付ける．<BR>
     */
    void setLinkLEDAction() {
        if(portIfIndex!=0){
            // 0が指定された場合は基本モジュールを表しておりセットすべきactionはない
            // 対応するバスが存在しないので通常のSNMPアクセスはできないため
                    
            PartsAction[] partsAction = {
                // key, key比較方法, value, action
                new PartsAction("ifAdminStatus.$",0,
                        1L, "turnOnGreen"),
                new PartsAction("ifAdminStatus.$",0,
                        2L, "turnOnOrange"),
                new PartsAction("ifMauStatus.$.1",1,
                        3L, "turnOff"),
            };
            
            // Only the ifIndex is passed here, because none of the LED keys contain '#'.
            setPartsAction(linkLED, partsAction, portIfIndex);
        }
    }

    /**
     * 画面に表示を開始する．<BR>
     */
    public void open() {
        // 各部品をONLINEにするための処理
        setNetworkPortAction();
        setLinkLEDAction();
        
        // Polling starts only after both action tables are attached.
        startPolling();
    }
}
