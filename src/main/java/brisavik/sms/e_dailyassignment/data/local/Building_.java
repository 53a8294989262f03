/*
 * Describes Building to the store: a long id and the Strings _id and name, the array of them in
 * ordinal order, and the entity's names, model id 18, cursor factory and id getter, all owned by
 * the single __INSTANCE declared first. The interface methods only return these statics.
 * BuildingCursor reads its property ids and id getter from this class.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Building". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Building_ implements EntityInfo<Building> {

    public static final Building_ __INSTANCE = new Building_();

    public static final io.objectbox.Property<Building> id =
        new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true,
                "id");
    /**
     * _id has ordinal 1 but property id 3, while name has ordinal 2 and id 2; BuildingCursor
     * writes with these ids, not the ordinals.
     */
    public static final io.objectbox.Property<Building> _id =
            new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "_id");
    public static final io.objectbox.Property<Building> name =
            new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "name");

    /**
     * Same order as ordinals 0, 1 and 2, so __ALL_PROPERTIES[2] is name.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<Building>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        _id,
        name
    };
    public static final io.objectbox.Property<Building> __ID_PROPERTY = id;

    public static final Class<Building> __ENTITY_CLASS = Building.class;
    public static final String __DB_NAME = "Building";
    public static final int __ENTITY_ID = 18;
    public static final CursorFactory<Building> __CURSOR_FACTORY = new BuildingCursor.Factory();
    static final BuildingIdGetter __ID_GETTER = new BuildingIdGetter();
    public static final String __ENTITY_NAME = "Building";

    /**
     * BuildingCursor.getId goes through this getter, so the cursor reads the same value as
     * Building.getId.
     */
    @SuppressWarnings("unused")
    static final class BuildingIdGetter implements IdGetter<Building> {
        @Override
        public long getId(Building object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<Building>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Building> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<Building> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<Building> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Building> getIdGetter() {
        return __ID_GETTER;
    }
}
