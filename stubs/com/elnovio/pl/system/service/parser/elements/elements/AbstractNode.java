// Stand-in for the host platform's AbstractNode: only the members this code base calls.
package com.elnovio.pl.system.service.parser.elements.elements;

public class AbstractNode implements gw.xml.parser2.BaseAbstractNode {
}
