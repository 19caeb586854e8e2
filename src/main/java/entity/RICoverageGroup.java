/*
 * Defines an abstract persistent record for a coverage group, carrying a group-type code and a
 * subtype code alongside standard audit, key and retirement columns. Plain column values are read
 * and written through a lazily created internal interface, keyed by the static property references
 * below. Identity, versioning, retirement and the import flag are forwarded to helper objects that
 * a lazily created delegate loader looks up by interface name. A static block registers a friend
 * accessor so outside code can reach both the internal interface and those delegates. Concrete
 * subclasses must supply `__createInternalInterface` and `__getDelegateMap`.
 */
package entity;

import com.elnovio._generated.entity.RICoverageGroupInternal;
import com.elnovio._generated.entity.RICoverageGroupInternalAccess;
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

import typekey.RICoverageGroupType;

@ExtendedType()
@SimplePropertyProcessing()
public abstract class RICoverageGroup extends BeanBase implements Retireable {
  /**
   * The entity type is resolved by its name string, and every property reference below is built
   * against this one type.
   */
  public static final EntityTypeReference<RICoverageGroup> TYPE =new EntityIntrinsicTypeReference<RICoverageGroup>("entity.RICoverageGroup");

  /**
   * Each property reference holds only a name; the getters and setters call `get()` each time, so
   * a name here that does not match the entity's property would only fail at that call.
   */
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BEANVERSION_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"BeanVersion");

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"CreateTime");

  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CREATEUSER_PROP =new LinkPropertyInfoCache<RICoverageGroup>(TYPE,"CreateUser");

  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> GROUPTYPE_PROP =new TypekeyPropertyInfoCache<RICoverageGroup>(TYPE,"GroupType");

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"ID");

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"PublicID");

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"RetiredValue");

  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP =new TypekeyPropertyInfoCache<RICoverageGroup>(TYPE,"Subtype");

  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP =new ColumnPropertyInfoCache<RICoverageGroup>(TYPE,"UpdateTime");

  public static final EntityPropertyInfoReference<ILinkPropertyInfo> UPDATEUSER_PROP =new LinkPropertyInfoCache<RICoverageGroup>(TYPE,"UpdateUser");

  /**
   * Stays null until the first delegated call; `__getDelegateManager` fills it once per instance.
   */
  private DelegateLoader _delegateManager;

  /**
   * Stays null until the first field read or write; `__getInternalInterface` fills it once per
   * instance.
   */
  private RICoverageGroupInternal _internal;

  public final static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = RetireablePublicMethods.RETIRED_DYNPROP;

  /**
   * The unused `Void` argument sets no state, so both lazy fields start null and are filled on
   * demand.
   */
  protected RICoverageGroup(Void _dummy) {
  }

  static {
      // Runs once when the class loads, so the accessor is in place before any instance can be
      // passed to it.
      RICoverageGroupInternalAccess.FRIEND_ACCESSOR.init( new EntityFriendAccess<RICoverageGroup, RICoverageGroupInternal>() {

    @Override
    public Object getImplementation(RICoverageGroup entityThis, String interfaceName)
    {
      // Goes through `__getDelegateManager`, so a lookup on a fresh instance creates the loader
      // first.
      return entityThis.__getDelegateManager().getImplementation(interfaceName);
    }

    @Override
    public RICoverageGroupInternal getInternalInterface(RICoverageGroup entityThis)
    {
      // A null entity gives back null here instead of throwing.
      return entityThis == null ? null : entityThis.__getInternalInterface();
    }

  });
  };
  /**
   * Called only by `__getInternalInterface` while `_internal` is still null.
   */
  protected abstract RICoverageGroupInternal __createInternalInterface();

  protected final DelegateLoader __getDelegateManager()
  {
    // The loader is given this instance and the subclass's delegate map, which together decide
    // what each interface-name lookup returns.
    if (_delegateManager == null)
      _delegateManager = DelegateLoader.newInstance(this, __getDelegateMap());
    return _delegateManager;
  }

  protected abstract DelegateMap __getDelegateMap();

  protected RICoverageGroupInternal __getInternalInterface()
  {
    // A later call reuses the first internal interface, so every getter and setter on one instance
    // works against the same object.
    if (_internal == null)
      _internal = __createInternalInterface();
    return _internal;
  }

@ExtendedProperty()@OverridesAccessor()

  public Integer getBeanVersion() {
    // The version is read through the versioning helper, while `setBeanVersion` below writes the
    // column directly through the internal interface.
    return ((VersionablePublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).getBeanVersion();
  }

@ExtendedProperty()

  public Date getCreateTime() {
    // Column getters cast the untyped field value; if the stored value had another type the cast
    // would throw `ClassCastException`.
    return (Date) __getInternalInterface().getFieldValue(CREATETIME_PROP.get());
  }

@ExtendedProperty()

  public User getCreateUser() {
    return (User) __getInternalInterface().getFieldValue(CREATEUSER_PROP.get());
  }

@ExtendedProperty()

  public RICoverageGroupType getGroupType() {
    return (RICoverageGroupType) __getInternalInterface().getFieldValue(GROUPTYPE_PROP.get());
  }

@Override
@ExtendedProperty()@OverridesAccessor()

  public Key getID() {
    // ID and public ID come from the key helper, not from `ID_PROP` or `PUBLICID_PROP`.
    return ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getID();
  }

@Override
@ExtendedProperty()@OverridesAccessor()

  public String getPublicID() {
    return ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getPublicID();
  }

@Deprecated
@ExtendedProperty()

  public Long getRetiredValue() {
    // Reads the raw retirement column; the yes-or-no answer comes from `isRetired`, which asks the
    // retirement helper instead.
    return (Long) __getInternalInterface().getFieldValue(RETIREDVALUE_PROP.get());
  }

@ExtendedProperty()

  public typekey.RICoverageGroup getSubtype() {
    // This subtype code has a separate type from the `RICoverageGroupType` returned by
    // `getGroupType`.
    return (typekey.RICoverageGroup) __getInternalInterface().getFieldValue(SUBTYPE_PROP.get());
  }

@ExtendedProperty()

  public Date getUpdateTime() {
    return (Date) __getInternalInterface().getFieldValue(UPDATETIME_PROP.get());
  }

@ExtendedProperty()

  public User getUpdateUser() {
    return (User) __getInternalInterface().getFieldValue(UPDATEUSER_PROP.get());
  }

  @Override
  public boolean isNew() {
    // The new-record check belongs to the key helper, like `refresh` and `remove`.
    return ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).isNew();
  }

  public boolean isNewlyImported() {
    // The import flag lives in the `Sourceable` helper, so reading and writing it never touches
    // the internal interface.
    return ((Sourceable) __getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).isNewlyImported();
  }

  @Override
  public Boolean isRetired() {
    return ((RetireablePublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.RetireablePublicMethods")).isRetired();
  }

  /**
   * Returns whatever `KeyableBean` the key helper hands back from its refresh.
   */
  public KeyableBean refresh() {
    return ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).refresh();
  }

  @Override
  public void remove() {
    ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).remove();
  }

  /**
   * Private column setters write straight to the internal interface with no check on the value.
   */
  private void setBeanVersion(Integer value) {
    __getInternalInterface().setFieldValue(BEANVERSION_PROP.get(), value);
  }

  private void setCreateTime(Date value) {
    __getInternalInterface().setFieldValue(CREATETIME_PROP.get(), value);
  }

  private void setCreateUser(User value) {
    __getInternalInterface().setFieldValue(CREATEUSER_PROP.get(), value);
  }

  /**
   * `GroupType` is the only column here with a public setter that writes the field directly.
   */
  public void setGroupType(RICoverageGroupType value) {
    __getInternalInterface().setFieldValue(GROUPTYPE_PROP.get(), value);
  }

  private void setID(Key value) {
    __getInternalInterface().setFieldValue(ID_PROP.get(), value);
  }

  public void setNewlyImported(boolean newlyImported) {
    ((Sourceable) __getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).setNewlyImported(newlyImported);
  }

/**
 * The public ID is set through the key helper, not by writing `PUBLICID_PROP`.
 */
@Override
@OverridesAccessor()

  public void setPublicID(String id) {
    ((KeyableBeanPublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).setPublicID(id);
  }

  /**
   * Writes the raw retirement column that `getRetiredValue` reads back.
   */
  private void setRetiredValue(Long value) {
    __getInternalInterface().setFieldValue(RETIREDVALUE_PROP.get(), value);
  }

  /**
   * The subtype column can only be set from inside this class.
   */
  private void setSubtype(typekey.RICoverageGroup value) {
    __getInternalInterface().setFieldValue(SUBTYPE_PROP.get(), value);
  }

  private void setUpdateTime(Date value) {
    __getInternalInterface().setFieldValue(UPDATETIME_PROP.get(), value);
  }

  private void setUpdateUser(User value) {
    __getInternalInterface().setFieldValue(UPDATEUSER_PROP.get(), value);
  }

  /**
   * Forwards to the same versioning helper that `getBeanVersion` reads from.
   */
  public void touch() {
    ((VersionablePublicMethods) __getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).touch();
  }
}
