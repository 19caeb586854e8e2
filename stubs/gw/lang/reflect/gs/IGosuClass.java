// Stand-in for the host platform's IGosuClass: only the members this code base calls.
package gw.lang.reflect.gs;

import gw.lang.reflect.IType;

/**
 * A type compiled from a script class.
 */
public interface IGosuClass extends IType {
}
