/*
 * Draws a one-port expansion module panel, sized 115 by 46, with an RJ45 port part and an LED
 * part. Both parts exist from construction, but they are placed only when setExpansionIndex stores
 * an index and calls initParts. After that, setNetworkAction binds both parts to that index.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A14のパーツ
 */
public class ExpansionA14 extends ExpansionBase {

    PartsRJ45       networkPort;                // RJ45ポート
    PartsLED        fullLED;                    // Full LED

    public ExpansionA14()
    {
        // Both parts are created before the init sequence, so initParts never places a null part.
        networkPort = new PartsRJ45();
        fullLED     = new PartsLED();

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
        moduleName  = "AT-A14";
        basePortCount = 1;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-a14.gif";
        imageWidth  = 115;
        imageHeight = 46;
    }

    protected void initParts()
    {
        // The port and LED are placed by position and size inside the 115 by 46 panel, with the
        // LED to the left of the port.
        this.addParts(networkPort, 36,15, 20, 16);
        this.addParts(fullLED, 23,21, 5, 5);
    }

    public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
        int index;

        index = getExpansionIndex();
        // With index 0 nothing is bound. With index 3, for example, the LED gets the duplex rules
        // and the port gets the port rules, both for port 3, and the port's context menu also uses
        // 3.
        if(index != 0){
          setPartsAction(fullLED,duplexAction,index);
          setPartsAction(networkPort,portAction,index);

          setContextMenu(networkPort, index);
        }
    }

    public void setExpansionIndex(int index) {
      // The index is stored before the parts are placed, so a later setNetworkAction reads the
      // value set here.
      super.setExpansionIndex(index);
      initParts();
    }

}
