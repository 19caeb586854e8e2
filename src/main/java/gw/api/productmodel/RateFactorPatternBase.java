package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.RateFactorPatternBaseInternal;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.RateFactorAvailabilityContext;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.Modifiable;
import entity.Modifier;
import entity.RateFactor;

import java.math.BigDecimal;
import java.util.List;

import typekey.RateFactorType;

/**
 * An extension of the {@code ProductModelClass} interface that provides information about a rate factor pattern base.
 *
 */
@SuppressWarnings({"deprecation"})
public interface RateFactorPatternBase extends ProductModelClass, ProductModelLookupOwner, ActivatableProductModelClass, Comparable<RateFactorPattern>, AvailabilitySymbolSetProvider, AvailableByScript<Modifiable> {
  // Required owning modifier pattern, returned by getModifierPattern.
  public static final ProductModelField<ModifierPatternBase, RateFactorPatternBase> MODIFIER_PATTERN
      = RateFactorPatternBaseInternal.builder().requiredField("ModifierPattern", ModifierPatternBase.class);

  // Optional, so getRefCode may return null.
  public static final ProductModelField<String, RateFactorPatternBase> REF_CODE
      = RateFactorPatternBaseInternal.builder().field("RefCode", String.class);

  // Required, like PRIORITY and LOOKUP_TABLE_NAME.
  public static final ProductModelField<RateFactorType, RateFactorPatternBase> RATE_FACTOR_TYPE
      = RateFactorPatternBaseInternal.builder().requiredField("RateFactorType", RateFactorType.class);

  // Optional BigDecimal that may be null. Per-jurisdiction bounds are held separately in the
  // MinMaxLookups array.
  public static final ProductModelField<BigDecimal, RateFactorPatternBase> DEFAULT_MAXIMUM
      = RateFactorPatternBaseInternal.builder().field("DefaultMaximum", BigDecimal.class);

  // Optional and may be null, like DEFAULT_MAXIMUM.
  public static final ProductModelField<BigDecimal, RateFactorPatternBase> DEFAULT_MINIMUM
      = RateFactorPatternBaseInternal.builder().field("DefaultMinimum", BigDecimal.class);

  // Built with storedAsChild(), the same as the availability scripts on Question and QuestionSet.
  public static final ProductModelField<String, RateFactorPatternBase> AVAILABILITY_SCRIPT
      = RateFactorPatternBaseInternal.builder().fieldBuilder("AvailabilityScript", String.class).storedAsChild().build();

  // Required, and returned through the getLookupTableName override.
  public static final ProductModelField<String, RateFactorPatternBase> LOOKUP_TABLE_NAME
      = RateFactorPatternBaseInternal.builder().requiredField("LookupTableName", String.class);

  // Required, so a pattern without a priority does not satisfy this field.
  public static final ProductModelField<Integer, RateFactorPatternBase> PRIORITY
      = RateFactorPatternBaseInternal.builder().requiredField("Priority", Integer.class);

  public void  initDefaultValues();

  public RateFactor createRateFactor(Modifier modifier);

  public RateFactor createRawRateFactor(Modifier modifier);

  /**
   * Returns the value of the "Name" field.
   * @return the name of the rate factor pattern
   */
  public abstract String getName();

  /**
   * Returns the value of the "Description" field.
   * @return the description of the rate factor pattern
   */
  public abstract String getDescription();

  /**
   * Returns the value of the "MinMaxLookups" field.
   * @return the min and max information from this rate factor pattern
   */
  public abstract List<? extends RateFactorMinMaxLookup> getMinMaxLookups();

  /**
   * Returns the value of the "ModifierPattern" field.
   * @return the modifier pattern owner of this rate factor pattern
   */
  public abstract ModifierPatternBase getModifierPattern();

  /**
   * Returns the value of the "RefCode" field.
   * @return the code for this rate factor pattern
   */
  public abstract String getRefCode();

  /**
   * Returns the value of the "RateFactorType" field.
   * @return the type of rate factor pattern represented by this rate factor pattern
   */
  public abstract RateFactorType getRateFactorType();

  /**
   * Returns the value of the "DefaultMinimum" field.
   * @return the default minimum value for this rate factor pattern
   */
  public abstract BigDecimal getDefaultMinimum();

  /**
   * Returns the value of the "DefaultMaximum" field.
   * @return the default maximum value for this rate factor pattern
   */
  public abstract BigDecimal getDefaultMaximum();

  /**
   * Returns the value of the "Priority" field.
   * @return the priority for this rate factor pattern
   */
  public abstract Integer getPriority();

  /**
   * Returns the value of the "LookupTableName" field.
   * @return the GOSU script to use for looking up values associated with this rate factor pattern object
   */
  @Override
  public abstract String getLookupTableName();

  /**
   * Returns the value of the "AvailabilityScript" field.
   * @return the GOSU script to use for availability determination for this rate factor pattern
   */
  @Override
  public abstract String getAvailabilityScript();

  // Takes an explicit availability context in addition to the modifiable, unlike the script-only
  // check from AvailableByScript.
  public abstract boolean isAvailable(Modifiable modifiable, RateFactorAvailabilityContext availabilityContext);

  // Comes from AvailabilitySymbolSetProvider and supplies an empty symbol set for availability
  // scripts.
  @Override
  public abstract SymbolSet makeEmptyAvailabilitySymbolSet();

}
