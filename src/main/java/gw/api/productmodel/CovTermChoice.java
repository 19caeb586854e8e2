/*
 * Declares one choice under a choice cov term pattern: its priority, description, currency and
 * availability script. It also declares the checks of whether the choice is available for a cov
 * term, optionally on a given line. Static fields are built with ProductModelFieldBuilders bound
 * to CovTermChoice.class. The display-key path nests under the parent cov term pattern's path.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CovTermChoiceInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.productmodel.impl.PublicIdEncoder;

import entity.PolicyLine;

import gw.api.domain.covterm.CovTerm;
import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;

import typekey.Currency;

public interface CovTermChoice extends ProductModelClass, ActivatableProductModelClass {

  /**
   * Uses the cov term pattern's path for the parent node, then a dot, the element name, an
   * underscore and the code identifier. Unlike the clause path, the code goes through
   * PublicIdEncoder.encode first.
   */
  DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath(PLXMLNode covTermChoice, DisplayKeyParentAccessor parentAccessor) {
      return CovTermPattern.DISPLAY_KEYS_PATH.getPath( parentAccessor.get( covTermChoice ), parentAccessor )
          + "."
          + covTermChoice.getElementName()
          + "_"
          + PublicIdEncoder.encode( CovTermChoiceInternal.CODE_IDENTIFIER.getFromXMLNode(covTermChoice) );

    }
  };

  /**
   * Required back-reference to the owning pattern, typed as ChoiceCovTermPattern.
   */
  ProductModelField<ChoiceCovTermPattern, CovTermChoice> COVTERM_PATTERN =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class)
          .requiredField( "CovTermPattern", ChoiceCovTermPattern.class  );

  ProductModelField<String, CovTermChoice> REF_CODE =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class).<String>field("RefCode", String.class);

  ProductModelDisplayKey<CovTermChoice> DESCRIPTION =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class).displayKey("Description", DISPLAY_KEYS_PATH );

  ProductModelField<Integer, CovTermChoice> PRIORITY =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class).requiredField("Priority", Integer.class);

  
  /**
   * Stored as a child element; getAvailabilityScript returns its text.
   */
  ProductModelField<String, CovTermChoice> AVAILABILITY_SCRIPT =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class).<String>fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();

  /**
   * Optional currency; a choice without it has a null currency.
   */
  ProductModelField<Currency, CovTermChoice> CURRENCY =
      new ProductModelFieldBuilders<CovTermChoice>(CovTermChoice.class).field("Currency", Currency.class);

  void initDefaultValues();

  IType getProductModelType();

  boolean isAvailable(AvailabilityContext availabilityContext, CovTerm covTerm);

  /**
   * Same test as isAvailable, but also takes the policy line to check against.
   */
  boolean isAvailableByLine(AvailabilityContext availabilityContext, CovTerm covTerm, PolicyLine policyLine);

  /**
   * Returns this choice's selection within the given offering.
   */
  CovTermChoiceSelection getChoiceSelection(Offering offering);

  ChoiceCovTermPattern getCovTermPattern();

  String getRefCode();

  String getDescription();

  Integer getPriority();

  Currency getCurrency();

  LookupTable getLookupTable();

  String getLookupTableName();

  String getAvailabilityScript();
}
