// Stand-in for the host platform's RuleVersionAwareInternal: only the members this code base calls.
package com.elnovio.bizrules.management;

public interface RuleVersionAwareInternal {
}
