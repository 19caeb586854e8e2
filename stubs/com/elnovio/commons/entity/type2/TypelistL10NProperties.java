// Stand-in for the host platform's TypelistL10NProperties: only the members this code base calls.
package com.elnovio.commons.entity.type2;

public class TypelistL10NProperties {
}
