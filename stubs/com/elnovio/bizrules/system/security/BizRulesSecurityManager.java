// Stand-in for the host platform's BizRulesSecurityManager: only the members this code base calls.
package com.elnovio.bizrules.system.security;

public interface BizRulesSecurityManager {
}
