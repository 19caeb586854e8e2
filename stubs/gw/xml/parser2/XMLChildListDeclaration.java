// Stand-in for the host platform's XMLChildListDeclaration: only the members this code base calls.
package gw.xml.parser2;

public class XMLChildListDeclaration<T> {
}
