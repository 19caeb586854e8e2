/*
 * Loads a sample data set at startup when one is configured, by calling a Gosu method found by
 * name through the type system.
 */
package com.elnovio.pc.system.server;

import gw.api.system.PCConfigParameters;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.IGosuClass;
import gw.pl.exception.GWConfigurationException;

import org.apache.commons.lang.StringUtils;

import typekey.SampleDataSet;

public class PCSampleData {

    private static final String SAMPLE_DATA_CLASS = "gw.sampledata.SampleData";

    private static final String SAMPLE_DATA_METHOD = "loadSampleDataSet";

    public static void loadStartupSampleDataSet() {
        String dataSet = (String) PCConfigParameters.InitialSampleDataSet.getValue();

        // An unset or empty InitialSampleDataSet means no sample data is loaded, and this is not
        // treated as an error.
        if (StringUtils.isEmpty(dataSet)) {
            return;
        }

        // A configured name with no matching typecode fails configuration. For example, a value of
        // "Demo" with no such code throws with "Demo" quoted in the message.
        SampleDataSet sampleDataSet = SampleDataSet.getTypeKey(dataSet);
        if (sampleDataSet == null) {
            throw new GWConfigurationException(
                    "Configured initial sample data set \"" + dataSet + "\" does not correspond to a SampleDataSet typecode");
        }

        loadSampleDataSet(sampleDataSet);
    }

    public static void loadSampleDataSet(SampleDataSet sampleDataSet) {
        IGosuClass sampleDataClass = (IGosuClass) TypeSystem.getByFullName(SAMPLE_DATA_CLASS);
        IMethodInfo method = sampleDataClass.getTypeInfo()
                .getMethod(SAMPLE_DATA_METHOD, new IType[]{SampleDataSet.TYPE.get()});
        if (method == null) {
            throw new GWConfigurationException("Could not generate sample data: missing method " + SAMPLE_DATA_METHOD);
        }
        // The receiver is null because loadSampleDataSet is called as a static method, with the
        // typekey as its one argument.
        method.getCallHandler().handleCall(null, new Object[]{sampleDataSet});
    }
}
