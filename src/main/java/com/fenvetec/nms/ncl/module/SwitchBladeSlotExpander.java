/*
 * Draws a fixed horizontal expander slot image (575x67) with no parts or SNMP actions. Its menu
 * helper always uses offset 0, whatever the slot position.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class SwitchBladeSlotExpander extends ModuleTemplate{

    /**
     * Takes no index or orientation, so defineModule always picks the horizontal image.
     */
    public SwitchBladeSlotExpander() {
        try{
            preInit();
            jbInit();
            postInit();
        }catch(Exception e){
            e.printStackTrace();
        }
  	}

  	private void jbInit() throws Exception{
  		setSize(new Dimension(imageWidth, imageHeight));
  	}


    //------------------------------------------------------------
  	protected void defineModule(){
  		moduleName = "Expander";
  		imageName  = "/com/fenvetec/nms/ncl/module/image/at-sb4215h.gif";
  		imageWidth = 575;
  		imageHeight= 67;
  	}

    protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
        // 入っていた場所に関わらず #0 = #x
        return new MenuHelperSwitchBlade(snmpStack, maxPortCount, 0);
    }


}
