/*
 * Callbacks for product model upgrade: already current, or before/after upgrading.
 */
package com.elnovio.pc.domain.productmodel.impl;

public interface IProductModelUpgradeListener
{
	void productModelUpToDate();
	
	void beforeProductModelUpgrade();
	void afterProductModelUpgrade();
}
