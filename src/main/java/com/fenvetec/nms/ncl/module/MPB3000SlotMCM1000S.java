/*
 * Models the AT-MCM1000S plug-in card as a ModuleTemplate subclass with two PartsFoil ports and
 * one LED. The constructor stores the interface index and line card number, then runs preInit,
 * jbInit and postInit. open() later binds each part to PartsAction entries whose names end in
 * lineCardNumber + ".1", and calls startPolling only after that. Both ports are bound with the
 * same portIfIndex; the LED is bound without it.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class MPB3000SlotMCM1000S extends ModuleTemplate {
    /**
     * Although it is wired in setTxPortsAction, this PartsFoil part gets the ChannelTpLink names;
     * lxPort gets the ChannelFoLink names.
     */
    PartsFoil sxPort = new PartsFoil();
    PartsLED radLED = new PartsLED();
    PartsFoil lxPort = new PartsFoil();

    /**
     * The single-channel value, which defineModule copies into basePortCount.
     */
    public static final int ports_Per_Card = 1;

    private int lineCardNumber;
    private int portIfIndex;
    /**
     * Always false here; its only use is as the last argument to MenuHelperMPB3000.
     */
    private boolean has2Channels;

    /**
     * AT-MCM1000S PlugInカードモジュールオブジェクトを生成.
     * @param portIfIndex  IfIndex
     * @param lineCardNumber ラインカード番号
     */
    public MPB3000SlotMCM1000S(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        this.has2Channels = false;

        // The three steps run in this fixed order. Any exception is printed and swallowed, so the
        // constructor returns even if a later step never ran.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Sizes the component from the image dimensions that defineModule assigns, 42 by 290 for
        // this card.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule() {
        moduleName = "AT-MCM1000S";
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcm-1000s.gif";
        imageWidth = 42;
        imageHeight = 290;
    }

    protected void initParts() {
        // Both ports use the same numbers and direction 3 apart from the second value, 85 here and
        // 170 for lxPort.
        addParts(sxPort, 16, 85, 10, 32);
        sxPort.setDirection(3);

        addParts(lxPort, 16, 170, 10, 32);
        lxPort.setDirection(3);

        addParts(radLED, 18, 212, 5, 5);
  }

    void setTxPortsAction() {
        // For line card 4 this gives "4.1", so both entries watch "atMpb3000ChsChannelTpLink.4.1".
        // They differ only in their second argument (0 or 1) and their action name.
        String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  1, 1L, "portLinkDown"),
        };
            // Ports use the overload that also takes portIfIndex, and they get a context menu; the
            // LED gets neither.
            setPartsAction(sxPort, partsAction, portIfIndex);
            setContextMenu(sxPort, 1);
    }

        void setRadLEDsAction() {
            String moduleNumber=lineCardNumber+".1";
            PartsAction[] partsAction = new PartsAction[]{
                  new PartsAction("atMpb3000ChsChannelRemoteDevice."+moduleNumber,  1, 0L, "turnOnGreen"),
            };
            // The one entry passes 0L where the link entries pass 1L.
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
        return new MenuHelperMPB3000(snmpStack, maxPortCount, lineCardNumber, has2Channels);
    }


       public void open() {
           setTxPortsAction();
           setRadLEDsAction();
           setFxPortsAction();
           // Called last, after all three setters have bound their actions.
           startPolling();
       }

}
