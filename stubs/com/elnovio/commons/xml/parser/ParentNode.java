// Stand-in for the host platform's ParentNode: only the members this code base calls.
package com.elnovio.commons.xml.parser;

public interface ParentNode {
}
