package gw.lob.common;

import gw.lob.ITaxLocationQueryBuilder;
import gw.lob.ITaxLocationQueryBuilderFactory;

/**
 * Hands out the tax location query builder that the lookups restrict.
 */
public class TaxLocationQueryBuilderFactory implements ITaxLocationQueryBuilderFactory {

  @Override
  public ITaxLocationQueryBuilder newInstance() {
    return new TaxLocationQueryBuilder();
  }
}
