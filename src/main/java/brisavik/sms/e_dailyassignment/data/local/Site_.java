/*
 * Describes the Site entity to ObjectBox. It holds twelve properties, four of them stored through
 * EncryptionConverterString, plus the id property, the factory that yields SiteCursor, and two
 * relations. The to-one relation assignedSite ties a Site to an Assigned_Site__r through the
 * assignedSiteId property. The to-many relation equipements is the reverse side of
 * Equipments.site, found through Equipments_.siteId. SiteCursor reads its property ids from these
 * constants when it writes a Site.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class Site_ implements EntityInfo<Site> {
  public static final Class<Site> __ENTITY_CLASS = Site.class;

  /**
   * Internal DB name used by ObjectBox.
   */
  public static final String __DB_NAME = "Site";

  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "Site";

  public static final CursorFactory<Site> __CURSOR_FACTORY = new SiteCursor.Factory();

  static final SiteIdGetter __ID_GETTER = new SiteIdGetter();

  /**
   * Created before the properties and relations, which all pass __INSTANCE to their constructors.
   */
  public static final Site_ __INSTANCE = new Site_();

  public static final Property<Site> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Ordinal and property id differ here: employeeId sits at index 1 of __ALL_PROPERTIES but has id
   * 6, and SiteCursor writes under the id. The last two arguments name the converter class the
   * value goes through and the property's custom type.
   */
  public static final Property<Site> employeeId = new Property<>(__INSTANCE, 1, 6, String.class, "employeeId", false, "employeeId", EncryptionConverterString.class, String.class);

  public static final Property<Site> siteId = new Property<>(__INSTANCE, 2, 2, String.class, "siteId", false, "siteId", EncryptionConverterString.class, String.class);

  public static final Property<Site> assignedEmployee = new Property<>(__INSTANCE, 3, 3, String.class, "assignedEmployee", false, "assignedEmployee", EncryptionConverterString.class, String.class);

  public static final Property<Site> isSyncCompleted = new Property<>(__INSTANCE, 4, 4, boolean.class, "isSyncCompleted");

  public static final Property<Site> syncCompletionTime = new Property<>(__INSTANCE, 5, 7, String.class, "syncCompletionTime");

  public static final Property<Site> lastAdditionalCountFetchTime = new Property<>(__INSTANCE, 6, 8, String.class, "lastAdditionalCountFetchTime");

  public static final Property<Site> shiftStartTime = new Property<>(__INSTANCE, 7, 9, String.class, "shiftStartTime");

  public static final Property<Site> shiftId = new Property<>(__INSTANCE, 8, 10, String.class, "shiftId", false, "shiftId", EncryptionConverterString.class, String.class);

  public static final Property<Site> Time_Tracking_Not_Required__c = new Property<>(__INSTANCE, 9, 11, boolean.class, "Time_Tracking_Not_Required__c");

  /**
   * Holds the target id of the assignedSite relation. SiteCursor fills it from the ToOne's target
   * id rather than from a getter.
   */
  public static final Property<Site> assignedSiteId = new Property<>(__INSTANCE, 10, 5, long.class, "assignedSiteId", true);

  public static final Property<Site> state = new Property<>(__INSTANCE, 11, 12, String.class, "state");

  /**
   * The order here must follow each property's ordinal, 0 through 11.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Site>[] __ALL_PROPERTIES = new Property[]{
      id,
      employeeId,
      siteId,
      assignedEmployee,
      isSyncCompleted,
      syncCompletionTime,
      lastAdditionalCountFetchTime,
      shiftStartTime,
      shiftId,
      Time_Tracking_Not_Required__c,
      assignedSiteId,
      state
  };

  public static final Property<Site> __ID_PROPERTY = id;

  /**
   * The to-one relation. Its getter hands ObjectBox the Site's assignedSite field, and
   * assignedSiteId is the property that stores the link.
   */
  public static final RelationInfo<Site, Assigned_Site__r> assignedSite = new RelationInfo<>(__INSTANCE, Assigned_Site__r_.__INSTANCE, assignedSiteId, new ToOneGetter<Site>() {
      @Override
      public ToOne<Assigned_Site__r> getToOne(Site entity) {
        return entity.assignedSite;
      }
    });

  /**
   * The to-many side has no column of its own in Site. Its rows are the Equipments whose siteId
   * holds this Site's id, and the second getter reads the matching ToOne on each Equipments.
   */
  public static final RelationInfo<Site, Equipments> equipements = new RelationInfo<>(__INSTANCE, Equipments_.__INSTANCE,
    new ToManyGetter<Site>() {
      @Override
      public List<Equipments> getToMany(Site entity) {
        return entity.equipements;
      }
    }, Equipments_.siteId, new ToOneGetter<Equipments>() {
          @Override
          public ToOne<Site> getToOne(Equipments entity) {
            return entity.site;
          }
        });

  @Override
  public Class<Site> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  @Override
  public Property<Site>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Site> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Site> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Site> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  /**
   * Reads the id through the Site getter; SiteCursor uses this same instance for getId.
   */
  static final class SiteIdGetter implements IdGetter<Site> {
    public long getId(Site object) {
      return object.getId();
    }
  }

}
