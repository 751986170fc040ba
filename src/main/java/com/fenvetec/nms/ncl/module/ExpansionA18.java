/*
 * Draws a four-port expansion module with four RJ45 ports and four LEDs across a 115 by 46 panel.
 * The constructor builds all eight parts, and initParts places them when setExpansionIndex stores
 * the module's index. setNetworkAction then gives the four ports consecutive port numbers starting
 * at that index.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

/**
 *   拡張モジュールAT-A18のパーツ
 */
public class ExpansionA18 extends ExpansionBase {

        //ネットワークポート、Full LED
        PartsRJ45       networkPorts1;
        /**
         * Ports and LEDs are kept in matching numbered pairs; pair n is always placed, bound and
         * numbered together.
         */
        PartsLED        fullLEDs1;
        PartsRJ45       networkPorts2;
        PartsLED        fullLEDs2;
        PartsRJ45       networkPorts3;
        PartsLED        fullLEDs3;
        PartsRJ45       networkPorts4;
        PartsLED        fullLEDs4;


        public ExpansionA18()
        {
            // All parts exist before the init sequence runs, so initParts can place them without
            // null checks.
            networkPorts1 = new PartsRJ45();
            fullLEDs1 = new PartsLED();
            networkPorts2 = new PartsRJ45();
            fullLEDs2 = new PartsLED();
            networkPorts3 = new PartsRJ45();
            fullLEDs3 = new PartsLED();
            networkPorts4 = new PartsRJ45();
            fullLEDs4 = new PartsLED();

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
            moduleName  = "AT-A18";
            // Four ports, matching the four port and LED pairs below.
            basePortCount = 4;
            imageName   = "/com/fenvetec/nms/ncl/module/image/at-a18.gif";
            imageWidth  = 115;
            imageHeight = 46;
        }

        protected void initParts()
        {
            // The ports sit in one row, each 28 pixels right of the previous one: x is 6, 34, 62
            // and 90.
            this.addParts(networkPorts1, 6,20, 20, 16);
            this.addParts(networkPorts2, 34,20, 20, 16);
            this.addParts(networkPorts3, 62,20, 20, 16);
            this.addParts(networkPorts4, 90,20, 20, 16);

            // Each LED is above its port and offset 8 pixels to the right, keeping the same
            // 28-pixel spacing.
            this.addParts(fullLEDs1, 14,11, 5, 5);
            this.addParts(fullLEDs2, 42,11, 5, 5);
            this.addParts(fullLEDs3, 70,11, 5, 5);
            this.addParts(fullLEDs4, 98,11, 5, 5);

        }

        public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
            int index;
            index = getExpansionIndex();
            // With index 0 nothing is bound. With index 9, the pairs take ports 9, 10, 11 and 12
            // in left-to-right order. Each pair gets its LED rules, its port rules and its context
            // menu with the same number.
            if(index != 0){
                setPartsAction(fullLEDs1,duplexAction,index);
                setPartsAction(networkPorts1,portAction,index);
                setContextMenu(networkPorts1,index);

                setPartsAction(fullLEDs2,duplexAction,index+1);
                setPartsAction(networkPorts2,portAction,index+1);
                setContextMenu(networkPorts2,index+1);

                setPartsAction(fullLEDs3,duplexAction,index+2);
                setPartsAction(networkPorts3,portAction,index+2);
                setContextMenu(networkPorts3,index+2);

                setPartsAction(fullLEDs4,duplexAction,index+3);
                setPartsAction(networkPorts4,portAction,index+3);
                setContextMenu(networkPorts4,index+3);
            }
    }

    public void setExpansionIndex(int index) {
        // The index is stored before the parts are placed, so setNetworkAction can derive all four
        // port numbers from it.
        super.setExpansionIndex(index);
        initParts();
    }

}
