/*
 * Stand-in for the GUI builder library's XYConstraints (com.borland.jbcl), which no registry
 * serves: a small working replacement. Where a child goes: x, y, width, height; a width or
 * height of -1 takes the child's preferred size.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
  int x;
  int y;
  int width;
  int height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
