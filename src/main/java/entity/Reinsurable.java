/*
 * An abstract, effective-dated reinsurable entity bean whose accessors go down one of two paths.
 * Plain stored columns and links are read and written through a lazily created internal interface,
 * by passing it a cached property descriptor with getFieldValue or setFieldValue. Shared behaviour
 * for effective dating, versioning, keys, freezing and import tracking comes from a lazily built
 * delegate loader. The loader looks up an implementation by the interface's fully qualified name,
 * and the caller casts the result. Subclasses must supply both the internal interface and the
 * delegate map, and the static initializer registers an accessor so outside code can reach the
 * same delegates and internal interface.
 */
package entity;

import com.elnovio._generated.entity.ReinsurableInternal;
import com.elnovio._generated.entity.ReinsurableInternalAccess;
import com.elnovio.commons.entity.Sourceable;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EffDatedEntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.MonetaryAmountPropertyInfoCache;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.pc.domain.reinsurance.ReinsurablePublicMethods;
import com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods;
import com.elnovio.pl.domain.persistence.core.VersionablePublicMethods;
import com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods;
import com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods;
import com.elnovio.pl.persistence.code.BeanBase;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.persistence.frozenset.FrozenSetMemberPublicMethods;

import entity.windowed.ReinsurableVersionList;

import gw.api.reinsurance.ReinsurableAdapter;
import gw.api.reinsurance.ReinsurableCoverable;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.internal.gosu.parser.ExtendedType;
import gw.lang.SimplePropertyProcessing;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EffDatedEntityTypeReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.math.BigDecimal;
import java.util.Date;

import typekey.Currency;
import typekey.EffDatedChangeType;
import typekey.RICoverageGroupType;

@ExtendedType
@SimplePropertyProcessing
public abstract class Reinsurable extends BeanBase implements EffDated, ReinsurableAdapter {
  /**
   * Type reference for "entity.Reinsurable" with PolicyPeriod as its branch type. Every property
   * cache below is built from TYPE, and static fields initialize in textual order, so TYPE must
   * stay declared before all of them.
   */
  public static final EffDatedEntityTypeReference<Reinsurable, PolicyPeriod> TYPE = (EffDatedEntityTypeReference<Reinsurable, PolicyPeriod>) new EffDatedEntityIntrinsicTypeReference( "entity.Reinsurable" );
  /**
   * Each cache pairs TYPE with a property name. Getters and setters call get() on the cache to
   * obtain the descriptor they hand to the internal interface, so the name string must match the
   * stored property.
   */
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ARCHIVEPARTITION_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "ArchivePartition" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> BASEDONVALUE_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "BasedOnValue" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BEANVERSION_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "BeanVersion" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> BRANCHVALUE_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "BranchValue" );
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> CHANGETYPE_PROP = (EntityPropertyInfoReference<ITypekeyPropertyInfo>) new TypekeyPropertyInfoCache( TYPE, "ChangeType" );
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> COVERAGEGROUP_PROP = (EntityPropertyInfoReference<ITypekeyPropertyInfo>) new TypekeyPropertyInfoCache( TYPE, "CoverageGroup" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "CreateTime" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CREATEUSER_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "CreateUser" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "EffectiveDate" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "ExpirationDate" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> FIXED_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "Fixed" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> FROZENSET_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "FrozenSet" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "ID" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "PublicID" );
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> REINSURANCECURRENCY_PROP = (EntityPropertyInfoReference<ITypekeyPropertyInfo>) new TypekeyPropertyInfoCache( TYPE, "ReinsuranceCurrency" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "RiskNumber" );
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference<ITypekeyPropertyInfo>) new TypekeyPropertyInfoCache( TYPE, "Subtype" );
  /**
   * TotalInsuredValue has a monetary descriptor for the composite value and separate column
   * descriptors for its amount and currency parts. Each of the three getters reads through its own
   * descriptor.
   */
  public static final EntityPropertyInfoReference<IMonetaryAmountPropertyInfo> TOTALINSUREDVALUE_PROP = (EntityPropertyInfoReference<IMonetaryAmountPropertyInfo>) new MonetaryAmountPropertyInfoCache( TYPE, "TotalInsuredValue" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TOTALINSUREDVALUE_AMT_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "TotalInsuredValue_amt" );
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> TOTALINSUREDVALUE_CUR_PROP = (EntityPropertyInfoReference<ITypekeyPropertyInfo>) new TypekeyPropertyInfoCache( TYPE, "TotalInsuredValue_cur" );
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference<IColumnPropertyInfo>) new ColumnPropertyInfoCache( TYPE, "UpdateTime" );
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> UPDATEUSER_PROP = (EntityPropertyInfoReference<ILinkPropertyInfo>) new LinkPropertyInfoCache( TYPE, "UpdateUser" );
  /**
   * Stays null until the first call to __getDelegateManager, then holds the loader that every
   * delegated method in this class reuses.
   */
  private DelegateLoader _delegateManager;
  /**
   * Stays null until the first call to __getInternalInterface, then holds the interface that every
   * stored-field getter and setter reuses.
   */
  private ReinsurableInternal _internal;

  /**
   * Takes an ignored Void and does no work. Both cached fields start null and are filled on
   * demand, so construction needs neither subclass hook.
   */
  protected Reinsurable( final Void ignore ) {
  }

  /**
   * Only __getInternalInterface calls this, caching the result. If it returns null, the null check
   * will call it again on the next field access.
   */
  protected abstract ReinsurableInternal __createInternalInterface();

  /**
   * Builds the loader from this bean and __getDelegateMap on the first call and returns the same
   * loader afterwards. Being final, subclasses cannot change this caching.
   */
  protected final DelegateLoader __getDelegateManager() {
    if( _delegateManager == null ) {
      _delegateManager = DelegateLoader.newInstance( this, __getDelegateMap() );
    }
    return _delegateManager;
  }

  /**
   * Consulted only once, when the delegate loader is first created. Later changes to the map a
   * subclass would return have no effect on an existing loader.
   */
  protected abstract DelegateMap __getDelegateMap();

  /**
   * Creates the internal interface on first use and returns the cached instance on every later
   * call.
   */
  protected ReinsurableInternal __getInternalInterface() {
    if( _internal == null ) {
      _internal = __createInternalInterface();
    }
    return _internal;
  }

  static {
    // Runs once, when the class initializes, so the friend accessor is registered before any
    // Reinsurable instance can be handed to code that only holds ReinsurableInternalAccess.
    ReinsurableInternalAccess.FRIEND_ACCESSOR.init( new EntityFriendAccess<Reinsurable, ReinsurableInternal>() {
      @Override
      public Object getImplementation( Reinsurable __bean, String __intfcName ) {
        // Forwards the interface name to the bean's delegate loader, creating the loader if this
        // is the bean's first delegated call.
        return __bean.__getDelegateManager().getImplementation( __intfcName );
      }

      @Override
      public ReinsurableInternal getInternalInterface( Reinsurable __bean ) {
        // A null bean yields null instead of a NullPointerException, so callers can pass an absent
        // bean straight through.
        if( __bean == null ) {
          return null;
        }
        else {
          return __bean.__getInternalInterface();
        }
      }

    } );
  }

  @Override
  public Reinsurable clone() {
    // The copy is made by the internal interface. The cast throws ClassCastException if
    // cloneUntyped returns something other than a Reinsurable.
    return (Reinsurable) __getInternalInterface().cloneUntyped();
  }

  @Deprecated
  @ExtendedProperty
  public Long getArchivePartition() {
    // Reads the stored column directly through its descriptor, with no delegate involved.
    return (Long) __getInternalInterface().getFieldValue( ARCHIVEPARTITION_PROP.get() );
  }

  /**
   * Goes through the internal interface's getBasedOnUntyped, whereas getBasedOnUntyped on this
   * class asks the EffDatedPublicMethods delegate. The two methods therefore take different
   * routes.
   */
  public Reinsurable getBasedOn() {
    return (Reinsurable) __getInternalInterface().getBasedOnUntyped();
  }

  @Override
  public EffDated getBasedOnUntyped() {
    // Typical delegated call: the delegate is fetched by the exact interface-name string, which
    // must match its key in the delegate map, and is then cast to that interface before the call
    // is forwarded.
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getBasedOnUntyped();
  }
  
  /**
   * Re-exposes the dynamic property from EffDatedBasePublicMethods, while BRANCHID_DYNPROP and
   * FIXEDID_DYNPROP below come from EffDatedPublicMethods.
   */
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BASEDONID_DYNPROP = EffDatedBasePublicMethods.BASEDONID_DYNPROP;

  @Deprecated
  @ExtendedProperty
  public Reinsurable getBasedOnValue() {
    // Reads the stored BasedOnValue link directly, unlike getBasedOn, which goes through the
    // internal interface's based-on logic.
    return (Reinsurable) __getInternalInterface().getFieldValue( BASEDONVALUE_PROP.get() );
  }

  @OverridesAccessor
  @ExtendedProperty
  public Integer getBeanVersion() {
    // The version is read from the Versionable delegate, but setBeanVersion writes the BeanVersion
    // column directly through the internal interface.
    return ( (VersionablePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.VersionablePublicMethods" ) ).getBeanVersion();
  }

  public PolicyPeriod getBranch() {
    // Narrows the delegate's EffDatedBranch to PolicyPeriod, the branch type TYPE declares. A
    // branch of another type would throw ClassCastException.
    return (PolicyPeriod) getBranchUntyped();
  }

  @Override
  public EffDatedBranch getBranchUntyped() {
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getBranchUntyped();
  }
  
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = EffDatedPublicMethods.BRANCHID_DYNPROP;

  @ExtendedProperty
  public PolicyPeriod getBranchValue() {
    // Returns the stored BranchValue link as-is, while getBranch asks the effective-dating
    // delegate.
    return (PolicyPeriod) __getInternalInterface().getFieldValue( BRANCHVALUE_PROP.get() );
  }

  @Override
  @ExtendedProperty
  public EffDatedChangeType getChangeType() {
    return (EffDatedChangeType) __getInternalInterface().getFieldValue( CHANGETYPE_PROP.get() );
  }

  @Override
  public ReinsurableCoverable getCoverable() {
    // The class implements ReinsurableAdapter by forwarding to a delegate registered under that
    // same interface name, so the delegate map must contain an entry for it.
    return ( (ReinsurableAdapter) __getDelegateManager().getImplementation( "gw.api.reinsurance.ReinsurableAdapter" ) ).getCoverable();
  }

  public Currency getCoverageCurrency() {
    // Computed by the reinsurance delegate. It is separate from the stored ReinsuranceCurrency
    // column read by getReinsuranceCurrency.
    return ( (ReinsurablePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pc.domain.reinsurance.ReinsurablePublicMethods" ) ).getCoverageCurrency();
  }

  @ExtendedProperty
  public RICoverageGroupType getCoverageGroup() {
    // Stored typekey column, read directly. Its public setter writes the same descriptor.
    return (RICoverageGroupType) __getInternalInterface().getFieldValue( COVERAGEGROUP_PROP.get() );
  }

  @Override
  @ExtendedProperty
  public Date getCreateTime() {
    return (Date) __getInternalInterface().getFieldValue( CREATETIME_PROP.get() );
  }

  @ExtendedProperty
  public User getCreateUser() {
    return (User) __getInternalInterface().getFieldValue( CREATEUSER_PROP.get() );
  }

  /**
   * Obtained from EffDatedBasePublicMethods, the same delegate that serves slicing and version
   * lists.
   */
  public EffDatedKey getEffDatedKey() {
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).getEffDatedKey();
  }

  @OverridesAccessor
  @Override
  @ExtendedProperty
  public Date getEffectiveDate() {
    // Read through the effective-dating delegate rather than the EFFECTIVEDATE_PROP column, and
    // setEffectiveDate writes through the same delegate.
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getEffectiveDate();
  }

  @OverridesAccessor
  @Override
  @ExtendedProperty
  public Date getExpirationDate() {
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getExpirationDate();
  }

  @Deprecated
  @ExtendedProperty
  public Reinsurable getFixed() {
    // Reads the stored Fixed link directly. getFixedId instead returns a key from the
    // effective-dating delegate.
    return (Reinsurable) __getInternalInterface().getFieldValue( FIXED_PROP.get() );
  }
  
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> FIXEDID_DYNPROP = EffDatedPublicMethods.FIXEDID_DYNPROP;

  @Override
  public Key getFixedId() {
    // Returns the fixed identity key from the delegate.
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getFixedId();
  }

  @ExtendedProperty
  public FrozenSet getFrozenSet() {
    // The stored FrozenSet link. isFrozen asks a separate delegate instead of reading this value.
    return (FrozenSet) __getInternalInterface().getFieldValue( FROZENSET_PROP.get() );
  }

  @ExtendedProperty
  @OverridesAccessor
  @Override
  public Key getID() {
    // The ID is read from the KeyableBean delegate, while the private setID writes the ID column
    // through the internal interface.
    return ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).getID();
  }

  /**
   * Forwards the link descriptor unchanged to the delegate, which returns the version list for
   * that link.
   */
  public EffDatedVersionList getLinkVersionList( final ILinkPropertyInfo link ) {
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).getLinkVersionList( link );
  }

  @ExtendedProperty
  @OverridesAccessor
  @Override
  public String getPublicID() {
    return ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).getPublicID();
  }

  @ExtendedProperty
  public Currency getReinsuranceCurrency() {
    return (Currency) __getInternalInterface().getFieldValue( REINSURANCECURRENCY_PROP.get() );
  }

  @ExtendedProperty
  public String getRiskNumber() {
    // RiskNumber alone uses the getFieldValueForCodegen and setFieldValueForCodegen pair. Every
    // other stored field in this class uses getFieldValue and setFieldValue.
    return (String) __getInternalInterface().getFieldValueForCodegen( RISKNUMBER_PROP.get() );
  }

  public Reinsurable getSlice( final Date sliceDate ) {
    // Typed wrapper: delegates to getSliceUntyped and casts the slice back to Reinsurable.
    return (Reinsurable) getSliceUntyped( sliceDate );
  }

  @Override
  public Date getSliceDate() {
    // Reports the date this instance is sliced at, as tracked by the base effective-dating
    // delegate.
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).getSliceDate();
  }

  @Override
  public EffDatedBase getSliceUntyped( final Date sliceDate ) {
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).getSliceUntyped( sliceDate );
  }

  @ExtendedProperty
  public typekey.Reinsurable getSubtype() {
    // Returns the typekey.Reinsurable subtype code, not the entity type of the same simple name,
    // so the qualified name is needed here.
    return (typekey.Reinsurable) __getInternalInterface().getFieldValue( SUBTYPE_PROP.get() );
  }

  @ExtendedProperty
  public MonetaryAmount getTotalInsuredValue() {
    // The composite monetary value. The amount and currency can also be read on their own through
    // getTotalInsuredValue_amt and getTotalInsuredValue_cur.
    return (MonetaryAmount) __getInternalInterface().getFieldValue( TOTALINSUREDVALUE_PROP.get() );
  }

  @ExtendedProperty
  public BigDecimal getTotalInsuredValue_amt() {
    return (BigDecimal) __getInternalInterface().getFieldValue( TOTALINSUREDVALUE_AMT_PROP.get() );
  }

  @ExtendedProperty
  public Currency getTotalInsuredValue_cur() {
    return (Currency) __getInternalInterface().getFieldValue( TOTALINSUREDVALUE_CUR_PROP.get() );
  }

  public Reinsurable getUnsliced() {
    // Typed wrapper over getUnslicedUntyped, cast to Reinsurable.
    return (Reinsurable) getUnslicedUntyped();
  }

  @Override
  public EffDated getUnslicedUntyped() {
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).getUnslicedUntyped();
  }

  @ExtendedProperty
  public Date getUpdateTime() {
    return (Date) __getInternalInterface().getFieldValue( UPDATETIME_PROP.get() );
  }

  @ExtendedProperty
  public User getUpdateUser() {
    return (User) __getInternalInterface().getFieldValue( UPDATEUSER_PROP.get() );
  }

  public ReinsurableVersionList getVersionList() {
    // Casts the delegate's generic version list to the Reinsurable-specific list type.
    return (ReinsurableVersionList) getVersionListUntyped();
  }

  @Override
  public EffDatedVersionList getVersionListUntyped() {
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).getVersionListUntyped();
  }

  @Override
  public boolean isEffective( final Date effDate ) {
    // Asks the base delegate whether this bean is effective at effDate.
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).isEffective( effDate );
  }

  @Override
  public boolean isFieldChangedFromBasedOn( final String field ) {
    // Takes the field by name as a string, not a descriptor, and forwards it to the delegate
    // unchanged.
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).isFieldChangedFromBasedOn( field );
  }

  public boolean isFrozen() {
    // Answered by the frozen-set membership delegate, not by checking getFrozenSet for null.
    return ( (FrozenSetMemberPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.persistence.frozenset.FrozenSetMemberPublicMethods" ) ).isFrozen();
  }

  @Override
  public boolean isNew() {
    // Answered by the KeyableBean delegate.
    return ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).isNew();
  }

  public boolean isNewlyImported() {
    // Import state is held by the Sourceable delegate. setNewlyImported writes through the same
    // delegate.
    return ( (Sourceable) __getDelegateManager().getImplementation( "com.elnovio.commons.entity.Sourceable" ) ).isNewlyImported();
  }

  public boolean isPromoted() {
    // Answered by the base effective-dating delegate.
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).isPromoted();
  }

  @Override
  public boolean isSlice() {
    // Tells a sliced view apart from an unsliced one.
    return ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).isSlice();
  }

  public KeyableBean refresh() {
    // The result is typed as KeyableBean, so callers must cast it if they need a Reinsurable.
    return ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).refresh();
  }

  /**
   * Removal through the KeyableBean delegate. removeFromTerm below goes through the reinsurance
   * delegate instead.
   */
  @Override
  public void remove() {
    ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).remove();
  }

  /**
   * Reinsurance-specific removal handled by ReinsurablePublicMethods, separate from the generic
   * remove.
   */
  public void removeFromTerm() {
    ( (ReinsurablePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pc.domain.reinsurance.ReinsurablePublicMethods" ) ).removeFromTerm();
  }

  /**
   * Private, so only this class can write ArchivePartition. The same holds for every private
   * setter below, and the public column setters are limited to CoverageGroup, FrozenSet,
   * ReinsuranceCurrency, RiskNumber and TotalInsuredValue.
   */
  private void setArchivePartition( final Long value ) {
    __getInternalInterface().setFieldValue( ARCHIVEPARTITION_PROP.get(), value );
  }

  private void setBasedOnValue( final Reinsurable value ) {
    __getInternalInterface().setFieldValue( BASEDONVALUE_PROP.get(), value );
  }

  /**
   * Writes the BeanVersion column directly, while getBeanVersion reads through the Versionable
   * delegate.
   */
  private void setBeanVersion( final Integer value ) {
    __getInternalInterface().setFieldValue( BEANVERSION_PROP.get(), value );
  }

  private void setBranchValue( final PolicyPeriod value ) {
    // Writes the stored branch link, the value getBranchValue returns.
    __getInternalInterface().setFieldValue( BRANCHVALUE_PROP.get(), value );
  }

  private void setChangeType( final EffDatedChangeType value ) {
    __getInternalInterface().setFieldValue( CHANGETYPE_PROP.get(), value );
  }

  public void setCoverageGroup( final RICoverageGroupType value ) {
    __getInternalInterface().setFieldValue( COVERAGEGROUP_PROP.get(), value );
  }

  private void setCreateTime( final Date value ) {
    __getInternalInterface().setFieldValue( CREATETIME_PROP.get(), value );
  }

  private void setCreateUser( final User value ) {
    __getInternalInterface().setFieldValue( CREATEUSER_PROP.get(), value );
  }

  /**
   * Effective date changes go through the delegate, not a direct column write, so any rules the
   * delegate applies to the date window still run.
   */
  @OverridesAccessor
  @Override
  public void setEffectiveDate( final Date effDate ) {
    ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).setEffectiveDate( effDate );
  }

  /**
   * Sets both ends of the window in one delegate call.
   */
  @Override
  public void setEffectiveWindow( final Date effDate, final Date expDate ) {
    ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).setEffectiveWindow( effDate, expDate );
  }

  @OverridesAccessor
  @Override
  public void setExpirationDate( final Date expDate ) {
    ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).setExpirationDate( expDate );
  }

  private void setFixed( final Reinsurable value ) {
    __getInternalInterface().setFieldValue( FIXED_PROP.get(), value );
  }

  public void setFrozenSet( final FrozenSet value ) {
    __getInternalInterface().setFieldValue( FROZENSET_PROP.get(), value );
  }

  /**
   * Writes the ID column directly, which getID does not read; getID asks the KeyableBean delegate.
   */
  private void setID( final Key value ) {
    __getInternalInterface().setFieldValue( ID_PROP.get(), value );
  }

  /**
   * Associates the link descriptor with the given versioned key through the base delegate.
   */
  public void setLinkVersionList( final ILinkPropertyInfo link, final EffDatedKey key ) {
    ( (EffDatedBasePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedBasePublicMethods" ) ).setLinkVersionList( link, key );
  }

  public void setNewlyImported( final boolean newlyImported ) {
    ( (Sourceable) __getDelegateManager().getImplementation( "com.elnovio.commons.entity.Sourceable" ) ).setNewlyImported( newlyImported );
  }

  @OverridesAccessor
  @Override
  public void setPublicID( final String id ) {
    ( (KeyableBeanPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods" ) ).setPublicID( id );
  }

  public void setReinsuranceCurrency( final Currency value ) {
    __getInternalInterface().setFieldValue( REINSURANCECURRENCY_PROP.get(), value );
  }

  public void setRiskNumber( final String value ) {
    // Uses the same alternate setter as getRiskNumber, so the two must change together.
    __getInternalInterface().setFieldValueForCodegen( RISKNUMBER_PROP.get(), value );
  }

  private void setSubtype( final typekey.Reinsurable value ) {
    __getInternalInterface().setFieldValue( SUBTYPE_PROP.get(), value );
  }

  /**
   * Public entry point for the insured value. The separate amount and currency setters are
   * private, so outside callers change it only through this composite.
   */
  public void setTotalInsuredValue( final MonetaryAmount value ) {
    __getInternalInterface().setFieldValue( TOTALINSUREDVALUE_PROP.get(), value );
  }

  private void setTotalInsuredValue_amt( final BigDecimal value ) {
    __getInternalInterface().setFieldValue( TOTALINSUREDVALUE_AMT_PROP.get(), value );
  }

  private void setTotalInsuredValue_cur( final Currency value ) {
    __getInternalInterface().setFieldValue( TOTALINSUREDVALUE_CUR_PROP.get(), value );
  }

  private void setUpdateTime( final Date value ) {
    __getInternalInterface().setFieldValue( UPDATETIME_PROP.get(), value );
  }

  private void setUpdateUser( final User value ) {
    __getInternalInterface().setFieldValue( UPDATEUSER_PROP.get(), value );
  }

  public Reinsurable split( final Date splitDate ) {
    // Typed wrapper over splitUntyped, cast to Reinsurable.
    return (Reinsurable) splitUntyped( splitDate );
  }

  @Override
  public EffDated splitUntyped( final Date splitDate ) {
    // Asks the effective-dating delegate to split this bean at splitDate and returns the split
    // result.
    return ( (EffDatedPublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.effdate.EffDatedPublicMethods" ) ).splitUntyped( splitDate );
  }

  /**
   * Forwards to the Versionable delegate, which owns the version counter that getBeanVersion
   * reports.
   */
  public void touch() {
    ( (VersionablePublicMethods) __getDelegateManager().getImplementation( "com.elnovio.pl.domain.persistence.core.VersionablePublicMethods" ) ).touch();
  }


}
