/*
 * Defines a single-port expansion module drawn as a 115 by 46 image, with a foil-style port part
 * and one LED part. The constructor chains preInit, jbInit and postInit and prints any exception
 * instead of propagating it. defineModule and initParts give the name, image and layout. open
 * binds SNMP actions, port first and then LED. The port binding also reads ifDescr over SNMP to
 * derive a logical port number, which it passes to setPartsAction beside the interface index. Both
 * setters do nothing when getExpansionIndex is 0.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ExpansionATA45SM extends ExpansionBase {
    
    PartsFoil networkPort = new PartsFoil();
    PartsLED fullLED = new PartsLED();
    
    /**
     * コンストラクタ
     */
    public ExpansionATA45SM() {
        try {
            // 部品・モジュール初期化
            preInit();
            jbInit();
            postInit();
            
        } catch (Exception e) {
            // Swallowing the exception means a failed init step leaves a constructed but possibly
            // incomplete module.
            e.printStackTrace();
        }
    }
    
    //サイズ設定
    private void jbInit() throws Exception {
        // Must match imageWidth and imageHeight from defineModule, both 115 by 46.
        this.setSize(new Dimension(115, 46));
        
    }
    
    //モジュールの各種設定
    protected void defineModule() {
        
        moduleName = "AT-A45SM";            // モジュールの名称
        basePortCount = 1;                  // モジュールのベースポート数
        imageName = "/com/fenvetec/nms/ncl/module/image/at-a45sm.gif";          // モジュールの画像ファイル
        imageWidth = 115;                       // 画像ファイルの横サイズ
        imageHeight = 46;                       // 画像ファイルの縦サイズ
    }
    
    //部品の追加
    protected void initParts() {
        
        // Part positions and sizes are identical to the AT-A45SC module.
        addParts(networkPort, 30, 18, 32, 10);  // ポート部品の追加
        addParts(fullLED, 19, 21, 5, 5);
    }
    
    //ネットワークポートに関するアクションを設定する
    void setNetworkPortAction() {
        
        int portNumber = this.getExpansionIndex();
        // With index 0 no SNMP query is made, and the port gets neither actions nor a context
        // menu.
        if (portNumber != 0) {
            
            // Under IF-MIB and BRIDGE-MIB, ifSpeed 100000000 is 100 Mb/s, ifOperStatus 1 is up,
            // ifAdminStatus 2 is down and dot1dStpPortState 2 is blocking. The STP key alone uses
            // '#'.
            PartsAction[] action = {
                new PartsAction("ifSpeed.$", 0, 100000000L, "turnOnGreen"),
                new PartsAction("ifOperStatus.$", 1, 1L, "portLinkDown"),
                new PartsAction("dot1dStpPortState.#", 0, 2L, "turnOnYellow"),
                new PartsAction("ifAdminStatus.$", 0, 2L, "portDisable")
            };
            
            // Defaults to the interface index and is overwritten only by a successful parse.
            int logicalPort = portNumber;
            try {
                //ifDescr の5文字目以降をポート番号として使う
                SnmpVariable var1 = SnmpAccess.snmpGet("ifDescr." + portNumber);
                if (var1 != null) {
                    // substring(4) drops the first four characters, so "abcd23" becomes 23.
                    // Anything that makes substring or parseInt throw is caught by the empty
                    // handler below, and the default is kept.
                    logicalPort = Integer.parseInt(var1.getStringValue().substring(4));
                }
            }
            catch (Exception ex) {
            }
            
            // Two port numbers go in here: the interface index and the parsed logical port.
            setPartsAction(networkPort, action, portNumber, logicalPort);
            setContextMenu(networkPort, portNumber);
        }
    }
    
    //FULL LEDに関するアクションを設定
    void setFullLEDAction() {
        int portNumber = this.getExpansionIndex();
        // As with the port, an index of 0 leaves the LED without actions.
        if (portNumber != 0) {
            PartsAction[] action = {
                new PartsAction("ethIntDuplexMode.$", 0, 1L, "turnOnGreen"),
                new PartsAction("ethIntDuplexMode.$", 0, 2L, "turnOnOrange"),
                new PartsAction("ifOperStatus.$", 1, 1L, "turnOff")
            };
            setPartsAction(fullLED, action, portNumber);
        }
    }
    
    /**
     * パーツの設定
     */
    
    public void open() {
        // The LED setter does not depend on the port setter having run; each reads the index
        // itself.
        setNetworkPortAction();
        setFullLEDAction();
    }
}
