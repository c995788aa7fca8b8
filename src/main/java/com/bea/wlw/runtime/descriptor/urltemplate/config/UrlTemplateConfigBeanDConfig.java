/*
 * Wraps a UrlTemplateConfigBean descriptor tree as a root configuration bean for the J2EE
 * deployment API and forwards the template, ref group and validation state accessors to that tree.
 * The three constructors differ in where the tree comes from: an existing bean under a parent, an
 * existing bean for a module root, or a new editable bean created through DescriptorParser. Each
 * constructor sets up the xpath list, which is empty, and then calls customInit, which does
 * nothing.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.deploy.api.spi.config.BasicDConfigBeanRoot;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

public class UrlTemplateConfigBeanDConfig extends BasicDConfigBeanRoot
{
  /**
   * Read once when the class loads; when it is on, the third constructor logs that it is creating
   * a new root.
   */
  private static final boolean debug = Debug.isDebug("config");
  /**
   * The same object as beanTree, held under the config interface type so the accessors need no
   * cast.
   */
  private UrlTemplateConfigBean beanTreeNode;

  public UrlTemplateConfigBeanDConfig(DDBean ddBean, DescriptorBean descriptorBean, DConfigBean parentBean)
    throws ConfigurationException
  {
    super(ddBean);
    // The cast throws ClassCastException if descriptorBean is not a UrlTemplateConfigBean.
    this.beanTreeNode = ((UrlTemplateConfigBean)descriptorBean);
    this.beanTree = descriptorBean;
    this.parent = ((BasicDConfigBean)parentBean);
    initXpaths();
    customInit();
  }

  public UrlTemplateConfigBeanDConfig(DDBeanRoot ddBeanRoot, WebLogicDeploymentConfiguration deploymentConfiguration, DescriptorBean descriptorBean, String descriptorUri, DescriptorSupport descriptorSupport)
    throws InvalidModuleException, IOException
  {
    super(ddBeanRoot, deploymentConfiguration, descriptorUri, descriptorSupport);
    this.beanTree = descriptorBean;
    this.beanTreeNode = ((UrlTemplateConfigBean)descriptorBean);
    try {
      initXpaths();
      customInit();
    } catch (ConfigurationException e) {
      // Root constructors declare only InvalidModuleException and IOException, so a configuration
      // failure is wrapped, keeping only its toString text.
      throw new InvalidModuleException(e.toString());
    }
  }

  public UrlTemplateConfigBeanDConfig(DDBeanRoot ddBeanRoot, WebLogicDeploymentConfiguration deploymentConfiguration, String descriptorUri, DescriptorSupport descriptorSupport)
    throws InvalidModuleException, IOException
  {
    super(ddBeanRoot, deploymentConfiguration, descriptorUri, descriptorSupport);
    try {
      initXpaths();
      if (debug) Debug.say("Creating new root object");
      // No descriptor was passed in, so a new editable UrlTemplateConfigBean is created;
      // beanTreeNode is set before customInit and before any accessor can run.
      this.beanTree = DescriptorParser.getWLSEditableDescriptorBean(UrlTemplateConfigBean.class);
      this.beanTreeNode = ((UrlTemplateConfigBean)this.beanTree);
      customInit();
    } catch (ConfigurationException e) {
      throw new InvalidModuleException(e.toString());
    }
  }

  private void initXpaths() throws ConfigurationException {
    List _xpaths = new ArrayList();
    // No xpaths are added, so the array is empty.
    this.xpaths = ((String[])_xpaths.toArray(new String[0]));
  }

  private void customInit()
    throws ConfigurationException
  {
  }

  public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentBean)
    throws ConfigurationException
  {
    // Returns null for every DDBean, so no child configuration beans are created.
    return null;
  }

  public String keyPropertyValue() {
    // The root has no key property value.
    return null;
  }

  public void initKeyPropertyValue(String keyValue)
  {
  }
  public String getDCBProperties() {
    return new StringBuffer().toString();
  }

  public void validate() throws ConfigurationException {
  }

  public UrlTemplateBean[] getUrlTemplates()
  {
    return this.beanTreeNode.getUrlTemplates();
  }

  public UrlTemplateRefGroupBean[] getUrlTemplateRefGroups()
  {
    return this.beanTreeNode.getUrlTemplateRefGroups();
  }

  public UrlTemplateValidationState getValidationState() {
    return this.beanTreeNode.getValidationState();
  }
  public void setValidationState(UrlTemplateValidationState state) {
    this.beanTreeNode.setValidationState(state);
    // The event carries null as both the old and new value, so listeners learn only that
    // ValidationState changed; the bean is then marked modified.
    firePropertyChange(new PropertyChangeEvent(this, "ValidationState", null, null));
    setModified(true);
  }

  public DConfigBean[] getSecondaryDescriptors()
  {
    return super.getSecondaryDescriptors();
  }
}
