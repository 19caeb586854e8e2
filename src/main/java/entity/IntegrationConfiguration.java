/*
 * Defines an abstract persistent record whose properties are served by two lazily built helpers:
 * an internal interface that reads and writes field values keyed by property-info references, and
 * a delegate loader that returns behaviour objects looked up by interface name. Subclasses must
 * supply both through __createInternalInterface and __getDelegateMap before any accessor is used.
 * Plain stored columns such as CreateTime or UpdateUser go straight to the internal interface.
 * Identity, versioning, retirement and import state go to delegates. A static initializer hands a
 * friend accessor to IntegrationConfigurationInternalAccess so code outside the class can reach
 * both helpers of any instance.
 */
package entity;

import com.elnovio._generated.entity.IntegrationConfigurationInternal;
import com.elnovio._generated.entity.IntegrationConfigurationInternalAccess;
import com.elnovio.commons.entity.Sourceable;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods;
import com.elnovio.pl.domain.persistence.core.RetireablePublicMethods;
import com.elnovio.pl.domain.persistence.core.VersionablePublicMethods;
import com.elnovio.pl.persistence.code.BeanBase;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.internal.gosu.parser.ExtendedProperty;
import gw.internal.gosu.parser.ExtendedType;
import gw.lang.SimplePropertyProcessing;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Date;

@SimplePropertyProcessing
@ExtendedType
public abstract class IntegrationConfiguration extends BeanBase implements Retireable {
  /**
   * Resolved by the entity name string; every PROP constant below pairs this TYPE with one
   * property name, and accessors call get() on the constant each time they run.
   */
  public static final EntityTypeReference<IntegrationConfiguration> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.IntegrationConfiguration");
  /**
   * The raw cast adapts the cache class to the generic reference type; a property name absent from
   * the entity would only surface when get() is called.
   */
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BEANVERSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "BeanVersion");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CREATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "CreateUser");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PublicID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RetiredValue");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UpdateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> UPDATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "UpdateUser");
  /**
   * Shares the single reference held by RetireablePublicMethods instead of building a per-type
   * cache like the constants above.
   */
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = RetireablePublicMethods.RETIRED_DYNPROP;
  
  static {
    // Runs once, when the class is initialized, so the accessor is registered before any instance
    // exists.
    IntegrationConfigurationInternalAccess.FRIEND_ACCESSOR.init(new EntityFriendAccess<IntegrationConfiguration,IntegrationConfigurationInternal>() {
        public IntegrationConfigurationInternal getInternalInterface(IntegrationConfiguration bean) {
          // A null bean yields null here, but getImplementation below has no such check and throws
          // NullPointerException for null.
          if (bean == null) return null;
          return bean.__getInternalInterface();
        }
        
        public Object getImplementation(IntegrationConfiguration bean, String name) { return bean.__getDelegateManager().getImplementation (name); }
        
      });
  }
  
  /**
   * Cached after the first __getInternalInterface call so each instance keeps one internal
   * interface for its lifetime.
   */
  private IntegrationConfigurationInternal _internal;
  
  private DelegateLoader _delegateManager;
  
  protected abstract DelegateMap __getDelegateMap();
  
  /**
   * Final, so subclasses cannot bypass the caching; the loader is created on first use from this
   * bean and the subclass's delegate map.
   */
  protected final DelegateLoader __getDelegateManager() {
    if (_delegateManager == null)
      _delegateManager = DelegateLoader.newInstance(this, __getDelegateMap());
    return _delegateManager;
  }
  
  protected abstract IntegrationConfigurationInternal __createInternalInterface();
  
  /**
   * Unlike the delegate manager accessor this is not final, so a subclass may replace how the
   * internal interface is obtained.
   */
  protected IntegrationConfigurationInternal __getInternalInterface() {
    if (_internal == null)
      _internal = __createInternalInterface();
    return _internal;
  }
  
  /**
   * The Void parameter can only receive null; it gives subclasses a distinct constructor
   * signature.
   */
  protected IntegrationConfiguration(Void ignoreMe) {}
  
  @OverridesAccessor
  @ExtendedProperty
  public Integer getBeanVersion() {
    // The lookup key is the delegate interface's full name, and the cast succeeds only if the
    // delegate map registers an object of that type under it, otherwise ClassCastException.
    return ((VersionablePublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).getBeanVersion();
  }
  
  @ExtendedProperty
  public Date getCreateTime() { return (Date)__getInternalInterface().getFieldValue(CREATETIME_PROP.get()); }
  
  @ExtendedProperty
  public User getCreateUser() { return (User)__getInternalInterface().getFieldValue(CREATEUSER_PROP.get()); }
  
  @OverridesAccessor
  @ExtendedProperty
  public Key getID() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getID();
  }
  
  @OverridesAccessor
  @ExtendedProperty
  public String getPublicID() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getPublicID();
  }
  
  /**
   * Raw stored value; callers wanting the retired state use isRetired, which goes through the
   * retirement delegate.
   */
  @Deprecated
  @ExtendedProperty
  public Long getRetiredValue() { return (Long)__getInternalInterface().getFieldValue(RETIREDVALUE_PROP.get()); }
  
  @ExtendedProperty
  public typekey.IntegrationConfiguration getSubtype() { return (typekey.IntegrationConfiguration)__getInternalInterface().getFieldValue(SUBTYPE_PROP.get()); }
  
  @ExtendedProperty
  public Date getUpdateTime() { return (Date)__getInternalInterface().getFieldValue(UPDATETIME_PROP.get()); }
  
  @ExtendedProperty
  public User getUpdateUser() { return (User)__getInternalInterface().getFieldValue(UPDATEUSER_PROP.get()); }
  
  public boolean isNew() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).isNew();
  }
  
  public boolean isNewlyImported() {
    return ((Sourceable)__getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).isNewlyImported();
  }
  
  public Boolean isRetired() {
    return ((RetireablePublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.RetireablePublicMethods")).isRetired();
  }
  
  public KeyableBean refresh() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).refresh();
  }
  
  public void remove() {
    ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).remove();
  }
  
  /**
   * BeanVersion is read through the versioning delegate but written directly as a field value
   * here.
   */
  private void setBeanVersion(Integer value) { __getInternalInterface().setFieldValue(BEANVERSION_PROP.get(), value); }
  
  private void setCreateTime(Date value) { __getInternalInterface().setFieldValue(CREATETIME_PROP.get(), value); }
  
  private void setCreateUser(User value) { __getInternalInterface().setFieldValue(CREATEUSER_PROP.get(), value); }
  
  private void setID(Key value) { __getInternalInterface().setFieldValue(ID_PROP.get(), value); }
  
  /**
   * Import state is held by the Sourceable delegate, not by a field of this record.
   */
  public void setNewlyImported(boolean newlyImported) {
    ((Sourceable)__getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).setNewlyImported(newlyImported);
  }
  
  /**
   * Unlike the private field setters, public ID assignment is routed to the keyed-bean delegate,
   * which decides how the value is stored.
   */
  @OverridesAccessor
  public void setPublicID(String id) {
    ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).setPublicID(id);
  }
  
  private void setRetiredValue(Long value) { __getInternalInterface().setFieldValue(RETIREDVALUE_PROP.get(), value); }
  
  private void setSubtype(typekey.IntegrationConfiguration value) { __getInternalInterface().setFieldValue(SUBTYPE_PROP.get(), value); }
  
  private void setUpdateTime(Date value) { __getInternalInterface().setFieldValue(UPDATETIME_PROP.get(), value); }
  
  private void setUpdateUser(User value) { __getInternalInterface().setFieldValue(UPDATEUSER_PROP.get(), value); }
  
  /**
   * Delegated to the versioning behaviour, the same delegate that serves getBeanVersion.
   */
  public void touch() { ((VersionablePublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).touch(); }
}
