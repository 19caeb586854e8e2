package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * Extend the generated IndustryCodePublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface IndustryCodePublicMethods {

	/**
	 * Determine whether this {@code IndustryCode} is currently available
	 *
	 * @param effectiveDate
	 *          the date for which the {@code IndustryCode} should be available
	 * @return true if the {@code IndustryCode} is available on the specified date; false otherwise
	 */
	public boolean isAvailable(Date effectiveDate);

}
