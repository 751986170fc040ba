/*
 * Draws a two-port expansion module with two PartsMTRJ ports and two LEDs on a 115 by 46 panel.
 * The four parts are built in the constructor and placed by initParts when setExpansionIndex is
 * called. setNetworkAction then numbers the two ports in a row, starting from that index.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsMTRJ;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A16のパーツ
 */
public class ExpansionA16 extends ExpansionBase {

    /**
     * This module's port count, copied into basePortCount by defineModule.
     */
    private  static final int BASE_PORT_COUNT = 2;

    //ネットワークポート、Full LED
    PartsMTRJ       networkPorts1;
    PartsLED        fullLEDs1;
    PartsMTRJ       networkPorts2;
    PartsLED        fullLEDs2;


    public ExpansionA16()
    {
        networkPorts1 = new PartsMTRJ();
        fullLEDs1 = new PartsLED();
        networkPorts2 = new PartsMTRJ();
        fullLEDs2 = new PartsLED();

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
    protected void defineModule(){
        moduleName  = "AT-A16";
        basePortCount = BASE_PORT_COUNT;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-a16.gif";
        imageWidth  = 115;
        imageHeight = 46;
    }
    protected void initParts()
    {
        // Each port is placed and then set reversed. The two ports are 36 pixels apart at the same
        // height.
        this.addParts(networkPorts1, 22,18, 13, 12);
        networkPorts1.setReverse(true);
        this.addParts(networkPorts2, 58,18, 13, 12);
        networkPorts2.setReverse(true);

        // Each LED sits to the left of its port, keeping the same 36-pixel spacing.
        this.addParts(fullLEDs1, 11,22, 5, 5);
        this.addParts(fullLEDs2, 47,22, 5, 5);
    }

    public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
        int index;
        index = getExpansionIndex();
        // Nothing is bound for index 0. With index 5, the first LED, port and menu use port 5, and
        // the second set uses 6.
        if(index != 0){
          setPartsAction(fullLEDs1,duplexAction,index);
          setPartsAction(networkPorts1,portAction,index);
          setContextMenu(networkPorts1,index);

          setPartsAction(fullLEDs2,duplexAction,index+1);
          setPartsAction(networkPorts2,portAction,index+1);
          setContextMenu(networkPorts2,index+1);
        }
  }

  public void setExpansionIndex(int index) {
    // The index must be stored before initParts runs, because setNetworkAction later derives both
    // port numbers from it.
    super.setExpansionIndex(index);
    initParts();
  }

}
