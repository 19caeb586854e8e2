// Stand-in for the host platform's BizRulesPermissionsNode: only the members this code base calls.
package com.elnovio.bizrules.system.security.config;

public class BizRulesPermissionsNode {
}
