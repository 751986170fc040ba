/*
 * Draws an AT-CM212A1 card as a 36 by 291 picture with a fiber port, an RJ45 port, a duplex LED, a
 * mode button and six mode LEDs, and ties each part to SNMP values for one line card. The
 * constructor stores the port ifIndex and card number, then runs preInit, jbInit and postInit,
 * printing any exception so the object is still built. open registers the action table of every
 * part and then starts polling, and close clears the parts after the superclass has closed.
 * createMenuHelper picks a menu helper from the management module type that managementPresent
 * reports.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRect;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class CV5000SlotCM212A1 extends ModuleTemplate
{
    /**
     * These ten parts are placed by initParts, given their actions by the set...Action methods
     * that open calls, and set to null by close.
     */
    PartsFoil fxPorts = new PartsFoil();
    PartsLED txDupLED = new PartsLED();
    PartsRJ45 txPorts = new PartsRJ45();
    PartsRect mode = new PartsRect();

    PartsLED smlLED = new PartsLED();
    PartsLED mlLED = new PartsLED();
    PartsLED obLED = new PartsLED();
    PartsLED ovLED = new PartsLED();
    PartsLED ltLED = new PartsLED();
    PartsLED lcmLED = new PartsLED();

    /**
     * Two ports per card: the fiber part is numbered 1 and the RJ45 part 2 in the setPartsAction
     * and setContextMenu calls below.
     */
    public static final int ports_Per_Card = 2;

    /**
     * lineCardNumber is joined into every OID pattern, so card 3 gives cvPortSpeed.3.$ and
     * cvModuleOperModeConfig.3; portIfIndex goes only to the three port-level setPartsAction
     * calls.
     */
    private int lineCardNumber;
    private int portIfIndex;

    public CV5000SlotCM212A1(int portIfIndex, int lineCardNumber)
    {
        this.portIfIndex = portIfIndex;
        this.lineCardNumber = lineCardNumber;

        try
        {
            preInit();
            jbInit();
            postInit();
        }
        catch (Exception e)
        {
            // A failure here is only printed, so the caller still gets a card whose later init
            // steps may not have run.
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // imageWidth and imageHeight are set only by defineModule in the code here, so they must
        // already hold 36 and 291 when this runs.
        setSize(new Dimension(imageWidth, imageHeight));
    }

    protected void defineModule()
    {
        moduleName = "AT-CM212A1";
        basePortCount = ports_Per_Card;
        imageName = "/com/fenvetec/nms/ncl/module/image/at-cm212a1.gif";
        imageWidth = 36;
        imageHeight = 291;
    }

    protected void initParts()
    {
        addParts(fxPorts, 12, 68, 11, 15);
        fxPorts.setMediaType(10);
        fxPorts.setDirection(3);

        addParts(txPorts, 12, 143, 16, 20);
        txPorts.setDirection(1);

        addParts(txDupLED, 17, 125, 5, 5);

        addParts(mode, 7, 184, 6, 7);

	    // The LED column keeps the same first and size arguments and steps the second by 10, from
	    // ltLED at 195 down to lcmLED at 245.
	    addParts(ltLED, 8, 195, 5, 5);	
	    addParts(smlLED, 8, 205, 5, 5);	
	    addParts(mlLED, 8, 215, 5, 5);
	    addParts(obLED, 8, 225, 5, 5);	
	    addParts(ovLED, 8, 235, 5, 5);
	    addParts(lcmLED, 8, 245, 5, 5);	
    }

    void setFxPortsAction()
    {
       String moduleNumber = lineCardNumber+".$";

       // Fiber port 1 has one speed action, green for value 2, while the RJ45 port tells values 1
       // and 2 apart; link status 1 and port status 1 give the link-down and disabled looks.
       PartsAction[] partsAction ={
           new PartsAction("cvPortSpeed."+moduleNumber, 0, 2L, "turnOnGreen"),
           new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1L, "portLinkDown"),
           new PartsAction("cvPortStatus."+moduleNumber, 0, 1L, "portDisable")
       };
       setPartsAction(fxPorts, partsAction, 1, portIfIndex);
       setContextMenu(fxPorts, 1);  
    }

    void setTxPortsAction()
    {
       String moduleNumber = lineCardNumber+".$";

       PartsAction[] partsAction ={
           new PartsAction("cvPortSpeed."+moduleNumber, 0, 1L, "turnOnGreen_10"),
           new PartsAction("cvPortSpeed."+moduleNumber, 0, 2L, "turnOnGreen_100"),
           new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1L, "portLinkDown"),
           new PartsAction("cvPortStatus."+moduleNumber, 0, 1L, "portDisable")
       };
       setPartsAction(txPorts, partsAction, 2, portIfIndex);
       setContextMenu(txPorts, 2);
    }

    void setTxDupLEDsAction()
    {
       String moduleNumber = lineCardNumber+".$";

       // The duplex LED is keyed to port 2, like txPorts: duplex 2 gives green and duplex 1
       // orange, while link status 1, port status 1 and OAM admin state 2 each turn it off.
       PartsAction[] partsAction ={
           new PartsAction("cvPortDuplex."+moduleNumber, 0, 2L, "turnOnGreen"),
           new PartsAction("cvPortLinkStatus."+moduleNumber, 0, 1L, "turnOff"),
           new PartsAction("cvPortDuplex."+moduleNumber, 0, 1L, "turnOnOrange"),
           new PartsAction("cvPortStatus."+moduleNumber, 0, 1L, "turnOff"),
           new PartsAction("cvOamAdminState."+moduleNumber, 0, 2L, "turnOff")
       };
       setPartsAction(txDupLED, partsAction, 2, portIfIndex);
    }

    void setModeButtonAction()
    {
       setContextMenu(mode);
    }

   void setSmlLEDsAction()
   {
       // Each of the six mode LEDs watches cvModuleOperModeConfig for one value, 1 here and 2 to 6
       // in the methods below, with a 0 entry that turns it green and a 1 entry that turns it off.
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 1L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 1L, "turnOff")
       };

       setPartsAction(smlLED, partsAction, 1);
   }

   void setMlLEDsAction()
   {
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 2L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 2L, "turnOff")
       };

       setPartsAction(mlLED, partsAction, 1);
   }

   void setObLEDsAction()
   {
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 3L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 3L, "turnOff")
       };

       setPartsAction(obLED, partsAction, 1);
   }

   void setOvLEDsAction()
   {
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 4L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 4L, "turnOff")
       };

       setPartsAction(ovLED, partsAction, 1);
   }

   void setLtLEDsAction()
   {
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 5L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 5L, "turnOff")
       };

       setPartsAction(ltLED, partsAction, 1);
   }

   void setLcmLEDsAction()
   {
       PartsAction[] partsAction ={
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 0, 6L, "turnOnGreen"),
           new PartsAction("cvModuleOperModeConfig."+lineCardNumber, 1, 6L, "turnOff")
       };

       setPartsAction(lcmLED, partsAction, 1);
   }

    public String managementPresent()
    {
        String modulePresent = "";
        String moduleType = null;

        // Scans module slots 1 to 18 without stopping early, so when several slots match, the
        // highest-numbered one wins; an empty string comes back when none do.
        for(int i=1; i<=18; i++)
        {
            SnmpVariable v = SnmpAccess.snmpGet("cvModuleType."+i);
            if (v != null)
            {
                moduleType = v.getStringValue();
                // indexOf must be above 0, so the text has to occur after the first character:
                // at-cv5m01 matches at index 3, but a value that begins with cv5m0 does not.
                if (moduleType.indexOf("cv5m0") > 0)
                    modulePresent = moduleType;
            }
        }
        return (modulePresent);
    }

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)
    {
       MenuHelper menuHelper = null;
       String mgmt = managementPresent();

       // When managementPresent found no module the helper stays null; at-cv5m01 gets
       // MenuHelperCV5000 and any other matching type gets MenuHelperCV5000M02, both bound to this
       // card number.
       if (mgmt != "")
       {
           if (mgmt.equals("at-cv5m01"))
              menuHelper = new MenuHelperCV5000(snmpStack, maxPortCount, lineCardNumber);
           else
              menuHelper = new MenuHelperCV5000M02(snmpStack, maxPortCount, lineCardNumber);
       }
       return menuHelper;
    }

   public void open()
    {
        // Every action table is registered before startPolling; each call reads the part fields,
        // so open must not follow close.
        setFxPortsAction();
        setTxPortsAction();
        setTxDupLEDsAction();
        setModeButtonAction();
        setSmlLEDsAction();
        setMlLEDsAction();
        setObLEDsAction();
        setOvLEDsAction();
        setLtLEDsAction();
        setLcmLEDsAction();
        startPolling();
    }

    public void close()
    {
        // The superclass closes first, while the parts are still set, and only then does this card
        // drop its references to them.
        super.close();

        mode = null;
        smlLED = null;
        mlLED = null;
        ltLED = null;
        obLED = null;
        ovLED = null;
        lcmLED = null;
        txDupLED = null;
        fxPorts = null;
        txPorts = null;
        imageName = null;
    }
}
