package com.fenvetec.nms.ncl.module;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jp.co.cydelix.nms.ncl.control.PartsControl;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 * 8000GS装置の物理ポップアップメニュー（コンテキストメニュー）ヘルパークラス
 */
public class MenuHelper8000GS extends MenuHelperBase {

    /**
     * The value written to rndAction.0 when no stack unit is selected.
     */
    public static final Long          RESET            = new Long(1);
    JMenu                             menuItemSecPortBasedPAEInfo = new JMenu();
    JMenuItem                         menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
    JMenu                             menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
    JMenuItem                         menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
    JMenu                             menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
    JMenuItem                         menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
    JMenu                             menuItemSecPortBasedPAEDiag = new JMenu();
    JMenuItem                         menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
    JMenu                             menuItemSecurityPortBasedPAESessionStats = new JMenu();
    JMenuItem                         menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();

    /**
     * Transient, so this is null again after deserialization.
     */
    private transient SnmpPort snmpPorts[] = null;

    /**
     * セキュリティポートベースメニューを追加処理
     */
    private void appendSecurityPortBased(JMenu menu) {

        // Children are matched by label text against the field menus, so those fields' texts
        // decide which child receives each Unit item.
        for( int i = 0 ; i < menu.getItemCount() ; i++ ) {

            JMenuItem item = menu.getItem(i);

            if( item.getText().equals(menuItemSecPortBasedPAEInfo.getText()) ) {
                // Each Unit item is a single instance, and Swing keeps a component in only one
                // parent. If two children share a label, only the last one ends up holding it.
                item.add(menuItemSecPortBasedPAEInfoUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedAuthenticatorPAEInfo.getText()) ) {
                item.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedAuthenticatorPAEStat.getText()) ) {
                item.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
            }
            else if( item.getText().equals(menuItemSecPortBasedPAEDiag.getText()) ) {
                item.add(menuItemSecPortBasedPAEDiagUnit);
            }
            else if( item.getText().equals(menuItemSecurityPortBasedPAESessionStats.getText()) ) {
                item.add(menuItemSecurityPortBasedPAESessionStatsUnit);
            }
        }
    }

    /**
     * 制御ラベルのタイトル設定
     */
    private void setMenuBoxLabel(JMenuItem menuItem) {
        int unitID = 1;
        ArrayList indexArray = getModuleIndex();

        // Positions are 1-based to match getGroupIndex(). Example: module indices [3, 5] with
        // group index 2 give "Unit 5".
        for( int unitIndex = 1 ; unitIndex <= indexArray.size() ; unitIndex++ ) {

            // If no position equals getGroupIndex(), the item's text is left unchanged.
            if( unitIndex == getGroupIndex() ) {
                // Entries are parsed from toString(), so a non-numeric entry throws
                // NumberFormatException.
                unitID = Integer.parseInt(indexArray.get(unitIndex - 1).toString());
                menuItem.setText("Unit " + unitID);
                break;
            }
        }
    }

    /**
     * ラインポートポップアップメニュー追加
     *
     * @param parts コントロールパーツ
     * @param port ポート番号
     */
    public void appendContextMenu(PartsControl parts,  int port) {

        // Only RJ45 and fibre parts get the port menu; any other part is left unchanged.
        if( parts instanceof PartsRJ45 || parts instanceof PartsFoil ) {

            Integer  snmpPort		= new Integer(port);
            getSuffix();
            JPopupMenu  popUp		= parts.getPopupMenu();

            // New items are built on every call, so calling this twice for the same part adds the
            // whole menu twice.
            JMenuItem contextMenuItemPortUtilization				= new JMenuItem();
            JMenu     contextMenuPortInterfaceInfo					= new JMenu();
            JMenuItem contextMenuPortInterfaceInfoStandard			= new JMenuItem();
            JMenu     contextMenuPortErrorInfo						= new JMenu();
            JMenuItem contextMenuPortErrorStatisticsStandard		= new JMenuItem();
            JMenuItem contextMenuItemPortDetail						= new JMenuItem();
            JMenu     contextMenuPortSTP							= new JMenu();
            JMenuItem contextMenuPortSTPStandard					= new JMenuItem();
            JMenuItem contextMenuPortSTPAdditional					= new JMenuItem();
            JMenu     contextMenuPortMSTP							= new JMenu();
            JMenuItem contextMenuPortMSTPMsti						= new JMenuItem();
            JMenuItem contextMenuPortMSTPCist						= new JMenuItem();
            JMenuItem contextMenuItemPortEnable						= new JMenuItem();
            JMenuItem contextMenuItemPortDisable					= new JMenuItem();
            JMenu     contextMenuPortMAC							= new JMenu();
            JMenuItem contextMenuPortMACSublayer					= new JMenuItem();
            JMenuItem contextMenuPortMACPause						= new JMenuItem();
            JMenu     contextMenuPortTrunk							= new JMenu();
            JMenuItem contextMenuPortTrunkAggregate					= new JMenuItem();
            JMenu     contextMenuPortStorm							= new JMenu();
            JMenuItem contextMenuPortStormProtection				= new JMenuItem();
            JMenuItem contextMenuPortStormGroup						= new JMenuItem();

            setMenuLabel(contextMenuItemPortUtilization,				"Utilization");
            setMenuLabel(contextMenuPortInterfaceInfo,				"Interface Info");
            setMenuLabel(contextMenuPortInterfaceInfoStandard,		"Standard");
            setMenuLabel(contextMenuPortErrorStatisticsStandard,		"Error Statistics");
            setMenuLabel(contextMenuItemPortDetail,					"Detail Info");
            setMenuLabel(contextMenuPortSTP,							"STP");
            setMenuLabel(contextMenuPortSTPStandard,					"Standard");
            setMenuLabel(contextMenuPortSTPAdditional,				"Additional Info");
            setMenuLabel(contextMenuPortMSTP,							"MSTP");
            setMenuLabel(contextMenuPortMSTPMsti,						"MSTI");
            setMenuLabel(contextMenuPortMSTPCist,						"CIST");
            setMenuLabel(contextMenuItemPortEnable,					"Enable");
            setMenuLabel(contextMenuItemPortDisable,					"Disable");
            setMenuLabel(contextMenuPortMAC,							"MAC Control");
            setMenuLabel(contextMenuPortMACSublayer,					"MAC Control Sublayer");
            setMenuLabel(contextMenuPortMACPause,						"MAC Control PAUSE");
            setMenuLabel(contextMenuPortTrunk,						"Port Trunking");
            setMenuLabel(contextMenuPortTrunkAggregate,				"Aggregation Port Info");
            setMenuLabel(contextMenuPortStorm,						"Storm Control");
            setMenuLabel(contextMenuPortStormProtection,				"Storm Control Protection");
            setMenuLabel(contextMenuPortStormGroup,					"Storm Control Group");

            /* 階層メニュー */
            popUp.add(contextMenuItemPortUtilization);	popUp.addSeparator();
            popUp.add(contextMenuPortInterfaceInfo); contextMenuPortInterfaceInfo.add(contextMenuPortInterfaceInfoStandard);
            popUp.add(contextMenuPortErrorStatisticsStandard);
            popUp.add(contextMenuItemPortDetail);
            popUp.add(contextMenuPortSTP); contextMenuPortSTP.add(contextMenuPortSTPStandard); contextMenuPortSTP.add(contextMenuPortSTPAdditional);
            popUp.add(contextMenuPortMSTP); contextMenuPortMSTP.add(contextMenuPortMSTPMsti); contextMenuPortMSTP.add(contextMenuPortMSTPCist);
            popUp.addSeparator();
            popUp.add(contextMenuItemPortEnable);
            popUp.add(contextMenuItemPortDisable);
            popUp.addSeparator();
            popUp.add(contextMenuPortMAC); contextMenuPortMAC.add(contextMenuPortMACSublayer); contextMenuPortMAC.add(contextMenuPortMACPause);
            popUp.add(contextMenuPortTrunk); contextMenuPortTrunk.add(contextMenuPortTrunkAggregate);
            popUp.add(contextMenuPortStorm); contextMenuPortStorm.add(contextMenuPortStormProtection); contextMenuPortStorm.add(contextMenuPortStormGroup);

            /* リスナー登録 */
            contextMenuItemPortUtilization.addActionListener(this);
            contextMenuPortInterfaceInfoStandard.addActionListener(this);
            contextMenuPortErrorStatisticsStandard.addActionListener(this);
            contextMenuItemPortDetail.addActionListener(this);
            contextMenuPortSTPStandard.addActionListener(this);
            contextMenuPortSTPAdditional.addActionListener(this);
            contextMenuPortMSTPMsti.addActionListener(this);
            contextMenuPortMSTPCist.addActionListener(this);
            contextMenuItemPortEnable.addActionListener(this);
            contextMenuItemPortDisable.addActionListener(this);
            contextMenuPortMACSublayer.addActionListener(this);
            contextMenuPortMACPause.addActionListener(this);
            contextMenuPortTrunkAggregate.addActionListener(this);
            contextMenuPortStormProtection.addActionListener(this);
            contextMenuPortStormGroup.addActionListener(this);

            /* コールバック先登録 */
            functionManager.put(contextMenuItemPortUtilization, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "utilization"});
            functionManager.put(contextMenuPortInterfaceInfoStandard, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "ifXEntry"});
            functionManager.put(contextMenuPortErrorStatisticsStandard, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3StatsEntry"});
            functionManager.put(contextMenuItemPortDetail, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "swIfEntry"});
            functionManager.put(contextMenuPortSTPStandard,	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot1dStpExtPortEntry"});
            functionManager.put(contextMenuPortSTPAdditional,	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1dStpPortEntry"});
            functionManager.put(contextMenuPortMSTPMsti, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1sMstpInstancePortEntry.1"});
            functionManager.put(contextMenuPortMSTPCist, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rldot1sMstpExtPortEntry"});
            // Both items write ifAdminStatus on the same port and differ only in PORT_UP versus
            // PORT_DOWN.
            functionManager.put(contextMenuItemPortEnable, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "snmpSet", snmpPort, "ifAdminStatus", MenuHelperBase.PORT_UP});
            functionManager.put(contextMenuItemPortDisable, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "snmpSet", snmpPort, "ifAdminStatus", MenuHelperBase.PORT_DOWN});
            functionManager.put(contextMenuPortMACSublayer, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3ControlEntry"});
            functionManager.put(contextMenuPortMACPause, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3PauseEntry"});
            functionManager.put(contextMenuPortTrunkAggregate, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "dot3adAggPortEntry"});
            functionManager.put(contextMenuPortStormProtection, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rlStormCtrlEntry"});
            functionManager.put(contextMenuPortStormGroup, 	new Object[]
                {this.snmpPorts[getGroupIndex() - 1], "run", snmpPort, "rlStormCtrlGroupEntry"});
        }
    }

    /**
     * ユニットIDの取得処理
     */
    private int getStackID() {

        SnmpVariable snmpVar = null;
        int stackIndex = 0;
        int stackID = 0;
        int currentID = 0;

        // スタック上のユニットIDリストから該当のユニットを取得
        for( int loopID = 0 ; loopID <= 6 ; loopID++ ) {

            try {
                snmpVar = SnmpAccess.snmpGet("rlStackCurrentUnitId." + loopID);
                currentID = Integer.parseInt(snmpVar.getStringValue());

                if( currentID <= 6 )
                    stackIndex++;       // ユニットIDが6以内の値ならば数上げ

                if( stackIndex == getGroupIndex() ) {
                    stackID = currentID;
                    break;
                }
            }
            catch(Exception exp) {
            }
        }

        // 0 means no entry matched.
        return stackID;
    }

    /**
     * 装置種別の設定
     * 装置コントロールの種別設定
     */
    public String getProductType() {

        // Stays "" when the product string matches none of the names or when the SNMP get throws,
        // since the exception is swallowed.
        String deviceType = "";
        SnmpVariable snmpVar = null;

        try {

            // The product ID is read for the unit found by getStackID(), which is 0 if no unit
            // matched.
            snmpVar = SnmpAccess.snmpGet("rlPhdStackProductID." + getStackID());

            if( snmpVar.getStringValue().indexOf("AT-8000GS/24") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.143";
            }

            // This test must stay after the "AT-8000GS/24" test: "AT-8000GS/24POE" also contains
            // "AT-8000GS/24", so the later assignment overwrites the earlier one for PoE units.
            if( snmpVar.getStringValue().indexOf("AT-8000GS/24POE") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.144";
            }

            if( snmpVar.getStringValue().indexOf("AT-8000GS/48") >= 0 ) {
                deviceType = ".1.3.6.1.4.1.207.1.4.145";
            }
        }
        catch( Exception execp ) {
        }

        return deviceType;
    }

    /**
     * 装置メニュー追加
     *
     * @param parts コントロールパーツ
     */
    public void appendContextMenu(PartsControl parts) {

        if( parts instanceof PartsReset ) {

            JPopupMenu popUp = parts.getPopupMenu();

            JMenuItem contextMenuItemAgentReset		= new JMenuItem();
            setMenuLabel(contextMenuItemAgentReset, "Unit Reset");

            popUp.add(contextMenuItemAgentReset);

            contextMenuItemAgentReset.addActionListener(this);

            /* 対象ユニットによってリセット処理を切り替え */
            if(this.getStackID() == 0 ) {
                // Entry layout is target class name, method name, OID and value to set.
                functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rndAction.0", RESET});
            }
            else {
                // getStackID() is evaluated again here, so the unit sent comes from a second round
                // of SNMP queries.
                functionManager.put(contextMenuItemAgentReset, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "snmpSet", "rlPhdStackReloadUnit.0", new Long(this.getStackID())});
            }
        }
        else if( parts instanceof PartsRS232C ) {

            JPopupMenu popUp = parts.getPopupMenu();

            JMenuItem contextMenuItemAgentTelnet		= new JMenuItem();
            JMenuItem contextMenuItemAgentWebBrowser	= new JMenuItem();

            setMenuLabel(contextMenuItemAgentTelnet, "Telnet");
            setMenuLabel(contextMenuItemAgentWebBrowser, "WEB Browser");

            popUp.add(contextMenuItemAgentTelnet);
            popUp.add(contextMenuItemAgentWebBrowser);

            contextMenuItemAgentTelnet.addActionListener(this);
            contextMenuItemAgentWebBrowser.addActionListener(this);

            /* SNMP 呼び出し対象クラス、関数名の登録 */
            functionManager.put(contextMenuItemAgentTelnet, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processTelnet"});
            functionManager.put(contextMenuItemAgentWebBrowser, new Object[]{"jp.co.cydelix.nms.ncl.snmp.SnmpAccess", "processWebBrowser"});
        }
    }
}
