/*
 * Models the AT-MCM110-01 single-channel plug-in card with a PartsFoil port, an LED and an RJ45
 * port. The constructor records portIfIndex and lineCardNumber, then calls preInit, jbInit and
 * postInit. open() attaches PartsAction lists to the parts in the order PartsFoil, LED, RJ45,
 * using names ending in lineCardNumber + ".1". It calls startPolling once all three are attached,
 * and the two ports share the one portIfIndex.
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

public class MPB3000SlotMCM110_01 extends ModuleTemplate {
    /**
     * Takes the ChannelFoLink actions, direction 3 and a context menu.
     */
    PartsFoil fxPort = new PartsFoil();
    PartsLED radLED = new PartsLED();
    PartsRJ45 txPort = new PartsRJ45();

    /**
     * One channel; basePortCount gets the same value as the literal 1.
     */
    public static final int ports_Per_Card = 1;

    private int lineCardNumber;
    private int portIfIndex;
    /**
     * False for this card; only passed on in createMenuHelper.
     */
    private boolean has2Channels;

    /**
     * AT-MCM110-01 PlugInカードモジュールオブジェクトを生成.
     * @param portIfIndex  IfIndex
     * @param lineCardNumber ラインカード番号
     */
    public MPB3000SlotMCM110_01(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        this.has2Channels = false;

        // The three steps must run in this order. An exception is printed and not rethrown, so
        // construction completes even if a later step was skipped.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Dimensions come from defineModule: 42 wide and 290 high.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-MCM110-01";
        // Matches ports_Per_Card.
        basePortCount = 1;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcm-110-01.gif";
        imageWidth = 42;
        imageHeight = 290;
    }

    protected void initParts() {
        // The layout is the same as on the AT-MCM100-01: PartsFoil port at 85, LED above it at 67,
        // RJ45 port at 175.
        addParts(fxPort, 16, 85, 10, 32);
        fxPort.setDirection(3);

        addParts(radLED, 18, 67, 5, 5);

        addParts(txPort, 13, 175, 16, 20);
        txPort.setDirection(1);
  }

        void setFxPortsAction() {
            // Line card 3 gives "3.1", so the name is "atMpb3000ChsChannelFoLink.3.1". The entries
            // use second arguments 0 and 1 with different action names.
            String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  1, 1L, "portLinkDown"),
            };
            // portIfIndex goes to the ports only.
            setPartsAction(fxPort, partsAction, portIfIndex);
            setContextMenu(fxPort, 1);
        }

        void setRadLEDsAction() {
            String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                  new PartsAction("atMpb3000ChsChannelRemoteDevice."+moduleNumber,  1, 0L, "turnOnGreen"),
            };
            // The LED's single entry uses 0L where the link entries use 1L, and no interface index
            // is given.
            setPartsAction(radLED, partsAction);
        }

    void setTxPortsAction() {
        String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  1, 1L, "portLinkDown"),
        };
            // The same portIfIndex as fxPort.
            setPartsAction(txPort, partsAction, portIfIndex);
            setContextMenu(txPort, 1);
    }


    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // has2Channels is false for this card.
        return new MenuHelperMPB3000(snmpStack, maxPortCount, lineCardNumber, has2Channels);
    }


    public void open() {
        setFxPortsAction();
           setRadLEDsAction();
           setTxPortsAction();
           // Last, after fxPort, radLED and txPort are bound.
           startPolling();
       }
}
