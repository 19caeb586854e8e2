// Stand-in for the host platform's JavaType_Proxy: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;

public class JavaType_Proxy implements IType {
}
