// Stand-in for the host platform's XMLAttributeDeclaration: only the members this code base calls.
package gw.xml.parser2;

public class XMLAttributeDeclaration<T> {
}
