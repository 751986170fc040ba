/*
 * Draws the 688 by 98 front panel of a 12-port unit and keeps its ports in step with the device
 * over SNMP. The constructor runs preInit, jbInit and postInit, and jbInit sizes the panel from
 * imageWidth and imageHeight set in defineModule. initParts lays out the ports, terminal port,
 * reset button and power LED. open binds the ports to port-status variables, attaches context
 * menus to the ports, terminal port and reset button, and then starts polling.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class ModuleFH812u extends	ModuleTemplate {

	// components
	PartsRJ45[]		networkPorts;
	PartsLED		powerLED		= new PartsLED();
	PartsRS232C		terminalPort	= new PartsRS232C();
	PartsReset		resetButton		= new PartsReset();
	
	/** 各メンバーの初期値設定/画面部品の追加を行う*/
	public ModuleFH812u()	{
		try	{
			//各種 定義情報の設定
			preInit();
			//コンポーネントの配置
			jbInit();
			//各種 初期処理
			postInit();
		}
		catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * 画面部品の設定
	 *
	 */
	private void jbInit() throws Exception	{
		// サイズの設定
		setSize(new Dimension(imageWidth, imageHeight));
	}
	
	/**
	 * ボタン等の画面部品の定義に必要なモジュール定義情報（W,Hなど）を定義する。
	 *
	 */
	protected void defineModule() 	{
		// モジュール種別
		seriesName		= "AT-FH800u";
		moduleName		= "AT-FH812u";
		
		// ネットワークPortの数
		basePortCount	= 12;
		
		// モジュールイメージの設定
		imageName		= "/com/fenvetec/nms/ncl/module/image/at-fh812u.gif";
		imageWidth		= 688;
		imageHeight		= 98;
	}
	
	/**
	 * 画面イメージ内の部品のパラメータ設定を行う。
	 * @see ModuleTemplate#initParts()
	 */
	protected void initParts() {
		// Twelve ports in one row, 35 pixels apart, with a wider 43-pixel step between the sixth
		// (x=260) and the seventh (x=303) that splits them into two groups of six; array order
		// runs left to right.
		networkPorts	= addParts(new PartsRJ45(), new int[][] {
				{ 85,  45, 20, 16 },	{ 120, 45, 20, 16 },
				{ 155, 45, 20, 16 },	{ 190, 45, 20, 16 },
				{ 225, 45, 20, 16 },	{ 260, 45, 20, 16 },	
				{ 303, 45, 20, 16 },	{ 338, 45, 20, 16 },
				{ 373, 45, 20, 16 },	{ 408, 45, 20, 16 },
				{ 443, 45, 20, 16 },	{ 478, 45, 20, 16 }
			});

		addParts(terminalPort,	586, 56, 32, 18);
		terminalPort.setImageType(1);

		addParts(resetButton,	639, 65, 7, 7);
		addParts(powerLED,		640, 76, 5, 5);
		// The power LED is lit once here and gets no polled action in open.
		powerLED.turnOn(2);
	}
	
    /**
     *  コンテキストメニューハンドラの生成
     */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
		return new MenuHelperFH800uSeries(snmpStack, maxPortCount);
	}

	void setNetworkPortsAction() {
	
		// 全ポートに対し共通の指定
		String strGroupIndex = "." + String.valueOf(getGroupIndex()) + ".$";
			
		// A portSpeed of 1 shows the 10 green LED, and both 2 and 3 show the 100 green LED; a
		// value of 2 in the oper status, auto-partition state or admin status variable shows link
		// down, yellow or disabled respectively.
		PartsAction[] partsAction = new PartsAction[] {
				 new PartsAction("portSpeed"						+ strGroupIndex, 0, 1L, "turnOnGreen_10"	)
				,new PartsAction("portSpeed"						+ strGroupIndex, 0, 2L, "turnOnGreen_100")
				,new PartsAction("portSpeed"						+ strGroupIndex, 0, 3L, "turnOnGreen_100")
				,new PartsAction("rptrPortOperStatus"				+ strGroupIndex, 0, 2L, "portLinkDown")
				,new PartsAction("rptrPortAutoPartitionState"	+ strGroupIndex, 0, 2L, "turnOnYellow")
				,new PartsAction("rptrPortAdminStatus"		+ strGroupIndex, 0, 2L, "portDisable")
		};
			
		// 個別スイッチの指定
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}


    /**
     * Terminal Port をクリックした場合にサポートする管理メニューの設定
     */
	void setTerminalPortAction()	 {
		setContextMenu(terminalPort);
	}

    /**
     * Reset button をクリックした場合にサポートする管理メニューの設定
     */
	void	setResetButtonAction()	{
		setContextMenu(resetButton);
	}

	/**
	 * 各部品に対するメニューコマンド及びLED種別（送信/受信）状態に対するアクションの設定を行う。
	 * ここでの定義の実行はすべてSNMPコマンド発行が必要であるため多段階されないよう注意すること。
	 *
	 */
	public void open()						{
	
		// Context Menu
		setNetworkPortsAction();
		setTerminalPortAction();
		setResetButtonAction();

		// Observation
		startPolling();
	}

}
