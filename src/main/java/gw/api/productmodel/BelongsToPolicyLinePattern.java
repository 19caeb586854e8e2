/*
 * Marks a type that can report the PolicyLinePattern it belongs to.
 */
package gw.api.productmodel;

public interface BelongsToPolicyLinePattern {
  PolicyLinePattern getPolicyLinePattern();
}
