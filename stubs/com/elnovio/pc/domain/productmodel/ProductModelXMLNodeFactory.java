// Stand-in for the host platform's ProductModelXMLNodeFactory: only the members this code base calls.
package com.elnovio.pc.domain.productmodel;

public class ProductModelXMLNodeFactory {
}
