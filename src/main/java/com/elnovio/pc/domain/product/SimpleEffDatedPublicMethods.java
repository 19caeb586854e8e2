package com.elnovio.pc.domain.product;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.SimpleEffDated;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * Extend the generated SimpleEffDatedPublicMethods to add public methods.
 */
@PublishInGosu
@EntityInterface (InterfaceVisibility.DOMAIN)
public interface SimpleEffDatedPublicMethods {

	/**
	 * Determine whether this {@code SimpleEffDated} is effective at the specified date.
	 * 
	 * @param atDate
	 *          the date to check
	 * @return true if the {@code SimpleEffDated} is effective at the specified date; false otherwise
	 */
	public boolean isEffectiveAt(Date atDate);

	/**
	 * Determine whether this {@code SimpleEffDated} is effective during the time range.
	 * 
	 * @param startDate
	 *          the start date
	 * @param endDate
	 *          the end date
	 * @return true if the {@code SimpleEffDated} is effective during the specified dates; false otherwise
	 */
	public boolean isEffective(Date startDate, Date endDate);

	/**
	 * Determine whether this {@code SimpleEffDated} overlaps the specified {@code SimpleEffDated}
	 * 
	 * @param other
	 *          the {@code SimpleEffDated} that this {@code SimpleEffDated} will be checked against for overlapping
	 * @return true if the {@code SimpleEffDated}s overlap; false otherwise
	 */
	public boolean isOverlap(SimpleEffDated other);
}
