/*
 * Reads an expansion module's type string over SNMP, maps it to one of six type codes, and then
 * builds and delegates to the matching one-module panel. checkExtType must run before
 * setExpansionIndex. That call reaches initParts, which creates only the child chosen by extType,
 * places it over the full 115 by 46 area, links it to this container and passes the same expansion
 * index down. setNetworkAction forwards to that child, and getExtPortCount reports how many ports
 * it has.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.module.ExpansionBase;
import jp.co.cydelix.nms.ncl.module.ExpansionID;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *   拡張モジュールAT-A14,A15,A16,A17,A18,A19のパーツ
 */
public class ExpansionA1x extends ExpansionBase
  implements ExpansionID {

    //部品
    ExpansionA14 ata14;
    /**
     * At most the child matching extType is created by initParts; the other fields stay null.
     */
    ExpansionA15 ata15;
    ExpansionA16 ata16;
    ExpansionA17 ata17;
    ExpansionA18 ata18;
    ExpansionA19 ata19;

    //拡張モジュールのタイプ（部品のインデクス）
    public static final int ATA14 = 0;
    public static final int ATA15 = 1;
    public static final int ATA16 = 2;
    public static final int ATA17 = 3;
    public static final int ATA18 = 4;
    public static final int ATA19 = 5;
    public static final int ATA_NONE = -1;

    //拡張モジュールのタイプ
    private int extType = ATA_NONE;

    public static final int EXT_A = 0;
    public static final int EXT_B = 1;
    /**
     * Holds the last type string read by getExtType. It keeps its earlier value if the read throws
     * before the assignment.
     */
    String type = new String();    // 拡張モジュールの型名


    public ExpansionA1x()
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

    public int getExtType()
    {
        return extType;
    }

    /**
     * Any exception from the SNMP read or the value accessors is printed, and the method returns
     * ATA_NONE because ret starts at that value. Matching is exact and case sensitive, so a string
     * naming none of the six models also gives ATA_NONE.
     */
    private int getExtType(String varDeviceType)
    {
        int ret = ATA_NONE;
        SnmpVariable var;
        
        try {
            // 拡張モジュール
            var = SnmpAccess.snmpGet(varDeviceType);
            this.type = var.getStringValue();
            var.getLongValue();
            
            // 拡張モジュールタイプ判定
            if(type.equals("AT-A14")){
              ret = ATA14;
            }else if(type.equals("AT-A15")){
              ret = ATA15;
            }else if(type.equals("AT-A16")){
              ret = ATA16;
            }else if(type.equals("AT-A17")){
              ret = ATA17;
            }else if(type.equals("AT-A18")){
              ret = ATA18;
            }else if(type.equals("AT-A19")){
              ret = ATA19;
            }else{
              ret = ATA_NONE;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
        
    }
    
    public boolean checkExtType(String varDeviceType)
    {
        // Overwrites extType as a side effect, so a failed check also resets any earlier type to
        // ATA_NONE. It returns true only for a recognised module.
        boolean ret = true;
        
        extType = getExtType(varDeviceType);
        if( extType == ATA_NONE ){
            ret = false;
        }else{
            ret = true;
        }
        
        return ret;
    }
    
    public void setExpansionIndex(int index) {
        // extType must already be set here, since initParts chooses the child from it.
        super.setExpansionIndex(index);
        initParts();
    }

    private void jbInit() throws Exception
    {
        this.setSize(new Dimension( 110, 35));

    }

    /**
     *  getModelType - モデル番号をそのまま返す
     * @param initModelType int 元のモデル番号
     * @return int モデル番号
     */
    public int getModelType(int initModelType) {
      return initModelType;
    }

    // module definition routine
    protected void defineModule(){
        moduleName  = "AT-A1x";
        // The container uses an empty image name, while each child sets its own image in its
        // defineModule.
        imageName   = "";
        imageWidth  = 115;
        imageHeight = 46;
     }

    /*
     *   parts definitions ans placement routine
     */
     public void initParts()
     {
        // Each call creates a new child of the chosen type and places it at the container's
        // origin. The child is linked to this container before it gets the index, and its own
        // setExpansionIndex then places its ports.
        if(extType == this.ATA14){
            ata14 = new ExpansionA14();
            addParts(ata14, 0, 0, 115, 46);
            ata14.setParentModule(this);
            ata14.setExpansionIndex(getExpansionIndex());
        }else if(extType == this.ATA15){
            ata15 = new ExpansionA15();
            addParts(ata15, 0, 0, 115, 46);
            ata15.setParentModule(this);
            ata15.setExpansionIndex(getExpansionIndex());
        }else if(extType == this.ATA16){
            ata16 = new ExpansionA16();
            addParts(ata16, 0, 0, 115, 46);
            ata16.setParentModule(this);
            ata16.setExpansionIndex(getExpansionIndex());
        }else if(extType == this.ATA17){
            ata17 = new ExpansionA17();
            addParts(ata17, 0, 0, 115, 46);
            ata17.setParentModule(this);
            ata17.setExpansionIndex(getExpansionIndex());
        }else if(extType == this.ATA18){
            ata18 = new ExpansionA18();
            addParts(ata18, 0, 0, 115, 46);
            ata18.setParentModule(this);
            ata18.setExpansionIndex(getExpansionIndex());
        }else if(extType == this.ATA19){
            ata19 = new ExpansionA19();
            addParts(ata19, 0, 0, 115, 46);
            ata19.setParentModule(this);
            ata19.setExpansionIndex(getExpansionIndex());
        }
   }

   /*
    * getExtPortCount() - 拡張ポート数をタイプ毎から取得
    */
   public int getExtPortCount(){
     // Any other value, including ATA_NONE, gives 0. The counts match the basePortCount each child
     // sets, for example 4 for ATA18.
     int ret = 0;

     switch(extType){
     case ATA14:                  // AT-A14
     case ATA15:                  // AT-A15
       ret = 1;
       break;
     case ATA16:                  // AT-A16
     case ATA17:                  // AT-A17
     case ATA19:                  // AT-A19
       ret = 2;
       break;
     case ATA18:                  // AT-A18
       ret = 4;
       break;
     }
     return ret;
   }

   /*
    * setNetworkAction() - コール対象拡張スロットよる動作設定
    */
   public void setNetworkAction(PartsAction[] portAction, PartsAction[] duplexAction) {
       // Forwards only to the child for the current type. If initParts has not yet created that
       // child, the call ends in a NullPointerException.
       if(extType == this.ATA14){             // AT-A14
         ata14.setNetworkAction(portAction, duplexAction);
       }else if(extType == this.ATA15){       // AT-A15
         ata15.setNetworkAction(portAction, duplexAction);
       }else if(extType == this.ATA16){       // AT-A16
         ata16.setNetworkAction(portAction, duplexAction);
       }else if(extType == this.ATA17){       // AT-A17
         ata17.setNetworkAction(portAction, duplexAction);
       }else if(extType == this.ATA18){       // AT-A18
         ata18.setNetworkAction(portAction, duplexAction);
       }else if(extType == this.ATA19){       // AT-A19
         ata19.setNetworkAction(portAction, duplexAction);
       }
   }

   /*
    *  reconfig() - 構成変更（共通インターフェース）
    */
   public boolean reconfig(){
     // Reports success without rebuilding anything.
     return true;
   }


}
