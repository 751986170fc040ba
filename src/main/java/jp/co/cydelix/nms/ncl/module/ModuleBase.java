/*
 * Provides the common base for SNMP module panels: display names, stack position, an optional menu
 * helper and one shared polling loop per open/close cycle. Stack queries delegate to the held
 * SnmpStack object. Subclasses call initPolling for each control; the first control becomes
 * pollingControl and supplies the shared Polling, and the rest attach to it. startPolling then
 * applies pollingInterval and starts the loop, and close stops it and resets the first-control
 * flag so the next open builds a fresh loop.
 */
package jp.co.cydelix.nms.ncl.module;

import com.borland.jbcl.util.BlackBox;
import com.borland.jbcl.view.BeanPanel;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JPanel;

import jp.co.cydelix.nms.ncl.control.ColorKind;
import jp.co.cydelix.nms.ncl.control.DirectionKind;
import jp.co.cydelix.nms.ncl.snmp.SnmpAccess;
import jp.co.cydelix.nms.ncl.snmp.SnmpControl;
import jp.co.cydelix.nms.ncl.snmp.SnmpModule;
import jp.co.cydelix.nms.ncl.snmp.SnmpStack;
import jp.co.cydelix.nms.ncl.snmp.SnmpUtilization;
import jp.co.cydelix.nms.snmpapi.Polling;

public abstract class ModuleBase extends BeanPanel
    implements BlackBox, SnmpModule, ColorKind, DirectionKind {
  /**
   * The hiding warning is suppressed because this field hides an inherited field of the same name.
   */
  @SuppressWarnings("hiding")
  protected static ResourceBundle res = Res.getBundle(
      "jp.co.cydelix.nms.ncl.module.Res");

  private String displaySeriesName;
  private String displayModuleName;

  public ModuleBase() {
    super();

    // Both names start from the ModuleUnknown text, but only the series name goes through the
    // SeriesName pattern.
    setSeriesName(getSeriesName(res.getString("ModuleUnknown")));
    setModuleName(res.getString("ModuleUnknown"));
  }


  /**
   * Formats the SeriesName pattern with baseName as argument 0, building a new MessageFormat on
   * each call.
   */
  protected String getSeriesName(String baseName) {
    MessageFormat fmt = new MessageFormat(res.getString("SeriesName"));

    return fmt.format(new Object[] {
                      baseName});
  }


  public String getSeriesName() {
    return this.displaySeriesName;
  }

  public synchronized void setSeriesName(String seriesName) {
    this.displaySeriesName = seriesName;
  }

  public String getModuleName() {
    return this.displayModuleName;
  }

  public synchronized void setModuleName(String moduleName) {
    this.displayModuleName = moduleName;
  }

  /**
   * Only the series name is formatted here; the one-argument overload stores displayName
   * unformatted in both fields.
   */
  public synchronized void setDisplayName(String seriesName,
                                          String moduleName) {
    this.displaySeriesName = getSeriesName(seriesName);
    this.displayModuleName = moduleName;
  }

  public synchronized void setDisplayName(String displayName) {
    this.displaySeriesName = displayName;
    this.displayModuleName = displayName;
  }


  public boolean isStack() {
    return snmpStack.isStack();
  }

  public boolean isNoStack() {
    return !isStack();
  }

  public boolean isMasterStack() {
    return snmpStack.isMaster();
  }

  public boolean isSlaveStack() {
    // This is just the negation of isMaster, so it does not check isStack first.
    return !isMasterStack();
  }

  public int getOrderNumber() {
    return snmpStack.getOrderNumber();
  }

  public int getStackNumber() {
    return snmpStack.getStackNumber();
  }

  public int getGroupIndex() {
    return snmpStack.getGroupIndex();
  }

  public boolean isReconfig() {
    return false;
  }

  public boolean reconfig() {
    return false;
  }


  protected transient MenuHelper menuHelper = null;

  protected synchronized void setMenuHelper(MenuHelper menuHelper) {
    this.menuHelper = menuHelper;
  }

  protected MenuHelper getMenuHelper() {
    return this.menuHelper;
  }


  protected transient SnmpControl pollingControl = null;

  /**
   * Stores the control together with the Polling it created, which keeps pollingControl and
   * polling in step; a null control throws here.
   */
  protected void setPollingControl(SnmpControl control) {
    pollingControl = control;
    polling = control.getPolling();
  }

  protected SnmpControl getPollingControl() {
    return pollingControl;
  }

  protected transient Polling polling = null;

  public Polling getPolling() {
    return polling;
  }

  /**
   * The pollingControl check also covers polling, since setPollingControl is the only place that
   * sets both.
   */
  protected void startPolling() {
    if(pollingControl != null) {
      polling.setInterval(pollingInterval);
      pollingControl.startPolling();
    }
  }

  protected void stopPolling() {
    if(pollingControl != null) {
      pollingControl.stopPolling();
    }
  }


  /**
   * Default interval, passed to Polling.setInterval as it stands.
   */
  protected int pollingInterval = 20;

  /**
   * If a loop already exists, the new interval is applied to it at once and not only at the next
   * startPolling.
   */
  public synchronized void setPollingInterval(int pollingInterval) {
    this.pollingInterval = pollingInterval;

    if(polling != null) {
      polling.setInterval(pollingInterval);
    }
  }

  /**
   * True until the first initPolling after construction or after close.
   */
  private boolean isFirst = true;

  // The first control attaches to the session and drives the polling;
  // later controls attach to that polling.
  protected void initPolling(SnmpControl control) {
    if(isFirst) {
      control.setParent(SnmpAccess.getSnmpSession());
      control.initPolling();

      setPollingControl(control);

      isFirst = false;
    }
    else {
      control.setParent(polling);
      control.initPolling();
    }
  }

  private transient SnmpStack snmpStack = new SnmpStack();

  public void setSnmpStack(SnmpStack snmpStack) {
    this.snmpStack = snmpStack;
  }

  public SnmpStack getSnmpStack() {
    return this.snmpStack;
  }


  public void open() {
  }

  /**
   * Resetting isFirst makes the next open attach its first control to the session again.
   */
  public void close() {
    stopPolling();
    isFirst = true;
  }

  /**
   * Never returns null: if there is no helper, or the helper returns null, a new SnmpUtilization
   * is made on each call.
   */
  public SnmpUtilization getSnmpUtilization() {
    SnmpUtilization ret = null;

    if(menuHelper != null) {
      ret = menuHelper.getSnmpUtilization();
    }
    if(ret == null) {
      ret = new SnmpUtilization();
    }

    return ret;
  }

  /**
   * Returns null when no menu helper has been set.
   */
  public synchronized JMenu[] getSubMenu() {
    return menuHelper != null ? menuHelper.getSubMenu() : null;
  }

  public void appendSubMenu(JMenu menu) {
    if(menuHelper != null) {
      menuHelper.appendSubMenu(menu);
    }
  }

  /**
   * Disposes the helper before dropping it, so getSubMenu returns null afterwards.
   */
  public synchronized void dispose() {
    this.snmpStack = null;

    if(menuHelper != null) {
      menuHelper.dispose();
      menuHelper = null;
    }
  }

  public boolean getPrivateStackModule() {
    return false;
  }

  public String[] getPrivateStackInfo() {
    return null;
  }

  public boolean getExtendModule() {
    return false;
  }

  public void makeFrontPanel(JPanel panel, boolean stackType) {
  }

  public void clearFrontPanel() {
  }

}
