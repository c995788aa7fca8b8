package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

/**
 * DConfigBean for a UrlTemplateRefBean.
 */
public class UrlTemplateRefBeanDConfig
        extends BasicDConfigBean {
    /**
     * beanTree must be a UrlTemplateRefBean and parent a BasicDConfigBean, or the casts below throw
     * ClassCastException.
     */
    public UrlTemplateRefBeanDConfig(DDBean ddb,
                                     DescriptorBean beanTree,
                                     DConfigBean parent)
            throws ConfigurationException {
        super(ddb);
        beanTreeNode = (UrlTemplateRefBean) beanTree;
        this.beanTree = beanTree;
        this.parent = (BasicDConfigBean) parent;
        initXpaths();
        customInit();
    }

    /**
     * Initialize the xpath values.
     */
    private void initXpaths()
            throws ConfigurationException {
        // Always an empty array, matching createDConfigBean, which returns no child for any node.
        xpaths = (String[]) new ArrayList().toArray(new String[0]);
    }

    private void customInit()
            throws ConfigurationException {
    }

    /**
     * This bean has no child DConfigBeans.
     *
     * @param ddb Corresponds to the node in the deployment descriptor
     * @param parent the parent DConfigBean
     */
    public DConfigBean createDConfigBean(DDBean ddb,
                                         DConfigBean parent)
            throws ConfigurationException {
        return null;
    }

    /**
     * Return the value of this 'key' property.
     */
    public String keyPropertyValue() {
        // The key value is whatever the wrapped descriptor bean holds. Nothing is cached here.
        return getKey();
    }
    

    /**
     * Set the value of the 'key' property.
     */
    public void initKeyPropertyValue(String keyValue) {
        this.setKey(keyValue);
    }

    /**
     * Extract the properties to display in the admin console.
     */
    public String getDCBProperties() {
        // Only the key is shown, as a single "Key: value" line. The template name is left out.
        StringBuffer props = new StringBuffer();
        props.append("Key: ");
        props.append(beanTreeNode.getKey());
        props.append("\n");

        return props.toString();
    }

    public void validate()
            throws ConfigurationException {
    }

    /**
     * Name of the variable (url template) used
     */
    public String getKey() {
        return beanTreeNode.getKey();
    }

    /**
     * Name of the variable (url template) used
     */
    public void setKey(String key) {
        beanTreeNode.setKey(key);
        // The event carries null old and new values, so listeners learn only that Key changed and
        // must read it back.
        firePropertyChange(new PropertyChangeEvent(this, "Key", null, null));
        setModified(true);
    }

    /**
     * Name of the template in the deployment descriptor
     */
    public String getTemplateName() {
        return beanTreeNode.getTemplateName();
    }

    private UrlTemplateRefBean beanTreeNode;
    private static final boolean debug = Debug.isDebug("config");
}
