/*
 * Reuses the parent helper's menus and overrides initADSLMenu, so the inherited menuADSL becomes
 * an SHDSL menu filled by addShdslMenuItems. Its four items open TabDialog views of SHDSL span
 * status, endpoint performance, line profiles and alarm profiles. The constructor only forwards
 * the capability values to the parent.
 */
package com.fenvetec.nms.ncl.module;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jp.co.cydelix.nms.ncl.snmp.SnmpPort;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;

////////////////////////////////////////////////////////
//   class MenuHelperAR442S
//    基本的にはAR44xSと共通
//    ADSLメニューの代わりにSHDSLメニューを使う
////////////////////////////////////////////////////////
public class MenuHelperAR442S extends MenuHelperAR44xS implements MenuHelperPartsID {

	/**
	 * Assigned by addShdslMenuItems with getMaxPortCount() ports; transient, so Java serialization
	 * skips it.
	 */
	private transient SnmpPort 	shdslPort = null;

	/**
	 * Passes every argument through unchanged; this class adds no construction logic of its own.
	 */
	public MenuHelperAR442S(SnmpStack snmpStack,
							int maxPortCount,
							int bridgePortCount,
							int atmChannelCount,
							int atmInstanceCount,
							boolean dot3MibsAvailable) {
		super(snmpStack, maxPortCount, bridgePortCount, atmChannelCount,
				atmInstanceCount, dot3MibsAvailable);
	}

	//////////////////// SHDSLメニュー ////////////////////////////////////////////////
	// SHDSLメニュー項目を追加する
	protected void addShdslMenuItems(JComponent menuToAdd) {
		// Accepts any JComponent, so the items can go into a menu or a popup; each call creates
		// new items and new functionManager entries.
		Integer port = new Integer(getMaxPortCount());
		shdslPort = new SnmpPort(getMaxPortCount());
		JMenuItem menuItemADSLStatus = new JMenuItem();
		JMenuItem menuItemADSLPerformance = new JMenuItem();
		JMenuItem menuItemADSLLineConfiguration = new JMenuItem();
		JMenuItem menuItemADSLAlarmConfiguration = new JMenuItem();

		setMenuLabel(menuItemADSLStatus, "Status");
		setMenuLabel(menuItemADSLPerformance, "Performance");
		setMenuLabel(menuItemADSLLineConfiguration, "Line Configuration");
		setMenuLabel(menuItemADSLAlarmConfiguration, "Alarm configuration");

		menuToAdd.add(menuItemADSLStatus);
		menuToAdd.add(menuItemADSLPerformance);
		menuToAdd.add(menuItemADSLLineConfiguration);
		menuToAdd.add(menuItemADSLAlarmConfiguration);

		menuItemADSLStatus.addActionListener(this);
		menuItemADSLPerformance.addActionListener(this);
		menuItemADSLLineConfiguration.addActionListener(this);
		menuItemADSLAlarmConfiguration.addActionListener(this);

		functionManager.put(menuItemADSLStatus,
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String []{"hdsl2ShdslSpanStatusEntry"}});
		// Twenty endpoint objects go in one array to a single TabDialog entry: eight current
		// values, then six 15-minute and six 1-day counters.
		functionManager.put(menuItemADSLPerformance,
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String []{"hdsl2ShdslEndpointCurrAtn",
						"hdsl2ShdslEndpointCurrSnrMgn",
						"hdsl2ShdslEndpointCurrStatus",
						"hdsl2ShdslEndpointES",
						"hdsl2ShdslEndpointSES",
						"hdsl2ShdslEndpointCRCanomalies",
						"hdsl2ShdslEndpointLOSWS",
						"hdsl2ShdslEndpointUAS",
						"hdsl2ShdslEndpointCurr15MinTimeElapsed",
						"hdsl2ShdslEndpointCurr15MinES",
						"hdsl2ShdslEndpointCurr15MinSES",
						"hdsl2ShdslEndpointCurr15MinCRCanomalies",
						"hdsl2ShdslEndpointCurr15MinLOSWS",
						"hdsl2ShdslEndpointCurr15MinUAS",
						"hdsl2ShdslEndpointCurr1DayTimeElapsed",
						"hdsl2ShdslEndpointCurr1DayES",
						"hdsl2ShdslEndpointCurr1DaySES",
						"hdsl2ShdslEndpointCurr1DayCRCanomalies",
						"hdsl2ShdslEndpointCurr1DayLOSWS",
						"hdsl2ShdslEndpointCurr1DayUAS"
		}});
		functionManager.put(menuItemADSLLineConfiguration,
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String []{"hdsl2ShdslSpanConfProfileTable"}});
		functionManager.put(menuItemADSLAlarmConfiguration,
						new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
						new String []{"hdsl2ShdslEndpointAlarmConfProfileEntry"}});

	}
	////////////////////////////////////////////////////////////////////////////////////
	protected void initADSLMenu() {
		// Relabels the inherited menu as SHDSL before filling it; no separators are placed among
		// the four items.
		setMenuLabel(menuADSL, "SHDSL");
		addShdslMenuItems(menuADSL);
	}
}
