/*
 * Holds one URL template entry as a descriptor bean with three properties: a name, a value and an
 * ignore-verify flag. Each property has a fixed index (0 Name, 1 Value, 2 IgnoreVerify), and the
 * setters, the set-tracking calls, SchemaHelper2 and the nested Helper all use that same
 * numbering. Each setter stores the new value and then hands the index with the old and new values
 * to the base class through _postSet. The name is the bean's key, used by _getKey, _isPropertyAKey
 * and the schema helper. The nested Helper hashes, diffs, applies updates and copies these same
 * three properties.
 */
package com.bea.wlw.runtime.descriptor.urltemplate.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;
import weblogic.utils.collections.CombinedIterator;

public class UrlTemplateBeanImpl extends AbstractDescriptorBean implements UrlTemplateBean, Serializable
{
   /**
    * Property index 2; starts false and is put back to false whenever _initializeProperty covers
    * index 2.
    */
   private boolean _IgnoreVerify;
   /**
    * Property index 0 and the bean's key; null until set, and stored trimmed once set.
    */
   private String _Name;
   /**
    * Property index 1; null until set, and stored trimmed once set.
    */
   private String _Value;
   /**
    * Shared by every instance and built lazily on the first _getSchemaHelper2 call.
    */
   private static SchemaHelper2 _schemaHelper;

   public UrlTemplateBeanImpl()
   {
      // Passing -1 resets all three fields to their defaults: false, null and null.
      _initializeProperty(-1);
   }

   public UrlTemplateBeanImpl(DescriptorBean parentBean, int propertyIndex)
   {
      super(parentBean, propertyIndex);
      _initializeProperty(-1);
   }

   public String getName()
   {
      return this._Name;
   }

   public boolean isNameSet()
   {
      // Reports whether the base class has index 0 marked as set; the _postSet call in setName
      // reports changes under that same index.
      return _isSet(0);
   }

   public void setName(String name)
   {
      // Trims before checking, so "  a  " is stored as "a", and a string of only spaces becomes
      // the empty string before the checks run.
      name = name == null ? null : name.trim();
      LegalChecks.checkNonEmptyString("Name", name);
      LegalChecks.checkNonNull("Name", name);
      String oldName = this._Name;
      this._Name = name;
      // Hands index 0 and both values to the base class; the index must match the one used by
      // isNameSet, _initializeProperty and the helpers for Name.
      _postSet(0, oldName, name);
   }

   public String getValue()
   {
      return this._Value;
   }

   public boolean isValueSet()
   {
      return _isSet(1);
   }

   public void setValue(String value)
   {
      // Trims the same way as setName, so surrounding whitespace never reaches the stored value.
      value = value == null ? null : value.trim();
      LegalChecks.checkNonEmptyString("Value", value);
      LegalChecks.checkNonNull("Value", value);
      String oldValue = this._Value;
      this._Value = value;
      // Index 1 here must stay in step with isValueSet, _initializeProperty and SchemaHelper2 for
      // Value.
      _postSet(1, oldValue, value);
   }

   public boolean getIgnoreVerify()
   {
      return this._IgnoreVerify;
   }

   public boolean isIgnoreVerifySet()
   {
      return _isSet(2);
   }

   public void setIgnoreVerify(boolean ignoreVerify)
   {
      // The boolean needs no trimming or checks, so any value is accepted before the change is
      // passed to _postSet under index 2.
      boolean oldIgnoreVerify = this._IgnoreVerify;
      this._IgnoreVerify = ignoreVerify;
      _postSet(2, oldIgnoreVerify, ignoreVerify);
   }

   public Object _getKey()
   {
      // The key is the name, in line with _hasKey returning true and SchemaHelper2 naming "name"
      // as its only key element; it is null before setName has run.
      return getName();
   }

   public void _validate()
      throws IllegalArgumentException
   {
      // Base checks run first, then Name and Value must both have been set; IgnoreVerify is not
      // checked, so it may stay unset.
      super._validate();
      LegalChecks.checkIsSet("Name", isNameSet());
      LegalChecks.checkIsSet("Value", isValueSet());
   }

   public boolean _hasKey()
   {
      return true;
   }

   public boolean _isPropertyAKey(Munger.ReaderEventInfo info)
   {
      String elementName = info.getElementName();
      // The length switch narrows the match before comparing strings. Only a four-letter element
      // equal to "name" gets the key xpath comparison, and every other element is decided by the
      // base class.
      switch (elementName.length())
      {
         case 4:
            if (elementName.equals("name"))
               return info.compareXpaths(_getPropertyXpath("name"));
            break;
         default:
            return super._isPropertyAKey(info);
      }
      return super._isPropertyAKey(info);
   }

   protected void _unSet(int propertyIndex)
   {
      // _initializeProperty returns true only for indices 0, 1 and 2, after putting that field
      // back to its default, and then only the set flag is cleared here. Any other non-negative
      // index returns false and is left to the base class.
      if (!_initializeProperty(propertyIndex))
         super._unSet(propertyIndex);
      else
         _markSet(propertyIndex, false);
   }

   protected AbstractDescriptorBeanHelper _createHelper()
   {
      // The returned Helper keeps a reference to this bean and reads its three properties when
      // hashing, diffing, applying updates and copying.
      return new Helper(this);
   }

   public boolean _isAnythingSet()
   {
      return super._isAnythingSet();
   }

   // With -1 every property is reset; otherwise only the given one.
   private boolean _initializeProperty(int propertyIndex)
   {
      // Any negative index, not only -1, counts as not specific and resets all three fields.
      boolean specific = propertyIndex > -1;
      if (!specific)
         propertyIndex = 2;
      try
      {
         switch (propertyIndex)
         {
            case 2:
               this._IgnoreVerify = false;
               // A specific index returns right after its own field, so _initializeProperty(2)
               // clears only _IgnoreVerify, and only a full reset keeps falling through.
               if (specific)
                  return true;
            case 0:
               this._Name = null;
               if (specific)
                  return true;
            case 1:
               this._Value = null;
               if (specific)
                  return true;
         }
         // Reached only by a full reset or by an index outside 0 to 2. The first returns true; the
         // second falls to false, so _unSet defers to the base class.
         if (!specific)
            return true;
      }
      catch (RuntimeException e)
      {
         throw e;
      }
      catch (Exception e)
      {
         // Only checked exceptions reach this point, and the assignments above throw none, so any
         // that arrive are rethrown as an AssertionError with the cause attached.
         throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
      return false;
   }

   public Munger.SchemaHelper _getSchemaHelper()
   {
      // Returns null; element names are looked up through _getSchemaHelper2 instead.
      return null;
   }

   public String _getElementName(int propertyIndex)
   {
      // Maps an index to its XML element name; for example, 2 gives "ignore-verify".
      return _getSchemaHelper2().getElementName(propertyIndex);
   }

   protected String getTargetNamespace()
   {
      // Fixed namespace URI that this bean's XML elements belong to.
      return "http://beehive.apache.org/netui/2004/server/url-template-config";
   }

   public SchemaHelper _getSchemaHelper2()
   {
      if (_schemaHelper == null)
         _schemaHelper = new SchemaHelper2();
      return _schemaHelper;
   }

   /**
    * Translates between XML element names and property indices, using the bean's 0, 1, 2
    * numbering.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements SchemaHelper
   {
      public int getPropertyIndex(String elementName)
      {
         // "ignore-verify" has 13 characters, so it is compared only when the length is 13. Names
         // that match no case, such as "Name" in capitals, fall through to the base class.
         switch (elementName.length())
         {
            case 4:
               if (elementName.equals("name"))
                  return 0;
               break;
            case 5:
               if (elementName.equals("value"))
                  return 1;
               break;
            case 13:
               if (elementName.equals("ignore-verify"))
                  return 2;
               break;
         }
         return super.getPropertyIndex(elementName);
      }

      public SchemaHelper getSchemaHelper(int propertyIndex)
      {
         return super.getSchemaHelper(propertyIndex);
      }

      public String getElementName(int propertyIndex)
      {
         switch (propertyIndex)
         {
            case 0:
               return "name";
            case 1:
               return "value";
            case 2:
               return "ignore-verify";
         }
         return super.getElementName(propertyIndex);
      }

      public boolean isConfigurable(int propertyIndex)
      {
         // All three properties are configurable; any other index is answered by the base class.
         switch (propertyIndex)
         {
            case 0:
               return true;
            case 1:
               return true;
            case 2:
               return true;
         }
         return super.isConfigurable(propertyIndex);
      }

      public boolean isKey(int propertyIndex)
      {
         // Only index 0, the name, is a key, matching _getKey and getKeyElementNames.
         switch (propertyIndex)
         {
            case 0:
               return true;
         }
         return super.isKey(propertyIndex);
      }

      public boolean hasKey()
      {
         return true;
      }

      public String[] getKeyElementNames()
      {
         // Produces a one-element array holding "name".
         ArrayList keyNames = new ArrayList();
         keyNames.add("name");
         return (String[])keyNames.toArray(new String[0]);
      }
   }

   /**
    * Overrides the base helper's hooks for this bean and addresses properties by the capitalized
    * names "Name", "Value" and "IgnoreVerify", with the same indices as the bean.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper
   {
      private UrlTemplateBeanImpl bean;

      protected Helper(UrlTemplateBeanImpl bean)
      {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propertyIndex)
      {
         switch (propertyIndex)
         {
            case 0:
               return "Name";
            case 1:
               return "Value";
            case 2:
               return "IgnoreVerify";
         }
         return super.getPropertyName(propertyIndex);
      }

      public int getPropertyIndex(String propertyName)
      {
         // Matches are exact and case-sensitive, so a lower-case "name" is not recognised here and
         // goes to the base class.
         if (propertyName.equals("IgnoreVerify"))
            return 2;
         if (propertyName.equals("Name"))
            return 0;
         if (propertyName.equals("Value"))
            return 1;
         return super.getPropertyIndex(propertyName);
      }

      public Iterator getChildren()
      {
         // The bean has no child beans, so the iterator wraps an empty list.
         ArrayList children = new ArrayList();
         return new CombinedIterator(children);
      }

      protected long computeHashValue(CRC32 crc)
      {
         try
         {
            // Builds the hash input from the base hash when it is non-zero, then adds the property
            // name and value for each set property in the order IgnoreVerify, Name, Value. For
            // example, with only Name "a" set, the text is "Namea" after any base prefix. Unset
            // properties add nothing, so an unset flag hashes differently from one set to false.
            StringBuffer buffer = new StringBuffer();
            long superHash = super.computeHashValue(crc);
            if (superHash != 0L)
               buffer.append(String.valueOf(superHash));
            if (this.bean.isIgnoreVerifySet())
            {
               buffer.append("IgnoreVerify");
               buffer.append(String.valueOf(this.bean.getIgnoreVerify()));
            }
            if (this.bean.isNameSet())
            {
               buffer.append("Name");
               buffer.append(String.valueOf(this.bean.getName()));
            }
            if (this.bean.isValueSet())
            {
               buffer.append("Value");
               buffer.append(String.valueOf(this.bean.getValue()));
            }
            // Encodes with the platform default charset and returns the CRC over everything fed
            // into this crc object, including whatever the base call added.
            crc.update(buffer.toString().getBytes());
            return crc.getValue();
         }
         catch (Exception e)
         {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean other)
      {
         try
         {
            // Base properties are compared first. The cast then requires other to be a
            // UrlTemplateBeanImpl, and each of the three properties is compared under its
            // capitalized name.
            super.computeDiff(other);
            UrlTemplateBeanImpl otherBean = (UrlTemplateBeanImpl)other;
            super.computeDiff("IgnoreVerify", this.bean.getIgnoreVerify(), otherBean.getIgnoreVerify(), true);
            super.computeDiff("Name", this.bean.getName(), otherBean.getName(), true);
            super.computeDiff("Value", this.bean.getValue(), otherBean.getValue(), true);
         }
         catch (Exception e)
         {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
      {
         try
         {
            UrlTemplateBeanImpl sourceBean = (UrlTemplateBeanImpl)event.getSourceBean();
            UrlTemplateBeanImpl proposedBean = (UrlTemplateBeanImpl)event.getProposedBean();
            String propertyName = update.getPropertyName();
            // Derived updates are skipped entirely, and no property is copied for them.
            if (update.isDerivedUpdate())
               return;
            if (propertyName.equals("IgnoreVerify"))
            {
               // The proposed value is copied first, and then the unset flag is passed with index
               // 2 so an unset update can clear the property's set state.
               sourceBean.setIgnoreVerify(proposedBean.getIgnoreVerify());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
            }
            else if (propertyName.equals("Name"))
            {
               // Goes through setName, so the proposed name is trimmed and checked again before it
               // is stored.
               sourceBean.setName(proposedBean.getName());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
            }
            else if (propertyName.equals("Value"))
            {
               sourceBean.setValue(proposedBean.getValue());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
            }
            else
            {
               // Property names other than these three are handled by the base class.
               super.applyPropertyUpdate(event, update);
            }
         }
         catch (RuntimeException e)
         {
            throw e;
         }
         catch (Exception e)
         {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean includeObsolete, List excludeProps)
      {
         try
         {
            UrlTemplateBeanImpl copyBean = (UrlTemplateBeanImpl)copy;
            // Base properties are copied first; afterwards each of the three is copied only if it
            // is set on this bean and not listed in excludeProps, and a null excludeProps excludes
            // nothing.
            super.finishCopy(copyBean, includeObsolete, excludeProps);
            if ((excludeProps == null || !excludeProps.contains("IgnoreVerify")) && this.bean.isIgnoreVerifySet())
               copyBean.setIgnoreVerify(this.bean.getIgnoreVerify());
            if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet())
               copyBean.setName(this.bean.getName());
            if ((excludeProps == null || !excludeProps.contains("Value")) && this.bean.isValueSet())
               copyBean.setValue(this.bean.getValue());
            return copyBean;
         }
         catch (RuntimeException e)
         {
            throw e;
         }
         catch (Exception e)
         {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }

      protected void inferSubTree(Class clazz, Object annotation)
      {
         super.inferSubTree(clazz, annotation);
      }
   }
}
