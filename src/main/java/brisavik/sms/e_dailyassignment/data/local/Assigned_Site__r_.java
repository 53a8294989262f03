/*
 * Describes the Assigned_Site__r entity to ObjectBox: its stored name, entity id 1, its two
 * properties id and Name, which one is the ID, how to read the ID, and the cursor factory. The
 * overridden getters only return these static fields, and Assigned_Site__rCursor takes its Name
 * property id and ID getter from here.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Assigned_Site__r_ implements EntityInfo<Assigned_Site__r> {

    public static final String __DB_NAME = "Assigned_Site__r";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "Assigned_Site__r";
    public static final Class<Assigned_Site__r> __ENTITY_CLASS = Assigned_Site__r.class;

    public static final CursorFactory<Assigned_Site__r> __CURSOR_FACTORY = new Assigned_Site__rCursor.Factory();
    static final Assigned_Site__rIdGetter __ID_GETTER = new Assigned_Site__rIdGetter();
    /**
     * This must stay above the Property fields, because they are built with __INSTANCE and static
     * fields initialize in source order; moving it down would give them null.
     */
    public final static Assigned_Site__r_ __INSTANCE = new Assigned_Site__r_();

    @SuppressWarnings("unchecked")
    public final static Property<Assigned_Site__r> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    @SuppressWarnings("unchecked")
    public final static Property<Assigned_Site__r> Name = new Property<>(__INSTANCE, 1, 2, String.class, "Name");

    public final static Property<Assigned_Site__r>[] __ALL_PROPERTIES = new Property[]{
        id,
        Name,
    };

    public final static Property<Assigned_Site__r> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Assigned_Site__r> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Assigned_Site__r>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Assigned_Site__r> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Assigned_Site__r> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Assigned_Site__r> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class Assigned_Site__rIdGetter implements IdGetter<Assigned_Site__r> {
        @Override
        public long getId(Assigned_Site__r object) {
            // This reads the ID through the object's own getter, which put keeps current via
            // setId.
            return object.getId();
        }
    }

}
