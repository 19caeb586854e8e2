/*
 * Narrows ClausePattern to conditions and adds one required field, ConditionSubtype, a String.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

public interface ConditionPattern extends ClausePattern {

  ProductModelField<String, ConditionPattern> SUBTYPE =
          new ProductModelFieldBuilders<ConditionPattern>(ConditionPattern.class)
            .requiredField( "ConditionSubtype", String.class );

}
