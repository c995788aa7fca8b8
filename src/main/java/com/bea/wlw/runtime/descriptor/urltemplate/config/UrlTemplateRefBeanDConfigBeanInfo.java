/*
 * Supplies JavaBeans metadata for UrlTemplateRefBeanDConfig: a bean descriptor plus two property
 * descriptors, Key and TemplateName, built once and cached in a static array. This class tags its
 * descriptors with "dependency" and "declaration" attributes instead of the "binding",
 * "changable", "depends" and "declare" set used by the other BeanInfo classes here.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateRefBeanDConfigBeanInfo
    extends SimpleBeanInfo
{
    @Override public BeanDescriptor getBeanDescriptor()
    {
        return bd;
    }
    
    @Override public PropertyDescriptor[] getPropertyDescriptors()
    {
        // The static cache is filled only after both descriptors succeed, so a failed attempt
        // leaves it null and is retried on the next call.
        if(pds != null) return pds;
        
        List properties = new ArrayList();
        
        try {
            PropertyDescriptor pd;
            
            // Key has both getKey and setKey, so it is read-write.
            pd = new PropertyDescriptor("Key",
                    Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefBeanDConfig"),
                    "getKey", "setKey"
                    );
            pd.setValue("dependency", Boolean.valueOf(false));
            pd.setValue("declaration", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            // Key is the only property here flagged as the key.
            pd.setValue("key", Boolean.valueOf(true));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);

            // The null write method makes TemplateName read-only through this descriptor, matching
            // UrlTemplateRefBeanDConfig, which has no setter for it.
            pd = new PropertyDescriptor("TemplateName",
                    Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateRefBeanDConfig"),
                    "getTemplateName", null
                    );
            pd.setValue("dependency", Boolean.valueOf(false));
            pd.setValue("declaration", Boolean.valueOf(false));
            pd.setValue("configurable", Boolean.valueOf(true));
            pd.setValue("key", Boolean.valueOf(false));
            pd.setValue("dynamic", Boolean.valueOf(true));
            properties.add(pd);
            
            pds = (PropertyDescriptor[]) properties.toArray(new PropertyDescriptor[0]);
        } catch(Throwable t) {
            t.printStackTrace();
            // Every Throwable, including a missing class or method, ends here as an AssertionError
            // after its stack trace is printed.
            throw new AssertionError("Failed to create PropertyDescriptors for " +
                "UrlTemplateRefBeanDConfigBeanInfo");
        }
        
        return pds;
    }
    BeanDescriptor bd = new BeanDescriptor(UrlTemplateRefBeanDConfig.class);
    static PropertyDescriptor[] pds = null;
}
