/*
 * Defines an abstract persistent group of jobs. Besides the identity, version and retirement
 * properties, it carries an Account link, a Name, a FrozenSet link and an ArchivePartition value.
 * Stored properties are read and written through a lazily created internal interface keyed by
 * property-info references. Job handling (adding, listing, counting, first and last dates), the
 * insert callback and frozen-state checks come from delegates resolved by interface name through a
 * lazily created delegate loader. Subclasses must supply both the internal interface and the
 * delegate map. A static initializer registers a friend accessor so outside code can obtain either
 * helper for a given instance.
 */
package entity;

import com.elnovio._generated.entity.JobGroupInternal;
import com.elnovio._generated.entity.JobGroupInternalAccess;
import com.elnovio.commons.entity.Sourceable;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.pc.domain.job.group.JobGroupPublicMethods;
import com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods;
import com.elnovio.pl.domain.persistence.core.RetireablePublicMethods;
import com.elnovio.pl.domain.persistence.core.VersionablePublicMethods;
import com.elnovio.pl.persistence.code.BeanBase;
import com.elnovio.pl.persistence.code.DelegateLoader;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;
import com.elnovio.pl.persistence.frozenset.FrozenSetMemberPublicMethods;
import com.elnovio.pl.system.bundle.InsertCallback;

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
public abstract class JobGroup extends BeanBase implements Retireable, Extractable, FrozenSetMember {
  /**
   * Entity type resolved by name; the PROP constants pair it with property names and are
   * dereferenced with get() on each access.
   */
  public static final EntityTypeReference<JobGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.JobGroup");
  /**
   * Link properties such as Account and FrozenSet use the link cache, while scalar ones use the
   * column cache and Subtype uses the typekey cache.
   */
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ARCHIVEPARTITION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ArchivePartition");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BEANVERSION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "BeanVersion");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CREATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "CreateUser");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> FROZENSET_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "FrozenSet");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PublicID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RetiredValue");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "UpdateTime");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> UPDATEUSER_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "UpdateUser");
  /**
   * Shares the retirement property reference defined once in RetireablePublicMethods rather than
   * creating one for this type.
   */
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = RetireablePublicMethods.RETIRED_DYNPROP;
  
  static {
    // Executes once at class initialization, so the friend accessor is in place before any
    // JobGroup is built.
    JobGroupInternalAccess.FRIEND_ACCESSOR.init(new EntityFriendAccess<JobGroup,JobGroupInternal>() {
        public JobGroupInternal getInternalInterface(JobGroup bean) {
          // Null input is tolerated here; getImplementation below dereferences the bean directly
          // and throws NullPointerException for null.
          if (bean == null) return null;
          return bean.__getInternalInterface();
        }
        
        public Object getImplementation(JobGroup bean, String name) { return bean.__getDelegateManager().getImplementation (name); }
        
      });
  }
  
  /**
   * Lazily filled by __getInternalInterface and reused afterwards for every field read and write.
   */
  private JobGroupInternal _internal;
  
  private DelegateLoader _delegateManager;
  
  protected abstract DelegateMap __getDelegateMap();
  
  /**
   * Final, so every delegate call goes through this single lazily built loader, created from this
   * bean and the subclass's map.
   */
  protected final DelegateLoader __getDelegateManager() {
    if (_delegateManager == null)
      _delegateManager = DelegateLoader.newInstance(this, __getDelegateMap());
    return _delegateManager;
  }
  
  protected abstract JobGroupInternal __createInternalInterface();
  
  /**
   * Overridable by subclasses, unlike the delegate manager accessor; the first call stores what
   * __createInternalInterface returns.
   */
  protected JobGroupInternal __getInternalInterface() {
    if (_internal == null)
      _internal = __createInternalInterface();
    return _internal;
  }
  
  /**
   * Only null can be passed for the Void parameter; the signature gives subclasses a constructor
   * distinct from any no-argument one.
   */
  protected JobGroup(Void ignoreMe) {}
  
  /**
   * Adding a job is handled entirely by the JobGroupPublicMethods delegate; this class holds no
   * job collection of its own.
   */
  public void addJob(Job job) { ((JobGroupPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pc.domain.job.group.JobGroupPublicMethods")).addJob(job); }
  
  /**
   * Insert-time behaviour is supplied by whichever InsertCallback the delegate map registers under
   * that interface name.
   */
  public void beforeInsert() { ((InsertCallback)__getDelegateManager().getImplementation("com.elnovio.pl.system.bundle.InsertCallback")).beforeInsert(); }
  
  @ExtendedProperty
  public Account getAccount() { return (Account)__getInternalInterface().getFieldValue(ACCOUNT_PROP.get()); }
  
  @Deprecated
  @ExtendedProperty
  public Long getArchivePartition() { return (Long)__getInternalInterface().getFieldValue(ARCHIVEPARTITION_PROP.get()); }
  
  @OverridesAccessor
  @ExtendedProperty
  public Integer getBeanVersion() {
    // The string key must match a name in the delegate map, and the returned object must implement
    // the cast type, or ClassCastException follows.
    return ((VersionablePublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).getBeanVersion();
  }
  
  @ExtendedProperty
  public Date getCreateTime() { return (Date)__getInternalInterface().getFieldValue(CREATETIME_PROP.get()); }
  
  @ExtendedProperty
  public User getCreateUser() { return (User)__getInternalInterface().getFieldValue(CREATEUSER_PROP.get()); }
  
  /**
   * The first and last job dates and the job count all come from the same job-group delegate as
   * getJobs, so they reflect whatever jobs that delegate tracks.
   */
  public Date getFirstJobDate() { return ((JobGroupPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pc.domain.job.group.JobGroupPublicMethods")).getFirstJobDate(); }
  
  @ExtendedProperty
  public FrozenSet getFrozenSet() { return (FrozenSet)__getInternalInterface().getFieldValue(FROZENSET_PROP.get()); }
  
  @OverridesAccessor
  @ExtendedProperty
  public Key getID() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getID();
  }
  
  public Job[] getJobs() { return ((JobGroupPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pc.domain.job.group.JobGroupPublicMethods")).getJobs(); }
  
  public Date getLastJobDate() { return ((JobGroupPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pc.domain.job.group.JobGroupPublicMethods")).getLastJobDate(); }
  
  @ExtendedProperty
  public String getName() { return (String)__getInternalInterface().getFieldValueForCodegen(NAME_PROP.get()); }
  
  public int getNumJobs() { return ((JobGroupPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pc.domain.job.group.JobGroupPublicMethods")).getNumJobs(); }
  
  @OverridesAccessor
  @ExtendedProperty
  public String getPublicID() {
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).getPublicID();
  }
  
  @Deprecated
  @ExtendedProperty
  public Long getRetiredValue() { return (Long)__getInternalInterface().getFieldValue(RETIREDVALUE_PROP.get()); }
  
  @ExtendedProperty
  public typekey.JobGroup getSubtype() { return (typekey.JobGroup)__getInternalInterface().getFieldValue(SUBTYPE_PROP.get()); }
  
  @ExtendedProperty
  public Date getUpdateTime() { return (Date)__getInternalInterface().getFieldValue(UPDATETIME_PROP.get()); }
  
  @ExtendedProperty
  public User getUpdateUser() { return (User)__getInternalInterface().getFieldValue(UPDATEUSER_PROP.get()); }
  
  public boolean isFrozen() {
    // Frozen state comes from the FrozenSetMember delegate rather than from the FrozenSet field
    // directly.
    return ((FrozenSetMemberPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.persistence.frozenset.FrozenSetMemberPublicMethods")).isFrozen();
  }
  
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
    // Refresh, removal, ID, public ID and the new-bean check all resolve the same keyed-bean
    // delegate by name on each call.
    return ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).refresh();
  }
  
  public void remove() {
    ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).remove();
  }
  
  /**
   * Account, FrozenSet and Name have public setters; the audit, identity, version, subtype and
   * partition fields can only be set from inside this class.
   */
  public void setAccount(Account value) { __getInternalInterface().setFieldValue(ACCOUNT_PROP.get(), value); }
  
  private void setArchivePartition(Long value) { __getInternalInterface().setFieldValue(ARCHIVEPARTITION_PROP.get(), value); }
  
  private void setBeanVersion(Integer value) { __getInternalInterface().setFieldValue(BEANVERSION_PROP.get(), value); }
  
  private void setCreateTime(Date value) { __getInternalInterface().setFieldValue(CREATETIME_PROP.get(), value); }
  
  private void setCreateUser(User value) { __getInternalInterface().setFieldValue(CREATEUSER_PROP.get(), value); }
  
  public void setFrozenSet(FrozenSet value) { __getInternalInterface().setFieldValue(FROZENSET_PROP.get(), value); }
  
  /**
   * Writes the key straight into the field, whereas getID reads it through the keyed-bean
   * delegate.
   */
  private void setID(Key value) { __getInternalInterface().setFieldValue(ID_PROP.get(), value); }
  
  public void setName(String value) { __getInternalInterface().setFieldValueForCodegen(NAME_PROP.get(), value); }
  
  /**
   * The newly-imported flag lives in the Sourceable delegate, so setting it does not touch any
   * stored column.
   */
  public void setNewlyImported(boolean newlyImported) { ((Sourceable)__getDelegateManager().getImplementation("com.elnovio.commons.entity.Sourceable")).setNewlyImported(newlyImported); }
  
  /**
   * Public ID writes go through the keyed-bean delegate, which decides how the value is stored,
   * rather than through setFieldValue.
   */
  @OverridesAccessor
  public void setPublicID(String id) {
    ((KeyableBeanPublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.KeyableBeanPublicMethods")).setPublicID(id);
  }
  
  private void setRetiredValue(Long value) { __getInternalInterface().setFieldValue(RETIREDVALUE_PROP.get(), value); }
  
  private void setSubtype(typekey.JobGroup value) { __getInternalInterface().setFieldValue(SUBTYPE_PROP.get(), value); }
  
  private void setUpdateTime(Date value) { __getInternalInterface().setFieldValue(UPDATETIME_PROP.get(), value); }
  
  private void setUpdateUser(User value) { __getInternalInterface().setFieldValue(UPDATEUSER_PROP.get(), value); }
  
  /**
   * Delegated to the same versioning behaviour that answers getBeanVersion.
   */
  public void touch() { ((VersionablePublicMethods)__getDelegateManager().getImplementation("com.elnovio.pl.domain.persistence.core.VersionablePublicMethods")).touch(); }
}
