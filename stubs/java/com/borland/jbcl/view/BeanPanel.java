/*
 * Stand-in for the GUI builder library's BeanPanel (com.borland.jbcl), which no registry
 * serves: a plain JPanel.
 */
package com.borland.jbcl.view;

import javax.swing.JPanel;

public class BeanPanel extends JPanel {
}
