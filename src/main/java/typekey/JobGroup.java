/*
 * Wraps each JobGroup code in an object that keeps only a TypeKeyImplManager and forwards nearly
 * every query to the TypeKeyInternal implementation that manager returns. Static lookups ask the
 * type list reached through TYPE. A friend accessor registered at class load lets other code build
 * instances, reach the internal interface and reset the cached implementation. Serialization swaps
 * each key for a proxy and rejects direct reads, so keys move through object streams only as
 * proxies.
 */
package typekey;

import com.elnovio._generated.typekey.JobGroupInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Only the private constructor makes instances, reached from the constants below or from the
 * accessor's newInstance.
 */
@gw.internal.gosu.parser.ExtendedType
public class JobGroup implements TypeKey {
  /**
   * Final and set once; clearCache resets what the manager holds instead of replacing it, so the
   * same JobGroup object keeps serving calls after a reset.
   */
  private final TypeKeyImplManager _typeKeyImplManager;
  /**
   * Constants are built in textual order, before TYPE is assigned and before the static block
   * registers the accessor, so their constructors cannot rely on either.
   */
  public static final JobGroup TC_JOBGROUP = new JobGroup("JobGroup");
  public static final JobGroup TC_RENEWALGROUP = new JobGroup("RenewalGroup");
  public static final JobGroup TC_SUBMISSIONGROUP = new JobGroup("SubmissionGroup");
  /**
   * The raw middle cast lets the cache object be typed for JobGroup keys; its get() yields the
   * type list that each static lookup queries.
   */
  public static final TypeListTypeReference<JobGroup> TYPE = (TypeListTypeReference<JobGroup>)(TypeListTypeReference) new TypeListIntrinsicTypeCache("JobGroup");
  
  static {
    // Hooks for holders of the accessor: clearCache resets a key's cached implementation,
    // getInternalInterface exposes it as TypeKeyInternal, and newInstance is the only outside
    // route to the private constructor.
    JobGroupInternalAccess.FRIEND_ACCESSOR.init(new TypeKeyFriendAccess<JobGroup>() {
      @Override
      public void clearCache(JobGroup typeKey) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl();
      }
      @Override
      public TypeKeyInternal getInternalInterface(JobGroup typeKey) {
        return (TypeKeyInternal) typeKey._typeKeyImplManager.getTypeKeyImpl();
      }
      @Override
      public JobGroup newInstance(String code) {
        return new JobGroup(code);
      }
    });
  }
  
  private JobGroup(String code) {
    _typeKeyImplManager = TypeKeyImplManager.newInstance(this, code);
  }
  
  @Override()
  public int compareTo(TypeKey arg0) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).compareTo(arg0);
  }
  
  @Deprecated()
  public JobGroup get() {
    return this;
  }
  
  /**
   * Same lookup as getTypeKey; the cast fails with ClassCastException if the list returns a key of
   * another class.
   */
  public static JobGroup get(String code) {
    return ((JobGroup)JobGroup.TYPE.get().getTypeKey(code));
  }
  
  public static List<JobGroup> getAllTypeKeys() {
    return JobGroup.TYPE.get().getTypeKeys(true);
  }
  
  public TypeKey[] getCategories() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getCategories();
  }
  
  /**
   * Read straight from the manager, unlike the other getters, which go through getTypeKeyImpl and
   * a cast.
   */
  @Override()
  public String getCode() {
    return _typeKeyImplManager.getCode();
  }
  
  public String getDescription() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDescription();
  }
  
  public String getDescription(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDescription(locale);
  }
  
  @Override()
  public String getDisplayName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDisplayName();
  }
  
  /* (non-Javadoc)
   * @see gw.entity.TypeKey#getDisplayName(gw.i18n.ILocale)
   */
  @Override()
  public String getDisplayName(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getDisplayName(locale);
  }
  
  /**@deprecated Use {@link #getEntityType} instead*/
  @Deprecated()
  public IEntityType getEntityIntrinsicType() {
    return this.getEntityType();
  }
  
  public IEntityType getEntityType() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getEntityType();
  }
  
  @Override()
  public ITypeList getIntrinsicType() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getIntrinsicType();
  }
  
  /**Returns the name of the typelist*/
  public String getListName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getListName();
  }
  
  @Deprecated()
  public String getName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getName();
  }
  
  public int getOrdinal() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getOrdinal();
  }
  
  @Override()
  public int getPriority() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getPriority();
  }
  
  public int getSortOrder(ILocale locale) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getSortOrder(locale);
  }
  
  public static JobGroup getTypeKey(String code) {
    return ((JobGroup)JobGroup.TYPE.get().getTypeKey(code));
  }
  
  /**@deprecated Use {@link #getTypeKeys(boolean)} instead */
  @Deprecated()
  public static JobGroup[] getTypeKeys() {
    // Retired keys are always included; the empty array only tells toArray the element type.
    return (JobGroup[]) JobGroup.TYPE.get().getTypeKeys(true).toArray(new JobGroup[0]);
  }
  
  /**Returns the typekeys, with retired ones only if includeRetired is true*/
  public static List<JobGroup> getTypeKeys(boolean includeRetired) {
    return (List<JobGroup>) JobGroup.TYPE.get().getTypeKeys(includeRetired);
  }
  
  public String getUnlocalizedDescription() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getUnlocalizedDescription();
  }
  
  public String getUnlocalizedName() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).getUnlocalizedName();
  }
  
  @Override()
  public JobGroup getValue() {
    return this;
  }
  
  public boolean hasCategory(TypeKey categoryToCheck) {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).hasCategory(categoryToCheck);
  }
  
  public boolean isInternal() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).isInternal();
  }
  
  /**Returns true, if this type key is retired*/
  @Override()
  public boolean isRetired() {
    return (((TypeKeyInternal) _typeKeyImplManager.getTypeKeyImpl())).isRetired();
  }
  
  /**
   * Under Java serialization, a stream holding a JobGroup itself rather than the proxy always
   * fails here with InvalidObjectException.
   */
  private void readObject(ObjectInputStream in) throws InvalidObjectException {
    throw new InvalidObjectException("Proxy required");
  }
  
  @Override()
  public String toString() {
    // Shows the display name, not the code, in logs and string concatenation.
    return this.getDisplayName();
  }
  
  /**
   * Under Java serialization the returned proxy is written in place of this object, pairing with
   * readObject.
   */
  private Object writeReplace() {
    return new TypeKeySerializationProxy(this);
  }
  
}
