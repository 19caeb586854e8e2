/*
 * Static helpers for a rate table column, each taking the column as its first argument. They pack
 * and unpack comma-separated multi-select values and find the column's definition through either
 * its parameter link or its factor link. They also query other columns whose DependsOn points at
 * this one. The definition lookup feeds scale and precision, while the value-provider check and
 * the dependents query decide the edit-mode string. Value-provider text and its typekey are
 * converted both ways using one fixed package prefix, so the setter writes exactly the form the
 * getter strips.
 */
package gw.rating.rtm;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RateTableColumnEnhancement {

  static {
    // Static initializer that runs once when the class is loaded, before any of the static helpers
    // below can execute.
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  // One separator serves both for splitting in unpackMultiSelectString and for joining and
  // wrapping in packMultiSelectValues, so changing it changes both directions together.
  public static java.lang.String getMULTI_VALUE_SEPARATOR() {
    return ",";
  }
  
  // Returns a new list that is never null: a null input gives an empty list. Each piece is trimmed
  // and empty pieces are dropped, so ",a, b,,c," gives [a, b, c]. The leading empty piece that
  // split keeps for a leading comma is removed by the empty check.
  public static java.util.List<java.lang.String> unpackMultiSelectString(
    final java.lang.String packedString)  {
    final java.util.ArrayList <java.lang.String>  result = new java.util.ArrayList<java.lang.String>();
    if( packedString == null ) {
      return result;
    }
    final java.lang.String [ ]  split = packedString.split(getMULTI_VALUE_SEPARATOR());
    final int splitSize = split == null ? 0 : split.length;
    for( int index = 0; index < splitSize; index++ ) {
      final java.lang.String value = split[index];
      final java.lang.String cleanValue = value.trim();
      if( !cleanValue.equals("") ) {
        result.add(cleanValue);
      }
    }
    
    return result;
  }
  
  // An empty list gives "" and a single value is returned without any separators. For example, [a]
  // packs to "a" while [a, b] packs to ",a,b,". Unpacking either string yields the original values
  // again, as long as they are non-blank and contain no comma.
  public static java.lang.String packMultiSelectValues(
    final java.util.List <java.lang.String>  valuesToPack)  {
    if( (valuesToPack == null ? false : valuesToPack.isEmpty()) ) {
      return "";
    }
    if( valuesToPack.size() == 1 ) {
      return (java.lang.String) gw.lang.enhancements.CoreIterableEnhancement.first(valuesToPack, gw.lang.reflect.ClassLazyTypeResolver.String);
    }
    // several values are joined and also wrapped in a leading and a trailing separator
    return (new java.lang.StringBuilder()).append(getMULTI_VALUE_SEPARATOR()).append(gw.lang.enhancements.CoreIterableEnhancement.join(valuesToPack, getMULTI_VALUE_SEPARATOR())).append(getMULTI_VALUE_SEPARATOR()).toString();
  }
  
  // Prefers the parameter link over the factor link, so a column carrying both reports its
  // parameter definition. Returns null for a null column or for a column with neither link.
  public static entity.RateTableDefinition getDefinition(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    if( (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForParam()) != null ) {
      return RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForParam();
    } else if( (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForFactor()) != null ) {
      return RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForFactor();
    } else {
      return null;
    }
  }
  
  // Replaces only whichever link is already set, with the parameter link checked first. If neither
  // is set, or the column is null, nothing changes, so this cannot attach a column to its first
  // definition.
  public static void setDefinition(
    entity.RateTableColumn RATETABLECOLUMNBEAN, entity.RateTableDefinition rtDef)  {
    if( (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForParam()) != null ) {
      RATETABLECOLUMNBEAN.setDefinitionForParam(rtDef);
    } else if( (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForFactor()) != null ) {
      RATETABLECOLUMNBEAN.setDefinitionForFactor(rtDef);
    }
  }
  
  // Throws NullPointerException for a null column. Each call runs the database query in
  // getDependents, so repeated calls hit the database repeatedly.
  public static java.lang.Boolean isHasDependent(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    if( RATETABLECOLUMNBEAN == null ) {
      throw new java.lang.NullPointerException();
    }
    final java.util.List dependents = getDependents(RATETABLECOLUMNBEAN);
    return !((dependents == null ? false : dependents.isEmpty()));
  }
  
  // Supplies the entity type that builds the query; the next resolver supplies the element type of
  // the resulting list.
  private static gw.lang.reflect.IType resolveRateTableColumnType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }
  
  private static gw.lang.reflect.IType resolveRateTableColumnResultType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
  }
  
  public static java.util.List getDependents(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    // Selects every RateTableColumn row whose DependsOn equals this column's ID and materializes
    // the results into a list. A null column compares DependsOn against a null key.
    return gw.lang.enhancements.CoreIterableEnhancement.toList(gw.api.database.GWISimpleQueryBuilderCoreEnhancement.compare(gw.api.database.GWQueryCoreEnhancement.make(new gw.lang.reflect.LazyTypeResolver(RateTableColumnEnhancement::resolveRateTableColumnType), gw.lang.reflect.TypeSystem.getByFullName("entity.RateTableColumn", "_default_")), new gw.lang.reflect.features.PropertyReference(gw.lang.reflect.TypeSystem.getByFullName("entity.RateTableColumn", "_default_"), "DependsOn"), gw.api.database.Relop.Equals, (RATETABLECOLUMNBEAN == null ? (gw.pl.persistence.core.Key)null : RATETABLECOLUMNBEAN.getID())).select(), new gw.lang.reflect.LazyTypeResolver(RateTableColumnEnhancement::resolveRateTableColumnResultType));
  }
  
  // True when the value-provider text has content, or when the column type is boolean even without
  // a provider. Either case makes getEditModeByLocationEditMode pick one of the select modes.
  public static java.lang.Boolean isHasValueProvider(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    return (((RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getValueProvider()) == null ? false : gw.lang.enhancements.CoreStringEnhancement.isHasContent(RATETABLECOLUMNBEAN.getValueProvider())) || (typekey.RateTableDataType.TC_BOOLEAN.equals((RATETABLECOLUMNBEAN == null ? (java.lang.Object)null : RATETABLECOLUMNBEAN.getColumnType()))));
  }
  
  // Decided only by whether the factor link is set. This check is independent of
  // isIsParameterColumn, so both can be true at once.
  public static boolean isIsFactorColumn(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    return (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForFactor()) != null;
  }
  
  public static boolean isIsParameterColumn(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    return (RATETABLECOLUMNBEAN == null ? (entity.RateTableDefinition)null : RATETABLECOLUMNBEAN.getDefinitionForParam()) != null;
  }
  
  // Null or blank provider text gives null. Otherwise the parsed class name loses as many leading
  // characters as the prefix holds, 28. For example, "gw.rating.rtm.valueprovider.X" becomes the
  // code "X", which is then looked up as a typekey.
  public static typekey.ValueProvider getCustomValProviderClass(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    typekey.ValueProvider providerType = null;
    if( (RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getValueProvider()) != null ) {
      if( ((RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getValueProvider()) != null ? gw.lang.enhancements.CoreStringEnhancement.isNotBlank(RATETABLECOLUMNBEAN.getValueProvider()) : false) ) {
        final gw.rating.rtm.valueprovider.Parser parsed = gw.rating.rtm.valueprovider.Parser.parse(RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getValueProvider());
        // the typekey code is the class name without the package prefix
        final java.lang.String className = (parsed == null ? (java.lang.String)null : parsed.getClassName()).substring(gw.lang.enhancements.CoreStringEnhancement.getlength("gw.rating.rtm.valueprovider."));
        providerType = typekey.ValueProvider.get(className);
      }
    }
    return providerType;
  }
  
  // A null typekey leaves the current provider text as it is rather than clearing it. A non-null
  // typekey writes the prefix followed by its code, which is the form getCustomValProviderClass
  // strips.
  public static void setCustomValProviderClass(
    entity.RateTableColumn RATETABLECOLUMNBEAN, 
    typekey.ValueProvider className)  {
    if( className != null ) {
      RATETABLECOLUMNBEAN.setValueProvider(new java.lang.StringBuilder().append("gw.rating.rtm.valueprovider.").append(className.getCode()).toString());
    }
  }
  
  // Resets the root and source of every argument source on the column's match op. A column without
  // a match op is left untouched, while a match op whose argument-source array is null throws
  // NullPointerException.
  public static void clearArgumentSources(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    if( (RATETABLECOLUMNBEAN == null ? (entity.RateTableMatchOp)null : RATETABLECOLUMNBEAN.getMatchOp()) != null ) {
      final entity.RateTableArgumentSource [ ]  argumentSources = (RATETABLECOLUMNBEAN == null ? (entity.RateTableMatchOp)null : RATETABLECOLUMNBEAN.getMatchOp()) == null ? (entity.RateTableArgumentSource [ ] )null : (RATETABLECOLUMNBEAN == null ? (entity.RateTableMatchOp)null : RATETABLECOLUMNBEAN.getMatchOp()).getArgumentSources();
      if( argumentSources == null ) {
        throw new java.lang.NullPointerException();
      }
      gw.lang.enhancements.CoreArrayEnhancement.each(argumentSources, new RateTableColumnEnhancement.block_0_()
        );
    }
  }
  
  // Compares six fields with Objects.equals, so two nulls match and two null columns are equal.
  // DependsOn is compared by public ID rather than by identity. Definition links, multi-select and
  // display type are not compared.
  public static boolean isEqual(
    entity.RateTableColumn RATETABLECOLUMNBEAN, 
    entity.RateTableColumn other)  {
    return java.util.Objects.equals((RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getColumnName()), (other == null ? (java.lang.String)null : other.getColumnName()))
      && java.util.Objects.equals((RATETABLECOLUMNBEAN == null ? (java.lang.Object)null : RATETABLECOLUMNBEAN.getColumnType()), (other == null ? (java.lang.Object)null : other.getColumnType()))
      && java.util.Objects.equals((RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getPhysicalColumnName()), (other == null ? (java.lang.String)null : other.getPhysicalColumnName()))
      && java.util.Objects.equals((RATETABLECOLUMNBEAN == null ? (java.lang.Integer)null : RATETABLECOLUMNBEAN.getSortOrder()), (other == null ? (java.lang.Integer)null : other.getSortOrder()))
      && java.util.Objects.equals((RATETABLECOLUMNBEAN == null || RATETABLECOLUMNBEAN.getDependsOn() == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getDependsOn().getPublicID()), (other == null || other.getDependsOn() == null ? (java.lang.String)null : other.getDependsOn().getPublicID()))
      && java.util.Objects.equals((RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getValueProvider()), (other == null ? (java.lang.String)null : other.getValueProvider()));
  }
  
  // Uses the column's own physical column name as the key into its definition.
  public static int getScale(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    return scale(RATETABLECOLUMNBEAN, RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getPhysicalColumnName());
  }
  
  public static int getPrecision(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    return precision(RATETABLECOLUMNBEAN, RATETABLECOLUMNBEAN == null ? (java.lang.String)null : RATETABLECOLUMNBEAN.getPhysicalColumnName());
  }
  
  // Requires getDefinition to return non-null, because the column must be linked to a definition.
  // A column with no scale entry in its definition falls back to FACTOR_SCALE.
  public static int scale(
    entity.RateTableColumn RATETABLECOLUMNBEAN, 
    java.lang.String colName)  {
    final java.lang.Integer columnScale = getDefinition(RATETABLECOLUMNBEAN).getColumnScale(colName);
    final java.lang.Integer value = (columnScale != null) ? 
      columnScale : 
      java.lang.Integer.valueOf(gw.rating.rtm.domain.table.RateTableCell.FACTOR_SCALE);
    // The value is never null at this point, because the fallback is always boxed; the zero branch
    // therefore does not arise.
    return value == null ? 0 : value.intValue();
  }
  
  // Same lookup and fallback as scale, using the definition's precision entry and
  // FACTOR_PRECISION.
  public static int precision(
    entity.RateTableColumn RATETABLECOLUMNBEAN, 
    java.lang.String colName)  {
    final java.lang.Integer columnPrecision = getDefinition(RATETABLECOLUMNBEAN).getColumnPrecision(colName);
    final java.lang.Integer value = (columnPrecision != null) ? 
      columnPrecision : 
      java.lang.Integer.valueOf(gw.rating.rtm.domain.table.RateTableCell.FACTOR_PRECISION);
    return value == null ? 0 : value.intValue();
  }
  
  public static java.lang.String getEditMode(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    // Treats the location as being in edit mode, so a multi-select column yields "multiselect"
    // rather than its read-only form.
    return getEditModeByLocationEditMode(RATETABLECOLUMNBEAN, true);
  }
  
  // The checks run in a fixed order: a date column gives "date" even if it has a provider. Among
  // provider columns, multi-select wins over dependents, so the dependents query runs only for
  // single-select columns. For example, a boolean column that is not multi-select and has no
  // dependents gives "select".
  public static java.lang.String getEditModeByLocationEditMode(
    entity.RateTableColumn RATETABLECOLUMNBEAN, 
    boolean locationInEditMode)  {
    if( typekey.RateTableDataType.TC_DATE.equals(RATETABLECOLUMNBEAN == null ? (java.lang.Object)null : RATETABLECOLUMNBEAN.getColumnType()) ) {
      return "date";
    } else if( java.lang.Boolean.TRUE.equals(RATETABLECOLUMNBEAN == null ? (java.lang.Boolean)null : isHasValueProvider(RATETABLECOLUMNBEAN)) ) {
      if( java.lang.Boolean.TRUE.equals(RATETABLECOLUMNBEAN == null ? (java.lang.Boolean)null : RATETABLECOLUMNBEAN.isMultiSelect()) ) {
        if( locationInEditMode ) {
          return "multiselect";
        } else {
          return "multiselect_readonly";
        }
      } else if( java.lang.Boolean.TRUE.equals(RATETABLECOLUMNBEAN == null ? (java.lang.Boolean)null : isHasDependent(RATETABLECOLUMNBEAN)) ) {
        return "selectwithrefresh";
      } else {
        return "select";
      }
    } else {
      // Columns with no provider are sized by display type; a null or unrecognized display type
      // gives "default".
      final typekey.RateTableColumnDisplay display = RATETABLECOLUMNBEAN == null ? (typekey.RateTableColumnDisplay)null : RATETABLECOLUMNBEAN.getDisplayType();
      if( typekey.RateTableColumnDisplay.TC_SMALL.equals(display) ) {
        return "small";
      } else if( typekey.RateTableColumnDisplay.TC_LARGE.equals(display) ) {
        return "large";
      } else {
        return "default";
      }
    }
  }
  
  // The label comes from the property named ColumnLabel_ plus the current language code. A null
  // column or a null property value gives null, and a non-string value is coerced to a string.
  public static java.lang.String getLocalizedColumnLabel(
    entity.RateTableColumn RATETABLECOLUMNBEAN)  {
    java.lang.Object label = null;
    if( RATETABLECOLUMNBEAN != null ) {
      // the label is read from the property named after the current language, e.g. ColumnLabel_<code>
      final typekey.LanguageType languageType = gw.api.util.LocaleUtil.getCurrentLanguageType();
      label = gw.lang.reflect.ReflectUtil.getProperty(RATETABLECOLUMNBEAN, (new java.lang.StringBuilder().append("ColumnLabel_").append(languageType == null ? (java.lang.String)null : languageType.getCode())).toString());
    }
    return !(label instanceof java.lang.String) && label != null ? gw.config.CommonServices.getCoercionManager().makeStringFrom(label) : (java.lang.String)label;
  }
  
  // Procedure applied to each element of the argument-source array by clearArgumentSources.
  public static class block_0_ extends gw.lang.function.Procedure1 {
    static {
      gw.lang.reflect.gs.GosuClassPathThing.init();
    }
    
    @Override
    public final void invoke(java.lang.Object source) {
      // Assumes every element of the array is a RateTableArgumentSource; any other element would
      // fail this cast.
      final entity.RateTableArgumentSource asrc = (entity.RateTableArgumentSource)source;
      asrc.setRoot((typekey.CalcRoutineParamName)null);
      asrc.setArgumentSource((java.lang.String)null);
    }
  }
}
