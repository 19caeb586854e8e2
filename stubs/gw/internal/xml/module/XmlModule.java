// Stand-in for the host platform's XmlModule: only the members this code base calls.
package gw.internal.xml.module;

public class XmlModule {
}
