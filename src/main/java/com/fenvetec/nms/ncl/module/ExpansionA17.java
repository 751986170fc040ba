/*
 * Draws a two-port expansion module with two PartsFoil ports of media type 7 and two LEDs on a 115
 * by 46 panel. The constructor builds the parts, and setExpansionIndex stores the index and places
 * them through initParts. setNetworkAction then binds the ports to the stored index and the one
 * after it.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A17のパーツ
 */
public class ExpansionA17 extends ExpansionBase {

    /**
     * This module's port count, which defineModule copies into basePortCount.
     */
    private  static final int BASE_PORT_COUNT = 2;

        //ネットワークポート、Full LED
        PartsFoil      networkPorts1;
        PartsLED        fullLEDs1;
        PartsFoil                networkPorts2;
        PartsLED        fullLEDs2;


    public ExpansionA17()
    {
        networkPorts1 = new PartsFoil();
        fullLEDs1 = new PartsLED();
        networkPorts2 = new PartsFoil();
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
        moduleName  = "AT-A17";
        basePortCount = BASE_PORT_COUNT;
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-a17.gif";
        imageWidth  = 115;
        imageHeight = 46;
    }

    protected void initParts()
    {
        // The ports are placed 41 pixels apart, and then both get media type 7.
        this.addParts(networkPorts1, 6,22,31,12);
        this.addParts(networkPorts2, 47,22,31,12);
        networkPorts1.setMediaType(7);
        networkPorts2.setMediaType(7);

        // Each LED sits above its port, 13 pixels right of the port's left edge.
        this.addParts(fullLEDs1, 19,12, 5, 5);
        this.addParts(fullLEDs2, 60,12, 5, 5);

    }

    public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
        int index;
        index = getExpansionIndex();
        // Index 0 binds nothing. With index 7, the first port and LED get rules for port 7 and the
        // second pair for 8. Both context menus are set only after all four rule bindings.
        if(index != 0){
          setPartsAction(fullLEDs1,duplexAction,index);
          setPartsAction(networkPorts1,portAction,index);

          setPartsAction(fullLEDs2,duplexAction,index+1);
          setPartsAction(networkPorts2,portAction,index+1);
          setContextMenu(networkPorts1,index);
          setContextMenu(networkPorts2,index+1);
        }
    }

    public void setExpansionIndex(int index) {
        // Storing the index first lets setNetworkAction use it once the parts are placed.
        super.setExpansionIndex(index);
        initParts();
    }

}
