/*
 * Models the two-channel AT-MCM110-02 plug-in card as arrays of PartsFoil ports, LEDs and RJ45
 * ports, two of each. addParts builds each array from one prototype part and two four-number rows,
 * and the RJ45 and PartsFoil elements then get their directions. open() binds every array to
 * PartsAction names with the suffix lineCardNumber + ".$", passing 1 and portIfIndex, and starts
 * polling last. Unlike the one-channel cards, has2Channels is true.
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

public class MPB3000SlotMCM110_02 extends ModuleTemplate {

    /**
     * Assigned in initParts; null before that call.
     */
    PartsFoil[] fxPorts;
    PartsLED[] radLEDs;
    PartsRJ45[] txPorts;

    /**
     * basePortCount takes this value of 2.
     */
    public static final int ports_Per_Card = 2;

    private int lineCardNumber;
    private int portIfIndex;
    /**
     * True for this card; forwarded to MenuHelperMPB3000.
     */
    private boolean has2Channels;

    /**
     * AT-MCM110-02 (2チャネル) PlugInカードモジュールオブジェクトを生成.
     * @param portIfIndex  IfIndex
     * @param lineCardNumber ラインカード番号
     */
    public MPB3000SlotMCM110_02(int portIfIndex, int lineCardNumber) {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;
        this.has2Channels = true;

        // Runs the three steps in order. Failures are printed rather than thrown, so the
        // constructor can return a partly set-up object.
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

      private void jbInit() throws Exception {
          // 42 by 290, taken from defineModule's fields.
          setSize(new Dimension(imageWidth, imageHeight));
      }

    protected void defineModule() {
        moduleName = "AT-MCM110-02";
        // 2, matching the two rows passed to each addParts call.
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-mcm-110-02.gif";
        imageWidth = 42;
        imageHeight = 290;
    }

    protected void initParts() {
        // The first row (192) is the lower part on the card, so index 0 is the lower channel's
        // part and index 1 the one at 62.
        fxPorts = addParts(new PartsFoil(), new int[][]{{16, 192, 10, 32}, {16, 62, 10, 32}});
        // Covers every returned element, so the loop needs no change if rows are added.
        for (int i = 0; i < fxPorts.length; i++) {
            fxPorts[i].setDirection(3);
        }

      // The LEDs sit at 174 and 44, five pixels above each PartsFoil row.
      radLEDs = addParts(new PartsLED(), new int[][]{{18, 174, 5, 5}, {18, 44, 5, 5}});

      // RJ45 parts at 248 and 118, each below its channel's LED and PartsFoil port; every one gets
      // direction 1 in the loop.
      txPorts = addParts(new PartsRJ45(), new int[][]{{13, 248, 16, 20}, {13, 118, 16, 20}});
      for (int i = 0; i < txPorts.length; i++) {
          txPorts[i].setDirection(1);
      }
    }

          void setFxPortsAction() {
            // For line card 6 this is "6.$", keeping a literal "$" where the one-channel cards use
            // "1".
            String moduleNumber=lineCardNumber+".$";
            PartsAction[] partsAction = new PartsAction[]{
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                    new PartsAction("atMpb3000ChsChannelFoLink."+moduleNumber,  1, 1L, "portLinkDown"),
            };
            // One shared action list is given for the whole array, along with 1 and portIfIndex.
            setPartsAction(fxPorts, partsAction, 1, portIfIndex);
              setContextMenu(fxPorts, 1);
        }

        void setRadLEDsAction() {
            String moduleNumber=lineCardNumber+".$";
            PartsAction[] partsAction = new PartsAction[]{
                  new PartsAction("atMpb3000ChsChannelRemoteDevice."+moduleNumber,  1, 0L, "turnOnGreen"),
            };
            // The LEDs get portIfIndex through the array overload here, while the one-channel
            // cards bind their LED without it.
            setPartsAction(radLEDs, partsAction, 1, portIfIndex);
        }

    void setTxPortsAction() {
        String moduleNumber=lineCardNumber+".$";
            PartsAction[] partsAction = new PartsAction[]{
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  0, 1L, "turnOnGreen"),
                   new PartsAction("atMpb3000ChsChannelTpLink."+moduleNumber,  1, 1L, "portLinkDown"),
        };
            setPartsAction(txPorts, partsAction, 1, portIfIndex);
        setContextMenu(txPorts, 1);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // Passes true for has2Channels.
        return new MenuHelperMPB3000(snmpStack, maxPortCount, lineCardNumber, has2Channels);
    }


    public void open() {
        setFxPortsAction();
           setRadLEDsAction();
           setTxPortsAction();
           // Polling starts only after all three arrays have their actions.
           startPolling();
       }
}
