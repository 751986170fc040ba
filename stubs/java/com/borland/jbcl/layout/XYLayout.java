/*
 * Stand-in for the GUI builder library's XYLayout (com.borland.jbcl), which no registry serves:
 * a small working replacement that places each child at its XYConstraints.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
  private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

  public void addLayoutComponent(Component comp, Object constraint) {
    if (constraint instanceof XYConstraints) {
      constraints.put(comp, (XYConstraints) constraint);
    }
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private Rectangle bounds(Component comp) {
    XYConstraints c = constraints.get(comp);
    if (c == null) {
      c = new XYConstraints(0, 0, -1, -1);
    }
    Dimension d = comp.getPreferredSize();
    return new Rectangle(c.x, c.y, c.width < 0 ? d.width : c.width,
        c.height < 0 ? d.height : c.height);
  }

  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets in = parent.getInsets();
      for (Component comp : parent.getComponents()) {
        Rectangle r = bounds(comp);
        comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets in = parent.getInsets();
      int w = 0;
      int h = 0;
      for (Component comp : parent.getComponents()) {
        Rectangle r = bounds(comp);
        w = Math.max(w, r.x + r.width);
        h = Math.max(h, r.y + r.height);
      }
      return new Dimension(in.left + w + in.right, in.top + h + in.bottom);
    }
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
