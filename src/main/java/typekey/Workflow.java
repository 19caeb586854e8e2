/*
 * Defines a type-key class with eleven predefined constants. Each instance holds a
 * TypeKeyImplManager made from the instance and its code, and almost every query asks that manager
 * for the TypeKeyInternal and forwards the call to it. Class-wide lookups, by code or of all keys
 * with or without retired ones, go through TYPE. A static block registers a friend accessor into
 * the private state, and serialization replaces instances with a TypeKeySerializationProxy.
 */
package typekey;

import com.elnovio._generated.typekey.WorkflowInternalAccess;
import com.elnovio.commons.entity.type2.TypeKeyInternal;
import com.elnovio.commons.metadata.types.TypeListIntrinsicTypeCache;
import com.elnovio.commons.typelist.TypeKeyImplManager;
import com.elnovio.commons.typelist.TypeKeySerializationProxy;
import com.elnovio.pl.persistence.code.TypeKeyFriendAccess;

import gw.entity.IEntityType;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.i18n.ILocale;
import gw.internal.gosu.parser.ExtendedType;
import gw.pl.persistence.type.TypeListTypeReference;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.List;

@ExtendedType
public class Workflow implements TypeKey {
  /**
   * These constants are built in declaration order when the class initializes, before TYPE and
   * before the static block, so all eleven exist once the friend accessor is registered.
   */
  public static final Workflow TC_COMPLETECANCELLATIONWF = new Workflow ( "CompleteCancellationWF" ) ;

  public static final Workflow TC_ISSUERENEWALWF = new Workflow ( "IssueRenewalWF" ) ;

  public static final Workflow TC_PENDINGNONRENEWALWF = new Workflow ( "PendingNonRenewalWF" ) ;

  public static final Workflow TC_PENDINGNOTTAKENWF = new Workflow ( "PendingNotTakenWF" ) ;

  public static final Workflow TC_PENDINGRENEWALWF = new Workflow ( "PendingRenewalWF" ) ;

  public static final Workflow TC_POLICYPERIODWORKFLOW = new Workflow ( "PolicyPeriodWorkflow" ) ;

  public static final Workflow TC_PROCESSMVRSWF = new Workflow ( "ProcessMVRsWF" ) ;

  public static final Workflow TC_RENEWALTIMEOUTWF = new Workflow ( "RenewalTimeoutWF" ) ;

  public static final Workflow TC_STARTRENEWALWF = new Workflow ( "StartRenewalWF" ) ;

  public static final Workflow TC_TIMEOUTWF = new Workflow ( "TimeoutWF" ) ;

  public static final Workflow TC_WORKFLOW = new Workflow ( "Workflow" ) ;

  /**
   * The raw cast presents the intrinsic type cache as a typed reference; every static lookup in
   * this class starts with TYPE.get().
   */
  public static final TypeListTypeReference < Workflow > TYPE = ( TypeListTypeReference ) new TypeListIntrinsicTypeCache ( "Workflow" ) ;

  static {
    // The accessor gives platform code three entry points: clearCache and getInternalInterface act
    // on the private manager field, and newInstance builds instances through the private
    // constructor for any code it is given.
    WorkflowInternalAccess.FRIEND_ACCESSOR.init ( new TypeKeyFriendAccess < Workflow > ( ) {
      @Override
      public void clearCache ( Workflow typeKey ) {
        typeKey._typeKeyImplManager.resetTypeKeyImpl ( ) ;
      }

      @Override
      public TypeKeyInternal getInternalInterface ( Workflow typeKey ) {
        return typeKey._typeKeyImplManager.getTypeKeyImpl ( ) ;
      }

      @Override
      public Workflow newInstance ( String code ) {
        return new Workflow ( code ) ;
      }
    } ) ;
  }

  /**
   * Private, so new instances come from the constants or from the accessor's newInstance; the
   * manager is given this instance together with its code.
   */
  private Workflow ( String code ) {
    this._typeKeyImplManager = TypeKeyImplManager.newInstance ( this, code ) ;
  }

  @Override
  public int compareTo ( TypeKey arg0 ) {
    // Ordering comes wholly from the implementation object; this class compares none of its own
    // fields.
    return this._typeKeyImplManager.getTypeKeyImpl ( ).compareTo ( arg0 ) ;
  }

  @Deprecated
  public Workflow get ( ) {
    return this ;
  }

  public static Workflow get ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  public static List < Workflow > getAllTypeKeys ( ) {
    // Includes retired keys, giving the same list as getTypeKeys(true).
    return TYPE.get ( ).getTypeKeys ( true ) ;
  }

  public TypeKey[] getCategories ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getCategories ( ) ;
  }

  @Override
  public String getCode ( ) {
    // The code is read from the manager directly, without the getTypeKeyImpl step every other
    // instance getter takes.
    return this._typeKeyImplManager.getCode ( ) ;
  }

  public String getDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( ) ;
  }

  public String getDescription ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDescription ( locale ) ;
  }

  @Override
  public String getDisplayName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( ) ;
  }

  @Override
  public String getDisplayName ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getDisplayName ( locale ) ;
  }

  @Deprecated
  public IEntityType getEntityIntrinsicType ( ) {
    return getEntityType ( ) ;
  }

  public IEntityType getEntityType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getEntityType ( ) ;
  }

  @Override
  public ITypeList getIntrinsicType ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getIntrinsicType ( ) ;
  }

  public String getListName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getListName ( ) ;
  }

  @Deprecated
  public String getName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getName ( ) ;
  }

  public int getOrdinal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getOrdinal ( ) ;
  }

  @Override
  public int getPriority ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getPriority ( ) ;
  }

  public int getSortOrder ( ILocale locale ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getSortOrder ( locale ) ;
  }

  public static Workflow getTypeKey ( String code ) {
    return TYPE.get ( ).getTypeKey ( code ) ;
  }

  @Deprecated
  public static Workflow[] getTypeKeys ( ) {
    // Includes retired keys; toArray with a zero-length array allocates an array sized to the
    // list, so an empty list gives an empty array.
    return TYPE.get ( ).getTypeKeys ( true ).toArray ( new Workflow [ 0 ] ) ;
  }

  public static List < Workflow > getTypeKeys ( boolean includeRetired ) {
    return TYPE.get ( ).getTypeKeys ( includeRetired ) ;
  }

  public String getUnlocalizedDescription ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedDescription ( ) ;
  }

  public String getUnlocalizedName ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).getUnlocalizedName ( ) ;
  }

  @Override
  public Workflow getValue ( ) {
    return this ;
  }

  public boolean hasCategory ( TypeKey categoryToCheck ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).hasCategory ( categoryToCheck ) ;
  }

  public boolean isInternal ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isInternal ( ) ;
  }

  @Override
  public boolean isRetired ( ) {
    return this._typeKeyImplManager.getTypeKeyImpl ( ).isRetired ( ) ;
  }

  // Instances must be deserialized through TypeKeySerializationProxy
  private void readObject ( ObjectInputStream in ) throws InvalidObjectException {
    throw new InvalidObjectException ( "Proxy required" ) ;
  }

  @Override
  public String toString ( ) {
    // Shows the display name, not the code, wherever an instance is turned into a string.
    return getDisplayName ( ) ;
  }

  /**
   * Java serialization writes the returned proxy instead of this instance, which is what lets
   * readObject refuse direct reads.
   */
  private Object writeReplace ( ) {
    return new TypeKeySerializationProxy ( this ) ;
  }

  /**
   * Final and set once in the constructor; the delegating methods and the friend accessor all work
   * through this manager.
   */
  private final TypeKeyImplManager _typeKeyImplManager ;
}
