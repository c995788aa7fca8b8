/*
 * Supplies JavaBeans introspection metadata for UrlTemplateConfigBeanImpl: a bean descriptor plus
 * three property descriptors, each tagged with the same set of named boolean feature attributes.
 * The descriptors are built on the first call to getPropertyDescriptors and kept in a static array
 * that every instance shares, so later calls return that same array. Any failure while building
 * them is printed and rethrown as an AssertionError.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateConfigBeanImplBeanInfo
    extends SimpleBeanInfo
{
    @Override public BeanDescriptor getBeanDescriptor()
    {
        return bd;
    }
    
    @Override public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Once a first call has filled the static array, every later call returns it without
        // rebuilding.
        if(pds != null) return pds;
        
        List properties = new ArrayList();
        
        try {
            PropertyDescriptor pd;
            
            // The class is resolved by name, and a null write-method name makes the property
            // read-only; if the named getter cannot be found, the descriptor constructor throws
            // IntrospectionException, which is caught below.
            pd = new PropertyDescriptor("UrlTemplates",
                    Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"),
                    "getUrlTemplates", null
                    );
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);

            pd = new PropertyDescriptor("UrlTemplateRefGroups",
                    Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"),
                    "getUrlTemplateRefGroups", null
                    );
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(true));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);

            // This is the only property of the three with both a getter and a setter.
            pd = new PropertyDescriptor("ValidationState",
                    Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"),
                    "getValidationState",
                    "setValidationState"
                    );
            pd.setValue("binding", Boolean.valueOf(false));
            pd.setValue("changable", Boolean.valueOf(false));
            pd.setValue("depends", Boolean.valueOf(false));
            pd.setValue("declare", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(false));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);
            
            // The array is assigned only after all three descriptors have been built, so a failure
            // part-way leaves pds null and the next call starts over.
            pds = (PropertyDescriptor[]) properties.toArray(new PropertyDescriptor[0]);
        } catch(Throwable t) {
            t.printStackTrace();
            // Catching Throwable also turns Errors, such as class-loading failures from
            // Class.forName, into this AssertionError.
            throw new AssertionError("Failed to create PropertyDescriptors for " +
                "UrlTemplateConfigBeanImplBeanInfo");
        }
        
        return pds;
    }
    /**
     * The bean descriptor is created for each BeanInfo instance, whereas the property descriptor
     * array is static.
     */
    BeanDescriptor bd = new BeanDescriptor(UrlTemplateConfigBeanImpl.class);
    static PropertyDescriptor[] pds = null;
}
