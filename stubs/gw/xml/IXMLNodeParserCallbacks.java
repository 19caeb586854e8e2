// Stand-in for the host platform's IXMLNodeParserCallbacks: only the members this code base calls.
package gw.xml;

public interface IXMLNodeParserCallbacks {
}
