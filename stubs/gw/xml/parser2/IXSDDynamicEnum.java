// Stand-in for the host platform's IXSDDynamicEnum: only the members this code base calls.
package gw.xml.parser2;

public interface IXSDDynamicEnum {
}
