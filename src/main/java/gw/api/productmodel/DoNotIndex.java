/*
 * Declares an empty marker interface with no members or behaviour.
 */
package gw.api.productmodel;

public interface DoNotIndex {
}
