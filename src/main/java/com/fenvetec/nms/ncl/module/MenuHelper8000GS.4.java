package com.fenvetec.nms.ncl.module;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import jp.co.cydelix.nms.ncl.module.MenuHelperBase;
import jp.co.cydelix.nms.ncl.snmp.SnmpPort;

/**
 * Builds the Security menu of the 8000GS device view. Its layout, listeners and actions depend on
 * getStackID(), which splits the port-based authentication items into standalone and per-unit
 * variants.
 */
public class MenuHelper8000GS extends MenuHelperBase {

	// MenuItem(s) for Security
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
	 * Port-based authentication has two sets of fields. The "...Alone" items sit directly under
	 * menuItemSecPortBased. Each "...Unit" item sits inside its own JMenu. Only one set is used
	 * for a given stack ID.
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
	//Session statistics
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
	JMenu menuItemSecuritySecureShell = new JMenu();
	JMenuItem menuItemSecuritySecShllSSHServer = new JMenuItem();
	JMenuItem menuItemSecuritySecShllSSHClient = new JMenuItem();
	JMenu menuItemSecuritySocketLayer = new JMenu();
	JMenuItem menuItemSecuritySocketLyrBasicInfo = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrCertGeneration = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrExportCert = new JMenuItem();
	JMenuItem menuItemSecurityScktLyrImportCert = new JMenuItem();
	
	/**
	 * Both fields are read inside initSecurityMenu and stored into functionManager. The reference
	 * in each entry is whatever the field holds at that moment, so assigning the field later does
	 * not change existing entries.
	 */
	private transient SnmpPort[] snmpPortModules = null;
	private transient SnmpPort snmpPort = null;
	
	/**
	 * Labels the Security menu, builds its tree, registers this object as listener on every leaf
	 * item, and maps each leaf to its action in functionManager. Four separate getStackID() checks
	 * decide the port-based part: labels, tree, listeners and actions. They must stay in step.
	 * getStackID() must also return the same value for the whole call, or an item could be
	 * attached without its action. A negative stack ID matches neither branch. The port-based
	 * group is then labelled but never added, and no port-based actions are registered.
	 */
	protected void initSecurityMenu()
	{
		setMenuLabel(menuSecurity,                                "Security"                          );
		setMenuLabel(menuItemSecurityAAA,                         "Authentication/Authorization/Accounting");
		setMenuLabel(menuItemSecurityAAABasicInfo,                "Basic Info"                        );
		setMenuLabel(menuItemSecurityAAAMethodList,               "Method Lists"                      );
		setMenuLabel(menuItemSecurityAAALine,                     "Lines"                             );
		setMenuLabel(menuItemSecurityAAALocalUser,                "Local Users"                       );
		setMenuLabel(menuItemSecurityAAAAuthUser,                 "Authenticated Users"               );
		setMenuLabel(menuItemSecurityAAAEAPMethodLists,           "EAP Method Lists"                  );
		setMenuLabel(menuItemSecurityAAAPasswordVerification,     "Password Verification"             );
		setMenuLabel(menuItemSecPortBased,                        "Port-based Authentication"         );
		// stack ID 0: standalone items; stack ID >= 1: per-unit submenus
		if(getStackID() == 0){
			setMenuLabel(menuItemSecPortBasedPAEInfoAlone,               "PAE Port Info" );
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfoAlone,      "Authenticator PAE Info");
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStatAlone,      "Authenticator PAE Statistics");
			setMenuLabel(menuItemSecPortBasedPAEDiagAlone,               "Authenticator PAE Diagnostics");
			//Session statistics
			setMenuLabel(menuItemSecurityPortBasedPAESessionStatsAlone,      "Authenticator PAE Session Statistics");
		}else if(getStackID() >= 1){
			setMenuLabel(menuItemSecPortBasedPAEInfo,                                                        "PAE Port Info"                     );
			// The unit items get their text from setMenuBoxLabel rather than a fixed string. Only
			// the enclosing JMenu carries the function name.
			setMenuBoxLabel(menuItemSecPortBasedPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEInfo,    "Authenticator PAE Info"            );
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			setMenuLabel(menuItemSecPortBasedAuthenticatorPAEStat,    "Authenticator PAE Statistics"      );
			setMenuBoxLabel(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			setMenuLabel(menuItemSecPortBasedPAEDiag,                                                 "Authenticator PAE Diagnostics"     );
			setMenuBoxLabel(menuItemSecPortBasedPAEDiagUnit);
			//Session statistics
			setMenuLabel(menuItemSecurityPortBasedPAESessionStats,                         "Authenticator PAE Session Statistics"     );
			setMenuBoxLabel(menuItemSecurityPortBasedPAESessionStatsUnit);
		}
		setMenuLabel(menuItemSecurityRadius,                      "RADIUS"                            );
		setMenuLabel(menuItemSecurityRadiusBasicInfo,             "Basic Info"                        );
		setMenuLabel(menuItemSecurityRadiusServerInfo,            "RADIUS Server Info"                );
		setMenuLabel(menuItemSecurityRadiusAuthenticClient,       "Authentication Client Info"        );
		setMenuLabel(menuItemSecurityRadiusAuthenticServer,       "Authentication Server Info"        );
		setMenuLabel(menuItemSecurityRadiusAccountClient,         "Accounting Client Info"            );
		setMenuLabel(menuItemSecurityRadiusAccountServer,         "Accounting Server Info"            );
		setMenuLabel(menuItemSecurityTacacs,                      "TACACS+"                           );
		setMenuLabel(menuItemSecurityTacacsBasicInfo,             "Basic Info"                        );
		setMenuLabel(menuItemSecurityTacacsServerInfo,            "TACACS+ Server Info"               );
		setMenuLabel(menuItemSecuritySecureShell,                 "Secure Shell"                      );
		setMenuLabel(menuItemSecuritySecShllSSHServer,            "SSH Server"                        );
		setMenuLabel(menuItemSecuritySecShllSSHClient,            "SSH Client"                        );
		setMenuLabel(menuItemSecuritySocketLayer,                 "Secure Socket Layer"               );
		setMenuLabel(menuItemSecuritySocketLyrBasicInfo,          "Basic Info"                        );
		setMenuLabel(menuItemSecurityScktLyrCertGeneration,       "Certificate Generation"            );
		setMenuLabel(menuItemSecurityScktLyrExportCert,           "Export Certificate"                );
		setMenuLabel(menuItemSecurityScktLyrImportCert,           "Import Certificate"                );

		// The top-level order follows the add order: AAA, Port-based Authentication, RADIUS,
		// TACACS+, Secure Shell, Secure Socket Layer. Moving a block moves its entry in the menu.
		menuSecurity.             add(menuItemSecurityAAA                      );
		menuItemSecurityAAA.      add(menuItemSecurityAAABasicInfo             );
		menuItemSecurityAAA.      add(menuItemSecurityAAAMethodList            );
		menuItemSecurityAAA.      add(menuItemSecurityAAALine                  );
		menuItemSecurityAAA.      add(menuItemSecurityAAALocalUser             );
		menuItemSecurityAAA.      add(menuItemSecurityAAAAuthUser              );
		menuItemSecurityAAA.      add(menuItemSecurityAAAEAPMethodLists        );
		menuItemSecurityAAA.      add(menuItemSecurityAAAPasswordVerification  );
		// In standalone mode all five items are leaves of the port-based submenu, one level deep.
		if(getStackID() == 0){
			menuSecurity.             add(menuItemSecPortBased                 );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEInfoAlone               );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEInfoAlone      );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEStatAlone      );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEDiagAlone                   );
			//Session statistics
			menuItemSecPortBased.     add(menuItemSecurityPortBasedPAESessionStatsAlone   );
		}else if(getStackID() >= 1){
			// In stacked mode each of the five functions becomes a submenu holding a single unit
			// item. That makes the clickable item two levels below "Port-based Authentication".
			menuSecurity.             add(menuItemSecPortBased                       );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEInfo                );
			menuItemSecPortBasedPAEInfo.add(menuItemSecPortBasedPAEInfoUnit               );
			menuSecurity.             add(menuItemSecPortBased                             );
			menuItemSecPortBased.     add(menuItemSecPortBasedAuthenticatorPAEInfo         );
			menuItemSecPortBasedAuthenticatorPAEInfo.add(menuItemSecPortBasedAuthenticatorPAEInfoUnit);
			menuSecurity.             add(menuItemSecPortBased                             );
			menuItemSecPortBased.add(menuItemSecPortBasedAuthenticatorPAEStat   );
			menuItemSecPortBasedAuthenticatorPAEStat.add(menuItemSecPortBasedAuthenticatorPAEStatUnit);
			menuSecurity.             add(menuItemSecPortBased                    );
			menuItemSecPortBased.     add(menuItemSecPortBasedPAEDiag );
			menuItemSecPortBasedPAEDiag.add(menuItemSecPortBasedPAEDiagUnit);
			//Session statistics
			menuSecurity.add(menuItemSecPortBased);
			menuItemSecPortBased.add(menuItemSecurityPortBasedPAESessionStats);
			menuItemSecurityPortBasedPAESessionStats.add(menuItemSecurityPortBasedPAESessionStatsUnit);
		}
		menuSecurity.             add(menuItemSecurityRadius                   );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusBasicInfo          );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusServerInfo         );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAuthenticClient    );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAuthenticServer    );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAccountClient      );
		menuItemSecurityRadius.   add(menuItemSecurityRadiusAccountServer      );
				
		menuSecurity.             add(menuItemSecurityTacacs                        );
		menuItemSecurityTacacs.   add(menuItemSecurityTacacsBasicInfo               );
		menuItemSecurityTacacs.   add(menuItemSecurityTacacsServerInfo              );
		
		menuSecurity.             add(menuItemSecuritySecureShell               );
		menuItemSecuritySecureShell.   add(menuItemSecuritySecShllSSHServer     );
		menuItemSecuritySecureShell.   add(menuItemSecuritySecShllSSHClient     );
		menuSecurity.             add(menuItemSecuritySocketLayer               );
		menuItemSecuritySocketLayer.   add(menuItemSecuritySocketLyrBasicInfo   );
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrCertGeneration);
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrExportCert    );
		menuItemSecuritySocketLayer.   add(menuItemSecurityScktLyrImportCert    );
		
		// Only leaf JMenuItems get a listener. The JMenu nodes just open submenus. Any new leaf
		// needs both a listener here and a functionManager entry below, or selecting it does
		// nothing.
		menuItemSecurityAAABasicInfo.                      addActionListener(this);
		menuItemSecurityAAAMethodList.                     addActionListener(this);
		menuItemSecurityAAALine.                           addActionListener(this);
		menuItemSecurityAAALocalUser.                      addActionListener(this);
		menuItemSecurityAAAAuthUser.                       addActionListener(this);
		menuItemSecurityAAAEAPMethodLists.                 addActionListener(this);
		menuItemSecurityAAAPasswordVerification.           addActionListener(this);
		
		// This must pick the same item set that was added to the tree above. Otherwise listeners
		// land on items that never appear.
		if(getStackID() == 0){
			menuItemSecPortBasedPAEInfoAlone.                     addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoAlone.            addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatAlone.            addActionListener(this);
			menuItemSecPortBasedPAEDiagAlone.                     addActionListener(this);
			//Session statistics
			menuItemSecurityPortBasedPAESessionStatsAlone.addActionListener(this);
		}else if(getStackID() >= 1){
			menuItemSecPortBasedPAEInfoUnit.                      addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEInfoUnit.             addActionListener(this);
			menuItemSecPortBasedAuthenticatorPAEStatUnit.             addActionListener(this);
			menuItemSecPortBasedPAEDiagUnit.                      addActionListener(this);
			//Session statistics
			menuItemSecurityPortBasedPAESessionStatsUnit.addActionListener(this);
		}
		menuItemSecurityRadiusBasicInfo.                   addActionListener(this);
		menuItemSecurityRadiusServerInfo.                  addActionListener(this);
		menuItemSecurityRadiusAuthenticClient.             addActionListener(this);
		menuItemSecurityRadiusAuthenticServer.             addActionListener(this);
		menuItemSecurityRadiusAccountClient.               addActionListener(this);
		menuItemSecurityRadiusAccountServer.               addActionListener(this);

		menuItemSecurityTacacsBasicInfo.                   addActionListener(this);
		menuItemSecurityTacacsServerInfo.                  addActionListener(this);

		menuItemSecuritySecShllSSHServer.                   addActionListener(this);
		menuItemSecuritySecShllSSHClient.                   addActionListener(this);
		menuItemSecuritySocketLyrBasicInfo.                 addActionListener(this);
		menuItemSecurityScktLyrCertGeneration.              addActionListener(this);
		menuItemSecurityScktLyrExportCert.                  addActionListener(this);
		menuItemSecurityScktLyrImportCert.                  addActionListener(this);

		// One Integer instance is shared by all five port-based entries in whichever branch runs.
		// None of the other entries uses it.
		Integer port = new Integer(-1);
		// Entries keyed by a menu item hold a dialog class name, the method name "run" and the
		// object names to show. Class and method are plain strings, so a misspelling only shows up
		// when the item is selected, not at compile time. Names ending in ".0" follow the SNMP
		// convention for a scalar instance. The others name a whole table or entry. Entries are
		// keyed by the item object, not its label, so the repeated "Basic Info" labels under AAA,
		// RADIUS, TACACS+ and SSL do not collide.
		functionManager.put(menuItemSecurityAAABasicInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"dot1xPaeSystemAuthControl.0",
			    "rlAAARetries.0",
			    "rlAAARadiusEnabled.0",
			    "rlAAATacacsEnabled.0",
			    "rlAAALocalUserEnabled.0",
			    "rlAAASystemPasswordEnabled.0",
			    "rlAAALinePasswordEnabled.0",
			    "rlAAAAlwaysSuccessEnabled.0",
			    "rlAAARadiusSupported.0",
			    "rlAAATacacsSupported.0",
			    "rlAAALocalUserSupported.0",
			    "rlAAASystemPasswordSupported.0",
			    "rlAAALineAlwaysSuccessSupported.0",
			    "rlAAAEapCurrentMethodList.0",
			    "rlAAAAuditingEnable.0",
			    "rlAAAAccountingMngMethod.0",
			    "rlAAAAccountingDot1xMethod.0",
			}
		});	
		functionManager.put(menuItemSecurityAAAMethodList, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAAMethodListTable",
			}
		});	
		functionManager.put(menuItemSecurityAAALine, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAALineEntry",
			}
		});	
		functionManager.put(menuItemSecurityAAALocalUser, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAALocalUserEntry",
			}
		});	
		functionManager.put(menuItemSecurityAAAAuthUser, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAAUserEntry",
			}
		});
		functionManager.put(menuItemSecurityAAAEAPMethodLists, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlAAAEapMethodListEntry",
				}
		});
		functionManager.put(menuItemSecurityAAAPasswordVerification, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"rlAAASystemPasswordVerificationAndSettingEntry",
			}
		});
		if(getStackID() == 0){
			// Port-based entries use a different shape: the SnmpPort target object, "run", the
			// port Integer and the table entry name. The target is the single snmpPort field in
			// standalone mode.
			functionManager.put(menuItemSecPortBasedPAEInfoAlone, 
					new Object[]{snmpPort, "run", port, "dot1xPaePortEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoAlone,
					new Object[]{snmpPort, "run", port, "dot1xAuthConfigEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatAlone,
					new Object[]{snmpPort, "run", port, "dot1xAuthStatsEntry"});

			functionManager.put(menuItemSecPortBasedPAEDiagAlone, 
					new Object[]{snmpPort, "run", port, "dot1xAuthDiagEntry"});
			//Session statistics
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsAlone, 
                    new Object[]{snmpPort, "run", port, "dot1xAuthSessionStatsEntry"});
		}else if(getStackID() >= 1){			
			// In stacked mode the target comes from snmpPortModules, picked by getGroupIndex()
			// minus one. For example, group index 1 uses element 0 and group index 3 uses element
			// 2. getGroupIndex() must therefore be at least 1 and no larger than the array length.
			// Otherwise the lookup throws ArrayIndexOutOfBoundsException while the menu is being
			// built. The element is read once here, so all five unit items point at the same
			// module.
			functionManager.put(menuItemSecPortBasedPAEInfoUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xPaePortEntry"});
	
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEInfoUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthConfigEntry"});
			
			functionManager.put(menuItemSecPortBasedAuthenticatorPAEStatUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthStatsEntry"});
			
			functionManager.put(menuItemSecPortBasedPAEDiagUnit, 
					new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthDiagEntry"});
			//Session statistics
			functionManager.put(menuItemSecurityPortBasedPAESessionStatsUnit, 
                    new Object[]{snmpPortModules[getGroupIndex()-1], "run", port, "dot1xAuthSessionStatsEntry"});		
		}
		functionManager.put(menuItemSecurityRadiusBasicInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"rlRadius.0"
			}
		});	
		functionManager.put(menuItemSecurityRadiusServerInfo, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"rlRadiusServerEntry",
			}
		});	
		functionManager.put(menuItemSecurityRadiusAuthenticClient, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"radiusAuthClientInvalidServerAddresses.0",
			    "radiusAuthClientIdentifier.0",
			}
		});	
		functionManager.put(menuItemSecurityRadiusAuthenticServer, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"radiusAuthServerTable"
			}
		});	
		functionManager.put(menuItemSecurityRadiusAccountClient, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{
			"radiusAccClientInvalidServerAddresses.0",
			"radiusAccClientIdentifier.0"
			}
		});	
		functionManager.put(menuItemSecurityRadiusAccountServer, new Object[]{
			"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
			new String[]{"radiusAccServerTable"
			}
		});		

		// TACACS+ basic info lists four scalars. Their order in the array is the order they are
		// passed to the dialog.
		functionManager.put(menuItemSecurityTacacsBasicInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				 "rlTacacsMibVersion.0",
				 "rlTacacsGlobalDefaultTimeout.0",
				 "rlTacacsGlobalDefaultKey.0",
				 "rlTacacsGlobalDefaultSourceIpInterface.0"
				}
			});	
		functionManager.put(menuItemSecurityTacacsServerInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlTacacsServerEntry",
				}
			});	
		functionManager.put(menuItemSecuritySecShllSSHServer, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSshServer",
				}
			});	
		functionManager.put(menuItemSecuritySecShllSSHClient, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSshClient",
				}
			});	
		// The SSL basic info entry groups the certificate save and format scalars with the
		// imported PKCS#12 passphrase scalar. They are shown together in one dialog.
		functionManager.put(menuItemSecuritySocketLyrBasicInfo, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSslCertificateSave.0",
				    "rlSslCertificateSaveFormat.0",
				    "rlSslImportedPKCS12CertificatePassphrase.0",
				}
			});	
		functionManager.put(menuItemSecurityScktLyrCertGeneration, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{"rlSslCertificateGenerationTable",
				}
			});	
		functionManager.put(menuItemSecurityScktLyrExportCert, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlSslCertificateExportTable",
				}
			});	
		// Unlike the other table actions, this one names a single indexed instance rather than the
		// whole entry. Changing the suffix selects a different row.
		functionManager.put(menuItemSecurityScktLyrImportCert, new Object[]{
				"jp.co.cydelix.nms.ncl.control.TabDialog", "run",
				new String[]{
				"rlSslCertificateImportEntry.1.1.0",
				}
			});	

	}
}
