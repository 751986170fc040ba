/*
 * Draws the 36 by 291 LED card of the CV5000 chassis and keeps its four fan and power-supply LEDs
 * current by polling SNMP. The constructor runs preInit, jbInit and postInit in that order, and
 * jbInit sizes the panel from imageWidth and imageHeight, which defineModule sets. open must be
 * called after construction: it attaches context menus to the two reset buttons, binds each LED to
 * its MIB variable, and then starts polling. createMenuHelper scans the chassis slots through
 * managementPresent to choose the menu handler that matches the installed management card.
 */
package com.fenvetec.nms.ncl.module;

import java.awt.Dimension;

import jp.co.cydelix.nms.ncl.control.PartsAction;
import jp.co.cydelix.nms.ncl.control.PartsLED;
import jp.co.cydelix.nms.ncl.control.PartsReset;
import jp.co.cydelix.nms.ncl.control.PartsTransparent;
import jp.co.cydelix.nms.ncl.module.MenuHelper;
import jp.co.cydelix.nms.ncl.module.ModuleTemplate;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

/**
 *
 * FMXフロントパネルイメージ(CV5000シリーズ)（LED部のみ）を表現するためのクラス
 *
 */
public class ModuleCV5000LED extends ModuleTemplate {
	PartsReset resetLineCards	= new PartsReset();
	PartsTransparent resetCPM	= new PartsTransparent();
	PartsLED fan1LEDs			= new PartsLED();
	PartsLED fan2LEDs			= new PartsLED();
	PartsLED pwr1LEDs			= new PartsLED();
	PartsLED pwr2LEDs			= new PartsLED();
	private int lineCardNumber;

	public ModuleCV5000LED() {
		try {
			// 各種 定義情報の設定
			preInit();

			// コンポーネントの配置
			jbInit();

			// 各種 初期処理
			postInit();
		} catch (Exception exception) {
			// Any exception from the three init steps is printed and swallowed, so construction
			// never throws, and the steps after the failing one are skipped.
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
	protected void defineModule() 			{
		// モジュール種別
		moduleName		= "AT-CMLED";

        // モジュール(背面)イメージの設定
		imageName		= "/com/fenvetec/nms/ncl/module/image/at-ledcard.gif";
        // Same width and height the chassis uses when it places this card at x=668, y=52.
        imageWidth		= 36;
        imageHeight		= 291;
	}

	/**
	 * 実装されている管理カードのモジュール種別を取得する（未実装時は空文字列）
	 *
	 */
	public String managementPresent()		{
		// Stays empty when no slot reports a management card, and createMenuHelper returns no
		// helper in that case.
		String modulePresent = "";
		String moduleType = null;

		// Walks slots 1 to 18 and keeps the type string of the last slot that matches, so if two
		// slots match, the higher slot wins.
		for (int slot = 1; slot <= 18; slot++) {
            // CV5K 管理カード(M01 or M02）の存在チェック
			SnmpVariable v = SnmpAccess.snmpGet("cvModuleType." + slot);
			// A slot that returns no SNMP variable is skipped and leaves the result unchanged.
			if (v != null) {
				moduleType = v.getStringValue();
				// indexOf must be greater than 0, so the marker has to appear after the first
				// character: "at-cv5m01" matches at index 3, while a string that starts with
				// "cv5m0" does not.
				if (moduleType.indexOf("cv5m0") > 0)	
                    modulePresent = moduleType;			// 管理カードのモジュール種別を残す
            }

		}
		return (modulePresent);
	}

    /**
     *  コンテキストメニューハンドラの生成
     */
	protected MenuHelper createMenuHelper(SnmpStack snmpStack, int maxPortCount) {
 		String mgmt = managementPresent();

        // With no management card there is no context menu helper; "at-cv5m01" selects
        // MenuHelperCV5000, and any other matching type string selects MenuHelperCV5000M02.
        if (mgmt == "")
            return null;
        else if (mgmt.equals("at-cv5m01"))
        	return new MenuHelperCV5000(snmpStack, maxPortCount ,lineCardNumber);  
        else
            return new MenuHelperCV5000M02(snmpStack, maxPortCount ,lineCardNumber);
	}

	/**
	 * 画面イメージ内の部品のパラメータ設定を行う。
	 * @see ModuleTemplate#initParts()
	 */
	protected void initParts()	{
		// ResetButton for LineCard
		addParts(resetLineCards, 4, 198, 7, 7);

		// ResetButton for Management Card
		addParts(resetCPM, 4, 177, 6, 7);

		// Power LED's Fan 1 / 2, Power Supply Fan 1 / 2
		addParts(fan1LEDs, 5, 225, 5, 5);
		// The fan and power-supply LEDs sit in one column at 15-pixel steps, y = 225, 240, 255 and
		// 270, each 5 by 5.
		addParts(fan2LEDs, 5, 240, 5, 5);
		addParts(pwr1LEDs, 5, 255, 5, 5);
		addParts(pwr2LEDs, 5, 270, 5, 5);
	}

    /**
     * Reset button for LineCards をクリックした場合にサポートする管理メニューの設定
     */
	void setResetButton1Action() 	{
       	setContextMenu(resetLineCards);
	}

    /**
     * Reset button for Management Card をクリックした場合にサポートする管理メニューの設定
     */
	void setResetButton2Action() 	{
		setContextMenu(resetCPM);
	}

    /**
     * Fan 1 の LED状態を取得し LED Graphics 表示を更新するための設定
     */
	void setFan1LedAction() {

		PartsAction[] partsAction = new PartsAction[2];
		// A value of 1 in the fan A variable lights the LED green and a value of 2 turns it off;
		// fan B and both power supplies below use the same 1/2 pairing.
		partsAction[0] = new PartsAction("cvLedModuleFanA.0", 0, 1L, "turnOnGreen");
		partsAction[1] = new PartsAction("cvLedModuleFanA.0", 0, 2L, "turnOff");

		setPartsAction(fan1LEDs, partsAction, 1);
	}

    /**
     * Fan 2 の LED状態を取得しLED Graphics表示を更新するための設定
     */
	void setFan2LedAction() {
		PartsAction[] partsAction = new PartsAction[2];
		partsAction[0] = new PartsAction("cvLedModuleFanB.0", 0, 1L, "turnOnGreen");
		partsAction[1] = new PartsAction("cvLedModuleFanB.0", 0, 2L, "turnOff");

		setPartsAction(fan2LEDs, partsAction, 1);
	}

	/**
	 * Power Supply Fan 1 の LED状態を取得しLED Graphics 表示を更新するための設定
	 *
	 */
	void setRps1LedAction() {
		PartsAction[] partsAction = new PartsAction[2];
		partsAction[0] = new PartsAction("cvLedModuleRPSA.0", 0, 1L, "turnOnGreen");
		partsAction[1] = new PartsAction("cvLedModuleRPSA.0", 0, 2L, "turnOff");

		setPartsAction(pwr1LEDs, partsAction, 1);
	}

	/**
	 * Power Supply Fan 2 の LED状態を取得しLED Graphics 表示を更新するための設定
	 *
	 */
	void setRps2LedAction() {
		PartsAction[] partsAction = new PartsAction[2];
		partsAction[0] = new PartsAction("cvLedModuleRPSB.0", 0, 1L, "turnOnGreen");
		partsAction[1] = new PartsAction("cvLedModuleRPSB.0", 0, 2L, "turnOff");

		setPartsAction(pwr2LEDs, partsAction, 1);
	}

	/**
	 * 各部品に対するメニューコマンド及びLED種別（送信/受信）状態に対するアクションの設定を行う。
	 * ここでの定義の実行はすべてSNMPコマンド発行が必要であるため多段階されないよう注意すること。
	 *
	 */
	public void open()						{

		// Context Menu
		setResetButton1Action();
		setResetButton2Action();

		// Actions
		setFan1LedAction();
		setFan2LedAction();
		setRps1LedAction();
		// Polling is started only after every menu and LED binding has been registered.
		setRps2LedAction();

		// Observation
		startPolling();
	}

}
