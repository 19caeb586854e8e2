/*
 * Holds a default value, kept as a String, for a choice cov term pattern, optionally tied to a
 * currency. verifyFields adds any problems it finds to the list it is given. Fields are built with
 * ProductModelFieldBuilders bound to CovTermDefault.class.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import java.util.List;

import typekey.Currency;

public interface CovTermDefault extends ProductModelClass {

  ProductModelField<ChoiceCovTermPattern, CovTermDefault> COVTERM_PATTERN = new ProductModelFieldBuilders<CovTermDefault>(CovTermDefault.class).requiredField("CovTermPattern", ChoiceCovTermPattern.class  );
  ProductModelField<String, CovTermDefault> DEFAULT_VALUE = new ProductModelFieldBuilders<CovTermDefault>(CovTermDefault.class).requiredField("DefaultValue", String.class);
  /**
   * Optional currency, built with priority 0 through the field builder.
   */
  ProductModelField<Currency, CovTermDefault> CURRENCY = new ProductModelFieldBuilders<CovTermDefault>(CovTermDefault.class).fieldBuilder("Currency", Currency.class).withPriority(0).build();

  String getDefaultValue();

  Currency getCurrency();

  void verifyFields(List<ProductModelVerificationIssue> issues);
}
