/*
 * Schedule property pattern whose values come from a typelist, optionally narrowed by a type
 * filter.
 */
package gw.api.productmodel;

import com.elnovio.commons.typelist.TypeFilter;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.entity.ITypeList;

public interface TypekeyScheduledItemPropertyPattern extends ScheduledItemPropertyPattern {

  /**
   * Typelist is built as a required String field and Typefilter with plain field. The getters
   * return both the resolved ITypeList and TypeFilter and their names.
   */
  ProductModelField<String, TypekeyScheduledItemPropertyPattern> TYPELIST =
      new ProductModelFieldBuilders<>(TypekeyScheduledItemPropertyPattern.class).requiredField("Typelist", String.class);
  ProductModelField<String, TypekeyScheduledItemPropertyPattern> TYPEFILTER =
      new ProductModelFieldBuilders<>(TypekeyScheduledItemPropertyPattern.class).field("Typefilter", String.class);

  public ITypeList getTypelist();

  public TypeFilter getTypefilter();

  public String getTypelistName();

  public String getTypefilterName();
}
