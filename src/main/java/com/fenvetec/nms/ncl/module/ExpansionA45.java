/*
 * Draws a one-port expansion module with a PartsFoil port and a duplex LED, bound to rules keyed
 * by the port number given to the constructor. The constructor stores that number before preInit,
 * jbInit and postInit run, and open binds the port rules first and then the LED rules. A refresh
 * flag can be set with setbRefresh and read through getbRefresh or isReconfig, while reconfig
 * reports true without doing any work.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A45のパーツ
 */
public class ExpansionA45 extends ExpansionBase {

    PartsFoil       networkPort;                // SCポート
    PartsLED        duplexLED;                  // Duplex LED

    /**
     * Port number fixed at construction; every rule binding and the context menu use it.
     */
    private int ifIndex;

    // module definition routine
    protected void defineModule(){
        moduleName  = "AT-A45";
        basePortCount = 1;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-a45sc.gif";
        imageWidth  = 115;
        imageHeight = 46;
     }

    // 引数のifIndexをフィールドに保存してから初期化処理を実行する
    public ExpansionA45(int ifIndex)
    {
        // Assigned before the init sequence, so ifIndex already holds the caller's value by the
        // time initialisation runs.
        this.ifIndex = ifIndex;

        try {
              preInit();
              jbInit();
              postInit();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
}

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension( 115, 46));

    }

    protected void initParts()
    {
        // Unlike the other modules, the parts are created here, so each initParts call replaces
        // the fields with new parts.
        networkPort = new PartsFoil();
        duplexLED = new PartsLED();

        this.addParts(networkPort, 30,18, 32, 10);
        this.addParts(duplexLED, 19,21, 5, 5);
    }

    //フィールドに保存されている値を引数として、setPartsActionを実行
    void setNetworkPortAction() {

        PartsAction[] partsAction ={
            new PartsAction("atiStkSwPortSpeed.1.$",0,3L,"turnOnGreen"),
            new PartsAction("atiStkSwPortLinkState.1.$",0,2L,"portLinkDown"),
            new PartsAction("atiStkSwPortSTPState.1.$",0,3L,"turnOnYellow"),
            new PartsAction("atiStkSwPortState.1.$",0,2L,"portDisable")

        };
  
        // The port rules and context menu are bound even when ifIndex is 0, unlike the LED rules
        // below.
        setPartsAction(networkPort,partsAction,ifIndex);

        setContextMenu(networkPort, ifIndex);

    }

    void setDuplexLEDAction() {
        // With ifIndex 0 the LED gets no rules at all.
        if(ifIndex != 0){
          // The two rules on the duplex variable differ only in the number, 3 or 2, and the
          // action, green or orange. The link and port state rules both end in turnOff.
          PartsAction[] partsAction ={
            new PartsAction("atiStkSwPortDuplexStatus.1.$",0,3L,"turnOnGreen"),
            new PartsAction("atiStkSwPortDuplexStatus.1.$",0,2L,"turnOnOrange"),
            new PartsAction("atiStkSwPortLinkState.1.$",0,2L,"turnOff"),
            new PartsAction("atiStkSwPortState.1.$",0,2L,"turnOff")
          };
  
          setPartsAction(duplexLED,partsAction,ifIndex);
        }
    }

    /**
     * Starts false, and in this class only setbRefresh changes it.
     */
    private boolean bRefresh = false;

    public void setbRefresh(boolean bSetting){

        this.bRefresh = bSetting;
    }


    public boolean getbRefresh(){
        return bRefresh;
    }
  
    public boolean isReconfig()
    {
        // Returns the same flag as getbRefresh.
        return bRefresh;
    }

    public boolean reconfig()
    {
        return true;
    }

    // ポートとDuplex LEDの動作を設定する
    public void open()
    {
        // The port is bound before the LED, and each uses the ifIndex stored by the constructor.
        setNetworkPortAction();
        setDuplexLEDAction();
    }

}
