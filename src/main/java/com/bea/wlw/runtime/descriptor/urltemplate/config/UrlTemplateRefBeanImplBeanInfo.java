/*
 * Supplies JavaBeans metadata for UrlTemplateRefBeanImpl: a bean descriptor and two read-write
 * property descriptors, Key and TemplateName, each tagged with named boolean feature attributes.
 * The array is built once on the first successful call and held in a static field, so every
 * instance returns the same array afterwards; any failure is printed and rethrown as an
 * AssertionError.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateRefBeanImplBeanInfo
        extends SimpleBeanInfo {
    @Override
    public BeanDescriptor getBeanDescriptor() {
        return bd;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Later calls skip construction entirely and return the cached array.
        if (pds != null) return pds;

        List properties = new ArrayList();

        try {
            PropertyDescriptor pd;

            // Naming both getKey and setKey makes Key read-write; a missing method makes the
            // constructor throw, which the catch below turns into an AssertionError.
            pd = new PropertyDescriptor("Key",
                                        Class.forName(
                                                "com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefBeanImpl"),
                                        "getKey", "setKey"
            );
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            // Key is the only property tagged as the key, matching SchemaHelper2.isKey in
            // UrlTemplateRefBeanImpl.
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);

            // TemplateName is also read-write here, through setTemplateName.
            pd = new PropertyDescriptor("TemplateName",
                                        Class.forName(
                                                "com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefBeanImpl"),
                                        "getTemplateName", "setTemplateName"
            );
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);

            // Assigned only when both descriptors have been built, so a failed attempt leaves pds
            // null and the next call tries again.
            pds = (PropertyDescriptor[]) properties.toArray(new PropertyDescriptor[0]);
        } catch (Throwable t) {
            t.printStackTrace();
            throw new AssertionError("Failed to create PropertyDescriptors for " +
                                             "UrlTemplateRefBeanImplBeanInfo");
        }

        return pds;
    }

    /**
     * The bean descriptor is per instance, while the property descriptors are shared statically.
     */
    BeanDescriptor bd = new BeanDescriptor(UrlTemplateRefBeanImpl.class);
    static PropertyDescriptor[] pds = null;
}
