/*
 * A cov term whose typed value is a Date, through GenericCovTerm.
 */
package gw.api.domain.covterm;

import gw.lang.PublishInGosu;

import java.util.Date;

@PublishInGosu
public interface DateTimeCovTerm extends GenericCovTerm<Date> {
}
