/*
 * Draws the chassis LED strip: three 5x5 LEDs on a 400x68 image, one for the fan and one for each
 * power supply. jbInit sizes the view from imageWidth and imageHeight, which defineModule sets. On
 * open, the type and status of bays A and B are each read once over SNMP to set the LEDs, and then
 * polling starts.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleATMCF2000LED extends ModuleTemplate
{
    PartsLED	fanLEDs		= new PartsLED();
    PartsLED	pwr1LEDs	= new PartsLED();
    PartsLED	pwr2LEDs	= new PartsLED();

    /**
     * Never assigned in this class, so the menu helper always receives the int default of 0.
     */
    private int	lineCardNumber;

    /**
     * MCF 2000 LED Management Module
     */
    public ModuleATMCF2000LED() {
        try {
            preInit();
            jbInit();
            postInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setSize(new Dimension(imageWidth, imageHeight));
    }


    /**
     * このモジュール情報を設定する。
     */
    protected void defineModule() {
		moduleName = "AT-MCF2KLED";
		imageName  = "/com/fenvetec/nms/ncl/module/image/at-mcf2000leds.gif";
		imageWidth = 400;
		imageHeight= 68;
    }


    /**
     * MenuHelperを生成する。
     */
    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        return new MenuHelperATMCF2000(snmpStack, maxPortCount, lineCardNumber);
    }

    protected void initParts()
    {
		// Offsets are relative to the strip image; the fan LED and both power LEDs share the same
		// row at y = 32.
		addParts(fanLEDs, 90, 32, 5, 5);
		addParts(pwr1LEDs, 250, 32, 5, 5);
		addParts(pwr2LEDs, 325, 32, 5, 5);
    }

    void setChassisSlotALED()
    {
    	// 分からないので、Unknown 時も Off
				SnmpVariable varSlotAType = SnmpAccess.snmpGet("SlotABType.0.5");
				// Bay A is read as instance .0.5 of SlotABType and SlotABStatus; bay B uses .0.6.
				SnmpVariable varSlotAStat = SnmpAccess.snmpGet("SlotABStatus.0.5");

				// A power unit in bay A drives pwr1LEDs, and a fan unit drives the shared fan LED;
				// any other type leaves every LED as it was.
				if(varSlotAType.getStringValue().equalsIgnoreCase("AT-MCF2000AC")){
									if(varSlotAStat.getStringValue().equalsIgnoreCase("Power OK"))
												pwr1LEDs.turnOn(2);
									else
							                	pwr1LEDs.turnOff();
				}

				if(varSlotAType.getStringValue().equalsIgnoreCase("AT-MCF2KFAN")){
									if(varSlotAStat.getStringValue().equalsIgnoreCase("Fan OK"))
												fanLEDs.turnOn(2);
									else
				  				                fanLEDs.turnOff();
				}
    }

    void setChassisSlotBLED()
    {
    	// 分からないので、Unknown 時も Off
				SnmpVariable varSlotBType = SnmpAccess.snmpGet("SlotABType.0.6");
				SnmpVariable varSlotBStat = SnmpAccess.snmpGet("SlotABStatus.0.6");

				if(varSlotBType.getStringValue().equalsIgnoreCase("AT-MCF2000AC")){
									if(varSlotBStat.getStringValue().equalsIgnoreCase("Power OK"))
												pwr2LEDs.turnOn(2);
									else
							                	pwr2LEDs.turnOff();
				}

				// Bay B's fan unit drives the same fanLEDs as bay A, so if both bays hold fans,
				// bay B's status wins because it is set last.
				if(varSlotBType.getStringValue().equalsIgnoreCase("AT-MCF2KFAN")){
									if(varSlotBStat.getStringValue().equalsIgnoreCase("Fan OK"))
												fanLEDs.turnOn(2);
									else
				  				                fanLEDs.turnOff();
				}
    }




    /**
     * このモジュールを開始する。
     */
    public void open()
    {
    	// Bay A is set before bay B, which decides the shared fan LED; these direct reads happen
    	// only here, before startPolling.
    	setChassisSlotALED();
    	setChassisSlotBLED();
    	startPolling();
    }
}
