/*
 * Describes the stored Equipments entity to ObjectBox: ten properties, the id, the id getter, the
 * cursor factory and a to-one relation from Equipments to Site held in siteId. EquipmentsCursor
 * reads the property ids from here to tag the values it writes, and uses the id getter for getId.
 * The relation ties the siteId property to each object's site link. Static fields are set in text
 * order, so __INSTANCE comes first, and the array and the relation come after the properties they
 * use.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class Equipments_ implements EntityInfo<Equipments> {

    public static final Equipments_ __INSTANCE = new Equipments_();

    // Leave initializing properties here, on top, so that they are accessible below
    public static final Property<Equipments> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Equipments> _id = new Property<>(__INSTANCE, 1, 2, String.class, "_id");

    public static final Property<Equipments> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<Equipments> uvcCreateId = new Property<>(__INSTANCE, 3, 8, String.class, "uvcCreateId");

    /**
     * siteId is declared between uvcCreateId and check, but it has position 9, the last slot of
     * __ALL_PROPERTIES, and stored id 4. Declaration order does not set the position.
     */
    public static final Property<Equipments> siteId = new Property<>(__INSTANCE, 9, 4, long.class, "siteId", true);

    public static final Property<Equipments> check = new Property<>(__INSTANCE, 4, 5, boolean.class, "check");

    public static final Property<Equipments> signature_path = new Property<>(__INSTANCE, 5, 6, String.class, "signature_path");

    public static final Property<Equipments> end_signature_path = new Property<>(__INSTANCE, 6, 10, String.class, "end_signature_path");

    public static final Property<Equipments> isLocallyUpdated = new Property<>(__INSTANCE, 7, 7, boolean.class, "isLocallyUpdated");

    public static final Property<Equipments> isLocallyCreated = new Property<>(__INSTANCE, 8, 9, boolean.class, "isLocallyCreated");

    /**
     * The array is ordered by position, not by declaration: check (4) through isLocallyCreated (8)
     * come before siteId (9).
     */
    @SuppressWarnings("unchecked")
    public static final Property<Equipments>[] __ALL_PROPERTIES = new Property[] {
            id,
            _id,
            name,
            uvcCreateId,
            check,
            signature_path,
            end_signature_path,
            isLocallyUpdated,
            isLocallyCreated,
            siteId
    };

    public static final Property<Equipments> __ID_PROPERTY = id;

    /**
     * Links this entity to Site_ through siteId and reads the link from an object's site field. It
     * must stay below siteId so that it does not receive null.
     */
    public static final RelationInfo<Equipments, Site> site = new RelationInfo<>(__INSTANCE, Site_.__INSTANCE, siteId,
                new ToOneGetter<Equipments>() {
                    @Override
                    public ToOne<Site> getToOne(Equipments entity) {
                        return entity.site;
                    }
                });

    public static final CursorFactory<Equipments> __CURSOR_FACTORY = new EquipmentsCursor.Factory();

    @SuppressWarnings("unused")
    static final EquipmentsIdGetter __ID_GETTER = new EquipmentsIdGetter();

    @Override
    public Class<Equipments> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Equipments>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Equipments> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Equipments> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Equipments> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class EquipmentsIdGetter implements IdGetter<Equipments> {
        @Override
        public long getId(Equipments object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final Class<Equipments> __ENTITY_CLASS = Equipments.class;

    /**
     * Entity id 4 identifies this type in the stored model, apart from the ids 6, 15 and 16 used
     * by the other entity classes here.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "Equipments";

    public static final String __DB_NAME = "Equipments";
}
