/*
 * A cov term whose typed value is a Boolean, through GenericCovTerm.
 */
package gw.api.domain.covterm;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface BooleanCovTerm extends GenericCovTerm<Boolean> {
}
