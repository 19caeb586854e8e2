/*
 * Describes one valued term inside a coverage-term package: its owning CovTermPack, a value type,
 * aggregation and restriction models, a required name and a required BigDecimal value. The name is
 * a display key whose path is derived from the parent package's path, so term names nest under
 * their package.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.PackageTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import gw.lang.PublishInGosu;
import gw.xml.parser2.PLXMLNode;

import java.math.BigDecimal;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

@PublishInGosu
public interface PackageTerm extends ProductModelClass {
    public static final DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
        public String getPath(PLXMLNode packageTerm, DisplayKeyParentAccessor parentAccessor) {
            // Gets the parent node through parentAccessor and asks CovTermPack's path block for
            // that node's path. It then appends .PackageTerm_ and this term's code identifier. For
            // a term coded X under a package whose path is P, the result is P.PackageTerm_X, so
            // any change to CovTermPack's path moves every term's key.
            return CovTermPack.DISPLAY_KEYS_PATH.getPath(parentAccessor.get(packageTerm), parentAccessor) + ".PackageTerm_" + PackageTermInternal.CODE_IDENTIFIER.getFromXMLNode(packageTerm);
        }
    };

    public static final ProductModelField<CovTermPack, PackageTerm> PACKAGE = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).requiredField("Package", CovTermPack.class);
    public static final ProductModelField<CovTermModelVal, PackageTerm> VALUE_TYPE = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).requiredField("ValueType", CovTermModelVal.class);
    public static final ProductModelField<CovTermModelAgg, PackageTerm> AGGREGATION_MODEL = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).field("AggregationModel", CovTermModelAgg.class);
    public static final ProductModelField<CovTermModelRest, PackageTerm> RESTRICTION_MODEL = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).field("RestrictionModel", CovTermModelRest.class);
    /**
     * Resolved through DISPLAY_KEYS_PATH above, so the name depends on the parent package being
     * reachable through parentAccessor.
     */
    public static final ProductModelDisplayKey<PackageTerm> NAME = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).requiredDisplayKey("Name", DISPLAY_KEYS_PATH);
    public static final ProductModelField<BigDecimal, PackageTerm> VALUE = new ProductModelFieldBuilders<PackageTerm>(PackageTerm.class).requiredField("Value", BigDecimal.class);

    public CovTermPack getPackage();

    public CovTermModelVal getValueType();

    public CovTermModelAgg getAggregationModel();

    public CovTermModelRest getRestrictionModel();

    public String getName();

    public BigDecimal getValue();
}
