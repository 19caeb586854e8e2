package com.elnovio.pc.domain.product;

import entity.IndustryCode;

import gw.api.database.IQueryBeanResult;

import typekey.IndustryCodeType;

/**
 * Extend the generated Finder to add private methods.
 */
public interface IndustryCodeFinder
{
  /**
   * Find {@link IndustryCode}s by TYPE
   *
   * @param type the type of the {@code IndustryCode}s we are looking for
   * @return the {@code IndustryCode}s meeting TYPE criteria
   */
  public IQueryBeanResult<IndustryCode> findIndustryCodesByType(IndustryCodeType type);

	/**
	 * Find an {@link IndustryCode} matching the search criteria
	 *
	 * @param code
	 *          the public ID of the {@code IndustryCode}
	 * @param type
	 *          the type of the {@code IndustryCode}
	 * @param includeUnavailable
	 *          set to true if should include {@code IndustryCode}s that are not currently {@code Availability.TC_AVAILABLE}; set to false if only interested in {@code IndustryCode}s that are
	 *          currently {@code Availability.TC_AVAILABLE}
	 * @return the {@code IndustryCode} found or null if one cannot be found
	 */
	public IndustryCode findIndustryCodeByCodeAndType(String code, IndustryCodeType type, boolean includeUnavailable);
}
