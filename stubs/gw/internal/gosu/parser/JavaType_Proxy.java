// Stand-in for the host platform's JavaType_Proxy: only the members this code base calls.
package gw.internal.gosu.parser;

public class JavaType_Proxy {
}
