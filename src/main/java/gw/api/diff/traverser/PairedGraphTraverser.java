package gw.api.diff.traverser;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.KeyableBean;

import gw.api.system.PCLoggerCategory;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.PublishInGosu;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Performs implied diff on graph of EntityInstance.
 * <p/>
 * This implementation is not synchronized.
 */
@PublishInGosu
abstract public class PairedGraphTraverser
{
  /**
   * Visit pair of objects. Children in object collections, sub-array properties and non-array relationships are traversed afterwards.
   * @param type Entity type of objects
   * @param one Base object
   * @param two Compared object
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   */
  abstract public void visit(IEntityType type, KeyableBean one, KeyableBean two, KeyableBean oneParent, KeyableBean twoParent);

  /**
   * Visit pair of non-array, non-foreign key, non-array FK, non-scalar, non-link properties.
   * @param propInfo property to be inspected
   * @param one base object of containing type
   * @param two compared object of same type
   * @param oneValue base value of property
   * @param twoValue compared value of property 
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   */
  abstract protected void visitOtherProperty(IEntityPropertyInfo propInfo, KeyableBean one, KeyableBean two,
                                             Object oneValue, Object twoValue,
                                             KeyableBean oneParent, KeyableBean twoParent);

  /**
   * Visit pair of foreeign keys, if they are not backing foreign keys. May be unpaired
   * @param linkInfo Link property info
   * @param one base object of containing type
   * @param two compared object of same type
   * @param oneValue base value of property
   * @param twoValue compared value of property
   * @param oneLink base object of linked type
   * @param twoLink compared object of linked type
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   * @return true, traverses linked objects
   */
  abstract protected boolean visitFK(ILinkPropertyInfo linkInfo, KeyableBean one, KeyableBean two,
                                     Object oneValue, Object twoValue,
                                     KeyableBean oneLink, KeyableBean twoLink,
                                     KeyableBean oneParent, KeyableBean twoParent);

  /**
   * Visit pair of backing foreign keys. May be unpaired
   * @param linkInfo Link property info
   * @param one base object of containing type
   * @param two compared object of same type
   * @param oneValue base value of property
   * @param twoValue compared value of property
   * @param oneLink base object of linked type
   * @param twoLink compared object of linked type
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   * @return true, traverses linked objects
   */
  abstract protected boolean visitArrayBackingFK(ILinkPropertyInfo linkInfo, KeyableBean one, KeyableBean two,
                                                 Object oneValue, Object twoValue,
                                                 KeyableBean oneLink, KeyableBean twoLink,
                                                 KeyableBean oneParent, KeyableBean twoParent);

  /**
   * Values of array of property. The array elements are paired and traversed afterwards.
   * @param arrayPropInfo Array property
   * @param one base object of containing type
   * @param two compared object of same type
   * @param oneValue base value of array property
   * @param twoValue compared value of array property
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   */
  abstract protected void visitArray(IArrayPropertyInfo arrayPropInfo, KeyableBean one, KeyableBean two,
                                     Object oneValue, Object twoValue, KeyableBean oneParent, KeyableBean twoParent);


  /**
   * Visit pair of scalar properties.
   * @param propInfo property to be inspected
   * @param one base object of containing type
   * @param two compared object of same type
   * @param oneValue base value of property
   * @param twoValue compared value of property
   * @param oneParent Parent object (array owner or referring object), null at the root.
   * @param twoParent Parent object (array owner or referring object), null at the root.
   */
  abstract protected void visitScalarProperty(IEntityPropertyInfo propInfo, KeyableBean one, KeyableBean two,
                                              Object oneValue, Object twoValue,
                                              KeyableBean oneParent, KeyableBean twoParent);

  /**
   * Determines if the given array property should be visited, that is, the compared arrays explored, and their
   * children traversed.
   * @param arrayPropInfo Property info of array
   * @return whether the array property should be visited.
   */
  abstract protected boolean shouldVisitArray(IArrayPropertyInfo arrayPropInfo);

  /**
   * Determines if the given FK property should be visited.
   * @param propInfo Property info of FK property
   * @return whether the FK property should be visited.
   */
  abstract protected boolean shouldVisitFK(IEntityPropertyInfo propInfo);

  /**
   * Determines if the given scalar property should be visited.
   * @param propInfo Property info of scalar property
   * @return whether the scalar property should be visited.
   */
  abstract protected boolean shouldVisitScalar(IEntityPropertyInfo propInfo);

  /**
   * Determines if the given non-link, non-scalar property should be visited
   * @param propInfo Property info of non-link, non-scalar property
   * @return whether the non-scalar, non-link, non-array property should be visited.
   */
  abstract protected boolean shouldVisitOther(IEntityPropertyInfo propInfo);


  /**
   * Starts exploration at given entity graph root.
   * @param one entity or null
   * @param two entity or null
   */
  public void traverse(KeyableBean one, KeyableBean two)
  {
    // Each call starts with an empty visited set, so a bean is visited at most once per traversal
    // and nothing carries over between calls.
    internalTraverse(one, two, null, null, new HashSet<KeyableBean>());
  }

  /**
   * Depth-first walk over two graphs in step: visit the pair, then each property in the order the
   * type reports it, recursing into array elements and linked beans. Parents are the array owner
   * or the referring bean, null at the root.
   */
  private void internalTraverse(final KeyableBean one, final KeyableBean two, final KeyableBean oneParent, final KeyableBean twoParent, Set<KeyableBean> visited)
  {
    // A pair is skipped when either side was already reached, even if the other side is new. A
    // null side never matches because nulls are never added to the set.
    if (visited.contains(one) || visited.contains(two))
    {
      return; //already visited
    }
    // Link traversal never reaches this with two nulls because of the check before its recursive
    // call. Array pairs could, if both arrays hold null at the same index.
    if (one == null && two == null)
    {
      throw new IllegalStateException(new DisplayKey("Java.Diff.PairTraversal.NullPairError").localize());
    }
    IEntityType oneType = (one != null) ? one.getIntrinsicType() : null;
    IEntityType twoType = (two != null) ? two.getIntrinsicType() : null;
    // Types must match exactly, so comparing a subtype instance with a supertype instance fails
    // here.
    if (oneType != null && twoType != null && !oneType.equals(twoType))
    {
      throw new IllegalStateException(new DisplayKey("Java.Diff.PairTraversal.TypeMismatchError").localize());
    }
    // Reached only when a non-null bean reports no intrinsic type, since a pair with both sides
    // null has already been rejected.
    if (oneType == null && twoType == null)
    {
      throw new IllegalStateException(new DisplayKey("Java.Diff.PairTraversal.UntypedError").localize());
    }

    // Both types are equal when both are present, so either side's type describes the pair.
    final IEntityType type = oneType != null ? oneType : twoType;

    //visit pairs; null sides are not recorded so that other unpaired objects are still traversed
    if (one != null)
    {
      // Beans are marked before their properties are walked, so a back-reference to an ancestor
      // through a link or array stops instead of recursing forever.
      visited.add(one);
    }
    if (two != null)
    {
      visited.add(two);
    }
    // The pair is visited before any of its properties or children, giving parent-first order.
    internalVisit(type, one, two, oneParent, twoParent);

    //iterate over properties
    Iterator<IEntityPropertyInfo> entityProperties = (oneType == null) ? twoType.getEntityProperties() : oneType.getEntityProperties();
    while (entityProperties.hasNext())
    {
      // Both sides are read with the same property info. A null side yields a null value rather
      // than being skipped, so hooks see unpaired values.
      IEntityPropInfoInternal iEntityPropInfoInternal = InternalMethods.asIEntityPropInfoInternal(entityProperties.next());
      Object oneValue = (one != null) ? InternalMethods.asKeyableBeanInternal(one).getRawFieldValue(iEntityPropInfoInternal) : null;
      Object twoValue = (two != null) ? InternalMethods.asKeyableBeanInternal(two).getRawFieldValue(iEntityPropInfoInternal) : null;

      // Arrays are tested before links, and the last branch only sees properties that are neither
      // arrays nor links. Reordering these branches changes which hook a property reaches.
      if (iEntityPropInfoInternal.isArray() && iEntityPropInfoInternal instanceof IArrayPropertyInfo)
      {
        //array traversal
        IArrayPropertyInfo arrayInfoProp = (IArrayPropertyInfo) iEntityPropInfoInternal;
        if (shouldVisitArray(arrayInfoProp))
        {
          // The array hook sees both whole arrays before any element pair is traversed.
          internalVisitArray(arrayInfoProp, one, two, oneValue, twoValue, oneParent, twoParent);

          // The raw value of an array property must be a KeyableBean array or null. Any other
          // value throws ClassCastException here, outside the logging wrappers.
          KeyableBean[] oneArray = (KeyableBean[]) oneValue;
          KeyableBean[] twoArray = (KeyableBean[]) twoValue;

          // Elements are paired with the array owners as parents, and those owners become the
          // parents passed to the element visits.
          List<Pair<KeyableBean, KeyableBean>> pairs = pairArray(oneArray, twoArray, one, two, arrayInfoProp);
          // An override returns null to visit the array itself but not its elements. The default
          // implementation never returns null.
          if (pairs != null)
          {
            //pair traversal
            for (Pair<KeyableBean, KeyableBean> pair : pairs)
            {
              // Recursion depth follows the depth of the graph. All branches share one visited
              // set, so an element reached earlier through another path is skipped.
              internalTraverse(pair.getFirst(), pair.getSecond(), one, two, visited);
            }
          }
        }
      }
      else if (iEntityPropInfoInternal.isLink())
      {
        //link traversal
        if (shouldVisitFK(iEntityPropInfoInternal))
        {
          ILinkPropertyInfo linkInfo = (ILinkPropertyInfo) iEntityPropInfoInternal;
          // A link that backs one or more arrays goes to the backing-FK hook instead of the plain
          // FK hook.
          List<? extends IArrayPropertyInfo> backedArrayPropertyInfos = InternalMethods.asILinkPropInfoInternal(linkInfo).getAssociatedArrays();
          // Unlike oneValue, which is the raw stored value, these are the resolved linked beans
          // handed to the hook and used for recursion.
          KeyableBean oneLink = (KeyableBean) ((one != null) ? one.getFieldValue(iEntityPropInfoInternal) : null);
          KeyableBean twoLink = (KeyableBean) ((two != null) ? two.getFieldValue(iEntityPropInfoInternal) : null);
          boolean shouldVisitLink;
          if (backedArrayPropertyInfos != null && backedArrayPropertyInfos.isEmpty() == false)
          {
            shouldVisitLink = internalVisitArrayBackingFK(linkInfo, one, two, oneValue, twoValue, oneLink, twoLink, oneParent, twoParent);
          }
          else
          {
            shouldVisitLink = internalVisitFK(linkInfo, one, two, oneValue, twoValue, oneLink, twoLink, oneParent, twoParent);
          }
          // Recursion needs at least one linked bean, because a pair with both sides null would be
          // rejected at the top of the traversal.
          if (shouldVisitLink && (oneLink != null || twoLink != null))
          {
            internalTraverse(oneLink, twoLink, one, two, visited);
          }
        }

      }
      else if (iEntityPropInfoInternal.isNonDenormColumnOrArrayOrLink())
      {
        // The scalar check wins. The other-property hook is consulted only when scalar visiting is
        // declined.
        if (shouldVisitScalar(iEntityPropInfoInternal))
        {
          //visit scalar
          internalVisitScalarProperty(iEntityPropInfoInternal, one, two, oneValue, twoValue, oneParent, twoParent);
        }
        else if (shouldVisitOther(iEntityPropInfoInternal))
        {
          //visit generic property
          internalVisitOtherProperty(iEntityPropInfoInternal, one, two, oneValue, twoValue, oneParent, twoParent);
        }
      }
    }
  }

  /**
   * Attempts to pair array element objects. Return null to skip traversal of the array elements. Overridable.
   *
   * @param arrayProperty array property
   * @param ones         array of base objects
   * @param twos         array of compared objects
   * @param oneParent    FK owner of array on base
   * @param twoParent    FK owner of array on compared
   * @return list of pairs or null to skip traversal of the elements
   */
  protected List<Pair<KeyableBean, KeyableBean>> pairArray(KeyableBean[] ones, KeyableBean[] twos, KeyableBean oneParent, KeyableBean twoParent, IArrayPropertyInfo arrayProperty)
  {
    // Pairs elements by index, padding the shorter side with null. For example, 3 base and 1
    // compared element give (o0,t0), (o1,null), (o2,null). 1 base and 3 compared give (o0,t0),
    // (null,t1), (null,t2). Two null arrays give an empty list.
    final List<Pair<KeyableBean, KeyableBean>> result = new ArrayList<Pair<KeyableBean, KeyableBean>>();
    if (ones != null)
    {
      for (int i = 0; i < ones.length; i++)
      {
        result.add(new Pair<KeyableBean, KeyableBean>(ones[i], twos != null && twos.length > i ? twos[i] : null));
      }
      if (twos != null)
      {
        for (int i = ones.length; i < twos.length; i++)
        {
          result.add(new Pair<KeyableBean, KeyableBean>(null, twos[i]));
        }
      }
    }
    else if (twos != null)
    {
      for (KeyableBean two : twos)
      {
        result.add(new Pair<KeyableBean, KeyableBean>(null, two));

      }
    }
    return result;
  }

  /**
   * Every hook wrapper follows the same rule: any exception is logged with context, then rethrown
   * as UserDisplayableException with the original as cause, aborting the whole traversal.
   */
  private void internalVisit(IEntityType type, KeyableBean one, KeyableBean two, KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      visit(type, one, two, oneParent, twoParent);
    }
    catch (Exception e)
    {
      // A null side is shown with the localized null text, so the message can be built for
      // unpaired objects.
      PCLoggerCategory.DIFF.warn(new DisplayKey("Java.Diff.PairTraversal.VisitFailureWarning").localize(type.getRelativeName(),
              one == null ? new DisplayKey("Java.Null").localize() : one.getDisplayName(), two == null ? new DisplayKey("Java.Null").localize() : two.getDisplayName()), e);
      throw new UserDisplayableException(new DisplayKey("Java.Diff.PairTraversal.VisitFailureWarning").localize(type.getRelativeName(),
              one == null ? new DisplayKey("Java.Null").localize() : one.getDisplayName(),
              two == null ? new DisplayKey("Java.Null").localize() : two.getDisplayName()), e);
    }
  }



  /**
   * Wraps visitFK. Its return value decides whether the linked beans are traversed.
   */
  private boolean internalVisitFK(ILinkPropertyInfo linkInfo, KeyableBean one, KeyableBean two,
                                  Object oneValue, Object twoValue,
                                  KeyableBean oneLink, KeyableBean twoLink,
                                  KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      return visitFK(linkInfo, one, two, oneValue, twoValue, oneLink, twoLink, oneParent, twoParent);
    }
    catch (Exception e)
    {
      PCLoggerCategory.DIFF.warn(new DisplayKey("Java.Diff.PairTraversal.VisitFKFailureWarning").localize(linkInfo.getName(),
              linkInfo.getOwnersType().getRelativeName()), e);
      throw new UserDisplayableException(new DisplayKey("Java.Diff.PairTraversal.VisitFKFailureWarning").localize(linkInfo.getName(),
              linkInfo.getOwnersType().getRelativeName()), e);
    }
  }


  /**
   * Wraps visitArrayBackingFK. Its return value decides whether the linked beans are traversed.
   */
  private boolean internalVisitArrayBackingFK(ILinkPropertyInfo linkInfo, KeyableBean one, KeyableBean two,
                                                 Object oneValue, Object twoValue,
                                                 KeyableBean oneLink, KeyableBean twoLink,
                                                 KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      return visitArrayBackingFK(linkInfo, one, two, oneValue, twoValue, oneLink, twoLink, oneParent, twoParent);
    }
    catch (Exception e)
    {
      PCLoggerCategory.DIFF.warn(
              new DisplayKey("Java.Diff.PairTraversal.VisitArrayBackingFKFailureWarning").localize(linkInfo.getName(),
                      linkInfo.getOwnersType().getRelativeName()), e);
      throw new UserDisplayableException(
              new DisplayKey("Java.Diff.PairTraversal.VisitArrayBackingFKFailureWarning").localize(linkInfo.getName(),
                      linkInfo.getOwnersType().getRelativeName()), e);
    }
  }

  private void internalVisitArray(IArrayPropertyInfo iArrayPropInfo, KeyableBean one, KeyableBean two, Object oneValue, Object twoValue, KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      visitArray(iArrayPropInfo, one, two, oneValue, twoValue, oneParent, twoParent);
    }
    catch (Exception e)
    {
      PCLoggerCategory.DIFF.warn(new DisplayKey("Java.Diff.PairTraversal.VisitArrayFailureWarning").localize(iArrayPropInfo.getName(),
              iArrayPropInfo.getOwnersType().getRelativeName()), e);
      throw new UserDisplayableException(new DisplayKey("Java.Diff.PairTraversal.VisitArrayFailureWarning").localize(iArrayPropInfo.getName(),
              iArrayPropInfo.getOwnersType().getRelativeName()), e);
    }

  }

  private void internalVisitOtherProperty(IEntityPropertyInfo iEntityPropInfo,  KeyableBean one, KeyableBean two, Object oneValue, Object twoValue, KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      visitOtherProperty(iEntityPropInfo, one, two, oneValue, twoValue, oneParent, twoParent);
    }
    catch (Exception e)
    {
      PCLoggerCategory.DIFF.warn(new DisplayKey("Java.Diff.PairTraversal.VisitOtherFailureWarning").localize(iEntityPropInfo.getName(),
              iEntityPropInfo.getOwnersType().getRelativeName()), e);
      throw new UserDisplayableException(new DisplayKey("Java.Diff.PairTraversal.VisitOtherFailureWarning").localize(iEntityPropInfo.getName(),
              iEntityPropInfo.getOwnersType().getRelativeName()), e);
    }

  }

  private void internalVisitScalarProperty(IEntityPropInfoInternal iEntityPropInfoInternal, KeyableBean one, KeyableBean two, Object oneValue, Object twoValue, KeyableBean oneParent, KeyableBean twoParent)
  {
    try
    {
      visitScalarProperty(iEntityPropInfoInternal, one, two, oneValue, twoValue, oneParent, twoParent);
    }
    catch (Exception e)
    {
      PCLoggerCategory.DIFF.warn(new DisplayKey("Java.Diff.PairTraversal.VisitScalarFailureWarning").localize(iEntityPropInfoInternal.getName(),
              iEntityPropInfoInternal.getOwnersType().getRelativeName()), e);
      throw new UserDisplayableException(new DisplayKey("Java.Diff.PairTraversal.VisitScalarFailureWarning").localize(iEntityPropInfoInternal.getName(),
              iEntityPropInfoInternal.getOwnersType().getRelativeName()), e);
    }

  }
}
