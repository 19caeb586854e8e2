package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.IncludeInDelegateCodeGeneration;

import entity.EffDated;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Currency;

/**
 * Public clause interface, published to Gosu and included in delegate code generation.
 */
@PublishInGosu
@IncludeInDelegateCodeGeneration
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface Clause extends ClauseAbstractMethods {

  public ClausePattern getPattern();
  /**
   * Cov terms can be found by pattern, code identifier or public ID. The string-pattern overloads
   * are deprecated in favour of code identifiers.
   */
  public CovTerm getCovTerm(CovTermPattern pattern);

  /**
   * @deprecated use {@link #getCovTermByCodeIdentifier(java.lang.String)}
   */
  @Deprecated
  public CovTerm getCovTerm(String pattern);

  /**
   *
   * @param codeIdentifier the code identifier that is used to locate the covterm object
   * @return any associated covterm that has the provided code identifier
   */
  public CovTerm getCovTermByCodeIdentifier(String codeIdentifier);

  /**
   *
   * @param publicId the public id of the covterm object to return
   * @return any associated covterm with the provided public id
   */
  public CovTerm getCovTermByPublicId(String publicId);

  /**
   * The bean behind this clause, typed as effective-dated.
   */
  public EffDated getBean();

  /**
   * The reference date, with operations to denormalize it and to clear it internally.
   */
  public Date getReferenceDate();
  public void denormalizeReferenceDate();
  public void clearReferenceDateInternal();

  public CovTerm[] getCovTerms();

  /**
   * These existence checks mirror the cov term lookups above.
   */
  public boolean hasCovTerm(CovTermPattern pattern);

  /**
   * @deprecated use {@link #hasCovTermByCodeIdentifier(java.lang.String)}
   */
  @Deprecated
  public boolean hasCovTerm(String pattern);

  /**
   *
   * @param publicID the publicID to look for
   * @return if there exists a covterm with the public ID provided
   */
  public boolean hasCovTermByPublicId(String publicID);

  /**
   *
   * @param codeIdentifier the code identifier to look for
   * @return if there exists a covterm with the code identifier provided
   */
  public boolean hasCovTermByCodeIdentifier(String codeIdentifier);

  /**
   * Currency of the clause, readable and settable.
   */
  public Currency getCurrency();
  public void setCurrency(Currency value);
}
