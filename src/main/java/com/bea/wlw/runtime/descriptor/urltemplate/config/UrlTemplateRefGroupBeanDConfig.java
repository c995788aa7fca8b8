/*
 * Exposes one UrlTemplateRefGroupBean descriptor node as a deployment configuration bean. The
 * constructor stores the node, the tree and the parent, then sets an empty xpath list and runs an
 * empty custom set-up step. The name is read from and written to the node directly. setName also
 * fires a "Name" change event and marks this bean modified. Name is the key property, and
 * createDConfigBean never creates children.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

public class UrlTemplateRefGroupBeanDConfig extends BasicDConfigBean
{
  private static final boolean debug = Debug.isDebug("config");

  private UrlTemplateRefGroupBean beanTreeNode;

  public UrlTemplateRefGroupBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parent) throws ConfigurationException
  {
    super(ddBean);
    // The cast throws ClassCastException when the tree node is not a UrlTemplateRefGroupBean, so
    // construction fails before any set-up runs.
    this.beanTreeNode = (UrlTemplateRefGroupBean)beanTree;
    this.beanTree = beanTree;
    this.parent = (BasicDConfigBean)parent;

    // Set up the list of xpaths we handle.
    initXpaths();

    // Do any more set-up we need to for the root of our tree.
    customInit();
  }

  private void initXpaths() throws ConfigurationException
  {
    // The list stays empty, so xpaths becomes a zero-length array and this bean registers no
    // deployment-descriptor paths.
    ArrayList paths = new ArrayList();

    // Initialize the xpaths to all our paths.
    xpaths = (String[])paths.toArray(new String[0]);
  }

  private void customInit() throws ConfigurationException
  {
    // any set-up after all other initialization has been done.
  }

  public DConfigBean createDConfigBean(DDBean bean, DConfigBean parentBean) throws ConfigurationException
  {
    // No children.
    return null;
  }

  public String keyPropertyValue() {
    return getName();
  }

  public void initKeyPropertyValue(String newKey)
  {
    setName(newKey);
  }

  public String getDCBProperties()
  {
    StringBuffer fields = new StringBuffer();
    fields.append("Name: ");
    fields.append(this.beanTreeNode.getName());
    fields.append("\n");
    return fields.toString();
  }

  public void validate() throws ConfigurationException
  {
  }

  public java.lang.String getName()
  {
    return beanTreeNode.getName();
  }


  public void setName(java.lang.String value)
  {
    beanTreeNode.setName(value);

    // Old and new values are both passed as null, so listeners only learn that Name changed and
    // must read the new value through getName.
    firePropertyChange(new PropertyChangeEvent(this, "Name", null, null));

    setModified(true);
  }

  public UrlTemplateRefBean[] getUrlTemplateRefs()
  {
    return beanTreeNode.getUrlTemplateRefs();
  }


}
