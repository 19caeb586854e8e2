/*
 * Merges a duplicate entity bean (the merged bean) into a surviving bean. merge validates the
 * pair, pulls the merged bean into the survivor's bundle and delegates field copying to the
 * subclass's mergeFields, then folds references and removes the merged bean or its effective-dated
 * chunk. The static mergeChildren pairs the two beans' child arrays by MatchableKey, reparents
 * each merged child and merges it into any survivor child with the same key.
 * getEffDatedChildrenFromDBAndBundle finds the effective-dated children of a parent on one branch
 * at one slice date, combining a database query built from the nested blocks with an in-bundle
 * filter, and returns each result sliced to that date.
 */
package gw.account;

import entity.EffDated;
import entity.EffDatedBase;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.Referenceable;

import gw.api.database.BooleanExpression;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.domain.account.Mergeable;
import gw.api.locale.DisplayKey;
import gw.api.match.MatchableKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure2;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.util.ArgCheck;
import gw.system.bundle.BundleUtilGosu;
import gw.util.EffDatedCoreEnhancement;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings( { "UnusedDeclaration" } )
public abstract class AbstractMergeableImpl<T extends KeyableBean> implements Mergeable, IGosuClassObject {
  // The survivor returned by getSurvivor; every merge call folds its argument into this bean.
  KeyableBean _mergeable;
  // Resolves the bean type that merge requires its argument to be assignable to, and that
  // getIntrinsicType uses as its type parameter.
  final LazyTypeResolver beanTypeResolver;

  static {
    // Initialises the Gosu class path before the class is used; each nested class repeats this in
    // its own static block.
    GosuClassPathThing.init();
  }

  public AbstractMergeableImpl(LazyTypeResolver beanTypeResolver, KeyableBean mergeable) {
    this.beanTypeResolver = beanTypeResolver;
    this._mergeable = mergeable;
  }

  public AbstractMergeableImpl(KeyableBean mergeable) {
    // Defaults the accepted bean type to entity.KeyableBean, so any keyable bean passes the
    // assignability check in merge and only the exact-type check narrows it.
    this(new LazyTypeResolver(( ) -> TypeSystem.getByFullName("entity.KeyableBean", "_default_")), mergeable);
  }

  // Gosu type of the value, or the void type for null.
  private static IType typeOf(Object value) {
    return value == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(value);
  }

  @SuppressWarnings( { "unchecked" } )
  public static void mergeChildren(KeyableBean survivor,
                                   KeyableBean merged,
                                   IFunction1 getChildren,
                                   IProcedure2 setParent) {
      // The survivor's children are indexed first, so a survivor that already holds two children
      // with the same key throws before any merged child is touched.
      Map survivorChildMap = partitionChildren(survivor, getChildren);
    Object[] mergedChildren = (Object[]) getChildren.invoke(merged);
    // A merged bean with no child array leaves the survivor untouched.
    if (mergedChildren == null) {
      return;
    }
    for (Object bean : mergedChildren) {
      Bundle beanBundle = bean == null ? null : ((BundleProvider) bean).getBundle();
      if (!Objects.equals(beanBundle, survivor == null ? null : survivor.getBundle())) {
        // A child from another bundle is swapped for the bean returned by adding it to the
        // survivor's bundle, so reparenting and merging happen in that bundle.
        bean = survivor.getBundle().add((KeyableBean) bean);
      }
      // Every merged child is reparented to the survivor, whether or not it has a match.
      setParent.invoke(bean, survivor);
      Object key = getKey(bean);
      Object child = survivorChildMap.get(key);
      // An unmatched child is recorded under its key, so a later merged child with the same key is
      // merged into it. For example, merged children A and B sharing a key with no survivor match:
      // A is kept and B is merged into A.
      if (child == null) {
        survivorChildMap.put(key, bean);
      } else {
        Bundle childBundle = ((BundleProvider) child).getBundle();
        if (!Objects.equals(childBundle, survivor == null ? null : survivor.getBundle())) {
          child = survivor.getBundle().add((KeyableBean) child);
        }
        ((Mergeable) child).merge((KeyableBean) bean);
      }
    }
  }

  // Both helpers ignore their arguments and give EffDatedBase, the element type the results are
  // mapped to and then cast from.
  private static IType mapBaseType(final LazyTypeResolver pTypeResolver, final LazyTypeResolver cTypeResolver) {
    return TypeSystem.getByFullName("entity.EffDatedBase", "_default_");
  }

  private static IType castBaseType(final LazyTypeResolver pTypeResolver, final LazyTypeResolver cTypeResolver) {
    return TypeSystem.getByFullName("entity.EffDatedBase", "_default_");
  }

  // pTypeResolver and cTypeResolver resolve the parent and child types; the child resolver drives
  // the query, the array map and the cast.
  public static EffDated[] getEffDatedChildrenFromDBAndBundle(LazyTypeResolver pTypeResolver,
                                                              LazyTypeResolver cTypeResolver,
                                                              final KeyableBean holdParent, IType childType,
                                                              String parentLinkName,
                                                              final PolicyPeriod branchVersion, final Date sliceDate) {
    // Single-element holders shared with the query and filter blocks.
    KeyableBean[] parents = new KeyableBean[]{holdParent};
    String[] parentLinkNames = new String[]{ parentLinkName } ;
    PolicyPeriod[] branchVersions = new PolicyPeriod[]{ branchVersion } ;
    Date[] sliceDates = new Date[]{ sliceDate } ;
    // Only a parent that is not effective-dated is accepted; an EffDated parent raises
    // IllegalArgumentException.
    if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("entity.EffDated", "_default_"),
            TypeSystem.getFromObject(parents[0]))) {
      throw new IllegalArgumentException(DisplayKey.get("Merge.Error.ArgumentEffdated"));
    } else {
      // Queries childType rows restricted by DatedQueryBlock: linked to the parent through
      // parentLinkName, on the given branch and effective at sliceDate.
      Query query = GWQueryCoreEnhancement.make(cTypeResolver, childType);
      query.and(new ExpressionProxy(new DatedQueryBlock(parents, branchVersions, sliceDates, parentLinkNames, pTypeResolver, cTypeResolver)));
      // The same three conditions as an in-memory predicate, passed along with the query and the
      // parent's bundle.
      IFunction1 predicate = new ChildFilterBlock(parents, branchVersions, sliceDates, parentLinkNames, pTypeResolver, cTypeResolver);
      EffDated[] results = (EffDated[]) BundleUtilGosu.getKeyableBeansFromDBAndBundle(cTypeResolver, query, predicate,
              parents[0] == null ? null : parents[0].getBundle());
      // Each result is replaced by its slice at sliceDate, mapped into an EffDatedBase array, then
      // cast to an array of childType so callers get the concrete element type.
      return (EffDated[]) CoreArrayEnhancement.cast((EffDatedBase[]) CoreArrayEnhancement.map(results, cTypeResolver, new LazyTypeResolver(( ) -> mapBaseType(pTypeResolver, cTypeResolver)), new SliceMappingBlock(sliceDates, pTypeResolver, cTypeResolver)), new LazyTypeResolver(( ) -> castBaseType(pTypeResolver, cTypeResolver)), cTypeResolver, childType);
    }
  }

  // Maps each effective-dated result to its view at the shared slice date, reading sliceDate[0]
  // when invoked rather than when built.
  public static class SliceMappingBlock extends Function1 {

    private final Date[] sliceDate;
    final LazyTypeResolver pTypeResolver;
    final LazyTypeResolver cTypeResolver;

    static {
      GosuClassPathThing.init();
    }

    public SliceMappingBlock(Date[] sliceDate, LazyTypeResolver pTypeResolver, LazyTypeResolver cTypeResolver) {
      super();
      this.sliceDate = sliceDate;
      this.pTypeResolver = pTypeResolver;
      this.cTypeResolver = cTypeResolver;
    }

    @Override
    public final Object invoke(Object o) {
      return ((EffDated) o).getSliceUntyped(this.sliceDate[0]);
    }
  }

  // In-memory counterpart of DatedQueryBlock: yields true when the child's parent link field
  // equals the parent, its branch equals the period and it is effective at the slice date.
  public static class ChildFilterBlock extends Function1 {

    private final KeyableBean[] parent;
    private final PolicyPeriod[] period;
    private final Date[] sliceDate;
    private final String[] parentLinkName;
    final LazyTypeResolver pTypeResolver;
    final LazyTypeResolver cTypeResolver;

    static {
      GosuClassPathThing.init();
    }

    public ChildFilterBlock(KeyableBean[] parent, PolicyPeriod[] period, Date[] sliceDate, String[] parentLinkName, LazyTypeResolver pTypeResolver, LazyTypeResolver cTypeResolver) {
      super();
      this.parent = parent;
      this.period = period;
      this.sliceDate = sliceDate;
      this.parentLinkName = parentLinkName;
      this.pTypeResolver = pTypeResolver;
      this.cTypeResolver = cTypeResolver;
    }

    @Override
    public final Object invoke(Object o) {
      EffDated child = (EffDated) o;
      // Objects.equals treats two nulls as equal, so a null parent matches a child whose link
      // field is empty.
      return Objects.equals(child.getFieldValue(this.parentLinkName[0]), this.parent[0])
              && Objects.equals(child.getBranchUntyped(), this.period[0])
              && child.isEffective(this.sliceDate[0]);
    }
  }

  // Builds the database restriction: equality on the parent link field and on BranchValue, plus
  // two or-groups that bound the effective window.
  public static class DatedQueryBlock extends Procedure1 {

    private final KeyableBean[] parent;
    private final PolicyPeriod[] period;
    private final Date[] sliceDate;
    private final String[] parentLinkName;
    final LazyTypeResolver pTypeResolver;
    final LazyTypeResolver cTypeResolver;

    static {
      GosuClassPathThing.init();
    }

    public DatedQueryBlock(KeyableBean[] parent, PolicyPeriod[] period, Date[] sliceDate, String[] parentLinkName, LazyTypeResolver pTypeResolver, LazyTypeResolver cTypeResolver) {
      super();
      this.parent = parent;
      this.period = period;
      this.sliceDate = sliceDate;
      this.parentLinkName = parentLinkName;
      this.pTypeResolver = pTypeResolver;
      this.cTypeResolver = cTypeResolver;
    }

    @Override
    public final void invoke(Object o) {
      Restriction restriction = (Restriction) o;
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, this.parentLinkName[0], Relop.Equals, this.parent[0]);
      GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "BranchValue", Relop.Equals, this.period[0]);
      // The two or-groups are separate clauses, so both must hold: a row effective from day 10 and
      // expiring on day 20 matches slice days 10 through 19 but not day 20.
      restriction.or(new ExpressionProxy(new EffectiveDateOrNullBlock(this.sliceDate, pTypeResolver, cTypeResolver)));
      restriction.or(new ExpressionProxy(new ExpirationDateOrNullBlock(this.sliceDate, pTypeResolver, cTypeResolver)));
    }

    /**
     * Matches rows with no expiration date or one strictly after the slice date, so a row expiring
     * exactly on the slice date is excluded.
     */
    public class ExpirationDateOrNullBlock extends Procedure1 {

      private final Date[] sliceDate;
      final LazyTypeResolver pTypeResolver;
      final LazyTypeResolver cTypeResolver;

      static {
        GosuClassPathThing.init();
      }

      public ExpirationDateOrNullBlock(Date[] sliceDate, LazyTypeResolver pTypeResolver, LazyTypeResolver cTypeResolver) {
        super();
        this.sliceDate = sliceDate;
        this.pTypeResolver = pTypeResolver;
        this.cTypeResolver = cTypeResolver;
      }

      @Override
      public final void invoke(Object o) {
        Restriction restriction = (Restriction) o;
        GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "ExpirationDate", Relop.Equals, (Object) null);
        GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "ExpirationDate", Relop.GreaterThan, this.sliceDate[0]);
      }
    }

    /**
     * Matches rows with no effective date or one on or before the slice date, so the window
     * includes its start date.
     */
    public class EffectiveDateOrNullBlock extends Procedure1 {

      private final Date[] sliceDate;
      final LazyTypeResolver pTypeResolver;
      final LazyTypeResolver cTypeResolver;

      static {
        GosuClassPathThing.init();
      }

      public EffectiveDateOrNullBlock(Date[] sliceDate, LazyTypeResolver pTypeResolver, LazyTypeResolver cTypeResolver) {
        super();
        this.sliceDate = sliceDate;
        this.pTypeResolver = pTypeResolver;
        this.cTypeResolver = cTypeResolver;
      }

      @Override
      public final void invoke(Object o) {
        Restriction restriction = (Restriction) o;
        GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "EffectiveDate", Relop.Equals, (Object) null);
        GWISimpleQueryBuilderCoreEnhancement.compare(restriction, "EffectiveDate", Relop.LessThanOrEquals, this.sliceDate[0]);
      }
    }
  }

  // Indexes children by getKey; a null child array yields an empty map, and two children with
  // equal keys raise IllegalStateException naming the child type and the parent.
  static Map partitionChildren(Object survivor, IFunction1 getChildren) {
    Map childMap = new HashMap();

    Object[] children = (Object[]) getChildren.invoke(survivor);
    if (children != null) {
      for (Object child : children) {
        Object childKey = getKey(child);
        if (childMap.containsKey(childKey)) {
          IType type = typeOf(child);
          throw new IllegalStateException(DisplayKey.get("Merge.Error.DuplicateChildren",
                  type == null ? null : type.getDisplayName(), survivor));
        }

        childMap.put(childKey, child);
      }
    }

    return childMap;
  }

  // Which children pair up is decided by MatchableKey's equality; a bean that is not a KeyableBean
  // fails the cast.
  static Object getKey(Object bean) {
    return new MatchableKey((KeyableBean)bean);
  }

  public KeyableBean getSurvivor() {
    return _mergeable;
  }

  // The argument must be non-null, distinct from the survivor, assignable to the resolved bean
  // type and of exactly the survivor's type before anything changes; only then is it moved into
  // the survivor's bundle and handed to the subclass.
  @Override
  @SuppressWarnings( { "CastToConcreteClass" } )
  public void merge(KeyableBean merged) {
    ArgCheck.nonNull(merged, "merged");
    // Identity or equals both count as the same bean.
    if ((getSurvivor() == merged) || (getSurvivor() != null && getSurvivor().equals(merged))) {
      throw new IllegalArgumentException(DisplayKey.get("Merge.Error.SameArgument", typeOf(getSurvivor()), getSurvivor()));
    }

    if (!GosuRuntimeMethods.isStructurallyAssignable((IType) beanTypeResolver.get(), TypeSystem.getFromObject(merged))) {
      throw new IllegalArgumentException(DisplayKey.get("Merge.Error.InvalidType", typeOf(getSurvivor()), typeOf(merged)));
    }

    //noinspection unchecked
    if (Objects.equals(typeOf((T)merged), typeOf(getSurvivor()))) {
      // The subclass check runs before the bean changes bundles or any field is copied.
      checkSanity(((T)merged));

      // Keeps the field copy, reference merge and removal inside the survivor's bundle.
      if (!Objects.equals(((T)merged).getBundle(), getSurvivor().getBundle())) {
        merged = getSurvivor().getBundle().add(((T)merged));
      }

      // When mergeFields returns false the merged bean is neither reference-merged nor removed; it
      // stays, now in the survivor's bundle.
      if (mergeFields(((T)merged))) {
        // References held to the merged bean are folded into the survivor when the survivor is
        // Referenceable.
        if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("entity.Referenceable", "_default_"),
                TypeSystem.getFromObject(getSurvivor()))) {
          ((Referenceable)getSurvivor()).mergeReferenceWith(((Referenceable)((T)merged)));
        }

        // When both beans are effective-dated, only the span from the merged bean's slice date to
        // its next event date is removed; any other merged bean is removed outright.
        if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("entity.EffDated", "_default_"),
                TypeSystem.getFromObject(getSurvivor()))
                && GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("entity.EffDated", "_default_"),
                TypeSystem.getFromObject((T)merged))) {
          EffDatedCoreEnhancement.removeChunk(((EffDated)merged),
                  ((EffDated)merged).getSliceDate(),
                  EffDatedCoreEnhancement.getNextEventDate(((EffDated)merged),
                          ((EffDated)merged).getSliceDate()));
        } else {
          ((T)merged).remove();
        }
      }
    } else {
      // An assignable bean of a different concrete type than the survivor gets the same message as
      // an unassignable one.
      throw new IllegalArgumentException(DisplayKey.get("Merge.Error.InvalidType", typeOf(getSurvivor()), typeOf(merged)));
    }
  }

  // Subclass check on a same-typed merged bean before any change; since it returns nothing, an
  // objection must be raised as an exception.
  @SuppressWarnings( { "UnusedDeclaration" } )
  public abstract void checkSanity(KeyableBean merged);

  // Copies the merged bean's data into the survivor; its result decides whether the merged bean is
  // then removed.
  public abstract boolean mergeFields(KeyableBean merged);

  @Override
  public IType getIntrinsicType() {
    // Reports this object's runtime type parameterized with the resolved bean type.
    return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[] {(IType) beanTypeResolver.get()});
  }

  // Lets a Gosu block serve as a query BooleanExpression: execute passes the restriction to the
  // block as its only argument, which is how the nested query blocks receive their Restriction.
  public static class ExpressionProxy implements BooleanExpression<EffDated>, IGosuClassObject {
    final IBlock block;
    static final String $REDRUM;

    static {
      GosuClassPathThing.init();
      $REDRUM = "gw.api.database.BooleanExpression<entity.EffDated>";
    }

    public ExpressionProxy(IBlock block) {
      this.block = block;
    }

    @Override
    public String toString() {
      return block.toString();
    }

    @Override
    public void execute(Restriction<EffDated> restriction) {
      block.invokeWithArgs(new Restriction[] {restriction});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

}
