/*
 * Draws the 688 by 98 front panel of a 24-port unit and keeps its ports in step with the device
 * over SNMP. The constructor runs preInit, jbInit and postInit, and jbInit sizes the panel from
 * the image size set in defineModule. initParts lays out two rows of ports plus the terminal port,
 * reset button and power LED. open binds every port to the same speed, link, partition and
 * admin-status variables, attaches context menus to the ports, terminal port and reset button, and
 * then starts polling.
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

public class ModuleFH824u extends	ModuleTemplate {
	// components
	PartsRJ45[]		networkPorts;
	PartsLED		powerLED		= new PartsLED();
	PartsRS232C		terminalPort	= new PartsRS232C();
	PartsReset		resetButton		= new PartsReset();
	
	/** 各メンバーの初期値設定/画面部品の追加を行う*/
	public ModuleFH824u()				{
		try	{
			// 各種 定義情報の設定
			preInit();
			// コンポーネントの配置
			jbInit();
			// 各種 初期処理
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
	protected void defineModule()       {

		// モジュール種別
		seriesName		= "AT-FH800u";
		moduleName		= "AT-FH824u";
		
		// ネットワークPortの数
		basePortCount	= 24;

		// モジュールイメージの設定
		imageName		= "/com/fenvetec/nms/ncl/module/image/at-fh824u.gif";
		imageWidth		= 688;
		imageHeight		= 98;
	}
	
	/**
	 * 画面イメージ内の部品のパラメータ設定を行う。
	 *
	 */
	protected void initParts() {
		// Ports are listed in column pairs, top (y=36) then bottom (y=54), so index 0 is the top
		// port at x=85 and index 1 is the port below it; columns are 35 pixels apart, with a
		// 43-pixel gap between x=260 and x=303.
		networkPorts	= addParts(new PartsRJ45(), new int[][] {
				{ 85,  36, 20, 16 },	{ 85,  54, 20, 16 },
				{ 120, 36, 20, 16 },	{ 120, 54, 20, 16 },
				{ 155, 36, 20, 16 },	{ 155, 54, 20, 16 },
				{ 190, 36, 20, 16 },	{ 190, 54, 20, 16 },
				{ 225, 36, 20, 16 },	{ 225, 54, 20, 16 },
				{ 260, 36, 20, 16 },    { 260, 54, 20, 16 },

				{ 303, 36, 20, 16 },	{ 303, 54, 20, 16 },
				{ 338, 36, 20, 16 },	{ 338, 54, 20, 16 },
				{ 373, 36, 20, 16 },	{ 373, 54, 20, 16 },
				{ 408, 36, 20, 16 },    { 408, 54, 20, 16 },
				{ 443, 36, 20, 16 },	{ 443, 54, 20, 16 },
				{ 478, 36, 20, 16 },	{ 478, 54, 20, 16 }
			});

		// 上段のポートは反転表示
		for (int i = 0; i < networkPorts.length; i += 2) {
				// Stepping by 2 reverses only the even indexes 0, 2, ..., 22, which are the twelve
				// top-row ports.
				networkPorts[i].setReverse(true);
		}

		addParts(terminalPort,  586, 56, 32, 18);
		terminalPort.setImageType(1);
		
		addParts(resetButton,	639, 65, 7, 7);
		addParts(powerLED,		640, 76, 5, 5);
		// The power LED is lit once here and gets no polled action in open.
		powerLED.turnOn(2);
	}
	
    /**
     *  コンテキストメニューハンドラの生成
     */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount)    {
		return new MenuHelperFH800uSeries(snmpStack, maxPortCount);
	}


	void setNetworkPortsAction()		{
		
		// 全ポートに対し共通の指定
		String strGroupIndex = "." + String.valueOf(getGroupIndex()) + ".$";
			
		// The group index is embedded as ".<group>.$" in each variable name; a portSpeed of 1 maps
		// to the 10 green LED, 2 or 3 to the 100 green LED, and a value of 2 in the oper,
		// auto-partition or admin status variable shows link down, yellow or disabled.
		PartsAction[] partsAction = new PartsAction[] {
				 new PartsAction("portSpeed"						+ strGroupIndex, 0, 1L, "turnOnGreen_10"	)
				,new PartsAction("portSpeed"						+ strGroupIndex, 0, 2L, "turnOnGreen_100")
				,new PartsAction("portSpeed"						+ strGroupIndex, 0, 3L, "turnOnGreen_100")
				,new PartsAction("rptrPortOperStatus"				+ strGroupIndex, 0, 2L, "portLinkDown"	)
				,new PartsAction("rptrPortAutoPartitionState"	+ strGroupIndex, 0, 2L, "turnOnYellow")
				,new PartsAction("rptrPortAdminStatus"		+ strGroupIndex, 0, 2L, "portDisable")
		};

		// 個別スイッチの指定
		setPartsAction(networkPorts, partsAction, 1);
		setContextMenu(networkPorts, 1);
	}

	void setTerminalPortAction()	 {
		setContextMenu(terminalPort);
	}

	void	setResetButtonAction()	{
		setContextMenu(resetButton);
	}

	/**
	 * The port bindings and all three context menus are registered before startPolling, which runs
	 * last.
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
