package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.OfferingSelection;
import gw.api.productmodel.OfferingSelectionVisitor;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

/**
 * Base class of the offering selections.
 */
public abstract class OfferingSelectionInternal<T extends ProductModelClass> extends ProductModelObjectBase implements OfferingSelection<T> {

  // Default value of the enabled property.
  public static final boolean ENABLED_IF_SELECTION_NOT_ACTIVATED = true;
  /**
   * Supplied by the subclass constructor and returned unchanged by getProductModelBaseType.
   */
  private final Class<T>  _productModelBaseType;

  /**
   * @param productModelBaseType the base type for the abstract offering selection.
   */
  public OfferingSelectionInternal(Class<T> productModelBaseType) {
    _productModelBaseType = productModelBaseType;
  }


  /**
   * Registered as abstract and not locked in production, so selections stay editable there.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
          .withAbstract( true )
          .withLockedInProduction( false )
          .build()
    );
  }

  @Override
  public final Class<T> getProductModelBaseType() {
    return _productModelBaseType;
  }

  @Override
  public final Boolean isEnabled() {
    // When the selection is not activated, the stored ENABLED value is ignored and the result is
    // always true.
    return isActivated() ? ENABLED.get( this ) : ENABLED_IF_SELECTION_NOT_ACTIVATED;
  }

  @Override
  public int compareTo(OfferingSelection other) {
    // Ordering uses only the ordering value, so two selections with equal values compare as 0.
    return compare(getOrderingValue(), other.getOrderingValue());
  }

  /**
   * Picks one of six header keys. A null, empty or whitespace-only display name uses the
   * WithoutDisplayName keys, which leave the name out of the arguments. Errors come before
   * warnings in the arguments.
   */
  protected String formatOfferingSelectionVerificationHeader( int errors, int warnings, String code, String displayName ) {
    if( displayName == null || displayName.trim().length() == 0 ) {
      if( errors != 0 && warnings != 0 ) {
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithoutDisplayName.ErrorsAndWarningsHeader" )
            .localize( new Object[]{errors, warnings, code} );
      }
      else if( errors != 0 ) {
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithoutDisplayName.ErrorsHeader" )
            .localize( new Object[]{errors, code} );
      }
      else {
        // Also reached when errors and warnings are both 0, which produces a warnings header with
        // a count of 0.
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithoutDisplayName.WarningsHeader" )
            .localize( new Object[]{warnings, code} );
      }
    }
    else {
      if( errors != 0 && warnings != 0 ) {
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithDisplayName.ErrorsAndWarningsHeader" )
            .localize( new Object[]{errors, warnings, code, displayName} );
      }
      else if( errors != 0 ) {
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithDisplayName.ErrorsHeader" )
            .localize( new Object[]{errors, code, displayName} );
      }
      else {
        return new DisplayKey( "Java.Validation.ProductModel.OfferingSelection.WithDisplayName.WarningsHeader" )
            .localize( new Object[]{warnings, code, displayName} );
      }
    }
  }

  /**
   * Final so the order always stays super, then simple fields, then foreign keys. Subclasses
   * override the two hooks instead of this method.
   */
  @Override
  protected final void verifyFields( List<ProductModelVerificationIssue> issues ) {
    super.verifyFields( issues );
    verifySimpleFields( issues );
    verifyForeignKeyFields( issues );
  }
  
  /**
   * This method is to verify simple fields.
   * OfferingSelection verification occurs in several different categories:
   * <ul>
   * <li>Simple Fields - these are scalar elements such as "code" or "term" (if it were a covterm)</li>
   * <li>FK Fields - these are foreign key relationships to other products within the coverage, i.e. "causeOfLossSetPattern"</li>
   * <li>Array Fields - these are fields that contain other product model children - for example a coverage pattern containing
   * all of the coverage terms.</li>
   * </ul>
   * This method will be called for any subclass, and verifies object-level constraints that are not related to
   * the correct setting of the properties. Examples include setting the minimum and maximum term values, and
   * specifying certain types of restrictions or pre-requisites (i.e. if you want to search for primary cause of loss,
   * you must specify that you can have multiple causes of loss).
   * <p/>
   * This method IS called prior to the verifyForeignKeyFields(issues) method.
   *
   * @param issues The issues to be displayed for the object model
   */
  @Override
  @SuppressWarnings("unused")
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues) {
    // subclasses should override
  }

  /**
   * This method is to verify foreign key fields.
   * OfferingSelection verification occurs in several different categories:
   * <ul>
   * <li>Simple Fields - these are scalar elements such as "code" or "term" (if it were a covterm)</li>
   * <li>FK Fields - these are foreign key relationships to other products within the coverage, i.e. "causeOfLossSetPattern"</li>
   * <li>Array Fields - these are fields that contain other product model children - for example a coverage pattern containing
   * all of the coverage terms.</li>
   * </ul>
   * This method will be called for any subclass, and will provide cross-verification between foreign key definitions - for
   * example, if you specify that you want to search for primary cause of loss, then the cause of loss selected
   * can only contain one cause of loss.
   * <p/>
   * This method IS called after the verifySimpleFields(issues) method.
   *
   * @param issues The issues to be displayed for the object model
   */
  @Override
  @SuppressWarnings("unused")
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues) {
    // subclasses should override
  }

  @Override
  public void eachOfferingSelection(OfferingSelectionVisitor visitor){
    // Visits only this selection and does not descend into any children.
    visitor.visit(this);
  }

  private static ProductModelInfoBuilder<OfferingSelectionInternal> info() {
    return new ProductModelInfoBuilder<>( OfferingSelectionInternal.class, "OfferingSelectionBuilder" );
  }

}
