/*
 * A cov term whose typed value is a String, through GenericCovTerm.
 */
package gw.api.domain.covterm;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface StringCovTerm extends GenericCovTerm<String> {
}
