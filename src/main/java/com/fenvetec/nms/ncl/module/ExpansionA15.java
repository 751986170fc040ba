/*
 * Draws a one-port expansion module panel, sized 115 by 46, with a PartsFoil port and an LED part.
 * It follows the same flow as the other one-port modules. The parts are built in the constructor,
 * placed when setExpansionIndex calls initParts, and bound to the stored expansion index by
 * setNetworkAction.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A15のパーツ
 */
public class ExpansionA15 extends ExpansionBase {

    PartsFoil       networkPort;                // 光ファイバポート
    PartsLED        fullLED;                    // Full LED

    public ExpansionA15()
    {
        // Parts are created ahead of preInit, jbInit and postInit, so initParts always has objects
        // to place.
        networkPort = new PartsFoil();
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
        moduleName  = "AT-A15";
        basePortCount = 1;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-a15.gif";
        imageWidth  = 115;
        imageHeight = 46;
    }

    protected void initParts()
    {
        // The port is wider and flatter than the RJ45 variant, and the LED sits to its left.
        this.addParts(networkPort, 30,17, 31, 11);
        this.addParts(fullLED, 19,21, 5, 5);
    }

    public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
        int index;

        index = getExpansionIndex();
        // An index of 0 leaves both parts without rules or menu. Any other index, such as 2, binds
        // the LED, the port and the port's context menu to port 2.
        if(index != 0){
          setPartsAction(fullLED,duplexAction,index);
          setPartsAction(networkPort,portAction,index);

          setContextMenu(networkPort, index);
        }
    }

    public void setExpansionIndex(int index) {
      // The base class stores the index first; initParts then places the parts, so
      // setNetworkAction afterwards sees the same index.
      super.setExpansionIndex(index);
      initParts();
    }

}
