/*
 * Stand-in for the GUI builder library's BlackBox (com.borland.jbcl), which no registry serves:
 * a marker interface.
 */
package com.borland.jbcl.util;

public interface BlackBox {
}
