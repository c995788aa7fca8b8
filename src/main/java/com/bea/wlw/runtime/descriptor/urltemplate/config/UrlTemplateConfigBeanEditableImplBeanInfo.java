/*
 * Supplies JavaBeans introspection metadata for UrlTemplateConfigBeanImpl: a bean descriptor made
 * per instance, plus three property descriptors built once and kept in a static array. Each
 * descriptor carries the same seven named Boolean attributes, differing only in their values.
 * UrlTemplates and UrlTemplateRefGroups are read-only, while ValidationState has both accessors.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;

public class UrlTemplateConfigBeanEditableImplBeanInfo extends SimpleBeanInfo {
    /**
     * Set in the constructor; it describes UrlTemplateConfigBeanImpl, not this BeanInfo class.
     */
    BeanDescriptor bd;
    // Shared cache of the descriptors, built on first request
    static PropertyDescriptor[] pds = null;

    public UrlTemplateConfigBeanEditableImplBeanInfo() {
        this.bd = new BeanDescriptor(UrlTemplateConfigBeanImpl.class);
    }

    public BeanDescriptor getBeanDescriptor() {
        return this.bd;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Once filled, the static array is handed to every instance, so descriptors are built only
        // on the first successful call; a failed build leaves it null.
        if(this.pds != null) {
            return this.pds;
        } else {
            List list = new ArrayList();

            try {
                // A null write-method name makes the property read-only; the constructor throws
                // IntrospectionException if getUrlTemplates is absent from the class loaded by
                // name.
                PropertyDescriptor templatesDescriptor = new PropertyDescriptor("UrlTemplates", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"), "getUrlTemplates", null);
                // Attributes are stored by name through setValue, so readers fetch them with
                // getValue and these exact keys, spelling included.
                templatesDescriptor.setValue("binding", Boolean.valueOf(false));
                templatesDescriptor.setValue("changable", Boolean.valueOf(true));
                templatesDescriptor.setValue("depends", Boolean.valueOf(false));
                templatesDescriptor.setValue("declare", Boolean.valueOf(false));
                templatesDescriptor.setValue("configurable", Boolean.valueOf(true));
                templatesDescriptor.setValue("key", Boolean.valueOf(false));
                templatesDescriptor.setValue("dynamic", Boolean.valueOf(true));
                list.add(templatesDescriptor);
                // Built the same way as UrlTemplates, with a getter only and identical attribute
                // values.
                PropertyDescriptor refGroupsDescriptor = new PropertyDescriptor("UrlTemplateRefGroups", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"), "getUrlTemplateRefGroups", null);
                refGroupsDescriptor.setValue("binding", Boolean.valueOf(false));
                refGroupsDescriptor.setValue("changable", Boolean.valueOf(true));
                refGroupsDescriptor.setValue("depends", Boolean.valueOf(false));
                refGroupsDescriptor.setValue("declare", Boolean.valueOf(false));
                refGroupsDescriptor.setValue("configurable", Boolean.valueOf(true));
                refGroupsDescriptor.setValue("key", Boolean.valueOf(false));
                refGroupsDescriptor.setValue("dynamic", Boolean.valueOf(true));
                list.add(refGroupsDescriptor);
                // The only property with a setter, yet its changable and configurable flags are
                // false, unlike the two collection properties.
                PropertyDescriptor validationStateDescriptor = new PropertyDescriptor("ValidationState", Class.forName("com.bea.wlw.runtime.descriptor.urltemplate.config.UrlTemplateConfigBeanImpl"), "getValidationState", "setValidationState");
                validationStateDescriptor.setValue("binding", Boolean.valueOf(false));
                validationStateDescriptor.setValue("changable", Boolean.valueOf(false));
                validationStateDescriptor.setValue("depends", Boolean.valueOf(false));
                validationStateDescriptor.setValue("declare", Boolean.valueOf(false));
                validationStateDescriptor.setValue("configurable", Boolean.valueOf(false));
                validationStateDescriptor.setValue("key", Boolean.valueOf(false));
                validationStateDescriptor.setValue("dynamic", Boolean.valueOf(true));
                list.add(validationStateDescriptor);
                // Array order follows insertion: UrlTemplates, UrlTemplateRefGroups, then
                // ValidationState.
                this.pds = (PropertyDescriptor[])list.toArray(new PropertyDescriptor[0]);
                return this.pds;
            } catch (Throwable t) {
                t.printStackTrace();
                // Any failure, such as ClassNotFoundException or IntrospectionException, is
                // printed and rethrown as an AssertionError, so callers never receive a partial
                // array.
                throw new AssertionError("Failed to create PropertyDescriptors for UrlTemplateConfigBeanEditableImplBeanInfo");
            }
        }
    }
}
