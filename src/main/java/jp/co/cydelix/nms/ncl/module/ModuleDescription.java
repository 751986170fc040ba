/*
 * Shows a device's sysName, sysLocation and sysContact as labels in the left column and sysDescr
 * in a read-only text area in the right column. open gives each control its MIB variable and
 * passes it to initPolling; the first control, jLabel2, supplies the polling that the other three
 * share. It also registers for set events on the same four variables, so mibSet puts a newly set
 * value into the matching control straight away. close removes that listener and then lets the
 * base class stop polling.
 */
package jp.co.cydelix.nms.ncl.module;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.Beans;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jp.co.cydelix.nms.ncl.control.NxLabelControl;
import jp.co.cydelix.nms.ncl.control.NxTextAreaControl;
import jp.co.cydelix.nms.ncl.snmp.MibDisplayName;
import jp.co.cydelix.nms.ncl.snmp.MibSetEvent;
import jp.co.cydelix.nms.ncl.snmp.MibSetEventListener;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.snmpapi.SnmpVariable;

public class ModuleDescription extends ModuleBase
                               implements MibSetEventListener {
  /**
   * Names with the ".0" instance suffix for these scalar objects, used both to tell each control
   * what to poll and to match set events in mibSet.
   */
  private static final String MIB_SYSTEM_NAME             = "sysName.0";
  private static final String MIB_SYSTEM_LOCATION         = "sysLocation.0";
  private static final String MIB_SYSTEM_CONTACT          = "sysContact.0";
  private static final String MIB_SYSTEM_DESCR            = "sysDescr.0";

  /**
   * One row and two columns: jPanel1 on the left and jPanel2 on the right, each taking half the
   * width.
   */
  GridLayout        gridLayout1        = new GridLayout(1, 2);
  JPanel            jPanel1            = new JPanel();
  GridBagLayout     gridBagLayout1     = new GridBagLayout();
  JLabel            jLabel1            = new JLabel();
  NxLabelControl jLabel2            = new NxLabelControl();
  JLabel jLabel3            = new JLabel();
  NxLabelControl jLabel4            = new NxLabelControl();
  JLabel jLabel5            = new JLabel();
  NxLabelControl jLabel6            = new NxLabelControl();
  JPanel            jPanel2            = new JPanel();
  GridBagLayout     gridBagLayout2     = new GridBagLayout();
  JLabel            jLabel7            = new JLabel();
  JScrollPane       jScrollPane1       = new JScrollPane();
  NxTextAreaControl jTextArea1         = new NxTextAreaControl();

  /**
   * If jbInit or i18n throws, the trace is printed and construction still finishes with whatever
   * layout was built so far.
   */
  public ModuleDescription() {
    try {
      jbInit();

      i18n();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * These fixed caption texts stay visible only at design time, because i18n replaces them at
   * runtime.
   */
  private void jbInit() throws Exception  {
    this.jLabel1.setText("管理名:");
    this.jLabel3.setText("設置場所:");
    this.jLabel5.setText("連絡先:");
    this.jLabel7.setText("機器詳細:");
    // The area is read-only, transparent and wraps at word boundaries, with a preferred height of
    // four rows.
    this.jTextArea1.setRows(4);
    this.jTextArea1.setOpaque(false);
    this.jTextArea1.setEditable(false);
    this.jTextArea1.setLineWrap(true);
    this.jTextArea1.setWrapStyleWord(true);
    this.jScrollPane1.setViewportView(jTextArea1);
    this.jScrollPane1.setBorder(BorderFactory.createLoweredBevelBorder());
    this.setLayout(gridLayout1);
    this.jPanel1.setLayout(gridBagLayout1);
    this.jPanel2.setLayout(gridBagLayout2);
    this.jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 12, 0, 6), 0, 0));
    // Caption rows have a left inset of 12 and value rows 36, so each value sits indented under
    // its caption; only the value rows have weighty 1.0, so they share any extra height.
    this.jPanel1.add(jLabel2,              new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 36, 0, 6), 0, 0));
    this.jPanel1.add(jLabel3,              new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 0, 6), 0, 0));
    this.jPanel1.add(jLabel4,              new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 36, 0, 6), 0, 0));
    this.jPanel1.add(jLabel5,              new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 0, 6), 0, 0));
    this.jPanel1.add(jLabel6,              new GridBagConstraints(0, 5, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 36, 6, 6), 0, 0));
    this.jPanel2.add(jLabel7,              new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(4, 6, 0, 12), 0, 0));
    // BOTH fill with weight 1.0 lets the scroll pane take all the space below its caption.
    this.jPanel2.add(jScrollPane1,           new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 6, 6, 12), 0, 0));
    this.add(jPanel1);
    this.add(jPanel2);
  }

  /**
   * Runtime captions come from MibDisplayName for each object name with ":" appended.
   */
  private void i18n() throws Exception {
    if(Beans.isDesignTime()) {
      return;
    }

    this.jLabel1.setText(MibDisplayName.getDisplayName("sysName")     + ":");
    this.jLabel3.setText(MibDisplayName.getDisplayName("sysLocation") + ":");
    this.jLabel5.setText(MibDisplayName.getDisplayName("sysContact")  + ":");
    this.jLabel7.setText(MibDisplayName.getDisplayName("sysDescr")    + ":");

  }

  /**
   * Both name getters return a constant and ignore the names stored by the base constructor and
   * setters.
   */
  public String getSeriesName() {
    return "Description";
  }

  public String getModuleName() {
    return "Description";
  }

  /**
   * Each control gets its polling flag and variable name before initPolling, and jLabel2 has to
   * come first because the first control passed in becomes the polling driver.
   */
  public void open() {
    jLabel2.setUsePolling(true);
    jLabel2.setMibVariableName(new String[] {MIB_SYSTEM_NAME});

    initPolling(jLabel2);

    jLabel4.setUsePolling(true);
    jLabel4.setMibVariableName(new String[] {MIB_SYSTEM_LOCATION});

    initPolling(jLabel4);

    jLabel6.setUsePolling(true);
    jLabel6.setMibVariableName(new String[] {MIB_SYSTEM_CONTACT});

    initPolling(jLabel6);

    jTextArea1.setUsePolling(true);
    jTextArea1.setMibVariableName(new String[] {MIB_SYSTEM_DESCR});

    initPolling(jTextArea1);

    // If registration throws TooManyListenersException, open still goes on and starts polling.
    try {
      String[] mibName = {MIB_SYSTEM_NAME,     MIB_SYSTEM_LOCATION,
                          MIB_SYSTEM_CONTACT, MIB_SYSTEM_DESCR};

      SnmpAccess.addMibSetEventListener(this, mibName);
    }
    catch(TooManyListenersException e) {
    }

    // Runs only after all four controls are attached, so a single start covers them all.
    startPolling();
  }

  /**
   * The listener is removed before super.close stops polling and resets the first-control flag, so
   * a later open can register and attach again.
   */
  public void close() {
    SnmpAccess.removeMibSetEventListener(this);

    super.close();
  }

  /**
   * Compares the set variable's object id with each of the four names in turn and writes it into
   * the matching control; variables that match none are ignored.
   */
  public void mibSet(MibSetEvent e) {
    SnmpVariable var = e.getSnmpVariable();

    if(var.isSameObjId(MIB_SYSTEM_NAME)) {
      jLabel2.setText(var);
    }
    else if(var.isSameObjId(MIB_SYSTEM_LOCATION)) {
      jLabel4.setText(var);
    }
    else if(var.isSameObjId(MIB_SYSTEM_CONTACT)) {
      jLabel6.setText(var);
    }
    else if(var.isSameObjId(MIB_SYSTEM_DESCR)) {
      jTextArea1.setText(var);
    }
  }

}
