/*
 * Wraps an EffDated bean and a list of its identity properties as a key for uniqueness checks. The
 * superclass receives the bean's intrinsic type. The protected overrides give it the property list
 * and each property's raw field value, read through the internal EffDated view. equals treats two
 * keys over the same bean instance as equal at once and otherwise defers to the superclass, and
 * hashCode also defers.
 */
package gw.api.effdate;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;

import gw.api.domain.AbstractKey;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

public class EffDatedUniqueKey< T extends EffDated > extends AbstractKey {
    private Iterable <? extends IEntityPropertyInfo> _identityProps;
    private final T _effDatedBean;

    public T getEffDated()
    {
        return _effDatedBean;
    }

    public EffDatedUniqueKey(T effDatedBean, Iterable <? extends IEntityPropertyInfo> identityProps) {
        super(effDatedBean.getIntrinsicType());
        _effDatedBean = effDatedBean;
        _identityProps = identityProps;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) {
            return true;
        }
        if (!(arg instanceof EffDatedUniqueKey)) {
            return false;
        }
        EffDatedUniqueKey argKey = (EffDatedUniqueKey) arg;
        Bean argEffDated = argKey.getEffDated();
        // Keys wrapping the very same bean instance are equal without consulting the superclass
        // comparison.
        if (argEffDated == getEffDated()) {
            return true;
        }
        return super.equals(argKey);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    protected Iterable<? extends IEntityPropertyInfo> getIdentityProperties() {
        return _identityProps;
    }

    @Override
    protected Object getValueOfIdentityProperty(IEntityPropertyInfo property) {
        return InternalMethods.asEffDatedInternal(getEffDated()).getRawFieldValue(property);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getEffDated().getIntrinsicType()).append("; ");
        String delimiter = "";
        // Produces text like "type; Name:value, Other:value"; the delimiter starts empty so no
        // comma precedes the first property.
        for (IEntityPropertyInfo info : _identityProps) {
            sb.append(delimiter);
            delimiter = ", ";
            sb.append(info.getName()).append(":")
              .append(InternalMethods.asEffDatedInternal(getEffDated()).getRawFieldValue(info));
        }
        return sb.toString();
    }
}
