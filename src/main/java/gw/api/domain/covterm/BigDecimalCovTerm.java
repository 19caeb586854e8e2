/*
 * A cov term whose typed value is read and written as a BigDecimal.
 */
package gw.api.domain.covterm;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;

@PublishInGosu
public interface BigDecimalCovTerm extends GenericCovTerm<BigDecimal> {
}
