/*
 * Draws a 32-port module as either a 575 by 67 horizontal image or a 67 by 575 vertical one, with
 * one port part and one duplex LED per port, laid out in two rows or columns of 16. The
 * constructor stores the starting ifIndex and the orientation, then runs preInit, jbInit and
 * postInit. initParts fills networkPorts and duplexLEDs with 32 parts each, in matching order.
 * open binds the ports to speed, link, spanning-tree and admin status and binds the LEDs to duplex
 * mode, then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlot32FMT extends ModuleTemplate {
    /**
     * Holds the 32 port parts that addParts creates from the coordinate table, first row or column
     * first; the field is null until initParts runs.
     */
    PartsMTRJ[] networkPorts;   
    /**
     * Holds 32 LEDs in which index i pairs with networkPorts[i]; the field stays null until
     * initParts runs, which setDuplexLEDsAction checks.
     */
    PartsLED[]  duplexLEDs;
    
    /**
     * ifIndex passed to setPartsAction for both arrays; createMenuHelper receives it minus one.
     */
    private int portIfIndex;
    
    private boolean isHorizontal = false;  // 初期値：縦(Vertical)

    public SwitchBladeSlot32FMT(int portIfIndex, boolean isHorizontal) {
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
        this.setSize(new Dimension(imageWidth, imageHeight));
    }

    /**
     * ModuleTemplateクラスで定義されている各種変数を設定する．<BR>
     * <BR>
     */
    protected void defineModule() {
        moduleName = "SB32FMT";
        // basePortCount matches the 32 coordinate entries that each layout creates.
        basePortCount = 32; 
        
        if(isHorizontal){
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4352h.gif";
            imageWidth = 575;
            imageHeight = 67;
        }else{
            imageName = "/com/fenvetec/nms/ncl/module/image/at-sb4352v.gif";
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
        // １段目
        networkPorts = addParts(new PartsMTRJ(), new int[][] {
                { 53, 13, 13, 11 }, { 84, 13, 13, 11 }, { 115, 13, 13, 11 }, { 146, 13, 13, 11 },
                { 177, 13, 13, 11 },{ 208, 13, 13, 11 },{ 239, 13, 13, 11 },{ 270, 13, 13, 11 },
                { 301, 13, 13, 11 },{ 332, 13, 13, 11 },{ 363, 13, 13, 11 },{ 394, 13, 13, 11 },
                { 425, 13, 13, 11 },{ 456, 13, 13, 11 },{ 487, 13, 13, 11 },{ 518, 13, 13, 11 }, 

                { 53, 43, 13, 11 }, { 84, 43, 13, 11 }, { 115, 43, 13, 11 }, { 146, 43, 13, 11 },
                { 177, 43, 13, 11 },{ 208, 43, 13, 11 },{ 239, 43, 13, 11 },{ 270, 43, 13, 11 },
                { 301, 43, 13, 11 },{ 332, 43, 13, 11 },{ 363, 43, 13, 11 },{ 394, 43, 13, 11 },
                { 425, 43, 13, 11 },{ 456, 43, 13, 11 },{ 487, 43, 13, 11 },{ 518, 43, 13, 11 } });
                
        // 二段目のポートは反転表示
        for (int i = networkPorts.length / 2; i < networkPorts.length; i++)
            networkPorts[i].setReverse(true);

        // Each LED sits 11 pixels left of its port on the same row (port x 53 gives LED x 42) and
        // shares the 31-pixel pitch, so LED i pairs with port i. Ports run from x 53 to 53 + 15 ×
        // 31 = 518 on rows y 13 and 43, and the second row, indices 16 to 31, is drawn reversed.
        duplexLEDs = addParts(new PartsLED(),
                new int[][] { 
                        // 一段目（複数）
                        { 42, 13, 5, 5 }, { 73, 13, 5, 5 }, { 104, 13, 5, 5 }, { 135, 13, 5, 5 }, 
                        { 166, 13, 5, 5 }, { 197, 13, 5, 5 }, { 228, 13, 5, 5 }, { 259, 13, 5, 5 }, 
                        { 290, 13, 5, 5 }, { 321, 13, 5, 5 }, { 352, 13, 5, 5 }, { 383, 13, 5, 5 }, 
                        { 414, 13, 5, 5 }, { 445, 13, 5, 5 }, { 476, 13, 5, 5 }, { 507, 13, 5, 5 }, 
                        // ニ段目（複数）
                        { 42, 43, 5, 5 }, { 73, 43, 5, 5 }, { 104, 43, 5, 5 }, { 135, 43, 5, 5 },
                        { 166, 43, 5, 5 }, { 197, 43, 5, 5 }, { 228, 43, 5, 5 }, { 259, 43, 5, 5 },
                        { 290, 43, 5, 5 }, { 321, 43, 5, 5 }, { 352, 43, 5, 5 }, { 383, 43, 5, 5 },
                        { 414, 43, 5, 5 }, { 445, 43, 5, 5 }, { 476, 43, 5, 5 }, { 507, 43, 5, 5 }, });
    }

    
    /**
     * 部品を初期化する．<BR>
     * 個別モジュール共通．全ての部品をインスタンス化して，表示・設定する．<BR>
     * 座標を指定しないパーツについては，変数を用意してここで一括してインスタンス化する．<BR>
     */
    protected void initVerticalParts() {
        // １行目（左）
        networkPorts = addParts(new PartsMTRJ(),
                new int[][] {
                        // 左列（複数）
                        { 48, 53, 11, 13 }, { 48, 84, 11, 13 }, { 48, 115, 11, 13 }, { 48, 146, 11, 13 }, 
                        { 48, 177, 11, 13 }, { 48, 208, 11, 13 }, { 48, 239, 11, 13 }, { 48, 270, 11, 13 }, 
                        { 48, 301, 11, 13 }, { 48, 332, 11, 13 }, { 48, 363, 11, 13 }, { 48, 394, 11, 13 },
                        { 48, 425, 11, 13 }, { 48, 456, 11, 13 }, { 48, 487, 11, 13 }, { 48, 518, 11, 13 }, 

                        // 右列（複数）
                        { 16, 53, 11, 13 }, { 16, 84, 11, 13 }, { 16, 115, 11, 13 }, { 16, 146, 11, 13 }, 
                        { 16, 177, 11, 13 }, { 16, 208, 11, 13 }, { 16, 239, 11, 13 }, { 16, 270, 11, 13 }, 
                        { 16, 301, 11, 13 }, { 16, 332, 11, 13 }, { 16, 363, 11, 13 }, { 16, 394, 11, 13 },
                        { 16, 425, 11, 13 }, { 16, 456, 11, 13 }, { 16, 487, 11, 13 }, { 16, 518, 11, 13 },});

        // 向きを設定する
        for (int i = 0; i < networkPorts.length / 2; i++)
            networkPorts[i].setDirection(3);

        // The first 16 ports, at x 48, get direction 3 and the last 16, at x 16, get direction 1.
        // Splitting at length / 2 works only while the table lists the x 48 column first.
        for (int i = networkPorts.length / 2; i < networkPorts.length; i++)
            networkPorts[i].setDirection(1);
        
        // As in the horizontal layout, each LED is 11 pixels before its port (x 48 gives 37, x 16
        // gives 5) at the same y, so the index order matches networkPorts.
        duplexLEDs = addParts(new PartsLED(), new int[][] { 
                // 左列（複数）
                { 37, 53, 5, 5 }, { 37, 84, 5, 5 }, { 37, 115, 5, 5 }, { 37, 146, 5, 5 }, 
                { 37, 177, 5, 5 }, { 37, 208, 5, 5 }, { 37, 239, 5, 5 }, { 37, 270, 5, 5 }, 
                { 37, 301, 5, 5 }, { 37, 332, 5, 5 }, { 37, 363, 5, 5 }, { 37, 394, 5, 5 }, 
                { 37, 425, 5, 5 }, { 37, 456, 5, 5 }, { 37, 487, 5, 5 }, { 37, 518, 5, 5 }, 

                // 右列（複数） 
                { 5, 53, 5, 5 }, { 5, 84, 5, 5 }, { 5, 115, 5, 5 }, { 5, 146, 5, 5 },
                { 5, 177, 5, 5 }, { 5, 208, 5, 5 }, { 5, 239, 5, 5 }, { 5, 270, 5, 5 },
                { 5, 301, 5, 5 }, { 5, 332, 5, 5 }, { 5, 363, 5, 5 }, { 5, 394, 5, 5 },
                { 5, 425, 5, 5 }, { 5, 456, 5, 5 }, { 5, 487, 5, 5 }, { 5, 518, 5, 5 }, });

    }

    /**
     * Passes portIfIndex minus one and, unlike the single-port module, no boolean flag.
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, (portIfIndex - 1));
    }
    
    /**
     * オブジェクトにアクションを関連付ける．
     */
    void setNetworkPortsAction() {
        // The bridge index is 256 × (stack number + 1) + 1, so stack 2 gives 769; it goes to
        // setPartsAction with portIfIndex for the '#' key.
        int snmpPortBridgeIndex = 256 * (this.getStackNumber() + 1) + 1;
                
        // An ifSpeed of 100000000 is 100 Mbit/s in the standard bits-per-second unit. ifOperStatus
        // 1 is the standard up value, tested here with comparison method 1 rather than 0.
        PartsAction[] partsAction = {
                // key, key比較方法, value, action
                new PartsAction("ifSpeed.$",0,
                        100000000L,"turnOnGreen"),
                new PartsAction("ifOperStatus.$",1,
                        1L,"portLinkDown"),
                new PartsAction("dot1dStpPortState.#",0,
                        2L,"turnOnYellow"),
                new PartsAction("ifAdminStatus.$",0,
                        2L,"portDisable"),
        };
        
        // networkPorts must already be filled by initParts before this runs.
        setPartsAction(networkPorts, partsAction, portIfIndex,snmpPortBridgeIndex);
        // Context menu mode 1 is applied to every port in the array.
        setContextMenu(networkPorts, 1);
    }

    /**
     * Duplex状態表示にのみ利用している．リンクダウン時には出力しない．<BR>
     * duplexLEDsにアクションを関連付ける．
     *
     */
    void setDuplexLEDsAction() {
        if(duplexLEDs != null){
            // Duplex mode 1 lights the LED green and 2 lights it orange. The ifOperStatus entry
            // with method 1 turns the LED off and is keyed on the same up value 1 as the ports'
            // link-down entry.
            PartsAction[] partsAction = {
                // key, key比較方法, value, action
                new PartsAction("ethIntDuplexMode.$",0,
                        1L, "turnOnGreen"),
                new PartsAction("ethIntDuplexMode.$",0,
                        2L, "turnOnOrange"),
                new PartsAction("ifOperStatus.$",1,
                        1L, "turnOff"),
            };
            
            setPartsAction(duplexLEDs, partsAction, portIfIndex);
        }
    }

    /**
     * 画面に表示を開始する．
     */
    public void open() {
        // 各部品をONLINEにするための処理
        setNetworkPortsAction();
        setDuplexLEDsAction();
        
        // Polling starts only after both arrays have their actions.
        startPolling();
    }
}
