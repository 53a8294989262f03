/*
 * Describes the Assets entity to ObjectBox: its stored name and entity id, its three properties,
 * which one holds the ID, how to read that ID, and the factory for AssetsCursor. The EntityInfo
 * getters only return these static fields, and AssetsCursor reads its property ids and ID getter
 * from here.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Assets_ implements EntityInfo<Assets> {

    public static final String __DB_NAME = "Assets";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "Assets";
    public static final Class<Assets> __ENTITY_CLASS = Assets.class;

    public static final CursorFactory<Assets> __CURSOR_FACTORY = new AssetsCursor.Factory();
    static final AssetsIdGetter __ID_GETTER = new AssetsIdGetter();
    /**
     * This must stay above the Property fields, because each one is built with __INSTANCE and
     * static fields initialize in source order; moving it below them would pass null.
     */
    public final static Assets_ __INSTANCE = new Assets_();

    @SuppressWarnings("unchecked")
    public final static Property<Assets> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    @SuppressWarnings("unchecked")
    public final static Property<Assets> _id = new Property<>(__INSTANCE, 1, 3, String.class, "_id");
    @SuppressWarnings("unchecked")
    public final static Property<Assets> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

    public final static Property<Assets>[] __ALL_PROPERTIES = new Property[]{
        id,
        _id,
        name,
    };

    public final static Property<Assets> __ID_PROPERTY = id;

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
    public Class<Assets> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Assets>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Assets> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Assets> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Assets> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class AssetsIdGetter implements IdGetter<Assets> {
        @Override
        public long getId(Assets object) {
            return object.getId();
        }
    }

}
