package gw.api.reinsurance;

import gw.lang.PublishInGosu;

/**
 * An amount of premium to cede, as the ceding calculation hands it to
 * {@link RICededPremiumAdapter#createCedingTransaction}. What it holds is up to the ceding plugin
 * and the adapter of the line, which agree on its subtype.
 */
@PublishInGosu
public abstract class RICededPremiumAmount {
}
