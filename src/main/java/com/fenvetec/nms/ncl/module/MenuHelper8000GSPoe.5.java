package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Security menu tree for this switch model and maps each leaf item to the handler that
 * opens for it.
 */
public class MenuHelper8000GSPoe extends MenuHelperBase {

	JMenu menuSecurity = new JMenu();

	JMenu menuItemSecurityAAA = new JMenu();
	JMenuItem menuItemSecurityAAABasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityAAAMethodList = new JMenuItem();
	JMenuItem menuItemSecurityAAALine = new JMenuItem();
	JMenuItem menuItemSecurityAAALocalUser = new JMenuItem();
	JMenuItem menuItemSecurityAAAAuthUser = new JMenuItem();
	JMenuItem menuItemSecurityAAAEAPMethodLists = new JMenuItem();
	JMenuItem menuItemSecurityAAAPasswordVerification = new JMenuItem();

	/**
	 * The plain JMenu fields are the stacked-mode submenus, the Unit items are their leaves, and
	 * the Alone items are the stand-alone leaves. All of them are constructed, but only the set
	 * matching the stack ID is labelled and used.
	 */
	JMenu menuItemSecPortBased = new JMenu();
	JMenu menuItemSecPortBasedPAEInfo = new JMenu();
	JMenuItem menuItemSecPortBasedPAEInfoUnit = new JMenuItem();
	JMenuItem menuItemSecPortBasedPAEInfoAlone = new JMenuItem();
	JMenu menuItemSecPortBasedAuthenticatorPAEInfo = new JMenu();
	JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoUnit = new JMenuItem();
	JMenuItem menuItemSecPortBasedAuthenticatorPAEInfoAlone = new JMenuItem();
	JMenu menuItemSecPortBasedAuthenticatorPAEStat = new JMenu();
	JMenuItem menuItemSecPortBasedAuthenticatorPAEStatUnit = new JMenuItem();
	JMenuItem menuItemSecPortBasedAuthenticatorPAEStatAlone = new JMenuItem();
	JMenu menuItemSecPortBasedPAEDiag = new JMenu();
	JMenuItem menuItemSecPortBasedPAEDiagUnit = new JMenuItem();
	JMenuItem menuItemSecPortBasedPAEDiagAlone = new JMenuItem();
	JMenu menuItemSecurityPortBasedPAESessionStats = new JMenu();
	JMenuItem menuItemSecurityPortBasedPAESessionStatsUnit = new JMenuItem();
	JMenuItem menuItemSecurityPortBasedPAESessionStatsAlone = new JMenuItem();

	JMenu menuItemSecurityRadius = new JMenu();
	JMenuItem menuItemSecurityRadiusBasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityRadiusServerInfo = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAuthenticClient = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAuthenticServer = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAccountClient = new JMenuItem();
	JMenuItem menuItemSecurityRadiusAccountServer = new JMenuItem();

	JMenu menuItemSecurityTacacs = new JMenu();
	JMenuItem menuItemSecurityTacacsBasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityTacacsServerInfo = new JMenuItem();

	JMenu menuItemSecuritySecureShell			= new JMenu();
	JMenuItem menuItemSecuritySecShllSSHServer 	= new JMenuItem();
	JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();

	JMenu menuItemSecuritySocketLayer = new JMenu();
	JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
	JMenuItem  menuItemSecurityScktLyrCertGeneration= new JMenuItem();
	JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();


	/** SNMP 802.1x Unit */
	private transient SnmpPort[] snmpPortModules = null;
	/** SNMP 802.1x Alone */
	private transient SnmpPort snmpPort = null;

	/**
	 * init Fuction For security
	 *
	 */
	protected void initSecurityMenu() {

		// Security Menu Label
		setMenuLabel(menuSecurity,"Security");

		// The steps run in a fixed order: labels, then the menu tree, then listeners, then one
		// handler entry per leaf. Each step must cover the same set of leaves, because a leaf
		// without a listener raises no action to this helper.
		setMenuLabel(menuItemSecurityAAA,"Authentication/Authorization/Accounting");
		setMenuLabel(menuItemSecurityAAABasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityAAAMethodList,"Method Lists");
		setMenuLabel(menuItemSecurityAAALine,"Lines");
		setMenuLabel(menuItemSecurityAAALocalUser,"Local Users");
		setMenuLabel(menuItemSecurityAAAAuthUser,"Authenticated Users");
		setMenuLabel(menuItemSecurityAAAEAPMethodLists,"EAP Method Lists");
		setMenuLabel(menuItemSecurityAAAPasswordVerification,"Password Verification");


		setMenuLabel(menuItemSecPortBased,"Port-based Authentication");
		// getStackID() picks the port-based layout. 0 gives one flat item per view. 1 or more
		// gives one submenu per view, each holding a single unit item. A negative ID matches
		// neither branch, so the port-based menu, its listeners and its handler entries are all
		// left out. The same test is repeated in each later step and must stay identical in all
		// four places.
		if (getStackID() == 0) {
			setMenuLabel(menuItemSecPortBasedPAEInfoAlone,
					"PAE Port Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					"Authenticator PAE Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone,
					"Authenticator PAE Statistics");
			setMenuLabel(menuItemSecPortBasedPAEDiagAlone,
					"Authenticator PAE Diagnostics");
			setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone,
					"Authenticator PAE Session Statistics");
		} else if (getStackID() >= 1) {
			setMenuLabel(menuItemSecPortBasedPAEInfo,"PAE Port Info");
			// In stacked mode the leaf under each submenu takes its text from setMenuBoxLabel
			// rather than from a fixed string.
			setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo,"Authenticator PAE Info");
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat,"Authenticator PAE Statistics");
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			setMenuLabel(menuItemSecPortBasedPAEDiag,"Authenticator PAE Diagnostics");
			setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
			setMenuLabel(menuItemSecurityPortBasedPAESessionStats,"Authenticator PAE Session Statistics");
			setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
		}

		setMenuLabel(menuItemSecurityRadius,"RADIUS");
		setMenuLabel(menuItemSecurityRadiusBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityRadiusServerInfo,"RADIUS Server Info");
		setMenuLabel(menuItemSecurityRadiusAuthenticClient,"Authentication Client Info");
		setMenuLabel(menuItemSecurityRadiusAuthenticServer,"Authentication Server Info");
		setMenuLabel(menuItemSecurityRadiusAccountClient,"Accounting Client Info");
		setMenuLabel(menuItemSecurityRadiusAccountServer,"Accounting Server Info");

		setMenuLabel(menuItemSecurityTacacs,"TACACS+");
		setMenuLabel(menuItemSecurityTacacsBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityTacacsServerInfo,"TACACS+ Server Info");

		// SSH
		setMenuLabel(menuItemSecuritySecureShell,"Secure Shell");
		setMenuLabel(menuItemSecuritySecShllSSHServer,"SSH Server");
		setMenuLabel(menuItemSecuritySecShllSSHClient,"SSH Client");

		// Secure Socket Layer
		setMenuLabel( menuItemSecuritySocketLayer,"Secure Socket Layer");
		setMenuLabel(menuItemSecuritySocketLyrBasicInfo,"Basic Info");
		setMenuLabel(menuItemSecurityScktLyrCertGeneration,"Certificate Generation");
		setMenuLabel(menuItemSecurityScktLyrExportCert,"Export Certificate");
		setMenuLabel(menuItemSecurityScktLyrImportCert,"Import Certificate");

		//set Security Menu Tree
		menuSecurity.add(menuItemSecurityAAA);
		// Items appear in the order they are added, so reordering these calls reorders the menu.
		menuItemSecurityAAA.add(menuItemSecurityAAABasicInfo);
		menuItemSecurityAAA.add(menuItemSecurityAAAMethodList);
		menuItemSecurityAAA.add(menuItemSecurityAAALine);
		menuItemSecurityAAA.add(menuItemSecurityAAALocalUser);
		menuItemSecurityAAA.add(menuItemSecurityAAAAuthUser);
		menuItemSecurityAAA.add(menuItemSecurityAAAEAPMethodLists);
		menuItemSecurityAAA.add(menuItemSecurityAAAPasswordVerification);

		if (getStackID() == 0) {
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedPAEInfoAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEInfoAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEStatAlone);
			menuItemSecPortBased
					.add(menuItemSecPortBasedPAEDiagAlone);
			menuItemSecPortBased.add(
					menuItemSecurityPortBasedPAESessionStatsAlone);
		} else if (getStackID() >= 1) {
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedPAEInfo);
			menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit);
			// Adding menuItemSecPortBased again does not make a second entry, since Swing removes
			// a child from its current parent before adding it. Nothing else is added to
			// menuSecurity in between, so it stays right after the AAA menu.
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEInfo);
			menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased
					.add(menuItemSecPortBasedAuthenticatorPAEStat);
			menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);

			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased
					.add(menuItemSecPortBasedPAEDiag);
			menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);

			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(
					menuItemSecurityPortBasedPAESessionStats);
			menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);

		}

		menuSecurity.add(menuItemSecurityRadius);
		menuItemSecurityRadius.add(menuItemSecurityRadiusBasicInfo);
		menuItemSecurityRadius.add(menuItemSecurityRadiusServerInfo);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticClient);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAuthenticServer);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAccountClient);
		menuItemSecurityRadius.add(menuItemSecurityRadiusAccountServer);

		//set TACACS+ tree
		menuSecurity.add(menuItemSecurityTacacs);
		menuItemSecurityTacacs.add(menuItemSecurityTacacsBasicInfo);
		menuItemSecurityTacacs.add(menuItemSecurityTacacsServerInfo);

		/*** SSH **/
		menuSecurity.add(menuItemSecuritySecureShell);
		menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHServer);
		menuItemSecuritySecureShell.add(menuItemSecuritySecShllSSHClient);
		/** Secure Socket Layer **/
		menuSecurity.add(menuItemSecuritySocketLayer);
		menuItemSecuritySocketLayer.add(menuItemSecuritySocketLyrBasicInfo);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrCertGeneration);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrExportCert);
		menuItemSecuritySocketLayer.add(menuItemSecurityScktLyrImportCert);

		//Add Action Listener
		menuItemSecurityAAABasicInfo.addActionListener(this);
		menuItemSecurityAAAMethodList.addActionListener(this);
		menuItemSecurityAAALine.addActionListener(this);
		menuItemSecurityAAALocalUser.addActionListener(this);
		menuItemSecurityAAAAuthUser.addActionListener(this);
		menuItemSecurityAAAEAPMethodLists.addActionListener(this);
		menuItemSecurityAAAPasswordVerification.addActionListener(this);
		if (getStackID() == 0) {
			menuItemSecPortBasedPAEInfoAlone.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoAlone.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatAlone.addActionListener(this);
			menuItemSecPortBasedPAEDiagAlone.addActionListener(this);
			menuItemSecurityPortBasedPAESessionStatsAlone.addActionListener(this);
		} else if (getStackID() >= 1) {
			menuItemSecPortBasedPAEInfoUnit.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoUnit.addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatUnit.addActionListener(this);
			menuItemSecPortBasedPAEDiagUnit.addActionListener(this);
			menuItemSecurityPortBasedPAESessionStatsUnit.addActionListener(this);
		}
		menuItemSecurityRadiusBasicInfo.addActionListener(this);
		menuItemSecurityRadiusServerInfo.addActionListener(this);
		menuItemSecurityRadiusAuthenticClient.addActionListener(this);
		menuItemSecurityRadiusAuthenticServer.addActionListener(this);
		menuItemSecurityRadiusAccountClient.addActionListener(this);
		menuItemSecurityRadiusAccountServer.addActionListener(this);

		menuItemSecurityTacacsBasicInfo.addActionListener(this);
		menuItemSecurityTacacsServerInfo.addActionListener(this);
		// SSH
		menuItemSecuritySecShllSSHServer.addActionListener(this);
		menuItemSecuritySecShllSSHClient.addActionListener(this);

		// Secure Socket Layer
		menuItemSecuritySocketLyrBasicInfo.addActionListener(this);

		menuItemSecurityScktLyrCertGeneration.addActionListener(this);
		menuItemSecurityScktLyrExportCert.addActionListener(this);
		menuItemSecurityScktLyrImportCert.addActionListener(this);

		//Tag functions to the corresponding menuItems
		final Integer port = new Integer(-1);
		// Each dialog entry holds the dialog class name, the method name and the object names to
		// show. Names ending in ".0" are scalar instances, and the others are tables or table
		// entries. Port-based entries instead hold an SnmpPort, the method name, the port and one
		// entry name.
		functionManager.put(menuItemSecurityAAABasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"dot1xPaeSystemAuthControl.0","rlAAARetries.0","rlAAARadiusEnabled.0","rlAAATacacsEnabled.0","rlAAALocalUserEnabled.0","rlAAASystemPasswordEnabled.0","rlAAALinePasswordEnabled.0","rlAAAAlwaysSuccessEnabled.0","rlAAARadiusSupported.0","rlAAATacacsSupported.0","rlAAALocalUserSupported.0","rlAAASystemPasswordSupported.0","rlAAALineAlwaysSuccessSupported.0","rlAAAEapCurrentMethodList.0","rlAAAAuditingEnable.0","rlAAAAccountingMngMethod.0","rlAAAAccountingDot1xMethod.0" }});
		functionManager.put(menuItemSecurityAAAMethodList,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAMethodListTable"}});
		functionManager.put(menuItemSecurityAAALine,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAALineEntry"}});
		functionManager.put(menuItemSecurityAAALocalUser,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAALocalUserEntry"}});
		functionManager.put(menuItemSecurityAAAAuthUser,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAUserEntry"}});
		functionManager.put(menuItemSecurityAAAEAPMethodLists,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAAEapMethodListEntry"}});
    functionManager.put(menuItemSecurityAAAPasswordVerification,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlAAASystemPasswordVerificationAndSettingEntry"}});

		if (getStackID() == 0) {
			// snmpPort is read once here and its current reference is stored in the entry. It must
			// be assigned before this method is called, because assigning it later does not change
			// what the entry holds.
			functionManager.put(menuItemSecPortBasedPAEInfoAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xPaePortEntry" });
			functionManager.put(
					menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthConfigEntry" });
			functionManager.put(
					menuItemSecPortBasedAuthenticatorPAEStatAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthStatsEntry" });
			functionManager.put(menuItemSecPortBasedPAEDiagAlone,
					new Object[] { snmpPort, "run", port,
							"dot1xAuthDiagEntry" });
			functionManager
					.put(
							menuItemSecurityPortBasedPAESessionStatsAlone,
							new Object[] { snmpPort, "run", port,
									"dot1xAuthSessionStatsEntry" });
		} else if (getStackID() >= 1) {
			// In stacked mode the handler comes from snmpPortModules at getGroupIndex() - 1, so a
			// group index of 1 selects element 0. The array must already be assigned and hold at
			// least getGroupIndex() elements when this method runs, or this lookup throws.
			functionManager.put(menuItemSecPortBasedPAEInfoUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xPaePortEntry" });
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthConfigEntry" });
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthStatsEntry" });
			functionManager.put(menuItemSecPortBasedPAEDiagUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthDiagEntry" });
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit,
					new Object[] { snmpPortModules[getGroupIndex() - 1], "run", port, "dot1xAuthSessionStatsEntry" });
		}

		functionManager.put(menuItemSecurityRadiusBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlRadius.0"}});
		functionManager.put(menuItemSecurityRadiusServerInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlRadiusServerEntry"}});
		functionManager.put(menuItemSecurityRadiusAuthenticClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAuthClientInvalidServerAddresses.0","radiusAuthClientIdentifier.0"}});
		functionManager.put(menuItemSecurityRadiusAuthenticServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAuthServerTable"}});
		functionManager.put(menuItemSecurityRadiusAccountClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAccClientInvalidServerAddresses.0","radiusAccClientIdentifier.0"}});
		functionManager.put(menuItemSecurityRadiusAccountServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"radiusAccServerTable"}});

		functionManager.put(menuItemSecurityTacacsBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlTacacsMibVersion.0","rlTacacsGlobalDefaultTimeout.0","rlTacacsGlobalDefaultKey.0","rlTacacsGlobalDefaultSourceIpInterface.0"}});
		functionManager.put(menuItemSecurityTacacsServerInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlTacacsServerEntry"}});
		// SSH
		functionManager.put(menuItemSecuritySecShllSSHServer,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSshServer"}});
		functionManager.put(menuItemSecuritySecShllSSHClient,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSshClient"}});

		// Secure Socket Layer
		functionManager.put(menuItemSecuritySocketLyrBasicInfo,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateSave.0","rlSslCertificateSaveFormat.0","rlSslImportedPKCS12CertificatePassphrase.0"}});
		functionManager.put(menuItemSecurityScktLyrCertGeneration,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateGenerationTable"}});
		functionManager.put(menuItemSecurityScktLyrExportCert,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateExportTable"}});
		// Unlike the other table names, this import entry is given with a full instance suffix.
		functionManager.put(menuItemSecurityScktLyrImportCert,new Object[] {"jp.co.cydelix.nms.ncl.control.TabDialog","run",new String[]{"rlSslCertificateImportEntry.1.1.0"}});

	}

}
