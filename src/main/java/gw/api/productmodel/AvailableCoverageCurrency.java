package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.Currency;

/**
 * A currency type that can be associated with this policyline
 */
public interface AvailableCoverageCurrency extends ProductModelClass {
  /**
   * The policy line pattern is required. The currency field is optional and is built with priority
   * 0.
   */
  ProductModelField<PolicyLinePattern, AvailableCoverageCurrency> POLICY_LINE_PATTERN = new ProductModelFieldBuilders<AvailableCoverageCurrency>(AvailableCoverageCurrency.class).requiredField("PolicyLinePattern", PolicyLinePattern.class);
  ProductModelField<Currency, AvailableCoverageCurrency> CURRENCY = new ProductModelFieldBuilders<AvailableCoverageCurrency>(AvailableCoverageCurrency.class).fieldBuilder("Currency", Currency.class).withPriority(0).build();

  /**
   * The currency available for this policy line.
   *
   * @return the currency available
   */
  Currency getCurrency();
}
