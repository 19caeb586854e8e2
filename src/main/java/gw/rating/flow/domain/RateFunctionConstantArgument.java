/*
 * Holds a constant rate function argument: the raw value text, a type declaration and the
 * constant's resolved type, all read from the definition. generate turns the value into Gosu
 * source according to that type. Typekeys become a TC_ constant on the declared type, dates become
 * a new Date built from epoch milliseconds, and Double, Integer, BigDecimal, Boolean, String or a
 * null type pass the text through unchanged. Any other type raises IllegalStateException.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.parser.BeanAccess;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.CalcStepValueDelegateEnhancement;

import java.math.BigDecimal;
import java.util.Date;

public class RateFunctionConstantArgument extends RateFunctionArgument implements IGosuClassObject {
    String _value;
    boolean _literal;
    String _valueType;
    IType _constantType;

    static {
        GosuClassPathThing.init();
    }

    public RateFunctionConstantArgument(CalcStepDefinitionArgument argDefinition) {
        super(argDefinition);
        _value = argDefinition == null ? null : argDefinition.getConstantValue();
        _valueType = argDefinition == null ? null : CalcStepValueDelegateEnhancement.getTypeDeclaration(argDefinition);
        _constantType = argDefinition == null ? null : CalcStepValueDelegateEnhancement.getTypeOfConstant(argDefinition);
    }

    public java.lang.String getConstantValue() {
        return _value;
    }

    public boolean isIsLiteral() {
        return _literal;
    }

    public String getValueType() {
        return _valueType;
    }

    public IType getConstantType() {
        return _constantType;
    }

    @Override
    public String generate() {
        try {
            var constantType = this.getConstantType();
            if(BeanAccess.areValuesEqual(constantType, TypeSystem.getByFullName("gw.entity.TypeKey", "_default_"))){
                // With value type "Foo" and value "active", the result is "Foo.TC_ACTIVE";
                // toUpperCase uses the default locale.
                return this.getValueType() + ".TC_" + getConstantValue().toUpperCase();
            }else if(BeanAccess.areValuesEqual(constantType, TypeSystem.get(Date.class))){
                // The pattern matches the form that java.util.Date's toString produces in US
                // English. Text in any other form throws ParseException, which the catch below
                // rethrows unchanged.
                var date = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", new java.util.Locale("en", "US")).parse(this.getConstantValue());
                // The date is emitted as epoch milliseconds, so the generated code rebuilds the
                // same instant.
                return "new Date(" + (date == null ? 0L : date.getTime()) + ")";
            } else if(BeanAccess.areValuesEqual(constantType, TypeSystem.get(Double.class)) ||
                    BeanAccess.areValuesEqual(constantType, TypeSystem.get(Integer.class)) ||
                    BeanAccess.areValuesEqual(constantType, TypeSystem.get(BigDecimal.class)) ||
                    BeanAccess.areValuesEqual(constantType, TypeSystem.get(Boolean.class)) ||
                    BeanAccess.areValuesEqual(constantType, TypeSystem.get(String.class)) ||
                    constantType == null ){
                // The text is emitted raw, so a String constant is not quoted or escaped here.
                return getConstantValue();
            }else {
                throw new IllegalStateException("Unsupported constant type");
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked ParseException, leaves this method as-is
            // without wrapping, even though generate declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }

    // rethrows any throwable, including checked ones, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
