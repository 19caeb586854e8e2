/*
 * Turns a typelist code into an object that holds only a TypeKeyImplManager and forwards almost
 * every query to the implementation object that manager provides. Unlike the other typelist
 * classes here, it declares no static constant, so within the class the private constructor is
 * reached only through the friend accessor's newInstance. The static methods find keys by code, or
 * list them, through the shared TYPE reference. The accessor registered in the static block also
 * lets other code reset or read an instance's implementation. Java serialization writes a proxy
 * instead of the instance and refuses direct reads.
 */
package typekey;

import com.elnovio._generated.typekey.CPCauseOfLossInternalAccess;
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

import java.util.List;

@ExtendedType
public class CPCauseOfLoss implements TypeKey {
   
        
        /**
         * The single static field here; each static lookup below reaches the typelist by calling
         * TYPE.get() at call time.
         */
        public static final TypeListTypeReference<CPCauseOfLoss> TYPE = new TypeListIntrinsicTypeCache( "CPCauseOfLoss" );
        private final TypeKeyImplManager _typeKeyImplManager;

        static 
        {
                // Registers the callbacks during class initialization; before this runs, the
                // access class has no way to build or reset instances of this type.
                CPCauseOfLossInternalAccess.FRIEND_ACCESSOR.init( new TypeKeyFriendAccess<CPCauseOfLoss>()        
                {

                        @Override
                        public void clearCache( CPCauseOfLoss typeKey )
                        {
                                typeKey._typeKeyImplManager.resetTypeKeyImpl();
                        }

                        @Override
                        public TypeKeyInternal getInternalInterface( CPCauseOfLoss typeKey )
                        {
                                return typeKey._typeKeyImplManager.getTypeKeyImpl();
                        }

                        @Override
                        public CPCauseOfLoss newInstance(String code)
                        {
                                // The only call to the private constructor in this class, since no
                                // static constant is declared here.
                                return new CPCauseOfLoss(code);
                        }        
                });
        }

        /**
         * Binds the code to a fresh manager together with this instance, so each instance carries
         * its own manager.
         */
        private CPCauseOfLoss( String code )
        {
                _typeKeyImplManager = TypeKeyImplManager.newInstance( this, code );
        }
        
        
        public int compareTo(TypeKey arg0){   return _typeKeyImplManager.getTypeKeyImpl().compareTo(arg0);  }
        @Deprecated public CPCauseOfLoss get(){   return this;  }
        /**
         * Looks the code up rather than building an instance; it is identical to
         * getTypeKey(String).
         */
        public static CPCauseOfLoss get(String code){   return TYPE.get().getTypeKey(code);  }
        public static List<CPCauseOfLoss> getAllTypeKeys(){   return TYPE.get().getTypeKeys(true);  }
        public TypeKey[] getCategories(){   return _typeKeyImplManager.getTypeKeyImpl().getCategories();  }
        /**
         * Served by the manager itself, so the code stays available even without asking for the
         * implementation object.
         */
        public String getCode(){   return _typeKeyImplManager.getCode();  }
        public String getDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getDescription();  }
        public String getDescription(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDescription(locale);  }
        public String getDisplayName(){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName();  }
        public String getDisplayName(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getDisplayName(locale);  }
        public IEntityType getEntityType(){   return _typeKeyImplManager.getTypeKeyImpl().getEntityType();  }
        public ITypeList getIntrinsicType(){   return _typeKeyImplManager.getTypeKeyImpl().getIntrinsicType();  }
        public String getListName(){   return _typeKeyImplManager.getTypeKeyImpl().getListName();  }
        /**
         * Deprecated; the name comes from the implementation object like the other forwarded
         * getters.
         */
        @Deprecated public String getName(){   return _typeKeyImplManager.getTypeKeyImpl().getName();  }
        public int getOrdinal(){   return _typeKeyImplManager.getTypeKeyImpl().getOrdinal();  }
        public int getPriority(){   return _typeKeyImplManager.getTypeKeyImpl().getPriority();  }
        public int getSortOrder(ILocale locale){   return _typeKeyImplManager.getTypeKeyImpl().getSortOrder(locale);  }
        public static CPCauseOfLoss getTypeKey(String code){   return TYPE.get().getTypeKey(code);  }
        @Deprecated public static CPCauseOfLoss[] getTypeKeys(){   return TYPE.get().getTypeKeys(true).toArray(new CPCauseOfLoss[0]);  }
        /**
         * Passing true gives the same list as getAllTypeKeys; passing false leaves out retired
         * keys.
         */
        public static List<CPCauseOfLoss> getTypeKeys(boolean includeRetired){   return TYPE.get().getTypeKeys(includeRetired);  }
        public String getUnlocalizedDescription(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedDescription();  }
        public String getUnlocalizedName(){   return _typeKeyImplManager.getTypeKeyImpl().getUnlocalizedName();  }
        public CPCauseOfLoss getValue(){   return this;  }
        public boolean hasCategory(TypeKey categoryToCheck){   return _typeKeyImplManager.getTypeKeyImpl().hasCategory(categoryToCheck);  }
        public boolean isInternal(){   return _typeKeyImplManager.getTypeKeyImpl().isInternal();  }
        public boolean isRetired(){   return _typeKeyImplManager.getTypeKeyImpl().isRetired();  }

        
        private void readObject( java.io.ObjectInputStream in ) throws java.io.InvalidObjectException
        {
                // Direct deserialization always fails here; only the proxy written by writeReplace
                // is meant to appear in a stream.
                throw new java.io.InvalidObjectException( "Proxy required" );
        }
        
        @Override
        public String toString()
        {
                // Uses the display name, so the printed form can differ from getCode.
                return getDisplayName();
        }
                
        private Object writeReplace()
        {
                // Java serialization writes this proxy in place of the instance, keeping
                // readObject above from being reached for normal streams.
                return new TypeKeySerializationProxy( this );
        }
}
