/*
 * Abstract base for a clause's selection inside an offering: a policy line selection is its
 * parent, and it holds an existence type and a list of cov term selections. Subclasses supply the
 * concrete clause pattern type through the constructor.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.CovTermSelection;
import gw.api.productmodel.OfferingSelectionVisitor;
import gw.api.productmodel.PolicyLineSelection;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

import typekey.ExistenceType;

public abstract class ClauseSelectionInternal<T extends ClausePattern> extends OfferingSelectionInternal<T> implements ClauseSelection<T> {

  public ClauseSelectionInternal(Class<T> productModelBaseType){
    super(productModelBaseType);
  }

  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withAbstract(true)
        .withParentField(POLICY_LINE_SELECTION)
        .withTransientFields(POLICY_LINE_SELECTION)
        .withLockedInProduction(false)
        .build());
  }

  @Override
  public void eachOfferingSelection(OfferingSelectionVisitor visitor) {
    // Pre-order traversal: the visitor sees the clause selection before each of its cov term
    // selections, which in turn handle their own visit.
    visitor.visit(this);
    for (CovTermSelection child : getCovTerms()) {
      child.eachOfferingSelection(visitor);
    }
  }

  @Override
  public PolicyLineSelection getPolicyLineSelection(){
    return POLICY_LINE_SELECTION.get(this);
  }

  @Override
  public ExistenceType getExistence(){
    return EXISTENCE_TYPE.get(this);
  }

  @Override
  public List<CovTermSelection> getCovTerms(){
    return COV_TERMS.get(this);
  }

  private static ProductModelInfoBuilder<ClauseSelectionInternal> info() {
    return new ProductModelInfoBuilder<ClauseSelectionInternal>(ClauseSelectionInternal.class, "ClauseSelectionBuilder");
  }

  @Override
  public CovTermSelection getCovTermSelection(String covTermCode) {
    List<CovTermSelection> covTermSelections = getCovTerms();
    // Returns the first cov term selection whose code matches, compared null-safely. Returns null
    // when none matches.
    for (CovTermSelection covTermSelection : covTermSelections) {
      if(ObjectUtils.equals(covTermSelection.getCovTermCode(), covTermCode)){
        return covTermSelection;
      }
    }
    return null;
  }
}
