/*
 * Selects which group of reinsurance programs a program search considers.
 */
package gw.plugin.reinsurance;

public enum SearchType {
  ACTIVE_PROGRAMS,
  DRAFT_PROGRAMS,
  PRIOR_YEAR_PROGRAMS
}
