// Stand-in for the host platform's EntityNodeBase: only the members this code base calls.
package com.elnovio.commons.metadata.schema.dm2;

public class EntityNodeBase {
}
