/*
 * Models the front panel of a ten-port UTP switch with two GBIC slots as parts placed on a 688 by
 * 98 panel image. The constructor runs preInit, jbInit and postInit. initParts places the UTP
 * ports, their duplex LEDs, the GBIC slots, the terminal port, the reset button and the power LED.
 * open then binds SNMP action tables to the ports and LEDs, adds context menus and starts polling.
 * No SNMP read happens while the parts are created, so the GBIC media type is never set here.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsFoil;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsRJ45;
import jp.co.cydelix.nms.ncl.control.PartsRS232C;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

public class Module9410GB extends ModuleTemplate {
	/* ネットワークポート (UTP) */
	PartsRJ45[] networkPorts;

	/* 増設コネクタ (GBIC) */
	PartsFoil[] GBICs;

	/* ネットワークポートの全二重/半二重 LED */
	PartsLED[] fdxLEDs;

	/* リセットボタン */
	PartsReset resetButton = new PartsReset();

	/* Power LED */
	PartsLED powerLED = new PartsLED();

	PartsRS232C terminalPort = new PartsRS232C();
	
		/**
		 * Exceptions from the three init steps are only printed, leaving a possibly partly built
		 * panel.
		 */
		public Module9410GB() {
			
			try {
				preInit();
				jbInit();
				postInit();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		private void jbInit() throws Exception {
			// Keep this size equal to imageWidth and imageHeight in defineModule.
			this.setSize(new Dimension(688, 98));
		}
	
		protected void defineModule() {
			moduleName = "AT-9410GB";
			basePortCount = 12;
			imageName = "/com/fenvetec/nms/ncl/module/image/at-9410gb.gif";
			imageWidth = 688;
			imageHeight = 98;
		}
	
		/**
		 * The UTP ports and the duplex LEDs are listed in the same left-to-right order, each LED 7
		 * pixels right of its port (135 to 142, 180 to 187). Index k of both arrays therefore
		 * describes the same port.
		 */
		protected void initParts() {
			/* ネットワークポート (UTP) の部品登録 */
			networkPorts =
				(addParts(
					new PartsRJ45(),
					new int[][] {
						{ 135, 45, 20, 17 },
						{ 180, 45, 20, 17 },
						{ 224, 45, 20, 17 },
						{ 269, 45, 20, 17 },
						{ 314, 45, 20, 17 },
						{ 359, 45, 20, 17 },
						{ 403, 45, 20, 17 },
						{ 448, 45, 20, 17 },
						{ 493, 45, 20, 17 },
						{ 538, 45, 20, 17 }}));
					for (int i = 0; i < networkPorts.length; i += 2) {
					}
					/* ネットワークポートの全二重/半二重 LED の登録 */
					fdxLEDs =
						(addParts(
							new PartsLED(),
							new int[][] {
								{ 142, 34, 5, 5 },
								{ 187, 34, 5, 5 },
								{ 231, 34, 5, 5 },
								{ 276, 34, 5, 5 },
								{ 321, 34, 5, 5 },
								{ 366, 34, 5, 5 },
								{ 410, 34, 5, 5 },
								{ 455, 34, 5, 5 },
								{ 500, 34, 5, 5 },
								{ 545, 34, 5, 5 }}));
					
					/* GBIC コネクタの登録 */
		
					GBICs =
						(addParts(
							new PartsFoil(),
							new int[][] {
								{ 22, 45, 31, 11 },
								{ 79, 45, 31, 11 }}));
					
					/* ターミナルポートの登録 */
					addParts(terminalPort, 590, 56, 32, 18);
					terminalPort.setImageType(1);
				
					/* リセットボタンと Power LED の登録 */
					addParts(resetButton, 643, 65, 7, 7);
					addParts(powerLED, 644, 76, 5, 5);
					// The power LED is switched on once, at construction, and open registers no
					// action table for it.
					powerLED.turnOn(2);
		}
	
		protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
			return new MenuHelper9410GB(snmpStack, maxPortCount);
		}
	
		/**
		 * With offset 1, the ten UTP parts map to ports 1 to 10. The speed values 1, 2 and 3 pair
		 * with the 10, 100 and 1000 actions.
		 */
		void setNetworkPortsAction() {
	
			/* ネットワークポート (UTP) */
			PartsAction actions[] =
				{
					new PartsAction(
						"atiL2DevicePortSpeed.1.$",
						0,
						1,
						"turnOnGreen_10"), /* 通信速度 10Mbps 動作中 点灯 */
		new PartsAction(
						"atiL2DevicePortSpeed.1.$",
						0,
						2,
						"turnOnGreen_100"), /* 通信速度 100Mbps 動作中 点灯 */
		new PartsAction(
						"atiL2DevicePortSpeed.1.$",
						0,
						3,
						"turnOnGreen_1000"), /* 通信速度 1000Mbps 動作中 点灯 */
		new PartsAction(
						"atiL2DevicePortLinkState.1.$",
						1,
						1,
						"portLinkDown"), /* リンクダウン */
		new PartsAction(
						"atiL2DevicePortState.1.$",
						0,
						2,
						"portDisable"), /* ポート無効 */
		new PartsAction(
						"atiL2DevicePortState.1.$",
						0,
						3,
						"turnOnYellow")};
			/* ブロック中 */
			setPartsAction(networkPorts, actions, 1);
			setContextMenu(networkPorts, 1);
		}
	
		/**
		 * Offset 11 places the two GBIC parts at ports 11 and 12, right after the ten UTP ports.
		 * Together they make the twelve ports set in basePortCount.
		 */
		void setGBICsAction() {
	
			/* 増設コネクタ (GBIC) の設定 */
			PartsAction actions[] =
				{
					new PartsAction(
						"atiL2DevicePortSpeed.1.$",
						0,
						3,
						"turnOnGreen"), /* 通信速度 1000Mbps 動作中 点灯 */
		new PartsAction(
						"atiL2DevicePortLinkState.1.$",
						1,
						1,
						"portLinkDown"), /* リンクダウン */
		new PartsAction(
						"atiL2DevicePortState.1.$",
						0,
						2,
						"portDisable"), /* ポート無効 */
		new PartsAction(
						"atiL2DevicePortState.1.$",
						0,
						3,
						"turnOnYellow")};
	
			/* ブロック中 */
			setPartsAction(GBICs, actions, 11);
			setContextMenu(GBICs, 11);
		}
	
		/**
		 * Uses offset 1 like the UTP ports, so LED k follows port k + 1. Duplex values 1 and 3
		 * both light green, while link-down and disabled states turn the LED off. These LEDs get
		 * no context menu.
		 */
		void setfdxLEDsAction() {
			/* fdx LED */
			PartsAction actions[] =
				{
					new PartsAction(
						"atiL2DevicePortDuplexStatus.1.$",
						0,
						1,
						"turnOnGreen"), /* 緑色点灯 */
		new PartsAction(
						"atiL2DevicePortDuplexStatus.1.$",
						0,
						2,
						"turnOnOrange"), /* 橙色点灯 */
		new PartsAction(
						"atiL2DevicePortDuplexStatus.1.$",
						0,
						3,
						"turnOnGreen"), /* 緑色点灯 */
		new PartsAction(
						"atiL2DevicePortLinkState.1.$",
						1,
						1,
						"turnOff"), /* 消灯 */
	new PartsAction("atiL2DevicePortState.1.$", 0, 2, "turnOff")
				}; /* 消灯 */
			setPartsAction(fdxLEDs, actions, 1);
		}
	
		void setTerminalPortAction() {
	
			/* コンテキストメニューの設定 */
			setContextMenu(terminalPort);
		}
	
		void setResetButtonAction() {
	
			/* コンテキストメニューの設定 */
			setContextMenu(resetButton);
		}
	
		/**
		 * All bindings run before startPolling, so the first poll already has every action in
		 * place.
		 */
		public void open() {
	
			/* ネットワークポート (UTP) の設定 */
			setNetworkPortsAction();
	
			/* 増設コネクタ (GBIC) の設定 */
			setGBICsAction();
	
			/* fdx LED の設定 */
			setfdxLEDsAction();
	
			/* リセットボタンの設定 */
			setResetButtonAction();
	
			/* ターミナルポートの設定 */
			setTerminalPortAction();
	
			/* ポーリング機能の起動 */
			startPolling();
		}
	}
