/*
 * Draws an expansion module panel sized 115 by 46 with two PartsFoil port parts placed from a
 * coordinate table, and can bind those ports to status rules. The constructor runs preInit, jbInit
 * and postInit in that order; if any of them throws, it prints the stack trace and keeps going.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;

public class Expansion9700 extends ExpansionBase {

    PartsFoil[] expPorts;


    public Expansion9700()
    {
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
        moduleName  = "AT-XP9700";
        imageName   = "/com/fenvetec/nms/ncl/module/image/at-xp9700.gif";
    }
    public void initParts(){
        // Each row gives one port's position and size within the panel, so the two ports sit 43
        // pixels apart at the same height.
        int[][] posExpansion = {{26,18,20,7},{69,18,20,7}};

        expPorts     = addParts(new PartsFoil(),         posExpansion);

        // Every port placed by addParts gets media type 5, and the loop follows the length of the
        // returned array.
        for(int i=0;i<expPorts.length;i++){
          expPorts[i].setMediaType(5);
        }

    }

    void setExpPortsAction(int startPort) {
        // Each rule pairs a variable name containing $ with numbers and an action name, and all
        // four go to every port.
        PartsAction[] partsAction ={
                    new PartsAction("ifOperStatus.$",0,1L,"turnOnGreen"),
                    new PartsAction("ifOperStatus.$",1,1L,"portLinkDown"),
                    new PartsAction("swMSTPMstPortStatus.$.0",0,3L,"turnOnYellow"),
                    new PartsAction("ifAdminStatus.$",0,2L,"portDisable")
                   };
        setPartsAction(expPorts,partsAction,startPort);
        // The context menu call uses the constant 49, not startPort.
        setContextMenu(expPorts, 49);
    }

    /**
     * Reports success without doing any work.
     */
    public boolean reconfig() {
        return true;
    }


}
