/*
 * Describes the FunctionalArea entity to ObjectBox: its database and entity names, its model
 * entity ID, one Property descriptor per stored field, and the cursor factory and ID getter the
 * store uses to write objects and read their keys. Every field is static and final and each getter
 * hands back one of them, so one shared set of metadata serves all boxes and queries for this
 * entity.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FunctionalArea_ implements EntityInfo<FunctionalArea> {

    public static final String __DB_NAME = "FunctionalArea";

    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "FunctionalArea";

    public static final Class<FunctionalArea> __ENTITY_CLASS = FunctionalArea.class;

    public static final CursorFactory<FunctionalArea> __CURSOR_FACTORY = new FunctionalAreaCursor.Factory();

    static final FunctionalAreaIdGetter __ID_GETTER = new FunctionalAreaIdGetter();

    /**
     * Created before the Property fields because each of them passes __INSTANCE to its
     * constructor; static fields initialise in textual order, so moving this line below them would
     * hand them null.
     */
    public static final FunctionalArea_ __INSTANCE = new FunctionalArea_();

    public static final io.objectbox.Property<FunctionalArea> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position and property ID differ: _id is ordinal 1 but carries ID 3, while name is ordinal 2
     * with ID 2, so code that addresses the store must use .id rather than the array position.
     */
    public static final io.objectbox.Property<FunctionalArea> _id = new io.objectbox.Property<>(__INSTANCE, 1, 3, String.class, "_id");

    public static final io.objectbox.Property<FunctionalArea> name = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "name");

    public static final io.objectbox.Property<FunctionalArea>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            _id,
            name
    };

    public static final io.objectbox.Property<FunctionalArea> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<FunctionalArea> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Property<FunctionalArea>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FunctionalArea> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<FunctionalArea> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<FunctionalArea> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    final static class FunctionalAreaIdGetter implements IdGetter<FunctionalArea> {

        @Override
        public long getId(FunctionalArea object) {
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
