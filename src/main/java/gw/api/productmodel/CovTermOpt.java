/*
 * Declares a cov term choice that is an option, with a required code and a required decimal value.
 * It can be compared with other options of the same term type and has its own grandfather states.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.api.domain.covterm.OptionCovTerm;

import java.math.BigDecimal;
import java.util.List;

/**
 * T is bound to an OptionCovTerm of itself, so the compareTo from Comparable only accepts options
 * for the same kind of term.
 */
public interface CovTermOpt <T extends OptionCovTerm<T>> extends CovTermChoice, Comparable<CovTermOpt<T>>, BelongsToPolicyLinePattern {

  ProductModelField<String,CovTermOpt> OPTION_CODE =
          new ProductModelFieldBuilders<CovTermOpt>(CovTermOpt.class).requiredField( "OptionCode", String.class  );
  ProductModelField<BigDecimal, CovTermOpt> VALUE =
          new ProductModelFieldBuilders<CovTermOpt>(CovTermOpt.class).requiredField( "Value", BigDecimal.class  );

  ProductModelField<Boolean, CovTermOpt> DISABLE_IN_NEW_OFFERINGS = new ProductModelFieldBuilders<CovTermOpt>(CovTermOpt.class).field("DisableInNewOfferings", Boolean.class );

  String getOptionCode();

  BigDecimal getValue();

  /**
   * Narrows the parent's return type from ChoiceCovTermPattern to OptionCovTermPattern.
   */
  @Override
  OptionCovTermPattern getCovTermPattern();


  List<? extends OptionGrandfatherState> getGrandfatherStates();
}
