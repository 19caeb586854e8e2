package gw.api.diff;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.Lists;
import com.elnovio.commons.collections.GWIterables;
import com.elnovio.commons.collections.GreedyMaps;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.KeyableBean;

import gw.api.domain.VLLoader;
import gw.api.util.TypeUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.effdate.EffDatedVersionList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;

/**
 * Builds field-level diffs between two beans, recursing through links and arrays up to a maximum
 * depth. It applies the type and field include and exclude lists kept here.
 */
@PublishInGosu
public class DiffUtils implements BeanMatcher {

   private Set<IEntityType>                _excludeTypes    = new HashSet<IEntityType>();
   /**
    * A field sits in at most one of the explicit field lists, because excludeField and
    * includeField each remove it from the other.
    */
   private Set<IEntityPropertyInfo>        _excludeFields   = new HashSet<IEntityPropertyInfo>();
   private Set<IEntityPropertyInfo>        _includedFields  = new HashSet<IEntityPropertyInfo>();
   private BeanMatcher                     _beanMatcher;

   /*
    * beanMatcher is the logic used to compare two beans while constructing a
    * diff. All sub beans are compared using this BeanMatcher
    */
   public DiffUtils ( final BeanMatcher beanMatcher ) {
      // The supplied matcher is wrapped so that two EffDated beans with the same fixed ID still
      // match when the supplied matcher rejects them.
      this._beanMatcher = new FixedIDBeanMatcher( beanMatcher );
   }

   /*
    * Exclude this type of bean from being compared
    */
   public void excludeType ( IEntityType type ) {
      _excludeTypes.add( type );
   }
   
   /*
    * Exclude this field from being compared. Excluding Fields overrides any inclusions or exclusions
    * done by types.
    */
   public void excludeField ( IPropertyInfo prop ) {
      // The cast throws ClassCastException for a property that is not an entity property.
      IEntityPropertyInfo eProp = (IEntityPropertyInfo) prop;
      _excludeFields.add( eProp );
      _includedFields.remove( eProp );
   }

   
   /*
    * Include this field in the compare. Including fields overrides any inclusions or exclusions
    * done by fields.
    */
   public void includeField ( IPropertyInfo prop ) {
      IEntityPropertyInfo eProp = (IEntityPropertyInfo) prop;
      IEntityType owningType = eProp.getOwnersType_Entity();
      
      // if I am un-excluding this field, and it's type is being excluded, I should "flesh out" the type's exclusion
      // into a set of exclusions of all fields
      if (_excludeTypes.remove( owningType ) ) {
         // note -- these fields could also explicitly be in the included list -- that's all right
         for( IEntityPropertyInfo field : getFieldsToCompare(owningType) ) {
            _excludeFields.add( field );
         }
      }
     
      // This must run after the expansion above. That expansion may have just excluded this same
      // field, and the removal below lets the explicit include win.
      _includedFields.add( eProp );
      _excludeFields.remove( eProp );
   }
  
   /*
    * Constructs the list of DiffItems comparing two sub-beans all the way down to the maximum depth
    */
   public List<DiffItem> compareBeans ( KeyableBean b1, KeyableBean b2, int maxDepth ) {
      // The items are copied from a HashSet, so their order is unspecified and equal items appear
      // once.
      List<DiffItem> list = new ArrayList<DiffItem>( compareBeans( b1, b2, new BeanCompareContext( maxDepth, this ) ) );
      return list;
   }
   
   public List<DiffItem> compareField ( KeyableBean b1, KeyableBean b2, IPropertyInfo prop, int maxDepth ) {
      List<DiffItem> list = new ArrayList<DiffItem>( compareField( b1, b2, (IEntityPropertyInfo) prop, new BeanCompareContext( maxDepth, this ) ) );
      return list;      
   }

   /**
    * Replaces each link diff to the given type whose old and new targets match with the diffs
    * between those targets' contents. The list is changed in place and returned, so it must be
    * modifiable.
    */
   public List<DiffItem> filterNonEffDatedLinkChanges( List<DiffItem> diffs, IEntityType type, int maxDepth ) {
      Set<DiffItem> filtered = new HashSet<DiffItem>();
      Set<DiffItem> newDiffs = new HashSet<DiffItem>();
      
      for ( DiffItem diff : diffs ) {
         if ( diff.isProperty() && 
              diff.asProperty().getPropertyInfo() instanceof ILinkPropertyInfo ) {
            ILinkPropertyInfo link = (ILinkPropertyInfo) diff.asProperty().getPropertyInfo();
            if ( link.getFeatureType().equals( type ) ) {
               KeyableBean basedOnFKBean = (KeyableBean) diff.getEffDatedBean().getBasedOnUntyped().getFieldValue( link );
               KeyableBean currentFKBean = (KeyableBean) diff.getEffDatedBean().getFieldValue( link );
               if ( doBeansMatch( currentFKBean, basedOnFKBean ) ) {
                  // Nested links are always compared by content here, never reported as a changed
                  // link, while array elements still pair by this object's matcher. The BasedOn
                  // target goes first as the old side.
                  Set<DiffItem> changes = compareBeans( basedOnFKBean, currentFKBean, new BeanCompareContext(maxDepth, new PropertyMatcher() {
                     
                     @Override
                     public boolean doLinksMatch ( KeyableBean b1, KeyableBean b2 ) {
                        return true;
                     }
                     
                     @Override
                     public boolean doArrayElementsMatch ( KeyableBean b1, KeyableBean b2 ) {
                        return DiffUtils.this.doBeansMatch( b1, b2 );
                     }
                  } ) );
                  newDiffs.addAll( changes );
                  filtered.add( diff );
               }
            }
         }
      }
      // Removal runs before the additions, so a replacement item equal to a filtered one is still
      // kept.
      diffs.removeAll( filtered );
      diffs.addAll( newDiffs );
      return diffs;
   }
   
   /*
    * Scan for and return sets of duplicate version lists. 
    * 
    * The map must provide all versions for each passed in version list.
    */
   public List<List<EffDatedVersionList>> findDuplicates( List<EffDatedVersionList> VLs ) {
      return findDuplicates( VLLoader.allVersions( VLs, false ) ); 
   }
   
   /**
    * Groups version lists whose earliest version of non-zero width matches the group's first
    * member. A later list is compared only with that first member, not with other members. Only
    * groups of two or more are returned.
    */
   public List<List<EffDatedVersionList>> findDuplicates( Map<EffDatedVersionList, List<EffDated>> cache ) {
     List<EffDatedVersionList> VLs = Lists.newArrayList( cache.keySet() );
     
      // build a map of beans which also excludes zero or negative width beans 
      Function<Iterable<EffDated>, List<EffDated>> toList_ = GWIterables.toList();
      Function<List<EffDated>, Iterable<EffDated>> beansHavingRequiredRange_ = GWIterables.filter( EffDatedVersionListImpl.hasRequiredRange( true )::test );
      Map<EffDatedVersionList, List<EffDated>> nonZeroWidthCache = GreedyMaps.transformValues( cache, Functions.compose( toList_, beansHavingRequiredRange_ ) );      
      // Indexed by position in VLs after sorting. It marks lists already grouped so they never
      // start a group of their own or join another one.
      boolean[] alreadyDup = new boolean[VLs.size()];
      List<List<EffDatedVersionList>> dupLists = new ArrayList<List<EffDatedVersionList>>();
      
      // Sorted in place, so the returned groups follow the cached comparator's order.
      Collections.sort(VLs, EffDatedVersionListImpl.cachedComparator( cache ) );
      for( int i=0; i<VLs.size(); i++ ) {
         if( !alreadyDup[i] ) {
            EffDatedVersionList VL1 = VLs.get(i);
            List<EffDatedVersionList> dups = new ArrayList<EffDatedVersionList>();
            dups.add(VL1);
            
            // compare to subsequent items in list because I can be assured of dups only coming after me in the list (sorted)
            for( int j=i+1; j<VLs.size(); j++ ) {
               if (alreadyDup[j]) {
                  continue;
               }
               EffDatedVersionList VL2 = VLs.get(j);
               
               List<EffDated> allVersions1 = nonZeroWidthCache.get(VL1);
               List<EffDated> allVersions2 = nonZeroWidthCache.get(VL2);
               
               // skip out if either has no versions
               if (allVersions1.isEmpty() || allVersions2.isEmpty()) {
                  continue;
               }
               
               // compare the earliest version only, and I check for duplicates, so the
               // first one will be the earliest version only (sorted)
               EffDated version1 = allVersions1.get(0);
               EffDated version2 = allVersions2.get(0);
               
               // This match also uses the fixed-ID fallback, not only the supplied matcher.
               if (doBeansMatch(version1, version2)) {
                  dups.add(VL2);
                  alreadyDup[j] = true;
               } 
            }
            if (dups.size() > 1) {
               dupLists.add( dups );
            }
         }
      }
      return dupLists;
   }
   
   @Override
   public boolean doBeansMatch ( KeyableBean b1, KeyableBean b2 ) {
      return _beanMatcher.doBeansMatch( b1, b2 );
   }


   /**
    * Returns an empty set when the context declines the pair or the two types share no root.
    * Otherwise every kept field of the resolved type is compared.
    */
   private Set<DiffItem> compareBeans ( KeyableBean b1, KeyableBean b2, BeanCompareContext ctx ) {
      Set<DiffItem> diffs = new HashSet<DiffItem>();
      if ( ctx.doComparison( b1, b2 ) ) {
         IEntityType type = b1.getIntrinsicType();
         IEntityType type2 = b2.getIntrinsicType();
         // If b2's type is assignable to b1's, b1's type is used. Otherwise the reverse is tried,
         // and then b1's supertypes are walked up to the first one that accepts b2's type. For
         // example, sibling subtypes A and B of C resolve to C, so only C's fields are compared.
         if ( !TypeUtil.isNominallyOrStructurallyAssignable( type, type2 ) ) {
            // maybe they go the other way
            if ( TypeUtil.isNominallyOrStructurallyAssignable( type2, type ) ) {
               // b2 is assignable to type arg b1, so it is okay to have a Change in
               // type
               type = type2;
            } else {
               // what is the closest common type? get the root type and work
               // down the supertypes until an assignment can be figured out
               if ( type.getRootType() == type2.getRootType() ) {
                  // go up type b1 until I find b2 -- if I don't find it, type ends up null and I give up
                  while ( type != null && !TypeUtil.isNominallyOrStructurallyAssignable( type, type2 ) ) {
                     type = type.getSupertype_Entity();
                  } 
               } else {
                  // different roots - give up - not comparable 
                  type = null;
               }
            }
         }
         // Null means no common type was found, and the beans then produce no diffs.
         if ( type != null ) {
            Set<IEntityPropertyInfo> fields = getFieldsToCompare( type );
            for ( IEntityPropertyInfo field : fields ) {
               Set<DiffItem> fieldDiffs = compareField( b1, b2, field, ctx );
               diffs.addAll( fieldDiffs );
            }
         }
      } 
      return diffs;
   }
   
   private Set<DiffItem> compareField ( KeyableBean b1, KeyableBean b2, IEntityPropertyInfo prop, BeanCompareContext ctx ) {
      Set<DiffItem> changedFields = new HashSet<DiffItem>();
      // Links are tested before arrays; anything else is compared by value.
      if ( InternalMethods.asIQueryablePropertyInfoInternal( prop ).isLink() ) {
         Set<DiffItem> diffs = compareLink( b1, b2, InternalMethods.asIEntityPropInfoInternal( prop ).asLink(), ctx );
         changedFields.addAll( diffs );
      } else if ( InternalMethods.asIQueryablePropertyInfoInternal( prop ).isArray() ) {
         Set<DiffItem> diffs = compareArray( b1, b2, InternalMethods.asIEntityPropInfoInternal( prop ).asArray(), ctx );
         changedFields.addAll( diffs );
      } else {
         // property is simple or monetaryAmount --just compare values
         Object oldValue = prop.getAccessor().getValue( b1 );
         Object newValue = prop.getAccessor().getValue( b2 );
         // ObjectUtils.equals treats two nulls as equal. DiffProperty takes the new bean first,
         // then the old one.
         if ( !ObjectUtils.equals( newValue, oldValue ) ) {
            DiffProperty diff = new DiffProperty( b2, b1, prop );
            diff.setPath( ctx.getPath() );
            
            changedFields.add( diff );
         }
      }
      return changedFields;
   }

   /**
    * Pairs each new element with the first unpaired old element the context matches. Each old
    * element pairs at most once, so the pairing depends on element order. Pairs are compared one
    * level deeper, unpaired new elements become adds, and leftover old elements become removes.
    */
   private Set<DiffItem> compareArray ( KeyableBean b1, KeyableBean b2, IArrayPropertyInfo arrayProp, BeanCompareContext ctx ) {
      Set<DiffItem> changes = new HashSet<DiffItem>();
      KeyableBean[] oldElems = (KeyableBean[]) arrayProp.getAccessor().getValue( b1 );
      KeyableBean[] newElems = (KeyableBean[]) arrayProp.getAccessor().getValue( b2 );
      
      List<KeyableBean> oldElemsList = new ArrayList<KeyableBean>( Arrays.asList( oldElems ) );
      for ( KeyableBean newElem : newElems ) {
         Iterator<KeyableBean> it = oldElemsList.iterator();
         KeyableBean oldElem = null;
         while ( it.hasNext() ) {
            oldElem = it.next();
            if ( ctx.doArrayElementsMatch( oldElem, newElem ) ) {
               it.remove();
               break;
            }
            // Reset so that running off the end of the list leaves null, which means no match.
            oldElem = null;
         }
         if ( oldElem != null ) {
            Set<DiffItem> diffs = compareBeans( oldElem, newElem, ctx.deeper( new DiffPathElement( newElem, arrayProp ) ) );
            changes.addAll( diffs );
         } else {
            // an element present in b2, but not b1 -- an Add
            DiffAdd diff = new DiffAdd( newElem );
            diff.setPath( ctx.getPath() );
            changes.add( diff );
         }
      }
      // anything left in old list is a "removed item"
      for ( KeyableBean removed : oldElemsList ) {
         DiffRemove diff = new DiffRemove( removed );
         diff.setPath( ctx.getPath() );
         changes.add( diff );
      }
      return changes;
   }

   /**
    * The same ID on both sides gives no diff, even if the linked beans differ in content.
    * Different IDs are compared by content only when the context says the links match. Otherwise
    * the link itself is reported, as it is when only one side is null. Both null gives nothing.
    */
   private Set<DiffItem> compareLink ( KeyableBean b1, KeyableBean b2, ILinkPropertyInfo linkProp, BeanCompareContext ctx ) {
      Set<DiffItem> changedFields = new HashSet<DiffItem>();
      KeyableBean oldBean = (KeyableBean) linkProp.getAccessor().getValue( b1 );
      KeyableBean newBean = (KeyableBean) linkProp.getAccessor().getValue( b2 );
      if ( oldBean != null && newBean != null ) {
         if ( !oldBean.getID().equals( newBean.getID() ) ) {
            if ( !ctx.doLinksMatch( oldBean, newBean ) ) {
               // not natural matches, and the links point to different beans => not comparable!
               DiffProperty diff = new DiffProperty( b2, b1, linkProp );
               diff.setPath( ctx.getPath() );
               changedFields.add( diff );  
            } else { 
               // matching linked beans -- compare their contents one level deeper
                  Set<DiffItem> diffs = compareBeans( oldBean, newBean, ctx.deeper( new DiffPathElement( newBean, linkProp ) ) );
                  changedFields.addAll( diffs );
               }
         } 
         // else diff.size == 0 if the bean ids are the same 
      } else if ( oldBean != null || newBean != null ) {
         // one of them was null but not the other
         DiffProperty diff = new DiffProperty( b2, b1, linkProp );
         diff.setPath( ctx.getPath() );         
         changedFields.add( diff );
      }
      return changedFields;
   }


   /**
    * Keeps only fields that skipField accepts, so the include and exclude lists apply here too.
    */
   private Set<IEntityPropertyInfo> getFieldsToCompare ( IEntityType type ) {
      Set<IEntityPropertyInfo> fields = new HashSet<IEntityPropertyInfo>();
      Iterator<IEntityPropertyInfo> rowProps = type.getEntityProperties();
      while ( rowProps.hasNext() ) {
         IEntityPropertyInfo prop = rowProps.next();
         if ( !skipField( prop ) ) {
            fields.add( prop );
         }
      }
      return fields;
   }

   /**
    * The structural checks come first. Only fields they keep go on to the include list, then the
    * exclude list, then the link and type rules.
    */
   private boolean skipField ( IEntityPropertyInfo prop ) {
      boolean isInDMFile = InternalMethods.asIQueryablePropertyInfoInternal( prop ).isNonDenormColumnOrArrayOrLink();
      boolean isMonetaryAmount = prop instanceof IMonetaryAmountPropertyInfo;
      boolean isDenormColumn = InternalMethods.asIEntityPropInfoInternal( prop ).isDenorm();
      boolean isEdgeArray = ( InternalMethods.asIQueryablePropertyInfoInternal( prop ).isArray() && InternalMethods.asIEntityPropInfoInternal( prop ).asArray().isEdgeFKArray() );
      boolean isInternalField = InternalMethods.asIEntityPropInfoInternal( prop ).isGWDefinedField() && !_includedFields.contains( prop );
      // && binds tighter than ||. The field is skipped when it is neither accepted by
      // isNonDenormColumnOrArrayOrLink nor a monetary amount. It is also skipped when it is
      // denormalized, platform-defined and not included, or an edge FK array. An include rescues
      // only the platform-defined case.
      boolean skipField =  !isInDMFile && !isMonetaryAmount || isDenormColumn || isInternalField || isEdgeArray;
      if ( !skipField ) {
         // one last look at the include/exclude lists
         if (_includedFields.contains(prop)) {
            // include field trumps everything 
            skipField = false;
         } else if (_excludeFields.contains(prop)) {
            skipField = true;
         } else {
            // otherwise, fall through & decide by checking type and link-status
            if (InternalMethods.asIQueryablePropertyInfoInternal( prop ).isLink() && 
                 InternalMethods.asIEntityPropInfoInternal( prop ).asLink().getAssociatedArrays().size() > 0 ) {
               // Links with associated arrays are skipped unless explicitly included.
               skipField = true;
            } else {
               IType propType = prop.getFeatureType();
               if (propType.isArray() ) {
                  // Array fields are tested by their element type, so excluding a type also drops
                  // arrays of it. Excluding a supertype also covers fields typed with its
                  // subtypes.
                  propType = propType.getComponentType(); 
               }
               for (IEntityType excludedType : _excludeTypes ) {
                  if (TypeUtil.isNominallyOrStructurallyAssignable(excludedType, propType ) ) {
                     skipField = true;
                     break;
                  }
               }
            }
         }
      }
      return skipField;
   }
}
