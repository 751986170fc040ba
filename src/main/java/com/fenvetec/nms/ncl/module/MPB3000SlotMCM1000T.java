/*
 * Models the AT-MCM1000T plug-in card with one RJ45 port, one PartsFoil port and one LED. The
 * constructor saves portIfIndex and lineCardNumber and then runs preInit, jbInit and postInit in
 * that order. open() attaches PartsAction entries named with the suffix lineCardNumber + ".1" to
 * each part and starts polling last. The ChannelTpLink names go to the RJ45 part and the
 * ChannelFoLink names to the PartsFoil part.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MPB3000SlotMCM1000T extends ModuleTemplate {
    /**
     * The only RJ45 part on this card; it takes direction 1, while the PartsFoil part takes 3.
     */
    PartsRJ45 txPort = new PartsRJ45();
    PartsLED radLED = new PartsLED();
    PartsFoil lxPort = new PartsFoil();

    /**
     * One channel per card; defineModule writes the same value 1 into basePortCount as a literal.
     */
    public static final int ports_Per_Card = 1;

    private int lineCardNumber;
    private int portIfIndex;
    /**
     * Fixed at false and read only by createMenuHelper.
     */
    private boolean has2Channels;


    /**
     * AT-MCM1000T PlugInカードモジュールオブジェクトを生成.
     * @param portIfIndex  IfIndex
     * @param lineCardNumber ラインカード番号
     */
    public MPB3000SlotMCM1000T(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        this.has2Channels = false;

        // If any step throws, the trace is printed and construction still completes, possibly with
        // later steps skipped.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Uses imageWidth and imageHeight, set to 42 and 290 in defineModule.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-MCM1000T";
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcm-1000t.gif";
        imageWidth = 42;
        imageHeight = 290;
    }

    protected void initParts() {
        // The RJ45 part takes a different set of four numbers (13, 87, 16, 20) from the PartsFoil
        // part below.
        addParts(txPort, 13, 87, 16, 20);
        txPort.setDirection(1);

        addParts(lxPort, 16, 170, 10, 32);
        lxPort.setDirection(3);

        addParts(radLED, 18, 212, 5, 5);
  }

    void setTxPortsAction() {
        // Line card 2 yields "2.1", so the names become "atMpb3000ChsChannelTpLink.2.1".
        String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  1, 1L, "portLinkDown"),
        };
            // The same portIfIndex is passed here and for lxPort, since the card has one
            // interface.
            setPartsAction(txPort, partsAction, portIfIndex);
            setContextMenu(txPort, 1);
    }

        void setRadLEDsAction() {
            String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                  new PartsAction("atMpb3000ChsChannelRemoteDevice."+moduleNumber,  1, 0L, "turnOnGreen"),
            };
            // The LED uses the two-argument overload, so no interface index and no context menu
            // are attached.
            setPartsAction(radLED, partsAction);
        }

        void setFxPortsAction() {
            String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  1, 1L, "portLinkDown"),
            };
            setPartsAction(lxPort, partsAction, portIfIndex);
            setContextMenu(lxPort, 1);
        }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Passes has2Channels as false together with this card's line number.
        return new MenuHelperMPB3000(snmpStack, maxPortCount, lineCardNumber, has2Channels);
    }


       public void open() {
           setTxPortsAction();
           setRadLEDsAction();
           setFxPortsAction();
           // Polling begins only after txPort, radLED and lxPort all have their actions.
           startPolling();
       }

}
